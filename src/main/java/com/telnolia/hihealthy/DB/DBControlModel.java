/*
 * Per-user settings row stored through DBControlModel_Table: an int userId key, a test flag, a
 * polarityTime count and the needCod flag. The two booleans are stored as 0/1 integers, and
 * missing or NULL boolean columns load as false.
 */
package com.telnolia.hihealthy.DB;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class DBControlModel extends BaseModel {
    /// 用户id
    private int userId;
    /// 是否是测试模式
    private boolean isTest;
    /// 偏振时间
    private int polarityTime;
    /// 是否使用编码
    private boolean needCod;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setTest(boolean test) {
        isTest = test;
    }

    public boolean isTest() {
        return isTest;
    }

    public int getPolarityTime() {
        return polarityTime;
    }

    public void setPolarityTime(int polarityTime) {
        this.polarityTime = polarityTime;
    }

    public void setNeedCod(boolean needCod) {
        this.needCod = needCod;
    }

    public boolean isNeedCod() {
        return needCod;
    }
}
