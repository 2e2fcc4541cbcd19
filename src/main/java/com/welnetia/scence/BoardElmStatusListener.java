/*
 * Tween callback that sets the Element carried as the tween's user data back to
 * ElementStatus.NORMAL.
 */
package com.welnetia.scence;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class BoardElmStatusListener implements TweenCallback {
	final BoardElm boardElm;

	BoardElmStatusListener(BoardElm boardElm) {
		this.boardElm = boardElm;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		((Element) source.getUserData()).setElementStatus(ElementStatus.NORMAL);
	}
}
