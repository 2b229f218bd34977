/*
 * Base for AndEngine sprites that act as buttons: the sprite grows while pressed, and releasing it
 * calls the action each subclass supplies.
 */
package talvaren.pub.lottonum645only;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class SimpleButtonSprite extends Sprite {

	public SimpleButtonSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager vbom) {
		super(pX, pY, pTextureRegion, vbom);
	}
	
	// Enlarges the button while it is pressed and restores it otherwise
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
	{
           if(pSceneTouchEvent.isActionDown())
           {
                    setScale(1.6f);
           }
           else 
           {
                    // Any event other than a press, including a move while held, sets the scale
                    // back to normal size.
                    setScale(1);

                    // Only a release runs the action, so a move or cancel never triggers it.
                    if(pSceneTouchEvent.isActionUp())
                    {
                             doButtonAction();
                    }
           }

           // The parent sprite's result decides whether the touch counts as handled.
           return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }

	// Runs when a touch is released on the button
	public abstract void doButtonAction();

}
