import java.io.IOException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Myclass extends Canvas implements Runnable, CommandListener {
    int currentENLARGE;
    int listlth;
    int addcmnt = 0;
    int pages;
    int loadx = 0;
    int pagenumber = 1;
    boolean mypics = false;
    /**
     * Selected thumbnail in the current list, or -1 when none is selected.
     */
    int INDEX;
    Image fullsizeimage = null;
    Image otherprofileimage = null;
    String myusername;
    String followvalue;
    /**
     * Layout is fixed to a 240 by 320 screen rather than read from the canvas size. The positions
     * derived below assume it.
     */
    int screenWidth = 240;
    int screenHeight = 320;
    int proimgX = 7;
    int proimgY = 30;
    /**
     * Derived from the fixed width, so it is 120.
     */
    int myproX = screenWidth / 2;
    int myproY = 30;
    int myproY1 = 30;
    int myproY2 = 60;
    int Istart = 0;
    /**
     * Paging range, end exclusive: four thumbnails per page.
     */
    int Iend = 4;
    Image Bottombar;
    Image title;
    Image likeicon;
    Image[] recimages;
    String[] feedsusernames = null;
    String[] flikes = null;
    String[] fcommnt = null;
    String[] datetime = null;
    String[] newusernames = null;
    String[] nlikes = null;
    String[] ncommnt = null;
    String[] popusernames = null;
    String[] plikes = null;
    String[] pcommnt = null;
    String[] mlikes = null;
    String[] mcommnt = null;
    int[] Imgx;
    int[] Imgy;
    Image button;
    Image commenticon;
    Image commentbigicon;
    Image likebigicon;
    int startNextX;
    int startNextY;

    int remaining;

    int imageindex = 0;


    /**
     * previousstate picks the list and title: 13 is Feeds, 16 Newest, 19 Popular and 21 My Photos.
     * Any other state draws nothing and leaves tt unchanged. Istart and Iend here shadow the
     * paging fields.
     */
    private void appendanyreceivedimage(Graphics g, int previousstate, int Istart, int Iend) {
        switch (previousstate) {
            case 13:
                tt = "Feeds";
                // If the icon cannot be loaded, the error is only printed and likeicon stays null,
                // so the load is tried again on the next paint.
                if (likeicon == null) {
                    try {
                        likeicon = Image.createImage("/likeicon.png");
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                g.setColor(227, 227, 227);
                g.setColor(227, 227, 227);
                // Dividers split the area at x = 120 (half of the 240 px width) and at y = 132 and
                // 242. This gives two columns and two rows, matching the four items per page.
                g.drawLine(120, title.getHeight(), 240 / 2, 242);
                g.drawLine(0, 132, screenWidth, 132);
                g.drawLine(0, 242, screenWidth, 242);
                // With a single page the whole list of listlth items is drawn. Otherwise only the
                // half-open range Istart to Iend is drawn. The image, position and like arrays
                // must hold at least that many entries.
                if (pages == 1) {
                    for (int i = 0; i < listlth; i++) {
                        g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                        g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                        // The like row sits under the 80 px thumbnail: the icon 5 px below it and
                        // the count 7 px below and 7 px right of the icon. For example, Imgx 10
                        // with a 16 px icon puts the text at x 33.
                        AF.drawString(g, flikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7,
                                0, 0);
                    }
                } else {
                    for (int i = Istart; i < Iend; i++) {
                        g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                        g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                        AF.drawString(g, flikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7,
                                0, 0);
                    }
                }

                break;
            case 16:
                tt = "Newest";
                if (likeicon == null) {
                    try {
                        likeicon = Image.createImage("/likeicon.png");
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                g.setColor(227, 227, 227);
                g.setColor(227, 227, 227);
                g.drawLine(120, title.getHeight(), 240 / 2, 242);
                g.drawLine(0, 132, screenWidth, 132);
                g.drawLine(0, 242, screenWidth, 242);
                if (pages == 1) {
                    for (int i = 0; i < listlth; i++) {
                        g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                    }
                } else {
                    for (int i = Istart; i < Iend; i++) {
                        g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                    }
                }

                break;
            // Unlike Feeds, this case reads like counts from plikes. The Newest case draws
            // thumbnails only, with no like row.
            case 19:
                tt = "Popular";
                if (likeicon == null) {
                    try {
                        likeicon = Image.createImage("/likeicon.png");
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                g.setColor(227, 227, 227);
                g.drawLine(120, title.getHeight(), 240 / 2, 242);
                g.drawLine(0, 132, screenWidth, 132);
                g.drawLine(0, 242, screenWidth, 242);

                if (pages == 1) {
                    for (int i = 0; i < listlth; i++) {
                        g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                        g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                        AF.drawString(g, plikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7,
                                0, 0);
                    }
                } else {
                    for (int i = Istart; i < Iend; i++) {
                        g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                        g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                        AF.drawString(g, plikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7,
                                0, 0);
                    }
                }

                break;
            case 21:
                tt = "My Photos";
                if (likeicon == null) {
                    try {
                        likeicon = Image.createImage("/likeicon.png");
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                g.setColor(227, 227, 227);
                g.drawLine(120, title.getHeight(), 240 / 2, 242);
                g.drawLine(0, 132, screenWidth, 132);
                g.drawLine(0, 242, screenWidth, 242);

                if (pages == 1) {
                    for (int i = 0; i < listlth; i++) {
                        g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                        g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                        AF.drawString(g, mlikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7,
                                0, 0);
                    }
                } else {
                    for (int i = Istart; i < Iend; i++) {
                        g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                        g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                        AF.drawString(g, mlikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7,
                                0, 0);
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Returns paging to the first page, which covers items 0 to 3. It also clears the local like
     * and comment increments. listlth, INDEX and the loaded lists are kept.
     */
    private void reset() {
        Istart = 0;
        Iend = 4;
        pages = 0;
        remaining = 0;
        pagenumber = 1;
        imageindex = 0;
        mypics = false;
        loadx = 0;
        myproX = screenWidth / 2;
        myproY = 30;
        addlike = 0;
        addcmnt = 0;
    }

    private void appendpopularimages(Graphics g, int Istart, int Iend) {

        if (likeicon == null) {
            try {
                likeicon = Image.createImage("/likeicon.png");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        g.setColor(227, 227, 227);

        g.drawLine(120, title.getHeight(), 240 / 2, 242);
        g.drawLine(0, 132, screenWidth, 132);
        g.drawLine(0, 242, screenWidth, 242);
        if (pages == 1) {
            for (int i = 0; i < listlth; i++) {
                g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                AF.drawString(g, plikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7,
                        0, 0);
            }
        } else {
            for (int i = Istart; i < Iend; i++) {
                g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                AF.drawString(g, plikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7,
                        0, 0);
            }
        }

    }

    private void appendmyimages(Graphics g, int Istart, int Iend) {
        if (likeicon == null) {
            try {
                likeicon = Image.createImage("/likeicon.png");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        g.setColor(227, 227, 227);
        g.drawLine(120, title.getHeight(), 240 / 2, 242);
        g.drawLine(0, 132, screenWidth, 132);
        g.drawLine(0, 242, screenWidth, 242);
        if (pages == 1) {
            for (int i = 0; i < listlth; i++) {
                g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                AF.drawString(g, mlikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7,
                        0, 0);
            }
        } else {
            for (int i = Istart; i < Iend; i++) {
                g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                AF.drawString(g, mlikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7,
                        0, 0);
            }
        }
    }

    // returns the index of the image under (x, y), or -1 if none is hit
    private int enlargeicon(int x, int y, int pagenumber, int Istart, int Iend) {
        boolean found = false;
        int i = 0;
        i = Istart;
        // Any exception during the scan is swallowed and leaves found false, so the method then
        // returns -1. This includes an index running past Imgx or Imgy.
        try {

            while (!found) {
                // The hit box runs from 5 px left of the thumbnail to 102 px right of Imgx, and
                // from Imgy to Imgy + 102, with strict bounds. For example, with Imgx = 10 the x
                // range 6 to 111 hits, so taps just beside a 80 px thumbnail still select it.
                if ((x > Imgx[i] - 5) && (x < Imgx[i] + 80 + 22) && (y > Imgy[i]) && (y < Imgy[i] + 80 + 22)) {
                    found = true;
                    continue;
                }

                if (!((i < Iend) || (i < listlth))) {
                    continue;
                }
                i++;

            }
        } catch (Exception ex) {
        }

        if (found) {
            return i;
        }

        return -1;

    }

    private void fillbox(boolean imageClick, Graphics g) {
        if (imageClick) {
            g.setColor(33, 33, 33);
            // INDEX of -1 means no thumbnail is selected, so no frame is drawn. The frame starts 6
            // px left of the thumbnail and is 90 by 80 px.
            if (INDEX >= 0) {
                g.drawRect(Imgx[INDEX] - 6, Imgy[INDEX], 90, 80);
            }
        }

    }
    boolean likeClick = false;
    boolean profileClick = false;

    private void drawLikebutton(Graphics g) {
        if (likebigicon == null) {
            try {
                likebigicon = Image.createImage("/likeicon1.png");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        if (likeClick) {
            g.drawImage(buttonpress, (screenWidth - button.getWidth()) / 2, startNextY, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(button, (screenWidth - button.getWidth()) / 2, startNextY, Graphics.TOP | Graphics.LEFT);
        }

        // The button is centred on the 240 px screen and the icon centred inside it. For example,
        // a 100 px button starts at x 70.
        g.drawImage(likebigicon, ((screenWidth - button.getWidth()) / 2) + (button.getWidth() - likebigicon.getWidth()) / 2, startNextY + (button.getHeight() - likebigicon.getHeight()) / 2, 0);
    }
    boolean nextClick = false;

    private void drawcommentbutton(Graphics g) {

        if (commentbigicon == null) {
            try {
                commentbigicon = Image.createImage("/commenticon.png");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        if (nextClick) {
            g.drawImage(buttonpress, startNextX, startNextY, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(button, startNextX, startNextY, Graphics.TOP | Graphics.LEFT);

        }
        g.drawImage(commentbigicon, startNextX + (button.getWidth() - commentbigicon.getWidth()) / 2, startNextY + (button.getHeight() - commentbigicon.getHeight()) / 2, 0);

    }

    private void drawFullimage(Graphics g) {
        String likes = null;
        String comments = null;

        // The full image is centred horizontally and drawn 5 px from the top. The divider lines
        // and counts below are placed relative to its height.
        g.drawImage(fullsizeimage, (screenWidth - fullsizeimage.getWidth()) / 2, 5, 0);
        if (likeicon == null || commenticon == null) {
            try {
                likeicon = Image.createImage("/likeicon.png");
                commenticon = Image.createImage("/commenticon.png");

            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        g.setColor(227, 227, 227);
        g.drawLine(0, fullsizeimage.getHeight() + 5, screenWidth, fullsizeimage.getHeight() + 5);
        g.drawLine(0, fullsizeimage.getHeight() + 27, startNextX - 20, fullsizeimage.getHeight() + 27);
        g.drawLine(startNextX - 20, fullsizeimage.getHeight() + 5, startNextX - 20, screenHeight);

        g.drawImage(likeicon, (screenWidth - fullsizeimage.getWidth()) / 2 - 7, fullsizeimage.getHeight() + 10, 0);
        g.drawImage(commenticon, ((screenWidth - commenticon.getWidth()) / 2) - 40, fullsizeimage.getHeight() + 10, 0);

        // 24 is My Photos, 25 Feeds, 26 Newest and 27 Popular. datetime below is indexed by INDEX
        // for every list.
        switch (currentENLARGE) {
            case 24:
                likes = mlikes[INDEX];
                comments = mcommnt[INDEX];
                break;
            case 25:
                likes = flikes[INDEX];
                comments = fcommnt[INDEX];
                break;
            case 26:
                likes = nlikes[INDEX];
                comments = ncommnt[INDEX];
                break;
            case 27:
                likes = plikes[INDEX];
                comments = pcommnt[INDEX];
                break;

            default:
                break;
        }
        int l = 0;
        int c = 0;
        // currentENLARGE must be 24 to 27 and both counts must be numeric strings. Otherwise likes
        // or comments stays null or malformed, and parseInt throws NumberFormatException before
        // anything else is drawn.
        l = Integer.parseInt(likes);
        // The local increment from drawpopup is added on top of the list's count. For example,
        // "12" with addlike 1 is shown as "13". It stays added until reset() clears it.
        l = l + addlike;
        likes = Integer.toString(l);

        c = Integer.parseInt(comments);
        c = c + addcmnt;
        comments = Integer.toString(c);
        AF.drawString(g, likes, likeicon.getWidth() + ((screenWidth - fullsizeimage.getWidth()) / 2) - 5, fullsizeimage.getHeight() + 15, 0, 0);
        AF.drawString(g, comments, commenticon.getWidth() + 5 + ((screenWidth - commenticon.getWidth()) / 2) - 40, fullsizeimage.getHeight() + 15, 0, 0);
        AF.drawString(g, datetime[INDEX] + " ago", (screenWidth - fullsizeimage.getWidth()) / 2, fullsizeimage.getHeight() + 35, 0, 0);


    }

    private void drawprofileopenbutton(Graphics g) {
        String username = null;
        if (whitebutton == null) {
            try {
                whitebutton = Image.createImage("/whitebuttonsmall.png");
            } catch (IOException ex) {
                ex.printStackTrace();
            }

        }
        Font f = Font.getFont(0, 1, Font.SIZE_SMALL);
        g.setFont(f);
        if (!profileClick) {
            // The button sits one bottom-bar height above startNextY. The pressed state swaps in
            // buttonpress at the same spot.
            g.drawImage(whitebutton, startNextX - 10, startNextY - Bottombar.getHeight(), Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(buttonpress, startNextX - 10, startNextY - Bottombar.getHeight(), Graphics.TOP | Graphics.LEFT);
        }

        g.setColor(255, 255, 255);
        // My Photos (24) shows the own user name. The other codes take the name at INDEX from the
        // matching list.
        switch (currentENLARGE) {
            case 24:
                username = myusername;
                break;
            case 25:
                username = feedsusernames[INDEX];
                break;
            case 26:
                username = newusernames[INDEX];
                break;
            case 27:
                username = popusernames[INDEX];
                break;

            default:
                break;
        }
        AF.drawString(g, username, (startNextX - 10 + (button.getWidth() - AFont.stringWidth(username, 0)) / 2), (startNextY - Bottombar.getHeight() + (button.getHeight() - AF.SMALL_FONT_STRIP.getHeight()) / 2), 0, 0);
    }
    Image whitebutton = null;
    int addlike = 0;

    private void drawpopup(Graphics g, String popup) {
        Font.getFont(0, 0, Font.SIZE_SMALL);

        // A popup text of exactly "0" is replaced by the already-liked message and leaves addlike
        // untouched. Any other text sets addlike to 1. popup must not be null, or compareTo
        // throws.
        int y = popup.compareTo("0");
        if(y==0){
            popup = "You have already Liked this";
        }
        else{
            addlike = 1;
        }

        g.setColor(52, 98, 130);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.setColor(255, 255, 255);
        g.drawString(popup, (screenWidth >> 1), screenHeight >> 1, Graphics.BASELINE | Graphics.HCENTER);
    }

    private void drawotherprofbackground(Graphics g) {
        String username = null;
        String likes = null;
        String comments = null;

        g.setColor(187, 209, 220);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.setColor(29, 120, 187);
        // The blue band covers the top third plus 50 px, which is 156 px on a 320 px screen. The
        // two white rows below start at y 196 and 221, since 320 / 3 truncates to 106.
        g.fillRect(0, 0, screenWidth, (screenHeight / 3) + 50);
        g.setColor(255, 255, 255);
        // The white frame is 10 px larger than the profile image, so the image drawn at +5 has a 5
        // px border on every side.
        g.fillRect(proimgX, proimgY, otherprofileimage.getWidth() + 10, otherprofileimage.getHeight() + 10);
        g.setColor(0, 0, 0);
        g.drawRect(proimgX, proimgY, otherprofileimage.getWidth() + 10, otherprofileimage.getHeight() + 10);
        g.drawImage(otherprofileimage, proimgX + 5, proimgY + 5, 0);

        // Only codes 25 to 27 fill in the name and counts. With any other code, username stays
        // null when it is measured and drawn.
        switch (currentENLARGE) {
            case 25:
                username = feedsusernames[INDEX];
                likes = flikes[INDEX];
                comments = fcommnt[INDEX];
                break;
            case 26:
                username = newusernames[INDEX];
                likes = nlikes[INDEX];
                comments = ncommnt[INDEX];
                break;
            case 27:
                username = popusernames[INDEX];
                likes = plikes[INDEX];
                comments = pcommnt[INDEX];
                break;

            default:
                break;
        }
        stringwidth = AFont.stringWidth(username, 0);
        AF.drawString(g, username, (proimgX + otherprofileimage.getWidth() + 10 - stringwidth) / 2, proimgY + otherprofileimage.getHeight() + 15, 0, 0);
        g.setColor(255, 255, 255);
        g.fillRect(0, (screenHeight / 3) + 85 + 5, screenWidth, 20);
        g.fillRect(0, (screenHeight / 3) + 100 + 15, screenWidth, 20);
        g.setColor(0, 0, 0);
        AF.drawString(g, "Likes :", 25, (screenHeight / 3) + 85 + 10, 0, 0);
        AF.drawString(g, likes, screenWidth / 2, (screenHeight / 3) + 85 + 10, 0, 0);
        AF.drawString(g, "Comments :", 25, (screenHeight / 3) + 110 + 10, 0, 0);
        AF.drawString(g, comments, screenWidth / 2, (screenHeight / 3) + 110 + 10, 0, 0);

    }

    boolean myproClick1 = false;
    boolean myproClick2 = false;
    Image buttonpress;
    Image myprobutton;
    Image myprobuttonpress;
    AFont AF;
    String tt;
    String feedsstring = "Feeds";
    String follow = "Follow";
    String unfollow = "Unfollow";
    int stringwidth;
    int fl;

    private void drawotherprofsidebutton(Graphics g) {

        // followvalue must be a numeric string. 0 shows Follow and 1 shows Unfollow. Any other
        // number draws no second button.
        fl = Integer.parseInt(followvalue);
        Font f = Font.getFont(0, 1, Font.SIZE_SMALL);
        g.setFont(f);
        if (!myproClick1) {
            g.drawImage(myprobutton, screenWidth / 2, myproY1, 0);
            g.setColor(255, 255, 255);

            // The label text starts 10 px below the button's top and is centred within the
            // button's width starting at x = 120.
            g.drawString(feedsstring, (screenWidth / 2) + (myprobutton.getWidth() - AFont.stringWidth(feedsstring, 1)) / 2, myproY1 + 10, 0);
        } else {
            g.drawImage(myprobuttonpress, screenWidth / 2, myproY1, 0);
            g.setColor(0, 0, 0);

            g.drawString(feedsstring, (screenWidth / 2) + (myprobuttonpress.getWidth() - AFont.stringWidth(feedsstring, 1)) / 2, myproY1 + 10, 0);

        }
        if (!myproClick2) {
            if (fl == 0) {
                g.drawImage(myprobutton, screenWidth / 2, myproY2 + 10, 0);
                g.setColor(255, 255, 255);

                g.drawString(follow, (screenWidth / 2) + (myprobutton.getWidth() - AFont.stringWidth(follow, 1)) / 2, myproY2 + 20, 0);
            } else if (fl == 1) {
                g.drawImage(myprobutton, screenWidth / 2, myproY2 + 10, 0);
                g.setColor(255, 255, 255);

                g.drawString(unfollow, (screenWidth / 2) + (myprobutton.getWidth() - AFont.stringWidth(unfollow, 1)) / 2, myproY2 + 20, 0);
            }
        } else {

            if (fl == 0) {
                g.drawImage(myprobuttonpress, screenWidth / 2, myproY2 + 10, 0);
                g.setColor(0, 0, 0);

                g.drawString(follow, (screenWidth / 2) + (myprobutton.getWidth() - AFont.stringWidth(follow, 1)) / 2, myproY2 + 20, 0);
            } else if (fl == 1) {
                g.drawImage(myprobuttonpress, screenWidth / 2, myproY2 + 10, 0);
                g.setColor(0, 0, 0);

                g.drawString(unfollow, (screenWidth / 2) + (myprobutton.getWidth() - AFont.stringWidth(unfollow, 1)) / 2, myproY2 + 20, 0);
            }
        }

    }
}
