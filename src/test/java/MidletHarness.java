import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Starts MainMidlet the way the host does, in MicroEmulator's Headless runner inside the test JVM,
 * and drives it with keys and taps as the device delivers them. Each test class runs in a JVM of
 * its own (see pom.xml), since the MIDlet's state is static.
 */
class MidletHarness {
	static final int LEFT_SOFT = -6, RIGHT_SOFT = -7, FIRE = -5, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4;
	static MIDlet midlet;
	static PhotoServer server;

	/** Starts the web service stand-in on a free port and the MIDlet with a JAD that points at it. */
	static MIDlet startWithServer() throws Exception {
		server = PhotoServer.start(0, Files.createTempDirectory("server").toFile());
		String jad = new String(Files.readAllBytes(Paths.get("app.jad")), "ISO-8859-1")
				.replaceAll("Server-URL: .*", "Server-URL: " + server.baseUrl());
		Path file = Files.createTempFile("app", ".jad");
		Files.write(file, jad.getBytes("ISO-8859-1"));
		return start(file.toString());
	}

	static MIDlet start() throws Exception {
		return start("app.jad");
	}

	static MIDlet start(String jad) throws Exception {
		System.setProperty("java.awt.headless", "true");
		// the file roots c/ and e/ live under user.home/.microemulator/filesystem
		System.setProperty("user.home", Files.createTempDirectory("home").toString());
		Thread host = new Thread(() -> Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system",
				"--propertiesjad", jad, "MainMidlet" }));
		host.setDaemon(true);
		host.start();
		long end = System.currentTimeMillis() + 20000;
		while (!(MIDletBridge.getCurrentMIDlet() instanceof MainMidlet) || !(current() instanceof Myclass)) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("MIDlet did not start");
			}
			Thread.sleep(50);
		}
		midlet = MIDletBridge.getCurrentMIDlet();
		MIDletBridge.setThreadMIDletContext(MIDletBridge.getMIDletContext(midlet));
		return midlet;
	}

	static Object current() {
		MIDlet m = MIDletBridge.getCurrentMIDlet();
		DisplayAccess d = m == null ? null : MIDletBridge.getMIDletAccess(m).getDisplayAccess();
		return d == null ? null : d.getCurrent();
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
	}

	/**
	 * Paints the screen as the device does between events, on the event thread after the events
	 * already queued; the headless host never paints.
	 */
	static void paint() throws InterruptedException {
		Object screen = current();
		if (screen instanceof Myclass) {
			Throwable[] failed = new Throwable[1];
			CountDownLatch painted = new CountDownLatch(1);
			Display.getDisplay(midlet).callSerially(() -> {
				try {
					((Myclass) screen).paint(Image.createImage(240, 320).getGraphics());
				} catch (Throwable t) {
					failed[0] = t;
				}
				painted.countDown();
			});
			painted.await();
			if (failed[0] != null) {
				throw new AssertionError("paint failed", failed[0]);
			}
		}
	}

	static void key(int code) throws InterruptedException {
		paint();
		display().keyPressed(code);
		display().keyReleased(code);
		Thread.sleep(100);
	}

	static void tap(int x, int y) throws InterruptedException {
		paint();
		display().pointerPressed(x, y);
		display().pointerReleased(x, y);
		Thread.sleep(100);
	}

	/** Chooses the command with that label on the current screen, as from the soft keys or menu. */
	static void command(String label) throws InterruptedException {
		for (Object ui : display().getCurrentUI().getCommandsUI()) {
			if (((CommandUI) ui).getCommand().getLabel().equals(label)) {
				display().commandAction(((CommandUI) ui).getCommand(), (Displayable) current());
				Thread.sleep(100);
				return;
			}
		}
		throw new AssertionError("no command " + label + " on " + current());
	}

	/** Waits until the screen state is the one given, and fails if it does not come within 15 s. */
	static void waitState(int state) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (Myclass.currentState != state) {
			paint();
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("state " + Myclass.currentState + ", expected " + state);
			}
			Thread.sleep(20);
		}
	}

	/** Waits until no request is running and the screen state is the one given. */
	static void waitIdle(int state) throws Exception {
		waitState(state);
		while (Myclass.getInstance().connecting || Myclass.currentState != state) {
			Thread.sleep(20);
			waitState(state);
		}
	}

	/** A small JPEG of one colour, as the server keeps uploads. */
	static byte[] jpeg(int rgb) throws IOException {
		BufferedImage image = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < 40; y++) {
			for (int x = 0; x < 60; x++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "jpg", out);
		return out.toByteArray();
	}

	/** Goes from the logo through splash and help to the login screen. */
	static void toLogin() throws Exception {
		waitState(Myclass.STATE_SPLASH);
		key(FIRE);
		waitState(Myclass.STATE_HELP);
		key(RIGHT_SOFT);
		waitState(Myclass.STATE_START);
	}

	/** Registers name on the server, stores its id as the app does, and logs in: profile screen. */
	static int login(String name) throws Exception {
		int id = server.register(name);
		byte[] record = String.valueOf(id).getBytes();
		Myclass.getInstance().setindex.addRecord(record, 0, record.length);
		toLogin();
		key(FIRE);
		waitState(Myclass.STATE_MYPROFILE);
		return id;
	}

	/** From the bottom bar: Newest, its first photo, then its owner's profile (34). */
	static void otherProfileFromNewest() throws Exception {
		tap(118, 300);
		waitIdle(Myclass.STATE_SHOWNEWEST);
		tap(60, 70);
		waitIdle(Myclass.STATE_FULLSIZEIMAGESCREEN);
		tap(203, 263);
		waitIdle(Myclass.STATE_SHOWOTHERPROF);
	}

	/** Writes a w x h picture with a colour ramp, in the format given ("png", "jpg"), and returns it. */
	static File picture(File file, int w, int h, String format) throws Exception {
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				image.setRGB(x, y, ramp(x, y, w, h));
			}
		}
		file.getParentFile().mkdirs();
		ImageIO.write(image, format, file);
		return file;
	}

	/** A w x h PNG picture() in user.home. */
	static File picture(int w, int h) throws Exception {
		return picture(new File(System.getProperty("user.home"), "pic" + w + "x" + h + ".png"), w, h, "png");
	}

	/** Fails unless each colour channel of actual is within tolerance of expected's. */
	static void assertColor(int expected, int actual, int tolerance) {
		for (int shift = 0; shift < 24; shift += 8) {
			if (Math.abs((expected >> shift & 255) - (actual >> shift & 255)) > tolerance) {
				throw new AssertionError(String.format("colour %06x, expected about %06x", actual & 0xffffff,
						expected & 0xffffff));
			}
		}
	}

	/** The colour that picture() gives pixel (x, y) of a w x h picture. */
	static int ramp(int x, int y, int w, int h) {
		return (x * 255 / w) << 16 | (y * 255 / h) << 8 | 128;
	}

	/** From the profile: Share, then shoot(). */
	static void shootToEffects(File image) throws Exception {
		tap(38, 300);
		waitState(Myclass.STATE_SHARE);
		shoot(image);
	}

	/** From Share: the camera button, OK on the camera screen (whose snapshot is image), the effects screen. */
	static void shoot(File image) throws Exception {
		System.setProperty("camera.image", image.toString());
		tap(120, 128);
		waitState(Myclass.STATE_VIDEO);
		command("OK");
		waitState(Myclass.STATE_EFFECTS);
	}
}
