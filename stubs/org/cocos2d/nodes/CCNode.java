/*
 * Stand-in for the cocos2d-android engine: runs the game's code as the engine would, drawing nothing.
 */
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.actions.UpdateCallback;
import org.cocos2d.actions.base.CCAction;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * A node of the scene tree with its own schedules and actions, which the frame loop advances
 * while the node is in the running scene.
 */
public class CCNode {
	private CCNode parent;
	private final ArrayList<CCNode> children = new ArrayList<CCNode>();
	private int zOrder, tag = -1;
	private float x, y, anchorX, anchorY, width, height, scaleX = 1, scaleY = 1, rotation;
	private boolean visible = true, paused;
	private Object userData;
	protected boolean isRelativeAnchorPoint = true;
	protected ccColor3B color = ccColor3B.ccWHITE;
	protected int opacity = 255;
	private final ArrayList<CCAction> actions = new ArrayList<CCAction>();
	private final ArrayList<Timer> timers = new ArrayList<Timer>();

	private static class Timer {
		UpdateCallback callback;
		String selector;
		float interval, elapsed;
	}

	public CCNode addChild(CCNode child) {
		return addChild(child, child.zOrder, child.tag);
	}

	public CCNode addChild(CCNode child, int z) {
		return addChild(child, z, child.tag);
	}

	public CCNode addChild(CCNode child, int z, int aTag) {
		int i = 0;
		while (i < children.size() && children.get(i).zOrder <= z)
			i++;
		children.add(i, child);
		child.parent = this;
		child.zOrder = z;
		child.tag = aTag;
		return this;
	}

	public void removeChild(CCNode child, boolean cleanup) {
		if (child == null || !children.remove(child))
			return;
		if (cleanup)
			child.cleanup();
		child.parent = null;
	}

	public void removeAllChildren(boolean cleanup) {
		for (CCNode child : new ArrayList<CCNode>(children))
			removeChild(child, cleanup);
	}

	public void removeFromParentAndCleanup(boolean cleanup) {
		if (parent != null)
			parent.removeChild(this, cleanup);
	}

	/**
	 * Stops the actions and drops the schedules of this node and all below it.
	 */
	public void cleanup() {
		for (CCAction a : new ArrayList<CCAction>(actions))
			stopAction(a);
		timers.clear();
		for (CCNode child : new ArrayList<CCNode>(children))
			child.cleanup();
	}

	public List<CCNode> getChildren() {
		return new ArrayList<CCNode>(children);
	}

	public CCNode getParent() {
		return parent;
	}

	public int getZOrder() {
		return zOrder;
	}

	public int getTag() {
		return tag;
	}

	public void setTag(int aTag) {
		tag = aTag;
	}

	public Object getUserData() {
		return userData;
	}

	public void setUserData(Object data) {
		userData = data;
	}

	public boolean getVisible() {
		return visible;
	}

	public void setVisible(boolean v) {
		visible = v;
	}

	public CGPoint getPosition() {
		return CGPoint.make(x, y);
	}

	public void setPosition(CGPoint p) {
		setPosition(p.x, p.y);
	}

	public void setPosition(float px, float py) {
		x = px;
		y = py;
	}

	public void setAnchorPoint(CGPoint p) {
		setAnchorPoint(p.x, p.y);
	}

	public void setAnchorPoint(float ax, float ay) {
		anchorX = ax;
		anchorY = ay;
	}

	public CGSize getContentSize() {
		return CGSize.make(width, height);
	}

	public void setContentSize(CGSize size) {
		width = size.width;
		height = size.height;
	}

	public float getScale() {
		return scaleX;
	}

	public void setScale(float s) {
		scaleX = s;
		scaleY = s;
	}

	public float getScaleX() {
		return scaleX;
	}

