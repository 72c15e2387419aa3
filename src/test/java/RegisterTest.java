import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * Checks registration: with no stored id, FIRE on login opens the name form, and an empty name
 * returns to login. A real name must register on the server, store the new id as record 1 and open
 * that user's profile.
 */
public class RegisterTest extends MidletHarness {
	@Test
	public void nameSubmittedRegistersStoresIdAndOpensProfile() throws Exception {
		startWithServer();
		Myclass my = Myclass.getInstance();
		toLogin();
		key(FIRE);
		assertSame("the registration form is shown", my.form2, current());
		my.name.setString("");
		display().commandAction(my.ok2, my.form2);
		assertEquals("an empty name goes back to login", Myclass.STATE_START, Myclass.currentState);

		key(FIRE);
		my.name.setString("carol");
		display().commandAction(my.ok2, my.form2);
		waitState(Myclass.STATE_MYPROFILE);
		Integer id = server.userId("carol");
		assertNotNull(id);
		byte[] record = my.setindex.getRecord(1);
		assertEquals(id.toString(), new String(record));
		assertEquals("carol", my.myusername);
	}
}
