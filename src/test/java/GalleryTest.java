/*
 * Checks the gallery path from Share. A file that is not a picture ends in the stop state, where
 * Left Soft leads back to the profile, while a JPEG opens the effects screen scaled to width 240.
 * The files are written under the emulator's file roots in the temporary user.home that start()
 * sets.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.nio.file.Files;

import javax.microedition.lcdui.List;

import org.junit.Test;

public class GalleryTest extends MidletHarness {
	/** Share, gallery, then Open on each item of the path in turn. */
	static void browse(String... path) throws Exception {
		tap(38, 300);
		waitState(Myclass.STATE_SHARE);
		tap(120, 192);
		for (String item : path) {
			List list = (List) current();
			// Selects the item by its label, not its position; the assert below fails if no item
			// carries that label.
			for (int i = 0; i < list.size(); i++) {
				if (list.getString(i).equals(item)) {
					list.setSelectedIndex(i, true);
				}
			}
			assertEquals(item, list.getString(list.getSelectedIndex()));
			command("Open");
		}
	}

	@Test
	public void pictureOpensEffectsAndOtherFileIsUnsupported() throws Exception {
		startWithServer();
		login("erin");
		File folder = new File(System.getProperty("user.home"), ".microemulator/filesystem/c/pics");
		picture(new File(folder, "pic.jpg"), 300, 200, "jpg");
		Files.write(new File(folder, "notes.txt").toPath(), "no picture".getBytes());
		Myclass my = Myclass.getInstance();

		browse("c/", "pics/", "notes.txt");
		command("Open");
		waitState(Myclass.STATE_STOP);
		assertSame(my, current());
		key(LEFT_SOFT);
		waitState(Myclass.STATE_MYPROFILE);

		browse("c/", "pics/", "pic.jpg");
		waitState(Myclass.STATE_EFFECTS);
		assertSame(my, current());
		assertEquals(240, my.face.getWidth());
		assertEquals(160, my.face.getHeight());
		// Pixel (120, 80) of the 240x160 copy maps to (150, 100) of the 300x200 source; tolerance
		// 12 allows for JPEG loss.
		assertColor(ramp(150, 100, 300, 200), my.renderedData[80 * 240 + 120], 12);
	}
}
