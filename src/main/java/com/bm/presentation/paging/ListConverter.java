/*
 * Rx map step that applies the given Mapper's mapList to each emitted list. The Mapper is
 * raw-typed, so element types go unchecked.
 */
package com.bm.presentation.paging;

import com.bm.common.mapper.Mapper;

import java.util.List;

import rx.functions.Func1;

final class ListConverter implements Func1<List, List> {

	private final Mapper converter;

	private ListConverter(Mapper converter) {
		this.converter = converter;
	}

	public static Func1<List, List> create(Mapper converter) {
		return new ListConverter(converter);
	}
	
	@Override
	public List call(List t) {
		return converter.mapList(t);
	}
}
