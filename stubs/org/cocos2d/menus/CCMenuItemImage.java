/*
 * Stand-in for the cocos2d-android engine: runs the game's code as the engine would, drawing nothing.
 */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;

/**
 * A menu item made from image files of the app's assets.
 */
public class CCMenuItemImage extends CCMenuItemSprite {

	protected CCMenuItemImage(CCSprite normal, CCSprite selected, Object target, String selector) {
		super(normal, selected, target, selector);
	}

	public static CCMenuItemImage item(String normal, String selected, Object target, String selector) {
		return new CCMenuItemImage(CCSprite.sprite(normal), CCSprite.sprite(selected), target, selector);
	}
}
