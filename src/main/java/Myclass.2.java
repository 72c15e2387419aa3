import java.util.Hashtable;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

class Myclass extends Canvas implements Runnable, CommandListener {
    int Inewstart, Inewend;
    int previousstate, lastState;
    /**
     * currentState is static, so all instances share one screen state. It starts at 1, which this
     * handler ignores.
     */
    static int currentState = 1;
    boolean connecting = false, photoCH = false, middleClick = false, nextupClick = false, backupClick = false;
    boolean otherfeed = false;
    boolean followaction = false;
    boolean gotexp = false;
    boolean galleryback = false;
    int pages, pagenumber = 1;
    boolean photochange,profileopened;
    boolean mypics = false;
    String userId = null;
    int type = 0;
    /**
     * Position replayed as a tap when the right soft key is used in state 8.
     */
    int shareX = 117;
    int shareY = 130;
    int Istart = 0;
    /**
     * Istart and Iend bound the window of shown items. Each page holds 4 items, and limit caps
     * Iend when paging forward.
     */
    int Iend = 4;
    int limit = 4;
    int X = 0;
    /**
     * X and Y start on the first cell of the effect grid, which matches type 0.
     */
    int Y = 254;
    int okx = 113;
    int oky = 112;
    static MIDlet mid;
    RecordStore setindex = null;
    boolean nextClick = false, backClick = false;
    Connectionclass CC;
    Photoeffects pht;
    int remaining;

    int commpage = 1;

    boolean Click1 = false;
    boolean Click2 = false;
    boolean Click3 = false;
    boolean Click4 = false, okClick = false, homeClick = false;
    static Hashtable vservConfigHashTable;

    /**
     * Dispatches a key release on currentState. States without a case do nothing.
     */
    public void keyReleased(int keyCode) {  //  keyCode = Soft button Codes
        boolean querty = false;
        boolean keyChanged = false;
        int gameAction = getGameAction(keyCode); // game action mapped from the key code
        switch (currentState) {
            case 2:
                if (gameAction == Canvas.FIRE) {
                    currentState = 45;
                }
                break;
            case 3:
                if (gameAction == Canvas.FIRE) {
                    // Record store errors are only printed, and the screen stays in state 3.
                    try {
                        middleClick = false;
                        // An empty store leads to username(). Otherwise record 1 holds the user
                        // id, decoded with the platform default charset.
                        if (setindex.getNumRecords() == 0) {
                            username();
                        } else {
                            byte[] record = setindex.getRecord(1);
                            userId = new String(record, 0, record.length);
                            // quit is reset here. The left soft key in states 4 and 41 sets it
                            // again before returning to state 3.
                            CC.quit = false;
                            switchUrl(1, "");
                        }
                    } catch (RecordStoreNotOpenException ex) {
                        ex.printStackTrace();
                    } catch (InvalidRecordIDException ex1) {
                        ex1.printStackTrace();
                    } catch (RecordStoreException ex2) {
                        ex2.printStackTrace();
                    }
                } else if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = false;
                    currentState = 7;
                } else if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                    nextClick = false;
                    try {
                        if (setindex.getNumRecords() == 0) {
                            username();
                        } else {
                            byte[] record = setindex.getRecord(1);
                            userId = new String(record, 0, record.length);
                            CC.quit = false;
                            switchUrl(1, "");
                        }
                    } catch (RecordStoreNotOpenException ex) {
                        ex.printStackTrace();
                    } catch (InvalidRecordIDException ex1) {
                        ex1.printStackTrace();
                    } catch (RecordStoreException ex2) {
                        ex2.printStackTrace();
                    }
                }
                break;

