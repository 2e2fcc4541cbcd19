/*
 * Shows every level as a LevelCell in a scrolling LevelList, with a background, a title and top
 * and bottom shadow images. The constructor loads each level's saved progress into a cell and
 * scrolls the list near the highest unlocked level. show() slides rows in from alternating sides.
 * Clicking an unlocked cell stores it in clickedActor and starts showFadeOut(), whose first tween
 * ends in handMENU_CLASS(); that passes the cell to the loading screen in phase 1, which builds
 * the game screen from it.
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
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.List.ListStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane.ScrollPaneStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.actor.ActorAccessor;
import com.game.app.GameApp;
import com.game.assets.GameAssets;
import com.game.audio.MusicManager;
import com.game.data.GameConfig;
import com.game.data.LevelManager;
import com.game.data.LevelProgress;
import com.game.widget.LevelCell;
import com.game.widget.LevelList;
import com.game.widget.ParabolaImage;

/** The Class ListSeletorScreen. */
public class ListSeletorScreen extends BaseScreen
{

	/** The game. */
	private GameApp game;

	private static final String TAG = "ListSeletorScreen";

	/** The items For all levels. */
	private LevelCell items[] = null;

	/** The list x. */
	private float listX = 100.0f;

	/** The list y. */
	private float listY = 85.0f;

	/** The item w. */
	private float ItemW = 0;

	/** The item h. */
	private float ItemH = 90.0f;

	/** The scroll. */
	private ScrollPane scroll;

	/** The multiplexer. */
	private InputMultiplexer multiplexer;

	/** The bg img. */
	private Image bgImg;

	private ParabolaImage shardertop;
	private ParabolaImage sharderbt;
	private ParabolaImage leveltitle;

	/** The clicked actor. */
	Actor clickedActor = null;

	/**
	 * Gets the element type num.
	 * 
	 * @param index
	 *            the index
	 * @return the element type num
	 */
	public static int getElementTypeNum(int index)
	{
		int element = 0;

		// Levels are split into quarters of levelCount, giving element counts 4 to 7; with 100
		// levels, index 80 is at least 75 and returns 7, while a negative index returns 0.
		if (index >= (GameConfig.levelCount / 4) * 3)
			element = 7;

		else if (index >= (GameConfig.levelCount / 4) * 2)
			element = 6;

		else if (index >= (GameConfig.levelCount / 4) * 1)
			element = 5;

		else if (index >= 0)
			element = 4;

		return element;
	}

	/**
	 * Instantiates a new list seletor screen.
	 * 
	 * @param game
	 *            the game
	 */
	public ListSeletorScreen(GameApp game)
	{
		this.game = game;
		bgImg = new Image(GameAssets.levelBg);

		leveltitle = new ParabolaImage(GameAssets.levelTitle);
		leveltitle.setPosition((mScreenW - GameAssets.levelTitle.getRegionWidth()) / 2,
				mScreenH - GameAssets.levelTitle.getRegionHeight() - 40);

		{
			// listX centres a level frame, so ItemW equals the frame width; the cells keep this
			// centred x, while the list itself is later placed at x 0.
			listX = (mScreenW - GameAssets.levelFrames[0].getRegionWidth()) / 2;
			ItemW = mScreenW - listX * 2;
		}

		items = new LevelCell[GameConfig.levelCount];
		Log.i(TAG, "A");

		int firstUnlock = 0;
		for (int i = 0; i < items.length; i++)
		{
			LevelProgress progress = LevelManager.getInstance().loadProgress(i);
			// element is the quarter index, so levelCount must be at least 4 to avoid division by
			// zero; when levelCount is not a multiple of 4, the last few indices yield 4.
			int element = i / (GameConfig.levelCount / 4);
			items[i]	= 	new LevelCell (
					progress.locked, 
					i, 
					progress.score, 
					progress.bestScore, 
					progress.stars, listX, ItemW, ItemH,element,getElementTypeNum(i));

			// Overwritten on each unlocked cell, so after the loop it holds the highest unlocked
			// index.
			firstUnlock = !progress.locked ? i : firstUnlock;

			// Level 0 gets 150 and each later level 10 more, so level 5 gets 200.
			items[i].timeLimit = i *10 + 150;

		}

		TextureRegionDrawable selectPhoto = new TextureRegionDrawable(new TextureRegion(GameAssets.mainBg));

		Color color = new Color();
		ListStyle listStyle = new ListStyle(null, color, color, selectPhoto);

		// Each row is 20 units taller than the cell height of 90.
		final LevelList list = new LevelList (items, listStyle, ItemH + 20);

		listX = 0.0f;
		list.setPosition(listX, listY);

		list.setSize(mScreenW - ItemW * 2.0f, mScreenH - listY - 100.0f);

		list.addListener(new ClickListener()
		{
			@Override
			public void clicked( InputEvent event ,float x ,float y )
			{
				super.clicked(event, x, y);

				MusicManager.getInstance().playMusic("sfx_click.ogg", false);

				clickedActor = list.getSelectedItem();
				Log.i(TAG, "getSelectedIndex() = " + list.getSelectedItemIndex());

				// Locked cells play the click sound but do not leave the screen.
				if (((LevelCell) clickedActor).isLocked() == false)
				{
					showFadeOut();
				}

			}
		});

		ScrollPaneStyle style = new ScrollPaneStyle();
		scroll = new ScrollPane(list, style);
		scroll.setPosition(listX, listY);
		scroll.setSize(mScreenW, list.getHeight());
		scroll.validate();
		scroll.setSmoothScrolling(false);

		// Indices below 3 end at 0; the rest get the offset chosen below, so index 4 becomes 3, 60
		// stays 60 and 100 becomes 101; the scroll fraction is that value over levelCount.
		firstUnlock = firstUnlock < 3 ? 0 : firstUnlock;
		firstUnlock = MathUtils.clamp(firstUnlock, 1, GameConfig.levelCount);

		if (firstUnlock < 3)
		{
			firstUnlock = 0;
		}else
			if (firstUnlock < 6)
			{
				firstUnlock += -1;
			}else
				if (firstUnlock < 50)
				{
					firstUnlock += -1;
				}else
					if (firstUnlock < 80)
					{
						firstUnlock += 0;
					}else
						if (firstUnlock < 120)
						{
							firstUnlock += 1;
						}else
							if (firstUnlock < 150)
							{
								firstUnlock += 2;
							}else
								if (firstUnlock < 200)
								{
									firstUnlock += 3;
								}else
								{
									firstUnlock += 4;
								}

		scroll.setScrollPercentY(firstUnlock * 1.0f / GameConfig.levelCount);

		shardertop = new ParabolaImage(GameAssets.topRegion);
		shardertop.setPosition(0, mScreenH - GameAssets.topRegion.getRegionHeight());
		// The shadow images ignore touches, so scrolling and clicks under them reach the list.
		shardertop.setTouchable(Touchable.disabled);

		sharderbt = new ParabolaImage(GameAssets.bottomRegion);
		sharderbt.setPosition(0, 0);
		sharderbt.setTouchable(Touchable.disabled);

		multiplexer = new InputMultiplexer();

	}

