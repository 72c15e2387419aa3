import org.junit.Test;

/**
 * Checks that with the server stopped and an id stored, login ends in the error state and Back
 * returns to the login screen.
 */
public class ServerDownTest extends MidletHarness {
	@Test
	public void failedRequestShowsErrorAndBackReturnsToLogin() throws Exception {
		startWithServer();
		server.stop();
		byte[] record = "1".getBytes();
		Myclass.getInstance().setindex.addRecord(record, 0, record.length);
		toLogin();
		key(FIRE);
		waitState(Myclass.STATE_ERROR);
		key(LEFT_SOFT);
		waitState(Myclass.STATE_START);
	}
}
