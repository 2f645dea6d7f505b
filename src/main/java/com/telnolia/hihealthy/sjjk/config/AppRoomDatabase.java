package com.telnolia.hihealthy.sjjk.config;

import androidx.room.RoomDatabase;

import com.telnolia.hihealthy.sjjk.home.mine.notification.vm.NoticeDao;
import com.telnolia.hihealthy.sjjk.home.mine.vm.AccountDao;
import com.telnolia.hihealthy.sjjk.home.mine.vm.DeviceDao;
import com.telnolia.hihealthy.sjjk.home.mine.vm.UserDao;
import com.telnolia.hihealthy.sjjk.home.vm.GluDao;
import com.telnolia.hihealthy.sjjk.home.vm.LocalNoticeTipDao;

/**
 * The app's local Room database (tables userdb, accountdb, noticedb, localNoticeTipdb, gludb,
 * devicedb), opened by SJJKConfig.getDb(). Room finds its implementation, AppRoomDatabase_Impl,
 * by name. DAO calls block, so callers run them off the main thread.
 */
public abstract class AppRoomDatabase extends RoomDatabase {
    public static final String NAME = "sjjk_room.db";
    public static final int VERSION = 1;

    public abstract UserDao userDao();

    public abstract AccountDao accountDao();

    public abstract NoticeDao noticeDao();

    public abstract LocalNoticeTipDao localNoticeTipDao();

    public abstract GluDao gluDao();

    public abstract DeviceDao deviceDao();
}
