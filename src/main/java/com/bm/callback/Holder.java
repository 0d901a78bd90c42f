/*
 * Generic pair of a value of type T and a key of type K, each with a getter and a setter.
 */
package com.bm.callback;

public interface Holder<T, K> {

    T getValue();

    void setValue(T value);

    K getKey();

    void setKey(K key);

}
