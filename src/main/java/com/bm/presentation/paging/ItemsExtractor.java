/*
 * Stateless single-instance Rx map step that takes a raw CogUniResult and returns whatever
 * PagedListLoader.extractItems yields for it.
 */
package com.bm.presentation.paging;

import com.bm.data.entity.CogUniResult;

import java.util.List;

import rx.functions.Func1;

final class ItemsExtractor implements Func1<CogUniResult, List> {

	private static final ItemsExtractor instance = new ItemsExtractor();
	
	private ItemsExtractor() {
		// Empty constructor
	}

	public static Func1<CogUniResult, List> getInstance() {
		return instance;
	}
	
	@Override
	public List call(CogUniResult t) {
		return PagedListLoader.extractItems(t);
	}
}
