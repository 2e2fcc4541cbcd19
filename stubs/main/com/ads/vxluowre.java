/* Stand-in for the vxluowre full-screen ad SDK's facade: preload asks the ad server at Config.baseUrl
 * (a setting that a run or test points at this machine) and showFullScreen opens AFFullScreenActivity. */
package com.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.ads.core.Config;
import com.ads.core.Tracker;
import com.ads.util.Utils;

import org.json.JSONObject;

public class vxluowre {
	public interface AFEventDelegate {
		void onClick(JSONObject event);

		void onClose(JSONObject event);

		void onFinished(boolean shown, int type);
	}

	public interface AFRequestDelegate {
		void onFinish(JSONObject response);
	}

	public static void initialize(Activity activity, String appId, String appKey, int type) {
	}

	public static void setEventDelegate(AFEventDelegate delegate) {
		Tracker.getInstance().delegate = delegate;
	}

	/** Fetches the ad data in the background; reports {"result":"true"} when the server gave one, else "false". */
	public static void preload(int type, final AFRequestDelegate delegate) {
		new Thread(new Runnable() {
			public void run() {
				final JSONObject response = Utils.params("result", String.valueOf(Utils.fetchJson(Config.baseUrl + Config.adFile, 10) != null));
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						delegate.onFinish(response);
					}
				});
			}
		}).start();
	}

	public static void destroy() {
		Tracker.getInstance().delegate = null;
	}

	public static void showFullScreen(Activity activity) {
		Intent intent = new Intent(activity, AFFullScreenActivity.class);
		intent.putExtra("isFull", true);
		intent.putExtra("isPortrait", activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
		activity.startActivity(intent);
	}
}
