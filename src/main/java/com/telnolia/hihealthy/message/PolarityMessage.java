/*
 * Holds one int status value, set by the constructor.
 */
package com.telnolia.hihealthy.message;

public class PolarityMessage {
    public int status;

    public PolarityMessage(int status) {
        this.status = status;
    }
}
