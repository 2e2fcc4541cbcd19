/* Stand-in for the vxluowre SDK's helpers: JSON access, logging, and fetching a JSON object from a URL. */
package com.ads.util;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class Utils {
	public static String getString(JSONObject json, String key, String fallback) {
		return json.optString(key, fallback);
	}

	public static JSONObject params(String key, Object value) {
		JSONObject json = new JSONObject();
		try {
			json.put(key, value);
		} catch (JSONException e) {
			logException(e, "params");
		}
		return json;
	}

	public static void logException(Exception e, String where) {
		Log.e("vxluowre", where, e);
	}

	public static void logThrowable(Throwable t, String where) {
		Log.e("vxluowre", where, t);
	}

	/** The bytes at url, null when it cannot be read. */
	public static byte[] fetch(String url, int timeoutSec) {
		try {
			URLConnection conn = new URL(url).openConnection();
			conn.setConnectTimeout(timeoutSec * 1000);
			conn.setReadTimeout(timeoutSec * 1000);
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			in.close();
			return out.toByteArray();
		} catch (Exception e) {
			logException(e, "fetch " + url);
			return null;
		}
	}

	/** The JSON object at url, null when it cannot be read or parsed. */
	public static JSONObject fetchJson(String url, int timeoutSec) {
		byte[] data = fetch(url, timeoutSec);
		try {
			return data == null ? null : new JSONObject(new String(data, "UTF-8"));
		} catch (Exception e) {
			logException(e, "fetchJson " + url);
			return null;
		}
	}
}
