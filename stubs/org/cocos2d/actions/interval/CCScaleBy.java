/*
 * Stand-in for the cocos2d-android engine: runs the game's code as the engine would, drawing nothing.
 */
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCScaleBy extends CCScaleTo {
	private final float byX, byY;

	protected CCScaleBy(float d, float sx, float sy) {
		super(d, sx, sy);
		byX = sx;
		byY = sy;
	}

	public static CCScaleBy action(float d, float s) {
		return new CCScaleBy(d, s, s);
	}

	public static CCScaleBy action(float d, float sx, float sy) {
		return new CCScaleBy(d, sx, sy);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		endX = startX * byX;
		endY = startY * byY;
	}

	@Override
	public CCScaleBy copy() {
		return new CCScaleBy(duration, byX, byY);
	}
}
