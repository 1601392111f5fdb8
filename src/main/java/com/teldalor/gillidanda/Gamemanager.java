package com.teldalor.gillidanda;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;

/**
 * Switches the running scene by number: 1 menu, 2 about, 3 help, 5 settings, 6 level select, 7
 * level intro, 8 game.
 */
public class Gamemanager {

	public static void SwitchToscene(int sceneNo) {
		CCScene scene;
		switch (sceneNo) {
		case 1:
			scene = MenuLayer.scene();
			break;
		case 2:
			scene = AboutLayer.scene();
			break;
		case 3:
			scene = HelpLayer.scene();
			break;
		case 5:
			scene = SettingLayer.scene();
			break;
		case 6:
			scene = LockLayer.scene();
			break;
		case 7:
			scene = LevelIntroLayer.scene();
			break;
		case 8:
			scene = GameLayer.scene();
			break;
		default:
			return;
		}
		CCDirector.sharedDirector().replaceScene(scene);
	}
}
