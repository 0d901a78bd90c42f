package com.bm.data.annotation;

/**
 * <p>定义一个公共枚举，用于{@link Criterion Criterion}的操作
 */
public enum Operator {
    /**
     * Comparison used by a Criterion match; EQ is its default.
     */
    EQ,
    NE,
    GT,
    LT,
    GE,
    LE;
}
