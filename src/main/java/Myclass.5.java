import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Myclass extends Canvas implements Runnable, CommandListener {

    int Inewstart;
    int Inewend;
    int previousstate;
    static int currentState = 1;//Current screen state; paint() draws the screen belonging to it.

    boolean middleClick = false;
    boolean nextupClick = false;
    boolean imageClick = false;           
    int stringwidth;
    int pages;
    int loadx = 0;
    int pagenumber = 1;
    boolean mypics = false;
    String myusername;
    String popup;
    /**
     * The layout assumes a fixed 240x320 screen rather than the canvas's reported size.
     */
    int screenWidth = 240;
    int screenHeight = 320;
    int proimgX = 7;
    int proimgY = 30;
    /**
     * Computed once when the object is built (120 at a width of 240); changing screenWidth later
     * does not move it.
     */
    int myproX = screenWidth / 2;
    int myproY = 30;
    int shareX = 117; //coordinates of mouse pointer in case of share screen
    int shareY = 130;
    int fullx = 190; //Mouse pointer coordinates in case of Full image screens.
    int fully = 270;
    /**
     * Window of items shown on the grid screens, starting at 0 to 4.
     */
    int Istart = 0;//Integers to keep track of pagination
    int Iend = 4;
    int feedx;//coordinates of mouse pointer in case of feeds screen
    int feedy;
    int okx = 113;
    int oky = 112;
    Image logo;
    Image splashImage;
    Image Bottombar;
    Image Bottombar1;
    Image title;
    Image strip;
    Image button;
    Image help;
    Image buttonpress;
    Image profileimage;
    Image myprobutton;
       Image hand;
    Image myprobuttonpress;
    int startNextX ;
    int startBackX;    
    int startNextY ;
    boolean nextClick = false;
    boolean touch = false;
    AFont AF;
    String tt;
    int remaining;

    protected void paint(Graphics g) {



        switch (currentState) {
            case 1:
                g.setColor(255, 255, 255);
                g.fillRect(0, 0, screenWidth, screenHeight);
                g.drawImage(logo, (screenWidth - logo.getWidth()) / 2, (screenHeight - logo.getHeight()) / 2, 0);

                break;

            case 2:

                // The logo is dropped once the splash screen is shown, so state 1 must not be
                // painted again after state 2.
                logo = null;

                g.setColor(255, 255, 255);
                g.fillRect(0, 0, screenWidth, screenHeight);
                g.drawImage(splashImage, 0, 0, 0);



                break;

            case 3:

                // Likewise the splash image is released here, so state 2 cannot be painted after
                // state 3.
                splashImage = null;
                g.setColor(52, 98, 130);//Color of the screen.
                g.fillRect(0, 0, screenWidth, screenHeight);
                drawtitle(g);

                g.setColor(255, 255, 255);
                Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
                g.setFont(f);
                if (!middleClick) {
                    g.drawImage(myprobutton, (screenWidth - myprobutton.getWidth()) / 2, (screenHeight - myprobutton.getHeight()) / 2, 0);
                } else {
                    // The pressed image is placed using the unpressed button's size, so both
                    // images must have the same dimensions.
                    g.drawImage(myprobuttonpress, (screenWidth - myprobutton.getWidth()) / 2, (screenHeight - myprobutton.getHeight()) / 2, 0);
                }


                // The label is centred using AF.stringWidth rather than the Font just set, so
                // centring follows that measurement.
                g.drawString("Login", (screenWidth - AF.stringWidth("Login", 1)) / 2, (screenHeight - myprobutton.getHeight()) / 2 + 8, 0);
                drawsmallbotttombar(g);
                drawNextbutton(g);
                // A 27 px wide region at x 85 is cut from the strip and centred on the Next
                // button. The +2 nudges it down within the button.
                g.drawRegion(strip, 85, 0, 27, strip.getHeight(), 0, startNextX + (button.getWidth() - 27) / 2, startNextY + 2 + (button.getHeight() - strip.getHeight()) / 2, 0);
                drawBackbutton(g);
                g.drawRegion(strip, 193, 0, 20, strip.getHeight(), 0, startBackX + (button.getWidth() - 20) / 2, startNextY + 2 + (button.getHeight() - strip.getHeight()) / 2, 0);


                break;


            case 4:
                // Animation step: advances 12 px per repaint and wraps once past the right edge,
                // so it runs 0, 12, ... 240, 252, then back to 0.
                if (loadx > screenWidth) {
                    loadx = 0;

                } else {
                    loadx = loadx + 12;
                }
                // The title and bars are drawn after the moving image so they cover whatever
                // slides under them.
                drawtitle(g);
                drawloadingimage(g);

                drawsmallbotttombar(g);
                drawBackbutton(g);

                g.drawRegion(strip, 193, 0, 20, strip.getHeight(), 0, startBackX + (button.getWidth() - 20) / 2, startNextY + 2 + (button.getHeight() - strip.getHeight()) / 2, 0);

                break;


            case 5:
                drawbackground(g);
                drawtitle(g);
                g.setColor(255, 255, 255);
                Font f1 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
                g.setFont(f1);
                g.drawString("My Profile", (screenWidth - AF.stringWidth("My Profile", 1)) / 2 - 2, 5, 0);

                drawbotttombar(g);
                drawsidebutton(g);
                drawbottombuttons(g);

                // The pointer is drawn last so it stays on top of every button.
                if (!touch || touch) {
                    g.drawImage(hand, myproX + (myprobutton.getWidth() - hand.getWidth()) / 2, myproY + 5 + (myprobutton.getHeight() - hand.getHeight()) / 2, 0);
                }

                break;


            case 6:
                g.setColor(52, 98, 130);//Color of the screen.
                g.fillRect(0, 0, screenWidth, screenHeight);
                drawtitle(g);
                g.setColor(255, 255, 255);
                Font f3 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
                g.setFont(f3);
                g.drawString("Edit Profile", (screenWidth - AF.stringWidth("Edit Profile", 1)) / 2 - 2, 5, 0);
                if (!middleClick) {
                    g.drawImage(myprobutton, (screenWidth - myprobutton.getWidth()) / 2, (screenHeight - myprobutton.getHeight()) / 2, 0);
                } else {
                    g.drawImage(myprobuttonpress, (screenWidth - myprobutton.getWidth()) / 2, (screenHeight - myprobutton.getHeight()) / 2, 0);
                }
                g.drawString("Change Pic", (screenWidth - AF.stringWidth("Change Pic", 1)) / 2, (screenHeight - myprobutton.getHeight()) / 2 + 10, 0);
                drawsmallbotttombar(g);
                drawNextbutton(g);
                g.drawRegion(strip, 85, 0, 27, strip.getHeight(), 0, startNextX + (button.getWidth() - 27) / 2, startNextY + 2 + (button.getHeight() - strip.getHeight()) / 2, 0);
                drawBackbutton(g);
                g.drawRegion(strip, 115, 0, 26, strip.getHeight(), 0, startBackX + (button.getWidth() - 26) / 2, startNextY + 2 + (button.getHeight() - strip.getHeight()) / 2, 0);

                break;



            case 7:
                // The alert body is painted first; the title and bottom bar then overlay its top
                // and bottom edges.
                drawAlert(g);


                drawtitle(g);
                drawsmallbotttombar(g);
                drawNextbutton(g);
                g.drawRegion(strip, 147, 0, 16, strip.getHeight(), 0, startNextX + (button.getWidth() - 16) / 2, startNextY + 2 + (button.getHeight() - strip.getHeight()) / 2, 0);
                drawBackbutton(g);
                g.drawRegion(strip, 193, 0, 20, strip.getHeight(), 0, startBackX + (button.getWidth() - 20) / 2, startNextY + 2 + (button.getHeight() - strip.getHeight()) / 2, 0);


                break;



            case 8:
                drawsharescreen(g);
                drawtitle(g);
                g.setColor(255, 255, 255);
                Font f6 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
                g.setFont(f6);
                g.drawString("Share", (screenWidth - AF.stringWidth("Share", 1)) / 2, 5, 0);
                drawsmallbotttombar(g);


                if (!touch || touch) {
                    g.drawImage(hand, shareX, shareY, 0);
                }

                if (!touch || touch) {
                    drawNextbutton(g);
                    g.drawRegion(strip, 85, 0, 27, strip.getHeight(), 0, startNextX + (button.getWidth() - 27) / 2, startNextY + 2 + (button.getHeight() - strip.getHeight()) / 2, 0);

                }
                drawBackbutton(g);
                g.drawRegion(strip, 115, 0, 26, strip.getHeight(), 0, startBackX + (button.getWidth() - 26) / 2, startNextY + 2 + (button.getHeight() - strip.getHeight()) / 2, 0);



                break;

            case 12:
                drawNodata(g);
                drawtitle(g);
                drawsmallbotttombar(g);
                drawBackbutton(g);
                g.drawRegion(strip, 193, 0, 20, strip.getHeight(), 0, startBackX + (button.getWidth() - 20) / 2, startNextY + 2 + (button.getHeight() - strip.getHeight()) / 2, 0);

                break;

            case 13:

                g.setColor(255, 255, 255);
                g.fillRect(0, 0, screenWidth, screenHeight);
                drawtitle(g);

                g.setColor(255, 255, 255);
                Font f9 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
                g.setFont(f9);
                g.drawString("Feeds", (screenWidth - AF.stringWidth("Feeds", 1)) / 2, 3, 0);
                fillbox(imageClick, g);
                appendfeedsimages(g, Istart, Iend);

                // The up-Next arrow appears only when there is more than one page and items
                // remain; the up-Back arrow appears only when the window does not start at item 0.
                if ((pages > 1) && (remaining != 0)) {

                    drawUPNextbutton(g);

                }

                if (Istart != 0) {

                    drawUPBackbutton(g);

                }

                drawbotttombar(g);
                drawbottombuttons(g);

                if (!touch || touch) {
                    g.drawImage(hand, feedx, feedy, 0);
                }


                break;



            case 16:  //Drawing the Newest top strip

                g.setColor(255, 255, 255);
                g.fillRect(0, 0, screenWidth, screenHeight);
                drawtitle(g);

                g.setColor(255, 255, 255);
                Font f16 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
                g.setFont(f16);
                g.drawString("Newest", (screenWidth - AF.stringWidth("Newest", 1)) / 2, 5, 0);

                fillbox(imageClick, g);
                appendnewestimages(g, Istart, Iend);

                if ((pages > 1) && (remaining != 0)) {

                    drawUPNextbutton(g);

                }

                if (Istart != 0) {

                    drawUPBackbutton(g);

                }

                drawbotttombar(g);
                drawbottombuttons(g);

                if (!touch || touch) {
                    g.drawImage(hand, feedx, feedy, 0);
                }




                break;

            case 17:

                g.setColor(255, 255, 255);
                g.fillRect(0, 0, screenWidth, screenHeight);
                drawtitle(g);

                fillbox(imageClick, g);



                // Redraws the image grid of the screen we came from, using its own window
                // Inewstart/Inewend instead of Istart/Iend.
                appendanyreceivedimage(g, previousstate, Inewstart, Inewend);



                g.setColor(255, 255, 255);
                Font f77 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
                g.setFont(f77);
                // The title text comes from tt and is drawn after the images so it sits over them.
                g.drawString(tt, (screenWidth - AF.stringWidth(tt, 1)) / 2, 10, 0);

                // Unlike the other grid screens, paging here stops at the last page number rather
                // than at a zero remaining count.
                if ((pages > 1) && (pagenumber != pages)) {

                    drawUPNextbutton(g);

                }
                if (Inewstart != 0) {

                    drawUPBackbutton(g);

                }

                drawbotttombar(g);
                drawbottombuttons(g);

                if (!touch || touch) {
                    g.drawImage(hand, feedx, feedy, 0);
                }

                break;


            case 19:    //drawing the Popular top strip

                g.setColor(255, 255, 255);
                g.fillRect(0, 0, screenWidth, screenHeight);
                drawtitle(g);

                g.setColor(255, 255, 255);
                Font f18 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
                g.setFont(f18);
                g.drawString("Popular", (screenWidth - AF.stringWidth("Popular", 1)) / 2, 5, 0);

                fillbox(imageClick, g);
                appendpopularimages(g, Istart, Iend);

                if ((pages > 1) && (remaining != 0)) {

                    drawUPNextbutton(g);

                }

                if (Istart != 0) {

                    drawUPBackbutton(g);

                }

                drawbotttombar(g);
                drawbottombuttons(g);

                if (!touch || touch) {
                    g.drawImage(hand, feedx, feedy, 0);
                }

                break;


            case 21:        //show myphotos screen
                g.setColor(255, 255, 255);
                g.fillRect(0, 0, screenWidth, screenHeight);
                drawtitle(g);

                g.setColor(255, 255, 255);
                Font f20 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
                g.setFont(f20);
                g.drawString("My Photos", (screenWidth - AF.stringWidth("My Photos", 1)) / 2, 5, 0);

                fillbox(imageClick, g);
                appendmyimages(g, Istart, Iend);

                if ((pages > 1) && (remaining != 0)) {

                    drawUPNextbutton(g);

                }

                if (Istart != 0) {

                    drawUPBackbutton(g);

                }

                drawbotttombar(g);
                drawbottombuttons(g);

                if (!touch || touch) {
                    g.drawImage(hand, feedx, feedy, 0);
                }

                break;


            case 29:  //Full Image screen

                g.setColor(255, 255, 255);
                g.fillRect(0, 0, screenWidth, screenHeight);

                drawFullimage(g);
                // Pictures from the user's own list get a delete button in place of the profile
                // button.
                if (!mypics) {
                    drawprofileopenbutton(g);
                } else {
                    drawdeletepicbutton(g);
                }
                drawsmallbotttombar(g);
                drawBackbutton(g);
                drawLikebutton(g);
                drawcommentbutton(g);
                g.drawRegion(strip, 115, 0, 26, strip.getHeight(), 0, startBackX + (button.getWidth() - 26) / 2, startNextY + 2 + (button.getHeight() - strip.getHeight()) / 2, 0);

                if (!touch || touch) {
                    g.drawImage(hand, fullx, fully, 0);
                }

                break;


            case 31:
                drawpopup(g, popup);
                drawtitle(g);
                drawsmallbotttombar(g);
                drawBackbutton(g);
                g.drawRegion(strip, 193, 0, 20, strip.getHeight(), 0, startBackX + (button.getWidth() - 20) / 2, startNextY + 2 + (button.getHeight() - strip.getHeight()) / 2, 0);

                break;

            case 34:
                drawotherprofbackground(g);
                drawothertitle(g);
                drawbotttombar(g);
                drawotherprofsidebutton(g);
                drawbottombuttons(g);
                // Painting this screen clears the image highlight, so a grid screen shown next
                // starts unhighlighted.
                imageClick = false;


                if (!touch || touch) {
                    g.drawImage(hand, myproX + (myprobutton.getWidth() - hand.getWidth()) / 2, myproY + 5 + (myprobutton.getHeight() - hand.getHeight()) / 2, 0);
                }
                break;


            case 39:
                Font f38 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
                g.setFont(f38);

                drawshowcommentsscreen(g);
                drawtitle(g);
                g.setColor(255, 255, 255);

                g.drawString("Comments", (screenWidth - AF.stringWidth("Comments", 1)) / 2, 5, 0);
                drawsmallbotttombar(g);
                drawBackbutton(g);
                // On these screens the label is placed from the bottom of the screen rather than
                // from startNextY, with a small offset that differs per screen.
                g.drawRegion(strip, 115, 0, 26, strip.getHeight(), 0, startBackX + (button.getWidth() - 26) / 2, 5 + screenHeight - strip.getHeight(), 0);
                drawcommentbutton(g);



                break;


            case 41:
                drawerror(g);
                drawtitle(g);
                drawsmallbotttombar(g);
                drawBackbutton(g);


                g.drawRegion(strip, 193, 0, 20, strip.getHeight(), 0, startBackX + (button.getWidth() - 20) / 2, screenHeight - strip.getHeight() + 5, 0);

                break;

            case 42:
                drawtitle(g);
                drawloading1image(g);
                drawsmallbotttombar(g);
                drawBackbutton(g);





                g.drawRegion(strip, 193, 0, 20, strip.getHeight(), 0, startBackX + (button.getWidth() - 20) / 2, 4 + screenHeight - strip.getHeight(), 0);
                break;


            // Stop state.
            case 43://Stop State

                drawstop(g);
                drawtitle(g);
                drawsmallbotttombar(g);
                drawBackbutton(g);

                g.drawRegion(strip, 193, 0, 20, strip.getHeight(), 0, startBackX + (button.getWidth() - 20) / 2, screenHeight - strip.getHeight(), 0);
                break;


            case 45:
                g.setColor(52, 98, 130);//Color of the screen.
                g.fillRect(0, 0, screenWidth, screenHeight);
                g.drawImage(help, (screenWidth - help.getWidth()) / 2, (0), 0);
                drawsmallbotttombar(g);
                drawNextbutton(g);
                g.drawRegion(strip, 85, 0, 27, strip.getHeight(), 0, startNextX + (button.getWidth() - 27) / 2, startNextY + 2 + (button.getHeight() - strip.getHeight()) / 2, 0);

                break;


            case 46:

                createeffectscreen(g);



                break;

            case 47:

                g.setColor(255, 255, 255);
                g.fillRect(0, 0, screenWidth, screenHeight);
                break;

            case 49:
                createsubmitscreen(g);
                if (!touch || touch) {
                    g.drawImage(hand, okx, oky, 0);
                }
                break;

            case 50:
                drawtitle(g);
                drawsavescreen(g);
                drawsmallbotttombar(g);
                drawBackbutton(g);
                g.drawRegion(strip, 193, 0, 20, strip.getHeight(), 0, startBackX + (button.getWidth() - 20) / 2, 5 + screenHeight - strip.getHeight(), 0);

                break;

            case 51:
                drawtitle(g);
                drawsuploadedscreen(g);
                drawsmallbotttombar(g);
                drawBackbutton(g);
                g.drawRegion(strip, 193, 0, 20, strip.getHeight(), 0, startBackX + (button.getWidth() - 20) / 2, 5 + screenHeight - strip.getHeight(), 0);

                break;




        }
    }

    /**
     * rescales the image to width x height size
     */
    private Image rescaleImage(Image image, int width, int height) {
        // Nearest-neighbour scaling done one target pixel at a time. The 1x1 clip lets only pixel
        // (x, y) be written, and the source is shifted so that its pixel (dx, dy) lands there. For
        // example, scaling a 100 px wide source to 50: at x = 10, dx = 20, so the source is drawn
        // at -10 and its pixel 20 shows at 10. This costs width * height drawImage calls.
        int sml = image.getWidth();
        int smh = image.getHeight();
        // Image.createImage rejects a width or height of zero or less, so both must be positive.
        Image i = Image.createImage(width, height);
        Graphics g = i.getGraphics();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                g.setClip(x, y, 1, 1);
                int dx = x * sml / width;
                int dy = y * smh / height;
                g.drawImage(image, x - dx, y - dy, Graphics.LEFT | Graphics.TOP);
            }
        }
        // Returns an immutable copy of the mutable buffer.
        Image im = Image.createImage(i);
        return im;
    }

    private void drawtitle(Graphics g) {
        g.drawImage(title, 0, 0, 0);
    }

    private void drawbotttombar(Graphics g) {
        // Anchored to the bottom edge by the bar's own height, so a taller image grows upward.
        g.drawImage(Bottombar, 0, screenHeight - Bottombar.getHeight(), 0);
    }

    private void drawsmallbotttombar(Graphics g) {
        g.drawImage(Bottombar1, 0, screenHeight - Bottombar1.getHeight(), 0);
    }

    private void drawbackground(Graphics g) {

        g.setColor(187, 209, 220);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.setColor(29, 120, 187);
        // Darker band over the top part: 320 / 3 + 50 = 156 px at the default height.
        g.fillRect(0, 0, screenWidth, screenHeight / 3 + 50);

        g.setColor(255, 255, 255);
        // The white frame is 10 px larger than the picture, and the picture is inset 5 px on each
        // side.
        g.fillRect(proimgX, proimgY, profileimage.getWidth() + 10, profileimage.getHeight() + 10);
        g.setColor(0, 0, 0);
        g.drawRect(proimgX, proimgY, profileimage.getWidth() + 10, profileimage.getHeight() + 10);
        g.drawImage(profileimage, proimgX + 5, proimgY + 5, 0);


        stringwidth = AF.stringWidth(myusername, 0);
        // The name's baseline area starts 5 px below the frame's bottom edge (frame bottom is
        // proimgY + height + 10).
        AF.drawString(g, myusername, (proimgX + profileimage.getWidth() + 10 - stringwidth) / 2, proimgY + profileimage.getHeight() + 15, 0, 0);

    }

    private void drawNextbutton(Graphics g) {
        if (nextClick) {
            g.drawImage(buttonpress, startNextX, startNextY, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(button, startNextX, startNextY, Graphics.TOP | Graphics.LEFT);
        }
    }

    private void drawUPNextbutton(Graphics g) {
        // Uses its own pressed flag, so the raised Next button and the bottom Next button show
        // their pressed states independently.
        if (nextupClick) {
            // Raised above the bottom bar by the bar's height plus 10 px.
            g.drawImage(buttonpress, startNextX, startNextY - Bottombar.getHeight() - 10, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(button, startNextX, startNextY - Bottombar.getHeight() - 10, Graphics.TOP | Graphics.LEFT);
        }
        // The label sits 2 px lower than the button's top (-8 against -10), matching the +2 nudge
        // used for the bottom buttons.
        g.drawRegion(strip, 85, 0, 27, strip.getHeight(), 0, startNextX + (button.getWidth() - 27) / 2, startNextY - Bottombar.getHeight() - 8 + (button.getHeight() - strip.getHeight()) / 2, 0);
    }

}
