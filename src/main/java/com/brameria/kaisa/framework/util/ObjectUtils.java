/*
 * Reads and writes an object's own declared fields by name through reflection, swallowing
 * reflection errors.
 */
package com.brameria.kaisa.framework.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * 通过反射读写对象的字段（提交用的bean只有public字段）
 */
public class ObjectUtils {

    public static String[] getFiledName(Object o) {
        List<String> names = new ArrayList<>();
        // Only the runtime class's own fields count, not inherited ones, and getDeclaredFields
        // returns them in no guaranteed order.
        for (Field field : o.getClass().getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                names.add(field.getName());
            }
        }
        return names.toArray(new String[0]);
    }

    public static Object getFieldValueByName(String fieldName, Object o) {
        try {
            Field field = o.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(o);
        } catch (Exception e) {
            // A missing field and a field holding null both give null.
            return null;
        }
    }

    public static void setFieldValueByName(String fieldName, Object value, Object o) {
        try {
            Field field = o.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            // A null value is never written. A primitive field accepts a non-null value that
            // reflection unboxes, and a wrong wrapper type fails and is logged.
            if (field.getType().isInstance(value) || (field.getType().isPrimitive() && value != null)) {
                field.set(o, value);
            }
        } catch (Exception e) {
            LogUtil.log("setFieldValueByName " + fieldName + ": " + e);
        }
    }
}
