/*
 * Checks the help, about and settings screens through taps and keys. It covers paging, the labels
 * shown, the back key, the saved sound setting and the reset confirmation.
 */
package com.teldalor.gillidanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;

public class InfoScreensTest extends GameTestCase {
	static final float[] HELP_LEFT = { 140, 240 }, HELP_RIGHT = { 660, 240 };

	/**
	 * Returns the 1-based number of the one visible help page, failing if two are visible, and 0
	 * if none is.
	 */
	static int page(HelpLayer help) {
		CCNode[] pages = { help.helpintro1, help.helpintro2, help.helpintro3 };
		int shown = -1;
		for (int i = 0; i < 3; i++) {
			if (pages[i].getVisible()) {
				assertEquals(-1, shown);
				shown = i;
			}
		}
		return shown + 1;
	}

	@Test
	public void helpArrowsCycleTheThreePagesBothWays() {
		launchToMenu();
		tap(MENU_HELP);
		HelpLayer help = shown(HelpLayer.class);
		assertEquals(View.VISIBLE, activity.bottomaddLayout.getVisibility());
		// Right goes 1 to 2 to 3 and wraps to 1; left from 1 wraps to 3.
		tap(HELP_RIGHT);
		assertEquals(2, page(help));
		tap(HELP_RIGHT);
		assertEquals(3, page(help));
		tap(HELP_RIGHT);
		assertEquals(1, page(help));
		tap(HELP_LEFT);
		assertEquals(3, page(help));
	}

	@Test
	public void aboutShowsTheNameAndVersionAndBackReturnsToTheMenu() {
		launchToMenu();
		tap(MENU_ABOUT);
		AboutLayer about = shown(AboutLayer.class);
		List<String> texts = new ArrayList<String>();
		for (CCNode child : about.getChildren())
			if (child instanceof CCLabel)
				texts.add(((CCLabel) child).getString());
		// The name comes from the app_name string resource, and the version from the activity's
		// versionName.
		assertTrue(texts.contains("GilliDanda"));
		assertTrue(texts.contains("Version 1.0"));
		pressKey(KeyEvent.KEYCODE_BACK);
		assertNotNull(shown(MenuLayer.class));
		assertEquals(View.VISIBLE, activity.topaddLayout.getVisibility());
	}

	@Test
	public void settingsToggleTheSavedSoundAndResetAsksBeforeErasingProgress() {
		launchToMenu(5);
		tap(MENU_SETTINGS);
		SettingLayer settings = shown(SettingLayer.class);
		// Each tap here flips the sound: the label, the saved status and the menu music all change
		// together.
		tap(new float[] { 400, 220 });
		assertEquals("Sound Off", settings.soundlabel.getString());
		assertFalse(activity.getSoundStatus());
		assertFalse(activity.gameBgSound.isPlaying());
		tap(new float[] { 400, 220 });
		assertEquals("Sound On", settings.soundlabel.getString());
		assertTrue(activity.getSoundStatus());
		assertTrue(activity.gameBgSound.isPlaying());

		float[] reset = { 400, 300 }, ok = { 270, 235 }, cancel = { 555, 235 };
		// Reset shows the translucent confirmation board; cancel removes it and keeps level 5
		// cleared, while ok removes it and sets the cleared level back to 1.
		tap(reset);
		idle(0.6);
		assertTrue(settings.getChildren().contains(settings.transbg));
		tap(reset);
		idle(0.6);
		tap(cancel);
		idle(0.8);
		assertFalse(settings.getChildren().contains(settings.transbg));
		assertEquals(5, activity.getLevelcleared());
		tap(reset);
		idle(0.6);
		tap(ok);
		idle(0.8);
		assertFalse(settings.getChildren().contains(settings.transbg));
		assertEquals(1, activity.getLevelcleared());
	}
}
