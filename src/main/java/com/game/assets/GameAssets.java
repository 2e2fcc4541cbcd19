/*
 * Loads and holds the texture regions the game draws, in two phases that share one AssetManager.
 * The start phase covers the start and list atlases; the game phase covers the game, result and
 * effect atlases. loadStartPack or loadGamePack queues one phase's atlases and first unloads the
 * other phase's if they are loaded. Once the manager has finished loading, loadMainMenuRegions or
 * loadGameRegions copies named regions into public static fields that other code reads directly.
 * Five collect-mode textures are built outside the manager and freed separately, and dispose
 * releases music, those textures and the manager.
 */
package com.game.assets;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver;
import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver.Resolution;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.game.audio.MusicManager;

/**
 * Registers itself as the manager's error listener in createManager, so AssetManager reports
 * failed loads to error() instead of throwing them.
 */
public class GameAssets implements AssetErrorListener {
	private final String logTag = "Assets";

	/**
	 * These atlases are static and outlive any one GameAssets instance. Only the region methods
	 * below assign them from the manager, so each stays null until its pack has loaded and the
	 * matching region method has run.
	 */
	public static TextureAtlas startAtlas;
	public static TextureAtlas listAtlas;
	public static TextureAtlas ngameAtlas;
	public static TextureAtlas resultAtlas;
	public static TextureAtlas effectAtlas;

	public static ResolutionFileResolver resolver;
	/**
	 * Each constructor call builds a new manager here, while every static field in the class is
	 * shared across instances.
	 */
	public AssetManager assetManager = null;

	public static TextureRegion btnMore;
	public static TextureRegion btnPlay;
	public static TextureRegion logo;
	public static TextureRegion mainBg;
	public static TextureRegion musicOff;
	public static TextureRegion musicOn;
	public static TextureRegion rate;
	public static TextureRegion paihang;
	public static TextureRegion beijingKuang1;
	public static TextureRegion beijingKuang2;

	public static TextureRegion lockRegion;
	public static TextureRegion star;
	public static TextureRegion levelBg;
	public static TextureRegion levelTitle;
	public static TextureRegion topRegion;
	public static TextureRegion bottomRegion;
	/**
	 * These fixed four-slot arrays are filled by index in loadListRegions; starFrames2 takes the
	 * list atlas's star1..star4, while starFrames takes the result atlas's regions of the same
	 * names.
	 */
	public static TextureRegion[] levelFrames = new TextureRegion[4];
	public static TextureRegion[] locksFrames = new TextureRegion[4];
	public static TextureRegion[] starFrames2 = new TextureRegion[4];
	/**
	 * Built by split in loadListRegions and indexed [row][column]; it stays null until the list
	 * pack has been read.
	 */
	public static TextureRegion[][] lvNumberFrames;
	public static AtlasRegion[] sFrames = new AtlasRegion[4];
	public static AtlasRegion lvNumber;
	public static AtlasRegion f1;

	public static TextureRegion jewel1Frames[] = new TextureRegion[3];
	public static TextureRegion jewel2Frames[] = new TextureRegion[3];
	public static TextureRegion jewel3Frames[] = new TextureRegion[3];
	public static TextureRegion jewel4Frames[] = new TextureRegion[3];
	public static TextureRegion jewel5Frames[] = new TextureRegion[3];
	public static TextureRegion jewel6Frames[] = new TextureRegion[3];
	public static TextureRegion jewel7Frames[] = new TextureRegion[3];
	public static TextureRegion xingFrames[] = new TextureRegion[1];
	public static TextureRegion shadow;
	public static TextureRegion[] thunderFrames = new TextureRegion[ 5 ];
	public static TextureRegion[] ebombFrames = new TextureRegion[ 5 ];
	public static TextureRegion[] boxExpFrames = new TextureRegion[ 11 ];

	public static TextureRegion jewel8;
	public static TextureRegion rightShu;
	public static TextureRegion shangHeng;
	public static TextureRegion neiJiao;
	public static TextureRegion waiJiao;
	public static TextureRegion targeted;
	public static TextureRegion targeted2;
	public static TextureRegion hand;
	public static TextureRegion hintH1;
	public static TextureRegion hintH2;
	public static TextureRegion hintH3;
	public static TextureRegion hintH4;
	/**
	 * hintHFrames and hintVFrames are created only in loadGameRegions and are null before it first
	 * runs with the game pack loaded.
	 */
	public static TextureRegion[] hintHFrames;
	public static TextureRegion hintV1;
	public static TextureRegion hintV2;
	public static TextureRegion hintV3;
	public static TextureRegion hintV4;
	public static TextureRegion[] hintVFrames;

