/*
 * Full-screen splash whose stage depends on how many times paint has run: a scaled banner on black
 * for the first two paints, then the full-screen splash, then, once flag is set, a continue
 * prompt. A one-second Timer task starts in the constructor and stops in endTimer, which
 * GameMidlet also calls. A key press or tap takes effect only in the prompt stage, and then shows
 * the main canvas.
 */
package com.valvavik.MainCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.Advertisements;

public class LoadingCanvas extends Canvas {
	private GameMidlet midlet;
	private Timer t;
	private int count = 0;
	private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	public boolean flag = false;
	private int HH;
	private int WW;

	private Image smBanner;
	private Image applicationName;
	private Image spalsh;
	private Image tt;
	private int nameX, nameY, nameAnchor;
	private int limit = 5;

	public LoadingCanvas(GameMidlet midlet, boolean flg) {
		setFullScreenMode(true);
		flag = flg;
		this.midlet = midlet;
		HH = this.getHeight();
		WW = this.getWidth();
		nameX = WW / 2;
		nameY = HH / 2;
		nameAnchor = Graphics.HCENTER | Graphics.TOP;
		try {
			System.out.println("inside loading canvas");
			smBanner = Image.createImage("/res/splash/main.png");
			spalsh = Image.createImage("/res/splash/splash.png");
			tt=Image.createImage("/res/splash/tt.png");
			System.out.println("scale image");
			spalsh = CommanFunctions.scale(spalsh,
					this.getWidth(), this.getHeight());
			// The banner becomes a square 62% of the screen width; on a 240-pixel screen that is
			// 240*62/100 = 148 pixels a side.
			smBanner = CommanFunctions.scale(smBanner,
					(WW * 62) / 100, (WW * 62) / 100);
		} catch (Exception e) {
			System.out.println("ldcanvas=" + e.getMessage());
		}
		startTimer();
	}

	public void setNameXYCord(int x, int y) {
		nameX = x;
		nameY = y;
	}

	public void setNameXYCord() {

	}

	public void setNameAnchor(int anchr) {
		nameAnchor = anchr;
	}

	private void startTimer() {
		// The null check stops a second call from starting another timer; endTimer resets t to
		// null.
		if (t == null) {
			t = new Timer();
			t.schedule(new LoadingAnimation(this), 0, 1000);
		}
	}

	void endTimer() {
		System.out.println("call logo");
		if (t != null) {
			t.cancel();
			t = null;
		}
	}

	public void paint(Graphics g) {
		g.setFont(font);
		// count advances on every paint, including system repaints, so stages follow paint calls
		// rather than elapsed time alone.
		count++;
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, WW, HH);
		if (spalsh!=null && count>2) {
			g.drawImage(spalsh, this.getWidth() / 2, 0, Graphics.TOP | Graphics.HCENTER);
		}
		if(count<=2 && smBanner!=null)
		{
			g.setColor(Color.BLACK);
			g.fillRect(0, 0, this.getWidth(), this.getHeight());
			g.drawImage(smBanner, this.getWidth() / 2, this.getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
		}

		

		// With limit 5 the prompt first appears on the sixth paint, when count is 6.
		if (flag && count > limit) {
			// Screens wider than 128 pixels get the prompt image in a bar the font height plus 20
			// tall; narrower ones get a text prompt.
			if(WW>128 && tt!=null){
				g.setColor(Color.BLACK);
				g.fillRect(0,HH-(font.getHeight()+20), WW, font.getHeight()+20);
				g.setColor(Color.WHITE);
				g.drawImage(tt,WW/2,HH-(font.getHeight()+20), Graphics.TOP|Graphics.HCENTER);
			}else{
				g.setColor(Color.BLACK);
				g.fillRect(0,HH-(font.getHeight()+5), WW, font.getHeight()+5);
				g.setColor(Color.WHITE);
				g.drawString("Press Any Key", WW/2, HH-(font.getHeight()+8), Graphics.TOP | Graphics.HCENTER);
			}
		}
	}

	protected void pointerPressed(int x, int y) {
		// Touch support is recorded on any tap, even before the prompt is shown.
		Advertisements.setIsTouchSupport(true);
		if (count > limit && flag) {
			GameMidlet.midlet.callMainCanvas();
			endTimer();
			spalsh=null;
			smBanner=null;
			tt=null;
		}
	}

	protected void keyPressed(int keyCode) {
				
		if (count > limit && flag) {
			GameMidlet.midlet.callMainCanvas();
			endTimer();
		}
	}
	
	public void myPaint(){repaint();}
}
