/*
 * Builds and runs the heads-up overlay that sits on top of a GameLayer. The constructor lays out
 * labels, buttons and menus around a bottom background strip and the screen corners, then asks the
 * parent to start its power-up animation. Menu items call public methods here by their
 * selector-name strings. Those methods forward work to the parent GameLayer, to MainActivity sound
 * calls and to static flags in Constants (pauseGame, isSound, GAME_LEVEL). The pause board is
 * created anew by call_to_stopmenu and removed again by call_to_replayGame, which then clears its
 * references through releasePause. The parent's preview and gilli flags decide which buttons come
 * back after a pause.
 */
package com.teldalor.gillidanda;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCLabel.TextAlignment;
import org.cocos2d.nodes.CCLabelAtlas;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteSheet;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * HUD layer of the game: best score, target, score labels and the pause, preview and power up buttons
 */

public class HudLayer extends CCLayer {
	GameLayer gamelayer;
	CCMenu menu=null,stopmenu=null,prev_menu=null;
	/**
	 * The GameLayer given to the constructor; every callback forwards to it, and release sets it
	 * to null.
	 */
	GameLayer parent=null;
	CGSize size=null;
	CCLabel lableScore=null;
	/**
	 * Bitmap-digit score label. It takes turns with scoreinLable, a TTF label, as ChangePosition
	 * switches between the two.
	 */
	CCLabelAtlas score=null;
	CCLabel scoreinLable=null;
	CCLabel maxLable=null;
	CCLabel maxScore=null;
	CCMenu startMenu=null,pause_menu=null;
	CCLabel bestScoreLable=null;
	CCLabel bestScore=null;
	CCSprite menubg=null,transbg=null;
	CCMenuItemSprite restartItem=null;
	CCLabel pauselabel=null;
	CCSprite replayimg=null;
	CCMenuItemSprite replayBtn=null;
	CCSprite soundimg=null,nosoundimg=null;
	CCSprite menuimg=null;
	CCMenuItemSprite soundBtn,nosoundBtn,menuBtn;
	/**
	 * Saved by ChangePosition(true) and read by ChangePosition(false), so the true branch has to
	 * run before the false branch.
	 */
	CGPoint location=null;
	CCSprite imageBg,restartSprite;
	CCMenuItemSprite powerUpItem;
	public CCMenuItemImage startBtn;
	private CCLabel stgamelabel;
	CCSprite tapscreen;
	CCSprite gilli1,gilli2;
	CCMenuItemSprite previewBtn;
	CCMenuItemSprite pauseBtn;
	
