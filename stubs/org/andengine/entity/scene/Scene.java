package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's Scene: holds its background and hands touches to its touch areas. It
 * draws nothing.
 */
public class Scene extends Entity {

	private Background mBackground;
	private final List<Entity> mTouchAreas = new ArrayList<Entity>();

	public void setBackground(final Background pBackground) {
		mBackground = pBackground;
	}

	public void registerTouchArea(final Entity pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final Entity pTouchArea) {
		return mTouchAreas.remove(pTouchArea);
	}

	/**
	 * Offers the touch to each touch area whose bounds (scene position, unscaled size) hold it, until
	 * one returns true. Walks a copy, since a touch may register new areas.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		for (final Entity touchArea : new ArrayList<Entity>(mTouchAreas)) {
			final float localX = pSceneTouchEvent.getX() - touchArea.getSceneX();
			final float localY = pSceneTouchEvent.getY() - touchArea.getSceneY();
			if (localX >= 0 && localX <= touchArea.getWidth() && localY >= 0 && localY <= touchArea.getHeight()
					&& touchArea.onAreaTouched(pSceneTouchEvent, localX, localY)) {
				return true;
			}
		}
		return false;
	}
}
