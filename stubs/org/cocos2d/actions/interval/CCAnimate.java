/*
 * Stand-in for the cocos2d-android engine: runs the game's code as the engine would, drawing nothing.
 */
package org.cocos2d.actions.interval;

import java.util.List;

import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;

/**
 * Shows the animation's frames in turn over its duration on a sprite; when asked, the sprite gets
 * its original frame back at the end.
 */
public class CCAnimate extends CCIntervalAction {
	private final CCAnimation animation;
	private final boolean restoreOriginalFrame;
	private CCSpriteFrame originalFrame;

	protected CCAnimate(float d, CCAnimation anim, boolean restore) {
		super(d);
		animation = anim;
		restoreOriginalFrame = restore;
	}

	public static CCAnimate action(float d, CCAnimation anim, boolean restore) {
		return new CCAnimate(d, anim, restore);
	}

	public static CCAnimate action(CCAnimation anim) {
		return new CCAnimate(anim.getFrames().size() * anim.getDelay(), anim, true);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		originalFrame = ((CCSprite) aTarget).getDisplayFrame();
	}

	@Override
	protected void update(float t) {
		List<CCSpriteFrame> frames = animation.getFrames();
		int i = Math.min(frames.size() - 1, (int) (t * frames.size()));
		((CCSprite) target).setDisplayFrame(frames.get(i));
	}

	@Override
	public void stop() {
		if (restoreOriginalFrame && target != null)
			((CCSprite) target).setDisplayFrame(originalFrame);
		super.stop();
	}

	@Override
	public CCAnimate copy() {
		return new CCAnimate(duration, animation, restoreOriginalFrame);
	}
}
