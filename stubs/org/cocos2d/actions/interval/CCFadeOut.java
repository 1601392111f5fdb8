/*
 * Stand-in for the cocos2d-android engine: runs the game's code as the engine would, drawing nothing.
 */
package org.cocos2d.actions.interval;

public class CCFadeOut extends CCIntervalAction {

	protected CCFadeOut(float d) {
		super(d);
	}

	public static CCFadeOut action(float d) {
		return new CCFadeOut(d);
	}

	@Override
	protected void update(float t) {
		target.setOpacity((int) (255 * (1 - t)));
	}

	@Override
	public CCFadeOut copy() {
		return new CCFadeOut(duration);
	}
}
