/*
 * Stand-in for the cocos2d-android engine: runs the game's code as the engine would, drawing nothing.
 */
package org.cocos2d.types;

public class CGRect {
	public CGPoint origin;
	public CGSize size;

	public static CGRect make(float x, float y, float w, float h) {
		return make(CGPoint.make(x, y), CGSize.make(w, h));
	}

	public static CGRect make(CGPoint origin, CGSize size) {
		CGRect r = new CGRect();
		r.origin = CGPoint.make(origin.x, origin.y);
		r.size = CGSize.make(size.width, size.height);
		return r;
	}

	public boolean contains(float x, float y) {
		return x >= origin.x && x <= origin.x + size.width && y >= origin.y
				&& y <= origin.y + size.height;
	}

	public static boolean intersects(CGRect a, CGRect b) {
		return a.origin.x < b.origin.x + b.size.width && b.origin.x < a.origin.x + a.size.width
				&& a.origin.y < b.origin.y + b.size.height && b.origin.y < a.origin.y + a.size.height;
	}
}
