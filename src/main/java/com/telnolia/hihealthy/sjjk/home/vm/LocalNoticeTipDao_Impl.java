/*
 * Carries out LocalNoticeTipDao on a RoomDatabase. insertTipModel and updateTipModel each bind the
 * model's userId and four int counters through their own adapter inside a transaction. getTipModel
 * binds userId to a pooled query and maps at most one cursor row back into a model. Writes commit
 * only when the adapter call returns normally; any exception leaves endTransaction to roll back.
 */
package com.telnolia.hihealthy.sjjk.home.vm;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telnolia.hihealthy.sjjk.home.m.LocalNoticeTipModel;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalNoticeTipDao_Impl implements LocalNoticeTipDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE adapter: a row that conflicts with the new one is deleted and replaced, so
  // inserting twice with the same key overwrites instead of failing.
  private final EntityInsertionAdapter<LocalNoticeTipModel> __insertionAdapterOfLocalNoticeTipModel;

  // Update adapter that finds the existing row by userId and rewrites all five columns from the
  // model.
  private final EntityDeletionOrUpdateAdapter<LocalNoticeTipModel> __updateAdapterOfLocalNoticeTipModel;

  public LocalNoticeTipDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalNoticeTipModel = new EntityInsertionAdapter<LocalNoticeTipModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `localNoticeTipdb` (`userId`,`homeNum`,`tbr2Num`,`tbrNum`,`tarNum`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalNoticeTipModel value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        stmt.bindLong(2, value.getHomeNum());
        stmt.bindLong(3, value.getTbr2Num());
        stmt.bindLong(4, value.getTbrNum());
        stmt.bindLong(5, value.getTarNum());
      }
    };
    this.__updateAdapterOfLocalNoticeTipModel = new EntityDeletionOrUpdateAdapter<LocalNoticeTipModel>(__db) {
      @Override
      public String createQuery() {
        // userId appears twice, as a SET value at position 1 and as the WHERE key at position 6,
        // so bind below must fill both from the same getter.
        return "UPDATE OR ABORT `localNoticeTipdb` SET `userId` = ?,`homeNum` = ?,`tbr2Num` = ?,`tbrNum` = ?,`tarNum` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalNoticeTipModel value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        stmt.bindLong(2, value.getHomeNum());
        stmt.bindLong(3, value.getTbr2Num());
        stmt.bindLong(4, value.getTbrNum());
        stmt.bindLong(5, value.getTarNum());
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
      }
    };
  }

  @Override
  public long insertTipModel(final LocalNoticeTipModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted row.
      long _result = __insertionAdapterOfLocalNoticeTipModel.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateTipModel(final LocalNoticeTipModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // Under OR ABORT, a constraint failure throws out of handle, so setTransactionSuccessful is
    // skipped and the update is rolled back.
    try {
      int _total = 0;
      // handle returns the number of rows changed, which is 0 when no row has this userId; in that
      // case nothing is inserted.
      _total += __updateAdapterOfLocalNoticeTipModel.handle(model);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LocalNoticeTipModel getTipModel(final String userId) {
    final String _sql = "SELECT * FROM localNoticeTipdb WHERE userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, which userId=? never matches, so the method then returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfHomeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "homeNum");
      final int _cursorIndexOfTbr2Num = CursorUtil.getColumnIndexOrThrow(_cursor, "tbr2Num");
      final int _cursorIndexOfTbrNum = CursorUtil.getColumnIndexOrThrow(_cursor, "tbrNum");
      final int _cursorIndexOfTarNum = CursorUtil.getColumnIndexOrThrow(_cursor, "tarNum");
      final LocalNoticeTipModel _result;
      // Only the first row is read; with no match the result is null, so callers must handle a
      // missing record.
      if (_cursor.moveToFirst()) {
        _result = new LocalNoticeTipModel();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final int _tmpHomeNum;
        // The counters are read with getInt and stored as int, matching the bindLong calls that
        // wrote them.
        _tmpHomeNum = _cursor.getInt(_cursorIndexOfHomeNum);
        _result.setHomeNum(_tmpHomeNum);
        final int _tmpTbr2Num;
        _tmpTbr2Num = _cursor.getInt(_cursorIndexOfTbr2Num);
        _result.setTbr2Num(_tmpTbr2Num);
        final int _tmpTbrNum;
        _tmpTbrNum = _cursor.getInt(_cursorIndexOfTbrNum);
        _result.setTbrNum(_tmpTbrNum);
        final int _tmpTarNum;
        _tmpTarNum = _cursor.getInt(_cursorIndexOfTarNum);
        _result.setTarNum(_tmpTarNum);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and pooled query are freed on every path, including when a missing column
      // throws above.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed for these String and int columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
