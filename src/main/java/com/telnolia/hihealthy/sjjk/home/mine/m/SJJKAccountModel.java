package com.telnolia.hihealthy.sjjk.home.mine.m;

/**
 * A saved login for account switching (Room table accountdb): who it is, its token, and when it
 * was last saved (date, milliseconds), newest first in the switch list.
 */
public class SJJKAccountModel {

    private String userId;
    private String head;
    private String name;
    private String phone;
    private String token;
    private long date;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
