import javax.microedition.lcdui.Canvas;

/**
 * Key codes of the soft keys, which MIDP leaves to each device. These are the codes that
 * MicroEmulator and most handsets send: -6 left, -7 right, -5 select.
 */
public class KeyEvent {
	public static final int KEY_SOFT_LEFT = -6;
	public static final int KEY_SOFT_RIGHT = -7;
	public static final int KEY_SOFT_CENTER = -5;

	public static int getLeftSoftkeyCode(Canvas canvas) {
		return KEY_SOFT_LEFT;
	}

	public static int getRightSoftkeyCode(Canvas canvas) {
		return KEY_SOFT_RIGHT;
	}
}