	/**
	 * Constants.GAME_LEVEL has to be at least 1 and inside the Target array, because it is used as
	 * GAME_LEVEL-1 to pick the target value.
	 */
	public HudLayer(GameLayer playLayer) {
		this.parent=playLayer;
		this.setIsTouchEnabled(false);
		size=CCDirector.sharedDirector().winSize();
		imageBg=CCSprite.sprite("hud.png");
		imageBg.setPosition(size.width/2,imageBg.getContentSize().height/2);
		//TargetScore label and value
		maxLable = CCLabel.makeLabel("Target:",
				CGSize.make(85f, 42f), TextAlignment.LEFT, "Segoe Print.ttf",
				24);
		// The label's anchor is its centre, so adding half its width puts its left edge at x=318.
		// For an 85-wide label this gives x=360.5.
		maxLable.setPosition(318f+maxLable.getContentSize().width/2, imageBg.getContentSize().height/2);
		maxLable.setColor(ccColor3B.ccYELLOW);
		maxScore=CCLabel.makeLabel(""+Constants.Target[Constants.GAME_LEVEL-1],CGSize.make(93f, 42f), TextAlignment.LEFT, "Segoe Print.ttf", 24);
		maxScore.setColor(ccColor3B.ccYELLOW);
		// The value is placed one label width plus 14 to the right of the label's centre, on the
		// same row.
		maxScore.setPosition(maxLable.getPosition().x+14 + maxLable.getContentSize().width, maxLable.getPosition().y);
		
		//Score Label
		lableScore = CCLabel.makeLabel("Score: ",
				CGSize.make(70f, 42f), TextAlignment.LEFT, "Segoe Print.ttf",
				24);
		lableScore.setPosition(534f+lableScore.getContentSize().width/2, imageBg.getContentSize().height/2);
		lableScore.setColor(ccColor3B.ccYELLOW);
		// Digits come from a character map with 16x21 cells starting at the space character, then
		// get stretched 1.2x wide and 1.5x tall.
		score = CCLabelAtlas.label("0", "tuffy_bold_italic-charmap_s.png", 16, 21,' ');
		score.setColor(ccColor3B.ccYELLOW);
		score.setScaleY(1.5f);
		score.setScaleX(1.2f);
		score.setPosition(lableScore.getPosition().x + lableScore.getContentSize().width-33, lableScore.getPosition().y-18);
		scoreinLable = CCLabel.makeLabel("0", CGSize.make(93f, 42f), TextAlignment.LEFT,"Segoe Print.ttf", 24);
		scoreinLable.setPosition(score.getPosition().x+lableScore.getContentSize().width/2+15,score.getPosition().y + 20);
		scoreinLable.setColor(ccColor3B.ccYELLOW);
		// The anchor changes after the position is set, so from here on the position marks the
		// left-middle point of the digits.
		score.setAnchorPoint(0, 0.5f);
		
		//  Change Spright and add menu 
		restartSprite= CCSprite.sprite(CCSpriteSheet.spriteSheet("village_theme_btnBig.png"), CGRect.make(0, 149, 75,76));
		restartItem = CCMenuItemSprite.item(restartSprite,restartSprite,this,"call_to_parentmenu");
		restartItem.setPosition(size.width-10-restartSprite.getContentSize().width/2, restartSprite.getContentSize().height/2-10);
		
		CCSprite powerUp=CCSprite.sprite("powerBtn.png");
		powerUpItem= CCMenuItemSprite.item(powerUp,powerUp,this,"call_to_parentPowerUp");
		// Fades in over 2 s and out over 1 s, a 3-second pulse that repeats with no end.
		CCRepeatForever actionRepert=CCRepeatForever.action(CCSequence.actions(CCFadeIn.action(2f),CCFadeOut.action(1f)));
		powerUpItem.runAction(actionRepert);
		// An x of half the sprite width puts the button flush against the left screen edge, 30
		// above the vertical centre.
		powerUpItem.setPosition(powerUp.getContentSize().width/2,CCDirector.sharedDirector().winSize().height / 2 + 30);
		powerUpItem.setScale(0.8f);
		menu = CCMenu.menu(restartItem,powerUpItem);
		restartItem.setScale(0.8f);
		// Placing the menu at the origin means item positions are plain layer coordinates.
		menu.setPosition(0, 0);
		// The best score is read only here. setBestScore later only shows or hides it and never
		// refreshes the text.
		int bestInt=((MainActivity)CCDirector.sharedDirector().getActivity()).getHeighestScore(Constants.GAME_LEVEL);
		bestScoreLable = CCLabel.makeLabel("Best: ",CGSize.make(70f, 42f), TextAlignment.LEFT, "Segoe Print.ttf",24);
		bestScoreLable.setPosition(105f+bestScoreLable.getContentSize().width/2, lableScore.getPosition().y);
		bestScoreLable.setColor(ccColor3B.ccYELLOW);
		bestScore=CCLabel.makeLabel(""+ bestInt, CGSize.make(93f, 42f), TextAlignment.LEFT, "Segoe Print.ttf", 24);
		bestScore.setColor(ccColor3B.ccYELLOW);
		bestScore.setPosition(bestScoreLable.getPosition().x + lableScore.getContentSize().width-35, lableScore.getPosition().y	);
		bestScore.setAnchorPoint(0, 0.5f);
		// Both score displays stay hidden until ChangePosition picks one of them.
		score.setVisible(false);
		scoreinLable.setVisible(false);
		this.addChild(maxLable,2);
		this.addChild(maxScore,2);
		this.addChild(lableScore,2);
		this.addChild(score,2,2);
		this.addChild(scoreinLable,2,2);
		// The background strip sits at z 1, below the labels and menu at z 2.
		this.addChild(imageBg, 1);
		this.addChild(menu,2);
		this.addChild(bestScoreLable,2);
		this.addChild(bestScore,2,2);
		
		//Start Button
		startBtn=CCMenuItemImage.item("gilliBig.png", "gilliBig.png", this, "startGame");
		startBtn.setScaleY(1.5f);
		startBtn.setScaleX(1.2f);
		stgamelabel = CCLabel.makeLabel("Start","Segoe Print.ttf", 20);
		stgamelabel.setPosition(CGPoint.make(startBtn.getContentSize().width/2, startBtn.getContentSize().height/2));
		stgamelabel.setColor(ccColor3B.ccWHITE);
		startBtn.addChild(stgamelabel);
		startMenu=CCMenu.menu(startBtn);
		// Sits in the top-right corner, inset by the button size.
		startMenu.setPosition(Constants.SCREEN_WIDTH-startBtn.getContentSize().width+25,Constants.SCREEN_HEIGHT-startBtn.getContentSize().height-10);
		
		this.addChild(startMenu);
		tapscreen=CCSprite.sprite("TapScreen.png");
		// Centred three quarters of the way across the screen, at half its height.
		tapscreen.setPosition((Constants.SCREEN_WIDTH/2f+Constants.SCREEN_WIDTH/4f), Constants.SCREEN_HEIGHT/2f);
		this.addChild(tapscreen,3);
		gilli1=CCSprite.sprite("gilliHud.png");	
		gilli2=CCSprite.sprite("gilliHud.png");
		gilli1.setPosition(CGPoint.make((gilli1.getContentSize().width/2+10), imageBg.getContentSize().height/2));
		// gilli2 goes one sprite width plus a 5-pixel gap to the right of gilli1.
		gilli2.setPosition(CGPoint.make(((gilli1.getPosition().x)+gilli1.getContentSize().width+5), imageBg.getContentSize().height/2));
		this.addChild(gilli1,2);
		this.addChild(gilli2,2);
				
		//Preview Button
		CCSprite prev = CCSprite.sprite(CCSpriteSheet.spriteSheet("village_theme_btnBig.png"), CGRect.make(223.5f, 0, 75,76));
		previewBtn = CCMenuItemSprite.item(prev,prev, this,"previewGame");
		previewBtn.setPosition(size.width - 10- previewBtn.getContentSize().width/2,size.height-previewBtn.getContentSize().height/2-10);
		previewBtn.setScale(0.8f);
		prev_menu = CCMenu.menu(previewBtn);
		prev_menu.setPosition(0, 0);
		this.addChild(prev_menu,3);
		// The preview button starts hidden; call_to_replayGame may show it.
		prev_menu.setVisible(false);
		
		//Pause Button
		CCSprite pause=CCSprite.sprite(CCSpriteSheet.spriteSheet("village_theme_btnBig.png"), CGRect.make(74.5f, 74.5f, 75,76));
		pauseBtn = CCMenuItemSprite.item(pause, pause, this,"call_to_stopmenu");
		// Uses the preview button's width, so it mirrors that button in the top-left corner.
		pauseBtn.setPosition(10+previewBtn.getContentSize().width/2,size.height-pauseBtn.getContentSize().height/2-10);
		pauseBtn.setScale(0.8f);
		pause_menu=CCMenu.menu(pauseBtn);
		pause_menu.setPosition(0,0);
		this.addChild(pause_menu,3);
		// The power-up button starts hidden until setPowerups(true) or call_to_replayGame shows
		// it.
		setPowerups(false);
		parent.addpowerUpAnimation();
	}
	
	
	/**
	 * Called for the pause button: pauses the game and shows the pause board
	 * @param sender
	 */
	public void call_to_stopmenu(Object sender){
		// Sets the global pause flag, which call_to_replayGame clears.
		Constants.pauseGame=true;
		// Power Up visibility closed
		powerUpItem.setVisible(false);
		((MainActivity)CCDirector.sharedDirector().getActivity()).pauseAllSound();
		// To pause the whole game
		parent.pauseSchedulerAndActions();
		pauseBtn.setVisible(false);
		startBtn.setVisible(false);
		prev_menu.setVisible(false);
		
		// If references from an earlier board are still held, cleanup stops their actions and
		// scheduled callbacks before new sprites take their place.
		if (menubg != null) {
			menubg.cleanup();
			menubg = null;
			transbg.cleanup();
			transbg = null;
		}
		transbg = CCSprite.sprite("trans_bg.png");
		transbg.setPosition(CGPoint.make(Constants.SCREEN_WIDTH / 2f,Constants.SCREEN_HEIGHT / 2f));
		// The translucent backdrop goes in at z 0, under the HUD strip at z 1.
		addChild(transbg,0);
		menubg = CCSprite.sprite("pauseBoard.png");
		menubg.setPosition(size.width/2,size.height/2+ menubg.getContentSize().height*2.75f);
		addChild(menubg,1);
		pauselabel = CCLabel.makeLabel("Pause","Segoe Print.ttf", 35);
		// Coordinates here are local to the board, so the title sits 150 up from its bottom edge.
		pauselabel.setPosition(CGPoint.make(menubg.getContentSize().width / 2,150));
		pauselabel.setColor(ccColor3B.ccYELLOW);
		menubg.addChild(pauselabel,1);
		replayimg = CCSprite.sprite(CCSpriteSheet.spriteSheet("village_theme_btnBig.png"), CGRect.make(74.5f, 0, 75,76));
		replayBtn = CCMenuItemSprite.item(replayimg,replayimg, this,"call_to_replayGame");
		// Button positions are relative to stopmenu, which is itself a child of the board.
		replayBtn.setPosition(20, 0);
		soundimg = CCSprite.sprite(CCSpriteSheet.spriteSheet("village_theme_btnBig.png"), CGRect.make(223.5f, 74.5f, 75,76));
		soundBtn = CCMenuItemSprite.item(soundimg,soundimg, this,"setSound");
		soundBtn.setPosition(replayBtn.getPosition().x+ menubg.getContentSize().width / 2 -50,0);
		nosoundimg = CCSprite.sprite(CCSpriteSheet.spriteSheet("village_theme_btnBig.png"), CGRect.make(149f, 74.5f, 75,76));
		nosoundBtn = CCMenuItemSprite.item(nosoundimg,nosoundimg, this,"setSound");
		// The sound and no-sound buttons share one slot; the isSound check below shows only one of
		// them.
		nosoundBtn.setPosition(replayBtn.getPosition().x+ menubg.getContentSize().width / 2 -50,0);
		menuimg = CCSprite.sprite(CCSpriteSheet.spriteSheet("village_theme_btnBig.png"), CGRect.make(74.5f, 149, 75,76));
		menuBtn = CCMenuItemSprite.item(menuimg,menuimg, this,"gotoLevelScence");
		menuBtn.setPosition(soundBtn.getPosition().x+menubg.getContentSize().width/2-70,0);
		stopmenu = CCMenu.menu(replayBtn, soundBtn,nosoundBtn, menuBtn);
		replayBtn.setScale(0.8f);
		soundBtn.setScale(0.8f);
		nosoundBtn.setScale(0.8f);
		menuBtn.setScale(0.8f);
		stopmenu.setPosition(menubg.getContentSize().width / 2 - 150,replayimg.getContentSize().height /2+5);
		menubg.addChild(stopmenu,1);
		menubg.setPosition(CGPoint.make(size.width/2,getContentSize().height));
		// The board starts centred on the layer's top edge and slides down over 0.5 s until its
		// top edge meets the layer top. For a 300-high board on a 480-high layer it moves from
		// y=480 to y=330.
		menubg.runAction(CCMoveTo.action(0.5f, CGPoint.make(size.width/2,getContentSize().height- menubg.getContentSize().height/2)));
		if(Constants.isSound){
			soundBtn.setVisible(true);
			nosoundBtn.setVisible(false);
		}
		else{
			soundBtn.setVisible(false);
			nosoundBtn.setVisible(true);
		}
		// Best score is hidden while paused and is not restored by call_to_replayGame.
		bestScore.setVisible(false);
		bestScoreLable.setVisible(false);

	}
	
