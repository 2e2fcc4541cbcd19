/*
 * Holds CachedBitmap values by string key in an access-ordered map and tracks their total
 * pixel-byte size. put adds the new bitmap's size, removes the size of any value it replaces, then
 * evicts from the least recently used end until the total fits the limit.
 */
package com.lorsarex.sdk.Libraries;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class BitmapLruCache {

    private Map<String, CachedBitmap> entries;
    private long currentSize = 0;
    private long maxSize = 1000000;

    public BitmapLruCache() {
        // Access order moves each entry read by get or written by put to the end, so iteration in
        // trimToSize starts at the least recently used entry.
        entries = Collections.synchronizedMap(new LinkedHashMap<>(10, 1.5f, true));

        long maxMemory = Runtime.getRuntime().maxMemory();
        // For example, a 256 MB heap limit gives a cap of about 38 MB.
        int cacheSize = (int) (maxMemory * .15f);

        setMaxSize(cacheSize);
    }

    private static long sizeOf(Bitmap data) {
        return data == null ? 0 : data.getRowBytes() * data.getHeight();
    }

    // Evicts least recently used entries until the total size fits the limit
    private void trimToSize() {
        if (currentSize > maxSize) {
            Iterator<Map.Entry<String, CachedBitmap>> iterator = entries.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, CachedBitmap> entry = iterator.next();
                CachedBitmap item = entry.getValue();
                currentSize -= sizeOf(item.getBitmap());
                iterator.remove();

                // Stops as soon as the total is within the limit; an entry larger than the whole
                // limit empties the map, including that entry.
                if (currentSize <= maxSize) break;
            }
        }
    }

    public synchronized CachedBitmap getEntry(String key) {
        return !entries.containsKey(key) ? null : entries.get(key);
    }

    public synchronized void clear() {
        entries.clear();
        currentSize = 0;
    }

    public void setMaxSize(long maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized void put(String key, CachedBitmap file) {
        try {
            if (entries.containsKey(key)) {
                // Subtract the replaced bitmap's size first so it is not counted twice.
                currentSize -= sizeOf(entries.get(key).getBitmap());
            }
            entries.put(key, file);
            currentSize += sizeOf(file.getBitmap());
            trimToSize();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
