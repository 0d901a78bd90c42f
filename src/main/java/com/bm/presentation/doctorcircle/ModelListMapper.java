/*
 * Converts the extracted list in loadCircles to view models with the given Mapper's mapList. The
 * list is non-null because NonNullListFilter runs first.
 */
package com.bm.presentation.doctorcircle;

import com.bm.common.mapper.Mapper;

import java.util.List;

import rx.functions.Func1;

final class ModelListMapper implements Func1 {
	private final Mapper mapper;

	private ModelListMapper(Mapper mapper) {
		this.mapper = mapper;
	}

	public static Func1 create(Mapper mapper) {
		return new ModelListMapper(mapper);
	}

	@Override public Object call(Object o) {
		return mapper.mapList((List) o);
	}
}
