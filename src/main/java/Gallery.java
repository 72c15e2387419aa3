/*
 * Browses the device file system as a list screen and opens a chosen picture. The list starts with
 * the file roots. Each Open appends the chosen entry to path and then either lists that directory
 * or, for a file, decodes it, shows the Myclass screen, scales the image to the screen width and
 * sets My's loading state. Back trims path by one level, while Home and the error case reset path
 * and return to My. commandAction must set selectedItem before it calls showFiles, because
 * showFiles reads path and selectedItem to build the URL it opens.
 */
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemListener;
import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

public class Gallery extends List implements CommandListener,
		FileSystemListener, Runnable {
	private static Gallery instance;
	Image image = null;
	static MIDlet midlet;
	String ROOT_PATH = "file:///";

	// This is for command button
	private Command CMD_BACK = new Command("Back", Command.SCREEN, 1);
	private Command CMD_SUBMIT = new Command("Open", Command.EXIT, 2);
	private Command CMD_EXIT = new Command("Home", Command.SCREEN, 3);

	boolean pleasewait = false;
	/**
	 * Current directory URL, ending in '/'. Null means the roots have not been listed yet;
	 * showFiles then lists them and sets it to ROOT_PATH.
	 */
	public String path = null;
	/**
	 * Entry name picked from the list, which showFiles appends to path. It is cleared once that
	 * entry turns out to be a directory and becomes the new path.
	 */
	public String selectedItem = null;
	FileConnection srcconn = null;
	FileConnection fconn = null;
	Myclass My;

	Gallery(MIDlet midlet, Myclass My) {
		super("File List", List.IMPLICIT);
		this.My = My;
		this.midlet = midlet;

		// Add Back command
		this.setCommandListener(this);
		this.addCommand(CMD_BACK);

		// Add submit command
		this.setCommandListener(this);
		this.addCommand(CMD_SUBMIT);

		// Add exit command
		this.setCommandListener(this);
		this.addCommand(CMD_EXIT);
		this.setCommandListener(this);
	}

	/**
	 * True while showFiles runs; run loops until it turns false again.
	 */
	boolean opening = false;

	// Called to navigate through the directories/available roots
	protected void showFiles() {
		opening = true;
		if (path == null) {
			// Get your iterator elements
			Enumeration roots = FileSystemRegistry.listRoots();

			path = ROOT_PATH;
			setTitle(path);

			// Looping through all available roots
			while (roots.hasMoreElements()) {
				String root = (String) roots.nextElement();
				// Root names from listRoots end in '/', so ROOT_PATH plus a root name forms a
				// directory URL that the next Open can open.
				this.append(root, null);
			}
			Display.getDisplay(midlet).setCurrent(this);
		} else {
			if (selectedItem != null) {
				setTitle(path + selectedItem);
			} else {
				setTitle(path);
			}

			try {
				if (selectedItem != null) {
					srcconn = (FileConnection) Connector.open(path
							+ selectedItem, Connector.READ);
				} else {
					srcconn = (FileConnection) Connector.open(path,
							Connector.READ);
				}
				// Entries returned by list() keep a trailing '/' for subdirectories, so the new
				// path still ends in '/' and the next selection can be appended directly.
				if (srcconn.isDirectory()) {
					if (selectedItem != null) {
						path = path + selectedItem;
						selectedItem = null;
					}

					try {
						Enumeration files = srcconn.list();

						while (files.hasMoreElements()) {
							String file = (String) files.nextElement();
							append(file, null);
						}
					} catch (Exception e) {
						System.out.print(e.toString());
					}
					Display.getDisplay(midlet).setCurrent(this);
					try {
						if (srcconn != null) {
							srcconn.close();
							srcconn = null;
						}
					} catch (IOException ex) {
						ex.printStackTrace();
					}
				} else {
					// Not a directory: load it as an image, scale it to the
					// screen width and hand it to the canvas
					InputStream in = null;
					try {
						fconn = (FileConnection) Connector.open(path
								+ selectedItem);
						// The image is read through srcconn, opened above for path plus
						// selectedItem; both connections are closed below, also on a failure.
						in = srcconn.openInputStream();
						image = Image.createImage(in);
						Display.getDisplay(midlet).setCurrent(My);
						// Gives My 200 ms as the current screen before its face is set.
						Thread.sleep(200);
						My.setFace(image);
						System.out.println("1");
						int imgW = My.face.getWidth();
						int imgH = My.face.getHeight();
						My.galleryback = true;
						int changedW = My.getScreenWidth();
						// Keeps the aspect ratio. A 640x480 picture on a 240-pixel-wide screen
						// gets 480*240/640 = 180 rows. A zero image width would throw here and
						// land in the catch below.
						int changedH = ((imgH * changedW) / imgW);
						My.face = (rescaleImage(My.face, changedW, changedH));
						System.out.println("2");
						My.currentState = Myclass.STATE_IMAGE_LOADING;
					} catch (Exception e) {
						// Any failure while opening, decoding or scaling sets My.gotexp, and that
						// makes the next Open return to My in STATE_STOP instead of browsing.
						My.gotexp = true;
					} finally {
						try {
							if (in != null) {
								in.close();
							}
							if (fconn != null) {
								fconn.close();
							}
							srcconn.close();
						} catch (IOException ex) {
							ex.printStackTrace();
						}
						fconn = null;
						srcconn = null;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		opening = false;
	}

	/**
	 * Nearest-neighbour scaling. For each target pixel it clips drawing to that single pixel and
	 * offsets the source so that source pixel (x*sourceWidth/width, y*sourceHeight/height) lands
	 * there. With a 640-wide source and width 240, x=3 maps to source column 8, drawn at offset
	 * 3-8 = -5. The mutable buffer is returned as an immutable image.
	 */
	private Image rescaleImage(Image image, int width, int height) {
		int sourceWidth = image.getWidth();
		int sourceHeight = image.getHeight();
		Image newImage = Image.createImage(width, height);
		Graphics g = newImage.getGraphics();
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				g.setClip(x, y, 1, 1);
				int dx = x * sourceWidth / width;
				int dy = y * sourceHeight / height;
				g.drawImage(image, x - dx, y - dy, Graphics.LEFT | Graphics.TOP);
			}
		}
		return Image.createImage(newImage);

	}

	/**
	 * Text of the highlighted entry. On an empty list getSelectedIndex is -1 and getString throws,
	 * so Open stops before deleteAll runs.
	 */
	protected String getDirectoryName() {
		int select = getSelectedIndex();
		return getString(select);
	}

	public void commandAction(Command command, Displayable displayable) {
		if (command == CMD_SUBMIT) {
			if (!My.gotexp) {
				try {
					selectedItem = getDirectoryName();
					deleteAll();
					showFiles();
				} catch (Exception e) {
				}
			} else {
				path = null;
				selectedItem = null;
				deleteAll();
				My.currentState = Myclass.STATE_STOP;
				Display.getDisplay(midlet).setCurrent(My);
			}
		}
		if (command == CMD_EXIT) {
			path = null;
			selectedItem = null;
			deleteAll();
			My.currentState = Myclass.STATE_MYPROFILE;
			Display.getDisplay(midlet).setCurrent(My);
		}
		if (command == CMD_BACK) {
			System.out.println(path.equals(ROOT_PATH));
			if (path.equals(ROOT_PATH)) {
				deleteAll();
				Display.getDisplay(midlet).setCurrent(My);
				My.currentState = Myclass.STATE_MYPROFILE;
				My.galleryback = true;
			}
			if (!path.equals(ROOT_PATH)) {
				int slashIndex = path.lastIndexOf('/', path.length() - 2);
				path = path.substring(0, slashIndex + 1);
				if (path.equals(ROOT_PATH)) {
					path = null;
				}
				deleteAll();
				showFiles();
			}
		}
	}

	public void rootChanged(int flags, String rootName) {

	}

	/**
	 * Spins until showFiles clears opening and does nothing else.
	 */
	public void run() {
		while (opening) {

		}
	}

}
