package com.game.android;

import android.os.Handler;
import android.service.wallpaper.WallpaperService;

/**
 * Live wallpaper service; its engines post their frames on handler.
 */
public class Wper extends WallpaperService {

	Handler handler = new Handler();

	@Override
	public Engine onCreateEngine() {
		return new WallpaperEngine(this);
	}
}
