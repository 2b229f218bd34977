package talvaren.pub.lottonum645only;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;
import java.util.Random;

/**
 * One shared object holds the chosen lotto type, the user's settings and the sets generated from
 * them.
 */
public class LottoInfomation {
	
	
	// |+---------------------------------------------
	// || Private Values
	// |+---------------------------------------------
	private static final LottoInfomation instance = new LottoInfomation();
	/**
	 * Each generate call makes this many main sets and the same number of bonus sets.
	 */
	final int generateStageNum = 5; // 내부생성 회수
	
	/**
	 * Each name must be a key in all four dictionaries. An unknown name gives null from get, and
	 * unboxing it into an int throws NullPointerException.
	 */
	private final String[] lottoTypeName = new String[] {	"6/45", 
															"6/43", 
															"6/49",
															"5/31",
															"5/59+1", 
															"7/37",
															"6/33+1" ,
															"5/35+2" };
	
	private  Dictionary<String,Integer> dict_SelNum = new Hashtable<String, Integer>() {		//해당 로또의 선택가능한 숫자의 갯수 (로또의 종류)
		{
			put("6/45", 6);
			put("6/43", 6);
			put("6/49", 6);
			put("5/31", 5);
			put("5/59+1", 5);
			put("7/37", 7);
			put("6/33+1", 6);
			put("5/35+2", 5);
		}
	};
	
	private  Dictionary<String,Integer> dict_totalNum = new Hashtable<String, Integer>() {		//해당 로또의 모든 숫자의 종류(전체 로또의 숫자)
		{
			put("6/45", 45);
			put("6/43", 43);
			put("6/49", 49);
			put("5/31", 31);
			put("5/59+1", 59);
			put("7/37", 37);
			put("6/33+1", 33);
			put("5/35+2", 35);
		}
	};
	
	private  Dictionary<String,Integer> dict_extraNum = new Hashtable<String, Integer>() {		//해당 로또의 보너스번호의 갯수
		{
			put("6/45", 0);
			put("6/43", 0);
			put("6/49", 0);
			put("5/31", 0);
			put("5/59+1", 1);
			put("7/37", 0);
			put("6/33+1", 1);
			put("5/35+2", 2);
		}
	};
	
	private  Dictionary<String,Integer> dict_extraNumTotal = new Hashtable<String, Integer>() {		//해당 로또의 보너스번호의 종류
		{
			put("6/45", 0);
			put("6/43", 0);
			put("6/49", 0);
			put("5/31", 0);
			put("5/59+1", 35);
			put("7/37", 0);
			put("6/33+1", 13);
			put("5/35+2", 12);
		}
	};
	
	/**
	 * These defaults match the "6/45" entries, so the getters are consistent before setLottoType
	 * is called.
	 */
	private String lottoType = "6/45";		//사용자가 선택한 로또타입
	private int selNumber = 6;				//사용자가 선택한 로또의 종류의 선정번호의 수
	private int totalNumber = 45;			//사용자가 선택한 로또의 종류의 총 숫자
	private int extraNumber = 0;			//사용자가 선택한 로또의 보너스번호의 갯수
	private int boardNumber;				//사용자가 선택한 추첨번호의 수
	private int exclusiveNumber;			//사용자가 선택한 제외번호의 수
	
	private List<Integer> luckyNumbers = new ArrayList<Integer>();		//사용자가 선정한 행운의 번호 숫자
	
	private boolean flag_boardNumAutoManual = false; // false: 비자동(사용자선택) / true: 자동
	private boolean flag_exclusivNumAutoManual = false; //false : 비자동(사용자선택) / true: 자동
	
	private List<List<Integer>> lottoNumbers = new ArrayList<List<Integer>>(); // 생성된 로또번호들
	private List<List<Integer>> extraNumbers = new ArrayList<List<Integer>>(); // 생성된 보너스 번호
	
	Random rand = new Random();
	
	// |+---------------------------------------------
	// || Constructor
	// |+---------------------------------------------
	public LottoInfomation() { }
	
	// |+---------------------------------------------
	// || Functions
	// |+---------------------------------------------
	public static LottoInfomation getInstance() {
		return instance;
	}
	
	public void setBoardNumAuto(boolean pFlag) {
		this.flag_boardNumAutoManual = pFlag;
	}
	
	public boolean isBoardNumAuto() {
		return flag_boardNumAutoManual;
	}
	
	public void setBoardNum(int pBoardNum) {
		this.boardNumber = pBoardNum;
	}
	
