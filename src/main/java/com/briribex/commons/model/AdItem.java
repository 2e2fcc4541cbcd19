package com.briribex.commons.model;

/**
 * One weighted entry: an ad source from the online parameters (key and weight), or a splash/push
 * item from config.json with the package and tags read from its detail file.
 */
public class AdItem {
    public String key;
    public int weight;
    public int baseWeight;
    public int tagMatches;
    public String[] tags;
    public String packageName;
    public String allowedLocales;
    public String excludedLocales;
    public String type;
    public String url;
    public String fileName;
    public String optInUrl;
    public String optOutUrl;
}
