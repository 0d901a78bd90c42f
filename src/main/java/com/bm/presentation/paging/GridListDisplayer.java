/*
 * Rx success callback for GridPresenter.loadPages. It captures the presenter and the append flag
 * at creation and passes each emitted list to showResults, which forwards the flag to the view's
 * setItems.
 */
package com.bm.presentation.paging;

import java.util.List;

import rx.functions.Action1;

final class GridListDisplayer implements Action1<List<?>> {

	private final GridPresenter presenter;
	private final boolean loadMore;
	
	private GridListDisplayer(GridPresenter presenter, boolean loadMore) {
		this.presenter = presenter;
		this.loadMore = loadMore;
	}

	public static Action1<List<?>> create(GridPresenter presenter, boolean loadMore) {
		return new GridListDisplayer(presenter, loadMore);
	}
	
	@Override
	public void call(List<?> t) {
		presenter.showResults(loadMore, t);
	}
}
