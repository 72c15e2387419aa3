import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Image;

/**
 * Touch handling maps presses to click flags, chosen by currentState.
 */
class Myclass extends Canvas implements Runnable, CommandListener {

    int Inewstart, Inewend;
    /**
     * Static, so it is shared by every instance; it selects which hit areas pointerPressed tests.
     */
    static int currentState = 1;
    boolean nextupClick = false;
    boolean backupClick = false;
    boolean imageClick = false;
    boolean likeClick = false;
    boolean profileClick = false;
    boolean galleryback = false;
    int pages;
    int fl;
    int pagenumber = 1;
    boolean mypics = false;
    boolean commentbackClick = false;
    int INDEX;
    /**
     * Hit areas are computed from these fields, not from Canvas.getWidth()/getHeight(), so they
     * follow 240x320 whatever the real canvas size.
     */
    int screenWidth = 240;
    int screenHeight = 320;
    /**
     * Top y of three stacked profile buttons, spaced 30 px apart.
     */
    int myproY1 = 30;
    int myproY2 = 60;
    int myproY3 = 90;
    int gapX = 18;
    /**
     * Window passed to enlargeicon; a start of 0 means the first window, where the back control is
     * not tested.
     */
    int Istart = 0;
    int Iend = 4;
    Image Bottombar;
    Image strip;
    Image button;
    Image myprobutton;
    Image share;
    int startNextX, startBackX;
    int startNextY, startBackY;
    boolean nextClick = false;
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
    int remaining;

    boolean Click1 = false;
    boolean Click2 = false;
    boolean Click3 = false;
    boolean Click4 = false;
    boolean okClick = false;
    boolean homeClick = false;

