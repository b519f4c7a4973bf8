/*
 * Drives the one-button flying game in the emulator, one frame at a time. The class setup starts
 * the phone with a two-entry leaderboard, opens the game from the menu and cancels the game's own
 * timer, so frames advance only through tick. Before each test, newRun starts a fresh run with
 * both pipes pushed out to x 1000, so nothing collides unless a test moves a pipe. Settings
 * written through Configuration persist from test to test, so tests that depend on NameSaved or
 * HScore set them first, and endRun forces game over by dropping the heart to y 370.
 */
package com.valvavik.Game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.valvavik.MainCanvas.Configuration;
import com.valvavik.MainCanvas.Constants;
import com.valvavik.MainCanvas.GameMidlet;
import com.valvavik.MainCanvas.LeaderBoard;
import com.valvavik.MainCanvas.MainCanvas;
import com.valvavik.MainCanvas.Phone;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Play, game over and the leaderboard, one frame of the game's timer at a time. */
public class PlayTest {

	static MainGameCanvas canvas;

	@BeforeClass
	public static void startAndPlay() throws Exception {
		// The second entry has no level, comment or datetime, so reading the board has to cope
		// with absent fields; theLeaderboardIsReadFromTheServer checks that both rows come out.
		Phone.start("No", "Yes", "{\"user-position\": 3, \"score\": ["
				+ "{\"level\": 1, \"name\": \"Anna\", \"score\": 42, \"comment\": \"\", \"datetime\": \"2013-05-02\", \"country\": \"Norway\"},"
				+ "{\"name\": \"J.Smith\", \"score\": 7, \"country\": \"India\"}]}");
		GameMidlet.midlet.callMainCanvas();
		Phone.shows(MainCanvas.class).keyPressed(Constants.OK_KEY);
		canvas = Phone.shows(MainGameCanvas.class);
		// Without this, the game's own ticks would run alongside the asserts and move the heart
		// and the pipes between them.
		canvas.t.cancel();
	}

	@Before
	public void newRun() throws Exception {
		GameMidlet.midlet.callGameCanvas();
		Phone.shows(MainGameCanvas.class);
		canvas.reset();
		press(Constants.OK_KEY);
		// The screen is 240 wide, so x 1000 keeps both pipes off the screen until a test brings
		// one in.
		canvas.objpipe1.pipe1x = 1000;
		canvas.objpipe2.pipe1x = 1000;
	}

	/** One tick of the game's timer, and the frame it asks for painted. */
	static void tick() throws Exception {
		// Runs the same task the timer would, but on the test thread; flush then waits for the
		// repaint it asked for.
		new MainGameCanvas.Timerclass(canvas).run();
		Phone.flush();
	}

	static void press(int key) throws Exception {
		canvas.keyPressed(key);
		Phone.flush();
	}

	static void endRun() throws Exception {
		// 370 is the floor that fallingToTheBottomEndsTheRun reaches, so a single tick from there
		// ends the run.
		canvas.hearty = 370;
		tick();
	}

	@Test
	public void theHeartFallsAndSelectLiftsIt() throws Exception {
		int y = canvas.hearty;
		tick();
		assertTrue(canvas.hearty > y);
		y = canvas.hearty;
		press(Constants.OK_KEY);
		tick();
		assertTrue(canvas.hearty < y);
	}

	@Test
	public void fallingToTheBottomEndsTheRun() throws Exception {
		for (int i = 0; i < 30 && canvas.screen == canvas.gamescreen; i++) {
			tick();
		}
		assertTrue(canvas.hearty >= 370);
		assertNotEquals(canvas.gamescreen, canvas.screen);
	}

	@Test
	public void passingAPipeAddsOne() throws Exception {
		// At 100 above pipe1y the heart gets past the pipe, while touchingAPipeEndsTheRun uses 160
		// above and hits it; the first tick runs before the pipe is moved in.
		canvas.hearty = canvas.objpipe1.pipe1y - 100;
		tick();
		canvas.objpipe1.pipe1x = 64;
		tick();
		tick();
		assertEquals(canvas.gamescreen, canvas.screen);
		assertEquals(1, canvas.score);
	}

	@Test
	public void touchingAPipeEndsTheRun() throws Exception {
		// Pipe sprites scale with the 240x400 screen: 240*21/100 = 50 wide and 400*105/100 = 420
		// tall.
		assertEquals(240 * 21 / 100, canvas.objpipe1.pipe1sprite.getWidth());
		assertEquals(400 * 105 / 100, canvas.objpipe1.pipe2sprite.getHeight());
		canvas.hearty = canvas.objpipe1.pipe1y - 160;
		tick();
		canvas.objpipe1.pipe1x = 70;
		tick();
		assertNotEquals(canvas.gamescreen, canvas.screen);
	}

