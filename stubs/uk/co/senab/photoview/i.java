// Stand-in for the obfuscated PhotoView photo-tap listener, written from its callers in this project;
// it is the real PhotoViewAttacher.OnPhotoTapListener, whose onPhotoTap is a().
package uk.co.senab.photoview;

import android.view.View;

public interface i extends PhotoViewAttacher.OnPhotoTapListener {
    void a(View view, float x, float y);

    @Override
    default void onPhotoTap(View view, float x, float y) {
        a(view, x, y);
    }
}
