package com.calterio.update;

import android.content.Context;

import org.json.JSONObject;

/**
 * The update server's answer: whether a newer version exists, where to download it (path; for a
 * delta update path is the patch and origin the full file) and the checksums of both.
 */
public class UpdateResponse {
    public boolean hasUpdate;
    public boolean delta;
    public String version;
    public String updateLog;
    public String origin;
    public String new_md5;
    public String path;
    public String patch_md5;

    UpdateResponse(JSONObject json) {
        hasUpdate = json.optBoolean("update");
        delta = json.optBoolean("delta");
        version = json.optString("version");
        updateLog = json.optString("update_log");
        origin = json.optString("origin", null);
        new_md5 = json.optString("new_md5", null);
        path = json.optString("path", null);
        patch_md5 = json.optString("patch_md5", null);
    }

    public String getDialogContent(Context context) {
        return "New version " + version + "\n\n" + updateLog;
    }
}
