/*
 * Runs a full-screen canvas that first shows a skip image and then a viewer where the player
 * cycles through five guns and fires them. A timer task calls move, which builds a Gun for the
 * current index img whenever gun is null, and then repaints. paint draws the current screen,
 * buttons and ads, and starts the gun's sound whenever its frame is 1. Key and pointer handlers
 * switch screens, swap guns by nulling gun so the next tick rebuilds it, and start or stop firing
 * through the static istouch flag that Gun.dopaint reads. Guns 3 and 4 toggle between firing and
 * stopped; the others fire one cycle per press.
 */
package com.valvavik.Game;

import com.valvavik.MainCanvas.CommanFunctions;
import com.valvavik.MainCanvas.Constants;
import com.valvavik.MainCanvas.GameMidlet;
import com.valvavik.MainCanvas.MainCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class MainGameCanvas extends Canvas implements CommandListener, AdvertisementsListner {

    Sprite spriteak47;
    Sprite spritegun;
    Sprite spritemachinegun;
    Sprite spritepistol;
    Sprite spriteriffal;
    Image bg;
    Image backbutton;
    Image leftbutton;
    Image rightbutton;
    Image skipimage;
    int leftbuttonx;
    int leftbuttony;
    int rightbuttonx;
    int rightbuttony;
    Image gunimage;
    Image ak47;
    Image machinegun;
    Image pistol;
    Image riffal;
    Image fire;
    Image select;
    Image stop;
    /**
     * skipscreen shares the value 0 with this start value, so the canvas opens on the skip image;
     * paint also compares screen against the literal 11 for the full-screen ad.
     */
    int screen = 0;//splash screen
    int skipscreen = 0;
    int firescreen = 6;
    int gamescreen = 1;
    int gun_screen = 2;
    int machinegun_screen = 3;
    int pistol_screen = 4;
    int riffal_screen = 5;
    int firex;
    int firey;
    public static int screenWidth;
    public static int screenHeight;
    public static int backbuttonx;
    public static int backbuttony;
    boolean shoot;
    boolean is_complete;
    boolean ak;
    Image[] Selectimage;
    int spriteindex;
    /**
     * Shared with Gun.dopaint: set here to start an animation, cleared by Gun after a single shot
     * or here when an automatic gun is stopped.
     */
    public static boolean istouch;
    SoundHandler handler1;
    SoundHandler handler2;
    SoundHandler handler3;
    SoundHandler handler4;
    SoundHandler handler5;
    private Command backCommand;
    int sound;
    private Advertisements advertisements;
    private int skipAction;
    /**
     * True shows the start button. For guns 3 and 4, false means firing and shows the stop button
     * in the same place.
     */
    private boolean isFire = true;

    public MainGameCanvas() {
        setFullScreenMode(true);
        // The timer starts at once, but move builds no Gun while screen is still skipscreen, so
        // the static sizes below are set before Gun.loadimages reads them.
        startTimer();
        MainGameCanvas.screenHeight = getHeight();
        MainGameCanvas.screenWidth = getWidth();
        // Positions are screen percentages: on 240x320 the back button sits at (180, 288) and the
        // fire button at (9, 288), since 240*4/100 = 9.
        backbuttonx = screenWidth * 75 / 100;
        backbuttony = screenHeight * 90 / 100;
        rightbuttonx = screenWidth * 75 / 100;
        rightbuttony = screenHeight * 40 / 100;
        leftbuttonx = screenWidth * 4 / 100;
        leftbuttony = screenHeight * 40 / 100;
        firex = screenWidth * 4 / 100;
        firey = screenHeight * 90 / 100;
        advertisements = Advertisements.getInstanse(GameMidlet.midlet, screenWidth, screenHeight, this, this, GameMidlet.isRFWP);

        // Any exception here is swallowed, so images and sound handlers after the failing step
        // stay null.
        try {
            fire = Image.createImage("/res/game/button_start.png");
            fire = CommanFunctions.scale(fire, screenWidth * 25 / 100, screenHeight * 9 / 100);
            stop = Image.createImage("/res/game/button_stop.png");
            stop = CommanFunctions.scale(stop, screenWidth * 25 / 100, screenHeight * 9 / 100);
            select = Image.createImage("/res/game/select.png");
            backbutton = Image.createImage("/res/menu/back.png");
            backbutton = CommanFunctions.scale(backbutton, screenWidth * 25 / 100, screenHeight * 9 / 100);
            skipimage = Image.createImage("/res/menu/skipimage.png");
            skipimage = CommanFunctions.scale(skipimage, screenWidth, screenHeight);
            leftbutton = Image.createImage("/res/menu/left.png");
            leftbutton = CommanFunctions.scale(leftbutton, screenWidth * 20 / 100, screenHeight * 15 / 100);
            rightbutton = Image.createImage("/res/menu/right.png");
            rightbutton = CommanFunctions.scale(rightbutton, screenWidth * 20 / 100, screenHeight * 15 / 100);
            // One handler per clip; type 2 selects WAV. paint maps gun 0 to handler1, 1 to
            // handler2, 2 to handler4, 3 to handler3 and 4 to handler5.
            handler1 = new SoundHandler(GameMidlet.midlet);
            handler1.loadSound("/res/sound/ak47.wav", 2);
            handler2 = new SoundHandler(GameMidlet.midlet);
            handler2.loadSound("/res/sound/gun.wav", 2);
            handler3 = new SoundHandler(GameMidlet.midlet);
            handler3.loadSound("/res/sound/machinegun.wav", 2);
            handler4 = new SoundHandler(GameMidlet.midlet);
            handler4.loadSound("/res/sound/pistol.wav", 2);
            handler5 = new SoundHandler(GameMidlet.midlet);
            handler5.loadSound("/res/sound/riffal.wav", 2);


        } catch (Exception e) {
        }
        // On this device a BACK command takes the place of the drawn back button, and
        // commandAction sends it down the right soft key path.
        if (GameMidlet.isNokiaAsha501()) {
            backCommand = new Command("BACK", Command.BACK, 1);
            addCommand(backCommand);
            setCommandListener(this);
        }
    }
    /**
     * A null gun means the next move builds a new Gun from img, the current 0 to 4 index.
     */
    Gun gun;
    int img;
    int count;
    Timer t;

    protected void paint(Graphics g) {
        advertisements.setAdvertisementsListner(this);
        System.out.println("screen" + screen);
        if (screen == skipscreen) {
            g.drawImage(skipimage, 0, 0, Graphics.TOP | Graphics.LEFT);
            advertisements.setShowFullScreenAdd(false);
            advertisements.drawAdds(g, 0, 0);
        } else if (screen == gamescreen) {
            drawGun(g);
            g.drawImage(rightbutton, rightbuttonx, rightbuttony, Graphics.TOP | Graphics.LEFT);
            g.drawImage(leftbutton, leftbuttonx, leftbuttony, Graphics.TOP | Graphics.LEFT);
            advertisements.setShowFullScreenAdd(false);
            advertisements.drawAdds(g, 0, 0);
            // Nothing is drawn for the fire button until move has built a gun.
            if (gun != null) {
                if (isFire) {
                    g.drawImage(fire, firex, firey, Graphics.TOP | Graphics.LEFT);
                }
                if (gun.getImageno() == 3 || gun.getImageno() == 4) {
                    if (!isFire) {
                        g.drawImage(stop, firex, firey, Graphics.TOP | Graphics.LEFT);
                    }
                }
            }
            if (!GameMidlet.isNokiaAsha501()) {
                g.drawImage(backbutton, backbuttonx, backbuttony, Graphics.TOP | Graphics.LEFT);
            }
        } else if (screen == 11) {
            advertisements.setShowFullScreenAdd(true);
            boolean isfull = advertisements.drawFullScreenAdd(g);
            if (!isfull) {
                advertisementsCallBack(Advertisements.skipAddCode);
            }
        }
        // Frame 1 is the first firing frame in both animation cycles, so the gun's clip is started
        // at each shot or at each automatic loop.
        if (gun != null) {
            if (gun.spriteIndex == 1) {
                if (gun.getImageno() == 0) {
                    handler1.playSound(1);
                } else if (gun.getImageno() == 1) {
                    handler2.playSound(1);
                } else if (gun.getImageno() == 3) {
                    handler3.playSound(1);
                } else if (gun.getImageno() == 2) {
                    handler4.playSound(1);
                } else if (gun.getImageno() == 4) {
                    handler5.playSound(1);
                }
            }
        }
    }

    public void drawGun(Graphics g) {
        // Clears the whole screen with the current colour before the centred sprite is drawn on
        // top.
        g.fillRect(0, 0, screenWidth, screenHeight);
        if (gun != null) {
            gun.dopaint(g);
            System.out.println("inside draw gunnnnnnnnnnnnn");
        }
    }

    /**
     * Building only when gun is null keeps the same Gun, with its frame and counter state, across
     * timer ticks.
     */
    public void generateGun(int g) {
        if (gun == null) {
            gun = new Gun(80, -30, g);
            System.out.println("---------------------------");
        }
    }

    public void move() {
        if (screen == gamescreen) {
            generateGun(img);
        }

    }

    protected void keyPressed(int keyCode) {
        // OK on the skip screen enters the gun viewer; on non-touch devices it also moves the ad
        // selection.
        if (screen == skipscreen && keyCode == Constants.OK_KEY) {
            screen = gamescreen;
            if (!MainCanvas.isTouchEnable) {
                advertisements.selectAdds(true, false);
            }
        }
        // Swapping is allowed only on frame 0 so a shot is not cut off; the index wraps from 4 to
        // 0, and from 0 to 4 for LEFT. The early return skips the ad key handling and the repaint.
        if (screen == gamescreen && gun != null && gun.spriteIndex == 0 && keyCode == Constants.RIGHT_KEY) {
            advertisements.selectAdds(true, false);
            gun = null;
            if (img < 4) {
                img++;
            } else {
                img = 0;
            }
            System.out.println("++++++++++++" + img);
            return;
        } else if (screen == gamescreen && gun != null && gun.spriteIndex == 0 && keyCode == Constants.LEFT_KEY) {
            advertisements.selectAdds(false, false);
            gun = null;
            if (img > 0) {
                img--;
            } else {
                img = 4;
            }
            System.out.println("++++++++++++" + img);
            return;
        }
        // OK fires the gun. For the automatic guns it toggles instead; stopping resets the frame
        // to idle and stops the looping clip.
        if (screen == gamescreen && gun != null && keyCode == Constants.OK_KEY) {
            if (gun.getImageno() == 3 || gun.getImageno() == 4) {
                if (isFire) {
                    isFire = false;
                    istouch = true;
                } else {
                    isFire = true;
                    istouch = false;
                    gun.spriteIndex = 0;
                    if (gun.getImageno() == 3) {
                        handler3.stopSound();
                    } else if (gun.getImageno() == 4) {
                        handler5.stopSound();
                    }
                }
            } else {
                istouch = true;
            }
        }
        if (keyCode == Constants.RIGHT_SOFT_KEY) {
            if (screen == gamescreen) {
                GameMidlet.midlet.callMainCanvas();
            }
        }
        advertisements.keyPressed(keyCode);
        repaint();
    }

    protected void pointerReleased(int x, int y) {
    }

    /**
     * Each tap is checked against the buttons of the current screen. Bounds are strict, so a tap
     * exactly on a button's edge misses it.
     */
    protected void pointerPressed(int x, int y) {
        Advertisements.setIsTouchSupport(true);
        if (screen == skipscreen) {
            // This rectangle is in fixed pixels, not screen percentages. skipAction 6 makes a
            // later ad callback return to skipscreen.
            if (x > 0 && x < 240 && y > 30 && y < 260) {
                screen = gamescreen;
                skipAction = 6;
                System.out.println("++++++++++++");
                return;
            }
        } else if (screen == gamescreen && gun != null && gun.spriteIndex == 0) {
            if (x > rightbuttonx && x < rightbuttonx + rightbutton.getWidth()) {
                if (y > rightbuttony && y < rightbuttony + rightbutton.getHeight()) {
                    gun = null;
                    if (img < 4) {
                        img++;
                    } else {
                        img = 0;
                    }
                    System.out.println("++++++++++++" + img);
                    return;
                }
            }
        }
        if (screen == gamescreen && gun != null && gun.spriteIndex == 0) {
            if (x > leftbuttonx && x < leftbuttonx + leftbutton.getWidth()) {
                if (y > leftbuttony && y < leftbuttony + leftbutton.getHeight()) {
                    gun = null;
                    if (img > 0) {
                        img--;
                    } else {
                        img = 4;
                    }
                    System.out.println("++++++++++++" + img);
                    return;
                }
            }
        }
        // The fire tap mirrors the OK key. It has no frame-0 check, so an automatic gun can be
        // stopped mid-cycle.
        if (screen == gamescreen && gun != null) {
            if (x > firex && x < firex + fire.getWidth()) {
                if (y > firey && y < firey + fire.getHeight()) {
                    System.out.println("--fire--");
                    if (gun.getImageno() == 3 || gun.getImageno() == 4) {
                        if (isFire) {
                            isFire = false;
                            istouch = true;
                        } else {
                            isFire = true;
                            istouch = false;
                            gun.spriteIndex = 0;
                            if (gun.getImageno() == 3) {
                                handler3.stopSound();
                            } else if (gun.getImageno() == 4) {
                                handler5.stopSound();
                            }
                        }
                    } else {
                        istouch = true;
                    }

                }
            }
        }

        // Back works only while the gun is idle and only where no BACK command was added.
        if (screen == gamescreen && gun != null && gun.spriteIndex == 0 && !GameMidlet.isNokiaAsha501()) {
            if (x > backbuttonx && x < backbuttonx + backbutton.getWidth()) {
                if (y > backbuttony && y < backbuttony + backbutton.getHeight()) {
                    GameMidlet.midlet.callMainCanvas();
                    System.out.println("--backkkk--");
                }
            }
        }
        // taps on the back or fire button are not passed on to the ads
        if ((x > backbuttonx && x < backbuttonx + backbutton.getWidth())
                && (y > backbuttony && y < backbuttony + backbutton.getHeight())) {
        } else if ((x > firex && x < firex + fire.getWidth())
                && (y > firey && y < firey + fire.getHeight())) {
        } else {
            advertisements.pointerPressed(x, y);
        }
        repaint();
    }

    /**
     * Every call schedules another task on the shared Timer, at no delay and a 100 ms period.
     */
    public void startTimer() {
        if (t == null) {
            t = new Timer();
        }
        Timerclass tc = new Timerclass(this);
        t.schedule(tc, 0, 100);
    }

    public void commandAction(Command c, Displayable d) {
        if (c == backCommand) {
            keyPressed(Constants.RIGHT_SOFT_KEY);
        }
    }

    /**
     * skipAction 6 sends the canvas to skipscreen and 7 to gamescreen; any other value leaves
     * screen unchanged.
     */
    public void advertisementsCallBack(int code) {
        if (skipAction == 6) {
            screen = skipscreen;
        } else if (skipAction == 7) {
            screen = gamescreen;
        }
    }

    public void doRepaint() {
        repaint();
    }
}
