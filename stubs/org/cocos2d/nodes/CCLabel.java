/*
 * Stand-in for the cocos2d-android engine: runs the game's code as the engine would, drawing nothing.
 */
package org.cocos2d.nodes;

import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.HashMap;

import org.cocos2d.types.CGSize;

/**
 * A line of text in a font from the app's assets, as wide as the font measures it, or as large as
 * the dimensions given.
 */
public class CCLabel extends CCSprite {
	public enum TextAlignment {
		LEFT, CENTER
	}

	private static final HashMap<String, Typeface> typefaces = new HashMap<String, Typeface>();
	private final String fontName;
	private final float fontSize;
	private final CGSize dimensions;
	private String text;

	private CCLabel(String string, CGSize dims, String font, float size) {
		fontName = font;
		fontSize = size;
		dimensions = dims;
		setString(string);
	}

	public static CCLabel makeLabel(String string, String fontName, float fontSize) {
		return new CCLabel(string, null, fontName, fontSize);
	}

	public static CCLabel makeLabel(String string, CGSize dimensions, TextAlignment alignment,
			String fontName, float fontSize) {
		return new CCLabel(string, dimensions, fontName, fontSize);
	}

	public void setString(String string) {
		text = string;
		if (dimensions != null) {
			setContentSize(dimensions);
			return;
		}
		Typeface typeface = typefaces.get(fontName);
		if (typeface == null) {
			typeface = Typeface.createFromAsset(CCDirector.sharedDirector().getActivity().getAssets(), fontName);
			typefaces.put(fontName, typeface);
		}
		Paint paint = new Paint();
		paint.setTypeface(typeface);
		paint.setTextSize(fontSize);
		Paint.FontMetrics metrics = paint.getFontMetrics();
		setContentSize(CGSize.make(paint.measureText(string), metrics.descent - metrics.ascent));
	}

	public String getString() {
		return text;
	}
}