	/**
	 * Method to play or stop the game sound
	 * @param sender
	 */
	public void setSound(Object sender){
		System.out.println("SET SOUNDDDDD"+Constants.isSound);
		// Flips the global sound flag and swaps which of the two buttons in the shared slot is
		// visible.
		if(Constants.isSound){
			Constants.isSound=false;
			soundBtn.setVisible(false);
			nosoundBtn.setVisible(true);
		}
		else{
			Constants.isSound=true;
			soundBtn.setVisible(true);
			nosoundBtn.setVisible(false);
		}
		((MainActivity)CCDirector.sharedDirector().getActivity()).pauseAllSound();
	}
	
	/**
	 * Resume the game from the pause board
	 * @param sender
	 */
	public void call_to_replayGame(Object sender){
		// Clears the pause flag and restarts sound 1, plus sound 6 while a power-up is active, if
		// sound is on.
		Constants.pauseGame=false;
		if(Constants.isSound)
			((MainActivity)CCDirector.sharedDirector().getActivity()).playSound(1);
		if(Constants.isSound&& parent.isPowerup)
			((MainActivity)CCDirector.sharedDirector().getActivity()).playSound(6);
		// Only the backdrop is removed here; the board is removed further down.
		removeChild(transbg, true);
		parent.resumeSchedulerAndActions();
		
		// Any preview flag keeps the preview button hidden. Otherwise it comes back only while the
		// gilli is neither swiped nor touched. In every other case it stays hidden, as
		// call_to_stopmenu left it.
		if(parent.previewpan||parent.previewstart||parent.previewlevel)
		{
			prev_menu.setVisible(false);
			previewBtn.setVisible(false);
		}
		else if(!parent.isGilliSwiped&&!parent.previewstart&&!parent.isGilliTouched&&!parent.previewlevel)
		{
			System.out.println("Called Here State true");
			prev_menu.setVisible(true);
			previewBtn.setVisible(true);
		}
		// The pause and start buttons hidden by call_to_stopmenu come back on every resume.
		pauseBtn.setVisible(true);
		startBtn.setVisible(true);
		CCDirector.sharedDirector().resume();
		if (menubg != null){
			removeChild(menubg, true);
			menubg = null;
		}
		System.out.println("Power Up "+parent.isPowerup);
		// The power-up button comes back only past level 1, with no power-up active, the gilli
		// already swiped and no power taken yet.
		if(Constants.GAME_LEVEL>1 && !parent.isPowerup && parent.isGilliSwiped && !parent.powerHasTaken)
			powerUpItem.setVisible(true);
		// Must run after the removals above, because it sets the references they use to null.
		releasePause();
	}
	
