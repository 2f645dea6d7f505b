/*
 * Stand-in for BluetoothKit's SearchResult (com.inuker.bluetooth.library 1.4.0, not served by any
 * registry). The app only declares a field of this type (BleListActivity.BleModel) and never searches
 * through BluetoothKit, so it carries nothing.
 */
package com.inuker.bluetooth.library.search;

public class SearchResult {
}
