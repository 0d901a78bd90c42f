/*
 * An Rx mapping from a Throwable to a String, bound to one fixed string; call passes that string
 * and the error to AppUtils.returnMessage and returns its result.
 */
package com.bm.util;

import rx.functions.Func1;

final class ThrowableArgFunc1 implements Func1<Throwable, String> {
	private final String arg;

	private ThrowableArgFunc1(String arg) {
		this.arg = arg;
	}

	public static Func1<Throwable, String> of(String arg_) {
		return new ThrowableArgFunc1(arg_);
	}

	private static Func1<Throwable, String> create(String arg_) {
		return new ThrowableArgFunc1(arg_);
	}

	@Override
	public String call(Throwable t_) {
		return AppUtils.returnMessage(arg, t_);
	}

}
