/*
 * Applies one of eleven colour effects, or none, to a photo's ARGB pixels and draws the screens of
 * a fixed 240×320 layout: effect picker, submit, uploading and alert. receiveImage copies a new
 * photo into data and renderedData, places the buttons and selects the effect screen; paint then
 * draws whichever screen currentState names. commandAction advances My.type and calls process.
 * process rereads My.face into My.data, runs the matching EFFECTS_ filter in place and usually a
 * border pass, and leaves the result in My.renderedData. Each filter chains per-pixel helpers
 * (blend modes, contrast, HSV saturation scaling, luminance) that unpack and repack 0xAARRGGBB
 * ints. startFacebookUpload and saveImage turn My.renderedData into an upload image or a PNG file.
 */
import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class Photoeffects {
	/**
	 * Static, so every instance shares the last MIDlet passed in; startFacebookUpload reads the
	 * Server-URL application property from it.
	 */
	static MIDlet m1;
	private static Photoeffects pht;
	 

	/**
	 * Photo last given to receiveImage; its width and height size data and renderedData and place
	 * the preview in createeffectscreen.
	 */
	Image face;

	/**
	 * Row-major pixels of face, width*height ints, as getRGB returns them with scanlength equal to
	 * the width.
	 */
	int[] data;
	static final int STATE_EFFECTS = 0;
	static final int STATE_UPLOADING = 1;
	static final int STATE_OK = 2;
	static final int STATE_ALERT = 3;
	/**
	 * Read only by paint to pick a screen; receiveImage resets it to STATE_EFFECTS.
	 */
	int currentState;
	/**
	 * Every screen positions against these fixed values, not the real display size.
	 */
	int screenWidth = 240, screenHeight = 320;
	boolean PAID = false;

	private Command cmdback = new Command("Home", Command.EXIT, 2);
	private Command cmdeffect = new Command("Upload", Command.OK, 2);

	/**
	 * What createeffectscreen draws; receiveImage fills it with a separate copy of data.
	 */
	int[] renderedData;
	int type = 0;
	/**
	 * m is the column counter for the second icon row in createeffectscreen; the hand image is
	 * drawn at (X + 40, Y).
	 */
	int m, X, Y, okx = 113, oky = 112;
	String finalRoot = "";
	int startNextX, startBackX, startNextY, startBackY;
	int snapFaceLocX = 0, snapFaceLocY = 0;

	/**
	 * Each flag picks the pressed or unpressed sprite for one button when its screen is drawn.
	 */
	boolean saveClick = false, Click1 = false, Click2 = false, Click3 = false,
			Click4 = false, nextClick = false, backClick = false,
			okClick = false, homeClick = false;
	Image button = null, buttonp = null, hand = null, icn = null,
			bottombar = null, sendbt = null, strip = null, sendbtp = null;
	/**
	 * The Myclass instance given to the constructor; process, startFacebookUpload and saveImage
	 * read and write its face, data, renderedData, type and photochange.
	 */
	Myclass My;
	boolean photochange;

	/**
	 * A missing resource makes Image.createImage throw IOException, which leaves this constructor.
	 */
	Photoeffects(MIDlet midlet, Myclass My) throws IOException {
		m1 = midlet;
		this.My = My;

		if (button == null || buttonp == null || hand == null) {
			button = Image.createImage("/button.png");
			buttonp = Image.createImage("/buttonpress.png");
			hand = Image.createImage("/hand.png");
			icn = Image.createImage("/ebutton.png");
			bottombar = Image.createImage("/bottombar.png");
			sendbt = Image.createImage("/myprobutton.png");
			sendbtp = Image.createImage("/myprobuttonpress.png");
			strip = Image.createImage("/strip.png");

		}
	}

	/**
	 * Field initializers run before the constructor body, whatever their position in the file.
	 * Image.createImage can throw IOException here only because the constructor declares it. Index
	 * i holds /i.png, one icon per effect index 0..11.
	 */
	Image icon[] = { Image.createImage("/0.png"), Image.createImage("/1.png"),
			Image.createImage("/2.png"), Image.createImage("/3.png"),
			Image.createImage("/4.png"), Image.createImage("/5.png"),
			Image.createImage("/6.png"), Image.createImage("/7.png"),
			Image.createImage("/8.png"), Image.createImage("/9.png"),
			Image.createImage("/10.png"), Image.createImage("/11.png") };

	public void receiveImage(Image im, boolean photochange) {
		this.photochange = photochange;
		face = null;
		face = im;
		// Both buffers are reallocated for the new photo's size, so a photo of a different size
		// never reuses a buffer of the wrong length.
		data = new int[face.getWidth() * face.getHeight()];
		renderedData = new int[face.getWidth() * face.getHeight()];
		face.getRGB(data, 0, face.getWidth(), 0, 0, face.getWidth(),
				face.getHeight());
		// Element-by-element copy, so filters that work in place on data leave renderedData
		// untouched.
		for (int i = 0; i < face.getWidth() * face.getHeight(); i++) {
			renderedData[i] = data[i];
		}

		m = 0;
		X = 0;
		Y = 254;
		type = 0;

		// i is the side margin of the centred bottom bar. For a 220-px bar, i = 10, so the back
		// button sits at x = 12 and the next button ends 12 px from the right edge.
		int i = (screenWidth - bottombar.getWidth()) / 2;
		startNextX = screenWidth - i - 2 - button.getWidth();
		startNextY = screenHeight - i - 2 - button.getHeight();
		startBackX = i + 2;
		startBackY = screenHeight - i - 2 - button.getHeight();

		currentState = STATE_EFFECTS;
	}

	/**
	 * Nearest-neighbour scaling with one drawImage call per destination pixel, so the cost grows
	 * with width*height.
	 */
	private Image rescaleImage(Image image, int width, int height) {
		int sourceWidth = image.getWidth();
		int sourceHeight = image.getHeight();
		Image newImage = Image.createImage(width, height);
		Graphics g = newImage.getGraphics();

		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				g.setClip(x, y, 1, 1);
				// Source pixel (dx, dy) for destination (x, y). Drawing the whole image at (x -
				// dx, y - dy) puts that source pixel exactly under the 1×1 clip. Example: scaling
				// 200 px wide to 100, x = 10 gives dx = 20, so the image is drawn at x = -10.
				int dx = x * sourceWidth / width;
				int dy = y * sourceHeight / height;
				g.drawImage(image, x - dx, y - dy, Graphics.LEFT | Graphics.TOP);
			}
		}
		// Returns an immutable copy of the mutable drawing target.
		return Image.createImage(newImage);
	}

	/**
	 * The highest effect index, not the count; the indices 0..11 make twelve options.
	 */
	int TOTAL_EFFECT = 11;

	/**
	 * My.type, the index process() renders, cycles 0..11, the same range the effect switch and the
	 * twelve icons cover.
	 */
	public void commandAction(Command c, Displayable d) {

		// Commands are compared by reference, so only these two Command instances trigger
		// anything.
		if (c == cmdback) {
			My.type++;
			if (My.type > TOTAL_EFFECT) {
				My.type = 0;
			}
			process();
		} else if (c == cmdeffect) {
			startFacebookUpload();
		}

	}

	protected void paint(Graphics g) {
		// A state with no case draws nothing at all, not even the background.
		switch (currentState) {
		case STATE_EFFECTS:
			createeffectscreen(g);
			break;
		case STATE_UPLOADING:
			createuploadingscreen(g);
			break;
		case STATE_OK:
			createsubmitscreen(g);
			break;
		case STATE_ALERT:
			createalert(g);
			break;

		default:
			break;
		}
	}

	/**
	 * Paints a frame in place: solid bands of thickness height/30 on all four sides, then rounded
	 * inner corners. corner sets the corner box size in multiples of that thickness. If height <
	 * 30 the thickness is 0 and nothing is painted. The array must hold at least width*height
	 * ints.
	 */
	public int[] createBorder(int[] rgb, int width, int height, int color,
			int corner) {
		int border = height / 30;
		// i is a row index in the top and bottom bands and a column index in the side bands.
		for (int i = 0; i < border; i++) {
			for (int j = 0; j < width; j++) {
				rgb[i * width + j] = color;
			}
			for (int j = 0; j < height; j++) {
				rgb[j * width + i] = color;
			}
			for (int j = 0; j < height; j++) {
				rgb[j * width + (width - i - 1)] = color;
			}
			for (int j = 0; j < width; j++) {
				rgb[(height - 1 - i) * width + j] = color;
			}
		}
		// Each corner scans a square of side border*n just inside the bands. It paints pixels
		// farther than border*n/2 from the square's centre, but only in the quarter nearest the
		// image corner, which rounds the inside of the frame.
		int n = corner;
		for (int i = border; i < border + border * n; i++) {
			for (int j = border; j < border + border * n; j++) {
				// Example: border = 6 and n = 6 give a box 6..41, centre 24 and radius 18. Pixel
				// (6, 6) is sqrt(18²+18²) ≈ 25 from the centre, more than 18, so it is painted.
				int distance = (int) Math.sqrt((i - border - border * n / 2)
						* (i - border - border * n / 2)
						+ (j - border - border * n / 2)
						* (j - border - border * n / 2));
				if (distance > border * n / 2 && i < border + border * n / 2
						&& j < border + border * n / 2) {
					rgb[j * width + i] = color;
				}
			}
		}
		// Top-right corner: i walks leftward from the inner edge of the right band, and the centre
		// is mirrored to width - border - border*n/2.
		for (int i = width - border; i > width - border * n - border; i--) {
			for (int j = border; j < border + border * n; j++) {
				int distance = (int) Math.sqrt((i - width + border + border * n
						/ 2)
						* (i - width + border + border * n / 2)
						+ (j - border - border * n / 2)
						* (j - border - border * n / 2));
				if (distance > border * n / 2 && i > width - border - border
						* n / 2 && j < border + border * n / 2) {
					rgb[j * width + i] = color;
				}
			}
		}
		// Bottom-right corner: both coordinates walk inward from the right and bottom bands.
		for (int i = width - border; i > width - border * n - border; i--) {
			for (int j = height - border; j > height - border * n - border; j--) {
				int distance = (int) Math.sqrt((i - width + border + border * n
						/ 2)
						* (i - width + border + border * n / 2)
						+ (j - height + border + border * n / 2)
						* (j - height + border + border * n / 2));
				if (distance > border * n / 2 && i > width - border - border
						* n / 2 && j > height - border - border * n / 2) {
					rgb[j * width + i] = color;
				}
			}
		}
		// Bottom-left corner: i walks right from the left band while j walks up from the bottom
		// band.
		for (int i = border; i < border + border * n; i++) {
			for (int j = height - border; j > height - border * n - border; j--) {
				int distance = (int) Math.sqrt((i - border - border * n / 2)
						* (i - border - border * n / 2)
						+ (j - height + border + border * n / 2)
						* (j - height + border + border * n / 2));
				if (distance > border * n / 2 && i < border + border * n / 2
						&& j > height - border - border * n / 2) {
					rgb[j * width + i] = color;
				}

			}
		}
		return rgb;
	}

	/**
	 * Frames the image with two nested bands on every side: first a light band height/20 thick,
	 * then a dark band height/30 thick painted over its outer part. Example: height 180 gives 6
	 * dark pixels at the edge, then 3 light pixels inside them.
	 */
	public int[] createWhiteBlackBorder(int[] rgb, int width, int height) {
		int border = height / 20;
		int wcolor = -1973791;
		int bcolor = -15132391;
		for (int i = 0; i < border; i++) {

			for (int j = 0; j < width; j++) {
				rgb[i * width + j] = wcolor;
			}
			for (int j = 0; j < width; j++) {
				rgb[(height - 1 - i) * width + j] = wcolor;
			}
			for (int j = 0; j < height; j++) {
				rgb[j * width + i] = wcolor;
			}
			for (int j = 0; j < height; j++) {
				rgb[j * width + (width - i - 1)] = wcolor;
			}
		}
		border = height / 30;
		for (int i = 0; i < border; i++) {

			for (int j = 0; j < width; j++) {
				rgb[i * width + j] = bcolor;
			}
			for (int j = 0; j < width; j++) {
				rgb[(height - 1 - i) * width + j] = bcolor;
			}
			for (int j = 0; j < height; j++) {
				rgb[j * width + i] = bcolor;
			}
			for (int j = 0; j < height; j++) {
				rgb[j * width + (width - i - 1)] = bcolor;
			}
		}

		return rgb;
	}

	public void process() {
		// Only cases 0..11 assign renderedData again, so My.type must stay in that range;
		// commandAction wraps it at TOTAL_EFFECT.
		My.renderedData = null;
		// The filters overwrite My.data in place and their results alias it. Reloading the pixels
		// from My.face each time makes every effect start from the original photo, not from the
		// previous effect.
		My.face.getRGB(My.data, 0, My.face.getWidth(), 0, 0, My.face.getWidth(),
				My.face.getHeight());
		switch (My.type) {
		case 0:
			My.renderedData = EFFECTS_XPRO2_ORANGE(My.data, My.face.getWidth(),
					My.face.getHeight(), 50);
			My.renderedData = createBorder(My.renderedData, My.face.getWidth(),
					My.face.getHeight(), 0x000000, 6);
			break;
		case 1:
			My.renderedData = EFFECTS_LOMOFI(My.data, My.face.getWidth(),
					My.face.getHeight());
			My.renderedData = createWhiteBlackBorder(My.renderedData,
					My.face.getWidth(), My.face.getHeight());
			break;
		case 2:
			My.renderedData = EFFECTS_EARLYBIRD(My.data, My.face.getWidth(),
					My.face.getHeight());
			My.renderedData = createBorder(My.renderedData, My.face.getWidth(),
					My.face.getHeight(), 0x00efefef, 10);
			break;
		case 3:
			My.renderedData = EFFECTS_LILY(My.data, My.face.getWidth(),
					My.face.getHeight());
			My.renderedData = createBorder(My.renderedData, My.face.getWidth(),
					My.face.getHeight(), 0x000000, 4);
			break;
		case 4:
			My.renderedData = EFFECTS_POPROCKET(My.data, My.face.getWidth(),
					My.face.getHeight());
			My.renderedData = createBorder(My.renderedData, My.face.getWidth(),
					My.face.getHeight(), 0x000000, 4);
			break;
		case 5:
			My.renderedData = EFFECTS_GOTHAM(My.data, My.face.getWidth(),
					My.face.getHeight());
			My.renderedData = createBorder(My.renderedData, My.face.getWidth(),
					My.face.getHeight(), 0x000000, 2);
			break;
		case 6:
			My.renderedData = EFFECTS_INKWELL(My.data, My.face.getWidth(),
					My.face.getHeight());
			My.renderedData = createBorder(My.renderedData, My.face.getWidth(),
					My.face.getHeight(), 0x00efefef, 2);
			break;
		case 7:
			My.renderedData = EFFECTS_APOLLO(My.data, My.face.getWidth(),
					My.face.getHeight());
			My.renderedData = createBorder(My.renderedData, My.face.getWidth(),
					My.face.getHeight(), 0x00efefef, 2);
			break;
		case 8:
			My.renderedData = EFFECTS_NASHVILLE(My.data, My.face.getWidth(),
					My.face.getHeight());
			My.renderedData = createBorder(My.renderedData, My.face.getWidth(),
					My.face.getHeight(), 0x000000, 2);
			break;
		case 9:
			My.renderedData = EFFECTS_LORDKELVIN(My.data, My.face.getWidth(),
					My.face.getHeight());
			break;
		case 10:
			My.renderedData = EFFECTS_1977(My.data, My.face.getWidth(),
					My.face.getHeight());
			My.renderedData = createBorder(My.renderedData, My.face.getWidth(),
					My.face.getHeight(), 0x00efefef, 2);
			break;

		case 11:
			// The unaltered photo; renderedData and data are the same array here.
			My.renderedData = My.data;
			break;

		default:
			break;
		}

	}

	/**
	 * Linear contrast stretch of red and green that maps [size, 255 - size] onto [0, 255]; blue is
	 * only clamped. Fixed-point factors scaled by MULTIPLY keep the arithmetic in ints.
	 */
	public int[] EFFECTS_XPRO2_ORANGE(int rgb[], int width, int height, int size) {
		final int MULTIPLY = 1000;

		int n = size;
		// Example with size 50: scale = -255000/155 = -1645 and shift = -1645*205/1000 = -337. So
		// red 50 becomes 255 - (-82 + 337) = 0, red 205 becomes 255, and red 128 becomes 128.
		int scale = (-1 * (255 * MULTIPLY)) / (255 - 2 * n);
		int shift = scale * (255 - n) / MULTIPLY;

		for (int i = 0; i < width * height; i++) {
			int pickColor = rgb[i];
			int red = ((pickColor >> 16) & (0x000000FF));
			int green = ((pickColor >> 8) & (0x000000FF));
			int blue = ((pickColor >> 0) & (0x000000FF));

			red = 255 - (scale * red / MULTIPLY - shift);
			green = 255 - (scale * green / MULTIPLY - shift);

			red = checkRGB(red);
			green = checkRGB(green);
			blue = checkRGB(blue);

			rgb[i] = (0xff << 24) | (red << 16) | (green << 8) | blue;
		}

		return rgb;
	}

	/**
	 * Same stretch as EFFECTS_XPRO2_ORANGE, applied to red and blue instead.
	 */
	public int[] EFFECTS_XPRO2_PURPLE(int rgb[], int width, int height, int size) {
		final int MULTIPLY = 1000;

		int n = size;
		int scale = (-1 * (255 * MULTIPLY)) / (255 - 2 * n);
		int shift = scale * (255 - n) / MULTIPLY;

		for (int i = 0; i < width * height; i++) {
			int pickColor = rgb[i];
			int red = ((pickColor >> 16) & (0x000000FF));
			int green = ((pickColor >> 8) & (0x000000FF));
			int blue = ((pickColor >> 0) & (0x000000FF));

			red = 255 - (scale * red / MULTIPLY - shift);
			blue = 255 - (scale * blue / MULTIPLY - shift);

			red = checkRGB(red);
			green = checkRGB(green);
			blue = checkRGB(blue);

			rgb[i] = (0xff << 24) | (red << 16) | (green << 8) | blue;
		}

		return rgb;
	}

	/**
	 * Same stretch applied to green and blue. For size 10, scale = -1085 and shift = -265, which
	 * map [10, 245] onto [0, 255].
	 */
	public int[] EFFECTS_XPRO2_CYAN(int rgb[], int width, int height, int size) {
		final int MULTIPLY = 1000;

		int n = size;
		int scale = (-1 * (255 * MULTIPLY)) / (255 - 2 * n);
		int shift = scale * (255 - n) / MULTIPLY;

		for (int i = 0; i < width * height; i++) {
			int pickColor = rgb[i];
			int red = ((pickColor >> 16) & (0x000000FF));
			int green = ((pickColor >> 8) & (0x000000FF));
			int blue = ((pickColor >> 0) & (0x000000FF));

			green = 255 - (scale * green / MULTIPLY - shift);
			blue = 255 - (scale * blue / MULTIPLY - shift);

			red = checkRGB(red);
			green = checkRGB(green);
			blue = checkRGB(blue);

			rgb[i] = (0xff << 24) | (red << 16) | (green << 8) | blue;
		}

		return rgb;
	}

	/**
	 * Per pixel: raise contrast by 5%, then overlay the fixed backColor; the buffer is modified in
	 * place and returned.
	 */
	public int[] EFFECTS_LOMOFI(int rgb[], int width, int height) {
		final int MULTIPLY = 1000;
		int backColor = 0xffffffc8;

		for (int i = 0; i < width * height; i++) {
			int pickColor = rgb[i];
			int red = ((pickColor >> 16) & (0x000000FF));
			int green = ((pickColor >> 8) & (0x000000FF));
			int blue = ((pickColor >> 0) & (0x000000FF));

			rgb[i] = contrast(rgb[i], 5);

			rgb[i] = replaceOVERLAY(rgb[i], backColor);

			red = checkRGB(red);
			green = checkRGB(green);
			blue = checkRGB(blue);

		}

		return rgb;
	}

	/**
	 * Per pixel: convert to HSV, keep 30% of the saturation, convert back, lower contrast by 5%,
	 * then overlay backColor. Example: (200, 100, 50) has s = 0.75 and h = 20°; at s = 0.225 it
	 * converts back to (200, 170, 155).
	 */
	public int[] EFFECTS_EARLYBIRD(int rgb[], int width, int height) {
		final int MULTIPLY = 1000;
		int backColor = -866923;

		for (int i = 0; i < width * height; i++) {

			int r = (rgb[i] >> 16) & (0x000000FF);
			int g = (rgb[i] >> 8) & (0x000000FF);
			int b = (rgb[i] >> 0) & (0x000000FF);

			float hsv[] = RGBtoHSV(r, g, b);
			hsv[1] = (hsv[1] * 30) / 100;
			rgb[i] = HSVtoRGB(hsv[0], hsv[1], hsv[2]);

			rgb[i] = contrast(rgb[i], -5);

			rgb[i] = replaceOVERLAY(rgb[i], backColor);
		}

		return rgb;
	}

	/**
	 * Saturation is cut to 80%, then two different colours are overlaid one after the other;
	 * swapping the overlays changes the result, since each one multiplies by the current channel.
	 */
	public int[] EFFECTS_LILY(int rgb[], int width, int height) {
		final int MULTIPLY = 1000;
		int backColor = -5177490;
		int backColor1 = -3618688;

		for (int i = 0; i < width * height; i++) {

			int r = (rgb[i] >> 16) & (0x000000FF);
			int g = (rgb[i] >> 8) & (0x000000FF);
			int b = (rgb[i] >> 0) & (0x000000FF);

			float hsv[] = RGBtoHSV(r, g, b);
			hsv[1] = (hsv[1] * 80) / 100;
			rgb[i] = HSVtoRGB(hsv[0], hsv[1], hsv[2]);

			rgb[i] = replaceOVERLAY(rgb[i], backColor);
			rgb[i] = replaceOVERLAY(rgb[i], backColor1);
		}

		return rgb;
	}

	/**
	 * The overlay comes before the saturation cut, the reverse of EFFECTS_LILY.
	 */
	public int[] EFFECTS_POPROCKET(int rgb[], int width, int height) {
		final int MULTIPLY = 1000;
		int backColor = -229704;

		for (int i = 0; i < width * height; i++) {
			rgb[i] = replaceOVERLAY(rgb[i], backColor);

			int r = (rgb[i] >> 16) & (0x000000FF);
			int g = (rgb[i] >> 8) & (0x000000FF);
			int b = (rgb[i] >> 0) & (0x000000FF);

			float hsv[] = RGBtoHSV(r, g, b);
			hsv[1] = (hsv[1] * 80) / 100;
			rgb[i] = HSVtoRGB(hsv[0], hsv[1], hsv[2]);
		}

		return rgb;
	}

	/**
	 * Starts from the orange stretch with size 50, then lowers contrast and reduces each pixel to
	 * luminance, so the output is grey.
	 */
	public int[] EFFECTS_GOTHAM(int rgb[], int width, int height) {
		rgb = EFFECTS_XPRO2_ORANGE(rgb, width, height, 50);
		for (int i = 0; i < width * height; i++) {
			rgb[i] = contrast(rgb[i], -5);
			rgb[i] = pixelLUMAVG(rgb[i]);
		}

		return rgb;
	}

	/**
	 * The luminance pass comes last, so the contrast and overlay only change how bright each grey
	 * is.
	 */
	public int[] EFFECTS_INKWELL(int rgb[], int width, int height) {

		int backColor = 0xffc8c8c8;

		for (int i = 0; i < width * height; i++) {

			rgb[i] = contrast(rgb[i], 5);
			rgb[i] = replaceOVERLAY(rgb[i], backColor);
			rgb[i] = pixelLUMAVG(rgb[i]);
		}

		return rgb;
	}

	public int[] EFFECTS_APOLLO(int rgb[], int width, int height) {

		int backColor = -1966081;

		for (int i = 0; i < width * height; i++) {

			rgb[i] = contrast(rgb[i], -5);
			rgb[i] = replaceOVERLAY(rgb[i], backColor);
		}

		return rgb;
	}

	/**
	 * A mild cyan-side stretch (size 10) followed by one overlay pass.
	 */
	public int[] EFFECTS_NASHVILLE(int rgb[], int width, int height) {
		rgb = EFFECTS_XPRO2_CYAN(rgb, width, height, 10);
		int backColor = -84885;

		for (int i = 0; i < width * height; i++) {
			rgb[i] = replaceOVERLAY(rgb[i], backColor);
		}

		return rgb;
	}

	public int[] EFFECTS_1977(int rgb[], int width, int height) {

		int backColor = -223489;

		for (int i = 0; i < width * height; i++) {
			rgb[i] = replaceOVERLAY(rgb[i], backColor);
		}

		return rgb;
	}

	/**
	 * Each pixel is hard-light blended with backColor only.
	 */
	public int[] EFFECTS_LORDKELVIN(int rgb[], int width, int height) {

		int backColor = -221386;
		int backColor1 = -221642;

		for (int i = 0; i < width * height; i++) {
			rgb[i] = replaceHARDLIGHT(rgb[i], backColor);
		}

		return rgb;
	}

	/**
	 * Blends each channel c with overlay channel o as (c + 2·o·(255 - c)/255)·c/255. The result
	 * stays in 0..255 without clamping, because (510 - c)·c/255 peaks at c = 255. The alpha of
	 * color is kept.
	 */
	public int replaceOVERLAY(int color, int overlayColor) {
		final int MULTIPLY = 1000;

		int pickColor = color;
		int alpha = ((pickColor >> 24) & (0x000000FF));
		int red = ((pickColor >> 16) & (0x000000FF));
		int green = ((pickColor >> 8) & (0x000000FF));
		int blue = ((pickColor >> 0) & (0x000000FF));
		int avg = (red + green + blue) / 3;

		pickColor = overlayColor;
		int alpha1 = ((pickColor >> 24) & (0x000000FF));
		int red1 = ((pickColor >> 16) & (0x000000FF));
		int green1 = ((pickColor >> 8) & (0x000000FF));
		int blue1 = ((pickColor >> 0) & (0x000000FF));
		int avg1 = (red1 + green1 + blue1) / 3;

		// Example: red 128 with overlay red 200: 2*200*127/255 = 199, then (128 + 199)*128/255 =
		// 164.
		red = (red + (2 * red1 * (255 - red) / 255)) * red / 255;
		green = (green + (2 * green1 * (255 - green) / 255)) * green / 255;
		blue = (blue + (2 * blue1 * (255 - blue) / 255)) * blue / 255;

		return (alpha << 24) | (red << 16) | (green << 8) | blue;
	}

	public int replaceHARDLIGHT(int color, int overlayColor) {

		final int MULTIPLY = 1000;

		// Alpha comes from the base color; the overlay contributes only its RGB channels.
		int pickColor = color;
		int alpha = ((pickColor >> 24) & (0x000000FF));
		int red = ((pickColor >> 16) & (0x000000FF));
		int green = ((pickColor >> 8) & (0x000000FF));
		int blue = ((pickColor >> 0) & (0x000000FF));
		int avg = (red + green + blue) / 3;

		pickColor = overlayColor;
		int alpha1 = ((pickColor >> 24) & (0x000000FF));
		int red1 = ((pickColor >> 16) & (0x000000FF));
		int green1 = ((pickColor >> 8) & (0x000000FF));
		int blue1 = ((pickColor >> 0) & (0x000000FF));

		red = hardlight(red, red1);
		green = hardlight(green, green1);
		blue = hardlight(blue, blue1);

		return (alpha << 24) | (red << 16) | (green << 8) | blue;
	}

	/**
	 * Chooses the branch by the base channel. Example: 100 against 200 gives 2*100*200/255 = 156,
	 * while 200 against 100 gives 255 - 2*55*155/255 = 189.
	 */
	int hardlight(int red, int red1) {
		if (red < 128) {
			red = 2 * red * red1 / 255;
		} else {
			red = 255 - 2 * (255 - red) * (255 - red1) / 255;
		}
		return red;
	}

	public int replaceSOFTLIGHT(int color, int overlayColor) {

		final int MULTIPLY = 1000;

		int pickColor = color;
		int alpha = ((pickColor >> 24) & (0x000000FF));
		int red = ((pickColor >> 16) & (0x000000FF));
		int green = ((pickColor >> 8) & (0x000000FF));
		int blue = ((pickColor >> 0) & (0x000000FF));
		int avg = (red + green + blue) / 3;

		pickColor = overlayColor;
		int alpha1 = ((pickColor >> 24) & (0x000000FF));
		int red1 = ((pickColor >> 16) & (0x000000FF));
		int green1 = ((pickColor >> 8) & (0x000000FF));
		int blue1 = ((pickColor >> 0) & (0x000000FF));
		int avg1 = (red1 + green1 + blue1) / 3;

		// r, g and b are the screen blend of each channel pair, which is then added into the final
		// mix.
		int r = (255 - (255 - red) * (255 - red1) / 255);
		int g = (255 - (255 - green) * (255 - green1) / 255);
		int b = (255 - (255 - blue) * (255 - blue1) / 255);

		red = ((255 - red) * red1 + r) * red / 255;
		green = ((255 - green) * green1 + g) * green / 255;
		blue = ((255 - blue) * blue1 + b) * blue / 255;

		// The mix above can exceed 255, so it is clamped before repacking.
		red = checkRGB(red);
		green = checkRGB(green);
		blue = checkRGB(blue);

		return (alpha << 24) | (red << 16) | (green << 8) | blue;
	}

	/**
	 * Clamps one channel to 0..255, so a later shift by 8 or 16 cannot spill into the next
	 * channel.
	 */
	public int checkRGB(int value) {
		if (value < 0) {
			value = 0;
		}
		if (value > 255) {
			value = 255;
		}
		return value;
	}

	/**
	 * Returns {h, s, v} with h in degrees [0, 360), s in 0..1 and v on the 0..255 channel scale,
	 * not normalised. Black returns h = -1.
	 */
	float[] RGBtoHSV(int r, int g, int b) {
		float h, s, v;
		float min, max, delta;

		min = Math.min(Math.min(r, g), b);
		max = Math.max(Math.max(r, g), b);
		v = max; // v

		delta = max - min;

		if (max != 0)
			s = delta / max; // s
		else {
			// r = g = b = 0: s = 0, h is undefined
			s = 0;
			h = -1;
			float hsv[] = { h, s, v };
			return hsv;
		}
		// For a grey pixel, delta is 0, so h becomes the float NaN. HSVtoRGB never reads h then,
		// because s is 0 and its grey branch returns first.
		if (r == max)
			h = (g - b) / delta; // between yellow & magenta
		else if (g == max)
			h = 2 + (b - r) / delta; // between cyan & yellow
		else
			h = 4 + (r - g) / delta; // between magenta & cyan
		h *= 60; // degrees
		if (h < 0)
			h += 360;
		float hsv[] = { h, s, v };
		return hsv;
	}

	/**
	 * Expects v on the 0..255 scale that RGBtoHSV produces; each channel is truncated, not
	 * rounded, when packed, and alpha is forced opaque.
	 */
	public int HSVtoRGB(float h, float s, float v) {
		int i;
		float f, p, q, t;
		float r, g, b;
		if (s == 0) {
			// achromatic (grey)
			r = v;
			g = v;
			b = v;
			return 0xff000000 | ((int) r << 16) | ((int) g << 8) | ((int) b);
		}
		// Splits the hue circle into six 60° sectors. Sector 5 falls to the default branch
		// together with any other index.
		h /= 60; // sector 0 to 5
		i = (int) Math.floor(h);
		f = h - i; // fractional part of h
		p = v * (1 - s);
		q = v * (1 - s * f);
		t = v * (1 - s * (1 - f));
		switch (i) {
		case 0:
			r = v;
			g = t;
			b = p;
			break;
		case 1:
			r = q;
			g = v;
			b = p;
			break;
		case 2:
			r = p;
			g = v;
			b = t;
			break;
		case 3:
			r = p;
			g = q;
			b = v;
			break;
		case 4:
			r = t;
			g = p;
			b = v;
			break;
		default:
			r = v;
			g = p;
			b = q;
			break;
		}
		return 0xff000000 | ((int) r << 16) | ((int) g << 8) | ((int) b);
	}

	/**
	 * Pushes each channel above 127 toward 255, and each channel at or below 127 toward 0, by val
	 * percent; a negative val does the reverse. Example with val 5: 200 becomes 202 and 100
	 * becomes 95. Alpha is forced opaque.
	 */
	int contrast(int color, int val) {
		int red = ((color >> 16) & (0x000000FF));
		int green = ((color >> 8) & (0x000000FF));
		int blue = ((color >> 0) & (0x000000FF));
		if (red > 127) {
			red = red + (255 - red) * val / 100;
		} else {
			red = red - red * val / 100;
		}
		if (green > 127) {
			green = green + (255 - green) * val / 100;
		} else {
			green = green - green * val / 100;
		}
		if (blue > 127) {
			blue = blue + (255 - blue) * val / 100;
		} else {
			blue = blue - blue * val / 100;
		}
		red = checkRGB(red);
		green = checkRGB(green);
		blue = checkRGB(blue);
		return (0xff << 24) | (red << 16) | (green << 8) | blue;
	}

	public int pixelLUMAVG(int color) {

		int pickColor = color;
		int alpha = ((pickColor >> 24) & (0x000000FF));
		int red = ((pickColor >> 16) & (0x000000FF));
		int green = ((pickColor >> 8) & (0x000000FF));
		int blue = ((pickColor >> 0) & (0x000000FF));

		// The weights add to 10000, so avg stays within 0..255. Pure red (255, 0, 0) gives 54.
		int avg = ((2126 * red + 7152 * green + 722 * blue) / 10000);

		return (0xff << 24) | (avg << 16) | (avg << 8) | avg;
	}

	boolean facebookUploading = false;
	Image finalimage;
	String url = null;

	/**
	 * Builds the upload image and URL on the calling thread, then hands both to a new thread.
	 */
	public void startFacebookUpload() {
		facebookUploading = true;
		// After a photo change, the image is sent with screentype=11 and shrunk to 100×100, and
		// the flag is cleared. Later uploads of the same photo use screentype=4 at full size.
		if (My.photochange) {
			// The query text is appended straight onto the Server-URL property, together with
			// Myclass.myid.
			url = m1.getAppProperty("Server-URL") + "screentype=11&user_id="
					+ Myclass.myid;
			finalimage = Image.createRGBImage(My.renderedData,
					My.face.getWidth(), My.face.getHeight(), false);
			My.photochange = false;
			finalimage = rescaleImage(finalimage, 100, 100);
		} else {
			url = m1.getAppProperty("Server-URL") + "screentype=4&user_id="
					+ Myclass.myid;

			finalimage = Image.createRGBImage(My.renderedData,
					My.face.getWidth(), My.face.getHeight(), false);
		}
		// The network call runs off the calling thread, on this call's image and URL. A failure it
		// throws ends the wait on the connection error screen.
		final Image image = finalimage;
		final String imageUrl = url;
		new Thread() {
			public void run() {
				try {
					Main.uploadFileToServer(image, imageUrl, "myfile");
				} catch (Exception e) {
					e.printStackTrace();
					My.showError("Connection Error!\nCancel and Retry");
				}
			}
		}.start();

	}

	private void createeffectscreen(Graphics g) {
		// m is the column counter for the second icon row, so it must start at 0 on every repaint;
		// otherwise the icons would move further right each time.
		m = 0;
		g.setColor(52, 98, 130);
		g.fillRect(0, 0, screenWidth, screenHeight);

		// The preview is centred horizontally, 5 px from the top; processAlpha false draws every
		// pixel opaque.
		g.drawRGB(renderedData, 0, face.getWidth(),
				(screenWidth - face.getWidth()) / 2, 5, face.getWidth(),
				face.getHeight(), false);

		// Two rows of six icons, 30 px apart from x = 35: indices 0..5 just below the photo, and
		// 6..11 one icon height plus 15 px lower.
		for (int i = 0; i <= 5; i++) {
			g.drawImage(icon[i], 35 + (i * 30), face.getHeight() + 8, 0);
		}
		for (int i = 6; i <= 11; i++) {
			g.drawImage(icon[i], 35 + (m * 30), face.getHeight()
					+ icon[i].getHeight() + 15, 0);
			m++;
		}
		// strip is a sprite sheet: x 0..38 is the unpressed button background and x 43..81 the
		// pressed one. The narrower regions drawn after each background overlay on it.
		if (!Click1) {

			g.drawRegion(strip, 0, 0, 39, strip.getHeight(), 0, 0, screenHeight
					- strip.getHeight() + 5, 0);

		} else
			g.drawRegion(strip, 43, 0, 39, strip.getHeight(), 0, 0,
					screenHeight - strip.getHeight() + 5, 0);
		g.drawRegion(strip, 115, 0, 26, strip.getHeight(), 0, 7, screenHeight
				- strip.getHeight() + 5, 0);

		if (!okClick) {
			g.drawRegion(strip, 0, 0, 39, strip.getHeight(), 0, 48,
					screenHeight - strip.getHeight() + 5, 0);
		} else
			g.drawRegion(strip, 43, 0, 39, strip.getHeight(), 0, 48,
					screenHeight - strip.getHeight() + 5, 0);
		g.drawRegion(strip, 147, 0, 16, strip.getHeight(), 0, 61, screenHeight
				- strip.getHeight() + 5, 0);

		if (!homeClick) {
			g.drawRegion(strip, 0, 0, 39, strip.getHeight(), 0, screenWidth
					- 117 + 30, screenHeight - strip.getHeight() + 5, 0);
		} else
			g.drawRegion(strip, 43, 0, 39, strip.getHeight(), 0, screenWidth
					- 117 + 30, screenHeight - strip.getHeight() + 5, 0);
		g.drawRegion(strip, 168, 0, 21, strip.getHeight(), 0, screenWidth - 117
				+ 40, screenHeight - strip.getHeight() + 5, 0);

		if (!Click2) {
			g.drawRegion(strip, 0, 0, 39, strip.getHeight(), 0,
					screenWidth - 39, screenHeight - strip.getHeight() + 5, 0);
		} else
			g.drawRegion(strip, 43, 0, 39, strip.getHeight(), 0,
					screenWidth - 39, screenHeight - strip.getHeight() + 5, 0);
		g.drawRegion(strip, 85, 0, 27, strip.getHeight(), 0, screenWidth - 34,
				screenHeight - strip.getHeight() + 5, 0);
		// The hand image is drawn at the current X, Y offset; receiveImage starts it at (0, 254).
		g.drawImage(hand, X + 40, Y, 0);

	}

	/**
	 * Returns true only when the PNG bytes were written; the return inside try still runs the
	 * finally block.
	 */
	public boolean saveImage(String location, String name) {
		FileConnection fc = null;
		OutputStream os = null;
		try {
			try {
				byte b[] = PNG.toPNG(My.face.getWidth(), My.face.getHeight(),
						My.renderedData);
				if (location == null || location.equals("null")
						|| location.equals("")) {
					// An empty or "null" location falls back to the first file system root.
					Enumeration drives = FileSystemRegistry.listRoots();
					String root = (String) drives.nextElement();
					location = "file:///" + root;
				}
				My.finalRoot = location;
				// The file name is location + name + "_1.png", so location must end with a path
				// separator.
				fc = (FileConnection) Connector.open(location
						+ name + "_1.png", Connector.READ_WRITE);
				// FileConnection.create throws if the file already exists, and that case lands in
				// the catch below; the finally closes what was opened.
				fc.create();
				os = fc.openOutputStream();
				os.write(b);
				os.close();
				fc.close();
				return true;
			} catch (Exception e) {
				My.finalRoot = "Handset Not Supported";
				My.fileName = "Null";

				e.printStackTrace();
			}
		} finally {
			try {
				if (os != null)
					os.close();
				if (fc != null)
					fc.close();
			} catch (IOException e) {
			}
		}
		// Reached only when the file was not written; My.finalRoot then holds the "Handset Not
		// Supported" text, and on success the location.
		return false;
	}

	/**
	 * Two centred send buttons, at one third and one half of the screen height, each with a label
	 * region from strip; then the back and next buttons with their labels centred over them.
	 */
	void createsubmitscreen(Graphics g) {

		g.setColor(52, 98, 130);
		g.fillRect(0, 0, screenWidth, screenHeight);
		g.drawImage(bottombar, 0, screenHeight - bottombar.getHeight(), 0);

		if (!Click3) {
			g.drawImage(sendbt, (screenWidth - sendbt.getWidth()) / 2,
					(screenHeight - sendbt.getHeight()) / 3, 0);
		} else {
			g.drawImage(sendbtp, (screenWidth - sendbt.getWidth()) / 2,
					(screenHeight - sendbt.getHeight()) / 3, 0);

		}
		g.drawRegion(strip, 215, 0, 26, strip.getHeight(), 0,
				(screenWidth - 26) / 2, (screenHeight - strip.getHeight()) / 3,
				0);

		if (!Click4) {
			g.drawImage(sendbt, (screenWidth - sendbt.getWidth()) / 2,
					(screenHeight - sendbt.getHeight()) / 2, 0);
		} else {
			g.drawImage(sendbtp, (screenWidth - sendbt.getWidth()) / 2,
					(screenHeight - sendbt.getHeight()) / 2, 0);
		}
		g.drawRegion(strip, 245, 0, 36, strip.getHeight(), 0,
				(screenWidth - 36) / 2, (screenHeight - strip.getHeight()) / 2,
				0);

		drawNextbutton(g);
		drawBackbutton(g);

		// Centres a 26-px label over the back button and a 20-px label over the next button.
		g.drawRegion(strip, 115, 0, 26, strip.getHeight(), 0, startBackX
				+ (button.getWidth() - 26) / 2, screenHeight
				- strip.getHeight() + 5, 0);
		g.drawRegion(strip, 193, 0, 20, strip.getHeight(), 0, startNextX
				+ (button.getWidth() - 20) / 2, screenHeight
				- strip.getHeight() + 5, 0);

	}

	/**
	 * Only the background is drawn; the white colour is left set on g.
	 */
	private void createuploadingscreen(Graphics g) {
		g.setColor(52, 98, 130);
		g.fillRect(0, 0, screenWidth, screenHeight);
		g.setColor(255, 255, 255);

	}

	/**
	 * Picks the pressed sprite while nextClick is true.
	 */
	private void drawNextbutton(Graphics g) {
		if (nextClick) {
			g.drawImage(buttonp, startNextX, startNextY, Graphics.TOP
					| Graphics.LEFT);
		} else
			g
					.drawImage(button, startNextX, startNextY,
							Graphics.TOP | Graphics.LEFT);
	}

	public void drawBackbutton(Graphics g) {
		if (backClick)
			g.drawImage(buttonp, startBackX, startBackY, Graphics.TOP
					| Graphics.LEFT);
		else
			g.drawImage(button, startBackX, startBackY,
					Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * Draws the background and one button with its 16-px label at the bottom left.
	 */
	private void createalert(Graphics g) {
		g.setColor(52, 98, 130);
		g.fillRect(0, 0, screenWidth, screenHeight);

		g.drawRegion(strip, 0, 0, 39, strip.getHeight(), 0, 0, screenHeight
				- strip.getHeight() + 5, 0);
		g.drawRegion(strip, 147, 0, 16, strip.getHeight(), 0, 10, screenHeight
				- strip.getHeight() + 5, 0);

		g.setColor(255, 255, 255);
	}

}
