// Stand-in for the obfuscated Universal Image Loader BaseImageDownloader, written from its callers in
// this project; it is the real downloader.
package com.d.a.b.d;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

public class a extends BaseImageDownloader {
    public a(Context context) {
        super(context);
    }
}
