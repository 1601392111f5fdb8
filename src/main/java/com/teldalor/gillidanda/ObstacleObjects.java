/*
 * Builds one level obstacle from a numeric type code: initObjects picks a sprite by type, adds it
 * to the game layer and, for most types, creates a matching Box2D body whose user data is a
 * sprite, keeping the last body in objBody. Type 5 builds a tree with a stem and a coconut body,
 * 10 a spring, 11 a stone, 12 a plane, and 7 only a cart sprite. Pixel positions become world
 * positions by dividing by GameLayer.PTM_RATIO. A plane gets a kinematic body, and setUpPlane,
 * re-run by its own action sequence, sweeps its sprite back and forth across the screen.
 */
package com.teldalor.gillidanda;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;

import java.util.ArrayList;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.nodes.CCSpriteSheet;
import org.cocos2d.types.CGPoint;

public class ObstacleObjects {
	private boolean readytorun=true;
	CCSprite objsprite;
	CCSprite smokeSprite;
	public CCLabel scoreLabel;
	CCSprite treeroot=null;
	Body blankBody=null;
	public MouseJoint jointCoconut=null;
	public Body objBody=null;
	public boolean isBroken=false;
	/**
	 * TAG_TYPE is the code switched on in initObjects, and codes other than 5, 7, 10, 11 and 12
	 * leave objsprite null; index, together with Constants.GAME_LEVEL, decides which trees are
	 * mirrored.
	 */
	public int index,TAG_TYPE;
	private GameLayer gamelayer;
	World bxWorld;
	public float posx,posy;
	/**
	 * Direction toggle for the plane: true means the next setUpPlane pass sends it right to
	 * HORZ_LIMIT, false sends it left off screen.
	 */
	boolean isFlipped;
	ObstacleObjects(GameLayer glayer,int i,int Type,float PosX,float PosY,World world){
		// The world, layer and position are stored before initObjects because the body builders
		// read bxWorld, gamelayer and objsprite; for a plane the animation loads only once the
		// sprite exists, and isFlipped starts true so the first sweep heads right.
		index=i;TAG_TYPE=Type;gamelayer=glayer;bxWorld=world;posx=PosX;posy=PosY;
		initObjects(PosX,PosY);
		if(TAG_TYPE==12){		
			gamelayer.loadBirdandParaAnimations(objsprite, "plane.plist", "plane", 3, true, index, 1, 0.5f, 12);
			isFlipped=true;
			int speedIndex=gamelayer.rnd.nextInt(Constants.VELOCITY_GROUP.length);
		}
	}
	private void initObjects(float PosX,float PosY){		
		switch(TAG_TYPE){
		case 5: // coconut tree
			objsprite = CCSprite.sprite("tree.png");			
			treeroot=CCSprite.sprite("tree_stem.png");
			// The stem sits 10 pixels left of PosX with its bottom at PosY, and the crown sits
			// above the stem's center by a sixth of its own height, e.g. a 200-pixel stem and
			// 300-pixel crown give stem y = PosY+100 and crown y = PosY+150.
			treeroot.setPosition(CGPoint.make(PosX-10, PosY+treeroot.getContentSize().height/2));
			objsprite.setPosition(CGPoint.make(PosX,PosY+treeroot.getContentSize().height/2+objsprite.getContentSize().height/3/2));
			// For these level and index pairs the tree is mirrored, and the stem offset switches
			// to PosX+10 to mirror the 10-pixel shift.
			if((Constants.GAME_LEVEL==7 && (index==5 || index==6 || index==9)) || (Constants.GAME_LEVEL==8&&(index==4||index==8)) ||(Constants.GAME_LEVEL==9&&(index==5||index==9||index==11||index==12||index==13)) ){
				objsprite.flipX_=true;
				treeroot.setFlipX(true);
				treeroot.setPosition(CGPoint.make(PosX+10, PosY+treeroot.getContentSize().height/2));
			}
			gamelayer.addChild(treeroot,2);
			gamelayer.addChild(objsprite,2);
			gamelayer.loadAnimations(objsprite, "tree.plist", "tree", 3, false, 0, 2, 1.0f);
			// Runs after treeroot is placed, because the coconut spot is computed from the stem's
			// position and height.
			createCOCOnutBlankBody();
			break;
		case 7: // bull cart
			// The cart gets only a sprite here; no body is created for it.
			objsprite = CCSprite.sprite("bull_cart.png");
			objsprite.setPosition(CGPoint.make(PosX,PosY+objsprite.getContentSize().height/2));
			gamelayer.addChild(objsprite,2);
			break;
		case 10: // spring
			objsprite = CCSprite.sprite("spring.png");
			objsprite.setPosition(CGPoint.make(PosX,PosY));
			gamelayer.addChild(objsprite,2);
			CreateSprinngBody(objsprite.getPosition());
			break;
		case 11: // stone
			objsprite = CCSprite.sprite("stone.png");
			objsprite.setPosition(CGPoint.make(PosX,PosY));
			gamelayer.addChild(objsprite,2);
			createStoneBody(objsprite.getPosition());
			break;
		case 12: // plane
			objsprite = CCSprite.sprite("plane.png");
			objsprite.setPosition(CGPoint.make(PosX,PosY));
			gamelayer.addChild(objsprite,2);
			createPlaneBody(objsprite.getPosition());
			break;
		default:
			break;
		}
	}
	/**
	 * Builds a static outline of five points joined by four edge fixtures, traced from the lower
	 * left handle up through the upper left to the right end and down; offsets are pixels relative
	 * to location, converted by PTM_RATIO.
	 */
	private void createBullCart(CGPoint location){
		BodyDef bxGroundBodyDef = new BodyDef();
		bxGroundBodyDef.position.set(0, 0);
		bxGroundBodyDef.type= BodyDef.BodyType.StaticBody;
		Body CartBody = bxWorld.createBody(bxGroundBodyDef);
		PolygonShape BullCartShape = new PolygonShape(); 
		Vector2 handleLeft=new Vector2((location.x-objsprite.getContentSize().width/2)/GameLayer.PTM_RATIO,(location.y+5-objsprite.getContentSize().height/2)/GameLayer.PTM_RATIO);
		Vector2 handleRight=new Vector2((location.x-23)/GameLayer.PTM_RATIO,(location.y-11)/GameLayer.PTM_RATIO);
		Vector2 upperLeft=new Vector2((location.x-29)/GameLayer.PTM_RATIO,(location.y+27)/GameLayer.PTM_RATIO);
		Vector2 upperRight=new Vector2((location.x+90)/GameLayer.PTM_RATIO,(location.y+objsprite.getContentSize().height/2)/GameLayer.PTM_RATIO);
		Vector2 lowerRight=new Vector2((location.x+90)/GameLayer.PTM_RATIO,(location.y-objsprite.getContentSize().height/2)/GameLayer.PTM_RATIO);
		BullCartShape.setAsEdge(handleLeft, handleRight);
		CartBody.createFixture(BullCartShape, 0.0f);
		BullCartShape.setAsEdge(handleRight, upperLeft);
		CartBody.createFixture(BullCartShape, 0.0f);
		BullCartShape.setAsEdge(upperLeft, upperRight);
		CartBody.createFixture(BullCartShape, 0.0f);
		BullCartShape.setAsEdge(upperRight, lowerRight);
		CartBody.createFixture(BullCartShape, 0.0f);		
		// This fifth fixture reuses the shape still holding the last edge, so only the right-hand
		// edge gets friction, restitution and group 9; Box2D copies the shape into each fixture,
		// so it is disposed only after all five.
		FixtureDef groundFixture = new FixtureDef();
		groundFixture.shape = BullCartShape;// shape as a ground.
		groundFixture.density = 1.0f;
		groundFixture.friction = 0.5f;
		groundFixture.restitution = 0.4f;
		groundFixture.filter.groupIndex=9;
		CartBody.createFixture(groundFixture);	
		BullCartShape.dispose();
	}
	/**
	 * Static circle of 25 pixels radius at location with objsprite as user data; it replaces
	 * whatever objBody held.
	 */
	public void CreateBombBody(CGPoint location){
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.StaticBody;
		bodyDef.position.set(location.x/GameLayer.PTM_RATIO, location.y/GameLayer.PTM_RATIO);
		objBody = bxWorld.createBody(bodyDef);		
		objBody.setUserData(objsprite);
		CircleShape shape=new CircleShape();
		shape.setRadius(25f/GameLayer.PTM_RATIO);		
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.density = (1f);
		fixtureDef.friction = 0.2f;
		fixtureDef.restitution = 0.0f;			
		// Each builder uses its own positive group (5 coconut, 6 spring, 7 stone, 8 bomb, 9 cart
		// edge, 10 plane); in Box2D, fixtures sharing a positive group always collide with each
		// other.
		fixtureDef.filter.groupIndex=8;
		objBody.createFixture(fixtureDef);
		shape.dispose();
	}
	private void createStoneBody(CGPoint location){
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.StaticBody;
		bodyDef.position.set(location.x/GameLayer.PTM_RATIO, location.y/GameLayer.PTM_RATIO);
		objBody = bxWorld.createBody(bodyDef);		
		objBody.setUserData(objsprite);		
		PolygonShape shape=new PolygonShape();
		// setAsBox takes half extents in world units; the pixel size divided by 64 is used
		// directly, so a 128 by 64 pixel stone gets half extents of 2 by 1.
		shape.setAsBox(objsprite.getContentSize().width/64, objsprite.getContentSize().height/64);	
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.density = (1f);
		fixtureDef.friction = 0.2f;
		// High restitution makes bodies bounce off the stone.
		fixtureDef.restitution = 0.8f;			
		fixtureDef.filter.groupIndex=7;
		objBody.createFixture(fixtureDef);
		shape.dispose();
	}
	public void CreateSprinngBody(CGPoint location){
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.StaticBody;
		bodyDef.position.set(location.x/GameLayer.PTM_RATIO, location.y/GameLayer.PTM_RATIO);
		objBody = bxWorld.createBody(bodyDef);		
		objBody.setUserData(objsprite);	
		PolygonShape shape=new PolygonShape();
		// The spring box spans the sprite's width but has a fixed thin half height of 5/64.
		shape.setAsBox(objsprite.getContentSize().width/64, 5f/64f);	
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.density = (1f);
		fixtureDef.friction = 0.2f;
		fixtureDef.restitution = 0.0f;			
		fixtureDef.filter.groupIndex=6;
		objBody.createFixture(fixtureDef);
		shape.dispose();
	}
	/**
	 * Plays NoofFrames-1 tree frames in a loop, since the loop starts at 1 and stops before
	 * NoofFrames: 3 yields tree_01.png and tree_02.png, each cycle lasting 1 second and restoring
	 * the first frame.
	 */
	private void loadAnimations(int NoofFrames) {		
		CCSpriteFrameCache frameCache = CCSpriteFrameCache.sharedSpriteFrameCache();
		frameCache.addSpriteFrames("tree.plist");
		CCSpriteSheet animSheet= CCSpriteSheet.spriteSheet("tree.png");
		gamelayer.addChild(animSheet);		
		ArrayList<CCSpriteFrame> animFrames = new ArrayList<CCSpriteFrame>();
		for (int i = 1; i <= NoofFrames-1; i++) { // create frames
			CCSpriteFrame frame = CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("tree_0" + i + ".png");
			animFrames.add(frame);
		}
		CCAnimation animation = CCAnimation.animation("six_anim", 0.1f, animFrames);// run the frames in a loop			
		objsprite.runAction(CCRepeatForever.action(CCAnimate.action(1.0f, animation, true)));
	}
	private void createCOCOnutBlankBody(){
		// The coconut goes on the stem's centerline, 184 pixels below the top of the stem, because
		// treeroot's y is its center.
		CGPoint location=CGPoint.make(treeroot.getPosition().x, treeroot.getPosition().y+treeroot.getContentSize().height/2-184);
		createCoconutBody(location);
	}
	public void createPlaneBody(CGPoint location){
		objsprite.setTag(12);
		BodyDef bodyDef = new BodyDef();
		// A kinematic body moves only by its set velocity, unaffected by gravity or collisions, so
		// the velocity set at the end drifts it left at 25 units per second.
		bodyDef.type = BodyDef.BodyType.KinematicBody;
		bodyDef.position.set(location.x/GameLayer.PTM_RATIO, location.y/GameLayer.PTM_RATIO);
		objBody = bxWorld.createBody(bodyDef);		
		objBody.setUserData(objsprite);	
		PolygonShape shape=new PolygonShape();
		// Dividing by 128 rather than 64 makes the plane's box half the size the stone formula
		// would give for the same sprite.
		shape.setAsBox(objsprite.getContentSize().width/128, objsprite.getContentSize().height/128);	
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.density = (1f);
		fixtureDef.friction = 0.2f;
		fixtureDef.restitution = 0.0f;			
		fixtureDef.filter.groupIndex=10;
		objBody.createFixture(fixtureDef);
		shape.dispose();
		objBody.setLinearVelocity(new Vector2(-25f,0));
	}
	public void createCoconutBody(CGPoint location){
		// The coconut has its own sprite at z order 5, above the tree, and that sprite, not
		// objsprite, becomes the body's user data.
		CCSprite coconut = CCSprite.sprite("coconut.png");
		coconut.setPosition(location);
		gamelayer.addChild(coconut,5);
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.StaticBody;
		bodyDef.position.set(location.x/GameLayer.PTM_RATIO, location.y/GameLayer.PTM_RATIO);
		objBody = bxWorld.createBody(bodyDef);		
		objBody.setUserData(coconut);
		CircleShape shape=new CircleShape();
		shape.setRadius(24f/GameLayer.PTM_RATIO);		
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.density = (1f);
		fixtureDef.friction = 0.2f;
		fixtureDef.restitution = 0.0f;			
		fixtureDef.filter.groupIndex=5;
		objBody.createFixture(fixtureDef);
		shape.dispose();
	}
	
