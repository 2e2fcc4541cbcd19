/*
 * Static hub that ties one Android activity to several ad SDKs and a game analytics agent. init
 * stores the activity and starts analytics, the update check, screen metrics and the config store.
 * createBannerView then builds a root layout with two positioned child layouts that the banner
 * methods fill. Interstitial sources are picked either by the application (loadCurrentAd) or by
 * stepping through AdSettings.splashItems (loadNextAdFromConfig), and the chosen key is kept in
 * currentAdType so that showCachedAd knows which SDK to show from. Banner sources are picked by
 * loadAdByConfig or by stepping through AdSettings.pushItems in loadNextOnRotation. All state
 * lives in static fields, so init and createBannerView must run before any method that reads
 * mainActivity, bannerTop or bannerBottom.
 */
package com.briribex.commons;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.bxczafyiyu.qeewgiykgttrt.AdCallbackListener;
import com.bxczafyiyu.qeewgiykgttrt.AdView;
import com.bxczafyiyu.qeewgiykgttrt.AirPlay;
import com.juload.jushow;
import com.briribex.commons.ads.AdBannerType;
import com.briribex.commons.ads.AdScreenInitializer;
import com.briribex.commons.ads.AdScreenMetrics;
import com.briribex.commons.ads.dialog.SplashDialog;
import com.briribex.commons.ads.dialog.MoreGamesDialog;
import com.briribex.commons.ads.dialog.listener.BannerListener;
import com.briribex.commons.ads.dialog.listener.OnExitListener;
import com.briribex.commons.ads.splash.SplashAdManager;
import com.briribex.commons.banner.Callback;
import com.briribex.commons.banner.LinearBanner;
import com.briribex.commons.banner.RelativeBanner;
import com.briribex.commons.leaderboard.Leaderboard;
import com.briribex.commons.leaderboard.LeaderboardMode;
import com.briribex.commons.model.AdItem;
import com.briribex.commons.util.ResourceUtils;
import com.briribex.commons.util.anim.SplashAnimation;
import com.lorsarex.sdk.quavinix;
import com.calterio.analytics.game.UMGameAgent;
import com.calterio.update.calterioUpdateAgent;
import com.taldatro.commons.taldatro;
import com.taldatro.monetization.IMBanner;
import com.taldatro.monetization.IMzczfdhjtyu;
import com.cyvolor.ads.AdRequest;
import com.cyvolor.ads.zczfdhjtyuAd;
import com.ads.vxluowre;
import com.zw.e.ads.AdSize;

import java.util.Random;

@SuppressLint({ "SimpleDateFormat", "UseValueOf" })
public class AdManager {
	// Set by init and read by showSplash, showInterstitial, showInAppAd and loadNextOnRotation, so
	// init has to come first.
	public static Activity mainActivity = null;
	public static RelativeLayout bannerRoot = null;
	// Holds the current banner; each banner show method calls removeAllViews on it before adding
	// its own ad view.
	public static RelativeLayout bannerTop = null;
	// Cleared by showFallbackAd and resetBanner, and emptied again in destroyAds.
	public static RelativeLayout bannerBottom = null;
	public static RelativeLayout smartBannerHolder = null;
	static RelativeLayout splashLayout = null;
	public static RelativeLayout inAppAdHolder;
	private static AdView inAppAd;
	public static boolean initialized = false;
	static SplashAnimation splashAnimator = null;
	static BannerListener bannerListener = null;
	static RelativeBanner interstitialAd = null;
	static LinearBanner rewardAd = null;
	static RelativeBanner fallbackInterstitial = null;
	static LinearBanner fallbackReward = null;
	public static com.qwxvfg.ads.AdView smartBanner = null;
	public static IMBanner imBanner;
	static boolean bannerPending = false;
	// Receives message 101 from sendShowBannerMessage, 102 from sendHideBannerMessage and 105 when
	// loadNextAdFromConfig meets a key it does not handle.
	static Handler handler = new MessageHandler();
	// Next position in AdSettings.pushItems for loadNextOnRotation; it wraps back to 0 after the
	// last item.
	static int rotationIndex = 0;
	// Set true while a PollingTask is pending in loadAdByConfig; loadNextOnRotation does nothing
	// while it is true, and banner show methods reset it to false.
	static boolean adShowing = false;
	// Set by showFallbackAd and cleared by resetBanner; showInAppAd returns early only when this
	// and adShowing are both true.
	private static boolean bannerSuppressed = false;
	static boolean exitDialogShown = false;
	static zczfdhjtyuAd zdfetrAd = null;
	private static IMzczfdhjtyu taldatroAd = null;
	private static com.zw.e.ads.zczfdhjtyuAd mqAd = null;
	private static AirPlay airPlayAd = null;
	// Set as soon as initVxluowre passes its key check, so later loads take the preload path
	// instead of initialising again.
	static boolean vxluowreLoaded = false;
	static boolean mfhfhrtrStarted = false;
	static boolean mqLoaded = false;
	static boolean airPlayPending = false;
	static boolean requestSucceeded = false;
	static boolean isSplashShow = false, isClickstart = false;
	// Key of the interstitial source last chosen, or "self" after loadNextAdFromConfig wraps, or
	// null; showCachedAd dispatches on it.
	static String currentAdType = null;

