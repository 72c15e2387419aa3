import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DeleteTest extends MidletHarness {
	@Test
	public void photoViewFromMyPhotosDeletesThePhoto() throws Exception {
		startWithServer();
		int alice = server.register("alice");
		server.addPhoto(alice, jpeg(0x123456), "old");
		int photo = server.addPhoto(alice, jpeg(0x654321), "new");
		login("alice");
		Myclass my = Myclass.getInstance();
		tap(170, 45);
		waitIdle(21);
		tap(60, 70);
		waitIdle(29);
		assertEquals(String.valueOf(photo), my.mphtid[my.INDEX]);
		tap(203, 263);
		waitIdle(31);
		assertEquals(1, server.photoCount(alice));
		assertEquals(photo - 1, server.photoIds(alice).get(0).intValue());
	}
}
