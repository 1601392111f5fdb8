/*
 * Stand-in for the cocos2d-android engine: runs the game's code as the engine would, drawing nothing.
 */
package org.cocos2d.nodes;

import org.cocos2d.types.CGSize;

/**
 * Text drawn from a charmap image of equal cells; as wide as its text times the cell width.
 */
public class CCLabelAtlas extends CCNode {
	private final int itemWidth, itemHeight;
	private String text;

	private CCLabelAtlas(String string, String charMapFile, int width, int height) {
		CCDirector.textureSize(charMapFile);
		itemWidth = width;
		itemHeight = height;
		setAnchorPoint(0.5f, 0.5f);
		setString(string);
	}

	public static CCLabelAtlas label(String string, String charMapFile, int itemWidth, int itemHeight,
			char startCharMap) {
		return new CCLabelAtlas(string, charMapFile, itemWidth, itemHeight);
	}

	public void setString(String string) {
		text = string;
		setContentSize(CGSize.make(string.length() * itemWidth, itemHeight));
	}

	public String getString() {
		return text;
	}
}
