/*
 * RightZombie is one enemy animated from a four-frame horizontal strip. Each dopaint_Rightzombie
 * call draws the current frame, adds speed 8 to xcord and steps the frame through 0 to 3. The
 * sprite is drawn at xcord / 4, so on screen it moves 2 pixels per paint, and xcord goes back to
 * 10 once it passes the screenheight field.
 */
package com.valvavik.Game;

import com.valvavik.MainCanvas.CommanFunctions;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class RightZombie
{


	public int xcord;
	public int ycord;
	public int imageno;              /*strore value for different image*/
	private int imgw, imgh;
	public Sprite spriteimage;
	private Image Right_ZombieImage;
	public int spriteIndex;
	public int animationCounter;
	/**
	 * imageno indexes this array, so only 0 is valid.
	 */
	String[] imagePaths = { "/res/game/3.png" };
	boolean onholdleft, onholdright;
	int rodX, rodY;
	int onhold;
	boolean upKey, downKey;
	int W, H;
	private int distance;
	int screenwidth, screenheight;
	int angle;
	int speed=8;
	public int counter;
	int ishold;

	public RightZombie(int x, int y, int i)
	{
		
		
		imageno = i;
		loadimages();
		ycord = y;
		xcord = x;

	
	}

	public void dopaint_Rightzombie(Graphics g)
	{
		
		spriteimage.setFrame(spriteIndex);
		// Dividing by 4 turns the step of 8 into 2 screen pixels, e.g. xcord 10 draws at 2 and 18
		// draws at 4.
		spriteimage.setPosition(xcord / 4, ycord);
		spriteimage.paint(g);
		
	if	(xcord>screenheight)
	{
		xcord = 10;
	}
	
	xcord+=speed;
		// Cycles the frames 0, 1, 2, 3, 0.
		if (spriteIndex < 3)
		{
			spriteIndex++;
		}
		else
		{
			spriteIndex = 0;
		}
	}


	public void loadimages()
	{
		try
		{
			Right_ZombieImage = Image.createImage(
					imagePaths[imageno]);
			if(imageno == 0){
				// Scaled to four frame widths of 13% of screen width each, e.g. 31 * 4 = 124
				// pixels wide and 32 high on a 240 by 320 screen.
				Right_ZombieImage = CommanFunctions.scale(Right_ZombieImage,MainGameCanvas.screenWidth*13/100 * 4,MainGameCanvas.screenHeight*10/100);
			}
		
			// Dividing by 4 makes the Sprite cut the strip into four equal frames.
			imgw = Right_ZombieImage.getWidth() / 4;
			imgh = Right_ZombieImage.getHeight();
			spriteimage = new Sprite(Right_ZombieImage, imgw, imgh);

		}
		catch (IOException ex)
		{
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
