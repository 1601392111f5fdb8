/*
 * Plays levels as a player would and checks attempts, scoring and the camera, then the score card,
 * the HUD controls during play, and the final board after the last level. Each level allows three
 * attempts, and the card or final board follows the third.
 */
package com.teldalor.gillidanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import java.util.Arrays;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.junit.Test;

public class PlayTest extends GameTestCase {

	@Test
	public void strikesFlyAndScoreAMissCountsAndThreeAttemptsEndInTheResult() throws Exception {
		launchToMenu();
		GameLayer game = startLevel(1);
		assertEquals(View.GONE, activity.topaddLayout.getVisibility());
		// The level adds 15 clouds to the layer.
		assertEquals(15, game.cloudobjects.size());
		assertTrue(game.getChildren().contains(game.cloudobjects.get(14).objsprite));
		CCSprite gilli = game.gilliSprite;
		toss(true);
		idle(3);
		// Three seconds after a strike the gilli is past x 1500, and the camera has shifted the
		// layer left to follow it.
		assertTrue(game.isGilliSwiped);
		assertTrue(game.gilliSprite.getPosition().x > 1500);
		assertTrue(game.getPosition().x < 0);
		assertTrue(GameLayer.score > 100);
		assertTrue(Integer.parseInt(GameLayer.hudLayer.score.getString()) > 100);
		playOut(game, gilli);
		// Once the attempt ends the layer is back at the origin.
		assertEquals(0, game.getPosition().x, 0.001f);
		assertEquals(0, game.getPosition().y, 0.001f);

		// A tap on the ring with no swipe is a miss; 3.8 s later a miss label shows one of two
		// texts.
		tap(RING);
		idle(3.8);
		CCLabel ohh = (CCLabel) field(game, "ohh_label");
		assertTrue(ohh.getVisible());
		assertTrue(Arrays.asList("Ohh!!!", "Just Missed!").contains(ohh.getString()));
		playOut(game, game.gilliSprite);
		assertEquals(2, game.attemptCount);
		// After two attempts there is still no score card.
		assertNull(game.scoreboardlayer);

		// a quick swipe strikes the gilli on its way up, before it has passed 200 px
		gilli = game.gilliSprite;
		tap(RING);
		idle(0.6);
		swipe(1, 1, 799, 479);
		Thread.sleep(300);
		playOut(game, gilli);
		ScoreboardLayer card = game.scoreboardlayer;
		assertNotNull(card);
		assertEquals("SCOREBOARD_SCREEN", Constants.SCREEN);
		int[] strikes = (int[]) field(game, "strickPoint");
		int total = (Integer) field(game, "totalScore");
		// The miss is the second stroke and scores 0, so the total is the sum of the first and
		// third.
		assertEquals(0, strikes[1]);
		assertEquals(total, strikes[0] + strikes[2]);
		assertEquals("" + strikes[0], card.strokeVal1.getString());
		assertEquals("" + total, card.totalStrokeVal.getString());
		// Level 1's target is 2500. A total that reaches it is saved as the best score and clears
		// level 1, raising the cleared level from 1 to 2; otherwise the best stays 0 and the
		// cleared level stays 1.
		boolean won = total >= Constants.Target[0];
		assertEquals(won ? total : 0, activity.getHeighestScore(1));
		assertEquals(won ? 2 : 1, activity.getLevelcleared());
	}

	@Test
	public void scoreCardReplaysOffersNextOnlyWhenOpenAndReturnsToTheLevels() throws Exception {
		launchToMenu(2);
		GameLayer game = startLevel(2);
		for (int i = 0; i < 3; i++)
			attempt(game, false);
		idle(1.5);
		// Three misses on level 2 total 0, under its 3500 target, and level 3 is not open, so the
		// card's second item is hidden.
		assertFalse(game.scoreboardlayer.menu.getChildren().get(1).getVisible());
		tap(CARD_REPLAY);
		GameLayer replay = shown(GameLayer.class);
		// Replay builds a new game layer on the same level.
		assertNotSame(game, replay);
		assertEquals(2, Constants.GAME_LEVEL);
		tap(HUD_START);
		for (int i = 0; i < 3; i++)
			attempt(replay, false);
		idle(1.5);
		tap(CARD_MENU);
		idle(1);
		assertNotNull(shown(LockLayer.class));

		tap(levelButton(1));
		tap(INTRO_SKIP);
		idle(0.5);
		tap(HUD_START);
		game = shown(GameLayer.class);
		for (int i = 0; i < 3; i++)
			attempt(game, false);
		idle(1.5);
		// After level 1, even with 0 points, the second item shows because level 2 is already
		// open.
		assertTrue(game.scoreboardlayer.menu.getChildren().get(1).getVisible());
		tap(CARD_NEXT);
		assertEquals("Level 2", shown(LevelIntroLayer.class).levelText.getString());
	}

