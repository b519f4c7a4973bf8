/*
 * Draws and drives a start menu with play, about and exit entries, an about page, and a
 * full-screen advertisement step. The integer screen field is the shared state that paint,
 * keyPressed and pointerPressed all branch on. Keys move a highlight by rewriting sleX/sleY and
 * tell the Advertisements instance when an edge is crossed. OK, taps and the back command then
 * switch screen, start the game through GameMidlet, or stop the midlet. A tap on about first sets
 * screen to 11 with skipAction 4, and advertisementsCallBack turns skipAction into the target
 * screen when the ad module calls back or when paint finds no ad to draw.
 */
package com.valvavik.MainCanvas;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class MainCanvas extends Canvas implements CommandListener,
		AdvertisementsListner {

	Image bg;
	Image bg1;

	Image privacyPolicy;
	Image privacyPolicy1;
	Image backbutton;
	Image aboutimage;
	Image menuimage[];
	Image helpimage;
	Image disclaimer;
	Image selbutton[];

	int maxmenu = 3;

	int skipadd;

	private boolean iPPolicySel = false;
	private Command backCommand;
	private int gyccord;
	private int ppy;

	/**
	 * Current page, 0 (the menu) by default; 2, 3 and 4 are sub-pages and 11 is the full-screen ad
	 * step handled in paint.
	 */
	private int screen;
	private int menuscreen = 0;
	private int disclaimerscreen = 2;
	private int helpscreen = 3;
	private int aboutscreen = 4;
	private int gamescreen = 5;
	private int HighScorescreen = 8;

	int screenWidth;
	int screenHeight;
	int topAddHeight;

	int privacyPolicyx;
	int privacyPolicyy;

	int backbuttonx;
	int backbuttony;

	int playx;
	int playy;
	int helpx;
	int helpy;
	int disclaimerx;
	int disclaimery;
	int aboutx;
	int abouty;
	int exitx;
	int exity;

	String mainDisclaimer[];
	String mainHelpText[];

	private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);
	private Font mediumfont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
			Font.SIZE_MEDIUM);

	int startIDisYcord;
	int startHelpYcord;

	private Advertisements advertisements;

	/**
	 * Screen to show after the ad step: advertisementsCallBack maps 2, 3 and 4 to the disclaimer,
	 * help and about screens.
	 */
	private int skipAction;

	// per menu item index into selbutton
	private int selindex[] = new int[5];
	public static boolean isTouchEnable = false;
	int sleX;
	int sleY;
	int keyvalue;
	/**
	 * Focused row on the about page, moved between 0, 1 and 2 by up and down; OK acts only on row
	 * 1.
	 */
	int selprivacy;
	Image spalsh;

	public MainCanvas() {
		setFullScreenMode(true);
		System.out.println("inside main cNVAS-------------");
		screenWidth = getWidth();
		screenHeight = getHeight();

		// On a 240x320 canvas this puts play at (98,128), about at (38,224), exit at (180,224) and
		// back at (180,288); integer division truncates, so 240*41/100 is 98.
		playx = screenWidth * 41 / 100;
		playy = screenHeight * 40 / 100;

		disclaimerx = screenWidth * 25 / 100;
		disclaimery = screenHeight * 31 / 100;

		helpx = screenWidth * 25 / 100;
		helpy = screenHeight * 43 / 100;

		aboutx = screenWidth * 16 / 100;
		abouty = screenHeight * 70 / 100;

		exitx = screenWidth * 75 / 100;
		exity = screenHeight * 70 / 100;

		// The highlight starts on play; keyPressed identifies the current entry by comparing sleX
		// with playx, aboutx and exitx, so those three x values must differ.
		sleY = playy;
		sleX = playx;

		backbuttonx = screenWidth * 75 / 100;
		backbuttony = screenHeight * 90 / 100;

		privacyPolicyx = screenWidth * 20 / 100;
		privacyPolicyy = screenHeight * 75 / 100;

		// The canvas is passed as both display and listener, so the ad module can reach
		// advertisementsCallBack and doRepaint.
		advertisements = Advertisements.getInstanse(GameMidlet.midlet,
				screenWidth, screenHeight, this, this,
				GameMidlet.isRFWP);

		menuimage = new Image[5];
		// Each image is loaded and then scaled; entries and the highlight use 20% by 12% of the
		// screen, 48x38 on 240x320. An exception at any step leaves that field and every later one
		// null, because the catch is empty.
		try {
			menuimage[0] = Image.createImage("/res/menu/1.png");
			menuimage[0] = CommanFunctions.scale(menuimage[0], screenWidth * 20
					/ 100, screenHeight * 12 / 100);
			menuimage[3] = Image.createImage("/res/menu/4.png");
			menuimage[3] = CommanFunctions.scale(menuimage[3], screenWidth * 20
					/ 100, screenHeight * 12 / 100);
			menuimage[4] = Image.createImage("/res/menu/5.png");
			menuimage[4] = CommanFunctions.scale(menuimage[4], screenWidth * 20
					/ 100, screenHeight * 12 / 100);

			spalsh = Image.createImage("/res/splash/splash.jpg");
			spalsh = CommanFunctions.scale(spalsh, screenWidth, screenHeight);

			bg1 = Image.createImage("/res/game/bg1.png");
			bg1 = CommanFunctions.scale(bg1, screenWidth, screenHeight);

			selbutton = new Image[2];
			selbutton[0] = Image.createImage("/res/menu/select.png");
			selbutton[0] = CommanFunctions.scale(selbutton[0], screenWidth * 20
					/ 100, screenHeight * 12 / 100);

			privacyPolicy = Image.createImage("/res/menu/pp.png");
			privacyPolicy = CommanFunctions.scale(privacyPolicy,
					screenWidth * 62 / 100, screenHeight * 7 / 100);

			privacyPolicy1 = Image.createImage("/res/menu/pp1.png");
			privacyPolicy1 = CommanFunctions.scale(privacyPolicy1,
					screenWidth * 62 / 100, screenHeight * 7 / 100);

			aboutimage = Image.createImage("/res/menu/aboutimage.png");
			aboutimage = CommanFunctions.scale(aboutimage, screenWidth * 77
					/ 100, screenHeight * 43 / 100);

			backbutton = Image.createImage("/res/menu/back.png");
			backbutton = CommanFunctions.scale(backbutton, screenWidth * 20
					/ 100, screenHeight * 12 / 100);

		} catch (Exception exception) {
		}

		// The back command exists only on the flagged device, where paint also leaves out the exit
		// entry and the back button.
		if (GameMidlet.isNokiaAsha501()) {
			backCommand = new Command("BACK", Command.BACK, 1);
			addCommand(backCommand);
			setCommandListener(this);
		}

		if (GameMidlet.isNokiaAsha501()) {
			maxmenu = 2;
		} else {
			maxmenu = 3;
		}

	}

	protected void paint(Graphics g) {
		advertisements.setAdvertisementsListner(this);

		if (screen == menuscreen) {

			// Layers are drawn in order: the background, the play label, each entry's highlight
			// slot under its label, and last the moving highlight at sleX/sleY.
			g.drawImage(spalsh, 0, 0, 0);

			g.drawImage(menuimage[0], playx, playy, 0);

			g.drawImage(selbutton[selindex[3]], aboutx, abouty, 0);
			g.drawImage(menuimage[3], aboutx, abouty, 0);

			if (!GameMidlet.isNokiaAsha501()) {
				g.drawImage(selbutton[selindex[4]], exitx, exity, 0);
				g.drawImage(menuimage[4], exitx, exity, 0);
			}

			g.drawImage(selbutton[selindex[0]], sleX, sleY, 0);

			advertisements.setShowFullScreenAdd(false);
			advertisements.drawAdds(g, 0, 0);
		}

		if (screen == aboutscreen) {
			g.setColor(0x808080);
			g.fillRect(0, 0, screenWidth, screenHeight);
			// Both coordinates are derived from screenWidth: on a 240-wide screen x is 19+5=24 and
			// y is 60+40=100.
			g.drawImage(aboutimage, screenWidth * 8 / 100 + 5,
					screenWidth * 25 / 100 + 40, 0);

			advertisements.drawAdds(g, 0, 0);
			advertisements.setShowFullScreenAdd(false);
			if (!GameMidlet.isNokiaAsha501()) {
				g.drawImage(backbutton, backbuttonx, backbuttony, 0);
			}
		}

		// screen 11: full-screen advertisement shown before moving on
		else if (screen == 11) {
			advertisements.setShowFullScreenAdd(true);
			// If the ad module draws nothing, the callback is called right away, so the pending
			// skipAction takes effect through the repaint it requests.
			boolean fullScreenAddDrawn = advertisements.drawFullScreenAdd(g);
			if (!fullScreenAddDrawn) {
				advertisementsCallBack(Advertisements.skipAddCode);
			}
		}
	}

	public void keyPressed(int keyCode) {

		advertisements.keyPressed(keyCode);

		if (keyCode == Constants.UP_KEY) {
			if (screen == menuscreen) {

				// Up on the top entry calls selectAdds(true, false) and down on the last entry
				// calls selectAdds(false, true); every other move passes (false, false).
				if (sleX == playx) {
					advertisements.selectAdds(true, false);
				}

				else if (sleX == aboutx) {
					sleX = playx;
					sleY = playy;
					advertisements.selectAdds(false, false);
				} else if (sleX == exitx) {
					sleX = aboutx;
					sleY = abouty;
					advertisements.selectAdds(false, false);
				}
			} else if (screen == aboutscreen) {
				// About rows move from 2 to 1 to 0 on up, and reaching row 0 passes the top flag
				// to selectAdds.
				if (selprivacy == 1) {
					selprivacy = 0;
					advertisements.selectAdds(true, false);
				} else if (selprivacy == 2) {
					selprivacy = 1;
					advertisements.selectAdds(false, false);
				}
			}
		} else if (keyCode == Constants.DOWN_KEY) {
			if (screen == menuscreen) {
				if (sleX == playx) {
					sleX = aboutx;
					sleY = abouty;
					advertisements.selectAdds(false, false);
				}

				else if (sleX == aboutx) {
					sleX = exitx;
					sleY = exity;
					advertisements.selectAdds(false, false);
				} else if (sleX == exitx) {
					advertisements.selectAdds(false, true);
				}
			} else if (screen == aboutscreen) {
				if (selprivacy == 1) {
					selprivacy = 2;
					advertisements.selectAdds(false, true);
				} else if (selprivacy == 0) {
					selprivacy = 1;
					advertisements.selectAdds(false, false);
				}
			}
		} else if (keyCode == Constants.OK_KEY) {
			advertisements.selectAdds(false, false);
			if (screen == aboutscreen) {
				if (selprivacy == 1) {
					GameMidlet.midlet.gameCanvas.reset();
				}

			} else if (screen == menuscreen) {
				if (menuscreen == screen) {
					// Play switches to the game canvas through the midlet and then resets it;
					// choosing about with OK switches directly, without the ad step that taps go
					// through.
					if (sleX == playx) {
						GameMidlet.midlet.callGameCanvas();
						GameMidlet.midlet.gameCanvas.reset();

					} else if (sleX == aboutx) {
						screen = aboutscreen;
					} else if (sleX == exitx) {
						GameMidlet.midlet.midpStop();
					}
				}
				if (keyvalue == 0) {

				}
			}
		}

		// The right soft key returns the three sub-pages to the menu; taps and the back command
		// reuse it by calling keyPressed.
		if (keyCode == Constants.RIGHT_SOFT_KEY) {
			if (screen == disclaimerscreen || screen == helpscreen
					|| screen == aboutscreen) {
				screen = menuscreen;
				advertisements.selectAdds(false, false);
			}
		}

		repaint();
	}

	protected void pointerPressed(int x, int y) {

		Advertisements.setIsTouchSupport(true);

		if (screen == menuscreen) {

			// Hit tests use strict bounds around the scaled label, so edge pixels miss; on 240x320
			// play accepts x 99..145 and y 129..165.
			if (x > playx
					&& x < (playx + menuimage[0].getWidth())
					&& y > playy
					&& y < (playy + menuimage[0].getHeight())) {
				screen = menuscreen;
				GameMidlet.midlet.callGameCanvas();
				GameMidlet.midlet.gameCanvas.reset();
				System.out.println("i-gamescreen------------");
			} else if (x > aboutx && x < (aboutx + menuimage[3].getWidth())
					&& y > abouty && y < (abouty + menuimage[3].getHeight())) {
				// The about assignment is overwritten at once: screen 11 with skipAction 4 shows
				// the full-screen ad before the about page.
				screen = aboutscreen;
				System.out.println("i-aboutscreen------------");
				screen = 11;
				skipAction = 4;
			} else if (x > exitx && x < (exitx + menuimage[4].getWidth())
					&& y > exity && y < (exity + menuimage[4].getHeight())) {
				// Exit is honoured only where paint draws its label.
				if (!GameMidlet.isNokiaAsha501()) {
					GameMidlet.midlet.midpStop();
					System.out.println("i-exitttttt------------");
				}
			}
		} else if (screen == helpscreen) {
			if (!GameMidlet.isNokiaAsha501()) {
				if (x > backbuttonx && x < (backbuttonx + backbutton.getWidth())
						&& y > backbuttony
						&& y < (backbuttony + backbutton.getHeight())) {

					// A back-button tap goes through the right soft key handler and then returns
					// early, so the tap is not passed to the ad module.
					keyPressed(Constants.RIGHT_SOFT_KEY);
					screen = menuscreen;
					return;
				}
			}
		} else if (screen == disclaimerscreen) {
			if (!GameMidlet.isNokiaAsha501()) {
				if (x > backbuttonx && x < (backbuttonx + backbutton.getWidth())
						&& y > backbuttony
						&& y < (backbuttony + backbutton.getHeight())) {

					keyPressed(Constants.RIGHT_SOFT_KEY);
					screen = menuscreen;
					return;
				}
			}
		}

		if (screen == aboutscreen) {
			if (!GameMidlet.isNokiaAsha501()) {
				if (x > backbuttonx && x < (backbuttonx + backbutton.getWidth())
						&& y > backbuttony
						&& y < (backbuttony + backbutton.getHeight())) {

					keyPressed(Constants.RIGHT_SOFT_KEY);
					screen = menuscreen;
					return;
				}
			}
		}

		// Taps not handled above trigger a repaint and are then passed to the ad module for its
		// own hit-testing.
		repaint();
		advertisements.pointerPressed(x, y);
	}

	public void commandAction(Command c, Displayable d) {
		// On the menu, back stops the midlet; on any other screen it acts as the right soft key.
		if (c == backCommand) {
			if (screen != menuscreen) {
				keyPressed(Constants.RIGHT_SOFT_KEY);
			} else {
				GameMidlet.midlet.midpStop();
			}
		}
	}

	public void advertisementsCallBack(int code) {

		// The destination comes only from skipAction, not from code; 5 or any unmapped value
		// leaves screen unchanged.
		if (skipAction == 2) {
			screen = disclaimerscreen;
		} else if (skipAction == 3) {
			screen = helpscreen;
		} else if (skipAction == 4) {
			screen = aboutscreen;
		} else if (skipAction == 5) {
		}
		repaint();
	}

	public void doRepaint() {
		repaint();
	}
}
