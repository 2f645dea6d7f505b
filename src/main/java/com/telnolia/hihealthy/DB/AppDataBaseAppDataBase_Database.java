package com.telnolia.hihealthy.DB;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * DBFlow's definition of the AppDataBase database (name and version from AppDataBase) with the
 * model adapters of its five tables, in the form DBFlow's annotation processor generates.
 */
public final class AppDataBaseAppDataBase_Database extends DatabaseDefinition {

    public AppDataBaseAppDataBase_Database(DatabaseHolder holder) {
        addModelAdapter(new DBAlarmModel_Table(this), holder);
        addModelAdapter(new DBControlModel_Table(this), holder);
        addModelAdapter(new DBGluModel_Table(this), holder);
        addModelAdapter(new DBLogGluModel_Table(this), holder);
        addModelAdapter(new DBUserModel_Table(this), holder);
    }

    @Override
    public String getDatabaseName() {
        return AppDataBase.NAME;
    }

    @Override
    public int getDatabaseVersion() {
        return AppDataBase.VERSION;
    }
}
