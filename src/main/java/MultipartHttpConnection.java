/*
 * Uploads one image with a text label as a multipart/form-data POST and returns the server's
 * reply. A caller stores the payload through one of the addImg overloads and then calls send. send
 * writes the file part, the label part and the closing delimiter in that order, then reads back at
 * most 16384 characters. When built with a Myclass, send also updates that screen's state.
 * getRequest issues a plain GET and closes whatever it opened.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.Image;

class MultipartHttpConnection {
	private String url;
	private String username;
	private String password;
	private byte[] rawImage;
	private String fileName;
	private String labelText;
	Image finalImage;
	Myclass My;

	MultipartHttpConnection(String url, Myclass My) {
		this.My = My;
		this.url = url;
	}

	MultipartHttpConnection(String url, Gauge progress, String username,
			String password) {
		this.url = url;
		this.username = username;
		this.password = password;
	}

	/**
	 * send checks rawImage first, so if both overloads have been called, the stored bytes are sent
	 * and finalImage is ignored.
	 */
	public void addImg(byte[] data, String fileName, String labelText) {
		this.rawImage = data;
		this.fileName = fileName;
		this.labelText = labelText;
	}

	public void addImg(Image data, String fileName, String labelText) {
		this.finalImage = data;
		this.fileName = fileName;
		this.labelText = labelText;
	}

	public String send() {
		HttpConnection conn = null;
		OutputStream os = null;
		InputStream is = null;
		StringBuffer sb = new StringBuffer();
		int len = 0;

		try {
			Random random = new Random(System.currentTimeMillis());
			int boundaryNumber = TwistMathLib.abs(random.nextInt() * 99999999);

			String part1 = "";
			// Each delimiter line is two dashes plus the boundary declared in the Content-Type
			// header, as multipart requires. The final delimiter in part3 adds a trailing "--" to
			// close the body.
			part1 += "-----------------------------" + boundaryNumber + "\r\n";
			part1 += "Content-Disposition: form-data; name=\"uploadedfile\"; filename=\""
					+ fileName + "\"\r\n";
			part1 += "Content-Type: image/jpg\r\n";
			part1 += "\r\n";

			String part2 = "\r\n-----------------------------" + boundaryNumber
					+ "\r\n";
			part2 += "Content-Disposition: form-data; name=\"label\"\r\n\r\n";
			part2 += labelText;

			String part3 = "\r\n-----------------------------" + boundaryNumber
					+ "--\r\n";

			System.out.println(len);

			conn = (HttpConnection) Connector.open(url);
			if (username != null && !username.equals("")) {
			}
			conn.setRequestProperty("Content-Type",
					"multipart/form-data; boundary=---------------------------"
							+ boundaryNumber);
			conn.setRequestMethod("POST");

			os = conn.openOutputStream();

			os.write(part1.getBytes());
			// Sends the bytes given to addImg as they are, or encodes the image as JPEG straight
			// into the request body
			if (rawImage != null) {
				os.write(rawImage);
			} else {
				new JpegEncoder(finalImage, 95, os);
			}
			os.write(part2.getBytes());
			os.write(part3.getBytes());
			os.flush();
			os.close();
			int ch;
			is = conn.openInputStream();
			int count = 0;
			int maxSize = 16384;
			// The & does not short-circuit, so read runs and count increments on every pass. The
			// loop ends at end of stream or after 16384 characters, and each byte becomes one
			// char.
			while ((((ch = is.read()) != -1) & (count++ < maxSize))) {
				sb.append((char) ch);
			}

			is.close();
			conn.close();
			// Only a completed upload leaves the connecting state and moves My to state 51; an
			// IOException returns its text and shows My's connection error screen. Built without a
			// Myclass, there is no screen to move.
			if (My != null) {
				My.connecting = false;
				My.currentState = Myclass.STATE_UPLOADED;
			}
			return sb.toString();
		} catch (IOException ioe) {
			if (My != null) {
				My.showError("Connection Error!\nCancel and Retry");
			}
			return ioe.toString();
		}
	}

	void getRequest(String url) throws IOException {
		HttpConnection con = null;
		InputStream is = null;
		OutputStream os = null;

		try {
			con = (HttpConnection) Connector.open(url);
			con.setRequestMethod(HttpConnection.GET);
			os = con.openOutputStream();

			// getResponseCode sends the request. On 200 the input stream is opened, and finally
			// closes it together with the output stream and the connection.
			int responseCode = con.getResponseCode();
			if (responseCode == HttpConnection.HTTP_OK) {
				is = con.openInputStream();
			}
		} catch (ClassCastException e) {

		} finally {
			if (is != null) {
				is.close();
			}
			if (os != null) {
				os.close();
			}
			if (con != null) {
				con.close();
			}
		}
	}
}
