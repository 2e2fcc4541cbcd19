/*
 * Back-block destroyed listener that forwards each destroyed block to the board's
 * backBlockDestoryedCallBack.
 */
package com.welnetia.scence;

class BoardElmDestroyListener implements BackBlock.BackBlockDestoriedListener {

	final BoardElm boardElm;

	BoardElmDestroyListener(BoardElm boardElm) {
		this.boardElm = boardElm;
	}

	@Override
	public void onDestoriedComplete(BackBlock bBlock) {
		boardElm.backBlockDestoryedCallBack(bBlock);
	}

}
