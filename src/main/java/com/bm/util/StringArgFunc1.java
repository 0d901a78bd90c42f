/*
 * An Rx mapping bound to one fixed string: call passes that string and each incoming path to
 * AppUtils.joinPath, and of builds a new instance for each bound string.
 */
package com.bm.util;

import rx.functions.Func1;

final class StringArgFunc1 implements Func1<String, String> {
	private final String arg;

	private StringArgFunc1(String arg) {
		this.arg = arg;
	}

	public static Func1<String, String> of(final String arg_) {
		return new StringArgFunc1(arg_);
	}

	private static Func1<String, String> create(String arg_) {
		return new StringArgFunc1(arg_);
	}

	@Override
	public String call(String filePath_) {
		return AppUtils.joinPath(arg, filePath_);
	}

}
