/*
 * RGB colour constants in 0xRRGGBB form, as taken by Graphics.setColor(int). As interface fields
 * they are implicitly public static final. LoadingCanvas uses WHITE and BLACK.
 */
package com.valvavik.MainCanvas;

public interface Color {
	
	//Basics
	public final int BLACK 		= 0x000000;
	public final int WHITE 		= 0xFFFFFF;
	public final int PINK 		= 0xFF00FF;
	public final int CYAN 		= 0x00FFFF;
	public final int BLUE 		= 0x0000FF;
	public final int DARKBLUE 	= 0x0000A0;
	public final int LIGHTGREEN = 0x00ADD8E6;
	
	
	//Extended
	public final int PURPLE 	= 0x800080;
	public final int YELLOW 	= 0xFFFF00;
	public final int LIME 		= 0x00FF00;
	/**
	 * Holds the same value as PINK.
	 */
	public final int FUSCHIA 	= 0xFF00FF;
	public final int SILVER 	= 0xC0C0C0;
	public final int GREY 		= 0x808080;
	public final int ORANGE 	= 0xFFA500;
	public final int BROWN 		= 0xA52A2A;
	public final int MAROON 	= 0x800000;
	public final int GREEN 		= 0x008000;
	public final int OLIVE 		= 0x808000;
	
	

}
