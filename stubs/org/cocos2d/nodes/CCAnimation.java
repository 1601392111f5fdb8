/*
 * Stand-in for the cocos2d-android engine: runs the game's code as the engine would, drawing nothing.
 */
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

public class CCAnimation {
	private final ArrayList<CCSpriteFrame> frames;
	private final float delay;

	private CCAnimation(float aDelay, ArrayList<CCSpriteFrame> someFrames) {
		delay = aDelay;
		frames = someFrames;
	}

	/**
	 * The frames are copied: the list passed in may be cleared and reused afterwards.
	 */
	public static CCAnimation animation(String name, float delay, ArrayList<CCSpriteFrame> frames) {
		return new CCAnimation(delay, new ArrayList<CCSpriteFrame>(frames));
	}

	public List<CCSpriteFrame> getFrames() {
		return frames;
	}

	public float getDelay() {
		return delay;
	}
}
