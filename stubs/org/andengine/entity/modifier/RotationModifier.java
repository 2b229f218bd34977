package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Stand-in for AndEngine's RotationModifier: ends at its angle.
 */
public class RotationModifier implements IEntityModifier {

	private final float mTo;

	public RotationModifier(final float pDuration, final float pFrom, final float pTo) {
		mTo = pTo;
	}

	@Override
	public void applyEndState(final Entity pEntity) {
		pEntity.setRotation(mTo);
	}
}
