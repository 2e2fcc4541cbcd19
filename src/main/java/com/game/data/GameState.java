/*
 * Named phases of a level's play, from READYGO through OVER and COMPLETE.
 */
package com.game.data;

public enum GameState
{
	READYGO, CREATE, TIPS1, START, TIPS2, PUASE, OVER, DESTORY, COMPLETE;
}
