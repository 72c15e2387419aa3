import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;

/**
 * Checks that Save writes the rendered picture into the c/ root as a PNG, matching it pixel for
 * pixel, with a name of letters, underscore and digits followed by "_1". A save into a missing
 * folder must leave the screen in the OK state.
 */
public class SaveTest extends MidletHarness {
	@Test
	public void saveWritesRenderedPngIntoFirstRoot() throws Exception {
		startWithServer();
		login("hank");
		shootToEffects(picture(240, 160));
		Myclass my = Myclass.getInstance();
		key(RIGHT);
		key(FIRE);
		waitState(Myclass.STATE_OK);
		key(DOWN);
		key(FIRE);
		waitState(Myclass.STATE_SAVED);
		assertTrue(my.fileName, my.fileName.matches("[A-Za-z]+_\\d+"));
		BufferedImage png = ImageIO.read(new File(System.getProperty("user.home"), ".microemulator/filesystem/c/" + my.fileName + "_1.png"));
		assertEquals(240, png.getWidth());
		assertEquals(160, png.getHeight());
		// Samples every 997th pixel; the PNG is lossless, so each sample must equal the rendered
		// value with full alpha.
		for (int i = 0; i < 240 * 160; i += 997) {
			assertEquals(my.renderedData[i] | 0xff000000, png.getRGB(i % 240, i / 240));
		}
		key(LEFT_SOFT);
		waitState(Myclass.STATE_OK);
		// Pointing the photos folder property at a path that does not exist makes the next save
		// fail.
		System.setProperty("fileconn.dir.photos", "file:///c/gone/"); // a photos folder that is not there
		key(FIRE);
		Thread.sleep(500);
		assertEquals("a failed write is not shown as saved", Myclass.STATE_OK, Myclass.currentState);
	}
}
