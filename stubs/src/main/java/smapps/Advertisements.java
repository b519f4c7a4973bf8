/*
 * Stand-in for the smapps ad SDK (not to be had here): one instance shared by
 * the canvases, that shows no ad. drawAdds draws nothing, the ad bar has no
 * height and drawFullScreenAdd answers false, so the canvases go on through
 * advertisementsCallBack(skipAddCode). ReadisRFWPValue, the ads switch, is
 * the address of the game's server stand-in (server.GameServer) on this machine.
 */
package smapps;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class Advertisements {

	public static final int skipAddCode = 0;
	public static String ReadisRFWPValue = "http://127.0.0.1:18080/ads";

	private static Advertisements instanse;

	public static Advertisements getInstanse(MIDlet midlet, int screenWidth,
			int screenHeight, AdvertisementsListner listner, Canvas canvas,
			String isRFWP) {
		if (instanse == null) {
			instanse = new Advertisements();
		}
		return instanse;
	}

	public static void setIsTouchSupport(boolean touch) {
	}

	public void setAdvertisementsListner(AdvertisementsListner listner) {
	}

	public void setShowFullScreenAdd(boolean show) {
	}

	public void setShowBottomAdd(boolean show) {
	}

	public int getTopAddHeight() {
		return 0;
	}

	public void drawAdds(Graphics g, int x, int y) {
	}

	public boolean drawFullScreenAdd(Graphics g) {
		return false;
	}

	public void selectAdds(boolean top, boolean bottom) {
	}

	public void keyPressed(int keyCode) {
	}

	public void pointerPressed(int x, int y) {
	}
}
