/*
 * Shows a bottom-sheet number picker made of a ruler view with cancel and confirm buttons. Every
 * constructor inflates the same layout and caches the three child views. The static
 * showContentPicker builds a fresh instance for each call, places it in a bottom sheet, presets
 * the ruler and reports the chosen value through a one-method callback.
 */
package com.telnolia.hihealthy.sjjk.home.mine.user.v;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.tools.NonSwipeableBottomSheetDialog;
import com.telnolia.hihealthy.tools.LWJRulerView;

public class SJJKUserRulerBottomView extends LinearLayout {

    private Button cancelButton;
    private Button confirmButton;
    private LWJRulerView rulerView;

    public SJJKUserRulerBottomView(Context context) {
        super(context);
        init(context);
    }

    public SJJKUserRulerBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SJJKUserRulerBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates with this view as the root, so the layout's views become children of this
     * LinearLayout and findViewById can fetch them at once.
     */
    private void init(Context context) {
        inflate(context, R.layout.layout_sjjk_user_ruler_bottom_view, this);
        cancelButton = findViewById(R.id.cancel_button);
        confirmButton = findViewById(R.id.confirm_button);
        rulerView = findViewById(R.id.ruler);
    }

    public interface OnContentSelectedListener {
        void onContentSelected(float content);
    }

    /**
     * nowTick is the value shown on open; tickGap is the value step between ticks.
     */
    public static void showContentPicker(Context context,float nowTick,float tickGap, OnContentSelectedListener listener) {
        // A new dialog and content view are created on each call, so no ruler position carries
        // over from one opening to the next.
        NonSwipeableBottomSheetDialog bottomSheetDialog = new NonSwipeableBottomSheetDialog(context, R.style.CustomBottomSheetDialog);
        SJJKUserRulerBottomView dialogContentView = new SJJKUserRulerBottomView(context);
        bottomSheetDialog.setContentView(dialogContentView);
        dialogContentView.cancelButton.setOnClickListener(v -> bottomSheetDialog.dismiss());
        dialogContentView.confirmButton.setOnClickListener(v -> {
            // The listener is called before the sheet is dismissed and is not null-checked, so the
            // caller must pass one. Cancel never calls it.
            listener.onContentSelected(dialogContentView.rulerView.getselectedValue());
            bottomSheetDialog.dismiss();
        });
        // Both values are given to the ruler before show(), so the sheet opens already positioned
        // at nowTick.
        dialogContentView.rulerView.setTickValueGap(tickGap);
        dialogContentView.rulerView.setSelectedValue(nowTick);
        bottomSheetDialog.show();
    }
}
