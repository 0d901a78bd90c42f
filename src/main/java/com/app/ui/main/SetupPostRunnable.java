/*
 * Runnable holding a fragment and a string. When run on the main handler, it shows the string
 * through the base showCircleInfo.
 */
package com.app.ui.main;

class SetupPostRunnable implements Runnable {
    final SetupFragment2 fragment;
    final String str;

    SetupPostRunnable(SetupFragment2 setupFragment, String str) {
        this.fragment = setupFragment;
        this.str = str;
    }

    @Override
    public void run() {
        SetupFragment2.callSuperShowCircleInfo(this.fragment, this.str);
    }
}
