/*
 * Downloads a zip archive into app-private storage and unpacks it into the files directory. If the
 * archive holds config.json, it records the archive name and file list and loads that config. Any
 * other result, including a non-200 response or any exception, falls back to applyRemoteConfig.
 */
package com.briribex.commons;

import android.content.Context;

import com.briribex.commons.util.ResourceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class ZipDownloadTask implements Runnable {

	final AdApplication activity;
	private final String url;
	private final String zipName;

	ZipDownloadTask(AdApplication activity, String url, String zip_name) {
		this.activity = activity;
		this.url = url;
		this.zipName = zip_name;
	}

	public void run() {

		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url)
					.openConnection();
			// Both limits are 30 * 1000 = 30000 ms.
			conn.setConnectTimeout(30 * 1000);
			conn.setReadTimeout(30 * 1000);
			conn.setUseCaches(false);

			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();

				byte[] buf = new byte[1024];
				int len;

				// The download is always written as zipdata.zip whatever zipName holds; zipName is
				// only stored in the config store.
				FileOutputStream fos = activity.openFileOutput("zipdata.zip",
						Context.MODE_PRIVATE);
				try {
					while (true) {
						len = is.read(buf);
						if (len == -1)
							break;
						fos.write(buf, 0, len);
					}
					fos.flush();
				} finally {
					fos.close();
					is.close();
				}
				try {
					File zipFile = activity.getFileStreamPath("zipdata.zip");
					// The cache is cleared only for a non-empty download, so an empty body keeps
					// the old cached files.
					if (zipFile.length() > 0) {
						activity.clearCache();
					}

					String filesList = ResourceUtils.unzip(zipFile,
							activity.getFilesDir());
					// The archive is deleted after unpacking; the file list returned by unzip is
					// what gets stored.
					zipFile.delete();

					File localConfig = new File(activity.getFilesDir(),
							"config.json");
					if (localConfig.exists()) {
						activity.getConfigStore().setZipName(zipName);
						activity.getConfigStore().setZipFiles(filesList);
						activity.downloadConfig("config.json");
					} else {
						activity.applyRemoteConfig(AdApplication.getInstance());
					}

				} catch (Exception ex) {
					activity.applyRemoteConfig(AdApplication.getInstance());
				}
			} else {
				activity.applyRemoteConfig(AdApplication.getInstance());
			}
		} catch (Exception e) {
			activity.applyRemoteConfig(AdApplication.getInstance());
		}
	}

}
