import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStoreException;

/**
 * Upload entry: sends an image to the web service as a multipart POST for the Myclass on screen.
 */
public class Main {
	public static String uploadFileToServer(Image image, String url, String fileName) throws RecordStoreException {
		MultipartHttpConnection connection = new MultipartHttpConnection(url, Myclass.getInstance());
		connection.addImg(image, fileName, fileName);
		return connection.send();
	}
}
