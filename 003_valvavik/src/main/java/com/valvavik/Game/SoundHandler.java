package com.valvavik.Game;

import com.valvavik.MainCanvas.GameMidlet;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

class SoundHandler {

    GameMidlet midlet;
    Player animalSound;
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
        if (animalSound != null) vc = (VolumeControl) animalSound.getControl("VolumeControl");
        if (vc != null) vc.setLevel(100);
        if (isSound == 1) {
            try {
                animalSound.stop();
                animalSound.setLoopCount(loop);
                animalSound.start();
            } catch (Exception e) {
            }
        }

    }

    public void stopSound() {
        try {
            animalSound.stop();
        } catch (Exception e) {
        }
    }

    void loadSound(final String fileName, final int type) {
        try {
            String typeOfSound = "";
            if (type == 1) {
                typeOfSound = "audio/amr";
            } else if (type == 2) {
                typeOfSound = "audio/x-wav";
            }
            animalSound = Manager.createPlayer(
                    getClass().getResourceAsStream(fileName),
                    typeOfSound);
            animalSound.setLoopCount(1);
            animalSound.realize();
            animalSound.prefetch();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
