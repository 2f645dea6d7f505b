/*
 * DBFlow model adapter that maps DBAlarmModel to a two-column TEXT table keyed by userId. It binds
 * model fields into insert, update and delete statements, reads them back from cursors and builds
 * the key clause that exists uses. Bind positions must follow the column order of the SQL strings
 * at the bottom: userId, then value.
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

public final class DBAlarmModel_Table extends ModelAdapter<DBAlarmModel> {
  public static final Property<String> userId =
      new Property<String>(DBAlarmModel.class, "userId");

  public static final Property<String> value =
      new Property<String>(DBAlarmModel.class, "value");

  /**
   * Typed column handles for building queries, listed in the table's column order.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{userId,value};

  public DBAlarmModel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DBAlarmModel> getModelClass() {
    return DBAlarmModel.class;
  }

  @Override
  public final String getTableName() {
    return "`DBAlarmModel`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded adds backticks, so both userId and `userId` match; any other name throws,
    // including another table's column.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`userId`": {
        return userId;
      }
      case "`value`": {
        return value;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, DBAlarmModel model) {
    values.put("`userId`", model.getUserId());
    values.put("`value`", model.getValue());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DBAlarmModel model,
      int start) {
    // start shifts both positions; with start 0, userId goes to ?1 and value to ?2.
    statement.bindStringOrNull(1 + start, model.getUserId());
    statement.bindStringOrNull(2 + start, model.getValue());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DBAlarmModel model) {
    // There are three placeholders: ?1 and ?2 fill SET, and ?3 repeats userId for WHERE, so the
    // row is matched by the model's present userId.
    statement.bindStringOrNull(1, model.getUserId());
    statement.bindStringOrNull(2, model.getValue());
    statement.bindStringOrNull(3, model.getUserId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DBAlarmModel model) {
    statement.bindStringOrNull(1, model.getUserId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DBAlarmModel model) {
    // Reads by column name, so the order of columns in the cursor does not matter.
    model.setUserId(cursor.getStringOrDefault("userId"));
    model.setValue(cursor.getStringOrDefault("value"));
  }

  @Override
  public final boolean exists(DBAlarmModel model, DatabaseWrapper wrapper) {
    // Counts rows matching the key clause and is true when at least one row has this userId.
    return SQLite.selectCountOf()
    .from(DBAlarmModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DBAlarmModel model) {
    // userId is the only key column, matching PRIMARY KEY(`userId`) in the creation query.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(userId.eq(model.getUserId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an already created table as it is, so column changes here do not alter
    // an installed database by themselves.
    return "CREATE TABLE IF NOT EXISTS `DBAlarmModel`(`userId` TEXT, `value` TEXT, PRIMARY KEY(`userId`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DBAlarmModel`(`userId`,`value`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `DBAlarmModel` SET `userId`=?,`value`=? WHERE `userId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DBAlarmModel` WHERE `userId`=?";
  }

  @Override
  public final DBAlarmModel newInstance() {
    return new DBAlarmModel();
  }
}
