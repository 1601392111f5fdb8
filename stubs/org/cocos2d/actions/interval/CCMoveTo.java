/*
 * Stand-in for the cocos2d-android engine: runs the game's code as the engine would, drawing nothing.
 */
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveTo extends CCMoveBy {
	private final CGPoint end;

	protected CCMoveTo(float d, CGPoint p) {
		super(d, null);
		end = p;
	}

	public static CCMoveTo action(float d, CGPoint p) {
		return new CCMoveTo(d, CGPoint.make(p.x, p.y));
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		delta = CGPoint.make(end.x - startPosition.x, end.y - startPosition.y);
	}

	@Override
	public CCMoveTo copy() {
		return new CCMoveTo(duration, end);
	}
}
