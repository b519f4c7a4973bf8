package com.valvavik.MainCanvas;

import com.valvavik.Game.MainGameCanvas;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import smapps.FullScreenAdsObserver;
import smapps.GetFullScreenAdd;

/**
 * @desc this is the main class from whcih the application starts
 */
public class GameMidlet extends MIDlet implements  FullScreenAdsObserver {


    /**
     * @desc this is the dispplay controller instance to set the the canvas
     */
    public static Display display;
    /**
     * @desc this is the MainCanvas instance
     */
    public MainCanvas mainCanvas;
    /**
     * @desc this is the static instance to contoroll the GameMidlet Class
     */
    public static GameMidlet midlet;
    /**
     * @desc this is the url on which user goes on
     */
    private String ourHomePageURL = "http://apps.example/moreApp/smfa.html";
    
     /**
      * The marker compared case-insensitively with the stored flag and the server reply. A match
      * turns full screen ads on.
      */
     public static String pasString="Yes";
    /**
     * @desc it is set the name in the RMS to check that full screen ads is on or off
     */
    private String Add = "CheckADD";
    /**
     * @desc here is the string value that is responsible to hold the that returns from rms
     * if it hold the yes then full screen ads is dispaly otherwisefull screen is not display
     */
    public static String isRFWP = "";
    /**
     * @desc these is the bollean value to check the full screen that is displyed in current session
     */
    private boolean currentSessionFindValue = false;
    /**
     * @desc obejct of GetFullScreenAdd id required to show the fullscreen
     */
    private GetFullScreenAdd getFullScreenAdd;

    public static int callBackJuggar = -1;
    MainGameCanvas gameCanvas;
    public LeaderBoard leaderBoard;
  
  
    public static String uniqueID ;
    public static String leaderBoardId="LEADERBOARD_ID";

    /**
     * @desc this is the constructor of the GameMidlet
     */
   
    public GameMidlet() {
       // display and the config values must be set before any canvas is built. midlet is read by
       // LoadingCanvas when the user leaves the splash.
       display=Display.getDisplay(this);
       readConfig();
       midlet=this;
      
         String adsSwitch="";
         
           // Without the permission leaderBoard stays null.
           try{
              //leader boerd instance register
              leaderBoard = new LeaderBoard();
            }
            catch(java.lang.SecurityException se){
                
            }

        // An empty stored value is taken as the first launch. The launch time becomes the ID and
        // is persisted, so later launches reuse it.
        if(Configuration.Get("uniqueID").length()==0){
           long time= System.currentTimeMillis();
            Configuration.Set("uniqueID", ""+time);
            uniqueID=Configuration.Get("uniqueID");
        }else{
            uniqueID=Configuration.Get("uniqueID");
        }

      try {


      // An IOF property of "No" stores the flag as Yes, which skips the server request below.
      if(ConfigValue.isOFi.equalsIgnoreCase("No")){
          isRFWP=pasString;
                  Configuration.Set(Add, pasString);
          }
      
      isRFWP = Configuration.Get(Add);

      // When the flag is not Yes, the loading canvas is shown with its prompt held back while the
      // server is asked.
      if (!isRFWP.equalsIgnoreCase(pasString)) {

                            LoadingCanvas loadingCanvas = new LoadingCanvas(this,false);
                            display.setCurrent(loadingCanvas);

                            try {
                                adsSwitch = HTTPPost.instanse().HttpByPost();
                            } catch (Exception e) {
                            }
                            // A missing reply counts as "not Yes".
                            if (adsSwitch == null) {
                                adsSwitch = "";
                            }
                            // The Yes is persisted so later launches go straight to the start ad.
                            // The loading timer is stopped before the ad takes the screen.
                            if (adsSwitch.equalsIgnoreCase(pasString)) {
                                currentSessionFindValue=true;
                                isRFWP=pasString;
                                Configuration.Set(Add, pasString);
                                this.mainCanvas = new MainCanvas();
                                outerTemplateIntilization();
                            
                                loadingCanvas.endTimer();
                                lunchAdd();                          
                            } 
                            else {
                                this.mainCanvas = new MainCanvas();
                                outerTemplateIntilization();
                                // Unlocks the "press any key" prompt and input on the loading
                                // canvas already on screen.
                                loadingCanvas.flag=true;
                            }                          
                        } 
                        else {
                            this.mainCanvas = new MainCanvas();
                            outerTemplateIntilization();
                            lunchAdd();
                           
                        }
                    } 
                    catch (Exception e) 
                    {
                    }
                }
 private void outerTemplateIntilization(){
     gameCanvas=new MainGameCanvas();
 }
       

