/*
 * Defers Integer.parseInt of one string so parseCount can hand it to AppUtils.callWithDefault. A
 * parse failure surfaces from get() as an exception.
 */
package com.bm.presentation.doctorcircle;

import com.bm.common.ThrowingSupplier;

final class ParseIntSupplier implements ThrowingSupplier {
	private final String value;

	private ParseIntSupplier(String value) {
		this.value = value;
	}

	public static ThrowingSupplier create(String value) {
		return new ParseIntSupplier(value);
	}

	@Override public Object get() {
		return DoctorCircleDetailPresenter.parseInteger(value);
	}
}
