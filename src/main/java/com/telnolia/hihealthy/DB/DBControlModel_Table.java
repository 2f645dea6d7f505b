/*
 * DBFlow model adapter for DBControlModel, with four INTEGER columns keyed by userId. Booleans are
 * written as 1 or 0 and read back through a null check that defaults them to false. Insert, update
 * and delete statements are bound by position, so the bind order must follow the column order in
 * the SQL strings. exists and the primary key clause both match on userId alone.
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

public final class DBControlModel_Table extends ModelAdapter<DBControlModel> {
  public static final Property<Integer> userId =
      new Property<Integer>(DBControlModel.class, "userId");

  public static final Property<Boolean> isTest =
      new Property<Boolean>(DBControlModel.class, "isTest");

  public static final Property<Integer> polarityTime =
      new Property<Integer>(DBControlModel.class, "polarityTime");

  public static final Property<Boolean> needCod =
      new Property<Boolean>(DBControlModel.class, "needCod");

  /**
   * Listed in the same order as the table's columns.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{userId,isTest,polarityTime,needCod};

  public DBControlModel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DBControlModel> getModelClass() {
    return DBControlModel.class;
  }

  @Override
  public final String getTableName() {
    return "`DBControlModel`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks so it matches these cases; unknown names throw
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`userId`": {
        return userId;
      }
      case "`isTest`": {
        return isTest;
      }
      case "`polarityTime`": {
        return polarityTime;
      }
      case "`needCod`": {
        return needCod;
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
  public final void bindToInsertValues(ContentValues values, DBControlModel model) {
    values.put("`userId`", model.getUserId());
    // ContentValues gets 1 or 0 for each boolean, the same encoding the statement bindings use.
    values.put("`isTest`", model.isTest() ? 1 : 0);
    values.put("`polarityTime`", model.getPolarityTime());
    values.put("`needCod`", model.isNeedCod() ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DBControlModel model,
      int start) {
    // With start 0, the columns go to ?1 through ?4 in userId, isTest, polarityTime, needCod
    // order.
    statement.bindLong(1 + start, model.getUserId());
    statement.bindLong(2 + start, model.isTest() ? 1L : 0L);
    statement.bindLong(3 + start, model.getPolarityTime());
    statement.bindLong(4 + start, model.isNeedCod() ? 1L : 0L);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DBControlModel model) {
    // There are five placeholders: four SET values and the WHERE key. For userId 7, isTest true,
    // polarityTime 60 and needCod false, the binds are 7, 1, 60, 0, 7.
    statement.bindLong(1, model.getUserId());
    statement.bindLong(2, model.isTest() ? 1L : 0L);
    statement.bindLong(3, model.getPolarityTime());
    statement.bindLong(4, model.isNeedCod() ? 1L : 0L);
    statement.bindLong(5, model.getUserId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DBControlModel model) {
    statement.bindLong(1, model.getUserId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DBControlModel model) {
    // Int columns use getIntOrDefault, which falls back to the cursor's default when the column is
    // missing or NULL.
    model.setUserId(cursor.getIntOrDefault("userId"));
    // A missing column (index -1) and a NULL value both load as false rather than throwing.
    int index_isTest= cursor.getColumnIndex("isTest");
    if(index_isTest != -1 && !cursor.isNull(index_isTest)) {
      model.setTest(cursor.getBoolean(index_isTest));
    } else {
      model.setTest(false);
    }
    model.setPolarityTime(cursor.getIntOrDefault("polarityTime"));
    int index_needCod= cursor.getColumnIndex("needCod");
    if(index_needCod != -1 && !cursor.isNull(index_needCod)) {
      model.setNeedCod(cursor.getBoolean(index_needCod));
    } else {
      model.setNeedCod(false);
    }
  }

  @Override
  public final boolean exists(DBControlModel model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(DBControlModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DBControlModel model) {
    OperatorGroup clause = OperatorGroup.clause();
    // exists uses this same clause, so a row counts as existing whenever any row has the same
    // userId.
    clause.and(userId.eq(model.getUserId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // SQLite has no separate boolean type, so isTest and needCod are INTEGER columns holding 0 or
    // 1; IF NOT EXISTS keeps any table already created.
    return "CREATE TABLE IF NOT EXISTS `DBControlModel`(`userId` INTEGER, `isTest` INTEGER, `polarityTime` INTEGER, `needCod` INTEGER, PRIMARY KEY(`userId`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DBControlModel`(`userId`,`isTest`,`polarityTime`,`needCod`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `DBControlModel` SET `userId`=?,`isTest`=?,`polarityTime`=?,`needCod`=? WHERE `userId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DBControlModel` WHERE `userId`=?";
  }

  @Override
  public final DBControlModel newInstance() {
    return new DBControlModel();
  }
}
