package com.app.ui.register;

/**
 * Holds the activity so onLoginSuccess can be posted and run later.
 */
class LoginRunnable
    implements Runnable
{

    @Override
    public void run() {
        LoginActivity_.invokeSuperOnLoginSuccess(activity);
    }

    private final LoginActivity_ activity;

    LoginRunnable (LoginActivity_ activity) {
        this.activity = activity;
    }
}
