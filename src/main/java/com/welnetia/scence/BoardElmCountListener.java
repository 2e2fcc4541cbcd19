package com.welnetia.scence;

class BoardElmCountListener implements BackBlock.BackBlockDestoriedListener {

	final BoardElm boardElm;

	BoardElmCountListener(BoardElm boardElm) {

		this.boardElm = boardElm;
	}

	@Override
	public void onDestoriedComplete(BackBlock bb) {
		// 判断消除
		boardElm.backMap.removeBlock(bb.row, bb.col);

		// Only in game mode 0, once the back map is empty: king element 3 if levelIndex exceeds 20,
		// 2 if it exceeds 10, otherwise 1.
		if (boardElm.bBackMapEmpty() && boardElm.baseScreen.getGameMode() == 0) {
			if(boardElm.baseScreen.getCurrentLevel().levelIndex > 20){
				boardElm.setShowKingElement(3);
			}else if(boardElm.baseScreen.getCurrentLevel().levelIndex > 10){
				boardElm.setShowKingElement(2);
			}else {
				boardElm.setShowKingElement(1);
			}
		}

	}

}
