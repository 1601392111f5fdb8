/*
 * Stand-in for the cocos2d-android engine: runs the game's code as the engine would, drawing nothing.
 */
package org.cocos2d.actions.base;

public abstract class CCFiniteTimeAction extends CCAction {
	protected float duration;

	public float getDuration() {
		return duration;
	}

	public abstract CCFiniteTimeAction copy();
}
