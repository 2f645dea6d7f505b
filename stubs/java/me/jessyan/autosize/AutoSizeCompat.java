/*
 * Stand-in for AndroidAutoSize's AutoSizeCompat (me.jessyan.autosize, not served by any registry):
 * a no-op; the resources keep the device's own density.
 */
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
    }
}
