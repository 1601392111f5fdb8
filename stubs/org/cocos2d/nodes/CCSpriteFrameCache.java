/*
 * Stand-in for the cocos2d-android engine: runs the game's code as the engine would, drawing nothing.
 */
package org.cocos2d.nodes;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.cocos2d.types.CGRect;

/**
 * Frames read from plist assets: each frame's name and its rect "{{x,y},{w,h}}" in the image of
 * the plist's base name.
 */
public class CCSpriteFrameCache {
	private static final CCSpriteFrameCache sharedCache = new CCSpriteFrameCache();
	private static final HashMap<String, CCSpriteFrame> frames = new HashMap<String, CCSpriteFrame>();
	private static final Pattern FRAME = Pattern.compile("<key>([^<]+)</key>\\s*<dict>\\s*<key>frame</key>\\s*"
			+ "<string>\\{\\{([-.\\d]+),([-.\\d]+)\\},\\{([-.\\d]+),([-.\\d]+)\\}\\}</string>");

	public static CCSpriteFrameCache sharedSpriteFrameCache() {
		return sharedCache;
	}

	public static void purgeSharedSpriteFrameCache() {
		frames.clear();
	}

	public static CCSpriteFrame spriteFrameByName(String name) {
		return frames.get(name);
	}

	public void addSpriteFrames(String plist) {
		String texture = plist.substring(0, plist.lastIndexOf('.')) + ".png";
		CCDirector.textureSize(texture);
		String text;
		try {
			InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(plist);
			text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
			in.close();
		} catch (IOException e) {
			throw new RuntimeException("Can't load " + plist, e);
		}
		Matcher m = FRAME.matcher(text);
		while (m.find()) {
			frames.put(m.group(1), new CCSpriteFrame(texture, CGRect.make(Float.parseFloat(m.group(2)),
					Float.parseFloat(m.group(3)), Float.parseFloat(m.group(4)), Float.parseFloat(m.group(5)))));
		}
	}
}
