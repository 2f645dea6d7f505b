/*
 * Builds and opens the app's SQLite database through Room and hands out one DAO of each kind.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates the tables from CREATE_TABLES on a
 * fresh file and drops the tables listed in TABLES when the version changes. TABLES is shared by
 * table dropping, change tracking and clearAllTables, so a new table has to be added there as well
 * as in CREATE_TABLES. Each DAO is built lazily, at most once per database object, and shares this
 * database's open helper and invalidation tracker.
 */
package com.telnolia.hihealthy.sjjk.config;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.telnolia.hihealthy.sjjk.home.mine.notification.vm.NoticeDao;
import com.telnolia.hihealthy.sjjk.home.mine.notification.vm.NoticeDao_Impl;
import com.telnolia.hihealthy.sjjk.home.mine.vm.AccountDao;
import com.telnolia.hihealthy.sjjk.home.mine.vm.AccountDao_Impl;
import com.telnolia.hihealthy.sjjk.home.mine.vm.DeviceDao;
import com.telnolia.hihealthy.sjjk.home.mine.vm.DeviceDao_Impl;
import com.telnolia.hihealthy.sjjk.home.mine.vm.UserDao;
import com.telnolia.hihealthy.sjjk.home.mine.vm.UserDao_Impl;
import com.telnolia.hihealthy.sjjk.home.vm.GluDao;
import com.telnolia.hihealthy.sjjk.home.vm.GluDao_Impl;
import com.telnolia.hihealthy.sjjk.home.vm.LocalNoticeTipDao;
import com.telnolia.hihealthy.sjjk.home.vm.LocalNoticeTipDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Hand-written counterpart of what Room's annotation processor would generate for
 * AppRoomDatabase (the build runs no annotation processor). The tables hold the columns that the
 * checked-in *Dao_Impl classes insert and read; keep both in step.
 */
public final class AppRoomDatabase_Impl extends AppRoomDatabase {
    /**
     * Stored in room_master_table on creation and checked on every open. Change it together with
     * VERSION whenever a table changes.
     */
    private static final String IDENTITY_HASH = "5d0c6a1e8b3f47c29e71a4d2f0b8c316";

    /**
     * Every table name, used for dropping, change tracking and wiping; the gludb index is not
     * listed because SQLite drops it along with its table.
     */
    private static final String[] TABLES = {"userdb", "accountdb", "noticedb", "localNoticeTipdb", "gludb", "devicedb"};

    /**
     * Run in array order on a fresh file, so the gludb index statement must stay after the gludb
     * table it refers to.
     */
    private static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS `userdb` (`id` INTEGER NOT NULL, `userId` TEXT, `username` TEXT, `realname` TEXT, "
                    + "`phonenumber` TEXT, `avatar` TEXT, `sex` INTEGER NOT NULL, `birthday` TEXT, `height` REAL NOT NULL, "
                    + "`weight` REAL NOT NULL, `diabetesType` INTEGER NOT NULL, `diagnoseTime` TEXT, `doctorId` TEXT, "
                    + "`doctorName` TEXT, `deptId` TEXT, `viewStatus` TEXT, `noticeStatus` INTEGER NOT NULL, "
                    + "`syncStatus` INTEGER NOT NULL, PRIMARY KEY(`userId`))",
            "CREATE TABLE IF NOT EXISTS `accountdb` (`userId` TEXT, `head` TEXT, `name` TEXT, `phone` TEXT, `token` TEXT, "
                    + "`date` INTEGER NOT NULL, PRIMARY KEY(`userId`))",
            "CREATE TABLE IF NOT EXISTS `noticedb` (`userId` TEXT, `signalLossStatus` INTEGER NOT NULL, "
                    + "`sensorStatus` INTEGER NOT NULL, `glucoseEffectiveStartTime` TEXT, `glucoseEffectiveEndTime` TEXT, "
                    + "`glucoseStatus` INTEGER NOT NULL, `glucoseValueLower` REAL NOT NULL, `glucoseValueUpper` REAL NOT NULL, "
                    + "`glucoseMethod` INTEGER NOT NULL, `glucoseThreshold` INTEGER NOT NULL, `rapidGlucoseStatus` INTEGER NOT NULL, "
                    + "`rapidGlucoseMethod` INTEGER NOT NULL, `rapidGlucoseThreshold` INTEGER NOT NULL, "
                    + "`emergencyStatus` INTEGER NOT NULL, `emergencyMethod` INTEGER NOT NULL, "
                    + "`emergencyThreshold` INTEGER NOT NULL, `bodyTemperatureStatus` INTEGER NOT NULL, PRIMARY KEY(`userId`))",
            "CREATE TABLE IF NOT EXISTS `localNoticeTipdb` (`userId` TEXT, `homeNum` INTEGER NOT NULL, `tbr2Num` INTEGER NOT NULL, "
                    + "`tbrNum` INTEGER NOT NULL, `tarNum` INTEGER NOT NULL, PRIMARY KEY(`userId`))",
            "CREATE TABLE IF NOT EXISTS `gludb` (`localIndex` INTEGER NOT NULL, `sensorNum` TEXT, `userId` TEXT, "
                    + "`gluValue` REAL NOT NULL, `originalValue` REAL NOT NULL, `current` REAL NOT NULL, "
                    + "`temperature` REAL NOT NULL, `indexTime` INTEGER, PRIMARY KEY(`sensorNum`, `localIndex`))",
            "CREATE INDEX IF NOT EXISTS `index_gludb_userId_indexTime` ON `gludb` (`userId`, `indexTime`)",
            "CREATE TABLE IF NOT EXISTS `devicedb` (`id` TEXT, `sensorNum` TEXT, `userId` INTEGER NOT NULL, "
                    + "`storeDays` INTEGER NOT NULL, `polarizationStatus` INTEGER NOT NULL, `operatorName` TEXT, "
                    + "`polarizationRunningTime` INTEGER NOT NULL, `polarizationTime` INTEGER NOT NULL, "
                    + "`wearTime` INTEGER NOT NULL, `stopTime` INTEGER NOT NULL, `operatorId` INTEGER NOT NULL, "
                    + "`status` INTEGER NOT NULL, `isDamage` INTEGER NOT NULL, PRIMARY KEY(`id`))"
    };

