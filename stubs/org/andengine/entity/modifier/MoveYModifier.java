package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Stand-in for AndEngine's MoveYModifier: ends at its y.
 */
public class MoveYModifier implements IEntityModifier {

	private final float mTo;

	public MoveYModifier(final float pDuration, final float pFrom, final float pTo) {
		mTo = pTo;
	}

	@Override
	public void applyEndState(final Entity pEntity) {
		pEntity.setY(mTo);
	}
}
