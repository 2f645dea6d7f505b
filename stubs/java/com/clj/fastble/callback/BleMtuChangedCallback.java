/*
 * Stand-in for FastBle's BleMtuChangedCallback (com.clj.fastble 2.x, not served by any registry): result
 * of BleManager.setMtu, delivered on the main looper.
 */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleMtuChangedCallback {

    public abstract void onSetMTUFailure(BleException exception);

    public abstract void onMtuChanged(int mtu);
}
