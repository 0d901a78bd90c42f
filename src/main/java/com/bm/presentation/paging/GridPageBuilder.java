/*
 * Stateless map step in GridPresenter.loadPages that turns a page number into a Page through
 * GridPresenter.buildPage, which fixes the size at 10.
 */
package com.bm.presentation.paging;

import com.bm.data.entity.ui.Page;

import rx.functions.Func1;

final class GridPageBuilder implements Func1<Integer, Page> {

	private static final GridPageBuilder instance = new GridPageBuilder();
	
	private GridPageBuilder() {
		// Empty constructor
	}

	public static Func1<Integer, Page> getInstance() {
		return instance;
	}
	
	@Override
	public Page call(Integer t) {
		return GridPresenter.buildPage(t);
	}
}
