/*
 * Stateless singleton that unwraps a UniResult's data in loadCircles, after SuccessResultPredicate
 * has rejected null results.
 */
package com.bm.presentation.doctorcircle;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class ListDataExtractor implements Func1 {
	private final static ListDataExtractor INSTANCE = new ListDataExtractor();

	private ListDataExtractor() {

	}

	public static Func1 get() {
		return INSTANCE;
	}

	@Override public Object call(Object o) {
		return ((UniResult) o).getData();
	}
}
