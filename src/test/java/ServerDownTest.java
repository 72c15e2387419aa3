import org.junit.Test;

public class ServerDownTest extends MidletHarness {
	@Test
	public void failedRequestShowsErrorAndBackReturnsToLogin() throws Exception {
		startWithServer();
		server.stop();
		byte[] record = "1".getBytes();
		Myclass.getInstance().setindex.addRecord(record, 0, record.length);
		toLogin();
		key(FIRE);
		waitState(41);
		key(LEFT_SOFT);
		waitState(3);
	}
}
