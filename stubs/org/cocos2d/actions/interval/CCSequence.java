/*
 * Stand-in for the cocos2d-android engine: runs the game's code as the engine would, drawing nothing.
 */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/**
 * Runs its actions one after another; each starts with the time the one before left over.
 */
public class CCSequence extends CCIntervalAction {
	private final CCFiniteTimeAction[] actions;
	private CCFiniteTimeAction current;
	private int index;

	protected CCSequence(CCFiniteTimeAction[] list) {
		super(0);
		actions = list;
		for (CCFiniteTimeAction a : list)
			duration += a.getDuration();
	}

	public static CCSequence actions(CCFiniteTimeAction first, CCFiniteTimeAction... rest) {
		return new CCSequence(join(first, rest));
	}

	static CCFiniteTimeAction[] join(CCFiniteTimeAction first, CCFiniteTimeAction[] rest) {
		CCFiniteTimeAction[] list = new CCFiniteTimeAction[rest.length + 1];
		list[0] = first;
		System.arraycopy(rest, 0, list, 1, rest.length);
		return list;
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		index = 0;
		current = null;
	}

	@Override
	public void step(float dt) {
		elapsed += dt;
		while (target != null && index < actions.length) {
			if (current == null) {
				// Starts a copy of each action; cocos2d starts and stops the very actions it was
				// given.
				current = actions[index].copy();
				current.start(target);
			}
			current.step(dt);
			if (!current.isDone())
				return;
			dt = current.leftover();
			current.stop();
			current = null;
			index++;
		}
	}

	@Override
	public boolean isDone() {
		return index >= actions.length;
	}

	@Override
	public void stop() {
		if (current != null)
			current.stop();
		super.stop();
	}

	@Override
	public CCSequence copy() {
		return new CCSequence(actions);
	}
}
