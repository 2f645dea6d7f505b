/*
 * Stand-in for XUI's DialogAction (com.xuexiang.xui, not served by any registry): the dialog
 * button a callback refers to.
 */
package com.xuexiang.xui.widget.dialog.materialdialog;

public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
