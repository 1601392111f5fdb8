/*
 * Runs one level of a stick-and-gilli striking game as a cocos2d layer on a Box2D world. init
 * tiles the background, places the player and gilli, builds the ground and a kinematic gilli body,
 * fills the level and schedules tick, which steps physics and copies body positions onto sprites.
 * GAME_STATE 0 is a zoomed-out preview the player can pan, and startGame switches to 1 for play.
 * In play a tap tosses the gilli, a drag starts the hit animation, and trackGilli strikes inside a
 * timed window, then follows the flight while per-frame callbacks draw the path and move the
 * camera. Three attempts feed strickPoint and totalScore, and resetGame judges the level against
 * Constants.Target.
 */
package com.teldalor.gillidanda;

import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import org.cocos2d.actions.UpdateCallback;
import org.cocos2d.actions.base.CCAction;
import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCCallFuncND;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleBy;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.config.ccMacros;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCLabelAtlas;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.nodes.CCSpriteSheet;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class GameLayer extends CCLayer {

	/**
	 * Fixed physics step of 1/60 s; tick steps the world only once the accumulated frame time is
	 * above this.
	 */
	protected static final float FPS = 1.0f / 60.0f;
	/*
	 * A constant that used to convert meters into pixel
	 */
	protected static final float PTM_RATIO = 32.0f;
	/**
	 * Frame-time accumulator for tick. Being static it is shared by every GameLayer instance, so a
	 * new layer starts from whatever the previous one left in it.
	 */
	private static float rdelta = 0;

	/**
	 * True while a power-up aura is active. changeGilliBodyShape sets it, and removePowerup,
	 * checkResults and resetPlayerandGilli clear it. While it is set, checkCollision also tests
	 * the enlarged aura rectangle.
	 */
	boolean isPowerup = false;

	/* Body-variables */

	Fixture mFixtureGilli = null;
	Body leafoneBody = null, leaftwoBody = null, blankBody = null;
	private Body gilliBody;
	Joint weldJoint = null, jointBlank = null;
	/**
	 * Static so scene() and resetGameLayer can attach the HUD built for the current layer; the
	 * layer's methods reach the HUD only through this field, so it must be set before touches or
	 * callbacks run.
	 */
	public static HudLayer hudLayer = null;
	
	CCLabel totalscoreLable = null;
	CCSprite scoreboard = null;

	CCLabel scoreLable = null;
	CCSpriteSheet background;
	CCSprite bgSprite = null, gilliSprite = null, manSprite_idle = null;
	CCSprite playeridle = null;
	private CCAnimation playerReady;
	private CCAnimation playerHit;
	private CCAnimation playerSad;
	private CCAnimation playerUp;
	private CCAnimation springMotion;
	public CCAnimation powerUPAnimation;

	CCSpriteSheet playersheet = null;
	CCSprite playerSprite;
	CCAnimation playerTapAnimation;
	CCSprite ringGilli = null, hudSprite = null;
	World bxWorld = null;

	Vector2 gravity = null;
	CGSize size = null;

	/**
	 * Level content lists filled by loadLevel. SkyObjects and ObstacleObjects carry an index field
	 * that removeSkyObjects and removeObstacleObjects keep equal to the object's position in its
	 * list.
	 */
	public ArrayList<SkyObjects> skyobjects;
	public ArrayList<ObstacleObjects> obstacleobjects;
	public ArrayList<WindMillObject> windmillobjects;
	public ArrayList<WellObject> wellobjects;
	public ArrayList<Cloud> cloudobjects;

	Body bottomBody = null;

	/**
	 * Tag given to gilliSprite in setUpGilliSprite; tick uses it to pick the gilli out of all
	 * sprite-carrying bodies.
	 */
	private final int GILLI = 1;
	/**
	 * Set when a touch begins inside the ring around the resting gilli; ccTouchesEnded then treats
	 * the release as the toss tap.
	 */
	public boolean isGilliTouched = false;

	private CameraControls camera;

	/**
	 * Lets cameraCall alternate its zoom-out and zoom-in actions instead of starting a new one
	 * every frame.
	 */
	boolean isZoom = true;

	/* boolean-variables */
	public boolean isGilliSwiped = false;

	/* private float-variables */
	private float panX, panY;

	/**
	 * levelOver blocks every play touch once the third attempt has ended.
	 */
	private boolean levelOver, iSGilliMissed = false;
	/**
	 * Attempts used so far, 0 to 2. It indexes strickPoint, picks the dot colour and decides which
	 * HUD gilli icons stay visible.
	 */
	int attemptCount = 0;

	ScoreboardLayer scoreboardlayer = null;

	/**
	 * Number of background tiles laid side by side in init: the first tile plus 29 copies.
	 */
	private int no_of_bg = 30;
	public int level = 0;
	/**
	 * 0 while previewing or panning the level, 1 during play; the touch handlers and
	 * previewGameScene branch on it.
	 */
	private int GAME_STATE = 0;

	/**
	 * Set by beginContact when the struck gilli meets the ground; together with near-zero speed it
	 * ends the attempt in trackGilli.
	 */
	private boolean isGillionGround = false;

	/**
	 * Makes a missed toss reach checkResults once, even if the gilli touches the ground several
	 * times.
	 */
	private boolean showResult;
	/**
	 * Score of each attempt, stored by checkResults and shown on the scoreboard; three slots for
	 * three attempts.
	 */
	private int[] strickPoint = new int[3];
	CCSprite winorloss = null;

	private CGPoint oldPoint;
	private CCLabel ohh_label;
	private CCAction previewAction;
	/**
	 * Rest position of the gilli in pixels. setUpGilliSprite places the sprite here, and
	 * resetPlayerandGilli recentres the camera on it.
	 */
	CGPoint gilliPosition = CGPoint.make(200,105);
	/**
	 * Only its y of 200 px is used: a tossed gilli that is still kinematic is turned dynamic by
	 * tick once above it, so gravity brings it back down.
	 */
	CGPoint gilliLimitPOsition = CGPoint.make(100,200);

	private boolean isPlayerReadytoHit = false;
	/**
	 * Starts true so tick does not schedule trackGilli. startGilliMove clears it, and tick sets it
	 * back as it schedules trackGilli, so trackGilli is scheduled once per toss.
	 */
	private boolean isDownFallStarts = true;

	/**
	 * Touch points of the current gesture, restarted on each touch down; ccTouchesEnded only
	 * checks that it exists.
	 */
	ArrayList<Vector2> storePostion = null;

	/**
	 * startPoint is the touch-down point and endPoint the release point; applyForceToGilli turns
	 * the vector between them into the strike impulse.
	 */
	public CGPoint startPoint, endPoint;

	/**
	 * Set by any move during play and cleared in finishToHit; a release counts as a swing only
	 * while it is set.
	 */
	private boolean singleMoved;
	/**
	 * Strike zone sized from Constants.RECTPOSITIONS[0], with its origin at the player sprite's
	 * centre x and 20 px below its centre y.
	 */
	CGRect rectGilli = null;

	private CCSprite speak_bubble;
	/**
	 * Start time of the latest hit animation in ms; resetPlayerandGilli sets it back to 0.
	 */
	long hitStartMillis = 0;
	/**
	 * True only while resetPlayerandGilli rebuilds the gilli and camera; cameraCall skips camera
	 * tracking while it is set.
	 */
	private boolean isReset = false;
	/**
	 * Preview phase flags: previewlevel asks for the automatic pan, previewstart marks it running,
	 * previewpan allows dragging the layer by hand.
	 */
	public boolean previewlevel, previewstart, previewpan;

	/**
	 * x of the gilli when the last distance points were given; setScore measures movement from it.
	 */
	float gilli_point_x1, gilli_point_y1, gilli_point_x2, gilli_point_y2;
	/**
	 * Set when the toss starts and cleared by the strike; a ground contact while it is set counts
	 * as a miss.
	 */
	private boolean singleTapped = false;
	/**
	 * Score over all attempts of this layer; unlike the static score it is not cleared between
	 * attempts.
	 */
	private int totalScore = 0;

	boolean gilliTouchedGround = false;
	CCSpriteSheet dotsPath;
	CCSpriteSheet gilliShadow;
	/**
	 * Blocks repeat effects from group 6 and group 8 contacts until callDelay clears it, one
	 * second after AccelrateGilli.
	 */
	boolean isSpringGilliCollision = false;
	CCSprite gilli_power;
	boolean isPlaneGilliCollision = false;
	public Random rnd;
	/**
	 * Scale of the power aura, 3.5 to 7 by level tier. trackGilli compares it to choose a
	 * flattened y scale, and checkCollision multiplies the aura's size by it.
	 */
	float powerScale=1.0f;
	boolean powerHasTaken;

	/**
	 * Builds a fresh scene: a sky-coloured backdrop, a new GameLayer and its HUD on top at z 1.
	 * The backdrop colour follows the same level groups as the background image chosen in init;
	 * levels outside 1 to 10 keep the colour given to node. Resetting the static score starts the
	 * first attempt from zero.
	 */
	public static CCScene scene() {
		CCScene scene = CCScene.node();
		CGSize size = CCDirector.sharedDirector().winSize();
		// Stored in the static field so resetGameLayer can later detach and replace it.
		bgcolorlayer = CCColorLayer.node(ccColor4B.ccc4(149, 231, 247, 255), size.width, size.height);

		switch (Constants.GAME_LEVEL) {
		case 1:
		case 2:
		case 9:
		case 10:
			bgcolorlayer.setColor(ccColor3B.ccc3(149, 231, 247));
			break;
		case 3:
		case 4:
		case 7:
		case 8:
			bgcolorlayer.setColor(ccColor3B.ccc3(178, 221, 227));
			break;
		case 5:
		case 6:
			bgcolorlayer.setColor(ccColor3B.ccc3(165, 239, 231));
			break;
		default:
			break;
		}
		// The layer is created before the HUD because HudLayer takes it as its owner. init does
		// not use hudLayer directly; the preview actions it starts reach it only after they run.
		GameLayer layer = new GameLayer();
		GameLayer.score = 0;

		scene.addChild(bgcolorlayer);
		scene.addChild(layer);

		hudLayer = new HudLayer(layer);
		scene.addChild(hudLayer, 1);
		// The HUD starts hidden with its power-up control off; stopPreview later shows the play
		// controls.
		hudLayer.setVisibility(false);

		hudLayer.setPowerups(false);
		Constants.SCREEN = "GAME_SCREEN";
		return scene;

	}

	/*
	 * Initial setup
	 */
	public GameLayer() {
		super();
		this.setIsTouchEnabled(true);
		// A game left from its pause board (to the levels or by restart) must not leave the next
		// one paused.
		Constants.pauseGame = false;

		// init builds everything, physics world included, so the layer is playable as soon as it
		// is constructed.
		this.init();
	}

	static CCColorLayer bgcolorlayer = null;

	/*
	 * Initialization and set the all the objects which are needed for game
	 */
	private void init() {

		// One Random per layer drives sky object types, heights, the bird y offset and the miss
		// message.
		rnd=new Random();		 
		// Levels share three background images in the groups {1, 2, 9, 10}, {3, 4, 7, 8} and {5,
		// 6}; the same grouping picks the backdrop colour in scene().
		switch (Constants.GAME_LEVEL) {
		case 1:
		case 2:
		case 9:
		case 10:
			background = CCSpriteSheet.spriteSheet("bg_1.png");
			bgSprite = new CCSprite("bg_1.png");
			break;
		case 3:
		case 4:
		case 7:
		case 8:
			background = CCSpriteSheet.spriteSheet("bg_2.png");
			bgSprite = new CCSprite("bg_2.png");
			break;
		case 5:
		case 6:
			background = CCSpriteSheet.spriteSheet("bg_3.png");
			bgSprite = new CCSprite("bg_3.png");
			break;
		default:
			break;
		}

		addChild(background, 0);

		skyobjects = new ArrayList<SkyObjects>();
		obstacleobjects = new ArrayList<ObstacleObjects>();
		windmillobjects = new ArrayList<WindMillObject>();
		wellobjects = new ArrayList<WellObject>();

		// Screen size is cached in Constants for other classes, and in size for getMult,
		// cameraCall and the ground width.
		size = CCDirector.sharedDirector().winSize();
		Constants.SCREEN_WIDTH = size.width;
		Constants.SCREEN_HEIGHT = size.height;

		// The first tile is centred at half the screen width, with its bottom edge on y 0.
		bgSprite.setPosition(CGPoint.make(
				Constants.SCREEN_WIDTH / 2,
				bgSprite.getContentSize().height / 2));

		background.addChild(bgSprite, 1);
		// Content size becomes 50 screen widths by 15 heights, matching the ground edge that
		// createPhysicsSetUp makes 50 widths long.
		setContentSize(CGSize.make(getContentSize().width * 50,
				getContentSize().height * 15));

		// Tiles 1 to 29 each sit one tile width further right than the one before. On an 800 px
		// screen with a 1024 px tile, tile 3 is centred at 400 + 3 * 1024 = 3472.
		for (int i = 1; i < no_of_bg; i++) {
			CCSprite bgSprite1 = null;
			switch (Constants.GAME_LEVEL) {
			case 1:
			case 2:
			case 9:
			case 10:
				bgSprite1 = new CCSprite("bg_1.png");
				break;
			case 3:
			case 4:
			case 7:
			case 8:
				bgSprite1 = new CCSprite("bg_2.png");
				break;
			case 5:
			case 6:
				bgSprite1 = new CCSprite("bg_3.png");
				break;
			default:
				break;
			}

			bgSprite1.setPosition(CGPoint.make(bgSprite.getPosition().x + i
					* (bgSprite.getContentSize().width),
					bgSprite.getContentSize().height / 2));

			background.addChild(bgSprite1, 1);
		}

		// The gilli sprite must exist first: the player, the ring and the physics body are all
		// placed from its position.
		setUpGilliSprite();

		/* Man idle */
		playeridle = CCSprite.sprite("playeridle.png");
		// The player stands 5 px right of the gilli and 105 px above it; with the gilli at (200,
		// 105) that is (205, 210).
		playeridle.setPosition(CGPoint.make(
				gilliSprite.getPosition().x + 5, gilliSprite
						.getPosition().y
						+ 45
						+ 60));
		addChild(playeridle, 2);

		speak_bubble = CCSprite.sprite("speak_bubble.png");
		// The bubble sits beside the player's head: its left edge is 60 px right of the player's
		// centre, and its bottom is 40 px below the top of the player sprite.
		speak_bubble
				.setPosition(CGPoint.make(playeridle.getPosition().x
						+ speak_bubble.getContentSize().width
						/ 2 + 60, playeridle.getPosition().y
						+ playeridle.getContentSize().height
						/ 2 + speak_bubble.getContentSize().height
						/ 2 - 40));
		addChild(speak_bubble, 5);
		ohh_label = CCLabel.makeLabel("Ohh!!!", "Segoe Print.ttf",35);
		ohh_label.setPosition(CGPoint.make(speak_bubble.getPosition().x,
				speak_bubble.getPosition().y));
		ohh_label.setColor(ccColor3B.ccBLACK);
		addChild(ohh_label, 5);

		// Bubble and label stay hidden until checkResults reports a miss.
		speak_bubble.setVisible(false);
		ohh_label.setVisible(false);
		camera = new CameraControls(this);
		rectGilli = CGRect.make(CGPoint.make(playeridle.getPosition().x, playeridle.getPosition().y
				- 20), CGSize.make(Constants.RECTPOSITIONS[0][0],Constants.RECTPOSITIONS[0][1]));
		// Physics must exist before loadLevel, whose obstacles, wells and windmills are created in
		// bxWorld.
		createPhysicsSetUp();
		loadLevel();

		// From here tick runs every frame, until release or resetGameLayer unschedules it.
		this.schedule(this.tickCallback);

		setAnchorPoint(CGPoint.make(0, 0));

		ringGilli = CCSprite.sprite("circle.png");
		ringGilli.setPosition(gilliSprite.getPosition().x,
				gilliSprite.getPosition().y );
		// The ring goes one z-level below the player, and ccTouchesBegan tests touches against it
		// to detect the toss tap.
		addChild(ringGilli, playeridle.getZOrder() - 1);
		
		// panX and panY bound how far the preview may scroll: level 1 goes 2.75 screen widths left
		// and half a height down, the others 3 widths and 2 heights. On an 800x480 screen level 1
		// lets x go down to -2200.
		if (Constants.GAME_LEVEL < 2) {
			panX = Constants.SCREEN_WIDTH * 2.75f;
			panY = Constants.SCREEN_HEIGHT / 2;

		} else {
			panX = Constants.SCREEN_WIDTH * 3.0f;
			panY = Constants.SCREEN_HEIGHT * 2.0f;

		}
		// GAME_STATE starts at 0 in a new layer, so the automatic preview runs after every
		// construction.
		if(GAME_STATE==0){
		previewlevel=true;
		previewGameScene();
		} 
		// Path dots and landing shadows are batched in their own sheets, level with and just
		// behind the gilli.
		dotsPath = CCSpriteSheet.spriteSheet("dotImg.png");
		addChild(dotsPath, gilliSprite.getZOrder());
		
		gilliShadow = CCSpriteSheet.spriteSheet("effectLand.png");
		addChild(gilliShadow, gilliSprite.getZOrder() - 1);
		
		// Records the stars already earned on this level, so resetGame saves stars only when the
		// new result beats them.
		Constants.PREV_STAR=((MainActivity) CCDirector.sharedDirector().getActivity()).getStar(Constants.GAME_LEVEL);
		Constants.PREV_LEVEL=Constants.GAME_LEVEL;
		if (Constants.isSound) {
			((MainActivity) CCDirector.sharedDirector().getActivity())
					.playSound(1);
		}
		((MainActivity) CCDirector.sharedDirector().getActivity()).removeAd();
	}

	/**
	 * Frame counter for the tap-hint blink below.
	 */
	int tapscreencount;
	public UpdateCallback tapScreenSchedular=new UpdateCallback() {
		
		@Override
		public void update(float d) {
			tapScreenshow(d);			
		}
	};
	/**
	 * Blinks the HUD tap hint under the gilli. While the counter is 0 the hint is scaled and
	 * placed 50 px below the gilli; after that every call shows it, except every fifteenth, which
	 * hides it. Calls 15, 30, 45, 60 and 75 hide it, and on call 76 the counter resets, the hint
	 * is removed from the HUD and this callback unschedules itself.
	 */
	public synchronized void tapScreenshow(float delta) {
		if(tapscreencount==0)
		{
		hudLayer.tapscreen.setScale(0.8f);
		hudLayer.tapscreen.setPosition(CGPoint.make(gilliSprite.getPosition().x, gilliSprite.getPosition().y
				- 50));
		}
		tapscreencount++;
		if(tapscreencount%15==0)
		{					
			hudLayer.tapscreen.setVisible(false);
		}
		else
		{
			
			hudLayer.tapscreen.setVisible(true);		
		}
		if(tapscreencount > 75)
		{
			tapscreencount=0;
			hudLayer.removeChild(hudLayer.tapscreen, true);
			unschedule(tapScreenSchedular);
		}
		
	}
	/**
	 * Starts the level preview. From state 0 it zooms to a quarter scale, slides the layer panX
	 * left over 4 s, pauses 0.1 s, slides back, and hands over to manual panning in
	 * panLevelDesign. From state 1 it returns to state 0, zooms out and goes straight to manual
	 * panning. The previewstart check stops a second call from stacking another state-0 sequence
	 * while one runs.
	 */
	public void previewGameScene() {

		if (previewlevel == true&&previewstart!=true) {

			if (GAME_STATE == 0) {
				CCIntervalAction interVal = CCIntervalAction.action(0.1f);

				// CCScaleBy multiplies the current scale, so a layer at 1.0 ends at 0.25.
				previewAction = CCSequence.actions(
						CCCallFunc.action(this, "startPreview"),
						CCScaleBy.action(1f, 0.25f, 0.25f),
						CCMoveBy.action(4f, CGPoint.make(-panX, 0)),
						interVal,
						CCMoveBy.action(4f, CGPoint.make(panX, 0)),
						CCCallFunc.action(this, "panLevelDesign"));

				this.runAction(previewAction);
			} else if (GAME_STATE == 1) {
				
			
				// Back to state 0, so touches pan the layer again instead of playing.
				GAME_STATE = 0;

				previewAction = null;
				previewAction = CCSequence.actions(
						CCScaleBy.action(1f, 0.25f, 0.25f),
						CCCallFunc.action(this, "panLevelDesignFromGame"));
				this.runAction(previewAction);
			}
		}

	}

	/**
	 * First step of the state-0 preview sequence; marks the automatic pan as running.
	 */
	public void startPreview() {
		previewstart = true;
	}

	/**
	 * Ends the zoom-out started from play and lets the player drag the level by hand.
	 */
	public void panLevelDesignFromGame() {
		previewstart = false;
		previewlevel = false;
		previewpan = true;
		
	}

	/**
	 * Ends the automatic pan. In state 0 it also sets the tap hint swaying 100 px right and back
	 * every 4 s. Dragging is enabled in either state.
	 */
	public void panLevelDesign() {
		if (GAME_STATE == 0) {
			hudLayer.tapscreen.setVisible(true);
			hudLayer.tapscreen.runAction(CCRepeatForever
					.action(CCSequence.actions(
							CCMoveBy.action(2.0f, CGPoint.make(100f, 0)),							
							CCMoveBy.action(2.0f, CGPoint.make(-100f, 0)))));
		}
		previewstart = false;
		previewlevel = false;
		previewpan = true;
	}

	/**
	 * Leaves the preview for play: stops the preview sequence, snaps the layer back to the origin,
	 * shows the play HUD through stopPreview, then rebuilds the player and gilli.
	 */
	public void startGame() {
		stopAction(previewAction);
		setPosition(CGPoint.zero());
		setAnchorPoint(CGPoint.make(0, 0));

		stopPreview();
		resetPlayerandGilli();
	}

	
	/**
	 * Hides the preview HUD, shows the play controls, then sets state 1 at scale 1. The gilli
	 * icons show the attempts left: both with none used, only gilli1 with one used, neither with
	 * two used.
	 */
	public void stopPreview() {

		hudLayer.tapscreen.cleanup();
		hudLayer.tapscreen.setVisible(false);
		// The live score label ends up hidden either way; scoreinLable is made visible if it was
		// not.
		if(hudLayer.scoreinLable.getVisible())
			hudLayer.score.setVisible(false);
		else
		{
			hudLayer.scoreinLable.setVisible(true);			
			hudLayer.score.setVisible(false);
		}
			
		hudLayer.startMenu.setVisible(false);
		hudLayer.prev_menu.setVisible(true);
		hudLayer.previewBtn.setVisible(true);
		hudLayer.maxLable.setVisible(true);
		hudLayer.maxScore.setVisible(true);
		hudLayer.lableScore.setVisible(true);
		hudLayer.imageBg.setVisible(true);
		hudLayer.restartItem.setVisible(true);
		hudLayer.menu.setVisible(true);
		hudLayer.setBestScore(true);

		if (attemptCount == 0) {
			hudLayer.gilli1.setVisible(true);
			hudLayer.gilli2.setVisible(true);
		} else if (attemptCount == 1) {
			hudLayer.gilli1.setVisible(true);
			hudLayer.gilli2.setVisible(false);
		} else if (attemptCount == 2) {
			hudLayer.gilli1.setVisible(false);
			hudLayer.gilli2.setVisible(false);
		}
		
		// From here touches are read as play, not panning.
		GAME_STATE = 1;
		setScale(1.0f);
		previewpan = false;
	}

	/**
	 * Time of the last path dot and of the current frame, in ms.
	 */
	long lastDotMillis, nowMillis;

	/**
	 * Drops a dot at the gilli's position, with a gap that shrinks as the gilli speeds up. The gap
	 * comes from the squared speed in m²/s². A velocity of (20, 10) m/s gives 500: not above 500
	 * but above 400, so a dot comes every 40 ms. Dot colour marks the attempt: red, black, then
	 * yellow.
	 */
	public void drawPath(float d) {

		nowMillis = System.currentTimeMillis();

		float speedSquared = gilliBody.getLinearVelocity().len2();
		int dotGapMillis;
		if (speedSquared > 700) {

			dotGapMillis = 10;

		} else if (speedSquared > 600) {

			dotGapMillis = 20;

		} else if (speedSquared > 500) {

			dotGapMillis = 30;

		} else if (speedSquared > 400) {

			dotGapMillis = 40;

		} else if (speedSquared > 300) {

			dotGapMillis = 50;

		} else if (speedSquared > 200) {

			dotGapMillis = 60;

		} else if (speedSquared > 100) {

			dotGapMillis = 70;

		} else if (speedSquared > 50) {

			dotGapMillis = 80;

		} else if (speedSquared > 10) {

			dotGapMillis = 150;

		} else if (speedSquared > 5) {

			dotGapMillis = 400;

		} else if (speedSquared > 2) {

			dotGapMillis = 600;

		} else if (speedSquared > 1) {

			dotGapMillis = 700;

		} else {
			dotGapMillis = 800;
		}
		// lastDotMillis is primed in applyForceToGilli, so the first dot waits one full gap after
		// the swipe.
		if (nowMillis - lastDotMillis >= dotGapMillis) {
			lastDotMillis = System.currentTimeMillis();
			CCSprite dot = CCSprite.sprite("dotImg.png");
			dot.setPosition(gilliSprite.getPosition());
			if (attemptCount == 0)
				dot.setColor(ccColor3B.ccRED);
			else if (attemptCount == 1)
				dot.setColor(ccColor3B.ccBLACK);
			else
				dot.setColor(ccColor3B.ccYELLOW);

			// resetPlayerandGilli does not clear dotsPath, so the paths of earlier attempts stay
			// on screen.
			dot.setScale(0.3f);
			dotsPath.addChild(dot, gilliSprite.getZOrder());
		}

	}

	/**
	 * Runs each frame after a strike. It passes the gilli position and its getMult factor to the
	 * camera, zooms the layer out by half when the gilli rises above the screen height, and zooms
	 * back by 2 once it comes below. isZoom alternates the two branches. getScale is read right
	 * after runAction, before the new action has changed the scale, so from 1.0 the zoom-out
	 * branch clears isZoom in the same frame.
	 */
	public void cameraCall(float d) {

		
		if (isGilliSwiped) {
			if (!isReset) {

				CGPoint location = CGPoint.make(gilliSprite.getPosition().x,
						gilliSprite.getPosition().y);
				camera.trackTouchMovement(location, this, getMult(location.y));
			}

			if (gilliSprite.getPosition().y > size.height) {
				if (isZoom) {
					CCScaleBy zoomAction = CCScaleBy.action(0.5f, 0.5f);
					this.runAction(CCSequence.actions(zoomAction));
					if (getScale() >= 0.5f)
						isZoom = false;
				}

			} else if (gilliSprite.getPosition().y < size.height) {
				if (getScale() <= 0.5f && !isZoom) {
					CCScaleBy zoomAction = CCScaleBy.action(0.8f, 2f);
					this.runAction(CCSequence.actions(zoomAction,
							CCCallFunc.action(this, "CallBack")));
					if (getScale() >= 0.5f)
						isZoom = true;
				}

			}
		}
	}

	/**
	 * Empty target for the CCCallFunc at the end of the zoom-in sequence.
	 */
	public void CallBack() {
	}

	/**
	 * Wrappers that let schedule and unschedule name each per-frame method: tick runs all the
	 * time; drawPath, cameraCall and trackGilli run only during a throw.
	 */
	private UpdateCallback tickCallback = new UpdateCallback() {
		public void update(float d) {
			tick(d);
		}
	};
	UpdateCallback drawPathCallback = new UpdateCallback() {
		public void update(float d) {
			drawPath(d);
		}
	};
	UpdateCallback cameraCallBack = new UpdateCallback() {
		public void update(float d) {
			cameraCall(d);
		}
	};

	/**
	 * Body iterator reused by tick; release clears it.
	 */
	Iterator<Body> it = null;

	UpdateCallback trackGilli = new UpdateCallback() {
		public void update(float d) {
			trackGilli();
		}
	};

	/**
	 * Accumulates frame time and, once it passes 1/60 s, steps the world with 8 velocity and 10
	 * position iterations, then copies each sprite-backed body onto its sprite. Short frames carry
	 * over, but a long frame still gives one step, so physics slows instead of catching up. With
	 * 0.01 s frames it steps every second frame, since 0.01 is not above 1/60 but 0.02 is. It also
	 * arms trackGilli after a toss, releases the tossed gilli to gravity and patrols tag-12
	 * sprites.
	 */
	public synchronized void tick(float delta) {

		rdelta += delta;
		
		if (rdelta <= GameLayer.FPS) {
			return;
		}

		// Stepping holds the world's monitor, so other code synchronising on bxWorld cannot act on
		// it mid-step.
		synchronized (bxWorld) {
			bxWorld.step(GameLayer.FPS, 8, 10);
		}
		rdelta = 0;

		// Iterate through all bodies in the world.
		it = bxWorld.getBodies();
		while (it.hasNext()) {

			Body b = it.next();

			// Only bodies whose user data is a sprite have something to move.

			Object userData = b.getUserData();
			if (userData != null && userData instanceof CCSprite) {
				// Scale the coordinates by PTM_RATIO to convert metres into pixels.
				CCSprite sprite = (CCSprite) userData;
				sprite.setPosition(b.getPosition().x * PTM_RATIO, b
						.getPosition().y
						* PTM_RATIO);

				// Set the rotation of the body to the sprite.
				sprite.setRotation(-1
						* ccMacros.CC_RADIANS_TO_DEGREES(b.getAngle()));
				// For the gilli, the first tick after a toss schedules trackGilli. Before the
				// strike, a kinematic gilli that has risen above 200 px becomes dynamic, so
				// gravity pulls it back down through the strike zone.
				if (sprite.getTag() == GILLI) {
					if (!isDownFallStarts && !isGilliSwiped) {
						isDownFallStarts = true;
						this.schedule(trackGilli);
					}

					// After a strike the body type is left as applyForceToGilli set it.
					if (isGilliSwiped)
						;
					else if (sprite.getPosition().y > gilliLimitPOsition.y
							&& b.getType() == BodyDef.BodyType.KinematicBody) {
					
						b.setType(BodyDef.BodyType.DynamicBody);
					}
				}
				// Tag-12 sprites move only sideways at 25 m/s. Heading left past x -400 px they
				// turn right and flip; heading right past HORZ_LIMIT + 1400 px they turn left and
				// unflip. In between they keep their x speed, and y speed is forced to 0.
				if(sprite.getTag()==12)
				{					
					float xSpeed=b.getLinearVelocity().x;
					if(sprite.getPosition().x < -400 && !sprite.getFlipX() )
					{
						sprite.flipX_=true;
						xSpeed=25;
					}
					else if(sprite.getPosition().x > Constants.HORZ_LIMIT+1400 && sprite.getFlipX() )
					{
						sprite.flipX_=false;
						xSpeed=-25;
					}
					
					b.setLinearVelocity(new Vector2(xSpeed,0));
				}
			}

			bxWorld.clearForces();
		}
	}

	/**
	 * Scheduled by tick once a tossed gilli is falling. It performs the strike, then follows the
	 * flight each frame until the gilli rests on the ground or passes x 0. At that point it stops
	 * itself and the path and camera callbacks, and calls checkResults.
	 */
	private void trackGilli() {

		// A swipe takes effect only inside the strike window. The gilli must overlap rectGilli and
		// not be swiped yet. At least 250 ms must have passed since the hit animation began
		// (hitStartMillis). isPlayerReadytoHit must be set, which happens between that animation's
		// startToHit and finishToHit callbacks.
		if (CGRect.intersects(gilliSprite.getBoundingBox(), rectGilli)
				&& !isGilliSwiped && System.currentTimeMillis() >= hitStartMillis + 250&&isPlayerReadytoHit)
		{   			
		
			// The strike x becomes setScore's baseline. Levels above 1 show the power-up button
			// after the strike, unless a power-up is already active.
			applyForceToGilli(endPoint);			
			gilli_point_x1 = gilliSprite.getPosition().x;
			if(Constants.GAME_LEVEL>1 && !isPowerup && isGilliSwiped)
			{
				hudLayer.powerUpItem.setVisible(true);
			}
		}

		// While powered, the aura follows the gilli. Below y 120 px only its height is flattened
		// by tier: at tier 5.0 the x scale stays 5 and y becomes 2.4. Higher up, the level tier's
		// uniform scale is restored.
		if (isGilliSwiped) {
			checkCollision();
			if (isPowerup && gilli_power != null) {
				if (gilliSprite.getPosition().y < 120) {

					if(powerScale == 3.5f){
					gilli_power.setScaleY(1.6f);
					}
					else if(powerScale == 5.0f){
						gilli_power.setScaleY(2.4f);
						}
					else if(powerScale == 6.0f){
						gilli_power.setScaleY(3.0f);
						}
					else if(powerScale == 7.0f){
						gilli_power.setScaleY(3.5f);
						}

				} else if (gilliSprite.getPosition().y >= 120) {

					switch (Constants.GAME_LEVEL) {
					case 1:
				    case 2:
				    case 3:
				    	gilli_power.setScale(3.5f);
				    	powerScale=3.5f;
				    break;
				    case 4:
				    case 5:
				    	gilli_power.setScale(5);
				    	powerScale=5.0f;
				    break;
				    case 6:
				    case 7:
				    	gilli_power.setScale(6);
				    	powerScale=6.0f;
				    break;
				    case 8:
				    case 9:
				    case 10:
				    	gilli_power.setScale(7);
				    	powerScale=7.0f;
				    break;
				    default:
				    	gilli_power.setScale(3.5f);
					break;
					}
				}

				gilli_power.setPosition(gilliSprite.getPosition());
			}

			// The HUD follows totalScore every frame, then setScore adds any distance points.
			hudLayer.ChangePosition(true, totalScore);
			UpdateScore(hudLayer.score, totalScore);
			this.setScore();
			// Below 109 px, just above the ground line at 100, a narrow landing shadow is stamped
			// every frame.
			if(gilliSprite.getPosition().y < 109)
			{
				CCSprite shadow=CCSprite.sprite("effectLand.png");
				shadow.setScaleX(0.2f);
				shadow.setPosition(gilliSprite.getPosition().x,101);
				gilliShadow.addChild(shadow,gilliSprite.getZOrder()-1);
			}

			// Reads as (nearly still and on the ground) or x below 0, so a gilli knocked back past
			// the left edge ends the attempt even while moving. A squared speed of 0.01 or less
			// means under 0.1 m/s.
			if (gilliBody.getLinearVelocity().len2() <= 0.01f
					&& isGillionGround
					|| gilliSprite.getPosition().x < 0) {
				// Going off the left edge snaps the layer back to the origin.
				if(gilliSprite.getPosition().x < 0)
				{				
					setPosition(CGPoint.zero());
					setAnchorPoint(CGPoint.make(0, 0));
				}
				hudLayer.ChangePosition(false, totalScore);

				this.unschedule(trackGilli);
				this.unschedule(drawPathCallback);
				this.unschedule(cameraCallBack);
				// Ends the attempt as a struck one, not a miss.
				checkResults(false);
			}
		}
	}

	/**
	 * Awards distance in 8 px steps measured from the last scoring x. Moving 8 px or more right
	 * adds 2 to both totals; moving 8 px or more left takes 1 away; either one moves the baseline.
	 * From x 200 to 210 gives +2 and a new baseline of 210. Only one step is given per call, so a
	 * 40 px jump in one frame still adds 2.
	 */
	public void setScore() {

		gilli_point_x2 = gilliSprite.getPosition().x;
		float diffx = gilli_point_x2 - gilli_point_x1;
		if (diffx >= 8) {
			int incScore = 2;
			totalScore = totalScore + incScore;
			score = score + incScore;
			gilli_point_x1 = gilliSprite.getPosition().x;

		} else if (diffx <= -8) {
			totalScore = totalScore - 1;
			score = score - 1;
			gilli_point_x1 = gilliSprite.getPosition().x;
		}

	}

	/* Initial Physics set up */

	private ContactListener listner = new ContactListener() {

		// When the gilli leaves the ground edge, in either fixture order, a half-size shadow is
		// stamped at its x on the ground line at y 100.
		@Override
		public void endContact(Contact contact) {
			Fixture fixtureA = contact.getFixtureA();
			Fixture fixtureB = contact.getFixtureB();
			
			if(fixtureA.getFilterData().groupIndex == 0 && fixtureB.getFilterData().groupIndex == 2) {
				CCSprite shadow=CCSprite.sprite("effectLand.png");
				shadow.setScale(0.5f);
				shadow.setPosition(gilliSprite.getPosition().x, 100);
				gilliShadow.addChild(shadow,gilliSprite.getZOrder()-1);
			}
			else if(fixtureA.getFilterData().groupIndex == 2 && fixtureB.getFilterData().groupIndex == 0) {
				CCSprite shadow=CCSprite.sprite("effectLand.png");
				shadow.setScale(0.5f);
				shadow.setPosition(gilliSprite.getPosition().x, 100);
				gilliShadow.addChild(shadow,gilliSprite.getZOrder()-1);
			}
		}

		// Box2D can list the two fixtures in either order, so each pairing is tested both ways.
		// After a strike, a ground contact sets damping 0.8, marks the gilli grounded and zooms
		// back to scale 1. Group 5 contacts go to runEffectsObstacles, groups 6 and 8 share the
		// isSpringGilliCollision guard, and group 10 has none. A group-5 fixture meeting the
		// ground gets damping 5, and when it is listed first it is also made static. Before a
		// strike, a tossed gilli landing is a miss.
		@Override
		public void beginContact(Contact contact) {
			Fixture fixtureA = contact.getFixtureA();
			Fixture fixtureB = contact.getFixtureB();

			// Filter group indices: 0 = ground, 2 = gilli,
			// other indices belong to the level obstacles

			if (isGilliSwiped) {
											
				if(fixtureA.getFilterData().groupIndex == 0 && fixtureB.getFilterData().groupIndex == 2) {
					
					gilliBody.setLinearDamping(0.8f);
					isGillionGround = true;
					runAction(CCScaleTo.action(0.3f, 1));

				}
				else if(fixtureA.getFilterData().groupIndex == 2 && fixtureB.getFilterData().groupIndex == 0) {
					
					isGillionGround = true;
					gilliBody.setLinearDamping(0.8f);
					runAction(CCScaleTo.action(0.3f, 1));
				}
				else if(fixtureA.getFilterData().groupIndex == 2 && fixtureB.getFilterData().groupIndex == 5) {
					if(fixtureB.getFilterData().groupIndex == 5) {
						runEffectsObstacles(fixtureB);
					}					
				}
				else if(fixtureA.getFilterData().groupIndex == 5 && fixtureB.getFilterData().groupIndex == 2) {
					if(fixtureA.getFilterData().groupIndex == 5) {
						runEffectsObstacles(fixtureA);
					}					
				}
				else if(fixtureA.getFilterData().groupIndex == -4 && fixtureB.getFilterData().groupIndex == 2) {	
					
				}
				else if(fixtureB.getFilterData().groupIndex == -4) {
				}
				
				// gilliTouchedGround is set on each ground contact after a strike;
				// resetPlayerandGilli clears it.
				if(fixtureA.getFilterData().groupIndex == 0 && fixtureB.getFilterData().groupIndex == 2) {
					
					gilliTouchedGround=true;
					

				}
				else if(fixtureA.getFilterData().groupIndex == 2 && fixtureB.getFilterData().groupIndex == 0) {				
							
					gilliTouchedGround=true;				
				}
				if(fixtureA.getFilterData().groupIndex == 6 && fixtureB.getFilterData().groupIndex == 2) {
					
					if (!isSpringGilliCollision) {
						runEffectsObstacles(fixtureA);
						isSpringGilliCollision = true;						
					}
				}
				else if(fixtureA.getFilterData().groupIndex ==2 && fixtureB.getFilterData().groupIndex == 6) {
					
					if (!isSpringGilliCollision) {
						runEffectsObstacles(fixtureB);
						isSpringGilliCollision = true;
					}
				}
				if(fixtureA.getFilterData().groupIndex == 8 && fixtureB.getFilterData().groupIndex == 2) {
					if (!isSpringGilliCollision) {
						runEffectsObstacles(fixtureA);
						isSpringGilliCollision = true;
					}
				}
				else if(fixtureA.getFilterData().groupIndex ==2 && fixtureB.getFilterData().groupIndex == 8) {
					if (!isSpringGilliCollision) {
					runEffectsObstacles(fixtureB);
					isSpringGilliCollision = true;
					}
				}
				if(fixtureA.getFilterData().groupIndex == 10 && fixtureB.getFilterData().groupIndex == 2) {
					runEffectsObstacles(fixtureA);
				}
				else if(fixtureA.getFilterData().groupIndex ==2 && fixtureB.getFilterData().groupIndex == 10) {
					runEffectsObstacles(fixtureB);
				}
				
				if(fixtureA.getFilterData().groupIndex == 0 && fixtureB.getFilterData().groupIndex == 5) {
					fixtureB.getBody().setLinearDamping(5.0f);
				}
				else if(fixtureA.getFilterData().groupIndex == 5 && fixtureB.getFilterData().groupIndex == 0) {
					fixtureA.getBody().setType(BodyDef.BodyType.StaticBody);
					fixtureA.getBody().setLinearDamping(5.0f);
				}
			}
			if(singleTapped)
			{				
					// The single | joins the two orderings without short-circuiting, with the same
					// result as ||. showResult stops a bouncing gilli from reporting the miss
					// twice.
					if(((fixtureA.getFilterData().groupIndex == 0 && fixtureB.getFilterData().groupIndex == 2)|(fixtureA.getFilterData().groupIndex == 2 && fixtureB.getFilterData().groupIndex == 0))&& !showResult){
						showResult = true;
						checkResults(true);
					}
					
			
			}
		
		}
	};

	/**
	 * Creates the world with gravity of -9 m/s², sleeping turned off and continuous collision, and
	 * registers the contact listener. It adds one static ground edge at y 100 px (3.125 m)
	 * spanning 50 screen widths, then the kinematic gilli body. The edge gets three fixtures: two
	 * from the bare shape with density 0, then one with friction 0.5, restitution 0.2 and group 0.
	 */
	private void createPhysicsSetUp() {
		gravity = new Vector2(0f, -9f);
		bxWorld = new World(gravity, false);
		bxWorld.setContinuousPhysics(true);

		bxWorld.setContactListener(listner);

		// Screen width in metres: an 800 px screen gives 25 m, so the ground runs to 1250 m.
		float scaledWidth = size.getWidth() / PTM_RATIO;

		/* Bottom Body */
		BodyDef bxGroundBodyDef = new BodyDef();
		bxGroundBodyDef.position.set(0, 0); // bottom-left corner
		bxGroundBodyDef.type = BodyDef.BodyType.StaticBody;
		Body groundBody = bxWorld.createBody(bxGroundBodyDef);
		PolygonShape groundBox = new PolygonShape();

		Vector2 start = new Vector2(0, 100 / PTM_RATIO);
		Vector2 end = new Vector2(scaledWidth * 50, 100 / PTM_RATIO);
		groundBox.setAsEdge(start, end);
		groundBody.createFixture(groundBox, 0);
		groundBody.createFixture(groundBox, 0);

		FixtureDef groundFixture = new FixtureDef();
		groundFixture.shape = groundBox;
		groundFixture.density = 1;
		groundFixture.friction = 0.5f;
		groundFixture.restitution = 0.2f;
		groundFixture.filter.groupIndex=0;
		groundBody.createFixture(groundFixture);
		// Box2D copies the shape into each fixture, so the shape can be disposed once the fixtures
		// exist.
		groundBox.dispose();

		setUpGilliBody();

	}

	/**
	 * Static per-attempt score. scene() and resetPlayerandGilli reset it, the scoring methods add
	 * to it, and checkResults stores it into strickPoint.
	 */
	public static int score;

	/**
	 * Called when touch events are going to start
	 */
	public boolean ccTouchesBegan(MotionEvent event) {
		// Records the touch-down point for panning and for the strike vector, and starts a fresh
		// gesture list. In play, before a strike, a touch inside the ring marks the gilli as
		// touched and hides the preview button. Returning true claims the event.
		CGPoint location = CCDirector.sharedDirector().convertToGL(
				CGPoint.make(event.getX(), event.getY()));
		oldPoint = location;
		startPoint = location;
		if (storePostion != null) {
			storePostion.clear();
			storePostion = null;
		}
		storePostion = new ArrayList<Vector2>();
		storePostion.add(new Vector2(location.x, location.y));

		// During manual panning a touch hides the tap hint.
		switch (GAME_STATE) {
		case 0:
			if (previewpan == true) {
				hudLayer.tapscreen.setVisible(false);
			}
			break;
		case 1:
			if (!levelOver) {
				if (!isGilliSwiped) {
					// The test box takes the ring's bounding-box origin but its unscaled content
					// size.
					CGRect rectBounding = CGRect.make(ringGilli
							.getBoundingBox().origin.x, ringGilli
							.getBoundingBox().origin.y, ringGilli
							.getContentSize().width, ringGilli
							.getContentSize().height);

					if (rectBounding.contains(location.x, location.y)) {
						isGilliTouched = true;
						hudLayer.prev_menu.setVisible(false);
					} else
						isGilliTouched = false;
				}
			}
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * Acts on release. In state 0, once both the automatic pan and manual panning are over, a tap
	 * asks for the preview again. In play before a strike, a release that began on the ring plays
	 * the tap and lift animations with startGilliMove between them. Any other release after a move
	 * plays the hit animation: startToHit and finishToHit bound the strike window, and resetPlayer
	 * then restores the idle sprite.
	 */
	public boolean ccTouchesEnded(MotionEvent event) {

		CGPoint location = CCDirector.sharedDirector().convertToGL(
				CGPoint.make(event.getX(), event.getY()));
		endPoint = location;

		switch (GAME_STATE) {
		case 0:
			if (!previewlevel && !previewpan) {
				previewlevel = true;
			}
			break;
		case 1:
			if (!levelOver) {
				if (!isGilliSwiped) { 
					if (isGilliTouched && !singleTapped) {

						// Frames are loaded on each tap, so both animations exist before the
						// sequence uses them.
						addPlayerGilliTapAnimation();
						addPlayerUpAnimation();

						playeridle.runAction(CCSequence.actions(
								CCAnimate.action(0.5f, playerReady, false),
								CCCallFunc.action(this, "startGilliMove"),
								CCAnimate.action(0.5f, playerUp, false)));
	
					} else {
						if (storePostion != null && this.singleMoved==true) {
						
									addPlayerHitGilli();
									// hitStartMillis delays the strike window by 250 ms from the
									// start of the hit animation.
									hitStartMillis = System.currentTimeMillis();

									playeridle
											.runAction(CCSequence
													.actions(
															CCCallFunc.action(
																	this,
																	"startToHit"),
															CCAnimate.action(
																	0.5f,
																	playerHit,
																	false),
															CCCallFunc.action(
																	this,
																	"finishToHit"),
															CCCallFunc.action(
																	this,
																	"resetPlayer")));

						}
					}
				}
			}
			break;
		default:
			break;
		}

		return true;
	}

	/**
	 * In state 0 with panning on, drags the layer by the finger's movement and clamps it to x in
	 * [-panX, 0] and y in [-panY, 0]. In play it only records the point and marks the gesture as
	 * moved, which lets the next release swing.
	 */
	public boolean ccTouchesMoved(MotionEvent event) {

		CGPoint location = CCDirector.sharedDirector().convertToGL(
				CGPoint.make(event.getX(), event.getY()));
		switch (GAME_STATE) {
		case 0:

			if (previewpan == true) {
				float dx = oldPoint.x - location.x;
				float dy = oldPoint.y - location.y;


				// The clamp tests the position just applied, and only in the drag's direction. At
				// x -10, a 30 px drag to the right gives 20, which is above 0, so x is set back to
				// 0.
				float posx = getPosition().x - dx;
				float posy = getPosition().y - dy;
				setPosition(CGPoint.make(posx, posy));
				if (dx < 0 && getPosition().x > 0)
					posx = 0;
				if (dx > 0 && getPosition().x < -panX)
					posx = -panX;

				if (dy < 0 && getPosition().y > 0)
					posy = 0;
				if (dy > 0 && getPosition().y < -panY)
					posy = -panY;

				

				setPosition(CGPoint.make(posx, posy));
				oldPoint = location;
			}
			break;
		case 1:
			storePostion.add(new Vector2(location.x, location.y));
			if(!singleMoved)
				this.singleMoved=true;
			break;
		default:
			break;
		}

		return true;
	}

	/**
	 * Maps the gilli's y to the factor passed to the camera, with the screen height cut into
	 * fifths. Above 4/5 gives 0.5, 3/5 to 4/5 gives 0.4, 2/5 to 3/5 gives 0.3, 1/5 to 2/5 gives
	 * 0.2. Anything else gives 0.15, including exact band boundaries. Example: on a 480 px screen
	 * a fifth is 96, so y = 300 gives 0.4.
	 */
	private float getMult(float height)
	{
		float factor = size.height / 5;
		float multiplicationFactor = 0.15f;

		if (height > (3 * factor) && height < (4 * factor)) {
			multiplicationFactor = 0.4f;
		} else if (height < (3 * factor) && height > (2 * factor)) {
			multiplicationFactor = 0.3f;
		} else if (height < (2 * factor) && height > factor) {
			multiplicationFactor = 0.2f;
		} else if (height < factor && height < 0) {
			multiplicationFactor = 0.15f;
		} else if (height > (4 * factor)) {
			multiplicationFactor = 0.5f;
		}
		return multiplicationFactor;

		
	}

	/**
	 * Apply force to gilli for movement up-ward
	 */
	private void moveGilliUpward(Vector2 force) {
		// The impulse is applied 0.2 m left of the centre, so it adds spin as well as lift. Bullet
		// mode keeps a fast body from passing through thin fixtures between steps.
		gilliBody.applyLinearImpulse(force, new Vector2(gilliBody.getPosition().x - 0.2f,gilliBody.getPosition().y));
		gilliBody.setBullet(true);

		
	}

	/**
	 * Called midway through the tap sequence. It gives the still-kinematic gilli a steady 7 m/s
	 * upward velocity and -20 rad/s of spin. Kinematic bodies ignore gravity, so it rises until
	 * tick makes it dynamic above 200 px. Clearing isDownFallStarts lets tick schedule trackGilli
	 * once.
	 */
	public void startGilliMove() {
		// Checked again because a new touch outside the ring during the 0.5 s tap animation clears
		// isGilliTouched.
		if (isGilliTouched && !singleTapped) {
			if (Constants.isSound) {
				((MainActivity) CCDirector.sharedDirector().getActivity())
						.playSound(7);
			}
			singleTapped = true;
			isDownFallStarts = false;
			gilliBody.setLinearVelocity(new Vector2(0, 7));
			gilliBody.setAngularVelocity(-20f);
			gilliBody.setBullet(true);
			((MainActivity) CCDirector.sharedDirector().getActivity())
					.Vibrate();
		}
	}

	/**
	 * Frame list shared by loadAnimations, loadBirdandParaAnimations and loadPlaneSmoke; each call
	 * replaces it.
	 */
	private ArrayList<CCSpriteFrame> animFrames;

	/**
	 * Load all the objects which are created in initial situation
	 */

	private void loadLevel() {
		float[][] skyobjPos;

		// The old lists are emptied and replaced with new ones before refilling.
		if (skyobjects != null) {
			skyobjects.clear();
			skyobjects = null;
		}

		if (obstacleobjects != null) {
			obstacleobjects.clear();
			obstacleobjects = null;
		}
		if (wellobjects != null) {
			wellobjects.clear();
			wellobjects = null;
		}

		if (windmillobjects != null) {
			windmillobjects.clear();
			windmillobjects = null;
		}

		skyobjects = new ArrayList<SkyObjects>();
		obstacleobjects = new ArrayList<ObstacleObjects>();

		wellobjects = new ArrayList<WellObject>();
		windmillobjects = new ArrayList<WindMillObject>();

		switch (Constants.GAME_LEVEL) {
		case 1:
			// **********SKY OBJECTS****************************///
			skyobjPos = new float[][] { { 750, -500 }, { 1100, -440 },
					{ 1500, -200 }, { 2000, -500 }, { 2000, -75 }, { 2500, -350 },
					{ 2900, -600 }, { 2900, -300 }, { 3300, -50 }, { 3500, -75 },{ 3800, -160 },{4100,-400},
					{ 4400, -50 },{4700 , -500},{5000,-260},{5500,0},{6000,-450},{6500,-550},{7000,-250},{8000,-100},{8500,-80},{9000,-400},{9500,-350},{10000,-10},{10500,-600}};

			// Level 1: each of 25 fixed spots gets a random balloon (type 0) or kite (type 1). The
			// y offset is added to three screen heights, so on a 480 px screen the first spot sits
			// at 1440 - 500 = 940.
			for (int i = 0, n=skyobjPos.length; i <n; i++) {
				int type = rnd.nextInt(2);

				if (type == 0) {
					skyobjects.add(new SkyObjects(this, i, type, skyobjPos[i][0],
							(Constants.SCREEN_HEIGHT/2)*6 + skyobjPos[i][1], false, null, null));
				} else {
					skyobjects.add(new SkyObjects(this, i, type, skyobjPos[i][0],
							(Constants.SCREEN_HEIGHT/2)*6 + skyobjPos[i][1], true, "kite",
							"kite.plist"));
				}
			}
			// The last of the 25 level-1 sky objects sets the horizontal limit.
			SkyObjects lastSky = skyobjects.get(skyobjects.size() - 1);
			Constants.HORZ_LIMIT = lastSky.posx
					+ (Constants.SCREEN_WIDTH / 1.5f);

			// **********OBSTACLE OBJECTS****************************///
			// TYPE,POSITION X,POSITION Y
			int[][] obsObj = new int[][] { { 7, 1500,120 }, { 5, 2000,120 }, { 5, 4000,120 },
					{ 5, 6200,120 }, { 5, 8400,120 },{5,9800,120} };
			// Obstacle rows are type, x and y; each obstacle's index is its row number.
			for (int i = 0, n=obsObj.length; i <n; i++) {
				obstacleobjects.add(new ObstacleObjects(this, i, obsObj[i][0],
						obsObj[i][1], obsObj[i][2], bxWorld));
			}

			// *****WELL OBJECTS****************************///
			wellobjects.add(new WellObject(this, 6, 7300, 80, bxWorld));

			// *******WINDMILL****************************///
			windmillobjects.add(new WindMillObject(this, 9, 5000, 120, bxWorld));

			break;

		case 2:
			// Level 2: 25 random balloons or kites every 500 px from x 1000, then 25 kites every
			// 450 px from x 1000, 750 px higher. Each y is lowered by a random 0 to 399 px.
			for (int i = 0; i < 50; i++) {
				int type = rnd.nextInt(2);
				if (i < 25) {
					if (type == 0)
						skyobjects.add(new SkyObjects(this, i, type, i * 500 + 1000,
								(Constants.SCREEN_HEIGHT / 6+1200) -rnd.nextInt(400), false, null,
								null));

					else
						skyobjects.add(new SkyObjects(this, i, type, i * 500 + 1000,
								Constants.SCREEN_HEIGHT / 6 +1200 - rnd.nextInt(400), true,
								"kite", "kite.plist"));
				} else {
					type = 1;
					if (type == 0)
						skyobjects.add(new SkyObjects(this, i, type, (i - 25) * 450 + 1000,
								1950 + (Constants.SCREEN_HEIGHT / 6 -rnd.nextInt(400)), false, null,
								null));

					else
						skyobjects.add(new SkyObjects(this, i, type, (i - 25) * 450 + 1000,
								1950 + (Constants.SCREEN_HEIGHT / 6 - rnd.nextInt(400)), true,
								"kite", "kite.plist"));

				}
			}

			// *********************BOMBs****************************
			int[][] bombPos = new int[][] { { 5800, 100 }, { 8300, 100 },
					{ 10100, 100 }, { 6800, 100 } };
			// Bombs (type 9) are appended after the existing entries, so each index still equals
			// its list position.
			int skyobjSize = skyobjects.size();
			for (int i = 0; i < bombPos.length; i++) {
				skyobjects.add(new SkyObjects(this, skyobjSize + i, 9,
						bombPos[i][0], bombPos[i][1], true, "bomb",
						"bomb.plist"));

			}

			// Index 34 is the tenth object of the second row, given x (34 - 25) * 450 + 1000 =
			// 5050.
			lastSky = skyobjects.get(34);
			Constants.HORZ_LIMIT = lastSky.posx + (Constants.SCREEN_WIDTH / 1.5f);

			obsObj = new int[][] { { 7, 8000,120 }, { 5, 1500,120 }, { 5, 1800,120 },
					{ 5, 3500,120 }, { 5, 7000,120 }, { 5, 10500,120 } };

			for (int i = 0, n=obsObj.length; i <n; i++) {
				obstacleobjects.add(new ObstacleObjects(this, i, obsObj[i][0],
						obsObj[i][1], obsObj[i][2], bxWorld));
			}

			wellobjects.add(new WellObject(this, 6, 6000, 80, bxWorld));

			// windmillobjects
			windmillobjects
					.add(new WindMillObject(this, 9, 4500, 120, bxWorld));
			windmillobjects
					.add(new WindMillObject(this, 9, 9000, 120, bxWorld));

			break;
		case 3:
			// Level 3: rows of 20, 20 and 10, at 550, 700 and 1000 px spacing and heights near
			// 1250, 2000 and 2600. Only the first row mixes types; the others are kites.
			for (int i = 0; i < 50; i++) {
				int type = rnd.nextInt(2);
				if (i < 20) {
					if (type == 0)
						skyobjects.add(new SkyObjects(this, i, type, i * 550 + 1500,
								1250 + (Constants.SCREEN_HEIGHT / 6 - rnd.nextInt(400)), false, null,
								null));

					else
						skyobjects.add(new SkyObjects(this, i, type, i * 550 + 1500,
								1250 + (Constants.SCREEN_HEIGHT / 6 - rnd.nextInt(400)), true,
								"kite", "kite.plist"));

				} else if (i < 40) {
					type = 1;
					if (type == 0)
						skyobjects.add(new SkyObjects(this, i, type, (i - 20) * 700 + 1600,
								2000 + (Constants.SCREEN_HEIGHT / 6 - rnd.nextInt(400)), false, null,
								null));

					else
						skyobjects.add(new SkyObjects(this, i, type, (i - 20) * 700 + 1600,
								2000 + (Constants.SCREEN_HEIGHT / 6 - rnd.nextInt(400)), true,
								"kite", "kite.plist"));

				} else {
					type = 1;
					if (type == 0)
						skyobjects.add(new SkyObjects(this, i, type, (i - 40) * 1000 + 2000,
								2600 + (Constants.SCREEN_HEIGHT / 6 - rnd.nextInt(400)), false, null,
								null));

					else
						skyobjects.add(new SkyObjects(this, i, type, (i - 40) * 1000 + 2000,
								2600 + (Constants.SCREEN_HEIGHT / 6 - rnd.nextInt(400)), true,
								"kite", "kite.plist"));

				}
			}

			// Index 19 is the last object of the first row, given x 19 * 550 + 1500 = 11950.
			lastSky = skyobjects.get(19);
			Constants.HORZ_LIMIT = lastSky.posx + (Constants.SCREEN_WIDTH / 1.5f);

			// *********************EGGs****************************
			int[][] eggPos = new int[][] { { 8100, 100 }, { 9000, 100 }, };
			skyobjSize = skyobjects.size();
			for (int i = 0; i < eggPos.length; i++) {
				skyobjects.add(new SkyObjects(this, skyobjSize + i, 8,
						eggPos[i][0], eggPos[i][1], false, null, null));
			}

			// *********************BOMBs****************************
			bombPos = new int[][] { { 5100, 100 }, { 8450, 100 },
					{ 10700, 100 }, { 7300, 100 } };
			skyobjSize = skyobjects.size();
			// The loop bound of 4 matches the four bomb rows above.
			for (int i = 0; i < 4; i++) {
				skyobjects.add(new SkyObjects(this, skyobjSize + i, 9,
						bombPos[i][0], bombPos[i][1], true, "bomb",
						"bomb.plist"));
			}

			obsObj = new int[][] { { 7, 5000,120 }, { 5, 2500,120 }, { 5, 3500,120 },
					{ 5, 5700,120 }, { 5, 7600,120 }, { 5, 9400,120 },
					{ 5, 11000,120 } };

			for (int i = 0, n=obsObj.length; i <n; i++) {
				obstacleobjects.add(new ObstacleObjects(this, i, obsObj[i][0],
						obsObj[i][1], obsObj[i][2], bxWorld));
			}

			wellobjects.add(new WellObject(this, 6, 5400, 80, bxWorld));

			// windmillobjects
			windmillobjects
					.add(new WindMillObject(this, 9, 6100, 120, bxWorld));
			windmillobjects
					.add(new WindMillObject(this, 9, 8050, 120, bxWorld));
			windmillobjects
					.add(new WindMillObject(this, 9, 9850, 120, bxWorld));
			break;
		case 4:
			// Level 4: rows of 25, 15 and 10, lowered at random by up to 599 px. The last row is
			// all kites, so it takes the second branch: 1000 px spacing near y 2600.
			for (int i = 0; i < 50; i++) {
				int type = rnd.nextInt(2);
				if (i < 25) {
					if (type == 0)
						skyobjects.add(new SkyObjects(this, i, type, i * 500 + 1400,
								(Constants.SCREEN_HEIGHT / 6 - rnd.nextInt(600)) + 1400, false, null,
								null));

					else
						skyobjects.add(new SkyObjects(this, i, type, i * 500 + 1400,
								1400 + (Constants.SCREEN_HEIGHT / 6 - rnd.nextInt(600)), true,
								"kite", "kite.plist"));

				} else if (i < 40) {
					type = 1;
					if (type == 0)
						skyobjects.add(new SkyObjects(this, i, type, (i - 25) * 800 + 1650,
								2000 + (Constants.SCREEN_HEIGHT / 6 - rnd.nextInt(600)), false, null,
								null));

					else
						skyobjects.add(new SkyObjects(this, i, type, (i - 25) * 800 + 1650,
								2000 + (Constants.SCREEN_HEIGHT / 6 - rnd.nextInt(600)), true,
								"kite", "kite.plist"));

				} else {
					type = 1;
					if (type == 0)
						skyobjects.add(new SkyObjects(this, i, type, (i - 40) * 1200 + 2000,
								1800 + (Constants.SCREEN_HEIGHT / 6 - rnd.nextInt(600)), false, null,
								null));

					else
						skyobjects.add(new SkyObjects(this, i, type, (i - 40) * 1000 + 2000,
								2600 + (Constants.SCREEN_HEIGHT / 6 - rnd.nextInt(600)), true,
								"kite", "kite.plist"));

				}
			}

			// Index 15 is in the first row, given x 15 * 500 + 1400 = 8900.
			lastSky = skyobjects.get(15);
			Constants.HORZ_LIMIT = lastSky.posx + (Constants.SCREEN_WIDTH / 1.5f);

			// *********************RANDOM BIRDS****************************
			int[][] birdPos = new int[][] { { 1500, 450 }, { 5500, 850 },
					{ 8000, 1250 }, { 9500, 1500 } };
			// One random offset of 0 to 149 is shared by every bird of the level. A bird's y is
			// one screen height plus its row value plus that offset: 480 + 450 + 100 = 1030 for
			// the first bird.
			int birdRandY = rnd.nextInt(150);
			skyobjSize = skyobjects.size();
			for (int i = 0; i < birdPos.length; i++) {
				skyobjects.add(new SkyObjects(this, skyobjSize + i, 3,
						birdPos[i][0], (Constants.SCREEN_HEIGHT/2)*2+birdPos[i][1]+birdRandY, true,
						"bird", "bird.plist"));

			}
			// *********************BOMBs****************************
			bombPos = new int[][] { { 6200, 100 }, { 7400, 100 },
					{ 8700, 100 }, { 10100, 100 }, { 11100, 100 } };
			skyobjSize = skyobjects.size();
			for (int i = 0; i < bombPos.length; i++) {
				skyobjects.add(new SkyObjects(this, skyobjSize + i, 9,
						bombPos[i][0], bombPos[i][1], true, "bomb",
						"bomb.plist"));

			}

			// *****************EGGS**************//

			int[][] epos = new int[][] { { 9675, 100 } };
			skyobjSize = skyobjects.size();
			for (int i = 0; i < epos.length; i++) {
				skyobjects.add(new SkyObjects(this, skyobjSize + i, 8,
						epos[i][0], epos[i][1], false, null, null));

			}
			obsObj = new int[][] { { 5, 2800,120 }, { 5, 5000,120 }, { 5, 5500,120 },
					{ 5, 9000,120 }, { 5, 10200,120 }, { 5, 11850,120 } };

			for (int i = 0, n=obsObj.length; i <n; i++) {
				obstacleobjects.add(new ObstacleObjects(this, i, obsObj[i][0],
						obsObj[i][1], obsObj[i][2], bxWorld));
			}

			wellobjects.add(new WellObject(this, 6, 6500, 80, bxWorld));

			// windmillobjects
			windmillobjects
					.add(new WindMillObject(this, 9, 3500, 120, bxWorld));
			windmillobjects
					.add(new WindMillObject(this, 9, 8000, 120, bxWorld));

			break;

		case 5:
			// Levels 5 to 10 start from the 60 objects of initKiteBaloons, so index 29 is the last
			// of its first row, given x 29 * 350 + 1000 = 11150.
			initKiteBaloons();

			lastSky = skyobjects.get(29);
			Constants.HORZ_LIMIT = lastSky.posx + (Constants.SCREEN_WIDTH / 1.5f);

			bombPos = new int[][] { { 6900, 100 }, { 7800, 100 },
					{ 11250, 100 } };
			skyobjSize = skyobjects.size();
			for (int i = 0; i < bombPos.length; i++) {
				skyobjects.add(new SkyObjects(this, skyobjSize + i, 9,
						bombPos[i][0], bombPos[i][1], true, "bomb",
						"bomb.plist"));

			}

			// Type-10 rows sit at y 100; runEffectsObstacles treats type 10 as a spring.
			obsObj = new int[][] { { 7, 1000,120 }, { 5, 1500,120 }, { 5, 3800,120 },
					{ 5, 6000,120 }, { 5, 10000,120 }, { 5, 7500,120 },
					{ 5, 10200,120 }, { 5, 12000,120 }, { 5, 12200 ,120}, { 5, 12500,120 },
					{ 10, 2000,100 }, { 10, 3000,100 }, { 10, 8350,100 }, { 10, 9800  ,100} };

			for (int i = 0, n=obsObj.length; i <n; i++) {
				obstacleobjects.add(new ObstacleObjects(this, i, obsObj[i][0],
						obsObj[i][1], obsObj[i][2], bxWorld));
			}

			birdPos = new int[][] { { 0, 1000 }, { 3000, 800 }, { 5000, 750 },
					{ 7000, 1500 }, { 11000, 1200 }, { 12500, 2000 } };
			birdRandY = rnd.nextInt(150);
			skyobjSize = skyobjects.size();
			for (int i = 0; i < birdPos.length; i++) {
				skyobjects.add(new SkyObjects(this, skyobjSize + i, 3,
						birdPos[i][0], (Constants.SCREEN_HEIGHT/2)*2+birdPos[i][1]+birdRandY, true,
						"bird", "bird.plist"));

			}

			// Parachutes (type 2) start one screen height up.
			float paraPos[][] = { { 2000,  Constants.SCREEN_HEIGHT }, { 5000,  Constants.SCREEN_HEIGHT },
					{ 10000,  Constants.SCREEN_HEIGHT } };
			skyobjSize = skyobjects.size();
			for (int i = 0; i < paraPos.length; i++) {
				skyobjects.add(new SkyObjects(this, skyobjSize + i, 2,
						paraPos[i][0], paraPos[i][1], true, "parachute",
						"parachute.plist"));

			}
			wellobjects.add(new WellObject(this, 6, 6500, 80, bxWorld));

			windmillobjects
					.add(new WindMillObject(this, 9, 4800, 120, bxWorld));
			windmillobjects
					.add(new WindMillObject(this, 9, 8500, 120, bxWorld));
			break;
		case 6:
			initKiteBaloons();

			lastSky = skyobjects.get(29);
			Constants.HORZ_LIMIT = lastSky.posx + (Constants.SCREEN_WIDTH / 1.5f);

			obsObj = new int[][] { { 7, 7800,120 }, { 5, 1500,120 }, { 5, 1800 ,120},
					{ 5, 6200 ,120}, { 5, 8500 ,120}, { 5, 10000,120 }, { 5, 10300 ,120},
					{ 5, 10500 ,120}, { 5, 10700,120 }, { 5, 12300  ,120},
					{ 10, 6100 ,100}, { 10, 6500 ,100}, { 10, 8800,100 }, { 10, 10000,100 },
					{ 10, 10730  ,100} };

			for (int i = 0, n=obsObj.length; i <n; i++) {
				obstacleobjects.add(new ObstacleObjects(this, i, obsObj[i][0],
						obsObj[i][1], obsObj[i][2], bxWorld));
			}
			birdPos = new int[][] { { 0, 800 }, { 50, 850 }, { 3000, 950 }, { 9600, 1200 },
					{ 11500, 1500 }, { 11900, 1300 }, { 11950, 1350 } };
			birdRandY = rnd.nextInt(150);

			skyobjSize = skyobjects.size();
			for (int i = 0; i < birdPos.length; i++) {
				skyobjects.add(new SkyObjects(this, skyobjSize + i, 3,
						birdPos[i][0], (Constants.SCREEN_HEIGHT/2)*2+birdPos[i][1]+birdRandY, true,
						"bird", "bird.plist"));

			}
			paraPos = new float[][] { { 3000, Constants.SCREEN_HEIGHT }, { 8000,  Constants.SCREEN_HEIGHT },
					{ 11000,  Constants.SCREEN_HEIGHT } };
			skyobjSize = skyobjects.size();
			for (int i = 0; i < paraPos.length; i++) {
				skyobjects.add(new SkyObjects(this, skyobjSize + i, 2,
						paraPos[i][0], paraPos[i][1], true, "parachute",
						"parachute.plist"));

			}

			epos = new int[][] { { 7250, 100 }, { 8250, 100 }, { 11250, 100 },
					{ 12100, 100 } };
			skyobjSize = skyobjects.size();
			for (int i = 0; i < epos.length; i++) {
				skyobjects.add(new SkyObjects(this, skyobjSize + i, 8,
						epos[i][0], epos[i][1], false, null, null));

			}
			wellobjects.add(new WellObject(this, 6, 5200, 80, bxWorld));

			windmillobjects
					.add(new WindMillObject(this, 9, 4700, 120, bxWorld));
			windmillobjects
					.add(new WindMillObject(this, 9, 9300, 120, bxWorld));
			break;
		case 7:
			initKiteBaloons();

			lastSky = skyobjects.get(29);
			Constants.HORZ_LIMIT = lastSky.posx + (Constants.SCREEN_WIDTH / 1.5f);

			// Type-11 rows sit higher, at y 160.
			obsObj = new int[][] { { 7, 5300,120 }, { 11, 7400,160 }, { 11, 11400,160 }, { 11, 12400,160 },
					{ 5, 1500,120 }, { 5, 2320,120 }, { 5, 3500,120 },
					{ 5, 6000,120 }, { 5, 8000,120 }, { 5, 10200,120 },
					{ 10, 7900  ,100}, { 10, 9550,100 }, { 10, 11900,100 } };

			for (int i = 0, n=obsObj.length; i <n; i++) {
				obstacleobjects.add(new ObstacleObjects(this, i, obsObj[i][0],
						obsObj[i][1], obsObj[i][2], bxWorld));
			}

			bombPos = new int[][] { { 6750, 100 }, { 9850, 100 } };
			skyobjSize = skyobjects.size();
			for (int i = 0; i < bombPos.length; i++) {
				skyobjects.add(new SkyObjects(this, skyobjSize + i, 9,
						bombPos[i][0], bombPos[i][1], true, "bomb",
						"bomb.plist"));

			}
			birdPos = new int[][] { { 0, 700 }, { 50, 800 }, { 5000, 900 }, { 11500, 1200 },
					{ 12500, 750 } };
			birdRandY = rnd.nextInt(150);

			skyobjSize = skyobjects.size();
			for (int i = 0; i < birdPos.length; i++) {
				skyobjects.add(new SkyObjects(this, skyobjSize + i, 3,
						birdPos[i][0], (Constants.SCREEN_HEIGHT/2)*2+birdPos[i][1]+birdRandY, true,
						"bird", "bird.plist"));

			}

			paraPos = new float[][] { { 2500,  Constants.SCREEN_HEIGHT }, { 5500,  Constants.SCREEN_HEIGHT },
					{ 8500,  Constants.SCREEN_HEIGHT }, { 11000,  Constants.SCREEN_HEIGHT } };
			skyobjSize = skyobjects.size();
			for (int i = 0; i < paraPos.length; i++) {
				skyobjects.add(new SkyObjects(this, skyobjSize + i, 2,
						paraPos[i][0], paraPos[i][1], true, "parachute",
						"parachute.plist"));

			}
			wellobjects.add(new WellObject(this, 6, 5600, 80, bxWorld));

			windmillobjects
					.add(new WindMillObject(this, 9, 4500, 120, bxWorld));
			windmillobjects
					.add(new WindMillObject(this, 9, 6650, 120, bxWorld));
			windmillobjects
					.add(new WindMillObject(this, 9, 8600, 120, bxWorld));

			break;
		case 8:
			initKiteBaloons();

			lastSky = skyobjects.get(29);
			Constants.HORZ_LIMIT = lastSky.posx + (Constants.SCREEN_WIDTH / 1.5f);

			eggPos = new int[][] { { 4900, 100 }, { 5800, 100 },
					{ 12000, 100 }, { 9500, 100 }, { 7500, 100 } };
			skyobjSize = skyobjects.size();
			for (int i = 0; i < eggPos.length; i++) {
				skyobjects.add(new SkyObjects(this, skyobjSize + i, 8,
						eggPos[i][0], eggPos[i][1], false, null, null));

			}

			// *********************BOMBs****************************
			bombPos = new int[][] { { 8300, 100 } };
			skyobjSize = skyobjects.size();
			for (int i = 0; i < bombPos.length; i++) {
				skyobjects.add(new SkyObjects(this, skyobjSize + i, 9,
						bombPos[i][0], bombPos[i][1], true, "bomb",
						"bomb.plist"));

			}

			obsObj = new int[][] { { 11, 11500,160 }, { 11, 9000,160 }, { 10, 6800,100 },
					{ 10, 9850,100 }, { 5, 1000,120 }, { 5, 2800,120 },
					{ 5, 7050,120 }, { 5, 8765  ,120}, { 5, 9220,120 }, { 5, 10200 ,120} };

			for (int i = 0, n=obsObj.length; i <n; i++) {
				obstacleobjects.add(new ObstacleObjects(this, i, obsObj[i][0],
						obsObj[i][1], obsObj[i][2], bxWorld));
			}
			// *****planes*******//
			float[][] planePos = { { 1500,  Constants.SCREEN_HEIGHT * 2 }, { 8000,  Constants.SCREEN_HEIGHT *2
					+ 800 },
					{ 12000,  Constants.SCREEN_HEIGHT *2 + 1600 } };
			// Planes (obstacle type 12) continue the obstacle indices after the rows above, and
			// fly at two screen heights plus 0, 800 and 1600 px.
			int obstacleCount = obstacleobjects.size();
			for (int i = 0; i < planePos.length; i++) {
				obstacleobjects.add(new ObstacleObjects(this, obstacleCount
						+ i, 12, planePos[i][0], planePos[i][1], bxWorld));

			}

			birdPos = new int[][] { { -150, 900 }, { -100, 800 }, { 4000, 1050 },
					{ 5000, 750 }, { 9600, 1200 }, { 11000, 1100 },
					{ 2000, 850 } };
			birdRandY = rnd.nextInt(150);
			skyobjSize = skyobjects.size();
			for (int i = 0; i < birdPos.length; i++) {
				skyobjects.add(new SkyObjects(this, skyobjSize + i, 3,
						birdPos[i][0], (Constants.SCREEN_HEIGHT/2)*2+birdPos[i][1]+birdRandY, true,
						"bird", "bird.plist"));

			}

			paraPos = new float[][] { { 2500,  Constants.SCREEN_HEIGHT }, { 5500,  Constants.SCREEN_HEIGHT },
					{ 8500,  Constants.SCREEN_HEIGHT }, { 11000,  Constants.SCREEN_HEIGHT } };
			skyobjSize = skyobjects.size();
			for (int i = 0; i < paraPos.length; i++) {
				skyobjects.add(new SkyObjects(this, skyobjSize + i, 2,
						paraPos[i][0], paraPos[i][1], true, "parachute",
						"parachute.plist"));

			}

			wellobjects.add(new WellObject(this, 6, 12500, 80, bxWorld));

			windmillobjects
					.add(new WindMillObject(this, 9, 4200, 120, bxWorld));
			windmillobjects
					.add(new WindMillObject(this, 9, 7800, 120, bxWorld));

			break;
		case 9:
			initKiteBaloons();

			lastSky = skyobjects.get(29);
			Constants.HORZ_LIMIT = lastSky.posx + (Constants.SCREEN_WIDTH / 1.5f);

			eggPos = new int[][] { { 5700, 100 }, { 10550, 100 } };
			skyobjSize = skyobjects.size();
			for (int i = 0; i < eggPos.length; i++) {
				skyobjects.add(new SkyObjects(this, skyobjSize + i, 8,
						eggPos[i][0], eggPos[i][1], false, null, null));

			}

			// *********************BOMBs****************************
			bombPos = new int[][] { { 8800, 100 } };
			skyobjSize = skyobjects.size();
			for (int i = 0; i < bombPos.length; i++) {
				skyobjects.add(new SkyObjects(this, skyobjSize + i, 9,
						bombPos[i][0], bombPos[i][1], true, "bomb",
						"bomb.plist"));

			}

			obsObj = new int[][] { { 10, 2300,100 }, { 10, 3200,100 }, { 10, 6900,100 },
					{ 10, 9400,100 }, { 10, 11300,100 }, { 5, 1500,120 },
					{ 5, 3800,120 }, { 5, 6000,120 }, { 5, 8500,120 },
					{ 5, 10000,120 }, { 5, 10200,120 }, { 5, 12000 ,120},
					{ 5, 12300,120 }, { 5, 12600,120 }, { 11, 8200,160 }, { 11, 11000,160 } };

			for (int i = 0, n=obsObj.length; i <n; i++) {
				obstacleobjects.add(new ObstacleObjects(this, i, obsObj[i][0],
						obsObj[i][1], obsObj[i][2], bxWorld));
			}

			birdPos = new int[][] { { -550, 700 }, { -100, 800 }, { 3000, 450 },
					{ 9600, 1200 }, { 11500, 500 }, { 1500, 1000 },
					{ 5000, 1300 }, { 7000, 900 } };

			birdRandY = rnd.nextInt(150);
			skyobjSize = skyobjects.size();
			for (int i = 0; i < birdPos.length; i++) {
				skyobjects.add(new SkyObjects(this, skyobjSize + i, 3,
						birdPos[i][0], (Constants.SCREEN_HEIGHT/2)*2+birdPos[i][1]+birdRandY, true,
						"bird", "bird.plist"));

			}

			paraPos = new float[][] { { 5500,  Constants.SCREEN_HEIGHT } };
			skyobjSize = skyobjects.size();
			for (int i = 0; i < paraPos.length; i++) {
				skyobjects.add(new SkyObjects(this, skyobjSize + i, 2,
						paraPos[i][0], paraPos[i][1], true, "parachute",
						"parachute.plist"));

			}
			wellobjects.add(new WellObject(this, 6, 11600, 80, bxWorld));

			windmillobjects
					.add(new WindMillObject(this, 9, 4800, 120, bxWorld));
			windmillobjects
					.add(new WindMillObject(this, 9, 6450, 120, bxWorld));
			windmillobjects
					.add(new WindMillObject(this, 9, 9000, 120, bxWorld));
			// *****planes*******//
			planePos = new float[][] { { 3500, Constants.SCREEN_HEIGHT * 2  }, { 5500, Constants.SCREEN_HEIGHT *2
					+ 800 },
					{ 8000, Constants.SCREEN_HEIGHT *2 + 1200 },
					{ 12000, Constants.SCREEN_HEIGHT *2 + 1600 } };
			obstacleCount = obstacleobjects.size();
			for (int i = 0; i < planePos.length; i++) {
				obstacleobjects.add(new ObstacleObjects(this, obstacleCount
						+ i, 12, planePos[i][0], planePos[i][1], bxWorld));

			}
			break;

		case 10:
			initKiteBaloons();

			lastSky = skyobjects.get(29);
			// Level 10 pushes the limit a further 500 px.
			Constants.HORZ_LIMIT = lastSky.posx + (Constants.SCREEN_WIDTH / 1.5f) + 500;

			// The stone sprite is only measured here; this local sprite is not added to the layer.
			CCSprite stone = CCSprite.sprite("stone.png");

			bombPos = new int[][] { { 11000, 100 } };
			skyobjSize = skyobjects.size();
			for (int i = 0; i < bombPos.length; i++) {
				skyobjects.add(new SkyObjects(this, skyobjSize + i, 9,
						bombPos[i][0], bombPos[i][1], true, "bomb",
						"bomb.plist"));

			}

			// The last six type-11 rows stack stones from x 12500 upward, placed by the stone's
			// size. With a 100x60 stone the third sits at (12600, 130).
			obsObj = new int[][] { { 10, 2800,100 }, { 10, 3500,100 }, { 10, 4300,100 },
					{ 10, 4650,100 }, { 10, 5200,100 }, { 10, 6000,100 },
					{ 10, 7100,100 }, { 10, 7600,100 }, { 10, 8100,100 },
					{ 10, 8600,100 }, { 10, 9130 ,100}, { 10, 9600  ,100},
					{ 10, 11900 ,100}, { 10, 10100,100 }, { 11, 12500,160 },
					{ 11, (int) (12500 + stone.getContentSize().width - 20),160 },
					{ 11, (int) (12500 + stone.getContentSize().width),
					(int) (10 + stone.getContentSize().height * 2) },
					{ 11, (int) (12500 + stone.getContentSize().width),
					(int) (stone.getContentSize().height * 3) },
					{ 11, (int) (12450 + stone.getContentSize().width),
					(int) (stone.getContentSize().height * 4 - 10) },
					{ 11, (int) (12400 + stone.getContentSize().width),
					(int) (stone.getContentSize().height * 5 - 20) } };

			for (int i = 0, n=obsObj.length; i <n; i++) {
				obstacleobjects.add(new ObstacleObjects(this, i, obsObj[i][0],
						obsObj[i][1], obsObj[i][2], bxWorld));
			}
			// The egg rests on the first stone: stone height + 160 - 35, so 60 + 125 = 185 for a
			// 60 px stone.
			epos = new int[][] { { 12490, (int) ((stone.getContentSize().height
					+ 160 - 35)) } };// 160 is starting Y of the stone column
			skyobjSize = skyobjects.size();
			for (int i = 0; i < epos.length; i++) {
				skyobjects.add(new SkyObjects(this, skyobjSize + i, 8,
						epos[i][0], epos[i][1], false, null, null));

			}
			birdPos = new int[][] { { -550, 700 }, { -100, 800 }, { 3000, 450 },
					{ 9600, 1200 }, { 11500, 500 }, { 1500, 1000 },
					{ 5000, 1300 }, { 7000, 900 }, { 13000, 600 } };
			birdRandY = rnd.nextInt(150);
			skyobjSize = skyobjects.size();
			for (int i = 0; i < birdPos.length; i++) {
				skyobjects.add(new SkyObjects(this, skyobjSize + i, 3,
						birdPos[i][0], (Constants.SCREEN_HEIGHT/2)*2+birdPos[i][1]+birdRandY, true,
						"bird", "bird.plist"));

			}

			paraPos = new float[][] { { 4500,  Constants.SCREEN_HEIGHT }, { 1200,  Constants.SCREEN_HEIGHT * 2 }

			};
			skyobjSize = skyobjects.size();
			for (int i = 0; i < paraPos.length; i++) {
				skyobjects.add(new SkyObjects(this, skyobjSize + i, 2,
						paraPos[i][0], paraPos[i][1], true, "parachute",
						"parachute.plist"));

			}

			wellobjects.add(new WellObject(this, 6, 10500, 80, bxWorld));
			wellobjects.add(new WellObject(this, 6, 11500, 80, bxWorld));
			wellobjects.add(new WellObject(this, 6, 6500, 80, bxWorld));
			// Nine windmills at fixed x along the ground.
			int[] windmill_x = new int[] { 2500, 4000, 5500, 7000, 7500, 8500,
					9000, 10000, 12000 };
			for (int i = 0; i < windmill_x.length; i++) {
				windmillobjects.add(new WindMillObject(this, 9,
						windmill_x[i], 120, bxWorld));
			}
			// *****planes*******//
			planePos = new float[][] { { 3500, Constants.SCREEN_HEIGHT * 2 }, { 5500, Constants.SCREEN_HEIGHT *2
					+ 800 },
					{ 8000, Constants.SCREEN_HEIGHT *2 + 1200 },
					{ 12000, Constants.SCREEN_HEIGHT *2 + 1600 }, { 10000, Constants.SCREEN_HEIGHT *2 + 1400 } };
			obstacleCount = obstacleobjects.size();
			for (int i = 0; i < planePos.length; i++) {
				obstacleobjects.add(new ObstacleObjects(this, obstacleCount
						+ i, 12, planePos[i][0], planePos[i][1], bxWorld));

			}
			break;

		}
		// Every level gets the same 15 clouds, each raised by one screen height.
		cloudobjects = new ArrayList<Cloud>();
		// ///////Clouds
		int[][] cloudpos = new int[][] { { 150, 500 }, { 1200, 650 },
				{ 1900, 780 }, { 4000, 900 }, { 5400, 500 }, { 7000, 400 },
				{ 7400, 500 }, { 9000, 600 }, { 2850, 700 }, { 6450, 800 },
				{ 9500, 900 }, { 8000, 1000 }, { 10500, 1200 },
				{ 9000, 1400 }, { 9500, 1500 } };

		for (int i = 0; i < cloudpos.length; i++) 
			cloudobjects.add(new Cloud(this, cloudpos[i][0], Constants.SCREEN_HEIGHT
					+ cloudpos[i][1]));

	}

	/**
	 * Appends 60 sky objects. First come 30 random balloons or kites every 350 px from x 1000, at
	 * H/6 + 800 plus up to 999 px. Then come 30 kites every 550 px from x 1500, at 2000 + H/6 plus
	 * up to 999 px. With H 480 the first spot is at x 1000, y 880 to 1879. Indices 0 to 59 match
	 * list positions only if the list is empty, as it is when loadLevel calls this.
	 */
	public void initKiteBaloons() {
		for (int i = 0; i < 60; i++) {
			int type = rnd.nextInt(2);

			if (i < 30) {
				if (type == 0)
					skyobjects.add(new SkyObjects(this, i, type, i * 350 + 1000,
							Constants.SCREEN_HEIGHT / 6 + 800 + rnd.nextInt(1000), false, null,
							null));

				else
					skyobjects.add(new SkyObjects(this, i, type, i * 350 + 1000,
							Constants.SCREEN_HEIGHT / 6 + 800 + rnd.nextInt(1000), true,
							"kite", "kite.plist"));

			} else {
				type = 1;
				if (type == 0)
					skyobjects.add(new SkyObjects(this, i, type, (i - 30) * 550 + 1500,
							2000 + (Constants.SCREEN_HEIGHT / 6 + rnd.nextInt(1000)), false, null,
							null));

				else
					skyobjects.add(new SkyObjects(this, i, type, (i - 30) * 550 + 1500,
							2000 + (Constants.SCREEN_HEIGHT / 6 + rnd.nextInt(1000)), true,
							"kite", "kite.plist"));

			}
		}
	}

	/**
	 * Static frame list reused by the sad and tap animations; each loader replaces it.
	 */
	private static ArrayList<CCSpriteFrame> readyToHitFrames;

	/**
	 * Builds a one-frame animation from misHit.png for the missed-toss pose. Each call adds
	 * another sprite sheet child to the layer.
	 */
	private void addPlayerSadAnimation() {
		CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames(
				"misHit.plist");

		CCSpriteSheet animSheet = CCSpriteSheet.spriteSheet("misHit.png");

		this.addChild(animSheet);
		if (readyToHitFrames != null) {
			readyToHitFrames.clear();
			readyToHitFrames = null;
		}
		readyToHitFrames = new ArrayList<CCSpriteFrame>();

		for (int i = 1; i <= 1; i++) {

			CCSpriteFrame frame = CCSpriteFrameCache
					.spriteFrameByName("misHit.png");
			readyToHitFrames.add(frame);

		}

		playerSad = CCAnimation.animation("six_anim", 0.01f, readyToHitFrames);
	}

	/**
	 * Builds playerReady from frames tap_1 to tap_7 at 0.01 s per frame.
	 */
	private void addPlayerGilliTapAnimation() {

		CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames(
				"tapgilli.plist");

		CCSpriteSheet animSheet = CCSpriteSheet.spriteSheet("tapgilli.png");

		this.addChild(animSheet);
		if (readyToHitFrames != null) {
			readyToHitFrames.clear();
			readyToHitFrames = null;
		}
		readyToHitFrames = new ArrayList<CCSpriteFrame>();

		for (int i = 1; i <= 7; i++) {
			if (i <= 9) {
				CCSpriteFrame frame = CCSpriteFrameCache
						.spriteFrameByName("tap_" + i + ".png");
				readyToHitFrames.add(frame);
			} else {
				CCSpriteFrame frame = CCSpriteFrameCache
						.spriteFrameByName("tap_" + i + ".png");
				readyToHitFrames.add(frame);
			}
		}

		playerReady = CCAnimation
				.animation("six_anim", 0.01f, readyToHitFrames);
	}

	private static ArrayList<CCSpriteFrame> playerUpFrames;

	/**
	 * Builds playerUp from frames up_1 to up_3.
	 */
	private void addPlayerUpAnimation() {
		CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames(
				"playerUp.plist");

		CCSpriteSheet animSheet = CCSpriteSheet.spriteSheet("playerUp.png");

		this.addChild(animSheet);
		if (playerUpFrames != null) {
			playerUpFrames.clear();
			playerUpFrames = null;
		}
		playerUpFrames = new ArrayList<CCSpriteFrame>();

		for (int i = 1; i <= 3; i++) {

			CCSpriteFrame frame = CCSpriteFrameCache
					.spriteFrameByName("up_" + i + ".png");
			playerUpFrames.add(frame);

		}

		playerUp = CCAnimation.animation("up_anim", 0.01f, playerUpFrames);
	}

	private static ArrayList<CCSpriteFrame> springUpFrames;

	/**
	 * Builds springMotion from spring-effect_01 to spring-effect_04 at 0.1 s per frame;
	 * ResetSpring empties the frame list afterwards.
	 */
	private void addSpringAnimation() {
		CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames(
				"spring-effect_.plist");

		CCSpriteSheet animSheet = CCSpriteSheet.spriteSheet("spring-effect_.png");

		this.addChild(animSheet);
		if (springUpFrames != null) {
			springUpFrames.clear();
			springUpFrames = null;
		}
		springUpFrames = new ArrayList<CCSpriteFrame>();

		for (int i = 1; i <= 4; i++) {

			CCSpriteFrame frame = CCSpriteFrameCache
					.spriteFrameByName("spring-effect_0" + i + ".png");
			springUpFrames.add(frame);

		}

		springMotion = CCAnimation.animation("spring_anim", 0.1f,
				springUpFrames);
	}

	/**
	 * Replaces the player with a fresh idle sprite at the same place, dropping whatever frame the
	 * old one showed. The new sprite goes in at z-order 1, below the 2 it had from init.
	 */
	public void resetPlayer() {

		CGPoint location = playeridle.getPosition();
		removeChild(playeridle, true);
		playeridle = null;
		playeridle = CCSprite.sprite("playeridle.png");
		playeridle.setPosition(location);
		addChild(playeridle, 1);

	}

	private static ArrayList<CCSpriteFrame> powerUpFrames;

	/**
	 * Builds powerUPAnimation from frames filename_01 upward, using the same four level tiers as
	 * changeGilliBodyShape, with 2 or 3 frames each. changeGilliBodyShape animates the aura only
	 * once this has been called.
	 */
	public void addpowerUpAnimation() {
		String filename = null;
		int framecnt = 0;
		switch (Constants.GAME_LEVEL) {
		case 1:
		case 2:
		case 3:
			filename = "power_4";
			framecnt = 3;
			break;
		case 4:
		case 5:
			filename = "power_2";
			framecnt = 2;
			break;
		case 6:
		case 7:
			filename = "power_3";
			framecnt = 3;
			break;
		case 8:
		case 9:
		case 10:
			filename = "power_1";
			framecnt = 2;
			break;
		default:
			filename = "power_4";
			framecnt = 3;
			break;
		}

		CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames(
				filename + ".plist");

		CCSpriteSheet animSheet = CCSpriteSheet.spriteSheet(filename + ".png");

		this.addChild(animSheet);
		if (powerUpFrames != null) {
			powerUpFrames.clear();
			powerUpFrames = null;
		}
		powerUpFrames = new ArrayList<CCSpriteFrame>();


		for (int i = 1; i <= framecnt; i++) {

			CCSpriteFrame frame = CCSpriteFrameCache
					.spriteFrameByName(filename+"_0" + i + ".png");
			powerUpFrames.add(frame);

		}

		powerUPAnimation = CCAnimation.animation("powerUp", 0.1f, powerUpFrames);
	}

	private static ArrayList<CCSpriteFrame> hitGilliFrames;

	/**
	 * Builds playerHit from hit_1 to hit_8, then adds hit_8 twice more so the swing holds its last
	 * pose: 10 frames at 0.1 s.
	 */
	private void addPlayerHitGilli() {
		CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames(
				"hitgilli.plist");

		CCSpriteSheet animSheet = CCSpriteSheet.spriteSheet("hitgilli.png");

		this.addChild(animSheet);
		if (hitGilliFrames != null) {
			hitGilliFrames.clear();
			hitGilliFrames = null;
		}
		hitGilliFrames = new ArrayList<CCSpriteFrame>();

		for (int i = 1; i <= 8; i++) {

			CCSpriteFrame frame = CCSpriteFrameCache
					.spriteFrameByName("hit_" + i + ".png");
			hitGilliFrames.add(frame);

		}

		CCSpriteFrame frame = CCSpriteFrameCache.spriteFrameByName("hit_8.png");
		hitGilliFrames.add(frame);
		hitGilliFrames.add(frame);
		playerHit = CCAnimation.animation("anim", 0.1f, hitGilliFrames);
	}

	/**
	 * Turns the swipe from startPoint to endTouch into an impulse. Half the swipe length, capped
	 * at 500, is split by the swipe angle and divided by 16 sideways and 14 upward. A swipe of
	 * (300, 400) px is 500 long, giving 250, so the impulse is (250 * 0.6 / 16, 250 * 0.8 / 14) =
	 * (9.375, 14.29). It then puts the gilli in flight with low damping and schedules the path and
	 * camera callbacks.
	 */
	private void applyForceToGilli(CGPoint endTouch) {

		if (Constants.isSound) {

			((MainActivity) CCDirector.sharedDirector().getActivity())
					.playSound(7);
			((MainActivity) CCDirector.sharedDirector().getActivity())
					.Vibrate();

		}
		double maxForce = 500;

		double rotAngle = Math.atan2(endTouch.y - startPoint.y, endTouch.x
				- startPoint.x);
		double distance = CGPoint.ccpDistance(startPoint, endTouch);

		double totalVector = 0.5 * distance;

		// The cap applies to half the length, so swipes longer than 1000 px all hit equally hard.
		if (totalVector > maxForce) {
			totalVector = maxForce;
		}

		// The smaller upward divisor makes the vertical part of the impulse stronger than the
		// sideways part for the same share of the swipe.
		float x = (float) (Math.cos(rotAngle) * totalVector) / 16;
		float y = (float) (Math.sin(rotAngle) * totalVector) / 14;

		Vector2 force = new Vector2(x, y);

		// A strike below 200 px finds the tossed body still kinematic, which takes no impulse.
		gilliBody.setType(BodyDef.BodyType.DynamicBody);
		// Applied 0.1 m left of the centre, so the strike also spins the gilli.
		gilliBody.applyLinearImpulse(force, new Vector2(gilliBody.getPosition().x - 0.1f,gilliBody.getPosition().y));
		gilliBody.setAngularDamping(0.1f);
		gilliBody.setLinearDamping(0.1f);
		isGilliSwiped = true;

		isGillionGround = false;
		isGilliTouched = false;
		singleTapped = false;
		
		lastDotMillis = System.currentTimeMillis();
		// Power-ups are offered only after level 1.
		if (Constants.GAME_LEVEL > 1)
			hudLayer.setPowerups(true);
		this.schedule(drawPathCallback);
		this.schedule(cameraCallBack);

	}

	public void startToHit() {

		isPlayerReadytoHit = true;
	}

	/**
	 * Closes the strike window and requires a new drag before the next swing.
	 */
	public void finishToHit() {
		isPlayerReadytoHit = false;
		singleMoved = false;
		

	}

	/* private-methods */
	/*
	 * Check the collision with the obstacles
	 */
	private void checkCollision() {


		// Tests sky objects within half a screen width of the gilli against the gilli's box, or
		// against the aura box when powered. The gilli box is one sprite wide, with its right edge
		// at the gilli's centre. Parachutes use a box shrunk to 60%; other objects use their full
		// size, 5 px wider against the plain gilli, and the aura cannot break bombs (9) or eggs
		// (8).
		if (skyobjects.size() > 0) {
			for (int i = 0, n=skyobjects.size(); i < n; i++) {
				SkyObjects skyobj = skyobjects.get(i);
				float distance = CGPoint.ccpDistance(skyobj.objsprite.getPosition(),
						gilliSprite.getPosition());

				// Parachute hits score and fall through runEffects without ending the scan, so
				// several can break in one frame.
				if (skyobj.TAG_TYPE == 2 && distance < (size.width / 2)) { // For
																		// Parachute
					
					if (isPowerup
							&& CGRect.intersects(
									CGRect.make(
											gilliSprite.getPosition().x
													- ((powerScale)
															* (gilli_power
																	.getContentSize().width / 2)),
											gilliSprite.getPosition().y
													- ((powerScale)
															* (gilli_power
																	.getContentSize().height / 2)),
											((powerScale) * gilli_power
													.getContentSize().width),
											((powerScale) * gilli_power
													.getContentSize().height)),
									CGRect.make(
											skyobj.objsprite.getPosition().x
													- ((skyobj.objsprite
															.getContentSize().width * 0.6f) / 2),
											skyobj.objsprite.getPosition().y
													- ((skyobj.objsprite
															.getContentSize().height * 0.6f) / 2),
											skyobj.objsprite.getContentSize().width * 0.6f,
											skyobj.objsprite.getContentSize().height * 0.6f))
							|| CGRect
									.intersects(
											CGRect.make(
													gilliSprite.getPosition().x
															- ((gilliSprite
																	.getContentSize().width)),
													gilliSprite.getPosition().y
															- ((gilliSprite
																	.getContentSize().height / 2)),
													gilliSprite.getContentSize().width,
													gilliSprite.getContentSize().height),
											CGRect.make(
													skyobj.objsprite.getPosition().x
															- ((skyobj.objsprite
																	.getContentSize().width * 0.6f) / 2),
													skyobj.objsprite.getPosition().y
															- ((skyobj.objsprite
																	.getContentSize().height * 0.6f) / 2),
													skyobj.objsprite.getContentSize().width * 0.6f,
													skyobj.objsprite.getContentSize().height * 0.6f)))
						if (!skyobj.isBroken) {
							if (Constants.isSound) {
								
								((MainActivity) CCDirector.sharedDirector()
										.getActivity()).playSound(2);
							}
							skyobj.isBroken = true;
							runEffects(skyobj.objsprite, skyobj.index,
									skyobj.TAG_TYPE);
						}
						
				} else if (distance < (size.width / 2)) {					

					// && binds before ||, so the aura test applies only to types other than 9 and
					// 8, while the plain-gilli test applies to every type.
					if (isPowerup
							&& CGRect.intersects(
									CGRect.make(
											gilliSprite.getPosition().x
													- ((powerScale)
															* (gilli_power
																	.getContentSize().width / 2)),
											gilliSprite.getPosition().y
													- ((powerScale)
															* (gilli_power
																	.getContentSize().height / 2)),
											((powerScale) * gilli_power
													.getContentSize().width),
											((powerScale) * gilli_power.getContentSize().height)),
									CGRect.make(
											skyobj.objsprite.getPosition().x
													- skyobj.objsprite
															.getContentSize().width / 2,
											skyobj.objsprite.getPosition().y
													- skyobj.objsprite
															.getContentSize().height / 2,
											skyobj.objsprite.getContentSize().width,
											skyobj.objsprite.getContentSize().height))
							&& skyobj.TAG_TYPE != 9 && skyobj.TAG_TYPE != 8
							|| CGRect
									.intersects(
											CGRect.make(
													gilliSprite.getPosition().x
															- ((gilliSprite
																	.getContentSize().width)),
													gilliSprite.getPosition().y
															- ((gilliSprite
																	.getContentSize().height / 2)),
													gilliSprite.getContentSize().width,
													gilliSprite.getContentSize().height),
											CGRect.make(
													skyobj.objsprite.getPosition().x
															- skyobj.objsprite.getContentSize().width / 2,
													skyobj.objsprite.getPosition().y
															- skyobj.objsprite.getContentSize().height / 2,
													skyobj.objsprite.getContentSize().width + 5,
													skyobj.objsprite.getContentSize().height)))
						if (!skyobj.isBroken) {
							skyobj.isBroken = true;
							// A bomb relaunches the gilli through AccelrateGilli, then plays its
							// blast through AnimateBomb with the object's index.
							if (skyobj.TAG_TYPE == 9) {
								if(Constants.isSound)
								{
								((MainActivity) CCDirector.sharedDirector()
						   				  .getActivity()).playSound(3);
								}
								skyobj.objsprite
										.runAction(CCSequence
												.actions(CCCallFuncND.action(
														this,
														"AccelrateGilli", null),
														CCCallFuncND.action(
																this,
																"AnimateBomb",
																skyobj.index)));
							} else {
								if (Constants.isSound) {
									
									((MainActivity) CCDirector
											.sharedDirector().getActivity())
											.playSound(2);
								}
								runEffects(skyobj.objsprite, skyobj.index,
										skyobj.TAG_TYPE);
							}
							// At most one non-parachute object breaks per call; the rest wait for
							// the next frame.
							return;
						}
						
				}

			}
		}
	}

	/**
	 * Stops the gilli dead and removes its damping, leaving it to fall from rest.
	 */
	private void planeGilliFallDown() {
		gilliBody.setLinearDamping(0.0F);
		gilliBody.setLinearVelocity(new Vector2(0, 0));

	}

	/**
	 * Plays a sky object's break effect by type: eggs crack, birds shed red or plain feathers,
	 * parachutes score then fall 200 px over 3 s, type 12 only scores, and the rest burst. The
	 * cracking, feather and burst effects run with remove set, so runSkyScoreAnimation follows
	 * them and scores the object.
	 */
	public void runEffects(CCSprite objsprite,int index, int type) {

		switch (type) {
		case 8:

			loadAnimations(objsprite, "egg-broken.plist", "egg-broken", 5,
					true, index, 1, 0.5f);
			break;

		case 3:
			// cleanup stops the object's running actions before the effect replaces them.
			objsprite.cleanup();
			SkyObjects obj = skyobjects.get(index);
			if(obj.isRedBird)
				loadAnimations(objsprite, "red_bird_feathers.plist",
						"red_bird_feathers", 3, true, index, 1, 0.5f);
			else
				loadAnimations(objsprite, "bird_feathers.plist",
					"bird_feathers", 3, true, index, 1, 0.5f);
			break;

		case 2:
			objsprite.cleanup();
			runSkyScoreAnimation(null, skyobjects.get(index));
			loadBirdandParaAnimations(skyobjects.get(index).objsprite,
					"fallparachute.plist", "fallparachute", 2, false, index, 1,
					0.05f, 2);

			break;
		case 12:
			objsprite.cleanup();
			runSkyScoreAnimation(null, skyobjects.get(index));
			
			break;
		default:
			objsprite.cleanup();
			loadAnimations(objsprite, "effects.plist", "effects",
					3, true, index, 1, 0.5f);

			break;
		}

	}

	private static void UpdateScore(CCLabelAtlas lable, int score) {
		lable.setString(""+score);
	}

	/**
	 * Prepares a new attempt. It destroys the gilli's fixture and body, rebuilds the sprite and
	 * kinematic body at the rest spot, makes a new camera centred there, and clears the throw
	 * flags, the static score, the power-up and its sound. totalScore and attemptCount are kept,
	 * so attempts add up. Purging the sprite frame cache is covered by the animation loaders,
	 * which add their plists again on every call.
	 */
	public void resetPlayerandGilli() {
		isZoom = true;
		isReset = true;
		unschedule(trackGilli);
		if (mFixtureGilli != null)
			gilliBody.destroyFixture(mFixtureGilli);
		bxWorld.destroyBody(gilliBody);
		removeChild(gilliSprite, true);
		// Sprite before body: setUpGilliBody reads the new sprite's position and size and stores
		// the sprite as user data.
		setUpGilliSprite();
		setUpGilliBody();
		
		camera.NullifyVectore();
		camera = null;
		camera = new CameraControls(this);
		camera.trackTouchMovement(gilliPosition, this, getMult(gilliPosition.y));

		isReset = false;
		hitStartMillis = 0;
		isGilliSwiped = false;
		isGilliTouched = false;

		previewpan = false;
		previewstart = false;
		previewlevel = false;
		score = 0;
		iSGilliMissed = false;
		previewpan = false;
		hudLayer.previewBtn.setVisible(true);
		CCSpriteFrameCache.purgeSharedSpriteFrameCache();
		setScale(1.0f);
		resetPlayer();
		gilliTouchedGround = false;
		singleTapped = false;
		showResult=false;
		isSpringGilliCollision = false;
		hudLayer.setPowerups(false);
		hudLayer.pauseBtn.setVisible(true);
		isPowerup=false;
		if (((MainActivity) CCDirector.sharedDirector().getActivity()).powerSound!=null&&((MainActivity) CCDirector.sharedDirector().getActivity())
				.isSoundPlaying(6)) {
			((MainActivity) CCDirector.sharedDirector().getActivity())
					.pauseSound(6);
		}
		if (playerSad != null) {
			playerSad = null;
		}
		hudLayer.prev_menu.setVisible(true);
		hudLayer.previewBtn.setVisible(true);
		powerHasTaken=false;
	}

	/**
	 * Creates the gilli's kinematic body 10 px left of the sprite, in metres: a sprite at (200,
	 * 105) puts it at (5.9375, 3.28125). Its box matches the sprite, filter group 2 identifies it
	 * in beginContact, and the sprite as user data lets tick move it. Being kinematic with no
	 * velocity, it stays put until a toss or a strike moves it.
	 */
	private void setUpGilliBody() {
		BodyDef gilliBodyDef = new BodyDef();
		gilliBodyDef.type = BodyDef.BodyType.KinematicBody;
		gilliBodyDef.position.set((gilliSprite.getPosition().x-10)/ PTM_RATIO,
				gilliSprite.getPosition().y / PTM_RATIO);
		gilliBody = bxWorld.createBody(gilliBodyDef);
		gilliBody.setUserData(gilliSprite);

		PolygonShape shape = new PolygonShape();
		// setAsBox takes half extents, hence the halving.
		shape.setAsBox((gilliSprite.getContentSize().width / PTM_RATIO)/2 ,
				(gilliSprite.getContentSize().height  / PTM_RATIO)/2);

		FixtureDef gilliShapeDef = new FixtureDef();
		gilliShapeDef.shape = shape;
		gilliShapeDef.density = 1.0f;
		gilliShapeDef.friction = 0.2f;
		gilliShapeDef.restitution = 0.1f;
		gilliShapeDef.filter.groupIndex = 2;
		mFixtureGilli = gilliBody.createFixture(gilliShapeDef);
		shape.dispose();
		gilliBody.setBullet(true);
		

	}

	/**
	 * Places a new gilli sprite at the rest spot, at z 3 with the GILLI tag that tick looks for.
	 */
	private void setUpGilliSprite() {
		gilliSprite = new CCSprite("gilli.png");
		gilliSprite.setPosition(gilliPosition);
		addChild(gilliSprite, 3, GILLI);

	}

	/**
	 * Loads frames sheetName_01 upward from the plist and builds a 0.1 s-per-frame animation. With
	 * remove set and objectTYpe 1, the sprite plays it once over 0.5 s and runSkyScoreAnimation
	 * then scores skyobjects[index]. Remove with any other objectTYpe runs nothing. Without
	 * remove, the animation loops at speed seconds per cycle. index must still be the object's
	 * list position when the call is made.
	 */
	public void loadAnimations(CCSprite objsprite, String animationPlist,
			String sheetName, int NoofFrames, boolean remove, int index,
			int objectTYpe, float speed) {

		CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames(
				animationPlist);
		CCSpriteSheet animSheet = CCSpriteSheet.spriteSheet(sheetName + ".png");
		this.addChild(animSheet);
		if (animFrames != null) {
			animFrames.clear();
			animFrames = null;
		}
		animFrames = new ArrayList<CCSpriteFrame>();

		for (int i = 1; i <= NoofFrames; i++) {

			CCSpriteFrame frame = CCSpriteFrameCache
					.spriteFrameByName(sheetName + "_0" + i + ".png");
			animFrames.add(frame);

		}

		CCAnimation animation = CCAnimation.animation("six_anim", 0.1f, animFrames);

		if (remove) {
			if (objectTYpe == 1) {
				objsprite.runAction(CCSequence.actions(
						CCAnimate.action(0.5f, animation, false),
						CCCallFuncND.action(this, "runSkyScoreAnimation",
								skyobjects.get(index))));

			}

		} else

		objsprite.runAction(CCRepeatForever.action(CCAnimate.action(
				speed, animation, true)));

	}

	/**
	 * Loads frames like loadAnimations; objType 2 first shrinks the sprite to 70%. When repeating,
	 * it animates forever; otherwise the sprite plays once, sinks 200 px over 3 s and is removed
	 * through removeSkyObjects. The target object is read from skyobjects at call time, so index
	 * must be current.
	 */
	public void loadBirdandParaAnimations(CCSprite objsprite,
			String animationPlist, String sheetName, int NoofFrames,
			boolean isRepeat, int index, int objectTYpe, float speed,
			int objType) {
		if(objType==2)//for parachute
			objsprite.setScale(0.7f);
		CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames(
				animationPlist);
		CCSpriteSheet animSheet = CCSpriteSheet.spriteSheet(sheetName + ".png");
		this.addChild(animSheet);
		if (animFrames != null) {
			animFrames.clear();
			animFrames = null;
		}
		animFrames = new ArrayList<CCSpriteFrame>();

		for (int i = 1; i <= NoofFrames; i++) {

			CCSpriteFrame frame = CCSpriteFrameCache
					.spriteFrameByName(sheetName + "_0" + i + ".png");
			animFrames.add(frame);

		}

		CCAnimation animation = CCAnimation.animation("six_anim", 0.1f, animFrames);

		if (isRepeat)
			objsprite.runAction(CCRepeatForever.action(CCAnimate.action(
					speed, animation, false)));
		else
			objsprite.runAction(CCSequence.actions(
					CCAnimate.action(speed, animation, false),
					CCMoveTo.action(3.0f, (CGPoint.make(
							objsprite.getPosition().x,
							(objsprite.getPosition().y - 200)))),
					CCCallFuncND.action(this, "removeSkyObjects",
							skyobjects.get(index))));

	}

	/**
	 * Returns a 3-frame, 0.1 s-per-frame smoke animation for the caller to run.
	 */
	public CCAnimation loadPlaneSmoke() { 

		CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames(
				"planesmoke.plist");
		CCSpriteSheet animSheet = CCSpriteSheet.spriteSheet("planesmoke.png");
		this.addChild(animSheet);
		if (animFrames != null) {
			animFrames.clear();
			animFrames = null;
		}
		animFrames = new ArrayList<CCSpriteFrame>();

		for (int i = 1; i <= 3; i++) {

			CCSpriteFrame frame = CCSpriteFrameCache
					.spriteFrameByName("smoke_0" + i + ".png");
			animFrames.add(frame);

		}

		return CCAnimation.animation("six_anim", 0.1f, animFrames);
	}

	/*
	 * Show the fly score of a hit obstacle
	 */

	public void runObstacleScoreAnimation(Object target, Object sender) {
		// Adds a spring's 600 or a plane's 2000 to both scores and floats the number 100 px up
		// over 1.5 s, starting 50 px left of and 150 px above the sprite; removeObstScore then
		// removes the label. Other types score 0 but still show a label.
		int flyscore = 0;

		ObstacleObjects obsobject = (ObstacleObjects) sender;
		if (obsobject.TAG_TYPE == 10) { // for spring
			flyscore = 600;
		} else if (obsobject.TAG_TYPE == 12) {
			flyscore = 2000;
		}
		score = score + flyscore;
		this.totalScore += flyscore;

		obsobject.scoreLabel = CCLabel.makeLabel("" + flyscore, "Segoe Print.ttf", 50f);

		obsobject.scoreLabel
				.setPosition(CGPoint.make(
						obsobject.objsprite.getPosition().x - 50,
						obsobject.objsprite.getPosition().y + 150));
		obsobject.scoreLabel.setColor(ccColor3B.ccORANGE);
		addChild(obsobject.scoreLabel, 2);
		obsobject.scoreLabel
				.runAction(CCSequence.actions(CCMoveBy.action(1.5f, CGPoint
						.make(0, 100)), CCCallFuncND.action(this,
						"removeObstScore", obsobject)));

	}

	/**
	 * Scores a broken sky object by its type and floats the points 100 px up over 1.5 s before
	 * removeSkyObjects drops it. Its target-and-sender signature lets CCCallFuncND call it after
	 * break animations.
	 */
	public void runSkyScoreAnimation(Object target, Object sender) {
		int flyscore = 0;

		SkyObjects skyobject = (SkyObjects) sender;
		if(skyobject.TAG_TYPE!=8 && skyobject.TAG_TYPE!=2)// eggs and parachutes stay visible
		skyobject.objsprite.setVisible(false);
		if (skyobject.TAG_TYPE == 1) { // for kites
			flyscore = 100;
		} else if (skyobject.TAG_TYPE == 0) { // for baloons
			flyscore = 200;
		} else if (skyobject.TAG_TYPE == 8) { // for egg
			flyscore = 700;
		} else if (skyobject.TAG_TYPE == 3) { // for bird
			flyscore = 1500;
		} else if (skyobject.TAG_TYPE == 9) {
			flyscore = 500;
		} else if (skyobject.TAG_TYPE == 2) {
			flyscore = 1000;
		}

		score = score + flyscore;
		this.totalScore += flyscore;
		skyobject.scoreLabel = CCLabel.makeLabel("" + flyscore,
				"Segoe Print.ttf", 50f);
		// Eggs and birds get the label 50 px above the object; the rest get it 120 px above.
		if(skyobject.TAG_TYPE==8 || skyobject.TAG_TYPE==3)
			skyobject.scoreLabel
			.setPosition(CGPoint.make(skyobject.objsprite.getPosition().x,
					skyobject.objsprite.getPosition().y + 50));
		else	
		skyobject.scoreLabel
				.setPosition(CGPoint.make(skyobject.objsprite.getPosition().x,
						skyobject.objsprite.getPosition().y + 120));
		skyobject.scoreLabel.setColor(ccColor3B.ccORANGE);
		addChild(skyobject.scoreLabel, 2);
		if(skyobject.TAG_TYPE!=2)// parachutes are removed after their fall animation
		skyobject.scoreLabel
				.runAction(CCSequence.actions(CCMoveBy.action(1.5f, CGPoint
						.make(0, 100)), CCCallFuncND.action(this,
						"removeSkyObjects", skyobject)));

	}

	/**
	 * Destroys the obstacle's body, removes its label and sprite, takes it out of the list by its
	 * index, and shifts later indices down one so they keep matching list positions.
	 */
	public void removeObstacleObjects(Object target, Object sender) {

		ObstacleObjects obsobj = (ObstacleObjects) sender;
		int index = obsobj.index;

		bxWorld.destroyBody(obsobj.objBody);
		removeChild(obsobj.scoreLabel, true);
		removeChild(obsobj.objsprite, true);
		obstacleobjects.remove(obsobj.index);
		for (int j = index, n=obstacleobjects.size(); j < n; j++) {
			ObstacleObjects otheritem = obstacleobjects.get(j);
			otheritem.index--;
		}

	}

	/**
	 * Removes the score label. Except for eggs and type 12, it also removes the object from the
	 * list and the layer and renumbers the rest: removing index 3 of 10 turns the items at 4 to 9
	 * into 3 to 8.
	 */
	public void removeSkyObjects(Object target, Object sender) {

		SkyObjects skyobj = (SkyObjects) sender;

		removeChild(skyobj.scoreLabel, true);
		if(skyobj.TAG_TYPE!=8 && skyobj.TAG_TYPE!=12)//for egg and plane not remove
		{
		skyobjects.remove(skyobj.index);
		for (int j = skyobj.index, n=skyobjects.size(); j < n; j++) {
			SkyObjects otheritem = skyobjects.get(j);
			otheritem.index--;
		}
		removeChild(skyobj.objsprite, true);
		}

	}

	/**
	 * Finds the obstacle whose body owns the touched fixture by comparing the objects getPosition
	 * returns with ==, so a match means the same returned object, not merely equal coordinates.
	 * Type 5 breaks once for 300 points and drops at 2 m/s. Type 10 scores, plays the spring,
	 * relaunches the gilli and rebuilds the spring. Type 12 scores once, until removeObstScore
	 * re-arms it.
	 */
	private void runEffectsObstacles(Fixture fixture) {

		for (int i = 0; i < obstacleobjects.size(); i++) {
			ObstacleObjects obstacle = obstacleobjects.get(i);
			if (obstacle.objBody != null) {
				if (fixture.getBody().getPosition() == obstacle.objBody
						.getPosition()) {
					if (obstacle.TAG_TYPE == 5) {

						if (!obstacle.isBroken) {
							obstacle.isBroken = true;
							int flyscore = 300;
							score = score + flyscore;
							this.totalScore += flyscore;

							obstacle.scoreLabel = CCLabel.makeLabel(""
									+ flyscore, "Segoe Print.ttf", 40f);
							obstacle.scoreLabel
									.setPosition(CGPoint.make(
											obstacle.treeroot.getPosition().x,
											obstacle.treeroot.getPosition().y + 100));
							obstacle.scoreLabel.setColor(ccColor3B.ccRED);

							addChild(obstacle.scoreLabel, 3);
							obstacle.scoreLabel.runAction(CCSequence.actions(
									CCMoveBy.action(1f,
											CGPoint.make(0, 150)),
									CCCallFuncND.action(this,
											"removeObstScore", obstacle)));
							// Made dynamic so the broken obstacle falls; beginContact damps it
							// when it reaches the ground.
							obstacle.objBody.setType(BodyDef.BodyType.DynamicBody);
							obstacle.objBody.setLinearVelocity(new Vector2(0,
									-2f));
							break;
						}
					} else if (obstacle.TAG_TYPE == 10) {

						runObstacleScoreAnimation(null, obstacle);
						addSpringAnimation();
						CCSprite sprite = (CCSprite) fixture.getBody()
								.getUserData();
						sprite.runAction(CCSequence.actions(CCCallFuncND
								.action(this, "AccelrateGilli",
										fixture.getBody()), CCAnimate.action(
								0.8f, springMotion, true), CCCallFuncND.action(
								this, "ResetSpring", obstacle)));
						break;

					}
					else if (obstacle.TAG_TYPE == 12) {
						if(!obstacle.isBroken)
						{
						obstacle.isBroken=true;
						runObstacleScoreAnimation(null, obstacle);
						break;
						}
						

					}
				}
			}
		}
	}

	/**
	 * CCCallFuncND target that plays the blast on the bomb whose list index is passed as an
	 * Integer sender.
	 */
	public void AnimateBomb(Object target, Object sender) {
		int index = ((Integer) sender);
		CCSprite objsprite = skyobjects.get(index).objsprite;
		loadAnimations(objsprite, "Blast.plist", "Blast", 2, true, index, 1,
				0.05f);
	}

	/**
	 * After the spring animation, swaps the spring's body and sprite for fresh ones at the same
	 * place and depth; CreateSprinngBody builds the new body.
	 */
	public void ResetSpring(Object target, Object sender) {

		ObstacleObjects obstacle = (ObstacleObjects) sender;

		
		CGPoint position = obstacle.objsprite.getPosition();
		int zOrder = obstacle.objsprite.getZOrder();
		bxWorld.destroyBody(obstacle.objBody);
		removeChild(obstacle.objsprite, true);
		obstacle.objsprite = null;
		obstacle.objsprite = CCSprite.sprite("spring.png");
		obstacle.objsprite.setPosition(position);
		addChild(obstacle.objsprite, zOrder);

		obstacle.CreateSprinngBody(position);
		// addSpringAnimation refills this list on its next call.
		springUpFrames.clear();
	}

	/**
	 * Removes the floating label; for a plane it also clears isBroken, so the plane can score
	 * again.
	 */
	public void removeObstScore(Object target, Object sender) {
		ObstacleObjects obs = (ObstacleObjects) sender;
		if(obs.TAG_TYPE==12)// For Airoplane
			obs.isBroken=false;
		removeChild(obs.scoreLabel, true);

	}

	/**
	 * Ends an attempt. It cancels any power-up and its sound and hides the pause button. For a
	 * miss it also shows the sad pose and a random speech line. It stores the attempt's score, and
	 * resetGame runs 3 s later.
	 */
	private void checkResults(boolean missed) {
		isPowerup=false;
		if (((MainActivity) CCDirector.sharedDirector().getActivity()).powerSound!=null&&((MainActivity) CCDirector.sharedDirector().getActivity())
				.isSoundPlaying(6)) {
			((MainActivity) CCDirector.sharedDirector().getActivity())
					.pauseSound(6);
		}
		hudLayer.powerUpItem.setVisible(false);
		if (gilli_power != null) {
			gilli_power.setVisible(false);

		}
		if (missed) {
			addPlayerSadAnimation();
			playeridle.runAction(CCAnimate.action(0.5f, playerSad,
					false));

			speak_bubble.setVisible(true);
			ohh_label.setVisible(true);
			// nextInt(2) picks either line with equal odds.
			int show = rnd.nextInt(2);
			if (show == 1) {
				ohh_label.setString("Ohh!!!");
			} else {
				ohh_label.setString("Just Missed!");
			}
		}
		// score here holds only this attempt's points, since resetPlayerandGilli clears it.
		strickPoint[attemptCount] = score;
		hudLayer.pauseBtn.setVisible(false);
		// Scheduled by selector name; resetGame unschedules itself, so it runs once.
		this.schedule("resetGame", 3f);
	}

	/**
	 * Runs once per finished attempt. The first two rebuild the player and gilli, hide a gilli
	 * icon and advance attemptCount; the third ends the level. Reaching the level's target wins.
	 * Above target + 1000 gives 3 stars, above + 500 gives 2, above target gives 1, and exactly
	 * the target gives 0, so a 5000 target with 5600 earns 2. A win saves the stars when they beat
	 * the old ones, saves the score, and saves GAME_LEVEL + 1.
	 */
	public void resetGame(float d) {
		// Only attempts 0 and 1 get a fresh gilli here; after the third, showScoreCard does the
		// reset.
		if (attemptCount < 2) {
			resetPlayerandGilli();
		}

		if (attemptCount == 0) {
			hudLayer.gilli2.setVisible(false);

		} else if (attemptCount == 1) {
			hudLayer.gilli1.setVisible(false);

		}

		if (attemptCount == 2) {
			hudLayer.restartItem.setVisible(false);
			hudLayer.prev_menu.setVisible(false);
			hudLayer.previewBtn.setVisible(false);
			levelOver = true;
			// Target is indexed from level 1, so GAME_LEVEL must be at least 1.
			int targetScore = Constants.Target[Constants.GAME_LEVEL - 1];
			if (targetScore <= totalScore) {
				int count = 0;
				if (totalScore > (Constants.Target[Constants.GAME_LEVEL - 1] + 1000)) {
					count = 3;
				} else if (totalScore > (Constants.Target[Constants.GAME_LEVEL - 1] + 500)) {
					count = 2;
				} else if (totalScore > (Constants.Target[Constants.GAME_LEVEL - 1])) {
					count = 1;
				}
				if(Constants.PREV_STAR<count)
					((MainActivity) CCDirector.sharedDirector().getActivity())
							.saveStar(Constants.GAME_LEVEL, count);
				((MainActivity) CCDirector.sharedDirector().getActivity()).saveScore(
						Constants.GAME_LEVEL, totalScore);
				
					Constants.LEVEL_OVER = true;
					((MainActivity) CCDirector.sharedDirector().getActivity()).saveLevel(Constants.GAME_LEVEL + 1);

					

			} else {
				Constants.LEVEL_OVER = false;
			}
			// The popup follows both a win and a loss.
			createPopup();
		} else {
			ohh_label.setVisible(false);
			speak_bubble.setVisible(false);
			hudLayer.prev_menu.setVisible(true);
			attemptCount++;
		}
		this.unschedule("resetGame");

	}

	/**
	 * Stops the level music, plays the win or lose sound, then slides the scoreboard down from
	 * just above the screen. The sequence is a 1 s wait, clearing the speech bubble, a 1 s drop of
	 * one screen height, the result labels, a 1.5 s wait, then showScoreCard.
	 */
	public void createPopup() {

		if (((MainActivity) CCDirector.sharedDirector().getActivity()).levelBgSound!=null&&((MainActivity) CCDirector.sharedDirector().getActivity())
				.isSoundPlaying(1)) {
			((MainActivity) CCDirector.sharedDirector().getActivity()).pauseSound(1);
		}
		if (Constants.isSound) {
			((MainActivity) CCDirector.sharedDirector().getActivity())
					.releaseSound(1);
			if (Constants.LEVEL_OVER)

				((MainActivity) CCDirector.sharedDirector().getActivity())
						.playSound(4);
			else
				((MainActivity) CCDirector.sharedDirector().getActivity())
						.playSound(5);

		}

		hudLayer.startBtn.setVisible(false);

		scoreboard = CCSprite.sprite("ScoreBoard.png");
		addChild(scoreboard, 6);
		// Past the first screen width, the board is placed 100 px left of the gilli's x instead of
		// at the screen centre.
		if (gilliSprite.getPosition().x > Constants.SCREEN_WIDTH) {
			scoreboard.setPosition(gilliSprite.getPosition().x - 100, Constants.SCREEN_HEIGHT
					+ scoreboard.getContentSize().height + 10);
		} else {
			scoreboard.setPosition(Constants.SCREEN_WIDTH / 2, Constants.SCREEN_HEIGHT
					+ scoreboard.getContentSize().height + 10);
		}

		CCIntervalAction interVal = CCIntervalAction.action(1f);
		CCIntervalAction interVal1 = CCIntervalAction.action(1.5f);

		scoreboard.runAction(CCSequence.actions(interVal,
				CCCallFunc.action(this, "removeMissedLabel"),
				CCMoveBy.action(1f, CGPoint.make(0, -Constants.SCREEN_HEIGHT)),
				CCCallFunc.action(this, "showWinOrLoss"), interVal1,
				CCCallFunc.action(this, "showScoreCard")));

	}

	public void removeMissedLabel() {
		ohh_label.setVisible(false);
		speak_bubble.setVisible(false);
	}

	/**
	 * Puts the win or lose banner above the board, with a total-score heading and the total
	 * centred beneath it.
	 */
	public void showWinOrLoss() {

		if (Constants.LEVEL_OVER) {
			winorloss = CCSprite.sprite("Win.png");
		} else {
			winorloss = CCSprite.sprite("lose.png");
		}
		if (gilliSprite.getPosition().x > Constants.SCREEN_WIDTH) {
			winorloss.setPosition(gilliSprite.getPosition().x - 100, scoreboard.getPosition().y
					+ scoreboard.getContentSize().height - 30);
		} else {
			winorloss.setPosition(Constants.SCREEN_WIDTH / 2, scoreboard.getPosition().y
					+ scoreboard.getContentSize().height - 30);
		}
		addChild(winorloss, 6);

		scoreLable = CCLabel.makeLabel("Total score", "Segoe Print.ttf", 18);
		scoreLable.setPosition(scoreboard.getPosition().x, scoreboard.getPosition().y
				+ scoreboard.getContentSize().height / 2 - scoreLable.getContentSize().height
				- 18);
		addChild(scoreLable, 6);
		scoreLable.setColor(ccColor3B.ccWHITE);

		totalscoreLable = CCLabel.makeLabel(""+ totalScore, CGSize.make(
				scoreboard.getContentSize().width - 15, 25), CCLabel.TextAlignment.CENTER,
				"Segoe Print.ttf", 24);
		totalscoreLable.setPosition(scoreLable.getPosition().x, scoreLable
				.getPosition().y - totalscoreLable.getContentSize().height);

		addChild(totalscoreLable, scoreLable.getZOrder());
		totalscoreLable.setColor(ccColor3B.ccYELLOW);

		
	}

	/**
	 * Removes the sprites of clouds, sky objects and obstacles from the layer and empties those
	 * lists; bodies, wells and windmills are left untouched.
	 */
	public void removeObjectChilds() {
		if(cloudobjects.size()>0)
			{
				for(int i=0,n=cloudobjects.size();i<n; i++){
					
					Cloud cloud = cloudobjects.get(i);
					removeChild(cloud.objsprite,true);
				}
				cloudobjects.clear();
			}
			if (skyobjects.size() > 0) {
				for (int i = 0, n= skyobjects.size(); i < n; i++) {
					SkyObjects obj = skyobjects.get(i);
					removeChild(obj.objsprite, true);
				}
				skyobjects.clear();
			}
			if (obstacleobjects.size() > 0) {

				for (int i = 0, s = obstacleobjects.size(); i < s; i++) {
					ObstacleObjects obj = obstacleobjects.get(i);
					removeChild(obj.objsprite, true);
				}
				obstacleobjects.clear();
			}

		
	}

	/**
	 * Last step of the popup; it resets the player first. Winning level 10, or ending any level
	 * above it, shows the final board with a check for 3 stars on levels 1 to 10, an OK button to
	 * the menu, and removes the HUD. Otherwise it hides the play sprites and the popup and adds a
	 * ScoreboardLayer with the star count and each attempt's points.
	 */
	public void showScoreCard() {
		resetPlayerandGilli();

		// True for levels above 10, and for level 10 only when it was won.
		if (Constants.GAME_LEVEL >= 10 && !(Constants.GAME_LEVEL == 10 && !Constants.LEVEL_OVER)) {
			
			CCSprite transbg=CCSprite.sprite("trans_bg.png");
			transbg.setPosition(CGPoint.make(Constants.SCREEN_WIDTH/2, Constants.SCREEN_HEIGHT/2));
			addChild(transbg,9);
			
			CCSprite finalBoard = CCSprite.sprite("finalboard.png");
			
			finalBoard.setPosition(Constants.SCREEN_WIDTH/2,Constants.SCREEN_HEIGHT/2);			
			addChild(finalBoard,10);
			
			float Y_POS=finalBoard.getPosition().y+finalBoard.getContentSize().height/2-100;
			int ygap=45;
		
			
			CCLabel heading = CCLabel.makeLabel("Well Done!!", "Segoe Print.ttf",30);
			heading.setPosition(CGPoint.make(finalBoard.getContentSize().width/2,Y_POS));
			heading.setColor(ccColor3B.ccRED);
		
			
			
			
			boolean allthreestar=false;
			// Stops at the first level under 3 stars, so allthreestar is true only when all ten
			// have 3.
			for(int i=0;i<10;i++)
			{
				int starval= ((MainActivity) CCDirector.sharedDirector().getActivity()).getStar(i+1);
				if(starval<3)
				{
					allthreestar=false;
					break;
				}
				allthreestar=true;				
			}
			
			if(!allthreestar)
			{
				
				CCLabel text1 = CCLabel.makeLabel("Now try scoring 3 Stars", "Segoe Print.ttf",30);
				text1.setPosition(CGPoint.make(finalBoard.getContentSize().width/2,Y_POS-ygap-20));
				text1.setColor(ccColor3B.ccc3(116, 2, 2));
				finalBoard.addChild(text1,2);			
				
				CCLabel text2 = CCLabel.makeLabel("in each level to become", "Segoe Print.ttf",30);
				text2.setPosition(CGPoint.make(finalBoard.getContentSize().width/2,Y_POS-ygap*2-20));
				text2.setColor(ccColor3B.ccc3(116, 2, 2));
				finalBoard.addChild(text2,2);			
				
				CCLabel text3 = CCLabel.makeLabel("the Ultimate striker of gilli danda.", "Segoe Print.ttf",30);
				text3.setPosition(CGPoint.make(finalBoard.getContentSize().width/2,Y_POS-ygap*3-20));
				text3.setColor(ccColor3B.ccc3(116, 2, 2));
				finalBoard.addChild(text3,2);
				
				finalBoard.addChild(heading,2);

				CCLabel text4 = CCLabel.makeLabel("Few more levels coming soon!!!", "Segoe Print.ttf",30);
				text4.setPosition(CGPoint.make(finalBoard.getContentSize().width/2,Y_POS-ygap*4-20));
				text4.setColor(ccColor3B.ccc3(116, 2, 2));
				finalBoard.addChild(text4,2);			
			}	
			else
			{	
				
				CCLabel cong8 = CCLabel.makeLabel("Congratulations!!!", "Segoe Print.ttf",40);
				cong8.setPosition(CGPoint.make(finalBoard.getContentSize().width/2,Y_POS-90));
				cong8.setColor(ccColor3B.ccc3(116, 2, 2));
				finalBoard.addChild(cong8,2);	
				cong8.setScale(1.1f);
				
				
				
				CCLabel text4 = CCLabel.makeLabel("Few more levels coming soon!!!", "Segoe Print.ttf",30);
				text4.setPosition(CGPoint.make(finalBoard.getContentSize().width/2,(Y_POS+30)-ygap*4-20));
				text4.setColor(ccColor3B.ccc3(116, 2, 2));
				finalBoard.addChild(text4,2);					
			}	
			// The OK button is cut from a fixed rectangle of a sheet and calls showMenu.
			CCSprite okBtn = CCSprite.sprite(CCSpriteSheet.spriteSheet("village_theme_btnBig.png"), CGRect.make(149 , 149, 75, 76));
			CCMenuItemSprite okItem = CCMenuItemSprite.item(okBtn, okBtn, this,"showMenu");
			okItem.setPosition(0, 0);
			CCMenu menu = CCMenu.menu(okItem);		
				
			menu.setPosition(finalBoard.getContentSize().width/2, Y_POS-(ygap*5.5f)-30);
			okBtn.setScale(0.9f);
			finalBoard.addChild(menu,2);
			
			
			
			hudLayer.pause_menu.setVisible(false);
			hudLayer.setVisibility(false);
			hudLayer.score.setVisible(false);
			
			
			
			CCScene currentScene = CCDirector.sharedDirector().getRunningScene();
				currentScene.removeChild(hudLayer, true);
			
			
			return;
		}
		
		playeridle.setVisible(false);
		gilliSprite.setVisible(false);
		ringGilli.setVisible(false);
		hudLayer.setVisible(false);
		removeChild(scoreboard, true);
		removeChild(winorloss, true);
		removeChild(scoreLable, true);
		removeChild(totalscoreLable, true);

		

		// Same star rule as resetGame; a lost level gets 0.
		int count = 0;
		if (Constants.LEVEL_OVER) {

			if (totalScore > (Constants.Target[Constants.GAME_LEVEL - 1] + 1000)) {
				count = 3;
			} else if (totalScore > (Constants.Target[Constants.GAME_LEVEL - 1] + 500)) {
				count = 2;
			} else if (totalScore > (Constants.Target[Constants.GAME_LEVEL - 1])) {
				count = 1;
			}

		}

		

		scoreboardlayer = new ScoreboardLayer(this, count);
		if (Constants.LEVEL_OVER) {
		
			if (totalScore > (Constants.Target[Constants.GAME_LEVEL - 1] + 1000)) {

				scoreboardlayer.congr8label.setString("     Well done!! Champion striker");

			} else if (totalScore > (Constants.Target[Constants.GAME_LEVEL - 1] + 500)) {

				scoreboardlayer.congr8label.setString("    Well done!! Super Striker");

			} else if (totalScore >= (Constants.Target[Constants.GAME_LEVEL - 1])) {
				scoreboardlayer.congr8label.setString("Well done!! Striker");
			}
		} else {
			scoreboardlayer.congr8label.setString("Try Again!");
		}

		scoreboardlayer.strokeVal1.setString("" + strickPoint[0]);
		scoreboardlayer.strokeVal2.setString("" + strickPoint[1]);
		scoreboardlayer.strokeVal3.setString("" + strickPoint[2]);
		scoreboardlayer.totalStrokeVal.setString("" + totalScore);

		

		addChild(scoreboardlayer, 3);

	}

	/**
	 * Switches to the menu scene and shows the top ad.
	 */
	public void showMenu(Object target) {
		CCDirector.sharedDirector().replaceScene(MenuLayer.scene());		
			((MainActivity) CCDirector.sharedDirector().getActivity()).showTopAd();
		
	}

	/**
	 * Rebuilds the level in the running scene. It unschedules tick, destroys windmills and every
	 * body, empties the layer and the scene, and drops this layer's references. It then adds a new
	 * backdrop, GameLayer and HudLayer as scene() does, and the new layer's constructor runs init
	 * and the preview again.
	 */
	public void resetGameLayer() {
		Constants.SCREEN = "GAME_SCREEN";
		score = 0;
		unschedule(tickCallback);

		if (windmillobjects.size() > 0) {
			for (int i = 0; i < windmillobjects.size(); i++) {

				WindMillObject wm = windmillobjects.get(i);
				wm.destroyWindMill();
			}
		}
		
		// The world's iterator must not see a body destroyed under it: collect, then destroy.
		Iterator<Body> it = bxWorld.getBodies();
		ArrayList<Body> bodies = new ArrayList<Body>();
		while (it.hasNext()) {
			Body b = it.next();

			bodies.add(b);
		}
		for (Body b : bodies)
			bxWorld.destroyBody(b);
		removeAllChildren(true);

		bxWorld = null;

		CCScene currentScene = CCDirector.sharedDirector().getRunningScene();
		currentScene.removeAllChildren(true);

		// release clears this layer's references; hudLayer is still used below, so the static
		// field is cleared only after it is detached.
		release();
		if (hudLayer != null)
			hudLayer.release();
		if (scoreboardlayer != null)
			scoreboardlayer.release();
		
		removeFromParentAndCleanup(true);
		hudLayer.removeFromParentAndCleanup(true);
		bgcolorlayer.removeFromParentAndCleanup(true);
		if (bgcolorlayer != null) {
			bgcolorlayer = null;
		}

		if (hudLayer != null) {
			hudLayer = null;
		}

		CGSize size = CCDirector.sharedDirector().winSize();

		GameLayer layer = new GameLayer();

		hudLayer = new HudLayer(layer);
	
		// The starting colour is replaced by the level's colour, except outside levels 1 to 10.
		bgcolorlayer = CCColorLayer.node(
				ccColor4B.ccc4(149, 237, 241, 255), size.width, size.height);
		switch (Constants.GAME_LEVEL) {
		case 1:
		case 2:
		case 9:
		case 10:
			bgcolorlayer.setColor(ccColor3B.ccc3(149, 231, 247));
			break;
		case 3:
		case 4:
		case 7:
		case 8:
			bgcolorlayer.setColor(ccColor3B.ccc3(178, 221, 227));
			break;
		case 5:
		case 6:
			bgcolorlayer.setColor(ccColor3B.ccc3(165, 239, 231));
			break;
		default:
			break;
		}
		currentScene.addChild(bgcolorlayer);
		currentScene.addChild(layer);

		/*
		 * Create game-hudlayer and add into scene
		 */
		currentScene.addChild(hudLayer, 1);
		hudLayer.setVisibility(false);

		hudLayer.setPowerups(false);
		isPowerup=false;
		
		((MainActivity) CCDirector.sharedDirector().getActivity()).removeAd();
	}

	/**
	 * Unschedules tick, empties the background sheet and nulls this layer's references, then
	 * purges the director's cached data. The static frame lists it nulls are shared by every
	 * GameLayer. Later calls on this layer meet null fields.
	 */
	public void release() {

		this.unschedule(tickCallback);
		if (background != null) {
			background.removeAllChildren(true);
			background = null;
		}

		it = null;
		mFixtureGilli = null;

		leafoneBody = null;
		leaftwoBody = null;
		blankBody = null;
		weldJoint = null;
		jointBlank = null;
		totalscoreLable = null;
		scoreboard = null;
		scoreLable = null;
		bgSprite = null;

		gilliSprite = null;
		manSprite_idle = null;
		playeridle = null;

		playersheet = null;
		ringGilli = null;
		hudSprite = null;
		playerTapAnimation = null;

		playerSprite = null;
		bxWorld = null;

		gravity = null;
		size = null;

		bottomBody = null;
		gilliBody = null;
		camera = null;
		scoreboardlayer = null;

		if (skyobjects != null) {
			skyobjects.clear();
			skyobjects = null;
		}
		if (obstacleobjects != null) {
			obstacleobjects.clear();
			obstacleobjects = null;
		}

		if (windmillobjects != null) {
			windmillobjects.clear();
			windmillobjects = null;
		}
		if (wellobjects != null) {
			wellobjects.clear();
			wellobjects = null;
		}
		if (cloudobjects != null) {
			cloudobjects.clear();
			cloudobjects = null;
		}
		oldPoint = null;
		speak_bubble = null;
		ohh_label = null;
		previewAction = null;
		winorloss = null;
		gilliPosition = null;
		playerReady = null;
		playerHit = null;
		playerUp = null;
		springMotion = null;
		powerUPAnimation=null;

		storePostion = null;

		startPoint = null;
		rectGilli = null;
		endPoint = null;
		readyToHitFrames = null;
		hitGilliFrames = null;
		playerUpFrames = null;
		springUpFrames = null;
		powerUpFrames = null;

		if (animFrames != null) {
			animFrames.clear();
			animFrames = null;
		}
		dotsPath = null;
		gilliShadow=null;
		gilli_power=null;
		

		CCDirector.sharedDirector().purgeCachedData();

	}

	/**
	 * CCCallFuncND target used by springs and bombs. A moving gilli loses its velocity and damping
	 * and gets a fresh (3, 6.5) impulse 0.1 m left of centre, so each bounce is the same whatever
	 * the incoming speed. callDelay clears the spring guard a second later. A gilli at rest is
	 * left alone.
	 */
	public void AccelrateGilli(Object target, Object sender) {
		if (gilliBody.getLinearVelocity().len2() > 0) {

			 gilliBody.setLinearDamping(0.0f);
			 gilliBody.setLinearVelocity(new Vector2(0, 0));
			 gilliBody.applyLinearImpulse(new Vector2(3,6.5f), new Vector2(gilliBody.getPosition().x - 0.1f,gilliBody.getPosition().y));
			this.schedule("callDelay", 1f);
		}

	}

	/**
	 * Re-enables group 6 and group 8 contact effects and unschedules itself.
	 */
	public void callDelay(float d) {
		isSpringGilliCollision = false;
		this.unschedule("callDelay");
	}

	/**
	 * Starts a power-up. It hides the HUD offer and replaces any aura with the level tier's image
	 * behind the gilli, scaled 3.5, 5, 6 or 7. Levels 1 to 3, 4 to 5, 6 to 7 and 8 to 10 share an
	 * image, and other levels use the first tier. removePowerup is scheduled for 10 s later.
	 */
	@SuppressWarnings("static-access")
	public void changeGilliBodyShape() {
		
		hudLayer.setPowerups(false);		
		isPowerup = true;	
		powerHasTaken=true;
		if(gilli_power!=null)
		{
			removeChild(gilli_power,true);
			gilli_power=null;
		}
		switch (Constants.GAME_LEVEL) {
	      case 1:
	      case 2:
	      case 3:
	    	  gilli_power=CCSprite.sprite("power_4.png");
			  this.addChild(gilli_power,gilliSprite.getZOrder()-1);
	         break;

	      case 4:
	      case 5:	    	
			  gilli_power=CCSprite.sprite("power_2.png");
			  this.addChild(gilli_power,gilliSprite.getZOrder()-1);
			  
	         break;

	      case 6:
	      case 7:	    	
			  gilli_power=CCSprite.sprite("power_3.png");
			  this.addChild(gilli_power,gilliSprite.getZOrder()-1);
	         break;

	      case 8:
	      case 9:
	      case 10:
	    	  gilli_power=CCSprite.sprite("power_1.png");
			  this.addChild(gilli_power,gilliSprite.getZOrder()-1);
	         break;

	      default:
	    	  gilli_power=CCSprite.sprite("power_4.png");
			  this.addChild(gilli_power,gilliSprite.getZOrder()-1);
	  }
		// powerScale must match the aura's scale, because checkCollision multiplies the aura's
		// content size by it.
		switch (Constants.GAME_LEVEL) {
	      case 1:
	      case 2:
	      case 3:
	    	  gilli_power.setScale(3.5f);
	    	  powerScale=3.5f;
	         break;
	      case 4:
	      case 5:
	    	  gilli_power.setScale(5);
	    	  powerScale=5.0f;
	         break;

	      case 6:
	      case 7:	    	
	    	  gilli_power.setScale(6);
	    	  powerScale=6.0f;
	         break;

	      case 8:
	      case 9:
	      case 10:	    	
	    	  gilli_power.setScale(7);
	    	  powerScale=7.0f;
	         break;

	      default:
	    	  gilli_power.setScale(3.5f);
	    	  powerScale=3.5f;
	  }
		
		
		// A timer left from an earlier power-up would keep its old start: each one gets its 10 s.
		this.unschedule("removePowerup");
		// Every branch schedules the same 10 s timeout.
		switch (Constants.GAME_LEVEL) {
	      case 1:
	      case 2:
	      case 3:
	        this.schedule("removePowerup", 10f);
	         break;
	      case 4:
	      case 5:
	    	   this.schedule("removePowerup", 10f);
	         break;

	      case 6:
	      case 7:	    	
	    	   this.schedule("removePowerup", 10f);
	         break;

	      case 8:
	      case 9:
	      case 10:	    	
	    	   this.schedule("removePowerup", 10f);
	         break;

	      default:
	    	   this.schedule("removePowerup", 10f);
	  }
		
		
		// The aura animates only if addpowerUpAnimation has built powerUPAnimation.
		if(powerUPAnimation!=null)
		{
			gilli_power.runAction(CCRepeatForever.action(
					CCAnimate.action(powerUPAnimation)));
		}

	}
	
	/**
	 * Ends the power-up when its timer fires: pauses sound 6, drops the aura and unschedules
	 * itself, so it fires once.
	 */
	public void removePowerup(float d)
	{
		((MainActivity) CCDirector.sharedDirector().getActivity())
		.pauseSound(6);
		isPowerup=false;
		if(gilli_power!=null)
		{
			removeChild(gilli_power,true);
			gilli_power=null;
		}
		this.unschedule("removePowerup");
	}

}
