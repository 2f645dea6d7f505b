/*
 * Carries out each GluDao query on a RoomDatabase. Writes go through one insertion adapter, or one
 * shared delete statement, inside a transaction. Reads bind their arguments to a pooled
 * RoomSQLiteQuery, run it through DBUtil and copy every cursor row into a new SJJKGluModel. Every
 * DAO method runs synchronously on the calling thread and shares only the database and the two
 * helpers built in the constructor. Each read closes its cursor and returns its statement to the
 * pool before returning, so the returned lists hold plain objects not tied to the database.
 */
package com.telnolia.hihealthy.sjjk.home.vm;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telnolia.hihealthy.sjjk.home.m.SJJKGluModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GluDao_Impl implements GluDao {
  // Database that every statement in this class runs on and whose transactions wrap each write.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement shared by both insertGlu overloads.
  private final EntityInsertionAdapter<SJJKGluModel> __insertionAdapterOfSJJKGluModel;

  // Reusable DELETE statement that deleteAllGlu borrows with acquire and must hand back with
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllGlu;

  public GluDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSJJKGluModel = new EntityInsertionAdapter<SJJKGluModel>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind positions 1 to 8 used in bind below, so adding or
        // reordering a column means changing both together.
        return "INSERT OR REPLACE INTO `gludb` (`localIndex`,`sensorNum`,`userId`,`gluValue`,`originalValue`,`current`,`temperature`,`indexTime`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SJJKGluModel value) {
        stmt.bindLong(1, value.getLocalIndex());
        // The strings are the only fields that can be null, so only sensorNum and userId need the
        // bindNull branch.
        if (value.getSensorNum() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSensorNum());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        // The float fields are widened to double for SQLite's REAL binding, and reads narrow them
        // back with getFloat, giving the same float.
        stmt.bindDouble(4, value.getGluValue());
        stmt.bindDouble(5, value.getOriginalValue());
        stmt.bindDouble(6, value.getCurrent());
        stmt.bindDouble(7, value.getTemperature());
        stmt.bindLong(8, value.getIndexTime());
      }
    };
    // Holds a single fixed query with no arguments, so the same compiled statement can be reused
    // for every wipe.
    this.__preparedStmtOfDeleteAllGlu = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM gludb";
        return _query;
      }
    };
  }

  @Override
  public void insertGlu(final SJJKGluModel gluEntity) {
    // Room's guard against running this blocking call while a suspending coroutine transaction is
    // in progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSJJKGluModel.insert(gluEntity);
      // Marking success before endTransaction commits the insert; if insert throws, this line is
      // skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertGlu(final List<SJJKGluModel> gluModelList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction, so a failure on any element rolls back the whole list. The
      // returned array holds one row id per element in list order, and an empty list gives an
      // empty array.
      long[] _result = __insertionAdapterOfSJJKGluModel.insertAndReturnIdsArray(gluModelList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllGlu() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after endTransaction in
    // the finally block, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGlu.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in gludb, whatever its user or sensor.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllGlu.release(_stmt);
    }
  }

  @Override
  public List<SJJKGluModel> getAllGlu(final String sensorNum) {
    final String _sql = "SELECT * FROM gludb WHERE sensorNum = ? ORDER BY localIndex ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null sensorNum binds NULL, and since sensorNum = NULL is never true in SQL, the result is
    // then an empty list, not every row.
    if (sensorNum == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sensorNum);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal; false means the cursor is not copied into memory
    // first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter, but a
      // renamed or dropped column makes these calls throw IllegalArgumentException.
      final int _cursorIndexOfLocalIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "localIndex");
      final int _cursorIndexOfSensorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorNum");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGluValue = CursorUtil.getColumnIndexOrThrow(_cursor, "gluValue");
      final int _cursorIndexOfOriginalValue = CursorUtil.getColumnIndexOrThrow(_cursor, "originalValue");
      final int _cursorIndexOfCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final int _cursorIndexOfIndexTime = CursorUtil.getColumnIndexOrThrow(_cursor, "indexTime");
      // Presized to the row count; when nothing matches, the result is an empty list, never null.
      final List<SJJKGluModel> _result = new ArrayList<SJJKGluModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SJJKGluModel _item;
        // Each row becomes a fresh object filled through setters, which relies on the entity's
        // no-argument constructor.
        _item = new SJJKGluModel();
        final int _tmpLocalIndex;
        _tmpLocalIndex = _cursor.getInt(_cursorIndexOfLocalIndex);
        _item.setLocalIndex(_tmpLocalIndex);
        final String _tmpSensorNum;
        // Nullable text columns are checked with isNull first, so absent values come back as null
        // instead of going through getString.
        if (_cursor.isNull(_cursorIndexOfSensorNum)) {
          _tmpSensorNum = null;
        } else {
          _tmpSensorNum = _cursor.getString(_cursorIndexOfSensorNum);
        }
        _item.setSensorNum(_tmpSensorNum);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final float _tmpGluValue;
        _tmpGluValue = _cursor.getFloat(_cursorIndexOfGluValue);
        _item.setGluValue(_tmpGluValue);
        final float _tmpOriginalValue;
        _tmpOriginalValue = _cursor.getFloat(_cursorIndexOfOriginalValue);
        _item.setOriginalValue(_tmpOriginalValue);
        final float _tmpCurrent;
        _tmpCurrent = _cursor.getFloat(_cursorIndexOfCurrent);
        _item.setCurrent(_tmpCurrent);
        final float _tmpTemperature;
        _tmpTemperature = _cursor.getFloat(_cursorIndexOfTemperature);
        _item.setTemperature(_tmpTemperature);
        final long _tmpIndexTime;
        _tmpIndexTime = _cursor.getLong(_cursorIndexOfIndexTime);
        _item.setIndexTime(_tmpIndexTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when a column
      // lookup throws; _statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SJJKGluModel> getGlusByDateRange(final String userId, final long upDate,
      final long downDate, final int polarityId, final long usageDurationId) {
    // With upDate 1000 and downDate 2000, rows at indexTime 1000 and at 2000 both qualify; if
    // upDate is above downDate, BETWEEN matches nothing.
    final String _sql = "SELECT * FROM gludb WHERE userId=? AND indexTime BETWEEN ? AND ? AND localIndex>? "
        + " AND localIndex<=? ORDER BY localIndex ASC";
    // Five placeholders, bound by position 1 to 5 in the order they appear in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // As in getAllGlu, a null userId binds NULL and so matches no rows.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, upDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, downDate);
    _argIndex = 4;
    // polarityId is an int and is widened to long for binding, while usageDurationId is already a
    // long.
    _statement.bindLong(_argIndex, polarityId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, usageDurationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "localIndex");
      final int _cursorIndexOfSensorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorNum");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGluValue = CursorUtil.getColumnIndexOrThrow(_cursor, "gluValue");
      final int _cursorIndexOfOriginalValue = CursorUtil.getColumnIndexOrThrow(_cursor, "originalValue");
      final int _cursorIndexOfCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final int _cursorIndexOfIndexTime = CursorUtil.getColumnIndexOrThrow(_cursor, "indexTime");
      final List<SJJKGluModel> _result = new ArrayList<SJJKGluModel>(_cursor.getCount());
      // Row mapping is the same as in getAllGlu, and the list keeps the query's ascending
      // localIndex order.
      while (_cursor.moveToNext()) {
        final SJJKGluModel _item;
        _item = new SJJKGluModel();
        final int _tmpLocalIndex;
        _tmpLocalIndex = _cursor.getInt(_cursorIndexOfLocalIndex);
        _item.setLocalIndex(_tmpLocalIndex);
        final String _tmpSensorNum;
        if (_cursor.isNull(_cursorIndexOfSensorNum)) {
          _tmpSensorNum = null;
        } else {
          _tmpSensorNum = _cursor.getString(_cursorIndexOfSensorNum);
        }
        _item.setSensorNum(_tmpSensorNum);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final float _tmpGluValue;
        _tmpGluValue = _cursor.getFloat(_cursorIndexOfGluValue);
        _item.setGluValue(_tmpGluValue);
        final float _tmpOriginalValue;
        _tmpOriginalValue = _cursor.getFloat(_cursorIndexOfOriginalValue);
        _item.setOriginalValue(_tmpOriginalValue);
        final float _tmpCurrent;
        _tmpCurrent = _cursor.getFloat(_cursorIndexOfCurrent);
        _item.setCurrent(_tmpCurrent);
        final float _tmpTemperature;
        _tmpTemperature = _cursor.getFloat(_cursorIndexOfTemperature);
        _item.setTemperature(_tmpTemperature);
        final long _tmpIndexTime;
        _tmpIndexTime = _cursor.getLong(_cursorIndexOfIndexTime);
        _item.setIndexTime(_tmpIndexTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SJJKGluModel> queryAbnormalGlus(final String userId, final float minGluThreshold,
      final float maxGluThreshold, final int polarityId, final long usageDurationId) {
    // The strict comparisons leave out readings exactly at either threshold. With min 3.9 and max
    // 10.0, a gluValue of 3.5 or 10.5 is returned, while 3.9, 7.0 and 10.0 are not. Results come
    // newest first by indexTime.
    final String _sql = "SELECT * FROM gludb WHERE userId = ? AND (gluValue < ? OR gluValue > ?) AND localIndex> ? "
        + "AND localIndex<=? ORDER BY indexTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // The thresholds are widened from float to double the same way gluValue was when stored, so a
    // stored value equal to a threshold float compares equal and is left out.
    _statement.bindDouble(_argIndex, minGluThreshold);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, maxGluThreshold);
    _argIndex = 4;
    // The same half-open localIndex window as getGlusByDateRange, but with no time bound.
    _statement.bindLong(_argIndex, polarityId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, usageDurationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "localIndex");
      final int _cursorIndexOfSensorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorNum");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGluValue = CursorUtil.getColumnIndexOrThrow(_cursor, "gluValue");
      final int _cursorIndexOfOriginalValue = CursorUtil.getColumnIndexOrThrow(_cursor, "originalValue");
      final int _cursorIndexOfCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final int _cursorIndexOfIndexTime = CursorUtil.getColumnIndexOrThrow(_cursor, "indexTime");
      final List<SJJKGluModel> _result = new ArrayList<SJJKGluModel>(_cursor.getCount());
      // Copied rows keep the indexTime-descending order from the query.
      while (_cursor.moveToNext()) {
        final SJJKGluModel _item;
        _item = new SJJKGluModel();
        final int _tmpLocalIndex;
        _tmpLocalIndex = _cursor.getInt(_cursorIndexOfLocalIndex);
        _item.setLocalIndex(_tmpLocalIndex);
        final String _tmpSensorNum;
        if (_cursor.isNull(_cursorIndexOfSensorNum)) {
          _tmpSensorNum = null;
        } else {
          _tmpSensorNum = _cursor.getString(_cursorIndexOfSensorNum);
        }
        _item.setSensorNum(_tmpSensorNum);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final float _tmpGluValue;
        _tmpGluValue = _cursor.getFloat(_cursorIndexOfGluValue);
        _item.setGluValue(_tmpGluValue);
        final float _tmpOriginalValue;
        _tmpOriginalValue = _cursor.getFloat(_cursorIndexOfOriginalValue);
        _item.setOriginalValue(_tmpOriginalValue);
        final float _tmpCurrent;
        _tmpCurrent = _cursor.getFloat(_cursorIndexOfCurrent);
        _item.setCurrent(_tmpCurrent);
        final float _tmpTemperature;
        _tmpTemperature = _cursor.getFloat(_cursorIndexOfTemperature);
        _item.setTemperature(_tmpTemperature);
        final long _tmpIndexTime;
        _tmpIndexTime = _cursor.getLong(_cursorIndexOfIndexTime);
        _item.setIndexTime(_tmpIndexTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no Room type converters, since every column maps directly to a
  // String, int, long or float.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