	@Override
	public void dispose()
	{
		for (int i = 0; i < items.length; i++)
		{
			// Each cell is detached from its parent before the base dispose runs.
			items[i].remove();
		}
		super.dispose();
	}

	@Override
	public BaseScreen getInstance()
	{
		return this;
	}

	/**
	 * Gets the next level item.
	 * 
	 * @return the next level item
	 */
	public LevelCell getNextLevelItem()
	{
		int i = 0;
		LevelCell cell = null;
		// Moves clickedActor to the following cell and returns it; the last cell, or an actor not
		// in items, leaves i at length - 1 and returns the first cell.
		for (i = 0; i < items.length - 1; i++)
		{
			if (clickedActor == items[i])
			{
				clickedActor = items[i + 1];
				cell = items[i + 1];
				break;
			}

		}

		// Next Level is overflow.
		if (i == items.length - 1)
		{
			cell = items[0];


		}

		return cell;
	}

	/**
	 * Hand menu_ class.
	 */
	public void handMENU_CLASS()
	{
		// Pending slide tweens are killed before the screen stack is disposed. The chosen cell
		// goes to the loading screen as its user parameter, and LoadingScreen casts it back to
		// LevelCell.
		tweenManager.killAll();

		game.disposeScreenStack();
		if (game.loadingScreen == null)
		{
			game.loadingScreen = new LoadingScreen(game);
		}

		game.loadingScreen.setPhase(1);
		game.loadingScreen.setUserParam(clickedActor);
		game.setScreen(game.loadingScreen);
		Log.i(TAG, "(MyListItem)(this.clickedActor).index = " + ((LevelCell) clickedActor).levelIndex);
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
		return false;
	}

	@Override
	public void render(float delta)
	{
		super.render(delta);

		stage.act();
		stage.draw();

		float deltaTime = Gdx.graphics.getDeltaTime();
		tweenManager.update(deltaTime);
	}

	@Override
	public void show()
	{
		stage.clear();
		stage.addActor(bgImg);
		stage.addActor(scroll);

		stage.addActor(shardertop);
		stage.addActor(sharderbt);

		stage.addActor(leveltitle);

		multiplexer.clear();
		multiplexer.addProcessor(stage);
		multiplexer.addProcessor(this);

		Gdx.input.setInputProcessor(multiplexer);
		Gdx.input.setCatchBackKey(true);
		super.show();

		for (int i = 0; i < items.length; i++)
		{
			// The tween reads its start X on its first update, so setting X below makes even rows
			// enter from the left and odd rows from the right.
			Timeline.createParallel().push(Tween.to(items[i], ActorAccessor.X, 0.5f).target(0).ease(Circ.OUT)).start(
					tweenManager);
			{
				if (i % 2 == 0)
				{
					items[i].setX(-items[i].getWidth());
				}else
				{
					items[i].setX(mScreenW);
				}
			}

		}

		GameApp.logMemory("xxx ListSeletorScreen");
	}

	/** Show fade out. */
	public void showFadeOut()
	{

		// Only the first cell's tween carries the callback, so handMENU_CLASS runs once, after the
		// 0.5 second slide finishes; the other rows leave on the same timing, even ones to the
		// left and odd ones to the right.
		Timeline t = Timeline.createParallel().push(Tween.to(items[0], ActorAccessor.X, 0.5f).target(-items[0].getWidth() - 53)).setCallback(new TweenCallback()
		{

			@Override
			public void onEvent( int type ,BaseTween source )
			{
				handMENU_CLASS();
			}
		});
		t.start(tweenManager);

		for (int i = 1; i < items.length; i++)
		{
			{
				float x;
				if (i % 2 == 0)
				{
					x = -items[i].getWidth() - 53;
				}else
				{
					x = mScreenW;
				}

				Timeline.createParallel().push(Tween.to(items[i], ActorAccessor.X, 0.5f).target(x)).start(
						tweenManager);
			}

		}
	}

	@Override
	public void unload()
	{
	}
}
