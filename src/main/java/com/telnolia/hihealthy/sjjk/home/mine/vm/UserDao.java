/*
 * Room data-access contract for the userdb table: upsert one user by conflict replacement, list
 * all users, or look up one user by userId.
 */
package com.telnolia.hihealthy.sjjk.home.mine.vm;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telnolia.hihealthy.sjjk.home.mine.m.SJJKUserModel;

import java.util.List;

@Dao
public interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertUser(SJJKUserModel user);

    @Query("SELECT * FROM userdb")
    List<SJJKUserModel> getAllUsers();

    @Query("SELECT * FROM userdb WHERE userId = :userId")
    SJJKUserModel getUser(String userId);
}
