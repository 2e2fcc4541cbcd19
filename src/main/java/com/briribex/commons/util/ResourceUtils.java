package com.briribex.commons.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.briribex.commons.AdApplication2;
import com.calterio.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Static helpers of the ad layer: resource look-ups by name, cached images, links and events.
 */
public class ResourceUtils {

	public static int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	public static int getStyleId(Context context, String name) {
		return context.getResources().getIdentifier(name, "style", context.getPackageName());
	}

	/**
	 * Records an analytics event under its name.
	 */
	public static void trackEvent(Context context, String event) {
		MobclickAgent.onEvent(context, event, "");
	}

	/**
	 * Opens a promoted app's link (market:// or http) in a new task; a link nothing can open is
	 * ignored. A market link goes to the Play store when it is installed.
	 */
	public static void openUrl(Context context, String url) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			if (url.startsWith("market://") && AdApplication2.getInstance().isMarketEnabled()) {
				intent.setPackage("com.android.vending");
			}
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
		}
	}

	/**
	 * Starts the promoted app when it is installed, otherwise opens its link.
	 */
	public static void openPromotion(Context context, String packageName, String url) {
		Intent intent = packageName == null ? null : context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent == null) {
			openUrl(context, url);
		} else {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	/**
	 * n distinct indexes from min to max inclusive, in random order; the range must hold n.
	 */
	public static int[] randomIndexes(int min, int max, int n) {
		List<Integer> all = new ArrayList<Integer>();
		for (int i = min; i <= max; i++) {
			all.add(i);
		}
		Collections.shuffle(all);
		int[] result = new int[n];
		for (int i = 0; i < n; i++) {
			result[i] = all.get(i);
		}
		return result;
	}

	/**
	 * Decodes the cached image file named key ("img-" plus a hash) from the image folder; null
	 * when it is not cached.
	 */
	public static Bitmap getCachedBitmap(String key) {
		return BitmapFactory.decodeFile(AdApplication2.imageDir + File.separator + key);
	}

	/**
	 * Type 104, the only one callers use, is a fade-in lasting ms.
	 */
	public static Animation createAnimation(int ms, int type) {
		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(ms);
		return animation;
	}

	public static boolean isOnline(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Extracts every file of zip that lands inside dir and returns their names joined by commas.
	 */
	public static String unzip(File zip, File dir) throws Exception {
		StringBuilder names = new StringBuilder();
		ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
		try {
			for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
				File file = new File(dir, entry.getName());
				if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
					continue;
				}
				if (entry.isDirectory()) {
					file.mkdirs();
					continue;
				}
				file.getParentFile().mkdirs();
				OutputStream out = new FileOutputStream(file);
				copy(in, out);
				out.close();
				if (names.length() > 0) {
					names.append(',');
				}
				names.append(entry.getName());
			}
		} finally {
			in.close();
		}
		return names.toString();
	}

	private static void copy(InputStream in, OutputStream out) throws Exception {
		byte[] buf = new byte[4096];
		for (int len = in.read(buf); len != -1; len = in.read(buf)) {
			out.write(buf, 0, len);
		}
	}
}
