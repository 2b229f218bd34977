/*
 * Base for the app's scenes: its constructor copies the engine, activity, vertex buffer manager,
 * camera and scene manager from shared instances into protected fields, then has the subclass
 * build the scene.
 */
package talvaren.pub.lottonum645only;

import android.app.Activity;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene{

	protected ResourcesManager resourcesManager;
	protected Engine engine;
	protected Activity activity;
	protected VertexBufferObjectManager vbom;
	protected Camera camera;
	protected SceneManager sceneManager;
	protected AppColor appColor = AppColor.getInstance();
	
	
	public BaseScene() {
		resourcesManager = ResourcesManager.getInstance();
		engine = resourcesManager.getEngine();
		activity = resourcesManager.getActivity();
		vbom = resourcesManager.getVbom();
		camera = resourcesManager.getCamera();
		sceneManager = SceneManager.getInstance();
		// Runs last so createScene sees the fields above, but before any subclass field
		// initializer or constructor body runs.
		createScene();
	}
	
	public abstract void createScene();
	public abstract void onBackKeyPressed();
	public abstract SceneType getSceneType();
	public abstract void disposeScene();
	public abstract void attachSprites();
	
	
}
