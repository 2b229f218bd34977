package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Stand-in for AndEngine's ScaleModifier: ends at its scale.
 */
public class ScaleModifier implements IEntityModifier {

	private final float mTo;

	public ScaleModifier(final float pDuration, final float pFrom, final float pTo) {
		mTo = pTo;
	}

	@Override
	public void applyEndState(final Entity pEntity) {
		pEntity.setScale(mTo);
	}
}
