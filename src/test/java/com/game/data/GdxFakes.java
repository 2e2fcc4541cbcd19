package com.game.data;

import android.content.Context;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.android.AndroidPreferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.game.assets.GameAssets;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/**
 * Gdx.app, Gdx.files and Gdx.audio for tests without GL: internal files come from src/main/assets,
 * preferences are libgdx's AndroidPreferences over the test app's SharedPreferences, and each Music
 * records "call file" in {@link #calls}.
 */
public final class GdxFakes {
	public static final List<String> calls = new ArrayList<String>();

	public static void install() {
		final Context ctx = RuntimeEnvironment.getApplication();
		calls.clear();
		Gdx.app = proxy(Application.class, (m, a) -> m.getName().equals("getPreferences")
				? new AndroidPreferences(ctx.getSharedPreferences((String) a[0], Context.MODE_PRIVATE))
				: m.getReturnType() == long.class ? Long.valueOf(0) : null);
		Gdx.files = proxy(Files.class, (m, a) -> new FileHandle(new File("src/main/assets", (String) a[0])));
		Gdx.audio = proxy(Audio.class, (m, a) -> {
			final String name = ((FileHandle) a[0]).name();
			return proxy(Music.class, (mm, aa) -> {
				calls.add(mm.getName() + " " + name);
				return mm.getReturnType() == boolean.class ? Boolean.FALSE
						: mm.getReturnType() == float.class ? Float.valueOf(0) : null;
			});
		});
	}

	/** sun.misc.Unsafe, for objects whose constructors need GL. */
	public static sun.misc.Unsafe unsafe() throws Exception {
		Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		f.setAccessible(true);
		return (sun.misc.Unsafe) f.get(null);
	}

	/**
	 * Points every region of GameAssets, alone or in its filled arrays, at region, and every texture
	 * at texture unless that is null.
	 */
	public static void fillAssets(TextureRegion region, Texture texture) throws Exception {
		for (Field g : GameAssets.class.getFields()) {
			if (g.getType().isAssignableFrom(AtlasRegion.class))
				g.set(null, region);
			else if (g.getType() == Texture.class && texture != null)
				g.set(null, texture);
			else if (g.getType().isArray() && g.getType().getComponentType().isAssignableFrom(AtlasRegion.class) && g.get(null) != null)
				Arrays.fill((Object[]) g.get(null), region);
		}
	}

	/** An implementation of type whose calls h answers. */
	@SuppressWarnings("unchecked")
	public static <T> T proxy(Class<T> type, final Handler h) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(InvocationHandler) (p, m, a) -> h.call(m, a));
	}

	public interface Handler {
		Object call(java.lang.reflect.Method m, Object[] a) throws Throwable;
	}
}
