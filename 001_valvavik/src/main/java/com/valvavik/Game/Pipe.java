/*
 * Models one obstacle column: a lower and an upper pipe sprite that share an x, which DrawPipe
 * moves left by speed pixels on each call. The gap height is picked at random in the constructor.
 * MainGameCanvas reads pipe1x, the two sprites and isScoreUP to recycle pipes, detect collisions
 * and count score.
 */
package com.valvavik.Game;

import com.valvavik.MainCanvas.CommanFunctions;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Pipe {

	public int xcord, speed = 4, ycord, imageno;
	private int imgw, imgh;
	public Sprite pipe1sprite, pipe2sprite;

	private Image pipe1, pipe2;
	public int spriteIndex;
	public int animationCounter;

	boolean onholdleft, onholdright;
	int rodX, rodY, onhold;
	boolean upKey, downKey;
	int W, H;

	int screenWidth, screenHeight;
	private int distance;
	int screenwidth, screenheight, angle;

	int pipe1x, pipe1y, pipe2y;
	public boolean isScoreUP = true;
	public int counter;
	int ishold;

	public Pipe(int x) {
		pipe1x = x;

		screenWidth = MainGameCanvas.screenWidth;
		screenHeight = MainGameCanvas.screenHeight;
		// Example: pipe1y 200 gives pipe2y -(420 - 100) = -320, so the upper pipe starts 320
		// pixels above the screen.
		pipe1y = randam(150, 350);
		pipe2y = -(420 - (pipe1y - 100));
		loadimages();
	}

	public void loadimages() {

		try {

			pipe1 = Image.createImage("/res/game/pipe1.png");
			// Both pipe images are scaled to 21% of the screen width and 105% of its height.
			pipe1 = CommanFunctions.scale(pipe1,
					(21 * screenWidth) / 100, (105 * screenHeight) / 100);
			pipe2 = Image.createImage("/res/game/pipe2.png");
			pipe2 = CommanFunctions.scale(pipe2,
					(21 * screenWidth) / 100, (105 * screenHeight) / 100);

		} catch (Exception e) {
		}
		pipe1sprite = new Sprite(pipe1);
		pipe2sprite = new Sprite(pipe2);

	}

	public void DrawPipe(Graphics g) {

		// The sprites keep Sprite's default reference pixel (0,0), so these calls place their
		// top-left corners.
		pipe1sprite.setRefPixelPosition(pipe1x, pipe1y);
		pipe1sprite.paint(g);
		pipe1x -= speed;

		pipe2sprite.setRefPixelPosition(pipe1x, pipe2y);
		pipe2sprite.paint(g);

	}

	/**
	 * Returns a value from st to end - 1; end must be greater than st, or the modulo divides by
	 * zero.
	 */
	public static int randam(int st, int end) {
		Random random = new Random();
		int no = Math.abs(random.nextInt());
		return st + (no % (end - st));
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
		return pipe1sprite;
	}

	public void setSpriteIndex(int spriteIndex) {
		this.spriteIndex = spriteIndex;
	}

	public int getImageno() {
		return imageno;
	}

}
