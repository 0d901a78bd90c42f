/*
 * Filter for loadCircleInfo that drops a null CircleInfo, so showCircleInfo can read its count
 * fields without a null check.
 */
package com.bm.presentation.doctorcircle;

import com.bm.data.entity.CircleInfo;

import rx.functions.Func1;

final class NonNullCircleInfoFilter implements Func1 {
	private final static NonNullCircleInfoFilter INSTANCE = new NonNullCircleInfoFilter();

	private NonNullCircleInfoFilter() {

	}

	public static Func1 get() {
		return INSTANCE;
	}

	@Override public Object call(Object circleInfo) {
		return DoctorCircleDetailPresenter.isCircleInfoPresent((CircleInfo) circleInfo);
	}
}
