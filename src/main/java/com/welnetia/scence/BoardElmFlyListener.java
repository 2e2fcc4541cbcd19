/*
 * Tween callback for a finished flying element: it lowers the screen's fly count by one, credits
 * the element's attribute and collect number, then removes the FlyElement from the board
 * singleton; the screen must be a NormalGameScreen for the cast.
 */
package com.welnetia.scence;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class BoardElmFlyListener implements TweenCallback {

	final BoardElm boardElm;

	BoardElmFlyListener(BoardElm boardElm) {
		this.boardElm = boardElm;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		final FlyElement flyEle = (FlyElement) source.getUserData();
		((NormalGameScreen) boardElm.baseScreen).addFlyElementCount(-1);
		boardElm.baseScreen.addCollectElement(flyEle.getAttr(), flyEle.getCollectNumber());
		BoardElm.getInstance().removeActor(flyEle);
	}

}
