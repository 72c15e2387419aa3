import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

import org.junit.Test;

/**
 * Checks that Change Pic runs the camera and effects path, and that FIRE twice uploads the result
 * as the profile picture. The server must keep it as a 100x100 image, and the profile must show
 * that same picture on return.
 */
public class ProfilePictureTest extends MidletHarness {
	@Test
	public void changePicUploadsHundredSquarePictureShownOnProfile() throws Exception {
		startWithServer();
		int id = login("ivan");
		Myclass my = Myclass.getInstance();
		tap(170, 75); // Edit Profile
		waitState(Myclass.STATE_CHANGEPIC);
		key(FIRE); // Change Pic
		waitState(Myclass.STATE_SHARE);
		shoot(picture(200, 200));
		key(FIRE);
		waitState(Myclass.STATE_OK);
		key(FIRE);
		waitState(Myclass.STATE_UPLOADED);
		assertTrue("the screen reads Profilepic Changed", my.photoCH);
		BufferedImage picture = ImageIO.read(new ByteArrayInputStream(server.profilePicture(id)));
		assertEquals(100, picture.getWidth());
		assertEquals(100, picture.getHeight());
		// The 200x200 shot renders as 240x240, so the upload's centre (50, 50) is compared with
		// rendered pixel (120, 120), with tolerance for JPEG loss.
		assertColor(my.renderedData[120 * 240 + 120], picture.getRGB(50, 50), 24);

		key(LEFT_SOFT);
		waitState(Myclass.STATE_MYPROFILE);
		int[] shown = new int[1];
		my.profileimage.getRGB(shown, 0, 1, 50, 50, 1, 1);
		assertEquals(100, my.profileimage.getWidth());
		// Back to the profile, the shown picture must be 100 wide and its centre must match the
		// server's copy.
		assertColor(picture.getRGB(50, 50), shown[0], 8);
	}
}
