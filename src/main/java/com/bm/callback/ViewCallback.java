/*
 * Single callback that hands an Android View to the caller.
 */
package com.bm.callback;

import android.view.View;

public interface ViewCallback {
    void onView(View view);
}
