/*
 * Builds the about screen as a one-layer scene. At construction it copies the window size into the
 * shared Constants and lays out a background, three wooden stands and grass from that size. It
 * then puts an "About" title on the top stand and the app name and version in the middle, and asks
 * the activity to show its bottom banner. The activity comes from the director, so the director
 * must already run inside a MainActivity before the layer is built.
 */
package com.teldalor.gillidanda;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * About screen: the app's name and version on the stands of the help screen.
 */
public class AboutLayer extends CCLayer {

	/**
	 * Gamemanager scene 2 comes here; each call builds a new layer in a new scene.
	 */
	public static CCScene scene() {
		CCScene scene = CCScene.node();
		CCLayer layer = new AboutLayer();
		scene.addChild(layer);
		return scene;
	}

	public AboutLayer() {
		init();
	}

	private void init() {
		// Every position below is computed from these shared statics, so they are written before
		// any sprite is placed.
		CGSize size = CCDirector.sharedDirector().winSize();
		Constants.SCREEN_WIDTH = size.width;
		Constants.SCREEN_HEIGHT = size.height;
		MainActivity activity = (MainActivity) CCDirector.sharedDirector().getActivity();

		CCSprite menuBg = CCSprite.sprite("menuBg.png");
		CCSprite leftStand = CCSprite.sprite("wood_stand.png");
		CCSprite rightStand = CCSprite.sprite("wood_stand.png");
		CCSprite upStand = CCSprite.sprite("woodStandBig.png");
		CCSprite grass = CCSprite.sprite("grass.png");

		menuBg.setPosition(Constants.SCREEN_WIDTH / 2, Constants.SCREEN_HEIGHT / 2);
		// With the sprite's centred anchor, a centre at half its own height puts the grass's lower
		// edge on y = 0.
		grass.setPosition(Constants.SCREEN_WIDTH / 2, grass.getContentSize().height / 2);
		// On an 800x480 window the top stand sits at (400, 360) and the side stands at (200, 240)
		// and (600, 240).
		upStand.setPosition(Constants.SCREEN_WIDTH / 2, Constants.SCREEN_HEIGHT * 3 / 4);
		leftStand.setPosition(Constants.SCREEN_WIDTH / 4, Constants.SCREEN_HEIGHT / 2);
		rightStand.setPosition(Constants.SCREEN_WIDTH * 3 / 4, Constants.SCREEN_HEIGHT / 2);
		// Z orders: background 0, stands 4, grass 5 and labels 8, so the text draws over the
		// stands.
		addChild(menuBg, 0);
		addChild(leftStand, 4);
		addChild(rightStand, 4);
		addChild(upStand, 4);
		addChild(grass, 5);

		CCLabel aboutText = CCLabel.makeLabel("About", "Segoe Print.ttf", 28.0f);
		aboutText.setPosition(CGPoint.make(upStand.getPosition().x, upStand.getPosition().y));
		aboutText.setColor(ccColor3B.ccYELLOW);
		addChild(aboutText, 8);

		CCLabel nameText = CCLabel.makeLabel(activity.getString(R.string.app_name), "Segoe Print.ttf", 40.0f);
		nameText.setPosition(CGPoint.make(Constants.SCREEN_WIDTH / 2, Constants.SCREEN_HEIGHT / 2));
		nameText.setColor(ccColor3B.ccYELLOW);
		addChild(nameText, 8);

		CCLabel versionText = CCLabel.makeLabel("Version " + activity.versionName, "Segoe Print.ttf", 28.0f);
		// The version line sits 60 px under the name, at (400, 180) on 800x480, and reads "Version
		// " followed by the activity's versionName.
		versionText.setPosition(CGPoint.make(Constants.SCREEN_WIDTH / 2, Constants.SCREEN_HEIGHT / 2 - 60));
		versionText.setColor(ccColor3B.ccWHITE);
		addChild(versionText, 8);

		activity.showBottomAd();
	}
}
