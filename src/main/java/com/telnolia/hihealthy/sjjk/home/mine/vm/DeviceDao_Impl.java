/*
 * Implements DeviceDao on a Room database for the devicedb table. Inserts bind all thirteen model
 * fields in column order, and an insert that clashes on a unique key replaces the existing row.
 * deleteDevice removes every row for a user id through a shared prepared statement. getNowDevice
 * reads back the single latest row. Each write runs in its own transaction, and every method
 * checks first that it is not inside a suspending transaction.
 */
package com.telnolia.hihealthy.sjjk.home.mine.vm;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telnolia.hihealthy.sjjk.home.mine.m.SJJKDeviceModel;

import java.util.Collections;
import java.util.List;

public final class DeviceDao_Impl implements DeviceDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insertDevice call.
   */
  private final EntityInsertionAdapter<SJJKDeviceModel> __insertionAdapterOfSJJKDeviceModel;

  /**
   * Shared delete statement; each deleteDevice call acquires it and releases it when done.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDevice;

  public DeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSJJKDeviceModel = new EntityInsertionAdapter<SJJKDeviceModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means saving a device whose unique key already exists overwrites that row
        // instead of failing.
        return "INSERT OR REPLACE INTO `devicedb` (`sensorNum`,`userId`,`storeDays`,`polarizationStatus`,`operatorName`,`polarizationRunningTime`,`polarizationTime`,`wearTime`,`stopTime`,`id`,`operatorId`,`status`,`isDamage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SJJKDeviceModel value) {
        // Only sensorNum, operatorName and id are objects and can be bound as NULL; the other ten
        // fields are primitives and are bound as integers.
        if (value.getSensorNum() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSensorNum());
        }
        // userId is an int in the model, while deleteDevice and getNowDevice bind their userId
        // argument as a string.
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getStoreDays());
        stmt.bindLong(4, value.getPolarizationStatus());
        if (value.getOperatorName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOperatorName());
        }
        stmt.bindLong(6, value.getPolarizationRunningTime());
        stmt.bindLong(7, value.getPolarizationTime());
        stmt.bindLong(8, value.getWearTime());
        stmt.bindLong(9, value.getStopTime());
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getId());
        }
        stmt.bindLong(11, value.getOperatorId());
        stmt.bindLong(12, value.getStatus());
        stmt.bindLong(13, value.getIsDamage());
      }
    };
    this.__preparedStmtOfDeleteDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM devicedb WHERE userId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertDevice(final SJJKDeviceModel deviceModel) {
    // Refuses to run inside a suspending transaction, then performs the insert in its own
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the written row; the transaction commits only if this call returns
      // normally.
      final long _result = __insertionAdapterOfSJJKDeviceModel.insertAndReturnId(deviceModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteDevice(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDevice.acquire();
    int _argIndex = 1;
    // A null userId is bound as NULL, which matches no row, so nothing is deleted.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement goes back even if the delete throws.
      __preparedStmtOfDeleteDevice.release(_stmt);
    }
  }

  @Override
  public SJJKDeviceModel getNowDevice(final String userId) {
    // Picks the row with the largest polarizationTime for the user. If two rows have the same
    // largest value, which one comes back is not fixed.
    final String _sql = "SELECT * FROM devicedb WHERE userId = ? ORDER BY polarizationTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Same null handling as deleteDevice: a null userId matches no row, so this returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All thirteen column positions are found before reading; a missing column throws here.
      final int _cursorIndexOfSensorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorNum");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfStoreDays = CursorUtil.getColumnIndexOrThrow(_cursor, "storeDays");
      final int _cursorIndexOfPolarizationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "polarizationStatus");
      final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
      final int _cursorIndexOfPolarizationRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "polarizationRunningTime");
      final int _cursorIndexOfPolarizationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "polarizationTime");
      final int _cursorIndexOfWearTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wearTime");
      final int _cursorIndexOfStopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stopTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsDamage = CursorUtil.getColumnIndexOrThrow(_cursor, "isDamage");
      final SJJKDeviceModel _result;
      // At most one row exists because of LIMIT 1; when there is none, the method returns null
      // rather than an empty model.
      if(_cursor.moveToFirst()) {
        _result = new SJJKDeviceModel();
        final String _tmpSensorNum;
        // Only the text columns are checked for NULL; numeric columns are read directly with
        // getInt or getLong.
        if (_cursor.isNull(_cursorIndexOfSensorNum)) {
          _tmpSensorNum = null;
        } else {
          _tmpSensorNum = _cursor.getString(_cursorIndexOfSensorNum);
        }
        _result.setSensorNum(_tmpSensorNum);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final int _tmpStoreDays;
        _tmpStoreDays = _cursor.getInt(_cursorIndexOfStoreDays);
        _result.setStoreDays(_tmpStoreDays);
        final int _tmpPolarizationStatus;
        _tmpPolarizationStatus = _cursor.getInt(_cursorIndexOfPolarizationStatus);
        _result.setPolarizationStatus(_tmpPolarizationStatus);
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        _result.setOperatorName(_tmpOperatorName);
        final int _tmpPolarizationRunningTime;
        _tmpPolarizationRunningTime = _cursor.getInt(_cursorIndexOfPolarizationRunningTime);
        _result.setPolarizationRunningTime(_tmpPolarizationRunningTime);
        // polarizationTime, wearTime and stopTime are read as long, while the other numeric
        // columns are read as int.
        final long _tmpPolarizationTime;
        _tmpPolarizationTime = _cursor.getLong(_cursorIndexOfPolarizationTime);
        _result.setPolarizationTime(_tmpPolarizationTime);
        final long _tmpWearTime;
        _tmpWearTime = _cursor.getLong(_cursorIndexOfWearTime);
        _result.setWearTime(_tmpWearTime);
        final long _tmpStopTime;
        _tmpStopTime = _cursor.getLong(_cursorIndexOfStopTime);
        _result.setStopTime(_tmpStopTime);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final int _tmpOperatorId;
        _tmpOperatorId = _cursor.getInt(_cursorIndexOfOperatorId);
        _result.setOperatorId(_tmpOperatorId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final int _tmpIsDamage;
        _tmpIsDamage = _cursor.getInt(_cursorIndexOfIsDamage);
        _result.setIsDamage(_tmpIsDamage);
      } else {
        // Callers must handle null, which means the user has no stored device.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and query object are released on every path, including when a read throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
