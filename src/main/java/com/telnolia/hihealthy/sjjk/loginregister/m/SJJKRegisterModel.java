/*
 * A serializable bean with a getter and setter per field and no logic. The one-decimal rule of the
 * class comment is not enforced here, so each setter stores whatever value it gets.
 */
package com.telnolia.hihealthy.sjjk.loginregister.m;

import java.io.Serializable;

/**
 * Profile collected by the registration screens, passed between them as the "model" extra and
 * finally sent (fastjson) as the body of the profile update. Height in cm and weight in kg keep
 * one decimal; sex 0 male, 1 female, 2 other; diabetesType 5 means undiagnosed.
 */
public class SJJKRegisterModel implements Serializable {
    /**
     * This is fixed at 1, so a serialized copy still reads back after a compatible change such as
     * adding a field, but not after a field's type changes.
     */
    private static final long serialVersionUID = 1L;
    private String userId;
    private String phonenumber;
    private String username;
    private String realname;
    private String birthday;
    private int sex;
    /**
     * These are double here but float in SJJKUserModel, so values copied into that model lose
     * precision beyond float.
     */
    private double height;
    private double weight;
    /**
     * This defaults to 0, not 5, so a screen that never sets it sends 0 in the body.
     */
    private int diabetesType;
    /**
     * This is only a String; the date's form is left to the screens that fill it.
     */
    private String diagnoseTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public int getDiabetesType() {
        return diabetesType;
    }

    public void setDiabetesType(int diabetesType) {
        this.diabetesType = diabetesType;
    }

    public String getDiagnoseTime() {
        return diagnoseTime;
    }

    public void setDiagnoseTime(String diagnoseTime) {
        this.diagnoseTime = diagnoseTime;
    }
}
