/*
 * Stateless static helpers for screen code. They measure text in the default font, rotate or scale
 * images pixel by pixel, take percentages, and pick random integers. They also word-wrap text into
 * rows, either by a fixed width per character or by a font's measure. In the wrappers a "#" right
 * after a space forces a line break.
 */
package com.valvavik.MainCanvas;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

public class CommanFunctions {


	public CommanFunctions() {
	}
	/**
	 * Width in pixels of the text in the device's default font.
	 */
	public static int getStringWidth(String text)
	{
		return Font.getDefaultFont().stringWidth(text);
	}

	/**
	 * Result has the same size as the source. Each destination pixel is mapped back through the
	 * inverse rotation about the centre, using sin and cos scaled by 256. Coordinates outside the
	 * source are clamped, so uncovered corners repeat edge pixels. At 90 degrees, isa is 256 and
	 * ica is 0, so srcx equals my and srcy equals -mx.
	 */
	public static Image rotateImage(Image src, float angle) {
		int sw = src.getWidth();
		int sh = src.getHeight();

		// Get all rgb from source.
		int srcData[] = new int[sw * sh];
		src.getRGB(srcData, 0, sw, 0, 0, sw, sh);

		// Destination buffer
		int dstData[] = new int[sw * sh];

		// Rotation calculation
		double rads = angle * Math.PI / 180;
		float sa = (float) Math.sin(rads);
		float ca = (float) Math.cos(rads);

		int isa = (int) (sa * 256);
		int ica = (int) (ca * 256);

		for (int i = 0, my = -(sh >> 1); i < sh; i++, my++) {
			for (int j = 0, mx = -(sw >> 1); j < sw; j++, mx++) {
				// The >> 8 removes the 256 scale factor. Being an arithmetic shift, it rounds
				// negative values down.
				int srcx = (mx * ica + my * isa) >> 8;
				int srcy = (-mx * isa + my * ica) >> 8;
				srcx += sw >> 1;
				srcy += sh >> 1;

				if (srcx < 0) srcx = 0; // clip
				if (srcy < 0) srcy = 0;
				if (srcx > sw - 1) srcx = sw - 1;
				if (srcy > sh - 1) srcy = sh - 1;

				dstData[j + i * sw] = srcData[srcx + srcy * sw];
			}
		}

		// Return image from buffer
		return Image.createRGBImage(dstData, sw, sh, true);
	}
	/**
	 * Truncates toward zero. For example, total 240 at 12.5 percent gives 30.
	 */
	public static int getPercentage(final int total,final double per)
	{
		return (int)(total * per/100);
	}
	
	/**
	 * Nearest-neighbour resize. Destination row y samples source row y*srch/height, and column x
	 * samples x*srcw/width. For example, halving 100 pixels maps x 10 to source column 20. Any
	 * Exception or Error, including running out of memory, returns the original image unchanged.
	 */
	public static Image scale(Image src,int width,int height)
	{
		try
		{
			int scanline=src.getWidth();
			int srcw=src.getWidth();
			int srch=src.getHeight();
			int[] buf=new int[srcw*srch];
			src.getRGB(buf, 0, scanline, 0, 0, srcw, srch);
			int[] buf2=new int[width*height];
			int c1,c2;
			for(int y=0;y<height;y++)
			{
				c1=y*width;
				c2=y*srch/height*scanline;
				for(int x=0;x<width;x++)
					buf2[c1+x]=buf[c2+x*srcw/width];
			}
			return Image.createRGBImage(buf2, width, height, true);
		}catch (Exception ex)
		{
			return src;
		}catch (Error er)
		{
			return src;
			
		}
		
	}
	/**
	 * Splits text at single spaces and charges oneframewidth per character and per gap. One
	 * character width is subtracted from the limit. For example, width 50 and cell 6 give a limit
	 * of 44. With "ab cd efgh", "ab" totals 12, "cd" brings it to 30, and "efgh" would reach 60,
	 * so the rows are "ab cd" and "efgh". Empty text returns an empty array.
	 */
	public static String[] getTextRows(String text,int width,int oneframewidth)
	{
		char spaceChar = ' ';
		String ispaceChar = "" ;
		String temp = "#";
		width = width - oneframewidth; 
		Vector rowsVector = new Vector();
		StringBuffer currentRowText = new StringBuffer();
		int prevIndex = 0;
		int currIndex = text.indexOf(spaceChar);
		if (currIndex == -1)
		{
			currIndex = text.length();
		}
		int rowWidth = 0;
		int tokenWidth = 0;
		int whitespaceWidth = oneframewidth;
		String currentToken = null;
		while (currIndex != -1)
		{
			currentToken = text.substring(prevIndex, currIndex);
			// The '#' marker is only checked when the space sits before the last three characters.
			if(currIndex < text.length() -3)
			ispaceChar = text.substring(currIndex + 1, currIndex + 2);  
			else
			ispaceChar = "";
			ispaceChar.trim();
			tokenWidth = currentToken.length() * oneframewidth;
			rowWidth += tokenWidth;
			if (currentRowText.length() > 0)
			{
				rowWidth += whitespaceWidth;
			}
			// On overflow, the row built so far is pushed and the token starts a new one. On a
			// marker, the token ends the current row instead.
			if ((currentRowText.length() > 0 && rowWidth > width) || 
					temp.equalsIgnoreCase(ispaceChar))
			{
				if(temp.equalsIgnoreCase(ispaceChar))
					currentRowText.append(currentToken);
				rowsVector.addElement(currentRowText.toString());
				currentRowText.setLength(0);
				if(!temp.equalsIgnoreCase(ispaceChar))
					currentRowText.append(currentToken);
				rowWidth = tokenWidth;
			}
			else
			{
				if (currentRowText.length() > 0)
				{
					currentRowText.append(spaceChar);
				}
				currentRowText.append(currentToken);
			}
			
			if (currIndex == text.length())
			{
				break;
			}
			// Skipping two characters passes over the '#', so "Control # 1." yields the rows
			// "Control" and "1. ...".
			if(temp.equalsIgnoreCase(ispaceChar))
				prevIndex = currIndex + 2;
			else
				prevIndex = currIndex + 1;
			currIndex = text.indexOf(spaceChar, prevIndex);
			if (currIndex == -1)
			{
				currIndex = text.length();
			}
		}
		if (currentRowText.length() > 0)
		{
			rowsVector.addElement(currentRowText.toString());
		}
		String rowsArray[] = new String[rowsVector.size()];
		rowsVector.copyInto(rowsArray);
		return rowsArray;
	}
	
