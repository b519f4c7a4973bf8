package com.valvavik.Game;

import java.util.TimerTask;

/**
 * Timer task that lets the canvas build its gun if needed, then requests a repaint.
 */
class Timerclass extends TimerTask {

    MainGameCanvas canvas;

    public Timerclass(MainGameCanvas canvas) {
        this.canvas = canvas;
    }

    public void run() {
        canvas.move();
        canvas.repaint();
    }
}
