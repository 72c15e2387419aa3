/*
 * Fetches the resource at a URL on a background thread and hands the result to Myclass.
 * CreateConnection stores the URL and a numeric type, then starts a ConnectionThread that reads
 * the whole HTTP body into a String, one char per byte. The worker's datareceived uses the type
 * either to pass the text to fetchparseddata or to rebuild the bytes and decode them as an Image.
 * The url, type and str fields and the quit, serveroff, retry and Threadstarted flags are shared
 * between the caller and the worker thread, and failures are reported through showError.
 */
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class Connectionclass
{
	String url;
	boolean nextscreen = false;
	String str;
	private static Connectionclass cc;
	int type;
	/**
	 * Set by the worker when the input stream cannot be opened; the worker then skips reading the
	 * body and skips the null result callback.
	 */
	boolean serveroff = false;
	/**
	 * True while a ConnectionThread's run method is executing.
	 */
	boolean Threadstarted = false;
	static MIDlet m;
	Myclass myclass;
	Timer timer = new Timer();
	Connectionclass(MIDlet midlet, Myclass My)
		{
		this.myclass=My;
		this.m=midlet;
		}
	
	/**
	 * Resets the per-request flags and result before starting; quit, retry and count keep their
	 * values from earlier requests.
	 */
	public void CreateConnection(String url,int type)
	{
		nextscreen = false;
		serveroff = false;
		str=null;
		this.url=null;
		this.url=url;
		this.chooseconnection(type);
	}    
	/**
	 * Every case ends up in getDataFromUrl, so the type only matters later, in datareceived. Cases
	 * 1 and 2 wrap the call in a try that swallows any exception.
	 */
	private void chooseconnection(int type)
	{
	this.type=type;
	switch(type)
		{
		case 1:
				try {
					this.getDataFromUrl(this.url);
				}catch (Exception ex){}
				break;
		case 2:
			try{
				getImage();
				}catch(Exception ex){}
				break;
		case 3:this.getDataFromUrl(this.url);
				break;
		case 4:this.getImage();
				break;
		case 5:this.getDataFromUrl(this.url);
				break;
		case 6:this.getImage();
				break;
		case 7:this.getDataFromUrl(this.url);
				break;
		case 8:this.getDataFromUrl(this.url);
				break;
		case 9:this.getDataFromUrl(this.url);
				break;
		case 10:this.getImage();
				break;
		case 11:this.getDataFromUrl(this.url);
				break;
		case 12:this.getImage();
				break;
		case 13:this.getDataFromUrl(this.url);
				break;
		case 14:this.getImage();
				break;
		case 15:this.getDataFromUrl(this.url);
				break;
		case 16:this.getImage();
				break;
		case 17:this.getDataFromUrl(this.url);
			break;
		}
	}
	/**
	 * Starts the worker and pauses 80 ms before returning. The caller does not wait for the
	 * download, whose result arrives later through Myclass on the worker thread. The worker reads
	 * the url field, not this parameter.
	 */
	private void getDataFromUrl(String url)
	{
		ConnectionThread ct = null;
		try
		{
			ct = new ConnectionThread(this);
			ct.start();
			Thread.sleep(80);
		}
		catch (InterruptedException ex) {
			ex.printStackTrace();
		}
	}
	private void getImage()
	{
		this.getDataFromUrl(this.url);
	}
	/**
	 * Set by the worker after an IOException while count is below 3, so count 2 gives true and
	 * count 3 gives false; cleared at the start of each run.
	 */
	boolean retry = false;
	int count = 0;
	/**
	 * Once true, every later ConnectionThread skips the request, and CreateConnection does not
	 * clear it.
	 */
	boolean quit = false;
    static class ConnectionThread extends Thread
    {
    		private final Connectionclass connection;

    		ConnectionThread(Connectionclass connectionclass){
    			this.connection = connectionclass;
    		}
    		public void run(){
			connection.retry = false;
			connection.Threadstarted = true;
			InputStream is = null;
			HttpConnection c = null;

			if (!connection.quit) {
				try {
					int rc;
					StringBuffer b = new StringBuffer();
					long len = 0;
					int ch = 0;
					try {
						// If open throws, c stays null, so openInputStream below throws and is
						// handled as a connection error.
						c = (HttpConnection)Connector.open(this.connection.url);
					}catch(Exception e){}
					
					try{
						is = c.openInputStream();
					}
					catch(Exception e)
					{
						this.connection.serveroff=true;
						this.connection.quit=true;
						this.connection.myclass.showError("Connection Error!\nCancel and Retry");
					}
					if (!this.connection.serveroff) {
						len = c.getLength();
						rc = c.getResponseCode();
						// With a known Content-Length, exactly len reads are made, and a stream
						// that ends early just appends nothing for the remaining reads. With -1
						// the body is read until end of stream.
						if (len != -1) {
							for (int i = 0; i < len; i++)
							{
								if ((ch = is.read()) != -1) {
									// Each byte 0-255 becomes the char with the same code, so
									// ISO-8859-1 encoding in datareceived gives back the original
									// bytes.
									b.append((char)ch);
								}
							}
						}
						else
						{
							while ((ch = is.read()) != -1) {
								len=is.available();
								b.append((char)ch);
							}
						}
						try
						{
							this.connection.str = b.toString();
							// Any exception from the callback, including one thrown inside
							// Myclass, is reported as a server error and sets quit.
							this.datareceived(this.connection.str,this.connection.type);
						}
						catch(Exception ex)
						{  
							this.connection.quit=true;
							this.connection.myclass.showError("Server Error!\nCancel and Retry");
						}		
						is.close();
						c.close();
					}
				} 
				catch (IOException ex) {
					
					this.connection.myclass.showError("Server Error!\nCancel and Retry");
					this.connection.quit=true;
					if(this.connection.count<3)
					{
						this.connection.retry = true;
					}
					else
					{
						this.connection.retry = false;
					}
					if (!this.connection.serveroff)
					{
						// Text types ignore the null result; image types throw on str.getBytes,
						// and their catch prints the exception.
						this.datareceived(null,this.connection.type);
					}
				}
			} 
			else
			{
				try {
					if (is != null) {
						is.close();
					}
					if (c != null) {
						c.close();
					}
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
			this.connection.Threadstarted = false;
		}
    		/**
    		 * Types 2, 4, 6, 8, 10, 12 and 15 decode str as an image; 1, 3, 5, 7, 9, 11, 13, 14,
    		 * 16 and 17 forward non-empty text. Any other code does nothing.
    		 */
    		private void datareceived(String str,int type)
		{
			if (this.connection.nextscreen) {
			}
			switch(type)
			{
			case 1:if(str!=null&&str.length()>0)
					{
					this.connection.myclass.fetchparseddata(null,str,1);
					}
					break;
			case 2:Image im=null;
			try{
				// ISO-8859-1 turns each char back into one byte, so the byte array length equals
				// str.length(); for example, char 0xFF becomes byte 0xFF.
				im = Image.createImage(str.getBytes("ISO-8859-1"),0,str.length());
					if (im!=null){
						this.connection.myclass.fetchparseddata(im,null,2);
							}
					}
					catch(Exception ex)
					{
					ex.printStackTrace();
					}
				break;
			case 3:
				if(str!=null&&str.length()>0)
				{
					this.connection.myclass.fetchparseddata(null,str,3);
				}
				break;
			case 4:Image im1=null;
			try{
				im1 = Image.createImage(str.getBytes("ISO-8859-1"),0,str.length());
				if (im1!=null){
						this.connection.myclass.fetchparseddata(im1,null,4);
						}
				}
				catch(Exception ex)
				{
				ex.printStackTrace();
				}
				break;
			case 5:if(str!=null&&str.length()>0)
				{
				this.connection.myclass.fetchparseddata(null,str,5);
				}
				break;
			case 6:Image im2=null;
			try{
				im2 = Image.createImage(str.getBytes("ISO-8859-1"),0,str.length());
				if (im2!=null){
						this.connection.myclass.fetchparseddata(im2,null,6);
						}
				}
				catch(Exception ex)
				{
				ex.printStackTrace();
				}
				break;
			case 7:if(str!=null&&str.length()>0)
				{
				this.connection.myclass.fetchparseddata(null,str,7);
				}
				break;
			case 8:Image im3=null;
			try{
				im3 = Image.createImage(str.getBytes("ISO-8859-1"),0,str.length());
				if (im3!=null){
						this.connection.myclass.fetchparseddata(im3,null,8);
						}
				}
				catch(Exception ex)
				{
				ex.printStackTrace();
				}
				break;
			case 9:if(str!=null&&str.length()>0)
				{
				this.connection.myclass.fetchparseddata(null,str,9);
				}
				break;
			case 10:Image im4=null;
			try{
				im4 = Image.createImage(str.getBytes("ISO-8859-1"),0,str.length());
					if (im4!=null){
						// This case and case 12 pass an empty string rather than null as the text
						// argument.
						this.connection.myclass.fetchparseddata(im4,"",10);
							}
					}
					catch(Exception ex)
					{
					ex.printStackTrace();
					}
				break;
			case 11:if(str!=null&&str.length()>0)
				{
				this.connection.myclass.fetchparseddata(null,str,11);
				}
				break;
			case 12:Image im5=null;
			try{
				im5 = Image.createImage(str.getBytes("ISO-8859-1"),0,str.length());
					if (im5!=null){
						this.connection.myclass.fetchparseddata(im5,"",12);
							}
					}
					catch(Exception ex)
					{
					ex.printStackTrace();
					}
				break;
			case 13:if(str!=null&&str.length()>0)
				{
				this.connection.myclass.fetchparseddata(null,str,13);
				}
				break;
		case 14:
				if (str!=null&&str.length()>0) {
					this.connection.myclass.fetchparseddata(null,str, 14);
				}
				break;
			case 15:
				Image im6=null;
				try{
					im6 = Image.createImage(str.getBytes("ISO-8859-1"),0,str.length());
							if (im6!=null){
								this.connection.myclass.fetchparseddata(im6,null,15);
											}
									}
									catch(Exception ex)
									{
									ex.printStackTrace();
					}
				break;
			case 16: 	if (str!=null&&str.length()>0) {
				this.connection.myclass.fetchparseddata(null,str, 16);
			}
				break;
			case 17:
				if(str!=null&&str.length()>0)
				{
				this.connection.myclass.fetchparseddata(null,str,17);
				}
				break;				
			}
			
		}
	}
}
