/*
 * Builds the screen shown after a failed level: a background and shadow behind a panel group that
 * holds the fail image and a row of menu, more-games, retry and progress buttons. The constructor
 * lays out the actors and starts the retry pulse. show() refills the stage, routes input, drops
 * the panel in from the top and plays the lose sound. render() draws the stage and advances
 * tweenManager, which drives both animations. Menu leaves through the loading screen in phase 0,
 * and retry returns to the screen passed in as s.
 */
package com.welnetia.scence;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Bounce;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.actor.ActorAccessor;
import com.game.android.LibgdxActivity;
import com.game.app.GameApp;
import com.game.assets.GameAssets;
import com.game.audio.MusicManager;
import com.game.widget.LevelCell;
import com.game.widget.ExtraButton;
import com.game.widget.ParabolaImage;
import com.game.widget.ScalableImageButton;
import com.calterio.analytics.MobclickAgent;
import com.briribex.commons.SDK;

public class GameOverScreen extends BaseScreen
{
	ParabolaImage imgbg;
	ParabolaImage shadow;

	ScalableImageButton retry;
	ScalableImageButton menu;
	ScalableImageButton more;

	InputMultiplexer multiplexer;
	private boolean bFinish;

	BaseScreen baseScreen;
	private LevelCell item;
	private Group group;
	private Group menuGroup;

	GameApp game = null;

	/**
	 * Shown after a failed level. s is the screen that retry returns to, and item must be non-null
	 * because its levelIndex is reported at the end of the constructor.
	 */
	public GameOverScreen(GameApp game, BaseScreen s, boolean bFinish, LevelCell item)
	{
		this.game = game;
		this.bFinish = bFinish;
		this.item = item;
		baseScreen = s;

		imgbg = new ParabolaImage(GameAssets.gameBg);

		shadow = new ParabolaImage(GameAssets.shadow);
		shadow.setSize(mScreenW, mScreenH);

		group = new Group();
		// Height adds half a star frame to the background height, but centring below uses the
		// background height alone, so the extra half frame sits above the centred area.
		float h = GameAssets.winBg.getRegionHeight() + GameAssets.starFrames[0].getRegionHeight() / 2;

		group.setSize(GameAssets.winBg.getRegionWidth(), h);
		group.setPosition((int) (mScreenW - GameAssets.winBg.getRegionWidth()) / 2, (int) (mScreenH - GameAssets.winBg.getRegionHeight()) / 2);

		final ParabolaImage failBgImg = new ParabolaImage(GameAssets.failBg);
		group.addActor(failBgImg);

		menuGroup = new Group();
		// menuGroup coordinates are relative to group, so the row sits 40 units above the panel's
		// bottom.
		menuGroup.setSize(group.getWidth(), 20);
		menuGroup.setPosition(0, 40);

		more = new ScalableImageButton(GameAssets.mbtnMore, GameAssets.mbtnMore);
		// more is centred first because menu and retry are placed 10 units to its left and right.
		more.setPosition((menuGroup.getWidth() - more.getWidth()) / 2, 0);
		more.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener()
		{
			@Override
			public void clicked(InputEvent event ,float x ,float y )
			{
				MusicManager.getInstance().playMusic("sfx_click.ogg", false);

				// The SDK call is posted to the Android UI thread, since scene2d click listeners
				// run on the libGDX render thread.
				GameApp.getInstance().activity.runOnUiThread(new Runnable() {
					public void run()
					{
						SDK.showMoreGames(GameApp.getInstance().activity);
					}
				});
			}

		});

		menuGroup.addActor(more);

