/*
 * Entry point that decides at start-up whether full-screen ads run, builds the menu and game
 * canvases, and switches the display between them. The constructor loads descriptor properties
 * into ConfigValue, then reads a flag persisted under "CheckADD"; until it equals "Yes", a server
 * is asked by HTTP POST and a "Yes" reply is stored so later launches skip the request. Other
 * screens reach callMainCanvas and callGameCanvas through the static midlet and display.
 */
package com.valvavik.MainCanvas;

import com.valvavik.Game.MainGameCanvas;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import smapps.FullScreenAdsObserver;
import smapps.GetFullScreenAdd;

/**
 *      This class is Main Midlet for Containing All our Canvas and Implementing
 *      Multiple form Multiple Screen Management
 * 
 */

public class GameMidlet extends MIDlet implements FullScreenAdsObserver {
	public static Display display;
	public static GameMidlet midlet;
	MainGameCanvas gameCanvas;
	public MainCanvas mainCanvas;
	private String ourHomePageURL = "http://store.ovi.com/publisher/Sample%20Publisher";
	public static String pasString = "Yes";
	private String Add = "CheckADD";
	public static String isRFWP = "";
	private boolean currentSessionFindValue = false;
	private GetFullScreenAdd getFullScreenAdd;
	public static int callBackJuggar = -1;

	public GameMidlet() {
		display = Display.getDisplay(this);

		// readConfig must run first, because the IOF value it loads decides the next branch.
		readConfig();
		midlet = this;
		String adsSwitch = "";
		try {
			// An IOF property of "No" forces the stored flag to "Yes", so no server request is
			// made.
			if (ConfigValue.isOFi.equalsIgnoreCase("No")) {
				isRFWP = pasString;
				Configuration.Set(Add, pasString);
			}
			isRFWP = Configuration.Get(Add);
			// Without the flag, a LoadingCanvas created with flag false shows the splash but
			// ignores input until the server reply is handled.
			if (!isRFWP.equalsIgnoreCase(pasString)) {
				LoadingCanvas loadingCanvas = new LoadingCanvas(this, false);
				display.setCurrent(loadingCanvas);
				try {
					adsSwitch = HTTPPost.instanse().HttpByPost();
				} catch (Exception e) {
				}
				// A failed request leaves adsSwitch empty, and a null reply becomes empty too;
				// either way the else branch runs.
				if (adsSwitch == null) {
					adsSwitch = "";
				}
				if (adsSwitch.equalsIgnoreCase(pasString)) {
					currentSessionFindValue = true;
					isRFWP = pasString;
					Configuration.Set(Add, pasString);
					mainCanvas = new MainCanvas();
					outerTemplateIntilization();
					loadingCanvas.endTimer();
					lunchAdd();
				} else {
					mainCanvas = new MainCanvas();
					outerTemplateIntilization();
					// Turning flag on lets the loading screen show its prompt and pass the next
					// key or tap on to the main canvas.
					loadingCanvas.flag = true;
				}
			} else {

				mainCanvas = new MainCanvas();
				outerTemplateIntilization();
				lunchAdd();
			}
		} catch (Exception e) {
		}

	}

	private void outerTemplateIntilization() {
		gameCanvas = new MainGameCanvas();

	}

	private void readConfig() {
		try {
			ConfigValue.AppVer = "Version " + getAppProperty("MIDlet-Version");
			ConfigValue.VenderName = getAppProperty("MIDlet-Vendor");
			ConfigValue.AppNAme = getAppProperty("MIDlet-Name");
			ConfigValue.SmId = getAppProperty("SMID");
			ConfigValue.OnOffPath = getAppProperty("STATS");
			ConfigValue.isOFi = getAppProperty("IOF");
			ConfigValue.Zid = getAppProperty("ZID");
			ConfigValue.innerID = getAppProperty("IA-X-appID");
			ConfigValue.WwwPath = getAppProperty("WWWD");
			// Parsed last, so the string fields are already set if SMID is missing or not a number
			// and the exception is swallowed.
			ConfigValue.SmIdint = Integer.parseInt(ConfigValue.SmId);
		} catch (Exception e) {}

	}

	public static boolean isNokiaAsha501() {
		boolean _501 = false;

		String model = System.getProperty("microedition.platform");
		if (model != null && model.indexOf("501") != -1) {
			_501 = true;
		}

		return _501;

	}

	public void iOpenUrl(String URL) {
		System.out.println("iOpenUrl " + URL);

		// Empty or non-http URLs fall back to the publisher home page; for example "market" does
		// not start with "http" and is replaced.
		if (URL.length() == 0 || !URL.startsWith("http")) {
			URL = ourHomePageURL;
		}
		try {
			System.out.println("iOpenUrl " + URL);
			platformRequest(URL);
		} catch (Exception e) {
		}
	}

	public void callMainCanvas() {
		display.setCurrent(mainCanvas);
	}

	public void callGameCanvas() {
		display.setCurrent(gameCanvas);
	}

	public void startApp() {
	}

	public void pauseApp() {
	}

	public void midpStop() {
		// With the flag unset the app exits at once. Otherwise an end ad is shown first, with this
		// MIDlet passed both as host and as observer.
		if (!isRFWP.equalsIgnoreCase(pasString)) {
			destroyApp(true);
		} else {
			getFullScreenAdd = new GetFullScreenAdd(this, ConfigValue.SmIdint,
					ConfigValue.OnOffPath, this);
			getFullScreenAdd.showAtEnd();
		}
	}

	private void lunchAdd() {

		getFullScreenAdd = new GetFullScreenAdd(this, ConfigValue.SmIdint,
				ConfigValue.OnOffPath, this);
		getFullScreenAdd.showAtStart();

	}

	public void startMainApp() {
		if (isRFWP.equalsIgnoreCase(pasString) && !currentSessionFindValue) {
			// Flag true lets this screen accept input once its prompt stage is reached.
			LoadingCanvas loadingCanvas = new LoadingCanvas(this, true);
			display.setCurrent(loadingCanvas);
		} else {
			LoadingCanvas loadingCanvas = new LoadingCanvas(this, true);
			display.setCurrent(loadingCanvas);
		}

	}

	public void ExisMainApp() {
		destroyApp(true);
	}

	public void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}


}
