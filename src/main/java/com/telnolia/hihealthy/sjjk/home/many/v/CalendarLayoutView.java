/*
 * Shows a bottom-sheet panel for choosing a date range, either with a preset button in layout_days
 * or by selecting on a CustomCalendarView. Each preset button's view tag minus 100 is a day count.
 * setBtnStatus disables the matching button, resets the others to this view's enabled state, and
 * sets the range to that many days back, ending today. A free calendar selection stores the
 * reported range and calls setBtnStatus(0), which matches no button unless one carries tag 100.
 * The static showCalendar restores a previous tag and range, and on confirm it returns both
 * through the listener.
 */
package com.telnolia.hihealthy.sjjk.home.many.v;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.tools.NonSwipeableBottomSheetDialog;
import com.telnolia.hihealthy.tools.CustomCalendarView;

import java.util.Calendar;

public class CalendarLayoutView extends LinearLayout {
    /**
     * Receives the preset day count (0 after a free calendar selection) and the range array as
     * [start, end].
     */
    public interface OnContentSelectedListener {
        void onContentSelected(Integer tag, Calendar[] calendars);
    }

    private CustomCalendarView viewCalendar;
    private Button cancelButton;
    private Button confirmButton;
    /**
     * Holds the range as [start, end]; both presets and calendar selections replace the whole
     * array.
     */
    private Calendar[] calendars;
    /**
     * Holds the day count last passed to setBtnStatus, which the overridden getTag returns.
     */
    private Integer tag ;

    public CalendarLayoutView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CalendarLayoutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CalendarLayoutView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.layout_calendar_bottom_view, this);
        cancelButton = findViewById(R.id.cancel_button);
        confirmButton = findViewById(R.id.confirm_button);
        viewCalendar = findViewById(R.id.view_calendar);
        RelativeLayout layoutDays = findViewById(R.id.layout_days);
        int childCount = layoutDays.getChildCount();
        // Each child of layout_days must be a Button whose view tag parses as an integer, and that
        // number minus 100 is its day count; for example, a tag of 106 would select 6 days.
        for (int i = 0; i <childCount ; i++) {
            Button btn = (Button) layoutDays.getChildAt(i);
            btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setBtnStatus(Integer.parseInt(v.getTag().toString())-100);}});}
        viewCalendar.setTouchListener(new CustomCalendarView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Calendar[] date) { calendars = date; setBtnStatus(0); } });
    }

    /**
     * 设置一周日历状态
     * */
    public void setBtnStatus(Integer tag){
        // The tag must be non-null, because it is unboxed in the comparison and negated below.
        this.tag = tag;
        RelativeLayout layoutDays = findViewById(R.id.layout_days);
        int childCount = layoutDays.getChildCount();
        for (int i = 0; i <childCount ; i++) {
            Button btn = (Button) layoutDays.getChildAt(i);
            // Every button is reset first, so only the matched one stays disabled after the loop.
            btn.setEnabled(this.isEnabled());
            if ( Integer.parseInt(btn.getTag().toString())-100 == tag) {
                btn.setEnabled(false);
                // Despite the names, this midnight-today value becomes the range end, and its
                // shifted clone becomes the range start.
                Calendar startDate = Calendar.getInstance();
                startDate.set(Calendar.HOUR_OF_DAY, 0);
                startDate.set(Calendar.MINUTE, 0);
                startDate.set(Calendar.SECOND, 0);
                startDate.set(Calendar.MILLISECOND, 0);
                Calendar endDate = (Calendar) startDate.clone();
                // The range ends today and starts tag days back, e.g. tag 6 gives [today-6, today],
                // both at 00:00 like the fragment's default range.
                endDate.add(Calendar.DAY_OF_MONTH , -tag);
                viewCalendar.setStartDate(endDate);
                viewCalendar.setEndDate(startDate);
                // The field is reassigned to a new array, so an array handed in earlier through
                // setCalendars is not modified by this line.
                calendars = new Calendar[] { endDate, startDate };}}
    }

    /**
     * Overrides View.getTag to return the preset day count instead of the view's tag object; the
     * button clicks read their own buttons' tags, not this one.
     */
    @Override
    public Integer getTag() { return tag;}

    public Calendar[] getCalendars() {
        return calendars;
    }

    public void setCalendars(Calendar[] calendars) {
        this.calendars = calendars;
    }

    /**
     * The calendars argument must hold at least two entries, because indexes 0 and 1 are read when
     * tag is 0, and confirm reads index 1 of whatever range is current.
     */
    public static void showCalendar(Integer tag, Calendar[] calendars, Context context, @Nullable final OnContentSelectedListener listener) {
        final NonSwipeableBottomSheetDialog[] bottomSheetDialog = {
                new NonSwipeableBottomSheetDialog(context, R.style.CustomBottomSheetDialog)
        };
        final CalendarLayoutView[] calendarLayoutView = {new CalendarLayoutView(context)};
        bottomSheetDialog[0].setContentView(calendarLayoutView[0]);
        calendarLayoutView[0].cancelButton.setOnClickListener(view -> {
            bottomSheetDialog[0].dismiss();
        });
        calendarLayoutView[0].confirmButton.setOnClickListener(view -> {
            Calendar[] selectedCalendars = calendarLayoutView[0].getCalendars();
            // Confirming with no end date closes the dialog without notifying the listener.
            if(selectedCalendars[1] ==null){
                bottomSheetDialog[0].dismiss();
                return;
            }
            if (listener != null) {
                listener.onContentSelected(calendarLayoutView[0].getTag(), selectedCalendars);
            }
            bottomSheetDialog[0].dismiss();
        });
        bottomSheetDialog[0].show();
        // The saved range is restored after show(). With tag 0 it is drawn on the calendar, and
        // only the start is marked when both ends are equal, as in a single-day range.
        calendarLayoutView[0].setCalendars(calendars);
        if (tag == 0) {
            calendarLayoutView[0].viewCalendar.setStartDate(calendars[0]);
            if (!calendars[0].equals(calendars[1])) { calendarLayoutView[0].viewCalendar.setEndDate(calendars[1]); } }
        // This is applied last, so a nonzero preset replaces the restored range with a fresh one
        // ending today, while tag 0 keeps the restored range unless a button has tag 100.
        calendarLayoutView[0].setBtnStatus(tag); }
}
