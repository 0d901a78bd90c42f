package com.app.ui.register;

/**
 * Holds the activity so showLoadingDialog can be posted and run later.
 */
class LoginCallRunnable
    implements Runnable
{

    @Override
    public void run() {
        LoginActivity_.invokeSuperShowLoadingDialog(activity);
    }

    private final LoginActivity_ activity;

    LoginCallRunnable (LoginActivity_ activity) {
        this.activity = activity;
    }
}
