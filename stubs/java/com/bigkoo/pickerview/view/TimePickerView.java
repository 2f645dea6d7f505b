/*
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview, not served by any
 * registry): a dialog with year (1900-2100), month and day wheels, starting at today. OK calls
 * the listener with that day at the time of day the picker was opened.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private final String mTitle;
    private PickerDialog mDialog;

    public TimePickerView(Context context, OnTimeSelectListener listener, String title) {
        mContext = context;
        mListener = listener;
        mTitle = title;
    }

    public void show() {
        final Calendar calendar = Calendar.getInstance();
        mDialog = new PickerDialog(mContext, mTitle, 3, v -> {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, START_YEAR + mDialog.wheels[0].getValue());
            calendar.set(Calendar.MONTH, mDialog.wheels[1].getValue());
            calendar.set(Calendar.DAY_OF_MONTH, mDialog.wheels[2].getValue() + 1);
            mDialog.dismiss();
            if (mListener != null) {
                mListener.onTimeSelect(calendar.getTime(), v);
            }
        });
        final NumberPicker years = mDialog.wheels[0];
        final NumberPicker months = mDialog.wheels[1];
        final NumberPicker days = mDialog.wheels[2];
        List<String> yearLabels = new ArrayList<>();
        for (int y = START_YEAR; y <= END_YEAR; y++) {
            yearLabels.add(String.valueOf(y));
        }
        List<String> monthLabels = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            monthLabels.add(String.valueOf(m));
        }
        PickerDialog.fill(years, yearLabels, calendar.get(Calendar.YEAR) - START_YEAR);
        PickerDialog.fill(months, monthLabels, calendar.get(Calendar.MONTH));
        PickerDialog.fill(days, dayLabels(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)),
                calendar.get(Calendar.DAY_OF_MONTH) - 1);
        NumberPicker.OnValueChangeListener refreshDays = (picker, oldVal, newVal) ->
                PickerDialog.fill(days, dayLabels(START_YEAR + years.getValue(), months.getValue()), days.getValue());
        years.setOnValueChangedListener(refreshDays);
        months.setOnValueChangedListener(refreshDays);
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private static List<String> dayLabels(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        int count = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> labels = new ArrayList<>();
        for (int d = 1; d <= count; d++) {
            labels.add(String.valueOf(d));
        }
        return labels;
    }
}
