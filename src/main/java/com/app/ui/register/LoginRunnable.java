package com.app.ui.register;

/**
 * Holds the activity so restoreCredentials can be posted and run later.
 */
class LoginRunnable
    implements Runnable
{

    @Override
    public void run() {
        activity.restoreCredentials();
    }

    private final LoginActivity_ activity;

    LoginRunnable (LoginActivity_ activity) {
        this.activity = activity;
    }
}
