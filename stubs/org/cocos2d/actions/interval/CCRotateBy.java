/*
 * Stand-in for the cocos2d-android engine: runs the game's code as the engine would, drawing nothing.
 */
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCRotateBy extends CCIntervalAction {
	private final float angle;
	private float startAngle;

	protected CCRotateBy(float d, float a) {
		super(d);
		angle = a;
	}

	public static CCRotateBy action(float d, float angle) {
		return new CCRotateBy(d, angle);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		startAngle = aTarget.getRotation();
	}

	@Override
	protected void update(float t) {
		target.setRotation(startAngle + angle * t);
	}

	@Override
	public CCRotateBy copy() {
		return new CCRotateBy(duration, angle);
	}
}
