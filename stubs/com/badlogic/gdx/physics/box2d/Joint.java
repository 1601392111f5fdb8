/*
 * Stand-in for the engine's old Box2D wrapper: hands every call on to jbox2d.
 */
package com.badlogic.gdx.physics.box2d;

public class Joint {
	org.jbox2d.dynamics.joints.Joint joint;
}
