package com.bm.data.annotation.reader;

import com.bm.data.annotation.Operator;

/**
 * <p>内部定义对象，用于进行对象解析的条件
 */
public class Condition {

    /**
     * 优先级
     */
    public int priority;

    /**
     * 偏移
     */
    public int offset;

    /**
     * 操作
     */
    public Operator operator;
}
