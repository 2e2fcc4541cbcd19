/*
 * Shows a pause overlay for a running game screen: a full-screen background and shadow, plus a
 * panel holding a title, resume, retry, menu, progress/sign-in and sound controls. The constructor
 * lays the buttons out relative to one another and starts a repeating pulse on the resume button.
 * On the Android UI thread it then shows an ad or sends a pause notice, chosen by the paused
 * screen's pause count. Each show() rebuilds the stage and sends input first to the stage, then to
 * this screen. dispose() tells the SDK the game continues and frees the skin.
 */
package com.welnetia.scence;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.actor.ActorAccessor;
import com.game.android.LibgdxActivity;
import com.game.app.GameApp;
import com.game.assets.GameAssets;
import com.game.audio.MusicManager;
import com.game.widget.ExtraButton;
import com.game.widget.LevelCell;
import com.game.widget.ParabolaImage;
import com.game.widget.ScalableImageButton;
import com.game.widget.StyledCheckBox;
import com.briribex.commons.SDK;

/**
 * 暂停界面
 */
public class PauseScreen extends BaseScreen {

	private Group panel;
	private ParabolaImage imgbg;
	private ParabolaImage shadow;
	GameApp game;
	private InputMultiplexer multiplexer;
	private final static String TAG="PauseScreen";
	public StyledCheckBox btnSound;
	private Skin skin;
	BaseScreen basescreen;
	/**
	 * basescreen is the paused game screen; the retry button and the ad choice read from it.
	 */
	public PauseScreen(final GameApp game,final BaseScreen basescreen,LevelCell cell) {
		
		this.game = game;
		this.basescreen=basescreen;

		panel = new Group();
		panel.setPosition(0, 0);
		panel.setSize(mScreenW, mScreenH);

		
		shadow = new ParabolaImage(GameAssets.shadow);
		shadow.setSize(mScreenW, mScreenH);
		imgbg = new ParabolaImage(GameAssets.gameBg);
		imgbg.setSize(mScreenW, mScreenH);
		
		// pause title
		final ParabolaImage titlePause = new ParabolaImage(GameAssets.titlePause);
		// Centered horizontally, with its top edge 120 px below the top of the screen.
		titlePause.setPosition((mScreenW - titlePause.getWidth()) / 2,
				mScreenH - 120 - titlePause.getHeight());

		// resume btn
		ScalableImageButton btnResume = new ScalableImageButton(GameAssets.btnResume, GameAssets.btnResume2);
		float btnWidth = btnResume.getWidth();
		float btnHeight = btnResume.getHeight();
		// Centered, then raised 120 px. With mScreenH 800 and a button height of 80, y = (800 -
		// 80) / 2 + 120 = 480.
		btnResume.setPosition((mScreenW - btnWidth) / 2, (mScreenH - btnHeight) / 2 + 120);

		btnResume.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				MusicManager.getInstance().playMusic("sfx_click.ogg", false);
				// Resuming takes the same path as pressing the back key.
				game.handleBackKey();
			}
		});
		// A centered origin makes the scale pulse grow from the middle, not from the bottom-left
		// corner.
		btnResume.setOrigin(GameAssets.btnResume.getRegionWidth() / 2,
				GameAssets.btnResume.getRegionHeight() / 2);

		// 按钮循环缩放
		Timeline.createSequence().push(
				Tween.to(btnResume, ActorAccessor.SCALE, 1).target(1.07f, 1.07f))
				.push(Tween.to(btnResume, ActorAccessor.SCALE, 1).target(1, 1))
				.repeat(9999, 0.1f).start(tweenManager);

		// restart btn
		ScalableImageButton btnRetry = new ScalableImageButton(GameAssets.btnRetry, GameAssets.btnRetry2);
		// The offset simplifies to y - height - 20. With resume at 480 and a height of 80, retry
		// lands at 380.
		btnRetry.setPosition(btnResume.getX(), btnResume.getY() - 60.0f - btnRetry.getHeight()+ 40);
		btnRetry.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				MusicManager.getInstance().playMusic("sfx_click.ogg", false);
				// The paused screen is reset before it becomes the current screen again.
				basescreen.gameRetry();
				game.setScreen(basescreen);
			}
		});

		// menu btn
		ScalableImageButton btnMenu = new ScalableImageButton(GameAssets.btnMenu, GameAssets.btnMenu2);
		btnMenu.setPosition(btnResume.getX(), btnRetry.getY() - 60.0f - btnMenu.getHeight()+ 40);
		btnMenu.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				MusicManager.getInstance().playMusic("sfx_click.ogg", false);
				// The screen stack is cleared and the loading screen is created only once. Phase 0
				// is set on every visit.
				game.disposeScreenStack();
				if (null == game.loadingScreen)
					game.loadingScreen = new LoadingScreen(game);
				game.loadingScreen.setPhase(0);
				game.setScreen(game.loadingScreen);
			}
		});

		ExtraButton btnTop = new ExtraButton(LibgdxActivity.getInstance().countUnlockedLevels());
	
		// The gap is measured with the menu button's height, not this button's own height.
		btnTop.setPosition((mScreenW - btnTop.getWidth()) / 2,
				 btnMenu.getY() - 60- btnMenu.getHeight());
		btnTop.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				MusicManager.getInstance().playMusic("sfx_click.ogg", false);
				// Activity calls are posted to the Android UI thread because click handlers run on
				// the render thread.
				GameApp.getInstance().activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						((LibgdxActivity)GameApp.getInstance().activity).submitProgress();
						((LibgdxActivity)GameApp.getInstance().activity).requestSignIn();
					}
				});
			
				
			}
		});
		// sound setting checkbox
		skin = new Skin(Gdx.files.internal("data/bg.json"),
		new TextureAtlas("data/start/start.pack"));
		btnSound = new StyledCheckBox("", skin, // 自定义的按钮样式sound
				"sound", MusicManager.getInstance().isMusicEnabled());
		btnSound.addListener(this);
		btnSound.setPosition(mScreenW - 40 - btnSound.getWidth(),
				mScreenH - 20 - btnSound.getWidth());
		btnSound.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				// isChecked() already holds the toggled state here, so music and effects follow
				// the checkbox.
				MusicManager.getInstance().setMusicAndEffectsEnabled(btnSound.isChecked());
			}
		});

		panel.addActor(btnResume);
		panel.addActor(btnRetry);
		panel.addActor(btnMenu);
		panel.addActor(btnSound);
		panel.addActor(titlePause);
		panel.addActor(btnTop);

		multiplexer = new InputMultiplexer();
		multiplexer.addProcessor(stage);
		multiplexer.addProcessor(this);
		this.game.activity.runOnUiThread(new Runnable() {//偶数次暂停显示广告，否则通知暂停
			@Override
			public void run() {
				// An even pause count shows an ad and an odd count sends a pause notice. For
				// example, count 2 shows an ad and count 3 sends a notice.
				if(basescreen.getPauseNum()%2==0){
					SDK.showGameAd(game.activity);
					Log.i(TAG, "SDK.showGameAd");
				}else{
					SDK.gamePause(game.activity);
				}
				
			}
		});
	}

	@Override
	public boolean isLoad() {
		return false;
	}

	@Override
	public void unload() {
	}

	@Override
	public void dispose() {
		GameApp.getInstance().activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Leaving the pause screen tells the SDK that play continues.
				SDK.gameAgain(GameApp.getInstance().activity);
			}
		});
		// The skin is created in the constructor, so it is freed here.
		if(skin!=null){
			skin.dispose();
		}
		super.dispose();
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		stage.act();
		stage.draw();
		// Tweens advance by the frame time, so the resume pulse keeps running while paused.
		tweenManager.update(Gdx.graphics.getDeltaTime());
	}

	@Override
	public void hide() {
		super.hide();
		// Back-key catching is released so the next screen handles the back key itself.
		Gdx.input.setCatchBackKey(false);

	}

	@Override
	public void show() {
		// Clearing first keeps a repeated show() from stacking the actors twice.
		stage.clear();
		stage.addActor(imgbg);
		stage.addActor(shadow);
		stage.addActor(panel);

		super.show();
		// Clearing keeps processors from being registered twice. The stage comes first, so buttons
		// get touches before this screen does.
		multiplexer.clear();
		multiplexer.addProcessor(stage);
		multiplexer.addProcessor(this);
		Gdx.input.setInputProcessor(multiplexer);
		Gdx.input.setCatchBackKey(true);
		Log.i(TAG, "show()");
	}

	@Override
	public boolean keyUp(int keycode) {
		// Keys are handled only while the pause screen is the current screen.
		if (GameApp.getInstance().getScreen() instanceof PauseScreen) {
			return super.keyUp(keycode);
		}
		return false;
	}

	@Override
	public BaseScreen getInstance() {
		return null;
	}
}
