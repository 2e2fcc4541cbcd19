/*
 * Applies a parsed response to the application. It rebuilds the splash ad sources from the item
 * files named in the splash list, then the banner list from the file named by the config URL, then
 * the promo apps from the push list files. Every file is read locally by name, so it must already
 * be on disk. The order matters: configLoaded is set before pruning, filtering and sorting, and
 * the remote config is applied only on the first run.
 */
package com.briribex.commons;

import android.text.TextUtils;

import com.briribex.commons.model.PackageConfig;
import com.briribex.commons.model.AdItem;

class ConfigApplyTask implements Runnable {

	final ConfigLoadTask task;
	private final AdConfigResponseParser config;

	ConfigApplyTask(ConfigLoadTask task, AdConfigResponseParser config) {
		this.task = task;
		this.config = config;
	}

	
	public void run() {
		// Each list is cleared and then refilled, so a later run replaces entries rather than
		// adding to them.
		task.activity.adItems.clear();
		task.activity.adItems.addAll(config.getSplashItems());
		task.activity.adSources.clear();

		int len = task.activity.adItems.size();
		for (int i = 0; i < len; ++i) {
			// A failure for one item, such as an unreadable file, skips only that item; its AdItem
			// stays in adItems without a matching source.
			try {
				AdItem item = (AdItem) task.activity.adItems.get(i);

				String json = task.activity.readFileText(item.fileName);

				AdConfigParser parser = new AdConfigParser(json);
				parser.parse();

				GameInfo ai = parser.getAdInfo();
				if (ai != null)
					item.packageName = ai.packageName;
				if (ai != null)
					item.tags = ai.tags;

				// The opt-in and opt-out URLs come from the list entry because AdConfigParser does
				// not read them from the item file.
				ai.optInUrl = item.optInUrl;
				ai.optOutUrl = item.optOutUrl;

				if (!TextUtils.isEmpty(ai.title)
						&& ai.title.startsWith("http://")) {
					task.activity.downloadImage(ai.title);
				}

				task.activity.adSources.add(ai);
			} catch (Exception ex) {
			}
		}

		AdSettings.configLoaded = true;
		task.activity.pruneInstalled(0);

		task.activity.filterByLocale();
		task.activity.sortByWeight();

		if (!TextUtils.isEmpty(AdSettings.configUrl)) {
			// Falls back to "apps.more" when the URL has no slash, otherwise it takes the last
			// segment, e.g. "x/y/promo.json" gives "promo.json".
			String u = "apps.more";
			int pos = AdSettings.configUrl.lastIndexOf("/");
			if (pos >= 0) {
				u = AdSettings.configUrl.substring(pos + 1);
			}

			String json = task.activity.readFileText(u);
			PromoListParser parser = new PromoListParser(json.toString());
			parser.parse();

			task.activity.bannerItems.clear();
			task.activity.bannerItems.addAll(parser.getItems());

			int len3 = task.activity.bannerItems.size();
			for (int i = 0; i < len3; ++i) {
				PackageConfig ad = (PackageConfig) task.activity.bannerItems.get(i);
				if (!TextUtils.isEmpty(ad.appId)
						&& ad.appId.startsWith("http://")) {
					task.activity.downloadImage(ad.appId);
				}
			}

			// The raw promo JSON is handed on only when the application context is an
			// AdApplication2.
			if (task.activity.getApplicationContext() instanceof AdApplication2) {
				((AdApplication2) task.activity.getApplicationContext())
						.onPromoLoaded(json.toString());
			}
		}

		task.activity.appItems.clear();
		task.activity.appItems.addAll(config.getPushItems());
		task.activity.promoItems.clear();

		int len2 = task.activity.appItems.size();
		for (int i = 0; i < len2; ++i) {
			try {
				AdItem item = (AdItem) task.activity.appItems.get(i);

				String json = task.activity.readFileText(item.fileName);

				ConfigParser parser = new ConfigParser(json);
				parser.parse();

				AppInfo ai = parser.getConfig();
				if (ai != null)
					item.packageName = ai.name;
				if (ai != null)
					item.tags = ai.tagList;

				ai.optInUrl = item.optInUrl;
				ai.optOutUrl = item.optOutUrl;

				if (!TextUtils.isEmpty(ai.imageUrl)
						&& ai.imageUrl.startsWith("http://")) {
					task.activity.downloadImage(ai.imageUrl);
				}

				task.activity.promoItems.add(ai);
			} catch (Exception ex) {
			}
		}

		// splashLoaded keeps later runs from applying the remote config again.
		if (!AdSettings.splashLoaded) {
			task.activity.applyRemoteConfig(task.activity);
			AdSettings.splashLoaded = true;
		}

	}

}
