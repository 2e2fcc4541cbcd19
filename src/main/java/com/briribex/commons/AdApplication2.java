package com.briribex.commons;

import com.briribex.commons.model.PackageConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application the game extends: the image folder, the promo groups of the more-games dialog
 * and what the dialogs and banners read.
 */
public class AdApplication2 extends AdApplication {

	public static String cacheDir;
	public static String imageDir;
	private Map appGroups = new HashMap();
	private List groupNames = new ArrayList();

	public static AdApplication2 getInstance() {
		return (AdApplication2) AdApplication.getInstance();
	}

	@Override
	public void onCreate() {
		// Set before AdApplication.onCreate can start a download; downloads and readers share it.
		cacheDir = imageDir = getCacheDir().getAbsolutePath();
		super.onCreate();
	}

	/**
	 * Groups the promo entries by group name; the names keep their order in the promo list file.
	 */
	public void onPromoLoaded(String json) {
		Map groups = new HashMap();
		List names = new ArrayList();
		synchronized (bannerItems) {
			for (Object o : bannerItems) {
				PackageConfig item = (PackageConfig) o;
				if (!groups.containsKey(item.adExtra)) {
					groups.put(item.adExtra, new ArrayList());
					names.add(item.adExtra);
				}
				((List) groups.get(item.adExtra)).add(item);
			}
		}
		Collections.sort(names, new JsonKeyOrderComparator(this, json));
		appGroups = groups;
		groupNames = names;
	}

	public Map getAppGroups() {
		return appGroups;
	}

	public List getGroupNames() {
		return groupNames;
	}

	public List getAdItems() {
		return bannerItems;
	}

	public GameInfo getSplashInfo() {
		return pickWeightedAd();
	}

	public AdApplication2 getSettings() {
		return this;
	}

	public boolean isMarketEnabled() {
		return getAdManager().isStoreInstalled();
	}
}
