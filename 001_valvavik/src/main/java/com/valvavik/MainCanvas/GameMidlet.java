/*
 * Entry point of the application, and almost all setup runs in the constructor. It loads
 * descriptor properties into ConfigValue, builds the leaderboard, and loads or creates a stored
 * unique ID. It then decides the ad mode from a stored flag, a descriptor flag or an HTTP query.
 * After creating the menu and game canvases, it shows either a loading screen or the start ad. The
 * static display and midlet fields let other classes switch screens and reach leaderBoard. Exit
 * goes through midpStop, which either ends the app at once or first shows the end ad.
 */
package com.valvavik.MainCanvas;

import com.valvavik.Game.MainGameCanvas;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import smapps.Advertisements;
import smapps.FullScreenAdsObserver;
import smapps.GetFullScreenAdd;

public class GameMidlet extends MIDlet implements FullScreenAdsObserver {
    public static Display display;
    public MainCanvas mainCanvas;
    /**
     * Assigned in the constructor before leaderBoard is built. DrawLeaderBoard reads the
     * leaderboard through this handle.
     */
    public static GameMidlet midlet;
    private String ourHomePageURL = "http://store.ovi.com/publisher/Jane%20Example";
    public static String pasString = "Yes";
    private String Add = "CheckADD";

    /**
     * When this equals pasString, ignoring case, the full-screen ads run at start and at exit.
     */
    public static String isRFWP = "";


    private boolean currentSessionFindValue = false;
    private GetFullScreenAdd getFullScreenAdd;
    public static int callBackJuggar = -1;

    MainGameCanvas gameCanvas;
    public LeaderBoard leaderBoard;
    public static String uniqueID;
    public static String leaderBoardId = "YOUR_LEADERBOARD_ID";
    public boolean started;

    public GameMidlet() {
        display = Display.getDisplay(this);
        // Must run first, because the ad-mode test below reads ConfigValue.isOFi.
        readConfig();
        midlet = this;
        String adsSwitch = "";
        // A SecurityException from the leaderboard's network request leaves leaderBoard null.
        // DrawLeaderBoard then skips the entry text.
        try {
            leaderBoard = new LeaderBoard();
        } catch (SecurityException ex) {

        }
        // On first run nothing is stored, so the current time in milliseconds becomes the ID and
        // is saved. Later runs read the same value back.
        if (Configuration.Get("uniqueID").length() == 0) {
            long uid = System.currentTimeMillis();
            Configuration.Set("uniqueID", uid + "");
            uniqueID = Configuration.Get("uniqueID");
        } else {
            uniqueID = Configuration.Get("uniqueID");
        }

        try {


            // When the IOF property is "No", the ad flag is stored as set, so the network check
            // below is skipped.
            if (ConfigValue.isOFi.equalsIgnoreCase("No")) {
                isRFWP = pasString;
                Configuration.Set(Add, pasString);

            }
            // Re-reading from storage means a flag saved in an earlier session also counts.
            isRFWP = Configuration.Get(Add);

            // With no stored flag, a loading screen is shown while the server is asked. A failed
            // or null reply leaves adsSwitch as "".
            if (!isRFWP.equalsIgnoreCase(pasString)) {
                LoadingCanvas loadingCanvas = new LoadingCanvas(this, false);
                display.setCurrent(loadingCanvas);
                try {
                    adsSwitch = HTTPPost.instanse().HttpByPost(
                            Advertisements.ReadisRFWPValue);
                } catch (Exception e) {
                }
                if (adsSwitch == null) {
                    adsSwitch = "";
                }
                // A "Yes" reply stores the flag for later sessions and records that it was found
                // this session. It then builds the canvases, stops the loading timer and shows the
                // start ad.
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

                    // On any other reply the canvases are still built, and the loading canvas is
                    // flagged instead of showing an ad.
                    loadingCanvas.flag = true;
                }
            } else {
                // A flag stored earlier goes straight to building the canvases and showing the
                // start ad.
                mainCanvas = new MainCanvas();
                outerTemplateIntilization();
                lunchAdd();
            }
        } catch (Exception ex) {
        }
    }

    private void outerTemplateIntilization() {

        gameCanvas = new MainGameCanvas();


    }

    private void readConfig() { //read configuration data from jad file
        try {
            ConfigValue.AppVer = "Version "
                    + getAppProperty("MIDlet-Version");
            ConfigValue.VenderName = getAppProperty("MIDlet-Vendor");
            ConfigValue.AppNAme = getAppProperty("MIDlet-Name");
            ConfigValue.SmId = getAppProperty("SMID");
            ConfigValue.OnOffPath = getAppProperty("STATS");
            ConfigValue.isOFi = getAppProperty("IOF");
            ConfigValue.Zid = getAppProperty("ZID");
            ConfigValue.innerID = getAppProperty("IA-X-appID");
            ConfigValue.WwwPath = getAppProperty("WWWD");
            // Parsed last, so a missing or non-numeric SMID leaves the other values already read
            // in place.
            ConfigValue.SmIdint = Integer.parseInt(ConfigValue.SmId);

        } catch (Exception e) {
        }
    }

    /**
     * Returns true only when the platform property contains "501". A null property gives false.
     */
    public static boolean isNokiaAsha501() {
        boolean _501 = false;
        String model = System.getProperty("microedition.platform");
        if (model != null && model.indexOf("501") != -1)
            _501 = true;
        return _501;
    }

    public void iOpenUrl(String URL) // gives opportunity to open a url given as param
    {
        System.out.println("iOpenUrl " + URL);
        // An empty URL, or one not starting with "http", is replaced by the home page field.
        if (URL.length() == 0 || (!URL.startsWith("http")))
            URL = ourHomePageURL;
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

    /**
     * Without the ad flag the app is destroyed at once. With it, the end-of-session ad is shown
     * instead of destroying here.
     */
    public void midpStop() {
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

    /**
     * Empty because the constructor already sets the first screen.
     */
    public void startApp() {
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {

        notifyDestroyed();
    }

}
