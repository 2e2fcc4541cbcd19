/*
 * Tween callback that removes the ParabolaImage carried as the tween's user data from whatever
 * parent holds it.
 */
package com.welnetia.scence;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.game.widget.ParabolaImage;

class BoardElmRemoveImageListener implements TweenCallback {

	final BoardElm boardElm;

	BoardElmRemoveImageListener(BoardElm boardElm) {
		this.boardElm = boardElm;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		((ParabolaImage) source.getUserData()).remove();
	}

}
