/*
 * Checks that the feed, Newest, Popular and my-photos lists follow the server's data when one user
 * follows another, and that the feed pages four thumbnails at a time. ids turns the server's
 * integer id lists into the strings the app stores.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ListsTest extends MidletHarness {
	static String[] ids(List<Integer> ids) {
		String[] out = new String[ids.size()];
		for (int i = 0; i < out.length; i++) {
			out[i] = ids.get(i).toString();
		}
		return out;
	}

	@Test
	public void feedsNewestPopularAndMyPhotosFollowTheServer() throws Exception {
		startWithServer();
		int alice = server.register("alice"), bob = server.register("bob"), carol = server.register("carol");
		server.follow(alice, bob, true);
		int mine = server.addPhoto(alice, jpeg(0xff0000), "a");
		for (int i = 0; i < 5; i++) {
			server.addPhoto(bob, jpeg(0x00ff00), "b" + i);
		}
		int top = server.addPhoto(carol, jpeg(0x0000ff), "c");
		server.like(top, alice);
		server.like(top, bob);
		server.like(mine, bob);
		login("alice");
		Myclass my = Myclass.getInstance();

		tap(78, 300);
		waitIdle(Myclass.STATE_SHOWFEEDS);
		List<Integer> feed = new ArrayList<Integer>(server.photoIds(bob));
		feed.addAll(server.photoIds(alice));
		// The feed is the followed user's photos first, then the user's own, in the server's
		// order: five plus one make six ids, hence two pages.
		assertArrayEquals(ids(feed), my.fphtid);
		assertEquals(2, my.pages);
		assertNotNull(my.recimages[3]);
		// Only the first page's four images are fetched; slot 4 stays empty until Next.
		assertNull("the second page is fetched on next", my.recimages[4]);
		tap(200, 135); // in the Next column, between two thumbnails: no paging
		key(RIGHT_SOFT);
		waitIdle(Myclass.STATE_SHOWFEEDS);
		assertEquals(4, my.Istart);
		assertNotNull(my.recimages[5]);
		key(LEFT_SOFT);
		// Back from the second page must show the first page again, with bounds 0 to 4, under
		// STATE_SHOWFETCHEDIMAGES.
		waitState(Myclass.STATE_SHOWFETCHEDIMAGES);
		assertEquals(0, my.Istart);
		assertEquals(4, my.Iend);
		key(RIGHT_SOFT);
		assertEquals("forward again to the page already held", 4, my.Istart);
		key(LEFT_SOFT);

		tap(118, 300);
		waitIdle(Myclass.STATE_SHOWNEWEST);
		// All seven photos of the three users, newest first, so the last photo added leads.
		assertEquals(7, my.nphtid.length);
		assertEquals(String.valueOf(top), my.nphtid[0]);

		tap(158, 300);
		waitIdle(Myclass.STATE_SHOWPOPULAR);
		assertEquals(String.valueOf(top), my.pphtid[0]);
		// The photo with two likes leads Popular, and the user's own photo with one like comes
		// second.
		assertEquals("2", my.plikes[0]);
		assertEquals(String.valueOf(mine), my.pphtid[1]);
		assertEquals("carol", my.popusernames[0]);

		tap(198, 300);
		waitIdle(Myclass.STATE_MYPROFILE);
		tap(170, 45);
		waitIdle(Myclass.STATE_SHOWMYPHOTOS);
		assertArrayEquals(new String[] { String.valueOf(mine) }, my.mphtid);
		assertEquals("1", my.mlikes[0]);
	}
}
