/*
 * Turns one splash ad's JSON text into a GameInfo that parse fills in place and getAdInfo returns.
 * Each of the three read helpers returns the given default when the object is null, when the key
 * is missing, or when the value fails to convert, so one bad field never stops the rest. Several
 * JSON keys feed fields with unrelated names, such as "img" into title and "ok" into iconUrls.
 */
package com.briribex.commons;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigParser {

	private String json;
	private GameInfo adInfo;

	/**
	 * Only stores the text and nothing is read yet, so getAdInfo returns an empty GameInfo until
	 * parse runs.
	 */
	public AdConfigParser(String json) {
		this.json = json;
		this.adInfo = new GameInfo();
	}

	/**
	 * The value is read as text and then parsed, so both 7 and "7" give 7, while "7.5" or "abc"
	 * throw inside parseInt and leave the default.
	 */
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

	public GameInfo getAdInfo() {
		return adInfo;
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

	/**
	 * Any element failure drops the partly built list and returns the default, not a shorter
	 * array.
	 */
	public String[] readStringArray(JSONObject json, String key,
			String[] defValue) {
		if (json != null && json.has(key)) {
			try {
				JSONArray array = json.getJSONArray(key);
				List list = new ArrayList();
				int len = array.length();
				for (int i = 0; i < len; i++) {
					list.add(String.valueOf(array.getString(i)));
				}
				defValue = (String[]) list.toArray(new String[0]);
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return defValue;
	}

	/**
	 * Invalid JSON is swallowed without output here, leaving adInfo with the fields it already
	 * had.
	 */
	public void parse() {
		try {
			JSONObject json = new JSONObject(this.json);
			if (json != null) {
				adInfo.title = readString(json, "img", "");
				adInfo.subtitle = readString(json, "action", "");
				adInfo.packageName = readString(json, "pname", "");
				adInfo.duration = readInt(json, "duration", 5);

				adInfo.filters = readStringArray(json, "filters", new String[0]);

				adInfo.iconUrls = readStringArray(json, "ok", new String[0]);
				adInfo.screenshotUrls = readStringArray(json, "close",
						new String[0]);

				// A missing tag yields "", and split turns that into a one-element array holding
				// the empty string, not an empty array; "a,b" gives {"a","b"}.
				adInfo.tags = readString(json, "tag", "").split(",");
				adInfo.category = readString(json, "name", "Featured Game");
				adInfo.content = this.json;

			}
		} catch (JSONException e) {
		} catch (Exception e) {
		}
	}

}
