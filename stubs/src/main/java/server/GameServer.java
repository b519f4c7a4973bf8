/*
 * Stand-in for the game's server (not to be had here), on 127.0.0.1:18080:
 * /ads answers the ads switch with the word given at its start ("Yes" or
 * "No"), /leaderboard answers with the JSON file given at its start.
 * Usage: java server.GameServer Yes|No board.json
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class GameServer {

	public static final int PORT = 18080;

	public static void main(String[] args) throws IOException {
		start(args[0], args[1]);
		System.out.println("game server on 127.0.0.1:" + PORT);
	}

	public static HttpServer start(final String adsWord, final String boardFile) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		server.createContext("/ads", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				answer(exchange, adsWord.getBytes(StandardCharsets.UTF_8));
			}
		});
		server.createContext("/leaderboard", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				answer(exchange, Files.readAllBytes(Paths.get(boardFile)));
			}
		});
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange, byte[] body) throws IOException {
		exchange.getRequestBody().close();
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
