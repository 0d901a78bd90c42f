/*
 * Base for presenters that hold a model of type T and an injected root Context; setModel stores
 * the model first and then calls the subclass hook onModelChanged with it.
 */
package com.bm.presentation.base;

import android.content.Context;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public abstract class BasePresenter<T> {
    
    protected T model;
    
    @RootContext
    protected Context context;

    public void setModel(T model) {
        this.model = model;
        onModelChanged(this.model);
    }

    protected abstract void onModelChanged(T model);

}
