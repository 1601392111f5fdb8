/*
 * Builds the settings screen: a background, two wooden stands, grass, and a menu whose two bar
 * buttons either open a reset confirmation or toggle sound. The sound button flips the shared
 * Constants.isSound flag, rewrites its own label, pauses or starts sound through MainActivity and
 * hands the new value to MainActivity for saving. The reset button calls askPermission, which
 * drops a dimming overlay and a board with a yes and a no button. Yes runs resetGame, which wipes
 * every entry of MainActivity.prefs; yes and no both slide the board up and then call
 * removeTransBg to take the overlay and the board off the layer.
 */
package com.teldalor.gillidanda;

import android.content.SharedPreferences;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteSheet;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class SettingLayer extends CCLayer {
     /**
      * The popup board and its dimming overlay; both stay null until askPermission first creates
      * them.
      */
     CCSprite menubg,transbg;
	/**
	 * Kept as a field so setSound can rewrite the text after a tap.
	 */
	CCLabel soundlabel;
	private CGSize size;

	public static CCScene scene() {
		CCScene scene = CCScene.node();
		CCLayer layer = new SettingLayer();
		scene.addChild(layer);
		// Records in the shared Constants which screen is now active.
		Constants.SCREEN = "SETTING_SCREEN";
		return scene;
	}

	
	public SettingLayer() {
		setIsTouchEnabled(true);
		setIsKeyEnabled(true);
		init();
	}

	private void init() {
		// Caches the window size in Constants so this layout and other screens read the same width
		// and height.
		size = CCDirector.sharedDirector().winSize();
		Constants.SCREEN_WIDTH = size.width;
		Constants.SCREEN_HEIGHT = size.height;
		CCSprite menuBg = CCSprite.sprite("menuBg.png");
		CCSprite menuBar = CCSprite.sprite("menuBar.png");
		CCSprite leftStand = CCSprite.sprite("wood_stand.png");
		CCSprite rightStand = CCSprite.sprite("wood_stand.png");
		CCSprite grass = CCSprite.sprite("grass.png");
		menuBg.setPosition(Constants.SCREEN_WIDTH / 2,
				Constants.SCREEN_HEIGHT / 2);
		// The stands sit under the two ends of the bar image, 100 units below the screen centre.
		leftStand.setPosition(CGPoint.make(Constants.SCREEN_WIDTH / 2
				- menuBar.getContentSize().width / 2, (Constants.SCREEN_HEIGHT / 2)-100));
		rightStand.setPosition(CGPoint.make(Constants.SCREEN_WIDTH / 2
				+ menuBar.getContentSize().width / 2, (Constants.SCREEN_HEIGHT / 2)-100));
		grass.setPosition(Constants.SCREEN_WIDTH / 2,
				grass.getContentSize().height / 2);

		// The selector is a method name string resolved on this layer, so renaming askPermission
		// or setSound breaks the button.
		CCMenuItemImage resetGameBtn = CCMenuItemImage.item("menuBar.png",
				"menuBar.png", this, "askPermission");

		CCMenuItemImage soundBtn = CCMenuItemImage.item("menuBar.png",
				"menuBar.png", this, "setSound");

		resetGameBtn.setScaleX(1.2f);
		soundBtn.setScaleX(1.2f);
		
		// Item positions are relative to the menu: the sound bar sits at its origin and the reset
		// bar one bar height plus 20 above it.
		resetGameBtn.setPosition(CGPoint.make(0, resetGameBtn.getContentSize().height+20));
		soundBtn.setPosition(CGPoint.make(0, 0));
		
		CCLabel stgamelabel = CCLabel.makeLabel("Reset Game",
				"Segoe Print.ttf", 30.0f);
		// Labels are children of their button, so half the button size centres them in the
		// button's own coordinates.
		stgamelabel.setPosition(CGPoint.make(
				resetGameBtn.getContentSize().width / 2, resetGameBtn
						.getContentSize().height / 2));
		stgamelabel.setColor(ccColor3B.ccYELLOW);

		soundlabel = CCLabel.makeLabel("Sound On", "Segoe Print.ttf", 30.0f);
		soundlabel.setPosition(CGPoint.make(
				soundBtn.getContentSize().width / 2, soundBtn
						.getContentSize().height / 2));
		soundlabel.setColor(ccColor3B.ccYELLOW);
		// The text is picked from the flag so the screen shows the current setting rather than the
		// text the label was created with.
		if (Constants.isSound) {
			soundlabel.setString("Sound On");
		} else {
			soundlabel.setString("Sound Off");
		}

		resetGameBtn.addChild(stgamelabel);
		soundBtn.addChild(soundlabel);

		CCMenu menu = CCMenu.menu(resetGameBtn, soundBtn);
		menu.setPosition(Constants.SCREEN_WIDTH / 2, (Constants.SCREEN_HEIGHT / 2)-20);
		menu.setIsTouchEnabled(true);

		// Z order is background 0, stands 1, menu and grass 2; the popup later uses 4 and 5 so it
		// covers all of these.
		addChild(menuBg, 0);
		addChild(leftStand, 1);
		addChild(rightStand, 1);
		addChild(menu, 2);
		addChild(grass, 2);
	}

	public void resetGame(Object sender) {
		//Reset gilli danda
		SharedPreferences.Editor editor = ((MainActivity)CCDirector.sharedDirector().getActivity()).prefs.edit();
		// clear removes every key in these preferences, not just scores, and commit writes the
		// change before the board slides away.
		editor.clear();
		editor.commit();//Reset game data from shared preferences 
		
		// Slides the board to one and a half layer heights, off the top, and only then lets
		// removeTransBg take it and the overlay off.
		menubg.runAction(CCSequence.actions(CCMoveTo.action(0.7f,CGPoint.make(size.width/2,getContentSize().height*1.5f)),CCCallFunc.action(this, "removeTransBg")));
	}
	
	public void setSound(Object sender) {
		System.out.println("SOUND : "+Constants.isSound);
		// Turning sound off pauses everything; turning it on plays sound 0 through MainActivity.
		if (Constants.isSound) {
			Constants.isSound = false;
			((MainActivity)CCDirector.sharedDirector().getActivity()).pauseAllSound();
			soundlabel.setString("Sound Off");
		} else {
			Constants.isSound = true;
			
			soundlabel.setString("Sound On");
			((MainActivity)CCDirector.sharedDirector().getActivity()).playSound(0);
		}
		// After either branch the new value is handed to MainActivity.saveSound.
		System.out.println("aaaaSOUND : "+Constants.isSound);
		((MainActivity)CCDirector.sharedDirector().getActivity()).saveSound(Constants.isSound);
		System.out.println("bbbbSOUND : "+Constants.isSound);
	}
	
	public void canclePopup(Object sender){
		// Same slide-away as resetGame, but the saved data is left untouched.
		menubg.runAction(CCSequence.actions(CCMoveTo.action(0.7f,CGPoint.make(size.width/2,getContentSize().height*1.5f)),CCCallFunc.action(this, "removeTransBg")));
	}
	
	public void removeTransBg(){
		System.out.println("Remove transssss");
		// Cleanup true also stops actions still running on these sprites, so a pending slide-away
		// callback does not fire later.
		removeChild(transbg, true);
		removeChild(menubg, true);
	}
	
	/**
	 * Sprites are created once and reused; the overlay at z 4 sits under the board at z 5, and
	 * both are above the menu at z 2. A popup still showing or sliding away is taken down first,
	 * and the reused board is emptied before it gets its labels and buttons again.
	 */
	public void askPermission(Object sender){
		removeTransBg();
		if(transbg==null){
			transbg = CCSprite.sprite("trans_bg.png");
		}
		addChild(transbg,4);
		transbg.setPosition(CGPoint.make(Constants.SCREEN_WIDTH / 2,Constants.SCREEN_HEIGHT / 2));

		if(menubg==null){
			menubg = CCSprite.sprite("pauseBoard.png");
		}
		menubg.removeAllChildren(true);
		menubg.setPosition(size.width/2,(size.height/2)+(menubg.getContentSize().height*2.75f));
		addChild(menubg,5);
		// The question is split over three labels placed at +10, -25 and -55 from the board
		// centre.
		CCLabel pauselabel = CCLabel.makeLabel("Are you sure you", "Segoe Print.ttf", 25.0f);
		pauselabel.setPosition(CGPoint.make(menubg.getContentSize().width/2,
				menubg.getContentSize().height/2+10));
		pauselabel.setColor(ccColor3B.ccYELLOW);
		menubg.addChild(pauselabel,1);
		
		CCLabel pauselabel2 = CCLabel.makeLabel("want to reset scores", "Segoe Print.ttf", 25.0f);
		pauselabel2.setPosition(CGPoint.make(menubg.getContentSize().width/2,
				menubg.getContentSize().height/2-25));
		pauselabel2.setColor(ccColor3B.ccYELLOW);
		menubg.addChild(pauselabel2,1);
		
		CCLabel pauselabel3 = CCLabel.makeLabel("and lock levels?", "Segoe Print.ttf", 25.0f);
		pauselabel3.setPosition(CGPoint.make(menubg.getContentSize().width/2,
				menubg.getContentSize().height/2-55));
		pauselabel3.setColor(ccColor3B.ccYELLOW);
		menubg.addChild(pauselabel3,1);
		
		// Both buttons are 75 by 76 cuts from the same sheet, side by side; one sprite serves as
		// both the normal and the selected image.
		CCSprite okimg = CCSprite.sprite(CCSpriteSheet.spriteSheet("village_theme_btnBig.png"), CGRect.make(149, 149, 75, 76));
		CCMenuItemSprite okBtn = CCMenuItemSprite.item(okimg, okimg, this, "resetGame");
		okBtn.setPosition(20,-okimg.getContentSize().height/2);
		
		CCSprite cancleimg = CCSprite.sprite(CCSpriteSheet.spriteSheet("village_theme_btnBig.png"), CGRect.make(223.5f, 149, 75, 76));
		CCMenuItemSprite cancleBtn = CCMenuItemSprite.item(cancleimg, cancleimg, this, "canclePopup");
		// Cancel's x is the board width less 20 less its own width, taken as an offset from the
		// menu origin set below.
		cancleBtn.setPosition(menubg.getContentSize().width-20-cancleimg.getContentSize().width,-cancleimg.getContentSize().height/2);
		
		CCMenu menu = CCMenu.menu(okBtn,cancleBtn);
		
		okBtn.setScale(0.8f);
    	cancleBtn.setScale(0.8f);
    	
		menu.setPosition(menubg.getContentSize().width/2-150, okimg.getContentSize().height/2+5);
		
		menubg.addChild(menu,2);
		
		// Starts with the board's centre on the layer's top edge, then slides down for 0.5 s until
		// its top meets that edge; a layer 480 high and a board 300 high go from y 480 to 330.
		menubg.setPosition(CGPoint.make(size.width/2,getContentSize().height));
		menubg.runAction(CCMoveTo.action(0.5f,CGPoint.make(size.width/2,getContentSize().height-(menubg.getContentSize().height/2))));
	}
	
	private void setInitialObject(int TAG){
		
	}

}
