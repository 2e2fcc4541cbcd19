/*
 * Callback contract for more-apps content and for content named zczfdhjtyu, which is keyed by
 * location. The did... methods report caching, showing, dismissing, clicking, closing and load
 * failures, and the should... methods return yes or no answers about requesting or displaying.
 */
package com.lorsarex.sdk;

/**
 * The MoreAppsDelegate contract with the per-location events named for zczfdhjtyu content: each
 * ...ForLocation(String) method is ...zczfdhjtyu(String) here.
 */
public interface quavinixDelegate {

	public void didCacheMoreApps();

	public void didCachezczfdhjtyu(String location);

	public void didShowMoreApps();

	public void didShowzczfdhjtyu(String location);

	public void didDismissMoreApps();

	public void didDismisszczfdhjtyu(String location);

	public void didClickMoreApps();

	public void didClickzczfdhjtyu(String location);

	public void didCloseMoreApps();

	public void didClosezczfdhjtyu(String location);

	public void didFailToLoadMoreApps();

	public void didFailToLoadzczfdhjtyu(String location);

	/**
	 * The only failure callback here that takes a URL rather than a location.
	 */
	public void didFailToLoadUrl(String url);

	public boolean shouldRequestMoreApps();

	public boolean shouldRequestzczfdhjtyu(String location);

	/**
	 * Takes no location, unlike the other zczfdhjtyu should... methods.
	 */
	public boolean shouldRequestzczfdhjtyusInFirstSession();

	public boolean shouldDisplayMoreApps();

	public boolean shouldDisplayzczfdhjtyu(String location);

	public boolean shouldDisplayLoadingViewForMoreApps();

}
