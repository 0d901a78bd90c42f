/*
 * Terminate action for SearchPresenter.loadPages. It holds the ModelItemListView from creation and
 * calls its onRetry whether the lookup completes or fails.
 */
package com.bm.presentation.paging;

import com.bm.presentation.list.ModelItemListView;

import rx.functions.Action0;

final class SearchViewFinisher implements Action0 {

	private final ModelItemListView view;

	private SearchViewFinisher(ModelItemListView view) {
		this.view = view;
	}

	public static Action0 create(ModelItemListView view) {
		return new SearchViewFinisher(view);
	}
	
	@Override
	public void call() {
		view.onRetry();
	}
}
