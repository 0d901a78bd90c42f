/*
 * Stateless shared action used by the refresh-mode binding: it casts the view to
 * CircleRefreshLayout and the value to Boolean, then applies the mode through
 * InterviewFirstFragmentNew.applyRefreshMode.
 */
package com.app.ui.study;

import com.bm.ui.components.CircleRefreshLayout;
import com.ogaclejapan.rx.binding.Rx;

final class RefreshModeAction2 implements Rx.Action {
    private static final Rx.Action INSTANCE = new RefreshModeAction2();

    private RefreshModeAction2() {
    }

    public static Rx.Action getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object view, Object arg) {
        InterviewFirstFragmentNew.applyRefreshMode((CircleRefreshLayout) view, (Boolean) arg);
    }
}
