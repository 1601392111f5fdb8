/*
 * Checks that hits score. A real strike reaches ground obstacles, and the layer's hit handlers are
 * also called directly for each kind of sky object and obstacle. The last test checks that every
 * level builds enough objects.
 */
package com.teldalor.gillidanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.BodyDef;

import org.cocos2d.nodes.CCSprite;
import org.junit.Test;

public class HitTest extends GameTestCase {

	/**
	 * Matches the exact x the level gave the obstacle and fails the test, rather than returning
	 * null, when none matches.
	 */
	static ObstacleObjects obstacle(GameLayer game, int type, float x) {
		for (ObstacleObjects o : game.obstacleobjects)
			if (o.TAG_TYPE == type && o.posx == x)
				return o;
		throw new AssertionError("no obstacle " + type + " at " + x);
	}

	@Test
	public void theStruckGilliBreaksACoconutTreeOnContactForThreeHundred() throws Exception {
		launchToMenu();
		GameLayer game = startLevel(1);
		ObstacleObjects tree = obstacle(game, 5, 2000);
		// The swipe end sets the strike; this one is what the test relies on to carry the gilli
		// into the tree at x 2000.
		toss(new float[] { 425, 300 });
		idle(8);
		assertTrue(tree.isBroken);
		assertEquals("300", tree.scoreLabel.getString());
		// A broken tree's body turns dynamic.
		assertEquals(BodyDef.BodyType.DynamicBody, tree.objBody.getType());
	}

	@Test
	public void aSpringOnTheGroundScoresSixHundredOnContactAndIsRebuilt() throws Exception {
		// Level 5 has to be cleared before its button on level select opens the level.
		launchToMenu(5);
		GameLayer game = startLevel(5);
		ObstacleObjects spring = obstacle(game, 10, 2000);
		CCSprite sprite = spring.objsprite;
		toss(new float[] { 525, 200 });
		idle(8);
		assertEquals("600", spring.scoreLabel.getString());
		// On contact the spring gets a new sprite, and that sprite is back in the layer.
		assertNotSame(sprite, spring.objsprite);
		assertTrue(game.getChildren().contains(spring.objsprite));
	}

	@Test
	public void eachKindOfHitPlaysItsEffectAndScoresItsPoints() {
		launchToMenu(8);
		GameLayer game = startLevel(8);
		// Pairs of {sky type, points}; each row takes the first sky object of that type.
		int[][] skyPoints = { { 1, 100 }, { 0, 200 }, { 8, 700 }, { 3, 1500 }, { 9, 500 }, { 2, 1000 } };
		for (int[] kind : skyPoints) {
			SkyObjects hit = null;
			for (SkyObjects o : game.skyobjects)
				if (o.TAG_TYPE == kind[0] && hit == null)
					hit = o;
			int before = GameLayer.score;
			// Type 9 is scored through the bomb handler rather than runEffects.
			if (kind[0] == 9)
				game.AnimateBomb(null, hit.index);
			else
				game.runEffects(hit.objsprite, hit.index, kind[0]);
			// Sky points are read after the effect has run for 0.7 s.
			idle(0.7);
			assertEquals(kind[1], GameLayer.score - before);
		}
		// Triples of {obstacle type, x, points}.
		int[][] obstaclePoints = { { 10, 6800, 600 }, { 12, 1500, 2000 } };
		for (int[] kind : obstaclePoints) {
			int before = GameLayer.score;
			ObstacleObjects hit = obstacle(game, kind[0], kind[1]);
			game.runObstacleScoreAnimation(null, hit);
			// Obstacle points are added at once, with no frames run.
			assertEquals(kind[2], GameLayer.score - before);
			// the points rise for 1.5 s, then go
			idle(1);
			assertTrue(game.getChildren().contains(hit.scoreLabel));
			idle(1);
			assertFalse(game.getChildren().contains(hit.scoreLabel));
		}
	}

	@Test
	public void everyLevelBuildsItsSkyAndGroundObjects() {
		launchToMenu();
		for (int level = 1; level <= 10; level++) {
			Constants.GAME_LEVEL = level;
			// Replaces the scene directly, with no menu taps, so the layer reads the GAME_LEVEL
			// set above; PREV_LEVEL shows which level it built.
			Gamemanager.SwitchToscene(8);
			idle(0.1);
			GameLayer game = shown(GameLayer.class);
			assertEquals(level, Constants.PREV_LEVEL);
			assertTrue(game.skyobjects.size() >= 25);
			assertTrue(game.obstacleobjects.size() >= 6);
			assertTrue(Constants.HORZ_LIMIT > 5000);
		}
	}
}
