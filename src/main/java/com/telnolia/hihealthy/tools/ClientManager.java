package com.telnolia.hihealthy.tools;

import com.inuker.bluetooth.library.BluetoothClient;
import com.telnolia.hihealthy.MyApplication;

/**
 * The app's one BluetoothKit client, created on first use with the application context.
 */
public class ClientManager {
    private static BluetoothClient mClient;

    public static synchronized BluetoothClient getClient() {
        if (mClient == null) {
            mClient = new BluetoothClient(MyApplication.getInstance());
        }
        return mClient;
    }
}
