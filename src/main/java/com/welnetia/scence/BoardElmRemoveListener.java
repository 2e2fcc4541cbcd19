/*
 * Tween callback that removes the Actor in the tween's user data from the board returned by
 * BoardElm.getInstance, not from its own boardElm field.
 */
package com.welnetia.scence;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.scenes.scene2d.Actor;

class BoardElmRemoveListener implements TweenCallback {

	final BoardElm boardElm;

	BoardElmRemoveListener(BoardElm boardElm) {
		this.boardElm = boardElm;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		Object obj = source.getUserData();
		BoardElm.getInstance().removeActor((Actor) obj);
	}

}
