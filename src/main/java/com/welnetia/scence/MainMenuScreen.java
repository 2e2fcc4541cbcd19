/*
 * Builds the menu's actors once in the constructor; show() clears the shared stage, adds them,
 * sends input to the stage first and then to this screen, and catches the back key, which hide()
 * releases. Clicks arrive on the render thread, so the more, rate and leaderboard actions are
 * posted with runOnUiThread before they touch the activity. Back opens the SDK's exit dialog, and
 * that dialog's exit callback posts game.dispose to the render thread. render acts and draws the
 * stage, then advances this screen's tweens.
 */
package com.welnetia.scence;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.briribex.commons.SDK;
import com.briribex.commons.ads.dialog.listener.OnExitListener;
import com.game.actor.ActorAccessor;
import com.game.android.LibgdxActivity;
import com.game.app.GameApp;
import com.game.assets.GameAssets;
import com.game.audio.MusicManager;
import com.game.widget.ParabolaImage;
import com.game.widget.ScalableImageButton;

/**
 * 主菜单: play leads to the level list, more/rate/leaderboard go to the SDK, the store and the
 * games service, the music button switches sound; back asks the SDK's exit dialog.
 */
public class MainMenuScreen extends BaseScreen implements OnExitListener {

	private static final String TAG = "MainMenuScreen";

	GameApp game;
	private InputMultiplexer multiplexer;
	private ParabolaImage bgImg;
	private ParabolaImage kuang1;
	private ParabolaImage kuang2;
	private ParabolaImage logoImg;
	private ScalableImageButton btnPlay;
	private ScalableImageButton btnMore;
	private ScalableImageButton btnRate;
	private ScalableImageButton btnTop;
	private ImageButton btnMusic;

