/*
 * A single int getter; implementers decide what the count covers.
 */
package com.bm.callback;

/**
 * 获取总数
 */
public interface CountProvider {
    int getCount();
}
