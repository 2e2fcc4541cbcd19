/*
 * Runs one level of a board game on a libGDX stage, either as a timed level (progress timer,
 * score, best score, pause button) or as a collect level (a move counter and one counter per
 * element type to collect). The mode is picked in create by matching the level index against
 * LevelManager's collect levels, and create builds the matching toolbar and the board, then plays
 * a ready/go intro. When the intro ends, gameCreate asks the board to build itself and its
 * callback calls gameStart. gameStatus holds the current state, and gameStatustmp holds the state
 * that gameResume restores after a pause. A round ends in two steps: timeoutTaskPre stops the
 * timer, records OVER or COMPLETE and tells the board, then timeoutTask reads that status and
 * opens the game-over screen or runs gameComplete.
 */
package com.welnetia.scence;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Back;
import aurelienribon.tweenengine.equations.Circ;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.game.actor.ActorAccessor;
import com.game.android.LibgdxActivity;
import com.game.app.GameApp;
import com.game.assets.GameAssets;
import com.game.audio.MusicManager;
import com.game.data.AttrEntry;
import com.game.data.CollectLevel;
import com.game.data.CollectPoint;
import com.game.data.GameConfig;
import com.game.data.GameState;
import com.game.data.LevelManager;
import com.game.data.LevelProgress;
import com.game.widget.BackBlockGroup;
import com.game.widget.BitmapLabel;
import com.game.widget.LevelCell;
import com.game.widget.NumberLabel;
import com.game.widget.ParabolaImage;
import com.game.widget.ProgressChangeListener;
import com.game.widget.ProgressTimer;
import com.game.widget.ScalableImageButton;
import com.welnetia.scence.ElementAttr.eElementAttr;

import java.util.ArrayList;

public class NormalGameScreen  extends BaseScreen{
	private static final String TAG = "NormalGameScreen";
	/**
	 * Overwritten by every create call, so getInstance returns the most recently built screen.
	 */
	private static NormalGameScreen instance;
	
	private BackBlockGroup toolbar;
	private BoardElm board;
	private GameApp game;
	private Image bg;
	private BitmapLabel levelNumbComb;
	private ParabolaImage readyMove;
	private ParabolaImage goMove;
	ProgressTimer progressBarTimer;
	private InputMultiplexer multiplexer;
	private MyTimeout timeoutHandle;
	/**
	 * Counts gamePause calls since the last create, which resets it to 0.
	 */
	private int pauseNum = 0;
	private LevelCell item;
	private ScalableImageButton pause;
	/**
	 * Set only in collect mode and left null in timed mode, so getMoveCount, isCollectElement,
	 * bCollectFinish and the collect toolbar methods must only run when mode is 1.
	 */
	private CollectLevel moveAndTarget = null;
	/**
	 * These three lists run in parallel with moveAndTarget.entries: index i holds entry i's count
	 * label, its element image and that image's rest position.
	 */
	private ArrayList labelArrayList = new ArrayList();
	private ArrayList collectImageList = new ArrayList();
	private ArrayList collectPointList = new ArrayList();
	private NumberLabel scoreNumbComb;
	private NumberLabel bestscoreNumbComb;
	ParabolaImage tip1,tip2;
	/**
	 * updateToolBarCollectData ends a collect round only while this counter is 0, so callers must
	 * balance every increase with a decrease.
	 */
	private int flyElementCount=0;
	/**
	 * 0 is a timed level and 1 is a collect level.
	 */
	int mode = 0;
	BitmapLabel moveNumberCombination;
	private GameState gameStatus;
	/**
	 * The state gameResume restores; gamePause saves the live state here before switching to
	 * PUASE.
	 */
	GameState gameStatustmp;
	public NormalGameScreen(GameApp game, LevelCell level){
		// All setup lives in create so that gameRetry and gameStartNextLevel can rebuild the same
		// screen object.
		create(game, level);
	}
	
