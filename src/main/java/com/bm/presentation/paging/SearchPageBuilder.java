/*
 * Stateless map step for SearchPresenter.loadPages that turns a page number into a Page through
 * SearchPresenter.buildPage, which always asks for 10 items.
 */
package com.bm.presentation.paging;

import com.bm.data.entity.ui.Page;

import rx.functions.Func1;

final class SearchPageBuilder implements Func1<Integer, Page> {

	private static final SearchPageBuilder instance = new SearchPageBuilder();
	
	private SearchPageBuilder() {
		// Empty constructor
	}

	public static Func1<Integer, Page> getInstance() {
		return instance;
	}
	
	@Override
	public Page call(Integer t) {
		return SearchPresenter.buildPage(t);
	}
}
