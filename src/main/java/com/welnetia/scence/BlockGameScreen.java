/*
 * Runs one timed round of the block game: create builds a stage with a top toolbar (level, score,
 * best score, timer bar, pause button), a score bar and the board, then plays an intro where the
 * level image and number slide in and out. When the intro's second timeline ends it calls
 * gameCreate, and once the board reports it has been created, gameStart sets the status to START
 * and starts the board and both bars. Input passes through a multiplexer to this screen, then the
 * board, then the stage. The round ends through gameComplete, or through timeoutTaskPre (called by
 * the timer's timeout handler) and timeoutTask; these and gamePause each switch the app to a newly
 * built screen.
 */
package com.welnetia.scence;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Circ;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.game.actor.ActorAccessor;
import com.game.app.GameApp;
import com.game.assets.GameAssets;
import com.game.audio.MusicManager;
import com.game.data.GameState;
import com.game.data.LevelManager;
import com.game.widget.BackBlockGroup;
import com.game.widget.LevelCell;
import com.game.widget.NumberLabel;
import com.game.widget.ParabolaImage;
import com.game.widget.ProgressChangeListener;
import com.game.widget.ProgressTimer;
import com.game.widget.ScalableImageButton;

public class BlockGameScreen extends BaseScreen {
	private static final String TAG = "NormalGameScreen";
	/**
	 * Static reference to the most recently created screen, set at the start of create and
	 * returned by getInstance.
	 */
	private static BlockGameScreen instance;
	Stage stage;
	private SpriteBatch batch;
	private BoardElm board;
	public ProgressTimer progressBarScore;
	ProgressTimer progressBarTimer;

	private BackBlockGroup toolbar;
	private ScalableImageButton pause;
	private LevelCell item;
	private MyTimeout timeoutHandle;
	private InputMultiplexer multiplexer;
	/**
	 * Phase of the round, written only through setGameStatus by the lifecycle methods below and
	 * read through getGameStatus.
	 */
	private GameState gameStatus;
	private LevelCell itemSrc;

	private NumberLabel scoreNumbComb;

	private NumberLabel levelNumbComb;
	private NumberLabel bestscoreNumbComb;

	private ParabolaImage levelMove;
	private NumberLabel levelNumMove;

	private GameApp game;

	/**
	 * The passed level is not kept as is: create replaces it and keeps only its elementTypeNum.
	 */
	public BlockGameScreen(GameApp game, LevelCell item) {
		this.item = item;
		create(game);
	}

	final void gameCreate() {
		setGameStatus(GameState.CREATE);
		// The board calls this back when its creation finishes, so the bars and board only start
		// once the board is ready.
		board.setCreateCallBack(new BoardElm.CreatedCallBackTask() {

			@Override
			public void createdCallBackTaskRunnable() {
				gameStart();
			}

		});
		board.create();
	}

	final void gamePause() {
		setGameStatus(GameState.PUASE);
		board.pause();
		// A new pause screen is built on every pause and given this screen and the current level.
		game.setPauseScreen(new PauseScreen(game, this, item));
		game.setScreen(game.pauseScreen);
	}

	private void gameResume() {
		setGameStatus(GameState.START);
		board.resume();

	}

	final void gameStart() {
		setGameStatus(GameState.START);
		board.start();
		progressBarTimer.setRunning(true);
		progressBarScore.setRunning(true);
	}

	@Override
	public void addPercent(int v) {
		progressBarScore.addTime(v);
	}

	@Override
	public void addTime(float x, float y, final float addTime) {
		final Group timeImg = new Group();
		timeImg.setPosition(x, y);
		timeImg.setName("time");
		ParabolaImage timeIcon;
		ParabolaImage turnedTimeIcon;
		timeIcon = new ParabolaImage(GameAssets.addTimeImage);
		// A second copy of the icon is stacked on the first inside the same group, so both move as
		// one.
		turnedTimeIcon = new ParabolaImage(GameAssets.addTimeImage);
		turnedTimeIcon.setRotation(75.0f);// 旋转
		timeImg.addActor(timeIcon);
		timeImg.addActor(turnedTimeIcon);
		// Once on the stage, the group flies for 1.5 s to the horizontal centre of the timer bar,
		// using getProgressBarX/Y because the bar sits inside the toolbar and needs stage
		// coordinates.
		stage.addActor(timeImg);
		// the added time is carried to the callback as the tween's user data
		Timeline.createParallel()
				.beginParallel()
				.push(Tween.to(timeImg, ActorAccessor.XY, 1.5f)
						.target(getProgressBarX() + getProgressBarW() / 2, getProgressBarY()))
				.setUserData(Float.valueOf(addTime)).setCallback(new TweenCallback() {

					@Override
					public void onEvent(int type, BaseTween<?> source) {
						// Runs when the timeline completes: adds the carried seconds to the timer
						// bar, then removeTimeImg takes a "time" group off the stage root.
						progressBarTimer.addTime(((Float) source.getUserData()).floatValue());

						removeTimeImg();
					}
				}).start(tweenManager);
		MusicManager.getInstance().playMusic("sfx_jewelsstar.ogg", false);

	}

