/*
 * Holds one user's profile fields, login token and password as a DBFlow BaseModel, with every
 * field public and no logic of its own.
 */
package com.telnolia.hihealthy.DB;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class DBUserModel extends BaseModel {
    
    public String token;

    public String id;

    public String realname;

    public String height;

    public String weight;

    public String birthday;

    public String phone;

    public String addr;

    public String sensor_num;

    public int store_days;

    public int gender;

    public int diabetes_type;

    /**
     * Starts at 1 in each new instance, while the other int fields start at 0 and the String
     * fields at null.
     */
    public int type = 1;

    public String disease;

    public String complication;

    public String diagnose_time;

    public String polarization_time;

    public String password;

    public String icon;

    public int default_icon;

    public long timeMillis;

}
