package com.teldalor.gillidanda;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

/**
 * <p>
 * The Class WellObject is for setting the Object which are like well.
 */
public class WellObject {

	CCSprite base_well, head_well, l_well, m_well, r_well;
	Body wellBody = null;
	private boolean readytorun = true;
	private int TAG_TYPE;
	private GameLayer gamelayer;
	World bxWorld = null;

	/**
	 * Instantiates a new well object.
	 * 
	 * @param _gamelayer
	 *            the game layer
	 * @param _TAG
	 *            the Sprite TAG
	 * @param posx
	 *            the posx
	 * @param posy
	 *            the posy
	 * @param _bxWorld
	 *            the Box2D World
	 */
	WellObject(GameLayer _gamelayer, int _TAG, float posx, float posy,
			World _bxWorld) {

		TAG_TYPE = _TAG;
		gamelayer = _gamelayer;
		bxWorld = _bxWorld;

		initObjects(posx, posy);
	}

	/**
	 * Inits the object by loading the Textures and setting their position.
	 * 
	 * @param posx
	 *            the x position
	 * @param posy
	 *            the y position
	 */
	private void initObjects(float posx, float posy) {
		l_well = CCSprite.sprite("well_left.png");
		r_well = CCSprite.sprite("well_right.png");
		m_well = CCSprite.sprite("well.png");
		base_well = CCSprite.sprite("wellBase.png");
		head_well = CCSprite.sprite("wellHead.png");

		// Sprites are placed by their centres, so a y of posy plus half the sprite's height puts
		// that part's bottom at posy.
		l_well.setPosition(CGPoint.make(posx - m_well.getContentSize().width
				/ 2 + l_well.getContentSize().width + 5, posy
				+ l_well.getContentSize().height / 2));
		m_well.setPosition(CGPoint.make(posx, posy + m_well.getContentSize().height / 2));
		r_well.setPosition(CGPoint.make(posx + m_well.getContentSize().width / 2 - l_well.getContentSize().width,
				posy + l_well.getContentSize().height / 2));
		base_well.setPosition(CGPoint.make(posx + 18, posy - m_well.getContentSize().height / 2
				+ (base_well.getContentSize().height + base_well.getContentSize().height / 2) + 5));
		head_well.setPosition(CGPoint.make(posx, posy + m_well.getContentSize().height - head_well.getContentSize().height / 2));
		base_well.setScaleX(0.95f);
		// The walls draw one level above the gilli sprite and the base and head one level below,
		// so the gilli shows in front of the back parts but behind the walls.
		gamelayer.addChild(l_well, gamelayer.gilliSprite.getZOrder() + 1);
		gamelayer.addChild(r_well, gamelayer.gilliSprite.getZOrder() + 1);
		gamelayer.addChild(m_well, gamelayer.gilliSprite.getZOrder() + 1);
		gamelayer.addChild(base_well, gamelayer.gilliSprite.getZOrder() - 1);
		gamelayer.addChild(head_well, gamelayer.gilliSprite.getZOrder() - 1);
		// The edge bodies are built from the wall sprites' positions, so these calls must come
		// after the setPosition calls above.
		createWellBody(l_well, (short) 6);
		createWellBody(r_well, (short) 7);

	}

	/**
	 * Creates the body of the well by using the textures created 
	 * 
	 * @param wellpart
	 *            the part of well as a sprite
	 * @param part
	 *            the part of well: 6 for the left edge, otherwise the right edge
	 */
	private void createWellBody(CCSprite wellpart, short part) {
		BodyDef wellBodyDef = new BodyDef();
		wellBodyDef.type = BodyDef.BodyType.StaticBody;
		// With the body at the origin, the edge vertices below are world coordinates.
		wellBodyDef.position.set(0, 0);
		// Each call replaces wellBody, so after initObjects it refers to the right edge body.
		wellBody = bxWorld.createBody(wellBodyDef);

		PolygonShape wellShape = new PolygonShape();
		Vector2[] vector = new Vector2[2];
		// Pixels are divided by 32 to get Box2D units. For example, a left wall at (100, 60) that
		// is 20 wide and 40 high gives a vertical edge at x = (100 - 10 - 10) / 32 = 2.5, from y =
		// 80 / 32 = 2.5 down to 40 / 32 = 1.25. The left edge sits 10 pixels outside the sprite,
		// while the right edge is flush with it.
		if (part == 6) {
			vector[0] = new Vector2((wellpart.getPosition().x - 10 - wellpart
					.getContentSize().width / 2) / GameLayer.PTM_RATIO,
					(wellpart.getPosition().y + wellpart.getContentSize().height / 2)
							/ GameLayer.PTM_RATIO);
			vector[1] = new Vector2((wellpart.getPosition().x  - 10- wellpart
					.getContentSize().width / 2) / GameLayer.PTM_RATIO,
					(wellpart.getPosition().y - wellpart.getContentSize().height / 2)
							/ GameLayer.PTM_RATIO);
			wellShape.setAsEdge(vector[0], vector[1]);
		} else {
			vector[0] = new Vector2((wellpart.getPosition().x
					+ wellpart.getContentSize().width / 2) / GameLayer.PTM_RATIO,
					(wellpart.getPosition().y + wellpart.getContentSize().height / 2)
							/ GameLayer.PTM_RATIO);
			vector[1] = new Vector2((wellpart.getPosition().x + wellpart
					.getContentSize().width / 2) / GameLayer.PTM_RATIO,
					(wellpart.getPosition().y - wellpart.getContentSize().height / 2)
							/ GameLayer.PTM_RATIO);
			wellShape.setAsEdge(vector[0], vector[1]);
		}

		FixtureDef wellShapedef = new FixtureDef();
		wellShapedef.shape = wellShape;
		wellShapedef.density = 1.0f;
		wellShapedef.friction = 0.8f;
		wellShapedef.restitution = 0.1f;
		wellShapedef.filter.groupIndex = part;
		// The group index is then overridden with 2
		wellShapedef.filter.groupIndex = 2;

		// Both edges end up in group 2, because the assignment above replaces the part value.
		wellBody.createFixture(wellShapedef);
		wellShape.dispose();

	}
}