	/**
	 * Plans one sweep and queues itself to run again afterwards through CCCallFunc, which finds
	 * the method by name, so the name and public access must stay; each call flips direction
	 * through isFlipped.
	 */
	public void setUpPlane(){
		System.out.println("In plane setupppp");
		int randomTime=gamelayer.rnd.nextInt(150);
		int speedIndex=gamelayer.rnd.nextInt(Constants.VELOCITY_GROUP.length);
		// A random VELOCITY_GROUP entry gives the speed; time is HORZ_LIMIT divided by it, e.g. a
		// limit of 960 at speed 120 gives 8 seconds, and a negative result is made positive.
		int speed=Constants.VELOCITY_GROUP[speedIndex];	
		float distanceUpto=Constants.HORZ_LIMIT;
		float timeToPlay=distanceUpto/speed;
		if(timeToPlay<0) timeToPlay*=-1;
		// Heading right, the sprite is flipped and moved to x = HORZ_LIMIT, with the smoke placed
		// just behind its left edge, 10 pixels above its bottom.
		if(isFlipped){
			objsprite.flipX_=true;isFlipped=false;
			objsprite.runAction(CCSequence.actions(CCMoveTo.action(timeToPlay, CGPoint.make(distanceUpto, objsprite.getPosition().y)),CCCallFunc.action(this, "setUpPlane")));
			smokeSprite.setPosition(objsprite.getPosition().x-objsprite.getContentSize().width/2-smokeSprite.getContentSize().width/2, objsprite.getPosition().y-objsprite.getContentSize().height/2+10);
		}else{
			// Heading left, the sprite moves until fully past the left edge, at x = minus its
			// width, with the smoke behind its right side.
			objsprite.flipX_=false;isFlipped=true;
			objsprite.runAction(CCSequence.actions(CCMoveTo.action(timeToPlay, CGPoint.make(-objsprite.getContentSize().width, objsprite.getPosition().y)),CCCallFunc.action(this, "setUpPlane")));
			smokeSprite.setPosition(objsprite.getPosition().x+objsprite.getContentSize().width/2+smokeSprite.getContentSize().width/2, objsprite.getPosition().y-objsprite.getContentSize().height/2+10);
		}
	}
}
