/*
 * Drives the full-screen ad flow end to end under Robolectric. A local HTTP server on a random
 * loopback port serves a JSON description and an 8×8 PNG, Config.baseUrl is pointed at it, and
 * vxluowre.showFullScreen is called from a plain activity. The started intent is then built into
 * an AFFullScreenActivity, and the main looper is pumped until the delegate reports onFinished.
 * Finally the back key is checked to finish the screen and report a close event. The two
 * one-element arrays are how the anonymous delegate hands its results back to the test body.
 */
package com.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.ads.core.Config;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class AFFullScreenActivityTest {
	/**
	 * Set from onFinished's ok flag; it stays false until the delegate reports, and the polling
	 * loop keys on it.
	 */
	private final boolean[] shown = new boolean[1];
	/**
	 * Holds the last onClose event; it stays null until a close is reported, so the type check at
	 * the end would throw if none arrived.
	 */
	private final JSONObject[] closed = new JSONObject[1];

	/**
	 * Every request whose path falls under this context gets status 200 and the fixed body, with
	 * the declared length equal to body.length.
	 */
	private static void serve(HttpServer server, String path, final byte[] body) {
		server.createContext(path, exchange -> {
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		});
	}

	@Test
	public void showFullScreenStartsTheAdScreenAndBackClosesIt() throws Exception {
		// Port 0 lets the system choose a free port, and the base URL is built from the port
		// actually bound.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// Real PNG encoding gives the screen genuine image bytes rather than arbitrary ones.
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		serve(server, "/ad.png", png.toByteArray());
		// image_url is absolute and built from base, so it points back at this same server.
		serve(server, "/fullscreen.json", ("{\"name\":\"Gem Quest\",\"image_url\":\"" + base + "ad.png\"}").getBytes());
		server.start();
		// Must be set before showFullScreen; it is static, so the finally block resets it.
		Config.baseUrl = base;
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		vxluowre.setEventDelegate(new vxluowre.AFEventDelegate() {
			public void onClick(JSONObject event) {
			}

			public void onClose(JSONObject event) {
				closed[0] = event;
			}

			public void onFinished(boolean ok, int type) {
				shown[0] = ok;
			}
		});
		try {
			vxluowre.showFullScreen(game);
			// Robolectric only records the start request, so the activity is built from this
			// intent in the next step.
			Intent started = shadowOf(game).getNextStartedActivity();
			assertEquals(AFFullScreenActivity.class.getName(), started.getComponent().getClassName());

			AFFullScreenActivity screen = Robolectric.buildActivity(AFFullScreenActivity.class, started).setup().get();
			// The result arrives asynchronously, so the loop idles the main looper every 10 ms for
			// up to 5 seconds; a timeout shows up as the assertion below failing.
			long end = System.currentTimeMillis() + 5000;
			while (!shown[0] && System.currentTimeMillis() < end) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(10);
			}
			assertTrue(shown[0]);
			assertEquals("Gem Quest", ((TextView) screen.findViewById(102)).getText().toString());
			assertFalse(screen.isFinishing());

			// onKeyDown must report the key as handled and finish the activity.
			assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
			assertTrue(screen.isFinishing());
			assertEquals(4, closed[0].optInt("type"));
		} finally {
			// Runs even when an assertion fails, so SDK state, the static base URL and the server
			// do not leak into other tests.
			vxluowre.destroy();
			Config.baseUrl = "";
			server.stop(0);
		}
	}
}
