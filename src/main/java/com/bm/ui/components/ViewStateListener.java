package com.bm.ui.components;

import android.view.View;

/**
 * Told when a view's on/off state changes.
 */
public interface ViewStateListener {
    void onStateChanged(View view, boolean state);
}
