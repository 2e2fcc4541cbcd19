/*
 * A callback whose only action is posting empty message 106 to AdManager.handler.
 */
package com.briribex.commons;

import com.briribex.commons.banner.Callback;

class NoAdCallback implements Callback {
	@Override
	public void invoke() {
		AdManager.handler.sendEmptyMessage(106);
	}
}
