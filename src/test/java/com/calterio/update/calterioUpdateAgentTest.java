/*
 * Tests the update agent against a local HttpServer. /check returns whatever JSON is in answer
 * when the request arrives, and /game.apk serves the fixed APK bytes. setUp lifts the Wi-Fi-only
 * limit and registers a listener that appends each status and response. tearDown stops the server
 * and removes that listener. Results arrive asynchronously, so waitFor polls a condition for up to
 * five seconds and idles the main looper between checks.
 */
package com.calterio.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class calterioUpdateAgentTest {
	private static final byte[] APK = "new build of the game".getBytes();
	private HttpServer server;
	private String base;
	private String answer;
	private final List<Integer> statuses = new ArrayList<Integer>();
	private final List<UpdateResponse> responses = new ArrayList<UpdateResponse>();
	private Application app;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// Port 0 lets the system pick a free port, and base is built from the port that was
		// actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/check", exchange -> {
			// answer is read on each request, so a test sets it before calling update.
			byte[] body = answer.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		});
		server.createContext("/game.apk", exchange -> {
			exchange.sendResponseHeaders(200, APK.length);
			OutputStream out = exchange.getResponseBody();
			out.write(APK);
			out.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		calterioUpdateAgent.setUpdateOnlyWifi(false);
		// The listener is registered statically. tearDown clears it so that one test's results are
		// not collected into another's lists.
		calterioUpdateAgent.setUpdateListener((status, info) -> {
			statuses.add(status);
			responses.add(info);
		});
	}

	@After
	public void tearDown() {
		server.stop(0);
		calterioUpdateAgent.setUpdateListener(null);
	}

	/**
	 * Each round runs pending main-looper tasks so that callbacks posted there can make done true.
	 * After five seconds the assertion fails the test.
	 */
	private void waitFor(Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 5000;
		while (!done.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	@Test
	public void noUrlGivesNoResponseAndANoUpdateAnswerOffersNothing() throws Exception {
		// With both addresses null, the listener is expected to get status 3.
		calterioUpdateAgent.update(app, null, null);
		waitFor(() -> statuses.size() == 1);
		assertEquals(3, (int) statuses.get(0));

		// A false update flag should give status 1, a response with hasUpdate false, and no
		// dialog.
		answer = "{\"update\":false}";
		calterioUpdateAgent.update(app, base + "/check", null);
		waitFor(() -> statuses.size() == 2);
		assertEquals(1, (int) statuses.get(1));
		assertEquals(false, responses.get(1).hasUpdate);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void offeredUpdateIsDownloadedIntoTheFilesDirWhenAccepted() throws Exception {
		// The MD5 of APK, as 32 zero-padded hex digits, is sent as new_md5 together with the
		// download path.
		String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(APK)));
		answer = "{\"update\":true,\"version\":\"2.0\",\"update_log\":\"More levels\",\"path\":\"" + base
				+ "/game.apk\",\"new_md5\":\"" + md5 + "\"}";
		// the primary address gives no answer, so the backup one is asked
		calterioUpdateAgent.update(app, base + "/missing", base + "/check");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// The offer arrives as status 0, and its dialog message must carry the update_log text.
		assertEquals(0, (int) statuses.get(0));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().contains("More levels"));

		// Accepting starts the download. The file takes the path's last segment as its name and is
		// polled until its length matches APK.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		File file = new File(app.getFilesDir(), "game.apk");
		waitFor(() -> file.length() == APK.length);
		assertArrayEquals(APK, Files.readAllBytes(file.toPath()));
	}
}
