import java.util.Hashtable;
import java.util.Random;

import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * Canvas that drives the app's screens: currentState is the screen number, and pointerReleased
 * hit-tests that screen's buttons. Every hit test uses the non-short-circuit &, so all bounds are
 * evaluated.
 */
class Myclass extends Canvas implements Runnable, CommandListener {

	int Inewstart;
	int Inewend;
	int previousstate;
	int lastState;
	int currentENLARGE;

	/**
	 * Record 1 of this store holds the user id; an empty store means none is saved.
	 */
	RecordStore setindex = null;

	int screenWidth = 240;
	int screenHeight = 320;

	static MIDlet mid;

	Image Bottombar;
	Image strip;
	Image button;
	Image myprobutton;
	Image share;

	/**
	 * Static, so the screen number is shared by every instance.
	 */
	static int currentState = 1;

	boolean connecting = false;
	boolean photoCH = false;
	boolean middleClick = false;
	boolean nextupClick = false;
	boolean backupClick = false;
	boolean imageClick = false;
	boolean likeClick = false;
	boolean otherfeed = false;
	boolean profileClick = false;
	boolean followaction = false;
	boolean gotexp = false;
	boolean galleryback = false;
	int pages;
	int fl;
	int pagenumber = 1;
	boolean photochange;
	boolean profileopened;
	boolean othersfeeds = false;
	boolean mypics = false;
	int INDEX;
	String userId = null;
	int type = 0;
	String fileName = "";
	String finalRoot = "";
	int myproY1 = 30;
	int myproY2 = 60;
	int myproY3 = 90;
	int gapX = 18;
	/**
	 * Istart..Iend is the window of four items shown per grid page, and limit caps its end.
	 */
	int Istart = 0;
	int Iend = 4;
	int limit = 4;
	/**
	 * X and Y place the effect strip marker; Y is 254 on the first row and 274 on the second.
	 */
	int X = 0;
	int Y = 254;
	int startNextX;
	int startBackX;
	int startNextY;
	int startBackY;
	boolean nextClick = false;
	boolean backupload = false;
	boolean backClick = false;
	boolean myproClick1 = false;
	boolean myproClick2 = false;
	boolean myproClick3 = false;
	boolean shareClick = false;
	boolean feedClick = false;
	boolean NewClick = false;
	boolean popClick = false;
	boolean myproClick = false;
	boolean cameraClick = false;
	boolean GalleryClick = false;
	Connectionclass CC;
	Photoeffects pht;
	Gallery G;
	CameraCanvas camera;
	int remaining;

	int commpage = 1;

	boolean Click1 = false;
	boolean Click2 = false;
	boolean Click3 = false;
	boolean Click4 = false;
	boolean okClick = false;
	boolean homeClick = false;

	static Hashtable vservConfigHashTable;

