package talvaren.pub.lottonum645only;

/**
 * The main scene's steps, one for each user choice, ending with the result.
 */
public enum MainSceneStage {
	STAGE_SEL_TYPE,					//로또 종류
	STAGE_SEL_LUCKY, 				//행운의 숫자
	STAGE_SEL_BOARD,				//추첨 숫자
	STAGE_SEL_EXCLUSIVE,			//제외 숫자
	STAGE_RESULT
}
