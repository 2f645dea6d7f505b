/*
 * Maps DBLogGluModel objects to a SQLite table whose integer id is assigned by AUTOINCREMENT,
 * using DBFlow's ModelAdapter contract. There are two insert forms. getInsertStatementQuery leaves
 * id out so that SQLite picks it, while getCompiledStatementQuery lists id and is filled by
 * bindToStatement. After an insert, the saver from createSingleModelSaver passes the new row id
 * back through updateAutoIncrement. Updates, deletes and existence checks all locate a row by id.
 */
package com.telnolia.hihealthy.DB;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * DBLogGluModel table definition.
 */
public final class DBLogGluModel_Table extends ModelAdapter<DBLogGluModel> {

    /**
     * id
     */
    public static final Property<Integer> id = new Property<>(DBLogGluModel.class, "id");

    /**
     * Stored in an INTEGER column; it is bound with bindLong and read back with getIntOrDefault.
     */
    public static final Property<Integer> gluId = new Property<>(DBLogGluModel.class, "gluId");
    /**
     * 传感器id
     */
    public static final Property<String> sensorNum = new Property<>(DBLogGluModel.class, "sensorNum");
    /**
     * 血糖值
     */
    public static final Property<String> values = new Property<>(DBLogGluModel.class, "values");
    /**
     * 该传感器记录血糖值原始数据中的最早日期
     */
    public static final Property<String> time = new Property<>(DBLogGluModel.class, "time");
    /**
     * 真实识别到的时间
     */
    public static final Property<String> realTime = new Property<>(DBLogGluModel.class, "realTime");

    /**
     * Includes id, unlike bindToInsertValues and getInsertStatementQuery.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, gluId, sensorNum, values, time, realTime};

    public DBLogGluModel_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<DBLogGluModel> getModelClass() {
        return DBLogGluModel.class;
    }

    @Override
    public final DBLogGluModel newInstance() {
        return new DBLogGluModel();
    }

    @Override
    public final Property getProperty(String name) {
        // Accepts both quoted and unquoted names; an unknown name throws instead of returning
        // null.
        String columnName = QueryBuilder.quoteIfNeeded(name);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`gluId`": {
                return gluId;
            }
            case "`sensorNum`": {
                return sensorNum;
            }
            case "`values`": {
                return values;
            }
            case "`time`": {
                return time;
            }
            case "`realTime`": {
                return realTime;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void updateAutoIncrement(DBLogGluModel model, Number id) {
        // Narrows the generated key to int, so a row id above Integer.MAX_VALUE would wrap.
        model.setId(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(DBLogGluModel model) {
        // Exposes the model's id as the key value that DBFlow reads for this table.
        return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // This name is unquoted, unlike the backtick-quoted names in the SQL strings.
        return "id";
    }

    @Override
    public final ModelSaver<DBLogGluModel> createSingleModelSaver() {
        // Single-model saves use DBFlow's auto-increment saver, which hands the row id produced by
        // the insert to updateAutoIncrement.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, DBLogGluModel model) {

        // id is left out so that SQLite assigns it; bindToContentValues adds it when a full row is
        // needed.
        values.put("`gluId`", model.getGluId());

        values.put("`sensorNum`", model.getSensorNum());

        values.put("`values`", model.getValues());

        values.put("`time`", model.getTime());

        values.put("`realTime`", model.getRealTime());
    }

    @Override
    public final void bindToContentValues(ContentValues values, DBLogGluModel model) {
        // Puts id first, then the same five fields as an insert.
        values.put("`id`", model.getId());
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, DBLogGluModel model, int start) {

        // With start 0 these fill the five placeholders of getInsertStatementQuery; with start 1
        // they shift to positions 2 to 6, behind id.
        statement.bindLong(1 + start, model.getGluId());

        statement.bindStringOrNull(2 + start, model.getSensorNum());

        statement.bindStringOrNull(3 + start, model.getValues());

        statement.bindStringOrNull(4 + start, model.getTime());

        statement.bindStringOrNull(5 + start, model.getRealTime());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, DBLogGluModel model) {
        // Position 1 is id in getCompiledStatementQuery, and the call with start 1 places the rest
        // after it, e.g. gluId at 2 and realTime at 6.
        statement.bindLong(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, DBLogGluModel model) {
        // id is both written at position 1 and used as the WHERE key at position 7, so the row
        // keeps its id.
        statement.bindLong(1, model.getId());

        statement.bindLong(2, model.getGluId());

        statement.bindStringOrNull(3, model.getSensorNum());

        statement.bindStringOrNull(4, model.getValues());

        statement.bindStringOrNull(5, model.getTime());

        statement.bindStringOrNull(6, model.getRealTime());
        statement.bindLong(7, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, DBLogGluModel model) {

        // Binds the single key placeholder of getDeleteStatementQuery.
        statement.bindLong(1, model.getId());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, DBLogGluModel model) {
        // Each integer or string column falls back to FlowCursor's default when it is absent or
        // null.
        model.setId(cursor.getIntOrDefault("id"));
        model.setGluId(cursor.getIntOrDefault("gluId"));
        model.setSensorNum(cursor.getStringOrDefault("sensorNum"));
        model.setValues(cursor.getStringOrDefault("values"));
        model.setTime(cursor.getStringOrDefault("time"));
        model.setRealTime(cursor.getStringOrDefault("realTime"));
    }

    @Override
    public final boolean exists(DBLogGluModel model, DatabaseWrapper wrapper) {
        // The check short-circuits: a model whose id is 0 or negative returns false without
        // querying the database.
        return model.getId() > 0 && SQLite.selectCountOf()
                .from(DBLogGluModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(DBLogGluModel model) {
        OperatorGroup clause = OperatorGroup.clause();

        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `DBLogGluModel`(`id`,`gluId`,`sensorNum`,`values`,`time`,`realTime`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // AUTOINCREMENT makes SQLite hand out increasing ids that are not reused after deletes.
        return "CREATE TABLE IF NOT EXISTS `DBLogGluModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `gluId` INTEGER, `sensorNum` TEXT, `values` TEXT, `time` TEXT, `realTime` TEXT)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `DBLogGluModel` WHERE `id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Has five placeholders, matching bindToInsertStatement with start 0.
        return "INSERT INTO `DBLogGluModel`(`gluId`,`sensorNum`,`values`,`time`,`realTime`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getTableName() {
        return "`DBLogGluModel`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `DBLogGluModel` SET `id`=?,`gluId`=?,`sensorNum`=?,`values`=?,`time`=?,`realTime`=? WHERE `id`=?";
    }
}
