/*
 * Keeps one shared instance that scene code reads for the engine, activity, camera and buffer
 * manager, and for the fonts, texture regions and sounds this class loads. prepare must run before
 * loadResources, because every loader reads the activity, engine or camera fields, and the resize
 * factor comes from the camera width. loadResources creates the fonts, then one SVG-backed atlas
 * per scene, then the sounds. Scenes and sprites then read the public fields directly, for example
 * titleFont and numOnCircleFont in the title and number sprites. Each pixel size is written for a
 * 1080-wide layout and scaled through applyResizeFactor.
 */
package talvaren.pub.lottonum645only;

import android.graphics.Point;
import android.graphics.Typeface;
import android.util.Log;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.extension.svg.opengl.texture.atlas.bitmap.SVGBitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * 각종 리소스 로드를 담당하는 싱글톤 클래스
 */
public class ResourcesManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null, though its fields
     * stay null until prepare runs.
     */
    private final static ResourcesManager instance = new ResourcesManager();
	protected Engine engine;
	protected MainActivity activity;
	protected Camera camera;
	protected VertexBufferObjectManager vbom;
	/**
	 * Starts at 1 so applyResizeFactor returns sizes unchanged if it is called before prepare.
	 */
	protected float resizeFactor = 1f;

	/**
	 * Layout width that all hard-coded sizes assume; a 720-wide camera gives a factor of 720/1080,
	 * about 0.667.
	 */
	private final float cameraWidthRef = 1080f;
	private BuildableBitmapTextureAtlas atlasSplashScene;
	private BuildableBitmapTextureAtlas atlasStartScene;
	private BuildableBitmapTextureAtlas atlasMainTitle;
	private BuildableBitmapTextureAtlas atlasLuckyScene;
	private BuildableBitmapTextureAtlas atlasResultScene;
	
	public ITextureRegion regionLoadingImg; // 로딩 이미지
	public ITextureRegion regionSlogan; // 슬로건 텍스트 이미지
	public ITextureRegion regionLottoTextTto; // '또' 로또 텍스트 이미지
	public ITextureRegion regionLottoTextLo; // '로' 로또 텍스트 이미지
	public ITextureRegion regionLottoText6; // '6' 로또 텍스트 이미지
	public ITextureRegion regionLottoText4; // '4' 로또 텍스트 이미지
	public ITextureRegion regionLottoText5; // '5' 로또 텍스트 이미지
	public ITextureRegion regionBtnGoStar; // 별(star) 버튼 이미지
	public ITextureRegion regionBtnGoShare; // 공유 버튼 이미지
	public ITextureRegion regionBtnGoMarket; // 마켓 이동 버튼 이미지
	public ITextureRegion regionBtnNextIcon; // 넘어가기 버튼 이미지
	public ITextureRegion regionSelBtnBg; // 선택 버튼 백그라운드 이미지
	
	public ITiledTextureRegion regionMainSceneTitle; // 메인 씬 텍스트를 위한 타일 리젼
	public Font mDefaultFont; // 일반 텍스트를 위한 폰트

	public Font titleFont; // 타이틀 텍스트를 위한 폰트
	public Font guideTxtFont; // 가이드 텍스트를 위한 폰트
	public Font numOnCircleFont; // 원 위에 있는 넘버 숫자 폰트
	public Music soundBtnClick; // 버튼 클릭 사운드
	public Music soundSelect; // 숫자(로또볼) 선택하는 소리

	/**
	 * Atlas sizes are fixed pixels and are not scaled, while the regions packed into them are. At
	 * factor 1 the main title atlas (1110x1375) holds the 1080x1345 title strip plus padding.
	 */
	private final Point sizeAtlasSplashScene = new Point(1024, 1024);
	private final Point sizeAtlasStartScene = new Point(1024, 1024);
	private final Point sizeAtlasMainTitle = new Point(1110, 1375);
	private final Point sizeAtlasLuckyScene = new Point(256, 512); // 원형 리젼 120x120, 아이콘 138x138
	private final Point sizeAtlasResultScene = new Point(1120, 512);

	public ResourcesManager()
	{
    }
	public static ResourcesManager getInstance()
	{
		return instance;
	}
	/**
	 * Static entry point that fills the singleton; call it once the camera exists and before
	 * loadResources or any applyResizeFactor call that should scale.
	 */
	public static void prepare(Engine pEngine, MainActivity pActivity, Camera pCamera, VertexBufferObjectManager pVbom)
	{
        getInstance().engine = pEngine;
		getInstance().activity = pActivity;
		getInstance().camera = pCamera;
		getInstance().vbom = pVbom;
		// Example: a 1440-wide camera gives 1440/1080 = 1.333, so a 138 px button becomes 184 px.
		getInstance().resizeFactor = pCamera.getWidth()/getInstance().cameraWidthRef; // 각종 resource들을 resize할 비율
	}

	public Engine getEngine() { return engine; }
	public MainActivity getActivity() {	return activity; }
	public Camera getCamera() { return camera; }
	public VertexBufferObjectManager getVbom() { return vbom; }
	public float getResizeFactor() { return resizeFactor; }
	
	/**
	 * resizeFactor를 곱해 pSize를 resize한 후 반환하는 함수 (자동적으로 정수로 형변환하여 반환함)
	 * @param pSize
	 * @return 해당 pSize를 resize한 후의 값(정수)
	 */
	public int applyResizeFactor(int pSize) {
		// The cast truncates rather than rounds: with factor 0.6667, 217 becomes 144.67 and then
		// 144.
		return (int) (pSize*getResizeFactor());
	}
	
	/**
	 * resizeFactor를 곱해 pSize를 resize한 후 반환하는 함수
	 * @param pSize
	 * @return 해당 pSize를 resize한 후의 값
	 */
	public float applyResizeFactor(float pSize) {
		return pSize*getResizeFactor();
	}
	
	/**
	 * 각종 전체 리소스 로드
	 * 
	 */
	public void loadResources() {
		// All three steps depend on prepare having set activity, engine and camera. Fonts come
		// first and do not depend on the textures or sounds.
		this.loadFonts();
		this.loadGraphicResources();
		this.loadSounds();
	}
	
	/**
	 * 각종 사운드 로드
	 * 
	 */
	private void loadSounds() {
		// The base path is a static setting on MusicFactory, so it must be set before the asset
		// calls; the file names below are relative to "sfx/".
		MusicFactory.setAssetBasePath("sfx/");
		try {
			// If this call throws, the next one is skipped, so both sound fields can stay null.
			// Callers must allow for that, because the error is only logged.
			this.soundBtnClick = MusicFactory.createMusicFromAsset(this.engine.getMusicManager(), this.activity, "click.ogg");
			this.soundSelect = MusicFactory.createMusicFromAsset(this.engine.getMusicManager(), this.activity, "circle_sel_3.ogg");
		} catch (IllegalStateException e) {
			e.printStackTrace();
			Log.v("Sound", "importError?");
		} catch (IOException e) {
			e.printStackTrace();
			Log.v("Sound", "importError?");
		}
	}
	
	
	private void setSvgAssetBasePath(final String pAssetBasePath) { // svg 에셋 기본 경로 설정
		// A static setting on the SVG factory that applies to every later createFromAsset or
		// createTiledFromAsset call until it is changed.
		SVGBitmapTextureAtlasTextureRegionFactory.setAssetBasePath(pAssetBasePath);
	}
	/**
	 * 폰트를 로드하는 함수
	 * 
	 */
	private void loadFonts() // 각종 폰트 로드함
	{
		// The texture width uses the camera width times 1.5 and is then multiplied by the resize
		// factor again. Example: camera 720 at factor 0.667 gives a 720x170 texture and a font
		// size of about 42.7.
		mDefaultFont = FontFactory.create(this.activity.getFontManager(), this.activity.getTextureManager(), (int)applyResizeFactor(camera.getWidth()*1.5f), (int)applyResizeFactor(256f), Typeface.create(Typeface.DEFAULT, Typeface.BOLD), applyResizeFactor(64f), true, AppColor.getInstance().WHITE.getABGRPackedInt());
		mDefaultFont.load();
		
		// Large bold font for stage titles. MainSceneTitleSprite shrinks text set in it whenever
		// the text would overflow its tile.
		titleFont = FontFactory.create(this.activity.getFontManager(), this.activity.getTextureManager(), (int)applyResizeFactor(camera.getWidth()*1.5f), (int)applyResizeFactor(512f), Typeface.create(Typeface.DEFAULT, Typeface.BOLD), applyResizeFactor(128f), true, AppColor.getInstance().WHITE.getABGRPackedInt());
		titleFont.load();
		
		// Same pattern as the other fonts, but the glyphs are in the GUIDE_TXT color instead of
		// white, and the taller texture is 768 scaled.
		guideTxtFont = FontFactory.create(this.activity.getFontManager(), this.activity.getTextureManager(), (int)applyResizeFactor(camera.getWidth()*1.5f), (int)applyResizeFactor(768f), Typeface.create(Typeface.DEFAULT, Typeface.BOLD), applyResizeFactor(80f), true, AppColor.getInstance().GUIDE_TXT.getABGRPackedInt());
		guideTxtFont.load();
		
		// Unlike the other three, the width uses the camera width without the 1.5 multiplier; the
		// 56 size suits the digits NumButtonSprite draws on circles.
		numOnCircleFont = FontFactory.create(this.activity.getFontManager(), this.activity.getTextureManager(), (int)applyResizeFactor(camera.getWidth()), (int)applyResizeFactor(128f), Typeface.create(Typeface.DEFAULT, Typeface.BOLD), applyResizeFactor(56f), true, AppColor.getInstance().WHITE.getABGRPackedInt());
		numOnCircleFont.load();
	}
	private void loadGraphicResources() { // 그래픽 리소스를 로드
		// Must come before the scene loaders, because every SVG file name below is resolved
		// relative to "svg/".
		setSvgAssetBasePath("svg/");
		// Each loader creates, builds and loads its own atlas, so a failure in one leaves the
		// others intact.
		loadGraphicResourcesSplash();
		loadGraphicResourcesStart();
		loadGraphicResourcesMain();
		loadGraphicResourcesLucky();
		loadGraphicResourcesResult();
	}
	
	/**
	 * 결과(Result)씬을 위한 그래픽 리소스를 로드하는 함수
	 * 
	 */
	private void loadGraphicResourcesResult() 
	{					
		// Every loader follows the same sequence: create the atlas, register the SVG regions at
		// their scaled pixel sizes, build to pack them, then load to upload the texture. The
		// regions have no usable coordinates until build succeeds.
		this.atlasResultScene = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), sizeAtlasResultScene.x, sizeAtlasResultScene.y, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		this.regionResultRowBg = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.atlasResultScene, this.activity, "result_row_bg_1080x200.svg", applyResizeFactor(1080), applyResizeFactor(200));
		this.regionExtraNumPlus = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.atlasResultScene, this.activity, "icon_extraplus_120x120.svg", applyResizeFactor(120), applyResizeFactor(120));
		
		try {
			this.atlasResultScene.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 10));
			this.atlasResultScene.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Declared after the loader that assigns them; Java field order does not affect this.
	 */
	public ITextureRegion regionExtraNumPlus; // 로또번호 "+"
	public ITextureRegion regionResultRowBg; // 로또번호 row 배경

	/**
	 * Lucky(추첨)씬을 위한 그래픽 리소스를 로드하는 함수
	 * 
	 */
	private void loadGraphicResourcesLucky() {			
		this.atlasLuckyScene = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), sizeAtlasLuckyScene.x, sizeAtlasLuckyScene.y, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		// At factor 1 the 120x120 circle and the 138x138 icon stack within the 256x512 atlas along
		// with the padding.
		this.regionNumCircle = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.atlasLuckyScene, this.activity, "circle_white_120x120.svg", applyResizeFactor(120), applyResizeFactor(120));
		this.regionIconRetry = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.atlasLuckyScene, this.activity, "btn_retry_icon_138x138.svg", applyResizeFactor(138), applyResizeFactor(138));
		
		try {
			this.atlasLuckyScene.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 10));
			this.atlasLuckyScene.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
	}
	public ITextureRegion regionNumCircle; // 번호 선택을 위한 원형 리젼
	public ITextureRegion regionIconRetry; // '재도전' 아이콘

	/**
	 * 메인(Main) 씬을 위한 그래픽 리소스를 로드하는 함수
	 * 
	 */
	private void loadGraphicResourcesMain() {					
		this.atlasMainTitle = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), sizeAtlasMainTitle.x, sizeAtlasMainTitle.y, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		// The SVG is cut into 1 column by 5 rows, so at factor 1 each tile is 1080x269.
		// MainSceneTitleSprite picks tile 0 to 4 according to its stage, so the row count must
		// match the stage count it maps.
		this.regionMainSceneTitle = SVGBitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.atlasMainTitle, this.activity, "main_title_1x4_2_1080_1345.svg", applyResizeFactor(1080), applyResizeFactor(1345), 1, 5);
		
		try {
			this.atlasMainTitle.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 10));
			this.atlasMainTitle.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 스플래쉬(Splash) 씬을 위한 그래픽 리소스를 로드하는 함수
	 * 
	 */
	private void loadGraphicResourcesSplash() {				
		this.atlasSplashScene = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), sizeAtlasSplashScene.x, sizeAtlasSplashScene.y, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		// Splash loading image and slogan, scaled from 405x405 and 736x141.
		this.regionLoadingImg = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.atlasSplashScene, this.activity, "loading_img_405x405.svg", applyResizeFactor(405), applyResizeFactor(405));
		this.regionSlogan = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.atlasSplashScene, this.activity, "txt_enjoyyourlife_736x141.svg", applyResizeFactor(736), applyResizeFactor(141));
		
		try {
			this.atlasSplashScene.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 10));
			this.atlasSplashScene.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 시작(Start) 씬을 위한 그래픽 리소스를 로드하는 함수
	 * 
	 */
	private void loadGraphicResourcesStart() {				
		this.atlasStartScene = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), sizeAtlasStartScene.x, sizeAtlasStartScene.y, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		// Start scene packs ten regions: five 217-square lotto glyphs, four 138-square buttons and
		// one 491x138 button background, about 2.4 million square pixels at factor 1 against
		// 1024x1024.
		this.regionLottoTextLo = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.atlasStartScene, this.activity, "lottoText_lo_217x217.svg", applyResizeFactor(217), applyResizeFactor(217));
		this.regionLottoTextTto = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.atlasStartScene, this.activity, "lottoText_tto_217x217.svg", applyResizeFactor(217), applyResizeFactor(217));
		this.regionLottoText6 = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.atlasStartScene, this.activity, "lottoText_6_217x217.svg", applyResizeFactor(217), applyResizeFactor(217));
		this.regionLottoText4 = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.atlasStartScene, this.activity, "lottoText_4_217x217.svg", applyResizeFactor(217), applyResizeFactor(217));
		this.regionLottoText5 = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.atlasStartScene, this.activity, "lottoText_5_217x217.svg", applyResizeFactor(217), applyResizeFactor(217));
		this.regionBtnGoMarket = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.atlasStartScene, this.activity, "btn_go_market_138x138.svg", applyResizeFactor(138), applyResizeFactor(138));
		this.regionBtnGoShare = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.atlasStartScene, this.activity, "btn_go_share_138x138.svg", applyResizeFactor(138), applyResizeFactor(138));
		this.regionBtnGoStar = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.atlasStartScene, this.activity, "btn_go_star_138x138.svg", applyResizeFactor(138), applyResizeFactor(138));
		this.regionBtnNextIcon = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.atlasStartScene, this.activity, "btn_next_icon_138x138.svg", applyResizeFactor(138), applyResizeFactor(138));
		this.regionSelBtnBg = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(this.atlasStartScene, this.activity, "select_btn_bg_491x138.svg", applyResizeFactor(491), applyResizeFactor(138));
		
		try {
			// The first builder argument is 10 here but 0 in every other loader; the second and
			// third match the others.
			this.atlasStartScene.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(10, 0, 10));
			this.atlasStartScene.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
	}
}
