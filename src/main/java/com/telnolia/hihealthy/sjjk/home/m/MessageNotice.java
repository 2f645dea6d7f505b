/*
 * Wraps one int type given at construction and exposes it only through a getter. The field is
 * package-private, so code in this package can still change it directly.
 */
package com.telnolia.hihealthy.sjjk.home.m;

public class MessageNotice {

    public MessageNotice(int type){
        this.type=type;
    }
    int type ;

    public int getType() {
        return type;
    }
}
