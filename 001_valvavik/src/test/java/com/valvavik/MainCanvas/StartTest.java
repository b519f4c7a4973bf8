/*
 * Runs with the ads switch answering "No". CheckADD then reads "", which is what Configuration
 * returns for a key that was never set. The test then walks through the splash, the menu's About
 * screen and back, and Exit.
 */
package com.valvavik.MainCanvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

/** The ads switch answers "No": the splash, then the menu with About and Exit. */
public class StartTest {

	@BeforeClass
	public static void start() throws Exception {
		Phone.start("No", "Yes", "{\"score\": []}");
	}

	@Test
	public void splashMenuAboutAndExit() throws Exception {
		assertEquals("", Configuration.Get("CheckADD"));
		LoadingCanvas splash = Phone.shows(LoadingCanvas.class);
		assertTrue(splash.flag);
		for (int i = 0; i < 6; i++) {
			splash.myPaint();
			Phone.flush();
		}
		splash.keyPressed(Constants.OK_KEY);
		MainCanvas menu = Phone.shows(MainCanvas.class);
		// The menu reached from the splash is the same MainCanvas instance the MIDlet keeps.
		assertSame(GameMidlet.midlet.mainCanvas, menu);

		menu.keyPressed(Constants.DOWN_KEY);
		menu.keyPressed(Constants.OK_KEY);
		// About is screen 4; the right soft key brings the menu back to screen 0.
		assertEquals(4, Phone.get(menu, "screen"));
		menu.keyPressed(Constants.RIGHT_SOFT_KEY);
		assertEquals(0, Phone.get(menu, "screen"));

		// The highlight stays on the item About left it at, so one more DOWN reaches Exit, the
		// item that takes two DOWNs in AdsOnTest.
		menu.keyPressed(Constants.DOWN_KEY);
		menu.keyPressed(Constants.OK_KEY);
		assertNotSame(GameMidlet.midlet, MIDletBridge.getCurrentMIDlet());
	}
}
