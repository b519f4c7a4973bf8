package com.valvavik.MainCanvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** No server: the ads switch gives no answer, ads stay off, and the game starts with an empty board. */
public class ServerDownTest {

	@BeforeClass
	public static void start() throws Exception {
		// A null ads word starts no server, so the ads request and the leaderboard request both
		// fail to connect.
		Phone.start(null, "Yes", "");
	}

	@Test
	public void theGameStartsWithAdsOffAndAnEmptyBoard() throws Exception {
		assertEquals("", Configuration.Get("CheckADD"));
		assertNull(GameMidlet.midlet.leaderBoard.leaderBoardNames);
		assertTrue(Phone.shows(LoadingCanvas.class).flag);
	}
}
