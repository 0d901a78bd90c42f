/*
 * Stateless shared mapper that unwraps a UniResult's data in loadTopics. It runs after
 * SuccessResultFilter, so the result is non-null by then.
 */
package com.bm.presentation.doctorcircle;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class ExtractDataFunc implements Func1 {
	private final static ExtractDataFunc INSTANCE = new ExtractDataFunc();

	private ExtractDataFunc() {

	}

	public static Func1 get() {
		return INSTANCE;
	}

	@Override public Object call(Object uniResult) {
		return ((UniResult) uniResult).getData();
	}
}
