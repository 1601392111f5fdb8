/*
 * Stand-in for the cocos2d-android engine: runs the game's code as the engine would, drawing nothing.
 */
package org.cocos2d.actions.base;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

public class CCRepeatForever extends CCAction {
	private final CCIntervalAction other;
	private CCIntervalAction current;

	protected CCRepeatForever(CCIntervalAction action) {
		other = action;
	}

	public static CCRepeatForever action(CCIntervalAction action) {
		return new CCRepeatForever(action);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		current = other.copy();
		current.start(aTarget);
	}

	@Override
	public void step(float dt) {
		current.step(dt);
		// Steps fresh copies with the leftover time, perhaps several per call; cocos2d restarts
		// its one inner action instead.
		while (target != null && current.isDone()) {
			float left = current.leftover();
			current.stop();
			current = other.copy();
			current.start(target);
			if (left <= 0)
				break;
			current.step(left);
		}
	}

	@Override
	public boolean isDone() {
		return false;
	}

	@Override
	public void stop() {
		if (current != null)
			current.stop();
		super.stop();
	}

	@Override
	public CCRepeatForever copy() {
		return new CCRepeatForever(other);
	}
}
