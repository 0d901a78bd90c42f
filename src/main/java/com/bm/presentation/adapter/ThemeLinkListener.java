/*
 * A callback for a tapped link or image, given the clicked view and its URL.
 */
package com.bm.presentation.adapter;

import android.view.View;

public interface ThemeLinkListener {
    void onLinkClick(View v, String url);
}
