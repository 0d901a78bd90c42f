/*
 * Runnable that passes the activity and the message stored at construction to the static
 * callSuperShowMessage when it runs.
 */
package com.bm.ui.circle;

class ThemePublishStringRunnableA implements Runnable {
    final ThemePublishActivity_ activity;
    final String message;

    ThemePublishStringRunnableA(ThemePublishActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ThemePublishActivity_.callSuperShowMessage(activity, message);
    }
}
