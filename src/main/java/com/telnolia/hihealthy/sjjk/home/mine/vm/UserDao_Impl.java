package com.telnolia.hihealthy.sjjk.home.mine.vm;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telnolia.hihealthy.sjjk.home.mine.m.SJJKUserModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements UserDao on top of a RoomDatabase. Each method runs synchronously on the calling
 * thread and maps the eighteen userdb columns to and from SJJKUserModel in a fixed order.
 */
public final class UserDao_Impl implements UserDao {
  /**
   * Shared database handle used for transactions and queries; it is supplied at construction and
   * never replaced.
   */
  private final RoomDatabase __db;

  /**
   * A reusable insert helper built once in the constructor; it pairs createQuery's SQL with bind's
   * parameter mapping.
   */
  private final EntityInsertionAdapter<SJJKUserModel> __insertionAdapterOfSJJKUserModel;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSJJKUserModel = new EntityInsertionAdapter<SJJKUserModel>(__db) {
      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, SJJKUserModel value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        // diabetesType, sex, noticeStatus, id and syncStatus are bound with bindLong, so each int
        // widens to a long without loss.
        stmt.bindLong(2, value.getDiabetesType());
        if (value.getDoctorId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDoctorId());
        }
        if (value.getDoctorName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDoctorName());
        }
        if (value.getDeptId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeptId());
        }
        if (value.getViewStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getViewStatus());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBirthday());
        }
        stmt.bindLong(8, value.getSex());
        if (value.getPhonenumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhonenumber());
        }
        // Weight and height are floats bound with bindDouble; reading them back with getFloat
        // narrows the value back to float precision.
        stmt.bindDouble(10, value.getWeight());
        if (value.getRealname() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRealname());
        }
        stmt.bindLong(12, value.getNoticeStatus());
        stmt.bindLong(13, value.getId());
        if (value.getAvatar() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAvatar());
        }
        if (value.getDiagnoseTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDiagnoseTime());
        }
        stmt.bindLong(16, value.getSyncStatus());
        if (value.getUsername() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUsername());
        }
        stmt.bindDouble(18, value.getHeight());
      }

      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes with an existing key is deleted and the new
        // row is inserted in its place, which matches OnConflictStrategy.REPLACE on insertUser.
        return "INSERT OR REPLACE INTO `userdb` (`userId`,`diabetesType`,`doctorId`,`doctorName`,`deptId`,`viewStatus`,`birthday`,`sex`,`phonenumber`,`weight`,`realname`,`noticeStatus`,`id`,`avatar`,`diagnoseTime`,`syncStatus`,`username`,`height`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public long insertUser(final SJJKUserModel user) {
    // Throws if the calling thread is inside a suspending Room transaction, where this blocking
    // call must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the inserted or replacing row. A replaced row gets a new rowid
      // unless the key is the rowid itself.
      long result = __insertionAdapterOfSJJKUserModel.insertAndReturnId(user);
      // The transaction commits only if it is marked successful before endTransaction. If the
      // insert throws, this line is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
      return result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SJJKUserModel> getAllUsers() {
    final String _sql = "SELECT * FROM userdb";
    // Takes a statement from Room's shared pool with zero bind arguments; it must be released in
    // finally, or the pool slot is never returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory, and null means no cancellation signal,
    // so rows are read lazily from SQLite.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved once by name before the loop. Any missing column throws here
      // rather than mid-row, so SELECT * ordering changes do not break the mapping.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDiabetesType = CursorUtil.getColumnIndexOrThrow(_cursor, "diabetesType");
      final int _cursorIndexOfDoctorId = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorId");
      final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorName");
      final int _cursorIndexOfDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "deptId");
      final int _cursorIndexOfViewStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "viewStatus");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfPhonenumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phonenumber");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfRealname = CursorUtil.getColumnIndexOrThrow(_cursor, "realname");
      final int _cursorIndexOfNoticeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeStatus");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfDiagnoseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnoseTime");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      // Pre-sized to the row count; an empty table yields an empty list, never null.
      final List<SJJKUserModel> _result = new ArrayList<SJJKUserModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SJJKUserModel _item;
        _item = new SJJKUserModel();
        final String _tmpUserId;
        // Text columns are checked for NULL so the model receives null instead of whatever
        // getString would return for an empty cell.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final int _tmpDiabetesType;
        // Numeric columns are read without a NULL check, so a NULL stored there comes back as 0
        // through the Android SQLite cursor.
        _tmpDiabetesType = _cursor.getInt(_cursorIndexOfDiabetesType);
        _item.setDiabetesType(_tmpDiabetesType);
        final String _tmpDoctorId;
        if (_cursor.isNull(_cursorIndexOfDoctorId)) {
          _tmpDoctorId = null;
        } else {
          _tmpDoctorId = _cursor.getString(_cursorIndexOfDoctorId);
        }
        _item.setDoctorId(_tmpDoctorId);
        final String _tmpDoctorName;
        if (_cursor.isNull(_cursorIndexOfDoctorName)) {
          _tmpDoctorName = null;
        } else {
          _tmpDoctorName = _cursor.getString(_cursorIndexOfDoctorName);
        }
        _item.setDoctorName(_tmpDoctorName);
        final String _tmpDeptId;
        if (_cursor.isNull(_cursorIndexOfDeptId)) {
          _tmpDeptId = null;
        } else {
          _tmpDeptId = _cursor.getString(_cursorIndexOfDeptId);
        }
        _item.setDeptId(_tmpDeptId);
        final String _tmpViewStatus;
        if (_cursor.isNull(_cursorIndexOfViewStatus)) {
          _tmpViewStatus = null;
        } else {
          _tmpViewStatus = _cursor.getString(_cursorIndexOfViewStatus);
        }
        _item.setViewStatus(_tmpViewStatus);
        final String _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        _item.setBirthday(_tmpBirthday);
        final int _tmpSex;
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        _item.setSex(_tmpSex);
        final String _tmpPhonenumber;
        if (_cursor.isNull(_cursorIndexOfPhonenumber)) {
          _tmpPhonenumber = null;
        } else {
          _tmpPhonenumber = _cursor.getString(_cursorIndexOfPhonenumber);
        }
        _item.setPhonenumber(_tmpPhonenumber);
        final float _tmpWeight;
        _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
        _item.setWeight(_tmpWeight);
        final String _tmpRealname;
        if (_cursor.isNull(_cursorIndexOfRealname)) {
          _tmpRealname = null;
        } else {
          _tmpRealname = _cursor.getString(_cursorIndexOfRealname);
        }
        _item.setRealname(_tmpRealname);
        final int _tmpNoticeStatus;
        _tmpNoticeStatus = _cursor.getInt(_cursorIndexOfNoticeStatus);
        _item.setNoticeStatus(_tmpNoticeStatus);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _item.setAvatar(_tmpAvatar);
        final String _tmpDiagnoseTime;
        if (_cursor.isNull(_cursorIndexOfDiagnoseTime)) {
          _tmpDiagnoseTime = null;
        } else {
          _tmpDiagnoseTime = _cursor.getString(_cursorIndexOfDiagnoseTime);
        }
        _item.setDiagnoseTime(_tmpDiagnoseTime);
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        _item.setSyncStatus(_tmpSyncStatus);
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        _item.setUsername(_tmpUsername);
        final float _tmpHeight;
        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement run even when a column lookup or a
      // read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SJJKUserModel getUser(final String userId) {
    // The same row mapping as getAllUsers, limited to at most one result.
    final String _sql = "SELECT * FROM userdb WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL. Since "userId = NULL" is never true in SQL, a null argument
    // always returns null from this method.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDiabetesType = CursorUtil.getColumnIndexOrThrow(_cursor, "diabetesType");
      final int _cursorIndexOfDoctorId = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorId");
      final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorName");
      final int _cursorIndexOfDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "deptId");
      final int _cursorIndexOfViewStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "viewStatus");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfPhonenumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phonenumber");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfRealname = CursorUtil.getColumnIndexOrThrow(_cursor, "realname");
      final int _cursorIndexOfNoticeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeStatus");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfDiagnoseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnoseTime");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final SJJKUserModel _result;
      // Only the first row is read, so if several rows share a userId, the rest are ignored. No
      // row yields null.
      if (_cursor.moveToFirst()) {
        _result = new SJJKUserModel();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final int _tmpDiabetesType;
        _tmpDiabetesType = _cursor.getInt(_cursorIndexOfDiabetesType);
        _result.setDiabetesType(_tmpDiabetesType);
        final String _tmpDoctorId;
        if (_cursor.isNull(_cursorIndexOfDoctorId)) {
          _tmpDoctorId = null;
        } else {
          _tmpDoctorId = _cursor.getString(_cursorIndexOfDoctorId);
        }
        _result.setDoctorId(_tmpDoctorId);
        final String _tmpDoctorName;
        if (_cursor.isNull(_cursorIndexOfDoctorName)) {
          _tmpDoctorName = null;
        } else {
          _tmpDoctorName = _cursor.getString(_cursorIndexOfDoctorName);
        }
        _result.setDoctorName(_tmpDoctorName);
        final String _tmpDeptId;
        if (_cursor.isNull(_cursorIndexOfDeptId)) {
          _tmpDeptId = null;
        } else {
          _tmpDeptId = _cursor.getString(_cursorIndexOfDeptId);
        }
        _result.setDeptId(_tmpDeptId);
        final String _tmpViewStatus;
        if (_cursor.isNull(_cursorIndexOfViewStatus)) {
          _tmpViewStatus = null;
        } else {
          _tmpViewStatus = _cursor.getString(_cursorIndexOfViewStatus);
        }
        _result.setViewStatus(_tmpViewStatus);
        final String _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        _result.setBirthday(_tmpBirthday);
        final int _tmpSex;
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        _result.setSex(_tmpSex);
        final String _tmpPhonenumber;
        if (_cursor.isNull(_cursorIndexOfPhonenumber)) {
          _tmpPhonenumber = null;
        } else {
          _tmpPhonenumber = _cursor.getString(_cursorIndexOfPhonenumber);
        }
        _result.setPhonenumber(_tmpPhonenumber);
        final float _tmpWeight;
        _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
        _result.setWeight(_tmpWeight);
        final String _tmpRealname;
        if (_cursor.isNull(_cursorIndexOfRealname)) {
          _tmpRealname = null;
        } else {
          _tmpRealname = _cursor.getString(_cursorIndexOfRealname);
        }
        _result.setRealname(_tmpRealname);
        final int _tmpNoticeStatus;
        _tmpNoticeStatus = _cursor.getInt(_cursorIndexOfNoticeStatus);
        _result.setNoticeStatus(_tmpNoticeStatus);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _result.setAvatar(_tmpAvatar);
        final String _tmpDiagnoseTime;
        if (_cursor.isNull(_cursorIndexOfDiagnoseTime)) {
          _tmpDiagnoseTime = null;
        } else {
          _tmpDiagnoseTime = _cursor.getString(_cursorIndexOfDiagnoseTime);
        }
        _result.setDiagnoseTime(_tmpDiagnoseTime);
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        _result.setSyncStatus(_tmpSyncStatus);
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        _result.setUsername(_tmpUsername);
        final float _tmpHeight;
        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        _result.setHeight(_tmpHeight);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement returns to the pool only after the cursor is closed, so the acquired query
      // stays valid while rows are read.
      _statement.release();
    }
  }

  /**
   * Room calls this to learn which type converters the DAO depends on; the empty list means every
   * column maps to a built-in type.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
