/*
 * Wraps one MMAPI Player per sound clip. loadSound creates and prefetches the player, playSound
 * restarts it at full volume when isSound is 1, and stopSound halts it. Exceptions in all three
 * methods are caught, so a missing player or failed load just leaves the sound silent.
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

    /**
     * loop is passed to setLoopCount, so 1 plays the clip once.
     */
    public void playSound(int loop) {
        if (player != null) vc = (VolumeControl) player.getControl("VolumeControl");
        if (vc != null) vc.setLevel(100);
        if (isSound == 1) {
            try {
                // stop comes first because MMAPI rejects setLoopCount on a started player.
                player.stop();
                player.setLoopCount(loop);
                player.start();
            } catch (Exception e) {
            }
        }

    }

    public void stopSound() {
        try {
            player.stop();
        } catch (Exception e) {
        }
    }

    void loadSound(final String fileName, final int type) {
        try {
            String typeOfSound = "";
            // Type 1 selects AMR and type 2 selects WAV.
            if (type == 1) {
                typeOfSound = "audio/amr";
            } else if (type == 2) {
                typeOfSound = "audio/x-wav";
            }
            player = Manager.createPlayer(
                    getClass().getResourceAsStream(fileName),
                    typeOfSound);
            player.setLoopCount(1);
            // Realizing and prefetching at load time moves that work out of the first playSound
            // call.
            player.realize();
            player.prefetch();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
