/*
 * Stand-in for the cocos2d-android engine: runs the game's code as the engine would, drawing nothing.
 */
package org.cocos2d.layers;

import android.view.MotionEvent;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

/**
 * A node as large as the window, placed by its bottom-left corner, that may take touches.
 */
public class CCLayer extends CCNode {
	private boolean isTouchEnabled;

	public CCLayer() {
		isRelativeAnchorPoint = false;
		setAnchorPoint(0.5f, 0.5f);
		setContentSize(CCDirector.sharedDirector().winSize());
	}

	public boolean isTouchEnabled() {
		return isTouchEnabled;
	}

	public void setIsTouchEnabled(boolean enabled) {
		isTouchEnabled = enabled;
	}

	/**
	 * Keys reach the activity, which handles them for every screen.
	 */
	public void setIsKeyEnabled(boolean enabled) {
	}

	public boolean ccTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean ccTouchesMoved(MotionEvent event) {
		return false;
	}

	public boolean ccTouchesEnded(MotionEvent event) {
		return false;
	}
}
