/*
 * Drives the shooter game in the emulator, one frame at a time. The player moves left and right,
 * UP fires into bullet slots, and zombies come down towards the shooter. The game's timer is
 * cancelled once, so each test advances frames through tick. Life is a static field on
 * MainGameCanvas and so outlives each run; tests that lower it rely on the replay to bring it back
 * to 100.
 */
package com.valvavik.Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.valvavik.MainCanvas.Constants;
import com.valvavik.MainCanvas.GameMidlet;
import com.valvavik.MainCanvas.MainCanvas;
import com.valvavik.MainCanvas.Phone;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Play, hits, damage, game over and back, one frame of the game's timer at a time. */
public class ShooterTest {

	static MainGameCanvas canvas;

	@BeforeClass
	public static void startAndPlay() throws Exception {
		Phone.start("No", "Yes", "{\"score\": []}");
		GameMidlet.midlet.callMainCanvas();
		Phone.shows(MainCanvas.class).keyPressed(Constants.OK_KEY);
		canvas = Phone.shows(MainGameCanvas.class);
		canvas.t.cancel();
	}

	/** A new run with no zombie near and no bullet in the air. */
	@Before
	public void newRun() throws Exception {
		GameMidlet.midlet.callGameCanvas();
		Phone.shows(MainGameCanvas.class);
		canvas.reset();
		press(Constants.OK_KEY);
		// y -1000 is far above the 400-high screen, so no zombie reaches the shooter unless a test
		// places one with zombieAt.
		for (int i = 0; i < canvas.zombie.length; i++) {
			canvas.zombie[i].ycord = -1000;
		}
		for (int i = 0; i < canvas.bullet.length; i++) {
			canvas.bullet[i] = null;
		}
	}

	/** One tick of the game's timer, and the frame it asks for painted. */
	static void tick() throws Exception {
		new MainGameCanvas.Timerclass(canvas).run();
		Phone.flush();
	}

	static void press(int key) throws Exception {
		canvas.keyPressed(key);
		Phone.flush();
	}

	/**
	 * Always reuses zombie[0], so a test that kills it has to wait until the array holds a new
	 * object before the next run.
	 */
	static Zombie zombieAt(int x, int y) {
		Zombie zombie = canvas.zombie[0];
		zombie.imageno = 1;
		zombie.xcord = x;
		zombie.ycord = y;
		return zombie;
	}

	static int lifeBarAt(int x) {
		Image shot = Image.createImage(240, 400);
		canvas.paint(shot.getGraphics());
		int[] pixel = new int[1];
		// Reads the life bar's row, half the Time_Score height plus 8, with the alpha byte
		// dropped.
		shot.getRGB(pixel, 0, 1, x, canvas.Time_Score.getHeight() / 2 + 8, 1, 1);
		return pixel[0] & 0xffffff;
	}

	@Test
	public void leftAndRightMoveTheShooterWhileHeld() throws Exception {
		int x = canvas.playerx;
		press(Constants.RIGHT_KEY);
		tick();
		assertTrue(canvas.playerx > x);
		// The shooter moves only while the key is held; after release the next tick leaves playerx
		// unchanged.
		canvas.keyReleased(Constants.RIGHT_KEY);
		x = canvas.playerx;
		tick();
		assertEquals(x, canvas.playerx);
		press(Constants.LEFT_KEY);
		tick();
		assertTrue(canvas.playerx < x);
		canvas.keyReleased(Constants.LEFT_KEY);
	}

	@Test
	public void aBulletHitScoresLeavesABloodSplashAndRemovesTheZombie() throws Exception {
		// The zombie sits 6 to the right and 80 above the shooter, in the path of the bullet that
		// UP puts in slot 0.
		Zombie zombie = zombieAt(canvas.playerx + 6, canvas.playery - 80);
		press(Constants.UP_KEY);
		assertTrue(canvas.bullet[0] != null);
		for (int i = 0; i < 10 && canvas.score == 0; i++) {
			tick();
		}
		assertEquals(1, canvas.score);
		assertFalse(zombie.spriteimage.isVisible());
		assertNull(canvas.bullet[0]);
		tick();
		// One tick after the hit, c is positive; within the next ten ticks zombie[0] is replaced
		// by a new object.
		assertTrue(zombie.c > 0);
		for (int i = 0; i < 10; i++) {
			tick();
		}
		assertNotSame(zombie, canvas.zombie[0]);
	}

