package com.briribex.commons.ads.dialog;

import com.briribex.commons.ads.dialog.click.TabbedPanelCallback;

/**
 * Copies the outcome of TabbedPanel.loadTabs into SplashDialog2.contentReady.
 */
class SplashTabCallback implements TabbedPanelCallback
{
	final SplashDialog2 dialog;

	SplashTabCallback(final SplashDialog2 dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onTabsLoaded()
	{
		dialog.contentReady = true;
	}

	@Override
	public void onTabsEmpty()
	{
		dialog.contentReady = false;
	}
}
