// Stand-in for the obfuscated Universal Image Loader ImageLoadingListener, written from its callers in
// this project: a(uri, view) started, a(uri, view, reason) failed, a(uri, view, bitmap) complete,
// b(uri, view) cancelled. It is the real listener.
package com.d.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

import com.d.a.b.a.b;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public interface a extends ImageLoadingListener {
    void a(String imageUri, View view);

    void a(String imageUri, View view, b failReason);

    void a(String imageUri, View view, Bitmap loadedImage);

    void b(String imageUri, View view);

    @Override
    default void onLoadingStarted(String imageUri, View view) {
        a(imageUri, view);
    }

    @Override
    default void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        a(imageUri, view, new b(failReason));
    }

    @Override
    default void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        a(imageUri, view, loadedImage);
    }

    @Override
    default void onLoadingCancelled(String imageUri, View view) {
        b(imageUri, view);
    }
}
