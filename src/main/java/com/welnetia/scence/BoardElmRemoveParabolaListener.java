package com.welnetia.scence;

import a.a.a_2;
import a.a.l;

import com.game.widget.ParabolaImage;

class BoardElmRemoveParabolaListener implements l {

	final BoardElm boardElm;

	BoardElmRemoveParabolaListener(BoardElm boardElm) {
		this.boardElm = boardElm;
	}

	@Override
	public void onEvent(int type, a_2 paramTweenEvent) {
		((ParabolaImage) paramTweenEvent.h()).remove();
	}

}
