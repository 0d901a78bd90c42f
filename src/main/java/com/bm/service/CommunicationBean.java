/*
 * Adapts MessageService for use without injection: the factory and setContext both store the
 * context and then fill the inherited app and context fields, and contact sync is moved onto a
 * background executor thread while its body stays in the superclass.
 */
package com.bm.service;

import android.content.Context;

import com.app.BdApplication_;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Bean类
 */
public final class CommunicationBean
        extends MessageService
{

    private Context context_;

    private CommunicationBean(Context context) {
        context_ = context;
        // init reads context_, so it must run after the field is assigned, both here and in
        // setContext.
        init();
    }

    public static CommunicationBean createInstance(Context context_) {
        return new CommunicationBean(context_);
    }

    private void init() {
        app = BdApplication_.getAppInstance();
        context = context_;
    }

    public void setContext(Context context) {
        context_ = context;
        init();
    }

    @Override
    public void syncContactsAsync() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    // Any Throwable from the superclass sync goes to the default uncaught
                    // exception handler, so a failure on the worker thread is not lost inside the
                    // executor.
                    CommunicationBean.super.syncContactsAsync();
                } catch (Throwable throwable) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }
}
