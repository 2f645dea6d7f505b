/*
 * Stand-in for DBFlow's Select (com.raizlabs.android.dbflow, not served by any registry): the
 * start of a SELECT * or SELECT COUNT(*) query.
 */
package com.raizlabs.android.dbflow.sql.language;

public class Select {

    private final boolean mCount;

    Select(boolean count) {
        mCount = count;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(mCount ? From.Kind.COUNT : From.Kind.SELECT, table);
    }
}
