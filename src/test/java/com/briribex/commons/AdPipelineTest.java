/*
 * Runs the online configuration pipeline against a local HTTP server that answers from an
 * in-memory path-to-bytes map. The parameters JSON named by MobclickAgent.URL_PROPERTY points
 * through en_server to a zip. The zip's config.json names splash entries and a more-apps group
 * file, whose images end up in AdApplication2.imageDir under "img-" plus the hash of the file
 * name. The first test polls until the splash has loaded and both images are cached, then checks
 * groups, items, cached bytes, the zip name and primaryAppId. The second test shows that the
 * parameters still apply when the zip request fails.
 */
package com.briribex.commons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.briribex.commons.model.PackageConfig;
import com.calterio.analytics.MobclickAgent;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdPipelineTest {

	@Test
	public void onlineParamsBringTheZipWhoseConfigPromoGroupsAndImagesLoad() throws Exception {
		Map<String, byte[]> files = new HashMap<>();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// One root context serves every path. Unknown paths such as g.png get 404 with length -1,
		// meaning no body.
		server.createContext("/", ex -> {
			byte[] body = files.get(ex.getRequestURI().getPath());
			ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null) {
				ex.getResponseBody().write(body);
			}
			ex.close();
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		// version=7 comes back later as the zip name, and the zdfetr value in ad_ids comes back as
		// primaryAppId.
		files.put("/params.json", ("{\"en_server\":\"{version=7}{zip=" + base + "/data.zip}\",\"ad_ids\":\"{zdfetr=unit-1}\"}").getBytes());
		// The image bodies are arbitrary bytes and are compared byte for byte after caching.
		files.put("/s.png", new byte[] { 1, 2, 3 });
		files.put("/i1.png", new byte[] { 4, 5 });
		// s1 has weight 5 and s2 has none. s2's image is never served, and the Arcade entry has no
		// icon.
		files.put("/data.zip", zip(
				"config.json", "{\"splash_params\":{\"expire\":\"991231\",\"items\":[{\"url\":\"" + base + "/s1.json\",\"weight\":\"5\"},"
						+ "{\"url\":\"" + base + "/s2.json\"}]},\"url\":\"" + base + "/apps.more\"}",
				"s1.json", "{\"img\":\"" + base + "/s.png\",\"action\":\"market://details?id=s.pkg\",\"pname\":\"s.pkg\"}",
				// the game itself is installed, so its splash entry is pruned
				"s2.json", "{\"img\":\"" + base + "/g.png\",\"pname\":\"com.game.android\"}",
				"apps.more", "{\"Puzzle\":[{\"name\":\"P1\",\"icon\":\"" + base + "/i1.png\",\"pname\":\"p1.pkg\",\"action\":\"market://p1\"}],"
						+ "\"Arcade\":[{\"name\":\"A1\",\"pname\":\"a1.pkg\"}]}"));
		// Must be set before SDK.onCreate; it is cleared in finally so other tests see no URL.
		System.setProperty(MobclickAgent.URL_PROPERTY, base + "/params.json");
		try {
			SDK.onCreate(Robolectric.buildActivity(Activity.class).setup().get());
			AdApplication2 app = AdApplication2.getInstance();
			// The cache name uses only the hash of the last path segment, so the test can locate
			// files without the server URL.
			File icon = new File(AdApplication2.imageDir, "img-" + "i1.png".hashCode());
			File splash = new File(AdApplication2.imageDir, "img-" + "s.png".hashCode());
			// Up to 1000 rounds of idling plus a 10 ms sleep, about 10 seconds; the asserts run
			// either way, so a timeout shows up as a failed check.
			for (int i = 0; i < 1000 && !(AdSettings.splashLoaded && icon.exists() && splash.exists()); i++) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(10);
			}
			// Group order follows the key order in apps.more: Puzzle, then Arcade.
			assertEquals(Arrays.asList("Puzzle", "Arcade"), app.getGroupNames());
			PackageConfig p1 = (PackageConfig) ((List) app.getAppGroups().get("Puzzle")).get(0);
			// appKey holds the display name, appChannel the package and appName the action link.
			assertEquals("P1 p1.pkg market://p1", p1.appKey + " " + p1.appChannel + " " + p1.appName);
			assertEquals(2, app.getAdItems().size());
			assertArrayEquals(new byte[] { 4, 5 }, Files.readAllBytes(icon.toPath()));
			assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(splash.toPath()));
			// The splash subtitle carries s1's action link.
			assertEquals("market://details?id=s.pkg", app.getSplashInfo().subtitle);
			assertEquals("7", app.getConfigStore().getZipName());
			assertEquals("unit-1", AdSettings.primaryAppId);
		} finally {
			System.clearProperty(MobclickAgent.URL_PROPERTY);
			server.stop(0);
		}
	}

	@Test
	public void zipAnsweredWithAnErrorStillAppliesTheOnlineSettings() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			ex.sendResponseHeaders(404, -1);
			ex.close();
		});
		server.start();
		try {
			AdApplication2 app = AdApplication2.getInstance();
			// ad_ids is written straight into the parameter preferences, so the 404 path has to
			// read it from there.
			app.getSharedPreferences(MobclickAgent.PREFS, 0).edit().putString("ad_ids", "{zdfetr=unit-2}").commit();
			// run is called directly on the test thread, so the download attempt finishes before
			// the assertion.
			new ZipDownloadTask(app, "http://127.0.0.1:" + server.getAddress().getPort() + "/data.zip", "8").run();
			assertEquals("unit-2", AdSettings.primaryAppId);
		} finally {
			server.stop(0);
		}
	}

	/**
	 * Arguments alternate entry name and text, so an odd count throws at i + 1. close writes the
	 * archive's end records before the bytes are taken.
	 */
	static byte[] zip(String... nameAndText) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(out);
		for (int i = 0; i < nameAndText.length; i += 2) {
			zip.putNextEntry(new ZipEntry(nameAndText[i]));
			zip.write(nameAndText[i + 1].getBytes("UTF-8"));
		}
		zip.close();
		return out.toByteArray();
	}
}
