/*
 * Maps DBGluModel objects to and from a SQLite table of five text columns through DBFlow's
 * ModelAdapter contract. sensorId is the primary key, so the table holds at most one row per
 * sensor. The static Property constants feed typed queries, such as the sensorId filters in
 * DBTool, and getProperty resolves a column name back to one of them. Insert, update and delete
 * each pair a fixed SQL string with a binder that fills its placeholders in the same column order,
 * and loadFromCursor reverses the mapping when reading.
 */
package com.telnolia.hihealthy.DB;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * DBGluModel table definition.
 */
public final class DBGluModel_Table extends ModelAdapter<DBGluModel> {

    /**
     * sensorid列
     */
    public static final Property<String> sensorId = new Property<>(DBGluModel.class, "sensorId");
    /**
     * 记录的血糖的值
     */
    public static final Property<String> values = new Property<>(DBGluModel.class, "values");
    /**
     * 该记录中血糖值最早的时间
     */
    public static final Property<String> firstTime = new Property<>(DBGluModel.class, "firstTime");
    /**
     * 用户id
     */
    public static final Property<String> patientId = new Property<>(DBGluModel.class, "patientId");
    /**
     * 启动该传感器的用户id
     */
    public static final Property<String> launcherId = new Property<>(DBGluModel.class, "launcherId");

    /**
     * The order matches the column order of the creation and insert statements.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{sensorId, values, firstTime, patientId, launcherId};

    public DBGluModel_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<DBGluModel> getModelClass() {
        return DBGluModel.class;
    }

    @Override
    public final DBGluModel newInstance() {
        return new DBGluModel();
    }

    @Override
    public final Property getProperty(String name) {
        // Quoting first lets callers pass either sensorId or `sensorId`, and both reach the same
        // case.
        String columnName = QueryBuilder.quoteIfNeeded(name);
        switch (columnName) {
            case "`sensorId`": {
                return sensorId;
            }
            case "`values`": {
                return values;
            }
            case "`firstTime`": {
                return firstTime;
            }
            case "`patientId`": {
                return patientId;
            }
            case "`launcherId`": {
                return launcherId;
            }
            default: {
                // Any name that is not one of the five columns fails here instead of returning
                // null, including a column of another table.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, DBGluModel model) {

        // The keys are backtick-quoted, which `values` needs because VALUES is an SQL keyword.
        values.put("`sensorId`", model.getSensorId());

        values.put("`values`", model.getValues());

        values.put("`firstTime`", model.getFirstTime());

        values.put("`patientId`", model.getPatientId());

        values.put("`launcherId`", model.getLauncherId());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, DBGluModel model, int start) {

        // Positions are offset by start so these five values can follow placeholders already used
        // in the same statement; with start 0 they fill the five ? of getCompiledStatementQuery.
        statement.bindStringOrNull(1 + start, model.getSensorId());

        statement.bindStringOrNull(2 + start, model.getValues());

        statement.bindStringOrNull(3 + start, model.getFirstTime());

        statement.bindStringOrNull(4 + start, model.getPatientId());

        statement.bindStringOrNull(5 + start, model.getLauncherId());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, DBGluModel model) {

        statement.bindStringOrNull(1, model.getSensorId());

        statement.bindStringOrNull(2, model.getValues());

        statement.bindStringOrNull(3, model.getFirstTime());

        statement.bindStringOrNull(4, model.getPatientId());

        statement.bindStringOrNull(5, model.getLauncherId());
        // The sixth placeholder is the WHERE key of getUpdateStatementQuery, so the row is located
        // by the model's current sensorId.
        statement.bindStringOrNull(6, model.getSensorId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, DBGluModel model) {

        // Binds the single placeholder of getDeleteStatementQuery.
        statement.bindStringOrNull(1, model.getSensorId());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, DBGluModel model) {

        // Columns are read by unquoted name, and each setter receives FlowCursor's default when
        // the column is absent or null.
        model.setSensorId(cursor.getStringOrDefault("sensorId"));

        model.setValues(cursor.getStringOrDefault("values"));

        model.setFirstTime(cursor.getStringOrDefault("firstTime"));

        model.setPatientId(cursor.getStringOrDefault("patientId"));

        model.setLauncherId(cursor.getStringOrDefault("launcherId"));
    }

    @Override
    public final boolean exists(DBGluModel model, DatabaseWrapper wrapper) {
        // Counts the rows that match the primary-key clause and returns true when at least one
        // exists.
        return SQLite.selectCountOf()
                .from(DBGluModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(DBGluModel model) {
        OperatorGroup clause = OperatorGroup.clause();

        // Only sensorId takes part, so two models with equal sensorId address the same row.
        clause.and(sensorId.eq(model.getSensorId()));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `DBGluModel`(`sensorId`,`values`,`firstTime`,`patientId`,`launcherId`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes repeated creation harmless, and the TEXT primary key makes an insert
        // with an already stored sensorId conflict.
        return "CREATE TABLE IF NOT EXISTS `DBGluModel`(`sensorId` TEXT, `values` TEXT, `firstTime` TEXT, `patientId` TEXT, `launcherId` TEXT, PRIMARY KEY(`sensorId`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `DBGluModel` WHERE `sensorId`=?";
    }

    @Override
    public final String getTableName() {
        return "`DBGluModel`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Rewrites all five columns, including the key itself.
        return "UPDATE `DBGluModel` SET `sensorId`=?,`values`=?,`firstTime`=?,`patientId`=?,`launcherId`=? WHERE `sensorId`=?";
    }
}
