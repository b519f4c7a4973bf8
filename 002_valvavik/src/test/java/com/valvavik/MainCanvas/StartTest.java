/*
 * Runs with the ads switch answering "Yes" and a one-row board. It checks that CheckADD is stored,
 * that urAt comes from user-position, and that the row is formatted, then walks through the
 * splash, the menu's About screen and Exit.
 */
package com.valvavik.MainCanvas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

/** The ads switch answers "Yes": ads on, the board read, the splash, the menu with About and Exit. */
public class StartTest {

	@BeforeClass
	public static void start() throws Exception {
		// A board entry with only name, score and country, plus a user position of 8.
		Phone.start("Yes", "Yes", "{\"user-position\": 8, \"score\": [{\"name\": \"Zed\", \"score\": 99, \"country\": \"Chile\"}]}");
	}

	@Test
	public void adsOnBoardReadSplashMenuAboutAndExit() throws Exception {
		assertEquals("Yes", Configuration.Get("CheckADD"));
		assertEquals("8", LeaderBoard.urAt);
		// The name is padded to 9 characters, the score to 9 and the country to 7.
		assertArrayEquals(new String[] { "Zed      99       Chile  " }, GameMidlet.midlet.leaderBoard.leaderBoardNames);

		LoadingCanvas splash = Phone.shows(LoadingCanvas.class);
		assertTrue(splash.flag);
		for (int i = 0; i < 6; i++) {
			splash.myPaint();
			Phone.flush();
		}
		// OK leaves the splash here, where AdsOnTest touches it instead.
		splash.keyPressed(Constants.OK_KEY);
		MainCanvas menu = Phone.shows(MainCanvas.class);
		menu.keyPressed(Constants.DOWN_KEY);
		menu.keyPressed(Constants.OK_KEY);
		// About is screen 4; the right soft key brings back screen 0.
		assertEquals(4, Phone.get(menu, "screen"));
		menu.keyPressed(Constants.RIGHT_SOFT_KEY);
		assertEquals(0, Phone.get(menu, "screen"));

		// The highlight is still on About, so one more DOWN reaches Exit.
		menu.keyPressed(Constants.DOWN_KEY);
		menu.keyPressed(Constants.OK_KEY);
		assertNotSame(GameMidlet.midlet, MIDletBridge.getCurrentMIDlet());
	}
}
