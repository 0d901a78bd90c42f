package com.bm.presentation.paging;

import rx.functions.Func1;

/**
 * Map step that binds the firstPage flag for ItemPageLoader.nextPageNumber.
 */
final class PageCountMapperAlt implements Func1<Integer, Integer> {

	/**
	 * Fixed at creation and passed unchanged to nextPageNumber on every call, so each instance
	 * always answers for one mode; a different mode needs a new instance from create.
	 */
	private final boolean firstPage;
	
	private PageCountMapperAlt(boolean firstPage) {
		this.firstPage = firstPage;
	}

	public static Func1<Integer, Integer> create(boolean firstPage) {
		return new PageCountMapperAlt(firstPage);
	}
	
	@Override
	public Integer call(Integer t) {
		return ItemPageLoader.nextPageNumber(firstPage, t);
	}
}