	public void setScaleX(float s) {
		scaleX = s;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setScaleY(float s) {
		scaleY = s;
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(float degrees) {
		rotation = degrees;
	}

	public void setColor(ccColor3B c) {
		color = c;
	}

	public void setOpacity(int o) {
		opacity = o;
	}

	/**
	 * Never called: the stand-in draws nothing.
	 */
	public void draw(GL10 gl) {
	}

	/**
	 * The node's rect after scale and rotation, as an axis-aligned box in the parent's space.
	 */
	public CGRect getBoundingBox() {
		float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
		for (int i = 0; i < 4; i++) {
			CGPoint p = toParent(i % 2 * width, i / 2 * height);
			minX = Math.min(minX, p.x);
			minY = Math.min(minY, p.y);
			maxX = Math.max(maxX, p.x);
			maxY = Math.max(maxY, p.y);
		}
		return CGRect.make(minX, minY, maxX - minX, maxY - minY);
	}

	/**
	 * Sprites, labels and menu items are placed by their anchor; layers, scenes and menus by their
	 * bottom-left corner, the anchor serving only as the centre of scale and rotation.
	 */
	private CGPoint toParent(float px, float py) {
		double r = Math.toRadians(rotation);
		float ax = anchorX * width, ay = anchorY * height;
		float sx = (px - ax) * scaleX, sy = (py - ay) * scaleY;
		float qx = (float) (sx * Math.cos(r) + sy * Math.sin(r));
		float qy = (float) (-sx * Math.sin(r) + sy * Math.cos(r));
		if (!isRelativeAnchorPoint) {
			qx += ax;
			qy += ay;
		}
		return CGPoint.make(qx + x, qy + y);
	}

	/**
	 * A point of the scene, in this node's own space.
	 */
	public CGPoint convertToNodeSpace(CGPoint scenePoint) {
		CGPoint p = parent == null ? scenePoint : parent.convertToNodeSpace(scenePoint);
		double r = Math.toRadians(rotation);
		float ax = anchorX * width, ay = anchorY * height;
		float vx = p.x - x - (isRelativeAnchorPoint ? 0 : ax);
		float vy = p.y - y - (isRelativeAnchorPoint ? 0 : ay);
		float ux = (float) (vx * Math.cos(r) - vy * Math.sin(r));
		float uy = (float) (vx * Math.sin(r) + vy * Math.cos(r));
		return CGPoint.make(ux / scaleX + ax, uy / scaleY + ay);
	}

	/* Schedules and actions */

	public void schedule(UpdateCallback callback) {
		for (Timer t : timers)
			if (t.callback == callback)
				return;
		Timer t = new Timer();
		t.callback = callback;
		timers.add(t);
	}

	/**
	 * Calls this node's public method(float) of that name every interval seconds.
	 */
	public void schedule(String selector, float interval) {
		for (Timer t : timers) {
			if (selector.equals(t.selector)) {
				t.interval = interval;
				return;
			}
		}
		Timer t = new Timer();
		t.selector = selector;
		t.interval = interval;
		timers.add(t);
	}

	public void unschedule(UpdateCallback callback) {
		for (Timer t : new ArrayList<Timer>(timers))
			if (t.callback == callback)
				timers.remove(t);
	}

	public void unschedule(String selector) {
		for (Timer t : new ArrayList<Timer>(timers))
			if (selector.equals(t.selector))
				timers.remove(t);
	}

	public void pauseSchedulerAndActions() {
		paused = true;
	}

	public void resumeSchedulerAndActions() {
		paused = false;
	}

	public CCAction runAction(CCAction action) {
		actions.add(action);
		action.start(this);
		return action;
	}

	public void stopAction(CCAction action) {
		if (actions.remove(action))
			action.stop();
	}

	/**
	 * Advances this node's schedules, then its actions, by dt seconds.
	 */
	void stepFrame(float dt) {
		if (paused)
			return;
		for (Timer t : new ArrayList<Timer>(timers)) {
			if (!timers.contains(t))
				continue;
			if (t.callback != null) {
				t.callback.update(dt);
			} else if ((t.elapsed += dt) >= t.interval) {
				float elapsed = t.elapsed;
				t.elapsed = 0;
				CCCallFunc.perform(this, t.selector, new Class<?>[] { float.class }, elapsed);
			}
		}
		for (CCAction a : new ArrayList<CCAction>(actions)) {
			if (!actions.contains(a))
				continue;
			a.step(dt);
			if (a.isDone() && actions.remove(a))
				a.stop();
		}
	}

	/**
	 * Adds this node and those below it in drawing order: children under it first, then the node,
	 * then the children over it.
	 */
	void collect(List<CCNode> out) {
		int i = 0;
		for (; i < children.size() && children.get(i).zOrder < 0; i++)
			children.get(i).collect(out);
		out.add(this);
		for (; i < children.size(); i++)
			children.get(i).collect(out);
	}

	boolean isIn(CCNode root) {
		for (CCNode n = this; n != null; n = n.parent)
			if (n == root)
				return true;
		return false;
	}

	/**
	 * Whether this node and every node above it are visible.
	 */
	public boolean isShown() {
		for (CCNode n = this; n != null; n = n.parent)
			if (!n.visible)
				return false;
		return true;
	}
}
