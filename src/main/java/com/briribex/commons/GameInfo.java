/*
 * A plain data holder for one promoted game, with public fields filled in by the caller. Instances
 * order by priority, so a sort puts lower priority values first. category defaults to "Featured
 * Game" and priority to 0.
 */
package com.briribex.commons;

public class GameInfo implements Comparable {

    public String subtitle;
    public String title;
    public String[] screenshotUrls;
    public String[] iconUrls;
    public int rating;
    public String description;
    public String[] features;
    public String developer;
    public String packageName;
    public String url;
    public String imagePath;
    public String[] tags;
    public int size;
    public String category = "Featured Game";
    public int priority = 0;
    public int duration;
    public String[] filters;
    public String optInUrl;
    public String optOutUrl;
    public String[] relatedPackages;
    public String allowedLocales;
    public String excludedLocales;
    public int tagMatches;
    public int weight;
    public Object content;

    public int comparePriority(GameInfo gameInfo) {
        // Example: priority 2 compared with 5 gives -3, so the game with priority 2 sorts ahead.
        return priority - gameInfo.priority;
    }

    @Override
    public int compareTo(Object o) {
        // Comparing with anything that is not a GameInfo throws ClassCastException.
        return comparePriority((GameInfo) o);
    }
}
