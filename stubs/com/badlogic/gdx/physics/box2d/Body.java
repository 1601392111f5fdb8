/*
 * Stand-in for the engine's old Box2D wrapper: hands every call on to jbox2d.
 */
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.Vec2;

import com.badlogic.gdx.math.Vector2;

public class Body {
	final World world;
	final org.jbox2d.dynamics.Body body;
	boolean destroyed;
	private Object userData;
	private final Vector2 position = new Vector2();
	private final Vector2 velocity = new Vector2();

	Body(World world, org.jbox2d.dynamics.Body body) {
		this.world = world;
		this.body = body;
		body.setUserData(this);
	}

	public float getAngle() {
		return body.getAngle();
	}

	public Vector2 getLinearVelocity() {
		Vec2 v = body.getLinearVelocity();
		return velocity.set(v.x, v.y);
	}

	/**
	 * Goes through World.run, so during a step it waits until step returns; libGDX hands it to
	 * Box2D at once.
	 */
	public void setLinearVelocity(Vector2 v) {
		final Vec2 copy = World.vec(v);
		world.run(new Runnable() {
			public void run() {
				body.setLinearVelocity(copy);
			}
		});
	}

	public void setAngularVelocity(float omega) {
		body.setAngularVelocity(omega);
	}

	public void applyLinearImpulse(Vector2 impulse, Vector2 point) {
		body.applyLinearImpulse(World.vec(impulse), World.vec(point));
	}

	public void applyAngularImpulse(float impulse) {
		body.applyAngularImpulse(impulse);
	}

	public BodyDef.BodyType getType() {
		return BodyDef.BodyType.values()[body.getType().ordinal()];
	}

	/**
	 * Deferred the same way while the world steps, unlike libGDX.
	 */
	public void setType(final BodyDef.BodyType type) {
		world.run(new Runnable() {
			public void run() {
				body.setType(org.jbox2d.dynamics.BodyType.values()[type.ordinal()]);
			}
		});
	}

	public void setBullet(boolean flag) {
		body.setBullet(flag);
	}

	public void setLinearDamping(final float damping) {
		world.run(new Runnable() {
			public void run() {
				body.setLinearDamping(damping);
			}
		});
	}

	public void setAngularDamping(float damping) {
		body.setAngularDamping(damping);
	}

	public Fixture createFixture(FixtureDef def) {
		org.jbox2d.dynamics.FixtureDef fd = new org.jbox2d.dynamics.FixtureDef();
		fd.shape = def.shape.shape;
		fd.density = def.density;
		fd.friction = def.friction;
		fd.restitution = def.restitution;
		fd.filter.groupIndex = def.filter.groupIndex;
		return new Fixture(this, body.createFixture(fd));
	}

	public Fixture createFixture(Shape shape, float density) {
		return new Fixture(this, body.createFixture(shape.shape, density));
	}

	public void destroyFixture(Fixture fixture) {
		body.destroyFixture(fixture.fixture);
	}

	public Object getUserData() {
		return userData;
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}

	// The same Vector2 every call, updated in place.
	public Vector2 getPosition() {
		Vec2 p = body.getPosition();
		return position.set(p.x, p.y);
	}
}
