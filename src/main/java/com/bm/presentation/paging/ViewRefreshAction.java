/*
 * Rx Action0 that keeps the CountedListView given at creation and calls only its hideLoading each
 * time it runs. It holds no other state.
 */
package com.bm.presentation.paging;

import com.bm.presentation.list.CountedListView;

import rx.functions.Action0;

final class ViewRefreshAction implements Action0 {

	private final CountedListView view;

	private ViewRefreshAction(CountedListView view) {
		this.view = view;
	}

	public static Action0 create(CountedListView view) {
		return new ViewRefreshAction(view);
	}
	
	@Override
	public void call() {
		view.hideLoading();
	}
}
