/*
 * A plain bean with no logic: each of its eighteen fields has one getter and one setter, and
 * nothing checks, converts or defaults a value. fastjson matches keys through the getter and
 * setter names, so renaming a pair changes the key that is read and written.
 */
package com.telnolia.hihealthy.sjjk.home.mine.m;

/**
 * The signed-in user's profile as the server sends it (parsed with fastjson), also cached in the
 * Room table userdb. sex: 0 male, 1 female, 2 other; diabetesType 5 means undiagnosed.
 */
public class SJJKUserModel {

    /**
     * id is an int and userId is a String; they are separate fields, and nothing here links them.
     */
    private int id;
    private String userId;
    private String username;
    private String realname;
    private String phonenumber;
    private String avatar;
    /**
     * An unset int stays 0, so a reply without a sex key reads as male under the class's coding.
     */
    private int sex;
    private String birthday;
    /**
     * Height and weight are float here but double in SJJKRegisterModel, so copying from that model
     * needs a narrowing cast. Both stay 0 when their key is absent.
     */
    private float height;
    private float weight;
    /**
     * This defaults to 0, not 5, so a missing key does not read as undiagnosed.
     */
    private int diabetesType;
    /**
     * Like birthday, this keeps the raw string, and its format is not checked here.
     */
    private String diagnoseTime;
    private String doctorId;
    private String doctorName;
    private String deptId;
    /**
     * viewStatus is a String while noticeStatus and syncStatus are ints. Each keeps the type the
     * parser gives it, and a missing int key leaves 0.
     */
    private String viewStatus;
    private int noticeStatus;
    private int syncStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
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

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getViewStatus() {
        return viewStatus;
    }

    public void setViewStatus(String viewStatus) {
        this.viewStatus = viewStatus;
    }

    public int getNoticeStatus() {
        return noticeStatus;
    }

    public void setNoticeStatus(int noticeStatus) {
        this.noticeStatus = noticeStatus;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }
}
