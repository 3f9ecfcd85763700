/*
 * Immutable description of one persisted field: its position, Java type, property name, database
 * column name and whether it is the primary key.
 */
package com.huawei.hms.analytics.database;

public class Property {
    public final Class<?> clazz;
    public final String columnName;
    public final int index;
    public final boolean isPrimaryKey;
    public final String name;

    public Property(int index, Class<?> clazz, String name, boolean isPrimaryKey, String columnName) {
        this.index = index;
        this.clazz = clazz;
        this.name = name;
        this.isPrimaryKey = isPrimaryKey;
        this.columnName = columnName;
    }
}
