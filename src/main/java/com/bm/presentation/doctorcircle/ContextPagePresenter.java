/*
 * Builds a DoctorCircleListPresenter from an Android Context instead of through injection. The
 * list mapper and the circle source come from factories that take the Context, and the base
 * context field is set too. setContext swaps the context and recreates both, discarding the
 * earlier instances.
 */
package com.bm.presentation.doctorcircle;

import android.content.Context;

import com.bm.data.remote.CircleServiceContext;
import com.bm.presentation.model.convert.ContextDoctorCircleConverter;

public final class ContextPagePresenter extends DoctorCircleListPresenter
{
    private Context appContext;

    private ContextPagePresenter(Context context)
    {
        this.appContext = context;
        initialize();
    }

    public static ContextPagePresenter create(Context context)
    {
        return new ContextPagePresenter(context);
    }

    private void initialize()
    {
        this.circleModelMapper = ContextDoctorCircleConverter.create(this.appContext);
        this.circleSource = CircleServiceContext.create(this.appContext);
        this.context = this.appContext;
    }

    public void setContext(Context context)
    {
        this.appContext = context;
        initialize();
    }
}
