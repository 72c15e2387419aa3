import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The app's text drawer. Style 0 is plain and 1 bold, both in the device's small system font.
 * Like the glyph strip it stands for, it draws in a colour of its own (black), whatever colour
 * the Graphics holds, and leaves that colour as it was.
 */
public class AFont {
	/** Blank strip as tall as one line of text; labels are centred by its height. */
	public static final Image SMALL_FONT_STRIP = Image.createImage(1, font(0).getHeight());

	static Font font(int style) {
		return Font.getFont(Font.FACE_SYSTEM, style == 1 ? Font.STYLE_BOLD : Font.STYLE_PLAIN, Font.SIZE_SMALL);
	}

	public static int stringWidth(String text, int style) {
		return font(style).stringWidth(text);
	}

	public void drawString(Graphics g, String text, int x, int y, int anchor, int style) {
		int colour = g.getColor();
		g.setColor(0);
		g.setFont(font(style));
		g.drawString(text, x, y, anchor == 0 ? Graphics.TOP | Graphics.LEFT : anchor);
		g.setColor(colour);
	}

	/** Draws text broken at spaces into lines no wider than width, lineHeight apart. */
	public void wrapText(Graphics g, String text, int x, int y, int width, int lineHeight, int style) {
		Font f = font(style);
		Vector lines = new Vector();
		String line = "";
		int start = 0;
		while (start < text.length()) {
			int end = text.indexOf(' ', start);
			String word = end < 0 ? text.substring(start) : text.substring(start, end + 1);
			if (line.length() > 0 && f.stringWidth(line + word) > width) {
				lines.addElement(line);
				line = "";
			}
			line += word;
			start = end < 0 ? text.length() : end + 1;
		}
		lines.addElement(line);
		for (int i = 0; i < lines.size(); i++) {
			drawString(g, (String) lines.elementAt(i), x, y + i * lineHeight, 0, style);
		}
	}
}
