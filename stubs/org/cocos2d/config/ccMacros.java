/*
 * Stand-in for the cocos2d-android engine: runs the game's code as the engine would, drawing nothing.
 */
package org.cocos2d.config;

public class ccMacros {

	public static float CC_RADIANS_TO_DEGREES(float angle) {
		return angle * 180f / (float) Math.PI;
	}
}
