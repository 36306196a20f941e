/*
 * Builds a CREATE TABLE IF NOT EXISTS statement for an entity class by reflection. Each field that
 * ClassUtils reports becomes one column, typed from the field's Java type.
 */
package com.ixdetec.baseframe.database;

import com.ixdetec.baseframe.database.table.ClassUtils;

import java.lang.reflect.Field;

/**
 * SQL for an entity's table: a field named "id" or "_id" of integer type is the auto-increment
 * primary key; numbers are INTEGER or REAL columns, everything else TEXT.
 */
public class SqlBuilder {

    public static String getCreateTableSql(Class<?> entityClass) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
        sql.append(ClassUtils.getTableName(entityClass)).append(" (");
        // first suppresses the comma before the first column, giving, for example, "(id INTEGER
        // PRIMARY KEY AUTOINCREMENT, name TEXT)".
        boolean first = true;
        for (Field field : ClassUtils.getColumnFields(entityClass)) {
            if (!first) {
                sql.append(", ");
            }
            first = false;
            String name = field.getName();
            Class<?> type = field.getType();
            sql.append(name).append(' ');
            // Booleans and bytes count as integers here too, so a boolean field becomes an INTEGER
            // column.
            boolean integer = type == int.class || type == Integer.class || type == long.class
                    || type == Long.class || type == short.class || type == Short.class
                    || type == byte.class || type == Byte.class || type == boolean.class || type == Boolean.class;
            // Only an integer-typed id or _id becomes the key; a String id stays an ordinary TEXT
            // column.
            if (integer && ("id".equals(name) || "_id".equals(name))) {
                sql.append("INTEGER PRIMARY KEY AUTOINCREMENT");
            } else if (integer) {
                sql.append("INTEGER");
            } else if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
                sql.append("REAL");
            } else {
                // Any other type, for example String, char or a nested object, becomes TEXT.
                sql.append("TEXT");
            }
        }
        sql.append(")");
        return sql.toString();
    }
}
