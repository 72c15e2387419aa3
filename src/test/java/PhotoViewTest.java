import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Checks keypad navigation: three DOWN presses and a RIGHT reach the feed button, and FIRE opens
 * the feed and then its first photo with like and comment counts from the server. After Back and
 * reopening the photo, DOWN selects Like and FIRE presses it.
 */
public class PhotoViewTest extends MidletHarness {
	@Test
	public void thumbnailOpensFullPhotoWithLikesAndComments() throws Exception {
		startWithServer();
		int alice = server.register("alice"), bob = server.register("bob");
		int photo = server.addPhoto(alice, jpeg(0x3366cc), "a");
		server.like(photo, bob);
		server.comment(photo, bob, "nice");
		login("alice");
		Myclass my = Myclass.getInstance();
		// The test relies on this exact key sequence reaching the feed button, so any change to
		// the focus order breaks it.
		key(DOWN);
		key(DOWN);
		key(DOWN);
		key(RIGHT);
		key(FIRE);
		waitIdle(Myclass.STATE_SHOWFEEDS);
		key(FIRE);
		waitIdle(Myclass.STATE_FULLSIZEIMAGESCREEN);
		assertEquals(0, my.INDEX);
		assertNotNull(my.fullsizeimage);
		assertEquals(String.valueOf(photo), my.fphtid[my.INDEX]);
		assertEquals("1", my.flikes[my.INDEX]);
		assertEquals("1", my.fcommnt[my.INDEX]);
		key(LEFT_SOFT);
		assertEquals("back returns to the list", Myclass.STATE_SHOWFEEDS, Myclass.currentState);
		key(FIRE);
		waitIdle(Myclass.STATE_FULLSIZEIMAGESCREEN);
		key(DOWN);
		// Only the press is sent, with no release and no paint, so likeClick is read as set by the
		// press alone.
		display().keyPressed(FIRE);
		Thread.sleep(100);
		assertTrue("FIRE presses the Like button that DOWN selected", my.likeClick);
	}
}
