package com.teldalor.gillidanda;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.time.Duration;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the game as Android does and plays it as a player would: frames pass as the main looper
 * idles, taps and swipes go to the activity at screen points (x from the left, y up from the
 * bottom of the 800x480 screen), keys are pressed through the activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public abstract class GameTestCase {
	static final float[] MENU_START = { 400, 321 }, MENU_SETTINGS = { 400, 261 }, MENU_HELP = { 400, 201 },
			MENU_ABOUT = { 400, 141 }, FACEBOOK = { 60, 59 }, RATE_US = { 731, 59 };
	static final float[] INTRO_LEFT = { 180, 240 }, INTRO_RIGHT = { 620, 240 }, INTRO_SKIP = { 400, 100 };
	static final float[] HUD_START = { 725, 430 }, HUD_PAUSE = { 47, 432 }, HUD_PREVIEW = { 753, 432 },
			HUD_RESTART = { 753, 29 }, HUD_POWER = { 40, 270 }, RING = { 200, 105 };
	static final float[] PAUSE_RESUME = { 270, 273 }, PAUSE_SOUND = { 420, 273 }, PAUSE_LEVELS = { 550, 273 };
	static final float[] CARD_REPLAY = { 200, 135 }, CARD_NEXT = { 400, 135 }, CARD_MENU = { 600, 135 };

	ActivityController<MainActivity> controller;
	MainActivity activity;

	@Before
	public void setUpHost() {
		// long sounds: a short looping one would flood the looper with playback events
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		// every test is a fresh start of the app, but the JVM keeps the statics that a test before left
		Constants.SCREEN = "SPLASH_SCREEN";
		Constants.pauseGame = false;
	}

	MainActivity launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		return activity;
	}

	/** Launches and waits for the menu buttons to settle. */
	MainActivity launchToMenu() {
		return launchToMenu(1);
	}

	/** The same with the levels up to that one cleared, as earlier play leaves them. */
	MainActivity launchToMenu(int levelCleared) {
		launch();
		activity.saveLevel(levelCleared);
		idle(2.5);
		return activity;
	}

	static void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** The layer of that class in the running scene, or null. */
	static <T extends CCNode> T shown(Class<T> type) {
		for (CCNode node : CCDirector.sharedDirector().getRunningScene().getChildren())
			if (type.isInstance(node))
				return type.cast(node);
		return null;
	}

	void touch(int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 480 - y, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	void tap(float[] point) {
		touch(MotionEvent.ACTION_DOWN, point[0], point[1]);
		touch(MotionEvent.ACTION_UP, point[0], point[1]);
		idle(0.05);
	}

	void swipe(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 4; i++)
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
		touch(MotionEvent.ACTION_UP, x2, y2);
	}

	void pressKey(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		idle(0.05);
	}

	/** The button of a level on the level select screen: odd levels left, even right, five rows. */
	static float[] levelButton(int level) {
		return new float[] { level % 2 == 1 ? 450 : 600, 440 - 60 * ((level + 1) / 2) };
	}

	/** From the menu through the level select to the level's intro. */
	LevelIntroLayer openIntro(int level) {
		tap(MENU_START);
		idle(1);
		tap(levelButton(level));
		return shown(LevelIntroLayer.class);
	}

	/** From the menu through the level select and the intro into the level, and starts play. */
	GameLayer startLevel(int level) {
		openIntro(level);
		idle(0.5);
		tap(INTRO_SKIP);
		idle(0.5);
		tap(HUD_START);
		idle(0.5);
		return shown(GameLayer.class);
	}

	/**
	 * Tosses the gilli and, unless missing, swipes to strike it once it has passed 200 px and flies
	 * free; the strike window opens 250 ms of wall time after the swing.
	 */
	void toss(boolean strike) throws InterruptedException {
		toss(strike ? new float[] { 799, 479 } : null);
	}

	/** Strikes with a swipe from the bottom-left corner to that point. */
	void toss(float[] swipeEnd) throws InterruptedException {
		tap(RING);
		idle(1.15);
		if (swipeEnd != null) {
			swipe(1, 1, swipeEnd[0], swipeEnd[1]);
			Thread.sleep(300);
		}
	}

	/** Plays on until the gilli is set up anew for the next attempt or the result. */
	static void playOut(GameLayer game, CCSprite gilli) {
		for (int i = 0; i < 60 && game.gilliSprite == gilli; i++)
			idle(0.5);
	}

	void attempt(GameLayer game, boolean strike) throws InterruptedException {
		CCSprite gilli = game.gilliSprite;
		toss(strike);
		playOut(game, gilli);
	}

	static Object field(Object object, String name) throws ReflectiveOperationException {
		Field f = object.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(object);
	}

	static void setField(Object object, String name, Object value) throws ReflectiveOperationException {
		Field f = object.getClass().getDeclaredField(name);
		f.setAccessible(true);
		f.set(object, value);
	}
}