	public MainMenuScreen(final GameApp game) {
		this.game = game;

		bgImg = new ParabolaImage(GameAssets.mainBg);
		bgImg.setSize(mScreenW, mScreenH);

		kuang1 = new ParabolaImage(GameAssets.beijingKuang1);
		// kuang1's top edge sits 60 units below the top of the screen, and the logo is centered
		// inside it both ways.
		kuang1.setPosition((mScreenW - kuang1.getWidth()) / 2, mScreenH - 60 - kuang1.getHeight());
		logoImg = new ParabolaImage(GameAssets.logo);
		logoImg.setPosition((mScreenW - logoImg.getWidth()) / 2,
				kuang1.getY() + (kuang1.getHeight() - logoImg.getHeight()) / 2);
		kuang2 = new ParabolaImage(GameAssets.beijingKuang2);
		// kuang2's bottom edge is at y 100, and the play button's top edge sits 40 units below
		// kuang2's top edge.
		kuang2.setPosition((mScreenW - kuang2.getWidth()) / 2, 100);

		btnPlay = new ScalableImageButton(GameAssets.btnPlay, GameAssets.btnPlay);
		btnPlay.setPosition((mScreenW - btnPlay.getWidth()) / 2,
				kuang2.getY() + kuang2.getHeight() - 40 - btnPlay.getHeight());
		// A centered origin makes the scale pulse grow the button around its middle instead of
		// from its bottom-left corner.
		btnPlay.setOrigin(btnPlay.getWidth() / 2, btnPlay.getHeight() / 2);
		btnPlay.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				MusicManager.getInstance().playMusic("sfx_click.ogg", false);
				handMENU_CLASS();
			}
		});
		// Each cycle is 1 s up to 1.07, 1 s back down and a 0.1 s pause, run 10000 times (about
		// 21000 s, or 5.8 hours); render drives it through tweenManager.update.
		Timeline.createSequence().push(Tween.to(btnPlay, ActorAccessor.SCALE, 1).target(1.07f, 1.07f))
				.push(Tween.to(btnPlay, ActorAccessor.SCALE, 1).target(1, 1)).repeat(9999, 0.1f).start(tweenManager);

		// more, rate and leaderboard share one row under the play button
		btnMore = new ScalableImageButton(GameAssets.btnMore, GameAssets.btnMore);
		btnRate = new ScalableImageButton(GameAssets.rate, GameAssets.rate);
		btnTop = new ScalableImageButton(GameAssets.paihang, GameAssets.paihang);
		// Three widths plus two 20-unit gaps; with buttons 100 wide the row is 340 units, so on a
		// 480-unit screen btnMore starts at x 70.
		float rowW = btnMore.getWidth() + btnRate.getWidth() + btnTop.getWidth() + 40;
		float rowY = btnPlay.getY() - 40 - btnMore.getHeight();
		btnMore.setPosition((mScreenW - rowW) / 2, rowY);
		btnRate.setPosition(btnMore.getX() + btnMore.getWidth() + 20, rowY);
		btnTop.setPosition(btnRate.getX() + btnRate.getWidth() + 20, rowY);
		btnMore.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				MusicManager.getInstance().playMusic("sfx_click.ogg", false);
				// The SDK call runs on the Android UI thread, because this click arrives on the
				// render thread.
				game.activity.runOnUiThread(new Runnable() {
					public void run() {
						SDK.showMoreGames(game.activity);
					}
				});
			}
		});
		btnRate.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				MusicManager.getInstance().playMusic("sfx_click.ogg", false);
				game.activity.runOnUiThread(new Runnable() {
					public void run() {
						try {
							// Opens this package's store page; when no app handles market: URIs,
							// ActivityNotFoundException is logged and the click does nothing.
							game.activity.startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("market://details?id=" + game.activity.getPackageName())));
						} catch (ActivityNotFoundException e) {
							Log.i(TAG, "no store app");
						}
					}
				});
			}
		});
		btnTop.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				MusicManager.getInstance().playMusic("sfx_click.ogg", false);
				// This cast requires game.activity to be a LibgdxActivity; it submits progress
				// first, then asks for sign-in.
				game.activity.runOnUiThread(new Runnable() {
					public void run() {
						((LibgdxActivity) game.activity).submitProgress();
						((LibgdxActivity) game.activity).requestSignIn();
					}
				});
			}
		});

		// checked = music off; the button flips its checked state on each click
		btnMusic = new ImageButton(new TextureRegionDrawable(GameAssets.musicOn), null,
				new TextureRegionDrawable(GameAssets.musicOff));
		// Checked means music is off, so the starting state is the inverse of enabled.
		btnMusic.setChecked(!MusicManager.getInstance().isMusicEnabled());
		btnMusic.setPosition(mScreenW - 20 - btnMusic.getWidth(), 20);
		btnMusic.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// ImageButton's own listener runs first and toggles checked, so isChecked already
				// shows the new state: checked turns sound off.
				MusicManager.getInstance().setMusicAndEffectsEnabled(!btnMusic.isChecked());
			}
		});

		// Left empty here; show() fills it each time, so repeated shows never add a processor
		// twice.
		multiplexer = new InputMultiplexer();
	}

	/** Play: builds the level list from the saved progress and shows it. */
	public void handMENU_CLASS() {
		// Each press of play builds a new ListSeletorScreen, which replaces the one held before.
		game.setListSelectorScreen(new ListSeletorScreen(game));
		game.setScreen(game.listSelectorScreen);
	}

	/** Back on the menu asks the SDK's exit dialog; its exit button calls onExitEvent. */
	@Override
	public boolean back() {
		// True marks the back key as handled here; the dialog then decides whether the game exits.
		SDK.exit(game.activity, this);
		return true;
	}

	/** Called on the UI thread; the game is ended on the render thread. */
	@Override
	public void onExitEvent() {
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				game.dispose();
			}
		});
	}

	@Override
	public void show() {
		// Other screens fill the shared stage, so it is cleared first; the order of addActor is
		// the drawing order, with the background at the back.
		stage.clear();
		stage.addActor(bgImg);
		stage.addActor(kuang1);
		stage.addActor(logoImg);
		stage.addActor(kuang2);
		stage.addActor(btnPlay);
		stage.addActor(btnMore);
		stage.addActor(btnRate);
		stage.addActor(btnTop);
		stage.addActor(btnMusic);
		// the music button follows changes made on the pause screen
		btnMusic.setChecked(!MusicManager.getInstance().isMusicEnabled());

		// The stage gets events first, so the buttons take touches; this screen then receives keys
		// the stage leaves unhandled, including BACK in keyUp.
		multiplexer.clear();
		multiplexer.addProcessor(stage);
		multiplexer.addProcessor(this);
		Gdx.input.setInputProcessor(multiplexer);
		// Keeps Android from acting on back itself so keyUp can read it; hide() turns this off
		// again for the next screen.
		Gdx.input.setCatchBackKey(true);
		super.show();
	}

	@Override
	public void hide() {
		super.hide();
		Gdx.input.setCatchBackKey(false);
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		// The tweens are updated after drawing, so a scale change from the pulse shows on the next
		// frame.
		stage.act();
		stage.draw();
		tweenManager.update(Gdx.graphics.getDeltaTime());
	}

	@Override
	public BaseScreen getInstance() {
		return this;
	}

	@Override
	public boolean isLoad() {
		return false;
	}

	@Override
	public void unload() {
	}
}
