package com.welnetia.scence;

import a.a.a_2;
import a.a.l;

import com.badlogic.gdx.scenes.scene2d.Actor;

class BoardElmRemoveActorListener implements l {

	final BoardElm boardElm;

	BoardElmRemoveActorListener(BoardElm boardElm) {
		this.boardElm = boardElm;
	}

	@Override
	public void onEvent(int type, a_2 paramTweenEvent) {
		// Removes through the board passed in, unlike BoardElmRemoveListener.
		boardElm.removeActor((Actor) paramTweenEvent.h());

	}

}
