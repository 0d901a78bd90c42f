/*
 * Contract for turning any object into a value of type T.
 */
package com.bm.data.annotation.reader;

/**
 * <p>阅读器
 * <li>接收一个对象，挖掘对象中的内容，利用反射进行对象内容的获取
 */
public interface Reader<T> {

    T read(Object object);
}