	@Override
	public void addTimeStyle2(final float addTime) {

		final Group timeImg = new Group();
		// The star starts near screen centre, e.g. at (180, 340) on a 480x800 screen, and drifts
		// 60 left and 120 up over 1.5 s.
		timeImg.setPosition((mScreenW - 120.f) / 2, mScreenH / 2 - 60);
		timeImg.setName("time");
		ParabolaImage starImg;

		starImg = new ParabolaImage(GameAssets.starFrames[0]);
		timeImg.addActor(starImg);
		stage.addActor(timeImg);
		Timeline.createParallel().beginParallel()
				.push(Tween.to(timeImg, ActorAccessor.XY, 1.5f).target(timeImg.getX() - 60, timeImg.getY() + 120)).setUserData(timeImg)

				.setCallback(new TweenCallback() {

					@Override
					public void onEvent(int type, BaseTween<?> source) {
						progressBarTimer.addTime(addTime);

						// This callback removes exactly the group it created, captured as a final
						// local.
						stage.getRoot().removeActor(timeImg);
					}
				}).start(tweenManager);
		MusicManager.getInstance().playMusic("sfx_jewelsstar.ogg", false);
	}

	public void create(GameApp game) {
		instance = this;
		this.game = game;
		LevelManager.getInstance();
		// Only elementTypeNum carries over from the previous level object; the rest comes from
		// fixed constructor arguments, and the time limit is then forced to 90.
		item = new LevelCell(false, 21, 88, 55, 2, 0.0f, 0.0f, 0.0f, 0, item.elementTypeNum);
		item.timeLimit = 90;

		batch = new SpriteBatch();
		stage = new Stage(mScreenW, mScreenH, false);

		toolbar = new BackBlockGroup();
		// The toolbar is a 140-high strip along the top of the stage, e.g. y = 660 on an 800-high
		// stage.
		toolbar.setPosition(0, stage.getHeight() - 140);
		toolbar.setSize(stage.getWidth(), 140);
		Image image = new Image(GameAssets.classicBg);
		stage.addActor(image);
		// Centres a 454-wide frame and insets it by 13 on each side, e.g. (480 - 454) / 2 + 13 =
		// 26 on a 480-wide stage, giving a board width of 454 - 26 = 428.
		float curWidth = (stage.getWidth() - 454.0f) / 2 + 13.0f;
		board = new BoardElm(game, this, curWidth, 80.0f + 14.0f, 454.0f - 13.0f * 2,
				mScreenH, item.elementTypeNum);

		// Handed to the timer bar as its timeout handler; it ends the round through
		// timeoutTaskPre.
		timeoutHandle = new MyTimeout() {

			@Override
			public void timoutTaskRunnable(Actor actor, float x) {
				timeoutTaskPre();
			}
		};

		ParabolaImage timeStandImg = new ParabolaImage(GameAssets.timeFrame);

		timeStandImg.setPosition((toolbar.getWidth() - timeStandImg.getWidth()) / 2, 0.f);

		toolbar.addActor(timeStandImg);

		// Centres the bar vertically in the frame, e.g. a 60-high frame and 20-high bar give y =
		// 20 inside the toolbar.
		float timeBarY = timeStandImg.getY() + (timeStandImg.getHeight() - GameAssets.time.getRegionHeight()) / 2;

		float timeBarWidth = GameAssets.time.getRegionWidth();
		float timeBarHeight = GameAssets.time.getRegionHeight();
		// The timer starts from item.timeLimit, which create has just set to 90.
		progressBarTimer = new ProgressTimer(90.f, timeBarY, timeBarWidth, timeBarHeight, null, GameAssets.time, GameAssets.timeLess, item.timeLimit,
				5, timeoutHandle, true);

		progressBarTimer.setChangeListener(new ProgressChangeListener() {

			@Override
			public void perChangeTask(float per) {

			}

		});

		// Each call toggles a full-stage "rect" overlay: it is added with a warning sound when
		// absent and removed when present, so successive calls alternate.
		progressBarTimer.setChangeListener(new ProgressChangeListener() {

			@Override
			public void perChangeTask(float per) {

				if (stage.getRoot().findActor("rect") == null) {
					ParabolaImage rectImg = new ParabolaImage(GameAssets.rect);
					rectImg.setName("rect");
					rectImg.setPosition(0, 0);
					rectImg.setSize(stage.getWidth(), stage.getHeight());
					stage.addActor(rectImg);
					MusicManager.getInstance().playMusic("sfx_timewarning.ogg", false);
				} else {
					Actor actor = stage.getRoot().findActor("rect");
					stage.getRoot().removeActor(actor);
				}

			}

		});

		toolbar.addActor(progressBarTimer);

		float y = progressBarTimer.getY() - progressBarTimer.getHeight() - 10;
		float width = mScreenW - 2.0f * 0.0f;

		// Full-width, 14-high score bar, added straight to the stage rather than to the toolbar.
		progressBarScore = new ProgressTimer(0.0f, y, width, 14.0f, GameAssets.timeBackground, GameAssets.time,
				GameAssets.time, 0, 200, null, false);

		// Its timeout handler is empty, so the score bar reaching its end triggers nothing here.
		progressBarScore.setTimeoutListener(new MyTimeout() {

			@Override
			public void timoutTaskRunnable(Actor actor, float x) {

			}
		});

		stage.addActor(progressBarScore);

		ParabolaImage levelImage = new ParabolaImage(GameAssets.level);
		levelImage.setPosition(20, toolbar.getHeight() - levelImage.getHeight() - 10);
		toolbar.addActor(levelImage);

		// Shows levelIndex + 1, so level index 0 is displayed as 1.
		levelNumbComb = new NumberLabel(item.levelIndex + 1, GameAssets.lvNumber, 3, levelImage.getX(), toolbar.getHeight() / 2 + 10, 80,
				GameAssets.lvNumber.getRegionHeight(), false);

		toolbar.addActor(levelNumbComb);

		ParabolaImage sImg = new ParabolaImage(GameAssets.scoreScore);
		sImg.setPosition(120, levelImage.getY());

		toolbar.addActor(sImg);

		scoreNumbComb = new NumberLabel(0, GameAssets.lvNumber, 5, sImg.getX(), toolbar.getHeight() / 2 + 10, 80,
				GameAssets.lvNumber.getRegionHeight(), true);
		toolbar.addActor(scoreNumbComb);

		ParabolaImage bestImg = new ParabolaImage(GameAssets.best);
		bestImg.setPosition(260, levelImage.getY());

		toolbar.addActor(bestImg);
		bestscoreNumbComb = new NumberLabel(0, GameAssets.lvNumber, 5, bestImg.getX(), toolbar.getHeight() / 2 + 10, 80,
				GameAssets.lvNumber.getRegionHeight(), true);
		toolbar.addActor(bestscoreNumbComb);

		pause = new ScalableImageButton(GameAssets.gamePause, GameAssets.gamePause);
		// Right-aligned 20 from the edge and centred in the toolbar's upper half, e.g. toolbar 140
		// and button 50 high give y = 70 + 10 = 80.
		pause.setPosition(mScreenW - 20 - GameAssets.gamePause.getRegionWidth(), toolbar.getHeight() / 2
				+ ((toolbar.getHeight() / 2 - pause.getHeight()) / 2));
		pause.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Log.i(TAG, "handle -fsf> this.pause");
				MusicManager.getInstance().playMusic("sfx_click.ogg", false);
				gamePause();

			}
		});
		toolbar.addActor(pause);

		stage.addActor(toolbar);

		levelMove = new ParabolaImage(GameAssets.level);

		// Starts just past the left edge, vertically centred, so it slides in from off screen.
		levelMove.setPosition(-levelMove.getWidth(), (mScreenH - levelMove.getHeight()) / 2);

		TweenCallback callback = new TweenCallback() {

			@Override
			public void onEvent(int type, BaseTween<?> source) {
				gameCreate();
			}
		};

		// Slides in to just left of centre over 1.5 s, waits 0.5 s, then slides back out; the
		// number label mirrors this from the right edge.
		Timeline.createSequence()
				.push(Tween.to(levelMove, ActorAccessor.X, 1.5f).ease(Circ.OUT).target(mScreenW / 2 - levelMove.getWidth() - 10))
				.push(Tween.to(levelMove, ActorAccessor.X, 1.5f).ease(Circ.OUT).delay(0.5f).target(-levelMove.getWidth())).start(tweenManager);

		levelNumMove = new NumberLabel(item.levelIndex + 1, GameAssets.lvNumber, 2, mScreenW, mScreenH / 2, 40, 20, false);
		// Only this timeline carries the callback, so gameCreate runs once, about 3.5 s in, after
		// the number has left the screen.
		Timeline.createSequence()
				.push(Tween.to(levelNumMove, ActorAccessor.X, 1.5f).ease(Circ.OUT).target(mScreenW / 2 + levelNumMove.getWidth() + 10))
				.push(Tween.to(levelNumMove, ActorAccessor.X, 1.5f).ease(Circ.OUT).delay(0.5f).target(mScreenW)).setCallback(callback)
				.start(tweenManager);

		stage.addActor(board);
		stage.addActor(levelMove);
		stage.addActor(levelNumMove);

		// InputMultiplexer offers each event to the screen first, then the board, then the stage,
		// stopping at the first processor that handles it.
		multiplexer = new InputMultiplexer();
		multiplexer.addProcessor(this);
		multiplexer.addProcessor(board);
		multiplexer.addProcessor(stage);
	}

	@Override
	public void dispose() {
		batch.dispose();
		stage.dispose();
		board.destory();
		super.dispose();
	}

	public void gameComplete() {
		// Bars are reset and the board destroyed before the complete screen is built from the same
		// level object.
		progressBarTimer.reset();
		progressBarScore.reset();
		setGameStatus(GameState.COMPLETE);
		board.destory();
		game.setGameCompleteScreen(new GameCompleteScreen(game, this, true, item));
		game.setScreen(game.gameCompleteScreen);
		MusicManager.getInstance().playMusic("sfx_pass.ogg", false);
	}

	@Override
	public void gameRetry() {
		// Only the batch and stage are disposed here; create then rebuilds everything, including a
		// new board, from the current level's elementTypeNum.
		batch.dispose();
		stage.dispose();
		create(game);
	}

	@Override
	public LevelCell getCurrentLevel() {
		return item;
	}

	@Override
	public GameState getGameStatus() {
		return gameStatus;
	}

	@Override
	public BlockGameScreen getInstance() {
		return instance;
	}

	public float getProgressBarW() {
		return progressBarTimer.getWidth();

	}

	public float getProgressBarX() {
		// The timer bar is a toolbar child, so adding the toolbar's offset converts its position
		// to stage coordinates.
		return progressBarTimer.getX() + toolbar.getX();
	}

	public float getProgressBarY() {
		return progressBarTimer.getY() + toolbar.getY();
	}

	/**
	 * The score is kept in item.score. setScore writes the same field and updates the label.
	 */
	@Override
	public int getScore() {
		return item.score;
	}

	public Stage getStage() {
		return stage;
	}

	@Override
	public boolean isLoad() {
		return false;
	}

	@Override
	public void pause() {
		// A system pause takes the same path as the pause button and switches to a new pause
		// screen.
		gamePause();
		super.pause();
	}

	public void removeTimeImg() {
		// remove time image
		Array<Actor> actors = stage.getRoot().getChildren();
		// Stops at the first match, so at most one "time" actor is removed per call; if none is
		// found nothing changes.
		for (int i = 0; i < actors.size; i++) {
			if (actors.get(i).getName() != null && actors.get(i).getName().equals("time")) {
				stage.getRoot().removeActor(actors.get(i));
				break;
			}
		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		super.render(delta);
		stage.act(delta);
		stage.draw();
		batch.begin();
		// Tweens advance by the frame time on each render, so the intro and time animations only
		// progress while this screen renders.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		board.render(batch);
		progressBarTimer.render(batch);
		progressBarScore.render(batch);
		batch.end();
	}

	@Override
	public void resume() {
		super.resume();
		gameResume();
	}

	@Override
	public void runGameCompleteTask() {
		gameComplete();

	}

	public void setGameStatus(GameState gameStatus) {
		this.gameStatus = gameStatus;
	}

	@Override
	public void setScore(int score) {
		item.score = score;
		scoreNumbComb.setValue(item.score);
	}

	@Override
	public void show() {
		super.show();
		board.show();
		// Every show sets the status to START and resumes the board, even during the intro;
		// gameCreate later sets CREATE until the board is ready.
		gameResume();
		Gdx.input.setInputProcessor(multiplexer);
		Log.i(TAG, "show()");
	}

	@Override
	public void timeoutTask() {
		// Destroys the board and switches to a new game over screen; timeoutTaskPre has already
		// reset the bars and set OVER.
		board.destory();
		game.setGameOverScreen(new GameOverScreen(game, this, false, item));
		game.setScreen(game.gameOverScreen);
	}

	public void timeoutTaskPre() {
		// Called from the timer's timeout handler: both bars are reset, the status becomes OVER
		// and the board runs destoryPre; the screen change happens in timeoutTask.
		progressBarTimer.reset();
		progressBarScore.reset();
		setGameStatus(GameState.OVER);
		board.destoryPre();

	}

	@Override
	public void unload() {

	}

}
