/*
 * Starts the application. startApp passes two configuration tables to the two agent classes'
 * showAtStart: one with an analytics name and property id, and one with ad display options.
 * VSERV_BCI_orgApp_Start_001 sets Myclass.mid, makes the shared Myclass instance the current
 * screen and runs it on its own thread. VSERV_BCI_orgApp_Start_000 repeats only the analytics
 * step.
 */
import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class MainMidlet extends MIDlet {
	/* for analytics */
	static Hashtable vservConfigHashTable;

	public void VSERV_BCI_orgApp_Start_001() {
		try {
			Myclass.mid = this;
			final Myclass My = Myclass.getInstance();
			Display.getDisplay(this).setCurrent(My);
			// Myclass is a Runnable, so its loop runs on this new thread while the display shows
			// it.
			Thread myThread = new Thread(My);
			myThread.start();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void pauseApp() {

	}

	public void destroyApp(boolean unconditional) {

	}

	public void VSERV_BCI_orgApp_Start_000() {
		vservConfigHashTable = new Hashtable();
		vservConfigHashTable.put("analyticsName", "PHOTOPIA");
		vservConfigHashTable.put("propId", "YOUR_PROP_ID");
		new VservAgent(this, vservConfigHashTable).showAtStart();
	}

	protected void startApp() {

		/* do analytics */
		vservConfigHashTable = new Hashtable();
		vservConfigHashTable.put("analyticsName", "PHOTOPIA");
		vservConfigHashTable.put("propId", "YOUR_PROP_ID");
		new VservAgent(this, vservConfigHashTable).showAtStart();

		/* showAd */
		vservConfigHashTable = new Hashtable();
		vservConfigHashTable.put("showAt", "both");
		vservConfigHashTable.put("cancelLabel", "Continue");
		vservConfigHashTable.put("appId_start", "YOUR_APP_ID");
		vservConfigHashTable.put("viewMandatory_start", "true");	
		
		new VSERV_BCI_CLASS_000(this, vservConfigHashTable).showAtStart();

	}
}
