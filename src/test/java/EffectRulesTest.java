/*
 * Checks single colour helpers of Photoeffects against fixed inputs and outputs; start() without a
 * server is enough, since nothing goes to the network. The results carry a full alpha byte, as the
 * 0xff in each expected value shows.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The colour arithmetic the twelve effects are built from. */
public class EffectRulesTest extends MidletHarness {
	@Test
	public void channelCurvesClampAndConvert() throws Exception {
		start();
		Photoeffects effects = Myclass.getInstance().pht;
		int[] pixels = { 0x000011, 0x808022, 0xffffff };
		effects.EFFECTS_XPRO2_ORANGE(pixels, 3, 1, 50);
		assertArrayEquals("red and green stretched and clamped, blue kept", new int[] { 0xff000011, 0xff808022, 0xffffffff },
				pixels);
		assertEquals(0, effects.checkRGB(-82));
		assertEquals(255, effects.checkRGB(337));
		// Hue 30, saturation 0.5 and value 200 give red 200, green 150 and blue 100 (0xc8, 0x96,
		// 0x64).
		assertEquals(0xffc89664, effects.HSVtoRGB(30, 0.5f, 200));
		assertEquals(0xff787878, effects.HSVtoRGB(0, 0, 120));
		// Contrast 5 moves 200 up to 202 and 50 down to 48, away from the middle, while -5 moves
		// 200 down to 198.
		assertEquals(0xffcacaca, effects.contrast(0xc8c8c8, 5));
		assertEquals(0xff303030, effects.contrast(0x323232, 5));
		assertEquals(0xffc6c6c6, effects.contrast(0xc8c8c8, -5));
		assertEquals("white keeps its luma", 0xffffffff, effects.pixelLUMAVG(0xffffffff));
	}
}
