package com.briribex.commons;

public class CoreService {
    public static final String appad = "action://ad";
    public static final String quavinix = "action://quavinix";
    public static final String open = "action://open";

    public static final String more = "action://more";
    public static final String recommend = "action://recommend";
    public static final String share = "action://share";
    public static final String splash = "action://splash";
	
    public static boolean isOpen(String url) {
        return url != null && url.startsWith(open);
    }

    public static boolean isOpenMore(String url) {
        return url != null && url.startsWith(more);
    }	

    public static boolean isSplash(String url) {
        return url != null && url.startsWith(splash);
    }	

    public static boolean isAd(String url) {
        return url != null && url.startsWith(appad);
    }
}
