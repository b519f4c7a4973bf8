package com.valvavik.MainCanvas;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

import smapps.Advertisements;

/**
 * Talks to the game's server: the ads switch and the leaderboard. Each call
 * POSTs and returns the whole response body; a failed connection is an
 * IOException.
 */
public class HTTPPost {

	private static HTTPPost instanse;

	/**
	 * Created on first use; not synchronized.
	 */
	public static HTTPPost instanse() {
		if (instanse == null) {
			instanse = new HTTPPost();
		}
		return instanse;
	}

	public String HttpByPost() throws IOException {
		return HttpByPost(Advertisements.ReadisRFWPValue);
	}

	public String getLeaderBoard() throws IOException {
		return HttpByPost(ConfigValue.WwwPath);
	}

	public String HttpByPost(String url) throws IOException {
		HttpConnection connection = (HttpConnection) Connector.open(url);
		try {
			connection.setRequestMethod(HttpConnection.POST);
			InputStream in = connection.openInputStream();
			try {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int n;
				// Reads to the end of the stream rather than once, so a body longer than one
				// buffer comes back whole.
				while ((n = in.read(buffer)) != -1) {
					body.write(buffer, 0, n);
				}
				// Decodes only at the end, so a UTF-8 character split across two reads stays
				// intact.
				return new String(body.toByteArray(), "UTF-8");
			} finally {
				in.close();
			}
		} finally {
			// Closed even when opening or reading fails.
			connection.close();
		}
	}
}
