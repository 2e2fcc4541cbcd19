/*
 * Callback through which SwipePager reports the page index it is scrolling to.
 */
package com.briribex.commons.ads.dialog.click;

public interface PageChangeListener
{
	void onPageSelected(int page);
}
