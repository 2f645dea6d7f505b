/*
 * Room DAO for the noticedb table: insertNotice writes one settings row and replaces any row it
 * collides with, and getNotices reads the row that matches a user ID.
 */
package com.telnolia.hihealthy.sjjk.home.mine.notification.vm;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telnolia.hihealthy.sjjk.home.mine.notification.m.SJJKNoticeModel;

@Dao
public interface NoticeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertNotice(SJJKNoticeModel users);

    /**
     * 按用户ID查询通知设置
     */
    @Query("SELECT * FROM noticedb WHERE userId=:userId")
    SJJKNoticeModel getNotices(String userId);

}
