/*
 * Paints the leaderboard screen: a caption with LeaderBoard.urAt, then one banded row per entry
 * from GameMidlet.midlet.leaderBoard. The row count comes from the static infosize, which
 * LeaderBoard.parseJson writes.
 */
package com.valvavik.MainCanvas;

import com.valvavik.Game.TextWriter;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class DrawLeaderBoard {
	
	 /**
	  * Row count for paint, and it must not exceed leaderBoardNames.length.
	  */
	 public static int infosize;
	 public TextWriter tw = new TextWriter();

	
	private int Xcord;
	private int Ycord;
	private int SW;
	private int SH;
	private int rectH;
	
	Font font = Font
			.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	public DrawLeaderBoard(int sw, int sh,int sc, int headH) {
		SW = sw;
		SH = sh;
		Xcord = 4;
		// Only short screens get rectH. Taller ones keep 0 and use a fixed 20-pixel step.
		if(SH < 240)
		{
			rectH = font.getHeight()+2;
		}
		Ycord=headH;
	}

	public void paint(Graphics g)
	{
		int ty  = Ycord;
		// The caption sits 40 pixels above the first row, at x 130, in bitmap font set 3.
		tw.paint(g,3,LeaderBoard.urAt+"",130, Ycord-40,TextWriter.LEFT,TextWriter.TOP);
		for(int i=0;i<infosize;i++)
		{
			g.setColor(0x89a28f);
			// Each band is 18 pixels tall and starts 3 pixels above its text.
			g.fillRect(0,ty-3,SW,18);

			g.setColor(0xff0000);
			g.drawRect(0, ty-3, SW, 18);
			if (GameMidlet.midlet.leaderBoard != null) {
				// Short screens draw with the system font and step by font height plus 2.
				if (SH < 240) {
					g.setColor(0xffffff);
					g.drawString(GameMidlet.midlet.leaderBoard.leaderBoardNames[i]+"", 5,ty, Graphics.TOP | Graphics.LEFT);
					ty+=rectH;
				}
				else
				{
					tw.paint(g,3,GameMidlet.midlet.leaderBoard.leaderBoardNames[i]+"",5, ty,
						TextWriter.LEFT,TextWriter.TOP);
					ty += 20;
				}
			
			}
		}
	}
}
