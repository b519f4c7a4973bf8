/*
 * Drives a main menu and its disclaimer, help and about sub-screens on one full-screen canvas, and
 * routes through an interstitial advertisement screen (screen 11) before each sub-screen. The
 * constructor sizes every image and position as a percentage of the screen. Key, pointer and
 * command input change the integer field screen and then repaint. Opening a sub-screen sets screen
 * to 11 and records the target in skipAction; advertisementsCallBack later maps skipAction to the
 * real screen, either when the ad layer calls back or when paint finds no full-screen ad to draw.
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

/**
 * Registered with the advertisements singleton both as its drawing surface and as the listener
 * that receives the callback ending the interstitial screen.
 */
public class MainCanvas extends Canvas implements CommandListener,
		AdvertisementsListner {
	Image bg, bg1, privacyPolicy, privacyPolicy1, backbutton, aboutimage;
	Image[] menuimage;
	Image helpimage, disclaimer;
	Image[] selbutton;
	/**
	 * maxmenu is the number of navigable menu rows: 5 normally, and 4 on the Asha 501, where the
	 * exit row is neither drawn nor reachable by keys.
	 */
	int maxmenu = 5, skipadd;
	private boolean iPPolicySel = false;

	private Command backCommand;
	/**
	 * Holds the current screen code and starts at 0 (the menu). The value 11, which has no named
	 * field, means the full-screen ad is showing.
	 */
	private int screen;
	private int gyccord, ppy;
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
	int backbuttonx, backbuttony;
	int playx, playy;
	int helpx, helpy;
	int disclaimerx, disclaimery;
	int aboutx, abouty;
	int exitx, exity;

	String[] mainDisclaimer;
	String[] mainHelpText;
	private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);
	private Font mediumfont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
			Font.SIZE_MEDIUM);
	int startIDisYcord;
	int startHelpYcord;
	private Advertisements advertisements;
	private int skipAction;
	/**
	 * One entry per menu row; the value 0 or 1 indexes selbutton to choose the row's background,
	 * and keyPressed keeps a 1 only on the focused row.
	 */
	private int[] selindex = new int[5];

	public static boolean isTouchEnable = false;

	public MainCanvas() {
		setFullScreenMode(true);
		
		System.out.println("inside main cNVAS-------------");
		screenWidth  = getWidth();
		screenHeight = getHeight();
		// Positions are integer percentages of the screen, so a 240x320 screen gives playx 60 and
		// playy 320*18/100 = 57, with the truncation toward zero that int division brings.
		playx	  = screenWidth*25/100;
		playy	  = screenHeight*18/100;

		disclaimerx = screenWidth*25/100;
		disclaimery = screenHeight*31/100;
		
		helpx    = screenWidth*25/100;
		helpy    = screenHeight*43/100;
		
		aboutx = screenWidth*25/100;
		abouty    = screenHeight*56/100;
		
				
		exitx = screenWidth*25/100;
		exity  = screenHeight*68/100;
		
				
		backbuttonx = screenWidth * 75 / 100;
		backbuttony = screenHeight * 90 / 100;

		privacyPolicyx = screenWidth * 20 / 100;
		privacyPolicyy = screenHeight * 75 / 100;
		
		
		// Must run before any paint or input handler, because every one of them calls into this
		// advertisements object.
		advertisements = Advertisements.getInstanse(GameMidlet.midlet,
				screenWidth, screenHeight, this, this, GameMidlet.isRFWP);
		menuimage = new Image[5];
		try {
			
			menuimage[0] = Image.createImage("/res/menu/1.png");
			// Every menu label is scaled to 54% by 9% of the screen, and the pointer hit boxes use
			// these scaled sizes, e.g. 129x28 on a 240x320 screen.
			menuimage[0] = CommanFunctions.scale(menuimage[0], screenWidth*54/100, screenHeight*9/100);

			menuimage[1] = Image.createImage("/res/menu/2.png");
			menuimage[1] = CommanFunctions.scale(menuimage[1], screenWidth*54/100, screenHeight*9/100);

			menuimage[2] = Image.createImage("/res/menu/3.png");
			menuimage[2] = CommanFunctions.scale(menuimage[2], screenWidth*54/100, screenHeight*9/100);

			menuimage[3] = Image.createImage("/res/menu/4.png");
			menuimage[3] = CommanFunctions.scale(menuimage[3], screenWidth*54/100, screenHeight*9/100);

			menuimage[4] = Image.createImage("/res/menu/5.png");
			menuimage[4] = CommanFunctions.scale(menuimage[4], screenWidth*54/100, screenHeight*9/100);

			bg1 = Image.createImage("/res/game/bg1.png");
			bg1 = CommanFunctions.scale(bg1, screenWidth, screenHeight);


			
			selbutton = new Image[2];
			selbutton[0] = Image.createImage("/res/menu/select.png");
			selbutton[0] = CommanFunctions.scale(selbutton[0], screenWidth*100/100, screenHeight*12/100);

			selbutton[1] = Image.createImage("/res/menu/unselect.png");
			selbutton[1] = CommanFunctions.scale(selbutton[1], screenWidth*100/100, screenHeight*12/100);

			privacyPolicy = Image.createImage("/res/menu/pp.png");
			privacyPolicy = CommanFunctions.scale(privacyPolicy, screenWidth*62/100,screenHeight*7/100);

			helpimage = Image.createImage("/res/menu/helpimage.png");
			helpimage = CommanFunctions.scale(helpimage, screenWidth,screenHeight);

			disclaimer = Image.createImage("/res/menu/disclaimer.png");
			disclaimer = CommanFunctions.scale(disclaimer, screenWidth*77/100,screenHeight*43/100);

			aboutimage = Image.createImage("/res/menu/aboutimage.png");
			aboutimage = CommanFunctions.scale(aboutimage, screenWidth*77/100,screenHeight*43/100);

			backbutton = Image.createImage("/res/menu/back.png");
			backbutton = CommanFunctions.scale(backbutton, screenWidth*25/100,screenHeight*9/100);

		} catch (Exception e) {

		}

		// On the Asha 501, the BACK command stands in for the drawn back button, and commandAction
		// handles it.
		if (GameMidlet.isNokiaAsha501()) {
			backCommand = new Command("BACK", Command.BACK, 1);
			addCommand(backCommand);
			setCommandListener(this);
		}

		if (GameMidlet.isNokiaAsha501()) {
			maxmenu = 4;
		} else {

			maxmenu = 5;
		}
		
	}

	protected void paint(Graphics g) {
		// Registers this canvas as the listener again on each paint.
		advertisements.setAdvertisementsListner(this);
		if (screen == menuscreen) {
			g.drawImage(bg1, 0, 0, 0);
			// Each row background is centred horizontally at the row's y, and its label is drawn 7
			// pixels lower at x = 25% of the width.
			g.drawImage(selbutton[selindex[0]],screenWidth/2, playy, Graphics.HCENTER | Graphics.TOP);
			g.drawImage(menuimage[0],playx,playy+7, 0);

			
			g.drawImage(selbutton[selindex[1]],screenWidth/2, disclaimery, Graphics.HCENTER | Graphics.TOP);
			g.drawImage(menuimage[1],disclaimerx,disclaimery+7, 0);

			
			g.drawImage(selbutton[selindex[2]],screenWidth/2, helpy, Graphics.HCENTER | Graphics.TOP);
			g.drawImage(menuimage[2],helpx,helpy+7, 0);
			
			g.drawImage(selbutton[selindex[3]],screenWidth/2, abouty, Graphics.HCENTER | Graphics.TOP);
			g.drawImage(menuimage[3],aboutx,abouty+7, 0);
			
			if(!GameMidlet.isNokiaAsha501()){
				g.drawImage(selbutton[selindex[4]],screenWidth/2, exity, Graphics.HCENTER | Graphics.TOP);
				g.drawImage(menuimage[4],exitx,exity+7, 0);
			}
			advertisements.setShowFullScreenAdd(false);
			advertisements.drawAdds(g, 0, 0);
		}

		if (screen == disclaimerscreen) {

			g.fillRect(0, 0, screenWidth, screenHeight);
			// The vertical offset is also derived from screenWidth, not screenHeight.
			g.drawImage(disclaimer,screenWidth*8/100, screenWidth*20/100,
					0);
			advertisements.setShowFullScreenAdd(false);
			advertisements.drawAdds(g, 0, 0);
			if (!GameMidlet.isNokiaAsha501())
				g.drawImage(backbutton, backbuttonx, backbuttony, 0);
		}

		if (screen == aboutscreen) {
			g.fillRect(0, 0, screenWidth, screenHeight);
			g.drawImage(aboutimage,screenWidth*8/100, screenWidth*15/100,
					0);
			
			g.drawImage(privacyPolicy, privacyPolicyx, privacyPolicyy - 20, 0);
			advertisements.drawAdds(g, 0, 0);
			advertisements.setShowFullScreenAdd(false);
			if (!GameMidlet.isNokiaAsha501())
				g.drawImage(backbutton, backbuttonx, backbuttony, 0);
		}

		if (screen == helpscreen) {
			
			g.drawImage(helpimage, 0, 0, 0);
			advertisements.drawAdds(g, 0, 0);
			advertisements.setShowFullScreenAdd(false);
			if (!GameMidlet.isNokiaAsha501())
				g.drawImage(backbutton, backbuttonx, backbuttony, 0);
		}

		else if (screen == 11) {

			// If no full-screen ad can be drawn, advertisementsCallBack is called at once, so
			// screen moves to the recorded target and the user never stays on a blank screen 11.
			advertisements.setShowFullScreenAdd(true);
			boolean fullScreenAddDrawn = advertisements.drawFullScreenAdd(g);
			if (!fullScreenAddDrawn) {
				advertisementsCallBack(Advertisements.skipAddCode);
			}
		}
	}

	public void keyPressed(int keyCode) {
		if (screen == menuscreen) {
			if (keyCode == Constants.UP_KEY) {	

				// At the top row the index stays 0 and focus moves to the ad area instead; the
				// DOWN branch does the same at the last row.
				if (keyvalue > 0) {
					keyvalue--;
					advertisements.selectAdds(false, false);
				} else {
					advertisements.selectAdds(true, false);
				}

				// Marks the new row and clears the row below it, the one that was focused before.
				// At the top row this re-marks row 0 and row 1 stays clear.
				selindex[keyvalue] = 1;
				selindex[keyvalue + 1] = 0;
				for (int i = 0; i < maxmenu; i++) {
					if (selindex[i] != 1)
						selindex[i] = 0;
				}

			} else if (keyCode == Constants.DOWN_KEY) {

			
				// keyvalue stops at maxmenu - 1, so on the Asha 501 the focus never reaches row 4,
				// the exit row.
				if (keyvalue < (maxmenu - 1)) {
					keyvalue++;
					advertisements.selectAdds(false, false);
				} else
					advertisements.selectAdds(false, true);

				selindex[keyvalue] = 1;
				selindex[keyvalue - 1] = 0;
				for (int i = 0; i < maxmenu; i++) {
					if (selindex[i] != 1)
						selindex[i] = 0;
				}

			} else if (keyCode == Constants.OK_KEY) {
				// keyvalue 0 starts the game directly, while rows 1 to 3 go through the ad screen
				// first; skipAction 2, 3 and 4 match disclaimerscreen, helpscreen and aboutscreen.
				if (keyvalue == 0) {
					GameMidlet.midlet.callGameCanvas();
				} else if (keyvalue == 1) {
					advertisements.selectAdds(true, false);
					screen = 11;
					skipAction = 2;

				} else if (keyvalue == 2) {
					advertisements.selectAdds(true, false);
					screen = 11;
					skipAction = 3;

				} else if (keyvalue == 3) {
					advertisements.selectAdds(true, false);
					screen = 11;

					skipAction = 4;

				} else if (keyvalue == 4) {

					if (!GameMidlet.isNokiaAsha501()) {
						GameMidlet.midlet.midpStop();
					}
				}
			}
		}
		if (keyCode == Constants.RIGHT_SOFT_KEY) {
			if (screen == disclaimerscreen || screen == helpscreen
					|| screen == aboutscreen) {
				screen = menuscreen;
			}
		}
		// This check runs after the menu branch, so OK on the About screen opens the
		// privacy-policy URL. Without touch input, key focus is also pushed to the ad area.
		if (screen == aboutscreen) {
			if (keyCode == Constants.OK_KEY) {
				GameMidlet.midlet.iOpenUrl(Constants.privacy_Policy);
			}
			if(!isTouchEnable){
			advertisements.selectAdds(true, false);
			}
		}
		// Every key is forwarded to the ad layer after the canvas has handled it.
		advertisements.keyPressed(keyCode);
		repaint();
	}

	protected void pointerPressed(int x, int y) {
		advertisements.setIsTouchSupport(true);
		if (screen == menuscreen) {
			// The hit box uses the row's y, not the label's drawn y+7, and strict comparisons
			// exclude the edges. With the 240x320 example, only x 61 to 188 and y 58 to 84 start
			// the game.
			if (x > playx && x < playx + menuimage[0].getWidth()
					&& y > playy && y < playy + menuimage[0].getHeight()) {
			
				screen = menuscreen;
				GameMidlet.midlet.callGameCanvas();
				System.out.println("i-gamescreen------------");
			} else if (x > disclaimerx && x < disclaimerx + menuimage[1].getWidth()
					&& y > disclaimery && y < disclaimery + menuimage[1].getHeight()) {
				screen = disclaimerscreen;
				System.out.println("i-disclaimerscreen------------");
				// The later assignment is the one that stays, so the ad screen shows first and
				// skipAction picks the disclaimer once the ad is skipped.
				screen = 11;
				skipAction = 2;
			} else if (x > helpx && x < helpx + menuimage[2].getWidth()
					&& y > helpy && y < helpy + menuimage[2].getHeight()) {
				screen = helpscreen;
				System.out.println("i-helpscreen------------");
				screen = 11;
				skipAction = 3;
			} else if (x > aboutx && x < aboutx + menuimage[3].getWidth()
					&& y > abouty && y < abouty + menuimage[3].getHeight()) {
				screen = aboutscreen;
				System.out.println("i-aboutscreen------------");
				screen = 11;
				skipAction = 4;
			} else if (x > exitx && x < exitx + menuimage[4].getWidth()
					&& y > exity && y < exity + menuimage[4].getHeight()) {
				
				if (!GameMidlet.isNokiaAsha501()) {
						GameMidlet.midlet.midpStop();
						System.out.println("i-exitttttt------------");
				}
			}
		}


		else if (screen == helpscreen) {

			if (!GameMidlet.isNokiaAsha501())
				if (x > backbuttonx && x < backbuttonx + backbutton.getWidth()
						&& y > backbuttony
						&& y < backbuttony + backbutton.getHeight()) {

					// Reuses the soft-key path, which returns to the menu, forwards the key to the
					// ads and repaints. The return then skips the pointer forwarding at the end of
					// this method.
					keyPressed(Constants.RIGHT_SOFT_KEY);
					screen = menuscreen;
					return;
				}
		} else if (screen == disclaimerscreen) {

			if (!GameMidlet.isNokiaAsha501())
				if (x > backbuttonx && x < backbuttonx + backbutton.getWidth()
						&& y > backbuttony
						&& y < backbuttony + backbutton.getHeight()) {

					keyPressed(Constants.RIGHT_SOFT_KEY);
					screen = menuscreen;

					return;
				}
		}

		if (screen == aboutscreen) {
			
			// This hit box matches where paint draws the image, 20 pixels above privacyPolicyy.
			if (x > privacyPolicyx && x < privacyPolicyx + privacyPolicy.getWidth()
					&& y > privacyPolicyy - 20 && y < privacyPolicyy - 20 + privacyPolicy.getHeight()) {
				GameMidlet.midlet.iOpenUrl(Constants.privacy_Policy);
			}
			if (!GameMidlet.isNokiaAsha501())
				if (x > backbuttonx && x < backbuttonx + backbutton.getWidth()
						&& y > backbuttony
						&& y < backbuttony + backbutton.getHeight()) {

					keyPressed(Constants.RIGHT_SOFT_KEY);

					screen = menuscreen;
					return;
				}
		}

		repaint();
		advertisements.pointerPressed(x, y);
	}

	public void commandAction(Command c, Displayable d) {
		// On the menu, BACK quits the MIDlet; on a sub-screen, it acts like the right soft key and
		// returns to the menu.
		if (c == backCommand) {
			if (screen == menuscreen) {

				GameMidlet.midlet.midpStop();
			} else {
				keyPressed(Constants.RIGHT_SOFT_KEY);

			}

		}
	}

	/**
	 * callbackCode is not read; only skipAction decides the target screen, and skipAction 5 or any
	 * other value leaves screen unchanged.
	 */
	public void advertisementsCallBack(int callbackCode) {

		
			if (skipAction == 2) {
				screen = disclaimerscreen;
			} else if (skipAction == 3) {
				screen = helpscreen;
			} else if (skipAction == 4) {
				screen = aboutscreen;
			}else if (skipAction == 5) {

			}
		
		repaint();

	}
	/**
	 * Lets code outside this class ask for a repaint.
	 */
	public void doRepaint(){
		repaint();
	}
	/**
	 * Index of the focused menu row, starting at 0 (the play row); keyPressed keeps it between 0
	 * and maxmenu - 1.
	 */
	int keyvalue;
}
