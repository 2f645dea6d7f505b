/*
 * Stand-in for DBFlow's FlowManager (com.raizlabs.android.dbflow, not served by any registry).
 * init(Context) loads the app's generated holder class
 * com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder (a DatabaseHolder subclass), then
 * opens (creating or upgrading) each of its databases. Calling init again closes the databases
 * opened before and opens them for the new context. It also runs DBFlow's background work
 * (async saves and queries) on one queue thread.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FlowManager {

    static final String DATABASE_HOLDER_CLASS = "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    private static DatabaseHolder sHolder;
    private static Context sContext;
    private static ExecutorService sTransactionQueue;

    private FlowManager() {
    }

    public static synchronized void init(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        DatabaseHolder holder;
        try {
            holder = (DatabaseHolder) Class.forName(DATABASE_HOLDER_CLASS).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("Cannot load " + DATABASE_HOLDER_CLASS, e);
        }
        if (sHolder != null) {
            for (DatabaseDefinition database : sHolder.getDatabaseDefinitions()) {
                database.close();
            }
        }
        for (DatabaseDefinition database : holder.getDatabaseDefinitions()) {
            database.open(appContext);
        }
        sHolder = holder;
        sContext = appContext;
    }

    public static synchronized Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("FlowManager.init has not been called");
        }
        return sContext;
    }

    public static synchronized DatabaseDefinition getDatabaseForTable(Class<?> table) {
        if (sHolder == null) {
            throw new IllegalStateException("FlowManager.init has not been called");
        }
        DatabaseDefinition database = sHolder.getDatabaseForTable(table);
        if (database == null) {
            throw new IllegalArgumentException("No database holds the table " + table.getName());
        }
        return database;
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> table) {
        return getDatabaseForTable(table).getWritableDatabase();
    }

    /**
     * Runs a task on DBFlow's single background queue thread.
     */
    public static void executeOnTransactionQueue(Runnable task) {
        ExecutorService queue;
        synchronized (FlowManager.class) {
            if (sTransactionQueue == null) {
                sTransactionQueue = Executors.newSingleThreadExecutor(runnable -> {
                    Thread thread = new Thread(runnable, "DBFlow Transaction Queue");
                    thread.setDaemon(true);
                    return thread;
                });
            }
            queue = sTransactionQueue;
        }
        queue.execute(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                Log.e("DBFlow", "background database task failed", e);
            }
        });
    }

    /**
     * Posts a task to the main thread.
     */
    public static void postToMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
