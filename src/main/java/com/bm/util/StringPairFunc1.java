/*
 * An Rx predicate bound to one fixed string that returns AppUtils.isEqual(arg, value) for each
 * incoming value; of builds a new instance for each bound string.
 */
package com.bm.util;

import rx.functions.Func1;

final class StringPairFunc1 implements Func1<String, Boolean> {
	private final String arg;

	private StringPairFunc1(String arg) {
		this.arg = arg;
	}

	public static Func1<String, Boolean> of(String arg_) {
		return new StringPairFunc1(arg_);
	}

	private static Func1<String, Boolean> create(String arg_) {
		return new StringPairFunc1(arg_);
	}

	@Override
	public Boolean call(String t_) {
		return AppUtils.isEqual(arg, t_);
	}

}
