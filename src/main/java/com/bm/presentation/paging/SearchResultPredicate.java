/*
 * Filter step in SearchPresenter.loadPages that passes a result only when SearchPresenter.hasItems
 * accepts it, meaning non-null with a non-null item list. Empty lists still pass.
 */
package com.bm.presentation.paging;

import com.bm.data.entity.CogUniResult;

import rx.functions.Func1;

final class SearchResultPredicate implements Func1<CogUniResult, Boolean> {

	private static final SearchResultPredicate instance = new SearchResultPredicate();
	
	private SearchResultPredicate() {
		// Empty constructor
	}

	public static Func1<CogUniResult, Boolean> getInstance() {
		return instance;
	}
	
	@Override
	public Boolean call(CogUniResult t) {
		return SearchPresenter.hasItems(t);
	}
}
