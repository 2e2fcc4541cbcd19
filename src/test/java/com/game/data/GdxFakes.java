package com.game.data;

import android.content.Context;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.android.AndroidPreferences;
import com.badlogic.gdx.files.FileHandle;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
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
