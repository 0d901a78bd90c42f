/*
 * Stateless shared action that the rx binding calls with the refresh layout and the new
 * pullEnabled value, forwarding both to ConferenceTwoFragment.setRefreshMode after casting.
 */
package com.app.ui.study;

import com.bm.ui.components.CircleRefreshLayout;
import com.ogaclejapan.rx.binding.Rx;

final class ConferenceTwoModeAction implements Rx.Action {
    private static final ConferenceTwoModeAction INSTANCE = new ConferenceTwoModeAction();

    private ConferenceTwoModeAction() {
    }

    public static Rx.Action getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object view, Object value) {
        ConferenceTwoFragment.setRefreshMode((CircleRefreshLayout) view, (Boolean) value);
    }
}
