/*
 * Shows a bottom-sheet panel for picking one date. The view inflates a layout holding a
 * SingleDateCalendarView and cancel and confirm buttons, and it writes each date the calendar
 * reports into the calendars field. The static showCalendar builds a fresh view inside a
 * BottomSheetDialog and preselects the given date. On confirm it hands the currently stored date
 * to the listener and then dismisses; cancel only dismisses.
 */
package com.telnolia.hihealthy.sjjk.home.many.v;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.tools.SingleDateCalendarView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Calendar;

/*
 * @描述:  自定义底部日历布局框架
 */
public class CalendarLayoutSingleView extends LinearLayout {
    /**
     * Callback that receives the stored date at confirm time, which is the preset date passed to
     * showCalendar unless the user picked another one.
     */
    public interface OnContentSelectedListener {
        void onContentSelected(Calendar calendars);
    }

    public SingleDateCalendarView viewCalendar;
    public Button cancelButton;
    public Button confirmButton;
    /**
     * Holds the last date reported by the calendar or set through setCalendars, and is null until
     * either happens.
     */
    public Calendar calendars;

    public CalendarLayoutSingleView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CalendarLayoutSingleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CalendarLayoutSingleView(@NonNull Context context, @Nullable AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors share this setup, which inflates the layout into this view and wires
     * the calendar so each selected date overwrites calendars.
     */
    private void init(Context context) {
        inflate(context, R.layout.layout_calendar_bottom_single_view, this);
        cancelButton = findViewById(R.id.cancel_button);
        confirmButton = findViewById(R.id.confirm_button);
        viewCalendar = (SingleDateCalendarView) findViewById(R.id.view_calendar);
        viewCalendar.setDateSelectedListener(new SingleDateCalendarView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Calendar date) {
                calendars = date;
            }
        });
    }

    public Calendar getCalendars() {
        return calendars;
    }

    public void setCalendars(Calendar calendars) {
        this.calendars = calendars;
    }

    /**
     * 显示底部日历弹框的函数
     * */
    public static void showCalendar(Calendar tag, Context context, @Nullable final OnContentSelectedListener listener) {
        // The dialog and the view are kept in one-element arrays that the click lambdas below
        // read.
        final BottomSheetDialog[] bottomSheetDialog = {
                new BottomSheetDialog(context, R.style.CustomBottomSheetDialog)
        };
        final CalendarLayoutSingleView[] calendarLayoutView = {new CalendarLayoutSingleView(context)};
        bottomSheetDialog[0].setContentView(calendarLayoutView[0]);
        calendarLayoutView[0].viewCalendar.setSelectedDate(tag);
        calendarLayoutView[0].cancelButton.setOnClickListener(view -> {
            bottomSheetDialog[0].dismiss();
        });
        calendarLayoutView[0].confirmButton.setOnClickListener(view -> {
            // The date is read when the button is clicked, so it reflects the latest selection, or
            // the preset stored after show() if nothing was picked.
            Calendar calendars = calendarLayoutView[0].getCalendars();
            if (listener != null) {
                listener.onContentSelected(calendars);
            }
            bottomSheetDialog[0].dismiss();
        });
        bottomSheetDialog[0].show();
        // This runs after show() and after setSelectedDate, so the preset date becomes the confirm
        // result unless the user picks another one; a null preset with no pick gives the listener
        // null.
        calendarLayoutView[0].setCalendars(tag);
    }
}
