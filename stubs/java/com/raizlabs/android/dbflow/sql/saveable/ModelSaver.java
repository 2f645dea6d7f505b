/*
 * Stand-in for DBFlow's ModelSaver (com.raizlabs.android.dbflow, not served by any registry):
 * saves a model with its adapter's compiled statements. save() updates when the adapter says the
 * row exists and inserts otherwise (or when the update changed nothing).
 */
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Unlike DBFlow's ModelSaver, save, update and insert here neither save foreign-key models first
 * nor send model-change notifications. Each call compiles a new statement and closes it before
 * returning.
 */
public class ModelSaver<TModel> {

    public static final int INSERT_FAILED = -1;

    private ModelAdapter<TModel> mModelAdapter;

    public void setModelAdapter(ModelAdapter<TModel> modelAdapter) {
        mModelAdapter = modelAdapter;
    }

    public ModelAdapter<TModel> getModelAdapter() {
        return mModelAdapter;
    }

    public synchronized boolean save(TModel model, DatabaseWrapper wrapper) {
        boolean exists = mModelAdapter.exists(model, wrapper);
        if (exists) {
            exists = update(model, wrapper);
        }
        if (!exists) {
            exists = insert(model, wrapper) > INSERT_FAILED;
        }
        return exists;
    }

    public synchronized boolean update(TModel model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(mModelAdapter.getUpdateStatementQuery());
        try {
            mModelAdapter.bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }

    public synchronized long insert(TModel model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(mModelAdapter.getInsertStatementQuery());
        try {
            mModelAdapter.bindToInsertStatement(statement, model);
            long id = statement.executeInsert();
            if (id > INSERT_FAILED) {
                mModelAdapter.updateAutoIncrement(model, id);
            }
            return id;
        } finally {
            statement.close();
        }
    }
}
