/*
 * Stand-in for MicroEmulator 2.0.4's Manager, for its player of sampled sound:
 * that player starts the clip in setLoopCount, closes itself whenever the clip
 * stops (so a sound plays once at most) and answers getState() with 0. Only the
 * member the parts call; the player is ClipPlayer. It must come before the
 * emulator's jar on the class path.
 */
package javax.microedition.media;

import java.io.IOException;
import java.io.InputStream;

public final class Manager {

	public static Player createPlayer(InputStream stream, String type) throws IOException, MediaException {
		if (stream == null) {
			throw new IllegalArgumentException("no stream");
		}
		return new ClipPlayer(stream, type);
	}
}
