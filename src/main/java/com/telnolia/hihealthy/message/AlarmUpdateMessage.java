/*
 * Holds one int type value, set by the constructor.
 */
package com.telnolia.hihealthy.message;

public class AlarmUpdateMessage {
    public int type;

    public AlarmUpdateMessage(int type) {
        this.type = type;
    }
}
