/*
 * Stand-in for the cocos2d-android engine: runs the game's code as the engine would, drawing nothing.
 */
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCScaleTo extends CCIntervalAction {
	protected float startX, startY, endX, endY;

	protected CCScaleTo(float d, float sx, float sy) {
		super(d);
		endX = sx;
		endY = sy;
	}

	public static CCScaleTo action(float d, float s) {
		return new CCScaleTo(d, s, s);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		startX = aTarget.getScaleX();
		startY = aTarget.getScaleY();
	}

	@Override
	protected void update(float t) {
		target.setScaleX(startX + (endX - startX) * t);
		target.setScaleY(startY + (endY - startY) * t);
	}

	@Override
	public CCScaleTo copy() {
		return new CCScaleTo(duration, endX, endY);
	}
}
