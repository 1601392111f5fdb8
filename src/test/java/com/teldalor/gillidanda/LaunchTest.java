/*
 * Checks the first launch: a fullscreen window and a splash that gives way to the menu within 1.5
 * s, with music and only the top banner showing.
 */
package com.teldalor.gillidanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.WindowManager;

import org.junit.Test;

public class LaunchTest extends GameTestCase {

	@Test
	public void splashGivesWayToTheMenuWithItsMusicAndTopBanner() {
		launch();
		// The window is fullscreen as soon as setup returns.
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		idle(0.5);
		assertNotNull(shown(SplashLayer.class));
		idle(1);
		assertNotNull(shown(MenuLayer.class));
		assertEquals("MENU_SCREEN", Constants.SCREEN);
		assertTrue(activity.gameBgSound.isPlaying());
		assertEquals(View.VISIBLE, activity.topaddLayout.getVisibility());
		assertEquals(View.GONE, activity.bottomaddLayout.getVisibility());
	}
}
