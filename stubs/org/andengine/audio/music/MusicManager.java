package org.andengine.audio.music;

/**
 * Stand-in for AndEngine's MusicManager: with no sound it has nothing to manage.
 */
public class MusicManager {
}
