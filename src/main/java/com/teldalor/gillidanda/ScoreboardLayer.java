/*
 * Builds the end-of-level scoreboard overlay shown over a game layer: a dimmed backdrop, a column
 * of wooden planks that spin and grow into place, strike and total rows, a star panel, and replay,
 * next and menu buttons. The constructor lays everything out relative to the top plank, menubg,
 * hides the content, and starts the animation. Each lower plank's action sequence then calls
 * showOthers to reveal the content and showStar to add the stars. Level state is shared through
 * Constants (SCREEN, PREV_LEVEL, GAME_LEVEL). Every button handler ends in release, which detaches
 * all children and nulls the fields.
 */
package com.teldalor.gillidanda;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.actions.interval.CCRotateBy;
import org.cocos2d.actions.interval.CCScaleBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCLabelAtlas;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteSheet;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class ScoreboardLayer extends CCLayer {

	/**
	 * Seven slots, but only indices 1 to 6 are filled; index 0 stays null, so every loop over this
	 * array starts at 1.
	 */
	CCSprite[] menubg1 = new CCSprite[7];
	CCMenu menu = null, prev_menu = null;
	CCLayer parent = null;
	CGSize size = null;

	CCLabel lableScore = null;
	CCLabelAtlas score = null;
	CCLabel maxLable = null;
	CCLabel maxScore = null;
	CCMenu startMenu = null;
	CCSprite starwoodbg;
	CCSprite imageBg;
	CCSprite tapscreen;
	CCSprite gilli1, gilli2, menubg;

	float ygap = 0;
	/**
	 * Number of filled stars drawn by showStar. With 0 no star panel appears; values above 3 give
	 * a panel with no stars.
	 */
	int starCount = 0;

	CCLabel congr8label;
	CCLabel strokelabel1;
	CCLabel strokelabel2;
	CCLabel strokelabel3;
	CCSprite divider;
	CCLabel totallabel;
	CCLabel strokeVal1;
	CCLabel strokeVal2;
	CCLabel strokeVal3;
	CCLabel totalStrokeVal;

	CCSprite replayBtn;
	CCSprite nextBtn;
	CCSprite menuBtn;
	CCSprite stand_middle, stand_left, stand_right;

	/**
	 * playLayer must be a GameLayer, because resetGameLevel and resetNextGameLevel cast it to one.
	 * Touch is disabled on the layer itself; the buttons take input through the CCMenu.
	 */
	public ScoreboardLayer(CCLayer playLayer, int stars) {

		parent = playLayer;
		starCount = stars;
		setIsTouchEnabled(false);

		size = CCDirector.sharedDirector().winSize();
		// Records the current screen in shared state for code that reads Constants.SCREEN.
		Constants.SCREEN = "SCOREBOARD_SCREEN";

		CCSprite transbg = CCSprite.sprite("trans_bg.png");
		transbg.setPosition(size.width / 2, size.height / 2);
		// Z order -1 keeps the translucent backdrop behind every other child.
		addChild(transbg, -1);

		stand_middle = CCSprite.sprite("wood_stand.png");
		stand_middle.setPosition(size.width / 2, size.height / 2 - 10);
		addChild(stand_middle, 0);

		menubg = CCSprite.sprite("woodStandBig.png");
		// The top plank sits 2.75 plank heights above the centre, and all labels and buttons are
		// placed by offsets from it. getContentSize returns the unscaled size, so the 0.2 scale
		// below does not change these offsets. For example, with a 40 px plank the top plank sits
		// 110 px above the centre.
		menubg.setPosition(size.width / 2, size.height / 2
				+ menubg.getContentSize().height * 2.75f);
		// Starts small and turned 189 degrees. startAnim multiplies the scale by 5 (0.2 × 5 = 1.0)
		// and adds 180 degrees, so the plank settles at full size with a 9 degree tilt.
		menubg.setScale(0.2f);
		menubg.runAction(CCRotateBy.action(0, 189));
		addChild(menubg, 1);
		menubg.setVisible(false);

		ygap = menubg.getContentSize().height;

		// Each lower plank i steps down one plank height less 10 px, so the planks overlap. With a
		// 40 px plank, plank 1 is 30 px below the top and plank 6 is 180 px below.
		for (int i = 1; i < 7; i++) {
			menubg1[i] = CCSprite.sprite("woodStandBig.png");
			menubg1[i].setPosition(size.width / 2, menubg.getPosition().y
					- (i * menubg.getContentSize().height) + (i * 10));
			menubg1[i].setScale(0.2f);
			menubg1[i].runAction(CCRotateBy.action(0, 189));
			addChild(menubg1[i], 1);
			menubg1[i].setVisible(false);
		}

		stand_left = CCSprite.sprite("wood_stand.png");
		// The left stand is inset 65 px from the plank's left edge. The right stand is inset 100
		// px from the right edge.
		stand_left.setPosition(menubg.getPosition().x
				- (menubg.getContentSize().width / 2) + 50 + 15,
				size.height / 2 - 10);
		addChild(stand_left, 0);

		stand_right = CCSprite.sprite("wood_stand.png");
		stand_right.setPosition(menubg.getPosition().x
				+ (menubg.getContentSize().width / 2) - 50 - 50,
				size.height / 2 - 10);
		addChild(stand_right, 0);

		/* LEVEL INFO VALUES */

		congr8label = CCLabel.makeLabel("Try again!", "Segoe Print.ttf", 35);
		// The header sits on the centre of the top plank.
		congr8label.setPosition(CGPoint.make(menubg.getPosition().x,
				menubg.getPosition().y));
		congr8label.setColor(ccColor3B.ccWHITE);
		addChild(congr8label, 2);

		strokelabel1 = CCLabel.makeLabel("Strike One", "Segoe Print.ttf", 30);
		// Row labels sit a quarter screen width left of centre, at 1, 1.75 and 2.5 plank heights
		// below the top plank. Their values use the same rows a quarter width right of centre.
		strokelabel1.setPosition(CGPoint.make(menubg.getPosition().x
				- (size.width / 4), menubg.getPosition().y
				- menubg.getContentSize().height));
		strokelabel1.setColor(ccColor3B.ccYELLOW);
		addChild(strokelabel1, 2);

		strokelabel2 = CCLabel.makeLabel("Strike Two", "Segoe Print.ttf", 30);
		strokelabel2.setPosition(CGPoint.make(menubg.getPosition().x
				- (size.width / 4), menubg.getPosition().y
				- (1.75f * menubg.getContentSize().height)));
		strokelabel2.setColor(ccColor3B.ccYELLOW);
		addChild(strokelabel2, 2);

		strokelabel3 = CCLabel.makeLabel("Strike Three", "Segoe Print.ttf", 30);
		strokelabel3.setPosition(CGPoint.make(menubg.getPosition().x
				- (size.width / 4), menubg.getPosition().y
				- (2.5f * menubg.getContentSize().height)));
		strokelabel3.setColor(ccColor3B.ccYELLOW);
		addChild(strokelabel3, 2);

		divider = CCSprite.sprite("divider.png");
		// The divider goes 20 px below the bottom edge of the third strike row and is stretched to
		// twice its width.
		divider.setPosition(menubg.getPosition().x, strokelabel3.getPosition().y
				- (strokelabel3.getContentSize().height / 2) - 20);
		addChild(divider, 2);
		divider.setScaleX(2.0f);

		totallabel = CCLabel.makeLabel("Total Score : ", "Segoe Print.ttf", 30);
		// The total row is 3.47 plank heights plus 15 px below the top plank, under the divider.
		totallabel.setPosition(CGPoint.make(menubg.getPosition().x
				- (size.width / 4), menubg.getPosition().y
				- (3.47f * menubg.getContentSize().height) - 15));
		totallabel.setColor(ccColor3B.ccWHITE);
		addChild(totallabel, 2);

		/* Stroke values */

		strokeVal1 = CCLabel.makeLabel("0", "Segoe Print.ttf", 30);
		strokeVal1.setPosition(CGPoint.make(menubg.getPosition().x
				+ (size.width / 4), menubg.getPosition().y
				- menubg.getContentSize().height));
		strokeVal1.setColor(ccColor3B.ccYELLOW);
		addChild(strokeVal1, 2);

		strokeVal2 = CCLabel.makeLabel("0", "Segoe Print.ttf", 30);
		strokeVal2.setPosition(CGPoint.make(menubg.getPosition().x
				+ (size.width / 4), menubg.getPosition().y
				- (1.75f * menubg.getContentSize().height)));
		strokeVal2.setColor(ccColor3B.ccYELLOW);
		addChild(strokeVal2, 2);

		strokeVal3 = CCLabel.makeLabel("0", "Segoe Print.ttf", 30);
		strokeVal3.setPosition(CGPoint.make(menubg.getPosition().x
				+ (size.width / 4), menubg.getPosition().y
				- (2.5f * menubg.getContentSize().height)));
		strokeVal3.setColor(ccColor3B.ccYELLOW);
		addChild(strokeVal3, 2);

		totalStrokeVal = CCLabel.makeLabel("0", "Segoe Print.ttf", 30);
		totalStrokeVal.setPosition(CGPoint.make(menubg.getPosition().x
				+ (size.width / 4), menubg.getPosition().y
				- (3.47f * menubg.getContentSize().height) - 15));
		totalStrokeVal.setColor(ccColor3B.ccWHITE);
		addChild(totalStrokeVal, 2);

		/* creating buttons for replay, next and home */

		replayBtn = CCSprite.sprite(
				CCSpriteSheet.spriteSheet("village_theme_btnBig.png"),
				CGRect.make(0, 149, 75, 76));
		CCMenuItemSprite replayItem = CCMenuItemSprite.item(replayBtn, replayBtn,
				this, "resetGameLevel");
		// Buttons sit 4.75 plank heights below the top plank, at left, centre and right quarter
		// positions. The menu offset set below raises them 15 px more.
		replayItem.setPosition(menubg.getPosition().x - (size.width / 4),
				menubg.getPosition().y
						- (menubg.getContentSize().height * 4.75f));

		nextBtn = CCSprite.sprite(
				CCSpriteSheet.spriteSheet("village_theme_btnBig.png"),
				CGRect.make(149, 0, 75, 76));
		CCMenuItemSprite nextItem = CCMenuItemSprite.item(nextBtn, nextBtn, this,
				"resetNextGameLevel");
		nextItem.setPosition(menubg.getPosition().x,
				menubg.getPosition().y
						- (menubg.getContentSize().height * 4.75f));
		nextItem.setVisible(false);

		System.out.println("In show scorecadr : " + Constants.PREV_LEVEL
				+ "level cleard : "
				+ ((MainActivity) CCDirector.sharedDirector().getActivity())
						.getLevelcleared());
		// Next is offered only when the level just played is below the highest cleared level. For
		// example, PREV_LEVEL 3 with 4 cleared shows it. Level 10 always hides it. This sets the
		// item's own visibility, which showAll never changes, so the choice holds after the
		// reveal.
		if (Constants.PREV_LEVEL < ((MainActivity) CCDirector.sharedDirector()
				.getActivity()).getLevelcleared()) {
			nextItem.setVisible(true);
		}
		if (Constants.PREV_LEVEL == 10) {
			nextItem.setVisible(false);
		}

		menuBtn = CCSprite.sprite(
				CCSpriteSheet.spriteSheet("village_theme_btnBig.png"),
				CGRect.make(74.5f, 149, 75, 76));
		CCMenuItemSprite menuItem = CCMenuItemSprite.item(menuBtn, menuBtn, this,
				"gotoMenuScence");
		menuItem.setPosition(menubg.getPosition().x + (size.width / 4),
				menubg.getPosition().y
						- (menubg.getContentSize().height * 4.75f));

		menu = CCMenu.menu(replayItem, nextItem, menuItem);

		replayItem.setScale(0.8f);
		nextItem.setScale(0.8f);
		menuItem.setScale(0.8f);

		// Item positions are in layer coordinates, so this offset raises the whole button row 15
		// px.
		menu.setPosition(0, 15);
		addChild(menu, 2);

		setPosition(CGPoint.make(0.0f, 0.0f));

		// Content stays hidden while the planks animate, and the planks start hidden until
		// startAnim shows them.
		showAll(false);
		startAnim();

	}

	/**
	 * The top plank only spins and grows. Each of the six lower planks runs rotate and scale in
	 * parallel as separate actions. Its scale action is followed by showOthers, a 0.5 s pause,
	 * then showStar. Because all six sequences carry these calls, both methods run once per lower
	 * plank.
	 */
	public void startAnim() {
		// A bare interval action does nothing for its duration, so here it serves as a 0.5 s
		// delay.
		CCIntervalAction ccinterval = CCIntervalAction.action(0.5f);
		menubg.setVisible(true);
		menubg.runAction(CCRotateBy.action(1.3f, 180f));
		menubg.runAction(CCScaleBy.action(1.3f, 5.0f));

		for (int i = 1; i < 7; i++) {
			menubg1[i].runAction(CCRotateBy.action(1.3f, 180f));
			menubg1[i].runAction(CCSequence.actions(
					CCScaleBy.action(1.3f, 5.0f),
					CCCallFunc.action(this, "showOthers"), ccinterval,
					CCCallFunc.action(this, "showStar")));
			menubg1[i].setVisible(true);
		}
	}

	/**
	 * Builds a wooden panel with three star slots. The first starCount slots get filled stars and
	 * the rest get blanks. Slots are placed in the panel's local coordinates: one at its centre
	 * and one on each side, offset by twice a star's width plus 10 px. For example, starCount 2
	 * gives star, star, blank.
	 */
	public void showStar() {
		if (starCount > 0) {
			starwoodbg = CCSprite.sprite("levelwoodBg.png");
			starwoodbg
					.setPosition(CGPoint.make(menubg.getPosition().x
							- menubg.getContentSize().width / 2
							+ starwoodbg.getContentSize().height, menubg
							.getPosition().y - 10));
			CCSprite starblank1 = CCSprite.sprite("star_big_blank.png");
			CCSprite starblank2 = CCSprite.sprite("star_big_blank.png");
			CCSprite starblank3 = CCSprite.sprite("star_big_blank.png");

			starblank1.setScale(1.5f);
			starblank2.setScale(1.5f);
			starblank3.setScale(1.5f);

			CCSprite star1 = CCSprite.sprite("star_big.png");
			CCSprite star2 = CCSprite.sprite("star_big.png");
			CCSprite star3 = CCSprite.sprite("star_big.png");
			star1.setScale(1.5f);
			star2.setScale(1.5f);
			star3.setScale(1.5f);

			switch (starCount) {
			case 1:
				star1.setPosition(starwoodbg.getContentSize().width / 2
						- (starblank2.getContentSize().width * 2) - 10,
						starwoodbg.getContentSize().height / 2);
				starblank2.setPosition(starwoodbg.getContentSize().width / 2,
						starwoodbg.getContentSize().height / 2);
				starblank3.setPosition(starwoodbg.getContentSize().width / 2
						+ (starblank2.getContentSize().width * 2) + 10,
						starwoodbg.getContentSize().height / 2);
				starwoodbg.addChild(star1, 1);
				starwoodbg.addChild(starblank2, 1);
				starwoodbg.addChild(starblank3, 1);
				break;
			case 2:
				star1.setPosition(starwoodbg.getContentSize().width / 2
						- (starblank2.getContentSize().width * 2) - 10,
						starwoodbg.getContentSize().height / 2);
				star2.setPosition(starwoodbg.getContentSize().width / 2,
						starwoodbg.getContentSize().height / 2);
				starblank3.setPosition(starwoodbg.getContentSize().width / 2
						+ (starblank2.getContentSize().width * 2) + 10,
						starwoodbg.getContentSize().height / 2);
				starwoodbg.addChild(star1, 1);
				starwoodbg.addChild(star2, 1);
				starwoodbg.addChild(starblank3, 1);
				break;
			case 3:
				star1.setPosition(starwoodbg.getContentSize().width / 2
						- (starblank2.getContentSize().width * 2) - 10,
						starwoodbg.getContentSize().height / 2);
				star2.setPosition(starwoodbg.getContentSize().width / 2,
						starwoodbg.getContentSize().height / 2);
				star3.setPosition(starwoodbg.getContentSize().width / 2
						+ (starblank2.getContentSize().width * 2) + 10,
						starwoodbg.getContentSize().height / 2);
				starwoodbg.addChild(star1, 1);
				starwoodbg.addChild(star2, 1);
				starwoodbg.addChild(star3, 1);
				break;
			default:
				break;
			}
			starwoodbg.cleanup();
			addChild(starwoodbg, 3);
			// A zero-duration rotation applies at once, tilting the panel 315 degrees.
			starwoodbg.runAction(CCRotateBy.action(0, 360 - 45));
		}
	}

	/**
	 * Reveals the scoreboard content and asks MainActivity to show its bottom ad. It calls
	 * releaseSound(4) only when wonSound is non-null, and releaseSound(5) only when loseSound is
	 * non-null.
	 */
	public void showOthers() {
		showAll(true);
		((MainActivity) CCDirector.sharedDirector().getActivity())
				.showBottomAd();

		if (((MainActivity) CCDirector.sharedDirector().getActivity()).wonSound != null) {
			((MainActivity) CCDirector.sharedDirector().getActivity())
					.releaseSound(4);
		}
		if (((MainActivity) CCDirector.sharedDirector().getActivity()).loseSound != null) {
			((MainActivity) CCDirector.sharedDirector().getActivity())
					.releaseSound(5);
		}
	}

	/**
	 * Toggles every content node together. nextBtn is the sprite inside nextItem, so showing it
	 * does not override nextItem's own visibility.
	 */
	public void showAll(boolean show) {
		if (show) {
			stand_middle.setVisible(true);
			stand_left.setVisible(true);
			stand_right.setVisible(true);

			congr8label.setVisible(true);
			strokelabel1.setVisible(true);
			strokelabel2.setVisible(true);
			strokelabel3.setVisible(true);
			divider.setVisible(true);
			totallabel.setVisible(true);
			strokeVal1.setVisible(true);
			strokeVal2.setVisible(true);
			strokeVal3.setVisible(true);
			totalStrokeVal.setVisible(true);
			replayBtn.setVisible(true);
			nextBtn.setVisible(true);
			menuBtn.setVisible(true);
			menu.setVisible(true);
		} else {
			stand_middle.setVisible(false);
			stand_left.setVisible(false);
			stand_right.setVisible(false);

			congr8label.setVisible(false);
			strokelabel1.setVisible(false);
			strokelabel2.setVisible(false);
			strokelabel3.setVisible(false);
			divider.setVisible(false);
			totallabel.setVisible(false);
			strokeVal1.setVisible(false);
			strokeVal2.setVisible(false);
			strokeVal3.setVisible(false);
			totalStrokeVal.setVisible(false);
			replayBtn.setVisible(false);
			nextBtn.setVisible(false);
			menuBtn.setVisible(false);
			menu.setVisible(false);
		}
	}

	/**
	 * Restores GAME_LEVEL to the level just played and clears the director's cached data. It then
	 * has the game layer reset itself. The parent must be used before release, because release
	 * nulls it.
	 */
	public void resetGameLevel(Object sender) {
		Constants.GAME_LEVEL = Constants.PREV_LEVEL;
		CCDirector.sharedDirector().purgeCachedData();
		((GameLayer) parent).resetGameLayer();
		release();
	}

	/**
	 * Releases the game layer first. The level advances only while GAME_LEVEL is below 10, and the
	 * new value is PREV_LEVEL + 1. For example, PREV_LEVEL 4 becomes 5. This layer is then torn
	 * down before switching to scene 7.
	 */
	public void resetNextGameLevel(Object sender) {
		((GameLayer) parent).release();
		System.out.println("Go to next level : " + Constants.GAME_LEVEL
				+ "prev level : " + Constants.PREV_LEVEL);
		if (Constants.GAME_LEVEL < 10)
			Constants.GAME_LEVEL = Constants.PREV_LEVEL + 1;
		removeAllChildren(true);
		release();
		Gamemanager.SwitchToscene(7);
	}

	/**
	 * Tears this layer down before switching to scene 6.
	 */
	public void gotoMenuScence(Object sender) {
		removeAllChildren(true);
		release();
		Gamemanager.SwitchToscene(6);
	}

	/**
	 * Removes all children with cleanup, which stops their running actions, then drops every field
	 * reference. The other methods dereference these fields, so none of them may be called after
	 * release.
	 */
	public void release() {
		removeAllChildren(true);
		menubg = null;
		divider = null;
		starwoodbg = null;
		imageBg = null;
		menubg1 = null;
		menu = null;
		prev_menu = null;
		parent = null;
		size = null;
		lableScore = null;
		score = null;
		replayBtn = null;
		nextBtn = null;
		menuBtn = null;
		maxLable = null;
		maxScore = null;
		startMenu = null;
		tapscreen = null;
		gilli1 = null;
		gilli2 = null;
		congr8label = null;
		totallabel = null;
		strokeVal1 = null;
		strokeVal2 = null;
		strokeVal3 = null;
		totalStrokeVal = null;
		stand_middle = null;
		stand_left = null;
		stand_right = null;
		strokelabel1 = null;
		strokelabel2 = null;
		strokelabel3 = null;
	}
}
