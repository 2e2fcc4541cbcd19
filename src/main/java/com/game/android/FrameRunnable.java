/*
 * Runnable posted on the wallpaper handler; each run draws one frame of its engine.
 */
package com.game.android;

class FrameRunnable implements Runnable {
	final WallpaperEngine engine;

	FrameRunnable(WallpaperEngine eng) {
		engine = eng;
	}

	@Override
	public void run() {

		engine.drawFrame();
	}

}
