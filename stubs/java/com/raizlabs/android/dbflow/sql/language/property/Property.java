/*
 * Stand-in for DBFlow's Property (com.raizlabs.android.dbflow, not served by any registry): a
 * column of a model's table, used to build conditions such as id.eq(value).
 */
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {

    private final Class<?> mTable;
    private final String mColumnName;

    public Property(Class<?> table, String columnName) {
        mTable = table;
        mColumnName = columnName;
    }

    public Class<?> getTable() {
        return mTable;
    }

    @Override
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(mColumnName);
    }

    /**
     * column = value (value bound as a parameter; null gives IS NULL).
     */
    public Operator<T> eq(T value) {
        return new Operator<>(getQuery(), "=", value);
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
