package com.valvavik.Game;

import java.util.TimerTask;

class Timerclass extends TimerTask {

    MainGameCanvas fc;

    public Timerclass(MainGameCanvas fc) {
        this.fc = fc;
    }

    public void run() {
        fc.move();
        fc.repaint();
    }
}
