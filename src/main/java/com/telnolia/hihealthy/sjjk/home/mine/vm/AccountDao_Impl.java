/*
 * Implements AccountDao on a Room database for the accountdb table. Inserts go through an adapter
 * that binds a model's six fields in column order. Deletes reuse one shared prepared statement
 * that is acquired and released per call. The read query returns at most the five most recent
 * accounts. Each write runs in its own transaction, and every method checks first that it is not
 * inside a suspending transaction.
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

import com.telnolia.hihealthy.sjjk.home.mine.m.SJJKAccountModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AccountDao_Impl implements AccountDao {
  /**
   * Database that all three operations run against; it also supplies the transaction calls.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insertAccount call.
   */
  private final EntityInsertionAdapter<SJJKAccountModel> __insertionAdapterOfSJJKAccountModel;

  /**
   * Shared delete statement. Each call must acquire it and release it afterwards so that later
   * calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAccountByPhoneNumber;

  public AccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSJJKAccountModel = new EntityInsertionAdapter<SJJKAccountModel>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an insert that clashes on a unique key replaces the existing row
        // instead of failing, so saving the same account again refreshes it.
        return "INSERT OR REPLACE INTO `accountdb` (`userId`,`head`,`name`,`phone`,`token`,`date`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SJJKAccountModel value) {
        // Placeholders 1 to 6 follow the column list above. Null strings are bound as SQL NULL,
        // while date is a primitive and is always bound.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getHead() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHead());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhone());
        }
        if (value.getToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getToken());
        }
        stmt.bindLong(6, value.getDate());
      }
    };
    this.__preparedStmtOfDeleteAccountByPhoneNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM accountdb WHERE phone = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertAccount(final SJJKAccountModel accountModel) {
    // Fails fast if called from inside a suspending transaction, before the blocking transaction
    // below is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted or replacing row; the commit happens only if this call
      // does not throw.
      final long _result = __insertionAdapterOfSJJKAccountModel.insertAndReturnId(accountModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ends the transaction on every path, so an exception rolls it back and the commit only
      // happens after setTransactionSuccessful.
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAccountByPhoneNumber(final String phoneNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccountByPhoneNumber.acquire();
    int _argIndex = 1;
    // A null phone is bound as NULL. In SQL, "phone = NULL" matches nothing, so that call deletes
    // 0 rows.
    if (phoneNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, phoneNumber);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted; 0 means no stored account had that phone.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the statement even when the delete throws, so the next call
      // can acquire it again.
      __preparedStmtOfDeleteAccountByPhoneNumber.release(_stmt);
    }
  }

  @Override
  public List<SJJKAccountModel> getAccounts() {
    // Newest first by date, capped at five rows; an empty table gives an empty list, not null.
    final String _sql = "SELECT * FROM accountdb ORDER BY date DESC LIMIT 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop; a missing column throws instead of
      // giving wrong data.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final List<SJJKAccountModel> _result = new ArrayList<SJJKAccountModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SJJKAccountModel _item;
        _item = new SJJKAccountModel();
        final String _tmpUserId;
        // Each nullable text column is checked with isNull first, so stored NULLs come back as
        // null fields.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpHead;
        if (_cursor.isNull(_cursorIndexOfHead)) {
          _tmpHead = null;
        } else {
          _tmpHead = _cursor.getString(_cursorIndexOfHead);
        }
        _item.setHead(_tmpHead);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _item.setPhone(_tmpPhone);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _item.setToken(_tmpToken);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the query object are both released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
