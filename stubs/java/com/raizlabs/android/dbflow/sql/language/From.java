/*
 * Stand-in for DBFlow's From (com.raizlabs.android.dbflow, not served by any registry): a query on
 * one model's table; its table name comes from the model's ModelAdapter.
 */
package com.raizlabs.android.dbflow.sql.language;

public class From<T> {

    enum Kind { SELECT, COUNT, DELETE }

    final Kind mKind;
    final Class<T> mTable;

    From(Kind kind, Class<T> table) {
        mKind = kind;
        mTable = table;
    }

    public Where<T> where(SQLOperator... conditions) {
        Where<T> where = new Where<>(this);
        for (SQLOperator condition : conditions) {
            where.and(condition);
        }
        return where;
    }

    public Where<T> limit(int count) {
        return where().limit(count);
    }
}
