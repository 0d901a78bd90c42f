// Stand-in for the obfuscated PhotoView view-tap listener, written from its callers in this project;
// it is the real PhotoViewAttacher.OnViewTapListener, whose onViewTap is b().
package uk.co.senab.photoview;

import android.view.View;

public interface j extends PhotoViewAttacher.OnViewTapListener {
    void b(View view, float x, float y);

    @Override
    default void onViewTap(View view, float x, float y) {
        b(view, x, y);
    }
}
