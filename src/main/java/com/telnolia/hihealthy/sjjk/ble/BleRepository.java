/*
 * Process-wide holder of BLE connection state as LiveData. BleController and BleMonitorService
 * write it, and observers read it through read-only getters.
 */
package com.telnolia.hihealthy.sjjk.ble;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class BleRepository {
    private static volatile BleRepository instance;

    // 私有化LiveData
    private final MutableLiveData<Integer> connectionState = new MutableLiveData<>(0); // 0:断开, 1:已连接
    /**
     * Starts with no value; it holds null again whenever a disconnect is published.
     */
    private final MutableLiveData<String> connectedDeviceName = new MutableLiveData<>();

    private BleRepository() {
    }

    public static BleRepository getInstance() {
        if (instance == null) {
            synchronized (BleRepository.class) {
                if (instance == null) {
                    instance = new BleRepository();
                }
            }
        }
        return instance;
    }

    public LiveData<Integer> getConnectionState() {
        return connectionState;
    }

    public LiveData<String> getConnectedDeviceName() {
        return connectedDeviceName;
    }

    /**
     * 更新全局状态
     */
    public void updateConnectionState(boolean success, String name) {
        // postValue may be called from any thread and delivers on the main thread; several posts
        // before delivery collapse to the last, and state and name are delivered separately.
        connectionState.postValue(success ? 1 : 0);
        connectedDeviceName.postValue(name);
    }
}
