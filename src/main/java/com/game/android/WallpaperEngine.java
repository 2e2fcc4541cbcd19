/*
 * Live wallpaper engine that draws a background bitmap scaled to the surface. While visible it
 * re-posts its FrameRunnable on the wallpaper's handler every 45 ms. onSurfaceChanged records the
 * size, builds the bitmap and draws; onVisibilityChanged starts or stops the loop. Surface
 * destruction and onDestroy remove any pending frame.
 */
package com.game.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

 class WallpaperEngine extends WallpaperService.Engine {
	 
	final Wper wallpaper;
	
	WallpaperEngine(Wper wall){
		// The engine is an inner class of WallpaperService, so it must be bound to its enclosing
		// Wper instance.
		wall.super();
		wallpaper =wall;
	}

	private final Runnable drawTask = new FrameRunnable(this);
	
	private final Paint paint = new Paint();
	private boolean visible;
	private int surfaceWidth;
	private int surfaceHeight;

	void drawFrame() {
		final SurfaceHolder holder = getSurfaceHolder();
		Canvas c = null;
		try {
			c = holder.lockCanvas();
			if (c != null) {

				drawBackground(c);

				c.save();
			}

			// Removing before re-posting keeps at most one pending frame, even when drawFrame is
			// called from several callbacks.
			wallpaper.handler.removeCallbacks(drawTask);
			if (visible) {
				
				wallpaper.handler.postDelayed(drawTask, 45);
				
			}
		} finally {

			// The canvas is unlocked only when lockCanvas returned one, and the finally block
			// ensures that happens even if drawing throws.
			if (c != null)
				holder.unlockCanvasAndPost(c);
		}
	}
	
	 private Bitmap background = null;

	 
	void drawBackground(Canvas c) {
	
		c.save();
		if(background != null)
		c.drawBitmap(background, 0, 0, paint);
		
		c.restore();
	}
	
	 public void loadBackground() {
		 // The bitmap is built only once, so a later size change keeps the bitmap made at the
		 // first size.
		 if(background != null){
			 return;
		 }
		 
			Drawable drawable = wallpaper.getResources().getDrawable(R.drawable.bg);

			// This needs surfaceWidth and surfaceHeight to be set first, as onSurfaceChanged does,
			// because createBitmap rejects a zero size.
			background = Bitmap.createBitmap(surfaceWidth, surfaceHeight,
					Bitmap.Config.ARGB_8888);
			Canvas bgCanvas = new Canvas(background);
			
			drawable.setBounds(0, 0, surfaceWidth, surfaceHeight);
			drawable.draw(bgCanvas);
	}

	@Override
	public void onCreate(SurfaceHolder surfaceHolder) {
		super.onCreate(surfaceHolder);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		wallpaper.handler.removeCallbacks(drawTask);
	}

	@Override
	public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
		super.onSurfaceChanged(surfaceHolder, format, width, height);
	
		surfaceWidth = width;
		surfaceHeight = height;
		
		loadBackground();

		drawFrame();
	}

	@Override
	public void onSurfaceCreated(SurfaceHolder holder) {
		super.onSurfaceCreated(holder);
	}

	@Override
	public void onSurfaceDestroyed(SurfaceHolder holder) {
		super.onSurfaceDestroyed(holder);
		visible = false;
		wallpaper.handler.removeCallbacks(drawTask);
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		// Hiding the wallpaper stops the loop; showing it draws at once and restarts the 45 ms
		// cycle.
		this.visible = visible;
		if (!visible) {
			wallpaper.handler.removeCallbacks(drawTask);
		} else {
			drawFrame();
		}
	}

	
}
