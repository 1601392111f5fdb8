/*
 * Runs the cocos2d game in a full-screen activity and lays two banner ad strips over its GL view,
 * and the show and hide methods here leave at most one strip visible. Scenes reach this activity
 * through CCDirector and use it for storage and for sound. SharedPreferences hold each level's
 * best score and stars, the highest level reached and the sound toggle. Sounds are MediaPlayer
 * fields selected by small integer IDs: playSound or createSound builds them, pauseAllSound pauses
 * them, and releaseSound frees them and nulls them so they can be built again. Lifecycle, window
 * focus, ad callbacks and the back key all read the shared Constants.SCREEN string to decide what
 * to pause, resume, replay or switch to.
 */
package com.teldalor.gillidanda;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.inneractive.api.ads.InneractiveAd;
import com.inneractive.api.ads.InneractiveAdListener;

import java.util.Hashtable;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;

public class MainActivity extends Activity implements InneractiveAdListener {
	/**
	 * CCDirector renders into this view. It is added to mainlayout first, so the ad layouts added
	 * later draw above it.
	 */
	private CCGLSurfaceView mGLSurfaceView;

	RelativeLayout mainlayout;
	private AudioManager audio;

	public int displayWidth;
	LinearLayout topaddLayout, bottomaddLayout;
	InneractiveAd iaAd, bottomaddedIaAd, topaddedIaAd;

	/**
	 * One table is passed to both banners, so both get the same optional age and 320x53 size
	 * values.
	 */
	Hashtable<InneractiveAd.IaOptionalParams, String> bannerMetaData;
	static {
		// Loads the native "gdx" library once, when the class is initialized and before any
		// instance exists.
		System.loadLibrary("gdx");
	}
	/**
	 * Set true in onPause and false in onResume. While it is true, focus changes neither resume
	 * the director nor restart music, and ad callbacks do not start music.
	 */
	boolean isOnPause;
	public String versionName = null, versionNumber = null;
	/**
	 * Shared engine for the short effect that createSound(1) preloads and playSound(2) plays.
	 */
	public static SoundEngine se = SoundEngine.sharedEngine();

	/**
	 * SCORE and LEVEL_STAR are prefixes joined to the level number, so level 3 uses the keys
	 * "Score3" and "level_star3".
	 */
	private final String SCORE = "Score";
	private final String LEVEL_CLEARED = "level";
	private String LEVEL_STAR = "level_star";
	private String SOUND_STATUS = "sound";

	public SharedPreferences prefs;

	RelativeLayout layoutM;
	/**
	 * Each player stays null until it is created. releaseSound sets it back to null, and each
	 * MediaPlayer case in playSound checks for null and recreates it.
	 */
	MediaPlayer bombSound = null;
	MediaPlayer powerSound = null;
	MediaPlayer hitSound = null;
	MediaPlayer levelBgSound = null;
	MediaPlayer gameBgSound = null;
	MediaPlayer wonSound = null;
	MediaPlayer loseSound = null;
	MediaPlayer gameoverSound = null;

	Vibrator mVibrator;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because requestWindowFeature is only accepted before
		// content is set.
		setFullScreen();

		mGLSurfaceView = new CCGLSurfaceView(this);
		mainlayout = new RelativeLayout(this);
		mainlayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		mainlayout.addView(mGLSurfaceView);
		// Preferences must be open before getSoundStatus reads them on the next line.
		prefs = getSharedPreferences("com.example.anddroidgillidanda",
				Context.MODE_PRIVATE);

		// Cached in Constants, where the focus and ad callbacks below read it without touching
		// preferences.
		Constants.isSound = getSoundStatus();
		// Attaches the director to the GL view and starts the splash scene before the layout is
		// shown.
		SceneCreate();
		setContentView(mainlayout);

		topaddLayout = new LinearLayout(MainActivity.this);
		topaddLayout.setGravity(Gravity.CENTER);
		topaddLayout.setOrientation(LinearLayout.VERTICAL);

		bannerMetaData = new Hashtable<InneractiveAd.IaOptionalParams, String>();
		bannerMetaData.put(InneractiveAd.IaOptionalParams.Key_Age, "27");
		bannerMetaData.put(InneractiveAd.IaOptionalParams.Key_OptionalAdHeight, "53");
		bannerMetaData.put(InneractiveAd.IaOptionalParams.Key_OptionalAdWidth, "320");

