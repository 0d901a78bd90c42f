/*
 * Converts a paged CogUniResult of T into one of R. The paging and category fields are copied as
 * they are, and the items list is converted element by element with the wrapped Mapper.
 */
package com.bm.common.mapper;

import com.bm.data.entity.CogUniResult;

public class CogUniResultMapper<T, R> extends ListMapper<CogUniResult<T>, CogUniResult<R>> {

    private final Mapper<T, R> mapper;

    public CogUniResultMapper(Mapper<T, R> mapper) {
        this.mapper = mapper;
    }

    @Override
    public CogUniResult<R> map(CogUniResult<T> source) {
        CogUniResult<R> result = new CogUniResult<R>();
        result.count = source.count;
        result.typesId = source.typesId;
        result.cateIds = source.cateIds;
        result.pageNum = source.pageNum;
        result.pageSize = source.pageSize;
        // A null items list stays null in the result instead of becoming an empty list.
        if (source.items != null) {
            result.items = mapper.mapList(source.items);
        }

        return result;
    }
}
