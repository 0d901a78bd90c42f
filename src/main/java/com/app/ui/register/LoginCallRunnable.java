package com.app.ui.register;

/**
 * Holds the activity so dismissLoadingDialog can be posted and run later.
 */
class LoginCallRunnable
    implements Runnable
{

    @Override
    public void run() {
        activity.dismissLoadingDialog();
    }

    private final LoginActivity_ activity;

    LoginCallRunnable (LoginActivity_ activity) {
        this.activity = activity;
    }
}