	@Test
	public void aSoundThatDidNotLoadPlaysNothing() throws Exception {
		// A null player means the sound did not load; playSound and stopSound must still return
		// without throwing.
		assertNull(canvas.handler1.player);
		canvas.handler1.playSound(1);
		canvas.handler1.stopSound();
	}

	@Test
	public void theNameFormKeepsTheNameFlagAndOnlyABetterScore() throws Exception {
		Configuration.Set("NameSaved", "0");
		Configuration.Set("HScore", "0");
		// A score of 5 beats the stored 0, so the name form comes up, and OK with a name stores
		// both HScore and the NameSaved flag.
		canvas.score = 5;
		endRun();
		Form form = Phone.shows(Form.class);
		canvas.txt.setString("Ann");
		canvas.commandAction((Command) Phone.get(canvas, "ok"), form);
		assertEquals("5", Configuration.Get("HScore"));
		assertEquals("1", Configuration.Get("NameSaved"));
		assertSame(canvas, Phone.shows(MainGameCanvas.class));
		assertEquals(canvas.gameoverscreen, canvas.screen);

		// With NameSaved now 1 and a lower score of 2, the run goes straight to game over with no
		// form, and HScore keeps 5.
		newRun();
		canvas.score = 2;
		endRun();
		assertSame(canvas, Phone.current());
		assertEquals(canvas.gameoverscreen, canvas.screen);
		assertEquals("5", Configuration.Get("HScore"));
	}

	@Test
	public void anEmptyNameIsNoNameAndTheFormComesAgainUntilCancel() throws Exception {
		Configuration.Set("NameSaved", "0");
		endRun();
		canvas.txt.setString("");
		canvas.commandAction((Command) Phone.get(canvas, "ok"), Phone.shows(Form.class));
		// An empty name is shown as "No Name" but NameSaved stays 0, so the next run's end brings
		// the form back.
		assertEquals("No Name", canvas.name);
		assertEquals("0", Configuration.Get("NameSaved"));

		newRun();
		endRun();
		canvas.commandAction((Command) Phone.get(canvas, "cancel"), Phone.shows(Form.class));
		assertSame(canvas, Phone.shows(MainGameCanvas.class));
		assertEquals(canvas.gameoverscreen, canvas.screen);
		assertEquals("0", Configuration.Get("NameSaved"));
	}

	@Test
	public void theBoardReplaysShowsTheLeaderboardAndGoesBack() throws Exception {
		// NameSaved 1 skips the form, so OK on the game-over screen replays at once and resets the
		// score to 0.
		Configuration.Set("NameSaved", "1");
		canvas.score = 3;
		endRun();
		press(Constants.OK_KEY);
		assertEquals(canvas.gamescreen, canvas.screen);
		assertEquals(0, canvas.score);

		endRun();
		press(Constants.LEFT_KEY);
		press(Constants.OK_KEY);
		assertEquals(canvas.leaderboardscreen, canvas.screen);
		Image shot = Image.createImage(240, 400);
		canvas.paint(shot.getGraphics());
		int[] rows = new int[3];
		for (int i = 0; i < 3; i++) {
			// Samples x 230 on the three rows, which sit 20 apart starting 5 below the header; the
			// colour is expected on the first two rows only, one for each of the two entries
			// served.
			shot.getRGB(rows, i, 1, 230, canvas.lbhead.getHeight() + 5 + 20 * i, 1, 1);
		}
		assertEquals(0x89a28f, rows[0] & 0xffffff);
		assertEquals(0x89a28f, rows[1] & 0xffffff);
		assertNotEquals(0x89a28f, rows[2] & 0xffffff);

		press(Constants.RIGHT_SOFT_KEY);
		assertSame(GameMidlet.midlet.mainCanvas, Phone.shows(MainCanvas.class));
	}

	@Test
	public void theLeaderboardIsReadFromTheServer() throws Exception {
		assertEquals("3", LeaderBoard.urAt);
		// Each row pads the name to 9 characters, the score to 9 and the country to 7.
		assertArrayEquals(new String[] { "Anna     42       Norway ", "J.Smith  7        India  " },
				(String[]) Phone.get(GameMidlet.midlet.leaderBoard, "leaderBoardNames"));
	}
}
