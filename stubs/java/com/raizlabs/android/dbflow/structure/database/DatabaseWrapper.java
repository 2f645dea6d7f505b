/*
 * Stand-in for DBFlow's DatabaseWrapper (com.raizlabs.android.dbflow, not served by any
 * registry): an open Android SQLiteDatabase. Queries take their values as bound parameters
 * (Boolean as 1/0, whole numbers as integers, other values as text).
 */
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

/**
 * DBFlow's DatabaseWrapper is an interface whose rawQuery takes String arguments. Here it is a
 * class, and rawQuery, simpleQueryForLong and executeUpdateDelete take Object values and bind each
 * one by its type.
 */
public class DatabaseWrapper {

    private final SQLiteDatabase mDatabase;

    public DatabaseWrapper(SQLiteDatabase database) {
        mDatabase = database;
    }

    public SQLiteDatabase getDatabase() {
        return mDatabase;
    }

    public DatabaseStatement compileStatement(String sql) {
        return new DatabaseStatement(mDatabase.compileStatement(sql));
    }

    public FlowCursor rawQuery(String sql, Object[] args) {
        Cursor cursor = mDatabase.rawQueryWithFactory((db, driver, editTable, query) -> {
            bindAll(query, args);
            return new SQLiteCursor(driver, editTable, query);
        }, sql, null, null);
        return FlowCursor.from(cursor);
    }

    public long simpleQueryForLong(String sql, Object[] args) {
        SQLiteStatement statement = mDatabase.compileStatement(sql);
        try {
            bindAll(statement, args);
            return statement.simpleQueryForLong();
        } finally {
            statement.close();
        }
    }

    public int executeUpdateDelete(String sql, Object[] args) {
        SQLiteStatement statement = mDatabase.compileStatement(sql);
        try {
            bindAll(statement, args);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    /**
     * Binding by type differs from Android's String-only selection arguments. For example, true
     * binds as 1, Integer 5 as long 5, Float 1.5 as double 1.5 and a byte array as a blob.
     */
    private static void bindAll(SQLiteProgram program, Object[] args) {
        if (args == null) {
            return;
        }
        for (int i = 0; i < args.length; i++) {
            Object value = args[i];
            int index = i + 1;
            if (value == null) {
                program.bindNull(index);
            } else if (value instanceof Boolean) {
                program.bindLong(index, (Boolean) value ? 1L : 0L);
            } else if (value instanceof Long || value instanceof Integer || value instanceof Short
                    || value instanceof Byte) {
                program.bindLong(index, ((Number) value).longValue());
            } else if (value instanceof Number) {
                program.bindDouble(index, ((Number) value).doubleValue());
            } else if (value instanceof byte[]) {
                program.bindBlob(index, (byte[]) value);
            } else {
                program.bindString(index, value.toString());
            }
        }
    }
}