	private static void loadAirPlay(Activity activity) {
		// The AirPlay object is created once here and reused by later loadAirPlayAsync calls,
		// which require it to be non-null.
		airPlayAd = new AirPlay(activity, new SmartWallAdListener(activity), true);
		loadAirPlayAsync(new BannerFailCallback(), 3000);
	}

	private static void loadImInterstitial(Activity activity) {
		taldatro.initialize(activity, AdSettings.secondaryAdSlotId);
		taldatroAd = new IMzczfdhjtyu(activity, AdSettings.secondaryAdSlotId);
		taldatroAd.setIMzczfdhjtyuListener(new InterstitialListener(activity));
		taldatroAd.load();
	}

	private static void initVxluowre(Activity activity) {
		// Needs at least two keys: index 0 and 1 are passed to initialize, so a shorter array
		// skips setup and leaves vxluowreLoaded false.
		if (AdSettings.fallbackKeysA == null || AdSettings.fallbackKeysA.length < 2) {
			return;
		}
		vxluowreLoaded = true;
		vxluowre.initialize(activity, AdSettings.fallbackKeysA[0], AdSettings.fallbackKeysA[1], 4);
		vxluowre.setEventDelegate(new OfferEventListener(activity));
		loadVxluoweAsync(new InterstitialFailCallback(), 2000);
	}

	private static synchronized void initQuavinix(Activity activity) {
		// As with initVxluowre, a missing or one-element key array returns early, and
		// mfhfhrtrStarted stays false so the next request tries again.
		if (AdSettings.fallbackKeysB == null || AdSettings.fallbackKeysB.length < 2) {
			return;
		}
		quavinix moreAppsSdk = quavinix.sharedmfhfhrtrete();
		moreAppsSdk.onCreate(activity, AdSettings.fallbackKeysB[0], AdSettings.fallbackKeysB[1], null);
		moreAppsSdk.setDelegate(new MoreAppsDelegate(activity));
		moreAppsSdk.startSession();
		// Set only after startSession, so a failure in the calls above leaves later requests
		// calling initQuavinix again.
		mfhfhrtrStarted = true;
	}

	static void loadCurrentAd(Activity activity) {
		new jushow(activity);
		// Uses the same monitor as the static synchronized initQuavinix, so choosing a source
		// and that SDK's start-up never overlap.
		synchronized (AdManager.class) {
			AdApplication app = AdApplication.getInstance();
			try {
				// An exception from the application is treated like a null choice, and then
				// nothing is loaded.
				currentAdType = app.chooseInterstitialSource();
			} catch (Exception e) {
				currentAdType = null;
			}
			if (currentAdType != null) {
				// "gcdbeut", "taldatro", "quavinix" and "vxluowre" are matched exactly, while
				// "zdfetr" and "mq" ignore case; an unmatched key stays in currentAdType without
				// loading anything.
				if ("gcdbeut".equals(currentAdType)) {
					if (airPlayAd != null) {
						loadAirPlayAsync(new VideoFailCallback(), 3000);
					} else {
						loadAirPlay(activity);
					}
				} else if ("zdfetr".equalsIgnoreCase(currentAdType)) {
					if (zdfetrAd != null) {
						zczfdhjtyuAd ad = zdfetrAd;
						ad.loadAd(new AdRequest());
					} else {
						loadZdfetrAd(activity);
					}
				} else if ("taldatro".equals(currentAdType)) {
					if (taldatroAd != null) {
						taldatroAd.load();
					} else {
						loadImInterstitial(activity);
					}
				} else if ("quavinix".equals(currentAdType)) {
					if (mfhfhrtrStarted) {
						new CacheAppsTask().run();
					} else {
						initQuavinix(activity);
					}
				} else if ("vxluowre".equals(currentAdType)) {
					if (vxluowreLoaded) {
						loadVxluoweAsync(new NativeFailCallback(), 2000);
					} else {
						initVxluowre(activity);
					}
				} else if ("mq".equalsIgnoreCase(currentAdType)) {
					// Cleared before fetching so that showCachedAd treats the mq ad as not ready
					// until the flag becomes true again.
					mqLoaded = false;
					if (mqAd != null) {
						mqAd.fetchAd();
					} else {
						loadMqAd(activity);
					}
				}
			}
		}
	}