    /**
     * Volatile so the unlocked null check in a getter sees a fully built DAO published by another
     * thread.
     */
    private volatile UserDao _userDao;
    private volatile AccountDao _accountDao;
    private volatile NoticeDao _noticeDao;
    private volatile LocalNoticeTipDao _localNoticeTipDao;
    private volatile GluDao _gluDao;
    private volatile DeviceDao _deviceDao;

    /**
     * Room calls this once when the database is built; the file itself is opened lazily on first
     * use, and then the delegate's callbacks run.
     */
    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The identity hash is passed as both the current and the legacy hash, so an existing file
        // opens only if its room_master_table holds this same value.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VERSION) {
            // Runs only when the file has no tables yet; the master row is written last, after
            // every table exists.
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                for (String sql : CREATE_TABLES) {
                    db.execSQL(sql);
                }
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            // Used when the stored version differs from VERSION and destructive migration is
            // allowed; every table in TABLES is dropped before createAllTables builds them again.
            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                // mCallbacks holds the callbacks registered on the builder and is null when none
                // were added, hence the check here and in onCreate and onOpen.
                if (mCallbacks != null) {
                    for (androidx.room.RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (androidx.room.RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            // mDatabase and the invalidation tracker are set before user callbacks run, so queries
            // made from those callbacks already go through tracked tables.
            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (androidx.room.RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            // Removes any FTS sync triggers before a migration; no table here is FTS, so there is
            // nothing for it to find.
            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            // Accepts the schema as it is found without comparing columns, so agreement between
            // CREATE_TABLES and the DAOs rests on IDENTITY_HASH and VERSION.
            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(config.context)
                .name(config.name)
                .callback(openCallback)
                .build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    /**
     * Empty maps because there are no FTS shadow tables and no views; observers can watch any name
     * in TABLES.
     */
    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, TABLES);
    }

    /**
     * Deletes every row but keeps the tables and the room_master_table row; it throws if called on
     * the main thread.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // A single transaction, so a failed DELETE rolls back all of the tables rather than
            // leaving some of them empty.
            super.beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            // The finally steps also run after a failure: endTransaction commits or rolls back,
            // then the WAL is checkpointed so the freed pages reach the main file.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds
            // an outer one.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Maps each DAO interface to the converter classes its implementation declares; Room checks
     * these against the converters supplied to the builder.
     */
    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        converters.put(UserDao.class, UserDao_Impl.getRequiredConverters());
        converters.put(AccountDao.class, AccountDao_Impl.getRequiredConverters());
        converters.put(NoticeDao.class, NoticeDao_Impl.getRequiredConverters());
        converters.put(LocalNoticeTipDao.class, LocalNoticeTipDao_Impl.getRequiredConverters());
        converters.put(GluDao.class, GluDao_Impl.getRequiredConverters());
        converters.put(DeviceDao.class, DeviceDao_Impl.getRequiredConverters());
        return converters;
    }

    /**
     * No auto-migration specs are needed, and together with the empty list below, version changes
     * go through destructive migration only.
     */
    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    /**
     * Double-checked locking on this database: the fast path avoids the lock once the DAO exists,
     * and the second check inside the lock stops two threads from each building one.
     */
    @Override
    public UserDao userDao() {
        if (_userDao != null) return _userDao;
        synchronized (this) {
            if (_userDao == null) _userDao = new UserDao_Impl(this);
            return _userDao;
        }
    }

    /**
     * Same lazy, once-only creation as userDao.
     */
    @Override
    public AccountDao accountDao() {
        if (_accountDao != null) return _accountDao;
        synchronized (this) {
            if (_accountDao == null) _accountDao = new AccountDao_Impl(this);
            return _accountDao;
        }
    }

    /**
     * Same lazy, once-only creation as userDao.
     */
    @Override
    public NoticeDao noticeDao() {
        if (_noticeDao != null) return _noticeDao;
        synchronized (this) {
            if (_noticeDao == null) _noticeDao = new NoticeDao_Impl(this);
            return _noticeDao;
        }
    }

    /**
     * Same lazy, once-only creation as userDao.
     */
    @Override
    public LocalNoticeTipDao localNoticeTipDao() {
        if (_localNoticeTipDao != null) return _localNoticeTipDao;
        synchronized (this) {
            if (_localNoticeTipDao == null) _localNoticeTipDao = new LocalNoticeTipDao_Impl(this);
            return _localNoticeTipDao;
        }
    }

    /**
     * Same lazy, once-only creation as userDao; the gludb table it works on is keyed by sensorNum
     * and localIndex.
     */
    @Override
    public GluDao gluDao() {
        if (_gluDao != null) return _gluDao;
        synchronized (this) {
            if (_gluDao == null) _gluDao = new GluDao_Impl(this);
            return _gluDao;
        }
    }

    /**
     * Same lazy, once-only creation as userDao.
     */
    @Override
    public DeviceDao deviceDao() {
        if (_deviceDao != null) return _deviceDao;
        synchronized (this) {
            if (_deviceDao == null) _deviceDao = new DeviceDao_Impl(this);
            return _deviceDao;
        }
    }
}
