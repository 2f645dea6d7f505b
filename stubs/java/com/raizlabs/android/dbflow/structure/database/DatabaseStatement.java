/*
 * Stand-in for DBFlow's DatabaseStatement (com.raizlabs.android.dbflow, not served by any
 * registry): a compiled Android SQLiteStatement whose values are bound as parameters.
 */
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteStatement;

public class DatabaseStatement {

    private final SQLiteStatement mStatement;

    public DatabaseStatement(SQLiteStatement statement) {
        mStatement = statement;
    }

    public void bindLong(int index, long value) {
        mStatement.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        mStatement.bindString(index, value);
    }

    public void bindStringOrNull(int index, String value) {
        if (value == null) {
            mStatement.bindNull(index);
        } else {
            mStatement.bindString(index, value);
        }
    }

    public void bindNull(int index) {
        mStatement.bindNull(index);
    }

    /**
     * Row id of the inserted row, or -1.
     */
    public long executeInsert() {
        return mStatement.executeInsert();
    }

    /**
     * Number of rows changed.
     */
    public long executeUpdateDelete() {
        return mStatement.executeUpdateDelete();
    }

    public long simpleQueryForLong() {
        return mStatement.simpleQueryForLong();
    }

    public void close() {
        mStatement.close();
    }
}