	/**
	 * Reset the game layer to the previous level
	 * @param sender
	 */
	public void call_to_parentmenu(Object sender){
		// Stops the power-up sound (id 6) only when it exists and is playing.
		if(((MainActivity)CCDirector.sharedDirector().getActivity()).powerSound!=null && ((MainActivity)CCDirector.sharedDirector().getActivity()).isSoundPlaying(6))
			((MainActivity)CCDirector.sharedDirector().getActivity()).pauseSound(6);
		// The level goes back to PREV_LEVEL before resetGameLayer, so the reset uses that level.
		Constants.GAME_LEVEL=Constants.PREV_LEVEL;
		System.out.println("In reset button.....");
		parent.resetGameLayer();
	}
	
	/**
	 * POwerUp call
	 * @param sender
	 */
	public void call_to_parentPowerUp(Object sender){
		// Asks the parent to change the gilli's body shape, then plays sound 6 if sound is on.
		parent.changeGilliBodyShape();
		if(Constants.isSound)
			((MainActivity)CCDirector.sharedDirector().getActivity()).playSound(6);
	}
	/**
	 * Back to level scence button
	 * @param sender
	 */
	public void gotoLevelScence(Object sender){
		// Removes the backdrop, then switches to scene 6 through Gamemanager.
		removeChild(transbg, true);
		Gamemanager.SwitchToscene(6);
	}
	
