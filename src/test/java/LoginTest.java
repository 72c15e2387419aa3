import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class LoginTest extends MidletHarness {
	@Test
	public void storedIdOpensProfileWithServerCounts() throws Exception {
		startWithServer();
		int id = server.register("alice");
		server.follow(server.register("bob"), id, true);
		login("alice");
		Myclass my = Myclass.getInstance();
		assertEquals("alice", my.myusername);
		assertEquals(String.valueOf(id), Myclass.myid);
		assertEquals("1", my.totalfollow);
		assertEquals("0", my.totalfollowing);
		assertNotNull(my.profileimage);
	}
}
