package com.telnolia.hihealthy.sjjk.tools;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet that opens fully and cannot be dragged away, so a drag on the picker inside it
 * (rulers, calendars) is not taken as closing the sheet. It closes through its buttons, back, or a
 * tap outside.
 */
public class NonSwipeableBottomSheetDialog extends BottomSheetDialog {

    public NonSwipeableBottomSheetDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        BottomSheetBehavior<?> behavior = getBehavior();
        behavior.setDraggable(false);
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
