/*
 * Builds a CheckItemPresenter without annotation injection, wiring its converter, data service and
 * context from a given Context. The private constructor leaves create as the only way to get one.
 * setContext rebuilds all three fields from the new Context, so the converter, service and context
 * always come from the same one.
 */
package com.bm.presentation.checkitem;

import android.content.Context;

import com.bm.data.remote.CheckRecordServiceContext;
import com.bm.presentation.model.convert.ContextBaseConverter;

public final class CheckItemPresenterProvider extends CheckItemPresenter {
    private Context context2;

    public static CheckItemPresenterProvider create(Context context2) {
        CheckItemPresenterProvider provider = new CheckItemPresenterProvider(context2);
        return provider;
    }

    private CheckItemPresenterProvider(Context context2) {
        this.context2 = context2;
        initialize();
    }

    private void initialize() {
        this.modelRepository = ContextBaseConverter.create(this.context2);
        this.dataService = CheckRecordServiceContext.create(this.context2);
        this.context = this.context2;
    }

    public void setContext(Context context2) {
        this.context2 = context2;
        initialize();
    }
}
