/*
 * Stand-in for the cocos2d-android engine: runs the game's code as the engine would, drawing nothing.
 */
package org.cocos2d.menus;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

/**
 * A layer of menu items; the director hands it touches before the other layers.
 */
public class CCMenu extends CCLayer {

	public static CCMenu menu(CCMenuItem... items) {
		CCMenu menu = new CCMenu();
		for (CCMenuItem item : items)
			menu.addChild(item);
		return menu;
	}

	/**
	 * The visible, enabled item under a point of the scene, tested in the item's own space, or
	 * null; a menu that is not shown has none.
	 */
	public CCMenuItem itemForTouch(CGPoint scenePoint) {
		if (!isShown())
			return null;
		for (CCNode child : getChildren()) {
			if (child instanceof CCMenuItem && child.getVisible() && ((CCMenuItem) child).isEnabled()) {
				CGPoint p = child.convertToNodeSpace(scenePoint);
				if (p.x >= 0 && p.y >= 0 && p.x <= child.getContentSize().width
						&& p.y <= child.getContentSize().height)
					return (CCMenuItem) child;
			}
		}
		return null;
	}
}
