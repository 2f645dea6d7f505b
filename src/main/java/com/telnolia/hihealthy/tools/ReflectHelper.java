package com.telnolia.hihealthy.tools;

import java.lang.reflect.Field;

/**
 * Reads fields, private ones included, declared on an object's class or its superclasses.
 */
public class ReflectHelper {

    /**
     * The field with this name, searched from the object's class upwards, or null.
     */
    public static Field getFieldByFieldName(Object obj, String fieldName) {
        if (obj == null || fieldName == null) return null;
        for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(fieldName);
            } catch (NoSuchFieldException e) {
                // Look in the superclass.
            }
        }
        return null;
    }

    /**
     * The field's value, or null when there is no such field or it cannot be read.
     */
    public static Object getValueByFieldName(Object obj, String fieldName) {
        Field field = getFieldByFieldName(obj, fieldName);
        if (field == null) return null;
        try {
            field.setAccessible(true);
            return field.get(obj);
        } catch (IllegalAccessException | RuntimeException e) {
            return null;
        }
    }
}
