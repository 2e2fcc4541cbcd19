/*
 * Checks SDK entry points against AdManager's static state, with each test starting from a fresh
 * activity and SDK.onCreate. Online parameters are faked by writing strings into the
 * MobclickAgent.PREFS preferences through param. Asynchronous results are awaited with waitFor,
 * which pumps the main looper until a condition holds.
 */
package com.briribex.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.briribex.commons.ads.AdBannerType;
import com.briribex.commons.ads.dialog.PromoDialog;
import com.briribex.commons.ads.dialog.SplashDialog;
import com.briribex.commons.model.AdItem;
import com.briribex.commons.model.PackageConfig;
import com.calterio.analytics.MobclickAgent;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SDKTest {

	Activity act;
	AdApplication2 app;

	@Before
	public void setUp() {
		act = Robolectric.buildActivity(Activity.class).setup().get();
		app = AdApplication2.getInstance();
		SDK.onCreate(act);
	}

	@Test
	public void bannerNetworkWithNoFillRotatesToTheHouseBanner() throws Exception {
		// With self at weight 0 and zdfetr at 100, pushItems lists zdfetr first and self second.
		param("banner_ctrl", "{exe=on}{self=0}{zdfetr=100}");
		PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("installTime", 1).commit();
		AdSettings.adDelayMs = 0;
		PackageConfig promo = new PackageConfig();
		promo.appKey = "P1";
		promo.appChannel = "p1.pkg";
		// Gives the self source one promoted app to show.
		app.getAdItems().add(promo);
		SDK.adRequestBanner(act, AdBannerType.CENTER_BOTTOM, true);
		// Passes once AdManager.interstitialAd is a child of bannerTop; the final check requires
		// it to be bannerTop's only child.
		waitFor(() -> AdManager.interstitialAd != null && AdManager.interstitialAd.getParent() == AdManager.bannerTop);
		assertEquals("zdfetr", ((AdItem) AdSettings.pushItems.get(0)).key);
		assertEquals("self", ((AdItem) AdSettings.pushItems.get(1)).key);
		assertEquals(1, AdManager.bannerTop.getChildCount());
	}

	@Test
	public void gameAdFromTheSelfSourceIsTheHousePromo() throws Exception {
		param("ngs_ctrl", "{exe=on}{self=3}");
		// Clears splashItems and sets a far-off expiry so the cached promo is not treated as
		// expired.
		AdSettings.splashItems = null;
		AdSettings.splashExpireDate = "991231";
		AdItem item = new AdItem();
		item.weight = 1;
		GameInfo info = new GameInfo();
		info.title = "http://127.0.0.1/s.png";
		info.content = "{}";
		app.adItems.add(item);
		app.adSources.add(info);
		// Writes the cached image under the name derived from s.png, so nothing has to be
		// downloaded.
		Files.write(new File(AdApplication2.imageDir, "img-" + "s.png".hashCode()).toPath(), new byte[] { 1 });
		SDK.init(act);
		// Waits until self is the chosen source before requesting the game ad.
		waitFor(() -> "self".equals(AdManager.currentAdType));
		SDK.showGameAd(act);
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof PromoDialog && ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void backKeyGoesToTheGameAndExitAsksOnceWhileItsDialogIsOpen() throws Exception {
		assertTrue(SDK.onBackPressed());
		// The flag is static, so it is reset in case an earlier exit left it set.
		AdManager.exitDialogShown = false;
		SDK.exit(act, () -> {});
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof SplashDialog && ShadowDialog.getLatestDialog().isShowing());
		Dialog first = ShadowDialog.getLatestDialog();
		// A second exit while the first dialog is open must not open another, so after idling the
		// latest dialog is still the first one.
		SDK.exit(act, () -> {});
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(first, ShadowDialog.getLatestDialog());
	}

	/**
	 * Writes into the same preferences file that the online parameters are read from.
	 */
	void param(String key, String value) {
		app.getSharedPreferences(MobclickAgent.PREFS, 0).edit().putString(key, value).commit();
	}

	/**
	 * Up to 500 rounds of about 10 ms each. The condition is checked once more at the end, so a
	 * timeout fails the test.
	 */
	static void waitFor(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(done.getAsBoolean());
	}
}
