/*
 * Binds the loadMore flag so that PagedListPresenter.computePageCount can map the view's page size
 * to the page number that loadPages requests.
 */
package com.bm.presentation.paging;

import rx.functions.Func1;

final class PageCountMapper implements Func1<Integer, Integer> {

	private final boolean loadMore;
	
	private PageCountMapper(boolean loadMore) {
		this.loadMore = loadMore;
	}

	public static Func1<Integer, Integer> create(boolean loadMore) {
		return new PageCountMapper(loadMore);
	}
	
	@Override
	public Integer call(Integer t) {
		return PagedListPresenter.computePageCount(loadMore, t);
	}
}
