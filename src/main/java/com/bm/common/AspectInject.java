package com.bm.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method whose body an aspect of com.bm.presentation.aspect gives (the pointcuts name
 * {@code @com.bm.common.AspectInject}).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AspectInject {
}
