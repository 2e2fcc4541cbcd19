/*
 * Drives the two promo banners under Robolectric against one ad list and a chosen set of installed
 * packages. promos fills AdApplication2's ad items and installs the named packages in the shadow
 * package manager. Each test then builds a banner, attaches a listener that appends "loaded" or
 * "failed" to events, calls loadAds, and clicks the views it shows. nextLink reads the data of the
 * activity each click started. events is checked only after the main looper has been idled.
 */
package com.briribex.commons.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briribex.commons.AdApplication2;
import com.briribex.commons.model.PackageConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BannersTest {

	Activity act = Robolectric.buildActivity(Activity.class).setup().get();
	List<String> events = new ArrayList<>();
	BannerListener2 listener = new BannerListener2() {
		public void onAdLoaded() { events.add("loaded"); }
		public void onAdFailed() { events.add("failed"); }
	};

	@Test
	public void linearBannerShowsFourDistinctUninstalledAppsOrFails() {
		// Six promos with app2 and app4 installed leave four uninstalled apps (app0, app1, app3
		// and app5), which is the set the clicks must open.
		promos(6, "app2", "app4");
		LinearBanner banner = new LinearBanner(act);
		banner.setAdListener(listener);
		banner.loadAds(act);
		ViewGroup icons = (ViewGroup) banner.getChildAt(0);
		Set<String> opened = new HashSet<>();
		for (int i = 0; i < icons.getChildCount(); i++) {
			icons.getChildAt(i).performClick();
			// nextLink takes the started intent off the shadow's queue, so a click that started
			// nothing would fail here on a null intent.
			opened.add(nextLink());
		}
		assertEquals(Set.of("market://app0", "market://app1", "market://app3", "market://app5"), opened);

		// Dropping one ad leaves fewer than four uninstalled apps. The second banner then shows no
		// icons, and its listener adds "failed" after the first banner's "loaded".
		AdApplication2.getInstance().getAdItems().remove(0);
		LinearBanner short3 = new LinearBanner(act);
		short3.setAdListener(listener);
		short3.loadAds(act);
		assertEquals(0, ((ViewGroup) short3.getChildAt(0)).getChildCount());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("loaded", "failed"), events);
	}

	@Test
	public void relativeBannerCardShowsAnUninstalledAppAndOpensIt() {
		// With app0 installed, app1 is the only uninstalled promo, so the card must show it and
		// open its link.
		promos(2, "app0");
		RelativeBanner banner = new RelativeBanner(act);
		banner.setAdListener(listener);
		banner.loadAds(act);
		ViewGroup card = (ViewGroup) banner.getChildAt(0);
		// The card's third child is a layout whose first child holds the app name. Another card
		// layout would break this cast chain.
		assertEquals("app1", ((TextView) ((LinearLayout) card.getChildAt(2)).getChildAt(0)).getText().toString());
		card.performClick();
		assertEquals("market://app1", nextLink());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("loaded"), events);
	}

	void promos(int n, String... installed) {
		for (int i = 0; i < n; i++) {
			PackageConfig c = new PackageConfig();
			c.appKey = c.appChannel = "app" + i;
			c.appName = "market://app" + i;
			c.appId = "icons/app" + i + ".png";
			AdApplication2.getInstance().getAdItems().add(c);
		}
		for (String pkg : installed) {
			PackageInfo pi = new PackageInfo();
			pi.packageName = pkg;
			shadowOf(act.getPackageManager()).installPackage(pi);
		}
	}

	String nextLink() {
		return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
	}
}
