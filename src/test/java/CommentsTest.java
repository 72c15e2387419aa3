import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class CommentsTest extends MidletHarness {
	/** Paints the screen and counts the dark pixels in the w x h box at (x, y). */
	static int darkPixels(int x, int y, int w, int h) {
		// Paints straight into an image, not through paint(), so that the pixels can be read back;
		// the current screen must be a Myclass or the cast fails.
		Image screen = Image.createImage(240, 320);
		((Myclass) current()).paint(screen.getGraphics());
		int[] rgb = new int[w * h];
		screen.getRGB(rgb, 0, w, x, y, w, h);
		int dark = 0;
		for (int p : rgb) {
			// A pixel counts as dark only when all three channels are below 80: 0x303030 counts,
			// and 0x505050 does not.
			dark += (p >> 16 & 255) < 80 && (p >> 8 & 255) < 80 && (p & 255) < 80 ? 1 : 0;
		}
		return dark;
	}

	@Test
	public void commentsListAndAddedCommentReachTheServer() throws Exception {
		startWithServer();
		int alice = server.register("alice"), bob = server.register("bob");
		int photo = server.addPhoto(alice, jpeg(0x66cc33), "a");
		server.comment(photo, bob, "first");
		login("alice");
		Myclass my = Myclass.getInstance();
		tap(78, 300);
		waitIdle(Myclass.STATE_SHOWFEEDS);
		paint();
		assertTrue("the like count reads dark on white",
				darkPixels(my.Imgx[0] + my.likeicon.getWidth() + 7, my.Imgy[0] + 87, 20, 10) > 0);
		tap(60, 70);
		waitIdle(Myclass.STATE_FULLSIZEIMAGESCREEN);
		// Right Soft on the full photo opens its comments, which must then hold the one seeded
		// comment and its author.
		key(RIGHT_SOFT);
		waitIdle(Myclass.STATE_SHOWCOMMENTS);
		assertEquals(1, my.commentlistlth);
		assertArrayEquals(new String[] { "first" }, my.commenttext);
		assertArrayEquals(new String[] { "bob" }, my.commentname);
		assertTrue("the first comment reads dark on white", darkPixels(5, my.title.getHeight() + 10, 100, 10) > 0);

		key(RIGHT_SOFT);
		assertSame("the comment form is shown", my.form1, current());
		// The empty text goes first: OK must leave the form on screen and send nothing.
		my.commentbox.setString("");
		display().commandAction(my.ok, my.form1);
		assertSame("an empty comment sends nothing", my.form1, current());
		// Accented text checks that non-ASCII characters reach the server intact, stored after the
		// seeded comment.
		my.commentbox.setString("très bien");
		display().commandAction(my.ok, my.form1);
		waitIdle(Myclass.STATE_POPUP);
		assertEquals(Arrays.asList("first", "très bien"), server.comments(photo));
	}
}
