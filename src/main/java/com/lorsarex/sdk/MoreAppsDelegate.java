package com.lorsarex.sdk;

/**
 * Callbacks and switches for More Apps and per-location content. Most events come in two forms,
 * one for the More Apps view and one taking a location tag. The did* methods report caching,
 * showing, clicking, dismissing, closing and load failures, plus failed URL loads. The should*
 * methods return booleans that allow or refuse requesting and displaying content, and choose
 * whether a loading view appears. shouldRequestForLocationInFirstSession takes no location, so one
 * answer covers every location.
 */
public interface MoreAppsDelegate {

	/**
	 * Informs the delegate when the More Apps has been loaded, ready for use.
	 */
	public void didCacheMoreApps();
	
	/**
	 * Informs the delegate when the content for a location has been loaded, ready for use.
	 * @param location location tag for this placement location.
	 */
	public void didCacheForLocation(String location);

	/**
	 * Informs the delegate when the More Apps view has been shown.
	 */
	public void didShowMoreApps();
	
	/**
	 * Informs the delegate when the view for a location has been shown.
	 * @param location location tag for this placement location.
	 */
	public void didShowForLocation(String location);

	/**
	 * Informs the delegate when the More Apps view has been dismissed.
	 */
	public void didDismissMoreApps();
	
	/**
	 * Informs the delegate when the view for a location has been dismissed.
	 * @param location location tag for this placement location.
	 */
	public void didDismissForLocation(String location);

	/**
	 * Informs the delegate when the More Apps view has been clicked.
	 */
	public void didClickMoreApps();
	
	/**
	 * Informs the delegate when the view for a location has been clicked.
	 * @param location location tag for this placement location.
	 */
	public void didClickForLocation(String location);

	/**
	 * Informs the delegate when the More Apps view has been closed.
	 */
	public void didCloseMoreApps();
	
	/**
	 * Informs the delegate when the view for a location has been closed.
	 * @param location location tag for this placement location.
	 */
	public void didCloseForLocation(String location);
	
	/**
	 * Informs the delegate when the More Apps has failed to load.
	 */
	public void didFailToLoadMoreApps();

	/**
	 * Informs the delegate when the content for a location has failed to load.
	 * @param location location tag for this placement location.
	 */
	public void didFailToLoadForLocation(String location);
	
	/**
	 * Informs the delegate when the SDK fails to load a URL.
	 * @param url The URL that was trying to be loaded
	 */
	public void didFailToLoadUrl(String url);

	/**
	 * Returns whether More Apps should be requested.
	 */
	public boolean shouldRequestMoreApps();
	
	/**
	 * Returns whether the content for a location should be requested.
	 * @param location location tag for this placement location.
	 */
	public boolean shouldRequestForLocation(String location);
	
	/**
	 * Returns whether content should be requested in the first session.
	 */
	public boolean shouldRequestForLocationInFirstSession();
	
	/**
	 * Returns whether More Apps should be displayed when requested.
	 */
	public boolean shouldDisplayMoreApps();
	
	/**
	 * Returns whether the content for a location should be displayed when requested.
	 * @param location location tag for this placement location.
	 */
	public boolean shouldDisplayForLocation(String location);
	
	/**
	 * Returns whether a loading view is to be displayed while the More Apps data is requested.
	 */
	public boolean shouldDisplayLoadingViewForMoreApps();
	
}
