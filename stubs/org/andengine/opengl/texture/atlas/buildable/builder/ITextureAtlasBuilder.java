package org.andengine.opengl.texture.atlas.buildable.builder;

/**
 * Stand-in for AndEngine's ITextureAtlasBuilder and its exception.
 */
public interface ITextureAtlasBuilder<S, T> {

	class TextureAtlasBuilderException extends Exception {
	}
}
