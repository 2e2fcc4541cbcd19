/*
 * The only mode; submitScore stores a score in this mode alone.
 */
package com.briribex.commons.leaderboard;

public enum LeaderboardMode {
	ScoreMode
}
