/*
 * Checks the menu: the snail crawls, each button opens its screen and sets the screen name, and
 * the social and rate buttons start view intents.
 */
package com.teldalor.gillidanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.Shadows;

public class MenuTest extends GameTestCase {

	@Test
	public void buttonsOpenTheirScreensAndTheSnailCrawls() {
		launchToMenu();
		MenuLayer menu = shown(MenuLayer.class);
		idle(2);
		assertTrue(menu.snail.getVisible());
		// After 2 s the snail shows, and over the next 3 s it moves right.
		float x = menu.snail.getPosition().x;
		idle(3);
		assertTrue(menu.snail.getPosition().x > x);

		tap(MENU_SETTINGS);
		assertNotNull(shown(SettingLayer.class));
		assertEquals("SETTING_SCREEN", Constants.SCREEN);
		pressKey(KeyEvent.KEYCODE_BACK);
		// Waits for the menu buttons to settle after back before the next tap.
		idle(1.2);
		tap(MENU_HELP);
		assertNotNull(shown(HelpLayer.class));
		pressKey(KeyEvent.KEYCODE_BACK);
		idle(1.2);
		tap(MENU_ABOUT);
		assertNotNull(shown(AboutLayer.class));
		assertEquals("ABOUT_SCREEN", Constants.SCREEN);
		pressKey(KeyEvent.KEYCODE_BACK);
		idle(1.2);
		tap(MENU_START);
		assertNotNull(shown(LockLayer.class));
		assertEquals("LEVELLOCK_SCREEN", Constants.SCREEN);
	}

	@Test
	public void facebookAndRateUsOpenTheSocialPageAndTheStoreListing() {
		launchToMenu();
		tap(FACEBOOK);
		// The social button starts a view intent for a web page.
		Intent social = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, social.getAction());
		assertEquals("http://m.facebook.com/ExampleGamePage", social.getDataString());
		tap(RATE_US);
		// Rate us starts a view intent for the store listing of this app's package.
		Intent store = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.teldalor.gillidanda", store.getDataString());
	}
}
