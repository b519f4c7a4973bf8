/*
 * A floating text label: each paint draws the string in white small bold monospace, then raises it
 * 4 pixels; MainGameCanvas frees it once yCord is below zero.
 */
package com.valvavik.Game;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class ShowFlyingInfo {
	public int xCord;
	public int yCord;
	private String infoText = "";
	private Font Smallfont ;
	private int color = 0;
	
	public ShowFlyingInfo(int x,int y,String str,int col){
		Smallfont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
		xCord = x;
		yCord = y;
		infoText = str;
		color = col;
	}
	
	public void paint(Graphics g){
			g.setFont(Smallfont);
			g.setColor(0xFFFFFF);
			g.drawString(infoText,  xCord, yCord, 0);
		// Starting at y 250, it passes zero after 63 paints.
		yCord = yCord - 4;
	}
}
