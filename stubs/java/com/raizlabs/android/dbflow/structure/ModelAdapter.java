/*
 * Stand-in for DBFlow's ModelAdapter (com.raizlabs.android.dbflow, not served by any registry),
 * written from the app's checked-in *_Table classes, which implement the abstract methods: the
 * table's SQL, how a model binds to insert/update/delete statements, and how it loads from a
 * cursor. save/update/insert go through the adapter's ModelSaver on the writable database.
 */
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public abstract class ModelAdapter<TModel> {

    private final DatabaseDefinition mDatabaseDefinition;
    private ModelSaver<TModel> mModelSaver;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        mDatabaseDefinition = databaseDefinition;
    }

    public DatabaseDefinition getDatabaseDefinition() {
        return mDatabaseDefinition;
    }

    public abstract Class<TModel> getModelClass();

    /**
     * The table name in backticks.
     */
    public abstract String getTableName();

    public abstract Property getProperty(String columnName);

    public abstract IProperty[] getAllColumnProperties();

    public abstract void bindToInsertValues(ContentValues values, TModel model);

    /**
     * Binds the columns of getInsertStatementQuery() from index start + 1.
     */
    public abstract void bindToInsertStatement(DatabaseStatement statement, TModel model, int start);

    public abstract void bindToUpdateStatement(DatabaseStatement statement, TModel model);

    public abstract void bindToDeleteStatement(DatabaseStatement statement, TModel model);

    public abstract void loadFromCursor(FlowCursor cursor, TModel model);

    public abstract boolean exists(TModel model, DatabaseWrapper wrapper);

    public abstract OperatorGroup getPrimaryConditionClause(TModel model);

    public abstract String getCreationQuery();

    /**
     * INSERT of every column, the primary key included.
     */
    public abstract String getCompiledStatementQuery();

    public abstract String getUpdateStatementQuery();

    public abstract String getDeleteStatementQuery();

    public abstract TModel newInstance();

    /**
     * INSERT used for a new row; an auto-increment table leaves its id column out.
     */
    public String getInsertStatementQuery() {
        return getCompiledStatementQuery();
    }

    public void bindToContentValues(ContentValues values, TModel model) {
        bindToInsertValues(values, model);
    }

    /**
     * Binds every column of getCompiledStatementQuery().
     */
    public void bindToStatement(DatabaseStatement statement, TModel model) {
        bindToInsertStatement(statement, model, 0);
    }

    public void bindToInsertStatement(DatabaseStatement statement, TModel model) {
        bindToInsertStatement(statement, model, 0);
    }

    /**
     * Receives the row id of a newly inserted row; only auto-increment tables use it.
     */
    public void updateAutoIncrement(TModel model, Number id) {
    }

    public Number getAutoIncrementingId(TModel model) {
        throw new UnsupportedOperationException(getTableName() + " has no auto-increment column");
    }

    public String getAutoIncrementingColumnName() {
        throw new UnsupportedOperationException(getTableName() + " has no auto-increment column");
    }

    public ModelSaver<TModel> createSingleModelSaver() {
        return new ModelSaver<>();
    }

    public synchronized ModelSaver<TModel> getModelSaver() {
        if (mModelSaver == null) {
            mModelSaver = createSingleModelSaver();
            mModelSaver.setModelAdapter(this);
        }
        return mModelSaver;
    }

    public boolean save(TModel model) {
        return getModelSaver().save(model, mDatabaseDefinition.getWritableDatabase());
    }

    public boolean update(TModel model) {
        return getModelSaver().update(model, mDatabaseDefinition.getWritableDatabase());
    }

    public long insert(TModel model) {
        return getModelSaver().insert(model, mDatabaseDefinition.getWritableDatabase());
    }
}
