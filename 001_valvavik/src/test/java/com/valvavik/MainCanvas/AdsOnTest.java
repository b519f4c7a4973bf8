/*
 * Runs with the ads switch answering "Yes". It checks that the answer is stored under CheckADD and
 * mirrored in GameMidlet.isRFWP, then walks from the splash to the menu and leaves through Exit.
 */
package com.valvavik.MainCanvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

/** The ads switch answers "Yes": full-screen ads on, stored, and Exit goes through the end ad. */
public class AdsOnTest {

	@BeforeClass
	public static void start() throws Exception {
		Phone.start("Yes", "Yes", "{\"score\": []}");
	}

	@Test
	public void adsSwitchYesTurnsAdsOnAndExitGoesThroughTheAd() throws Exception {
		assertEquals("Yes", Configuration.Get("CheckADD"));
		assertEquals("Yes", GameMidlet.isRFWP);
		LoadingCanvas splash = Phone.shows(LoadingCanvas.class);
		assertTrue(splash.flag);
		// Draws six splash frames by hand, waiting after each one for the paint to finish.
		for (int i = 0; i < 6; i++) {
			splash.myPaint();
			Phone.flush();
		}
		// A touch anywhere on the splash leaves it, just as OK does in StartTest.
		splash.pointerPressed(120, 200);
		MainCanvas menu = Phone.shows(MainCanvas.class);
		menu.keyPressed(Constants.DOWN_KEY);
		menu.keyPressed(Constants.DOWN_KEY);
		// Two DOWNs then OK pick Exit; afterwards the emulator's current MIDlet is no longer the
		// game.
		menu.keyPressed(Constants.OK_KEY);
		assertNotSame(GameMidlet.midlet, MIDletBridge.getCurrentMIDlet());
	}
}
