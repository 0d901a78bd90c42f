/*
 * Builds an AccountPresenter by hand from an Android Context instead of through bean injection.
 * init fills the repository, the mapper and the inherited context field from the stored Context.
 * setContext runs init again, so swapping the Context also recreates both dependencies.
 */
package com.bm.presentation.presenter.account;

import android.content.Context;

import com.bm.data.remote.PriceServiceContext;
import com.bm.presentation.model.convert.ContextCategoryConverter;

public final class ContextAccountPresenterImpl extends AccountPresenter {

    private Context localContext;

    private ContextAccountPresenterImpl(Context context) {
        this.localContext = context;
        // init must run here because the injected fields are never set on this path, and
        // loadAccount would otherwise dereference a null repository.
        init();
    }

    public static ContextAccountPresenterImpl create(Context context) {
        return new ContextAccountPresenterImpl(context);
    }

    private void init() {
        dataRepository = PriceServiceContext.create(localContext);
        modelMapper = ContextCategoryConverter.create(localContext);
        context = localContext;
    }

    public void setContext(Context context) {
        this.localContext = context;
        init();
    }
}
