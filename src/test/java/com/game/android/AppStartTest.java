/*
 * Checks the shared singletons that start-up wires together. The manifest's Application must also
 * be AdApplication2's instance. After LibgdxActivity's setup and an idled main looper, the
 * activity must be the one held by LibgdxActivity and AdManager, and SDK must hold the app. The
 * activity must also have its game core, Gdx.app and a games client, and the notification posted
 * beforehand must be gone.
 */
package com.game.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.briribex.commons.AdApplication2;
import com.briribex.commons.AdManager;
import com.briribex.commons.SDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app booted as its host does: the manifest's Application, then LibgdxActivity's lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void appStartsThroughItsApplicationAndActivity() {
		GdxNativesLoader.disableNativesLoading = true;
		Context app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof Application);
		assertSame(app, AdApplication2.getInstance());
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Posted before start-up, so the final count of 0 shows that starting the activity cancels
		// notifications that already exist.
		nm.notify(1, new android.app.Notification());

		LibgdxActivity activity = Robolectric.buildActivity(LibgdxActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		assertSame(activity, LibgdxActivity.getInstance());
		assertSame(activity, AdManager.mainActivity);
		assertSame(app, SDK.getApplication());
		assertNotNull(activity.gameCore);
		assertNotNull(Gdx.app);
		assertNotNull(activity.gamesHelper.getGamesClient());
		assertEquals(0, shadowOf(nm).size());
	}
}
