package com.bm.common.mapper;

import java.util.List;

/**
 * Mapper converts instances of a source class (T) into instances of a
 * target class (R).<br>
 * 
 * @param <T>
 *            the class to convert from
 * @param <R>
 *            the class to convert to
 * 
 */
public interface Mapper<T, R> {
    /**
     * Maps class T to class R.
     * 
     * @param source the instance to convert
     * @return new R instance
     */
    R map(T source);

    /**
     * Converts each element in order; ListMapper provides the shared implementation.
     */
    List<R> mapList(List<T> dataList);
}
