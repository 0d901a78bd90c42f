/*
 * Converts a UniResult of T into a UniResult of R, copying code and message and passing the data
 * to the wrapped Mapper's mapList.
 */
package com.bm.presentation.model.convert;

import com.bm.common.mapper.ListMapper;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;

public class ResultMapper<T, R> extends ListMapper<UniResult<T>, UniResult<R>> {

    private final Mapper<T, R> mapper;

    public ResultMapper(Mapper<T, R> mapper) {
        this.mapper = mapper;
    }

    @Override
    public UniResult<R> map(UniResult<T> src) {
        UniResult<R> result = null;
        if (src != null) {
            result = new UniResult<R>();
            result.code = src.code;
            result.message = src.message;
            // When data is null it stays null in the result rather than becoming an empty list; a
            // null src returns null.
            if (src.data != null) {
                result.data = mapper.mapList(src.data);
            }
        }
        return result;
    }
}
