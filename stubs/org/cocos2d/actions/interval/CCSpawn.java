/*
 * Stand-in for the cocos2d-android engine: runs the game's code as the engine would, drawing nothing.
 */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/**
 * Runs its actions all at once.
 */
public class CCSpawn extends CCIntervalAction {
	private final CCFiniteTimeAction[] actions;
	private CCFiniteTimeAction[] running;

	protected CCSpawn(CCFiniteTimeAction[] list) {
		super(0);
		actions = list;
		for (CCFiniteTimeAction a : list)
			duration = Math.max(duration, a.getDuration());
	}

	public static CCSpawn actions(CCFiniteTimeAction first, CCFiniteTimeAction... rest) {
		return new CCSpawn(CCSequence.join(first, rest));
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		running = new CCFiniteTimeAction[actions.length];
		for (int i = 0; i < actions.length; i++) {
			running[i] = actions[i].copy();
			running[i].start(aTarget);
		}
	}

	@Override
	public void step(float dt) {
		elapsed += dt;
		for (CCFiniteTimeAction a : running) {
			if (target != null && !a.isDone()) {
				a.step(dt);
				if (a.isDone())
					a.stop();
			}
		}
	}

	@Override
	public boolean isDone() {
		for (CCFiniteTimeAction a : running)
			if (!a.isDone())
				return false;
		return true;
	}

	@Override
	public CCSpawn copy() {
		return new CCSpawn(actions);
	}
}
