/*
 * Marks a type at runtime with the class given by value(), which is meant to choose the parser
 * used for objects of that type.
 */
package com.bm.data.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于决定将加注解的对象利用什么解析器解析
 */
@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
public @interface Converter2 {

    Class<?> value();
}
