/*
 * Stand-in for the cocos2d-android engine: runs the game's code as the engine would, drawing nothing.
 */
package org.cocos2d.nodes;

import org.cocos2d.types.CGRect;

/**
 * A rect of a texture, named by its image file.
 */
public class CCSpriteFrame {
	final String texture;
	final CGRect rect;

	CCSpriteFrame(String aTexture, CGRect aRect) {
		texture = aTexture;
		rect = aRect;
	}
}
