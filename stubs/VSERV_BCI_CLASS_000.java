/*
 * Stand-in for the ad network's start and exit ad screens. No ad is shown and nothing is sent;
 * like the real SDK it hands the start back to the app and ends the MIDlet at exit.
 */
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VSERV_BCI_CLASS_000 {
	private final MIDlet midlet;

	public VSERV_BCI_CLASS_000(MIDlet midlet, Hashtable config) {
		this.midlet = midlet;
	}

	public void showAtStart() {
		((MainMidlet) midlet).VSERV_BCI_orgApp_Start_001();
	}

	public void showAtEnd() {
		((MainMidlet) midlet).destroyApp(true);
		midlet.notifyDestroyed();
	}
}
