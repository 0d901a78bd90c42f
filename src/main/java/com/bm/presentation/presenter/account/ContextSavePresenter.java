/*
 * Builds a SavePresenter by hand from an Android Context. init creates the settings repository and
 * the notice converter and copies the Context into the inherited context field. setContext calls
 * init again, so replacing the Context rebuilds both.
 */
package com.bm.presentation.presenter.account;

import android.content.Context;

import com.bm.data.remote.VisitTimeServiceContext;
import com.bm.presentation.model.convert.ContextNoticeConverter;

public final class ContextSavePresenter extends SavePresenter {

    private Context localContext;

    private ContextSavePresenter(Context context) {
        this.localContext = context;
        // init runs here because this path skips bean injection, and loadList and save need a
        // non-null dataRepository.
        init();
    }

    public static ContextSavePresenter create(Context context) {
        return new ContextSavePresenter(context);
    }

    private void init() {
        dataRepository = VisitTimeServiceContext.create(localContext);
        modelMapper = ContextNoticeConverter.create(localContext);
        context = localContext;
    }

    public void setContext(Context context) {
        this.localContext = context;
        init();
    }
}
