/*
 * Builds the main menu scene with cocos2d: a background, two stands and grass, a column of five
 * image buttons that slide in from off-screen, a snail that walks back and forth after the
 * slide-in, and a bottom row with share and rate buttons. scene() wraps a new layer and records
 * the screen name in Constants, and the constructor runs init once to lay out and start
 * everything. The first button's drop ends by calling moveSnail, whose endless loop calls
 * removeSnalAnim, snailMoveLeft and snailMoveRight at each turn. The four navigation callbacks
 * share the pressed flag, switch scenes through Gamemanager, and then call release.
 */
package com.teldalor.gillidanda;

import java.util.ArrayList;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.nodes.CCSpriteSheet;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class MenuLayer extends CCLayer{

	private CCSprite menuBg, leftStand, rightStand, menuBar, grass;
	
	private CCMenuItemImage startBtn, settingBtn, helpBtn, aboutBtn, exitBtn;
	
	private CCMenu menu, bottommenu;
	
	/**
	 * Offsets of the buttons relative to the menu, which sits at the screen centre; for example,
	 * with a width of 800 and a button 300 wide, start_x is -700, so the button centre starts at
	 * world x -300, left of the screen.
	 */
	private float start_x, start_y;
	
	private CCLabel stgamelabel,settinglabel, helplabel, aboutlabel, exitlabel;
	
	/**
	 * snailAnim always holds the most recent looping frame animation from loadAnimations, so
	 * removeSnalAnim can stop it.
	 */
	CCSprite snail;
	CCRepeatForever snailAnim;
	
	private CCMenuItemImage facebookBtn, rateusBtn;
	
	/**
	 * Starts false and is never reset here, so only the first navigation tap on this layer
	 * switches scenes.
	 */
	boolean pressed;
	
	public static CCScene scene()
	{
		CCScene scene = CCScene.node();
		CCLayer layer = new MenuLayer();
		
		scene.addChild(layer,0);
		Constants.SCREEN = "MENU_SCREEN";		
		return scene;
	}
	
	public MenuLayer() {
		this.setIsTouchEnabled(true);
		init();
	}

	private void init()
	{
		
		// The window size is stored in Constants before any position below is computed from it.
		CGSize size = CCDirector.sharedDirector().winSize();
		Constants.SCREEN_WIDTH = size.width;
		Constants.SCREEN_HEIGHT = size.height;		
		
		menuBg = CCSprite.sprite("menuBg.png");
		menuBar = CCSprite.sprite("menuBar.png");
		leftStand = CCSprite.sprite("wood_stand.png");
		rightStand = CCSprite.sprite("wood_stand.png");
		grass = CCSprite.sprite("grass.png");
		
		
		menuBg.setPosition(Constants.SCREEN_WIDTH / 2, Constants.SCREEN_HEIGHT / 2);
		// Places the stands under the left and right ends of the menu bar image, each inset 15 px
		// and 70 px below the centre.
		leftStand.setPosition(CGPoint.make(Constants.SCREEN_WIDTH / 2 - menuBar.getContentSize().width/2+15,
				Constants.SCREEN_HEIGHT / 2 - 70));
		rightStand.setPosition(CGPoint.make(Constants.SCREEN_WIDTH/2 + menuBar.getContentSize().width/2-15,
				Constants.SCREEN_HEIGHT / 2 - 70));
		grass.setPosition(Constants.SCREEN_WIDTH/2,grass.getContentSize().height/2);
		
		startBtn = CCMenuItemImage.item("menuBar.png", "menuBar.png", this,
				"showLevel");
		settingBtn = CCMenuItemImage.item("menuBar.png", "menuBar.png", this,
				"showSetting");
		helpBtn = CCMenuItemImage.item("menuBar.png", "menuBar.png", this,
				"showHelp");
		aboutBtn = CCMenuItemImage.item("menuBar.png", "menuBar.png", this,
				"showAbout");
		exitBtn = CCMenuItemImage.item("menuBar.png", "menuBar.png", this,
				"showExit");
		
		// Children inherit the parent's scale, so the labels added later are stretched by the same
		// 1.2 horizontally.
		startBtn.setScaleX(1.2f);
		settingBtn.setScaleX(1.2f);
		helpBtn.setScaleX(1.2f);
		aboutBtn.setScaleX(1.2f);
		exitBtn.setScaleX(1.2f);
		
		// buttons start off-screen and slide in
		start_x = -Constants.SCREEN_WIDTH/2 - startBtn.getContentSize().width;
		start_y = -160;
		int ygap = 1;
		
		// startBtn starts above the screen, raised by exactly the distance that the drop in seq
		// later moves it down, so it lands at row 4; the other buttons alternate between the left
		// and right sides at rows 3 down to 0.
		startBtn.setPosition(CGPoint.make(0, start_y
				+ startBtn.getContentSize().height * ( 4) + ygap+Constants.SCREEN_HEIGHT/2+startBtn.getContentSize().width));
		settingBtn.setPosition(CGPoint.make(start_x, start_y
				+ startBtn.getContentSize().height * 3 + ygap));
		helpBtn.setPosition(CGPoint.make(-start_x, start_y
				+ startBtn.getContentSize().height * 2 + ygap));
		aboutBtn.setPosition(CGPoint.make(start_x, start_y
				+ startBtn.getContentSize().height + ygap));
		exitBtn.setPosition(CGPoint.make(-start_x, start_y));

		
		stgamelabel = CCLabel.makeLabel("Start Game", "Segoe Print.ttf", 30f);
		// Label positions are local to the button, so half the content size centres each label on
		// its button.
		stgamelabel.setPosition(CGPoint.make(startBtn.getContentSize().width/2, startBtn.getContentSize().height/2));
		stgamelabel.setColor(ccColor3B.ccYELLOW);
		
		settinglabel = CCLabel.makeLabel("Settings", "Segoe Print.ttf", 30f);
		settinglabel.setPosition(CGPoint.make(settingBtn.getContentSize().width/2, settingBtn.getContentSize().height/2));
		settinglabel.setColor(ccColor3B.ccYELLOW);
		
		helplabel = CCLabel.makeLabel("Help", "Segoe Print.ttf", 30f);
		helplabel.setPosition(CGPoint.make(helpBtn.getContentSize().width/2, helpBtn.getContentSize().height/2));
		helplabel.setColor(ccColor3B.ccYELLOW);
		
		aboutlabel = CCLabel.makeLabel("About", "Segoe Print.ttf", 30f);
		aboutlabel.setPosition(CGPoint.make(aboutBtn.getContentSize().width/2, aboutBtn.getContentSize().height/2));
		aboutlabel.setColor(ccColor3B.ccYELLOW);
		
		exitlabel = CCLabel.makeLabel("Exit", "Segoe Print.ttf", 30f);
		exitlabel.setPosition(CGPoint.make(exitBtn.getContentSize().width/2, exitBtn.getContentSize().height/2));
		exitlabel.setColor(ccColor3B.ccYELLOW);
		
		startBtn.addChild(stgamelabel);
		settingBtn.addChild(settinglabel);
		helpBtn.addChild(helplabel);
		aboutBtn.addChild(aboutlabel);
		exitBtn.addChild(exitlabel);
		
		menu = CCMenu.menu(startBtn, settingBtn, helpBtn, aboutBtn, exitBtn);
		
		menu.setPosition(Constants.SCREEN_WIDTH/2, Constants.SCREEN_HEIGHT/2);
		menu.setIsTouchEnabled(true);
		addChild(menuBg, 0);
		addChild(leftStand, 1);
		addChild(rightStand, 1);
		addChild(menu, 2);
		addChild(grass, 2);
		
		snail = CCSprite.sprite("snail.png");
		snail.setScale(1.5f);
		// moveSnail runs only after the 1-second drop finishes, so the snail appears once the
		// start button has landed.
		CCSequence seq = CCSequence.actions(
				CCMoveBy.action(1, CGPoint.make(0, -Constants.SCREEN_HEIGHT/2-startBtn.getContentSize().width)), 
				CCCallFunc.action(this, "moveSnail"));
						
		startBtn.runAction(seq);
		// Each move lasts 1 second and exactly undoes its button's start offset, so all five
		// buttons end at the menu's horizontal centre.
		settingBtn.runAction(CCMoveBy.action(1,
						CGPoint.make(Constants.SCREEN_WIDTH/2 + startBtn.getContentSize().width, 0)));
		helpBtn.runAction(CCMoveBy.action(1,
						CGPoint.make(-Constants.SCREEN_WIDTH/2-startBtn.getContentSize().width, 0)));
		aboutBtn.runAction(CCMoveBy.action(1,
						CGPoint.make(Constants.SCREEN_WIDTH/2 + startBtn.getContentSize().width, 0)));
		exitBtn.runAction(CCMoveBy.action(1,
						CGPoint.make(-Constants.SCREEN_WIDTH/2-startBtn.getContentSize().width, 0)));
		
		// Sets the snail at the left stand's x, near the top of the stand; it stays hidden while
		// its frame animation already runs.
		snail.setPosition(CGPoint.make(leftStand.getPosition().x,
				leftStand.getPosition().y+leftStand.getContentSize().height/2-13));
		addChild(snail, 5);
		loadAnimations();
		snail.setVisible(false);
		
		// Sound index 0 plays through MainActivity only when the sound setting is on.
		if(Constants.isSound)
			((MainActivity)CCDirector.sharedDirector().getActivity()).playSound(0);
		
		System.out.println("/////in it menulayer....");
		
		facebookBtn = CCMenuItemImage.item("facebook.png", "facebook.png", this, "sharetoFacebook");
		facebookBtn.setPosition(60,  facebookBtn.getContentSize().height-5);
		facebookBtn.setScale(1.8f);
		
		rateusBtn = CCMenuItemImage.item("rate_btn.png", "rate_btn.png", this, "callRateus");
		rateusBtn.setPosition(Constants.SCREEN_WIDTH-rateusBtn.getContentSize().width-5,  facebookBtn.getContentSize().height-5);
		rateusBtn.setScale(1.8f);
		
		bottommenu = CCMenu.menu(facebookBtn, rateusBtn);		
		// Item positions are offsets from this menu position, so the buttons sit about one
		// facebook-button height above the set y values.
		bottommenu.setPosition(0, facebookBtn.getContentSize().height);
		bottommenu.setIsTouchEnabled(true);		
		this.addChild(bottommenu, 2);
	}

	
	public void sharetoFacebook(Object sender)
	{
		((MainActivity) CCDirector.sharedDirector().getActivity()).calltoshare(0);
	}
	
	public void callRateus(Object sender)
	{
		((MainActivity) CCDirector.sharedDirector().getActivity()).calltoshare(1);
	}
	
	/**
	 * The loop pauses, crawls right by one button width over 35 s, stops the frames, pauses, flips
	 * left with new frames, crawls back, and repeats; the two moves cancel, so the snail
	 * oscillates instead of drifting.
	 */
	public void moveSnail() {
		CCIntervalAction interVal = CCIntervalAction.action(1.5f);
		snail.setVisible(true);

		snail.runAction(
				CCRepeatForever.action(
						CCSequence.actions(
							interVal,
							CCMoveBy.action(35, CGPoint.make(
											startBtn.getContentSize().width, 0)),
							CCCallFunc.action(this, "removeSnalAnim"),
							interVal, CCCallFunc.action(this, "snailMoveLeft"),   	
							CCMoveBy.action(35,
									CGPoint.make(-startBtn.getContentSize().width, 0)),
							CCCallFunc.action(this, "removeSnalAnim"),
							interVal, CCCallFunc.action(this, "snailMoveRight"))));

	}

	/**
	 * Only the animation in snailAnim is stopped, which is the one the last loadAnimations call
	 * started.
	 */
	public void removeSnalAnim()	{
		snail.stopAction(snailAnim);
		
	}

	/**
	 * Starting new frames before the flip means the snail animates while it faces the new
	 * direction.
	 */
	public void snailMoveLeft() 	{
		loadAnimations();
		snail.flipX_ = true;
	}

	public void snailMoveRight() {
		loadAnimations();
		snail.flipX_ =false;
	}

	/**
	 * Each call adds the frames from snail.plist to the shared cache and starts a new repeating
	 * two-frame cycle of snail_01 and snail_02, which removeSnalAnim stops at each turn.
	 */
	public void loadAnimations() {
		CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames("snail.plist");
		CCSpriteSheet animSheet = CCSpriteSheet.spriteSheet("snail.png");
		addChild(animSheet);
		
		//Animation code
		ArrayList<CCSpriteFrame> animFrames = new ArrayList<CCSpriteFrame>();
		
		// Looks up snail_01.png and snail_02.png, which the plist load above must have put in the
		// cache.
		for(int i=1;i<=2;i++){
			CCSpriteFrame frame = CCSpriteFrameCache.spriteFrameByName("snail_0"+i+".png");
			animFrames.add(frame);
		}
		CCAnimation animation = CCAnimation.animation("six_anim", 0.1f, animFrames);
		                     			
		snailAnim = CCRepeatForever.action(CCAnimate.action(1.5f, animation, true));
		snail.runAction(snailAnim);
	}
	
	/**
	 * Tag 6 selects the level scene in Gamemanager; the layer's nodes are then released.
	 */
	public void showLevel(Object sender) {
		if (!pressed) {
			pressed = true;
			Constants.SCREEN = "LOCKLEVEL_SCREEN";
			Gamemanager.SwitchToscene(6);
			this.release();
		}
	}

	/**
	 * Same guard-switch-release pattern, with scene tag 5.
	 */
	public void showSetting(Object sender) {
		if (!pressed) {
			pressed = true;
			Constants.SCREEN = "SETTING_SCREEN";
			Gamemanager.SwitchToscene(5);
			this.release();
		}
	}

	/**
	 * Same pattern, with scene tag 3.
	 */
	public void showHelp(Object sender) {
		if (!pressed) {
			pressed = true;
			Constants.SCREEN = "HELP_SCREEN";
			Gamemanager.SwitchToscene(3);
			this.release();
		}
	}

	/**
	 * Same pattern, with scene tag 2.
	 */
	public void showAbout(Object sender) {
		if (!pressed) {
			pressed = true;
			Constants.SCREEN = "ABOUT_SCREEN";
			Gamemanager.SwitchToscene(2);
			this.release();
		}
	}

	
	/**
	 * Ends the whole process at once, without checking pressed.
	 */
	public void showExit(Object sender) {
	
		System.exit(0);
	}
	
	public void release(){
		// Cleanup true also stops the running actions, so the snail loop's callbacks cannot fire
		// once the fields below are null.
		this.removeAllChildren(true);
		menuBg = null;
		leftStand = null;
		rightStand = null;
		menuBar = null;
		grass = null;
		startBtn = null;
		settingBtn = null;
		helpBtn = null;
		aboutBtn = null;
		exitBtn = null;
		menu = null;
		stgamelabel = null;
		settinglabel = null;
		helplabel = null;
		aboutlabel = null;
		exitlabel = null;
		snail = null;
	}

}
