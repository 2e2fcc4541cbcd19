/*
 * Downloads a URL over HTTP into a sibling "_tmp" file and renames it to targetPath only after a
 * complete, non-empty read. A failed download therefore never writes into targetPath. run blocks
 * on network I/O, so it suits a background thread.
 */
package com.briribex.commons;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader implements Runnable {
	private final String targetPath;
	private final String sourceUrl;
	final AdApplication owner;

	public FileDownloader(AdApplication owner, String targetPath, String sourceUrl) {
		this.owner= owner;
		this.targetPath= targetPath;
		this.sourceUrl= sourceUrl;
	}

	@Override
	public void run() {
		InputStream is= null;
		FileOutputStream fos= null;
		boolean success= false;
		// Example: targetPath /data/x.png is downloaded into /data/x.png_tmp first.
		String tempPath= targetPath + "_tmp";

		try {
			URL url = new URL(sourceUrl);
			HttpURLConnection urlConnection= (HttpURLConnection) url.openConnection();
			// Both timeouts are 30 seconds, so a stalled server ends the run through the catch
			// instead of blocking indefinitely.
			urlConnection.setConnectTimeout(30000);
			urlConnection.setReadTimeout(30000);
			// Any status other than 200 skips the body; success stays false and the finally block
			// removes any leftover temp file.
			if (urlConnection.getResponseCode()==HttpURLConnection.HTTP_OK) {
				is = urlConnection.getInputStream();
				fos = new FileOutputStream(tempPath);
				BufferedInputStream bis = new BufferedInputStream(is);

				int l;
				byte[] buffer = new byte[1024];
				while ((l = bis.read(buffer)) != -1) {
					fos.write(buffer, 0, l);
				}

				// the whole body was read; a failure while closing still keeps the file
				success= true;
				fos.flush();
				fos.close();
				is.close();
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		} finally
		{
			// Each close has its own try, so a failure closing one stream still lets the other
			// close, and closing again after the normal path is tolerated.
			try {
				if (fos != null) fos.close();
			} catch (Exception e) {
			}
			try {
				if (is != null) is.close();
			} catch (Exception e) {
			}
			File temp= new File(tempPath);
			// A zero-length temp file counts as failure, so an empty 200 body leaves targetPath as
			// it was and the temp file is deleted.
			if (success && temp.length()!=0) {
				temp.renameTo(new File(targetPath));
			} else {
				if (temp.exists()) {
					temp.delete();
				}
			}
		}
	}
}
