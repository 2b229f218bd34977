package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Stand-in for AndEngine's IEntityModifier. With no clock, a modifier puts its entity at once into
 * the state that its animation ends in.
 */
public interface IEntityModifier {
	void applyEndState(Entity pEntity);
}
