/*
 * Checks the wallpaper engine's frame loop by replacing Wper's handler with one that records the
 * delay of every message it schedules. A surface change alone schedules nothing. Making the engine
 * visible starts the scheduling, and hiding it stops it.
 */
package com.game.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperEngineTest {

	@Test
	public void visibleEngineDrawsAFrameEvery45msUntilHidden() {
		Wper service = Robolectric.setupService(Wper.class);
		final List<Long> delays = new ArrayList<Long>();
		service.handler = new Handler(Looper.getMainLooper()) {
			@Override
			public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
				// The delay is measured from now, and Robolectric's paused looper clock keeps the
				// value exact.
				delays.add(uptimeMillis - SystemClock.uptimeMillis());
				return super.sendMessageAtTime(msg, uptimeMillis);
			}
		};
		WallpaperEngine engine = (WallpaperEngine) service.onCreateEngine();
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 48, 80);
		assertEquals(0, delays.size());

		engine.onVisibilityChanged(true);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(90));
		// 90 ms of looper time allows three scheduled frames, and the third is queued 45 ms ahead.
		assertEquals(3, delays.size());
		assertEquals(Long.valueOf(45), delays.get(2));

		engine.onVisibilityChanged(false);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(3, delays.size());
	}
}
