/*
 * Runs with ads on and walks the menu by keys, with press reporting the menu's private screen
 * number after each key. It checks the highlight, the three info screens, the privacy-policy link
 * that one of them opens through the ad hook, and Exit.
 */
package com.valvavik.MainCanvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Ads on, the splash, the menu's highlight, the info screens through the ad hook, and Exit. */
public class MenuTest {

	static MainCanvas menu;

	static Object press(int key) throws Exception {
		menu.keyPressed(key);
		Phone.flush();
		return Phone.get(menu, "screen");
	}

	@Test
	public void highlightInfoScreensPrivacyPolicyAndExit() throws Exception {
		Phone.start("Yes", "Yes", "");
		assertEquals("Yes", Configuration.Get("CheckADD"));
		LoadingCanvas splash = Phone.shows(LoadingCanvas.class);
		for (int i = 0; i < 6; i++) {
			splash.myPaint();
			Phone.flush();
		}
		splash.pointerPressed(120, 200);
		menu = Phone.shows(MainCanvas.class);

		press(Constants.DOWN_KEY);
		assertEquals(1, menu.keyvalue);
		// selindex marks which item is highlighted: after one DOWN, item 1 is set and item 0 is
		// cleared.
		int[] highlight = (int[]) Phone.get(menu, "selindex");
		assertEquals(1, highlight[1]);
		assertEquals(0, highlight[0]);
		press(Constants.UP_KEY);
		assertEquals(0, menu.keyvalue);
		assertEquals(0, highlight[1]);

		// Items 1 to 3 open screens 2 to 4, and the right soft key returns to screen 0 with the
		// highlight kept, so each DOWN moves on to the next item.
		for (int item = 1; item <= 3; item++) {
			press(Constants.DOWN_KEY);
			assertEquals(item + 1, press(Constants.OK_KEY));
			assertEquals(0, press(Constants.RIGHT_SOFT_KEY));
		}

		// The highlight is on item 3, so this OK opens screen 4; the OK after it opens the privacy
		// policy, which the hook prints as "iOpenUrl " followed by the URL.
		press(Constants.OK_KEY);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			press(Constants.OK_KEY);
		} finally {
			// Restoring System.out in finally keeps later output from being captured even when
			// press throws.
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("iOpenUrl " + Constants.privacy_Policy));
		press(Constants.RIGHT_SOFT_KEY);

		// One more DOWN from item 3 reaches Exit.
		press(Constants.DOWN_KEY);
		press(Constants.OK_KEY);
		assertNotSame(GameMidlet.midlet, MIDletBridge.getCurrentMIDlet());
	}
}
