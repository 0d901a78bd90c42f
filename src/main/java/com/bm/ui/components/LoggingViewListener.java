package com.bm.ui.components;

import android.view.View;

import com.bm.common.Debugger;

/**
 * ViewLifecycleListener that logs each view it gets; subclasses fill the views.
 */
public abstract class LoggingViewListener implements ViewLifecycleListener {

    @Override
    public void onInitView(View view, int viewId) {
        Debugger.verbose("onInitView:" + viewId);
    }
}
