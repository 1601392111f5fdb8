package com.teldalor.gillidanda;

import org.cocos2d.types.CGPoint;

/**
 * Moves the game layer so that a point of it, such as the flying gilli, stays in view.
 */
public class CameraControls {
	private CGPoint layerPosition;

	public CameraControls(GameLayer layer) {
	}

	/**
	 * Shows location at a quarter of the screen width and (1 - mult) of its height. The layer
	 * never moves right of or above the origin, so nothing left of the world or below the ground
	 * comes into view.
	 */
	public void trackTouchMovement(CGPoint location, GameLayer layer, float mult) {
		float scale = layer.getScale();
		layerPosition = CGPoint.make(Math.min(0, Constants.SCREEN_WIDTH / 4 - scale * location.x),
				Math.min(0, (1 - mult) * Constants.SCREEN_HEIGHT - scale * location.y));
		layer.setPosition(layerPosition);
	}

	public void NullifyVectore() {
		layerPosition = null;
	}
}
