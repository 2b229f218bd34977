/*
 * Draws one lotto result row as a tinted background sprite whose child circles show the main
 * numbers and, if any, a plus sign followed by the extra numbers. The constructor copies both
 * number lists and applies the unselected tint. It then queues the building of the child sprites
 * on the engine's update thread. Selection state and tint are kept in step through setSelected,
 * and an integer id lets a parent tell rows apart.
 */
package talvaren.pub.lottonum645only;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class ResultRowSprite extends Sprite{

	boolean flagSelected = false;
	Color defaultColor;
	Color selectedColor;
	/**
	 * Eight evenly spread circle x positions, filled by attachLottoNumbers and reused by
	 * attachExtraNumbers, so the main numbers must be laid out first.
	 */
	float [] numCirclexPos;

	List <Integer> lottoNumbers = new ArrayList<Integer>();
	List <Integer> extraNumbers = new ArrayList<Integer>();

	private int myIdNum;
	
	ResourcesManager resourcesManager = ResourcesManager.getInstance();
	ThisAppCommon appCom = new ThisAppCommon();

	VertexBufferObjectManager myvbom;


	public ResultRowSprite(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager vbom, Color pDefaultColor, Color pSelectedColor,
			List <Integer> pLottoNumbers, List <Integer> pExtraNumbers) {
		super(pX, pY, pTextureRegion, vbom);

		myvbom = vbom;
		defaultColor = pDefaultColor;
		selectedColor = pSelectedColor;

		// The caller's lists are added into this row's own lists, so later changes to the caller's
		// lists do not alter what the row draws.
		lottoNumbers.addAll(pLottoNumbers);
		extraNumbers.addAll(pExtraNumbers);

		this.changeColor(flagSelected);
		// Child sprites are built later on the update thread rather than inside the constructor.
		ResourcesManager.getInstance().getEngine().runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				attachSprites();
			}
		});

	}

	private void attachLottoNumbers(){

		// Slots sit on a centered band 985.253 units wide, scaled by the resize factor, so a row
		// holds at most eight circles.
		numCirclexPos = appCom.getDistributedCenterOrgPosition(
				resourcesManager.regionNumCircle.getWidth(), 8, resourcesManager.applyResizeFactor(985.253f),
				(resourcesManager.getCamera().getWidth()-resourcesManager.applyResizeFactor(985.253f))/2);

		for (int i = 0; i< lottoNumbers.size(); i++){
			// Each circle is centered vertically in the row and tinted by its value against the
			// main number range; the same color is passed twice.
			final NumButtonSprite numBtnSprite = new NumButtonSprite(numCirclexPos[i%8]
					, (this.getHeight() - resourcesManager.regionNumCircle.getHeight())/2f
					, resourcesManager.regionNumCircle, myvbom
					, lottoNumbers.get(i)
					, AppColor.getInstance().getLottoNumColor(lottoNumbers.get(i), LottoInfomation.getInstance().getTotalNumber())
					, AppColor.getInstance().getLottoNumColor(lottoNumbers.get(i), LottoInfomation.getInstance().getTotalNumber()));

			this.attachChild(numBtnSprite);
		}
	}

	private void attachExtraNumbers(){

		// One slot is skipped for the plus sign: with six main numbers in slots 0 to 5, the plus
		// takes slot 6 and the first extra number takes slot 7.
		int numIndex = lottoNumbers.size()+1;

		for(int num : extraNumbers){
			Log.v("Extra Numbers", Integer.toString(num));
		}
		Log.v("---", "---");

		Sprite extraPlusSprite = new Sprite(numCirclexPos[lottoNumbers.size()]
				, (this.getHeight() - resourcesManager.regionExtraNumPlus.getHeight())/2f
				, resourcesManager.regionExtraNumPlus, myvbom);

		for(final int extraN : extraNumbers){
			final NumButtonSprite numBtnSprite = new NumButtonSprite(numCirclexPos[numIndex%8]
					, (this.getHeight() - resourcesManager.regionNumCircle.getHeight())/2f
					, resourcesManager.regionNumCircle, myvbom
					, extraN
					, AppColor.getInstance().getLottoNumColor(extraN, LottoInfomation.getInstance().getTotalExtraNumber())
					, AppColor.getInstance().getLottoNumColor(extraN, LottoInfomation.getInstance().getTotalExtraNumber()));
			numIndex++;
			this.attachChild(numBtnSprite);
		}
		// The plus sprite is attached after the extra circles, so it is drawn above them.
		this.attachChild(extraPlusSprite);
	}

	private void attachSprites(){

		attachLottoNumbers();

		// When there are no extra numbers, neither the plus sign nor any extra slots are added.
		if (!extraNumbers.isEmpty()){
			attachExtraNumbers();
		}

	}

	private void changeColor(boolean pIsSelected){
		if(pIsSelected){
			this.setColor(selectedColor);
		}else{
			this.setColor(defaultColor);
		}
	}

	public boolean isSelected(){
		return flagSelected;
	}

	public void setSelected(boolean pSelected){
		flagSelected = pSelected;
		changeColor(flagSelected);
	}

	public void setId(int pId){
		myIdNum = pId;
	}

	public int getId(){
		return myIdNum;
	}

}
