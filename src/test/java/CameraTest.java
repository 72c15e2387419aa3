/*
 * Checks that a camera snapshot reaches the effects screen scaled to the 240-pixel screen width
 * with its aspect kept, and that a second shot taken after Back gets its own size.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;


import org.junit.Test;

public class CameraTest extends MidletHarness {
	@Test
	public void snapshotOpensEffectsScaledToScreenWidth() throws Exception {
		startWithServer();
		login("dave");
		shootToEffects(picture(480, 360));
		Myclass my = Myclass.getInstance();
		assertSame(my, current());
		assertEquals(240, my.face.getWidth());
		assertEquals(180, my.face.getHeight());
		// Index 100 * 240 + 150 is pixel (150, 100) of the 240-wide copy, which halves from source
		// pixel (300, 200); tolerance 0 means effect 0 passes that ramp colour through exactly.
		assertColor(ramp(300, 200, 480, 360), my.renderedData[100 * 240 + 150], 0);

		key(LEFT_SOFT);
		waitState(Myclass.STATE_MYPROFILE);
		shootToEffects(picture(240, 160));
		assertEquals(160, my.face.getHeight());
	}
}
