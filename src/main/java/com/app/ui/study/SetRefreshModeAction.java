/*
 * Stateless shared action the rx binding calls with the refresh layout and the new pullEnabled
 * value; it casts both and forwards them to DrugDetailActivityNew.setRefreshMode.
 */
package com.app.ui.study;

import com.bm.ui.components.CircleRefreshLayout;
import com.ogaclejapan.rx.binding.Rx;

final class SetRefreshModeAction implements Rx.Action {
    private static final SetRefreshModeAction INSTANCE = new SetRefreshModeAction();

    private SetRefreshModeAction() {
    }

    public static Rx.Action getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object view, Object value) {
        DrugDetailActivityNew.setRefreshMode((CircleRefreshLayout)view, (Boolean)value);
    }
}
