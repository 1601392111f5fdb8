/*
 * Stand-in for the engine's old Box2D wrapper: hands every call on to jbox2d.
 */
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {
	public Shape shape;
	public float density;
	public float friction = 0.2f;
	public float restitution;
	public final Filter filter = new Filter();
}