	public int getBoardNum() {
		return boardNumber;
	}
	
	public void setExclusiveNumAuto(boolean pFlag) {
		this.flag_exclusivNumAutoManual = pFlag;
	}
	
	public boolean isExclusiveNumAuto() {
		return flag_exclusivNumAutoManual;
	}
	
	public void setExclusiveNum(int pExclusiveNum) {
		this.exclusiveNumber = pExclusiveNum;
	}
	
	public int getExclusiveNum() {
		return exclusiveNumber;
	}
	
	public String [] getLottoTypeNames(){
		return lottoTypeName;
	}
	
	//로또타입을 셋팅하는 함수
	public void setLottoType(String pLottoType) {
		lottoType = pLottoType;
		
		//로또타입이 바뀌면 다른 요소도 같이 바뀌어야함
		setSelNumber(pLottoType);
		setTotalNumber(pLottoType);
		setExtraNumber(pLottoType);
	}
	
	public String getLottoType() {
		return lottoType;
	}

	//선택가능한 숫자를 셋팅하는 함수
	private void setSelNumber(String pLottoType) {
		selNumber = dict_SelNum.get(pLottoType);
	}
	
	private void setTotalNumber(String pLottoType) {
		totalNumber = dict_totalNum.get(pLottoType);
	}
	
	private void setExtraNumber(String pLottoType) {
		extraNumber = dict_extraNum.get(pLottoType);
	}
	
	public int getSelNumber() {
		return selNumber;
	}
	
	public int getTotalNumber() {
		return totalNumber;
	}
	
	public int getExtraNumber() {
		return extraNumber;
	}
	
	//보너스번호가 있는지를 알려주는 함수
	public boolean hasExtraNumber() {
		return extraNumber != 0;
	}
	
	public int getTotalExtraNumber() {
		return dict_extraNumTotal.get(getLottoType());
	}
	
	//보너스번호 5세트 만들기
	private List<List<Integer>> generateExtraNumbers(){
		cleanExtraNumbers();
		
		List<Integer> totalBoardNumbers = new ArrayList<Integer>();
		
		//전체 보너스번호들을 채우기
		for(int i=0 ; i< dict_extraNumTotal.get(getLottoType()); i++) {
			totalBoardNumbers.add(i+1);
		}
		
		//보너스번호 5세트 만들기
		for(int i=0; i < generateStageNum ; i++) {
			//섞어주고
			Collections.shuffle(totalBoardNumbers);
			
			List<Integer> tempExtraNums = new ArrayList<Integer>();
			// The numbers are distinct because they come from one shuffled pool. Types without
			// bonus numbers get empty lists. For "5/35+2", two numbers are drawn from 1..12.
			tempExtraNums.addAll(totalBoardNumbers.subList(0, getExtraNumber()));
			Collections.sort(tempExtraNums);
			
			//보너스번호 추가하기
			extraNumbers.add(tempExtraNums);
		}
		
		// Returns the field itself, so the next call clears what callers hold.
		return extraNumbers;
	}
	
	private void cleanExtraNumbers() {
		if(!extraNumbers.isEmpty())	extraNumbers.clear();
	}
	
	public List<List<Integer>> getExtraNumbers() {
		return extraNumbers;
	}
	
	public List<Integer> getExtraNumbers(int pIndex) {
		return extraNumbers.get(pIndex);
	}
	
	//행운의 숫자 하나 추가하기
	public void addLuckyNumber(Integer pLuckyNumber) {
		// Duplicates are ignored, and the list stays sorted ascending.
		if(!luckyNumbers.contains(pLuckyNumber))
			luckyNumbers.add(pLuckyNumber);
		
		Collections.sort(luckyNumbers);
	}
	
	//행운의 숫자 하나 제거하기
	public void removeLuckyNumber(Integer pLuckyNumber) {
		if(luckyNumbers.contains(pLuckyNumber)) {
			// Removes by position via indexOf, so the Integer is never taken as an index.
			luckyNumbers.remove(luckyNumbers.indexOf(pLuckyNumber));
		}
		
		Collections.sort(luckyNumbers);
	}
	
	//행운의 숫자 리스트 반환
	public List<Integer> getLuckyNumbers(){
		return luckyNumbers;
	}
	
	public void cleanLottoNumbers(){
		if(!lottoNumbers.isEmpty())	lottoNumbers.clear();
	}
	
