/*
 * Stand-in for the cocos2d-android engine: runs the game's code as the engine would, drawing nothing.
 */
package org.cocos2d.actions.interval;

public class CCFadeIn extends CCIntervalAction {

	protected CCFadeIn(float d) {
		super(d);
	}

	public static CCFadeIn action(float d) {
		return new CCFadeIn(d);
	}

	@Override
	protected void update(float t) {
		target.setOpacity((int) (255 * t));
	}

	@Override
	public CCFadeIn copy() {
		return new CCFadeIn(duration);
	}
}
