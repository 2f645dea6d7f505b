/*
 * Declares the Room operations on localNoticeTipdb: an insert that replaces on conflict, an update
 * that aborts on a constraint conflict, and a lookup by userId, all carried out by
 * LocalNoticeTipDao_Impl.
 */
package com.telnolia.hihealthy.sjjk.home.vm;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.telnolia.hihealthy.sjjk.home.m.LocalNoticeTipModel;

/**
 * 数据库操作 - LocalNoticeTip表 *
 */
@Dao
public interface LocalNoticeTipDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertTipModel(LocalNoticeTipModel model);

    @Update(onConflict = OnConflictStrategy.ABORT)
    int updateTipModel(LocalNoticeTipModel model);

    @Query("SELECT * FROM localNoticeTipdb WHERE userId=:userId")
    LocalNoticeTipModel getTipModel(String userId);

}
