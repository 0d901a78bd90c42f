/*
 * Connects the refresh layout's callbacks to a list fragment: a finished refresh clears the
 * fragment's refreshing flag and hides loading, and a mode change asks the fragment for a page.
 */
package com.app.ui;

import com.bm.ui.components.RefreshMode;
import com.bm.ui.components.RefreshStateListener;

class RecyclerViewRefreshListener2 implements RefreshStateListener {
	final RecyclerViewBaseFragment fragment;

	RecyclerViewRefreshListener2(RecyclerViewBaseFragment recyclerViewBaseFragment) {
		fragment = recyclerViewBaseFragment;
	}

	@Override
	public void onRefresh() {
		// The indicator is hidden only if startRefresh set the flag, so a refresh not started
		// there leaves it untouched.
		if (((RecyclerViewBaseFragment) fragment).refreshing) {
			((RecyclerViewBaseFragment) fragment).refreshing = false;
			fragment.hideLoading();
		}
	}

	@Override
	public void onStateChanged(RefreshMode refreshMode) {
		// Unlike onRefreshStateChanged, this path never shows the loading indicator.
		fragment.requestPage(refreshMode);

	}
}
