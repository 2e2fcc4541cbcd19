/*
 * A callback whose only action is posting empty message 105 to AdManager.handler.
 */
package com.briribex.commons;

import com.briribex.commons.banner.Callback;

class BannerFailCallback implements Callback {
	@Override
	public void invoke() {
		AdManager.handler.sendEmptyMessage(105);
	}
}
