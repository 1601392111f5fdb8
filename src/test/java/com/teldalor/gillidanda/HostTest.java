/*
 * Checks how the activity hosts the game: key handling, banners and ad callbacks, pausing and
 * resuming on lifecycle and focus, and the exit dialog. Whether the menu's snail moves serves as
 * the sign that the scene is running.
 */
package com.teldalor.gillidanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class HostTest extends GameTestCase {

	/**
	 * Samples the snail's x, lets 1 s pass and reports whether it changed. It changes only while
	 * the menu scene is ticking.
	 */
	static boolean crawls(MenuLayer menu) {
		float x = menu.snail.getPosition().x;
		idle(1);
		return menu.snail.getPosition().x != x;
	}

	@Test
	public void backStepsBackOnEachScreenAndVolumeKeysStepTheMusicOnRelease() {
		launchToMenu();
		AudioManager audio = (AudioManager) activity.getSystemService(AudioManager.class);
		int volume = 7;
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
		// A key-down alone leaves the volume unchanged; pressKey's release then steps it by one, 7
		// to 8 and back to 7.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		pressKey(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		pressKey(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		tap(MENU_HELP);
		pressKey(KeyEvent.KEYCODE_BACK);
		assertNotNull(shown(MenuLayer.class));
		// Like launchToMenu, this waits for the menu buttons to settle before the next tap.
		idle(1.2);
		tap(MENU_START);
		idle(1);
		tap(levelButton(1));
		// From the intro, back returns to level select; a second back returns to the menu.
		pressKey(KeyEvent.KEYCODE_BACK);
		assertNotNull(shown(LockLayer.class));
		pressKey(KeyEvent.KEYCODE_BACK);
		assertNotNull(shown(MenuLayer.class));
		idle(1.2);
		startLevel(1);
		pressKey(KeyEvent.KEYCODE_BACK);
		// In play, back opens the pause board on the HUD, and a second back closes it.
		assertTrue(Constants.pauseGame);
		assertTrue(GameLayer.hudLayer.getChildren().contains(GameLayer.hudLayer.menubg));
		pressKey(KeyEvent.KEYCODE_BACK);
		assertFalse(Constants.pauseGame);
	}

	@Test
	public void bannersFollowTheScreensAndTheirCallbacksPauseAndResume() {
		launchToMenu();
		// A failed banner load is expected and logged under this tag.
		assertFalse(ShadowLog.getLogsForTag("failed to load").isEmpty());
		tap(MENU_HELP);
		assertEquals(View.GONE, activity.topaddLayout.getVisibility());
		assertEquals(View.VISIBLE, activity.bottomaddLayout.getVisibility());
		pressKey(KeyEvent.KEYCODE_BACK);
		assertEquals(View.VISIBLE, activity.topaddLayout.getVisibility());
		assertEquals(View.GONE, activity.bottomaddLayout.getVisibility());
		MenuLayer menu = shown(MenuLayer.class);
		idle(3);

		// An ad click stops the menu scene. An ad received restarts the music and the scene on the
		// menu.
		activity.onIaAdClicked();
		assertFalse(crawls(menu));
		activity.pauseAllSound();
		activity.onIaAdReceived();
		assertTrue(activity.gameBgSound.isPlaying());
		assertTrue(crawls(menu));

		tap(MENU_START);
		assertEquals(View.GONE, activity.topaddLayout.getVisibility());
		assertEquals(View.GONE, activity.bottomaddLayout.getVisibility());
		activity.pauseAllSound();
		// On level select the same ad callback leaves the music off.
		activity.onIaAdReceived();
		assertFalse(activity.gameBgSound.isPlaying());
	}

	@Test
	public void leavingPausesSoundAndGameAndFocusBackResumesThemByScreen() {
		launchToMenu();
		MenuLayer menu = shown(MenuLayer.class);
		idle(3);
		controller.pause();
		assertFalse(activity.gameBgSound.isPlaying());
		assertFalse(crawls(menu));
		// Focus alone, without a resume, keeps the menu stopped; resume plus focus restarts both
		// the music and the snail.
		controller.windowFocusChanged(true);
		assertFalse(crawls(menu));
		controller.resume().windowFocusChanged(true);
		assertTrue(activity.gameBgSound.isPlaying());
		assertTrue(crawls(menu));

		GameLayer game = startLevel(1);
		controller.pause();
		assertFalse(activity.levelBgSound.isPlaying());
		// While paused, a tap on the ring leaves the gilli at its resting y of 105 until the
		// activity resumes.
		tap(RING);
		idle(1);
		assertEquals(105, game.gilliSprite.getPosition().y, 0.001f);
		controller.resume().windowFocusChanged(true);
		assertTrue(activity.levelBgSound.isPlaying());
		idle(1);
		assertTrue(game.gilliSprite.getPosition().y > 105);
	}

	@Test
	public void backOnTheMenuAsksBeforeExitingAndNoKeepsTheGame() {
		launchToMenu();
		idle(3);
		pressKey(KeyEvent.KEYCODE_BACK);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Exit GilliDanda?", ((ShadowAlertDialog) Shadow.extract(dialog)).getTitle());
		// The negative button closes the dialog, leaves the activity running and lets the menu
		// crawl again.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(0.05);
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		assertTrue(crawls(shown(MenuLayer.class)));
	}
}
