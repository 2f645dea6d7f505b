/*
 * Plain response holder with public integer id and stat fields.
 */
package com.telnolia.hihealthy.net;

public class ResponseBody {
    public int id;
    public int stat;
}
