/*
 * Holds the source and checksums of one update; setDownloadInfo must run before either start
 * method, since download reads the context and the URLs it sets. Each start method passes one URL
 * and checksum pair to download, which sets the volatile downloading flag on the caller's thread
 * and then streams the file on a new thread, hashing it as it writes. The flag clears in finally,
 * whatever the outcome.
 */
package com.calterio.update;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URL;
import java.security.MessageDigest;

/**
 * Offers the update and downloads it, in the background, into the app's files directory under the
 * URL's last path segment. A file whose MD5 differs from the one given is deleted.
 */
class UpdateDownloader {
    private volatile boolean downloading = false;
    private Context context;
    private String url;
    private String md5;
    private String patchUrl;
    private String patchMd5;

    Dialog createDialog(Context context, String content, UpdateDialogListener listener) {
        return new AlertDialog.Builder(context).setTitle("Update").setMessage(content)
                .setPositiveButton("Update now", listener).setNegativeButton("Later", listener).create();
    }

    void setDownloadInfo(Context context, String url, String md5, String patchUrl, String patchMd5) {
        // Keeps the application context, so the downloader holds no activity beyond its life.
        this.context = context.getApplicationContext();
        this.url = url;
        this.md5 = md5;
        this.patchUrl = patchUrl;
        this.patchMd5 = patchMd5;
    }

    void startFullDownload() {
        download(url, md5);
    }

    void startPatchDownload() {
        download(patchUrl, patchMd5);
    }

    boolean isDownloading() {
        return downloading;
    }

    private void download(final String from, final String expectedMd5) {
        downloading = true;
        // Worked out on the caller's thread, so the worker and both cleanup paths act on the same
        // file.
        final File file = new File(context.getFilesDir(), Uri.parse(from).getLastPathSegment());
        new Thread(new Runnable() {
            public void run() {
                try {
                    MessageDigest digest = MessageDigest.getInstance("MD5");
                    InputStream in = new URL(from).openStream();
                    FileOutputStream out = new FileOutputStream(file);
                    byte[] buf = new byte[8192];
                    // Each chunk is written and hashed in the same step, so the digest covers
                    // exactly the bytes stored.
                    for (int n; (n = in.read(buf)) > 0;) {
                        out.write(buf, 0, n);
                        digest.update(buf, 0, n);
                    }
                    in.close();
                    out.close();
                    // Pads to 32 hex digits because BigInteger drops leading zeros; a digest whose
                    // first byte is 00 would otherwise print only 30 digits and never match.
                    String got = String.format("%032x", new BigInteger(1, digest.digest()));
                    // A null expected checksum skips the check and keeps the file; the comparison
                    // ignores case.
                    if (expectedMd5 != null && !expectedMd5.equalsIgnoreCase(got)) {
                        file.delete();
                        com.calterio.common.Log.error("update", "MD5 mismatch for " + from);
                    }
                } catch (Exception e) {
                    // Also removes the partial file left when a read, write or connection fails
                    // midway.
                    file.delete();
                    com.calterio.common.Log.error("update", "download failed: " + from, e);
                } finally {
                    downloading = false;
                }
            }
        }).start();
    }
}
