/*
 * Bean holding a user ID and four int counters, each with a plain getter and setter and no logic
 * between them. The counters are primitives, so any counter that was never set reads as zero.
 */
package com.telnolia.hihealthy.sjjk.home.m;

public class LocalNoticeTipModel {

    private int homeNum;
    private int tbr2Num;
    private int tbrNum;
    private int tarNum;
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getHomeNum() {
        return homeNum;
    }

    public void setHomeNum(int homeNum) {
        this.homeNum = homeNum;
    }

    public int getTbr2Num() {
        return tbr2Num;
    }

    public void setTbr2Num(int tbr2Num) {
        this.tbr2Num = tbr2Num;
    }

    public int getTbrNum() {
        return tbrNum;
    }

    public void setTbrNum(int tbrNum) {
        this.tbrNum = tbrNum;
    }

    public int getTarNum() {
        return tarNum;
    }

    public void setTarNum(int tarNum) {
        this.tarNum = tarNum;
    }
}
