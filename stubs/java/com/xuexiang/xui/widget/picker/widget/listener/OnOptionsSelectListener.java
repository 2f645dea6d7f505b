/*
 * Stand-in for XUI's OnOptionsSelectListener (com.xuexiang.xui, not served by any registry):
 * called with the selected indexes when the picker's OK is clicked; returning true keeps the
 * picker open.
 */
package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    boolean onOptionsSelect(View view, int options1, int options2, int options3);
}
