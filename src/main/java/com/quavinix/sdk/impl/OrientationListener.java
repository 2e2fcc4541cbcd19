package com.quavinix.sdk.impl;

/**
 * A view that lays itself out again when the forced orientation changes.
 */
public interface OrientationListener {
	public void relayout();
}
