import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import org.junit.Test;

public class CommentsTest extends MidletHarness {
	@Test
	public void commentsListAndAddedCommentReachTheServer() throws Exception {
		startWithServer();
		int alice = server.register("alice"), bob = server.register("bob");
		int photo = server.addPhoto(alice, jpeg(0x66cc33), "a");
		server.comment(photo, bob, "first");
		login("alice");
		Myclass my = Myclass.getInstance();
		tap(78, 300);
		waitIdle(13);
		tap(60, 70);
		waitIdle(29);
		key(RIGHT_SOFT);
		waitIdle(39);
		assertEquals(1, my.commentlistlth);
		assertArrayEquals(new String[] { "first" }, my.commenttext);
		assertArrayEquals(new String[] { "bob" }, my.commentname);

		key(RIGHT_SOFT);
		assertSame("the comment form is shown", my.form1, current());
		my.commentbox.setString("");
		display().commandAction(my.ok, my.form1);
		assertSame("an empty comment sends nothing", my.form1, current());
		my.commentbox.setString("très bien");
		display().commandAction(my.ok, my.form1);
		waitIdle(31);
		assertEquals(Arrays.asList("first", "très bien"), server.comments(photo));
	}
}
