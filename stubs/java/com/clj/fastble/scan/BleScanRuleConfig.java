/*
 * Stand-in for FastBle's BleScanRuleConfig (com.clj.fastble 2.x, not served by any registry): which
 * advertised devices a scan reports (service UUIDs, names, exact or "contains") and for how long it runs.
 */
package com.clj.fastble.scan;

import java.util.UUID;

public class BleScanRuleConfig {
    public static final long DEFAULT_SCAN_TIME = 10000;

    private UUID[] mServiceUuids;
    private String[] mDeviceNames;
    private boolean mFuzzy;
    private long mScanTimeOut = DEFAULT_SCAN_TIME;

    public UUID[] getServiceUuids() {
        return mServiceUuids;
    }

    public String[] getDeviceNames() {
        return mDeviceNames;
    }

    public boolean isFuzzy() {
        return mFuzzy;
    }

    public long getScanTimeOut() {
        return mScanTimeOut;
    }

    /** True when a device with this name, advertising this service, passes the rule. */
    public boolean accepts(String name, UUID service) {
        if (mServiceUuids != null && mServiceUuids.length > 0) {
            boolean found = false;
            for (UUID u : mServiceUuids) {
                if (u != null && u.equals(service)) found = true;
            }
            if (!found) return false;
        }
        if (mDeviceNames != null && mDeviceNames.length > 0) {
            if (name == null) return false;
            for (String n : mDeviceNames) {
                if (n != null && (mFuzzy ? name.contains(n) : name.equals(n))) return true;
            }
            return false;
        }
        return true;
    }

    public static class Builder {
        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setServiceUuids(UUID[] uuids) {
            config.mServiceUuids = uuids;
            return this;
        }

        public Builder setDeviceName(boolean fuzzy, String... names) {
            config.mFuzzy = fuzzy;
            config.mDeviceNames = names;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            config.mScanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return config;
        }
    }
}
