package com.calterio.update;

/**
 * Where the update check asks. A URL not set through calterioUpdateAgent.update(ctx, url, ...)
 * comes from the system property calterio.update.url; with neither there is no request.
 */
public class UpdateConfig {
    public static final String URL_PROPERTY = "calterio.update.url";
    private static String url;
    private static String backupUrl;

    public static void setUrl(String url) {
        UpdateConfig.url = url;
    }

    public static void setBackupUrl(String backupUrl) {
        UpdateConfig.backupUrl = backupUrl;
    }

    static String getUrl() {
        return url != null ? url : System.getProperty(URL_PROPERTY);
    }

    static String getBackupUrl() {
        return backupUrl;
    }
}
