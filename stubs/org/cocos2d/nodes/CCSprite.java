/*
 * Stand-in for the cocos2d-android engine: runs the game's code as the engine would, drawing nothing.
 */
package org.cocos2d.nodes;

import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

/**
 * A rect of an image from the app's assets; its content size is that rect's size.
 */
public class CCSprite extends CCNode {
	public boolean flipX_;
	private CCSpriteFrame frame;

	protected CCSprite() {
		setAnchorPoint(0.5f, 0.5f);
	}

	public CCSprite(String file) {
		this();
		CGSize size = CCDirector.textureSize(file);
		setDisplayFrame(new CCSpriteFrame(file, CGRect.make(0, 0, size.width, size.height)));
	}

	public static CCSprite sprite(String file) {
		return new CCSprite(file);
	}

	public static CCSprite sprite(CCSpriteSheet sheet, CGRect rect) {
		CCSprite sprite = new CCSprite();
		sprite.setDisplayFrame(new CCSpriteFrame(sheet.texture, rect));
		return sprite;
	}

	public void setFlipX(boolean flip) {
		flipX_ = flip;
	}

	public boolean getFlipX() {
		return flipX_;
	}

	public CCSpriteFrame getDisplayFrame() {
		return frame;
	}

	public void setDisplayFrame(CCSpriteFrame aFrame) {
		setContentSize(aFrame.rect.size);
		frame = aFrame;
	}
}
