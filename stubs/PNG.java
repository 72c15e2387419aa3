/*
 * Stand-in for the third-party PNG encoder that saving uses: it hands the work to the JDK's
 * javax.imageio (the app runs under MicroEmulator on a Java SE VM).
 */
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public class PNG {
	/** Returns the PNG bytes of a width x height picture given as 0xAARRGGBB pixels, row by row. */
	public static byte[] toPNG(int width, int height, int[] argb) throws IOException {
		BufferedImage rgb = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		rgb.setRGB(0, 0, width, height, argb, 0, width);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(rgb, "png", out);
		return out.toByteArray();
	}
}
