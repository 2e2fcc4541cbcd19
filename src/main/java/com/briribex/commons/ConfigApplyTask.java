package com.briribex.commons;

import android.text.TextUtils;

import com.briribex.commons.model.AdConfig;
import com.briribex.commons.model.AdItem;

class ConfigApplyTask implements Runnable {

	final ConfigLoadTask task;
	private final AdConfigResponseParser config;

	ConfigApplyTask(ConfigLoadTask task, AdConfigResponseParser config) {
		this.task = task;
		this.config = config;
	}

	
	public void run() {
		task.activity.adSources.clear();
		task.activity.adSources.addAll(config.getSplashItems());
		task.activity.adInstances.clear();

		int len = task.activity.adSources.size();
		for (int i = 0; i < len; ++i) {
			try {
				AdItem item = (AdItem) task.activity.adSources.get(i);

				String json = task.activity.readFileText(item.fileName);

				AdConfigParser parser = new AdConfigParser(json);
				parser.parse();

				GameInfo ai = parser.getAdInfo();
				if (ai != null)
					item.appLabel = ai.packageName;
				if (ai != null)
					item.tags = ai.tags;

				ai.optInUrl = item.optInUrl;
				ai.optOutUrl = item.optOutUrl;

				if (!TextUtils.isEmpty(ai.title)
						&& ai.title.startsWith("http://")) {
					task.activity.downloadImage(ai.title);
				}

				task.activity.adInstances.add(ai);
			} catch (Exception ex) {
			}
		}

		AdSettings.configLoaded = true;
		task.activity.pruneInstalled(0);

		task.activity.filterByLocale();
		task.activity.sortByWeight();

		if (!TextUtils.isEmpty(AdSettings.configUrl)) {
			String u = "apps.more";
			int pos = AdSettings.configUrl.lastIndexOf("/");
			if (pos >= 0) {
				u = AdSettings.configUrl.substring(pos + 1);
			}

			String json = task.activity.readFileText(u);
			PromoListParser parser = new PromoListParser(json.toString());
			parser.parse();

			task.activity.configInstances.clear();
			task.activity.configInstances.addAll(parser.getItems());

			int len3 = task.activity.configInstances.size();
			for (int i = 0; i < len3; ++i) {
				AdConfig ad = (AdConfig) task.activity.configInstances.get(i);
				if (!TextUtils.isEmpty(ad.adPlacement)
						&& ad.adPlacement.startsWith("http://")) {
					task.activity.downloadImage(ad.adPlacement);
				}
			}

			if (task.activity.getApplicationContext() instanceof AdApplication2) {
				((AdApplication2) task.activity.getApplicationContext())
						.onPromoLoaded(json.toString());
			}
		}

		task.activity.pushSources.clear();
		task.activity.pushSources.addAll(config.getPushItems());
		task.activity.pushInfos.clear();

		int len2 = task.activity.pushSources.size();
		for (int i = 0; i < len2; ++i) {
			try {
				AdItem item = (AdItem) task.activity.pushSources.get(i);

				String json = task.activity.readFileText(item.fileName);

				ConfigParser parser = new ConfigParser(json);
				parser.parse();

				AppInfo ai = parser.getConfig();
				if (ai != null)
					item.appLabel = ai.name;
				if (ai != null)
					item.tags = ai.tagList;

				ai.optInUrl = item.optInUrl;
				ai.optOutUrl = item.optOutUrl;

				if (!TextUtils.isEmpty(ai.imageUrl)
						&& ai.imageUrl.startsWith("http://")) {
					task.activity.downloadImage(ai.imageUrl);
				}

				task.activity.pushInfos.add(ai);
			} catch (Exception ex) {
			}
		}

		if (!AdSettings.splashLoaded) {
			task.activity.notifyLoaded(task.activity);
			AdSettings.splashLoaded = true;
		}

	}

}
