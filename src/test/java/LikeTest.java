/*
 * Checks that liking a followed user's photo from the full view shows a popup and raises the
 * server's like count to one. A second like must leave the count at one, with the popup reading
 * "0".
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class LikeTest extends MidletHarness {
	@Test
	public void likeShowsPopupAndSecondLikeIsAlreadyLiked() throws Exception {
		startWithServer();
		int bob = server.register("bob");
		server.follow(server.register("alice"), bob, true);
		int photo = server.addPhoto(bob, jpeg(0xcc6633), "b");
		login("alice");
		Myclass my = Myclass.getInstance();
		tap(78, 300);
		waitIdle(Myclass.STATE_SHOWFEEDS);
		tap(60, 70);
		waitIdle(Myclass.STATE_FULLSIZEIMAGESCREEN);
		tap(120, 303);
		waitIdle(Myclass.STATE_POPUP);
		// The popup holds the server's reply, and "0" is the reply the test reads as already
		// liked.
		assertNotEquals("0", my.popup);
		assertEquals(1, server.likeCount(photo));
		key(LEFT_SOFT);
		waitState(Myclass.STATE_FULLSIZEIMAGESCREEN);
		tap(120, 303);
		waitIdle(Myclass.STATE_POPUP);
		assertEquals("already liked", "0", my.popup);
		assertEquals(1, server.likeCount(photo));
	}
}
