/*
 * Builds the board shown before a level starts, which previews the level's objects one at a time
 * with a picture, a name and a point value over the game background. init lays out the scene and
 * calls setInitialObject to show the first object. The arrow buttons call moveToLeft and
 * moveToRight, which step the shared counter movecnt within the level's count from noofobjs and
 * then call setValue to look up the object id in levelObj and swap the picture and labels. The
 * Skip button calls startGame, which clears the layer, drops references through release and hands
 * off to scene 8 through Gamemanager. The level comes from Constants.GAME_LEVEL and is read as
 * 1-based.
 */
package com.teldalor.gillidanda;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class LevelIntroLayer extends CCLayer {
	CCSprite bgSprite, gilliSprite, playeridle, ringGilli, transbg, board;
	CGSize size;
	CCLabel levelText,objName, objScore;
	CCSprite objSprite;
	CCMenu menu,leftmenu,rightmenu;
	CCSprite left_arrow,right_arrow,lfaint,rfaint;
	CCMenuItemImage larr_Btn,rarr_Btn;
	/**
	 * Number of objects that can be previewed per level, indexed by GAME_LEVEL-1. Each entry
	 * equals the count of ids before the first -1 in the matching levelObj row, and it bounds
	 * movecnt so the -1 slots are never read.
	 */
	int[] noofobjs={ 3,
					 4,
					 5,
					 6,
					 7,
					 7,
					 7,
					 8,
					 8,
					 6
				   };
	// Object ids shown per level (see setValue); -1 marks an unused slot
	int levelObj[][]=
	{

			{  1, 0, 4,-1,-1,-1,-1,-1},
			{  9, 4, 0, 1,-1,-1,-1,-1},
			{  8, 9, 4, 1, 0,-1,-1,-1},
			{  3, 8, 9, 4, 0, 1,-1,-1},
			{  2,10, 3, 9, 4, 0, 1,-1},
			{  2,10, 3, 8, 4, 0, 1,-1},
			{  2,10, 3, 9, 4, 0, 1,-1},
			{  12,8,10, 3, 9, 4, 0, 1},
			{  12,2, 8, 3,9, 4, 0, 1},
			{  12,10,2,3, 8, 9,-1, -1},

	};
	
	/**
	 * Index of the object shown within the current level's row. It starts at 0 by Java default,
	 * which matches the object setInitialObject shows.
	 */
	int movecnt;
	/**
	 * Method returns the scene holding this layer.
	 */
	public static CCScene scene() {

		CCScene scene = CCScene.node();
		CCLayer layer = new LevelIntroLayer();
		scene.addChild(layer);

		// Records this screen's name in the shared Constants.SCREEN field before the scene is
		// returned.
		Constants.SCREEN = "LEVELINTRO_SCREEN";

		return scene;
	}
	/**
	 * Constructor class
	 */
	public LevelIntroLayer() {
		setIsTouchEnabled(true);

		init();
	}
	/**
	 * Initialisations Happen here
	 */
	@SuppressWarnings("static-access")
	private void init() {

		// Screen Size for a device
		size = CCDirector.sharedDirector().winSize();
		// Assignment to constant variables
		Constants.SCREEN_WIDTH = size.getWidth();
		// setValue and setInitialObject read these shared sizes to centre each object picture, so
		// they must be set before setInitialObject runs at the end of init.
		Constants.SCREEN_HEIGHT = size.getHeight();

		//background Image
		bgSprite = new CCSprite("bg_1.png");
		// Alignment of background Image.
		bgSprite.setPosition(CGPoint.make(Constants.SCREEN_WIDTH / 2,
				bgSprite.getContentSize().height / 2));
		// Addition of bacground Image to layer
		addChild(bgSprite, 1);

		// Gilli Spite
		gilliSprite = new CCSprite("gilli.png");
		gilliSprite.setPosition(CGPoint.make(90f , 105.0f));
		addChild(gilliSprite, 3);

		playeridle = CCSprite.sprite("playeridle.png");
		// The player stands 5 px right of and 105 px above the gilli, at z 2, so it draws over the
		// background (z 1) but under the gilli (z 3).
		playeridle.setPosition(CGPoint.make(gilliSprite.getPosition().x + 5,
				gilliSprite.getPosition().y + 45 + 60));
		addChild(playeridle, 2);
		setAnchorPoint(CGPoint.make(0, 0));

		// Ring around the gilli, just below the player
		ringGilli = CCSprite.sprite("circle.png");
		ringGilli.setPosition(gilliSprite.getPosition().x, gilliSprite.getPosition().y);
		// One below the player's z order gives z 1, the same as the background. Because it is
		// added later, it draws above the background but still below the player and the gilli.
		addChild(ringGilli, playeridle.getZOrder() - 1);

		//transparent background sprite
		transbg=CCSprite.sprite("trans_bg.png");
		transbg.setPosition(CGPoint.make(Constants.SCREEN_WIDTH/2, Constants.SCREEN_HEIGHT/2));
		// The transparent sheet at z 4 covers the play scene, and the board and its contents at z
		// 5 and 6 sit over it.
		addChild(transbg,4);
		
		// Level Intro Board image
		board=CCSprite.sprite("levelStatBg.png");
		board.setPosition(CGPoint.make(Constants.SCREEN_WIDTH/2, Constants.SCREEN_HEIGHT/2));
		addChild(board,5);
		// setInitialObject replaces this picture and its Kite labels at the end of init, and it
		// removes this sprite first.
		objSprite = new CCSprite("Kite_2.png");
		objSprite.setPosition(Constants.SCREEN_WIDTH / 2, Constants.SCREEN_HEIGHT/ 2);
		addChild(objSprite, 6);
		objSprite.setScale(0.8f);

		// Object Name is placed on the board
		objName=CCLabel.makeLabel("Kite", "Segoe Print.ttf", 28);
		// Labels are placed from the board's top and bottom edges. With a 400-high board centred
		// at y 240, the level text lands at 360, the name at 320 and the score at 160.
		objName.setPosition(CGPoint.make(objSprite.getPosition().x,
				board.getPosition().y + board.getContentSize().height / 2 - 120));
		objName.setColor(ccColor3B.ccc3(148, 117, 82));
		addChild(objName, 6);

		// Object Score is placed on the board
		objScore=CCLabel.makeLabel("100 Points", "Segoe Print.ttf", 28);
		objScore.setPosition(CGPoint.make(objSprite.getPosition().x,
				board.getPosition().y - board.getContentSize().height / 2 + 120));
		objScore.setColor(ccColor3B.ccc3(148, 117, 82));
		addChild(objScore, 6);

		//Level Text
		levelText=CCLabel.makeLabel("Level "+Constants.GAME_LEVEL, "Segoe Print.ttf", 32);
		levelText.setPosition(CGPoint.make(objSprite.getPosition().x,
				board.getPosition().y + board.getContentSize().height / 2 - 80 ));
		levelText.setColor(ccColor3B.ccBLACK);
		addChild(levelText, 6);

		
		// Menu items call their target by method name, so startGame, moveToLeft and moveToRight
		// must stay public, take one Object and keep these names.
		CCMenuItemImage skipBtn=CCMenuItemImage.item("gilliBig.png", "gilliBig.png", this, "startGame");
		skipBtn.setScale(1.6f);
		CCLabel stgamelabel = CCLabel.makeLabel("Skip", "Segoe Print.ttf", 20);
		// The Skip label is a child of the button, so its position is in the button's own
		// coordinates, here the centre of the unscaled image, and it scales with the button.
		stgamelabel.setPosition(CGPoint.make(skipBtn.getContentSize().width/2,skipBtn.getContentSize().height/2));
		stgamelabel.setColor(ccColor3B.ccWHITE);
		skipBtn.addChild(stgamelabel,6);
		skipBtn.setPosition(objSprite.getPosition().x, objSprite.getPosition().y - objSprite.getContentSize().height-30);
		larr_Btn=CCMenuItemImage.item("left_button.png", "failnt_left_button.png", this, "moveToLeft");
		// The arrows sit 30 px inside the board's left and right edges, level with its centre.
		larr_Btn.setPosition(board.getPosition().x - board.getContentSize().width/2+30, board.getPosition().y);
		larr_Btn.setScale(1.5f);
		
		rarr_Btn=CCMenuItemImage.item("right_button.png", "failnt_right_button.png", this, "moveToRight");
		rarr_Btn.setPosition(board.getPosition().x + board.getContentSize().width/2-30, board.getPosition().y);
		rarr_Btn.setScale(1.5f);
		
		lfaint=CCSprite.sprite("failnt_left_button.png");
		lfaint.setScale(1.5f);
		lfaint.setPosition(board.getPosition().x - board.getContentSize().width/2+30, board.getPosition().y);
		rfaint=CCSprite.sprite("failnt_right_button.png");
		rfaint.setScale(1.5f);
		rfaint.setPosition(board.getPosition().x + board.getContentSize().width/2-30, board.getPosition().y);
		// The faint arrow images share the arrows' positions and z order but are added before the
		// menus. They therefore draw beneath the arrows and show only where an arrow is hidden.
		addChild(lfaint, 6);
		addChild(rfaint, 6);

		CCMenu menu = CCMenu.menu(skipBtn);
		// Placing each menu at the origin makes its items' positions absolute layer coordinates.
		menu.setPosition(0, 0);
		addChild(menu, 6);
		
		
		leftmenu = CCMenu.menu(larr_Btn);
		leftmenu.setPosition(0, 0);
		addChild(leftmenu, 6);
		
		
		rightmenu= CCMenu.menu(rarr_Btn);
		rightmenu.setPosition(0, 0);
		addChild(rightmenu, 6);
		
		// movecnt is still 0 here, so the left arrow starts hidden. The right arrow stays visible
		// because every level has at least three objects.
		if(movecnt==0)
			larr_Btn.setVisible(false);
		setInitialObject();
		// Sound 1 plays only when sound is on, and the ad is removed either way.
		if(Constants.isSound)
			((MainActivity) CCDirector.sharedDirector().getActivity()).playSound(1);
		((MainActivity) CCDirector.sharedDirector().getActivity()).removeAd();	
	}
	/**
	 * Memory release
	 */
	public void release(){
		// Detaches every child with cleanup and nulls the fields and arrays. It must be the last
		// call on the layer, because setValue and the arrow handlers read what it clears.
		removeAllChildren(true);
		bgSprite=null;
		gilliSprite=null;
		playeridle=null;
		size=null;
		ringGilli=null;
		transbg=null;
		board=null;
		
		levelText=null;
		objName=null;
		objSprite=null;
		objScore=null;
		menu=null;
		left_arrow=null;
		right_arrow=null;
		larr_Btn=null;
		rarr_Btn=null;
		lfaint=null;
		rfaint=null;

		noofobjs=null;
		levelObj=null;

		leftmenu=null;
		rightmenu=null;
		transbg=null;
		board=null;

	}
	/**
	 * Move the Text to Left (Previous)
	 * @param sender
	 */
	public void moveToLeft(Object sender)
	{
		// Steps back one object unless already at the first, and the left arrow hides at 0.
		// setValue runs even when the index did not change, which redraws the same object.
		if(movecnt>0)
		{
			movecnt--;
			larr_Btn.setVisible(true);
			rarr_Btn.setVisible(true);
		}
		if(movecnt==0)
		{
			larr_Btn.setVisible(false);
			rarr_Btn.setVisible(true);
		}
		setValue();
	}
	/**
	 * Move the Text to Right (Next) 
	 * @param sender
	 */
	public void moveToRight(Object sender)
	{
		// The upper bound is the level's count minus one. For level 1 (3 objects), movecnt goes 0,
		// 1, 2, and at 2 the right arrow hides. GAME_LEVEL must be 1 to 10 to index noofobjs.
		if(movecnt<noofobjs[Constants.GAME_LEVEL-1]-1)
		{
			movecnt++;
			rarr_Btn.setVisible(true);
			larr_Btn.setVisible(true);
		}
		if(movecnt==noofobjs[Constants.GAME_LEVEL-1]-1)
		{
			rarr_Btn.setVisible(false);
		}
		setValue();
	}
	/**
	 * Sets the image ,score and text.
	 */
	private void setValue(){
		
		// The old picture is removed with cleanup before a new one is built, so only one object
		// sprite is on the board at a time.
		if(objSprite!=null)
		{
		removeChild(objSprite, true);
		objSprite=null;
		}
		System.out.println("level Coun"+Constants.GAME_LEVEL);
		// The id at the current slot picks the picture, name, points and scale. For level 2 at
		// movecnt 1, the row {9,4,0,1} gives id 4, Coconut at 300 points. An id with no case
		// leaves no picture, and the labels keep their previous text.
		switch(levelObj[Constants.GAME_LEVEL-1][movecnt]){
		case 0: objName.setString("Baloon");
		objScore.setString("200 Points");
		
		objSprite = new CCSprite("balloon.png");
		break;
		case 1: objName.setString("Kite");
		objScore.setString("100 Points");
		objSprite = new CCSprite("Kite_2.png");
		objSprite.setScale(0.8f);
		break; 
		case 2: objName.setString("Parachute");
		objScore.setString("1000 Points");
		objSprite = new CCSprite("paraimg.png");
 		objSprite.setScale(0.3f);
		break; 
		case 3: objName.setString("Bird");
		objScore.setString("1500 Points");
		objSprite = new CCSprite("birdimg.png");
		objSprite.setScale(1.3f);
		break; 
		case 4: objName.setString("Coconut");
		objScore.setString("300 Points");
		objSprite = new CCSprite("coconut.png");
		objSprite.setScale(1.5f);
		
		break; 
		case 8: objName.setString("Egg");
		objScore.setString("700 Points");
		objSprite = new CCSprite("egg.png");
		objSprite.setScale(2f);
		break; 
		case 9: objName.setString("Bomb");
		objScore.setString("500 Points");
		objSprite = new CCSprite("bombimg.png");
		objSprite.setScale(1.5f);
		break;  
		case 10: objName.setString("Spring");
		objScore.setString("600 Points");
		objSprite = new CCSprite("spring.png");
		objSprite.setScale(1.5f);
		break;
		case 12: objName.setString("Plane");
		objScore.setString("2000 Points");
		objSprite = new CCSprite("planeimg.png");
		objSprite.setScale(0.5f);
		break;
		case 13: objName.setString("Bird");
		objScore.setString("1500 Points");
		objSprite = new CCSprite("birdimg.png");
		objSprite.setScale(1.3f);

		break;
		}
		// The new picture is centred on the screen using the sizes init stored.
		if(objSprite!=null){
		objSprite.setPosition(Constants.SCREEN_WIDTH / 2, Constants.SCREEN_HEIGHT/ 2);
		addChild(objSprite, 6);
		}
	}
	/**
	 * Start the game
	 * @param sender
	 */
	public void startGame(Object sender){
		
		// Clearing and releasing before the switch drops this layer's sprites, and Gamemanager
		// then switches to scene 8.
		removeAllChildren(true);
		release();
		Gamemanager.SwitchToscene(8);
		
	}
	
	/**
	 * Shows the first object of the current level.
	 */
	private void setInitialObject(){
		if(objSprite!=null){
			removeChild(objSprite, true);
			objSprite=null;
			}
		
		// Shows the first object of each level's row without reading levelObj, so these cases must
		// be kept in step with column 0. For example, level 4 starts with id 3, Bird. Cases cover
		// levels 1 to 10.
		switch(Constants.GAME_LEVEL){
		case 1:
			objSprite = new CCSprite("Kite_2.png");
			objName.setString("Kite");
			objScore.setString("100 Points");
			objSprite.setScale(0.8f);
			break;
		case 2:
			objName.setString("Bomb");
			objScore.setString("500 Points");
			objSprite = new CCSprite("bombimg.png");
			objSprite.setScale(1.5f);
			break;
		case 3:
			objName.setString("Egg");
			objScore.setString("700 Points");
			objSprite = new CCSprite("egg.png");
			objSprite.setScale(2f);
			break;
		case 4:
			objName.setString("Bird");
			objScore.setString("1500 Points");
			objSprite = new CCSprite("birdimg.png");
			objSprite.setScale(1.3f);
			break;
		case 5:
			objName.setString("Parachute");
			objScore.setString("1000 Points");
			objSprite = new CCSprite("paraimg.png");
			objSprite.setScale(0.3f);
			break;
		case 6:
		case 7:
			objName.setString("Parachute");
			objScore.setString("1000 Points");
			objSprite = new CCSprite("paraimg.png");
			objSprite.setScale(0.3f);
			break;
		case 8:
		case 9:
case 10:
			objName.setString("Plane");
			objScore.setString("2000 Points");
			objSprite = new CCSprite("planeimg.png");
			objSprite.setScale(0.5f);
			break;

		}
		
		objSprite.setPosition(Constants.SCREEN_WIDTH / 2, Constants.SCREEN_HEIGHT/ 2);
		addChild(objSprite, 6);
		
	}
}
