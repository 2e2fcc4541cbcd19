/*
 * Tests MusicManager's switches and cleanup against the Gdx files and audio that GdxFakes
 * installs, which log each Music call in GdxFakes.calls. The second test makes a Texture and a
 * GameAssets with Unsafe, which skips their GL-bound constructors. It then checks that dispose
 * releases the music that is playing and clears the static collectMove.
 */
package com.game.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.game.assets.GameAssets;
import com.game.data.GdxFakes;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MusicManagerTest {

	@Test
	public void soundIsOffUntilSwitchedOnAndMusicAndEffectsSwitchApart() {
		GdxFakes.install();
		MusicManager mm = new MusicManager();
		// A new manager starts with sound off, so both calls return null and no Music is created.
		assertNull(mm.playEffect("bg.ogg", true));
		assertNull(mm.playMusic("sfx_click.ogg", false));
		assertEquals(0, GdxFakes.calls.size());

		mm.setSoundEnabled(true);
		assertNotNull(mm.playEffect("bg.ogg", true));
		// Playing the same file name twice returns the same Music object.
		assertSame(mm.playMusic("sfx_click.ogg", false), mm.playMusic("sfx_click.ogg", false));

		mm.setMusicEnabled(false);
		assertNull(mm.playMusic("sfx_click.ogg", false));
		assertNotNull(mm.playEffect("sfx_bomb.ogg", false));
		mm.setEffectEnabled(false);
		assertNull(mm.playEffect("sfx_bomb.ogg", false));

		GdxFakes.calls.clear();
		mm.stopAll();
		// stopAll makes one call per Music created so far: bg.ogg, sfx_click.ogg and sfx_bomb.ogg.
		assertEquals(3, GdxFakes.calls.size());
		mm.release();
		assertEquals(false, MusicManager.getInstance().isSoundEnabled());
	}

	@Test
	public void closingTheGameStopsItsSoundsAndLetsTheNextStartReloadTheCollectTextures() throws Exception {
		GdxFakes.install();
		MusicManager.getInstance().setSoundEnabled(true);
		MusicManager.getInstance().playEffect("bg.ogg", true);
		sun.misc.Unsafe unsafe = GdxFakes.unsafe();
		GameAssets.collectMove = (Texture) unsafe.allocateInstance(Texture.class);
		GameAssets assets = (GameAssets) unsafe.allocateInstance(GameAssets.class);
		assets.assetManager = new AssetManager();

		assets.dispose();
		assertTrue(GdxFakes.calls.contains("dispose bg.ogg"));
		assertNull("a new GameAssets loads them again", GameAssets.collectMove);
	}
}
