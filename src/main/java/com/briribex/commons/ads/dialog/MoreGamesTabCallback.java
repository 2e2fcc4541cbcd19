/*
 * Created once per buildContentView call and handed to TabbedPanel, which reports here whether any
 * tab was added.
 */
package com.briribex.commons.ads.dialog;

import com.briribex.commons.ads.dialog.click.TabbedPanelCallback;

/**
 * Copies the outcome of TabbedPanel.loadTabs into MoreGamesDialog.contentReady.
 */
class MoreGamesTabCallback implements TabbedPanelCallback
{
	final MoreGamesDialog dialog;

	MoreGamesTabCallback(final MoreGamesDialog dialog)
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
		// Resets the flag, because an earlier build of the same dialog may have set it.
		dialog.contentReady = false;
	}
}
