/*
 * Checks that the button at (203, 263) on a photo opened from the user's own photos deletes that
 * photo on the server and keeps the older one. Back from the popup must then lead to the profile,
 * even after a follow has set Back to reload another user's profile.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DeleteTest extends MidletHarness {
	@Test
	public void photoViewFromMyPhotosDeletesThePhotoAndBackGoesToTheProfile() throws Exception {
		startWithServer();
		int alice = server.register("alice");
		server.addPhoto(alice, jpeg(0x123456), "old");
		int photo = server.addPhoto(alice, jpeg(0x654321), "new");
		server.addPhoto(server.register("bob"), jpeg(0x999999), "b");
		login("alice");
		Myclass my = Myclass.getInstance();
		// a follow first: its Back reloads bob's profile, and only that Back
		otherProfileFromNewest();
		tap(170, 75);
		waitIdle(Myclass.STATE_POPUP);
		key(LEFT_SOFT);
		waitIdle(Myclass.STATE_SHOWOTHERPROF);

		tap(198, 300);
		waitIdle(Myclass.STATE_MYPROFILE);
		tap(170, 45);
		waitIdle(Myclass.STATE_SHOWMYPHOTOS);
		tap(60, 70);
		waitIdle(Myclass.STATE_FULLSIZEIMAGESCREEN);
		// The top-left thumbnail in my photos is expected to be the newer of the user's two
		// photos.
		assertEquals(String.valueOf(photo), my.mphtid[my.INDEX]);
		tap(203, 263);
		waitIdle(Myclass.STATE_POPUP);
		assertEquals(1, server.photoCount(alice));
		// The remaining photo is expected to be the earlier one, whose id the test takes as one
		// below the deleted photo's.
		assertEquals(photo - 1, server.photoIds(alice).get(0).intValue());
		key(LEFT_SOFT);
		waitIdle(Myclass.STATE_MYPROFILE);
	}
}
