/*
 * Map step in SearchPresenter.loadPages that converts the raw item list with the given Mapper's
 * mapList. Because the Mapper is raw-typed, the result is returned as List<MessageModel> without a
 * compile-time type check.
 */
package com.bm.presentation.paging;

import com.bm.common.mapper.Mapper;
import com.bm.presentation.model.MessageModel;

import java.util.List;

import rx.functions.Func1;

final class SearchListConverter implements Func1<List, List<MessageModel>> {

	private final Mapper converter;

	private SearchListConverter(Mapper converter) {
		this.converter = converter;
	}

	public static Func1<List, List<MessageModel>> create(Mapper converter) {
		return new SearchListConverter(converter);
	}
	
	@Override
	public List<MessageModel> call(List t) {
		return converter.mapList(t);
	}
}
