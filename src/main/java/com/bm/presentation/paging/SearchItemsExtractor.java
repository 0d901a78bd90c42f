/*
 * Map step in SearchPresenter.loadPages that returns a result's items through
 * SearchPresenter.extractItems. It runs after SearchResultPredicate, which has already dropped
 * null results and null item lists.
 */
package com.bm.presentation.paging;

import com.bm.data.entity.CogUniResult;

import java.util.List;

import rx.functions.Func1;

final class SearchItemsExtractor implements Func1<CogUniResult, List> {

	private static final SearchItemsExtractor instance = new SearchItemsExtractor();
	
	private SearchItemsExtractor() {
		// Empty constructor
	}

	public static Func1<CogUniResult, List> getInstance() {
		return instance;
	}
	
	@Override
	public List call(CogUniResult t) {
		return SearchPresenter.extractItems(t);
	}
}