	public static TextureRegion timeBackground;
	public static TextureRegion time;
	public static TextureRegion timeLess;
	public static TextureRegion level;
	public static TextureRegion scoreScore;
	public static TextureRegion best;
	public static TextureRegion gamePause;
	public static TextureRegion lay;
	public static TextureRegion lay2;
	public static TextureRegion lay3;
	public static TextureRegion white;
	public static TextureRegion white2;
	public static TextureRegion white3;
	public static TextureRegion gold;
	public static TextureRegion gold2;
	public static TextureRegion gold3;
	public static TextureRegion rect;
	public static TextureRegion timeFrame;
	public static TextureRegion go;
	public static TextureRegion ready;
	public static TextureRegion ice;
	public static TextureRegion guang;
	public static TextureRegion pTime0;
	public static TextureRegion scoreFont;
	public static TextureRegion tip1;
	public static TextureRegion tip2;
	public static TextureRegion rank;
	public static TextureRegion tran;
	public static TextureRegion tile;
	public static TextureRegion tile2;
	public static TextureRegion gameBg;
	public static TextureRegion classicBg;
	public static TextureRegion wucai;//三星连珠
	public static TextureRegion bombBg;//爆炸两个水晶的背景
	public static TextureRegion addTimeImage;
	public static TextureRegion tileBg;
	public static TextureRegion emptyTile;
	public static TextureRegion blockTile;
	//ngame
	public static TextureRegion collectBg;//搜集模式的右上角的背景

    //collect_move_0.png
    public static Texture collectMove;
    /**
     * These five textures are made with new Texture in loadCollectTextures, not through
     * assetManager, so the manager's unload and clear do not free them; disposeCollectTextures
     * does.
     */
    public static Texture collectMoveGreen;
    //score_0.png
    public static Texture scoreTexture;
    //colleted_tips_0.png
    public static Texture colletedTips;
    //move_count_0.png
    public static Texture moveCount;

	public static AtlasRegion collectNumber;//搜集模式的右上角number
	public static TextureRegion collectGroup;
	public static AtlasRegion moveNumber;
	public static TextureRegion daojunBxbk;//道具宝箱背景
	public static TextureRegion getRegion;
	//result
	public static TextureRegion failBg;//Fail界面
	public static TextureRegion gameCompleteBg;
	public static TextureRegion winBestScore;
	public static TextureRegion winBg;
	public static TextureRegion mbtnMenu;
	public static TextureRegion mbtnMenu2;

	public static TextureRegion btnResume;
	public static TextureRegion btnResume2;
	public static TextureRegion mbtnNext;
    public static TextureRegion mbtnRetry;
    public static TextureRegion mbtnRetry2;
    public static TextureRegion btnRetry;
    public static TextureRegion btnRetry2;
    public static TextureRegion btnMenu;
    public static TextureRegion btnMenu2;
    public static TextureRegion mbtnMore;
	public static TextureRegion[] starFrames = new TextureRegion[4];
	public static TextureRegion noStar;
	public static AtlasRegion bScore;
	public static TextureRegion titlePause;
	public static AtlasRegion bestScore;

	public GameAssets() {
		initialize();
	}

