/*
 * Maps DBUserModel objects to and from the SQLite table `DBUserModel` for the DBFlow library. The
 * static Property fields name each column for typed queries. The bind methods copy model fields
 * into insert, update and delete statements, and loadFromCursor copies a result row back into a
 * model. The SQL strings, the bind methods, ALL_COLUMN_PROPERTIES and loadFromCursor all list the
 * 21 columns in the same order, so a column added or moved in one must be added or moved in every
 * one, or values land in the wrong placeholders.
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
 * Each public static Property below is typed after the model field it stands for, so a condition
 * such as id.eq(...) takes a String while type.eq(...) takes an Integer.
 */
public final class DBUserModel_Table extends ModelAdapter<DBUserModel> {
  /**
   * The primary key column, and the only column getPrimaryConditionClause, exists, updates and
   * deletes match on.
   */
  public static final Property<String> id = new Property<>(DBUserModel.class, "id");

  public static final Property<Integer> type = new Property<>(DBUserModel.class, "type");

  public static final Property<String> phone = new Property<>(DBUserModel.class, "phone");

  public static final Property<String> password = new Property<>(DBUserModel.class, "password");

  public static final Property<String> realname = new Property<>(DBUserModel.class, "realname");

  public static final Property<Integer> gender = new Property<>(DBUserModel.class, "gender");

  public static final Property<String> birthday = new Property<>(DBUserModel.class, "birthday");

  public static final Property<String> addr = new Property<>(DBUserModel.class, "addr");

  public static final Property<Integer> diabetes_type = new Property<>(DBUserModel.class, "diabetes_type");

  public static final Property<String> diagnose_time = new Property<>(DBUserModel.class, "diagnose_time");

  public static final Property<String> icon = new Property<>(DBUserModel.class, "icon");

  /**
   * Height and weight are stored as text, not numbers, so sorting or comparing them in SQL
   * compares strings: for example "9" sorts after "10".
   */
  public static final Property<String> height = new Property<>(DBUserModel.class, "height");

  public static final Property<String> weight = new Property<>(DBUserModel.class, "weight");

  public static final Property<String> complication = new Property<>(DBUserModel.class, "complication");

  public static final Property<String> disease = new Property<>(DBUserModel.class, "disease");

  public static final Property<String> polarization_time = new Property<>(DBUserModel.class, "polarization_time");

  public static final Property<Integer> default_icon = new Property<>(DBUserModel.class, "default_icon");

  public static final Property<String> sensor_num = new Property<>(DBUserModel.class, "sensor_num");

  public static final Property<Integer> store_days = new Property<>(DBUserModel.class, "store_days");

  public static final Property<String> token = new Property<>(DBUserModel.class, "token");

  /**
   * Declared as Long and stored as INTEGER through bindLong, so a millisecond timestamp fits
   * without truncation.
   */
  public static final Property<Long> timeMillis = new Property<>(DBUserModel.class, "timeMillis");

