package com.telnolia.hihealthy.DB;

/**
 * Message to refresh glu.
 */

public class GluUpdateMessage {

    /**
     * Holds no fields, so its type alone is the signal.
     */
    public GluUpdateMessage() {
    }
}
