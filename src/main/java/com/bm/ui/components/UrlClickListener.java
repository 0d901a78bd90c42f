/*
 * Receives the view and the URL string when a link in clickable text is tapped.
 */
package com.bm.ui.components;

import android.view.View;

public interface UrlClickListener {

    void onUrlClick(View view, String url);
}