		topaddedIaAd = new InneractiveAd(MainActivity.this,
				"YOUR_INNERACTIVE_APP_ID", InneractiveAd.IaAdType.Banner,
				60, bannerMetaData);
		// Makes this activity the listener, so ad clicks and loads pause and resume the director
		// through the callbacks below.
		topaddedIaAd.setInneractiveListener(this);

		topaddedIaAd.setGravity(Gravity.CENTER);
		topaddLayout.addView(topaddedIaAd, 0);

		bottomaddedIaAd = new InneractiveAd(MainActivity.this,
				"YOUR_INNERACTIVE_APP_ID", InneractiveAd.IaAdType.Banner,
				60, bannerMetaData);
		bottomaddedIaAd.setInneractiveListener(this);

		bottomaddedIaAd.setGravity(Gravity.BOTTOM);
		bottomaddLayout = new LinearLayout(MainActivity.this);
		bottomaddLayout.setGravity(Gravity.BOTTOM);
		bottomaddLayout.setOrientation(LinearLayout.VERTICAL);
		bottomaddLayout.addView(bottomaddedIaAd, 0);
		
		/**adding top*/
		RelativeLayout.LayoutParams topparam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The top strip is pinned to the top edge at its content height. The bottom strip fills
		// the parent, and BOTTOM gravity pushes its banner down.
		topparam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		mainlayout.addView(topaddLayout, topparam);
		
		/**adding bottom**/
		RelativeLayout.LayoutParams bottomparam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		bottomparam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		mainlayout.addView(bottomaddLayout, bottomparam);
		
		// Both calls post to the UI thread in this order, so the strips end with the top one
		// visible and the bottom one hidden.
		removeAd();
		showTopAd();

