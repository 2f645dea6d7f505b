/*
 * Plain profile record with public fields: type starts at 1 and all other fields start at Java
 * defaults.
 */
package com.telnolia.hihealthy.Config;

public class RegisterModel implements Cloneable {
    public String id;
    public String sensor_num;
    public String realname;
    public int gender;
    public String weight;
    public String height;
    public String birthday;
    public String addr;
    public int diabetes_type;
    public String disease;
    public String complication;
    public String diagnose_time;
    public int type = 1;
    public String icon;
    public int default_icon;
    public String polarization_time;
    public String phone;
    public String password;
    public int store_days;

    @Override
    public RegisterModel clone() {
        RegisterModel model = null;
        try {
            model = (RegisterModel) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return model;
    }
}
