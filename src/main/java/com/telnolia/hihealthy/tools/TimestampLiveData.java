/*
 * MutableLiveData that stores the wall-clock time of each setValue, so callers can ask whether the
 * value changed within a recent window.
 */
package com.telnolia.hihealthy.tools;

import androidx.lifecycle.MutableLiveData;

public class TimestampLiveData<T> extends MutableLiveData<T> {
    private long lastSetTime = 0;
    
    @Override
    public void setValue(T value) {
        lastSetTime = System.currentTimeMillis();
        super.setValue(value);
    }
    
    /**
     * Returns false for any normal window until setValue has run, because lastSetTime starts at 0.
     */
    public boolean isRecentlySet(long timeMillis) {
        long currentTime = System.currentTimeMillis();
        return (currentTime - lastSetTime) < timeMillis;
    }
}
