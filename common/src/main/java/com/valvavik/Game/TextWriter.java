/*
 * Draws strings with bitmap fonts. The constructor loads three sheet images and slices each into a
 * grid of equal sprite frames. paint selects a set by number and computes the start point from the
 * anchors. For each character, it finds the character's position in that set's character line,
 * uses that position as the frame number, and advances by one cell width. Characters absent from
 * the line are skipped but still take up their slot. The images are static, so every instance
 * shares them and each new TextWriter reloads them.
 */
package com.valvavik.Game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class TextWriter
{

	/**
	 * These are this class's own anchor codes, not Graphics constants, and setXY compares against
	 * them.
	 */
	public static final int TOP = 1;
	public static final int BOTTOM = 2;
	public static final int LEFT = 3;
	public static final int RIGHT = 4;
	public static final int HCENTER = 5;
	public static final int VCENTER = 6;
	public Sprite sprite;
	public Sprite sprite1;
	public Sprite sprite2;
	public Sprite sprite4;
	public Sprite sprite3;
	
	public static Image Text_Image;
	public static Image Text_Image1;
	public static Image Text_Image2;
	public static Image orgimage1;
	public static Image Text_Image3;
	public static Image Text_Image4;
	
	/**
	 * A character's position in a line string is its frame number. For example, '7' is at index 7
	 * in CharLine2, so frame 7 of number.png is painted.
	 */
	private String CharLine2 = "0123456789";
	private String CharLine1 = "0123456789>>>>>ABCDEFGHIJKLMNOPQRSTUVWXYZ>>>>!`^.%&/()=?_-:a[]>@$<{}><>>#>>";
	private String CharLine4 = ">!ih$%&'()*+,-./0123456789:;<?>>@ABCDEFGHIJKLMNOPQRSTUVWXYZ[s]^>";
	private String CharLine = "" ;
	private String CharLine3 = "abcdefghijklmnopqrstuvwxyz_,;>0123456789 >>>>ABCDEFGHIJKLMNOPQRSTUVWXYZ>>>>!>^+>&/{}=?_-*>[]>@$>()><>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>";
	/**
	 * Used only for anchor offsets in setXY. The actual glyph spacing comes from the image width
	 * divided by its column count.
	 */
	public static final int CELLH = 8;
	public static final int CELLW = 6;
	int X;
	int Y;
	int indexOfChar;

	int textNo;
	public int ImgW,ImgH;
	
	public TextWriter() 
	{
		try
		{			
			Text_Image2 = Image.createImage("/res/game/number.png");
			
			Text_Image3 = Image.createImage("/res/game/font3.png");
			Text_Image4 = Image.createImage("/res/game/font4.png");
			
			
		}
		catch ( Exception e) 
		{
		}		
		
		 // number.png is one row of 10 cells, font3.png is 16 by 4 cells, and font4.png is 15 by 9
		 // cells.
		 sprite2 = new Sprite(Text_Image2, Text_Image2.getWidth()/10, Text_Image2.getHeight());
		 sprite3 = new Sprite(Text_Image3, Text_Image3.getWidth()/16, Text_Image3.getHeight()/4);
		 sprite4 = new Sprite(Text_Image4, Text_Image4.getWidth()/15, Text_Image4.getHeight()/9);
		    // Cell size of set 2.
		    ImgW= Text_Image3.getWidth()/16;
		    ImgH= Text_Image3.getHeight()/4;
	}
	/**
	 * Maps textNo 0 to 3 to an image, a sprite and a character line. Any other value keeps the
	 * previous selection.
	 */
	public void SelectText()
	{
		if(textNo == 0)
		{
			Text_Image = Text_Image2;
			sprite =sprite2;
			CharLine = CharLine2;
		}
		else if(textNo == 1)
		{
			Text_Image = Text_Image1;
			sprite =sprite1;
			CharLine = CharLine1;
		}
		else if(textNo == 2)
		{
			Text_Image = Text_Image3;
			sprite =sprite3;
			CharLine = CharLine4;
		}
		else if(textNo == 3)
		{
			Text_Image = Text_Image4;
			sprite =sprite4;
			CharLine = CharLine3;
		}
		
	}

	/**
	 * For example, textNo 0, "42", LEFT/TOP at (10, 5): frame 4 is drawn at x 10, and frame 2 at x
	 * 10 plus number.png's width divided by 10.
	 */
	public void paint(Graphics g,int textNo,String text,int Xco,int Yco,int XANCOR,int YANCOR)
	{
		setXY(text.length(),Xco,Yco,XANCOR,YANCOR);
		this.textNo = textNo;
		SelectText();
		for(int i = 0;i < text.length();i++)
		{
			if(textNo == 1)
			{
				indexOfChar = CharLine.indexOf(text.charAt(i));
				if (indexOfChar == -1) continue;
				sprite.setRefPixelPosition(X + i * Text_Image.getWidth()/15,Y);
				sprite.setFrame(indexOfChar);
				sprite.paint(g);	
			}
			else if(textNo == 0)
			{
				 indexOfChar = CharLine2.indexOf(text.charAt(i));
				 if (indexOfChar == -1) continue;
				sprite2.setRefPixelPosition(X + i * Text_Image2.getWidth()/10,Y);
				sprite2.setFrame(indexOfChar);
				sprite2.paint(g);
			}
			else  if(textNo == 2)
			{
				 indexOfChar = CharLine4.indexOf(text.charAt(i));
				 if (indexOfChar == -1) continue;
				sprite3.setRefPixelPosition(X + i * Text_Image3.getWidth()/16,Y);
				sprite3.setFrame(indexOfChar);
				sprite3.paint(g);
			}
			else if(textNo == 3)
			{
				 indexOfChar = CharLine3.indexOf(text.charAt(i));
				 if (indexOfChar == -1) continue;
				 // sprite here is sprite4, which SelectText chose for textNo 3.
				 sprite.setRefPixelPosition(X + i * Text_Image4.getWidth()/15,Y);
					sprite.setFrame(indexOfChar);
					sprite.paint(g);
			}
			
		}

	}

	/**
	 * Returns the index of ch in CharLine, or CharLine.length()-1 when it is absent. The last
	 * character also yields that index, and an empty line gives 0.
	 */
	int searchchar(char ch)
	{
		int i;
		for(i = 0;i < CharLine.length()-1;i++)
		  if(CharLine.charAt(i) == ch)
		    return i;
		return i;
	}

	/**
	 * The offsets assume 6-by-8 cells. For example, RIGHT with len 5 at x 100 gives X 70, and
	 * HCENTER gives 100 - 30/2 = 85. An unknown anchor leaves X or Y as it was.
	 */
	void setXY(int len,int Xco,int Yco,int XANCOR,int YANCOR)
	{

		if(YANCOR == TOP)
		{
			Y = Yco;
	      }
		else if(YANCOR == BOTTOM)
		   {
			Y = Yco - CELLH;
		   }
		else if(YANCOR == VCENTER)
		   {
			Y = Yco - CELLH/2;
		   }
	      if(XANCOR == LEFT)
	      {
	    	  X = Xco;
		}
	      else if(XANCOR == RIGHT)
	      {
	    	  X = Xco - len * CELLW;
		}
	      else if(XANCOR == HCENTER)
	      {
	    	  X = Xco - len * CELLW/2;
		}

	}


}
