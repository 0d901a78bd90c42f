/*
 * Builds a ReserveSetupPresenter by hand from an Android Context. init creates the reserve
 * repository and model converter from the stored Context and copies it into the inherited context
 * field. setContext repeats init, so a new Context also replaces both dependencies.
 */
package com.bm.presentation.presenter.account;

import android.content.Context;

import com.bm.data.remote.TimepartServiceContext;
import com.bm.presentation.model.convert.ContextPatientConverter;

public final class ContextReserveSetupPresenter extends ReserveSetupPresenter {

    private Context localContext;

    private ContextReserveSetupPresenter(Context context) {
        this.localContext = context;
        // init runs in the constructor so the repository and converter exist before any presenter
        // method uses them.
        init();
    }

    public static ContextReserveSetupPresenter create(Context context) {
        return new ContextReserveSetupPresenter(context);
    }

    private void init() {
        reserveRepository = TimepartServiceContext.create(localContext);
        modelConverter = ContextPatientConverter.create(localContext);
        context = localContext;
    }

    public void setContext(Context context) {
        this.localContext = context;
        init();
    }
}
