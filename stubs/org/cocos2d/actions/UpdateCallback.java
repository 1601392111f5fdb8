/*
 * Stand-in for the cocos2d-android engine: runs the game's code as the engine would, drawing nothing.
 */
package org.cocos2d.actions;

public interface UpdateCallback {
	void update(float d);
}
