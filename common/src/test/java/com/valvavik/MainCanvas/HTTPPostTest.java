/*
 * Starts the game's server on a temporary board file and checks that both HTTPPost calls return
 * the body exactly as served. A second test points at the port with no server listening.
 */
package com.valvavik.MainCanvas;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import server.GameServer;

public class HTTPPostTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void answersComeBackWhole() throws IOException {
		StringBuilder board = new StringBuilder("{\"score\": [");
		// 200 entries of about 20 bytes each make a body of about 4000 bytes, far more than the
		// 1024-byte read buffer, so it has to be put together from several reads.
		for (int i = 0; i < 200; i++) {
			board.append(i == 0 ? "" : ",").append("{\"name\": \"player").append(i).append("\"}");
		}
		board.append("]}");
		File file = folder.newFile("board.json");
		Files.write(file.toPath(), board.toString().getBytes("UTF-8"));
		HttpServer server = GameServer.start("Yes", file.getPath());
		try {
			// WwwPath is static, so this points every later getLeaderBoard call at the local
			// server as well.
			ConfigValue.WwwPath = "http://127.0.0.1:" + GameServer.PORT + "/leaderboard";
			assertEquals(board.toString(), HTTPPost.instanse().getLeaderBoard());
			// The no-argument form posts to the ads URL, which the server answers with the word it
			// was started with.
			assertEquals("Yes", HTTPPost.instanse().HttpByPost());
		} finally {
			server.stop(0);
		}
	}

	@Test(expected = IOException.class)
	public void refusedConnectionIsAnIOException() throws IOException {
		// This test starts no server, and the other one stops its own, so the connection is
		// refused.
		HTTPPost.instanse().HttpByPost("http://127.0.0.1:" + GameServer.PORT + "/ads");
	}
}