	static int adTypeIndex = 0;

	// Steps through AdSettings.splashItems one key per call. With two items, calls one and two
	// load items 0 and 1, call three resets the index and sets "self" without loading, and call
	// four loads item 0 again.
	static void loadNextAdFromConfig(Activity activity) {
		new jushow(activity);
		if (AdSettings.splashItems == null || AdSettings.splashItems.size() == 0) {
			return;
		}
		if (adTypeIndex >= AdSettings.splashItems.size()) {
			adTypeIndex = 0;
			currentAdType = "self";
		} else {
			String type = ((AdItem) AdSettings.splashItems.get(adTypeIndex)).key;
			// The index advances before loading, so a failing load still moves the next call on to
			// the following item.
			adTypeIndex++;
			if (type.equalsIgnoreCase("zdfetr")) {
				currentAdType = "zdfetr";
				if (zdfetrAd != null) {
					zczfdhjtyuAd ad = zdfetrAd;
					ad.loadAd(new AdRequest());
				} else {
					loadZdfetrAd(activity);
				}
			} else if (type.equalsIgnoreCase("gcdbeut")) {
				currentAdType = "gcdbeut";
				if (airPlayAd != null) {
					loadAirPlayAsync(new RewardFailCallback(), 3000);
				} else {
					loadAirPlay(activity);
				}
			} else if (type.equalsIgnoreCase("taldatro")) {
				currentAdType = "taldatro";
				if (taldatroAd != null) {
					taldatroAd.load();
				} else {
					loadImInterstitial(activity);
				}
			} else if (type.equalsIgnoreCase("quavinix")) {
				currentAdType = "quavinix";
				if (mfhfhrtrStarted) {
					new CacheAppsTask().run();
				} else {
					initQuavinix(activity);
				}
			} else if (type.equalsIgnoreCase("vxluowre")) {
				currentAdType = "vxluowre";
				if (vxluowreLoaded) {
					loadVxluoweAsync(new OfferFailCallback(), 2000);
				} else {
					initVxluowre(activity);
				}
			} else if (type.equalsIgnoreCase("mq")) {
				currentAdType = "mq";
				if (mqAd != null) {
					mqAd.fetchAd();
				} else {
					loadMqAd(activity);
				}
			} else {
				// An unknown key leaves currentAdType as it was and only posts message 105.
				handler.sendEmptyMessage(105);
			}
		}
	}

	// Returns null when the banner layout was attached directly to the window.
	public static RelativeLayout createBannerView(Activity activity, AdBannerType type, boolean addToWindow) {
		bannerRoot = new RelativeLayout(activity);

		LayoutParams topParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		if (type == AdBannerType.CENTER_BOTTOM) {
			topParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			topParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		} else if (type == AdBannerType.CENTER_TOP) {
			topParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			topParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		} else if (type == AdBannerType.LEFT_BOTTOM) {
			topParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			topParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		} else if (type == AdBannerType.LEFT_TOP) {
			topParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			topParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		} else if (type == AdBannerType.RIGHT_BOTTOM) {
			topParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			topParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		} else if (type == AdBannerType.RIGHT_TOP) {
			topParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			topParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		} else {
			topParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			topParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		}

		bannerTop = new RelativeLayout(activity);
		bannerRoot.addView(bannerTop, topParams);

		LayoutParams bottomParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		if (type == AdBannerType.CENTER_BOTTOM) {
			bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			bottomParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		} else if (type == AdBannerType.CENTER_TOP) {
			bottomParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			bottomParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		} else if (type == AdBannerType.LEFT_BOTTOM) {
			bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			bottomParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		} else if (type == AdBannerType.LEFT_TOP) {
			bottomParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			bottomParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		} else if (type == AdBannerType.RIGHT_BOTTOM) {
			bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			bottomParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		} else if (type == AdBannerType.RIGHT_TOP) {
			bottomParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			bottomParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		} else {
			bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			bottomParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		}

		bannerBottom = new RelativeLayout(activity);
		bannerRoot.addView(bannerBottom, bottomParams);

		// Each call starts a new background thread running DelayedFailMessageTask.
		Thread t = new Thread(new DelayedFailMessageTask());
		t.start();

		if (addToWindow) {
			LayoutParams rootParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			((ViewGroup) activity.getWindow().getDecorView()).addView(bannerRoot, rootParams);
			return null;
		} else {
			return bannerRoot;
		}
	}

	// The three record methods and the level and item methods below pass their arguments straight
	// to UMGameAgent.
	public static void recordPaymentWithAmount(double amount, double price, int count) {
		UMGameAgent.pay(amount, price, count);
	}

