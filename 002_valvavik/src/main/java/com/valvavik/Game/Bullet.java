/*
 * Bullet holds one projectile's position and a single-frame Sprite built from a bundled image.
 * dopaint_Bullet both draws the bullet and moves it 12 pixels up, so each paint call also advances
 * it. MainGameCanvas builds bullets at the player's position and drops them once ycord goes below
 * zero.
 */
package com.valvavik.Game;

import com.valvavik.MainCanvas.CommanFunctions;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Bullet
{


	public int xcord;
	public int speed;
	public int ycord;
	public int imageno;              /*strore value for different image*/
	private int imgw, imgh;
	public Sprite spriteimage;
	private Image BulletImage;
	public int spriteIndex;
	public int animationCounter;
	/**
	 * imageno indexes this array, so only 0 is valid; any other value throws
	 * ArrayIndexOutOfBoundsException in loadimages, and that exception is not caught there.
	 */
	String[] imagePaths = { "/res/game/bullet.png"  };
	boolean onholdleft, onholdright;
	int rodX, rodY;
	int onhold;
	boolean upKey, downKey;
	int W, H;
	private int distance;
	int screenwidth, screenheight;
	int angle;
	public int counter;
	int bullx = 120;
	int bully = 320;
	public boolean isbullet;
	int ishold;

	/**
	 * The image is loaded before the coordinates are set; loading reads the static MainGameCanvas
	 * screen size, which must already be assigned.
	 */
	public Bullet(int x, int y, int i)
	{
		
		
		imageno = i;
		loadimages();
		ycord = y;
		xcord = x;

	
	}

	public void dopaint_Bullet(Graphics g)
	{
		
		spriteimage.setFrame(0);
		// Drawn 10 pixels right of xcord, which generateBullet sets to the player's x.
		spriteimage.setPosition(xcord + 10, ycord);
		spriteimage.paint(g);
		
		// Moving after drawing means the first paint shows the spawn point; at one timer repaint
		// every 100 ms this is at least 120 pixels per second.
		ycord -= 12;	
	}


	/**
	 * The image is scaled to 5% of screen width and 3% of height, e.g. 12 by 9 on a 240 by 320
	 * screen, and the Sprite uses the whole image as its one frame.
	 */
	public void loadimages()
	{
		try
		{
			BulletImage = Image.createImage(
					imagePaths[imageno]);
			if(imageno == 0){
				BulletImage = CommanFunctions.scale(BulletImage,MainGameCanvas.screenWidth*5/100,MainGameCanvas.screenHeight*3/100);
			}
		
			imgw = BulletImage.getWidth();
			imgh = BulletImage.getHeight();
			spriteimage = new Sprite(BulletImage, imgw, imgh);

		}
		catch (IOException ex)
		{
			// On an IOException spriteimage stays null, and any later paint of this bullet throws
			// NullPointerException.
			ex.printStackTrace();
		}
	}

	

	public void keyreleased()
	{
		

	}

	

	public int getSpriteIndex()
	{
		return spriteIndex;
	}

	public void setX(int x)
	{
		xcord = x;
	}

	public void setY(int y)
	{
		ycord = y;
	}

	public int getX()
	{
		return xcord;
	}

	public int getY()
	{
		return ycord;
	}

	public int getImageW()
	{
		return imgw;
	}

	public int getImageH()
	{
		return imgh;
	}

	public Sprite getSprite()
	{
		return spriteimage;
	}

	public void setSpriteIndex(int spriteIndex)
	{
		this.spriteIndex = spriteIndex;
	}

	public int getImageno()
	{
		return imageno;
	}
}