	@Test
	public void duringPlayPreviewThePowerUpPauseAndRestartWork() throws Exception {
		launchToMenu(2);
		GameLayer game = startLevel(2);
		tap(HUD_PREVIEW);
		idle(1.2);
		// Preview zooms the layer below 0.3 and shows the start button; start brings the scale
		// back to 1.
		assertTrue(game.getScale() < 0.3f);
		assertTrue(GameLayer.hudLayer.startMenu.getVisible());
		tap(HUD_START);
		assertEquals(1f, game.getScale(), 0.001f);

		// a power-up on a short strike, whose attempt ends within its 10 s
		CCSprite gilli = game.gilliSprite;
		toss(new float[] { 200, 150 });
		idle(0.5);
		tap(HUD_POWER);
		playOut(game, gilli);
		toss(true);
		idle(0.5);
		// The power item shows half a second after a full strike; tapping it turns on the power-up
		// at scale 3.5.
		assertTrue(GameLayer.hudLayer.powerUpItem.getVisible());
		tap(HUD_POWER);
		assertTrue(game.isPowerup);
		assertTrue(game.getChildren().contains(game.gilli_power));
		assertEquals(3.5f, game.powerScale, 0f);
		idle(5);
		// The powered gilli is still in the layer after 5 s and gone after 10.5 s.
		assertTrue(game.getChildren().contains(game.gilli_power));
		idle(5.5);
		assertNull(game.gilli_power);
		// Lets that attempt end before the next toss.
		idle(4);

		tap(RING);
		idle(0.7);
		tap(HUD_PAUSE);
		assertTrue(Constants.pauseGame);
		float y = game.gilliSprite.getPosition().y;
		idle(1);
		// While paused the gilli stays at the same y.
		assertEquals(y, game.gilliSprite.getPosition().y, 0.001f);
		// The sound button flips isSound and shows the no-sound button; a second tap turns the
		// sound back on.
		tap(PAUSE_SOUND);
		assertFalse(Constants.isSound);
		assertTrue(GameLayer.hudLayer.nosoundBtn.getVisible());
		tap(PAUSE_SOUND);
		assertTrue(Constants.isSound);
		CCSprite board = GameLayer.hudLayer.menubg;
		tap(PAUSE_RESUME);
		assertFalse(Constants.pauseGame);
		// Resume removes the pause board, and the gilli moves again.
		assertFalse(GameLayer.hudLayer.getChildren().contains(board));
		idle(0.2);
		assertTrue(game.gilliSprite.getPosition().y != y);

		tap(HUD_RESTART);
		// Restart builds a new game layer.
		assertNotSame(game, shown(GameLayer.class));
		tap(HUD_PAUSE);
		idle(0.6);
		tap(PAUSE_LEVELS);
		assertNotNull(shown(LockLayer.class));
		idle(1);
		tap(levelButton(2));
		tap(INTRO_SKIP);
		idle(0.5);
		tap(HUD_START);
		pressKey(KeyEvent.KEYCODE_BACK);
		assertTrue(Constants.pauseGame);
	}

	@Test
	public void winningTheLastLevelShowsTheFinalBoardWhoseOkReturnsToTheMenu() throws Exception {
		launchToMenu(10);
		GameLayer game = startLevel(10);
		attempt(game, false);
		attempt(game, false);
		// as a player who has scored beyond the last target by the third attempt
		setField(game, "totalScore", Constants.Target[9] + 1500);
		attempt(game, false);
		// Winning level 10 shows no score card and removes the HUD; the cleared level becomes 11
		// with 3 stars saved for level 10.
		assertNull(game.scoreboardlayer);
		assertFalse(CCDirector.sharedDirector().getRunningScene().getChildren().contains(GameLayer.hudLayer));
		assertEquals(11, activity.getLevelcleared());
		assertEquals(3, activity.getStar(10));
		// Tapping the final board's ok returns to the menu with its top banner.
		tap(new float[] { 400, 102 });
		idle(0.1);
		assertNotNull(shown(MenuLayer.class));
		assertEquals(View.VISIBLE, activity.topaddLayout.getVisibility());
	}
}
