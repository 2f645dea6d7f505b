package com.telnolia.hihealthy.polarity;

/**
 * status is 1 on success and 0 on failure; message is empty on success.
 */
public interface PolarityReceivedListener {

    //极化后续监听执行
    public void polarityReceived(int status, String message);
}
