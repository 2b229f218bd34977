package org.andengine.opengl.vbo;

/**
 * Stand-in for AndEngine's VertexBufferObjectManager: with no renderer it has nothing to manage.
 */
public class VertexBufferObjectManager {
}
