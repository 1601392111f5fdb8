/*
 * Stand-in for the cocos2d-android engine: runs the game's code as the engine would, drawing nothing.
 */
package org.cocos2d.actions.instant;

import java.lang.reflect.InvocationTargetException;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/**
 * Calls a public method without arguments, by name, on any object.
 */
public class CCCallFunc extends CCFiniteTimeAction {
	protected final Object callbackTarget;
	protected final String selector;
	private boolean done;
	private float left;

	protected CCCallFunc(Object t, String s) {
		callbackTarget = t;
		selector = s;
	}

	public static CCCallFunc action(Object target, String selector) {
		return new CCCallFunc(target, selector);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		done = false;
	}

	@Override
	public void step(float dt) {
		if (!done) {
			done = true;
			left = dt;
			execute();
		}
	}

	protected void execute() {
		perform(callbackTarget, selector, new Class<?>[0]);
	}

	@Override
	public boolean isDone() {
		return done;
	}

	@Override
	public float leftover() {
		return left;
	}

	@Override
	public CCCallFunc copy() {
		return new CCCallFunc(callbackTarget, selector);
	}

	/**
	 * Calls the public method of that name and parameter types on the object; its failures come
	 * through as they are.
	 */
	public static void perform(Object object, String name, Class<?>[] types, Object... args) {
		try {
			object.getClass().getMethod(name, types).invoke(object, args);
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			if (e.getCause() instanceof Error)
				throw (Error) e.getCause();
			throw new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
