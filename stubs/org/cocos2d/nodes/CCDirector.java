/*
 * Stand-in for the cocos2d-android engine: runs the game's code as the engine would, drawing nothing.
 */
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * Runs the scenes: a frame loop on the main looper advances the running scene's schedules and
 * actions, and touches on the view go to its menus and layers.
 */
public class CCDirector {
	private static final CCDirector sharedDirector = new CCDirector();
	private static final HashMap<String, CGSize> textures = new HashMap<String, CGSize>();
	private View view;
	private Activity activity;
	private CGSize screenSize;
	private long frameMillis = 16, lastTime;
	private int generation;
	private boolean paused;
	private CCScene runningScene, nextScene;
	private CCMenuItem touchedItem;

	public static CCDirector sharedDirector() {
		return sharedDirector;
	}

	public Activity getActivity() {
		return activity;
	}

	/**
	 * Takes the view and its activity and starts the frame loop afresh.
	 */
	public void attachInView(View aView) {
		view = aView;
		activity = (Activity) aView.getContext();
		runningScene = null;
		nextScene = null;
		paused = false;
		lastTime = SystemClock.uptimeMillis();
		final int loop = ++generation;
		final Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (loop != generation)
					return;
				drawScene();
				handler.postDelayed(this, frameMillis);
			}
		});
	}

	public void setScreenSize(float width, float height) {
		screenSize = CGSize.make(width, height);
	}

	public void setAnimationInterval(double interval) {
		frameMillis = Math.max(1, Math.round(interval * 1000));
	}

	public CGSize winSize() {
		return CGSize.make(screenSize.width, screenSize.height);
	}

	public void runWithScene(CCScene scene) {
		runningScene = scene;
	}

	/**
	 * The new scene takes over at the next frame; the old one is then cleaned up.
	 */
	public void replaceScene(CCScene scene) {
		nextScene = scene;
	}

	public CCScene getRunningScene() {
		return runningScene;
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
		lastTime = SystemClock.uptimeMillis();
	}

	/**
	 * A point of the view (y down, view pixels) in the screen size set (y up).
	 */
	public CGPoint convertToGL(CGPoint p) {
		return CGPoint.make(p.x * screenSize.width / view.getWidth(),
				screenSize.height - p.y * screenSize.height / view.getHeight());
	}

	public void purgeCachedData() {
		textures.clear();
		CCSpriteFrameCache.purgeSharedSpriteFrameCache();
	}

	/**
	 * Size of an image of the app's assets, read from its PNG header; a missing file fails.
	 */
	static CGSize textureSize(String file) {
		CGSize size = textures.get(file);
		if (size == null) {
			try {
				DataInputStream in = new DataInputStream(sharedDirector.activity.getAssets().open(file));
				in.skipBytes(16);
				size = CGSize.make(in.readInt(), in.readInt());
				in.close();
			} catch (IOException e) {
				throw new RuntimeException("Can't load texture " + file, e);
			}
			textures.put(file, size);
		}
		return CGSize.make(size.width, size.height);
	}

	private void drawScene() {
		long now = SystemClock.uptimeMillis();
		float dt = (now - lastTime) / 1000f;
		lastTime = now;
		if (nextScene != null) {
			CCScene old = runningScene;
			runningScene = nextScene;
			nextScene = null;
			if (old != null)
				old.cleanup();
		}
		if (paused || runningScene == null)
			return;
		CCScene scene = runningScene;
		ArrayList<CCNode> nodes = new ArrayList<CCNode>();
		((CCNode) scene).collect(nodes);
		for (CCNode node : nodes)
			if (node.isIn(scene))
				node.stepFrame(dt);
	}

	/**
	 * Visible menus take a touch first, topmost first; a touch that no menu claims goes to every
	 * touch-enabled layer.
	 */
	public void touch(MotionEvent event) {
		if (runningScene == null)
			return;
		int action = event.getActionMasked();
		CGPoint p = convertToGL(CGPoint.make(event.getX(), event.getY()));
		ArrayList<CCNode> nodes = new ArrayList<CCNode>();
		((CCNode) runningScene).collect(nodes);
		if (action == MotionEvent.ACTION_DOWN) {
			touchedItem = null;
			for (int i = nodes.size() - 1; i >= 0 && touchedItem == null; i--)
				if (nodes.get(i) instanceof CCMenu)
					touchedItem = ((CCMenu) nodes.get(i)).itemForTouch(p);
		}
		if (touchedItem != null) {
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				CCMenuItem item = touchedItem;
				touchedItem = null;
				if (action == MotionEvent.ACTION_UP && item.getParent() instanceof CCMenu
						&& ((CCMenu) item.getParent()).itemForTouch(p) == item)
					item.activate();
			}
			return;
		}
		for (int i = nodes.size() - 1; i >= 0; i--) {
			if (!(nodes.get(i) instanceof CCLayer) || !((CCLayer) nodes.get(i)).isTouchEnabled())
				continue;
			CCLayer layer = (CCLayer) nodes.get(i);
			if (action == MotionEvent.ACTION_DOWN)
				layer.ccTouchesBegan(event);
			else if (action == MotionEvent.ACTION_MOVE)
				layer.ccTouchesMoved(event);
			else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
				layer.ccTouchesEnded(event);
		}
	}
}
