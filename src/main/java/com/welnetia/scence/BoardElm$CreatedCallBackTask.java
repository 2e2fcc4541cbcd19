package com.welnetia.scence;

/**
 * Called by the board once creation finishes. BlockGameScreen starts play from here.
 */
public interface BoardElm$CreatedCallBackTask {
	void createdCallBackTaskRunnable();
}
