import java.util.Hashtable;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

class Myclass extends Canvas implements Runnable, CommandListener {

	boolean photoCH = false;
	String wait = "Please wait";
	int stringwidth;
	Form form2;
	TextField name;
	Command ok2;
	Command back2;
	/**
	 * These declarations run in order, so myproX is 240 / 2 = 120. Reordering screenWidth after it
	 * would make myproX 0.
	 */
	int screenWidth = 240, screenHeight = 320,
			 myproX = screenWidth / 2, myproY = 30,
			shareX = 117, shareY = 130, fullx = 190, fully = 270, X = 0, Y = 254;
	int feedx, checkx, feedy, checky;
	static MIDlet mid;
	Image Bottombar, strip, button, myprobutton, hand, myprobuttonpress;
	int startNextX, startBackX;
	AFont AF;

	Image face = null;
	int imagepresent;
	int[] renderedData;
	int m;

	// Turns a released game action on the current screen into the matching pointer release.
	private void handleKeyreleased(int currentState, int gameAction) {
		switch (currentState) {
		case 5:
			if (gameAction == FIRE) {
				// Releases where the hand image sits centred on the button: the offset is half the
				// width and height difference between myprobutton and hand.
				pointerReleased(myproX
						+ (myprobutton.getWidth() - hand.getWidth()) / 2, myproY
						+ (myprobutton.getHeight() - hand.getHeight()) / 2);
			}
			break;

		case 8:
			if (gameAction == FIRE) {
				pointerReleased(shareX, shareY);
			}
			break;
		case 13:
			if (gameAction == Canvas.RIGHT) {
				if (imagepresent != -1) {
					feedx = checkx;
				}
			} else if (gameAction == Canvas.LEFT) {
				if (imagepresent != -1) {
					feedx = checkx;
				}
			}
			if (gameAction == Canvas.DOWN) {
				if (imagepresent != -1) {
					feedy = checky;
				}
			} else if (gameAction == Canvas.UP) {
				if (imagepresent != -1) {
					feedy = checky;
				}
			}
			if (gameAction == FIRE) {
				pointerReleased(feedx, feedy);
			}
			break;

		case 16:
			if (gameAction == Canvas.RIGHT) {
				if (imagepresent != -1) {
					feedx = checkx;
				}
			} else if (gameAction == Canvas.LEFT) {
				if (imagepresent != -1) {
					feedx = checkx;
				}
			}
			if (gameAction == Canvas.DOWN) {
				if (imagepresent != -1) {
					feedy = checky;
				}
			} else if (gameAction == Canvas.UP) {
				if (imagepresent != -1) {
					feedy = checky;
				}
			}

			if (gameAction == FIRE) {
				pointerReleased(feedx, feedy);
			}
			break;
		case 17:
			if (gameAction == Canvas.RIGHT) {
				if (imagepresent != -1) {
					feedx = checkx;
				}
			} else if (gameAction == Canvas.LEFT) {
				if (imagepresent != -1) {
					feedx = checkx;
				}
			}
			if (gameAction == Canvas.DOWN) {
				if (imagepresent != -1) {
					feedy = checky;
				}
			} else if (gameAction == Canvas.UP) {
				if (imagepresent != -1) {
					feedy = checky;
				}
			}

			if (gameAction == FIRE) {
				pointerReleased(feedx, feedy);
			}
			break;
		case 19:
			if (gameAction == Canvas.RIGHT) {
				if (imagepresent != -1) {
					feedx = checkx;
				}
			} else if (gameAction == Canvas.LEFT) {
				if (imagepresent != -1) {
					feedx = checkx;
				}
			}
			if (gameAction == Canvas.DOWN) {
				if (imagepresent != -1) {
					feedy = checky;
				}
			} else if (gameAction == Canvas.UP) {
				if (imagepresent != -1) {
					feedy = checky;
				}
			}

			if (gameAction == FIRE) {
				pointerReleased(feedx, feedy);
			}
			break;
		case 21:
			if (gameAction == Canvas.RIGHT) {
				if (imagepresent != -1) {
					feedx = checkx;
				}
			} else if (gameAction == Canvas.LEFT) {
				if (imagepresent != -1) {
					feedx = checkx;
				}
			}
			if (gameAction == Canvas.DOWN) {
				if (imagepresent != -1) {
					feedy = checky;
				}
			} else if (gameAction == Canvas.UP) {
				if (imagepresent != -1) {
					feedy = checky;
				}
			}
			if (gameAction == FIRE) {
				pointerReleased(feedx, feedy);
			}
			break;
		case 29:
			if (gameAction == FIRE) {
				pointerReleased(fullx, fully);
			}
			break;
		case 34:
			if (gameAction == FIRE) {
				pointerReleased(myproX
						+ (myprobutton.getWidth() - hand.getWidth()) / 2, myproY
						+ (myprobutton.getHeight() - hand.getHeight()) / 2);
			}
			break;
		}

	}

