/*
 * Draws one animated sprite that drifts down the screen. The constructor loads a three-frame
 * horizontal strip for the given image number and wraps it in a Sprite. Each dopaint_Zomb call
 * paints the current frame at (xcord, ycord), then moves it one pixel down and steps the frame 0,
 * 1, 2, 0. The getters and setters let the caller read or move the sprite between paints.
 */
package com.valvavik.Game;

import com.valvavik.MainCanvas.CommanFunctions;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Zomb {
    
    public int xcord;
    public int speed;
    public int ycord;
    public int imageno;
    private int imgw;
    private int imgh;
    public Sprite spriteimage;
    private Image Zombimg;      
    public int spriteIndex;    
    public int animationCounter;
    String[] str = {            
        "/res/game/7.png"                        
	};   
    boolean onholdleft, onholdright;
    int rodX, rodY;
    int onhold;
    boolean upKey, downKey;
    int W, H;
    private int distance;
    int screenwidth, screenheight;
    int angle;
    public int counter;    
    int ishold;
	    
    public Zomb(int x, int y, int imageno) {  
        // imageno must be set before loadimages runs, because loadimages indexes str with it; str
        // holds one path, so only 0 is in range.
        this.imageno=imageno;
        loadimages();  
        ycord = y;
        xcord = x;          
    }        
    
    public void dopaint_Zomb(Graphics g) {
        spriteimage.setFrame(spriteIndex);
        spriteimage.setPosition(xcord, ycord);
		spriteimage.paint(g);		
        // The move comes after painting, so the new position first appears on the next call.
        ycord++;
        if (spriteIndex < 2) {
                spriteIndex++;
        } else {
                spriteIndex = 0;
        }     
    }
    
    public void loadimages() {
        try {                          
            Zombimg = Image.createImage(str[imageno]);    
            // When imageno is 0, each frame becomes 26% of the screen width and the strip 14% of
            // the screen height. At 240x320 the strip is 62*3=186 by 44 pixels, so imgw is 62.
            if(imageno == 0)
                Zombimg = CommanFunctions.scale(Zombimg,  (MainGameCanvas.screenWidth*26/100)*3, MainGameCanvas.screenHeight*14/100);
            
            imgw = Zombimg.getWidth()/3;
            imgh = Zombimg.getHeight();
            spriteimage = new Sprite(Zombimg,imgw, imgh);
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
