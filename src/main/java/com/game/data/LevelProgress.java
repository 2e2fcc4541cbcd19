package com.game.data;

/**
 * Mirrors prefs keys prefixed by levelId; timeLimit is not persisted by saveProgress.
 */
public class LevelProgress {
	public int levelId;
	public int score;
	public int bestScore;
	public boolean locked;
	public int stars;
	public int timeLimit;
}
