/*
 * Converts a UniResultSingleData of T into one of R, copying code and message and converting the
 * single data object with the wrapped Mapper's map rather than mapList.
 */
package com.bm.common.mapper;

import com.bm.data.entity.UniResultSingleData;

public class UniResultSingleDataMapper<T, R> extends ListMapper<UniResultSingleData<T>, UniResultSingleData<R>> {

    private final Mapper<T, R> mapper;

    public UniResultSingleDataMapper(Mapper<T, R> mapper) {
        this.mapper = mapper;
    }

    @Override
    public UniResultSingleData<R> map(UniResultSingleData<T> source) {
        if (source == null) {
            return null;
        }

        UniResultSingleData<R> result = new UniResultSingleData<R>();
        result.code = source.code;
        result.message = source.message;
        // Null data is left null instead of being passed to the wrapped mapper.
        if (source.data != null) {
            result.data = mapper.map(source.data);
        }

        return result;
    }

}
