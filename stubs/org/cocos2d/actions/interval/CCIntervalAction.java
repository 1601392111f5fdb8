/*
 * Stand-in for the cocos2d-android engine: runs the game's code as the engine would, drawing nothing.
 */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/**
 * An action that takes its duration; on its own, a delay.
 */
public class CCIntervalAction extends CCFiniteTimeAction {
	protected float elapsed;
	private boolean stepped;

	protected CCIntervalAction(float d) {
		duration = d;
	}

	public static CCIntervalAction action(float d) {
		return new CCIntervalAction(d);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		elapsed = 0;
		stepped = false;
	}

	@Override
	public void step(float dt) {
		elapsed += dt;
		stepped = true;
		update(duration <= 0 ? 1 : Math.min(1, elapsed / duration));
	}

	/**
	 * Applies the state at time t, from 0 at the start to 1 at the end.
	 */
	protected void update(float t) {
	}

	@Override
	public boolean isDone() {
		return stepped && elapsed >= duration;
	}

	@Override
	public float leftover() {
		return elapsed - duration;
	}

	@Override
	public CCIntervalAction copy() {
		return new CCIntervalAction(duration);
	}
}
