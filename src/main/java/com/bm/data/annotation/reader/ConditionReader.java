/*
 * Reads the runtime Criterion annotation on an object's class into a new Condition by copying its
 * priority, operator and offset; read just delegates to parse.
 */
package com.bm.data.annotation.reader;

import com.bm.data.annotation.Criterion;

/**
 * <p>
 * 专门解析对象上的{@link Criterion Criterion}
 * 
 * @see Condition
 */
public class ConditionReader implements Reader<Condition> {

    @Override
    public Condition read(Object object) {
        return parse(object);
    }

    public Condition parse(Object object) {
        Condition condition = null;
        Class<?> entity = object.getClass();
        if (entity.isAnnotationPresent(Criterion.class)) {
            Criterion annotation = entity.getAnnotation(Criterion.class);
            condition = new Condition();
            condition.priority = annotation.priority();
            condition.operator = annotation.operator();
            condition.offset = annotation.offset();
        }
        // Null when the class has no Criterion, and maxPriority is not carried over.
        return condition;
    }
}
