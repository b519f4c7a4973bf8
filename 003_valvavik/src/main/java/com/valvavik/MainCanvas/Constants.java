/*
 * Key codes that input handlers compare against Canvas key events, plus fixed texts for the
 * privacy link, support appeal, disclaimer and help.
 */
package com.valvavik.MainCanvas;

/**
 * Key codes and fixed texts used by the application.
 */
public class Constants {
	/**
	 * Negative codes are the device-specific values many handsets pass to keyPressed for
	 * navigation and soft keys. They are not MIDP constants, so other handsets may report
	 * different numbers.
	 */
	public static final int UP_KEY = -1;
	public static final int DOWN_KEY = -2;
	public static final int RIGHT_KEY = -4;
	public static final int LEFT_KEY = -3;
	public static final int OK_KEY = -5;
	public static final int RIGHT_SOFT_KEY = -7;
	public static final int LEFT_SOFT_KEY = -6;

	/**
	 * Digit, star and hash codes are the character codes of '0' to '9', '*' and '#', matching the
	 * MIDP KEY_NUM, KEY_STAR and KEY_POUND values.
	 */
	public final static int ZERO_KEY = 48;
	public final static int ONE_KEY = 49;
	public final static int TWO_KEY = 50;
	public final static int THREE_KEY = 51;
	public final static int FOUR_KEY = 52;
	public final static int FIVE_KEY = 53;
	public final static int SIX_KEY = 54;
	public final static int SEVEN_KEY = 55;
	public final static int EIGHT_KEY = 56;
	public final static int NINE_KEY = 57;
	public final static int ASTERIC_KEY = 42;
	public final static int HASH_KEY = 35;
	public final static int CLEAR_KEY = -8;

	/**
	 * These texts are static but not final, so any class can replace them at run time.
	 */
	public static String privacy_Policy = "http://vendor.example/privacypolicy.html";
	public static String HelpUS = "If you like our application please support us, by clicking the ads, to provide you with these kind of lovely application in future also. Please click on ads and enable us to keep you provide more application.";
	public static String disclaimer = "The games have been developed by Example Studio for bringing fun and joy to mobile users.";
	public static String helpText="Control # 1. Press up key/Touch right of the screen to jump.  #  4. Press down key/Touch left to duck. ";


}
