import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Checks that the follow button on another user's profile toggles following on the server and in
 * followvalue, from "0" to "1" and back. The profile's photos button must open a feed of that
 * user's photos alone.
 */
public class OtherProfileTest extends MidletHarness {
	@Test
	public void followUnfollowAndThatUsersFeed() throws Exception {
		startWithServer();
		int alice = server.register("alice"), bob = server.register("bob");
		int photo = server.addPhoto(bob, jpeg(0x999999), "b");
		login("alice");
		Myclass my = Myclass.getInstance();
		otherProfileFromNewest();
		assertNotNull(my.otherprofileimage);
		assertEquals("0", my.followvalue);

		tap(170, 75);
		waitIdle(Myclass.STATE_POPUP);
		// The follow must be on the server by the time the popup shows; Back reloads the profile,
		// so followvalue reflects the change.
		assertTrue(server.follows(alice, bob));
		key(LEFT_SOFT);
		waitIdle(Myclass.STATE_SHOWOTHERPROF);
		assertEquals("1", my.followvalue);
		tap(170, 75);
		waitIdle(Myclass.STATE_POPUP);
		assertFalse(server.follows(alice, bob));
		key(LEFT_SOFT);
		waitIdle(Myclass.STATE_SHOWOTHERPROF);
		assertEquals("0", my.followvalue);

		tap(170, 45);
		waitIdle(Myclass.STATE_SHOWFEEDS);
		// The feed holds only that user's one photo, even though the viewer now follows nobody.
		assertArrayEquals(new String[] { String.valueOf(photo) }, my.fphtid);
		assertEquals("bob", my.feedsusernames[0]);
	}
}
