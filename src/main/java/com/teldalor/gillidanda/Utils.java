/*
 * Holds one shared level number in a static field, starting at 1.
 */
package com.teldalor.gillidanda;

public class Utils {
	public static int levelNo = 1;
}
