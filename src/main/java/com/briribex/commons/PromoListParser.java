/*
 * Flattens a JSON object in which each member is an array of promo entries into one list of
 * PackageConfig. Each entry is tagged with the name of the array it came from, and members are
 * visited in the order names() returns them. Entry fields land in fields with other names, such as
 * "icon" into appId and "pname" into appChannel.
 */
package com.briribex.commons;

import com.briribex.commons.model.PackageConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PromoListParser {

	private String json;
	private List items;

	public PromoListParser(String json) {
		this.json = json;
		this.items = new ArrayList();
	}

	/**
	 * A failure on one entry stops this array at that point; entries already added stay in the
	 * list and parse moves on to the next member.
	 */
	private void parsePromos(JSONArray array, String type) {
		try {
			int len = array.length();
			for (int i = 0; i < len; i++) {
				PackageConfig ai = new PackageConfig();
				ai.appName = readString(array.getJSONObject(i), "action", "");
				ai.appId = readString(array.getJSONObject(i), "icon", "");
				ai.appKey = readString(array.getJSONObject(i), "name", "");
				ai.appVersion = readString(array.getJSONObject(i), "desc", "");
				ai.appChannel = readString(array.getJSONObject(i), "pname", "");
				ai.adExtra = type;

				items.add(ai);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Any value type is accepted and turned into text, so a number comes back as its digits.
	 */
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

	public List getItems() {
		return this.items;
	}

	/**
	 * A member whose value is not an array makes getJSONArray throw, which ends the loop, so later
	 * members are skipped.
	 */
	public void parse() {
		try {
			JSONObject json = new JSONObject(this.json);
			if (json != null) {
				JSONArray nameArray = json.names();
				int len = nameArray.length();
				for (int i = 0; i < len; i++) {
					String type = (String) nameArray.get(i);

					parsePromos(json.getJSONArray((String) nameArray.get(i)),
							type);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