    /**
     * This method only sets click flags to true and never clears them. Most hit tests use strict
     * bounds, so a press exactly on an edge pixel misses. The images read here must be non-null
     * before a state that uses them is active, or getWidth() throws NullPointerException.
     */
    protected void pointerPressed(int x, int y) {
        switch (currentState) {
            case 29:
                // & on booleans evaluates both comparisons; with no side effects the result equals
                // &&.
                if (x > (screenWidth - button.getWidth()) / 2 & x < (screenWidth - button.getWidth()) / 2 + button.getWidth()) {
                    if (y > startNextY && y < startNextY + button.getHeight()) {
                        likeClick = true;
                    }
                }

                leftrightclicked(x, y);
                if (x > startNextX - 10 & x < startNextX - 10 + button.getWidth()) {
                    // The profile area sits one Bottombar height above the next-button row and 10
                    // px further left.
                    if (y > startNextY - Bottombar.getHeight() && y < startNextY - Bottombar.getHeight() + button.getHeight()) {
                        profileClick = true;
                    }
                }
                break;

            case 39:

                leftrightclicked(x, y);
                if (x > startNextX && x < startNextX + button.getWidth()) {
                    if (y > startNextY && y < startNextY + button.getHeight()) {
                        nextClick = true;
                    }
                }
                // A fixed 64 px wide area at x = (screenWidth - 64) / 3, which is 58..122 at 240
                // wide.
                if (x > (screenWidth - 64) / 3 && x < ((screenWidth - 64) / 3) + 64) {
                    if (y > startNextY - 10 && y < strip.getHeight() + startNextY - 10) {
                        commentbackClick = true;
                    }
                }
                if (x > startNextX && x < startNextX + button.getWidth()) {
                    // Same columns as the next button, raised by the bottom bar height plus 10 px.
                    if (y > startNextY - Bottombar.getHeight() - 10 && y < startNextY - Bottombar.getHeight() - 10 + button.getHeight()) {
                        nextupClick = true;
                    }
                }

                break;
            case 17:

                mainmenupressed(x, y);

                // INDEX is overwritten on every press, including with a negative value, which
                // means no icon was hit.
                INDEX = enlargeicon(x, y, pagenumber, Inewstart, Inewend);
                if (INDEX >= 0) {
                    imageClick = true;
                }
                // On a middle page only the next control is tested. The back control is tested
                // only on a single page or the last page, and only when the window does not start
                // at 0.
                if (pages > 1 && pagenumber != pages) {
                    if (x > startNextX && x < startNextX + button.getWidth()) {
                        if (y > startNextY - Bottombar.getHeight() - 10 && y < startNextY - Bottombar.getHeight() - 10 + button.getHeight()) {
                            nextupClick = true;
                        }
                    }
                } else {
                    if (Inewstart != 0) {
                        if (x > startBackX && x < startBackX + button.getWidth()) {
                            if (y > startBackY - Bottombar.getHeight() - 10 && y < startBackY - Bottombar.getHeight() - 10 + button.getHeight()) {
                                backupClick = true;
                            }
                        }
                    }
                }

                break;
            case 16:

                mainmenupressed(x, y);
                INDEX = enlargeicon(x, y, pagenumber, Istart, Iend);
                if (INDEX >= 0) {
                    imageClick = true;
                }
                // These states decide paging by whether remaining is non-zero, not by comparing
                // page numbers, and they use the Istart/Iend window.
                if (pages > 1 && remaining != 0) {
                    if (x > startNextX && x < startNextX + button.getWidth()) {
                        if (y > startNextY - Bottombar.getHeight() - 10 && y < startNextY - Bottombar.getHeight() - 10 + button.getHeight()) {
                            nextupClick = true;
                        }
                    }
                } else {
                    if (Istart != 0) {
                        if (x > startBackX && x < startBackX + button.getWidth()) {
                            if (y > startBackY - Bottombar.getHeight() - 10 && y < startBackY - Bottombar.getHeight() - 10 + button.getHeight()) {
                                backupClick = true;
                            }
                        }
                    }
                }


                break;

            case 13:

                mainmenupressed(x, y);

                INDEX = enlargeicon(x, y, pagenumber, Istart, Iend);
                if (INDEX >= 0) {
                    imageClick = true;
                }
                if (pages > 1 && remaining != 0) {
                    if (x > startNextX && x < startNextX + button.getWidth()) {
                        if (y > startNextY - Bottombar.getHeight() - 10 && y < startNextY - Bottombar.getHeight() - 10 + button.getHeight()) {
                            nextupClick = true;
                        }
                    }
                } else {
                    if (Istart != 0) {
                        if (x > startBackX && x < startBackX + button.getWidth()) {
                            if (y > startBackY - Bottombar.getHeight() - 10 && y < startBackY - Bottombar.getHeight() - 10 + button.getHeight()) {
                                backupClick = true;
                            }
                        }
                    }
                }

                break;
            case 19:

                mainmenupressed(x, y);
                INDEX = enlargeicon(x, y, pagenumber, Istart, Iend);
                if (INDEX >= 0) {
                    imageClick = true;
                }
                if (pages > 1 && remaining != 0) {
                    if (x > startNextX && x < startNextX + button.getWidth()) {
                        if (y > startNextY - Bottombar.getHeight() - 10 && y < startNextY - Bottombar.getHeight() - 10 + button.getHeight()) {
                            nextupClick = true;
                        }
                    }
                } else {
                    if (Istart != 0) {
                        if (x > startBackX && x < startBackX + button.getWidth()) {
                            if (y > startBackY - Bottombar.getHeight() - 10 && y < startBackY - Bottombar.getHeight() - 10 + button.getHeight()) {
                                backupClick = true;
                            }
                        }
                    }
                }

                break;
            case 21:

                mainmenupressed(x, y);
                INDEX = enlargeicon(x, y, pagenumber, Istart, Iend);
                if (INDEX >= 0) {
                    imageClick = true;
                    // Besides imageClick, this state also sets mypics when an icon is hit.
                    mypics = true;
                }
                if (pages > 1 && remaining != 0) {
                    if (x > startNextX && x < startNextX + button.getWidth()) {
                        if (y > startNextY - Bottombar.getHeight() - 10 && y < startNextY - Bottombar.getHeight() - 10 + button.getHeight()) {
                            nextupClick = true;
                        }
                    }
                } else {
                    if (Istart != 0) {
                        if (x > startBackX && x < startBackX + button.getWidth()) {
                            if (y > startBackY - Bottombar.getHeight() - 10 && y < startBackY - Bottombar.getHeight() - 10 + button.getHeight()) {
                                backupClick = true;
                            }
                        }
                    }
                }

                break;

            case 6:
                leftrightclicked(x, y);
                middlebuttonclicked(x, y);
                break;

            case 5:
                // While galleryback is true, every press in this state is ignored.
                if (!galleryback) {
                    if (x > screenWidth / 2 && x < (screenWidth / 2) + myprobutton.getWidth()) {
                        if (y > myproY1 && y < myproY1 + myprobutton.getHeight()) {
                            // Here an image hit is tested only when the press also lies inside the
                            // first profile button, so imageClick requires both.
                            INDEX = enlargeicon(x, y, pagenumber, Istart, Iend);
                            if (INDEX >= 0) {
                                imageClick = true;
                            }
                            myproClick1 = true;
                        }
                    }
                    if (x > screenWidth / 2 && x < (screenWidth / 2) + myprobutton.getWidth()) {
                        // The second button's hit box is 10 px taller than the image, and the
                        // third one's is 20 px taller.
                        if (y > myproY2 && y < myproY2 + myprobutton.getHeight() + 10) {
                            myproClick2 = true;
                        }
                    }


                    if (x > screenWidth / 2 && x < (screenWidth / 2) + myprobutton.getWidth()) {
                        if (y > myproY3 && y < myproY3 + myprobutton.getHeight() + 20) {
                            myproClick3 = true;
                        }

                    }



                    // The bottom bar holds five equal slots, share.getWidth() wide, starting at
                    // gapX. Slot k spans gapX + k*w to gapX + (k+1)*w. The top is the icon centred
                    // in the bar: with a 40 px bar and 30 px icon, 320 - 40 + 5 = 285, bottom 315.
                    // Shared slot edges belong to neither slot.
                    if (x > gapX && x < gapX + share.getWidth()) {
                        if (y > screenHeight - Bottombar.getHeight() + (Bottombar.getHeight() - share.getHeight()) / 2 && y < (screenHeight - Bottombar.getHeight() + (Bottombar.getHeight() - share.getHeight()) / 2) + share.getHeight()) {
                            shareClick = true;
                        }

                    }


                    if (x > gapX + share.getWidth() && x < gapX + share.getWidth() + share.getWidth()) {
                        if (y > screenHeight - Bottombar.getHeight() + (Bottombar.getHeight() - share.getHeight()) / 2 && y < (screenHeight - Bottombar.getHeight() + (Bottombar.getHeight() - share.getHeight()) / 2) + share.getHeight()) {
                            feedClick = true;
                        }

                    }

                    if (x > gapX + share.getWidth() * 2 && x < gapX + share.getWidth() * 2 + share.getWidth()) {
                        if (y > screenHeight - Bottombar.getHeight() + (Bottombar.getHeight() - share.getHeight()) / 2 && y < (screenHeight - Bottombar.getHeight() + (Bottombar.getHeight() - share.getHeight()) / 2) + share.getHeight()) {
                            NewClick = true;
                        }

                    }


                    if (x > gapX + share.getWidth() * 3 && x < gapX + share.getWidth() * 3 + share.getWidth()) {
                        if (y > screenHeight - Bottombar.getHeight() + (Bottombar.getHeight() - share.getHeight()) / 2 && y < (screenHeight - Bottombar.getHeight() + (Bottombar.getHeight() - share.getHeight()) / 2) + share.getHeight()) {
                            popClick = true;
                        }

                    }


                    if (x > gapX + share.getWidth() * 4 && x < gapX + share.getWidth() * 4 + share.getWidth()) {
                        if (y > screenHeight - Bottombar.getHeight() + (Bottombar.getHeight() - share.getHeight()) / 2 && y < (screenHeight - Bottombar.getHeight() + (Bottombar.getHeight() - share.getHeight()) / 2) + share.getHeight()) {
                            myproClick = true;
                        }

                    }
                }
                break;
            case 7:
                leftrightclicked(x, y);
                break;
            case 8:
                leftrightclicked(x, y);
                if (x > (screenWidth - myprobutton.getWidth()) / 2 && x < ((screenWidth - myprobutton.getWidth()) / 2) + myprobutton.getWidth()) {
                    // Camera and gallery buttons are centred horizontally and offset by
                    // screenHeight / 10 (32 px) above and below centre. With a 40 px button:
                    // camera spans 108..148 and gallery 172..212.
                    if (y > (screenHeight - myprobutton.getHeight()) / 2 - (screenHeight / 10) && y < ((screenHeight - myprobutton.getHeight()) / 2 - (screenHeight / 10)) + myprobutton.getHeight()) {
                        cameraClick = true;
                    }
                }
                if (x > (screenWidth - myprobutton.getWidth()) / 2 && x < ((screenWidth - myprobutton.getWidth()) / 2) + myprobutton.getWidth()) {
                    if (y > (screenHeight - myprobutton.getHeight()) / 2 + (screenHeight / 10) && y < ((screenHeight - myprobutton.getHeight()) / 2 + (screenHeight / 10)) + myprobutton.getHeight()) {
                        GalleryClick = true;
                    }
                }
                break;
            case 12:
                leftrightclicked(x, y);
                break;
            case 31:
                leftrightclicked(x, y);
                break;
            case 42:
                leftrightclicked(x, y);
                break;
            case 43:
                leftrightclicked(x, y);
                break;
            case 41:
                leftrightclicked(x, y);
                break;
            case 2:
                // Any press strictly inside the screen moves straight to state 45. This is the
                // only change to currentState in this method.
                if (x > 0 && x < screenWidth) {
                    if (y > 0 && y < screenHeight) {
                        currentState = 45;
                    }
                }
                break;
            case 3:
                leftrightclicked(x, y);
                middlebuttonclicked(x, y);
                break;
            case 4:
                leftrightclicked(x, y);
                break;
            case 45:
                if (x > 0 && x < screenWidth) {
                    if (y > 0 && y < screenHeight) {
                        leftrightclicked(x, y);

                    }
                }
                break;
            case 34:
                mainmenupressed(x, y);
                if (x > screenWidth / 2 && x < (screenWidth / 2) + myprobutton.getWidth()) {
                    if (y > myproY1 && y < myproY1 + myprobutton.getHeight()) {
                        myproClick1 = true;

                    }
                }
                // The second button responds only while fl is below 2.
                if (fl < 2) {
                    if (x > screenWidth / 2 && x < (screenWidth / 2) + myprobutton.getWidth()) {
                        if (y > myproY2 && y < myproY2 + myprobutton.getHeight() + 10) {
                            myproClick2 = true;
                        }
                    }
                }

                break;

            // In this state the tests run in order back, next, Click3, Click4, and each hit leaves
            // the switch at once, so where areas overlap the earlier one wins. Unlike most states,
            // the bounds here are inclusive, so edge pixels count as hits.
            case 49:
                if (x >= startBackX && x <= startBackX + button.getWidth()) {
                    if (y >= startBackY && y <= startBackY + button.getHeight()) {
                        backClick = true;
                        // This break sits inside the nested ifs but still exits the whole switch,
                        // skipping every later test in this state.
                        break;
                    }
                }
                if (x >= startNextX && x <= startNextX + button.getWidth()) {
                    if (y >= startNextY && y <= startNextY + button.getHeight()) {
                        nextClick = true;
                        break;
                    }
                }
                if (x >= (screenWidth - myprobutton.getWidth()) / 2 && x <= myprobutton.getWidth() + (screenWidth - myprobutton.getWidth()) / 2) {
                    if (y >= (screenHeight - myprobutton.getHeight()) / 3 && y <= myprobutton.getHeight() + (screenHeight - myprobutton.getHeight()) / 3) {
                        Click3 = true;
                        break;
                    }
                }
                if (x >= (screenWidth - myprobutton.getWidth()) / 2 && x <= myprobutton.getWidth() + (screenWidth - myprobutton.getWidth()) / 2) {
                    if (y >= (screenHeight - myprobutton.getHeight()) / 2 && y <= myprobutton.getHeight() + (screenHeight - myprobutton.getHeight()) / 2) {
                        Click4 = true;
                        break;
                    }
                }
                break;

            case 46:
                // Fixed columns, each 40 px wide with inclusive bounds: ok is 48..87, home is
                // screenWidth - 87 to screenWidth - 48 (153..192 at 240 wide), Click2 is 201..240
                // and Click1 is 0..39. The row starts 5 px below the top of the strip.
                if (x >= 48 && x <= 87) {
                    if (y >= screenHeight - strip.getHeight() + 5 && y <= screenHeight) {
                        okClick = true;
                        break;
                    }
                }
                if (x >= screenWidth - 117 + 30 && x <= 39 + screenWidth - 117 + 30) {
                    if (y >= screenHeight - strip.getHeight() + 5 && y <= screenHeight) {
                        homeClick = true;
                        break;
                    }
                }

                if (x >= screenWidth - 39 && x <= screenWidth) {
                    if (y >= screenHeight - strip.getHeight() + 5 && y <= screenHeight) {
                        Click2 = true;
                        break;
                    }
                }
                if (x >= 0 && x <= 39) {
                    if (y >= screenHeight - strip.getHeight() + 5 && y <= screenHeight) {
                        Click1 = true;
                    }
                }
                break;

            case 50:
                leftrightclicked(x, y);
                break;
            case 51:
                leftrightclicked(x, y);
                break;
        }
    }

}
