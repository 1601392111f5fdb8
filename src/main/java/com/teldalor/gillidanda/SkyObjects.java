/*
 * Wraps one sky sprite of a given type that lives on the GameLayer and is moved by its own chained
 * actions. The constructor first builds and adds the sprite in initObjects, then passes animated
 * types to the GameLayer animation loaders, then starts the motion for the type. Parachutes wander
 * in random legs through setUpParachute, balloons and kites bob up and down forever, and birds fly
 * off the left edge before setUpBird keeps them shuttling. setUpParachute and setUpBird end each
 * move by calling themselves through CCCallFunc, and all randomness comes from the GameLayer's
 * rnd.
 */
package com.teldalor.gillidanda;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class SkyObjects {
	/**
	 * TAG_TYPE selects the kind of object as handled in initObjects: 0 balloon, 1 kite, 2
	 * parachute, 3 bird, 8 egg, 9 bomb.
	 */
	public int index,TAG_TYPE;
	CCSprite objsprite;
	private GameLayer gamelayer;
	private boolean isAnimated;
	private String sheetName,animationPlist;
	CCAnimation animation;
	private boolean readytorun = true;
	public boolean isCollide,isRedBird,isFlipped,isBroken;
	public float posx,posy;
	public CCLabel scoreLabel;
	SkyObjects(GameLayer glayer,int index,int TAG_TYPE, float posx,float posy,boolean isAnimated,String sheetname,String animationPlist){
		this.index = index;
		this.TAG_TYPE = TAG_TYPE;

		gamelayer = glayer;
		this.isAnimated = isAnimated;
		this.sheetName = sheetname;
		this.animationPlist =animationPlist;
		this.posx = posx;
		this.posy = posy;
		// Sets objsprite, which everything below acts on; a kite variant turns isAnimated off,
		// while birds and bombs turn it on.
		initObjects(posx,posy);
		
		// initObjects may switch the sheet and plist (red bird), so the fields are used here
		if(this.isAnimated && sheetName!=null && this.animationPlist!=null && this.TAG_TYPE!=8){
			// Bombs, birds and parachutes each get their own loader arguments; the egg, type 8, is
			// left static by the check above.
			if(this.TAG_TYPE==9){
				gamelayer.loadAnimations(objsprite, this.animationPlist, sheetName, 2,false, index, 1,1.0f);
			}else if(this.TAG_TYPE==3){
				gamelayer.loadBirdandParaAnimations(objsprite, this.animationPlist, sheetName, 3, true, index, 1,0.5f,3);
			}else if(this.TAG_TYPE==2){
				gamelayer.loadBirdandParaAnimations(objsprite, this.animationPlist, sheetName, 3, true, index, 1,1.0f,2);
			}else{
				gamelayer.loadAnimations(objsprite, this.animationPlist, sheetName, 3, false, index, 1,1.0f);
			}
		}
		
		if (TAG_TYPE == 2) {
				System.out.println("Call Parachute Here");
				setUpParachute();
		} else if (TAG_TYPE == 1 || TAG_TYPE == 0) {
			// The bob height is 50 to 109 units, and each leg takes 2 s; the two legs cancel, so
			// the sprite is back at its start every 4 s, and dir only chooses whether it rises or
			// sinks first.
			int rand = gamelayer.rnd.nextInt(60) + 50;

			int dir = gamelayer.rnd.nextInt(2);
			if (dir == 0) {
				objsprite.runAction(CCRepeatForever.action(CCSequence.actions(
						CCMoveBy.action(2, CGPoint.make(0, rand)), CCMoveBy
								.action(2, CGPoint.make(0, -rand)))));
			} else {
				objsprite.runAction(CCRepeatForever.action(CCSequence.actions(
						CCMoveBy.action(2, CGPoint.make(0, -rand)), CCMoveBy
								.action(2, CGPoint.make(0, rand)))));
			}
		} else if (TAG_TYPE == 3 || TAG_TYPE == 12) {
			// Birds start by heading left; isFlipped true also tells setUpBird that the next leg
			// goes right.
			isFlipped = true;
			int speedIndex = gamelayer.rnd.nextInt(Constants.VELOCITY_GROUP.length);
			int speed = Constants.VELOCITY_GROUP[speedIndex];
			// The time is the distance to x 0 divided by a randomly picked speed, so x 600 at
			// speed 100 gives 6 s; the target is one sprite width past the left edge.
			float timeToPlay = objsprite.getPosition().x /speed;
			if (isFlipped) {
				objsprite.runAction(CCSequence.actions(CCMoveTo.action(timeToPlay,
						CGPoint.make(-objsprite.getContentSize().width,
								objsprite.getPosition().y)), CCCallFunc.action(
								this, "setUpBird")));
			} else {
				objsprite.runAction(CCSequence.actions(CCMoveTo.action(
						timeToPlay, CGPoint.make(Constants.HORZ_LIMIT,
								objsprite.getPosition().y)), CCCallFunc
						.action(this, "setUpBird")));
			}
		}

		
		
	}

	/**
	 * Picks one of four directions at random, then overrides it at the bounds; later checks win,
	 * so the vertical limits take precedence over the horizontal ones. With x at -10 and y at
	 * twice the screen height, the x check first forces right and then the y check forces up. Each
	 * leg moves 500 to 699 units over 10 s and then calls this method again.
	 */
	public void setUpParachute() {
		int dir = gamelayer.rnd.nextInt(4);
		CGPoint location = objsprite.getPosition();
		int distanceupTo = gamelayer.rnd.nextInt(200) + 500;
		if (location.x <= 0) {
			dir = 1;
		}
		
		if (location.x >= Constants.HORZ_LIMIT) {
			dir = 0;
		}

		if (location.y >= Constants.SCREEN_HEIGHT * 9) {
			dir = 3;
		}
		
		if (location.y <= Constants.SCREEN_HEIGHT * 3) {
			dir = 2;
		}
		
		switch (dir) {
			case 0://left
				objsprite.runAction(CCSequence.actions(CCMoveTo.action(10,
						CGPoint.make(location.x - distanceupTo, location.y)),
						CCCallFunc.action(this, "setUpParachute")));
				break;
			case 1:// Right
				objsprite.runAction(CCSequence.actions(CCMoveTo.action(10,
						CGPoint.make(location.x + distanceupTo, location.y)),
						CCCallFunc.action(this, "setUpParachute")));
	
				break;
			case 2:// up
				objsprite.runAction(CCSequence.actions(CCMoveTo.action(10,
						CGPoint.make(location.x, location.y + distanceupTo)),
						CCCallFunc.action(this, "setUpParachute")));

				break;
			case 3:// down
				objsprite.runAction(CCSequence.actions(CCMoveTo.action(10,
						CGPoint.make(location.x, location.y - distanceupTo)),
						CCCallFunc.action(this, "setUpParachute")));
				break;
		}

	}
	
	/**
	 * Creates and places the sprite for TAG_TYPE and adds it to the game layer at z 2.
	 */
	private void initObjects(float posx, float posy){
		switch(TAG_TYPE){
		case 0://Balloon
			// An even or odd draw from 0 to 99 acts as a coin flip; the second image then depends
			// on whether the level is below 6.
			if (gamelayer.rnd.nextInt(100) % 2 == 0) {
				objsprite = CCSprite.sprite("balloon.png");
			} else {
				if (Constants.GAME_LEVEL < 6) {
					objsprite = CCSprite.sprite("balloon_2.png");
				} else {
					objsprite = CCSprite.sprite("balloon_3.png");
				}
			}
			objsprite.setPosition(CGPoint.make(posx, posy));
			objsprite.setScale(0.8f);
			gamelayer.addChild(objsprite, 2);
			break;
			
		case 1://Kite
			if (gamelayer.rnd.nextInt(100) % 2 == 0) {
				if (Constants.GAME_LEVEL < 6) {
					objsprite = CCSprite.sprite("Kite_2.png");
				} else {
					objsprite = CCSprite.sprite("Kite_3.png");
				}
				// The Kite_2 and Kite_3 images are not animated, so the constructor skips the
				// loader for them.
				isAnimated = false;
			} else {
				objsprite = CCSprite.sprite("kite.png");
			}

			objsprite.setPosition(CGPoint.make(posx,posy));
			objsprite.setScale(0.8f);
			gamelayer.addChild(objsprite, 2);
			break;
			
			case 2://Parachute
				objsprite = CCSprite.sprite("parachute.png");
				objsprite.setPosition(CGPoint.make(posx,posy));
				objsprite.setScale(0.8f);
				gamelayer.addChild(objsprite, 2);
				break;
				
			case 3://Bird
				if (Constants.GAME_LEVEL < 8) {
					objsprite = CCSprite.sprite("bird.png");
				} else {
					// From level 8 on, half the birds are red and use the bird1 sheet and plist
					// instead of the ones passed in.
					int num = gamelayer.rnd.nextInt(2);
					if (num == 0) {
						objsprite = CCSprite.sprite("bird.png");
					} else {
						objsprite = CCSprite.sprite("bird1.png");
						animationPlist = "bird1.plist";
						sheetName = "bird1";
						isRedBird = true;
					}
				}
				isAnimated = true;
				objsprite.setPosition(CGPoint.make(posx, posy));
				objsprite.setScale(1.2f);
				gamelayer.addChild(objsprite, 2);
				break;
				case 8://Egg
					objsprite = CCSprite.sprite("egg.png");
					objsprite.setPosition(CGPoint.make(posx,posy));
					gamelayer.addChild(objsprite, 2);
					CCSprite eggNet = CCSprite.sprite("egg_nest.png");
					eggNet.setPosition(posx,posy-(eggNet.getContentSize().height/2));
					// The nest sits half its own height below the egg, one z level beneath it, and
					// is not kept in a field.
					gamelayer.addChild(eggNet, objsprite.getZOrder()-1);
					break;
			case 9://Bomb
					objsprite = CCSprite.sprite("bomb.png");
					// The bomb is raised from the given point by a quarter of its height, less 3.
					objsprite.setPosition(CGPoint.make(posx,posy+(objsprite.getContentSize().height/4)-3));
					gamelayer.addChild(objsprite, 2);
					isAnimated = true;
					
					break;
		}
		
	}
	/**
	 * Each call flips both the sprite and the direction: with isFlipped true the sprite faces
	 * right and flies to x 12000, otherwise it faces left and flies to x -12000. Both legs take
	 * 200 s and then call this method again.
	 */
	public void setUpBird() {
			gamelayer.rnd.nextInt(150);

			float timeToPlay = 200;
			int distanceUpto = 12000;

			if (timeToPlay < 0) {
				timeToPlay *= -1;
			}

			if (isFlipped) {
				System.out.println(distanceUpto+"In flipped bird...go to right.."
						+ timeToPlay);

				objsprite.flipX_ = true;
				isFlipped = false;

				objsprite.runAction(CCSequence.actions(CCMoveTo.action(timeToPlay,
						CGPoint.make(distanceUpto, objsprite.getPosition().y)),
						CCCallFunc.action(this, "setUpBird")));
				
			} else {
				System.out.println(distanceUpto+"In flipped bird...go to left.."
						+ timeToPlay);

				objsprite.flipX_ = false;
				isFlipped = true;
				objsprite.runAction(CCSequence.actions(CCMoveTo.action(timeToPlay,
						CGPoint.make(-distanceUpto, objsprite.getPosition().y)),
						CCCallFunc.action(this, "setUpBird")));
				
			}

			
	}

}
