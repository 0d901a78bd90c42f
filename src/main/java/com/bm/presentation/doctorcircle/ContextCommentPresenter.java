/*
 * Builds a CommentPresenter by hand from an Android Context instead of through annotation
 * injection. The converter and repository come from factories that take the Context, and the base
 * context field is set too. setContext rebuilds both for the new context and discards the earlier
 * ones.
 */
package com.bm.presentation.doctorcircle;

import android.content.Context;

import com.bm.data.remote.CircleServiceContext;
import com.bm.presentation.model.convert.ContextCouponConverter;

public final class ContextCommentPresenter extends CommentPresenter
{
    private Context appContext;

    private ContextCommentPresenter(Context context)
    {
        this.appContext = context;
        // Runs in the constructor, so the presenter is usable as soon as create returns.
        initialize();
    }

    public static ContextCommentPresenter create(Context context)
    {
        return new ContextCommentPresenter(context);
    }

    private void initialize()
    {
        this.converter = ContextCouponConverter.create(this.appContext);
        this.repository = CircleServiceContext.create(this.appContext);
        this.context = this.appContext;
    }

    public void setContext(Context context)
    {
        this.appContext = context;
        initialize();
    }
}
