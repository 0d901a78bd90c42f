/*
 * Runnable that passes the activity and its stored string to the static callSuperAddImage when it
 * runs; the string is fixed at construction.
 */
package com.bm.ui.circle;

class ThemePublishStringRunnableB implements Runnable {
    final ThemePublishActivity_ activity;
    final String message;

    ThemePublishStringRunnableB(ThemePublishActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ThemePublishActivity_.callSuperAddImage(activity, message);
    }
}
