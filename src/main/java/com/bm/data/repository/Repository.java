/*
 * Generic contract for storing T: full and single deletes, inserts, updates, listing everything,
 * lookups by a String key, and queries by a map of string pairs.
 */
package com.bm.data.repository;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Repository的基类
 *
 * @param <T> 包含repository的entity类
 */
public interface Repository<T> {
    void deleteAll();

    ArrayList<T> findAll();

    void insert(Object item);

    ArrayList<T> query(HashMap<String, String> data);

    int delete(T item);

    int deleteById(String column);

    void update(T item);

    T findById(String column);
}