		// Lets the hardware volume keys act on the music stream, which dispatchKeyEvent also
		// adjusts directly.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		audio = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
		// If the package lookup fails, versionName stays null. versionNumber is never assigned in
		// this file.
		try {
			versionName = getPackageManager().getPackageInfo(getPackageName(),
					0).versionName;

		} catch (PackageManager.NameNotFoundException e1) {

			e1.printStackTrace();
		}
		// Can be null on devices without a vibrator, which is why Vibrate checks it.
		mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
	}

	/**
	 * 0 opens a web page; any other value opens this app's store page through the market: scheme.
	 * startActivity throws ActivityNotFoundException if no app handles the intent.
	 */
	public void calltoshare(int to) {
		String url;
		if (to == 0) {
			url = "http://m.facebook.com/ExampleGamePage";
		} else {
			url = "market://details?id=com.teldalor.gillidanda";
		}
		Intent fbintent = new Intent(Intent.ACTION_VIEW);
		fbintent.setData(Uri.parse(url));
		startActivity(fbintent);
	}

	/**
	 * Posts to the UI thread, so game code running on another thread can switch banners.
	 */
	public void showBottomAd() {

		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				topaddLayout.setVisibility(View.GONE);
				bottomaddLayout.setVisibility(View.VISIBLE);
			}
		});

	}

	public void showTopAd() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				topaddLayout.setVisibility(View.VISIBLE);
				bottomaddLayout.setVisibility(View.GONE);
			}
		});

	}

	public void removeAd() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				topaddLayout.setVisibility(View.GONE);
				bottomaddLayout.setVisibility(View.GONE);
			}
		});

	}

	/**
	 * Pauses, then releases groups 0 and 1, which between them cover all seven MediaPlayer fields.
	 */
	@Override
	protected void onDestroy() {
		pauseAllSound();
		releaseSound(0);
		releaseSound(1);
		super.onDestroy();
	}

	/**
	 * Stores the display width in pixels as measured at creation time.
	 */
	private void setFullScreen() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		WindowManager mWinMgr = (WindowManager) getWindow().getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		displayWidth = mWinMgr.getDefaultDisplay().getWidth();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops sound and the game loop. Setting isOnPause keeps the focus callback from resuming
		// the director until onResume runs.
		pauseAllSound();
		isOnPause = true;
		CCDirector.sharedDirector().pause();
		Log.e("onPAnuse Called", "On PAuse");
	}

	@Override
	protected void onResume() {
		super.onResume();
		isOnPause = false;
	}

	private void SceneCreate() {

		CCDirector.sharedDirector().attachInView(mGLSurfaceView);
		// The director's screen size is fixed at 800 by 480 and does not depend on displayWidth.
		CCDirector.sharedDirector().setScreenSize(800, 480);
		// 90 frames per second
		CCDirector.sharedDirector().setAnimationInterval(1.0f / 90.0f);
		CCDirector.sharedDirector().runWithScene(SplashLayer.scene());
	}

	/* Preferences */

	public void saveScore(int Level, int num) {
		// Keeps only the best score per level. With 120 stored, 90 changes nothing and 150 is
		// written. A missing key reads as 0, so a score of 0 or lower is never stored.
		int score = prefs.getInt(SCORE + Level, 0);
		if (score < num) {
			Log.e("Score", "" + num);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt(SCORE + Level, num);
			editor.commit();
		}
	}

	public void saveSound(boolean issound) {

		SharedPreferences.Editor editor = prefs.edit();
		// commit writes synchronously before returning.
		editor.putBoolean(SOUND_STATUS, issound);
		editor.commit();

	}

	public boolean getSoundStatus() {
		// Sound counts as on when nothing has been saved.
		return prefs.getBoolean(SOUND_STATUS, true);
	}

	/**
	 * Unlike saveScore, this always overwrites, so a lower star count replaces a higher one.
	 */
	public void saveStar(int Level, int noofstar) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(LEVEL_STAR + Level, noofstar);
		editor.commit();
	}

	public int getStar(int Level) {
		return prefs.getInt(LEVEL_STAR + Level, 0);
	}

	/**
	 * Only raises the stored level: with 4 stored, saveLevel(3) writes nothing and saveLevel(5)
	 * stores 5.
	 */
	public void saveLevel(int num) {
		SharedPreferences.Editor editor = prefs.edit();
		int tempLevel = getLevelcleared();
		if (num > tempLevel) {
			editor.putInt(LEVEL_CLEARED, num);
			editor.commit();
		}
	}

	public int getHeighestScore(int Level) {
		return prefs.getInt(SCORE + Level, 0);
	}

	public int getLevelcleared() {
		// Returns 1 when nothing has been stored yet.
		return prefs.getInt(LEVEL_CLEARED, 1);
	}

	/* Event call */

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed, because the method returns true. The default handling never
		// finishes the activity; the menu-screen dialog is the only exit.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (Constants.SCREEN.equals("HELP_SCREEN")
					| Constants.SCREEN.equals("ABOUT_SCREEN")
					| Constants.SCREEN.equals("LEVELLOCK_SCREEN")
					| Constants.SCREEN.equals("GAME_SCREEN")
					| Constants.SCREEN.equals("SETTING_SCREEN")
					| Constants.SCREEN.equals("SCOREBOARD_SCREEN")) {
				if (Constants.SCREEN.equals("GAME_SCREEN")) {
					releaseSound(1);
					// If the game is not paused and both the pause menu and the pause button are
					// visible, the stop-menu action runs. Otherwise, if the game is paused and the
					// HUD exists, the level replays.
					if (!Constants.pauseGame
							&& GameLayer.hudLayer.pause_menu.getVisible()
							&& GameLayer.hudLayer.pauseBtn.getVisible()) {
						GameLayer.hudLayer.call_to_stopmenu(null);
					} else if (Constants.pauseGame
							&& GameLayer.hudLayer != null) {
						GameLayer.hudLayer.call_to_replayGame(null);
					}
				} else {
					// The other listed screens return to scene 1 and bring back the top banner.
					Gamemanager.SwitchToscene(1);
					showTopAd();
				}
			} else if (Constants.SCREEN.equals("LEVELINTRO_SCREEN")) {
				// Level intro releases the level sounds and then returns to scene 6.
				releaseSound(1);
				Gamemanager.SwitchToscene(6);
			} else if (Constants.SCREEN.equals("MENU_SCREEN")) {
				// Back on the menu screen asks before ending the process.
				exitDialog();
			}

		}
		return true;
	}

	// Volume keys adjust the music stream on key release
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		int action = event.getAction();
		int keyCode = event.getKeyCode();
		// Volume key down and up events are both consumed, but volume changes only on up, so each
		// press moves one step.
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
			if (action == KeyEvent.ACTION_UP) {
				audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
						AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			}
			return true;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			if (action == KeyEvent.ACTION_UP) {
				audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
						AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			}
			return true;
		default:
			return super.dispatchKeyEvent(event);
		}
	}

	/**************************************************** SOUND ******************************************************************/

	public void createSound(int sound) {
		// Builds players ahead of use. Group 1 covers level music, bomb, hit and power, and
		// preloads the effect. IDs 2, 3, 6 and 7 have no case of their own.
		switch (sound) {
		case 0:
			gameBgSound = MediaPlayer.create(this, R.raw.gamebg);
			break;
		case 1:
			levelBgSound = MediaPlayer.create(this, R.raw.levelsbg);
			se.preloadSound(getApplicationContext(), R.raw.skyobject);
			bombSound = MediaPlayer.create(this, R.raw.explosion);
			hitSound = MediaPlayer.create(this, R.raw.hit);
			powerSound = MediaPlayer.create(this, R.raw.bubblepower);
			break;
		case 4:
			wonSound = MediaPlayer.create(this, R.raw.won);
			break;
		case 5:
			loseSound = MediaPlayer.create(this, R.raw.loose);
			break;
		}
	}

	public void releaseSound(int sound) {
		// Group 1 also frees the won and lose players, not just the level sounds. gameBgSound is
		// freed only by group 0.
		switch (sound) {
		case 0:
			if (gameBgSound != null) {

				if (gameBgSound.isPlaying())
					gameBgSound.stop();
				gameBgSound.release();
				gameBgSound = null;
			}
			break;
		case 1:
			if (levelBgSound != null) {
				if (levelBgSound.isPlaying())
					levelBgSound.stop();
				levelBgSound.release();
				levelBgSound = null;
			}
			if (powerSound != null) {
				if (powerSound.isPlaying())
					powerSound.stop();
				powerSound.release();
				powerSound = null;
			}
			if (bombSound != null) {
				if (bombSound.isPlaying())
					bombSound.stop();
				bombSound.release();
				bombSound = null;

			}
			if (hitSound != null) {
				if (hitSound.isPlaying())
					hitSound.stop();
				hitSound.release();
				hitSound = null;
			}
			if (wonSound != null) {
				if (wonSound.isPlaying())
					wonSound.stop();
				wonSound.release();
				wonSound = null;
			}

			if (loseSound != null) {
				if (loseSound.isPlaying())
					loseSound.stop();
				loseSound.release();
				loseSound = null;
			}

			
			break;
		case 4:
			if (wonSound != null) {
				if (wonSound.isPlaying())
					wonSound.stop();
				wonSound.release();
				wonSound = null;
			}
			break;
		case 5:
			if (loseSound != null) {
				if (loseSound.isPlaying())
					loseSound.stop();
				loseSound.release();
				loseSound = null;
			}
			break;
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		pauseAllSound();
		return true;
	}

	public void playSound(int sound) {
		// IDs: 0 gamebg music (looping), 1 level music (looping), 2 effect through SoundEngine, 3
		// bomb, 4 won, 5 lose, 6 power (looping), 7 hit. Unknown IDs do nothing. Only case 0
		// catches exceptions.
		switch (sound) {
		case 0:
			try {
				if (gameBgSound == null) {
					gameBgSound = MediaPlayer.create(this, R.raw.gamebg);
				}
				gameBgSound.start();
				gameBgSound.setLooping(true);
			} catch (Exception e) {

			}
			break;
		case 1:
			if (levelBgSound == null) {
				levelBgSound = MediaPlayer.create(this, R.raw.levelsbg);
			}
			levelBgSound.start();
			levelBgSound.setLooping(true);
			break;
		case 2:
			se.playEffect(getApplicationContext(), R.raw.skyobject);
			break;
		case 3:
			if (bombSound == null) {
				bombSound = MediaPlayer.create(this, R.raw.explosion);
			}
			bombSound.start();
			break;
		case 4:
			if (wonSound == null) {
				wonSound = MediaPlayer.create(this, R.raw.won);
			}
			wonSound.start();
			break;
		case 5:
			if (loseSound == null) {
				loseSound = MediaPlayer.create(this, R.raw.loose);
			}
			loseSound.start();
			break;
		case 6:
			if (powerSound == null) {
				powerSound = MediaPlayer.create(this, R.raw.bubblepower);
			}
			powerSound.start();
			powerSound.setLooping(true);
			break;
		case 7:
			if (hitSound == null) {
				hitSound = MediaPlayer.create(this, R.raw.hit);
			}
			hitSound.start();
			break;
		}

	}

	/**
	 * There is no case 2, because that effect goes through SoundEngine and not a MediaPlayer
	 * field.
	 */
	public void pauseSound(int sound) {
		switch (sound) {
		case 0:
			if (gameBgSound != null)
				gameBgSound.pause();
			break;
		case 1:
			if (levelBgSound != null) {
				levelBgSound.pause();
			}
			break;
		case 3:
			if (bombSound != null) {
				bombSound.pause();
			}
			break;

		case 4:
			if (wonSound != null) {
				wonSound.pause();
			}
			break;
		case 5:
			if (loseSound != null) {
				loseSound.pause();
			}
			break;
		case 6:
			if (powerSound != null) {
				powerSound.pause();
			}
			break;
		case 7:
			if (hitSound != null) {
				hitSound.pause();
			}
			break;
		}
	}

	/**
	 * Pauses instead of releasing, so a later playSound calls start on the same player and resumes
	 * from where it stopped. Returns false in every case.
	 */
	public boolean pauseAllSound() {
		if (levelBgSound != null && levelBgSound.isPlaying())
			levelBgSound.pause();
		if (bombSound != null && bombSound.isPlaying())
			bombSound.pause();
		if (powerSound != null && powerSound.isPlaying())
			powerSound.pause();
		if (hitSound != null && hitSound.isPlaying())
			hitSound.pause();
		if (wonSound != null && wonSound.isPlaying())
			wonSound.pause();
		if (loseSound != null && loseSound.isPlaying())
			loseSound.pause();
		
		if (gameBgSound != null && gameBgSound.isPlaying())
			gameBgSound.pause();

		return false;
	}

	public boolean isSoundPlaying(int sound) {

		// Uses the same IDs as playSound. 2 and any unknown ID give false.
		return (sound == 0) ? gameBgSound.isPlaying() : sound == 1 ? levelBgSound
				.isPlaying()
				: sound == 3 ? this.bombSound.isPlaying()
						: sound == 4 ? this.wonSound.isPlaying()
								: sound == 5 ? this.loseSound
										.isPlaying()
								
										: sound == 6 ? powerSound
												.isPlaying()
												: sound == 7 ? hitSound
														.isPlaying() : false;
	}

	@Override
	public void onIaAdClicked() {
		// Stops the game while the ad is open. onIaAdReceived and regaining focus resume it.
		CCDirector.sharedDirector().pause();
	}

	@Override
	public void onIaAdExpand() {

	}

	@Override
	public void onIaAdExpandClosed() {

	}

	@Override
	public void onIaAdFailed() {
		System.out.println("on falied");
		Log.i("failed to load", "FAILED TO LOADDDDDD");
	}

	@Override
	public void onIaAdReceived() {
		// Music 0 restarts only when the activity is not paused and the screen is help, about or
		// menu. The director is resumed either way.
		if(!isOnPause){
		if (Constants.SCREEN.equals("HELP_SCREEN")
				| Constants.SCREEN.equals("ABOUT_SCREEN")
				| Constants.SCREEN.equals("MENU_SCREEN")) {
			if (Constants.isSound)
				((MainActivity) CCDirector.sharedDirector().getActivity())
						.playSound(0);
		}
		}
		CCDirector.sharedDirector().resume();
		System.out.println("on received");
		Log.i("received..", "Received TO LOADDDDDD");
	}

	@Override
	public void onIaAdResize() {
		System.out.println("on resize");
	}

	@Override
	public void onIaAdResizeClosed() {
		System.out.println("on resize closed");
	}

	@Override
	public void onIaDefaultAdReceived() {
		System.out.println("on ad received clicked");
	}

	@Override
	public void onIaDismissScreen() {
		System.out.println("on dissmiss screen");
	}

	public void exitDialog() {
		// Not cancelable, so only the buttons close it. Yes finishes the activity and ends the
		// process; No just closes the dialog.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				MainActivity.this);
		alertDialogBuilder.setTitle("Exit GilliDanda?");
		alertDialogBuilder.setMessage("Click yes to exit!")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								MainActivity.this.finish();
								System.exit(0);
							}
						})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
// Acts only between onResume and onPause. On gaining focus it resumes the director, then plays
// music 0 on menu-type screens or music 1 in game and level intro, if sound is on.
if(!isOnPause){
		if (hasFocus) {
			CCDirector.sharedDirector().resume();

			if (Constants.SCREEN.equals("MENU_SCREEN")
					| Constants.SCREEN.equals("HELP_SCREEN")
					| Constants.SCREEN.equals("ABOUT_SCREEN")
					| Constants.SCREEN.equals("LEVELLOCK_SCREEN")
					| Constants.SCREEN.equals("SETTING_SCREEN")) {

				if (Constants.isSound)
					playSound(0);

			} else if ((Constants.SCREEN.equals("GAME_SCREEN") | Constants.SCREEN
					.equals("LEVELINTRO_SCREEN"))) {
				if (Constants.isSound)
					playSound(1);
			}

		}}
	

	}

	/**
	 * Vibrates for 80 milliseconds, and does nothing when no vibrator service was returned.
	 */
	public void Vibrate() {
		if (mVibrator != null)
			mVibrator.vibrate(80);

	}
}
