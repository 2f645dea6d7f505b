package com.telnolia.hihealthy.sjjk.home.mine.mydoctor.m;

/**
 * A doctor of a hospital (system/user/role/userInfo) with the state of the current user's request
 * to them: status 0 none, 1 pending, 2 bound, 3 refused, 4 cancelled; requestId names that request.
 * Field names follow the server's keys.
 */
public class DoctorModel {
    private int user_id;
    private String user_name;
    private String role_name;
    private String phonenumber;
    private int status;
    private String requestId;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
