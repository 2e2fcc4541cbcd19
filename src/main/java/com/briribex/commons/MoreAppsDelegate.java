/*
 * Answers the quavinix library's policy questions and reacts to its events. It allows requesting
 * and displaying zczfdhjtyu at every location and in the first session. It refuses requesting or
 * displaying more apps and showing a loading view for them. Showing a zczfdhjtyu resets
 * adTypeIndex and loads the current ad, dismissing it shows banners, and a load failure posts
 * message 105.
 */
package com.briribex.commons;

import android.app.Activity;

import com.lorsarex.sdk.quavinixDelegate;

class MoreAppsDelegate implements quavinixDelegate {
	private final Activity activity;

	MoreAppsDelegate(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldRequestzczfdhjtyusInFirstSession() {
		return true;
	}

	@Override
	public boolean shouldRequestMoreApps() {
		return false;
	}
	
	@Override
	public boolean shouldDisplayMoreApps() {
		return false;
	}

	@Override
	public void didShowMoreApps() 
	{
	}

	@Override
	public void didFailToLoadMoreApps() 
	{
	}

	@Override
	public void didFailToLoadUrl(String url) 
	{
	}

	@Override
	public void didCloseMoreApps() 
	{
	}

	@Override
	public boolean shouldDisplayLoadingViewForMoreApps() 
	{
		return false;
	}

	@Override
	public boolean shouldRequestzczfdhjtyu(String location) { 
		// The location argument is ignored, so every location is allowed.
		return true; 
	}

	@Override
	public boolean shouldDisplayzczfdhjtyu(String location) 
	{
		return true;	
	}

	@Override
	public void didClickzczfdhjtyu(String location)
	{
	}

	@Override
	public void didDismisszczfdhjtyu(String location)
	{
		// Banners return on dismissal; didClosezczfdhjtyu does nothing.
		AdManager.showBanners();
	}

	@Override
	public void didClickMoreApps() 
	{
	}

	@Override
	public void didDismissMoreApps() 
	{
	}

	@Override
	public void didCacheMoreApps() 
	{
	}

	@Override
	public void didFailToLoadzczfdhjtyu(String location) 
	{
		AdManager.handler.sendEmptyMessage(105);
	}

	@Override
	public void didCachezczfdhjtyu(String location) 
	{
	}

	@Override
	public void didShowzczfdhjtyu(String location) 
	{
		// This runs when the ad appears, not when it closes, so the next ad is loaded while this
		// one is on screen.
		AdManager.adTypeIndex = 0;
		AdManager.loadCurrentAd(activity);
	}

	@Override
	public void didClosezczfdhjtyu(String location) 
	{
	}
}
