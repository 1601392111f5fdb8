/*
 * Checks level select and the level intro. Saved progress locks buttons and fills in their scores,
 * stars and targets, the intro pages through each level's objects, and skip starts the level.
 */
package com.teldalor.gillidanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.junit.Test;

public class LevelScreensTest extends GameTestCase {

	/**
	 * Strings of the labels that are direct children of the node.
	 */
	static List<String> texts(CCNode node) {
		List<String> texts = new ArrayList<String>();
		for (CCNode child : node.getChildren())
			if (child instanceof CCLabel)
				texts.add(((CCLabel) child).getString());
		return texts;
	}

	/**
	 * Counts the node's direct non-label children of the given type and z order; a button's stars
	 * and lock are told apart by z order.
	 */
	static int count(CCNode node, Class<?> type, int z) {
		int n = 0;
		for (CCNode child : node.getChildren())
			if (type.isInstance(child) && !(child instanceof CCLabel) && child.getZOrder() == z)
				n++;
		return n;
	}

	@Test
	public void levelSelectLocksLevelsAboveTheClearedOneAndShowsScoresAndStars() throws Exception {
		launch();
		// Progress is saved before idling, so the menu and level select read it: levels up to 3
		// open, and level 1 scored 2900 with 2 stars.
		activity.saveLevel(3);
		activity.saveScore(1, 2900);
		activity.saveStar(1, 2);
		idle(2.5);
		tap(MENU_START);
		idle(1);
		// levelBtn is private, so it is read by reflection; index 0 is level 1.
		CCMenuItemImage[] buttons = (CCMenuItemImage[]) field(shown(LockLayer.class), "levelBtn");
		assertTrue(texts(buttons[0]).contains("2900"));
		assertEquals(3, count(buttons[0], CCSprite.class, 0));
		// Level 2 has no saved score, so it shows "Target" and its target, 3500, which is
		// Target[1].
		assertTrue(texts(buttons[1]).contains("Target"));
		assertTrue(texts(buttons[1]).contains("3500"));
		assertEquals(0, count(buttons[2], CCSprite.class, 1));
		// Only the locked level 4 carries a z-1 sprite and no target.
		assertEquals(1, count(buttons[3], CCSprite.class, 1));
		assertFalse(texts(buttons[3]).contains("Target"));

		// A tap on the locked level leaves level select showing.
		tap(levelButton(4));
		assertNotNull(shown(LockLayer.class));
		tap(levelButton(3));
		LevelIntroLayer intro = shown(LevelIntroLayer.class);
		assertEquals("Level 3", intro.levelText.getString());
		assertEquals("Egg", intro.objName.getString());
	}

	@Test
	public void levelIntroPagesTheObjectsWithArrowsHiddenAtTheEndsAndSkipStartsTheLevel() {
		launchToMenu(2);
		LevelIntroLayer intro = openIntro(2);
		// Level 2's intro opens on its first object with the left arrow hidden, so a left tap
		// there changes nothing.
		assertEquals("Bomb", intro.objName.getString());
		assertEquals("500 Points", intro.objScore.getString());
		assertFalse(intro.larr_Btn.getVisible());
		tap(INTRO_LEFT);
		assertEquals("Bomb", intro.objName.getString());
		tap(INTRO_RIGHT);
		assertEquals("Coconut", intro.objName.getString());
		assertTrue(intro.larr_Btn.getVisible());
		tap(INTRO_RIGHT);
		tap(INTRO_RIGHT);
		assertEquals("Kite", intro.objName.getString());
		// The fifth object ends the pages, and the right arrow hides there.
		assertFalse(intro.rarr_Btn.getVisible());
		tap(INTRO_LEFT);
		assertEquals("Baloon", intro.objName.getString());
		assertTrue(intro.rarr_Btn.getVisible());

		tap(INTRO_SKIP);
		assertNotNull(shown(GameLayer.class));
		assertEquals("GAME_SCREEN", Constants.SCREEN);
	}

	@Test
	public void levelEightIntroOpensOnItsFirstObjectThePlane() {
		launchToMenu(8);
		LevelIntroLayer intro = openIntro(8);
		// Level 8 pages from a different first object; a right tap then a left tap returns to it.
		assertEquals("Plane", intro.objName.getString());
		tap(INTRO_RIGHT);
		tap(INTRO_LEFT);
		assertEquals("Plane", intro.objName.getString());
	}
}
