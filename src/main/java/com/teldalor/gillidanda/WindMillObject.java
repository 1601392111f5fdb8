package com.teldalor.gillidanda;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

/**
 * <p>
 * The Class WindMillObject is for setting the Object which are like Windmill
 * fixed in one place .
 */
public class WindMillObject {

	CCSprite objsprite;
	private boolean readytorun = true;
	Body leafoneBody = null, leaftwoBody = null, blankBody = null;
	Joint weldJoint = null, jointBlank = null;
	private GameLayer gamelayer;
	World bxWorld = null;

	/**
	 * Instantiates a new Windmill object.
	 * 
	 * @param _gamelayer
	 *            the _gamelayer
	 * @param _TAG
	 *            the Sprite TAG
	 * @param posx
	 *            the posx
	 * @param posy
	 *            the posy
	 * @param _bxWorld
	 *            the Box2D World
	 */
	WindMillObject(GameLayer _gamelayer, int _TAG, float posx, float posy,
			World _bxWorld) {

		gamelayer = _gamelayer;
		bxWorld = _bxWorld;

		createWindMill(CGPoint.make(posx, posy));
	}

	/**
	 * Creates the windmill by loading the Textures and creating its body.
	 * 
	 * @param windMillLocation
	 *            the position of the windmill
	 */
	private void createWindMill(CGPoint windMillLocation) {

		CCSprite windMillBase = CCSprite.sprite("windmill_base.png");
		CCSprite shadowWindMill = CCSprite.sprite("windmill_shadow.png");
		CCSprite windLeaf = CCSprite.sprite("windmill_wing.png");

		// Offsetting by half the size makes windMillLocation the bottom-left corner of both the
		// base and the shadow.
		windMillBase.setPosition(windMillLocation.x
				+ windMillBase.getContentSize().width / 2, windMillLocation.y
				+ windMillBase.getContentSize().height / 2);
		gamelayer.addChild(windMillBase, 2);
		shadowWindMill.setPosition(windMillLocation.x
				+ shadowWindMill.getContentSize().width / 2, windMillLocation.y
				+ shadowWindMill.getContentSize().height / 2);
		// The shadow at 1, base at 2 and wings at 3 draw the wings over the base and the base over
		// its shadow.
		gamelayer.addChild(shadowWindMill, 1);
		// The wing centre, and so the hub, sits on the top edge of the base.
		windLeaf.setPosition(windMillBase.getPosition().x,
				windMillBase.getPosition().y
						+ windMillBase.getContentSize().height / 2);
		gamelayer.addChild(windLeaf, 3);

		// The Blank Static Body
		PolygonShape shapeBlank = new PolygonShape();
		// Half-extents of 20/32 give a hub box 40 by 40 pixels.
		shapeBlank.setAsBox(20 / GameLayer.PTM_RATIO, 20 / GameLayer.PTM_RATIO);
		BodyDef blankbodyDef = new BodyDef();
		blankbodyDef.type = BodyDef.BodyType.StaticBody;
		// The hub centre lies 10 pixels below the wing centre.
		blankbodyDef.position.set(windLeaf.getPosition().x
				/ GameLayer.PTM_RATIO,
				(windLeaf.getPosition().y - 10) / GameLayer.PTM_RATIO);
		blankBody = bxWorld.createBody(blankbodyDef);
		// Blank body Fixture Def
		FixtureDef blankFixture = new FixtureDef();
		blankFixture.shape = shapeBlank;
		blankFixture.density = 1f;
		blankFixture.friction = 0.2f;
		// The hub and both leaves share the negative group -4, so Box2D never lets them collide
		// with one another.
		blankFixture.filter.groupIndex = -4;
		blankBody.createFixture(blankFixture);
		shapeBlank.dispose();

		// The Leaf One
		BodyDef leafoneBodydef = new BodyDef();
		leafoneBodydef.type = BodyDef.BodyType.DynamicBody;
		// The position of blankBody is already in Box2D units, so it is not divided by 32 again.
		// Leaf one starts on the hub and leaf two 10 pixels above it; the joints, anchored at body
		// origins, pull them together.
		leafoneBodydef.position.set(blankBody.getPosition().x, blankBody.getPosition().y);
		leafoneBody = bxWorld.createBody(leafoneBodydef);
		leafoneBody.setUserData(windLeaf);

		// leaf Shape, shared by both leaves
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(windLeaf.getContentSize().width
				/ (2 * GameLayer.PTM_RATIO), windLeaf.getContentSize().height
				/ (2 * GameLayer.PTM_RATIO));

		FixtureDef leafoneFixture = new FixtureDef();
		leafoneFixture.shape = shape;
		leafoneFixture.density = 0.5f;
		leafoneFixture.friction = 0.2f;
		leafoneFixture.restitution = 0.3f;

		leafoneFixture.filter.groupIndex = -4;
		leafoneBody.createFixture(leafoneFixture);

		// The Leaf Two
		CCSprite windLeafTwo = CCSprite.sprite("windmill_wing.png");
		windLeafTwo.setPosition(windLeaf.getPosition().x, windLeaf.getPosition().y);
		gamelayer.addChild(windLeafTwo, 3);

		BodyDef leaftwoBodydef = new BodyDef();
		leaftwoBodydef.type = BodyDef.BodyType.DynamicBody;
		leaftwoBodydef.position.set(windLeafTwo.getPosition().x / GameLayer.PTM_RATIO,
				windLeafTwo.getPosition().y / GameLayer.PTM_RATIO);
		leaftwoBody = bxWorld.createBody(leaftwoBodydef);
		leaftwoBody.setUserData(windLeafTwo);

		// leaf Two Fixture
		FixtureDef leaftwoFixture = new FixtureDef();
		leaftwoFixture.shape = shape;
		leaftwoFixture.density = 0.5f;
		leaftwoFixture.friction = 0.2f;
		leaftwoFixture.restitution = 0.3f;

		leaftwoFixture.filter.groupIndex = -4;
		leaftwoBody.createFixture(leaftwoFixture);
		shape.dispose();

		// WELD JOINT HOLDING THE TWO LEAVES AT RIGHT ANGLES
		WeldJointDef jointWeld = new WeldJointDef();

		jointWeld.bodyA = leafoneBody;
		jointWeld.bodyB = leaftwoBody;
		jointWeld.localAnchorB.set(0, 0);
		jointWeld.localAnchorA.set(0, 0);
		// Both leaves start at angle 0, so a reference angle of 90 degrees makes the weld turn
		// leaf two across leaf one to form a cross.
		jointWeld.referenceAngle = Constants.CC_DEGREES_TO_RADIANS(90);

		weldJoint = bxWorld.createJoint(jointWeld);

		//JOINT BETWEEN THE BLANK STATIC BODY AND DYNAMIC LEAF BODY
		RevoluteJointDef jointMain = new RevoluteJointDef();
		// This revolute joint has no motor or limit, so the welded pair turns freely about the hub
		// centre.
		jointMain.bodyA = leaftwoBody;
		jointMain.bodyB = blankBody;
		jointMain.localAnchorB.set(0, 0);
		jointMain.localAnchorA.set(0, 0);

		jointBlank = bxWorld.createJoint(jointMain);

		// A negative impulse starts a clockwise spin, and nothing else here drives the wings.
		leaftwoBody.applyAngularImpulse(-120);

	}

	public void destroyWindMill() 
	{
		// Joints are destroyed before their bodies, because destroying a body also destroys its
		// joints, and a later destroyJoint would then act on a joint already freed.
		bxWorld.destroyJoint(jointBlank);
		bxWorld.destroyJoint(weldJoint);
		
		bxWorld.destroyBody(blankBody);
		bxWorld.destroyBody(leafoneBody);
		bxWorld.destroyBody(leaftwoBody);
		
		jointBlank = null;
		weldJoint = null;
		
		blankBody = null;
		leafoneBody	 = null;
		leaftwoBody = null;
	}

}
