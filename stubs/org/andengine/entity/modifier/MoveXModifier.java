package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Stand-in for AndEngine's MoveXModifier: ends at its x.
 */
public class MoveXModifier implements IEntityModifier {

	private final float mTo;

	public MoveXModifier(final float pDuration, final float pFrom, final float pTo) {
		mTo = pTo;
	}

	@Override
	public void applyEndState(final Entity pEntity) {
		pEntity.setX(mTo);
	}
}
