/*
 * Stand-in for DBFlow's Where (com.raizlabs.android.dbflow, not served by any registry): a query
 * with its AND-ed conditions, ORDER BY and LIMIT, run on the table's database with the condition
 * values bound as parameters.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Condition values travel in args and are bound as statement parameters, while DBFlow's Where
 * writes each value into the SQL text itself. So the SQL built here holds a placeholder wherever
 * DBFlow's would hold the escaped value.
 */
public class Where<T> {

    private final From<T> mFrom;
    private final OperatorGroup mConditions = OperatorGroup.clause();
    private final List<String> mOrderBy = new ArrayList<>();
    private int mLimit = -1;

    Where(From<T> from) {
        mFrom = from;
    }

    Where<T> and(SQLOperator condition) {
        mConditions.and(condition);
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        mOrderBy.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    public Where<T> limit(int count) {
        mLimit = count;
        return this;
    }

    /**
     * Rows of a SELECT, each loaded into a new model by the table's adapter.
     */
    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(mFrom.mTable);
        List<Object> args = new ArrayList<>();
        String sql = buildQuery(adapter, mFrom.mKind, args);
        List<T> result = new ArrayList<>();
        FlowCursor cursor = FlowManager.getWritableDatabaseForTable(mFrom.mTable).rawQuery(sql, args.toArray());
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                result.add(model);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * Whether any row of the table matches the conditions.
     */
    public boolean hasData(DatabaseWrapper wrapper) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(mFrom.mTable);
        List<Object> args = new ArrayList<>();
        String sql = buildQuery(adapter, From.Kind.COUNT, args);
        DatabaseWrapper database = wrapper != null ? wrapper : FlowManager.getWritableDatabaseForTable(mFrom.mTable);
        return database.simpleQueryForLong(sql, args.toArray()) > 0;
    }

    /**
     * Runs a DELETE; for a SELECT, runs the query and drops its rows.
     */
    public void execute() {
        if (mFrom.mKind == From.Kind.DELETE) {
            ModelAdapter<T> adapter = FlowManager.getModelAdapter(mFrom.mTable);
            List<Object> args = new ArrayList<>();
            String sql = buildQuery(adapter, From.Kind.DELETE, args);
            FlowManager.getWritableDatabaseForTable(mFrom.mTable).executeUpdateDelete(sql, args.toArray());
        } else {
            queryList();
        }
    }

    public AsyncQuery<T> async() {
        return new AsyncQuery<>(this);
    }

    private String buildQuery(ModelAdapter<T> adapter, From.Kind kind, List<Object> args) {
        StringBuilder sql = new StringBuilder();
        switch (kind) {
            case COUNT:
                sql.append("SELECT COUNT(*) FROM ");
                break;
            case DELETE:
                sql.append("DELETE FROM ");
                break;
            default:
                sql.append("SELECT * FROM ");
                break;
        }
        sql.append(adapter.getTableName());
        if (!mConditions.isEmpty()) {
            sql.append(" WHERE ");
            // The conditions add their values to args in the same order as their placeholders, and
            // every run method passes that list to the database in that order.
            mConditions.appendConditionToQuery(sql, args);
        }
        if (kind == From.Kind.SELECT) {
            if (!mOrderBy.isEmpty()) {
                sql.append(" ORDER BY ").append(String.join(",", mOrderBy));
            }
            if (mLimit >= 0) {
                sql.append(" LIMIT ").append(mLimit);
            }
        }
        return sql.toString();
    }
}
