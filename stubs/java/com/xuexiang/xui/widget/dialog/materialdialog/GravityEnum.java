/*
 * Stand-in for XUI's GravityEnum (com.xuexiang.xui, not served by any registry): the alignment of
 * a dialog's texts.
 */
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.view.Gravity;

public enum GravityEnum {
    START,
    CENTER,
    END;

    public int getGravityInt() {
        switch (this) {
            case CENTER:
                return Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            case END:
                return Gravity.END | Gravity.CENTER_VERTICAL;
            default:
                return Gravity.START | Gravity.CENTER_VERTICAL;
        }
    }
}
