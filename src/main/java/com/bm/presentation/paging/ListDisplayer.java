/*
 * Rx success callback that captures a PagedListLoader and the loadMore flag at creation. It
 * forwards each emitted list, passed through AppUtils.cast, to the loader's showItems along with
 * that flag.
 */
package com.bm.presentation.paging;

import com.bm.util.AppUtils;

import java.util.List;

import rx.functions.Action1;

final class ListDisplayer implements Action1<List<?>> {

	private final PagedListLoader presenter;
	private final boolean loadMore;
	
	private ListDisplayer(PagedListLoader presenter, boolean loadMore) {
		this.presenter = presenter;
		this.loadMore = loadMore;
	}

	public static Action1<List<?>> create(PagedListLoader presenter, boolean loadMore) {
		return new ListDisplayer(presenter, loadMore);
	}
	
	@Override
	public void call(List<?> t) {
		presenter.showItems(loadMore, AppUtils.cast(t));
	}
}
