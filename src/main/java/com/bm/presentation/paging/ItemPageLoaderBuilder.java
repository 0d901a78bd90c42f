/*
 * Builds a LargePageLoadPresenter from a Context. init fills model2 with a
 * ContextProfileConverter, repository with MainDataServices and context with the Context itself.
 * setContext replaces the Context and rebuilds all three fields.
 */
package com.bm.presentation.paging;

import android.content.Context;

import com.bm.data.remote.MainDataServices;
import com.bm.presentation.model.convert.ContextProfileConverter;

public final class ItemPageLoaderBuilder extends LargePageLoadPresenter {

    private Context ctx;

    private ItemPageLoaderBuilder(Context ctx) {
        // Assigned before init because init reads ctx.
        this.ctx = ctx;
        init();
    }

    public static ItemPageLoaderBuilder create(Context ctx){
        return new ItemPageLoaderBuilder(ctx);
    }

    private void init() {
        this.model2 = ContextProfileConverter.create(ctx);
        this.repository = MainDataServices.create(ctx);
        this.context = ctx;
    }

    public void setContext(Context ctx) {
        this.ctx = ctx;
        init();
    }
}