	public static void showAlert(final String message) {
		Alert alert = new Alert("Info");
		alert.setString(message);

	}
	/**
	 * Returns a value from st up to end-1. For example, st 3 and end 7 give 3 plus a value from 0
	 * to 3.
	 */
	public static int randam(int st,int end)
	{
		Random random = new Random();
		int no = Math.abs( random.nextInt());
		return st + no%(end-st);
		
	}

	/**
	 * Same wrapping and '#' rules as getTextRows. Here tokens and the space are measured with the
	 * given font, and the limit is width minus 5 pixels.
	 */
	public static String[] getTextRows2(String text, Font font, int width) {
		char spaceChar = ' ';
		String ispaceChar = "" ;
		String temp = "#";
		width = width - 5; 
		Vector rowsVector = new Vector();
		StringBuffer currentRowText = new StringBuffer();
		int prevIndex = 0;
		int currIndex = text.indexOf(spaceChar);
		if (currIndex == -1)
		{
			currIndex = text.length();
		}
		int rowWidth = 0;
		int tokenWidth = 0;
		int whitespaceWidth = font.stringWidth(" ");
		String currentToken = null;
		while (currIndex != -1)
		{
			currentToken = text.substring(prevIndex, currIndex);
			if(currIndex < text.length() -3)
			ispaceChar = text.substring(currIndex + 1, currIndex + 2);  
			else
			ispaceChar = "";
			ispaceChar.trim();
			tokenWidth = font.stringWidth(currentToken);
			rowWidth += tokenWidth;
			if (currentRowText.length() > 0)
			{
				rowWidth += whitespaceWidth;
			}
			if ((currentRowText.length() > 0 && rowWidth > width) || 
					temp.equalsIgnoreCase(ispaceChar))
			{
				if(temp.equalsIgnoreCase(ispaceChar))
					currentRowText.append(currentToken);
				rowsVector.addElement(currentRowText.toString());
				currentRowText.setLength(0);
				if(!temp.equalsIgnoreCase(ispaceChar))
					currentRowText.append(currentToken);
				rowWidth = tokenWidth;
			}
			else
			{
				if (currentRowText.length() > 0)
				{
					currentRowText.append(spaceChar);
				}
				currentRowText.append(currentToken);
			}
			
			if (currIndex == text.length())
			{
				break;
			}
			if(temp.equalsIgnoreCase(ispaceChar))
				prevIndex = currIndex + 2;
			else
				prevIndex = currIndex + 1;
			currIndex = text.indexOf(spaceChar, prevIndex);
			if (currIndex == -1)
			{
				currIndex = text.length();
			}
		}
		if (currentRowText.length() > 0)
		{
			rowsVector.addElement(currentRowText.toString());
		}
		String rowsArray[] = new String[rowsVector.size()];
		rowsVector.copyInto(rowsArray);
		return rowsArray;
	}

}
