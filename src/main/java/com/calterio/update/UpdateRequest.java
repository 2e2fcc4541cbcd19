/*
 * request() makes up to two tries through request(url), trying the backup only when the main URL
 * yields null. Each try sends this package's name and installed version code as query parameters
 * and parses the UTF-8 body of a 200 reply as one JSON object.
 */
package com.calterio.update;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the update URL (the backup URL when that gives no answer) whether a newer version of this
 * package exists. No URL or no answer gives null.
 */
class UpdateRequest {
    private final Context context;

    UpdateRequest(Context context) {
        this.context = context;
    }

    UpdateResponse request() throws Exception {
        UpdateResponse response = request(UpdateConfig.getUrl());
        return response != null ? response : request(UpdateConfig.getBackupUrl());
    }

    private UpdateResponse request(String url) throws Exception {
        if (url == null) {
            return null;
        }
        int versionCode = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), 0).versionCode;
        // A URL that already holds ? gets &package=..., any other gets ?package=...; the values
        // are appended without URL encoding.
        HttpURLConnection conn = (HttpURLConnection) new URL(url + (url.contains("?") ? "&" : "?")
                + "package=" + context.getPackageName() + "&version_code=" + versionCode).openConnection();
        try {
            // Any status other than 200 counts as no answer, so the backup URL is tried next.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0;) {
                out.write(buf, 0, n);
            }
            in.close();
            return new UpdateResponse(new JSONObject(out.toString("UTF-8")));
        } catch (java.io.IOException e) {
            com.calterio.common.Log.debug("update", "no answer from " + url, e);
            return null;
        } finally {
            conn.disconnect();
        }
    }
}
