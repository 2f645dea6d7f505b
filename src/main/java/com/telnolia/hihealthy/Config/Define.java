/*
 * Holds one static message code, MESSAGE_ADD, which is 1 but not final.
 */
package com.telnolia.hihealthy.Config;

public class Define {
    public static int MESSAGE_ADD = 1;
}
