package com.teldalor.gillidanda;

/**
 * Shared game state and tables, read and written by every screen.
 */
public class Constants {
	/**
	 * Name of the screen showing; MainActivity compares it before the first screen sets it.
	 */
	public static String SCREEN = "SPLASH_SCREEN";
	public static float SCREEN_WIDTH, SCREEN_HEIGHT;
	public static boolean isSound = true;
	public static boolean pauseGame;
	public static int GAME_LEVEL = 1;
	public static int PREV_LEVEL, PREV_STAR;
	public static boolean LEVEL_OVER;
	/**
	 * Right-hand limit of the sky objects' area, set per level.
	 */
	public static float HORZ_LIMIT;
	/**
	 * Score to reach on each level, level 1 first.
	 */
	public static int[] Target = { 2500, 3500, 4500, 5500, 6500, 7500, 8500,
			9500, 10500, 11500 };
	/**
	 * Speeds of birds and planes in px/s.
	 */
	public static int[] VELOCITY_GROUP = { 120, 150, 200, 250 };
	/**
	 * Width and height of the strike zone.
	 */
	public static float[][] RECTPOSITIONS = { { 100, 100 } };

	public static float CC_DEGREES_TO_RADIANS(float angle) {
		return angle * (float) Math.PI / 180f;
	}
}
