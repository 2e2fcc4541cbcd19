/* Stand-in for the vxluowre SDK's full-screen controller: fetches the ad data (Config.baseUrl + Config.adFile:
 * name, dev_name, desc, icon_url, image_url, click_url) and its image, puts them on the screen and reports
 * the outcome to the listener; a click opens click_url. */
package com.ads.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.ads.util.Utils;

import org.json.JSONObject;

public class FullScreenController {
	public interface ScreenListener {
		void showBanner(JSONObject json);

		void onShowResult(boolean shown);
	}

	public ScreenListener listener;
	private final ImageView imageView;
	private JSONObject ad;

	public FullScreenController(ImageView imageView, final int timeoutSec, boolean cache, boolean portrait, float cornerRadius, ScreenListener listener) {
		this.imageView = imageView;
		this.listener = listener;
		new Thread(new Runnable() {
			public void run() {
				final JSONObject json = Utils.fetchJson(Config.baseUrl + Config.adFile, timeoutSec);
				byte[] data = json == null ? null : Utils.fetch(json.optString("image_url"), timeoutSec);
				final Bitmap image = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						show(json, image);
					}
				});
			}
		}).start();
	}

	private void show(JSONObject json, Bitmap image) {
		ScreenListener l = listener;
		if (l == null) {
			return;
		}
		if (image == null) {
			l.onShowResult(false);
			return;
		}
		ad = json;
		imageView.setImageBitmap(image);
		l.showBanner(json);
		l.onShowResult(true);
	}

	/** Opens the ad's click address and reports the click. */
	public void handleClick() {
		if (ad == null) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.optString("click_url")));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			imageView.getContext().startActivity(intent);
		} catch (Exception e) {
			Utils.logException(e, "handleClick");
		}
		Tracker.getInstance().report(true, ad);
	}

	/** The close button's side in pixels: 40 dp. */
	public static int dp(Context context) {
		return (int) (40 * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
