package com.app.ui.register;

/**
 * Holds one message text so showToast5 can be posted and run later.
 */
class LoginStringRunnable
    implements Runnable
{

    @Override
    public void run() {
        LoginActivity_.invokeSuperShowToast5(activity, message);
    }

    private final String message;
    private final LoginActivity_ activity;

    LoginStringRunnable (LoginActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }
}
