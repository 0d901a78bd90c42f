package com.bm.common.mapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @param <T>
 *            the class to convert from
 * @param <R>
 *            the class to convert to
 * 
 */
public abstract class ListMapper<T, R> implements Mapper<T, R> {

    @Override
    public List<R> mapList(List<T> dataList) {
        // A null list yields null, not an empty list.
        if (dataList == null) {
            return null;
        }

        List<R> result = new ArrayList<R>();
        // Output keeps input order and size; each element goes through map.
        for (T data : dataList) {
            result.add(map(data));
        }

        return result;
    }

}
