/*
 * Shows a bottom-sheet dialog with a number pad and an hour/minute toggle, and passes the entered
 * amount and the selected unit to a listener on confirm. The static showContentPicker builds a
 * fresh view, wires its buttons and shows the dialog. The disabled toggle button marks the active
 * unit, and confirm reads that button state rather than the unit passed in.
 */
package com.telnolia.hihealthy.sjjk.home.event.sport.v;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.home.event.v.NumberView;
import com.telnolia.hihealthy.sjjk.tools.StringsUtil;
import com.telnolia.hihealthy.tools.LWJBaseBtn;
import com.telnolia.hihealthy.tools.Tools;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SJJKSportAddBottomView extends LinearLayout {
    private NumberView numberView;
    private Button cancelButton;
    private Button confirmButton;
    private LWJBaseBtn btnHour;
    private LWJBaseBtn btnMinute;

    /**
     * Receives the amount as text after Tools.removeTrailingDot, and the localized minute or hour
     * unit string.
     */
    public interface OnSportResultListener {
        void onContentSelected(String content, String unit);
    }

    public SJJKSportAddBottomView(Context context) {
        super(context);
        init(context);
    }

    public SJJKSportAddBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SJJKSportAddBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors inflate the same layout into this view; showContentPicker reads these
     * button and pad references directly.
     */
    private void init(Context context) {
        inflate(context, R.layout.layout_sjjksportadd_bottom_view, this);
        cancelButton = findViewById(R.id.cancel_button);
        confirmButton = findViewById(R.id.confirm_button);
        numberView = findViewById(R.id.view_calculator);
        btnMinute = findViewById(R.id.btn_minute);
        btnHour = findViewById(R.id.btn_hour);
    }

    public static void showContentPicker(Context context, String unit, OnSportResultListener listener) {
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.CustomBottomSheetDialog);
        SJJKSportAddBottomView bottomView = new SJJKSportAddBottomView(context);
        dialog.setContentView(bottomView);

        bottomView.cancelButton.setOnClickListener(v -> dialog.dismiss());

        bottomView.confirmButton.setOnClickListener(v -> {
            // An enabled hour button means minutes are active, so the minute unit is reported;
            // otherwise the hour unit is.
            listener.onContentSelected(Tools.removeTrailingDot(bottomView.numberView.getResult()),
                    StringsUtil.getString(bottomView.btnHour.isEnabled()? R.string.minute_unit : R.string.hour_unit));
            dialog.dismiss();
        });

        // Only an exact match with the hour unit string starts in hour mode. Any other unit starts
        // with the minute button disabled and is reported as minutes.
        bottomView.btnHour.setEnabled(!unit.equals(StringsUtil.getString(R.string.hour_unit)));
        bottomView.btnMinute.setEnabled(unit.equals(StringsUtil.getString(R.string.hour_unit)));

        bottomView.btnMinute.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomView.btnMinute.setEnabled(false);
                bottomView.btnHour.setEnabled(true);
                bottomView.numberView.setUnit(StringsUtil.getString(R.string.minute_unit));
            }
        });

        bottomView.btnHour.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomView.btnHour.setEnabled(false);
                bottomView.btnMinute.setEnabled(true);
                bottomView.numberView.setUnit(StringsUtil.getString(R.string.hour_unit));
            }
        });


        // The pad gets the caller's unit as given, and the toggle buttons switch it later.
        bottomView.numberView.setUnit(unit);

        dialog.show();
    }
}
