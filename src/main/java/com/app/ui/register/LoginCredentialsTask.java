/*
 * Runs the login with the captured username and password on the background executor, scheduled
 * under the id, delay and tag given to the super constructor.
 */
package com.app.ui.register;

import org.androidannotations.api.BackgroundExecutor;

class LoginCredentialsTask extends BackgroundExecutor.Task
{

    @Override
    public void execute() {
        try {
            LoginActivity_.invokeSuperDoLogin(activity, username, password);
        } catch (Throwable throwable) {
            // Any throwable from the login goes to the default uncaught handler of the worker
            // thread instead of staying inside the executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

    private final LoginActivity_ activity;
    private final String username;
    private final String password;

    LoginCredentialsTask(LoginActivity_ activity, String id, int delay, String tag, String username, String password) {
        super(id, delay, tag);
        this.activity = activity;
        this.username = username;
        this.password = password;
    }
}
