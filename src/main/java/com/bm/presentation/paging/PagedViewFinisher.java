/*
 * Terminate action for PagedListPresenter.loadPages. It keeps the EmptyStateListView from creation
 * and calls its onRetry after the zipped stream completes or fails.
 */
package com.bm.presentation.paging;

import com.bm.presentation.list.EmptyStateListView;

import rx.functions.Action0;

final class PagedViewFinisher implements Action0 {

	private final EmptyStateListView view;

	private PagedViewFinisher(EmptyStateListView view) {
		this.view = view;
	}

	public static Action0 create(EmptyStateListView view) {
		return new PagedViewFinisher(view);
	}
	
	@Override
	public void call() {
		view.onRetry();
	}
}
