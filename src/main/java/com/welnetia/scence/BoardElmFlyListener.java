package com.welnetia.scence;

import a.a.a_2;
import a.a.l;

class BoardElmFlyListener implements l {

	final BoardElm boardElm;

	BoardElmFlyListener(BoardElm boardElm) {
		this.boardElm = boardElm;
	}

	@Override
	public void onEvent(int type, a_2 paramTweenEvent) {
		final FlyElement agent = (FlyElement) paramTweenEvent.h();
		((NormalGameScreen) boardElm.baseScreen).addFlyElementCount(-1);
		// The collected count is credited before the actor is removed.
		boardElm.baseScreen.addCollectElement(agent.getAttr(), agent.getCollectNumber());
		BoardElm.getInstance().removeActor(agent);
	}

}
