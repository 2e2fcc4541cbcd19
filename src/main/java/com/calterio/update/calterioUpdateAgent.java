/*
 * Static entry point for update checks. update() checks Wi-Fi, the context and the download state,
 * then runs an UpdateTask on a new thread. The task's outcome comes back through sendResult as a
 * Message on the shared handler. Status codes are 0 for update available, 1 for no update or
 * failure, 2 for Wi-Fi required but missing, 3 for no response and 4 for already downloading. The
 * setters change static state shared by all callers, so they apply to later checks.
 * showUpdateDialog and startDownload pass a response to one shared UpdateDownloader.
 */
package com.calterio.update;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public class calterioUpdateAgent {
    /**
     * Defaults to true, so update() reports status 2 whenever Wi-Fi is not connected, until
     * setUpdateOnlyWifi(false) is called.
     */
    private static boolean onlyWifi = true;
    static boolean autoPopup = true;
    /**
     * Holds the context last passed to update() as given, while the task itself receives that
     * context's application context.
     */
    static Context appContext;
    static calterioUpdateListener updateListener = null;
    /**
     * One downloader is shared by every dialog and download and by the already-downloading check
     * in update().
     */
    private static UpdateDownloader downloader = new UpdateDownloader();
    private static Handler handler = new UpdateHandler();

    /**
     * Puts the status in the message's what field and the response, possibly null, in its obj
     * field, so the worker thread hands the result to the handler instead of dispatching it
     * itself.
     */
    static void sendResult(int status, UpdateResponse updateInfo) {
        Message msg = new Message();
        msg.what = status;
        msg.obj = updateInfo;
        handler.sendMessage(msg);
    }

    public static void setDownloadListener(calterioDownloadListener downloadListener) {

    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
        calterioUpdateAgent.autoPopup = autoPopup;
    }

    public static void setUpdateListener(calterioUpdateListener updateListener) {
        calterioUpdateAgent.updateListener = updateListener;
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        calterioUpdateAgent.onlyWifi = onlyWifi;
    }

    public static void showUpdateDialog(Context context, UpdateResponse ui) {
        // A failure to build or show the dialog, including one caused by a null ui, is logged and
        // not rethrown.
        try {
            String content = ui.getDialogContent(context);
            UpdateDialogListener listener = new UpdateDialogListener(context,
                    ui);
            downloader.createDialog(context, content, listener).show();
        } catch (Exception e) {
            com.calterio.common.Log
                    .error("update", "Fail to create update dialog box.", e);
        }
    }

    public static void startDownload(Context activity, UpdateResponse ui) {
        // A delta response passes ui.origin where a full one passes ui.path, and adds ui.path and
        // ui.patch_md5 as the last two arguments. A full one leaves those two null, and both kinds
        // pass new_md5.
        if (ui.delta) {
            downloader.setDownloadInfo(activity, ui.origin, ui.new_md5, ui.path,
                    ui.patch_md5);
            downloader.startPatchDownload();
        } else {
            downloader.setDownloadInfo(activity, ui.path, ui.new_md5, null, null);
            downloader.startFullDownload();
        }
    }

    public static void update(Context context) {
        try {
            if (onlyWifi && !com.calterio.common.DeviceUtil.isWifiConnected(context)) {
                // 2: Wi-Fi is required but not available
                sendResult(2, null);
            } else if (context == null) {
                sendResult(1, null);
                com.calterio.common.Log
                        .error("update",
                                "unexpected null context in update");
            } else if (downloader.isDownloading()) {
                // 4: an update is already being downloaded
                sendResult(4, null);
                com.calterio.common.Log
                        .debug("update", "Is updating now.");
                Toast.makeText(
                        context,
                        com.calterio.common.resource.ResourceText
                                .getUpdatingText(context),
                        Toast.LENGTH_SHORT).show();
            } else {
                // appContext changes only when a check actually starts, and the rejected branches
                // leave it as it was.
                appContext = context;
                new Thread(new UpdateTask(context.getApplicationContext()))
                        .start();
            }
        } catch (Exception e) {
            // Exceptions here are only logged and no status is sent, so a listener hears nothing
            // for them.
            com.calterio.common.Log.error("update",
                    "Exception occurred in Mobclick.update(). ", e);
        }
    }

    public static void update(Context context, String backupUrl) {
        // Sets the backup URL in UpdateConfig before running the normal check.
        UpdateConfig.setBackupUrl(backupUrl);
        update(context);
    }

    public static void update(Context context, String url, String backupUrl) {
        // Sets both the primary and the backup URL, then checks exactly as update(context) does.
        UpdateConfig.setUrl(url);
        UpdateConfig.setBackupUrl(backupUrl);
        update(context);
    }
}
