/*
 * Map step that binds the loadMore flag, so that GridPresenter.computePageCount can turn the
 * view's current page size into the page number to request.
 */
package com.bm.presentation.paging;

import rx.functions.Func1;

final class GridPageCountMapper implements Func1<Integer, Integer> {

	private final boolean loadMore;
	
	private GridPageCountMapper(boolean loadMore) {
		this.loadMore = loadMore;
	}

	public static Func1<Integer, Integer> create(boolean loadMore) {
		return new GridPageCountMapper(loadMore);
	}
	
	@Override
	public Integer call(Integer t) {
		return GridPresenter.computePageCount(loadMore, t);
	}
}