            case 4:
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = false;
                    connecting = false;
                    // Back clears connecting and sets quit, so state 3 can start again from FIRE
                    // or the right soft key.
                    CC.quit = true;
                    currentState = 3;
                }
                break;

            case 5:
                handleKeyreleased(currentState, gameAction);
                break;

            case 6:
                if (gameAction == Canvas.FIRE) {
                    middleClick = false;
                    photochange = true;
                    photoCH = true;
                    currentState = 8;
                } else if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = false;
                    currentState = 5;
                } else if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                    nextClick = false;
                    photochange = true;
                    photoCH = true;
                    currentState = 8;
                }
                break;
            case 7:
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {

                    backClick = false;
                    // Back goes to state 5 once a profile has been opened, otherwise to state 3.
                    if (!profileopened) {
                        currentState = 3;
                    } else {
                        currentState = 5;
                    }
                } else if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                    nextClick = false;

                    // show the exit advertisements
                    vservConfigHashTable = new Hashtable<String, String>();
                    vservConfigHashTable.put("analyticsName", "PHOTOPIA");
                    vservConfigHashTable.put("propId", "YOUR_PROP_ID");
                    VservAgent vservAgent = new VservAgent(mid, vservConfigHashTable);
                    vservAgent.showAtEnd();

                    vservConfigHashTable = new Hashtable<String, String>();
                    vservConfigHashTable.put("appId_end", "YOUR_APP_ID");
                    vservConfigHashTable.put("showAt", "both");
                    vservConfigHashTable.put("cancelLabel", "Continue");
                    vservConfigHashTable.put("viewMandatory_end", "true");
                    VSERV_BCI_CLASS_000 vserv_bci_class_000 = new VSERV_BCI_CLASS_000(mid, vservConfigHashTable);
                    vserv_bci_class_000.showAtEnd();
                }
                break;
            case 8:
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = false;
                    currentState = 5;
                } else if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                    nextClick = false;
                    // The right soft key replays a tap at the share position, so keypad and touch
                    // go through the same handling.
                    pointerReleased(shareX, shareY);
                }
                // handleKeyreleased gets currentState after the soft-key handling above, so a left
                // soft key passes state 5 rather than 8.
                handleKeyreleased(currentState, gameAction);

                break;
            case 12:
                // backClick is cleared on any key in this state, not only on the left soft key.
                backClick = false;
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = false;
                    if (!otherfeed) {
                        currentState = 5;
                    } else {
                        currentState = 34;
                    }
                }

                break;
            case 13:
                // Paging forward needs more than one page and a nonzero remaining count. The left
                // soft key is checked only in the other branch, when no further page is reported.
                if (pages > 1 && remaining != 0) {
                    if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                        Istart = Istart + 4;
                        Iend = limit;
                        switchUrl(14, "");
                        nextupClick = false;
                        pagenumber++;
                    }
                } else {
                    if (Istart != 0) {
                        if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                            Inewstart = Istart - 4;
                            // Iend - (Iend - Istart) reduces to the old Istart, so the previous
                            // page ends where this one began: Istart 8, Iend 12 becomes Istart 4,
                            // Iend 8.
                            Inewend = Iend - (Iend - Istart);
                            Istart = Inewstart;
                            Iend = Inewend;
                            previousstate = 13;
                            // State 17 pages through items already held, and previousstate records
                            // which list it came from.
                            currentState = 17;
                            backupClick = false;
                            pagenumber--;
                        }
                    }
                }
                handleKeyreleased(currentState, gameAction);

                break;

            case 16:
                if (pages > 1 && remaining != 0) {
                    if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                        Istart = Istart + 4;
                        Iend = limit;
                        switchUrl(15, "");
                        nextupClick = false;
                        pagenumber++;
                    }
                } else {
                    if (Istart != 0) {
                        if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                            Inewstart = Istart - 4;
                            Inewend = Iend - (Iend - Istart);
                            Istart = Inewstart;
                            Iend = Inewend;
                            previousstate = 16;
                            currentState = 17;
                            backupClick = false;
                            pagenumber--;
                        }
                    }
                }
                handleKeyreleased(currentState, gameAction);

                break;

            case 17:
                // Forward is allowed until pagenumber reaches pages, so pagenumber has to change
                // together with Istart on every move.
                if (pages > 1 && pagenumber != pages) {
                    if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                        pagenumber++;
                        nextupClick = false;
                        Inewstart = Inewstart + 4;
                        Inewend = Inewend + 4;
                        // The end is clamped to limit: Inewstart 4, Inewend 8 with limit 10 moves
                        // to 8 and 10.
                        if (limit <= Inewend) {
                            Inewend = limit;
                        }
                        Istart = Inewstart;
                        Iend = Inewend;
                    }
                }

                if (Inewstart != 0) {
                    if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                        // Backward steps use Istart, which equals Inewstart after every move made
                        // in this state.
                        Inewstart = Istart - 4;
                        Inewend = Iend - (Iend - Istart);
                        pagenumber--;
                        Istart = Inewstart;
                        Iend = Inewend;
                        backupClick = false;
                        currentState = 17;
                    }
                }
                handleKeyreleased(currentState, gameAction);

                break;
            case 19:
                if (pages > 1 && remaining != 0) {
                    if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                        nextupClick = false;
                        Istart = Istart + 4;
                        Iend = limit;
                        switchUrl(18, "");
                        pagenumber++;
                    }
                } else {
                    if (Istart != 0) {
                        if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                            Inewstart = Istart - 4;
                            Inewend = Iend - (Iend - Istart);
                            Istart = Inewstart;
                            Iend = Inewend;
                            previousstate = 19;
                            currentState = 17;
                            backupClick = false;
                            pagenumber--;
                        }
                    }
                }
                handleKeyreleased(currentState, gameAction);

                break;
            case 21:
                if (pages > 1 && remaining != 0) {
                    if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                        nextupClick = false;
                        Istart = Istart + 4;
                        Iend = limit;
                        switchUrl(22, "");
                        pagenumber++;
                    }
                } else {
                    if (Istart != 0) {
                        if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                            Inewstart = Istart - 4;
                            Inewend = Iend - (Iend - Istart);
                            Istart = Inewstart;
                            Iend = Inewend;
                            previousstate = 21;
                            currentState = 17;
                            backupClick = false;
                            pagenumber--;
                        }
                    }
                }
                handleKeyreleased(currentState, gameAction);
                break;
            case 29:
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {

                    backClick = false;
                    // Back goes straight to lastState, so lastState has to be set before state 29
                    // is entered.
                    currentState = lastState;
                } else if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                    nextClick = false;
                    nextClick = false;
                    switchUrl(38, "");
                }

                handleKeyreleased(currentState, gameAction);
                break;
            case 31:
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = false;
                    // followaction takes priority over mypics when choosing where back goes.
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
                handleKeyreleased(currentState, gameAction);

                break;
            case 39:
                if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                    nextClick = false;
                    Addcomment();
                }
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = false;
                    currentState = 29;
                }
                // RIGHT and LEFT switch between comment pages 1 and 2. These checks run
                // independently of the soft-key checks above.
                if (gameAction == RIGHT) {
                    nextupClick = false;
                    commpage = 2;
                } else if (gameAction == LEFT) {
                    backupClick = false;
                    commpage = 1;
                }
                break;
            case 41:
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = false;
                    connecting = false;
                    CC.quit = true;
                    currentState = 3;
                }
                break;
            case 42:
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = false;
                    currentState = 5;
                }
                break;
            case 43:
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = false;
                    gotexp = false;
                    currentState = 5;
                }
                break;
            case 45:
                if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                    nextClick = false;
                    currentState = 3;
                }
                break;

            case 46: // photo effect selection
                // The four click flags are cleared on every key release in this state, whatever
                // the key.
                Click1 = false;
                Click2 = false;
                Click3 = false;
                Click4 = false;


                // The highlight walks a grid of 30-pixel cells, six per row (X 0 to 150). Stepping
                // past 150 moves to the second row at Y 274, so type 5 at (150, 254) becomes type
                // 6 at (0, 274).
                if (gameAction == RIGHT) {
                    type = type + 1;
                    this.X = X + 30;
                    if (X > 150) {
                        this.X = 0;
                        this.Y = 274;
                    }
                    // Passing TOTAL_EFFECT wraps type to 0 and the highlight back to the first
                    // cell.
                    if (type > pht.TOTAL_EFFECT) {
                        type = 0;
                        this.X = 0;
                        this.Y = 254;
                    }
                    pht.process();
                } else if (gameAction == LEFT) {
                    Click1 = false;
                    type = type - 1;
                    X = X - 30;
                    // Only the second row wraps back to the first. On the first row a negative X
                    // comes from type 0 at X 0 and is reset by the type check below.
                    if (X < 0 && Y == 274) {
                        this.X = 150;
                        this.Y = 254;
                    }
                    // Going below 0 wraps to type 11, the last cell of the second row: 6 + 150 /
                    // 30 = 11.
                    if (type < 0) {
                        type = 11;
                        this.X = 150;
                        this.Y = 274;
                    }
                    pht.process();
                } else if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    if (!(galleryback)) {
                        homeClick = false;
                        currentState = 5;

                    }
                } else if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {

                    okClick = false;
                    currentState = 49;

                } else if (gameAction == FIRE) {
                    okClick = false;
                    currentState = 49;
                }
                // galleryback is cleared after any key, so while it is set the left soft key is
                // ignored once and works on the next release.
                galleryback = false;
                break;
            case 49:
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = false;
                    currentState = 46;
                } else if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                    nextClick = false;
                    currentState = 7;

                } else if (gameAction == FIRE) {
                    // FIRE replays a tap at (okx, oky) and reuses the pointer handling.
                    pointerReleased(okx, oky);
                }
                break;
            case 50:
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = false;
                    currentState = 49;
                }
                break;
            case 51:
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = false;
                    switchUrl(1, "");
                }
                break;
            default:
                break;
        }
    }
}
