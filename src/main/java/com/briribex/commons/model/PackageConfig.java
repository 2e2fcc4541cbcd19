package com.briribex.commons.model;

/**
 * Plain holder. Fields start null, and nothing here checks them.
 */
public class PackageConfig {
    public String appId;
    public String appKey;
    public String appChannel;
    public String appVersion;
    public String appName;
    // the promo group, as AdConfig.adExtra
    public String adExtra;
}
