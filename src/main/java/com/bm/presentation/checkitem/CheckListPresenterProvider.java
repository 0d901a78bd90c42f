/*
 * Builds a CheckListPresenter without annotation injection, wiring its data service, converter and
 * context from a given Context. The private constructor leaves create as the only way to get one.
 * setContext rebuilds all three fields from the new Context, so the service, converter and context
 * always come from the same one.
 */
package com.bm.presentation.checkitem;

import android.content.Context;

import com.bm.data.remote.CheckRecordServiceContext;
import com.bm.presentation.model.convert.ContextBaseConverter;

public final class CheckListPresenterProvider extends CheckListPresenter {
    private Context context3;

    public static CheckListPresenterProvider create(Context context3) {
        CheckListPresenterProvider provider = new CheckListPresenterProvider(context3);
        return provider;
    }

    private CheckListPresenterProvider(Context context3) {
        this.context3 = context3;
        initialize();
    }

    private void initialize() {
        this.dataService = CheckRecordServiceContext.create(this.context3);
        this.modelRepository = ContextBaseConverter.create(this.context3);
        this.context = this.context3;
    }

    public void setContext(Context context3) {
        this.context3 = context3;
        initialize();
    }
}
