/*
 * Parses the top-level ad configuration response. It writes timing, expiry, URL and launcher
 * values straight into the static fields of AdSettings and builds two lists of AdItem, one for
 * push ads and one for splash ads. parse must run before getPushItems or getSplashItems hold
 * anything. Each section is parsed only when its key is present, so an absent section leaves the
 * earlier AdSettings values as they were. Calling parse twice appends the items again.
 */
package com.briribex.commons;

import com.briribex.commons.model.AdItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigResponseParser {

	private String json;
	private List pushItems;
	private List splashItems;

	public AdConfigResponseParser(String json) {
		this.json = json;
		this.pushItems = new ArrayList();
		this.splashItems = new ArrayList();
	}

	/**
	 * The stored result is in milliseconds, so a missing key gives 3600 * 1000 = 3600000.
	 */
	private void parseAdParams(JSONObject json) {
		// ad_delay is given in seconds
		AdSettings.adDelayMs = readInt(json, "ad_delay", 3600) * 1000;
	}

	/**
	 * The default weight splits 100 evenly over the items, so three items default to 33 each, and
	 * an item's own weight overrides it. An empty items array throws ArithmeticException on the
	 * division, which is caught, leaving no push items while expire and interval are already set.
	 */
	private void parsePushParams(JSONObject json) {
		if (json != null && json.has("items")) {
			try {
				AdSettings.expireDate = readString(json, "expire", "000000");
				AdSettings.pushIntervalMs = readInt(json, "interval", 3600) * 1000;
				JSONArray adList = json.getJSONArray("items");
				int len = adList.length();
				int weight = 100 / len;
				for (int i = 0; i < len; i++) {
					AdItem ai = new AdItem();
					ai.type = "push";
					ai.url = readString(adList.getJSONObject(i), "url", "");
					// The file name is the text after the last slash, e.g. "a/b/c.json" gives
					// "c.json"; a URL with no slash is kept whole because lastIndexOf returns -1.
					ai.fileName = ai.url
							.substring(ai.url.lastIndexOf('/') + 1);
					ai.weight = readInt(adList.getJSONObject(i), "weight",
							weight);
					ai.optInUrl = readString(adList.getJSONObject(i), "optin",
							"");
					ai.optOutUrl = readString(adList.getJSONObject(i),
							"optout", "");

					pushItems.add(ai);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same layout as parsePushParams, but it records a separate expiry, reads no interval and
	 * marks items as splash.
	 */
	private void parseSplashParams(JSONObject json) {
		if (json != null && json.has("items")) {
			try {
				AdSettings.splashExpireDate = readString(json, "expire",
						"000000");
				JSONArray adList = json.getJSONArray("items");
				int len = adList.length();
				int weight = 100 / len;
				for (int i = 0; i < len; i++) {
					AdItem ai = new AdItem();
					ai.type = "splash";
					ai.url = readString(adList.getJSONObject(i), "url", "");
					ai.fileName = ai.url
							.substring(ai.url.lastIndexOf('/') + 1);
					ai.weight = readInt(adList.getJSONObject(i), "weight",
							weight);
					ai.optInUrl = readString(adList.getJSONObject(i), "optin",
							"");
					ai.optOutUrl = readString(adList.getJSONObject(i),
							"optout", "");

					splashItems.add(ai);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The switch is stored as the string "1" or "0" and counts as on when the key is absent.
	 */
	private void parseLauncher(JSONObject json) {
		if (json != null) {

			boolean t = readBoolean(json, "switch", true);
			if (t) {
				AdSettings.launcherSwitch = "1";
			} else {
				AdSettings.launcherSwitch = "0";
			}
			AdSettings.defaultAction = readString(json, "action",
					"action://splash");
		}
	}

	public int readInt(JSONObject json, String key, int defValue) {
		if (json != null && json.has(key)) {
			try {
				defValue = Integer.parseInt(json.get(key).toString().trim());
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return defValue;
	}

	public String readString(JSONObject json, String key, String defValue) {
		if (json != null && json.has(key)) {
			try {
				defValue = json.get(key).toString().trim();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return defValue;
	}

	public List getPushItems() {
		return pushItems;
	}

	/**
	 * Only the exact trimmed strings "1", "on" and "true" count as true; any other present value,
	 * including "TRUE" or "yes", gives false.
	 */
	public boolean readBoolean(JSONObject json, String key, boolean defValue) {
		if (json != null && json.has(key)) {
			try {
				String t = json.get(key).toString().trim();
				if ("1".equals(t) || "on".equals(t) || "true".equals(t)) {
					defValue = true;
				} else {
					defValue = false;
				}

			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return defValue;
	}

	public List getSplashItems() {
		return splashItems;
	}

	/**
	 * A non-object value under a section key throws from getJSONObject and ends the whole parse,
	 * so later sections are skipped.
	 */
	public void parse() {
		try {
			JSONObject json = new JSONObject(this.json);
			if (json != null) {
				if (json.has("ad_params")) {
					parseAdParams(json.getJSONObject("ad_params"));
				}
				if (json.has("push_params")) {
					parsePushParams(json.getJSONObject("push_params"));
				}
				if (json.has("splash_params")) {
					parseSplashParams(json.getJSONObject("splash_params"));
				}
				if (json.has("url")) {
					// configUrl
					AdSettings.configUrl = readString(json, "url", "");
				}

				if (json.has("launcher")) {
					parseLauncher(json.getJSONObject("launcher"));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