	/**
	 * Unloads through the manager first, then disposes the atlas objects directly. Any exception,
	 * such as unloading a path the manager does not hold, is printed and skips the rest of the
	 * block. startAtlas and listAtlas keep their references; the clear() that follows in
	 * loadGamePack is what makes containsAsset(startAtlas) false afterwards.
	 */
	private void unloadStartPacks() {
		try {
			assetManager.unload("data/start/start.pack");
			assetManager.unload("data/list/list.pack");
			startAtlas.dispose();
			listAtlas.dispose();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Follows the same pattern for the game phase, but it also nulls the atlas fields on success,
	 * so loadStartPack's guard stays false until loadGameRegions assigns ngameAtlas again.
	 */
	private void unloadGamePacks() {
		try {
			assetManager.unload("data/ngame/pack.atlas");
			assetManager.unload("data/result/result.pack");
			assetManager.unload("data/effect/effect.pack");
			ngameAtlas.dispose();
			resultAtlas.dispose();
			effectAtlas.dispose();
			ngameAtlas = null;
			resultAtlas = null;
			effectAtlas = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void initialize() {

		createManager();
	}

	public void createManager() {
		assetManager = new AssetManager();
		// These loaders use whatever resolver the static field holds at this moment; the calls
		// further down replace them once the new resolver exists.
		assetManager.setLoader(Texture.class, new TextureLoader(resolver));
		assetManager.setLoader(TextureAtlas.class, new TextureAtlasLoader(resolver));
		// In libGDX, this lets managed textures be reloaded through this manager after the GL
		// context is lost.
		Texture.setAssetManager(assetManager);
		// With a single entry, the resolver always picks it: a path such as data/start/start.pack
		// is first tried under a .480800 folder beside the file, then at the plain path.
		Resolution[] resolutions = { new Resolution(480, 800, ".480800") };
		resolver = new ResolutionFileResolver(new InternalFileHandleResolver(), resolutions);
		assetManager.setErrorListener(this);
		// setLoader replaces the loader already registered for the type, so these two
		// registrations, bound to the resolver just built, are the ones in use.
		assetManager.setLoader(Texture.class, new TextureLoader(resolver));
		assetManager.setLoader(TextureAtlas.class, new TextureAtlasLoader(resolver));
	}
	
	/**
	 * Call only when the textures are absent or already disposed, because the fields are
	 * overwritten without disposing what they held; loadMainMenuRegions guards this with
	 * collectMove == null. Linear filtering on both minification and magnification smooths the
	 * textures when they are scaled.
	 */
	public void loadCollectTextures(){
//        collect_move_0.png
        collectMove = new Texture(Gdx.files.internal("data/collect_move_0.png"));
        collectMove.setFilter(TextureFilter.Linear, TextureFilter.Linear);
//        collect_move_green_0.png
        collectMoveGreen = new Texture(Gdx.files.internal("data/collect_move_green_0.png"));
        collectMoveGreen.setFilter(TextureFilter.Linear, TextureFilter.Linear);
//        score_0.png
        scoreTexture = new Texture(Gdx.files.internal("data/score_0.png"));
        scoreTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
//        colleted_tips_0.png
        colletedTips = new Texture(Gdx.files.internal("data/ngame/colleted_tips_0.png"));
        colletedTips.setFilter(TextureFilter.Linear, TextureFilter.Linear);
//        move_count_0.png
        moveCount = new Texture(Gdx.files.internal("data/ngame/move_count_0.png"));
        moveCount.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	}
	
	/**
	 * The null checks let this run even if loadCollectTextures never has, for example from
	 * dispose.
	 */
	public void disposeCollectTextures(){
	    if (collectMove != null) {
            collectMove.dispose();
            collectMove = null;
        }
	    if (collectMoveGreen != null) {
            collectMoveGreen.dispose();
        }
	    if (scoreTexture != null) {
            scoreTexture.dispose();
        }
	    if (colletedTips != null) {
            colletedTips.dispose();
        }
	    if (moveCount != null) {
            moveCount.dispose();
        }
	}

	/**
	 * load only queues the two atlases. They become usable after the manager's update() returns
	 * true or finishLoading() runs, and only then does loadMainMenuRegions find them.
	 */
	public void loadStartPack() {
		// containsAsset looks for this exact atlas object among the manager's assets, so the
		// branch runs only when the game pack is loaded and loadGameRegions has fetched it.
		if (ngameAtlas != null && assetManager != null && assetManager.containsAsset(ngameAtlas)) {
			unloadGamePacks();
			// clear() unloads and disposes whatever else is still in the manager, so once the
			// queue finishes, only start-phase packs are held.
			assetManager.clear();
		}
		// A null manager is rebuilt, which also rebuilds the resolver and the loaders.
		if (assetManager == null)
			createManager();
		assetManager.load("data/start/start.pack", TextureAtlas.class);
		assetManager.load("data/list/list.pack", TextureAtlas.class);

		Log.i(logTag, "loadPack");
	}

	@Override
	public void error(@SuppressWarnings("rawtypes") AssetDescriptor asset, Throwable throwable) {
		// Logs at info level with the descriptor's path, its type and the throwable's text.
		// Nothing is rethrown, so loading continues and the failed asset never reports isLoaded.
		Log.i(logTag, "fileName = " + asset.fileName + " type = " + asset.type + "t" + throwable.toString());
	}

	public void loadGamePack() {
		// unloadStartPacks does not null startAtlas, but the clear() below removes it from the
		// manager, so this branch does not repeat on the next call.
		if (startAtlas != null && assetManager != null && assetManager.containsAsset(startAtlas)) {
			unloadStartPacks();
			assetManager.clear();
		}
		if (assetManager == null)
			createManager();
		assetManager.load("data/ngame/pack.atlas", TextureAtlas.class);
		assetManager.load("data/result/result.pack", TextureAtlas.class);
		assetManager.load("data/effect/effect.pack", TextureAtlas.class);
		Log.i(logTag, "loadPack1");
	}

	/**
	 * Each pack is checked with isLoaded, so calling this before loading finishes leaves that
	 * pack's fields at their previous values (null on first use) without error. findRegion returns
	 * null for a name the atlas lacks, so a missing region leaves its field null rather than
	 * failing here.
	 */
	public void loadMainMenuRegions() {
		Log.i(logTag, "loadMainMenuScreenImg");
		if (assetManager.isLoaded("data/start/start.pack", TextureAtlas.class)) {
			startAtlas = assetManager.get("data/start/start.pack", TextureAtlas.class);
			btnMore = startAtlas.findRegion("btnmore");
			btnPlay = startAtlas.findRegion("btnplay");
			logo = startAtlas.findRegion("logo");
			musicOff = startAtlas.findRegion("musicoff");
			musicOn = startAtlas.findRegion("musicon");
			rate = startAtlas.findRegion("rate");
			paihang = startAtlas.findRegion("paihang");
			mainBg = startAtlas.findRegion("mainbg");
			beijingKuang1 = startAtlas.findRegion("beijingkuang1");
			beijingKuang2=startAtlas.findRegion("beijingkuang2");
		}
		// Runs whether or not the start pack was ready, since loadListRegions checks the list pack
		// itself.
		loadListRegions();
		
		// collectMove doubles as the loaded flag for all five collect textures;
		// disposeCollectTextures nulls it, so after a dispose this branch recreates them.
		if(collectMove == null)
		{
	        loadCollectTextures();
		}
	}

	public void loadListRegions() {
		if (assetManager.isLoaded("data/list/list.pack", TextureAtlas.class)) {
			listAtlas = assetManager.get("data/list/list.pack", TextureAtlas.class);
			// split uses integer division: a 305-pixel-wide strip gives 30-pixel cells and leaves
			// the last 5 pixels out. With the full height as the cell height there is one row, so
			// cell d is lvNumberFrames[0][d].
			lvNumber = listAtlas.findRegion("lvnumber");
			// the level number strip holds the ten digits side by side
			lvNumberFrames = lvNumber.split(lvNumber.getRegionWidth() / 10, lvNumber.getRegionHeight());
			// Names are a prefix plus i + 1: i = 0 gives level1, s1, locks1 and star1, filling
			// slot 0 of each four-slot array.
			for (int i = 0; i < 4; i++) {
				levelFrames[i] = listAtlas.findRegion("level" + (i + 1));
				sFrames[i] = listAtlas.findRegion("s" + (i + 1));
				locksFrames[i] = listAtlas.findRegion("locks" + (i + 1));
				starFrames2[i] = listAtlas.findRegion("star" + (i + 1));
			}
			f1 = listAtlas.findRegion("f1");
			lockRegion = listAtlas.findRegion("lock");
			star = listAtlas.findRegion("star");
			levelBg = listAtlas.findRegion("levelbg");
			levelTitle = listAtlas.findRegion("leveltitle");
			topRegion = listAtlas.findRegion("top");
			bottomRegion = listAtlas.findRegion("bottom");
		}

	}

	public void loadGameRegions() {
		if (assetManager.isLoaded("data/ngame/pack.atlas", TextureAtlas.class)) {
			ngameAtlas = assetManager.get("data/ngame/pack.atlas", TextureAtlas.class);
			classicBg = ngameAtlas.findRegion("classicbg");
			// Concatenation appends the frame index to the kind, so kind 1 reads j10, j11 and j12.
			// Seven kinds of three frames fill the seven arrays.
			for (int j = 0; j < 3; j++)
				jewel1Frames[j] = ngameAtlas.findRegion("j1" + j);
			for (int j = 0; j < 3; j++)
				jewel2Frames[j] = ngameAtlas.findRegion("j2" + j);
			for (int j = 0; j < 3; j++)
				jewel3Frames[j] = ngameAtlas.findRegion("j3" + j);
			for (int j = 0; j < 3; j++)
				jewel4Frames[j] = ngameAtlas.findRegion("j4" + j);
			for (int j = 0; j < 3; j++)
				jewel5Frames[j] = ngameAtlas.findRegion("j5" + j);
			for (int j = 0; j < 3; j++)
				jewel6Frames[j] = ngameAtlas.findRegion("j6" + j);
			for (int j = 0; j < 3; j++)
				jewel7Frames[j] = ngameAtlas.findRegion("j7" + j);

			jewel8 = ngameAtlas.findRegion("j8");
			rightShu = ngameAtlas.findRegion("rightshu");
			shangHeng = ngameAtlas.findRegion("shangheng");
			neiJiao = ngameAtlas.findRegion("neijiao");
			waiJiao = ngameAtlas.findRegion("waijiao");
			targeted = ngameAtlas.findRegion("targeted");
			targeted2 = ngameAtlas.findRegion("targeted2");
			hand = ngameAtlas.findRegion("hand");
			hintH1 = ngameAtlas.findRegion("hintH1");
			hintH2 = ngameAtlas.findRegion("hintH2");
			hintH3 = ngameAtlas.findRegion("hintH3");
			hintH4 = ngameAtlas.findRegion("hintH4");
			// Built after the four single fields are assigned, so the array and the fields share
			// the same region objects; each call creates a new array.
			hintHFrames = new TextureRegion[] { hintH1, hintH2, hintH3, hintH4 };
			hintV1 = ngameAtlas.findRegion("hintV1");
			hintV2 = ngameAtlas.findRegion("hintV2");
			hintV3 = ngameAtlas.findRegion("hintV3");
			hintV4 = ngameAtlas.findRegion("hintV4");
			hintVFrames = new TextureRegion[] { hintV1, hintV2, hintV3, hintV4 };
			timeBackground = ngameAtlas.findRegion("timebackground");
			time = ngameAtlas.findRegion("time");
			timeLess = ngameAtlas.findRegion("timeless");
			level = ngameAtlas.findRegion("level");
			scoreScore = ngameAtlas.findRegion("scorescore");
			best = ngameAtlas.findRegion("best");
			gamePause = ngameAtlas.findRegion("gamepause");
			lay = ngameAtlas.findRegion("lay");
			lay2 = ngameAtlas.findRegion("lay2");
			lay3 = ngameAtlas.findRegion("lay3");
			white = ngameAtlas.findRegion("white");
			white2 = ngameAtlas.findRegion("white2");
			white3 = ngameAtlas.findRegion("white3");
			gold = ngameAtlas.findRegion("gold");
			gold2 = ngameAtlas.findRegion("gold2");
			gold3 = ngameAtlas.findRegion("gold3");
			addTimeImage = ngameAtlas.findRegion("run");
			rect = ngameAtlas.findRegion("rect");
			xingFrames[0] = ngameAtlas.findRegion("xing");
			guang = ngameAtlas.findRegion("guang");
			timeFrame = ngameAtlas.findRegion("time_frame");
			pTime0 = ngameAtlas.findRegion("pTime0");
			go = ngameAtlas.findRegion("go");
			ready = ngameAtlas.findRegion("ready");
			ice = ngameAtlas.findRegion("ice");
			scoreFont = ngameAtlas.findRegion("scorefont");
			tip1 = ngameAtlas.findRegion("tip1");
			tip2 = ngameAtlas.findRegion("tip2");
			rank = ngameAtlas.findRegion("rank");
			tran = ngameAtlas.findRegion("tran");
			// These overwrite entries that loadListRegions also sets, so sFrames[2] and lvNumber
			// point into the game atlas from here on. lvNumberFrames is not re-split and keeps the
			// cells it already had.
			sFrames[2] = ngameAtlas.findRegion("s3");
			lvNumber = ngameAtlas.findRegion("lvnumber");
			tile = ngameAtlas.findRegion("tile");
			tile2 = ngameAtlas.findRegion("tile2");
			tileBg = ngameAtlas.findRegion("tilebg");
			emptyTile = ngameAtlas.findRegion("emptytile");
			blockTile = ngameAtlas.findRegion("blocktile");
			gameBg = ngameAtlas.findRegion("gamebg");
			wucai = ngameAtlas.findRegion("wucai");
			bombBg = ngameAtlas.findRegion("bombbg");
			collectBg = ngameAtlas.findRegion("collectbg");
			collectNumber = ngameAtlas.findRegion("collect_number");
			collectGroup = ngameAtlas.findRegion("collectgroup");
			moveNumber = ngameAtlas.findRegion("move_number");
			daojunBxbk = ngameAtlas.findRegion("daojunbxbk");
			getRegion = ngameAtlas.findRegion("get");
		}
		// Runs whether or not the game pack was loaded. The chain goes on to loadResultRegions and
		// then loadEffectRegions, and each one checks its own pack, so a pack still loading only
		// skips its own fields.
		loadResultRegions();
	}

	public void loadResultRegions() {
		if (assetManager.isLoaded("data/result/result.pack", TextureAtlas.class)) {
			resultAtlas = assetManager.get("data/result/result.pack", TextureAtlas.class);
			gameCompleteBg = resultAtlas.findRegion("gamecompleteBg");
			winBestScore = resultAtlas.findRegion("WinBestScore");
			winBg = resultAtlas.findRegion("winBg");
			failBg = resultAtlas.findRegion("failBg");
			mbtnMenu = resultAtlas.findRegion("mbtnMenu");
			mbtnMenu2 = resultAtlas.findRegion("mbtnMenu2");
			btnResume = resultAtlas.findRegion("BtnResume");
			btnResume2 = resultAtlas.findRegion("BtnResume2");
			btnRetry=resultAtlas.findRegion("BtnRetry");
			btnRetry2=resultAtlas.findRegion("BtnRetry2");
			btnMenu=resultAtlas.findRegion("BtnMenu");
			btnMenu2=resultAtlas.findRegion("BtnMenu2");
			mbtnNext = resultAtlas.findRegion("mbtnNext");
			mbtnRetry = resultAtlas.findRegion("mbtnRetry");
			mbtnRetry2 = resultAtlas.findRegion("mbtnRetry2");
			mbtnMore = resultAtlas.findRegion("mbtnMore");
			// Fills starFrames with star1 to star4 from the result atlas, indexes 0 to 3.
			for (int i = 0; i < 4; i++)
				starFrames[i] = resultAtlas.findRegion("star" + (i + 1));
			noStar = resultAtlas.findRegion("nostar");
			shadow = resultAtlas.findRegion("shadow");
			bScore = resultAtlas.findRegion("bscore");
			titlePause = resultAtlas.findRegion("titlepause");
			bestScore = resultAtlas.findRegion("bestscore");
		}

		loadEffectRegions();
	}

	public void loadEffectRegions() {
		if (assetManager.isLoaded("data/effect/effect.pack", TextureAtlas.class)) {
			effectAtlas = assetManager.get("data/effect/effect.pack", TextureAtlas.class);

			// Frame names start at 0: thunder0 to thunder4 and ebomb0 to ebomb4 fill the five-slot
			// arrays.
			for ( int i = 0; i < 5; i++ ) {
				thunderFrames[i] = effectAtlas.findRegion( "thunder" + i );
				ebombFrames[i] = effectAtlas.findRegion( "ebomb" + i );
			}

			// box_exp0 to box_exp10 fill all eleven slots of boxExpFrames.
			for ( int i = 0; i < 11; i++ )
				boxExpFrames[i] = effectAtlas.findRegion( "box_exp" + i );
		}
	}

	/**
	 * Releases music, then the collect textures, then calls clear() to unload and dispose every
	 * asset the manager holds, then disposes the manager itself. Separate try blocks mean a
	 * failure in clear() still lets the manager's dispose() run. The static region fields still
	 * refer to the freed atlases afterwards.
	 */
	public void dispose() {
		if (MusicManager.getInstance() != null) {
			MusicManager.getInstance().release();
		}
		disposeCollectTextures();
		try {
			assetManager.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			assetManager.dispose();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
