/*
 * Wraps one MMAPI Player per instance. loadSound creates, realizes and prefetches it from a
 * resource; playSound restarts it at full volume with a loop count when isSound is 1; stopSound
 * halts it. Errors are swallowed or printed.
 */
package com.valvavik.Game;

import com.valvavik.MainCanvas.GameMidlet;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

class SoundHandler {
	GameMidlet midlet;

	Player player;

	VolumeControl vc;

	InputStream startingTune;

	byte[] startingBytes;

	int crossedbullet = 0;
	public int isSound;

	public SoundHandler(GameMidlet midlet) {
		this.midlet = midlet;
		isSound = 1;
	}

	public void playSound(int loop) {
		if (player != null)
			vc = (VolumeControl) player.getControl("VolumeControl");
		if (vc != null)
			vc.setLevel(100);

		if (isSound == 1) {
			try {
				// The player is stopped first because MMAPI allows setLoopCount only on a player
				// that is not started.
				player.stop();
				player.setLoopCount(loop);
				player.start();
			} catch (Exception ex) {
			}
		}
	}

	public void stopSound() {
		try {
			player.stop();
		} catch (Exception ex) {
		}
	}

	void loadSound(String path, int type) {
		try {
			String contentType = "";
			// Types 1 and 2 both map to audio/mp3; any other type passes an empty content type.
			if (type == 1) {
				contentType = "audio/mp3";
			} else if (type == 2) {
				contentType = "audio/mp3";
			}
			player = Manager.createPlayer(getClass().getResourceAsStream(
					path), contentType);
			player.setLoopCount(1);
			// Realizing and prefetching now means a later start has less setup to do.
			player.realize();
			player.prefetch();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
