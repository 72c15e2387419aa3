/*
 * Stand-in for the ad network's analytics agent. No ad service is rebuilt here: nothing is shown,
 * recorded or sent.
 */
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservAgent {
	public VservAgent(MIDlet midlet, Hashtable config) {
	}

	public void showAtStart() {
	}

	public void showAtEnd() {
	}
}
