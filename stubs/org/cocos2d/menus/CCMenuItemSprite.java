/*
 * Stand-in for the cocos2d-android engine: runs the game's code as the engine would, drawing nothing.
 */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;

/**
 * A menu item as large as its normal image.
 */
public class CCMenuItemSprite extends CCMenuItem {

	protected CCMenuItemSprite(CCSprite normal, CCSprite selected, Object target, String selector) {
		super(target, selector);
		setContentSize(normal.getContentSize());
	}

	public static CCMenuItemSprite item(CCSprite normal, CCSprite selected, Object target, String selector) {
		return new CCMenuItemSprite(normal, selected, target, selector);
	}
}
