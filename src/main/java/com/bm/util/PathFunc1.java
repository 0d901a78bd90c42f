/*
 * A stateless Rx mapping, shared as one instance, that passes each string to AppUtils.padTwoDigits
 * and returns its result.
 */
package com.bm.util;

import rx.functions.Func1;

final class PathFunc1 implements Func1<String, String> {
	private static final PathFunc1 INSTANCE = new PathFunc1();

	private PathFunc1() {
	}

	public static Func1<String, String> getInstance() {
		return INSTANCE;
	}

	@Override
	public String call(String filePath_) {
		return AppUtils.padTwoDigits(filePath_);
	}

}
