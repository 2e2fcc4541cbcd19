/*
 * Shows a full-screen loading image while the game's asset manager loads one of two packs, then
 * switches screens. setPhase and setUserParam must be called before the screen is shown: phase 0
 * loads the start pack and leads to the main menu, and other phases load the game pack and open a
 * game screen for the LevelCell held in userParam. render() polls the asset manager each frame and
 * acts once loading completes.
 */
package com.welnetia.scence;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.game.android.LibgdxActivity;
import com.game.app.GameApp;
import com.game.audio.MusicManager;
import com.game.widget.LevelCell;
import com.game.widget.ParabolaImage;
import com.briribex.commons.SDK;
import com.briribex.commons.ads.AdBannerType;

/** The Class LoadingScreen. */
public class LoadingScreen extends BaseScreen
{

	/** The loading bg img. */
	private ParabolaImage loadingBgImg;

	/** The multiplexer. */
	private InputMultiplexer multiplexer;

	/** The TT loading bg. */
	private Texture loadingBgTexture;

	/** The game. */
	GameApp game;

	/** The phase. */
	private int phase = 0;

	/** The Constant TAG. */
	private static final String TAG = "LoadingScreen";

	/** The user param. */
	private Object userParam;

	/** The imgx. */
	private int imgx = 0;

	/** The imgy. */
	private int imgy = 0;

	/**
	 * Instantiates a new loading screen.
	 * 
	 * @param game
	 *            the game
	 */
	public LoadingScreen(GameApp game)
	{
		this.game = game;

		// This texture belongs to the screen and is released in dispose().
		loadingBgTexture = new Texture(Gdx.files.internal("data/bg/loading.jpg"));
		loadingBgImg = new ParabolaImage(new TextureRegion(loadingBgTexture));
		loadingBgTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		multiplexer = new InputMultiplexer();
		userParam = null;
	}

	@Override
	public void dispose()
	{
		super.dispose();
		loadingBgTexture.dispose();
		Log.i(TAG, "dispose");
	}

	@Override
	public BaseScreen getInstance()
	{
		return null;
	}

	/**
	 * Gets the phase.
	 * 
	 * @return the phase
	 */
	public int getPhase()
	{
		return phase;
	}

	/**
	 * Gets the user param.
	 * 
	 * @return the user param
	 */
	public Object getUserParam()
	{
		return userParam;
	}

	@Override
	public boolean handle( Event e )
	{
		return super.handle(e);
	}

	@Override
	public void hide()
	{
		super.hide();
		Gdx.input.setCatchBackKey(false);

	}

	@Override
	public boolean isLoad()
	{
		return true;
	}

	@Override
	public boolean keyDown( int keycode )
	{
		Log.i(TAG, "LoadingScreen arg0 =" + keycode);

		return false;
	}

	@Override
	public boolean keyUp( int keycode )
	{
		Log.i(TAG, "LoadingScreen arg0 =" + keycode);

		return false;
	}

	@Override
	public void render(float delta)
	{
		stage.act(delta);
		stage.draw();

		GameApp.logMemory("xxx loading");

		// update() loads a little each frame and returns true once everything queued has loaded.
		if (game.resources.assetManager.update())
		{
			game.resources.assetManager.finishLoading();

			// Phase 0 leads to the main menu, any other phase to the game
			if (getPhase() == 0)
			{
				if (game.hasScreenHistory())
				{
					game.restoreLastScreen();
				}else
				{
					game.resources.loadMainMenuRegions();
					game.mainMenuScreen = new MainMenuScreen(game);
					game.setScreen(game.mainMenuScreen);
					// Disposing and nulling game.loadingScreen makes later menu or retry actions
					// build a new loading screen.
					this.dispose();
					game.loadingScreen = null;
				}

				// Sound is switched on and the looping bg.ogg started if it was off.
				if (MusicManager.getInstance().isSoundEnabled() == false)
				{
					MusicManager.getInstance().setSoundEnabled(true);
					MusicManager.getInstance().playEffect("bg.ogg", true);

				}

				game.activity.runOnUiThread(new Runnable() {
					public void run()
					{
						// The static adLoaded flag limits the banner request to once per process,
						// and the request runs on the Android UI thread.
						if (LibgdxActivity.adLoaded == false)
						{
							SDK.adRequestBanner(game.activity, AdBannerType.CENTER_BOTTOM, true);

							LibgdxActivity.adLoaded = true;
						}
					}
				});
			}else
			{
				game.resources.loadGameRegions();

				if (game.hasScreenHistory())
				{
					game.restoreLastScreen();
				}else
				{
					this.dispose();
					game.loadingScreen = null;
					// userParam must hold a LevelCell here, as handMENU_CLASS sets it; it is
					// cleared after the game screen is shown.
					game.setNormalGameScreen(new NormalGameScreen(game,(LevelCell)getUserParam()));

					game.setScreen(game.normalGameScreen);

					userParam = null;
				}

			}

		}

	}

	/**
	 * Sets the phase.
	 * 
	 * @param phase
	 *            the new phase
	 */
	public void setPhase( int phase )
	{
		this.phase = phase;
	}

	/**
	 * Sets the user param.
	 * 
	 * @param userParam
	 *            the new user param
	 */
	public void setUserParam( Object userParam )
	{
		this.userParam = userParam;
	}

	@Override
	public void show()
	{
		super.show();

		stage.clear();
		stage.addActor(loadingBgImg);

		multiplexer.clear();
		// This screen comes first, but its key handlers only log and return false, so every event
		// also reaches the stage.
		multiplexer.addProcessor(this);
		multiplexer.addProcessor(stage);

		Gdx.input.setInputProcessor(multiplexer);
		Gdx.input.setCatchBackKey(true);

		super.show();

		if (getPhase() == 0)
		{
			game.resources.loadStartPack();
		}else
		{
			game.resources.loadGamePack();
		}
	}

	@Override
	public void unload()
	{

	}
}
