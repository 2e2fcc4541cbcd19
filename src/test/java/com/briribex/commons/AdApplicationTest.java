/*
 * Exercises the ad-list logic of the AdApplication2 singleton and ConfigParser without any
 * network. Parsing a brace-delimited parameter string yields weighted AdItems and flips static
 * AdSettings switches. pruneInstalled, filterByLocale and sortByWeight must keep adItems and
 * adSources as parallel lists, which the pair and packages helpers build and verify. Because
 * AdSettings fields are static, the tests put back the switches they change.
 */
package com.briribex.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.briribex.commons.model.AdItem;
import com.briribex.commons.settings.parser.ConfigParser;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdApplicationTest {

	AdApplication2 app = AdApplication2.getInstance();

	@Test
	public void sourceParamsGiveWeightedItemsAndSwitches() {
		AdSettings.pushEnabled = true;
		// exe, auto, air_delay and mq_delay become settings, while the other keys become items in
		// input order; spaces around self and 5 are trimmed, and the weight -1 is kept as given.
		List<AdItem> items = new ConfigParser().getAutoConfig("{exe=on}{auto=1}{air_delay=10}{mq_delay=90}{zdfetr=-1}{ self = 5 }");
		assertEquals("zdfetr -1 self 5", items.get(0).key + " " + items.get(0).weight + " " + items.get(1).key + " " + items.get(1).weight);
		// pushEnabled was set true just before, so this shows that the parse cleared it.
		assertFalse(AdSettings.pushEnabled);
		assertTrue(AdSettings.loadingInProgress);
		assertEquals(30000, AdSettings.retryAttempts);
		assertEquals(60, AdSettings.maxRetries);
		AdSettings.splashShown = true;
		// With exe=off, getExeConfig returns null and clears splashShown, which was set true on
		// the line before.
		assertNull(new ConfigParser().getExeConfig("{exe=off}{zdfetr=3}"));
		assertFalse(AdSettings.splashShown);
		// Restores the static switches so later tests start from the same values.
		AdSettings.pushEnabled = true;
		AdSettings.loadingInProgress = false;
		AdSettings.retryAttempts = 0;
	}

	@Test
	public void installedPackagesAndOtherLocalesArePrunedInPairs() {
		// filterByLocale depends on the default locale, so it is pinned to US here and restored in
		// finally.
		Locale old = Locale.getDefault();
		Locale.setDefault(Locale.US);
		try {
			// com.game.android counts as installed and is pruned. Under en_US, c.pkg allows only
			// fr_FR and de_DE, and e.pkg excludes en_US, so both drop. d.pkg's EN_us still
			// matches, so the comparison ignores case. That leaves b.pkg and d.pkg.
			pair("com.game.android", 1, null, null);
			pair("b.pkg", 1, null, null);
			pair("c.pkg", 1, "fr_FR,de_DE", null);
			pair("d.pkg", 1, "EN_us", null);
			pair("e.pkg", 1, null, "en_US");
			app.pruneInstalled(0);
			app.filterByLocale();
		} finally {
			Locale.setDefault(old);
		}
		assertEquals(Arrays.asList("b.pkg", "d.pkg"), packages());
	}

	@Test
	public void weightsScaleByMatchingTagsAndSortKeepsPairs() {
		// x.pkg's tags "a" and " B" both match the filter, so matching trims and ignores case. Its
		// two matches take its weight from 10 to 30, above y.pkg's unscaled 20.
		AdSettings.filterList = new String[] { "a", "b" };
		pair("y.pkg", 20, null, null).tags = new String[] { "c" };
		pair("x.pkg", 10, null, null).tags = new String[] { "a", " B" };
		app.sortByWeight();
		AdItem top = (AdItem) app.adItems.get(0);
		assertEquals("30 10 2", top.weight + " " + top.baseWeight + " " + top.tagMatches);
		assertEquals(Arrays.asList("x.pkg", "y.pkg"), packages());
		AdSettings.filterList = new String[] {};
	}

	/**
	 * Adds an AdItem and a GameInfo for the same package at the same index. It returns the item so
	 * a caller can set its tags.
	 */
	AdItem pair(String pkg, int weight, String allowed, String excluded) {
		AdItem item = new AdItem();
		GameInfo info = new GameInfo();
		item.packageName = info.packageName = pkg;
		item.weight = weight;
		item.allowedLocales = info.allowedLocales = allowed;
		item.excludedLocales = info.excludedLocales = excluded;
		app.adItems.add(item);
		app.adSources.add(info);
		return item;
	}

	/**
	 * At each index, the two lists must name the same package and must be the same length. Any
	 * prune or sort that moves one list without the other fails here.
	 */
	List<String> packages() {
		String[] a = new String[app.adItems.size()];
		for (int i = 0; i < a.length; i++) {
			a[i] = ((AdItem) app.adItems.get(i)).packageName;
			assertEquals(a[i], ((GameInfo) app.adSources.get(i)).packageName);
		}
		assertEquals(a.length, app.adSources.size());
		return Arrays.asList(a);
	}
}
