/*
 * Stand-in for the cocos2d-android engine: runs the game's code as the engine would, drawing nothing.
 */
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

/**
 * An action started on a node and stepped by the frame loop until it is done or stopped.
 */
public abstract class CCAction {
	protected CCNode target;

	public void start(CCNode aTarget) {
		target = aTarget;
	}

	public abstract void step(float dt);

	public abstract boolean isDone();

	/**
	 * Time of the last step that the action did not use, once it is done.
	 */
	public float leftover() {
		return 0;
	}

	public void stop() {
		target = null;
	}

	/**
	 * A fresh action of the same kind, so that one action object can be run in several places.
	 */
	public abstract CCAction copy();
}
