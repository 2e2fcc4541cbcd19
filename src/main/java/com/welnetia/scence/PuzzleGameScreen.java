package com.welnetia.scence;

/** The puzzle mode screen: nothing offers it; the board only tests for it. */
public abstract class PuzzleGameScreen extends BaseScreen {
}
