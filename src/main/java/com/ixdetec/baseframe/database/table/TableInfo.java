package com.ixdetec.baseframe.database.table;

import java.util.HashMap;

/**
 * The table of one entity class, kept once per class; checked records that the table was found
 * in the database, so later lookups skip the query.
 */
public class TableInfo {
    private static final HashMap<String, TableInfo> TABLES = new HashMap<>();

    private final String tableName;
    private boolean checked;

    private TableInfo(String tableName) {
        this.tableName = tableName;
    }

    public static synchronized TableInfo get(Class<?> entityClass) {
        TableInfo info = TABLES.get(entityClass.getName());
        if (info == null) {
            info = new TableInfo(ClassUtils.getTableName(entityClass));
            TABLES.put(entityClass.getName(), info);
        }
        return info;
    }

    public String getTableName() {
        return tableName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
