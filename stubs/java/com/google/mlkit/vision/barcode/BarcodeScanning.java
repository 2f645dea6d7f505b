/*
 * Stand-in for ML Kit's BarcodeScanning (com.google.mlkit:barcode-scanning; the served ML Kit needs
 * Android-only native code and its own start-up providers): hands out the ZXing-backed BarcodeScanner.
 */
package com.google.mlkit.vision.barcode;

public final class BarcodeScanning {

    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return new BarcodeScanner();
    }
}
