/*
 * Shows a title image on a white background and swaps in the menu scene once 100 frames have
 * passed. A per-frame callback scheduled in init drives updateMenu, which counts the frames. At
 * 100 it removes the title, replaces the scene and takes this layer off with cleanup, which also
 * unschedules the callback.
 */
package com.teldalor.gillidanda;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.actions.UpdateCallback;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class SplashLayer extends CCLayer{
	
	private CCSprite splashscreen = null;
	private CGSize size = null;
	private int frameCount = 0;
	
	
	public SplashLayer(){
		init();
	}

	public static CCScene scene()
	{
		CCScene scene=CCScene.node();
		CCLayer splashlayer=new SplashLayer();
		scene.addChild(splashlayer,0);
		return scene;
	}

	private void init(){
		
		size = CCDirector.sharedDirector().winSize();  
		Constants.SCREEN_WIDTH = size.width;
		Constants.SCREEN_HEIGHT = size.height;
		splashscreen = new CCSprite("Title.png");
		splashscreen.setPosition(CGPoint.make(Constants.SCREEN_WIDTH/2,Constants.SCREEN_HEIGHT/2));
		addChild(splashscreen,0);
		setAnchorPoint(CGPoint.make(0, 0));
		schedule(updateCallback);
	}

	@Override
	public void draw(GL10 gl) {
		super.draw(gl);

		// glClearColor clamps each component to the range 0 to 1, so 255 acts as full white.
		gl.glClearColor(255, 255, 255, 1);
	}

	private UpdateCallback updateCallback = new UpdateCallback() {
		public void update(float d) {
			updateMenu();
		}
	};  

	// Switches to the menu after 100 frames
	public synchronized void updateMenu() {
		frameCount++;
		if(frameCount==100){
			removeChild(splashscreen, true);
			CCDirector.sharedDirector().replaceScene(MenuLayer.scene());
			splashscreen = null;
			this.removeFromParentAndCleanup(true);
		}
	}
}
