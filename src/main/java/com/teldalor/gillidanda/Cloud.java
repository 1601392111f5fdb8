package com.teldalor.gillidanda;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

/**
 * A cloud in the game layer's sky, drawn behind the sky objects.
 */
public class Cloud {
	CCSprite objsprite;

	Cloud(GameLayer glayer, int posx, float posy) {
		objsprite = CCSprite.sprite("cloud.png");
		objsprite.setPosition(CGPoint.make(posx, posy));
		glayer.addChild(objsprite, 1);
	}
}
