package com.briribex.commons.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.briribex.commons.AdApplication2;
import com.briribex.commons.FileDownloader;

import java.io.File;

/**
 * Image view that shows the cached copy of an image URL ("img-" plus the hash of its last path
 * segment in the image folder), or fetches it in the background and shows it once stored. The
 * image set before stays until then.
 */
public class AsyncImageView extends ImageView implements Runnable {

	private String url;

	private File file;

	private Bitmap bitmap;

	public AsyncImageView(Context context) {
		super(context);
	}

	public void setImageUrl(Context context, String url) {
		this.url = url;
		int index = url.lastIndexOf('/');
		file = new File(AdApplication2.imageDir, "img-" + (index > 0 ? url.substring(index + 1) : url).hashCode());
		if (file.exists()) {
			setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
		} else {
			new Thread(this).start();
		}
	}

	/**
	 * Runs twice: first on its own thread to fetch the file, then posted to the view to show it.
	 */
	@Override
	public void run() {
		if (bitmap != null) {
			setImageBitmap(bitmap);
			return;
		}
		new FileDownloader(AdApplication2.getInstance(), file.getPath(), url).run();
		bitmap = BitmapFactory.decodeFile(file.getPath());
		if (bitmap != null) {
			post(this);
		}
	}
}
