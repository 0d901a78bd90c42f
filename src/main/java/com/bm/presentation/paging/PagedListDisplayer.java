/*
 * Rx success callback for PagedListPresenter.loadPages. It captures the presenter and the loadMore
 * flag and hands each merged list to showResults, which forwards the flag to the view's setItems.
 */
package com.bm.presentation.paging;

import java.util.List;

import rx.functions.Action1;

final class PagedListDisplayer implements Action1<List<?>> {

	private final PagedListPresenter presenter;
	private final boolean loadMore;
	
	private PagedListDisplayer(PagedListPresenter presenter, boolean loadMore) {
		this.presenter = presenter;
		this.loadMore = loadMore;
	}

	public static Action1<List<?>> create(PagedListPresenter presenter, boolean loadMore) {
		return new PagedListDisplayer(presenter, loadMore);
	}
	
	@Override
	public void call(List<?> t) {
		presenter.showResults(loadMore, t);
	}
}
