/*
 * Holds the same two public integer fields, id and stat, as ResponseBody.
 */
package com.telnolia.hihealthy.net;

public class ResponsePostBody {
    public int id;
    public int stat;
}
