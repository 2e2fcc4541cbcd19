/*
 * Tween callback: the Element carried as the tween's user data gets a 0.7 fall time and the blitz
 * sound plays before the tip check.
 */
package com.welnetia.scence;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.game.audio.MusicManager;

class BoardElmBlitzListener implements TweenCallback {

	final BoardElm boardElm;

	BoardElmBlitzListener(BoardElm boardElm) {
		this.boardElm = boardElm;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		((com.welnetia.scence.Element) source.getUserData()).setFallTime(0.7f);
		MusicManager.getInstance().playMusic("sfx_blitz.ogg", false);

		// The worms tip appears only when levelIndex is 0.
		if (boardElm.baseScreen.getCurrentLevel().levelIndex == 0) {
			boardElm.baseScreen.showBringDownWormsTips();
		}
	}

}
