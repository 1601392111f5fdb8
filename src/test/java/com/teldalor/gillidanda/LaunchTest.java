package com.teldalor.gillidanda;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import java.time.Duration;
import org.cocos2d.nodes.CCDirector;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class LaunchTest {
	@Before
	public void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@Test
	public void splashThenMenu() {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity a = c.get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		System.out.println("SCREEN " + Constants.SCREEN + " " + CCDirector.sharedDirector().getRunningScene().getChildren());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		System.out.println("SCREEN " + Constants.SCREEN + " " + CCDirector.sharedDirector().getRunningScene().getChildren());
		assertEquals("MENU_SCREEN", Constants.SCREEN);
		assertTrue(a.gameBgSound.isPlaying());
		assertEquals(View.VISIBLE, a.topaddLayout.getVisibility());
		System.out.println("view " + a.findViewById(android.R.id.content).getWidth());
	}
}
