/*
 * Plain holder pairing a network operation kind with an error string and a count, all public and
 * mutable.
 */
package com.telnolia.hihealthy.base;

public class NetModel {
    public enum NTYPE {
        ADD,
        DELETE,
        ALTER,
        GET
    }

    public NTYPE type;
    public String error;
    public int num;

    public NetModel(NTYPE type, String error, int num) {
        this.type = type;
        this.error = error;
        this.num = num;
    }
}
