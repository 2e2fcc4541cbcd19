/*
 * Callbacks that LibgdxActivity implements: a readiness hook and a call that flushes queued
 * leaderboard and sign-in requests.
 */
package com.game.android;

public interface ActivityListener {

	public void onReady();

	public void handlePendingRequests();
}
