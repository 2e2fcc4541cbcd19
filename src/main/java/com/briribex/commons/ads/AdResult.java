/*
 * Marker type passed to SplashAdListener callbacks; it declares no members.
 */
package com.briribex.commons.ads;

public interface AdResult {
}
