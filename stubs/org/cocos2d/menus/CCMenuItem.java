/*
 * Stand-in for the cocos2d-android engine: runs the game's code as the engine would, drawing nothing.
 */
package org.cocos2d.menus;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.nodes.CCNode;

/**
 * A tappable node that calls its target's public method(Object sender) with itself as sender.
 */
public class CCMenuItem extends CCNode {
	private final Object target;
	private final String selector;
	private boolean isEnabled = true;

	protected CCMenuItem(Object aTarget, String aSelector) {
		target = aTarget;
		selector = aSelector;
		setAnchorPoint(0.5f, 0.5f);
	}

	public boolean isEnabled() {
		return isEnabled;
	}

	public void setIsEnabled(boolean enabled) {
		isEnabled = enabled;
	}

	public void activate() {
		if (isEnabled)
			CCCallFunc.perform(target, selector, new Class<?>[] { Object.class }, this);
	}
}
