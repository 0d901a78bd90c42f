/*
 * Binds the loadMore flag so that SearchPresenter.computePageCount can turn the view's current
 * page size into the next page number for the lookup.
 */
package com.bm.presentation.paging;

import rx.functions.Func1;

final class SearchPageCountMapper implements Func1<Integer, Integer> {

	private final boolean loadMore;
	
	private SearchPageCountMapper(boolean loadMore) {
		this.loadMore = loadMore;
	}

	public static Func1<Integer, Integer> create(boolean loadMore) {
		return new SearchPageCountMapper(loadMore);
	}
	
	@Override
	public Integer call(Integer t) {
		return SearchPresenter.computePageCount(loadMore, t);
	}
}
