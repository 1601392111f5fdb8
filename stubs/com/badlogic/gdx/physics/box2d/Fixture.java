/*
 * Stand-in for the engine's old Box2D wrapper: hands every call on to jbox2d.
 */
package com.badlogic.gdx.physics.box2d;

public class Fixture {
	final org.jbox2d.dynamics.Fixture fixture;
	private final Body body;
	private final Filter filter = new Filter();

	Fixture(Body body, org.jbox2d.dynamics.Fixture fixture) {
		this.body = body;
		this.fixture = fixture;
		fixture.setUserData(this);
		filter.groupIndex = (short) fixture.getFilterData().groupIndex;
	}

	public Body getBody() {
		return body;
	}

	public Filter getFilterData() {
		return filter;
	}
}
