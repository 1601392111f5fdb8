/*
 * Stand-in for the cocos2d-android engine: runs the game's code as the engine would, drawing nothing.
 */
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveBy extends CCIntervalAction {
	protected CGPoint delta, startPosition;

	protected CCMoveBy(float d, CGPoint p) {
		super(d);
		delta = p;
	}

	public static CCMoveBy action(float d, CGPoint p) {
		return new CCMoveBy(d, CGPoint.make(p.x, p.y));
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		startPosition = aTarget.getPosition();
	}

	@Override
	protected void update(float t) {
		target.setPosition(startPosition.x + delta.x * t, startPosition.y + delta.y * t);
	}

	@Override
	public CCMoveBy copy() {
		return new CCMoveBy(duration, delta);
	}
}
