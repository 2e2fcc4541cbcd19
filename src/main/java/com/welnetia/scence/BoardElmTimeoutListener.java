package com.welnetia.scence;

import a.a.a_2;
import a.a.l;

class BoardElmTimeoutListener implements l {
	
	final BoardElm boardElm;

	BoardElmTimeoutListener(BoardElm boardElm) {
		this.boardElm = boardElm;
	}

	@Override
	public void onEvent(int type, a_2 paramTweenEvent) {


		// Hands over to the screen, which destroys the board and shows game over.
		boardElm.baseScreen.timeoutTask();
	}
}
