/*
 * Checks that RIGHT and LEFT step the effect index with wrap-around over twelve effects, 0 to 11,
 * and that each step re-renders the picture. FIRE then leaves for the upload-or-save choice.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import org.junit.Test;

public class EffectsTest extends MidletHarness {
	@Test
	public void arrowsStepThroughEffectsAndFireGoesToUploadOrSave() throws Exception {
		startWithServer();
		login("fred");
		shootToEffects(picture(240, 160));
		Myclass my = Myclass.getInstance();
		int[] before = my.renderedData.clone();
		key(RIGHT);
		assertEquals(1, my.type);
		assertFalse(Arrays.equals(before, my.renderedData));
		int[] lomo = my.renderedData.clone();
		key(LEFT);
		key(LEFT);
		// From 1, the first LEFT goes to 0 and the second wraps to 11.
		assertEquals(11, my.type);
		assertFalse(Arrays.equals(lomo, my.renderedData));
		key(RIGHT);
		assertEquals(0, my.type);
		key(FIRE);
		assertEquals(Myclass.STATE_OK, Myclass.currentState);
	}
}
