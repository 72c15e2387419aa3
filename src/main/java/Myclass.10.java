import java.io.IOException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

/**
 * Canvas that draws several screens (another user's title, comments, error) and moves a key-driven
 * focus over them; the numeric state passed to handleKeypressed picks which layout the arrow keys
 * walk.
 */
class Myclass extends Canvas implements Runnable, CommandListener {
	int currentENLARGE;
	boolean profileClick = false;
	String errortext = "Error";
	int pagenumber = 1;
	int INDEX;// index of the user shown on another user's profile
	int commentlistlth;
	Form form1;
	TextField commentbox;
	Command ok;
	Command back;

	int screenWidth = 240;
	int screenHeight = 320;
	int myproX = screenWidth / 2;
	int myproY = 30;

	int shareX = 117;
	int shareY = 130;

	int fullx = 190;
	int fully = 270;

	int gapX = 18;
	/**
	 * The bottom bar row sits 30 px above the screen bottom: 320 - 30 = 290.
	 */
	int gapY = screenHeight - 30;

	/**
	 * Comments shown per page; a longer list splits into two pages.
	 */
	int noc = 12;
	int Istart = 0;
	int Iend = 4;

	int feedx;
	int checkx;
	int feedy;
	int checky;
	static MIDlet mid;

	Image Bottombar;
	Image title;

	// to store the user names
	String[] feedsusernames = null;
	String[] newusernames = null;
	String[] popusernames = null;

	// for comments
	String[] commenttext = null;
	String[] commentname = null;

	Image button;
	Image buttonpress;

	// for myprofile icons and all-Images
	Image myprobutton;
	Image hand;
	Image share;
	Image deleteicon;
	int startNextX;
	int startNextY;
	AFont AF;

	// draw other user titles

	private void drawothertitle(Graphics g) {

		String username = null;
		g.drawImage(title, 0, 0, 0);

		g.setColor(255, 255, 255);
		Font f = Font.getFont(0, Font.STYLE_BOLD, Font.SIZE_SMALL);

		g.setFont(f);
		// States 25, 26 and 27 each pick their own name array, and INDEX must be a valid index
		// into the chosen one.
		switch (currentENLARGE) {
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
		// Centred horizontally: a name 60 px wide starts at (240 - 60) / 2 = 90.
		g.drawString(
				username,
				(screenWidth - AF
						.stringWidth(username, Font.STYLE_BOLD)) / 2, 5,
				0);

	}

	private void drawdeletepicbutton(Graphics g) {
		// Loaded on first draw only; a failed load leaves the field null, so the next draw tries
		// again.
		if (deleteicon == null) {
			try {
				deleteicon = Image.createImage("/deleteicon.png");
			} catch (IOException ex) {
				ex.printStackTrace();

			}
		}
		Font f = Font.getFont(0, Font.STYLE_BOLD, Font.SIZE_SMALL);
		g.setFont(f);
		if (profileClick == false) {
			g.drawImage(button, startNextX - 10, startNextY
					- Bottombar.getHeight(), g.LEFT | Graphics.TOP);
		} else {
			g.drawImage(buttonpress, startNextX - 10, startNextY
					- Bottombar.getHeight(), g.LEFT | Graphics.TOP);
		}

		g.setColor(255, 255, 255);
		// Centres the icon inside the button: a 40 px button and a 20 px icon give an offset of
		// 10.
		g
				.drawImage(
						deleteicon,
						startNextX
								- 10
								+ ((button.getWidth() - deleteicon.getWidth())) / 2,
						startNextY
								- Bottombar.getHeight()
								+ ((button.getHeight() - deleteicon
										.getHeight())) / 2, 0);

	}

	int commpage = 1;

	private void drawshowcommentsscreen(Graphics g) {
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, screenWidth, screenHeight);

		// Rows start 10 px below the title image; each row takes 20 px, with its divider 10 px
		// above the next row's top.
		int cy = title.getHeight() + 10;

		if (commentlistlth > 0) {
			// Up to noc comments fit on one page with no paging buttons; commentname and
			// commenttext must hold at least commentlistlth entries.
			if (commentlistlth <= noc) {
				for (int i = 0; i < commentlistlth; i++) {

					AF.wrapText(g, commentname[i] + "-" + commenttext[i], 5,
							cy, screenWidth - 10, 10, 0);

					g.setColor(0, 0, 0);
					cy += 20;
					g.drawLine(0, cy - 10, screenWidth, cy - 10);

				}
			} else {

				// Any commpage other than 1 or 2 draws only the background.
				if (commpage == 1) {
					drawUPNextbutton(g);

					for (int i = 0; i < noc; i++) {

						AF.wrapText(g, commentname[i] + "-" + commenttext[i],
								5, cy, screenWidth - 10, 10, 0);

						g.setColor(0, 0, 0);
						cy += 20;
						g.drawLine(0, cy - 10, screenWidth, cy - 10);
					}
				}

				if (commpage == 2) {
					drawUPBackbutton(g);

					// Page 2 shows everything past the first noc entries with no upper limit, so
					// 30 comments put 18 on this page.
					for (int i = noc; i < commentlistlth; i++) {

						AF.wrapText(g, commentname[i] + "-" + commenttext[i],
								5, cy, screenWidth - 10, 10, 0);

						g.setColor(0, 0, 0);
						cy += 20;
						g.drawLine(0, cy - 10, screenWidth, cy - 10);
					}
				}

			}

		}

	}

