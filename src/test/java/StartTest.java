import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * Checks the opening path from logo through splash and help to login, and that Left Soft there
 * opens the exit alert. Right Soft on the alert must end the MIDlet, after which its context is
 * gone.
 */
public class StartTest extends MidletHarness {
	@Test
	public void logoSplashHelpLoginThenExit() throws Exception {
		start();
		assertEquals(Myclass.getInstance(), current());
		toLogin();
		key(LEFT_SOFT);
		waitState(Myclass.STATE_ALERT);
		key(RIGHT_SOFT);
		Thread.sleep(300);
		assertNull("the MIDlet has ended", MIDletBridge.getMIDletContext(midlet));
	}
}
