package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Stand-in for AndEngine's MoveModifier: ends at its x and y, whatever the ease.
 */
public class MoveModifier implements IEntityModifier {

	private final float mToX;
	private final float mToY;

	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final IEaseFunction pEaseFunction) {
		mToX = pToX;
		mToY = pToY;
	}

	@Override
	public void applyEndState(final Entity pEntity) {
		pEntity.setPosition(mToX, mToY);
	}
}
