package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Stand-in for AndEngine's AlphaModifier: ends at its alpha.
 */
public class AlphaModifier implements IEntityModifier {

	private final float mTo;

	public AlphaModifier(final float pDuration, final float pFrom, final float pTo) {
		mTo = pTo;
	}

	@Override
	public void applyEndState(final Entity pEntity) {
		pEntity.setAlpha(mTo);
	}
}