	private void drawstop(Graphics grx) {
		
		Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				Font.SIZE_SMALL);
		grx.setColor(52, 98, 130);
		grx.fillRect(0, 0, screenWidth, screenHeight);
		grx.setColor(255, 255, 255);
		grx.drawString("UNSUPPORTED FILE", screenWidth >> 1, screenHeight >> 1,
				Graphics.HCENTER | Graphics.BASELINE);

	}

	/**
	 * The static mid must be set before this runs, or the form cannot be shown. The name field
	 * accepts at most 10 characters, and this canvas receives the SUBMIT and Back commands.
	 */
	public void username() {
		form2 = new Form("Registration");
		name = new TextField("Username name:", "", 10,
				TextField.ANY);
		ok2 = new Command("SUBMIT", Command.OK, 2);
		back2 = new Command("Back", Command.EXIT, 2);
		form2.append(name);
		form2.addCommand(ok2);
		form2.addCommand(back2);
		form2.setCommandListener(this);
		Display.getDisplay(mid).setCurrent(form2);

	}

	private void drawloading1image(Graphics grx) {
		Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
				Font.SIZE_SMALL);
		grx.setColor(52, 98, 130);
		grx.fillRect(0, 0, screenWidth, screenHeight);
		stringwidth = AF.stringWidth(wait, 1);
		grx.setColor(255, 255, 255);
		grx.setFont(font);
		grx.drawString(wait, screenWidth >> 1, screenHeight >> 1,
				Graphics.HCENTER | Graphics.BASELINE);

	}

	/**
	 * Width over 240 is scaled to exactly 240 with height kept; height over 243 (320 * 76 / 100)
	 * is then forced to 192 x 243 (240 * 80 / 100), so that second step need not keep the aspect
	 * ratio.
	 */
	private Image changesize(Image fullsizeimage) {
		if (fullsizeimage.getWidth() > screenWidth) {
			fullsizeimage = rescaleImage(fullsizeimage, screenWidth,
					fullsizeimage.getHeight());
		}
		if ((fullsizeimage.getHeight()) > ((screenHeight * 76) / 100)) {
			fullsizeimage = rescaleImage(fullsizeimage, (screenWidth * 80) / 100,
					(screenHeight * 76) / 100);
		}
		return fullsizeimage;
	}

	boolean Click1 = false, Click2 = false, Click3 = false, Click4 = false,
			okClick = false, homeClick = false;

	private void createeffectscreen(Graphics grx) {
		// m must start at 0 on every repaint because the second icon row uses it as its column
		// counter.
		m = 0;
		grx.setColor(52, 98, 130);
		grx.fillRect(0, 0, screenWidth, screenHeight);

		// renderedData is read with face's width as scan length and must hold at least width *
		// height pixels. The picture is centred horizontally, 5 pixels from the top.
		grx.drawRGB(renderedData, 0, face.getWidth(),
				(screenWidth - face.getWidth()) / 2, 5,
				face.getWidth(),
				face.getHeight(),
				false);

       // Both rows share columns x = 35, 65, ... 185. Icons 0 to 5 go at y = 250 and icons 6 to 11
       // at y = 270, so icon needs at least 12 entries.
       for (int r = 0; r <= 5; r++) {
           grx.drawImage(icon[r],(r * 30) + 35,250,0);
       }
       for (int n = 6; n<= 11; n++) {
           grx.drawImage(icon[n],(m * 30) +35,270,0);
           m++;
       }

		// Strip columns 0 to 38 hold the normal button and 43 to 81 the pressed one. The label
		// regions are drawn afterwards so they sit on top.
		if (!Click1) {
			grx.drawRegion(strip, 0, 0, 39, strip.getHeight(),
					Sprite.TRANS_NONE, 0, screenHeight - strip.getHeight()
							+ 5, 0);
		} else {
			grx.drawRegion(strip, 43, 0, 39, strip.getHeight(),
					Sprite.TRANS_NONE, 0, screenHeight - strip.getHeight()
							+ 5, 0);
		}

		grx.drawRegion(strip, 115, 0, 26, strip.getHeight(), Sprite.TRANS_NONE,
				0 + 7, screenHeight - strip.getHeight() + 5, 0);

		if (!okClick) {
			grx.drawRegion(strip, 0, 0, 39, strip.getHeight(),
					Sprite.TRANS_NONE, 0 + 48, screenHeight - strip.getHeight()
							+ 5, 0);
		} else {
			grx.drawRegion(strip, 43, 0, 39, strip.getHeight(),
					Sprite.TRANS_NONE, 0 + 48, screenHeight - strip.getHeight()
							+ 5, 0);
		}

		grx.drawRegion(strip, 147, 0, 16, strip.getHeight(), Sprite.TRANS_NONE,
				0 + 61, screenHeight - strip.getHeight() + 5, 0);

		// With width 240 this button starts at x = 153 (240 - 117 + 30).
		if (!homeClick) {
			grx.drawRegion(strip, 0, 0, 39, strip.getHeight(),
					Sprite.TRANS_NONE, screenWidth - 117 + 30, screenHeight
							- strip.getHeight() + 5, 0);
		} else {
			grx.drawRegion(strip, 43, 0, 39, strip.getHeight(),
					Sprite.TRANS_NONE, screenWidth - 117 + 30, screenHeight
							- strip.getHeight() + 5, 0);
		}

		grx.drawRegion(strip, 168, 0, 21, strip.getHeight(), Sprite.TRANS_NONE,
				screenWidth - 117 + 40, screenHeight - strip.getHeight() + 5,
				0);

		if (!Click2) {
			grx.drawRegion(strip, 0, 0, 39, strip.getHeight(),
					Sprite.TRANS_NONE, screenWidth - 39, screenHeight
							- strip.getHeight() + 5, 0);
		} else {
			grx.drawRegion(strip, 43, 0, 39, strip.getHeight(),
					Sprite.TRANS_NONE, screenWidth - 39, screenHeight
							- strip.getHeight() + 5, 0);
		}

		grx.drawRegion(strip, 85, 0, 27, strip.getHeight(), Sprite.TRANS_NONE,
				screenWidth - 34, screenHeight - strip.getHeight() + 5,
				0);
		grx.drawImage(hand, X + 40, Y, 0);
	}

	private void drawsavescreen(Graphics grx) {
		Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				Font.SIZE_SMALL);
		grx.setColor(52, 98, 130);
		grx.fillRect(0, 0, screenWidth, screenHeight);

		grx.setColor(255, 255, 255);
		grx.drawString("Image Saved", screenWidth >> 1, screenHeight >> 1,
				Graphics.HCENTER | Graphics.BASELINE);
	}

	private void createsubmitscreen(Graphics grx) {
		grx.setColor(52, 98, 130);
		grx.fillRect(0, 0, screenWidth, screenHeight);

		grx.drawImage(Bottombar, 0, (screenHeight - Bottombar.getHeight()),
				0);

		if (!Click3) {
			// The pressed image is placed using myprobutton's size, so both images need equal
			// dimensions to line up.
			grx.drawImage(myprobutton,
					(screenWidth - myprobutton.getWidth()) / 2,
					(screenHeight - myprobutton.getHeight()) / 3, 0);
		} else {
			grx.drawImage(myprobuttonpress,
					(screenWidth - myprobutton.getWidth()) / 2,
					(screenHeight - myprobutton.getHeight()) / 3, 0);
		}

		// Labels are centred by their region width, for example (240 - 26) / 2 = 107.
		grx.drawRegion(strip, 215, 0, 26, strip.getHeight(), Sprite.TRANS_NONE,
				(screenWidth - 26) / 2,
				(screenHeight - strip.getHeight()) / 3, 0);

		if (!Click4) {
			grx.drawImage(myprobutton,
					(screenWidth - myprobutton.getWidth()) / 2,
					(screenHeight - myprobutton.getHeight()) / 2, 0);
		} else {
			grx.drawImage(myprobuttonpress,
					(screenWidth - myprobutton.getWidth()) / 2,
					(screenHeight - myprobutton.getHeight()) / 2, 0);
		}
		grx.drawRegion(strip, 245, 0, 36, strip.getHeight(), Sprite.TRANS_NONE,
				(screenWidth - 36) / 2,
				(screenHeight - strip.getHeight()) / 2, 0);

		drawNextbutton(grx);
		drawBackbutton(grx);

		grx.drawRegion(strip, 115, 0, 26, strip.getHeight(), Sprite.TRANS_NONE,
				startBackX + (button.getWidth() - 26) / 2, screenHeight
						- strip.getHeight() + 5, 0);
		grx.drawRegion(strip, 193, 0, 20, strip.getHeight(), Sprite.TRANS_NONE,
				startNextX + (button.getWidth() - 20) / 2, screenHeight
						- strip.getHeight() + 5, 0);
	}

	private void drawsuploadedscreen(Graphics grx) {
		Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				Font.SIZE_SMALL);
		grx.setColor(52, 98, 130);
		grx.fillRect(0, 0, screenWidth, screenHeight);
		grx.setColor(255, 255, 255);
		// photoCH only chooses which confirmation text is shown.
		if (photoCH) {
			grx.drawString("Profilepic Changed", screenWidth >> 1,
					screenHeight >> 1, Graphics.HCENTER | Graphics.BASELINE);

		} else {
			grx.drawString("Image Uploaded", screenWidth >> 1,
					screenHeight >> 1, Graphics.HCENTER | Graphics.BASELINE);
		}
	}

	static Hashtable vservConfigHashTable;

}
