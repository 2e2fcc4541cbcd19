/*
 * Holds mutable settings for the whole process as static fields shared by the parsers and tasks.
 * AdConfigResponseParser overwrites the delay, expiry, interval, action, config URL and launcher
 * switch, and ConfigApplyTask sets the loaded flags. The values written here apply until a
 * configuration is parsed.
 */
package com.briribex.commons;

import java.util.List;

public class AdSettings {

	public static String primaryAppId = "YOUR_PRIMARY_APP_ID";

	public static String secondaryAppId = "YOUR_SECONDARY_APP_ID";

	public static String primaryAdSlotId = "YOUR_AD_SLOT_ID";
	public static String secondaryAdSlotId = "YOUR_AD_SLOT_ID";

	public static String[] fallbackKeysA = { "YOUR_KEY_A_1",
			"YOUR_KEY_A_2" };
	public static String[] fallbackKeysB = { "YOUR_KEY_B_1",
			"YOUR_KEY_B_2" };

	public static String referrer = "";
	public static String channel = "";
	public static String campaign = "";

	/**
	 * Milliseconds; a parsed ad_delay replaces this with its seconds value times 1000.
	 */
	public static int adDelayMs = 10800 * 1000;
	public static String expireDate = "000000";
	public static int pushIntervalMs = 7200 * 1000;
	public static String splashExpireDate = "000000";
	public static String defaultAction = "action://splash";

	public static String configUrl = "";

	public static String[] filterList = new String[] {};

	/**
	 * ConfigApplyTask sets configLoaded once the remote lists are applied, and splashLoaded lets
	 * that task call applyRemoteConfig only on its first run.
	 */
	public static boolean configLoaded = false;
	public static boolean splashLoaded = false;

	public static String versionA = "0";
	public static String versionB = "0";
	/**
	 * The response parser writes "1" for on and "0" for off, and ConfigLoadTask may then replace
	 * it with any string from the analytics parameters.
	 */
	public static String launcherSwitch = "0";
	public static String versionC = "0";
	public static String versionD = "0";

	public static boolean adsPaused = false;
	public static boolean pushPaused = false;
	public static boolean loadingInProgress = false;
	public static int retryAttempts = 0;
	public static int maxRetries = 30;
	public static boolean splashShown = false;
	public static boolean pushEnabled = true;
	public static boolean splashEnabled = true;
	public static List pushItems = null;
	public static List splashItems = null;

}