	private void Addcomment() {

		// The form and its commands are built once and reused on later calls.
		if (form1 == null) {
			form1 = new Form("Please enter at your Text");
			commentbox = new TextField("", "", 30, TextField.ANY);
			ok = new Command("SUBMIT", Command.OK, 2);
			back = new Command("Back", Command.EXIT, 2);
			form1.append(commentbox);
			form1.addCommand(ok);
			form1.addCommand(back);
			form1.setCommandListener(this);
		}
		// mid must be set before this runs, since the display is looked up through it.
		Display.getDisplay(mid).setCurrent(form1);
	}

	private void drawerror(Graphics g) {
		Font.getFont(0, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		g.setColor(52, 98, 130);
		g.fillRect(0, 0, screenWidth, screenHeight);
		g.setColor(255, 255, 255);
		// Halving by shift puts the text at (120, 160) on a 240x320 screen.
		g.drawString(errortext, screenWidth >> 1, screenHeight >> 1,
				Graphics.HCENTER | Graphics.BASELINE);

	}

	Image face = null;
	int imagepresent;

	void setFace(Image displayImage) {
		face = displayImage;
	}

	int getScreenWidth() {
		return screenWidth;
	}

	boolean movingbottom = false;
	int[] renderedData;
	int[] data;
	int m;

	// moves the key-driven selection on the current screen
private void handleKeypressed(int currentState, int gameAction) {
		
		// Cases 13, 16, 17, 19 and 21 share the same grid navigation; 5 and 34 share the profile
		// layout and differ only in the DOWN threshold.
		switch (currentState) {

		case 5:
			if (gameAction == Canvas.DOWN) {

				// Steps one row down, adjusted by half the height difference between button and
				// hand; going past the last row jumps to the bottom bar.
				myproY = myproY + 30 + (myprobutton.getHeight() - hand.getHeight()) / 2;
				if (myproY > 120) {
					// Shifts the hand so that FIRE, which adds back the button offset, lands on
					// the first bar icon; with gapX 18, button 40, hand 20 and share 50 this gives
					// 18 - 10 + 15 = 23.
					myproX = gapX - (myprobutton.getWidth() - hand.getWidth()) / 2 + (share.getWidth() - hand.getWidth()) / 2;
					myproY = gapY;
				}

			}

			else if (gameAction == Canvas.RIGHT) {
				// Moving right past x 143 wraps back to the top item at the screen centre.
				myproX += share.getWidth();
				if (myproX > 143) {
					myproY = 30;
					myproX = screenWidth / 2;
				}

			} else if (gameAction == Canvas.UP) {
				myproY = myproY - 30 - (myprobutton.getHeight() - hand.getHeight()) / 2;
				if (myproY < 30) {
					myproX = gapX - (myprobutton.getWidth() - hand.getWidth()) / 2 + (share.getWidth() - hand.getWidth()) / 2;
					myproY = gapY;
				}
				// Every y below 290 resets to the top item, so UP from the bottom bar or any
				// middle row goes to the top, and only UP from the top row (set to 290 just above)
				// stays on the bar.
				if (myproY < 290) {
					myproY = 30;
					myproX = screenWidth / 2;
				}
			} else if (gameAction == Canvas.LEFT) {
				// LEFT moves only along the bottom bar; leaving it past -gapX returns focus to the
				// top item.
				if (myproY > 120)
				{

					myproX -= share.getWidth();

				}
				if (myproX < -gapX) {
					myproY = 30;
					myproX = screenWidth / 2;
				}

			} else if (gameAction == Canvas.FIRE) {
				// FIRE turns the focus into a simulated tap at the centre of the hand over the
				// button.
				pointerPressed(myproX + (myprobutton.getWidth() - hand.getWidth()) / 2, myproY + (myprobutton.getHeight() - hand.getHeight()) / 2);

			}

			break;

		// Two fixed focus spots at x 117: y 130 and y 193.
		case 8:
			if (gameAction == Canvas.DOWN) {
				shareY = 193;

			} else if (gameAction == Canvas.UP) {
				shareY = 130;
			} else if (gameAction == Canvas.FIRE) {
				pointerPressed(shareX, shareY);
			}
			break;

		// checkx and checky probe a grid of 120 px columns and 110 px rows; enlargeicon returns -1
		// when no image is found there, and the step is then undone.
		case 13:
			if (gameAction == Canvas.RIGHT) {
				if (movingbottom) {
					feedx += share.getWidth();
					if (feedx > 190) {
						feedy = 70;
						feedx = 60;
						checkx = feedx;
						checky = feedy;
						movingbottom = false;
					}
				} else {
					// Outside the bottom bar, RIGHT moves one grid column if an image exists
					// there.
					checkx += 120;

					imagepresent = enlargeicon(checkx, checky, pagenumber,
							Istart, Iend);
					if (imagepresent == -1) {
						checkx -= 120;
					}
				}
			}
			if (gameAction == Canvas.LEFT) {
				if (movingbottom) {
					feedx -= share.getWidth();
					if (feedx < 30) {
						feedy = 70;
						feedx = 60;
						checkx = feedx;
						checky = feedy;
						movingbottom = false;
					}
				} else {
					checkx -= 120;
					imagepresent = enlargeicon(checkx, checky, pagenumber,
							Istart, Iend);
					if (imagepresent == -1) {
						checkx += 120;
					}
				}
			}
			// DOWN past the last occupied row moves focus to the bottom bar at (30, 305).
			if (gameAction == Canvas.DOWN) {
				checky += 110;

				imagepresent = enlargeicon(checkx, checky, pagenumber, Istart,
						Iend);
				// Undo the row step before switching to the bar, so the grid position is kept.
				if (imagepresent == -1) {
					checky -= 110;
					feedy = 305;
					feedx = 30;
					movingbottom = true;
				}
			}
			// UP from the bottom bar returns to the first grid cell at (60, 70) before probing.
			if (gameAction == Canvas.UP) {
				checky -= 110;
				if (movingbottom) {
					feedx = 60;
					feedy = 70;
					checkx = 60;
					checky = 70;
					movingbottom = false;
				}

				imagepresent = enlargeicon(checkx, checky, pagenumber, Istart,
						Iend);
				if (imagepresent == -1) {
					checky += 110;
				}
			} else if (gameAction == Canvas.FIRE) {
				pointerPressed(feedx, feedy);
			}

			break;

		case 16:
			if (gameAction == Canvas.RIGHT) {
				if (movingbottom) {
					feedx += share.getWidth();
					if (feedx > 190) {
						feedy = 70;
						feedx = 60;
						checkx = feedx;
						checky = feedy;
						movingbottom = false;
					}
				} else {
					checkx += 120;

					imagepresent = enlargeicon(checkx, checky, pagenumber,
							Istart, Iend);
					if (imagepresent == -1) {
						checkx -= 120;
					}
				}
			}
			if (gameAction == Canvas.LEFT) {
				if (movingbottom) {
					feedx -= share.getWidth();
					if (feedx < 30) {
						feedy = 70;
						feedx = 60;
						checkx = feedx;
						checky = feedy;
						movingbottom = false;
					}
				} else {
					checkx -= 120;
					imagepresent = enlargeicon(checkx, checky, pagenumber,
							Istart, Iend);
					if (imagepresent == -1) {
						checkx += 120;
					}
				}
			}
			if (gameAction == Canvas.DOWN) {
				checky += 110;

				imagepresent = enlargeicon(checkx, checky, pagenumber, Istart,
						Iend);
				if (imagepresent == -1) {
					checky -= 110;
					feedy = 305;
					feedx = 30;
					movingbottom = true;
				}
			}
			if (gameAction == Canvas.UP) {
				checky -= 110;
				if (movingbottom) {
					feedx = 60;
					feedy = 70;
					checkx = 60;
					checky = 70;
					movingbottom = false;
				}

				imagepresent = enlargeicon(checkx, checky, pagenumber, Istart,
						Iend);
				if (imagepresent == -1) {
					checky += 110;
				}
			} else if (gameAction == Canvas.FIRE) {
				pointerPressed(feedx, feedy);
			}

			break;
		case 17:
			if (gameAction == Canvas.RIGHT) {
				if (movingbottom) {
					feedx += share.getWidth();
					if (feedx > 190) {
						feedy = 70;
						feedx = 60;
						checkx = feedx;
						checky = feedy;
						movingbottom = false;
					}
				} else {
					checkx += 120;

					imagepresent = enlargeicon(checkx, checky, pagenumber,
							Istart, Iend);
					if (imagepresent == -1) {
						checkx -= 120;
					}
				}
			}
			if (gameAction == Canvas.LEFT) {
				if (movingbottom) {
					feedx -= share.getWidth();
					if (feedx < 30) {
						feedy = 70;
						feedx = 60;
						checkx = feedx;
						checky = feedy;
						movingbottom = false;
					}
				} else {
					checkx -= 120;
					imagepresent = enlargeicon(checkx, checky, pagenumber,
							Istart, Iend);
					if (imagepresent == -1) {
						checkx += 120;
					}
				}
			}
			if (gameAction == Canvas.DOWN) {
				checky += 110;

				imagepresent = enlargeicon(checkx, checky, pagenumber, Istart,
						Iend);
				if (imagepresent == -1) {
					checky -= 110;
					feedy = 305;
					feedx = 30;
					movingbottom = true;
				}
			}
			if (gameAction == Canvas.UP) {
				checky -= 110;
				if (movingbottom) {
					feedx = 60;
					feedy = 70;
					checkx = 60;
					checky = 70;
					movingbottom = false;
				}

				imagepresent = enlargeicon(checkx, checky, pagenumber, Istart,
						Iend);
				if (imagepresent == -1) {
					checky += 110;
				}
			} else if (gameAction == Canvas.FIRE) {
				pointerPressed(feedx, feedy);
			}

			break;
		case 19:
			if (gameAction == Canvas.RIGHT) {
				if (movingbottom) {
					feedx += share.getWidth();
					if (feedx > 190) {
						feedy = 70;
						feedx = 60;
						checkx = feedx;
						checky = feedy;
						movingbottom = false;
					}
				} else {
					checkx += 120;

					imagepresent = enlargeicon(checkx, checky, pagenumber,
							Istart, Iend);
					if (imagepresent == -1) {
						checkx -= 120;
					}
				}
			}
			if (gameAction == Canvas.LEFT) {
				if (movingbottom) {
					feedx -= share.getWidth();
					if (feedx < 30) {
						feedy = 70;
						feedx = 60;
						checkx = feedx;
						checky = feedy;
						movingbottom = false;
					}
				} else {
					checkx -= 120;
					imagepresent = enlargeicon(checkx, checky, pagenumber,
							Istart, Iend);
					if (imagepresent == -1) {
						checkx += 120;
					}
				}
			}
			if (gameAction == Canvas.DOWN) {
				checky += 110;

				imagepresent = enlargeicon(checkx, checky, pagenumber, Istart,
						Iend);
				if (imagepresent == -1) {
					checky -= 110;
					feedy = 305;
					feedx = 30;
					movingbottom = true;
				}
			}
			if (gameAction == Canvas.UP) {
				checky -= 110;
				if (movingbottom) {
					feedx = 60;
					feedy = 70;
					checkx = 60;
					checky = 70;
					movingbottom = false;
				}

				imagepresent = enlargeicon(checkx, checky, pagenumber, Istart,
						Iend);
				if (imagepresent == -1) {
					checky += 110;
				}
			} else if (gameAction == Canvas.FIRE) {
				pointerPressed(feedx, feedy);
			}

			break;
		case 21:
			if (gameAction == Canvas.RIGHT) {
				if (movingbottom) {
					feedx += share.getWidth();
					if (feedx > 190) {
						feedy = 70;
						feedx = 60;
						checkx = feedx;
						checky = feedy;
						movingbottom = false;
					}
				} else {
					checkx += 120;

					imagepresent = enlargeicon(checkx, checky, pagenumber,
							Istart, Iend);
					if (imagepresent == -1) {
						checkx -= 120;
					}
				}
			}
			if (gameAction == Canvas.LEFT) {
				if (movingbottom) {
					feedx -= share.getWidth();
					if (feedx < 30) {
						feedy = 70;
						feedx = 60;
						checkx = feedx;
						checky = feedy;
						movingbottom = false;
					}
				} else {
					checkx -= 120;
					imagepresent = enlargeicon(checkx, checky, pagenumber,
							Istart, Iend);
					if (imagepresent == -1) {
						checkx += 120;
					}
				}
			}
			if (gameAction == Canvas.DOWN) {
				checky += 110;

				imagepresent = enlargeicon(checkx, checky, pagenumber, Istart,
						Iend);
				if (imagepresent == -1) {
					checky -= 110;
					feedy = 305;
					feedx = 30;
					movingbottom = true;
				}
			}
			if (gameAction == Canvas.UP) {
				checky -= 110;
				if (movingbottom) {
					feedx = 60;
					feedy = 70;
					checkx = 60;
					checky = 70;
					movingbottom = false;
				}

				imagepresent = enlargeicon(checkx, checky, pagenumber, Istart,
						Iend);
				if (imagepresent == -1) {
					checky += 110;
				}
			} else if (gameAction == Canvas.FIRE) {
				pointerPressed(feedx, feedy);
			}

			break;

		// Two focus spots: (190, 270) and (117, 305).
		case 29:

			if (gameAction == Canvas.DOWN) {
				fullx = 117;
				fully = 270 + 35;

			}

			if (gameAction == Canvas.UP) {
				fullx = 190;
				fully = 270;

			} else if (gameAction == Canvas.FIRE) {
				pointerPressed(feedx, feedy);
			}

			break;

		case 34:
			if (gameAction == Canvas.DOWN) {
				myproY = myproY + 30 + (myprobutton.getHeight() - hand.getHeight()) / 2;
				// This layout has fewer rows, so the jump to the bottom bar happens past y 70
				// instead of 120.
				if (myproY > 70) {
					myproX = gapX - (myprobutton.getWidth() - hand.getWidth()) / 2 + (share.getWidth() - hand.getWidth()) / 2;
					myproY = gapY;
				}
			} else if (gameAction == Canvas.RIGHT) {
				myproX += share.getWidth();
				if (myproX > 143) {
					myproY = 30;
					myproX = screenWidth / 2;
				}

			} else if (gameAction == Canvas.UP) {
				myproY = myproY - 30 - (myprobutton.getHeight() - hand.getHeight()) / 2;
				if (myproY < 30) {
					myproX = gapX - (myprobutton.getWidth() - hand.getWidth()) / 2 + (share.getWidth() - hand.getWidth()) / 2;
					myproY = gapY;
				}
				if (myproY < 290) {
					myproY = 30;
					myproX = screenWidth / 2;
				}
			} else if (gameAction == Canvas.LEFT) {
				if (myproY > 120)
				{

					myproX -= share.getWidth();

				}
				if (myproX < -gapX) {
					myproY = 30;
					myproX = screenWidth / 2;
				}

			} else if (gameAction == Canvas.FIRE) {
				pointerPressed(myproX + (myprobutton.getWidth() - hand.getWidth()) / 2, myproY + (myprobutton.getHeight() - hand.getHeight()) / 2);

			}

			break;

		default:
			break;

		}
		
}
}
