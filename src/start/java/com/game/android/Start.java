package com.game.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl.LwjglNativesLoader;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.badlogic.gdx.utils.SharedLibraryLoader;
import com.briribex.commons.AdApplication2;
import com.briribex.commons.AdManager;
import com.briribex.commons.AdSettings;
import com.calterio.analytics.MobclickAgent;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (README): boots the app in Robolectric as Android does, with the online parameters and the
 * data zip served from this machine (src/start/data on a loopback server), and prints what it set up.
 * With -Dgame.seconds=N (x86 only, under a display) it then hosts the activity's game in libgdx's
 * desktop backend for N seconds or until the window is closed, with Escape as the device's back key,
 * and prints each activity the app starts and each dialog it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		GdxNativesLoader.disableNativesLoading = true;
		HttpServer server = serve(new File("src/start/data"));
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		System.setProperty(MobclickAgent.URL_PROPERTY, base + "/params.json");
		Context app = org.robolectric.RuntimeEnvironment.getApplication();
		say("application " + app.getClass().getName() + ", online parameters from " + base + "/params.json");

		ActivityController<LibgdxActivity> controller = Robolectric.buildActivity(LibgdxActivity.class).setup();
		LibgdxActivity activity = controller.get();
		for (int i = 0; i < 500 && !(AdSettings.splashLoaded && AdApplication2.getInstance().getGroupNames().size() > 0); i++)
			idle(10);
		say("activity created, started, resumed: " + activity.getClass().getName());
		say("SDK initialized: ad manager on " + AdManager.mainActivity.getClass().getSimpleName()
				+ ", data version " + AdApplication2.getInstance().getConfigStore().getZipName()
				+ ", promo groups " + AdApplication2.getInstance().getGroupNames()
				+ ", splash loaded " + AdSettings.splashLoaded);
		say("game core " + activity.gameCore.getClass().getName() + " handed to libgdx: Gdx.app = "
				+ Gdx.app.getClass().getSimpleName());
		say("games helper set up, client " + activity.gamesHelper.getGamesClient() + ", signed in "
				+ activity.gamesHelper.isSignedIn());
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		say("reminder cancelled: " + shadowOf(nm).size() + " notifications, full-screen ad shown "
				+ LibgdxActivity.fullScreenShown);

		int seconds = Integer.getInteger("game.seconds", 0);
		if (seconds > 0)
			showGame(activity, seconds);

		controller.pause().stop();
		say("left the app: reminder alarm set " + (shadowOf((android.app.AlarmManager) app
				.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm() != null));
		System.clearProperty(MobclickAgent.URL_PROPERTY);
		server.stop(0);
	}

	/** libgdx's desktop backend stands in for the device's GL surface; the game is the activity's own. */
	private void showGame(LibgdxActivity activity, int seconds) throws Exception {
		// GameApp.pause/resume ask the device which task is on top: the host answers with this one.
		ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
		top.topActivity = activity.getComponentName();
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
				.setTasks(Collections.singletonList(top));
		new SharedLibraryLoader().load("gdx");
		GdxNativesLoader.disableNativesLoading = false;
		LwjglNativesLoader.load();
		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
		cfg.title = activity.getString(R.string.app_name);
		cfg.useGL20 = true;
		cfg.width = 480;
		cfg.height = 800;
		cfg.forceExit = false;
		Window window = new Window(forward(ApplicationListener.class, activity.gameCore, (m, a) -> {
			if (m.getName().equals("create"))
				Gdx.input = backKey(activity, Gdx.input);
			return a;
		}), cfg);
		say("game window open for " + seconds + " s (close it to stop sooner; Escape is the back key)");
		while (shadowOf(activity.getApplication()).getNextStartedActivity() != null)
			;
		int dialogs = ShadowDialog.getShownDialogs().size();
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (window.open() && System.currentTimeMillis() < end) {
			idle(15);
			for (Intent i; (i = shadowOf(activity.getApplication()).getNextStartedActivity()) != null;)
				say("the app started an activity: action " + i.getAction() + ", data " + i.getData()
						+ ", component " + i.getComponent() + ", extras " + i.getExtras());
			for (List<Dialog> shown = ShadowDialog.getShownDialogs(); dialogs < shown.size(); dialogs++)
				say("the app showed " + shown.get(dialogs).getClass().getName() + ": "
						+ texts(shown.get(dialogs).getWindow().getDecorView()));
		}
		if (window.open())
			window.stop();
		say("game window closed");
	}

	static class Window extends LwjglApplication {
		Window(com.badlogic.gdx.ApplicationListener listener, LwjglApplicationConfiguration cfg) {
			super(listener, cfg);
		}

		boolean open() {
			return running && mainLoopThread.isAlive();
		}
	}

	/**
	 * The device's back key on Escape, as the Android backend delivers it: the game's input processor
	 * reads Keys.BACK on the render thread, and the activity gets it too when the game doesn't catch it.
	 */
	private static Input backKey(final Activity activity, Input input) {
		final boolean[] caught = new boolean[1];
		return forward(Input.class, input, (m, a) -> {
			if (m.getName().equals("setCatchBackKey"))
				caught[0] = (Boolean) a[0];
			if (!m.getName().equals("setInputProcessor") || a[0] == null)
				return a;
			return new Object[] { forward(InputProcessor.class, (InputProcessor) a[0], (k, b) -> {
				if (!k.getName().startsWith("key") || !b[0].equals(Keys.ESCAPE))
					return b;
				if (!caught[0] && k.getName().equals("keyUp"))
					new Handler(Looper.getMainLooper()).post(activity::onBackPressed);
				return new Object[] { Keys.BACK };
			}) };
		});
	}

	private interface Args {
		Object[] of(Method m, Object[] a);
	}

	/** target behind its interface, each call's arguments first passed through args. */
	private static <T> T forward(Class<T> type, T target, Args args) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, a) -> {
			try {
				return m.invoke(target, args.of(m, a));
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		}));
	}

	/** The texts a dialog shows, with each list's rows as its adapter makes them. */
	private static List<String> texts(View v) {
		List<String> out = new ArrayList<String>();
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			out.add(((TextView) v).getText().toString());
		Adapter rows = v instanceof AdapterView ? ((AdapterView<?>) v).getAdapter() : null;
		for (int i = 0; rows != null && i < rows.getCount(); i++)
			out.addAll(texts(rows.getView(i, null, (ViewGroup) v)));
		for (int i = 0; rows == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			out.addAll(texts(((ViewGroup) v).getChildAt(i)));
		return out;
	}

	private static void idle(long ms) throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(ms);
	}

	private static void say(String s) {
		System.out.println("[start] " + s);
	}

	/** Serves the start data; data.zip is made from it, with BASE replaced by the server's address. */
	private static HttpServer serve(File dir) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		server.createContext("/", ex -> {
			String name = ex.getRequestURI().getPath().substring(1);
			byte[] body = null;
			try {
				body = name.equals("data.zip") ? zip(dir, base, "config.json", "splash.json", "apps.more")
						: read(new File(dir, name), base);
			} catch (Exception e) {
			}
			ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null)
				ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		return server;
	}

	private static byte[] read(File f, String base) throws Exception {
		byte[] b = Files.readAllBytes(f.toPath());
		return f.getName().endsWith(".png") ? b : new String(b, "UTF-8").replace("BASE", base).getBytes("UTF-8");
	}

	private static byte[] zip(File dir, String base, String... names) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(out);
		for (String name : names) {
			zip.putNextEntry(new ZipEntry(name));
			zip.write(read(new File(dir, name), base));
		}
		zip.close();
		return out.toByteArray();
	}
}
