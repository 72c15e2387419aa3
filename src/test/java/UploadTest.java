import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/**
 * Checks that Upload, after two effect steps, sends the rendered picture as a 240x160 JPEG
 * matching renderedData within tolerance. It also checks that MultipartHttpConnection can post
 * with null in place of the screen, given a URL that carries user_id.
 */
public class UploadTest extends MidletHarness {
	@Test
	public void uploadSendsRenderedPhotoAndBackReturnsToProfile() throws Exception {
		startWithServer();
		int id = login("gina");
		shootToEffects(picture(240, 160));
		Myclass my = Myclass.getInstance();
		key(RIGHT);
		key(RIGHT);
		key(FIRE);
		waitState(Myclass.STATE_OK);
		key(FIRE);
		waitState(Myclass.STATE_UPLOADED);
		assertEquals(1, server.photoCount(id));
		BufferedImage jpeg = ImageIO.read(new ByteArrayInputStream(server.photoBytes(server.photoIds(id).get(0))));
		assertEquals(240, jpeg.getWidth());
		assertEquals(160, jpeg.getHeight());
		// Column 1 lies in effect 2's light frame, so it must read close to 0xefefef.
		assertColor(0xefefef, jpeg.getRGB(1, 80), 24); // effect 2 has a light frame
		for (int i = 0; i < 240 * 160; i += 997) {
			assertColor(my.renderedData[i], jpeg.getRGB(i % 240, i / 240), 24);
		}
		key(LEFT_SOFT);
		waitState(Myclass.STATE_MYPROFILE);

		// Without a screen, the connection posts an 8x8 image directly; a reply starting with
		// photo_id= and a second photo on the server show that it went through.
		MultipartHttpConnection noScreen = new MultipartHttpConnection(server.baseUrl() + "screentype=4&user_id=" + id,
				null, "", "");
		noScreen.addImg(Image.createImage(8, 8), "myfile", "myfile");
		assertTrue(noScreen.send().startsWith("photo_id="));
		assertEquals(2, server.photoCount(id));
	}
}
