package com.bm.ui.components;

import android.view.View;

/**
 * Called for each shared view of a transition once the new screen has it, with its id.
 */
public interface ViewLifecycleListener {
    void onInitView(View view, int viewId);
}
