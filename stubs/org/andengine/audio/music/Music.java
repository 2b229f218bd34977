package org.andengine.audio.music;

/**
 * Stand-in for AndEngine's Music: plays nothing.
 */
public class Music {
}
