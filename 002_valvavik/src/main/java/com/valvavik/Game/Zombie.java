/*
 * Animates one walker that moves down the screen and, for image numbers 2 and 3, also paces left
 * and right. loadimages builds four-frame strips for the body and for both walking directions,
 * plus a three-frame blood strip. Each dopaint call paints the body. While the sprite is visible,
 * it moves down by speed, cycles the body frames and runs Run_R_L. Once the sprite is made
 * invisible, it draws the blood strip in its place and counts those frames in c.
 */
package com.valvavik.Game;

import com.valvavik.MainCanvas.CommanFunctions;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Zombie {
    
    public int xcord;
    public int speed=2;
    public int ycord;
    public int imageno;
    private int imgw;
    private int imgh;
    public Sprite spriteimage,blastsprite;
    private Image zombieimg,blast, zombieimgR,zombieimgL;      
    public int spriteIndex;    
    public int animationCounter;
    public int frameno;
    String[] str = {            
        "/res/game/1.png", "/res/game/2.png", "/res/game/3.png", "/res/game/4.png",
        "/res/game/blood1.png", 
	}; 
    
    boolean onholdleft, onholdright;
    int rodX, rodY;
    int onhold;
    boolean upKey, downKey;
    int W, H;
    private int distance;
    int screenwidth, screenheight;
    int angle;
    int sw,sh;
    public int counter;   
    public int c;
    int ishold;
	    
    public Zombie(int x, int y, int imageno) {
        
        // loadimages reads str[imageno], so imageno must be set first and lie in 0..4.
        this.imageno=imageno;
        loadimages();        
        ycord = y;
        xcord = x;          
        // The screen size is cached here as the right edge that Run_R_L uses for turning.
        sw=MainGameCanvas.screenWidth;
        sh=MainGameCanvas.screenHeight;
        
    }        
    public void dopaint(Graphics g) {
       
            spriteimage.setFrame(spriteIndex);
            spriteimage.setPosition(xcord, ycord);
            // Sprite.paint draws nothing while the sprite is invisible, so a hidden walker shows
            // only the blood frames below.
            spriteimage.paint(g);   
            
        if(spriteimage.isVisible()==false)
        {
            blastsprite.setFrame(frameno);
            // No reference pixel is defined, so it stays at (0,0) and this places the blood
            // strip's top-left at the walker's position.
            blastsprite.setRefPixelPosition(xcord, ycord);
            blastsprite.paint(g);        
            // c grows by one for each blood frame drawn while the sprite stays hidden.
            c++;
            if (frameno < 2)
            {
             frameno++;
            } 
            else {
             frameno = 0;
            }
        }
        
        if(spriteimage.isVisible()==true)
        {           
            ycord+=speed;             
            // The body strips have four frames, so the index wraps after 3.
            if (spriteIndex < 3)
            {
            spriteIndex++;
            }
            else {
            spriteIndex = 0;
            }
            Run_R_L();
        }
             
    } 
    /**
     * Only walkers with imageno 2 or 3 move sideways, 2 pixels per call. Passing sw or going below
     * 0 swaps in the other direction's strip and flips imageno. Both strips have four frames, so
     * spriteIndex stays valid after the swap.
     */
    void Run_R_L()
    {
        if(imageno==2)
        {
           xcord+=2;
              if(xcord>sw)
              {          
                  spriteimage.setImage(zombieimgL,zombieimgL.getWidth()/4, zombieimgL.getHeight());
                  imageno=3;
              }
         }
         // This check is not an else. When imageno turns from 2 to 3 above, this block runs in the
         // same call, so that frame's net x change is +2-2=0.
         if(imageno==3)
         {
           xcord-=2;    
              if(xcord<0)
              {          
                  spriteimage.setImage(zombieimgR,zombieimgR.getWidth()/4, zombieimgR.getHeight());
                  imageno=2;
              }
           }
        
    }    
    
    public void loadimages() {
        try {                          
            zombieimg = Image.createImage(str[imageno]);    
            // At 240x320 the body strip is (19*4)=76 by 38 pixels, so each frame is 19 wide.
            zombieimg = CommanFunctions.scale(zombieimg,  (MainGameCanvas.screenWidth*8/100)*4, MainGameCanvas.screenHeight*12/100);   
            zombieimgR = Image.createImage(str[2]);    
            zombieimgL = Image.createImage(str[3]); 
           
            // The side strips get wider frames: at 240x320 they are 31*4=124 by 32 pixels.
            zombieimgR = CommanFunctions.scale(zombieimgR,  (MainGameCanvas.screenWidth*13/100)*4, MainGameCanvas.screenHeight*10/100);
            zombieimgL = CommanFunctions.scale(zombieimgL,  (MainGameCanvas.screenWidth*13/100)*4, MainGameCanvas.screenHeight*10/100);
            
            blast=  Image.createImage(str[4]);    
            // At 240x320 the blood strip is 38*3=114 by 32 pixels, which makes three frames 38
            // wide.
            blast = CommanFunctions.scale(blast,  (MainGameCanvas.screenWidth*16/100)*3, MainGameCanvas.screenHeight*10/100);
                          
            imgw = zombieimg.getWidth()/4;
            imgh = zombieimg.getHeight();
            spriteimage = new Sprite(zombieimg,imgw, imgh);
            blastsprite= new Sprite(blast, blast.getWidth()/3, blast.getHeight());
            
	    } catch (IOException ex) {
    	    // If any load fails, the sprites after it stay null and dopaint would throw.
    	    ex.printStackTrace();
    	}            
    }    
    public void keyreleased() {        
    }        
    public int getSpriteIndex() {
    	return spriteIndex;
    }
    public void setX(int x) {
    	xcord = x;
    }
    public void setY(int y) {
    	ycord = y;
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
    public void setSpriteIndex(int index) {
    	spriteIndex = index;
    }
    public int getImageno() {
        return imageno; 
    }
}
