/*
 * Checks the activity's saved progress and sound rules. One test calls the save methods directly,
 * one ends level 1 at chosen totals through endLevel and reads back stars, best score and cleared
 * level, and one frees the gameplay sound players while the menu music plays on.
 */
package com.teldalor.gillidanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RulesTest extends GameTestCase {

	@Test
	public void progressKeepsTheBestScoreGrowsTheClearedLevelOverwritesStarsAndSoundStartsOn() {
		launch();
		assertTrue(activity.getSoundStatus());
		assertTrue(Constants.isSound);
		// A fresh start counts level 1 as cleared.
		assertEquals(1, activity.getLevelcleared());
		activity.saveScore(3, 500);
		// A lower second score must not replace 500.
		activity.saveScore(3, 400);
		assertEquals(500, activity.getHeighestScore(3));
		activity.saveLevel(4);
		activity.saveLevel(2);
		assertEquals(4, activity.getLevelcleared());
		activity.saveStar(2, 3);
		activity.saveStar(2, 1);
		assertEquals(1, activity.getStar(2));
		activity.saveSound(false);
		// Relaunch so the saved off setting is read back into Constants.isSound.
		launch();
		assertFalse(Constants.isSound);
	}

	/** Ends level 1 (target 2500) on its third attempt with that total. */
	void endLevel(GameLayer game, int total) throws ReflectiveOperationException {
		game.attemptCount = 2;
		setField(game, "totalScore", total);
		game.resetGame(0);
	}

	@Test
	public void theLevelEndAwardsStarsAboveTheTargetAndSavesOnlyAnImprovement() throws Exception {
		launchToMenu();
		GameLayer game = startLevel(1);
		// Pairs of {total, stars} around the 2500 target: 3501 gives 3, 3001 gives 2, 2501 gives
		// 1, and exactly 2500 gives 0 yet still clears the level.
		int[][] totalStars = { { 3501, 3 }, { 3001, 2 }, { 2501, 1 }, { 2500, 0 } };
		for (int[] ts : totalStars) {
			// Wipe prefs each time, or the higher best score kept from an earlier case would hide
			// this one.
			activity.prefs.edit().clear().commit();
			endLevel(game, ts[0]);
			assertEquals(ts[1], activity.getStar(1));
			assertEquals(ts[0], activity.getHeighestScore(1));
			assertEquals(2, activity.getLevelcleared());
		}
		activity.prefs.edit().clear().commit();
		// One below the target fails the level, so nothing reaches the prefs.
		endLevel(game, 2499);
		assertEquals(0, activity.getHeighestScore(1));
		assertEquals(1, activity.getLevelcleared());
		assertFalse(Constants.LEVEL_OVER);

		// With 3 stars saved, a 2600 total worth 1 star must leave the 3 in place.
		activity.saveStar(1, 3);
		Constants.PREV_STAR = 3;
		endLevel(game, 2600);
		assertEquals(3, activity.getStar(1));
	}

	@Test
	public void releasingSoundOneFreesEveryGameplayPlayerButTheMenuMusic() {
		launchToMenu();
		activity.createSound(1);
		activity.playSound(4);
		activity.playSound(5);
		activity.playSound(6);
		assertNotNull(activity.levelBgSound);
		// Every gameplay player must be freed, including ones this test never played, while
		// gameBgSound keeps playing.
		activity.releaseSound(1);
		assertNull(activity.levelBgSound);
		assertNull(activity.powerSound);
		assertNull(activity.bombSound);
		assertNull(activity.hitSound);
		assertNull(activity.wonSound);
		assertNull(activity.loseSound);
		assertTrue(activity.gameBgSound.isPlaying());
	}
}
