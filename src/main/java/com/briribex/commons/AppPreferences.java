/*
 * Keeps app-wide values in the default shared preferences: a random id made on first use together
 * with the install time, the name and file list of the last data zip, and the time of the last
 * entry. The constructor calls getUdid, so an id exists once any instance is built.
 * getLastShowTime and getTimeStamp only read the install time and zip name through the other
 * getters.
 */
package com.briribex.commons;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.UUID;

public class AppPreferences {
	/**
	 * Stays 0 when the SDK string does not parse as an integer, and also when getUdid throws,
	 * since both run in one try.
	 */
	protected int sdkVersion = 0;

	protected SharedPreferences prefs = null;

	public AppPreferences(Context context) {
		this.prefs = PreferenceManager.getDefaultSharedPreferences(context
				.getApplicationContext());

		try {
			getUdid();

			this.sdkVersion = Integer.parseInt(Build.VERSION.SDK);
		} catch (Exception ex) {
			this.sdkVersion = 0;
		}
	}

	public long getInstallTime() {
		// -1 means installTime was never stored; getUdid stores it in the same commit as a newly
		// created id.
		return prefs.getLong("installTime", -1);
	}

	// Banners wait adDelayMs from the first run.
	public long getLastShowTime() {
		return getInstallTime();
	}

	public void init() {
		markLastEnter();
	}

	public void setZipName(String zipName) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("datazip_name", zipName);
		editor.commit();
	}

	/**
	 * Static, so after the first read every instance, whatever its context, returns the same id
	 * without touching preferences.
	 */
	protected static String cachedUdid = null;

	public String getUdid() {
		String udid;
		if (cachedUdid != null) {
			udid = cachedUdid;
		} else {
			udid = prefs.getString("udid", null);
			// First time run, create UDID.
			if (udid == null) {
				SharedPreferences.Editor editor = prefs.edit();

				udid = UUID.randomUUID().toString();
				editor.putString("udid", udid);
				editor.putLong("installTime", System.currentTimeMillis());
				editor.commit();
			}
			cachedUdid = udid;
		}
		return udid;
	}

	public void setZipFiles(String zipName) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("datazip_files", zipName);
		editor.commit();
	}

	public String getZipName() {
		return prefs.getString("datazip_name", "0.0");
	}

	public String getTimeStamp() {
		return getZipName();
	}

	public String getZipFiles() {
		return prefs.getString("datazip_files", "");
	}

	public void markLastEnter() {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("lastEnter", System.currentTimeMillis());
		editor.commit();
	}

}
