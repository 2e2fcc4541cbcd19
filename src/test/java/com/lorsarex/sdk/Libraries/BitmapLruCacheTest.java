package com.lorsarex.sdk.Libraries;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BitmapLruCacheTest {

    @Test
    public void putOverTheLimitEvictsTheLeastRecentlyRead() {
        BitmapLruCache cache = new BitmapLruCache();
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        long size = bitmap.getRowBytes() * bitmap.getHeight();
        cache.setMaxSize(2 * size);
        cache.put("a", new CachedBitmap(bitmap));
        cache.put("b", new CachedBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        cache.getEntry("a");
        cache.put("c", new CachedBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));

        assertNull(cache.getEntry("b"));
        assertNotNull(cache.getEntry("a"));
        assertNotNull(cache.getEntry("c"));
    }
}
