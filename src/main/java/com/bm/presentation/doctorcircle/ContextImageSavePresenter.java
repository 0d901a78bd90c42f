/*
 * Builds an ImageSavePresenter from an Android Context instead of through injection. Only its
 * repository is created from the context, and the base context field is set too. setContext swaps
 * the context and rebuilds the repository.
 */
package com.bm.presentation.doctorcircle;

import android.content.Context;

import com.bm.data.remote.CircleServiceContext;

public final class ContextImageSavePresenter extends ImageSavePresenter 
{
    private Context appContext;

    private ContextImageSavePresenter(Context context)
    {
        this.appContext = context;
        initialize();
    }

    public static ContextImageSavePresenter create(Context context)
    {
        return new ContextImageSavePresenter(context);
    }

    private void initialize()
    {
        this.repository = CircleServiceContext.create(this.appContext);
        this.context = this.appContext;
    }

    public void setContext(Context context)
    {
        this.appContext = context;
        initialize();
    }
}