		menu = new ScalableImageButton(GameAssets.mbtnMenu, GameAssets.mbtnMenu);
		menu.setPosition(more.getX() - menu.getWidth() - 10, 0);
		menu.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener()
		{

			@Override
			public void clicked(InputEvent event ,float x ,float y )
			{
				MusicManager.getInstance().playMusic("sfx_click.ogg", false);

				// 返回主菜单
				game.disposeScreenStack();
				// LoadingScreen nulls game.loadingScreen when it finishes, so a fresh one may be
				// needed; phase 0 takes its main-menu path.
				if (game.loadingScreen == null)
				{
					game.loadingScreen = new LoadingScreen(game);
				}

				game.loadingScreen.setPhase(0);
				game.setScreen(game.loadingScreen);
			}
		});
		menuGroup.addActor(menu);

		retry = new ScalableImageButton(GameAssets.mbtnRetry, GameAssets.mbtnRetry2);
		retry.setPosition(more.getX() + more.getWidth() + 10, 0);

		retry.setSize(menu.getWidth(), menu.getHeight());
		retry.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener()
		{

			@Override
			public void clicked(InputEvent event ,float x ,float y )
			{
				MusicManager.getInstance().playMusic("sfx_click.ogg", false);

				// The earlier screen is asked to reset before it becomes current again.
				baseScreen.gameRetry();
				game.setScreen(baseScreen);

			}
		});
		// Scaling around the texture centre keeps the pulse centred. The sequence scales to 1.07
		// and back over one second each, then repeats 9999 times with a 0.1 second pause, and only
		// advances while render updates tweenManager.
		retry.setOrigin(GameAssets.mbtnRetry.getRegionWidth() / 2, GameAssets.mbtnRetry.getRegionHeight() / 2);
		Timeline.createSequence().push(Tween.to(retry, ActorAccessor.SCALE, 1.0f).target(1.07f, 1.07f)).push(Tween.to(retry, ActorAccessor.SCALE, 1.0f).target(1.f, 1.f)).repeat(9999, 0.1f)
		.start(tweenManager);

		menuGroup.addActor(retry);

		{
			ExtraButton btnTop = new ExtraButton(LibgdxActivity.getInstance().countUnlockedLevels());

			// Position is in menuGroup coordinates, 150 units below the button row.
			btnTop.setPosition((mScreenW - btnTop.getWidth()) / 2 - 15, -150);
			btnTop.addListener(new ClickListener()
			{
				@Override
				public void clicked(InputEvent event ,float x ,float y )
				{
					MusicManager.getInstance().playMusic("sfx_click.ogg", false);
					{
						GameApp.getInstance().activity.runOnUiThread(new Runnable() {
							public void run()
							{
								((LibgdxActivity) GameApp.getInstance().activity).submitProgress();
								((LibgdxActivity) GameApp.getInstance().activity).requestSignIn();
							}
						});
					}
				}
			});

			menuGroup.addActor(btnTop);
		}

		group.addActor(menuGroup);

		multiplexer = new InputMultiplexer();

		// The event value is the level's levelIndex as a string.
		MobclickAgent.onEvent(game.activity, "levelfailure", "" + item.levelIndex);

	}

	@Override
	public void clicked( InputEvent e ,float x ,float y )
	{
		super.clicked(e, x, y);
	}

	@Override
	public void dispose()
	{
		super.dispose();

	}

	
	@Override
	public BaseScreen getInstance()
	{
		return null;
	}

	
	@Override
	public boolean isLoad()
	{
		return false;
	}

	@Override
	public boolean keyUp( int keycode )
	{
		return false;
	}


	
	@Override
	public void render(float delta)
	{
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		super.render(delta);

		stage.act(delta);
		stage.draw();
		
		tweenManager.update(Gdx.graphics.getDeltaTime());
	}

	
	@Override
	public void show()
	{
		// Actors added later draw on top, so the panel covers the shadow, which covers the
		// background.
		stage.clear();
		stage.addActor(imgbg);
		stage.addActor(shadow);
		stage.addActor(group);

		super.show();

		multiplexer.clear();
		// The stage comes first, so buttons see touches before this screen's own handlers;
		// catching the back key delivers it to these processors instead of closing the activity.
		multiplexer.addProcessor(stage);
		multiplexer.addProcessor(this);

		Gdx.input.setInputProcessor(multiplexer);
		Gdx.input.setCatchBackKey(true);

		{
			// target takes the group's resting Y before setY lifts it off-screen; the tween reads
			// its start value on its first update, so the panel falls and bounces into place over
			// 0.5 seconds.
			Timeline.createSequence().beginSequence().push(Tween.to(group, ActorAccessor.Y, 0.5f).ease(Bounce.OUT).target(group.getY())).start(tweenManager);
			group.setY(mScreenH);
		}

		MusicManager.getInstance().playMusic("soundLose.ogg", false);
	}

	@Override
	public void unload()
	{
	}
}
