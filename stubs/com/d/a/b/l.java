// Stand-in for the obfuscated Universal Image Loader ImageLoaderConfiguration.Builder, written from
// its callers in this project; it hands on to the real builder.
package com.d.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

public class l {
    private final ImageLoaderConfiguration.Builder builder;

    public l(Context context) {
        builder = new ImageLoaderConfiguration.Builder(context);
    }

    public l a(ImageDownloader downloader) {
        builder.imageDownloader(downloader);
        return this;
    }

    public l b(int threadPriority) {
        builder.threadPriority(threadPriority);
        return this;
    }

    public l a() {
        builder.denyCacheImageMultipleSizesInMemory();
        return this;
    }

    public l c(int memoryCacheSize) {
        builder.memoryCacheSize(memoryCacheSize);
        return this;
    }

    public l b(FileNameGenerator generator) {
        builder.diskCacheFileNameGenerator(generator);
        return this;
    }

    public l f(int diskCacheSize) {
        builder.diskCacheSize(diskCacheSize);
        return this;
    }

    public l a(com.d.a.b.a.h order) {
        builder.tasksProcessingOrder(order.type());
        return this;
    }

    public l b() {
        builder.writeDebugLogs();
        return this;
    }

    public j c() {
        return new j(builder.build());
    }
}
