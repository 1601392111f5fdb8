/*
 * Builds the level-select screen: ten wooden level buttons are split into two columns of five and
 * slide down into place over a background, grass, stands and a "Levels" board. Each button shows
 * its level number, stars, and either the best score or the target score. Levels above the cleared
 * count read into Constants.GAME_LEVEL get a lock and are disabled. Tapping an enabled button runs
 * showLevel, which overwrites Constants.GAME_LEVEL with the chosen level, frees this layer's
 * nodes, swaps the background sound and switches scene through Gamemanager.
 */
package com.teldalor.gillidanda;

import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class LockLayer extends CCLayer{
	private CCSprite menuBg, grass,levelwoodBg,rightStand,leftStand,levelBoard;
	private CCLabel boardText;
	private CCMenuItemImage levelBtn[];
	/**
	 * Each array holds ten entries; index i belongs to level i+1.
	 */
	private CCLabel levelLabel[], scoreLabel[],targetLabel[];
	private CCMenu left_menu,right_menu; 
	CCMoveBy moveBy = null;
	/**
	 * Touch and key input are enabled before init builds the node tree, so the layer takes input
	 * as soon as it is shown.
	 */
	public LockLayer(){
		setIsTouchEnabled(true);
		setIsKeyEnabled(true);
		init();
	}
	/**
	 * Wraps a new layer in a scene at z 0 and records the screen name in Constants.SCREEN so other
	 * code can tell which screen is showing.
	 */
	public static CCScene scene(){
		CCScene scene=CCScene.node();
		CCLayer levellayer=new LockLayer();
		scene.addChild(levellayer,0);
		Constants.SCREEN = "LEVELLOCK_SCREEN";
		return scene;
	}
	
	private void init(){
		// Store a level which is cleared successfully 
		Constants.GAME_LEVEL  = ((MainActivity)CCDirector.sharedDirector().getActivity()).getLevelcleared();
		CGSize size = CCDirector.sharedDirector().winSize();
		Constants.SCREEN_WIDTH = size.width;
		Constants.SCREEN_HEIGHT = size.height;
		
		menuBg = CCSprite.sprite("menuBg.png");
		leftStand = CCSprite.sprite("wood_stand.png");
		rightStand = CCSprite.sprite("wood_stand.png");
		grass = CCSprite.sprite("grass.png");
		levelwoodBg = CCSprite.sprite("levelwoodBg.png");
		levelBoard = CCSprite.sprite("ScoreBoard.png");
		// The board's height comes from the grass sprite's size, which is already loaded even
		// though the grass is only placed further down.
		levelBoard.setPosition(levelBoard.getContentSize().width/2+20, grass.getContentSize().height);
		boardText = CCLabel.makeLabel("Levels", "Segoe Print.ttf", 40);
		boardText.setPosition(levelBoard.getPosition().x, levelBoard.getPosition().y+levelBoard.getContentSize().height/2-60);
		boardText.setColor(ccColor3B.ccYELLOW);
		// Top y of the first button row; each row below it drops by one levelwoodBg height.
		float start_y = grass.getContentSize().height*2+60;
		// Column x positions are worked out from half the screen width minus or plus one button
		// width, offset by part of the board's width.
		float lstart_x = levelBoard.getContentSize().width+Constants.SCREEN_WIDTH/2-levelwoodBg.getContentSize().width;
		float rstart_x = levelBoard.getContentSize().width/4+Constants.SCREEN_WIDTH/2+levelwoodBg.getContentSize().width;
		menuBg.setPosition(Constants.SCREEN_WIDTH/2, Constants.SCREEN_HEIGHT/2);
		leftStand.setPosition(lstart_x, start_y);
		rightStand.setPosition(rstart_x, start_y);
		grass.setPosition(Constants.SCREEN_WIDTH/2, grass.getContentSize().height/2-10 );
		
		
		levelBtn = new CCMenuItemImage[10];
		levelLabel = new CCLabel[10];
		scoreLabel = new CCLabel[10];
		targetLabel = new CCLabel[10];
		for(int i=0; i<10; i++){
			levelBtn[i] = CCMenuItemImage.item("levelwoodBg.png", "levelwoodBg.png", this, "showLevel");
			levelBtn[i].setUserData(i);//to set level for action command of menu item
			levelLabel[i] = CCLabel.makeLabel(""+(i+1), "Segoe Print.ttf", 20);
			levelLabel[i].setColor(ccColor3B.ccWHITE);
			// Best score for the 1-based level; a value of 0 or less shows the level's target
			// instead.
			int bestInt = ((MainActivity)CCDirector.sharedDirector().getActivity()).getHeighestScore(i+1);
			if(bestInt>0){
				
				scoreLabel[i] = CCLabel.makeLabel(""+bestInt, "Segoe Print.ttf", 20);
			}else{
				
				scoreLabel[i] = CCLabel.makeLabel(""+Constants.Target[i], "Segoe Print.ttf", 20);}
			scoreLabel[i].setColor(ccColor3B.ccYELLOW);
			
					// Row factor is i/2+1, so the pair (4,5) sits three button heights below
					// start_y; x is 0 because each menu's own position sets the column.
					switch (i) {
					case 0:
					case 1:
						levelBtn[i].setPosition(0, start_y-levelwoodBg.getContentSize().height*1);
						break;
					case 2:
					case 3:
						levelBtn[i].setPosition(0, start_y-levelwoodBg.getContentSize().height*2);	
						break;
					case 4:
					case 5:
						levelBtn[i].setPosition(0, start_y-levelwoodBg.getContentSize().height*3);
						break;
					case 6:
					case 7:
						levelBtn[i].setPosition(0, start_y-levelwoodBg.getContentSize().height*4);
						break;
					case 8:
					case 9:
						levelBtn[i].setPosition(0, start_y-levelwoodBg.getContentSize().height*5);
						break;

					default:
						break;
					}
			// label set in center of image button
			scoreLabel[i].setPosition(levelwoodBg.getContentSize().width/2-10, levelwoodBg.getContentSize().height/2-15);
			targetLabel[i] = CCLabel.makeLabel("Target", "Segoe Print.ttf", 22);
			targetLabel[i].setColor(ccColor3B.ccGREEN);
			targetLabel[i].setPosition(levelwoodBg.getContentSize().width/2-10, levelwoodBg.getContentSize().height/2+12);
			// label set at the top-left of image button
			levelLabel[i].setPosition(20, levelwoodBg.getContentSize().height-20);
			
			// With one or two stars the filled stars go from left to right and the rest are blank;
			// any count other than 1 to 3 adds no star sprites.
			int star = ((MainActivity)CCDirector.sharedDirector().getActivity()).getStar(i+1);
			if(star>0){
				switch (star) {				
				case 1:{
				CCSprite star1,star2,star3;
				star1 = CCSprite.sprite("star_big_blank.png");
				star2 = CCSprite.sprite("star_big_blank.png");
				star3 = CCSprite.sprite("star_big.png");

				// The left and right stars sit two star widths, less 5, either side of the middle
				// star, which takes the spot of the Target label.
				star3.setPosition(targetLabel[i].getPosition().x-star3.getContentSize().width*2+5,targetLabel[i].getPosition().y);
				star1.setPosition(targetLabel[i].getPosition().x,targetLabel[i].getPosition().y);
				star2.setPosition(targetLabel[i].getPosition().x+star3.getContentSize().width*2-5,targetLabel[i].getPosition().y);
				
				levelBtn[i].addChild(star3);
				
				levelBtn[i].addChild(star1);
				levelBtn[i].addChild(star2);


					break;
				}
				case 2:{

					CCSprite star1,star2,star3;
					star1 = CCSprite.sprite("star_big_blank.png");
					star2 = CCSprite.sprite("star_big.png");
					star3 = CCSprite.sprite("star_big.png");

					star3.setPosition(targetLabel[i].getPosition().x-star3.getContentSize().width*2+5,targetLabel[i].getPosition().y);
					star2.setPosition(targetLabel[i].getPosition().x,targetLabel[i].getPosition().y);
					star1.setPosition(targetLabel[i].getPosition().x+star3.getContentSize().width*2-5,targetLabel[i].getPosition().y);
					
					levelBtn[i].addChild(star3);
					
					levelBtn[i].addChild(star2);
					levelBtn[i].addChild(star1);

					break;
					
				}
				case 3:{
					
					CCSprite star1,star2,star3;
					star1 = CCSprite.sprite("star_big.png");
					star2 = CCSprite.sprite("star_big.png");
					star3 = CCSprite.sprite("star_big.png");

					star1.setPosition(targetLabel[i].getPosition().x-star1.getContentSize().width*2+5,targetLabel[i].getPosition().y);
					star2.setPosition(targetLabel[i].getPosition().x,targetLabel[i].getPosition().y);
					star3.setPosition(targetLabel[i].getPosition().x+star1.getContentSize().width*2-5,targetLabel[i].getPosition().y);
					
					levelBtn[i].addChild(star1);
					
					levelBtn[i].addChild(star2);
					levelBtn[i].addChild(star3);
					
					break;
				}
				
			}
			}else{
			
			// With no stars, an unlocked level shows the Target caption above its score, while a
			// locked level gets a new, larger target label centred on the button in place of the
			// first one.
			if(i+1<=Constants.GAME_LEVEL)
				{	
					levelBtn[i].addChild(targetLabel[i]);
				}else{
				scoreLabel[i] = CCLabel.makeLabel(""+Constants.Target[i], "Segoe Print.ttf", 30);
				scoreLabel[i].setColor(ccColor3B.ccYELLOW);
				scoreLabel[i].setPosition(levelwoodBg.getContentSize().width/2-10, levelwoodBg.getContentSize().height/2);
				}
			}
			levelBtn[i].addChild(scoreLabel[i]);
			levelBtn[i].addChild(levelLabel[i]);
			
			// Disabling the item stops showLevel from firing for levels that are not yet unlocked;
			// the lock is added at z 1 so it draws above the labels.
			if(i+1>Constants.GAME_LEVEL){
				// each locked button needs its own lock sprite
				CCSprite lock = CCSprite.sprite("lock.png");
				lock.setPosition(levelwoodBg.getContentSize().width-lock.getContentSize().width-10,levelwoodBg.getContentSize().height/2);
				levelBtn[i].addChild(lock,1);
				levelBtn[i].setIsEnabled(false);
				}
			
			
		}
		

		// Even indices (levels 1, 3, 5, 7, 9) form the left column and odd indices form the right
		// one.
		left_menu = CCMenu.menu(levelBtn[0], levelBtn[2], levelBtn[4],levelBtn[6],levelBtn[8]);
		// Menus and stands start one menu height above their final place, and the CCMoveBy actions
		// below slide them down by that same height over 0.7 seconds.
		left_menu.setPosition(lstart_x, left_menu.getContentSize().height + start_y);
		right_menu = CCMenu.menu(levelBtn[1], levelBtn[3], levelBtn[5], levelBtn[7], levelBtn[9]);
		right_menu.setPosition(rstart_x, left_menu.getContentSize().height + start_y);
		leftStand.setPosition(lstart_x, left_menu.getContentSize().height + start_y);
		rightStand.setPosition(rstart_x, right_menu.getContentSize().height + start_y);
		addChild(menuBg, 0);
		addChild(leftStand, 1);
		addChild(rightStand, 1);
		addChild(left_menu, 2);
		addChild(right_menu, 2);
		addChild(grass, 2);
		addChild(levelBoard);
		addChild(boardText);
		if(moveBy!=null)
			moveBy = null;
		left_menu.runAction(CCMoveBy.action(0.7f, CGPoint.make(0, -left_menu.getContentSize().height)));
		right_menu.runAction(CCMoveBy.action(0.7f, CGPoint.make(0, -left_menu.getContentSize().height)));
		leftStand.runAction(CCMoveBy.action(0.7f, CGPoint.make(0, -left_menu.getContentSize().height)));
		rightStand.runAction(CCMoveBy.action(0.7f, CGPoint.make(0, -left_menu.getContentSize().height)));
		// With sound on, sound 1 is freed if levelBgSound is set, and sound 0 is created only when
		// gameBgSound is null, then played; showLevel does the reverse swap.
		if(Constants.isSound){
			if(((MainActivity)CCDirector.sharedDirector().getActivity()).levelBgSound!=null){
				((MainActivity)CCDirector.sharedDirector().getActivity()).releaseSound(1);
			}
			if(((MainActivity)CCDirector.sharedDirector().getActivity()).gameBgSound==null){
				((MainActivity)CCDirector.sharedDirector().getActivity()).createSound(0);
			}
			((MainActivity)CCDirector.sharedDirector().getActivity()).playSound(0);
		}
		((MainActivity)CCDirector.sharedDirector().getActivity()).removeAd();
	}
	
	
	/**
	 * The sender is the tapped menu item, whose user data is the Integer index set in init.
	 */
	public void showLevel(Object sender){
		
		CCNode node = (CCNode) sender;
		System.out.println("CCCC : "+node.getClass());
		// Index plus one gives the 1-based level, e.g. the fifth button (index 4) sets GAME_LEVEL
		// to 5; this replaces the cleared count that init loaded.
		Constants.GAME_LEVEL = ((Integer)node.getUserData())+1;
		
System.out.println("Gamelavel : "+Constants.GAME_LEVEL);
		// Nodes are released before the scene switch, so this layer's fields are null afterwards
		// and the layer cannot be redrawn.
		release();
		((MainActivity)CCDirector.sharedDirector().getActivity()).releaseSound(0);
		((MainActivity)CCDirector.sharedDirector().getActivity()).createSound(1);
		Gamemanager.SwitchToscene(7);
		
	}
	
	/**
	 * removeAllChildren(true) also stops the children's running actions; the fields are then
	 * nulled so the sprites and menus can be collected.
	 */
	public void release(){
		removeAllChildren(true);
		menuBg = null; grass = null;levelwoodBg = null;
		rightStand = null;	leftStand = null;
		levelBtn = null;
		levelLabel= null;	scoreLabel= null;targetLabel= null;
		left_menu = null;  right_menu = null; levelBoard = null; boardText = null;
	}
}
