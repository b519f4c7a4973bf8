package com.valvavik.MainCanvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** IOF "No" with no server at all: ads on without asking, an empty board, and the game starts. */
public class ServerDownTest {

	@BeforeClass
	public static void start() throws Exception {
		// The empty server answer fails to parse, so leaderBoardNames is never created and stays
		// null.
		Phone.start(null, "No", "");
	}

	@Test
	public void iofNoTurnsAdsOnAndTheGameStartsWithAnEmptyBoard() throws Exception {
		assertEquals("Yes", Configuration.Get("CheckADD"));
		assertNull(GameMidlet.midlet.leaderBoard.leaderBoardNames);
		assertTrue(Phone.shows(LoadingCanvas.class).flag);
	}
}
