/*
 * An RxAction that sets a pull-to-refresh list's mode from each emitted Boolean: true allows
 * pulling from both ends, false only from the start.
 */
package com.bm.presentation.util;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ogaclejapan.rx.binding.RxAction;

final class PullModeAction<T extends PullToRefreshListView> extends RxAction<T, Boolean> {
    public void applyPullMode(PullToRefreshListView listView, Boolean autoLoading) {
        // The Boolean is unboxed here, so it must not be null.
        if (autoLoading) {
            listView.setMode(PullToRefreshBase.Mode.BOTH);
        }else {
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }

    }

    @Override
    public void call(T pullToRefreshListView, Boolean mode) {
        applyPullMode(pullToRefreshListView, mode);
    }
}