	/**
	 * Start the game and show the tap screen prompt again
	 * @param sender
	 */
	public void startGame(Object sender){
		// The tap prompt is removed and added again. Added with no z it now sits at z 0, not the z
		// 3 it was given in the constructor.
		removeChild(tapscreen, true);
		parent.startGame();
		parent.resetPlayerandGilli(); 
		// The parent's tap counter is reset before its prompt scheduler starts again.
		parent.tapscreencount = 0;
		addChild(tapscreen);
		parent.schedule(parent.tapScreenSchedular);
	}
	
	/**
	 * Pan the screen to give player perfect view of the entire layer
	 * @param sender
	 */
	public void previewGame(Object sender){
		// Stops the tap-prompt scheduler so the prompt does not run during the preview pan.
		parent.unschedule(parent.tapScreenSchedular);
		parent.previewlevel=true;
		parent.previewstart=false;
		// Hides the HUD strip and its labels but keeps the start menu, so the player can start
		// from the preview.
		setVisibility(false);
		System.out.println("Preview Game "+parent.previewstart);
		previewBtn.setVisible(false);
		prev_menu.setVisible(false);
		startMenu.setVisible(true);
		scoreinLable.setVisible(false);
		parent.previewlevel=true;
		parent.previewstart=false;
		parent.previewGameScene();	
	}
	
