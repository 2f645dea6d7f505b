package com.raizlabs.android.dbflow.config;

import com.telnolia.hihealthy.DB.AppDataBaseAppDataBase_Database;

/**
 * The app's database holder that FlowManager.init loads by this name, in the form DBFlow's
 * annotation processor generates: it registers the app's only DBFlow database, AppDataBase.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {

    public GeneratedDatabaseHolder() {
        new AppDataBaseAppDataBase_Database(this);
    }
}
