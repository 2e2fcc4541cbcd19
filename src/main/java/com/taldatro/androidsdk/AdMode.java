/*
 * Two ways ads are sourced: an ad network or an app gallery.
 */
package com.taldatro.androidsdk;

public enum AdMode {
    AD_NETWORK,
    APP_GALLERY
}
