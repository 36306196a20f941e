package com.ixdetec.baseframe.database.table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps an entity class to its table: the table is named after the class (dots as underscores),
 * and every non-static, non-transient field of the class and its superclasses is a column.
 */
public class ClassUtils {

    public static String getTableName(Class<?> entityClass) {
        return entityClass.getName().replace('.', '_');
    }

    public static List<Field> getColumnFields(Class<?> entityClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = entityClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                fields.add(field);
            }
        }
        return fields;
    }
}
