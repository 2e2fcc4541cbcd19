package com.welnetia.scence;

import a.a.a_2;
import a.a.l;

class BoardElmStatusListener implements l {
	final BoardElm boardElm;

	BoardElmStatusListener(BoardElm boardElm) {
		this.boardElm = boardElm;
	}

	@Override
	public void onEvent(int type, a_2 paramTweenEvent) {
		((Element) paramTweenEvent.h()).setElementStatus(1);
	}
}
