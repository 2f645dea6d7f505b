/*
 * Declares the Room queries for the gludb table of glucose readings: single and bulk inserts that
 * replace on conflict, a full wipe, a per-sensor listing, a per-user window by time and
 * localIndex, and an out-of-range search. GluDao_Impl carries out each one.
 */
package com.telnolia.hihealthy.sjjk.home.vm;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.telnolia.hihealthy.sjjk.home.m.SJJKGluModel;

import java.util.List;

/**
 * 数据库操作 - Glu表 *
 */
@Dao
public interface GluDao {

    @Insert(onConflict = REPLACE)
    void insertGlu(SJJKGluModel gluEntity);

    @Insert(onConflict = REPLACE)
    long[] insertGlu(List<SJJKGluModel> gluModelList);

    @Query("DELETE FROM gludb")
    void deleteAllGlu();

    @Query("SELECT * FROM gludb WHERE sensorNum = :sensorNum ORDER BY localIndex ASC")
    List<SJJKGluModel> getAllGlu(String sensorNum);

    /**
     * indexTime BETWEEN is inclusive at both ends, while localIndex is a half-open window:
     * polarityId 10 and usageDurationId 20 return localIndex 11 through 20.
     */
    @Query("SELECT * FROM gludb WHERE userId=:userId AND indexTime BETWEEN :upDate AND :downDate AND localIndex>:polarityId "
            + " AND localIndex<=:usageDurationId ORDER BY localIndex ASC")
    List<SJJKGluModel> getGlusByDateRange(String userId, long upDate, long downDate, int polarityId, long usageDurationId);

    // 將符合條件（低於最小值或高於最大值）的血糖資料查詢出來
    @Query("SELECT * FROM gludb WHERE userId = :userId AND (gluValue < :minGluThreshold OR gluValue > :maxGluThreshold) AND localIndex> :polarityId "
            + "AND localIndex<=:usageDurationId ORDER BY indexTime DESC")
    List<SJJKGluModel> queryAbnormalGlus(String userId, float minGluThreshold, float maxGluThreshold, int polarityId, long usageDurationId);

}
