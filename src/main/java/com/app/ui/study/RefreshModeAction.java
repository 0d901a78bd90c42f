/*
 * Stateless singleton Rx.Action that casts the bound view to CircleRefreshLayout and the value to
 * Boolean, then passes both to VideoFeedFragment.applyRefreshMode.
 */
package com.app.ui.study;

import com.bm.ui.components.CircleRefreshLayout;
import com.ogaclejapan.rx.binding.Rx;

final class RefreshModeAction implements Rx.Action {

    private RefreshModeAction(){}

    private static final RefreshModeAction INSTANCE = new RefreshModeAction();

    public static Rx.Action getInstance(){
        return INSTANCE;
    }

    @Override
    public void call(Object view, Object arg) {
        // Expects a CircleRefreshLayout and a non-null Boolean; any other type throws
        // ClassCastException.
        VideoFeedFragment.applyRefreshMode((CircleRefreshLayout) view, (Boolean)arg);
    }
}
