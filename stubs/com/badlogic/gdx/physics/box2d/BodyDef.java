/*
 * Stand-in for the engine's old Box2D wrapper: hands every call on to jbox2d.
 */
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class BodyDef {
	public enum BodyType {
		StaticBody, KinematicBody, DynamicBody
	}

	public final Vector2 position = new Vector2();
	public BodyType type = BodyType.StaticBody;
}
