/* Stand-in for the calterio analytics SDK's agent: events are only logged; online parameters come from the
 * URL in the system property calterio.config.url (a loopback server or a local file, body a JSON object),
 * are kept in the app's SharedPreferences and, when they change, handed to the online-config listener. */
package com.calterio.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.calterio.analytics.onlineconfig.calterioOnlineConfigureListener;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MobclickAgent {
	public static final String PREFS = "calterio_online_config";
	public static final String URL_PROPERTY = "calterio.config.url";
	private static calterioOnlineConfigureListener listener;

	/** The stored online parameter, "" when there is none. */
	public static String getConfigParams(Context context, String key) {
		return context.getSharedPreferences(PREFS, 0).getString(key, "");
	}

	public static void setOnlineConfigureListener(calterioOnlineConfigureListener l) {
		listener = l;
	}

	public static void onEvent(Context context, String eventId, String label) {
		Log.d("MobclickAgent", eventId + " " + label);
	}

	/** Fetches the parameters in the background; a changed set replaces the stored one and goes to the listener. */
	public static void updateOnlineConfig(Context context) {
		final String url = System.getProperty(URL_PROPERTY);
		if (url == null) {
			return;
		}
		final SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, 0);
		new Thread(new Runnable() {
			public void run() {
				try {
					InputStream in = new URL(url).openStream();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buf = new byte[4096];
					for (int n; (n = in.read(buf)) > 0;) {
						out.write(buf, 0, n);
					}
					in.close();
					final JSONObject json = new JSONObject(out.toString("UTF-8"));
					Map<String, String> params = new HashMap<String, String>();
					for (Iterator<String> keys = json.keys(); keys.hasNext();) {
						String key = keys.next();
						params.put(key, json.getString(key));
					}
					if (params.equals(prefs.getAll())) {
						return;
					}
					SharedPreferences.Editor editor = prefs.edit().clear();
					for (Map.Entry<String, String> e : params.entrySet()) {
						editor.putString(e.getKey(), e.getValue());
					}
					editor.commit();
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						public void run() {
							if (listener != null) {
								listener.onDataReceived(json);
							}
						}
					});
				} catch (Exception e) {
					Log.e("MobclickAgent", "online config failed", e);
				}
			}
		}).start();
	}
}