	public void create(final GameApp game, final LevelCell level){
		GameApp.logMemory("NormalGameScreen create before");
		instance = this;
		pauseNum=0;
		this.game = game;
		// A new LevelCell is built from the given level's fields, so gameRetry and
		// gameStartNextLevel, which pass item itself back in, get a fresh object; timeLimit is not
		// a constructor argument and is copied on the next line.
		item = new LevelCell(level.locked, level.levelIndex, 0, level.bestScore, level.starCount, level.getX(), level.getWidth(), level.getHeight(), level.styleIndex, level.elementTypeNum);
		item.timeLimit=level.timeLimit;
		// Clears actors left from a previous run; show adds them back later in a fixed order.
		stage.clear();
		float toolBarH = 140;
		if(!LibgdxActivity.isStandardScreen()) toolBarH -= 0;
		toolbar = new BackBlockGroup();
		bg = new Image(GameAssets.gameBg);
		float marginX = (stage.getWidth() - 454) / 2;
		float marginY = 80;
		// Non-standard screens move the board 24 px further up, so boardY becomes 80+24+14 = 118
		// instead of 94.
		if(!LibgdxActivity.isStandardScreen()) {
			marginY += 24;
		}
		float boardX = marginX + 13;
		float boardY = marginY + 14;
		mode = 0;
		progressBarTimer = null;
		pause = null;
		// First match wins; a level with no matching collect entry stays in mode 0.
		ArrayList list = LevelManager.getInstance().getCollects();
		for (int i = 0; i < list.size(); i++) {
			// A level whose levelIndex matches a collect level runs in collect mode (mode 1).
			// Otherwise it is a timed level with a progress timer and pause button.
			if (level.levelIndex == ((CollectLevel)list.get(i)).level) {
				mode = 1;
				// Deep copy of moves and entries, so the move and slot counts changed during play
				// never touch LevelManager's list, and a retry starts again from the stored
				// targets.
				moveAndTarget = new CollectLevel(((CollectLevel)list.get(i)).level, ((CollectLevel)list.get(i)).moves);
				for (int j = 0; j < ((CollectLevel)list.get(i)).entries.size(); j++) {
					AttrEntry e = new AttrEntry(((AttrEntry)((CollectLevel)list.get(i)).entries.get(j)).attr, ((AttrEntry)((CollectLevel)list.get(i)).entries.get(j)).value);
					moveAndTarget.entries.add(e);
				}
				break;
			}
		}
		GameApp.logMemory("NormalGameScreen BoardElm before");
		// The board spans the full screen width from boardY up to the top; with mScreenH 800 and
		// boardY 94 it is 706 px tall.
		board = new BoardElm(game, this, 0, boardY, mScreenW, mScreenH - boardY, level.elementTypeNum);
		GameApp.logMemory("NormalGameScreen BoardElm end");
		if (mode == 0) {
			toolbar.setPosition(0, stage.getHeight()-toolBarH);
			toolbar.setSize(stage.getWidth(), toolBarH);

			// Given to the ProgressTimer below; when it fires, the round ends as OVER through
			// timeoutTaskPre.
			timeoutHandle = new MyTimeout() {

				@Override
				public void timoutTaskRunnable(Actor actor, float delta) {
					timeoutTaskPre(GameState.OVER);
				}
			};
			ParabolaImage timeFrameImg = new ParabolaImage(GameAssets.timeFrame);
			timeFrameImg.setPosition((toolbar.getWidth() - timeFrameImg.getWidth()) / 2, 0);
			toolbar.addActor(timeFrameImg);
			
			// The bar is a child of the toolbar, so its position is toolbar-local; getProgressBarX
			// and getProgressBarY add the toolbar offset back. Its duration comes from
			// level.timeLimit.
			progressBarTimer = new ProgressTimer(89, timeFrameImg.getY()+23, GameAssets.time.getRegionWidth()+5, GameAssets.time.getRegionHeight(), null, GameAssets.time, GameAssets.timeLess, level.timeLimit, 15, timeoutHandle, true);
			// timeoutWarn toggles the overlay on each call, so repeated notifications make it
			// blink.
			progressBarTimer.setChangeListener(new ProgressChangeListener() {
				
				@Override
				public void perChangeTask(float perChange) {
					timeoutWarn();
				}
			});
			toolbar.addActor(progressBarTimer);
			
			ParabolaImage levelflage = new ParabolaImage(GameAssets.level);
			levelflage.setPosition(20, toolbar.getHeight()-levelflage.getHeight()-10);
			if(!LibgdxActivity.isStandardScreen()) {
				levelflage.setPosition(20, toolbar.getHeight()-levelflage.getHeight());
			}
			toolbar.addActor(levelflage);
			
			// levelIndex is zero-based, so the label shows it plus one.
			levelNumbComb = new BitmapLabel("data/score.fnt", GameAssets.scoreTexture, "" + (item.levelIndex+1));
			if(!LibgdxActivity.isStandardScreen()) {
				levelNumbComb.setAnchor(levelflage.getX()+28, toolbar.getHeight()/2+30);
			}else{
				levelNumbComb.setAnchor(levelflage.getX()+28, toolbar.getHeight()/2+23);
			}
			toolbar.addActor(levelNumbComb);
			
			ParabolaImage scoref = new ParabolaImage(GameAssets.scoreScore);
			scoref.setPosition(130, levelflage.getY());
			toolbar.addActor(scoref);
			
			if(!LibgdxActivity.isStandardScreen()) {
				scoreNumbComb = new NumberLabel(0,GameAssets.lvNumber,8,scoref.getX()-10,toolbar.getHeight()/2+20,80,GameAssets.lvNumber.getRegionHeight(),true);
			}else {
				scoreNumbComb = new NumberLabel(0,GameAssets.lvNumber,8,scoref.getX()-10,toolbar.getHeight()/2+13,80,GameAssets.lvNumber.getRegionHeight(),true);
			}
			toolbar.addActor(scoreNumbComb);

			ParabolaImage bestf = new ParabolaImage(GameAssets.best);
			bestf.setPosition(260, levelflage.getY());
			toolbar.addActor(bestf);
			
			if(!LibgdxActivity.isStandardScreen()) {
				bestscoreNumbComb = new NumberLabel(level.bestScore,GameAssets.lvNumber,8,bestf.getX()-15,toolbar.getHeight()/2+20,80,GameAssets.lvNumber.getRegionHeight(),false);
			}else {
				bestscoreNumbComb = new NumberLabel(level.bestScore,GameAssets.lvNumber,8,bestf.getX()-15,toolbar.getHeight()/2+13,80,GameAssets.lvNumber.getRegionHeight(),false);
			}
			toolbar.addActor(bestscoreNumbComb);
			
			// The pause button goes onto the stage in show, not into the toolbar, so it is placed
			// in screen coordinates at the top right.
			pause = new ScalableImageButton(GameAssets.gamePause, GameAssets.gamePause);
			pause.setPosition(mScreenW - 20 - GameAssets.gamePause.getRegionWidth(), mScreenH - pause.getHeight() - 10);
			if(!LibgdxActivity.isStandardScreen()) {
				pause.setPosition(mScreenW - 20 - GameAssets.gamePause.getRegionWidth(), mScreenH - pause.getHeight());
			}
			pause.addListener(new ClickListener() {

				@Override
				public void clicked(InputEvent event, float x, float y) {
					MusicManager.getInstance().playEffect("sfx_click.ogg", false);
					gamePause(0);
				}
			});
		}else {
			// In collect mode the toolbar height is the collect background's height, not the fixed
			// 140.
			float collectBgHeight = GameAssets.collectBg.getRegionHeight();
			toolbar.setPosition(0, stage.getHeight()-collectBgHeight);
			toolbar.setSize(stage.getWidth(), collectBgHeight);
			
			ParabolaImage collectBackgroundImage = new ParabolaImage(GameAssets.collectBg);
			toolbar.addActor(collectBackgroundImage);
			
			moveNumberCombination = new BitmapLabel("data/ngame/move_count.fnt", GameAssets.moveCount, moveAndTarget.moves+"");
			moveNumberCombination.setAnchor(48, 60);
			toolbar.addActor(moveNumberCombination);
			
			labelArrayList.clear();
			collectImageList.clear();
			collectPointList.clear();
			for (int i = 0; i < moveAndTarget.entries.size(); i++) {
				((AttrEntry)moveAndTarget.entries.get(i)).slot = 0;
				
				BackBlockGroup cp = new BackBlockGroup();
				// Groups sit 95 px apart, so entries 0, 1 and 2 start at x 95, 190 and 285. Each
				// is named by its index so addCollectElement can find it with findActor.
				cp.setPosition(95 * (i + 1), 25);
				cp.setName(i + "");
				
				ParabolaImage collectBgImg = new ParabolaImage(GameAssets.collectGroup);
				collectBgImg.setPosition(0, 0);
				cp.addActor(collectBgImg);
				
				BitmapLabel c = new BitmapLabel("data/collect_move.fnt", GameAssets.collectMove, "0/" + ((AttrEntry)moveAndTarget.entries.get(i)).value);
				c.setAnchor(GameAssets.collectGroup.getRegionWidth()/2, 20);
				cp.addActor(c);
				labelArrayList.add(c);
				
				ElementAttr le = new ElementAttr(((AttrEntry)moveAndTarget.entries.get(i)).attr);
				le.setPosition(20, 24);
				le.setScale(0.8F);
				cp.addActor(le);
				collectImageList.add(le);
				// Holds the image's rest position (20, 24), where updateToolBarCollectData's
				// bounce always ends.
				collectPointList.add(new CollectPoint(20, 24));
				
				toolbar.addActor(cp);
			}
		}
		
		readyMove = new ParabolaImage(GameAssets.ready);
		readyMove.setPosition(-readyMove.getWidth(), (mScreenH - readyMove.getHeight()) / 2);
		// Slides in from the left edge for 1.5 s and stops just left of center; the callback plays
		// the go sound when this tween completes.
		Tween readyt = Tween.to(readyMove, ActorAccessor.X, 1.5F)
				.ease(Circ.OUT).setCallback(new TweenCallback() {

					@Override
					public void onEvent(int type, BaseTween<?> event) {
						MusicManager.getInstance().playEffect("go.ogg", false);
					}
				})
				.target(mScreenW / 2 - readyMove.getWidth() - 10);
		// The ready sound starts now, while the slide-in begins.
		MusicManager.getInstance().playEffect("ready.ogg", false);
		// Holds 0.5 s, then slides back off the left edge.
		Tween readyt2 = Tween.to(readyMove, ActorAccessor.X, 0.5F)
				.ease(Circ.OUT).delay(0.5F)
				.target(-readyMove.getWidth());
		Timeline.createSequence().push(readyt).push(readyt2).start(tweenManager);
		
		goMove = new ParabolaImage(GameAssets.go);
		goMove.setPosition(mScreenW, (mScreenH - goMove.getHeight()) / 2);
		// Mirrors the ready image from the right edge; both timelines start together, so the two
		// images meet at the center.
		Tween go1 = Tween.to(goMove, ActorAccessor.X, 1.5F)
				.ease(Circ.OUT)
				.target(mScreenW / 2 + 10);
		Tween go2 = Tween.to(goMove, ActorAccessor.X, 0.5F)
				.ease(Circ.OUT).delay(0.5F)
				.target(mScreenW);
		// Fires after about 2.5 s (1.5 + 0.5 delay + 0.5). Level 0 shows the first tip and waits
		// for a tap in touchDown; every other level builds the board right away.
		Timeline.createSequence().push(go1).push(go2).setCallback(new TweenCallback() {

			@Override
			public void onEvent(int type, BaseTween<?> event) {
				if(level.levelIndex == 0){
					showClearAllBlocksTips();
					setGameStatus(GameState.TIPS1);
					gameStatustmp = GameState.TIPS1;
				}else {
					gameCreate();
				}
			}
		}).start(tweenManager);
		

		// Order matters: the screen sees keys and touches first (back key, tip taps), then the
		// stage (pause button), then the board.
		multiplexer = new InputMultiplexer();
		multiplexer.addProcessor(this);
		multiplexer.addProcessor(stage);
		multiplexer.addProcessor(board);
		

		// Stays READYGO for the whole intro, until the timeline callback changes it.
		setGameStatus(GameState.READYGO);
		gameStatustmp = GameState.READYGO;
		GameApp.logMemory("NormalGameScreen create end");
	}
	