	/**
	 * Set the visibility of the object
	 * @param flag : true/false
	 */
	public void setVisibility(boolean flag){
		// Shows or hides the strip, labels, restart and power-up menu and gilli icons. It never
		// touches scoreinLable or the pause, preview and start menus, and it hides the best score
		// for either flag.
		tapscreen.setVisible(flag);
		maxLable.setVisible(flag);
		maxScore.setVisible(flag);
		lableScore.setVisible(flag);
		score.setVisible(flag);
		imageBg.setVisible(flag);
		menu.setVisible(flag);
		gilli1.setVisible(flag);
		gilli2.setVisible(flag);
		setBestScore(false);
	}
	
	/**
	 * Change score position
	 * @param value : boolean
	 * @param countScore : int
	 */
	public void ChangePosition(boolean value, int countScore){
		// true shows the live digit score, 5 below the label's row. false shows countScore in the
		// TTF label instead, placed from the saved location.
		if(value){
			score.setPosition(score.getPosition().x,lableScore.getPosition().y-5);
			scoreinLable.setVisible(false);
			location=score.getPosition();
			score.setVisible(true);
		}
		else{
			scoreinLable.setString(""+countScore);
			score.setVisible(false);
			// Half the score label's width plus 15 to the right of the saved point, and 3 higher.
			scoreinLable.setPosition(location.x+lableScore.getContentSize().width/2+15, location.y+3);
			scoreinLable.setVisible(true);
		}
	}
	/**
	 * Set the Best Score text and its value
	 * @param flag: boolean
	 */
	public void setBestScore(boolean flag){
		// The best score is shown only when flag is true and the stored best score for the current
		// level is above 0.
		if(flag){
		int bestInt=((MainActivity)CCDirector.sharedDirector().getActivity()).getHeighestScore(Constants.GAME_LEVEL);
		System.out.println("bestInt : "+bestInt);
			if(bestInt>0){
				bestScoreLable.setVisible(true);
				bestScore.setVisible(true);
			}
			else{
				bestScoreLable.setVisible(false);
				bestScore.setVisible(false);
			}
		}
		else{
			bestScoreLable.setVisible(false);
			bestScore.setVisible(false);
		}
	}

	/**
	 * release all the object
	 */
	public void release(){
		// Detaches and cleans up every child, then drops all references. Nothing else in this
		// layer should be called afterwards.
		removeAllChildren(true);
		imageBg=null;
		menu=null;
		prev_menu=null;
		parent=null;
		size=null;
		lableScore=null;
		score=null;
		scoreinLable=null;
		restartSprite=null;
		maxLable=null;
		maxScore=null;
		startMenu=null;
		tapscreen=null;
		startBtn=null;
		previewBtn=null;
		pauseBtn=null;
		powerUpItem=null;
		pause_menu=null;
		stgamelabel=null;
		gilli1=null;
		gilli2=null;
		bestScoreLable=null;
		bestScore=null;
		restartItem=null;
		menubg=null;
		transbg=null;
		soundBtn=null;
		nosoundBtn=null;
		pauselabel=null;
		replayimg=null;
		replayBtn=null;
		soundimg=null;
		nosoundimg=null;
		menuimg=null;
		menuBtn=null;
		stopmenu=null;
	}
	
	/**
	 * Release the menu object
	 */
	private void releasePause(){
		// Only the references are cleared here. The nodes themselves are detached in
		// call_to_replayGame.
		menubg=null;
		// stopmenu is not cleared here and keeps its reference until the next pause builds a new
		// one.
		transbg=null;
		soundBtn=null;
		nosoundBtn=null;
		pauselabel=null;
		replayimg=null;
		replayBtn=null;
		soundimg=null;
		nosoundimg=null;
		menuimg=null;
		menuBtn=null;
	}
	
	/**
	 * Enable the power up button for use
	 * @param value : boolean
	 */
	public void setPowerups(boolean value){
		// Only visibility changes; the fade action keeps running either way.
		powerUpItem.setVisible(value);
	}
}
