/*
 * A full-screen game canvas whose paint method doubles as the game loop; a Timer asks for a
 * repaint every 100 ms. On the game screen each paint scrolls the background, refills the zombie
 * slots, draws and advances bullets, moves the player, then checks bullet and player hits. An int
 * screen value picks among a skip screen, the game, a full-screen ad and game over. Losing all
 * life goes to the ad screen, and advertisementsCallBack then moves to game over. Key, pointer and
 * command handlers only change fields such as onhold and screen, and paint reads them.
 */
package com.valvavik.Game;

import com.valvavik.MainCanvas.CommanFunctions;
import com.valvavik.MainCanvas.Constants;
import com.valvavik.MainCanvas.DrawLeaderBoard;
import com.valvavik.MainCanvas.GameMidlet;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class MainGameCanvas extends Canvas implements CommandListener,AdvertisementsListner{
	
    private int frameno;
	TextWriter tw = new TextWriter();
	private byte MAXFLYINFO = 4;
	/**
	 * Fixed pool of four floating labels; genrateFInfo drops a new label silently when all four
	 * are in use.
	 */
	private ShowFlyingInfo[] showFlyingInfos = new ShowFlyingInfo[MAXFLYINFO];
	Image road;
	Image backbutton,leftbutton,rightbutton,skipimage,lbhead;
	int leftbuttonx,leftbuttony,rightbuttonx,rightbuttony;
	Sprite blastsprite;
	Sprite Player_Sprite;
	public static boolean jump = true;
	Image select;
	/**
	 * Compared against skipscreen (0), gamescreen (1), gameoverscreen (6) and the literal 11,
	 * which is the full-screen ad state.
	 */
	int screen = 0;
	int leaderboardscreen = 7;
	int skipscreen = 0;
	int fontx = 0;
	int backx = getWidth();
	int gameoverscreen = 6;
	int gamescreen = 1;
	/**
	 * Static because Bullet and RightZombie read them while scaling their images; the constructor
	 * sets them before anything is built.
	 */
	public static int screenWidth,screenHeight;
	public static int backbuttonx,backbuttony;
	Image[] Selectimage;
	Image board;
	Image refresh,leaderboard;
	int spriteindex;
	int selectbuttony;
	int refreshbuttonx,refreshbuttony;
	public static boolean istouch;
	int sound;
	private Command backCommand;
	private Advertisements advertisements;
	/**
	 * Set to 1 when life reaches zero so the next ad callback goes to game over; the callback then
	 * sets it to -1.
	 */
	private int skipAction ;
	
	   int score =0;
	   int heartx,hearty;
	   int moveUP;
	   boolean is_collide;
	   Image blast;
	   int selectbuttonx,leaderboardx;
	   int leaderboardy,textwriterx,textwritery;
	   public DrawLeaderBoard dl;
	   /**
	    * Ad focus driven by UP and DOWN: 0 top ad, 1 none, 2 bottom ad.
	    */
	   int seLadd = 1;
	   int roady;
	   Image playerimage; 
	   /**
	    * In both arrays a null slot is free; the loops that walk them use 10 and 20 directly.
	    */
	   Zombie[] zombie;
	   Bullet[] bullet;
	 
	   
	   Image gun;
	   Image Time_Score;
	   int gunx=200,guny=160;
	   Zomb zomb;

		
	   
	   
  
	/**
	 * startTimer only schedules repaints, so the later field setup still happens before paint uses
	 * those fields.
	 */
	public MainGameCanvas(){
		
		setFullScreenMode(true);
		startTimer();
		screenHeight = getHeight();
		screenWidth = getWidth();
		heartx = 60;
		hearty = 160;
		roady = 0;
		// On a 240 by 320 screen the back button sits at (180, 288).
		backbuttonx = screenWidth * 75 / 100;
		backbuttony = screenHeight * 90 / 100;
		zombie=new Zombie[10];
		bullet=new Bullet[20];
		 advertisements = Advertisements.getInstanse(GameMidlet.midlet, screenWidth,
					screenHeight, this, this, GameMidlet.isRFWP);

		// A failing load ends this block and leaves that image and every later one null; lbhead is
		// read again at the end of the constructor.
		try {
			Time_Score = Image.createImage("/res/game/Time_Score.png");
			// Stretched to full width while keeping its own height.
			Time_Score = CommanFunctions.scale(Time_Score,screenWidth,Time_Score.getHeight());
			lbhead = Image.createImage("/res/game/scorehead.png");
			board = Image.createImage("/res/game/board.png");
			board = CommanFunctions.scale(board,screenWidth*94/100,screenHeight*28/100);
			refresh = Image.createImage("/res/game/refresh.png");
			refresh = CommanFunctions.scale(refresh,screenWidth*20/100,screenHeight*12/100);
			select = Image.createImage("/res/game/selection.png");
			select = CommanFunctions.scale(select,screenWidth*20/100,screenHeight*12/100);
			backbutton = Image.createImage("/res/menu/back.png");
			backbutton = CommanFunctions.scale(backbutton,screenWidth*20/100,screenHeight*12/100);
			skipimage = Image.createImage("/res/menu/skipimage.png");
			skipimage = CommanFunctions.scale(skipimage,screenWidth,screenHeight);
			road = Image.createImage("/res/game/bg1.png");
			road = CommanFunctions.scale(road,screenWidth,screenHeight);
			leaderboard = Image.createImage("/res/game/lb.png");
			leaderboard = CommanFunctions.scale(leaderboard,screenWidth*20/100,screenHeight*12/100);
			playerimage = Image.createImage("/res/game/player.png");
			playerimage = CommanFunctions.scale(playerimage,getWidth()*11/100,getHeight()*14/100);
			gun = Image.createImage("/res/game/gun.png");
		
			Player_Sprite = new Sprite(playerimage,playerimage.getWidth(),playerimage.getHeight());
		} catch (Exception e) {
		}
		
		// On this device a BACK Command replaces the drawn back button, and paint and the touch
		// handler skip that button.
		if (GameMidlet.isNokiaAsha501()) {
			backCommand = new Command("BACK", Command.BACK, 1);
			addCommand(backCommand);
			setCommandListener(this);
		}
		// Select and refresh start at the same spot; the OK key on game over checks selectbuttonx
		// against this 45% value to know refresh is chosen.
		selectbuttonx = 45 * screenWidth / 100;
		selectbuttony = 45 * screenHeight / 100;
		refreshbuttonx = 45 * screenWidth / 100;
		refreshbuttony = 45 * screenHeight / 100;
		leaderboardx  =14 * screenWidth /100;
		leaderboardy = 45 * screenHeight /100;
		textwriterx = 78 * screenHeight /100;
		textwritery = 38 *screenHeight/100;
		dl  = new DrawLeaderBoard(screenWidth, screenHeight, 0,lbhead.getHeight());

		
	}
	
	
	 /**
	  * Player starts at 40% width and 80% height, e.g. (96, 256) on 240 by 320; reset restores the
	  * same values.
	  */
	 int playerx = getWidth()*40/100,playery=getHeight()*80/100;
		int counter;
		boolean col;

		/**
		 * Static, so it is shared by all instances; it starts at 100 and each zombie contact takes
		 * 10, so the tenth hit ends the game.
		 */
		public static int life = 100;
		int img;
		int imgRht;
		int imgLft;
		int imgbulllet;
		int gameovercount;
		/**
		 * 0 means no movement, 1 left, 2 right; any key or pointer release sets it back to 0.
		 */
		int onhold;
		int i;

		/**
		 * The second if below is not chained to the game branch, so when collison sets screen to
		 * 11 the ad branch runs in the same paint.
		 */
		protected void paint(Graphics g) {
	
			
			advertisements.setAdvertisementsListner(this);
			if (screen == skipscreen) {
				g.drawImage(skipimage, 0, 0, 0);
				advertisements.setShowFullScreenAdd(false);
				advertisements.drawAdds(g, 0, 0);
			}else if (screen == gamescreen) {
				
				// Two copies, one a full image height above the other, keep the screen covered as
				// roady grows.
				g.drawImage(road, 0, roady, 0);
				g.drawImage(road, 0, roady - road.getHeight(), 0);
				move();
				g.drawImage(gun, gunx, guny, 0);
				drawZombie(g);
				DrwawBullet(g);
				Player_Sprite.setFrame(0);
				Player_Sprite.setRefPixelPosition(playerx, playery);
				Player_Sprite.paint(g);
				BulletDestroyed();
				drawZombie(g);
				onholdPress();
				
				
				g.drawImage(Time_Score, screenWidth/2, advertisements.getTopAddHeight()+Time_Score.getHeight(), Graphics.HCENTER | Graphics.VCENTER);
				g.setColor(0xFFFFFF);
				g.setColor(0xFF0000);
				// Bar width follows screen width; at life 100 it is 150 above 240 wide, 71 at 176
				// (50+25-4), 50 at 128 and 100 otherwise.
				if(screenWidth>240)
					g.fillRect(3,advertisements.getTopAddHeight()+Time_Score.getHeight()/2+4,life+life/2,9);
				else if(screenWidth==176)
					g.fillRect(3,advertisements.getTopAddHeight()+Time_Score.getHeight()/2+4,life/2+life/4-4,9);
				else if(screenWidth==128)
					g.fillRect(3,advertisements.getTopAddHeight()+Time_Score.getHeight()/2+4,life/2,9);
				else				
					g.fillRect(3,advertisements.getTopAddHeight()+Time_Score.getHeight()/2+4,life,9);
				
				// Screens under 240 high use the plain system font; taller ones use TextWriter.
				if(screenHeight <240)
					g.drawString("S:"+score, screenWidth*21/100, advertisements.getTopAddHeight()+5,0);
				else	
				tw.paint(g, 2, score + "",screenWidth*85/100, advertisements.getTopAddHeight()+20, TextWriter.HCENTER, TextWriter.TOP);
				Drawlife(g);
				// Hits are checked after drawing, so removed bullets and hidden zombies disappear
				// on the next frame.
				collison();
				advertisements.setShowBottomAdd(false);
				
				advertisements.setShowFullScreenAdd(false);
				advertisements.drawAdds(g, 0, 0);
				if (!GameMidlet.isNokiaAsha501()) {
					g.drawImage(backbutton, backbuttonx, backbuttony, 0);
				}
			}
			if (screen == gameoverscreen) {
				g.drawImage(road, fontx, 0, 0);
				g.drawImage(board, screenWidth / 2, screenHeight / 2 - 15, Graphics.HCENTER | Graphics.VCENTER);
				
				if(screenHeight <240)
					g.drawString("S:"+score, screenWidth*21/100, advertisements.getTopAddHeight()+5,0);
				else	
				tw.paint(g, 2, score + "",188, board.getHeight() + 60, TextWriter.HCENTER, TextWriter.TOP);
				g.drawImage(refresh, refreshbuttonx, refreshbuttony, 0);
				advertisements.setShowFullScreenAdd(false);
				advertisements.drawAdds(g, 0, 0);
				if (!GameMidlet.isNokiaAsha501()) {
					g.drawImage(backbutton, backbuttonx, backbuttony, 0);
				}
			}else if(screen == 11) {
				advertisements.setShowFullScreenAdd(true);
				// When no full-screen ad is drawn, the callback is called directly so the game
				// still reaches game over.
				boolean fullScreenAddDrawn=advertisements.drawFullScreenAdd(g);
				if(!fullScreenAddDrawn)
					advertisementsCallBack(Advertisements.skipAddCode);
			}
		}

		public void DrwawBullet(Graphics g)
		{
			
			for(int i=0;i<20;i++)
			{
				if(bullet[i]!=null)
				{
					bullet[i].dopaint_Bullet(g);
						
				}
			}
		}

		/**
		 * Fills only the first free slot with one bullet at the player's position; when all 20 are
		 * in flight the call does nothing.
		 */
		public void generateBullet(int imgIndex)
		{
			
			int y=playery;
		    for (int i = 0; i < 20; i++)
		    {
				
		    	if (bullet[i] == null)
		    	{
					bullet[i] = new Bullet(playerx, y,0);
					y = y -bullet[i].spriteimage.getHeight()+2;
				
		    		break;
				}
			}
		    
		    
		}
		/**
		 * A slot is freed once its bullet's y goes above the top edge, so it can be reused.
		 */
		public void BulletDestroyed()
		{
			
			for(int i=0;i<20;i++)
			{
				if(bullet[i]!=null){
				if(bullet[i].ycord < 0)
				{
					System.out.println("");
					bullet[i]=null;
				}
			}
		}
		}

		public void drawZombie(Graphics g)
		{
			for(int i=0;i<10;i++)
			{
				if(zombie[i]!=null)
				{
					zombie[i].dopaint(g);
				   // A zombie is dropped when its c field equals 10 or it reaches the bottom of
				   // the screen.
				   if(zombie[i].c==10||zombie[i].ycord>=screenHeight){
					zombie[i]=null;
				   }
				}
			}
		}
		
	/**
	 * Called every game frame through move, so a freed slot is refilled at once. New zombies stack
	 * upward from y 0: each one starts higher by the previous sprite's height minus 3, so they
	 * enter one after another.
	 */
	public void generateZombie(int imgIndex)
		{
		    int y = 0;
		    for(int i=0;i<10;i++){
				
		    	// In game over every slot is cleared and then refilled in the same pass; reset
		    	// relies on this for a fresh wave.
		    	if(screen ==gameoverscreen){
		    		System.out.println("SmSMSMSM");
		    		if(zombie[i]!=null){
		    			zombie[i]=null;
		    			System.out.println("SmSMSMSM2222222222222222");
		    		}
		    	}
			    if(zombie[i]==null){
			        zombie[i] = new Zombie(CommanFunctions.randam(10, 230), y,CommanFunctions.randam(1, 4));
			         y = y - zombie[i].spriteimage.getHeight()+3;
			}
		}	
		    
		}

		public void genrateFInfo(int x, int y, String str, int color){
			
			for (int i = 0; i <MAXFLYINFO; i++) {
				if (showFlyingInfos[i] == null) {
					showFlyingInfos[i] = new ShowFlyingInfo(x, y, str, color);
					break;
				}
			}
		}
		
		/**
		 * Each paint raises a label 4 pixels; its slot is freed once it passes the top edge.
		 */
		public void Drawlife(Graphics g) {
			
			for (int i = 0; i < MAXFLYINFO; i++) {
				if (showFlyingInfos[i] != null) {
					showFlyingInfos[i].paint(g);
					System.out.println("life----------------");
					if (showFlyingInfos[i].yCord < 0) {
						showFlyingInfos[i] = null;
						
					}
				}
			}
		}
		
		/**
		 * At most one zombie hurts the player per frame because of the break, and that zombie is
		 * removed so it is not counted again. The check is for exactly 0, which steps of 10 from
		 * 100 reach.
		 */
		public void Gameover() {
			
		for(int i=0;i<10;i++){	
			if (zombie[i]!=null&&zombie[i].spriteimage.collidesWith(Player_Sprite, true)) {
				
				life = life-10;
				genrateFInfo(zombie[i].xcord,zombie[i].ycord,"-Life",1);
				zombie[i]=null;
				if (life == 0) {
					skipAction=1;
					screen=11;
					
					
				}
				System.out.println("life" + life);
				break;
			}
		 }
		}	
	
   /**
    * Hidden zombies are skipped, so each one scores only once. MIDP collision ignores invisible
    * sprites, so a shot zombie can no longer hurt the player in Gameover either.
    */
   public void collison()
   {
	   
	    for(int i=0;i<10;i++){
	    	for(int j=0;j<20;j++){
	    		if (zombie[i]!=null&&bullet[j]!=null&&zombie[i].spriteimage.isVisible()&&bullet[j].spriteimage.collidesWith(zombie[i].spriteimage, true)) {
					score++;
					zombie[i].spriteimage.setVisible(false);
					bullet[j]=null;
				}
	    	}
		}
	  Gameover();
   }
  
	/**
	 * generateZombie runs before screen changes, while screen is still game over, so the whole
	 * wave is replaced. Play resumes from the skip screen.
	 */
	public void reset() {
		score = 0;
		generateZombie(img);
		screen = skipscreen;
		life = 100;
		playerx = getWidth()*40/100;
		playery = getHeight()*80/100;
	}
  
 

	public void move()
	{
		
		// On a 320 high screen roady goes 0, 12, ..., 312, 324 and then wraps to 4, which draws
		// the same picture, so the scroll looks continuous.
		if (roady >= getHeight()) {
			roady = roady - road.getHeight();
		} else {
			roady = roady + 12;
		}
		 
		 if(screen == gamescreen)
		 {
			 generateZombie(img);
		 }
	}
	
	protected void keyReleased(int keyCode){
		onhold = 0;
	}
	/**
	 * Ads see every key first. repaint at the end shows the change without waiting for the timer.
	 */
	protected void keyPressed(int keyCode) {
		advertisements.keyPressed(keyCode);
		
		if (keyCode == Constants.OK_KEY) {
			advertisements.selectAdds(false, false);
			if (screen  == skipscreen  ) {
				screen = gamescreen;
			}else if (screen == gamescreen) {
				moveUP = 1;
			}else if(screen == gameoverscreen  && selectbuttonx == 45 * screenWidth / 100){
				reset();
			}
		}
		else if (keyCode == Constants.UP_KEY) {
			// UP moves ad focus and, on the game screen, also fires a bullet.
			if (seLadd == 1) {
				seLadd = 0;
				advertisements.selectAdds(true, false);
			}else if (seLadd == 2) {
			advertisements.selectAdds(false, false);
			seLadd = 1;
			}
			
			if(screen ==gamescreen){
			generateBullet(imgbulllet);
			}
		}else if (keyCode == Constants.DOWN_KEY) {
			if (seLadd == 0) {
				seLadd = 1;
				advertisements.selectAdds(false, false);
			}else if (seLadd == 1) {
			advertisements.selectAdds(false, true);
			seLadd = 2;
			}
		}else if (keyCode == Constants.RIGHT_KEY) {
			if(screen==gamescreen){
			onhold = 2;
			}
			// Left and right both swap the selection between refresh and leaderboard.
			if(screen ==gameoverscreen){
				if (selectbuttonx == refreshbuttonx) {
					selectbuttonx = leaderboardx;
				}else {
					selectbuttonx = refreshbuttonx;
				}
			}
		}else if (keyCode == Constants.LEFT_KEY) {
			if(screen==gamescreen){
			onhold = 1;
			}
			if(screen==gameoverscreen){
				if (selectbuttonx == refreshbuttonx) {
					selectbuttonx = leaderboardx;
				}else {
					selectbuttonx = refreshbuttonx;
				}
			}
		}else if (keyCode == Constants.RIGHT_SOFT_KEY) {
			if (screen == gameoverscreen || screen == gamescreen) {
			GameMidlet.midlet.callMainCanvas();
			advertisements.selectAdds(false, false);
			}
		}
		repaint();
		
	}
	/**
	 * Moves 8 pixels per paint while a direction is held. The bound is checked before the move, so
	 * x can reach 12 on the left or, on a 240 wide screen, up to 223 past the 216 limit.
	 */
	public void onholdPress() {
		
		if (onhold == 1) {
			if(playerx>=20)
			playerx = playerx - 8;
		}
		if (onhold == 2) {
			
			if(playerx<getWidth()*90/100)
			playerx = playerx + 8;
		}
	}

	protected void pointerReleased(int x, int y) {
		onhold = 0;
		if(Player_Sprite!=null)
		{
		}
	}
	/**
	 * The touch regions are fixed for a 240 by 400 layout. In the game, the lower half splits into
	 * left (below 120) and right (above 125), and the gap between does nothing; tapping the gun
	 * image fires.
	 */
	protected void pointerPressed(int x, int y) {
		
		moveUP = 1;
		Advertisements.setIsTouchSupport(true);
		if (screen == skipscreen &&  x>0 && x < 240 && y >0 && y < 400) {
			screen = gamescreen;
			return;
		}else if(screen == gamescreen){
			if (x > 0 && x < 120 && y >200 && y < 400) {
				onhold = 1;
			}else if (x > 125 && x < 240 && y >200 && y < 400) {
				onhold = 2;
			}
			if(x >gunx && x <gunx+gun.getWidth() &&y >guny && y <guny+gun.getHeight()){
				generateBullet(imgbulllet);
			}
			if (!GameMidlet.isNokiaAsha501() && x > backbuttonx
					&& x < backbuttonx + backbutton.getWidth()
					&& y > backbuttony && y < backbuttony + backbutton.getHeight()) {
				keyPressed(Constants.RIGHT_SOFT_KEY);
				
			}
		}else if(screen == gameoverscreen) {
		// Same rectangle as the refresh image drawn at 45% of width and height.
		if (x > 45*screenWidth/100 && x < 45*screenWidth/100 + refresh.getWidth() && y >45*screenHeight/100 && y < 45*screenHeight/100 + refresh.getHeight()) {
			System.out.println("--Replay--");
			reset();
		}
		if (!GameMidlet.isNokiaAsha501() && x > backbuttonx
				&& x < backbuttonx + backbutton.getWidth()
				&& y > backbuttony && y < backbuttony + backbutton.getHeight()) {
			keyPressed(Constants.RIGHT_SOFT_KEY);
			GameMidlet.midlet.callMainCanvas();
		 }
		
		}else {
			// The skip screen outside its box, and the ad screen, pass touches to the ads.
			advertisements.pointerPressed(x,y);
		}
		repaint();
	}
	Timer t;
	/**
	 * The Timer is reused, but each call adds another 100 ms task; only the constructor calls it.
	 */
	public void startTimer() {

		if (t == null) {
			t = new Timer();
		}
		Timerclass tc = new Timerclass(this);
		t.schedule(tc, 0, 100);
	}
	
	/**
	 * Only skipAction 1, set when life runs out, leads to game over; setting -1 keeps later
	 * callbacks from doing the same.
	 */
	public void advertisementsCallBack(int code) {
		if (skipAction == 1) {
			screen=gameoverscreen;
		}
		skipAction=-1;
		repaint();
	}
	
	public void doRepaint(){
	
		repaint();
	}
	
	/**
	 * Static nested class holding the canvas explicitly; run only asks for a repaint, so all game
	 * updates happen in paint.
	 */
	static class Timerclass extends TimerTask {
		MainGameCanvas canvas;
		public Timerclass(MainGameCanvas canvas) {
			this.canvas = canvas;
		}

		public void run() {

			canvas.repaint();
		}
	}
	/**
	 * Uses the soft-key path, then resets so the next visit starts from the skip screen with a new
	 * wave.
	 */
	public void commandAction(Command c, Displayable d) {
		if (c == backCommand) {
			keyPressed(Constants.RIGHT_SOFT_KEY);
			GameMidlet.midlet.callMainCanvas();
			reset();
		}
	}
}
