/*
 * Terminate action for GridPresenter.loadPages. It keeps the LoadingListView given at creation and
 * calls its onRetry once the stream completes or fails.
 */
package com.bm.presentation.paging;

import com.bm.presentation.list.LoadingListView;

import rx.functions.Action0;

final class GridViewFinisher implements Action0 {

	private final LoadingListView view;

	private GridViewFinisher(LoadingListView view) {
		this.view = view;
	}

	public static Action0 create(LoadingListView view) {
		return new GridViewFinisher(view);
	}
	
	@Override
	public void call() {
		view.onRetry();
	}
}
