/*
 * Callback receiving a tapped grid image's view and its prefixed URL.
 */
package com.bm.presentation.adapter;

import android.view.View;

public interface ImageItemListener {
    void onImageClick(View view, String url);
}
