/*
 * Writes one bitmap as a PNG file on its own thread: the constructor checks and stores the target
 * path and bitmap, and run saves them once.
 */
package com.bm.ui.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bm.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存器
 */
class BitmapSaver extends Thread {
    final BitmapCache owner;
    private String path;
    private Bitmap bitmap;

    public BitmapSaver(BitmapCache cache, String path, Bitmap bitmap) {
        super();
        owner = cache;
        // An empty path or a null bitmap is rejected here, before the thread can be started.
        if (TextUtils.isEmpty(path) || bitmap == null) {
            throw new IllegalArgumentException("参数不合法");
        }
        this.path = path;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        saveToFile(path);
    }

    private synchronized boolean saveToFile(String path) {
        boolean result = false;
        // Nothing is written unless the helper reports the file exists; an IOException is printed,
        // and run discards the boolean result.
        if (AppUtils.ensureFileExists(path)) {
            File file = new File(path);
            try (FileOutputStream fos = new FileOutputStream(file)) {
                if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                    fos.flush();
                    fos.close();
                    result = true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