	public static void recordBonus(double amount, int source) {
		UMGameAgent.bonus(amount, source);
	}

	public static void recordPaymentWithOrder(double amount, String order, int source, double price, int count) {
		UMGameAgent.pay(amount, order, source, price, count);
	}

	// mainActivity is stored first, and the config store is initialised last, after the screen
	// metrics are set up.
	public static void init(Activity activity) {
		mainActivity = activity;
		UMGameAgent.init(activity);
		UMGameAgent.setSessionContinueMillis(60000L);
		UMGameAgent.updateOnlineConfig(activity);
		UMGameAgent.onError(activity);
		calterioUpdateAgent.update(activity);
		AdScreenInitializer.initScreen(activity);
		AdApplication.getInstance().getConfigStore().init();
	}

	public static void submitScore(Activity activity, String country, String level, String score) {
		Leaderboard.submitScore(activity, country, level, LeaderboardMode.ScoreMode, score);
	}

	public static void showDialog(Context context) {
		new MoreGamesDialog(context).show();
	}

	public static void showExitDialog(Context context, OnExitListener listener) {
		// Only a cancel clears the flag, so while a dialog is up every later call returns without
		// showing another.
		if (exitDialogShown) {
			return;
		}
		// The flag is set only after show returns, so an exception while building the dialog
		// leaves later calls free to try again.
		new SplashDialog(context, AdSettings.versionA, new ExitListenerWrapper(listener), new ContextMoreGamesListener(context), new CancelListener())
				.show();
		exitDialogShown = true;
	}

	public static void updateBannerLayout(LayoutParams params) {
		// Removing bannerTop and adding it back applies the new params; any exception inside is
		// swallowed, and the old layout stays.
		synchronized (bannerTop) {
			try {
				bannerRoot.removeView(bannerTop);
				bannerRoot.addView(bannerTop, params);
			} catch (Exception e) {
			}
		}
	}

	public static void setBannerListener(BannerListener listener) {
		bannerListener = listener;
	}

	private static void loadAdAsync(Callback callback, int delay) {
		// Runs DelayedBannerCheckTask on a new thread with the given delay and callback.
		Thread t = new Thread(new DelayedBannerCheckTask(delay, callback));
		t.start();
	}

	public static void startLevel(String level) {
		UMGameAgent.startLevel(level);
	}

	public static void buyItem(String itemId, int count, double price) {
		UMGameAgent.buy(itemId, count, price);
	}

	public static boolean canExit() {
		// Returns true when the quavinix instance's onBackPressed reports that it did not handle
		// the back press.
		return quavinix.sharedmfhfhrtrete().onBackPressed() == false;
	}

	public static void disableSleepTrace() {
		UMGameAgent.setTraceSleepTime(false);
	}

	public static void prefetch(Activity activity) {
		// Starts DelayedHideRunnable on a new thread; the activity argument is not passed to it.
		Thread t = new Thread(new DelayedHideRunnable());
		t.start();
	}

	private static void loadAirPlayAsync(Callback callback, int delay) {
		// The pending flag is reset before loadAd, so the delayed check started next reads only
		// the state from this request.
		airPlayPending = false;
		airPlayAd.loadAd();
		Thread t = new Thread(new DelayedCacheCheckTask(delay, callback));
		t.start();
	}

	public static void failLevel(String level) {
		UMGameAgent.failLevel(level);
	}

	public static void useItem(String itemId, int count, double price) {
		UMGameAgent.use(itemId, count, price);
	}

	public static void showBanners() {
		if (bannerTop != null) {
			bannerTop.setVisibility(View.VISIBLE);
		}
		if (bannerBottom != null) {
			bannerBottom.setVisibility(View.VISIBLE);
		}
		// resetBanner also empties bannerBottom and clears bannerSuppressed, and it reads
		// bannerBottom without a null check.
		resetBanner();
	}

	// Busy-waits until the settings are loaded or the timeout has passed.
	private static void waitMillis(int ms) {
		long start = System.currentTimeMillis();
		while (!AdSettings.configLoaded) {
			if (System.currentTimeMillis() - start > ms) {
				break;
			}
		}
	}

	public static void onResume(Activity activity) {
		UMGameAgent.onResume(activity);
	}

	private static void loadVxluoweAsync(Callback callback, int delay) {
		// Reset before preload so that DelayedRequestCheckTask sees only the result of this
		// request.
		requestSucceeded = false;
		vxluowre.preload(4, new RequestResultListener());
		Thread t = new Thread(new DelayedRequestCheckTask(delay, callback));
		t.start();
	}

	public static void finishLevel(String level) {
		UMGameAgent.finishLevel(level);
	}

	public static void hideBanners() {
		if (bannerTop != null) {
			// GONE keeps the banner views attached, so showBanners can make them visible again
			// without reloading.
			bannerTop.setVisibility(View.GONE);
		}
		if (bannerBottom != null) {
			bannerBottom.setVisibility(View.GONE);
		}
	}

