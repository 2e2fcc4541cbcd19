/*
 * Drives NormalGameScreen through a rebuilt round and a finished level with libGDX faked, so
 * nothing touches GL. Each test first calls fakeGame, which fills the shared statics (stage,
 * assets, activity, level manager, sound) and builds a GameApp whose setScreen only records its
 * argument in shown. tearDown clears those statics afterwards. The get and set helpers reach
 * private fields through reflection, because one screen here is allocated without running its
 * constructor.
 */
package com.welnetia.scence;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.game.android.LibgdxActivity;
import com.game.app.GameApp;
import com.game.audio.MusicManager;
import com.game.data.CollectLevel;
import com.game.data.GdxFakes;
import com.game.data.LevelManager;
import com.game.data.LevelProgress;
import com.game.widget.LevelCell;
import com.game.widget.ProgressTimer;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Rounds of NormalGameScreen on screens built without GL (textures that only know their size): a
 * round rebuilt by NEXT or RETRY, and a level completed through gameComplete, with what it saves and
 * unlocks and the result panel's stars flying onto their slots.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GameCompleteScreenTest {

	/**
	 * Runs after each test, so the statics set by fakeGame and by the tests do not carry into the
	 * next test in the same JVM.
	 */
	@After
	public void tearDown() {
		BaseScreen.stage = null;
		Gdx.graphics = null;
		LevelManager.instance = null;
		LibgdxActivity.instance = null;
		new MusicManager();
	}

	/**
	 * getDeclaredField finds only fields declared on c itself, so c must be the class that
	 * declares name, not a subclass of it.
	 */
	private static Object get(Class<?> c, Object o, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/**
	 * The field is always looked up on NormalGameScreen, so o must be one and name must be a field
	 * declared there.
	 */
	private static void set(Object o, String name, Object value) throws Exception {
		Field f = NormalGameScreen.class.getDeclaredField(name);
		f.setAccessible(true);
		f.set(o, value);
	}

	sun.misc.Unsafe unsafe;
	LevelManager levels;
	/**
	 * One slot, overwritten by each call to the faked setScreen, so it holds the last screen the
	 * game moved to.
	 */
	final Screen[] shown = new Screen[1];
	GameApp game;

	/** Assets whose textures only know their size, and the game with its screens caught. */
	private void fakeGame() throws Exception {
		GdxFakes.install();
		// Keeps libGDX from loading its native libraries, which a Robolectric run does not have.
		GdxNativesLoader.disableNativesLoading = true;
		unsafe = GdxFakes.unsafe();
		// allocateInstance skips the constructor, so the texture has no GL handle; only its data
		// field is filled in below.
		Texture texture = (Texture) unsafe.allocateInstance(Texture.class);
		Field data = Texture.class.getDeclaredField("data");
		data.setAccessible(true);
		// The proxy returns 64 for every int method of the texture data, such as width and height,
		// and null for every other method.
		data.set(texture, GdxFakes.proxy(TextureData.class, (m, a) -> m.getReturnType() == int.class ? 64 : null));
		GdxFakes.fillAssets(new AtlasRegion(texture, 0, 0, 60, 60), texture);
		BaseScreen.stage = (Stage) unsafe.allocateInstance(Stage.class);
		LibgdxActivity.instance = new LibgdxActivity();
		levels = new LevelManager();
		MusicManager.getInstance().setSoundEnabled(true);
		// Overriding setScreen means a screen change is only recorded in shown, and no screen is
		// switched.
		game = new GameApp(null, null) {
			public void setScreen(Screen s) {
				shown[0] = s;
			}
		};
	}

	@Test
	public void aRoundRebuiltInCollectModeKeepsNoTimerOrPauseButtonOfTheLevelBefore() throws Exception {
		fakeGame();
		// Every int query of Gdx.graphics, such as the screen size, gives 0.
		Gdx.graphics = GdxFakes.proxy(Graphics.class, (m, a) -> m.getReturnType() == int.class ? 0 : null);
		// A constructed 480 by 800 stage; its SpriteBatch is allocated without its constructor, so
		// no GL resources are made.
		BaseScreen.stage = new Stage(480, 800, false, (SpriteBatch) unsafe.allocateInstance(SpriteBatch.class));
		int collect = ((CollectLevel) levels.getCollects().get(0)).level;
		NormalGameScreen screen = new NormalGameScreen(game, new LevelCell(false, collect - 1, 0, 0, 0, 0, 0, 0, 0, 4));
		assertNotNull(screen.progressBarTimer);

		// create reuses the same screen object; for the collect level it switches to mode 1 and
		// must drop the timer and the pause button left from the timed round.
		screen.create(game, new LevelCell(false, collect, 0, 0, 0, 0, 0, 0, 0, 4));
		assertEquals(1, screen.getGameMode());
		assertNull(screen.progressBarTimer);
		assertNull(get(NormalGameScreen.class, screen, "pause"));
		// Back on a timed level, the timer is built again.
		screen.create(game, new LevelCell(false, collect + 1, 0, 0, 0, 0, 0, 0, 0, 4));
		assertNotNull(screen.progressBarTimer);
	}

	@Test
	public void completingALevelSavesItUnlocksTheNextAndFliesTheStarsIn() throws Exception {
		fakeGame();
		// level 6 (index 5), scored 900 against a best of 1200, with the whole time left
		NormalGameScreen screen = (NormalGameScreen) unsafe.allocateInstance(NormalGameScreen.class);
		LevelCell item = new LevelCell(true, 5, 900, 1200, 0, 0, 0, 0, 0, 7);
		set(screen, "game", game);
		set(screen, "item", item);
		set(screen, "board", new BoardElm(null, screen, 0, 0, 480, 600, 7));
		screen.progressBarTimer = new ProgressTimer(0, 0, 0, 0, null, null, null, 100, 15, null, true);

		// gameComplete saves the result, unlocks the next level and passes the result panel to
		// setScreen, which the fake records.
		screen.gameComplete();

		LevelProgress saved = levels.loadProgress(5);
		assertEquals(900, saved.score);
		assertEquals(1200, saved.bestScore);
		assertEquals(3, saved.stars);
		assertFalse(saved.locked);
		// Only the level right after this one opens: index 6 is unlocked and index 7 stays locked.
		assertFalse(levels.loadProgress(6).locked);
		assertTrue(levels.loadProgress(7).locked);
		assertEquals(900, levels.getTotalScore());

		GameCompleteScreen panel = (GameCompleteScreen) shown[0];
		assertSame(game.gameCompleteScreen, panel);
		List<?> stars = (List<?>) get(GameCompleteScreen.class, panel, "starArray");
		List<?> slots = (List<?>) get(GameCompleteScreen.class, panel, "starSlotArray");
		assertEquals(3, stars.size());
		// Before any tween runs, the third star sits at twice the screen width, off screen to the
		// right.
		assertEquals(BaseScreen.mScreenW * 2, ((Actor) stars.get(2)).getX(), 0.01f);
		// 60 updates of 0.1 s move the tweens on by 6 seconds, enough for every star to land.
		for (int i = 0; i < 60; i++)
			panel.tweenManager.update(0.1f);
		for (int i = 0; i < 3; i++) {
			Actor star = (Actor) stars.get(i), slot = (Actor) slots.get(i);
			// Each star ends 10 left of its slot and 10 below it, at scale 1.
			assertEquals(slot.getX() - 10, star.getX(), 0.01f);
			assertEquals(slot.getY() - 10, star.getY(), 0.01f);
			assertEquals(1, star.getScaleX(), 0.01f);
		}
		assertEquals(3, Collections.frequency(GdxFakes.calls, "play sfx_blitz.ogg"));
	}
}
