package com.bm.common;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Copies the non-null instance fields of one object onto another of the same class (or a
 * superclass of it), so a refreshed copy updates the instance that others hold.
 */
public final class FieldCopier {

    private FieldCopier() {
    }

    public static void copyFields(Object source, Object target) {
        if (source == null || target == null) {
            return;
        }
        for (Class<?> type = source.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            if (!type.isInstance(target)) {
                continue;
            }
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(source);
                    if (value != null) {
                        field.set(target, value);
                    }
                } catch (IllegalAccessException e) {
                    Debugger.print("FieldCopier", "copy " + field.getName() + ": " + e, 5);
                }
            }
        }
    }
}
