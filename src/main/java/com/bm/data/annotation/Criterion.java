package com.bm.data.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>用于加注在对象中用于决定当前对象的条件
 */
@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
public @interface Criterion {

    /**
     * 每一个条件的优先级
     */
    int priority() default 1;

    /**
     * 优先级的上限
     */
    int maxPriority() default Integer.MAX_VALUE;

    /**
     * 匹配条件的偏移量
     */
    int offset() default 0;

    /**
     * 匹配的条件
     */
    Operator operator() default Operator.EQ;
}
