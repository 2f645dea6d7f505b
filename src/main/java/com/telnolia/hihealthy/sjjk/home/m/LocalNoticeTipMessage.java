/*
 * Carries one boolean, isShow, which is set at construction and kept in a public field that
 * callers can read or change.
 */
package com.telnolia.hihealthy.sjjk.home.m;

public class LocalNoticeTipMessage {
    public LocalNoticeTipMessage(boolean isShow){
        this.isShow=isShow;
    }
    public boolean isShow ;
}