  /**
   * Ordered exactly like the column lists in the SQL strings. getAllColumnProperties hands out
   * this same array object, so a caller that changes an element changes it for every later caller.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, type, phone, password,realname, gender, birthday, addr,diabetes_type, diagnose_time, icon, height, weight,complication, disease, polarization_time,  default_icon,  sensor_num,  store_days,  token,  timeMillis };

  @Override
  public final Class<DBUserModel> getModelClass() {
    return DBUserModel.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both a bare name and a backtick-quoted one match: "phone" and "`phone`"
    // each return the phone property.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`type`": {
        return type;
      }
      case "`phone`": {
        return phone;
      }
      case "`password`": {
        return password;
      }
      case "`realname`": {
        return realname;
      }
      case "`gender`": {
        return gender;
      }
      case "`birthday`": {
        return birthday;
      }
      case "`addr`": {
        return addr;
      }
      case "`diabetes_type`": {
        return diabetes_type;
      }
      case "`diagnose_time`": {
        return diagnose_time;
      }
      case "`icon`": {
        return icon;
      }
      case "`height`": {
        return height;
      }
      case "`weight`": {
        return weight;
      }
      case "`complication`": {
        return complication;
      }
      case "`disease`": {
        return disease;
      }
      case "`polarization_time`": {
        return polarization_time;
      }
      case "`default_icon`": {
        return default_icon;
      }
      case "`sensor_num`": {
        return sensor_num;
      }
      case "`store_days`": {
        return store_days;
      }
      case "`token`": {
        return token;
      }
      case "`timeMillis`": {
        return timeMillis;
      }
      // Any name that is not one of the 21 columns, including one that differs only in letter
      // case, ends here with an exception rather than a null.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getTableName() {
    // Returned in backticks so the name can be placed straight into SQL, like the quoted column
    // names.
    return "`DBUserModel`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * The definition identifies the database this table belongs to and is passed up unchanged to
   * ModelAdapter.
   */
  public DBUserModel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  /**
   * Fills ContentValues keyed by the quoted column names, one entry per column in the same order
   * as the insert query.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, DBUserModel model) {
    values.put("`id`", model.id);
    values.put("`type`", model.type);
    values.put("`phone`", model.phone);
    values.put("`password`", model.password);
    values.put("`realname`", model.realname);
    values.put("`gender`", model.gender);
    values.put("`birthday`", model.birthday);
    values.put("`addr`", model.addr);
    values.put("`diabetes_type`", model.diabetes_type);
    values.put("`diagnose_time`", model.diagnose_time);
    values.put("`icon`", model.icon);
    values.put("`height`", model.height);
    values.put("`weight`", model.weight);
    values.put("`complication`", model.complication);
    values.put("`disease`", model.disease);
    values.put("`polarization_time`", model.polarization_time);
    values.put("`default_icon`", model.default_icon);
    values.put("`sensor_num`", model.sensor_num);
    values.put("`store_days`", model.store_days);
    values.put("`token`", model.token);
    values.put("`timeMillis`", model.timeMillis);
  }

  /**
   * start shifts every index so the same binder can fill a statement whose first start
   * placeholders are already taken; with start 0 the id goes to placeholder 1 and timeMillis to
   * 21.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DBUserModel model,
      int start) {
    // bindStringOrNull binds SQL NULL when the String field is null instead of failing.
    statement.bindStringOrNull(1 + start, model.id);
    // Integer-valued fields go through bindLong, which matches the INTEGER column type declared in
    // getCreationQuery.
    statement.bindLong(2 + start, model.type);
    statement.bindStringOrNull(3 + start, model.phone);
    statement.bindStringOrNull(4 + start, model.password);
    statement.bindStringOrNull(5 + start, model.realname);
    statement.bindLong(6 + start, model.gender);
    statement.bindStringOrNull(7 + start, model.birthday);
    statement.bindStringOrNull(8 + start, model.addr);
    statement.bindLong(9 + start, model.diabetes_type);
    statement.bindStringOrNull(10 + start, model.diagnose_time);
    statement.bindStringOrNull(11 + start, model.icon);
    statement.bindStringOrNull(12 + start, model.height);
    statement.bindStringOrNull(13 + start, model.weight);
    statement.bindStringOrNull(14 + start, model.complication);
    statement.bindStringOrNull(15 + start, model.disease);
    statement.bindStringOrNull(16 + start, model.polarization_time);
    statement.bindLong(17 + start, model.default_icon);
    statement.bindStringOrNull(18 + start, model.sensor_num);
    statement.bindLong(19 + start, model.store_days);
    statement.bindStringOrNull(20 + start, model.token);
    statement.bindLong(21 + start, model.timeMillis);
  }

  /**
   * Binds the 21 SET values in column order, then the key for the WHERE clause of
   * getUpdateStatementQuery.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DBUserModel model) {
    statement.bindStringOrNull(1, model.id);
    statement.bindLong(2, model.type);
    statement.bindStringOrNull(3, model.phone);
    statement.bindStringOrNull(4, model.password);
    statement.bindStringOrNull(5, model.realname);
    statement.bindLong(6, model.gender);
    statement.bindStringOrNull(7, model.birthday);
    statement.bindStringOrNull(8, model.addr);
    statement.bindLong(9, model.diabetes_type);
    statement.bindStringOrNull(10, model.diagnose_time);
    statement.bindStringOrNull(11, model.icon);
    statement.bindStringOrNull(12, model.height);
    statement.bindStringOrNull(13, model.weight);
    statement.bindStringOrNull(14, model.complication);
    statement.bindStringOrNull(15, model.disease);
    statement.bindStringOrNull(16, model.polarization_time);
    statement.bindLong(17, model.default_icon);
    statement.bindStringOrNull(18, model.sensor_num);
    statement.bindLong(19, model.store_days);
    statement.bindStringOrNull(20, model.token);
    statement.bindLong(21, model.timeMillis);
    // Placeholder 22 is the WHERE `id`=? key. Because it is bound from the same field as
    // placeholder 1, the update rewrites the id with its own value, and a model whose id has no
    // row updates nothing.
    statement.bindStringOrNull(22, model.id);
  }

  /**
   * Fills the single placeholder of getDeleteStatementQuery, so deletion matches by id alone.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DBUserModel model) {
    statement.bindStringOrNull(1, model.id);
  }

  /**
   * Reads by column name rather than by index, so the order of columns in the result does not
   * matter; a NULL value yields the cursor's default instead of throwing.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, DBUserModel model) {
    model.id = cursor.getStringOrDefault("id");
    model.type = cursor.getIntOrDefault("type");
    model.phone = cursor.getStringOrDefault("phone");
    model.password = cursor.getStringOrDefault("password");
    model.realname = cursor.getStringOrDefault("realname");
    model.gender = cursor.getIntOrDefault("gender");
    model.birthday = cursor.getStringOrDefault("birthday");
    model.addr = cursor.getStringOrDefault("addr");
    model.diabetes_type = cursor.getIntOrDefault("diabetes_type");
    model.diagnose_time = cursor.getStringOrDefault("diagnose_time");
    model.icon = cursor.getStringOrDefault("icon");
    model.height = cursor.getStringOrDefault("height");
    model.weight = cursor.getStringOrDefault("weight");
    model.complication = cursor.getStringOrDefault("complication");
    model.disease = cursor.getStringOrDefault("disease");
    model.polarization_time = cursor.getStringOrDefault("polarization_time");
    model.default_icon = cursor.getIntOrDefault("default_icon");
    model.sensor_num = cursor.getStringOrDefault("sensor_num");
    model.store_days = cursor.getIntOrDefault("store_days");
    model.token = cursor.getStringOrDefault("token");
    model.timeMillis = cursor.getLongOrDefault("timeMillis");
  }

  /**
   * Counts rows matching the same id condition as getPrimaryConditionClause and reports whether
   * any exist; the other fields are not compared.
   */
  @Override
  public final boolean exists(DBUserModel model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(DBUserModel.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  /**
   * Only id forms the key, so two models with equal ids are treated as the same row even if every
   * other field differs.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(DBUserModel model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // Every column except id allows NULL. IF NOT EXISTS makes the statement a no-op when the table
    // is already there, which also means a changed column list here does not alter an existing
    // table.
    return "CREATE TABLE IF NOT EXISTS `DBUserModel`(`id` TEXT, `type` INTEGER, `phone` TEXT, `password` TEXT, `realname` TEXT, `gender` INTEGER, `birthday` TEXT, `addr` TEXT, `diabetes_type` INTEGER, `diagnose_time` TEXT, `icon` TEXT, `height` TEXT, `weight` TEXT, `complication` TEXT, `disease` TEXT, `polarization_time` TEXT, `default_icon` INTEGER, `sensor_num` TEXT, `store_days` INTEGER, `token` TEXT, `timeMillis` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Twenty-two placeholders: the 21 in SET, in the order bindToUpdateStatement binds them, plus
    // the key in WHERE.
    return "UPDATE `DBUserModel` SET `id`=?,`type`=?,`phone`=?,`password`=?,`realname`=?,`gender`=?,`birthday`=?,`addr`=?,`diabetes_type`=?,`diagnose_time`=?,`icon`=?,`height`=?,`weight`=?,`complication`=?,`disease`=?,`polarization_time`=?,`default_icon`=?,`sensor_num`=?,`store_days`=?,`token`=?,`timeMillis`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DBUserModel` WHERE `id`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The 21 placeholders follow the column list, matching bindToInsertStatement's indexes 1 +
    // start through 21 + start.
    return "INSERT INTO `DBUserModel`(`id`,`type`,`phone`,`password`,`realname`,`gender`,`birthday`,`addr`,`diabetes_type`,`diagnose_time`,`icon`,`height`,`weight`,`complication`,`disease`,`polarization_time`,`default_icon`,`sensor_num`,`store_days`,`token`,`timeMillis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Supplies an empty model whose fields loadFromCursor can then fill from a row.
   */
  @Override
  public final DBUserModel newInstance() {
    return new DBUserModel();
  }
}
