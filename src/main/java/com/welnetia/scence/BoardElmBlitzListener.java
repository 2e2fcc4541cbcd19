package com.welnetia.scence;

import a.a.a_2;
import a.a.l;

import com.game.audio.MusicManager;

class BoardElmBlitzListener implements l {

	final BoardElm boardElm;

	BoardElmBlitzListener(BoardElm boardElm) {
		this.boardElm = boardElm;
	}

	@Override
	public void onEvent(int type, a_2 paramTweenEvent) {
		((com.welnetia.scence.Element) paramTweenEvent.h()).setFallTime(0.7f);
		MusicManager.getInstance().playMusic("sfx_blitz.ogg", false);

		// The worms tip appears only when moveIndex is 0.
		if (boardElm.baseScreen.getCurrentLevel().moveIndex == 0) {
			boardElm.baseScreen.showBringDownWormsTips();
		}
	}

}
