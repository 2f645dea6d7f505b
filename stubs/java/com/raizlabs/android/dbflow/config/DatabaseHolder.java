/*
 * Stand-in for DBFlow's DatabaseHolder (com.raizlabs.android.dbflow, not served by any registry).
 * FlowManager.init instantiates the app's com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder
 * (a subclass with a no-argument constructor), whose constructor creates each DatabaseDefinition
 * with this holder; each definition registers its model adapters here.
 */
package com.raizlabs.android.dbflow.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class DatabaseHolder {

    private final Map<Class<?>, DatabaseDefinition> mDatabaseForTable = new HashMap<>();
    private final List<DatabaseDefinition> mDatabases = new ArrayList<>();

    protected void putDatabaseForTable(Class<?> table, DatabaseDefinition database) {
        mDatabaseForTable.put(table, database);
        if (!mDatabases.contains(database)) {
            mDatabases.add(database);
        }
    }

    public DatabaseDefinition getDatabaseForTable(Class<?> table) {
        return mDatabaseForTable.get(table);
    }

    public List<DatabaseDefinition> getDatabaseDefinitions() {
        return mDatabases;
    }
}
