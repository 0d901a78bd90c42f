/*
 * Converts a UniResult whose data is a list of T into one whose data is a list of R, keeping code
 * and message and mapping each element with the wrapped Mapper.
 */
package com.bm.common.mapper;

import com.bm.data.entity.UniResult;

public class UniResultMapper<T, R> extends ListMapper<UniResult<T>, UniResult<R>> {

    private final Mapper<T, R> mapper;

    public UniResultMapper(Mapper<T, R> mapper) {
        this.mapper = mapper;
    }

    @Override
    public UniResult<R> map(UniResult<T> source) {
        // A null source gives null, so mapList over a list that contains null entries keeps them
        // as nulls.
        if (source == null) {
            return null;
        }

        UniResult<R> result = new UniResult<R>();
        result.code = source.code;
        result.message = source.message;
        if (source.data != null) {
            result.data = mapper.mapList(source.data);
        }

        return result;
    }

}
