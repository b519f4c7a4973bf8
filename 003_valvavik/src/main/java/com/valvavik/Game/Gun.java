/*
 * Holds one weapon's five-frame sprite strip, picked by an index into the image path table, and
 * draws it centred on the screen. The strip is loaded and scaled once, in the constructor. dopaint
 * reads the static MainGameCanvas.istouch flag and steps the frame on every second call while it
 * is set. Guns 0 to 2 play a single shot, after which dopaint clears istouch itself. Guns 3 and 4
 * keep looping until the canvas clears the flag.
 */
package com.valvavik.Game;

import com.valvavik.MainCanvas.CommanFunctions;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Gun {

    public int xcord;
    public int speed;
    public int ycord;
    public int imageno;
    private int imgw;
    private int imgh;
    public Sprite spriteimage;
    private Image gunimage;
    public int spriteIndex;
    public int animationCounter;
    /**
     * imageno indexes this table directly, so index 2 loads 4.png and index 3 loads 3.png; the
     * scale cases in loadimages follow the index, not the file name.
     */
    String imagePaths[] = {//
        "/res/game/1.png", "/res/game/2.png", "/res/game/4.png",
        "/res/game/3.png", "/res/game/5.png" //
    };
    boolean onholdleft;
    boolean onholdright;
    int rodX;
    int rodY;
    int onhold;
    boolean upKey;
    boolean downKey;
    int W;
    int H;
    private int distance;
    int screenwidth;
    int screenheight;
    int angle;
    public int counter;
    int ishold;

    /**
     * imgno must be 0 to 4 or the table lookup in loadimages throws; MainGameCanvas.screenWidth
     * and screenHeight must already be set before this runs.
     */
    public Gun(int x, int y, int imgno) {
        imageno = imgno;
        loadimages();
        ycord = y;
        xcord = x;
    }

    public void dopaint(Graphics g) {
        spriteimage.setFrame(spriteIndex);
        // Only the screen size decides the position, so the sprite is centred whatever xcord and
        // ycord hold.
        spriteimage.setPosition(MainGameCanvas.screenWidth / 2 - spriteimage.getWidth() / 2,
                MainGameCanvas.screenHeight / 2 - spriteimage.getHeight() / 2);
        if (imageno <= 2) {
            if (MainGameCanvas.istouch) {
                animationCounter++;
                if (animationCounter == 2) {
                    animationCounter = 0;
                    // Single-shot cycle: frames 0, 1, 2, 3, 4, then back to 0 with istouch cleared
                    // and counter raised, so one press gives one shot.
                    if (spriteIndex < 4) {
                        spriteIndex++;
                    } else {
                        spriteIndex = 0;
                        MainGameCanvas.istouch = false;
                        counter++;
                    }
                }
            }
        } else if (MainGameCanvas.istouch) {
            animationCounter++;
            if (animationCounter == 2) {
                animationCounter = 0;
                // Automatic cycle: after frame 3 it goes to 1, not 0, so the idle frame is skipped
                // while istouch stays set.
                if (spriteIndex < 3) {
                    spriteIndex++;
                } else {
                    spriteIndex = 1;
                    counter++;
                }
            }
        } else {
            // Only the automatic guns are forced to the idle frame here; guns 0 to 2 are already
            // at 0 when their cycle ends.
            spriteIndex = 0;
        }
        spriteimage.paint(g);
    }

    public void loadimages() {
        try {
            gunimage = Image.createImage(imagePaths[imageno]);
            if (imageno == 0) {
                // The strip is scaled to five frame widths. For a 240-wide screen, gun 0 gives
                // 240*45/100 = 108 per frame, so 540 in all, and 89% of the screen height.
                gunimage = CommanFunctions.scale(
                        gunimage, MainGameCanvas.screenWidth * 45 / 100 * 5,
                        MainGameCanvas.screenHeight * 89 / 100);
            } else if (imageno == 1) {
                gunimage = CommanFunctions.scale(
                        gunimage, MainGameCanvas.screenWidth * 50 / 100 * 5,
                        MainGameCanvas.screenHeight * 61 / 100);
            } else if (imageno == 2) {
                gunimage = CommanFunctions.scale(
                        gunimage, MainGameCanvas.screenWidth * 46 / 100 * 5,
                        MainGameCanvas.screenHeight * 91 / 100);
            } else if (imageno == 3) {
                gunimage = CommanFunctions.scale(
                        gunimage, MainGameCanvas.screenWidth * 55 / 100 * 5,
                        MainGameCanvas.screenHeight * 80 / 100);
            } else if (imageno == 4) {
                gunimage = CommanFunctions.scale(
                        gunimage, MainGameCanvas.screenWidth * 48 / 100 * 5,
                        MainGameCanvas.screenHeight * 65 / 100);
            }
            // A fifth of the scaled width gives the Sprite five frames. On IOException the trace
            // is printed and spriteimage stays unset.
            imgw = gunimage.getWidth() / 5;
            imgh = gunimage.getHeight();
            spriteimage = new Sprite(gunimage, imgw, imgh);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

    }

    public void keyreleased() {
    }

    public int getSpriteIndex() {
        return spriteIndex;
    }

    public void setX(int x) {
        this.xcord = x;
    }

    public void setY(int y) {
        this.ycord = y;
    }

    public int getX() {
        return xcord;
    }

    public int getY() {
        return ycord;
    }

    public int getImageW() {
        return imgw;
    }

    public int getImageH() {
        return imgh;
    }

    public Sprite getSprite() {
        return spriteimage;
    }

    public void setSpriteIndex(int spriteIndex) {
        this.spriteIndex = spriteIndex;
    }

    public int getImageno() {
        return imageno;
    }
}
