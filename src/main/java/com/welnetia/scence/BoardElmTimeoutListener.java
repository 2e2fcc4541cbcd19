/*
 * Tween callback that, when fired, hands control to the board's screen by calling its timeoutTask.
 */
package com.welnetia.scence;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class BoardElmTimeoutListener implements TweenCallback {
	
	final BoardElm boardElm;

	BoardElmTimeoutListener(BoardElm boardElm) {
		this.boardElm = boardElm;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {


		boardElm.baseScreen.timeoutTask();
	}
}
