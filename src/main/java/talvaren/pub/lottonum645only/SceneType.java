/*
 * Identifiers for the app's scenes, each returned by a scene's getSceneType.
 */
package talvaren.pub.lottonum645only;

public enum SceneType {
	SCENE_SPLASH,
	SCENE_START,
	SCENE_MAIN,
	SCENE_SEL_TYPE,
	SCENE_SEL_LUCKY,
	SCENE_SEL_BOARD,
	SCENE_SEL_EXCLUSIVE,
	SCENE_RESULT;
}
