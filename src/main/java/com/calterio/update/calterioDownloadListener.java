package com.calterio.update;

/**
 * Listener type accepted by calterioUpdateAgent.setDownloadListener.
 */
public interface calterioDownloadListener {
}
