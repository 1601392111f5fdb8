/*
 * Stand-in for the engine's old Box2D wrapper: hands every call on to jbox2d.
 */
package com.badlogic.gdx.physics.box2d;

import java.util.ArrayList;
import java.util.Iterator;

import org.jbox2d.common.Vec2;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;

public class World {
	final org.jbox2d.dynamics.World world;
	// Calls made while the world is locked (inside step), applied once step returns.
	private final ArrayList<Runnable> pending = new ArrayList<Runnable>();
	private final Contact contact = new Contact();

	public World(Vector2 gravity, boolean doSleep) {
		world = new org.jbox2d.dynamics.World(vec(gravity), doSleep);
	}

	static Vec2 vec(Vector2 v) {
		return new Vec2(v.x, v.y);
	}

	/**
	 * Queues the call while jbox2d is locked in step; libGDX keeps no such queue and calls Box2D
	 * at once.
	 */
	void run(Runnable r) {
		if (world.isLocked()) {
			pending.add(r);
		} else {
			r.run();
		}
	}

	public void step(float timeStep, int velocityIterations, int positionIterations) {
		world.step(timeStep, velocityIterations, positionIterations);
		// Afterwards runs the calls queued during the step, which libGDX's step does not do.
		ArrayList<Runnable> calls = new ArrayList<Runnable>(pending);
		pending.clear();
		for (Runnable r : calls) {
			r.run();
		}
	}

	public void setContinuousPhysics(boolean flag) {
		world.setContinuousPhysics(flag);
	}

	public void setContactListener(final ContactListener listener) {
		world.setContactListener(new org.jbox2d.callbacks.ContactListener() {
			public void beginContact(org.jbox2d.dynamics.contacts.Contact c) {
				contact.contact = c;
				listener.beginContact(contact);
			}

			public void endContact(org.jbox2d.dynamics.contacts.Contact c) {
				contact.contact = c;
				listener.endContact(contact);
			}

			public void preSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.collision.Manifold m) {
			}

			public void postSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.callbacks.ContactImpulse i) {
			}
		});
	}

	public Body createBody(BodyDef def) {
		org.jbox2d.dynamics.BodyDef bd = new org.jbox2d.dynamics.BodyDef();
		bd.position.set(def.position.x, def.position.y);
		bd.type = org.jbox2d.dynamics.BodyType.values()[def.type.ordinal()];
		return new Body(this, world.createBody(bd));
	}

	public void destroyBody(Body body) {
		body.destroyed = true;
		world.destroyBody(body.body);
	}

	public Joint createJoint(JointDef def) {
		org.jbox2d.dynamics.joints.JointDef jd;
		// Builds only weld and revolute joints; any other definition fails the cast, whereas
		// libGDX builds every joint type it has.
		if (def instanceof WeldJointDef) {
			WeldJointDef d = (WeldJointDef) def;
			org.jbox2d.dynamics.joints.WeldJointDef w = new org.jbox2d.dynamics.joints.WeldJointDef();
			w.localAnchorA.set(d.localAnchorA.x, d.localAnchorA.y);
			w.localAnchorB.set(d.localAnchorB.x, d.localAnchorB.y);
			w.referenceAngle = d.referenceAngle;
			jd = w;
		} else {
			RevoluteJointDef d = (RevoluteJointDef) def;
			org.jbox2d.dynamics.joints.RevoluteJointDef r = new org.jbox2d.dynamics.joints.RevoluteJointDef();
			r.localAnchorA.set(d.localAnchorA.x, d.localAnchorA.y);
			r.localAnchorB.set(d.localAnchorB.x, d.localAnchorB.y);
			jd = r;
		}
		jd.bodyA = def.bodyA.body;
		jd.bodyB = def.bodyB.body;
		Joint joint = new Joint();
		joint.joint = world.createJoint(jd);
		return joint;
	}

	public void destroyJoint(Joint joint) {
		world.destroyJoint(joint.joint);
	}

	public void clearForces() {
		world.clearForces();
	}

	// Iterates the bodies alive now, skipping any destroyed after the iterator was made.
	public Iterator<Body> getBodies() {
		final ArrayList<Body> bodies = new ArrayList<Body>();
		for (org.jbox2d.dynamics.Body b = world.getBodyList(); b != null; b = b.getNext()) {
			bodies.add((Body) b.getUserData());
		}
		return new Iterator<Body>() {
			int i = 0;

			public boolean hasNext() {
				while (i < bodies.size() && bodies.get(i).destroyed) {
					i++;
				}
				return i < bodies.size();
			}

			public Body next() {
				hasNext();
				return bodies.get(i++);
			}
		};
	}
}
