package com.telnolia.hihealthy.DB;

/**
 * Message to refresh finger.
 */

public class FingerUpdateMessage {
}
