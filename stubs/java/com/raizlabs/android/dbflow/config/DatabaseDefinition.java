/*
 * Stand-in for DBFlow's DatabaseDefinition (com.raizlabs.android.dbflow, not served by any
 * registry): one SQLite database (file getDatabaseName() + ".db", version getDatabaseVersion()),
 * opened through Android's SQLiteOpenHelper, and the model adapters of its tables. Creating or
 * upgrading the database runs each adapter's getCreationQuery().
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class DatabaseDefinition {

    private final Map<Class<?>, ModelAdapter<?>> mModelAdapters = new LinkedHashMap<>();
    private SQLiteOpenHelper mHelper;
    private DatabaseWrapper mWrapper;

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    protected <T> void addModelAdapter(ModelAdapter<T> adapter, DatabaseHolder holder) {
        mModelAdapters.put(adapter.getModelClass(), adapter);
        holder.putDatabaseForTable(adapter.getModelClass(), this);
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return (ModelAdapter<T>) mModelAdapters.get(table);
    }

    public List<ModelAdapter<?>> getModelAdapters() {
        return new ArrayList<>(mModelAdapters.values());
    }

    public String getDatabaseFileName() {
        return getDatabaseName() + ".db";
    }

    /**
     * This stub throws while the database is not open, whereas DBFlow opens its helper on first
     * use.
     */
    public synchronized DatabaseWrapper getWritableDatabase() {
        if (mWrapper == null) {
            throw new IllegalStateException("Database " + getDatabaseName() + " is not open: call FlowManager.init first");
        }
        return mWrapper;
    }

    synchronized void open(Context context) {
        mHelper = new SQLiteOpenHelper(context, getDatabaseFileName(), null, getDatabaseVersion()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createTables(db);
            }

            // This stub only reruns the creation queries; DBFlow's upgrade also runs the
            // database's migrations.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                createTables(db);
            }
        };
        mWrapper = new DatabaseWrapper(mHelper.getWritableDatabase());
    }

    synchronized void close() {
        if (mHelper != null) {
            mHelper.close();
        }
        mHelper = null;
        mWrapper = null;
    }

    private void createTables(SQLiteDatabase db) {
        db.beginTransaction();
        try {
            for (ModelAdapter<?> adapter : mModelAdapters.values()) {
                db.execSQL(adapter.getCreationQuery());
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
