/*
 * Stand-in for ZXingLite 1.x's DecodeFormatManager (com.king.zxing, not served at the 1.x API): the
 * barcode format sets a CaptureHelper can be limited to.
 */
package com.king.zxing;

import com.google.zxing.BarcodeFormat;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public final class DecodeFormatManager {
    public static final Set<BarcodeFormat> QR_CODE_FORMATS = Collections.unmodifiableSet(EnumSet.of(BarcodeFormat.QR_CODE));

    private DecodeFormatManager() {
    }
}
