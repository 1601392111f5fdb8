/*
 * Stand-in for the cocos2d-android engine: runs the game's code as the engine would, drawing nothing.
 */
package org.cocos2d.nodes;

/**
 * A node over one texture, whose rects sprites can show.
 */
public class CCSpriteSheet extends CCNode {
	final String texture;

	private CCSpriteSheet(String file) {
		CCDirector.textureSize(file);
		texture = file;
	}

	public static CCSpriteSheet spriteSheet(String file) {
		return new CCSpriteSheet(file);
	}
}
