/*
 * Holds the process-wide ad state for the app: one instance registered in onCreate, synchronized
 * lists of ad entries, and a five-thread pool for downloads and config loads. Remote parameters
 * fetched through MobclickAgent are parsed by ConfigMapParser or ConfigParser and either copied
 * into static AdSettings fields or turned into weighted lists from which an ad source key is drawn
 * at random. adItems and adSources are treated as parallel lists: sortByWeight and pickWeightedAd
 * pair them by index, so both must hold matching entries in the same order. onCreate must run
 * before any other method, because the preferences store and StoreInfo it creates are read
 * everywhere else.
 */
package com.briribex.commons;

import android.app.Application;
import android.text.TextUtils;

import com.briribex.commons.ads.util.DebugLog;
import com.briribex.commons.ads.util.StoreInfo;
import com.briribex.commons.config.ConfigMapParser;
import com.briribex.commons.model.AdItem;
import com.briribex.commons.settings.parser.ConfigParser;
import com.calterio.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdApplication extends Application {
	
	/**
	 * Null until onCreate runs; getInstance hands out this value, so callers reached before then
	 * get null.
	 */
	private static AdApplication instance;
	protected AppPreferences configStore;
	protected StoreInfo adManager;

    /**
     * Every background job (image, config and zip downloads) goes through runInBackground onto
     * this pool, so at most five run at once and the rest wait in its queue.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(5);
    /**
     * clearCache does nothing while this stays false.
     */
    boolean cacheReady = false;
	
	/**
	 * The lists are wrapped with Collections.synchronizedList, so single calls are atomic, but any
	 * iteration must hold the list's own lock, as the synchronized blocks below do.
	 */
	protected List adItems = Collections.synchronizedList(new ArrayList());
	protected List adSources = Collections.synchronizedList(new ArrayList());
	
	/**
	 * These two lists are touched only by the mode 1 branch of pruneInstalled.
	 */
	protected List appItems = Collections.synchronizedList(new ArrayList());
	protected List promoItems = Collections.synchronizedList(new ArrayList());
    protected List bannerItems = Collections.synchronizedList(new ArrayList());

	
	/**
	 * Resets shared static flags so a new Application instance starts with config and splash
	 * marked not loaded and ads not paused.
	 */
	public AdApplication() {
		AdSettings.configLoaded = false;
		AdSettings.splashLoaded = false;
		AdSettings.adsPaused = false;
		
	}
	
    /**
     * Counts every (key, selected) pair that is equal after trimming, ignoring case, so duplicates
     * count each time: keys {"a"," b"} against {"B","a","A"} gives 2 for "a" plus 1 for "b", which
     * is 3. A null array or element throws inside the try and yields 0.
     */
    private int countMatches(String[] keys, String[] selected) {
        try {
            int result = 0;
            for (int i = 0; i < keys.length; ++i) {
                String key = keys[i].trim();
                for (int j = 0; j < selected.length; ++j) {
                    if (key.equalsIgnoreCase(selected[j].trim())) {
                        ++result;
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return 0;
        }
    }

	/**
	 * Drops entries whose package is already installed on the device. Mode 0 works on adItems and
	 * adSources, mode 1 on appItems and promoItems, and any other mode does nothing.
	 * getPackageInfo throws when the package is missing, so reaching the remove call means it is
	 * installed.
	 */
	void pruneInstalled(int mode) {
		if(mode == 0) {
			synchronized(adItems) {
				Iterator iter = adItems.iterator();
				while(iter.hasNext()) {
					AdItem info = (AdItem) iter.next();
					try {
						getPackageManager().getPackageInfo(info.packageName, 0);
						iter.remove();
					} catch (Exception e) {
						// not installed, keep it
					}
				}
			}
			synchronized(adSources) {
				Iterator iter = adSources.iterator();
				while(iter.hasNext()) {
					GameInfo game = (GameInfo) iter.next();
					try {
						getPackageManager().getPackageInfo(game.packageName, 0);
						iter.remove();
					} catch (Exception e) {
						// not installed, keep it
					}
				}
			}
			// Walks adSources and adItems in step, locking both, and removes the pair at the same
			// position when any related package of the source is installed. Both locks are taken
			// in the same order, adItems then adSources.
			synchronized(adItems) {
				synchronized(adSources) {
					Iterator iter = adSources.iterator();
					Iterator iter2 = adItems.iterator();
					while (iter.hasNext() && iter2.hasNext()) {
						GameInfo info = (GameInfo) iter.next();
						AdItem info2 = (AdItem) iter2.next();
						if(info.relatedPackages != null)
						for(int i = 0; i < info.relatedPackages.length; i++) {
							if(!TextUtils.isEmpty(info.relatedPackages[i])) {
								try {
									// getInstallerPackageName throws for a package that is not
									// installed, so a normal return counts as installed. The break
									// stops further removals on the same iterator position.
									getPackageManager().getInstallerPackageName(info.relatedPackages[i]);
									iter.remove();
									iter2.remove();
									break;
								} catch (Exception e) {
									// not installed, keep it
								}
							}
						}
					}
				}
			}
		} else if(mode == 1) {
			synchronized(appItems) {
				Iterator iter = appItems.iterator();
				while(iter.hasNext()) {
					AdItem info = (AdItem) iter.next();
					try {
						getPackageManager().getPackageInfo(info.packageName, 0);
						iter.remove();
					} catch (Exception e) {
						// not installed, keep it
					}
				}
			}
			synchronized(this.promoItems) {
				Iterator iter = this.promoItems.iterator();
				while(iter.hasNext()) {
					AppInfo info = (AppInfo) iter.next();
					try {
						getPackageManager().getPackageInfo(info.name, 0);
						iter.remove();
					} catch (Exception e) {
						// not installed, keep it
					}
				}
			}
			for(int i = 0; i < appItems.size(); i++) {
				AdItem info = (AdItem) appItems.get(i);
			}
			for(int i = 0; i < promoItems.size(); i++) {
				AppInfo info = (AppInfo) promoItems.get(i);
			}
		}
	}
	
	/**
	 * Copies remote parameters into static AdSettings fields. Each group is parsed from a
	 * key=value style string into a map, and a field changes only when its value is present and
	 * non-empty, so missing keys keep earlier values.
	 */
	void applyRemoteConfig(Application application) {
		Map parsedConfig = ConfigMapParser.parse(MobclickAgent.getConfigParams(application, "ad_ctrl"));
		if(parsedConfig != null) {
			if(parsedConfig.size() > 0) {
				if(parsedConfig.get("tag") != null)
					AdSettings.filterList = TextUtils.split(((String)parsedConfig.get("tag")).trim(), ",");
				if(parsedConfig.get("ad_delay") != null) {
					String val = (String)parsedConfig.get("ad_delay");
					try {
						// ad_delay is given in seconds and stored in milliseconds, so "3" becomes
						// 3000. A non-numeric value leaves the previous delay unchanged.
						AdSettings.adDelayMs = 1000 * Integer.parseInt(val);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		// cn_ad_ids is applied first and ad_ids second with the same keys, so any non-empty value
		// in ad_ids overrides the one from cn_ad_ids.
		parsedConfig = ConfigMapParser.parse(MobclickAgent.getConfigParams(application, "cn_ad_ids"));
		if(parsedConfig != null) {
			if(parsedConfig.size() > 0) {
				if(!TextUtils.isEmpty((String)parsedConfig.get("zdfetr"))) {
					AdSettings.primaryAppId = (String)parsedConfig.get("zdfetr");
				}
				if(!TextUtils.isEmpty((String)parsedConfig.get("zdfetr_full"))) {
					AdSettings.secondaryAppId = (String)parsedConfig.get("zdfetr_full");
				}
				if(!TextUtils.isEmpty((String)parsedConfig.get("taldatro"))) {
					AdSettings.primaryAdSlotId = (String)parsedConfig.get("taldatro");
				}
				if(!TextUtils.isEmpty((String)parsedConfig.get("taldatro_full"))) {
					AdSettings.secondaryAdSlotId = (String)parsedConfig.get("taldatro_full");
				}
				if(!TextUtils.isEmpty((String)parsedConfig.get("vxluowre"))) {
					AdSettings.fallbackKeysA = ((String)parsedConfig.get("vxluowre")).split(",");
				}
				if(!TextUtils.isEmpty((String)parsedConfig.get("quavinix"))) {
					AdSettings.fallbackKeysB = ((String)parsedConfig.get("quavinix")).split(",");
				}
				if(!TextUtils.isEmpty((String)parsedConfig.get("mq_appid"))) {
					AdSettings.campaign = (String)parsedConfig.get("mq_appid");
				}
				if(!TextUtils.isEmpty((String)parsedConfig.get("mq"))) {
					AdSettings.referrer = (String)parsedConfig.get("mq");
				}
				if(!TextUtils.isEmpty((String)parsedConfig.get("mq_full"))) {
					AdSettings.channel = (String)parsedConfig.get("mq_full");
				}
			}
		}
		parsedConfig = ConfigMapParser.parse(MobclickAgent.getConfigParams(application, "ad_ids"));
		if(parsedConfig != null) {
			if(parsedConfig.size() > 0) {
				if(!TextUtils.isEmpty((String)parsedConfig.get("zdfetr"))) {
					AdSettings.primaryAppId = (String)parsedConfig.get("zdfetr");
				}
				if(!TextUtils.isEmpty((String)parsedConfig.get("zdfetr_full"))) {
					AdSettings.secondaryAppId = (String)parsedConfig.get("zdfetr_full");
				}
				if(!TextUtils.isEmpty((String)parsedConfig.get("taldatro"))) {
					AdSettings.primaryAdSlotId = (String)parsedConfig.get("taldatro");
				}
				if(!TextUtils.isEmpty((String)parsedConfig.get("taldatro_full"))) {
					AdSettings.secondaryAdSlotId = (String)parsedConfig.get("taldatro_full");
				}
				if(!TextUtils.isEmpty((String)parsedConfig.get("vxluowre"))) {
					AdSettings.fallbackKeysA = ((String)parsedConfig.get("vxluowre")).split(",");
				}
				if(!TextUtils.isEmpty((String)parsedConfig.get("quavinix"))) {
					AdSettings.fallbackKeysB = ((String)parsedConfig.get("quavinix")).split(",");
				}
				if(!TextUtils.isEmpty((String)parsedConfig.get("mq_appid"))) {
					AdSettings.campaign = (String)parsedConfig.get("mq_appid");
				}
				if(!TextUtils.isEmpty((String)parsedConfig.get("mq"))) {
					AdSettings.referrer = (String)parsedConfig.get("mq");
				}
				if(!TextUtils.isEmpty((String)parsedConfig.get("mq_full"))) {
					AdSettings.channel = (String)parsedConfig.get("mq_full");
				}
			}
		}
		// The op_ctrl, cn_b_ctrl and cn_ngs_ctrl groups set the version switches that
		// chooseBannerSource and chooseInterstitialSource read to pick their parameter group.
		parsedConfig = ConfigMapParser.parse(MobclickAgent.getConfigParams(application, "op_ctrl"));
		if(parsedConfig != null) {
			if(parsedConfig.size() > 0) {
				if(!TextUtils.isEmpty((String)parsedConfig.get("mybanner"))) {
					AdSettings.versionB = (String)parsedConfig.get("mybanner");
				}
				if(!TextUtils.isEmpty((String)parsedConfig.get("exit"))) {
					AdSettings.versionA = (String)parsedConfig.get("exit");
				}
			}
		}
		parsedConfig = ConfigMapParser.parse(MobclickAgent.getConfigParams(application, "cn_b_ctrl"));
		if(parsedConfig != null) {
			if(parsedConfig.size() > 0) {
				if(!TextUtils.isEmpty((String)parsedConfig.get("set"))) {
					AdSettings.versionC = (String)parsedConfig.get("set");
				}
			}
		}
		parsedConfig = ConfigMapParser.parse(MobclickAgent.getConfigParams(application, "cn_ngs_ctrl"));
		if(parsedConfig != null) {
			if(parsedConfig.size() > 0) {
				if(!TextUtils.isEmpty((String)parsedConfig.get("set"))) {
					AdSettings.versionD = (String)parsedConfig.get("set");
				}
			}
		}
	}
	
	public static AdApplication getInstance() {
		return instance;
	}
	
    /**
     * Decides at startup whether the cached resource files can be reused.
     */
    private void checkVersion() {
        String localVersion = getConfigStore().getZipName();
        boolean needsUpdate = true;
        // A stored version of "0.0" keeps needsUpdate true, and then this method does nothing.
        // Otherwise an unknown server version, or one equal to the stored one, counts as up to
        // date.
        if (!"0.0".equals(localVersion)) {
            String serverVersion = getServerVersion();
            if (serverVersion == null || localVersion.equals(serverVersion)) {
                needsUpdate = false;
            }
        }
        if (!needsUpdate) {
            // ensureCacheFiles is reached only when the application context is an AdApplication2.
            // It either repairs missing files or loads config.json.
            boolean isCached = getApplicationContext() instanceof AdApplication2;
            if (isCached) {
                AdApplication2 cached = (AdApplication2) getApplicationContext();
                cached.ensureCacheFiles();
            }
        }
    }

    /**
     * Reads en_server by default. Only when the default locale equals Locale.CHINA (zh_CN) is
     * cn_server read, and it is used only if its use_gp flag is "true", "on" or "1"; any other
     * flag value falls back to en_server.
     */
    String getServerVersion() {
        Map<String, String> en = ConfigMapParser.parse(MobclickAgent.getConfigParams(this, "en_server"));
        Map<String, String> variant = en;
        if (Locale.CHINA.equals(Locale.getDefault())) {
            Map<String, String> cn = ConfigMapParser.parse(MobclickAgent.getConfigParams(this, "cn_server"));
            variant = cn;
            String flag = variant.get("use_gp");
            boolean useCn = flag != null && ("true".equals(flag) || "on".equals(flag) || "1".equals(flag));
            if (!useCn) {
                variant = en;
            }
        }
        if (variant != null) {
            return (String) variant.get("version");
        } else {
            return null;
        }
    }
	
	/**
	 * Deletes every file named in the comma-separated zip file list from the app's files
	 * directory. Each deletion has its own try, so a failure on one name does not stop the rest.
	 */
	public void clearCache() {
		if(cacheReady) {
			String val = getConfigStore().getZipFiles();
            String[] keys;
			if(val != null) {
                keys = val.split(",");
                for(String key : keys ) {
                    try {
				        File file = new File(this.getFilesDir(), key);
				        if(file.exists()) {
					        file.delete();
				        }
                    } catch (Exception e2) {
                    }
                }
			}
		}
	}
	
	/**
	 * Queues the task on the shared pool. It returns at once and the task runs on a worker thread.
	 */
	public void runInBackground(Runnable task) {
		executor.execute(task);
	}
    
    /**
     * Downloads an image into AdApplication2.cacheDir unless a file with the derived name already
     * exists. Blank or null URLs are ignored.
     */
    public void downloadImage(String url) {
        if(url != null && url.trim().length() != 0) {
            String fileName = AdApplication2.cacheDir + File.separator + "img-" + url.hashCode();
            // The file name hashes only the text after the last '/', so "img/banner.png" becomes
            // "img-" plus the hash of "banner.png". Two URLs ending in the same name therefore
            // share one cache file, and only URLs with no '/' past the first character hash in
            // full.
            int pos = url.lastIndexOf('/');
            if(pos > 0) {
                String name = url.substring(pos + 1);
                fileName = AdApplication2.cacheDir + File.separator + "img-" + name.hashCode();
            }
            File file = new File(fileName);
            boolean exists = file.exists();
            if(!exists) {
                runInBackground(new FileDownloader(this, fileName, url));
            }
        }
    }
    
    public void downloadConfig(String url) {
        runInBackground(new ConfigLoadTask(this, url));
    }
    
    /**
     * Reads a file from the app's private files area as UTF-8. An empty name, or any read failure
     * such as a missing file, gives "".
     */
    public String readFileText(String fileName) {
        if(TextUtils.isEmpty(fileName)) {
            return "";
        }
        File file = this.getFileStreamPath(fileName);
        if(file != null) {
            try {
                Scanner scanner = new Scanner(file, "UTF-8");
                StringBuilder builder = new StringBuilder();
                // nextLine strips line terminators and nothing is added back, so "a\nb" is
                // returned as "ab".
                while(scanner.hasNextLine() == true) {
                    builder.append(scanner.nextLine());
                }
                String contents = builder.toString();
                scanner.close();
                return contents;
            } catch (Exception e) {
            }
        }
        return "";
    }
    
    /**
     * Checks the zip file list against the files directory. If any listed file is missing, all
     * listed files are deleted and fetched again through updateResources, so a partial set is
     * never kept.
     */
    public void ensureCacheFiles() {
        String val = getConfigStore().getZipFiles();
        String[] keys;
        // set when any of the listed files is missing
        boolean exists = false;
        if(val != null) {
            keys = val.split(",");
            for(String key : keys ) {
                try {
                    File file = new File(this.getFilesDir(), key);
                    if(!file.exists()) {
                        exists = true;
                    }
                } catch (Exception e2) {
                }

            }
        }
        if(exists) {
            if(val != null) {
                keys = val.split(",");
                for(String key : keys ) {
                    try {
                        File file = new File(this.getFilesDir(), key);
                        if(file.exists()) {
                            file.delete();
                        }
                    } catch (Exception e2) {
                    }
                }
            }
            updateResources();
        } else {
            // Reached when every listed file exists, or when no list is stored at all.
            downloadConfig("config.json");
        }
    }
    
    /**
     * Chooses between en_server and cn_server by the same locale and use_gp rule as
     * getServerVersion.
     */
    public void updateResources() {
        Map<String, String> en = ConfigMapParser.parse(MobclickAgent.getConfigParams(this, "en_server"));
        Map<String, String> parsedConfig = en;
        if(Locale.CHINA.equals(Locale.getDefault())) {
            Map<String, String> cn = ConfigMapParser.parse(MobclickAgent.getConfigParams(this, "cn_server"));
            parsedConfig = cn;
            String flag = cn.get("use_gp");
            boolean useCn = flag != null && ("true".equals(flag) || "on".equals(flag) || "1".equals(flag));
            if(!useCn) {
                parsedConfig = en;
            }
        }
        if(parsedConfig != null) {
            String fileName = parsedConfig.get("zip");
            String version = parsedConfig.get("version");
            // With no zip name configured, the remote parameters are applied directly. Otherwise
            // the named zip and its version go to a ZipDownloadTask on the pool.
            if(TextUtils.isEmpty(fileName)) {
                applyRemoteConfig(AdApplication.getInstance());
            } else {
                runInBackground(new ZipDownloadTask(this, fileName, version));
            }
        }
    }
    
    /**
     * Removes entries from adItems and adSources that do not fit the current locale string, such
     * as "en_US". Each list is filtered on its own under its own lock.
     */
    public void filterByLocale() {
        synchronized(adItems) {
            Iterator iter = adItems.iterator();
            boolean remove = false;
            while(iter.hasNext()) {
                AdItem item = (AdItem) iter.next();
                remove = false;
                // A non-empty allowed list takes precedence: the entry is kept only if some item
                // equals the locale, ignoring case. Items are not trimmed, so " en_US" never
                // matches.
                if(!TextUtils.isEmpty(item.allowedLocales)) {
                    String[] items = item.allowedLocales.split(",");
                    String current = Locale.getDefault().toString();
                    remove = true;
                    for(String str : items) {
                        if(!TextUtils.isEmpty(str)) {
                            if(str.equalsIgnoreCase(current)) {
                                remove = false;
                            }
                        }
                    }
                } else if(!TextUtils.isEmpty(item.excludedLocales)) {
                    // Only when no allowed list is given does the excluded list apply, and any
                    // match removes the entry.
                    String[] items = item.excludedLocales.split(",");
                    String current = Locale.getDefault().toString();
                    for(String str : items) {
                        if(!TextUtils.isEmpty(str)) {
                            if(str.equalsIgnoreCase(current)) {
                                remove = true;
                            }
                        }
                    }
                }
                if(remove) {
                    iter.remove();
                }
            }
        }
        synchronized(adSources) {
            Iterator iter = adSources.iterator();
            boolean remove = false;
            while(iter.hasNext()) {
                GameInfo info = (GameInfo) iter.next();
                remove = false;
                if(!TextUtils.isEmpty(info.allowedLocales)) {
                    String[] items = info.allowedLocales.split(",");
                    String current = Locale.getDefault().toString();
                    remove = true;
                    for(String str : items) {
                        if(!TextUtils.isEmpty(str)) {
                            if(str.equalsIgnoreCase(current)) {
                                remove = false;
                            }
                        }
                    }
                } else if(!TextUtils.isEmpty(info.excludedLocales)) {
                    String[] items = info.excludedLocales.split(",");
                    String current = Locale.getDefault().toString();
                    for(String str : items) {
                        if(!TextUtils.isEmpty(str)) {
                            if(str.equalsIgnoreCase(current)) {
                                remove = true;
                            }
                        }
                    }
                }
                if(remove) {
                    iter.remove();
                }
            }
        }
    }
    
    /**
     * Scales each ad's weight by how many of its tags match AdSettings.filterList, copies the
     * result to the adSources entry at the same index, then sorts both lists. Nothing happens when
     * the filter list is null or empty. adSources must be at least as long as adItems.
     */
    public void sortByWeight() {
        int i, j;
        if(AdSettings.filterList != null) {
            if(AdSettings.filterList.length > 0) {
                for(j = 0; j < AdSettings.filterList.length; j++) {
                    for(i = 0; i < adItems.size(); i++) {
                        AdItem item = (AdItem) adItems.get(i);
                        item.tagMatches = countMatches(AdSettings.filterList, item.tags);
                        GameInfo outItem = ((GameInfo)adSources.get(i));
                        outItem.tagMatches = item.tagMatches;
                        // The weight is saved on the first outer pass so later passes rebuild it
                        // from that value instead of compounding. A base of 10 with 2 matching
                        // tags becomes (2+1)*10 = 30 on every pass.
                        if(j == 0) item.baseWeight = item.weight;
                        item.weight = (item.tagMatches + 1) * item.baseWeight;
                        outItem.weight = item.weight;
                    }
                }
                // Each list is sorted with its own comparator, so the two stay paired only if both
                // comparators order them the same way.
                Collections.sort(adItems, new AdItemComparator(this));
                Collections.sort(adSources, new AdInfoComparator(this));
            }
        }
    }
    
    /**
     * Chooses which parameter group to read: versionD "0" always uses ngs_ctrl, "2" uses
     * cn_ngs_ctrl for a Chinese locale, and any other value uses cn_ngs_ctrl only when the store
     * is not installed and the locale is Chinese. versionD must be non-null. The method returns
     * null unless the splash has been shown.
     */
    public String chooseInterstitialSource() {
        // picks the interstitial ad source by weighted random choice
        double weightSum = 0.0;
        double randNum = 0.0;
        String prop = "";
        String params = null;
        List<AdItem> items = null;
        
        ConfigParser parser = new ConfigParser();
        if(AdSettings.versionD.equalsIgnoreCase("0")) {
            params = MobclickAgent.getConfigParams(this, "ngs_ctrl");
            items = parser.getExeConfig(params);
            DebugLog.logDebug("nE", "setting:");
        } else if(AdSettings.versionD.equalsIgnoreCase("2")) {
            if(getAdManager().isChineseLocale()) {
                params = MobclickAgent.getConfigParams(this, "cn_ngs_ctrl");
                items = parser.getExeConfig(params);
                DebugLog.logDebug("nC", "setting:");
            } else {
                params = MobclickAgent.getConfigParams(this, "ngs_ctrl");
                items = parser.getExeConfig(params);
                DebugLog.logDebug("nE", "setting:");
            }
        } else {
            if(!getAdManager().isStoreInstalled()) {
                if(getAdManager().isChineseLocale()) {
                    params = MobclickAgent.getConfigParams(this, "cn_ngs_ctrl");
                    items = parser.getExeConfig(params);
                    DebugLog.logDebug("nC", "setting:");
                } else {
                    params = MobclickAgent.getConfigParams(this, "ngs_ctrl");
                    items = parser.getExeConfig(params);
                    DebugLog.logDebug("nE", "setting:");
                }
                
            } else {
                params = MobclickAgent.getConfigParams(this, "ngs_ctrl");
                items = parser.getExeConfig(params);
                DebugLog.logDebug("nE", "setting:");
            }
        }
        
        if(AdSettings.splashShown) {
            // The ranked splash list is built once and reused until AdSettings.splashItems is
            // reset to null.
            if(AdSettings.splashItems == null) {
                int i, j;
                AdSettings.splashItems = new ArrayList();
                for(i = 0; i < items.size(); i++) {
                    if(AdSettings.splashItems.size() == 0) {
                        AdSettings.splashItems.add(items.get(i));
                    } else {
                        int oldSize = AdSettings.splashItems.size();
                        // Insertion by weight, largest first: an item goes before the first entry
                        // with a strictly smaller weight, so equal weights keep their arrival
                        // order. Weights 5, 8, 5 give [8, 5, 5].
                        for(j = 0; j < AdSettings.splashItems.size(); j++) {
                            if(((AdItem)items.get(i)).weight > ((AdItem)AdSettings.splashItems.get(j)).weight) {
                                AdSettings.splashItems.add(j, items.get(i));
                                break;
                            }
                        }
                        // An unchanged size means no smaller weight was found, so the item is
                        // appended at the end.
                        if(oldSize == AdSettings.splashItems.size()) {
                            AdSettings.splashItems.add(items.get(i));
                        }
                    }
                }
                
                // For each id configured in ad_ids, a bare AdItem with the matching key is
                // appended if the list does not already hold that key. The _full ids map to their
                // short keys ("zdfetr_full" to "zdfetr"), and "gcdbeut" is always added.
                Map<String, String> tempConf = ConfigMapParser.parse(MobclickAgent.getConfigParams(this, "ad_ids"));
                if(tempConf != null) {
                    if(tempConf.size() > 0) {
                        if(!TextUtils.isEmpty((String)tempConf.get("zdfetr_full"))) {
                            boolean added = false;
                            for(AdItem temp : (List<AdItem>) AdSettings.splashItems ) {
                                    if(temp.key.equalsIgnoreCase("zdfetr")) {
                                added = true;
                                }    
                            }
                            if(!added) {
                                AdItem temp = new AdItem();
                                temp.key = "zdfetr";
                                AdSettings.splashItems.add(temp);
                            }
                        }
                        if(!TextUtils.isEmpty((String)tempConf.get("taldatro_full"))) {
                            boolean added = false;
                            for(AdItem temp : (List<AdItem>) AdSettings.splashItems ) {
                                if(temp.key.equalsIgnoreCase("taldatro")) {
                                    added = true;
                                }
                            }
                            if(!added) {
                                AdItem temp = new AdItem();
                                temp.key = "taldatro";
                                AdSettings.splashItems.add(temp);
                            }
                        }
                        if(!TextUtils.isEmpty((String)tempConf.get("vxluowre"))) {
                            boolean added = false;
                            for(AdItem temp : (List<AdItem>) AdSettings.splashItems ) {
                                if(temp.key.equalsIgnoreCase("vxluowre")) {
                                    added = true;
                                }
                            }
                            if(!added) {
                                AdItem temp = new AdItem();
                                temp.key = "vxluowre";
                                AdSettings.splashItems.add(temp);
                            }
                        }
                        if(!TextUtils.isEmpty((String)tempConf.get("quavinix"))) {
                            boolean added = false;
                            for(AdItem temp : (List<AdItem>) AdSettings.splashItems ) {
                                if(temp.key.equalsIgnoreCase("quavinix")) {
                                    added = true;
                                }
                            }
                            if(!added) {
                                AdItem temp = new AdItem();
                                temp.key = "quavinix";
                                AdSettings.splashItems.add(temp);
                            }
                        }
                        if(!TextUtils.isEmpty((String)tempConf.get("mq_full"))) {
                            boolean added = false;
                            for(AdItem temp : (List<AdItem>) AdSettings.splashItems ) {
                                if(temp.key.equalsIgnoreCase("mq")) {
                                    added = true;
                                }
                            }
                            if(!added) {
                                AdItem temp = new AdItem();
                                temp.key = "mq";
                                AdSettings.splashItems.add(temp);
                            }
                        }
                        boolean added = false;
                        for(AdItem temp : (List<AdItem>) AdSettings.splashItems ) {
                            if(temp.key.equalsIgnoreCase("gcdbeut")) {
                                added = true;
                            }
                        }
                        if(!added) {
                            AdItem temp = new AdItem();
                            temp.key = "gcdbeut";
                            AdSettings.splashItems.add(temp);
                        }
                    }
                }
            }
            // Entries with weight -1 are removed; the j-- re-checks the element that shifts into
            // the freed index.
            for(int j = 0; j < AdSettings.splashItems.size(); j++) {
                if(((AdItem)AdSettings.splashItems.get(j)).weight == -1) {
                    AdSettings.splashItems.remove(j);
                    j--;
                }
            }
            
            if(items != null) {
                if(items.size() > 0) {
                    int i;
                    
                    // Only positive weights go into the total, but the cumulative walk below adds
                    // every weight. With weights 2, 0, 3 the total is 5: a draw of 1.5 picks the
                    // first item, and a draw of 4 passes cumulative 2, 2, 5 and picks the third.
                    for(i = 0; i < items.size(); i++) {
                        if(((AdItem)items.get(i)).weight > 0) {
                            weightSum += (double)((AdItem)items.get(i)).weight;
                        }
                    }
                    // The draw lies in [0, total). A non-empty key found here is returned as is.
                    randNum = weightSum * ((new Random()).nextDouble());
                    double currWeight = 0.0;
                    for(AdItem temp : items ) {
                        currWeight += temp.weight;
                        if(currWeight >= randNum) {
                            prop = temp.key;
                            break;
                        }    
                    }
                } else {
                    prop = "";
                }
            } else {
                prop = "";
            }
            // When no key was drawn, the top-ranked splash entry is used; with no ranked entries
            // the answer is "zdfetr" if splash ads are enabled and "self" otherwise.
            if(TextUtils.isEmpty(prop)) {
                if(AdSettings.splashItems == null || AdSettings.splashItems.size() == 0) {
                    if(AdSettings.splashEnabled) {
                        prop = "zdfetr";
                    } else {
                        prop = "self";
                    }
                } else {
                    prop = ((AdItem)AdSettings.splashItems.get(0)).key;
                }
            }
            
            return prop;
        } else {
            return null;
        }
        
    }
    
    /**
     * Uses the same group choice as chooseInterstitialSource, driven by versionC with banner_ctrl
     * and cn_b_ctrl and parsed by getAutoConfig. It returns null only when parsing gave no list.
     */
    public String chooseBannerSource() {
        // picks the banner ad source by weighted random choice
        double weightSum = 0.0;
        double randNum = 0.0;
        String prop = "";
        String params = null;
        List<AdItem> items = null;
        
        ConfigParser parser = new ConfigParser();
        if(AdSettings.versionC.equalsIgnoreCase("0")) {
            params = MobclickAgent.getConfigParams(this, "banner_ctrl");
            items = parser.getAutoConfig(params);
            DebugLog.logDebug("bE", "setting:");
        } else if(AdSettings.versionC.equalsIgnoreCase("2")) {
            if(getAdManager().isChineseLocale()) {
                params = MobclickAgent.getConfigParams(this, "cn_b_ctrl");
                items = parser.getAutoConfig(params);
                DebugLog.logDebug("bC", "setting:");
            } else {
                params = MobclickAgent.getConfigParams(this, "banner_ctrl");
                items = parser.getAutoConfig(params);
                DebugLog.logDebug("bE", "setting:");
            }
        } else {
            if(!getAdManager().isStoreInstalled()) {
                if(getAdManager().isChineseLocale()) {
                    params = MobclickAgent.getConfigParams(this, "cn_b_ctrl");
                    items = parser.getAutoConfig(params);
                    DebugLog.logDebug("bC", "setting:");
                } else {
                    params = MobclickAgent.getConfigParams(this, "banner_ctrl");
                    items = parser.getAutoConfig(params);
                    DebugLog.logDebug("bE", "setting:");
                }
            } else {
                params = MobclickAgent.getConfigParams(this, "banner_ctrl");
                items = parser.getAutoConfig(params);
                DebugLog.logDebug("bE", "setting:");
            }
        }
        
        if(items != null) {
            int i, j;
            // Unlike the splash list, this ranking is rebuilt on every call and gets no extra
            // default keys. Ties keep arrival order.
            AdSettings.pushItems = new ArrayList();
            for(i = 0; i < items.size(); i++) {
                if(AdSettings.pushItems.size() == 0) {
                    AdSettings.pushItems.add(items.get(i));
                } else {
                    int oldSize = AdSettings.pushItems.size();
                    for(j = 0; j < AdSettings.pushItems.size(); j++) {
                        if(((AdItem)items.get(i)).weight > ((AdItem)AdSettings.pushItems.get(j)).weight) {
                            AdSettings.pushItems.add(j, items.get(i));
                            break;
                        }
                    }
                    if(oldSize == AdSettings.pushItems.size()) {
                        AdSettings.pushItems.add(items.get(i));
                    }
                }
            }
            
            for(j = 0; j < AdSettings.pushItems.size(); j++) {
                if(((AdItem)AdSettings.pushItems.get(j)).weight == -1) {
                    AdSettings.pushItems.remove(j);
                    j--;
                }
            }
            
            if(items != null) {
                if(items.size() > 0) {
                    
                    for(i = 0; i < items.size(); i++) {
                        if(((AdItem)items.get(i)).weight > 0) {
                            weightSum += (double)((AdItem)items.get(i)).weight;
                        }
                    }
                    randNum = weightSum * ((new Random()).nextDouble());
                    double currWeight = 0.0;
                    for(AdItem temp : items ) {
                        currWeight += temp.weight;
                        if(currWeight >= randNum) {
                            prop = temp.key;
                            break;
                        }    
                    }
                } else {
                    prop = "";
                }
            } else {
                prop = "";
            }
            // The fallback is the top-ranked entry, then "zdfetr" if push is enabled; otherwise ""
            // is returned.
            if(TextUtils.isEmpty(prop)) {
                if(AdSettings.pushItems == null || AdSettings.pushItems.size() == 0) {
                    if(AdSettings.pushEnabled) {
                        prop = "zdfetr";
                    }
                } else {
                    prop = ((AdItem)AdSettings.pushItems.get(0)).key;
                }
            }
            
            return prop;
        } else {
            return null;
        }
    }
    
    /**
     * Draws an index from adItems by weight and returns the adSources entry at that index. It
     * returns null for an empty list, an out-of-range index, the "empty" package marker or a null
     * content.
     */
    public GameInfo pickWeightedAd() {
        if(this.adItems != null && this.adItems.size() > 0) {
            double weightSum = 0.0, randNum = 0;
            // Every weight is summed here, including zero or negative ones. With weights 1 and 3
            // the total is 4, and a draw of 2.5 passes cumulative 1, 4 and stops at index 1.
            for(int i = 0; i < this.adItems.size(); i++) {
                weightSum += ((AdItem)this.adItems.get(i)).weight;
            }
            randNum = weightSum * ((new Random()).nextDouble());
            int iteration = -1;
            double currWeight = 0.0;
            for(AdItem temp : (List<AdItem>) this.adItems ) {
                iteration++;
                currWeight += temp.weight;
                if(currWeight >= randNum) {
                    break;
                }    
            }

            // If no cumulative value reaches the draw, iteration ends on the last index, which is
            // still range-checked against adSources.
            if(iteration >= 0 && iteration < this.adSources.size()) {
                GameInfo info = (GameInfo) this.adSources.get(iteration);
                if("empty".equals(info.packageName)) {
                    return null;
                } else if(info.content != null) {
                    return info;
                }
            }
        }
        return null;
    }
	
	public AppPreferences getConfigStore() {
		return configStore;
	}
	public StoreInfo getAdManager() {
		return adManager;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
		// The instance is set first because StoreInfo is built from getInstance() on the next
		// lines. The preferences store must exist before checkVersion, which reads the stored
		// version.
		instance = this;
		configStore = new AppPreferences(getApplicationContext());
		adManager = new StoreInfo(getInstance());
		DebugLog.initDebugFlag();
		checkVersion();
		// The config listener is registered last, after the startup version check.
		MobclickAgent.setOnlineConfigureListener(new ConfigDataListener(this));
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
        try {
            // shutdown lets queued tasks finish but rejects new ones, so runInBackground fails
            // after this point.
            executor.shutdown();
        } catch (Exception e2) {
        }
	}
}