    /**
     * @desc this method read the jad and the mf file to read the vender name
     * version name and other details necassary
     */
    private void readConfig() {
           // The first failing read skips the rest. SMID is parsed last, so a non-numeric value
           // loses only SmIdint.
           try {
                    ConfigValue.AppVer = "Version "+getAppProperty("MIDlet-Version");
                    ConfigValue.VenderName = getAppProperty("MIDlet-Vendor");
                    ConfigValue.AppNAme = getAppProperty("MIDlet-Name");
                    ConfigValue.SmId = getAppProperty("SMID");
                    ConfigValue.OnOffPath = getAppProperty("STATS");
                    ConfigValue.isOFi = getAppProperty("IOF");
                    ConfigValue.Zid = getAppProperty("ZID");
                    ConfigValue.innerID = getAppProperty("IA-X-appID");
                    ConfigValue.WwwPath = getAppProperty("WWWD");
                    ConfigValue.SmIdint = Integer.parseInt(ConfigValue.SmId);
              } catch (Exception e) {
              }
    }

    /**
     * @desc checks whether the platform string names a Nokia Asha 50x device
     */
   
    public static boolean isNokiaAsha501() {
        // True for any platform string containing both "50" and "Asha".
        boolean _501 = false;
        String model = System.getProperty("microedition.platform");
        if (model != null && model.indexOf("50") != -1
                && model.indexOf("Asha") != -1) {
            _501 = true;
        }
        return _501;
    }

    /**
     * @desc this is the public mehtod from which the url opener is gets call it
     * get the url and open that for providing the redirection
     *
     * @param URL the value of the url
     */
  
    public void iOpenUrl(final String URL) {
        System.out.println("iOpenUrl " + URL);
        String moreaPPurl = URL;
        // URL must be non-null. An empty URL, or one not starting with "http", falls back to the
        // home page.
        if (moreaPPurl.length() == 0 || !moreaPPurl.startsWith("http")) {
            moreaPPurl = ourHomePageURL;
        }
        try {
            System.out.println("iOpenUrl " + moreaPPurl);
            platformRequest(moreaPPurl);
        } catch (Exception e) {
        }
    }
    /**
     *  @desc I want to show to Main Canvas Page back
     *
     */
     public void callMainCanvas(){
         display.setCurrent( mainCanvas);
       }
     public void callGameCanvas(){
         display.setCurrent( gameCanvas);
       }

    /**
     * @desc exits directly, or shows the full screen ad first when ads are on
     *
     */
    public void midpStop() {
        // With ads off the MIDlet exits at once. Otherwise exiting is left to the end-ad callback.
        if (!isRFWP.equalsIgnoreCase(pasString)) {
            destroyApp(true);
        } else {
            getFullScreenAdd = new GetFullScreenAdd(this,ConfigValue.SmIdint, ConfigValue.OnOffPath ,this);
            getFullScreenAdd.showAtEnd();
        }
    }

    /**
     * @desc this methond used to luche the add which has to differ depending
     * upon whether full screen ads content is or not.
     */
    private void lunchAdd() {
        getFullScreenAdd = new GetFullScreenAdd(this,ConfigValue.SmIdint, ConfigValue.OnOffPath ,this);
        getFullScreenAdd.showAtStart();
    }

    /**
     * @desc this is the call back mehtod of the get Full ScreenAdd that is used
     * to the main canvas of the midlet
     */
    public void startMainApp() {
        // Every branch shows a loading canvas with flag true, so the prompt appears once the paint
        // count passes the limit.
        if (isRFWP.equalsIgnoreCase(pasString)) {
            if (!currentSessionFindValue) {
            LoadingCanvas loadingCanvas = new LoadingCanvas(this,true);
            display.setCurrent(loadingCanvas);
            } else {
                LoadingCanvas loadingCanvas = new LoadingCanvas(this,true);
                display.setCurrent(loadingCanvas);
            }
        } else {
           LoadingCanvas loadingCanvas = new LoadingCanvas(this,true);
            display.setCurrent(loadingCanvas);
        }        
    }

    /**
     * @desc this the call back meothd of the Full Screen which has to be call
     * at the time of the exist of midlet.
     */
    public void ExisMainApp() {
        destroyApp(true);
    }

    /**
     * All setup happens in the constructor, so this body stays empty.
     */
    public void startApp() {
       
    }

    public void pauseApp() {
    }

    /**
     * @desc ends the midlet
     */
    public void destroyApp(boolean unconditional) {
        
        notifyDestroyed();
    }
}
