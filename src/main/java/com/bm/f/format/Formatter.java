/*
 * Generic contract for turning a value of type T into a displayable object.
 */
package com.bm.f.format;

/**
 * 格式化接口
 */
public interface Formatter<T> {

	public Object format(T param);
}
