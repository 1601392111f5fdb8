/*
 * Stand-in for the engine's old Box2D wrapper: hands every call on to jbox2d.
 */
package com.badlogic.gdx.physics.box2d;

public abstract class Shape {
	// jbox2d copies this shape into each fixture it creates.
	final org.jbox2d.collision.shapes.Shape shape;

	Shape(org.jbox2d.collision.shapes.Shape shape) {
		this.shape = shape;
	}

	// The engine frees its native shape here; a jbox2d shape is left to the garbage collector.
	public void dispose() {
	}
}