	public static void onPause(Activity activity) {
		UMGameAgent.onPause(activity);
	}

	public static AdApplication2 getConfigManager() {
		return AdApplication2.getInstance();
	}

	public static void onStart(Activity activity) {
		quavinix.sharedmfhfhrtrete().onStart(activity);
	}

	public static void sendShowBannerMessage() {
		handler.sendEmptyMessage(101);
	}

	public static void onStop(Activity activity) {
		quavinix.sharedmfhfhrtrete().onStop(activity);
	}

	public static void sendHideBannerMessage() {
		handler.sendEmptyMessage(102);
	}

	// Each step has its own try block, so one failure does not stop the rest. Only smartBanner and
	// vxluowre get destroy calls, and the other ads only lose their references. adsPaused is reset
	// so loadAdByConfig can run again.
	public static void destroyAds(Activity activity) {
		adShowing = false;
		try {
			if (smartBanner != null) {
				smartBanner.destroy();
				smartBanner = null;
			}
		} catch (Exception e) {
		}
		try {
			if (inAppAd != null) {
				inAppAd = null;
			}
		} catch (Exception e) {
		}
		try {
			if (vxluowreLoaded) {
				vxluowre.destroy();
			}
		} catch (Exception e) {
		}
		try {
			if (imBanner != null) {
				imBanner = null;
			}
		} catch (Exception e) {
		}
		try {
			if (interstitialAd != null) {
				interstitialAd = null;
			}
		} catch (Exception e) {
		}
		try {
			if (rewardAd != null) {
				rewardAd = null;
			}
		} catch (Exception e) {
		}
		try {
			if (fallbackInterstitial != null) {
				fallbackInterstitial = null;
			}
		} catch (Exception e) {
		}
		try {
			if (fallbackReward != null) {
				fallbackReward = null;
			}
		} catch (Exception e) {
		}
		try {
			if (smartBannerHolder != null) {
				smartBannerHolder = null;
			}
		} catch (Exception e) {
		}
		try {
			bannerTop.removeAllViews();
		} catch (Exception e) {
		}
		try {
			bannerBottom.removeAllViews();
		} catch (Exception e) {
		}
		AdSettings.adsPaused = false;
	}

	public static void showInterstitial() {
		// Uses mainActivity rather than a passed activity, so init must have run; "2" is the type
		// passed to SplashAdManager.
		SplashAdManager splashManager = new SplashAdManager(mainActivity, "2", new MoreGamesClickListener(), null, null);
		// The listener gets the manager it forwards to, so it is set after the manager is
		// constructed and before createDialog.
		splashManager.setListener(new ForwardingAdListener(splashManager));
		splashManager.createDialog();
	}

