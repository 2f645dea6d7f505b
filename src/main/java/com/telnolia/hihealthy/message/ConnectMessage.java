/*
 * Holds one int status value, set by the constructor.
 */
package com.telnolia.hihealthy.message;

public class ConnectMessage {
    public int status;

    public ConnectMessage(int status) {
        this.status = status;
    }
}