	public void cleanLuckyNumbers(){
		if(!luckyNumbers.isEmpty())	luckyNumbers.clear();
	}
	
	//|----------------------------------------------
	//|| 로또생성
	//|----------------------------------------------
	public void generateLottoNumbers() {
		
		int pSelNumber = getSelNumber();
		int pTotalNumber = getTotalNumber();
		int pExclusiveNumber = getExclusiveNum();
		// This is the live list, sorted ascending. If it holds at least pBoardNumber entries, the
		// smallest ones are taken and no random numbers are added.
		List<Integer> pLuckyNumbers = getLuckyNumbers();
		List<Integer> totalBoardNumbers = new ArrayList<Integer>();
		List<Integer> selBoardNumbers = new ArrayList<Integer>();
		
		int pBoardNumber;
		
		cleanLottoNumbers();
		
		//생성할 추첨번호의 갯수를 구하기
		if(isBoardNumAuto() ) {
			//(선정번호수 x 생성회수) ~ 전체 숫자 사이에서 랜덤으로 사용할 숫자의 갯수를 정하기
			pBoardNumber = pTotalNumber-(rand.nextInt((pTotalNumber-(pSelNumber*generateStageNum))+1));
		} else {
			// The manual count must be at most pTotalNumber and leave enough numbers for every
			// draw, or subList throws.
			pBoardNumber = getBoardNum();
		}
		
		
		//전체 숫자 채우기
		for(int i=0;  i < pTotalNumber ; i++) {
			totalBoardNumbers.add(i+1);
		}
		
		//섞어주고
		Collections.shuffle(totalBoardNumbers);
		
		//lucky number가 추첨번호 갯수보다 크거나 같을 경우 앞에서부터 선정하고,
		//작을경우 그 나머지는 랜덤으로 뽑아서 가져온다.
		if( pLuckyNumbers.size() >= pBoardNumber ) {
			//lucky number 에서 max갯수에 맞게 선정
			selBoardNumbers.addAll(pLuckyNumbers.subList(0,pBoardNumber));
		} else {
			//lucky number 를 모두 넣고 남은 번호는 랜덤하게 뽑아서 추가한다.
			selBoardNumbers.addAll(pLuckyNumbers);
			
			//totalBoardNumbers 에서 lucky number를 제외한다.
			totalBoardNumbers.removeAll(pLuckyNumbers);
			
			//totalBoardNumbers 에서 남은 갯수만큼 랜덤으로 뽑아서 넣기
			selBoardNumbers.addAll(totalBoardNumbers.subList(0, (pBoardNumber-pLuckyNumbers.size())));
		}
		
		for(int i=0; i < generateStageNum ; i++) {
			List<Integer> removeNumbers = new ArrayList<Integer>(); 
			List<Integer> tempLottoNumbers = new ArrayList<Integer>();
			
			//섞어주고
			Collections.shuffle(selBoardNumbers);
			
			//추첨번호 리스트에서 로또선택번호 만큼 꺼내와서 배열		
			tempLottoNumbers.addAll(selBoardNumbers.subList(0, pSelNumber));
			
			//제외번호 갯수를 자동으로 정할것이냐
			if( isExclusiveNumAuto() ) {
				// Redrawn each stage from 1..pSelNumber. A manual count above pSelNumber makes
				// subList throw.
				pExclusiveNumber = rand.nextInt(pSelNumber) + 1;
			}
			//tempLottoNumbers에서 뽑혔던 번호 중 제외번호 갯수만큼을 추첨번호 리스트에서 삭제
			removeNumbers.addAll(tempLottoNumbers.subList(0,pExclusiveNumber));
			// The drawn numbers were copied into their own list, so shrinking the pool leaves
			// earlier sets intact. They are removed before sorting, so the excluded part is random
			// rather than the smallest numbers.
			selBoardNumbers.removeAll(removeNumbers);
			
			//생성된 번호 정렬하기
			Collections.sort(tempLottoNumbers);
			
			//로또번호 추가하기
			lottoNumbers.add(tempLottoNumbers);
		}
		
		//보너스번호 생성하기
		generateExtraNumbers();
	}
	
	public int getGenStageNum() {
		return generateStageNum;
	}

	/**
	 * Live list, refilled by each generateLottoNumbers call.
	 */
	public List<List<Integer>> getLottoNumbers() {
		return lottoNumbers;
	}
	
	public List<Integer> getLottoNumbers(int pIndex) {
		return lottoNumbers.get(pIndex);
	}
}