	public void showClearAllBlocksTips(){
		tip1 = new ParabolaImage(GameAssets.tip1);
		tip1.setPosition(0, (mScreenH - tip1.getWidth()) / 2);
		// Back.OUT overshoots a little before settling at mid-height; the tip stays until the
		// first tap in touchDown slides it out.
		Tween t1 = Tween.to(tip1, ActorAccessor.Y, 0.5f)
				.ease(Back.OUT)
				.target(mScreenH/2);
		Timeline.createSequence().push(t1).start(tweenManager);
		stage.addActor(tip1);
	}
	
	//展示降虫子的提示
	@Override
	public void showBringDownWormsTips(){
		// Freezes the timer and sets TIPS2, which makes touchDown swallow taps on level 0. The tip
		// slides in in 0.5 s, stays 3 s and leaves in 0.8 s, so play resumes with status START
		// about 4.3 s later.
		tip2 = new ParabolaImage(GameAssets.tip2);
		tip2.setPosition(0, (mScreenH - tip1.getWidth()) / 2);
		setGameStatus(GameState.TIPS2);
		gameStatustmp = GameState.TIPS2;
		Tween t1 = Tween.to(tip2, ActorAccessor.Y, 0.5f)
				.ease(Back.OUT)
				.target(mScreenH/2);
		Tween t2 = Tween.to(tip2, ActorAccessor.Y, 0.8f)
				.ease(Back.IN)
				.target(0)
				.delay(3)
				.setCallback(new TweenCallback() {
					
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						tip2.remove();
						if(progressBarTimer != null){
							progressBarTimer.resume();
						}
						setGameStatus(GameState.START);
					}
				});
		Timeline.createSequence().push(t1).push(t2).start(tweenManager);
		
