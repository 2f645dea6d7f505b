package com.telnolia.hihealthy.DB;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * The last alarm settings fetched for a user, kept as the raw JSON of the response's "data",
 * one row per userId (DBAlarmModel_Table).
 */
public class DBAlarmModel extends BaseModel {
    /// 用户ID
    private String userId;
    /// 报警设置JSON
    private String value;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
