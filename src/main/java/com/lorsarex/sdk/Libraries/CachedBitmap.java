package com.lorsarex.sdk.Libraries;

import android.graphics.Bitmap;

/**
 * A decoded bitmap as BitmapLruCache keeps it.
 */
public class CachedBitmap {

    private final Bitmap bitmap;

    public CachedBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