	@Test
	public void aBulletFiredWhileFiveFlyMovesAndHits() throws Exception {
		for (int i = 0; i < 5; i++) {
			press(Constants.UP_KEY);
			// Parking the first five bullets at x 0 takes them out of the zombie's column, so the
			// hit can only come from the sixth bullet, in slot 5.
			canvas.bullet[i].xcord = 0;
		}
		Zombie zombie = zombieAt(canvas.playerx + 6, canvas.playery - 80);
		press(Constants.UP_KEY);
		int y = canvas.bullet[5].ycord;
		tick();
		assertTrue(canvas.bullet[5].ycord < y);
		for (int i = 0; i < 10 && canvas.score == 0; i++) {
			tick();
		}
		assertEquals(1, canvas.score);
		assertFalse(zombie.spriteimage.isVisible());
		assertNull(canvas.bullet[5]);
		// let the blood splash end, so that the next run's zombie[0] is a live one
		for (int i = 0; i < 10 && canvas.zombie[0] == zombie; i++) {
			tick();
		}
	}

	@Test
	public void aZombieReachingTheShooterCostsLifeAndShowsIt() throws Exception {
		// At full life the bar colour 0xff0000 reaches x 98; after one hit, life 90, it still
		// covers x 88 but no longer x 98.
		assertEquals(0xff0000, lifeBarAt(98));
		Object[] infos = (Object[]) Phone.get(canvas, "showFlyingInfos");
		int shown = 0;
		for (int i = 0; i < infos.length; i++) {
			shown += infos[i] == null ? 0 : 1;
		}
		// 10 above the shooter is close enough for the zombie to reach it within one tick.
		zombieAt(canvas.playerx, canvas.playery - 10);
		tick();
		assertEquals(90, MainGameCanvas.life);
		for (int i = 0; i < infos.length; i++) {
			shown -= infos[i] == null ? 0 : 1;
		}
		// shown starts as the number of non-null flying infos and then has the new count taken
		// away, so -1 means exactly one info was added.
		assertEquals(-1, shown);
		assertEquals(0xff0000, lifeBarAt(88));
		assertTrue(lifeBarAt(98) != 0xff0000);
	}

	@Test
	public void noLifeLeftEndsTheRunAndReplayStartsAgain() throws Exception {
		// Life 10 minus one 10-point hit leaves none, so a single tick ends the run.
		MainGameCanvas.life = 10;
		canvas.score = 4;
		zombieAt(canvas.playerx, canvas.playery - 10);
		tick();
		assertEquals(canvas.gameoverscreen, canvas.screen);
		press(Constants.OK_KEY);
		assertEquals(100, MainGameCanvas.life);
		assertEquals(0, canvas.score);
		// OK on game over restores life to 100 and the score to 0, but goes to skipscreen rather
		// than straight back into play.
		assertEquals(canvas.skipscreen, canvas.screen);
	}

	@Test
	public void backGoesToTheMenuFromPlayAndFromTheBoard() throws Exception {
		press(Constants.RIGHT_SOFT_KEY);
		assertSame(GameMidlet.midlet.mainCanvas, Phone.shows(MainCanvas.class));
		GameMidlet.midlet.callGameCanvas();
		Phone.shows(MainGameCanvas.class);
		MainGameCanvas.life = 10;
		zombieAt(canvas.playerx, canvas.playery - 10);
		tick();
		// From the game-over screen as well, the right soft key returns to the menu.
		press(Constants.RIGHT_SOFT_KEY);
		assertSame(GameMidlet.midlet.mainCanvas, Phone.shows(MainCanvas.class));
	}
}
