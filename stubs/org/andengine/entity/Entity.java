package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;

/**
 * Stand-in for AndEngine's Entity: holds position (relative to its parent), size, scale, colour
 * and children. It draws nothing.
 */
public class Entity {

	private Entity mParent;
	private final List<Entity> mChildren = new ArrayList<Entity>();
	private float mX;
	private float mY;
	protected float mWidth;
	protected float mHeight;
	private float mScaleX = 1f;
	private float mScaleY = 1f;
	private float mRotation;
	private float mAlpha = 1f;
	private Color mColor;

	public Entity() {
	}

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public void setX(final float pX) { mX = pX; }
	public void setY(final float pY) { mY = pY; }

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	/** Position in the scene: the sum of the positions up the parent chain. */
	public float getSceneX() { return mParent == null ? mX : mParent.getSceneX() + mX; }
	public float getSceneY() { return mParent == null ? mY : mParent.getSceneY() + mY; }

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public float getHeightScaled() { return mHeight * mScaleY; }

	public void setScale(final float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public void setRotation(final float pRotation) { mRotation = pRotation; }
	public void setAlpha(final float pAlpha) { mAlpha = pAlpha; }
	public void setColor(final Color pColor) { mColor = pColor; }

	public void attachChild(final Entity pEntity) {
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public int getChildCount() { return mChildren.size(); }
	public Entity getChildByIndex(final int pIndex) { return mChildren.get(pIndex); }

	/** No clock runs: the entity takes at once the state that the modifier ends in. */
	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		pEntityModifier.applyEndState(this);
	}

	/** Called by the scene for a registered touch area that holds the touch; true stops the dispatch. */
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	/** Never called: there is no renderer. */
	protected void preDraw(final GLState pGLState, final Camera pCamera) {
	}
}
