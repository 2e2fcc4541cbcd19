/*
 * Tween callback that removes the Actor carried as the tween's user data from the board it was
 * built with.
 */
package com.welnetia.scence;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.scenes.scene2d.Actor;

class BoardElmRemoveActorListener implements TweenCallback {

	final BoardElm boardElm;

	BoardElmRemoveActorListener(BoardElm boardElm) {
		this.boardElm = boardElm;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		boardElm.removeActor((Actor) source.getUserData());

	}

}
