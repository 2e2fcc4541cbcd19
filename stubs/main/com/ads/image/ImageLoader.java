/* Stand-in for the vxluowre SDK's image loader: fetches an image from its URL off the main thread and puts
 * it on an ImageView, optionally keeping it in memory for later loads. */
package com.ads.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.ads.util.Utils;

import java.util.HashMap;
import java.util.Map;

public class ImageLoader {
	private static final Map<String, Bitmap> memory = new HashMap<String, Bitmap>();
	private final String url;
	private final boolean async;

	public ImageLoader(String url, boolean async) {
		this.url = url;
		this.async = async;
	}

	/** Sets the image as the view's background when asBackground, else as its content. */
	public void load(final ImageView view, final boolean asBackground, final boolean cache) {
		Runnable task = new Runnable() {
			public void run() {
				Bitmap bitmap;
				synchronized (memory) {
					bitmap = memory.get(url);
				}
				if (bitmap == null) {
					byte[] data = Utils.fetch(url, 10);
					bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
				}
				if (bitmap == null) {
					return;
				}
				if (cache) {
					synchronized (memory) {
						memory.put(url, bitmap);
					}
				}
				final Bitmap b = bitmap;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						if (asBackground) {
							view.setBackgroundDrawable(new BitmapDrawable(view.getResources(), b));
						} else {
							view.setImageBitmap(b);
						}
					}
				});
			}
		};
		if (async) {
			new Thread(task).start();
		} else {
			task.run();
		}
	}
}
