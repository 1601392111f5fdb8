/*
 * Stand-in for the cocos2d-android engine: runs the game's code as the engine would, drawing nothing.
 */
package org.cocos2d.actions.instant;

/**
 * Calls a public method(Object node, Object data), by name, with the node that runs the action.
 */
public class CCCallFuncND extends CCCallFunc {
	private final Object data;

	protected CCCallFuncND(Object t, String s, Object d) {
		super(t, s);
		data = d;
	}

	public static CCCallFuncND action(Object target, String selector, Object data) {
		return new CCCallFuncND(target, selector, data);
	}

	@Override
	protected void execute() {
		perform(callbackTarget, selector, new Class<?>[] { Object.class, Object.class }, target, data);
	}

	@Override
	public CCCallFuncND copy() {
		return new CCCallFuncND(callbackTarget, selector, data);
	}
}
