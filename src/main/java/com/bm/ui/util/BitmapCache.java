/*
 * Keeps decoded bitmaps in a process-wide map and mirrors them as PNG files under the image cache
 * directory. addBitmap stores a new bitmap in memory and may start a BitmapSaver thread to write
 * it, while getBitmap looks in memory first and then decodes the disk file back into memory. Every
 * insertion goes through putEntry, which evicts the lowest-scoring entry once the map holds 100.
 */
package com.bm.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import com.bm.common.Constants;
import com.bm.util.EncryptUtils;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

public class BitmapCache {
    private final static String TAG = "ImageCache";

    public final static String PNG_EXTENSION = ".png";

    private static BitmapCache instance = new BitmapCache();

    private static HashMap<String, CacheEntry> memoryCache = new HashMap<String, CacheEntry>();

    private BitmapCache() {
    }

    /**
     * The context is not used; every caller shares the one instance created at class load.
     */
    public static BitmapCache getInstance(Context context) {
        return instance;
    }

    /**
     * Returns true only when the key was new; a key already in the map, even one whose bitmap was
     * recycled, leaves both map and disk untouched. Keys that start with the external storage path
     * get no disk copy, and for other keys a PNG is written only if the cache file does not yet
     * exist.
     */
    public boolean addBitmap(String url, Bitmap bitmap) {
        Log.v(TAG, "key is:" + url);
        boolean resut = false;
        if (!memoryCache.containsKey(url)) {
            resut = true;
            putEntry(url, createEntry(bitmap));
            if (!url.startsWith(Environment.getExternalStorageDirectory().getPath())) {
                File cacheFile = new File(getCachePath(url));
                if (!cacheFile.exists()) {
                    BitmapSaver saver = new BitmapSaver(this,cacheFile.getPath(), bitmap);
                    saver.start();
                }
            }
        }
        return resut;
    }

    /**
     * An existing file named by the key is used as is; otherwise the name is the salted MD5 of the
     * key plus .png inside the image cache directory.
     */
    private String getCachePath(String key) {
        File file = new File(key);
        String path = null;
        if (file.exists()) {
            path = file.getPath();
        } else {
            String md5Key = EncryptUtils.md5WithSalt(key);
            path = Constants.IMAGE_CACHE_DIR + "/" + md5Key + PNG_EXTENSION;
        }
        return path;
    }

    private void putEntry(String key, CacheEntry entry) {
        trimCache();
        memoryCache.put(key, entry);
    }

    // 缓存满时回收得分最低的一项
    private void trimCache() {
        // All scores are recomputed with one timestamp before comparing, and on equal scores the
        // first entry visited stays chosen. With 100 entries one is removed, and putEntry's insert
        // brings the count back to 100.
        if (memoryCache.size() >= 100) {
            Log.i(TAG, "缓存达到最大容量，开始清理缓存");
            Iterator<String> it = memoryCache.keySet().iterator();
            CacheEntry lowestEntry = null;
            long now = new Date().getTime();
            String lowestKey = null;
            while (it.hasNext()) {
                String key = it.next();
                if (lowestEntry == null) {
                    lowestEntry = memoryCache.get(key);
                    lowestEntry.updateScore(now);
                    lowestKey = key;
                } else {
                    CacheEntry entry = memoryCache.get(key);
                    entry.updateScore(now);
                    if (lowestEntry.compareScore(entry) > 0) {
                        lowestEntry = entry;
                        lowestKey = key;
                    }
                }
            }
            lowestEntry.recycle();
            memoryCache.remove(lowestKey);
        }
    }

    private CacheEntry createEntry(Bitmap bitmap) {
        return new CacheEntry(this, bitmap);
    }

    /**
     * Unlike getCachePath, returns null when no file exists at the derived path.
     */
    public String getCachedPath(String key) {
        File file = new File(getCachePath(key));
        String path = null;
        if (file.exists()) {
            path = file.getPath();
        }
        return path;
    }

    public Bitmap getBitmap(String key) {
        Bitmap bitmap = null;
        if (key == null) {
            return null;
        }
        // A recycled entry, or one whose soft reference was cleared, is dropped and the lookup
        // falls through to disk.
        if (memoryCache.containsKey(key)) {
            if (!memoryCache.get(key).isRecycled()) {
                return memoryCache.get(key).getBitmap();
            } else {
                Log.v(TAG, "有Key，但是引用已经失效,key:" + key);
                memoryCache.remove(key);
            }
        }
        File file = new File(getCachePath(key));
        if (!file.exists()) {
            return null;
        }
        // A bitmap decoded from disk goes straight into memory with no new save, since its file
        // already exists.
        bitmap = decodeBitmap(file.getPath());
        if (bitmap != null) {
            putEntry(key, createEntry(bitmap));
        }

        return bitmap;
    }

    private Bitmap decodeBitmap(String filePath) {
        File file = new File(filePath);
        Bitmap bitmap = null;
        if (file.exists()) {
            bitmap = BitmapFactory.decodeFile(file.getPath());
        }
        return bitmap;
    }
}
