/*
 * Implements NoticeDao on a RoomDatabase. The constructor builds one reusable insertion adapter
 * whose INSERT OR REPLACE statement is filled from the model's 17 getters. insertNotice runs that
 * adapter inside a transaction. getNotices runs a pooled SELECT with one parameter and copies the
 * first row onto a new SJJKNoticeModel through its setters. The insert column list, the bind
 * indexes and the cursor column names must stay in step with each other and with the model; no
 * type converters are needed because every column is a string, int or float.
 */
package com.telnolia.hihealthy.sjjk.home.mine.notification.vm;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telnolia.hihealthy.sjjk.home.mine.notification.m.SJJKNoticeModel;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NoticeDao_Impl implements NoticeDao {
  private final RoomDatabase __db;

  // Created once per DAO, so every insert goes through the same adapter and its cached statement
  // for the query below.
  private final EntityInsertionAdapter<SJJKNoticeModel> __insertionAdapterOfSJJKNoticeModel;

  public NoticeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSJJKNoticeModel = new EntityInsertionAdapter<SJJKNoticeModel>(__db) {
      @Override
      public String createQuery() {
        // The 17 columns line up with bind indexes 1 to 17, so a new column has to go into this
        // list, into the VALUES placeholders and into bind at the same position. With OR REPLACE,
        // SQLite deletes a row that collides on a uniqueness constraint and inserts the new one
        // instead of failing.
        return "INSERT OR REPLACE INTO `noticedb` (`userId`,`signalLossStatus`,`sensorStatus`,`glucoseEffectiveStartTime`,`glucoseEffectiveEndTime`,`glucoseStatus`,`glucoseValueLower`,`glucoseValueUpper`,`glucoseMethod`,`glucoseThreshold`,`rapidGlucoseStatus`,`rapidGlucoseMethod`,`rapidGlucoseThreshold`,`emergencyStatus`,`emergencyMethod`,`emergencyThreshold`,`bodyTemperatureStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SJJKNoticeModel value) {
        // Only the string values can be null; a null getter result is stored as SQL NULL through
        // bindNull.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        // The int getters are widened to long for bindLong, so each value comes back unchanged.
        stmt.bindLong(2, value.getSignalLossStatus());
        stmt.bindLong(3, value.getSensorStatus());
        if (value.getGlucoseEffectiveStartTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGlucoseEffectiveStartTime());
        }
        if (value.getGlucoseEffectiveEndTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGlucoseEffectiveEndTime());
        }
        stmt.bindLong(6, value.getGlucoseStatus());
        // The float bounds are bound as double. The widening is exact: 3.9f is stored as
        // 3.9000000953674316, and getFloat later narrows it back to 3.9f.
        stmt.bindDouble(7, value.getGlucoseValueLower());
        stmt.bindDouble(8, value.getGlucoseValueUpper());
        stmt.bindLong(9, value.getGlucoseMethod());
        stmt.bindLong(10, value.getGlucoseThreshold());
        stmt.bindLong(11, value.getRapidGlucoseStatus());
        stmt.bindLong(12, value.getRapidGlucoseMethod());
        stmt.bindLong(13, value.getRapidGlucoseThreshold());
        stmt.bindLong(14, value.getEmergencyStatus());
        stmt.bindLong(15, value.getEmergencyMethod());
        stmt.bindLong(16, value.getEmergencyThreshold());
        stmt.bindLong(17, value.getBodyTemperatureStatus());
      }
    };
  }

  @Override
  public long insertNotice(final SJJKNoticeModel users) {
    // Room check against use inside a coroutine-based transaction. beginTransaction also refuses
    // calls on the main thread unless the database allows them.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is the SQLite row id of the written row, as reported by the insert.
      long _result = __insertionAdapterOfSJJKNoticeModel.insertAndReturnId(users);
      // This line is reached only when the insert did not throw. Otherwise endTransaction in
      // finally rolls the insert back and the exception propagates.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SJJKNoticeModel getNotices(final String userId) {
    final String _sql = "SELECT * FROM noticedb WHERE userId=?";
    // Takes a statement from Room's shared pool, sized for one argument; release in the finally
    // block gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId is bound as SQL NULL. Because userId=NULL is never true in SQL, such a call
    // finds no row and returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor into memory, and null means there is no
    // cancellation signal. The cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, so the mapping does not depend on the column
      // order of SELECT *. A missing column throws IllegalArgumentException before any row is
      // read.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSignalLossStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "signalLossStatus");
      final int _cursorIndexOfSensorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorStatus");
      final int _cursorIndexOfGlucoseEffectiveStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "glucoseEffectiveStartTime");
      final int _cursorIndexOfGlucoseEffectiveEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "glucoseEffectiveEndTime");
      final int _cursorIndexOfGlucoseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "glucoseStatus");
      final int _cursorIndexOfGlucoseValueLower = CursorUtil.getColumnIndexOrThrow(_cursor, "glucoseValueLower");
      final int _cursorIndexOfGlucoseValueUpper = CursorUtil.getColumnIndexOrThrow(_cursor, "glucoseValueUpper");
      final int _cursorIndexOfGlucoseMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "glucoseMethod");
      final int _cursorIndexOfGlucoseThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "glucoseThreshold");
      final int _cursorIndexOfRapidGlucoseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rapidGlucoseStatus");
      final int _cursorIndexOfRapidGlucoseMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "rapidGlucoseMethod");
      final int _cursorIndexOfRapidGlucoseThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "rapidGlucoseThreshold");
      final int _cursorIndexOfEmergencyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyStatus");
      final int _cursorIndexOfEmergencyMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyMethod");
      final int _cursorIndexOfEmergencyThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyThreshold");
      final int _cursorIndexOfBodyTemperatureStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyTemperatureStatus");
      final SJJKNoticeModel _result;
      // Only the first row is mapped. If two rows match, the second is ignored; if none match, the
      // method returns null, so callers must handle a null result.
      if (_cursor.moveToFirst()) {
        _result = new SJJKNoticeModel();
        final String _tmpUserId;
        // Each string column is checked with isNull before getString, so SQL NULL becomes a Java
        // null.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final int _tmpSignalLossStatus;
        _tmpSignalLossStatus = _cursor.getInt(_cursorIndexOfSignalLossStatus);
        _result.setSignalLossStatus(_tmpSignalLossStatus);
        final int _tmpSensorStatus;
        _tmpSensorStatus = _cursor.getInt(_cursorIndexOfSensorStatus);
        _result.setSensorStatus(_tmpSensorStatus);
        final String _tmpGlucoseEffectiveStartTime;
        if (_cursor.isNull(_cursorIndexOfGlucoseEffectiveStartTime)) {
          _tmpGlucoseEffectiveStartTime = null;
        } else {
          _tmpGlucoseEffectiveStartTime = _cursor.getString(_cursorIndexOfGlucoseEffectiveStartTime);
        }
        _result.setGlucoseEffectiveStartTime(_tmpGlucoseEffectiveStartTime);
        final String _tmpGlucoseEffectiveEndTime;
        if (_cursor.isNull(_cursorIndexOfGlucoseEffectiveEndTime)) {
          _tmpGlucoseEffectiveEndTime = null;
        } else {
          _tmpGlucoseEffectiveEndTime = _cursor.getString(_cursorIndexOfGlucoseEffectiveEndTime);
        }
        _result.setGlucoseEffectiveEndTime(_tmpGlucoseEffectiveEndTime);
        final int _tmpGlucoseStatus;
        _tmpGlucoseStatus = _cursor.getInt(_cursorIndexOfGlucoseStatus);
        _result.setGlucoseStatus(_tmpGlucoseStatus);
        final float _tmpGlucoseValueLower;
        _tmpGlucoseValueLower = _cursor.getFloat(_cursorIndexOfGlucoseValueLower);
        _result.setGlucoseValueLower(_tmpGlucoseValueLower);
        final float _tmpGlucoseValueUpper;
        _tmpGlucoseValueUpper = _cursor.getFloat(_cursorIndexOfGlucoseValueUpper);
        _result.setGlucoseValueUpper(_tmpGlucoseValueUpper);
        final int _tmpGlucoseMethod;
        _tmpGlucoseMethod = _cursor.getInt(_cursorIndexOfGlucoseMethod);
        _result.setGlucoseMethod(_tmpGlucoseMethod);
        final int _tmpGlucoseThreshold;
        _tmpGlucoseThreshold = _cursor.getInt(_cursorIndexOfGlucoseThreshold);
        _result.setGlucoseThreshold(_tmpGlucoseThreshold);
        final int _tmpRapidGlucoseStatus;
        _tmpRapidGlucoseStatus = _cursor.getInt(_cursorIndexOfRapidGlucoseStatus);
        _result.setRapidGlucoseStatus(_tmpRapidGlucoseStatus);
        final int _tmpRapidGlucoseMethod;
        _tmpRapidGlucoseMethod = _cursor.getInt(_cursorIndexOfRapidGlucoseMethod);
        _result.setRapidGlucoseMethod(_tmpRapidGlucoseMethod);
        final int _tmpRapidGlucoseThreshold;
        _tmpRapidGlucoseThreshold = _cursor.getInt(_cursorIndexOfRapidGlucoseThreshold);
        _result.setRapidGlucoseThreshold(_tmpRapidGlucoseThreshold);
        final int _tmpEmergencyStatus;
        _tmpEmergencyStatus = _cursor.getInt(_cursorIndexOfEmergencyStatus);
        _result.setEmergencyStatus(_tmpEmergencyStatus);
        final int _tmpEmergencyMethod;
        _tmpEmergencyMethod = _cursor.getInt(_cursorIndexOfEmergencyMethod);
        _result.setEmergencyMethod(_tmpEmergencyMethod);
        final int _tmpEmergencyThreshold;
        _tmpEmergencyThreshold = _cursor.getInt(_cursorIndexOfEmergencyThreshold);
        _result.setEmergencyThreshold(_tmpEmergencyThreshold);
        final int _tmpBodyTemperatureStatus;
        _tmpBodyTemperatureStatus = _cursor.getInt(_cursorIndexOfBodyTemperatureStatus);
        _result.setBodyTemperatureStatus(_tmpBodyTemperatureStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // These run even if mapping throws, so the pooled statement is always released after the
      // cursor closes.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
