/*
 * Receives a banner's outcome: onAdLoaded after success, onAdFailed when loading fails.
 */
package com.briribex.commons.banner;

public interface BannerListener2 {

	public void onAdLoaded();

	public void onAdFailed();
}