	protected void pointerReleased(int x, int y) {
		switch (currentState) {
		case 3:
			if(((x>startNextX)&(x<(startNextX+button.getWidth()))) & ((y>startNextY)&(y<(startNextY+button.getHeight())))){
                try {
                    nextClick = false;
                    // An empty store means no user id has been saved yet, so username() is called
                    // instead of sending a request.
                    if (setindex.getNumRecords() == 0) {
                        username();
                    } else {
                        try {
                            // The first record added to a record store gets ID 1; its bytes are
                            // read back as userId using the platform default encoding.
                            byte[] record = setindex.getRecord(1);
                            userId = new String(record, 0, record.length);
                            CC.quit = false;
                            switchUrl(1, "");
                        } catch (RecordStoreNotOpenException e) {
                            e.printStackTrace();
                        } catch (InvalidRecordIDException e) {
                            e.printStackTrace();
                        } catch (RecordStoreException ex) {
                            ex.printStackTrace();
                        }
                    }
                } catch (RecordStoreNotOpenException e) {
                    e.printStackTrace();
                }
			}

			if (((x > startBackX) & (x < (startBackX + button.getWidth())))
					& ((y > startBackY) & (y < (startBackY + button
							.getHeight())))) {
				backClick = false;
				currentState = 7;

			}
			// The middle button is centred on the screen; a 100x40 image on a 240x320 screen is
			// hit at x 71..169, y 141..179.
			if (((x > (screenWidth - myprobutton.getWidth()) / 2) & (x < (myprobutton
					.getWidth() + (screenWidth - myprobutton.getWidth()) / 2)))
					& ((y > (screenHeight - myprobutton.getHeight()) / 2) & (y < (myprobutton
							.getHeight() + (screenHeight - myprobutton
							.getHeight()) / 2)))) {
				middleClick = false;
                try {
                    if (setindex.getNumRecords() == 0) {
                        username();
                    } else {
                        try {
                            byte[] record = setindex.getRecord(1);
                            userId = new String(record, 0, record.length);
                        } catch (RecordStoreNotOpenException e) {
                            e.printStackTrace();
                        } catch (InvalidRecordIDException e) {
                            e.printStackTrace();
                        } catch (RecordStoreException ex) {
                            ex.printStackTrace();
                        }
                        CC.quit = false;
                        switchUrl(1, "");
                    }
                } catch (RecordStoreNotOpenException e) {
                    e.printStackTrace();
                }
			}
			break;
		case 4:
			if (((x > startBackX) & (x < (startBackX + button.getWidth())))
					& ((y > startBackY) & (y < (startBackY + button
							.getHeight())))) {
				backClick = false;
				// Back from this screen clears connecting and sets CC.quit; both buttons in state
				// 3 set CC.quit false again before calling switchUrl.
				connecting = false;
				CC.quit=true;
				currentState = 3;
			}
			
			break;
		case 5:
			// Highlight flags are cleared on every release, whether or not a button was hit.
			myproClick1 = false;
			myproClick2 = false;
			myproClick3 = false;
			shareClick = false;
			feedClick = false;
			NewClick = false;
			popClick = false;
			myproClick = false;
			imageClick = false;
			// While galleryback is set, this release tests no buttons; it is cleared below, so
			// exactly one release is skipped.
			if(!galleryback){
			   if ((x > screenWidth / 2)
					& (x < (screenWidth / 2) + myprobutton.getWidth())
					& (y > myproY1) & (y < (myproY1 + myprobutton.getHeight()))) {

				reset();
				switchUrl(20, "");
			}
			// The second and third menu rows accept 10 and 20 extra pixels below the image height.
			if ((x > screenWidth / 2)
					& (x < (screenWidth / 2) + myprobutton.getWidth())
					& (y > myproY2)
					& (y < (myproY2 + myprobutton.getHeight()) + 10)) {
				photochange = true;
				currentState = 6;

			}
			if((x > screenWidth / 2)
					& (x < (screenWidth / 2) + myprobutton.getWidth())
					& (y > myproY3)
					& (y < (myproY3 + myprobutton.getHeight()) + 20)) {

				profileopened = true;
				currentState = 7;
			}
			// The five bottom bar icons are share.getWidth() wide, laid side by side from gapX and
			// vertically centred in Bottombar. With screenHeight 320, a bar 40 high and icons 30
			// high, the hit band is y 286..314.
			if (x > gapX
					& x < gapX + share.getWidth()
					& y > (screenHeight - Bottombar.getHeight())
							+ (Bottombar.getHeight() - share.getHeight()) / 2
					& y < (screenHeight - Bottombar.getHeight())
							+ (Bottombar.getHeight() - share.getHeight()) / 2
							+ share.getHeight()) {
				photochange = false;
				photoCH = false;
				currentState = 8;
			}
			if (x > gapX + share.getWidth()
					& x < gapX + share.getWidth() + share.getWidth()
					& y > (screenHeight - Bottombar.getHeight())
							+ (Bottombar.getHeight() - share.getHeight()) / 2
					& y < (screenHeight - Bottombar.getHeight())
							+ (Bottombar.getHeight() - share.getHeight()) / 2
							+ share.getHeight()) {
				reset();
				othersfeeds = false;
				switchUrl(9, "");
			}
			if (x > gapX + share.getWidth() * 2
					& x < gapX + share.getWidth() * 2 + share.getWidth()
					& y > (screenHeight - Bottombar.getHeight())
							+ (Bottombar.getHeight() - share.getHeight()) / 2
					& y < (screenHeight - Bottombar.getHeight())
							+ (Bottombar.getHeight() - share.getHeight()) / 2
							+ share.getHeight()) {
				reset();
				switchUrl(10, "");
			}
			if (x > gapX + share.getWidth() * 3
					& x < gapX + share.getWidth() * 3 + share.getWidth()
					& y > (screenHeight - Bottombar.getHeight())
							+ (Bottombar.getHeight() - share.getHeight()) / 2
					& y < (screenHeight - Bottombar.getHeight())
							+ (Bottombar.getHeight() - share.getHeight()) / 2
							+ share.getHeight()) {
				reset();
				switchUrl(11, "");
			}

			if (x > gapX + share.getWidth() * 4
					& x < gapX + share.getWidth() * 4 + share.getWidth()
					& y > (screenHeight - Bottombar.getHeight())
							+ (Bottombar.getHeight() - share.getHeight()) / 2
					& y < (screenHeight - Bottombar.getHeight())
							+ (Bottombar.getHeight() - share.getHeight()) / 2
							+ share.getHeight()) {
					reset();
					switchUrl(1, "");
				
			}
			}

			galleryback = false;
			break;
		case 6:
			if (((x > startNextX) & (x < (startNextX + button.getWidth())))
					& ((y > startNextY) & (y < (startNextY + button
							.getHeight())))) {
				nextClick = false;
				photochange = true;
				photoCH = true;
				currentState = 8;
			}
			if (((x > startBackX) & (x < (startBackX + button.getWidth())))
					& ((y > startBackY) & (y < (startBackY + button
							.getHeight())))) {
				backClick = false;
				currentState = 5;

			}
			if (((x > (screenWidth - myprobutton.getWidth()) / 2) & (x < (myprobutton
					.getWidth() + (screenWidth - myprobutton.getWidth()) / 2)))
					& ((y > (screenHeight - myprobutton.getHeight()) / 2) & (y < (myprobutton
							.getHeight() + (screenHeight - myprobutton
							.getHeight()) / 2)))) {
				middleClick = false;
				photochange = true;
				photoCH = true;
				currentState = 8;
			}
			break;
		case 7:
			if (((x > startNextX) & (x < (startNextX + button.getWidth())))
					& ((y > startNextY) & (y < (startNextY + button
							.getHeight())))) {
				nextClick = false;
				////Vserv 
				vservConfigHashTable = new Hashtable();
				vservConfigHashTable.put("analyticsName", "PHOTOPIA");
				vservConfigHashTable.put("propId", "YOUR_PROP_ID");
				VservAgent analyticsAgent = new VservAgent(mid,
						vservConfigHashTable);
				analyticsAgent.showAtEnd();
				// A fresh Hashtable is made for the second agent, so the puts below leave the
				// first agent's table unchanged.
				vservConfigHashTable = new Hashtable();
				vservConfigHashTable.put("appId_end", "YOUR_APP_ID");
				vservConfigHashTable.put("showAt", "both");
				vservConfigHashTable.put("cancelLabel", "Continue");
				vservConfigHashTable.put("viewMandatory_end", "true");
				VSERV_BCI_CLASS_000 analyticsAgent1 = new VSERV_BCI_CLASS_000(
						mid, vservConfigHashTable);
				analyticsAgent1.showAtEnd();
				// Ends handling here without changing currentState.
				return;
			}

			if (((x > startBackX) & (x < (startBackX + button.getWidth())))
					& ((y > startBackY) & (y < (startBackY + button
							.getHeight())))) {
				backClick = false;
				// profileopened marks entry from the menu of state 5, so Back returns there;
				// otherwise it goes to state 3.
				if (!profileopened) {
					currentState = 3;
				} else {
					currentState = 5;
				}

			}
			break;
		case 8:
			if (((x > startBackX) & (x < (startBackX + button.getWidth())))
					& ((y > startBackY) & (y < (startBackY + button
							.getHeight())))) {
				backClick = false;
				currentState = 5;
			}
			// The camera and gallery buttons are centred horizontally and shifted screenHeight/10
			// above and below centre; on a 320 high screen with a 40 high image, camera is hit at
			// y 109..147 and gallery at y 173..211.
			if (((x > (screenWidth - myprobutton.getWidth()) / 2) & (x < ((screenWidth - myprobutton
					.getWidth()) / 2) + myprobutton.getWidth()))
					& ((y > ((screenHeight - myprobutton.getHeight()) / 2)
							- screenHeight / 10) & (y < (((screenHeight - myprobutton
							.getHeight()) / 2)
							- screenHeight / 10 + myprobutton.getHeight())))) {
				cameraClick = false;
				Display.getDisplay(mid).setCurrent(camera);
				camera.StartPlayer();
				// State 48 is set while another Displayable is current, and this method has no
				// case for it, so releases do nothing until the state changes.
				currentState = 48;

			}

			if (((x > (screenWidth - myprobutton.getWidth()) / 2) & (x < ((screenWidth - myprobutton
					.getWidth()) / 2) + myprobutton.getWidth()))
					& ((y > ((screenHeight - myprobutton.getHeight()) / 2)
							+ screenHeight / 10) & (y < (((screenHeight - myprobutton
							.getHeight()) / 2)
							+ screenHeight / 10 + myprobutton.getHeight())))) {
				GalleryClick = false;
				Display.getDisplay(mid).setCurrent(G);
				G.path = null;
				G.showFiles();
				currentState = 48;
			}

			break;
		case 12:
			if (((x > startBackX) & (x < (startBackX + button.getWidth())))
					& ((y > startBackY) & (y < (startBackY + button
							.getHeight())))) {
				backClick = false;
				// Back returns to state 34 when otherfeed is set, and to state 5 otherwise.
				if (!otherfeed) {
					currentState = 5;
				} else {
					currentState = 34;
				}
			}
			break;
		case 13:
			mainmenureleased(x, y);
			// A non-negative INDEX after mainmenureleased opens the enlarged view; lastState is
			// what Back in state 29 returns to.
			if (INDEX >= 0) {
				lastState = 13;
				currentENLARGE = 25;
				switchUrl(23, "");
				imageClick = true;
			}
			if ((pages > 1) && (remaining != 0)) {
				if (((x > startNextX) & (x < (startNextX + button.getWidth())))) {
					// The paging buttons sit one bottom bar height plus 10 pixels above the
					// Next/Back row.
					if (((y > startNextY - Bottombar.getHeight() - 10) & (y < ((startNextY
							- Bottombar.getHeight() - 10) + button.getHeight())))) {
						Istart = (Istart + 4);
						Iend = limit;
						switchUrl(14, "");
						nextupClick = false;
					}
					pagenumber++;
				}
			} else if (Istart != 0) {
				if ((x > startBackX) & (x < (startBackX + button.getWidth()))) {
					if ((y > startBackY - Bottombar.getHeight() - 10)
							& (y < ((startBackY - Bottombar.getHeight() - 10) + button
									.getHeight()))) {
						// Backward paging moves to state 17, which steps through the window
						// without calling switchUrl; previousstate records which grid it came
						// from.
						Inewstart = (Istart - 4);
						// Iend - (Iend - Istart) equals Istart, so the previous page ends where
						// the current one starts; with Istart 8 and Iend 12 the window becomes
						// 4..8.
						Inewend = Iend - (Iend - Istart);
						Istart = Inewstart;
						Iend = Inewend;
						previousstate = 13;
						currentState = 17;
						backupClick = false;

					}
					pagenumber--;
				}
			}

			break;
		case 41:

			if (((x > startBackX) & (x < (startBackX + button.getWidth())))
					& ((y > startBackY) & (y < (startBackY + button
							.getHeight())))) {
				backClick = false;
				connecting=false;
				CC.quit=true;
				currentState = 3;
			}
			break;
			
		case 16:
			mainmenureleased(x, y);
			if (INDEX >= 0) {
				lastState = 16;
				currentENLARGE = 26;
				switchUrl(23, "");
				imageClick = true;
			}
			if ((pages > 1) && (remaining != 0)) {

				if (((x > startNextX) & (x < (startNextX + button.getWidth())))) {
					if (((y > startNextY - Bottombar.getHeight() - 10) & (y < ((startNextY
							- Bottombar.getHeight() - 10) + button.getHeight())))) {
						Istart = (Istart + 4);
						Iend = limit;
						switchUrl(15, "");
						nextupClick = false;
					}
					pagenumber++;
				}
			} else if (Istart != 0) {
				if ((x > startBackX) & (x < (startBackX + button.getWidth()))) {
					if ((y > startBackY - Bottombar.getHeight() - 10)
							& (y < ((startBackY - Bottombar.getHeight() - 10) + button
									.getHeight()))) {
						Inewstart = (Istart - 4);
						Inewend = Iend - (Iend - Istart);
						Istart = Inewstart;
						Iend = Inewend;
						previousstate = 16;
						currentState = 17;
						backupClick = false;

					}
					pagenumber--;
				}
			}
			break;
		case 17:
			mainmenureleased(x, y);
			if (INDEX >= 0) {
                // previousstate picks the same currentENLARGE the originating grid uses (13 gives
                // 25, 16 gives 26, 19 gives 27, 21 gives 24), so the enlarged view matches that
                // list.
                switch (previousstate) {
                    case 13:
                        lastState = 17;
                        currentENLARGE = 25;
                        switchUrl(23, "");
                        imageClick = true;
                        break;
                    case 16:
                        lastState = 17;
                        currentENLARGE = 26;
                        switchUrl(23, "");
                        imageClick = true;
                        break;
                    case 19:
                        lastState = 17;
                        currentENLARGE = 27;
                        switchUrl(23, "");
                        imageClick = true;
                        break;
                    case 21:
                        lastState = 17;
                        currentENLARGE = 24;
                        switchUrl(23, "");
                        imageClick = true;
                        break;
                }
			}
			
			// Forward paging is allowed only while pagenumber has not reached pages.
			if ((pages > 1) && (pagenumber != pages)) {

				if ((x > startNextX) & (x < (startNextX + button.getWidth()))) {
					if ((y > startNextY - Bottombar.getHeight() - 10)
							& (y < ((startNextY - Bottombar.getHeight() - 10) + button
									.getHeight()))) {
						pagenumber++;
						nextupClick = false;
						// Advances the window by one page of 4 and clamps the end to limit; for
						// example, 4..8 with limit 10 becomes 8..10.
						Inewstart = (Inewstart + 4);
						Inewend = (Inewend + 4);
						if (limit <= Inewend) {
							Inewend = limit;
						}
						Istart = Inewstart;
						Iend = Inewend;
					}
				}
			}
			if (Inewstart != 0) {
				if ((x > startBackX) & (x < (startBackX + button.getWidth()))) {
					if ((y > startBackY - Bottombar.getHeight() - 10)
							& (y < ((startBackY - Bottombar.getHeight() - 10) + button
									.getHeight()))) {
						Inewstart = (Istart - 4);
						Inewend = Iend - (Iend - Istart);
						pagenumber--;
						Istart = Inewstart;
						Iend = Inewend;
						backupClick = false;
						currentState = 17;

					}
				}
			}
			break;
		case 19:
			mainmenureleased(x, y);
			if (INDEX >= 0) {
				lastState = 19;
				currentENLARGE = 27;
				switchUrl(23, "");
				imageClick = true;
			}
			if ((pages > 1) && (remaining != 0)) {
				if (((x > startNextX) & (x < (startNextX + button.getWidth())))) {
					if (((y > startNextY - Bottombar.getHeight() - 10) & (y < ((startNextY
							- Bottombar.getHeight() - 10) + button.getHeight())))) {
						nextupClick = false;
						Istart = (Istart + 4);
						Iend = limit;
						switchUrl(18, "");
					}
					pagenumber++;
				}
			} else if (Istart != 0) {
				if ((x > startBackX) & (x < (startBackX + button.getWidth()))) {
					if ((y > startBackY - Bottombar.getHeight() - 10)
							& (y < ((startBackY - Bottombar.getHeight() - 10) + button
									.getHeight()))) {
						Inewstart = (Istart - 4);
						Inewend = Iend - (Iend - Istart);
						Istart = Inewstart;
						Iend = Inewend;
						previousstate = 19;
						currentState = 17;
						backupClick = false;
					}
					pagenumber--;
				}
			}
			break;
		case 21:
			mainmenureleased(x, y);
			if (INDEX >= 0) {
				lastState = 21;
				currentENLARGE = 24;
				switchUrl(23, "");
				imageClick = true;
			}
			if ((pages > 1) && (remaining != 0)) {

				if (((x > startNextX) & (x < (startNextX + button.getWidth())))) {
					if (((y > startNextY - Bottombar.getHeight() - 10) & (y < ((startNextY
							- Bottombar.getHeight() - 10) + button.getHeight())))) {
						nextupClick = false;
						Istart = (Istart + 4);
						Iend = limit;
						switchUrl(22, "");
					}

					pagenumber++;
				}
			}
			if (Istart != 0) {
				if ((x > startBackX) & (x < (startBackX + button.getWidth()))) {
					if ((y > startBackY - Bottombar.getHeight() - 10)
							& (y < ((startBackY - Bottombar.getHeight() - 10) + button
									.getHeight()))) {
						Inewstart = (Istart - 4);
						Inewend = Iend - (Iend - Istart);
						Istart = Inewstart;
						Iend = Inewend;
						previousstate = 21;
						currentState = 17;
						backupClick = false;
					}
					pagenumber--;
				}
			}
			break;
		case 29:
			if (((x > (screenWidth - button.getWidth()) / 2) & (x < ((screenWidth - button
					.getWidth()) / 2) + button.getWidth()))
					& ((y > startNextY) & (y < (startNextY + button.getHeight())))) {
				likeClick = false;
				followaction = false;
				switchUrl(30, "");
			}
			if (((x > startBackX) & (x < (startBackX + button.getWidth())))
					& ((y > startBackY) & (y < (startBackY + button
							.getHeight())))) {
				backClick = false;
				// Returns to whichever grid set lastState before opening this view.
				currentState = lastState;
			}
			if (((x > startNextX) & (x < (startNextX + button.getWidth())))
					& ((y > startNextY) & (y < (startNextY + button
							.getHeight())))) {
				nextClick = false;

				switchUrl(38, "");
			}
			if (((x > startNextX - 10) & (x < ((startNextX - 10) + button
					.getWidth())))
					& ((y > startNextY - Bottombar.getHeight()) & (y < ((startNextY
							- Bottombar.getHeight()) + button.getHeight())))) {
				profileClick = false;
				if (!mypics) {
					switchUrl(32, "");
				} else {
					switchUrl(37, "");
				}
			}
			break;
		case 31:
			if (((x > startBackX) & (x < (startBackX + button.getWidth())))
					& ((y > startBackY) & (y < (startBackY + button
							.getHeight())))) {
				backClick = false;
				// When followaction was set in state 34, Back repeats request 32; otherwise mypics
				// chooses between state 5 and state 29.
				if (followaction) {
					switchUrl(32, "");
				} else if (mypics) {
					currentState = 5;
				} else {
					currentState = 29;
				}

			}
			break;
		case 34:
			myproClick1 = false;
			myproClick2 = false;

			mainmenureleased(x, y);

			if ((x > screenWidth / 2)
					& (x < (screenWidth / 2) + myprobutton.getWidth())
					& (y> myproY1)
							& (y < (myproY1 + myprobutton.getHeight()))) {

				reset();
				othersfeeds = true;
				switchUrl(9, "");
			}

			// Only fl 0 or 1 triggers an action; fl 0 sends request 35 and fl 1 sends request 36.
			if (fl < 2 & (x> screenWidth / 2)
					& (x < (screenWidth / 2) + myprobutton.getWidth())
					& (y > myproY2)
					& (y < (myproY2 + myprobutton.getHeight()) + 10)) {

				// Set before the request so that Back in state 31 repeats request 32.
				followaction = true;
				if (fl == 0) {

					switchUrl(35, "");

				} else if (fl == 1) {
					switchUrl(36, "");
				}

			}

			break;
		case 39:
			if (((x > startBackX) & (x < (startBackX + button.getWidth())))
					& ((y > startBackY) & (y < (startBackY + button
							.getHeight())))) {
				backClick = false;

				currentState = 29;

			}

			if (((x > startNextX) & (x < (startNextX + button.getWidth())))
					& ((y > startNextY) & (y < (startNextY + button
							.getHeight())))) {
				nextClick = false;

				Addcomment();
			}
			if (((x > startNextX) & (x < (startNextX + button.getWidth())))
					& ((y > (startNextY - Bottombar.getHeight() - 10)) & (y < ((startNextY
							- Bottombar.getHeight() - 10) + button.getHeight())))) {
				nextupClick = false;
				commpage = 2;
			}
			if (((x > startBackX) & (x < (startBackX + button.getWidth())))
					& ((y > (startBackY - Bottombar.getHeight() - 10)) & (y < ((startBackY
							- Bottombar.getHeight() - 10) + button.getHeight())))) {
				backupClick = false;
				commpage = 1;
			}

			break;
		case 42:
			if (((x > startBackX) & (x < (startBackX + button.getWidth())))
					& ((y > startBackY) & (y < (startBackY + button
							.getHeight())))) {
				backClick = false;
				currentState = 5;
			}
			break;
		case 43:
			if (((x > startBackX) & (x < (startBackX + button.getWidth())))
					& ((y > startBackY) & (y < (startBackY + button
							.getHeight())))) {
				backClick = false;
				gotexp = false;
				currentState = 5;
			}
			break;
		case 45:
			if (((x > startNextX)) & ((x < (startNextX + button.getWidth())))
					& ((y > startNextY) & (y < ((startNextY) + button
							.getHeight())))) {
				nextClick = false;
				currentState = 3;
			}

			break;
		case 46:
			Click1 = false;
			Click2 = false;
			Click3 = false;
			Click4 = false;

			if ((x >= (screenWidth - 39)) & (x <= screenWidth)
					& (y >= (screenHeight - strip.getHeight() + 5))
					& (y <= screenHeight)) {
				// The right arrow is the rightmost 39 pixels of the strip. Each step moves the
				// marker 30 pixels, so X runs 0, 30, ..., 150, six slots per row. Past 150 it
				// wraps to the second row (Y 274), and past pht.TOTAL_EFFECT both type and the
				// marker return to the first slot.
				type++;
				X = X + 30;
				if (X > 150) {
					X = 0;
					Y = 274;
				}
				if (type > pht.TOTAL_EFFECT)
				{
					type = 0;
					X = 0;
					Y = 254;
				}
				pht.process();
			}
			if ((x >= 48) & (x <= 87)
					& (y >= (screenHeight - strip.getHeight() + 5))
					& (y <= screenHeight)) {
				okClick = false;
				currentState = 49;
			}

			// The home button spans screenWidth-87..screenWidth-48, which is 153..192 on a 240
			// wide screen; OK is the fixed band 48..87.
			if (((x >= (screenWidth - 117 + 30)))
					& (x <= (screenWidth - 117 + 30 + 39))
					& (y >= (screenHeight - strip.getHeight() + 5))
					& (y <= screenHeight)) {
				homeClick = false;
				currentState = 5;
			}
			if (((x >= 0)) & ((x <= 39))
					& ((y >= (screenHeight - strip.getHeight() + 5)))
					& ((y <= screenHeight))) {
				Click1 = false;
				// The left arrow mirrors the right one; below 0, type wraps to 11 and the marker
				// moves to the last slot of the second row.
				type--;

				X = X - 30;
				if (X < 0 && Y == 274) {
					X = 150;
					Y = 254;
				}
				if (type < 0) {
					type = 11;
					X = 150;
					Y = 274;
				}
				pht.process();
			}
			// Set on every release in this state, and cleared only after an upload is started in
			// state 49.
			backupload=true;
			break;
		case 49:
			Click3 = false;
			Click4 = false;
			// Unlike the other screens, this one uses inclusive bounds and an else-if chain, so a
			// release where buttons overlap acts only on the first matching button.
			if (((x >= startBackX)) & (x <= (startBackX + button.getWidth()))
					& (y >= startBackY) & (y <= (startBackY + button.getHeight()))) {
				backClick = false;
				currentState = 46;
			} else if (((x >= startNextX))
					& (x <= (startNextX + button.getWidth()))
					& (y >= startNextY) & (y <= (startNextY + button
					.getHeight()))) {
				nextClick = false;
				currentState = 7;
			} else if ((((x >= (screenWidth - myprobutton.getWidth()) / 2)) & (x <= (myprobutton
					.getWidth() + (screenWidth - myprobutton.getWidth()) / 2)))
					& ((y >= (screenHeight - myprobutton.getHeight()) / 3) & (y <= (myprobutton
							.getHeight() + (screenHeight - myprobutton
							.getHeight()) / 3)))) {
				connecting = true;
				pht.startFacebookUpload();
                backupload=false;
			}else if ((((x >= (screenWidth - myprobutton.getWidth()) / 2)) & (x <= (myprobutton
                    .getWidth() + (screenWidth - myprobutton.getWidth()) / 2)))
                    & ((y >= (screenHeight - myprobutton.getHeight()) / 2) & (y <= (myprobutton
                    .getHeight() + (screenHeight - myprobutton
                    .getHeight()) / 2)))) {
                try {
                    // Throws NoSuchElementException when no file roots are listed; the catch below
                    // then leaves the screen in state 49 and nothing is saved.
                    FileSystemRegistry.listRoots().nextElement().toString();
                    String path = System.getProperty("fileconn.dir.photos");
                    Random rnd = new Random();
                    finalRoot = path;
                    // Math.abs of a random int divided by 10000 gives a suffix of at most six
                    // digits; for example, 1234567890 gives "Photopia_123456".
                    // Math.abs(Integer.MIN_VALUE) stays negative, so the suffix -214748 is also
                    // possible.
                    fileName = ("Photopia_") + ((Math.abs(rnd.nextInt())) / 10000);
                    pht.saveImage(path, fileName);
                    // Reached only if saveImage returns without throwing.
                    currentState = 50;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
			break;
		case 50:
			if (((x > startBackX) & (x < (startBackX + button.getWidth())))
					& ((y > startBackY) & (y < (startBackY + button
					.getHeight())))) {
				backClick = false;
				currentState = 49;
			}
			break;
		case 51:
			if (((x > startBackX) & (x < (startBackX + button.getWidth())))
					& ((y > startBackY) & (y < (startBackY + button
					.getHeight())))) {
				backClick = false;
				switchUrl(1, "");
			}
			break;
		}
	}


}
