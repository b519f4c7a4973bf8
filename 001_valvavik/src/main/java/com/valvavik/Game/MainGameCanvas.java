/*
 * Runs a one-button flying game on a full-screen canvas, along with its intro, game-over,
 * leaderboard and ad screens, chosen by the int field screen. A Timer task calls move every 100
 * ms, which advances the heart sprite's animation frame and repaints. During play, paint also
 * moves the heart, scrolls and recycles the two Pipe objects, counts score and checks collisions.
 * A crash switches to the full-screen ad screen. advertisementsCallBack then either opens a
 * name-entry Form or saves the best score through Configuration and shows game over.
 */
package com.valvavik.Game;

import com.valvavik.MainCanvas.CommanFunctions;
import com.valvavik.MainCanvas.Constants;
import com.valvavik.MainCanvas.DrawLeaderBoard;
import com.valvavik.MainCanvas.GameMidlet;
import com.valvavik.MainCanvas.Configuration;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.game.Sprite;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class MainGameCanvas extends Canvas implements CommandListener,
		AdvertisementsListner {

	TextWriter tw = new TextWriter();

	Image bg;

	Image backbutton;
	Image leftbutton, rightbutton, skipimage;
	Image lbhead;
	int leftbuttonx, leftbuttony, rightbuttonx, rightbuttony;

	Sprite heart_sprite;
	Image heart;
	Image select;
	public static boolean jump = true;
	/**
	 * Current screen, compared against skipscreen (0), gamescreen (1), gameoverscreen (6),
	 * leaderboardscreen (7) and the literal 11 for the full-screen ad; starting at 0 shows the
	 * intro first.
	 */
	int screen = 0;
	int leaderboardscreen = 7;
	int skipscreen = 0;
	int fontx = 0;
	int backx = getWidth();
	int gameoverscreen = 6;
	int gamescreen = 1;
	public static int screenWidth, screenHeight;

	public static int backbuttonx, backbuttony;

	Image[] Selectimage;
	Image board, refresh, leaderboard;
	int spriteindex;

	int selectbuttony;
	int refreshbuttonx, refreshbuttony;

	public static boolean istouch = false;

	SoundHandler handler1, handler2, handler3;
	int sound;
	private Command backCommand;

	private Advertisements advertisements;
	/**
	 * Set to 1 on a crash so the next ad callback goes on to name entry or game over; every
	 * callback then sets it to -1 so later callbacks do nothing.
	 */
	private int skipAction;

	/**
	 * Heart animation frame, cycled 0 to 3 by animation to match the four frames the heart sprite
	 * is cut into.
	 */
	private int frameno;
	Pipe objpipe1, objpipe2;

	int score = 0;

	/**
	 * moveUP is 0 while the heart falls; a key or tap sets it to 1, and paint counts it up while
	 * lifting the heart.
	 */
	int heartx, hearty, moveUP;
	boolean is_collide;

	int selectbuttonx, leaderboardx, leaderboardy;

	int textwriterx, textwritery;

	public DrawLeaderBoard dl;

	/**
	 * Focus position for the UP and DOWN keys: 0, 1 or 2, starting at 1, moved one step at a time
	 * and held at both ends.
	 */
	int seLadd = 1;

	Timer t;

	private Command ok;

	private Command cancel;

	Form screen_Form;

	TextField txt;

	int tempScore;

	/**
	 * Becomes 1 once a non-empty name is entered and is saved under NameSaved; while it is 0 each
	 * crash opens the name form.
	 */
	int NameEnt;

	String name;

	String HScore = "HScore";
	String NameSaved = "NameSaved";
	/**
	 * Best score read from Configuration by GetScore; SetScore writes a new one only when the
	 * current score is higher.
	 */
	int storedScore;

	public MainGameCanvas() {

		setFullScreenMode(true);
		startTimer();

		screenHeight = getHeight();
		screenWidth = getWidth();
		heartx = 60;
		hearty = 160;

		// Back button at 75% across and 90% down, e.g. (180, 360) on a 240x400 screen.
		backbuttonx = screenWidth * 75 / 100;
		backbuttony = screenHeight * 90 / 100;

		advertisements = Advertisements.getInstanse(GameMidlet.midlet,
				screenWidth, screenHeight, this, this, GameMidlet.isRFWP);

		// Each image is loaded and scaled to a share of the screen, and two sounds are prepared;
		// any failure is swallowed and leaves the remaining fields null.
		try {

			lbhead = Image.createImage("/res/game/scorehead.png");
			heart = Image.createImage("/res/game/heart_fly.png");

			board = Image.createImage("/res/game/board.png");
			board = CommanFunctions.scale(board, screenWidth * 94 / 100,
					screenHeight * 28 / 100);
			refresh = Image.createImage("/res/game/refresh.png");
			refresh = CommanFunctions.scale(refresh, screenWidth * 20 / 100,
					screenHeight * 12 / 100);
			select = Image.createImage("/res/game/selection.png");
			select = CommanFunctions.scale(select, screenWidth * 20 / 100,
					screenHeight * 12 / 100);

			backbutton = Image.createImage("/res/menu/back.png");
			backbutton = CommanFunctions.scale(backbutton, screenWidth * 20
					/ 100, screenHeight * 12 / 100);

			skipimage = Image.createImage("/res/menu/skipimage.png");
			skipimage = CommanFunctions.scale(skipimage, screenWidth * 62 / 100,
					screenHeight * 37 / 100);

			bg = Image.createImage("/res/game/bg1.jpg");
			bg = CommanFunctions.scale(bg, screenWidth, screenHeight);

			leaderboard = Image.createImage("/res/game/lb.png");
			leaderboard = CommanFunctions.scale(leaderboard,
					screenWidth * 20 / 100, screenHeight * 12 / 100);

			handler1 = new SoundHandler(GameMidlet.midlet);
			handler1.loadSound("/res/sound/bg.mp3", 2);

			handler2 = new SoundHandler(GameMidlet.midlet);
			handler2.loadSound("/res/sound/confirm.mp3", 2);

		} catch (Exception e) {
		}

		// The heart strip is cut into four equal-width frames, which animation cycles through.
		heart_sprite = new Sprite(heart, heart.getWidth() / 4, heart.getHeight());

		// Only on this device does the canvas get a BACK command; the drawn back button is skipped
		// there in paint and pointerPressed.
		if (GameMidlet.isNokiaAsha501()) {
			backCommand = new Command("BACK", Command.BACK, 1);
			addCommand(backCommand);
			setCommandListener(this);
		}

		// The pipes start 180 pixels apart at x 240 and 420, and Pipe keeps that spacing when it
		// recycles them.
		objpipe1 = new Pipe(240);
		objpipe2 = new Pipe(420);

		// The selector starts on the refresh button, since both sit at 45% across; keyPressed uses
		// that equality to choose replay or leaderboard.
		selectbuttonx = 45 * screenWidth / 100;
		selectbuttony = 45 * screenHeight / 100;

		refreshbuttonx = 45 * screenWidth / 100;
		refreshbuttony = 45 * screenHeight / 100;

		leaderboardx = 14 * screenWidth / 100;
		leaderboardy = 45 * screenHeight / 100;

		textwriterx = 78 * screenHeight / 100;
		textwritery = 38 * screenHeight / 100;

		dl = new DrawLeaderBoard(screenWidth, screenHeight, 0,
				lbhead.getHeight());

	}

	protected void paint(Graphics g) {
		// The listener is set again on every paint so ad callbacks reach this canvas.
		advertisements.setAdvertisementsListner(this);
		// Intro screen: the heart is drawn standing still behind the centred skip image until a
		// key or tap starts play.
		if (screen == skipscreen) {
			g.drawImage(bg, fontx, 0, 0);
			g.drawImage(bg, backx, 0, 0);
			heart_sprite.setFrame(frameno);
			heart_sprite.setRefPixelPosition(heartx + 30, hearty + 25);
			heart_sprite.paint(g);
			g.drawImage(skipimage, (screenWidth / 2) - skipimage.getWidth()
					/ 2, (screenHeight / 2) - skipimage.getHeight() / 2, 0);
			advertisements.setShowFullScreenAdd(false);
			advertisements.drawAdds(g, 0, 0);
		} else if (screen == gamescreen) {

			g.drawImage(bg, fontx, 0, 0);
			g.drawImage(bg, backx, 0, 0);
			// Pipes move and score first, then the heart moves, and collison tests the new
			// position before the heart is drawn.
			Pipe(g);
			// With lift active, each paint raises the heart 10 pixels and counts moveUP from 1 to
			// 7, then resets it to 0. That is six paints and 60 pixels of rise; otherwise the
			// heart falls 10 pixels per paint.
			if (moveUP > 0) {
				moveUP++;
				hearty = hearty - 10;
				if (moveUP > 6) {
					moveUP = 0;
				}
			} else {
				hearty = hearty + 10;
			}
			collison();
			heart_sprite.setFrame(frameno);
			heart_sprite.setRefPixelPosition(heartx, hearty);
			heart_sprite.paint(g);
			// On screens under 240 pixels tall the score uses the plain system font instead of
			// TextWriter.
			if (screenHeight < 240)
				g.drawString("S:" + score, screenWidth * 21 / 100,
						advertisements.getTopAddHeight() + 5, 0);
			else
				tw.paint(g, 2, "SCORE:" + score,
						screenWidth * 21 / 100, advertisements
								.getTopAddHeight() + 5, TextWriter.HCENTER, TextWriter.TOP);

			advertisements.setShowFullScreenAdd(false);
			advertisements.drawAdds(g, 0, 0);
		}
		if (screen == gameoverscreen) {
			g.drawImage(bg, fontx, 0, 0);

			g.drawImage(board, screenWidth / 2, screenHeight / 2 - 15,
					Graphics.HCENTER | Graphics.VCENTER);
			if (screenHeight < 240)
				g.drawString("S:" + score, screenWidth * 21 / 100,
						advertisements.getTopAddHeight() + 5, 0);
			else
				tw.paint(g, 2, "" + score, 188,
						board.getHeight() + 60, TextWriter.HCENTER, TextWriter.TOP);
			g.drawImage(leaderboard, leaderboardx, leaderboardy, 0);
			g.drawImage(refresh, refreshbuttonx, refreshbuttony, 0);
			// The selection frame is drawn over whichever button selectbuttonx points at.
			g.drawImage(select, selectbuttonx, selectbuttony, 0);
			advertisements.setShowFullScreenAdd(false);
			advertisements.drawAdds(g, 0, 0);

			if ((!GameMidlet.isNokiaAsha501())) {
				g.drawImage(backbutton, backbuttonx, backbuttony, 0);
			}

		} else if (screen == leaderboardscreen) {
			g.drawImage(bg, fontx, 0, 0);
			g.drawImage(lbhead, 0, 0, 0);
			if (dl != null) {
				dl.paint(g);
			}
			if ((!GameMidlet.isNokiaAsha501())) {
				g.drawImage(backbutton, backbuttonx, backbuttony, 0);
			}
		} else if (screen == 11) {

			advertisements.setShowFullScreenAdd(true);
			boolean b = advertisements.drawFullScreenAdd(g);
			if (!b)
				advertisementsCallBack(Advertisements.skipAddCode);
		}
	}

	public void jump() {
		animation();
		repaint();
	}

	protected void animation() {
		if (frameno < 3) {
			frameno++;

		} else {
			frameno = 0;
		}
	}

	/**
	 * Pixel-level tests against both halves of each pipe, plus a floor at y 370. Any hit sets
	 * skipAction and switches to the ad screen, so later paints stop running game logic.
	 */
	public void collison() {
		if (heart_sprite.collidesWith(objpipe1.pipe1sprite, true)
				|| heart_sprite.collidesWith(objpipe1.pipe2sprite, true)) {
			skipAction = 1;
			screen = 11;
			System.out.println("Game over");
		}
		if (heart_sprite.collidesWith(objpipe2.pipe1sprite, true)
				|| heart_sprite.collidesWith(objpipe2.pipe2sprite, true)) {
			skipAction = 1;
			screen = 11;
			System.out.println("Game over");
		}
		if (hearty >= 370) {
			skipAction = 1;
			screen = 11;
		}

	}

	/**
	 * Rebuilds the sprite and pipes and zeroes the score, leaving the intro screen current;
	 * callers that want play to begin at once set screen afterwards.
	 */
	public void reset() {
		heart_sprite = new Sprite(heart, heart.getWidth() / 4, heart
				.getHeight());
		frameno = 0;
		heartx = 60;
		hearty = 160;
		objpipe1 = new Pipe(240);
		objpipe2 = new Pipe(420);
		score = 0;
		screen = skipscreen;
	}

	public void Pipe(Graphics g) {
		if (objpipe1 != null) {
			objpipe1.DrawPipe(g);
			// A pipe more than its width past the left edge is replaced by one 360 pixels right of
			// its last drawn x, which is two 180-pixel spacings, so the two pipes keep
			// alternating.
			if (objpipe1.pipe1x < -objpipe1.pipe1sprite.getWidth()) {
				int x = objpipe1.pipe1sprite.getX() + 180 + 180;
				objpipe1 = new Pipe(x);

			}
			// Each pipe scores once, when its x passes 60 (the heart's x); clearing isScoreUP
			// blocks repeats, and each new Pipe starts with it true.
			if (objpipe1.pipe1x < (60) && objpipe1.isScoreUP) {
				score++;
				objpipe1.isScoreUP = false;
			}

		}

		if (objpipe2 != null) {
			objpipe2.DrawPipe(g);
			if (objpipe2.pipe1x < -objpipe1.pipe1sprite.getWidth()) {
				int x = objpipe2.pipe1sprite.getX() + 180 + 180;
				objpipe2 = new Pipe(x);

			}
			if (objpipe2.pipe1x < (60) && objpipe2.isScoreUP) {
				score++;
				objpipe2.isScoreUP = false;
			}
		}

	}

	public void move() {
		jump();
	}

	protected void keyPressed(int keyCode) {

		// Every key goes to the ads first, whatever the screen.
		advertisements.keyPressed(keyCode);

		if (keyCode == Constants.OK_KEY) {// fire
			advertisements.selectAdds(false, false);
			if (screen == skipscreen) {
				screen = gamescreen;
			} else if (screen == gamescreen) {

				moveUP = 1;

			}else if (screen == gameoverscreen) {
				// If the selector still sits on the refresh position, the game replays; reset
				// returns to the intro, so screen is set to gamescreen after it.
				if (selectbuttonx == 45 * screenWidth / 100) {
					reset();
					screen = gamescreen;
				} else {
					screen = leaderboardscreen;
				}
			}

		} else if (keyCode == Constants.UP_KEY) {

			// UP and DOWN move seLadd one step and call selectAdds with the flags for that
			// position.
			if (seLadd == 1) {
				seLadd = 0;
				advertisements.selectAdds(true, false);
			} else if (seLadd == 2) {
				advertisements.selectAdds(false, false);
				seLadd = 1;

			}

		} else if (keyCode == Constants.DOWN_KEY) {

			if (seLadd == 0) {
				seLadd = 1;
				advertisements.selectAdds(false, false);
			} else if (seLadd == 1) {
				advertisements.selectAdds(false, true);
				seLadd = 2;
			}

		} else if (keyCode == Constants.RIGHT_KEY) {

			// Left and right both toggle between the same two buttons.
			if (screen == gameoverscreen) {
				if (selectbuttonx == refreshbuttonx) {
					selectbuttonx = leaderboardx;

				} else {
					selectbuttonx = refreshbuttonx;

				}

			}

		} else if (keyCode == Constants.LEFT_KEY) {

			if (screen == gameoverscreen) {
				if (selectbuttonx == refreshbuttonx) {
					selectbuttonx = leaderboardx;
				} else {
					selectbuttonx = refreshbuttonx;

				}

			}

		} else if (keyCode == Constants.RIGHT_SOFT_KEY) {// back
			// The back soft key leaves screen at gamescreen and hands the display to the main
			// canvas.
			if (screen == gameoverscreen || screen == leaderboardscreen) {
				screen = gamescreen;
				GameMidlet.midlet.callMainCanvas();

				advertisements.selectAdds(false, false);
			}

		}

		repaint();

	}

	protected void pointerReleased(int x, int y) {
	}

	/**
	 * Any tap sets lift whatever the screen, and tells the ads that touch is supported.
	 */
	protected void pointerPressed(int x, int y) {
		moveUP = 1;
		System.out.println("tester");
		Advertisements.setIsTouchSupport(true);
		if (screen == skipscreen) {
			// The intro accepts a tap anywhere in a fixed 240x400 area.
			if ((x > 0 && x < 240) && (y > 0 && y < 400)) {
				screen = gamescreen;
				return;
			}

		} else if (screen == leaderboardscreen) {

			if ((!GameMidlet.isNokiaAsha501())) {
				if (((x > backbuttonx && x < backbuttonx + backbutton.getWidth()) && (y > backbuttony && y < backbuttony
						+ backbutton.getHeight()))) {
					keyPressed(Constants.RIGHT_SOFT_KEY);
					screen = gamescreen;
				}
			}

		} else if (screen == gameoverscreen) {

			// Hit boxes are rebuilt from the same percentages used to place the refresh and
			// leaderboard buttons.
			if (((x > (45 * screenWidth) / 100 && x < (45 * screenWidth) / 100
					+ refresh.getWidth()) && (y > (45 * screenHeight) / 100 && y < (45 * screenHeight) / 100
					+ refresh.getHeight()))) {
				System.out.println("--Replay--");

				screen = gamescreen;
				// reset runs after screen is set, so a replay by tap goes through the intro, while
				// replay by key starts play at once.
				reset();

			}

			else if ((x > (14 * screenWidth) / 100 && x < (14 * screenWidth)
					/ 100 + leaderboard.getWidth())
					&& (y > (45 * screenHeight) / 100 && y < (45 * screenHeight)
							/ 100 + leaderboard.getHeight())) {
				screen = leaderboardscreen;

			}
			if ((!GameMidlet.isNokiaAsha501())) {
				if (((x > backbuttonx && x < backbuttonx + backbutton.getWidth()) && (y > backbuttony && y < backbuttony
						+ backbutton.getHeight()))) {
					keyPressed(Constants.RIGHT_SOFT_KEY);
					GameMidlet.midlet.callMainCanvas();
					screen = gamescreen;
				}
			}

		} else {
			advertisements.pointerPressed(x, y);
		}

		repaint();
	}

	/**
	 * The Timer is created once and reused; each call schedules another task to run every 100 ms,
	 * starting at once.
	 */
	public void startTimer() {
		if (t == null)
			t = new Timer();
		Timerclass tc = new Timerclass(this);
		t.schedule(tc, 0, 100);
	}

	/**
	 * An empty stored string means nothing is saved and leaves the field as it is; a non-numeric
	 * one makes parseInt throw NumberFormatException.
	 */
	public void GetScore() {

		String s = Configuration.Get(HScore);
		String s1 = Configuration.Get(NameSaved);
		if (s.length() > 0) {
			storedScore = Integer.parseInt(s);
		}
		if (s1.length() > 0) {
			NameEnt = Integer.parseInt(s1);
		}

	}

	/**
	 * Percent-encodes six characters and copies the rest, e.g. "a b-c" becomes "a%20b%2Dc".
	 */
	public static String urlEncode(String asli) {

		StringBuffer url = new StringBuffer();

		for (int i = 0; i < asli.length(); i++) {
			char ch = asli.charAt(i);
			switch (ch) {
			case ' ':
				url.append("%20");
				break;

			case '/':
				url.append("%2F");
				break;

			case '-':
				url.append("%2D");
				break;

			case '<':
				url.append("%3C");
				break;

			case '>':
				url.append("%3E");
				break;

			case ':':
				url.append("%3A");
				break;

			default:
				url.append(ch);
				break;
			}
		}
		return url.toString();

	}

	public void SetScore() {

		if (storedScore < score) {
			Configuration.Set(HScore, "" + score);
			// The name is encoded on a separate thread and the result is written back to name.
			new Thread(new Runnable() {
				public void run() {
					try {
						name = urlEncode(name);
					} catch (Exception ex) {
						ex.printStackTrace();
					}

				}
			}).start();

		}

		if (NameEnt == 1) {
			Configuration.Set(NameSaved, "" + NameEnt);
		}

	}

	/**
	 * Keeps the score in tempScore and shows a Form with a 12-character text field, with this
	 * canvas handling Ok and Cancel.
	 */
	public void enterName() {
		tempScore = score;

		System.out.println("come in Enter Name");
		screen_Form = new Form("");
		txt = new TextField("Enter Name", "", 12, TextField.ANY);
		ok = new Command("Ok", Command.OK, 2);
		cancel = new Command("Cancel", Command.CANCEL, 2);
		screen_Form.append(txt);
		screen_Form.addCommand(ok);
		screen_Form.addCommand(cancel);
		screen_Form.setCommandListener(this);
		GameMidlet.display.setCurrent(screen_Form);
	}

	public void advertisementsCallBack(int code) {
		if (skipAction == 1) {
			sound = 0;
			GetScore();
			// A player with no saved name gets the name form first; otherwise the score is saved
			// and game over shows.
			if (NameEnt == 0) {
				enterName();
			} else {
				SetScore();
				screen = gameoverscreen;
			}

		}

		skipAction = -1;
		repaint();
	}

	public void doRepaint() {
		repaint();
	}

	/**
	 * Runs on the Timer thread each tick: move steps the animation and repaints, then another
	 * repaint follows.
	 */
	static class Timerclass extends TimerTask {

		MainGameCanvas canvas;

		public Timerclass(MainGameCanvas canvas) {
			this.canvas = canvas;

		}

		public void run() {

			canvas.move();
			canvas.repaint();
		}
	}

	public void commandAction(Command c, Displayable d) {
		if (c == ok) {
			System.out.println("ok press ");
			name = txt.getString();
			// An empty name becomes "No Name" and leaves NameEnt at 0, so the form appears again
			// after the next crash.
			if (name.length() == 0) {
				name = "No Name";
			} else {
				NameEnt = 1;
			}
			handler1.stopSound();
			SetScore();
			GameMidlet.midlet.callGameCanvas();

			screen = gameoverscreen;
		} else if (c == cancel || c == backCommand) {

			GameMidlet.midlet.callGameCanvas();
			screen = gameoverscreen;
			System.out.println("Cancel press ");
		}
		// The branch above has already set gameoverscreen for backCommand, so Back always returns
		// to the main canvas, resets the game and drops the form.
		if (c == backCommand) {
			if (screen == gameoverscreen) {
				keyPressed(Constants.RIGHT_SOFT_KEY);
				GameMidlet.midlet.callMainCanvas();
				reset();
			}
			txt = null;
			screen_Form = null;
		}
	}
}
