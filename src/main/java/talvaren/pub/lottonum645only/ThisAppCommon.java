package talvaren.pub.lottonum645only;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

/**
 * 여러 씬이 함께 쓰는 배치 계산과 앱 종료 처리
 */
public class ThisAppCommon {

	/**
	 * pSize를 pContainerSize의 가운데에 놓는 원점
	 */
	public float getAlignCenterFloat(float pSize, float pContainerSize) {
		return (pContainerSize - pSize) / 2f;
	}

	/**
	 * 높이 pHeight를 컨테이너 바닥에서 pMargin만큼 띄우는 y
	 */
	public float getAlignBottomYFloat(float pHeight, float pMargin, float pContainerHeight) {
		return pContainerHeight - pHeight - pMargin;
	}

	/**
	 * pOrigin부터 pSpan을 pCount개의 같은 칸으로 나누고, 각 칸의 가운데에 pItemSize를 놓는 원점들
	 */
	public float[] getDistributedCenterOrgPosition(float pItemSize, int pCount, float pSpan, float pOrigin) {
		final float slotSize = pSpan / pCount;
		float[] retPos = new float[pCount];
		for (int i = 0; i < pCount; i++) {
			retPos[i] = pOrigin + slotSize * i + getAlignCenterFloat(pItemSize, slotSize);
		}
		return retPos;
	}

	/**
	 * 앱 종료: 방금 요청한 종료 광고가 뜰 수 있도록 pDelaySec초 뒤에 액티비티를 끝냄
	 */
	public void backKeyPressed(float pDelaySec) {
		final ResourcesManager resourcesManager = ResourcesManager.getInstance();
		resourcesManager.getEngine().registerUpdateHandler(new TimerHandler(pDelaySec, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				resourcesManager.getActivity().finish();
			}
		}));
	}
}
