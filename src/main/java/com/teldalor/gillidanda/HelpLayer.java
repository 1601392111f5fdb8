/*
 * Builds the help screen as a cocos2d layer with a background, wooden stand sprites framing a
 * picture area, a title label and two arrow menu buttons. Three help pictures share one spot and
 * only one is visible at a time. The arrow buttons call moveToLeft and moveToRight by method name,
 * and both step the shared movecnt page index with wrap-around. scene() wraps a new layer in a
 * scene and records the current screen in Constants, and release() drops the layer's field
 * references.
 */
package com.teldalor.gillidanda;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteSheet;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class HelpLayer extends CCLayer{
	
	CCSprite helpintro1;
	CCSprite helpintro2;
	CCSprite helpintro3;
	CCSprite left_arrow;
	CCSprite right_arrow;
	CCMenuItemSprite larr_Btn;
	CCMenuItemSprite rarr_Btn;
	CCMenu leftmenu;
	CCMenu rightmenu;
	CCLabel helpText;
	
	/**
	 * Decoration sprites and the window size, filled in by init and nulled by release.
	 */
	CCSprite menuBg=null, leftStand=null, rightStand=null, upStand=null, downStand=null, grass=null, rarrimg=null, larrimg=null;
	CGSize size=null;
	
	/**
	 * Page index, kept in 0..2. It starts at 0, with only helpintro1 visible.
	 */
	int movecnt;
	
	/**
	 * Touch and key input are switched on before init builds the child nodes.
	 */
	public HelpLayer(){
		
		setIsTouchEnabled(true);
		setIsKeyEnabled(true);
		
		init();
	}

	public static CCScene scene() {
		CCScene scene=CCScene.node();

		CCLayer layer=new HelpLayer();

		scene.addChild(layer);

		// The layer is already built at this point, because its constructor runs init.
		Constants.SCREEN="HELP_SCREEN";
		
		return scene; 
	}

	private void init()
	{
		// The window size is copied into Constants first, because every position below reads
		// SCREEN_WIDTH and SCREEN_HEIGHT.
		size = CCDirector.sharedDirector().winSize();
		
		Constants.SCREEN_WIDTH  = size.width;
		Constants.SCREEN_HEIGHT = size.height;
						
		menuBg 		= CCSprite.sprite("menuBg.png"); 
		leftStand 	= CCSprite.sprite("wood_stand.png");
		rightStand 	= CCSprite.sprite("wood_stand.png");
		upStand 	= CCSprite.sprite("woodStandBig.png");		
		downStand 	= CCSprite.sprite("woodStandBig.png");		
		grass 		= CCSprite.sprite("grass.png");	
		
		helpintro1 = CCSprite.sprite("how_to_play_1.png");	
		helpintro2 = CCSprite.sprite("how_to_play_2.png");
		helpintro3 = CCSprite.sprite("how_to_play_3.png");
		
		//setting position
		menuBg.setPosition(Constants.SCREEN_WIDTH / 2, Constants.SCREEN_HEIGHT / 2);
		addChild(menuBg, 0);

		//Position grass image
		grass.setPosition(Constants.SCREEN_WIDTH/2, (grass.getContentSize().height)/2);
		
		//Position down stand image
		downStand.setPosition(Constants.SCREEN_WIDTH/2,(grass.getPosition().y));
		
		// All three pages get the same centre, just above downStand's top edge: with downStand at
		// y=40 and height 60, and a picture height of 200, y = 40+30+100 = 170. Content sizes are
		// unscaled here, since the 1.2 scaling is applied later.
		helpintro1.setPosition(Constants.SCREEN_WIDTH/2, (downStand.getPosition().y+(downStand.getContentSize().height/2)+(helpintro1.getContentSize().height/2)));
		helpintro2.setPosition(Constants.SCREEN_WIDTH/2, (downStand.getPosition().y+(downStand.getContentSize().height/2)+(helpintro1.getContentSize().height/2)));
		helpintro3.setPosition(Constants.SCREEN_WIDTH/2, (downStand.getPosition().y+(downStand.getContentSize().height/2)+(helpintro1.getContentSize().height/2)));
		
		//Position up stand image
		upStand.setPosition(Constants.SCREEN_WIDTH/2, downStand.getPosition().y+downStand.getContentSize().height+helpintro1.getContentSize().height-5);
		
		
		// The side stands sit just outside the picture's left and right edges, centred vertically
		// on the screen.
		leftStand.setPosition((Constants.SCREEN_WIDTH/2)-(helpintro1.getContentSize().width/2)-(leftStand.getContentSize().width/2),Constants.SCREEN_HEIGHT/2);
		
		
		rightStand.setPosition((Constants.SCREEN_WIDTH/2)+(helpintro1.getContentSize().width/2)+(leftStand.getContentSize().width/2),Constants.SCREEN_HEIGHT/2);

		
		// Z-order from back to front is background 0, pages 1 to 3, stands 4, grass 5, menus 7 and
		// label 8.
		addChild(leftStand, 4);
		addChild(rightStand, 4);
		addChild(upStand, 4);
		addChild(downStand, 4);
		addChild(grass, 5);

		leftStand.setScaleX(1.2f);
		rightStand.setScaleX(1.2f);
		
		upStand.setScaleY(1.2f);
		
		downStand.setScaleY(1.2f);
		
		addChild(helpintro1, 1);
		addChild(helpintro2, 2);
		addChild(helpintro3, 3);
		// Only the first page starts visible, which matches movecnt's starting value of 0.
		helpintro2.setVisible(false);
		helpintro3.setVisible(false);
		
		helpText = CCLabel.makeLabel("Help", "Segoe Print.ttf", 28.0f);
		helpText.setPosition(CGPoint.make(upStand.getPosition().x, upStand.getPosition().y));
		helpText.setColor(ccColor3B.ccYELLOW);
		addChild(helpText, 8);
		
		larrimg = CCSprite.sprite("leftarrow.png");
		larrimg.flipX_ = true;
		// The same sprite is used for the normal and selected states, and "moveToLeft" is looked
		// up by name on this layer.
		larr_Btn = CCMenuItemSprite.item(larrimg, larrimg, this, "moveToLeft");
		larr_Btn.setPosition(leftStand.getPosition().x, leftStand.getPosition().y);
		
		// The right arrow image is cut as a 75 by 76 rectangle from a sprite sheet.
		rarrimg = CCSprite.sprite(CCSpriteSheet.spriteSheet("village_theme_btnBig.png"), CGRect.make(74.5f,0,75,76));
		rarr_Btn = CCMenuItemSprite.item(rarrimg, rarrimg, this, "moveToRight");
		rarr_Btn.setPosition(rightStand.getPosition().x, rightStand.getPosition().y);
		
		leftmenu = CCMenu.menu(larr_Btn);
		// Each menu is placed at the origin, so its item positions act as layer coordinates on the
		// stands.
		leftmenu.setPosition(0, 0);
		addChild(leftmenu, 7);
		
		rightmenu = CCMenu.menu(rarr_Btn);
		rightmenu.setPosition(0, 0);
		addChild(rightmenu, 7);
		
		((MainActivity)CCDirector.sharedDirector().getActivity()).showBottomAd();
	}
	
	public void moveToLeft(Object sender)
	{
		// Stepping left from page 0 gives -1, which wraps to page 2.
		movecnt--;
		
		if(movecnt < 0)
			movecnt = 2;
		
		// Each case shows exactly one page and hides the other two.
		switch (movecnt) {
		case 0:			
			helpintro1.setVisible(true);
			helpintro2.setVisible(false);
			helpintro3.setVisible(false);
			break;
		case 1:
			helpintro1.setVisible(false);
			helpintro2.setVisible(true);
			helpintro3.setVisible(false);
			break;
		case 2:
			helpintro1.setVisible(false);
			helpintro2.setVisible(false);
			helpintro3.setVisible(true);
			break;		
		}
	}
	
	public void moveToRight(Object sender)
	{
		// Stepping right from page 2 gives 3, which wraps to page 0.
		movecnt++;
		
		if(movecnt > 2)
			movecnt = 0;
		
		switch (movecnt) {
		case 0:			
			helpintro1.setVisible(true);
			helpintro2.setVisible(false);
			helpintro3.setVisible(false);
			break;
		case 1:
			helpintro1.setVisible(false);
			helpintro2.setVisible(true);
			helpintro3.setVisible(false);
			break;
		case 2:
			helpintro1.setVisible(false);
			helpintro2.setVisible(false);
			helpintro3.setVisible(true);
			break;		
		}
	}
	
	/**
	 * Clears the field references only; the nodes stay attached as children of the layer, and a
	 * later arrow press would then reach null page sprites.
	 */
	public void release(){
		
		helpText=null;
		helpintro1=null;
		helpintro2=null;
		helpintro3=null;
		left_arrow=null;
		right_arrow=null;
		larr_Btn=null;
		rarr_Btn=null;
		leftmenu=null;
		rightmenu=null;
		
		menuBg=null;
		leftStand=null; 
		rightStand=null; 
		upStand=null; 
		downStand=null; 
		grass=null; 
		rarrimg=null; 
		larrimg=null; 
		size=null;
		
	}
}
