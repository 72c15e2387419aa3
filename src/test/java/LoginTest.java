/*
 * Checks that a stored id logs straight into the profile with the server's follower counts, that
 * the Edit and Exit menu buttons work, and that a stopped server leads to the error state. Back
 * from the exit alert must return to the login screen that opened it, and parsing a reply that
 * lacks the key asked for must throw.
 */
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

		tap(170, 95); // low on the second menu button, Edit: the third, Exit, lies below it
		// The tap sets the state at once, so the assert needs no wait.
		assertEquals(Myclass.STATE_CHANGEPIC, Myclass.currentState);
		key(LEFT_SOFT);
		tap(170, 125);
		waitState(Myclass.STATE_ALERT);
		key(LEFT_SOFT);
		waitState(Myclass.STATE_MYPROFILE);
		// With the server stopped, the next request ends in the error state, and its Back leads to
		// login.
		server.stop();
		tap(78, 300);
		waitState(Myclass.STATE_ERROR);
		key(LEFT_SOFT);
		waitState(Myclass.STATE_START);
		key(LEFT_SOFT);
		waitState(Myclass.STATE_ALERT);
		key(LEFT_SOFT);
		assertEquals("Back from Exit returns to the login screen it came from", Myclass.STATE_START, Myclass.currentState);
	}

	@Test(expected = IllegalArgumentException.class)
	public void replyWithoutKeyThrows() {
		// The reply has user_id but no user_pic, so the lookup is expected to throw
		// IllegalArgumentException.
		new Parsing().parseString("user_id=5#", "user_pic");
	}
}
