/*
 * Stateless map step for PagedListPresenter.loadPages that turns a page number into a Page through
 * PagedListPresenter.buildPage, which fixes 10 items.
 */
package com.bm.presentation.paging;

import com.bm.data.entity.ui.Page;

import rx.functions.Func1;

final class PageBuilder implements Func1<Integer, Page> {

	private static final PageBuilder instance = new PageBuilder();
	
	private PageBuilder() {
		// Empty constructor
	}

	public static Func1<Integer, Page> getInstance() {
		return instance;
	}
	
	@Override
	public Page call(Integer t) {
		return PagedListPresenter.buildPage(t);
	}
}
