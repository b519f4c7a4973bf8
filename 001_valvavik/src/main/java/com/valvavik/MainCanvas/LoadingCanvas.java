package com.valvavik.MainCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.Advertisements;

/**
 * @desc splash screen: shows the banner, then the splash image, and waits for
 * a key or touch to open the main canvas
 */
public class LoadingCanvas extends Canvas {

    private int HH;
    private int WW;    
    private Timer t;    
    private Image spalsh;
    private Image smBanner;
    private Image applicationName;
    private Image tt;
    private int nameX;
    private int nameY;
    private int nameAnchor;
    private GameMidlet midlet;
    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private int count = 0;
    public boolean flag=false;
    private int limit=5;

    /**
     * @desc the constructor of the loading canvas and thii initilize all the
     * image and set the location of it on the location and load all the data
     * necassary for load it
     */
    public LoadingCanvas(GameMidlet midlet,boolean flg) {      
        // Set before the width and height are read below, so they are read in full-screen mode.
        setFullScreenMode(true);
        flag=flg;
        this.midlet = midlet;
        HH = this.getHeight();
        WW = this.getWidth();
        nameX = WW / 2;
        nameY = HH / 2;
        nameAnchor = Graphics.HCENTER | Graphics.TOP;        
        // A failed load leaves that image null, and paint checks each one before drawing it, so
        // the splash still runs.
        try {
            System.out.println("inside loading canvas");
            smBanner = Image.createImage("/res/splash/main.png");
            spalsh = Image.createImage("/res/splash/splash.jpg");
            tt = Image.createImage("/res/splash/tt.png");
            System.out.println("scale image");
            // Stretched to the full canvas, so it is drawn from the top edge.
            spalsh = CommanFunctions.scale(spalsh, getWidth(), getHeight());
        } catch (Exception e) {
            System.out.println("ldcanvas="+e.getMessage());
            
        }
        startTimer();     
    }

    /**
     * @desc the x and y co-ord of the Application Name of the unit and it used
     * to set that where to draw for evry X and y of the different canvas so
     * that it set the value directly
     *
     * @param x the x co-ord
     * @param y the y co-ord
     */
    public void setNameXYCord(int x, int y) {
        nameX = x;
        nameY = y;
    }

    /**
     * @desc used to set the anchor of the graphics
     *
     * @param anchr
     */
    public void setNameAnchor(int anchr) {
        nameAnchor = anchr;
    }

    /**
     * @desc this make the tiled animtion and the frame provider to the canvas
     * so that it draw the images
     */
    private void startTimer() {
        // The guard keeps a second call from starting a second timer.
        if (t == null) {
            t = new Timer();
            // The first tick is immediate, then one every 1000 ms. Each painted frame adds one to
            // count.
            t.schedule(new LoadingAnimation(this), 0, 1000);
        }
    }

    /**
     * @desc to release teh timer
     */
    void endTimer() {
         System.out.println("call logo");
        // Nulling t lets startTimer create a new timer later.
        if (t != null) {
            t.cancel();
            t = null;
        }
    }

    public void setNameXYCord() {
    }

    /**
     * @desc call back method of the loading Canvas this paint the canvas with
     * the image provide to it so that it draw on particluar location of the
     * image to the screen
     *
     * @param g the graphics to draw the data
     */
    public void paint(Graphics g) {

        g.setFont(font);
        // Frames 1 and 2 show the banner, frame 3 on shows the splash, and once count passes limit
        // (5), with flag set, the prompt appears. Input is only accepted from the sixth frame on.
        count++;
        g.setColor(0xffffff);
        g.fillRect(0, 0, WW, HH);
        
         // This is drawn before the banner check, so on frames 1 and 2 the banner's black fill
         // covers it.
         if (spalsh != null && count >2) {
                g.drawImage(spalsh, getWidth() / 2, 0, Graphics.TOP | Graphics.HCENTER);
            }
        
        if (count<=2 && smBanner != null  ) {
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, getWidth(), getHeight());
            g.drawImage(smBanner, getWidth() / 2, getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);

        }
        // The bar is font height + 20 high with the tt image, or font height + 5 with text on
        // screens 128 wide or less, or when tt did not load.
        if( flag && count>limit ) {
            
             if (WW > 128&& tt!=null) {
                    
                    g.setColor(0x000000);
                   g.fillRect(0,HH - (font.getHeight()+20),WW,(font.getHeight()+20));    
                    g.setColor(0xffffff);
                    
                   g.drawImage(tt,WW/2,HH - (font.getHeight()+20),Graphics.TOP|Graphics.HCENTER);
                } else {
                         g.setColor(0x000000);
                         g.fillRect(0, HH - (font.getHeight() + 5), WW, font.getHeight() + 5);
                         g.setColor(0xffffff);
                         g.drawString("Press Any Key",WW/2,HH - (font.getHeight() + 8),Graphics.TOP|Graphics.HCENTER);
                     } 
             }           
                                   
        }

    protected void pointerPressed(int x, int y) {
        // Touch support is recorded on any tap, even one that comes before the prompt.
        Advertisements.setIsTouchSupport(true);      
         // This is the same gate as keyPressed: earlier taps do nothing.
         if (count > limit && flag) {        
            GameMidlet.midlet.callMainCanvas();
           endTimer();     
                spalsh = null;
                smBanner = null;
                tt = null;
          
         }  
    }
  
          protected void keyPressed(int keyCode) {
             
            // Keys before the prompt is drawn are ignored.
            if (count > limit && flag) {
               GameMidlet.midlet.callMainCanvas();  
               endTimer();               
            }
         
        }

    /**
     * @desc redraws the canvas
     */
    public void myPaint() {
        repaint();
    }
}