	public static void showSmallBanner(Activity activity) {
		new jushow(activity);
		bannerTop.removeAllViews();
		adShowing = false;
		smartBannerHolder = new RelativeLayout(activity);
		// The ad view sits inside smartBannerHolder, which is what bannerTop holds, so destroyAds
		// can drop the holder reference.
		com.zw.e.ads.AdView adView = new com.zw.e.ads.AdView(activity, AdSize.BANNER, AdSettings.campaign, AdSettings.referrer);
		adView.setAdListener(new AdLoadListener());
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		smartBannerHolder.addView(adView, params);
		bannerTop.addView(smartBannerHolder, params);
		com.zw.e.ads.AdRequest request = new com.zw.e.ads.AdRequest();
		// A debuggable build requests test ads, and a release build requests live ones.
		request.setTestAd((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
		request.setRefresh(AdSettings.maxRetries);
		adView.fetchAd(request);
	}

	public static void showSmartBanner(Activity activity) {
		bannerTop.removeAllViews();
		adShowing = false;
		// loadingInProgress chooses SMART_BANNER size, otherwise the fixed BANNER size is used.
		if (AdSettings.loadingInProgress) {
			smartBanner = new com.qwxvfg.ads.AdView(activity, com.qwxvfg.ads.AdSize.SMART_BANNER, AdSettings.primaryAppId);
			System.out.println("-------------------smart");
		} else {
			smartBanner = new com.qwxvfg.ads.AdView(activity, com.qwxvfg.ads.AdSize.BANNER, AdSettings.primaryAppId);
		}
		smartBanner.setAdListener(new BannerLoadListener());
		com.qwxvfg.ads.AdView view = smartBanner;
		view.loadAd(new AdRequest());
		// The view is attached to bannerTop after loadAd has been called on it.
		bannerTop.addView(smartBanner);
	}

	public static void showSplash(Activity activity) {
		// Gives the config up to one second to load before the intent extras and AdSettings values
		// are read.
		waitMillis(1000);
		String imageUrl = mainActivity.getIntent().getStringExtra("img");
		String clickUrl = mainActivity.getIntent().getStringExtra("action");
		// Without an "img" extra, the dialog uses AdSettings.launcherSwitch and a forwarding
		// listener, and the overlay below is skipped.
		if (TextUtils.isEmpty(mainActivity.getIntent().getStringExtra("img"))) {
			SplashAdManager splashManager = new SplashAdManager(activity, AdSettings.launcherSwitch, new ActivityMoreGamesListener(activity), imageUrl,
					clickUrl);
			splashManager.setListener(new ForwardingAdListener(splashManager));
			splashManager.createDialog();
			return;
		}
		// The overlay is full width and 50 dp high; at density 2.0 that is 100 pixels.
		LayoutParams fillParams = new LayoutParams(LayoutParams.FILL_PARENT, (int) (50.0F * AdScreenMetrics.getDensity()));
		splashLayout = new RelativeLayout(activity);
		splashLayout.setBackgroundColor(-704643073);
		ImageView logoImage = new ImageView(activity);
		logoImage.setBackgroundResource(ResourceUtils.getDrawableId(activity, "appmaker_title_welcome"));
		LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		centerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		splashLayout.addView(logoImage, centerParams);
		((ViewGroup) activity.getWindow().getDecorView()).addView(splashLayout, fillParams);
		SplashAdManager splashManager = new SplashAdManager(activity, "2", new ActivityMoreGamesListener(activity), imageUrl, clickUrl);
		// On this path the dialog gets an EmptyAdListener, and the animation listener is given the
		// manager instead.
		splashManager.setListener(new EmptyAdListener());
		splashManager.createDialog();
		splashAnimator = new SplashAnimation();
		splashAnimator.setAnimationListener(new AnimationEndListener(splashManager));
		// The animator and its listener are set before the delayed runnable thread starts.
		Thread t = new Thread(new DelayedShowRunnable());
		t.start();
	}

	// Dispatches on currentAdType. "vxluowre" and "gcdbeut" show straight away; zdfetr and
	// taldatro show only when ready and do not reload here; "self", and quavinix or mq when not
	// ready, request the next load through loadCurrentAd. The fallback interstitial appears only
	// when AdSettings.pushPaused is set.
	public static void showCachedAd(Activity activity) {
		new jushow(activity);
		if (currentAdType == null) {
			return;
		}
		if ("vxluowre".equals(currentAdType)) {
			vxluowre.showFullScreen(activity);
			return;
		}
		if ("self".equals(currentAdType)) {
			if (AdSettings.pushPaused) {
				showInterstitial();
			}
			loadCurrentAd(activity);
			return;
		}
		if ("gcdbeut".equals(currentAdType)) {
			AirPlay ad = airPlayAd;
			// Asks the AirPlay object to show its cached ad of the interstitial type.
			AdCallbackListener.AdType adType = AdCallbackListener.AdType.zczfdhjtyu;
			ad.showCachedAd(adType);
			return;
		}
		if ("zdfetr".equalsIgnoreCase(currentAdType)) {
			if (zdfetrAd.isReady()) {
				// Banners are hidden before the full-screen ad shows; nothing in this method shows
				// them again.
				hideBanners();
				zdfetrAd.show();
			} else if (AdSettings.pushPaused) {
				showInterstitial();
			}
			return;
		}
		if ("taldatro".equalsIgnoreCase(currentAdType)) {
			// Readiness is found by comparing the state's text form with "READY", ignoring case.
			if (taldatroAd.getState().toString().equalsIgnoreCase("READY")) {
				hideBanners();
				taldatroAd.show();
			} else if (AdSettings.pushPaused) {
				showInterstitial();
			}
			return;
		}
		if ("quavinix".equalsIgnoreCase(currentAdType)) {
			// Asks the shared quavinix instance whether an ad is cached before trying to show one.
			if (quavinix.sharedmfhfhrtrete().hasCachedzczfdhjtyu()) {
				hideBanners();
				quavinix.sharedmfhfhrtrete().showzczfdhjtyu();
			} else {
				if (AdSettings.pushPaused) {
					showInterstitial();
				}
				loadCurrentAd(activity);
			}
			return;
		}
		if ("mq".equalsIgnoreCase(currentAdType)) {
			if (mqLoaded) {
				mqAd.show();
			} else {
				if (AdSettings.pushPaused) {
					showInterstitial();
				}
				loadCurrentAd(activity);
			}
		}
	}

	// Shows at most one banner per pause cycle: after a dispatch adsPaused becomes true, and later
	// calls return until destroyAds clears it. A null choice or the time gate returns before that
	// flag is set.
	static void loadAdByConfig(Activity activity) {
		if (AdSettings.adsPaused) {
			return;
		}
		AdApplication app = AdApplication.getInstance();
		String type = null;
		try {
			type = app.chooseBannerSource();
		} catch (Exception e) {
		}
		if (type == null) {
			return;
		}
		long lastShow = AdApplication2.getInstance().getConfigStore().getLastShowTime();
		long now = System.currentTimeMillis();
		// A last show time of 0 blocks loading. With adDelayMs of 30000, a show 10 seconds ago
		// returns here, and one 40 seconds ago goes on.
		if (lastShow <= 0L || now - lastShow <= AdSettings.adDelayMs) {
			return;
		}
		adShowing = false;
		if (type != null && "zdfetr".equalsIgnoreCase(type)) {
			showSmartBanner(activity);
		} else if (type != null && "gcdbeut".equalsIgnoreCase(type)) {
			// With zero retries the in-app ad loads at once; otherwise adShowing blocks rotation
			// while PollingTask runs with that retry count.
			if (AdSettings.retryAttempts == 0) {
				showInAppAd(mainActivity);
			} else {
				adShowing = true;
				int retry = AdSettings.retryAttempts;
				Thread t = new Thread(new PollingTask(retry));
				t.start();
			}
		} else if (type != null && "taldatro".equalsIgnoreCase(type)) {
			showBannerAd(activity);
		} else if (type != null && "self".equalsIgnoreCase(type)) {
			// nextInt can be negative, and an odd negative gives -1 here; so -3 leads to
			// showRewardAd and 4 to showFullscreenAd, roughly half each.
			if (new Random().nextInt() % 2 == 0) {
				showFullscreenAd(activity);
			} else {
				showRewardAd(activity);
			}
		} else if (type != null && "mq".equalsIgnoreCase(type)) {
			showSmallBanner(activity);
		}
		// Set even when the type matched no branch, which still blocks later calls.
		AdSettings.adsPaused = true;
	}

	static void showInAppAd(Activity activity) {
		if (bannerSuppressed && adShowing) {
			return;
		}
		bannerTop.removeAllViews();
		bannerPending = false;
		// The holder is built on mainActivity while the ad view uses the passed activity.
		inAppAdHolder = new RelativeLayout(mainActivity);
		inAppAd = new AdView(activity, "inappad", "zczfdhjtyu", false, false, "fade");
		inAppAd.setAdListener(new MraidCallback());
		inAppAdHolder.addView(inAppAd);
		bannerTop.addView(inAppAdHolder);
		// After 5000 ms the background check runs with NoAdCallback.
		loadAdAsync(new NoAdCallback(), 5000);
	}

	private static void showBannerAd(Activity activity) {
		// Small screens get no banner, and bannerTop keeps whatever it held before.
		if (AdScreenMetrics.isSmallScreen()) {
			return;
		}
		bannerTop.removeAllViews();
		adShowing = false;
		FrameLayout container = new FrameLayout(activity);
		DisplayMetrics metrics1 = activity.getResources().getDisplayMetrics();
		float density = activity.getResources().getDisplayMetrics().density;
		// Width in density-independent pixels; 1080 px at density 3.0 gives 360, which falls in
		// the first band.
		int screenWidth = (int) (metrics1.widthPixels / density);
		int adType;
		FrameLayout.LayoutParams params;
		// Widths of 320–467 dp use type 15 at 320x50, 468–727 use type 12 at 468x60, 728 and up
		// use type 11 at 728x90, and narrower screens also get type 15 at 320x50.
		if (screenWidth >= 320 && screenWidth < 468) {
			adType = 15;
			// Adding 0.5 rounds to the nearest pixel; at density 1.5 this gives 480 by 75 pixels.
			params = new FrameLayout.LayoutParams((int) ((320.0F * density) + 0.5F), (int) ((50.0F * density) + 0.5F));
		} else if (screenWidth >= 468 && screenWidth < 728) {
			adType = 12;
			params = new FrameLayout.LayoutParams((int) ((468.0F * density) + 0.5F), (int) ((60.0F * density) + 0.5F));
		} else if (screenWidth >= 728) {
			adType = 11;
			params = new FrameLayout.LayoutParams((int) ((728.0F * density) + 0.5F), (int) ((90.0F * density) + 0.5F));
		} else {
			adType = 15;
			params = new FrameLayout.LayoutParams((int) ((320.0F * density) + 0.5F), (int) ((50.0F * density) + 0.5F));
		}
		taldatro.initialize(activity, AdSettings.primaryAdSlotId);
		imBanner = new IMBanner(activity, AdSettings.primaryAdSlotId, adType);
		imBanner.setIMBannerListener(new BannerAdListener());
		// The banner is sized and placed in its container before loadBanner starts the request.
		imBanner.setRefreshInterval(30);
		imBanner.setLayoutParams(params);
		container.setLayoutParams(params);
		container.addView(imBanner);
		bannerTop.addView(container);
		imBanner.loadBanner();
	}

	static void showFullscreenAd(Activity activity) {
		bannerTop.removeAllViews();
		adShowing = false;
		interstitialAd = new RelativeBanner(activity);
		interstitialAd.setAdListener(new BannerShowCallback());
		// loadAds comes after the listener is set so that the listener is in place when loading
		// starts.
		interstitialAd.loadAds(activity);
	}

	private static void showRewardAd(Activity activity) {
		bannerTop.removeAllViews();
		adShowing = false;
		rewardAd = new LinearBanner(activity);
		rewardAd.setAdListener(new ActivityBannerCallback(activity));
		rewardAd.loadAds(activity);
	}

	// Returns when there are no push items, when offline or while adShowing is true. With items
	// [zdfetr, self], call one shows the smart banner, call two picks fullscreen or reward, and
	// call three wraps, showing a smart banner only if pushEnabled.
	static void loadNextOnRotation() {
		if (AdSettings.pushItems == null || AdSettings.pushItems.size() == 0) {
			return;
		}
		if (!ResourceUtils.isOnline(mainActivity) || adShowing) {
			return;
		}
		if (rotationIndex >= AdSettings.pushItems.size()) {
			rotationIndex = 0;
			if (AdSettings.pushEnabled) {
				showSmartBanner(mainActivity);
			}
		} else {
			String type = ((AdItem) AdSettings.pushItems.get(rotationIndex)).key;
			// Advanced before showing, so an unrecognised key is skipped and the next call moves
			// on.
			rotationIndex++;
			if (type.equalsIgnoreCase("zdfetr")) {
				showSmartBanner(mainActivity);
			} else if (type.equalsIgnoreCase("gcdbeut")) {
				showInAppAd(mainActivity);
			} else if (type.equalsIgnoreCase("taldatro")) {
				showBannerAd(mainActivity);
			} else if (type.equalsIgnoreCase("self")) {
				if (new Random().nextInt() % 2 == 0) {
					showFullscreenAd(mainActivity);
				} else {
					showRewardAd(mainActivity);
				}
			} else if (type.equalsIgnoreCase("mq")) {
				showSmallBanner(mainActivity);
			}
		}
	}

	static void showFallbackAd(Activity activity) {
		// versionB "0" turns the fallback off; the value is dereferenced directly, so it must be
		// non-null.
		if (AdSettings.versionB.equalsIgnoreCase("0")) {
			return;
		}
		try {
			bannerBottom.removeAllViews();
		} catch (Exception e) {
		}
		// Hiding bannerTop and setting bannerSuppressed are both undone by resetBanner.
		bannerTop.setVisibility(View.GONE);
		bannerSuppressed = true;
		// "3" always chooses the RelativeBanner; any other value flips a coin using the same rule
		// as loadAdByConfig.
		if (AdSettings.versionB.equalsIgnoreCase("3")) {
			fallbackInterstitial = new RelativeBanner(activity);
			fallbackInterstitial.setAdListener(new HiddenBannerCallback());
			fallbackInterstitial.loadAds(activity);
		} else if (new Random().nextInt() % 2 == 0) {
			fallbackInterstitial = new RelativeBanner(activity);
			fallbackInterstitial.setAdListener(new HiddenBannerCallback());
			fallbackInterstitial.loadAds(activity);
		} else {
			fallbackReward = new LinearBanner(activity);
			fallbackReward.setAdListener(new InterstitialLoadCallback(activity));
			fallbackReward.loadAds(activity);
		}
	}

	static void resetBanner() {
		bannerSuppressed = false;
		// Reads bannerBottom without a null check, so createBannerView must have run.
		bannerBottom.removeAllViews();
		bannerTop.setVisibility(View.VISIBLE);
	}

	private static void loadMqAd(Activity activity) {
		// Each call builds a new instance with the campaign and channel settings and clears the
		// ready flag before fetching.
		mqLoaded = false;
		mqAd = new com.zw.e.ads.zczfdhjtyuAd(activity, AdSettings.campaign, AdSettings.channel);
		mqAd.setAdListener(new FullScreenAdListener(activity));
		mqAd.fetchAd();
	}

	private static void loadZdfetrAd(Activity activity) {
		// Creates the instance that loadCurrentAd and loadNextAdFromConfig reuse on later
		// requests.
		zdfetrAd = new zczfdhjtyuAd(activity, AdSettings.secondaryAppId);
		zdfetrAd.setAdListener(new DismissAdListener(activity));
		zczfdhjtyuAd ad = zdfetrAd;
		ad.loadAd(new AdRequest());
	}
}
