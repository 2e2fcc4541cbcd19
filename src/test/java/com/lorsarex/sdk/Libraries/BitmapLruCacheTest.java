/*
 * Checks BitmapLruCache's eviction by byte size. It uses 10 x 10 ARGB_8888 bitmaps, each counted
 * as row bytes times height, and a limit of two such bitmaps.
 */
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
        // Reading a makes b the least recently used entry, so adding c evicts b.
        cache.getEntry("a");
        cache.put("c", new CachedBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));

        assertNull(cache.getEntry("b"));
        assertNotNull(cache.getEntry("a"));
        assertNotNull(cache.getEntry("c"));
    }

    @Test
    public void putsFromTwoThreadsKeepTheSizeInStepWithTheEntries() throws Exception {
        BitmapLruCache cache = new BitmapLruCache();
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        cache.setMaxSize(2 * bitmap.getRowBytes() * bitmap.getHeight());
        // Two threads each put 20000 entries. If the size total drifted away from the entries
        // under contention, the three puts below would not leave exactly y and z.
        Thread[] threads = new Thread[2];
        for (int t = 0; t < threads.length; t++) {
            String prefix = "t" + t + "-";
            threads[t] = new Thread(() -> {
                for (int i = 0; i < 20000; i++) {
                    cache.put(prefix + i, new CachedBitmap(bitmap));
                }
            });
            threads[t].start();
        }
        for (Thread t : threads) {
            t.join();
        }
        // After the threads finish, the limit still holds two entries, so z pushes out x and both
        // y and z stay.
        cache.put("x", new CachedBitmap(bitmap));
        cache.put("y", new CachedBitmap(bitmap));
        cache.put("z", new CachedBitmap(bitmap));

        assertNull(cache.getEntry("x"));
        assertNotNull(cache.getEntry("y"));
        assertNotNull(cache.getEntry("z"));
    }
}
