package com.game.widget;

/** Told the bar's percent on each second of its warning zone. */
public interface ProgressChangeListener {
	void perChangeTask(float percent);
}