		stage.addActor(tip2);
		
		if(progressBarTimer != null){
			progressBarTimer.stop();
		}
	}

	/**
	 * The board callback is registered before board.create is called, so it is in place when the
	 * board finishes and calls gameStart.
	 */
	final  void gameCreate() {
			setGameStatus(GameState.CREATE);
			gameStatustmp = GameState.CREATE;
			board.setCreateCallBack(new BoardElm.CreatedCallBackTask() {
				
				@Override
				public void createdCallBackTaskRunnable() {
					gameStart();
				}
			});
			board.create();
	}
	
	/**
	 * The timer only starts counting here, after the board is built, so the intro and board
	 * creation do not use up level time.
	 */
	final  void gameStart() {
			setGameStatus(GameState.START);
			gameStatustmp = GameState.START;
			board.start();
			if(progressBarTimer != null){
				progressBarTimer.setRunning(true);
			}
	}
	
	/**
	 * Saves the live status so gameResume can restore it, then builds a new PauseScreen for the
	 * current item on every call.
	 */
	final void gamePause(int n) {
		pauseNum++;
		gameStatustmp = getGameStatus();
		setGameStatus(GameState.PUASE);
		board.pause();
		game.setPauseScreen(new PauseScreen(game, this, item));
		game.setScreen(game.pauseScreen);
	}
	
	private float getProgressBarW(){
		return progressBarTimer.getWidth();
	}
	
	/**
	 * Stage-space x of the bar, the target that addTime flies toward; valid only in timed mode,
	 * where progressBarTimer and the toolbar child exist.
	 */
	private float getProgressBarX(){
		return progressBarTimer.getX() + toolbar.getX();
	}
	private float getProgressBarY(){
		return progressBarTimer.getY() + toolbar.getY();
	}

	/**
	 * Updates the first entry whose attr matches; a value with no matching entry does nothing. The
	 * check mark and green font are added only when this addition crosses the target: with target
	 * 10 and slot 8, adding 3 gives 8 < 10 and 11 >= 10, so it is marked; a later add starts at
	 * 11, not below 10, so no second mark appears.
	 */
	@Override
	public void addCollectElement(eElementAttr attr, int value) {
		for (int i = 0; i < moveAndTarget.entries.size(); i++) {
			if (((AttrEntry)moveAndTarget.entries.get(i)).attr == attr) {
				if ((((AttrEntry)moveAndTarget.entries.get(i)).slot < ((AttrEntry)moveAndTarget.entries.get(i)).value)
						&& (((AttrEntry)moveAndTarget.entries.get(i)).slot + value >= ((AttrEntry)moveAndTarget.entries
								.get(i)).value)) {
					ParabolaImage rightImg = new ParabolaImage(GameAssets.getRegion);
					rightImg.setPosition(28, 20);
					BackBlockGroup cp = (BackBlockGroup)toolbar.findActor("" + i);
					cp.addActor(rightImg);
					((BitmapLabel)this.labelArrayList.get(i)).reloadFont("data/collect_move_green.fnt", GameAssets.collectMoveGreen);
				}
				((AttrEntry)moveAndTarget.entries.get(i)).slot += value;
				updateToolBarCollectData();
				break;
			}
		}
	}

	/**
	 * Stage position of the entry's count label, used as the spot a collected element flies to;
	 * returns 0 when the attr is not collected in this level.
	 */
	@Override
	public float getTargetCollectElementX(eElementAttr attr) {
		for (int i = 0; i < moveAndTarget.entries.size(); i++) {
			if (((AttrEntry)moveAndTarget.entries.get(i)).attr == attr) {
				Vector2 v = localToStageCoordinates((Actor)labelArrayList.get(i), new Vector2());
				return v.x;
			}
		}
		return 0.0F;
	}

	@Override
	public float getTargetCollectElementY(eElementAttr attr) {
		for (int i = 0; i < moveAndTarget.entries.size(); i++) {
			if (((AttrEntry)moveAndTarget.entries.get(i)).attr == attr) {
				Vector2 v = localToStageCoordinates((Actor)labelArrayList.get(i), new Vector2());
				return v.y;
			}
		}
		return 0.0F;
	}
	
	/**
	 * Time of the last low-moves warning toggle, used to throttle it to one every 500 ms.
	 */
	long lastWarnTime = 0;
	
	/**
	 * Exceptions from stage.draw are printed and dropped so the board and timer still draw this
	 * frame. The board and timer are drawn after the stage in their own batch pass, so they appear
	 * over the stage actors.
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		super.render(delta);
		stage.act(delta);
		try {
			stage.draw();
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		SpriteBatch batch = this.stage.getSpriteBatch();
		batch.begin();
		tweenManager.update(Gdx.graphics.getDeltaTime());
		this.board.render(batch);
		if(this.progressBarTimer != null){
			this.progressBarTimer.render(batch);
		}
		// The mode check comes first, and && short-circuits, so getMoveCount (which reads
		// moveAndTarget) is never reached in timed mode. With fewer than 3 moves left and targets
		// unmet, the overlay flips every 500 ms, which makes it blink.
		if ((getGameMode() == 1) && (getMoveCount() < 3) && (!bCollectFinish()) && (System.currentTimeMillis() > lastWarnTime + 500L)) {
			lastWarnTime = System.currentTimeMillis();
			timeoutWarn();
		}
		batch.end();
	}

	/**
	 * Collect mode only; it dereferences moveAndTarget.
	 */
	public boolean isCollectElement(eElementAttr attr) {
		for (int i = 0; i < this.moveAndTarget.entries.size(); i++) {
			if (((AttrEntry)this.moveAndTarget.entries.get(i)).attr == attr)
				return true;
		}
		return false;
	}

	/**
	 * Adds each actor's x and y, from the given actor up through its parents, to point. Only
	 * positions are summed: a label at (60, 20) in a group at (95, 25) in a toolbar at (0, 660)
	 * gives (155, 705). Scale and rotation are not applied.
	 */
	@Override
	public Vector2 localToStageCoordinates(Actor actor, Vector2 point) {
		Actor parent = actor;
		while (parent != null) {
			point.x += parent.getX();
			point.y += parent.getY();
			parent = parent.getParent();
		}
		return point;
	}

	/**
	 * True only when every slot has reached its value; an empty entry list also returns true.
	 */
	public boolean bCollectFinish() {
		for (int i = 0; i < this.moveAndTarget.entries.size(); i++) {
			if ((((AttrEntry)this.moveAndTarget.entries.get(i)).slot < ((AttrEntry)this.moveAndTarget.entries.get(i)).value))
				return false;
		}
		return true;
	}

	@Override
	public int getPauseNum() {
		Log.i(TAG, "pauseNum = "+pauseNum);
		return pauseNum;
	}

	/**
	 * A negative addv lowers the count.
	 */
	public void addFlyElementCount(int addv){
		flyElementCount += addv;
	}
	
	public int getFlyElementCount(){
		return flyElementCount;
	}

	public void setFlyElementCount(int flyElementCount) {
		this.flyElementCount = flyElementCount;
	}

	/**
	 * Acts on the status left by timeoutTaskPre; any status other than OVER or COMPLETE does
	 * nothing.
	 */
	@Override
	public void timeoutTask() {
		if (getGameStatus() == GameState.OVER) {
			board.destory();
			game.setGameOverScreen(new GameOverScreen(game, this, false, item));
			game.setScreen(game.gameOverScreen);
		}else if(getGameStatus() == GameState.COMPLETE){
			runGameCompleteTask();
		}
	}
	
	/**
	 * First half of ending a round: freezes the timer, records the outcome and lets the board wind
	 * down before timeoutTask switches screens.
	 */
	@Override
	public void timeoutTaskPre(GameState gameStatus) {
		if(progressBarTimer != null){
			progressBarTimer.stop();
		}
		setGameStatus(gameStatus);
		board.destoryPre();
	}

	/**
	 * Does nothing in collect mode. A "time" group starts at (x + 10, y) and flies for 1.5 s to
	 * the top center of the bar; on completion the timeline's callback adds the time carried in
	 * the user data and removes the first stage child named "time".
	 */
	@Override
	public void addTime(float x, float y, float time) {
		if (progressBarTimer != null) {
			final Group g = new Group();
			g.setPosition(10 + x, y);
			g.setName("time");
			ParabolaImage timeImg = new ParabolaImage(GameAssets.addTimeImage);
			g.addActor(timeImg);
			this.stage.addActor(g);
			final float x1 = getProgressBarX() + getProgressBarW() / 2;
			final float y1 = getProgressBarY();
			// the added time travels to the callback as user data
			Timeline addtimeLine = Timeline.createParallel()
					.beginParallel()
					.push(Tween.to(g, ActorAccessor.XY, 1.5F)
							.target(x1, y1))
					.setUserData(Float.valueOf(time))
					.setCallback(new TweenCallback() {

						@Override
						public void onEvent(int type, BaseTween<?> event) {
							progressBarTimer.addTime((Float) event.getUserData());
							removeTimeImg();
						}
					});
			addtimeLine.start(this.tweenManager);
			MusicManager.getInstance().playEffect("addtime.ogg", false);
		}
	}

	@Override
	public void addTimeStyle2(final float time){
		if(progressBarTimer != null){
			final Group g = new Group();
			g.setPosition((mScreenW - 120f) / 2, mScreenH / 2 - 60);
			g.setName("time");
			ParabolaImage timeImg = new ParabolaImage(GameAssets.pTime0);
			g.addActor(timeImg);
			this.stage.addActor(g);
			Timeline addtimeLine = Timeline.createParallel().beginParallel()
				.push(Tween.to(g, ActorAccessor.XY, 1.5F)
					.target(g.getX() -60, g.getY() +120))
				.setUserData(g)
				.setCallback(new TweenCallback() {

					@Override
					public void onEvent(int type, BaseTween<?> event) {
						if(progressBarTimer != null){
							progressBarTimer.addTime(time);
						}
						stage.getRoot().removeActor(g);
					}
				});
			addtimeLine.start(tweenManager);
			MusicManager.getInstance().playEffect("sfx_jewelsstar.ogg", false);
		}
	}
	
	/**
	 * Removes only the first root child named "time"; the break stops the loop right after
	 * removeActor, which shifts the children array.
	 */
	public void removeTimeImg(){
		Array<Actor> timeImgs = stage.getRoot().getChildren();
		  for(int i = 0; i < timeImgs.size; i++){
			  if(timeImgs.get(i).getName() == null){
				  continue;
			  }
			  if(timeImgs.get(i).getName().equals("time")){
				  stage.getRoot().removeActor(timeImgs.get(i));
				  break;
			  }
		  }
	}
	/**
	 * Removes only the first actor named "rect", which timeoutWarn keeps to one.
	 */
	public void removeTimeoutWarn ()
	  {
	    if (this.stage.getRoot().findActor("rect") != null)
	    {
	      Actor a = this.stage.getRoot().findActor("rect");
	      this.stage.getRoot().removeActor(a);
	    }
	  }

	/**
	 * A toggle: the first call adds a full-stage overlay and plays the warning sound, the next
	 * call removes it. Callers that repeat it get a blink, not a steady warning.
	 */
	public void timeoutWarn() {
		if (this.stage.getRoot().findActor("rect") == null) {
			ParabolaImage rect = new ParabolaImage(GameAssets.rect);
			rect.setName("rect");
			rect.setPosition(0, 0);
			rect.setSize(this.stage.getWidth(), this.stage.getHeight());
			this.stage.addActor(rect);
			MusicManager.getInstance().playEffect("sfx_timewarning.ogg", false);
		} else {
			Actor a = this.stage.getRoot().findActor("rect");
			this.stage.getRoot().removeActor(a);
		}
	}

	@Override
	public int getScore() {
		// The score is kept in item.score, and setScore() writes there too.
		return item.score;
	}
	
	@Override
	public int getGameMode() {
		return mode;
	}

	/**
	 * Collect mode: d = |collected - target| / target over all entries, giving 1 star by default,
	 * 2 when d > 0.3 and 3 when d > 0.8; collecting 14 against 10 gives 0.4 and 2 stars. Timed
	 * mode: the remaining percent (capped at 100, and 0 without a timer) is compared against
	 * thresholds that loosen in later quarters of GameConfig.levelCount. With 100 levels the
	 * boundaries are 75, 50 and 25, so level 80 needs more than 30 for 3 stars and level 10 needs
	 * more than 60.
	 */
	public int caluCompleteStarNum(LevelCell level) {
		int starNum = 2;
		if (getGameMode() != 0) {
			int target = 0;
			int move = 0;
			for (int i = 0; i < moveAndTarget.entries.size(); i++) {
				target += ((AttrEntry)moveAndTarget.entries.get(i)).value;
				move += ((AttrEntry)moveAndTarget.entries.get(i)).slot;
			}
			int star1 = 1;
			float d1 = Math.abs(move - target) * 1.0F / (target * 1.0F);
			if (d1 > 0.3F)
				star1 = 2;
			if (Math.abs(move - target) * 1.0F / (target * 1.0F) > 0.8F)
				star1 = 3;
			return star1;
		} else {
			float progressWidth = 0.0F;
			if (progressBarTimer != null)
				progressWidth = progressBarTimer.getPercent();
			if (progressWidth >= 100.0F)
				progressWidth = 100.0F;
			if (level.levelIndex > GameConfig.levelCount / 4 * 3) {
				if (progressWidth > 30.0F)
					starNum = 3;
				else if (progressWidth > 10.0F)
					starNum = 2;
				else
					starNum = 1;
			} else if (level.levelIndex > GameConfig.levelCount / 4 * 2) {
				if (progressWidth > 40.0F)
					starNum = 3;
				else if (progressWidth > 15.0F)
					starNum = 2;
				else
					starNum = 1;
			} else if (level.levelIndex > GameConfig.levelCount / 4 * 1) {
				if (progressWidth > 50.0F)
					starNum = 3;
				else if (progressWidth > 30.0F)
					starNum = 2;
				else
					starNum = 1;
			} else if (progressWidth > 60.0F)
				starNum = 3;
			else if (progressWidth > 40.0F)
				starNum = 2;
			else {
				starNum = 1;
			}
		}
		return starNum;
	}

	/**
	 * Saves this level's record, then loads record levelId + 1, unlocks it and saves it back. Only
	 * after saving does it stop the timer, set COMPLETE and switch to the completion screen.
	 */
	public void gameComplete() {
		LevelProgress p = new LevelProgress();
		p.levelId = item.levelIndex;
		p.timeLimit = item.timeLimit;
		p.score = item.score;
		item.starCount = caluCompleteStarNum(item);
		p.stars = item.starCount;
		// bestScore keeps the larger of the old best and this score.
		item.bestScore = Math.max(item.bestScore, p.score);
		p.bestScore = item.bestScore;
		item.locked = false;
		p.locked = false;
		p.stars = this.item.starCount;
		LevelManager.getInstance().saveProgress(p);
		LevelProgress next = LevelManager.getInstance().loadProgress(
				p.levelId + 1);
		next.locked = false;
		LevelManager.getInstance().saveProgress(next);
		if (this.progressBarTimer != null) {
			progressBarTimer.stop();
		}
		setGameStatus(GameState.COMPLETE);
		this.board.destory();
		game.setGameCompleteScreen(new GameCompleteScreen(game, this, true,
				item));
		game.setScreen(game.gameCompleteScreen);
		MusicManager.getInstance().playEffect("sfx_pass.ogg", false);
	}

	/**
	 * Kills every running tween first, so callbacks from the old intro or tips cannot fire on the
	 * rebuilt board.
	 */
	@Override
	public void gameRetry() {
		tweenManager.killAll();
		create(game, item);
	}

	@Override
	public NormalGameScreen getInstance() {
		return instance;
	}

	/**
	 * Copies the next level's fields into item before create rebuilds from it. styleIndex is the
	 * level's quarter: with 100 levels, index 30 gives 30 / 25 = 1.
	 */
	@Override
	public void gameStartNextLevel() {
		LevelCell nextItem = this.game.listSelectorScreen.getNextLevelItem();
		item.locked = nextItem.locked;
		item.levelIndex = nextItem.levelIndex;
		item.score = nextItem.score;
		item.bestScore = nextItem.bestScore;
		item.timeLimit = nextItem.timeLimit;
		item.starCount = nextItem.starCount;
		item.elementTypeNum = ListSeletorScreen.getElementTypeNum(item.levelIndex);
		item.styleIndex = (nextItem.levelIndex / (GameConfig.levelCount / 4));
		create(game, item);
	}

	/**
	 * When the app is paused, the game also pauses and opens the pause screen.
	 */
	@Override
	public void pause() {
		gamePause(2);
		super.pause();
	}

	/**
	 * Frees the bitmap fonts of the move label and every collect label; in timed mode
	 * moveNumberCombination is null and the label list is empty.
	 */
	@Override
	public void dispose() {
		if(moveNumberCombination != null){
			moveNumberCombination.disposeFont();
		}
		
		if(labelArrayList != null){
			for(int i=0;i<labelArrayList.size();i++){
				((BitmapLabel)labelArrayList.get(i)).disposeFont();
			}
		}
		this.board.destory();
	}
	
	/**
	 * Also called from show, so coming back from the pause screen restores the saved status. On
	 * the first show gameStatustmp is still READYGO from create.
	 */
	private void gameResume() {
		setGameStatus(gameStatustmp);
		this.board.resume();
	}

	@Override
	public void resume() {
		super.resume();
		gameResume();
	}

	@Override
	public boolean back() {
		MusicManager.getInstance().playEffect("sfx_click.ogg", false);
		gamePause(0);
		return true;
	}

	@Override
	public boolean keyUp(int keycode) {
		// The back key is routed to back(), which opens the pause screen.
		if (keycode == Keys.BACK) {
			back();
			return true;
		}
		return false;
	}

	@Override
	public LevelCell getCurrentLevel() {
		return this.item;
	}

	@Override
	public void runGameCompleteTask() {
		gameComplete();
	}

	/**
	 * Actors are added back in draw order, from the background at the bottom to the pause button
	 * on top. The multiplexer is rebuilt with the same order as in create, and the back key is
	 * caught until hide releases it.
	 */
	@Override
	public void show() {
		this.stage.clear();
		this.stage.addActor(bg);
		this.stage.addActor(toolbar);
		this.stage.addActor(board);
		this.stage.addActor(readyMove);
		this.stage.addActor(goMove);
		if(pause != null){
			this.stage.addActor(pause);
		}
		super.show();
		board.show();
		gameResume();
		multiplexer.clear();
		multiplexer.addProcessor(this);
		multiplexer.addProcessor(stage);
		multiplexer.addProcessor(board);
		Gdx.input.setInputProcessor(multiplexer);
		Gdx.input.setCatchBackKey(true);

		GameApp.logMemory("xxx NormalGameScreen");
	}

	@Override
	public boolean isLoad() {
		return false;
	}

	@Override
	public void unload() {
	}

	public Stage getStage() {
		return stage;
	}

	@Override
	public void hide() {
		super.hide();
		Gdx.input.setCatchBackKey(false);
	}

	@Override
	public GameState getGameStatus() {
		return gameStatus;
	}

	public void setGameStatus(GameState gameStatus) {
		this.gameStatus = gameStatus;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// On the first level (levelIndex 0) the game waits on the TIPS1 tip. The first tap starts
		// board creation and slides the tip out, and the tip is removed when its tween ends.
		if(item.levelIndex == 0 && getGameStatus() == GameState.TIPS1){
				gameCreate();
				
				Tween.to(tip1, ActorAccessor.Y,0.5f)
				.ease(Back.IN)
				.target(0).setCallback(new TweenCallback() {
							
							@Override
							public void onEvent(int type, BaseTween<?> source) {
								if(tip1 != null){
									tip1.remove();
								}
							}
						})
				.start(tweenManager);
				
			return true;
		}
		// Taps are swallowed while the second tip shows; its own tween sets START when it leaves.
		if(item.levelIndex == 0 && getGameStatus() == GameState.TIPS2){
			return true;
		}
		
		return super.touchDown(screenX, screenY, pointer, button);
	}

	/**
	 * Collect mode only; moveAndTarget is null in timed mode.
	 */
	@Override
	public int getMoveCount() {
		return moveAndTarget.moves;
	}

	/**
	 * Unlocks the next listed level by saving only its "lock" flag; when there is no next level,
	 * nothing is saved.
	 */
	public void saveGameLevelUp() {
		LevelCell nextItem = this.game.listSelectorScreen.getNextLevelItem();
		if (nextItem != null) {
			nextItem.locked = false;
			LevelProgress next = new LevelProgress();
			next.levelId = nextItem.levelIndex;
			next.locked = nextItem.locked;
			LevelManager.getInstance().saveFlag(next, "lock", next.locked);
		}
	}

	/**
	 * Negative values are clamped to 0. The toolbar is refreshed only when the stored count
	 * actually changes, so setting 0 twice ends the round at most once.
	 */
	@Override
	public void setMoveCount(int moves) {
		int old = this.moveAndTarget.moves;
		this.moveAndTarget.moves = moves;
		this.moveAndTarget.moves = (this.moveAndTarget.moves < 0 ? 0
				: this.moveAndTarget.moves);
		if (old != this.moveAndTarget.moves) {
			updateToolBarMoveData();
			// a last move that sends no piece flying decides the round here
			updateToolBarCollectData();
		}
	}

	/**
	 * Starts horizontally centered on the board at a quarter of its height. Over 1.5 s it drifts
	 * 100 px left and up, scales to 3.5x and fades to half alpha in parallel. The timeline's
	 * callback removes a "time" child and the "LevelUp" group.
	 */
	public void showGameLevelUpAction() {
		final Group g = new Group();
		g.setPosition(this.board.getX()
				+ (this.board.getWidth() - GameAssets.level.getRegionWidth())
				/ 2.0F, this.board.getY() + this.board.getHeight() / 4.0F);
		g.setName("LevelUp");
		ParabolaImage img = new ParabolaImage(GameAssets.level);
		g.addActor(img);
		this.stage.addActor(g);

		Timeline.createParallel()
				.beginParallel()
				.push(Tween.to(g, ActorAccessor.XY, 1.5F)
						.target(g.getX() - 100.0F, g.getY() + 100.0F))
				.setCallback(new TweenCallback() {

					@Override
					public void onEvent(int type, BaseTween<?> source) {
						removeTimeImg();
						stage.getRoot().removeActor(
								stage.getRoot().findActor("LevelUp"));
					}
				})
				.push(Tween.to(g, ActorAccessor.SCALE, 1.5F).target(3.5F, 3.5F)
				).push(Tween.to(g, ActorAccessor.ALPHA, 1.5F).target(0.5F)
				).start(this.tweenManager);
		MusicManager.getInstance().playEffect("sfx_jewelsstar.ogg", false);
	}

	/**
	 * Labels whose text is unchanged are skipped. Each changed one gets new text and its image
	 * plays a four-step squash of 4 × 0.085 = 0.34 s, ending back at scale 0.8 on its rest point.
	 * Once moves reach 0 and no element is flying, the round ends as COMPLETE if every target is
	 * met, otherwise as OVER.
	 */
	public void updateToolBarCollectData() {
		for (int i = 0; i < this.moveAndTarget.entries.size(); i++) {
			String oldText = ((BitmapLabel)this.labelArrayList.get(i))
					.getText();
			String newText = ((AttrEntry)this.moveAndTarget.entries.get(i)).slot
					+ "/" + ((AttrEntry)this.moveAndTarget.entries.get(i)).value;
			if (oldText.equals(newText))
				continue;
			((BitmapLabel)this.labelArrayList.get(i)).setText(newText);
			ParabolaImage img = (ParabolaImage) this.collectImageList.get(i);
			float x = ((CollectPoint)this.collectPointList.get(i)).getX();
			float y = ((CollectPoint)this.collectPointList.get(i)).getY();
			Log.i(TAG, "x = "+x+", y = "+y);
			img.addAction(Actions.sequence(
					Actions.parallel(Actions.scaleTo(1.05F, 0.65F, 0.085F), Actions.moveTo(x - 6, y + 3, 0.085F)),
					Actions.parallel(Actions.scaleTo(0.65F, 0.95F, 0.085F), Actions.moveTo(x + 4, y - 2, 0.085F)),
					Actions.parallel(Actions.scaleTo(0.9F, 0.75F, 0.085F), Actions.moveTo(x - 2.5F, y + 2, 0.085F)),
					Actions.parallel(Actions.scaleTo(0.8F, 0.8F, 0.085F), Actions.moveTo(x, y, 0.085F))));
		}
		boolean collectFinish = bCollectFinish();
		if (collectFinish)
			removeTimeoutWarn();
		if ((this.moveAndTarget.moves == 0) && (getFlyElementCount() == 0)) {
			if (collectFinish)
				timeoutTaskPre(GameState.COMPLETE);
			else
				timeoutTaskPre(GameState.OVER);
		}
	}

	/**
	 * Does nothing in timed mode, where the move label is null; otherwise the count pops to 1.4x
	 * and back over 0.4 s.
	 */
	public void updateToolBarMoveData() {
		if(moveNumberCombination != null){
			moveNumberCombination.setText("" + this.moveAndTarget.moves);
			SequenceAction showBounceAction = Actions.sequence(
					Actions.scaleTo(1.4F, 1.4F, 0.2F),
					Actions.scaleTo(1.0F, 1.0F, 0.2F));
			moveNumberCombination.addAction(showBounceAction);
		}
	}
	/**
	 * The toolbar label exists only in timed mode; in collect mode only item.score changes.
	 */
	@Override
	public void setScore(int score) {
		item.score = score;
		if (this.scoreNumbComb != null)
			this.scoreNumbComb.setValue(item.score);
	}
}
