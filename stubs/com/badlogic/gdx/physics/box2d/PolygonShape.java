/*
 * Stand-in for the engine's old Box2D wrapper: hands every call on to jbox2d.
 */
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class PolygonShape extends Shape {
	private final org.jbox2d.collision.shapes.PolygonShape polygon;

	public PolygonShape() {
		this(new org.jbox2d.collision.shapes.PolygonShape());
	}

	private PolygonShape(org.jbox2d.collision.shapes.PolygonShape polygon) {
		super(polygon);
		this.polygon = polygon;
	}

	public void setAsBox(float hx, float hy) {
		polygon.setAsBox(hx, hy);
	}

	public void setAsEdge(Vector2 v1, Vector2 v2) {
		polygon.setAsEdge(World.vec(v1), World.vec(v2));
	}
}
