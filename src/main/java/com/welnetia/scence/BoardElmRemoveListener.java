package com.welnetia.scence;

import a.a.a_2;
import a.a.l;

import com.badlogic.gdx.scenes.scene2d.Actor;

class BoardElmRemoveListener implements l {

	final BoardElm boardElm;

	BoardElmRemoveListener(BoardElm boardElm) {
		this.boardElm = boardElm;
	}

	@Override
	public void onEvent(int type, a_2 paramTweenEvent) {
		Object obj = paramTweenEvent.h();
		// This goes through BoardElm.getInstance() rather than the boardElm field.
		BoardElm.getInstance().removeActor((Actor) obj);
	}

}
