/*
 * Draws a one-month calendar grid: a localized month title, a row of weekday abbreviations, and up
 * to six week rows of day numbers. The user can pick one day that is not after the current moment,
 * and a horizontal swipe moves to the previous or next month. currentCalendar holds the shown
 * month, pinned to day 1. selectedDate holds the pick, and todayCal is re-read on each draw and
 * each tap. onMeasure sets cellWidth and cellHeight, which onDraw and handleDateClick both use
 * with the same 48dp grid top, so the drawing and hit-testing maths must change together.
 */
package com.telnolia.hihealthy.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.telnolia.hihealthy.MyApplication;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.tools.StringsUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SingleDateCalendarView extends View {

    // 日期选择回调接口
    public interface OnDateSelectedListener {
        /**
         * Receives a clone of the shown month set to the tapped day; it fires only for taps on a
         * day that is not after the current moment.
         */
        void onDateSelected(Calendar date);
    }

    private Paint textPaint;
    private Paint circlePaint; // 用于绘制圆形背景
    private Calendar currentCalendar;
    private Calendar selectedDate;
    private OnDateSelectedListener listener;
    /**
     * Both are zero until the first onMeasure, and both are read by onDraw and handleDateClick.
     */
    private int cellWidth, cellHeight;
    /**
     * The x position recorded at ACTION_DOWN, compared at ACTION_UP to tell a swipe from a tap.
     */
    private float lastTouchX;
    private Calendar todayCal;

    public SingleDateCalendarView(Context context) {
        super(context);
        init();
    }

    public SingleDateCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SingleDateCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    private void init() {
        // 初始化日历为当前月
        currentCalendar = Calendar.getInstance();
        // Day 1 is kept so that DAY_OF_WEEK gives the month's first weekday, which sets the grid
        // offset; the zeroed time makes each day cell midnight.
        currentCalendar.set(Calendar.DAY_OF_MONTH, 1);
        currentCalendar.set(Calendar.HOUR_OF_DAY, 0);
        currentCalendar.set(Calendar.MINUTE, 0);
        currentCalendar.set(Calendar.SECOND, 0);
        currentCalendar.set(Calendar.MILLISECOND, 0);

        // 绘画
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#151515"));
        // textPaint is shared by the title, header and day drawing; onDraw changes its colour and
        // size and restores 16sp and #151515 at the end.
        textPaint.setTextSize(spToPx(16));

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.parseColor("#2780FF")); // 选中日期的背景色
        circlePaint.setStyle(Paint.Style.FILL);

        // 初始化今天的日期
        todayCal = Calendar.getInstance();

        selectedDate = null; // 首次进入不选中日期
        lastTouchX = 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // 10dp plus seven rows of 38dp equals 276dp, which matches the 48dp grid top plus six 38dp
        // week rows.
        int desiredHeight = dpToPx(10) + dpToPx(38) * 7;
        // This fallback width is in raw pixels, not dp.
        int desiredWidth = 800;

        int width;
        int height;

        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(desiredWidth, widthSize);
            } else {
                width = desiredWidth;
            }
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(desiredHeight, heightSize);
            } else {
                height = desiredHeight;
            }
        }

        // Integer division leaves spare pixels on the right; for example, 1080 px gives cells of
        // 154 px, so 1078 px are used.
        cellWidth = width / 7;
        // The row height is fixed and ignores the measured height.
        cellHeight = dpToPx(38);

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Re-read on each draw so that the today marker and the disabled future days follow the
        // clock.
        todayCal = Calendar.getInstance();

        // 绘制当前月
        String monthTitle = new SimpleDateFormat(StringsUtil.getString(R.string.month_title_format), new Locale(LanguageUtils.getAppLanguage(MyApplication.getInstance()))).format(currentCalendar.getTime());
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The title uses whatever colour and size textPaint holds on entry; the reset at the end
        // of each draw keeps this at #151515 and 16sp.
        canvas.drawText(monthTitle, getWidth() / 2, dpToPx(14), textPaint);

        // 绘制星期标题
        String[] weekdays = getResources().getStringArray(R.array.weekday_abbr);
        // Column 0 is Sunday, because DAY_OF_WEEK minus one maps Sunday to 0, so the array needs
        // at least seven entries in that order.
        textPaint.setColor(Color.parseColor("#D6D6D6"));
        textPaint.setTextSize(spToPx(13));
        for (int i = 0; i < 7; i++) {
            canvas.drawText(weekdays[i], i * cellWidth + cellWidth / 2, dpToPx(38), textPaint);
        }

        // 绘制日期
        textPaint.setColor(Color.parseColor("#151515"));
        textPaint.setTextSize(spToPx(16));
        currentCalendar.set(Calendar.DAY_OF_MONTH, 1);
        // For example, a month starting on Wednesday gives 3 blank leading cells.
        int firstDayOfWeek = currentCalendar.get(Calendar.DAY_OF_WEEK) - 1;
        int daysInMonth = currentCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        // The loop covers the blank cells plus every day; for example, 3 + 31 = 34 cells fill rows
        // 0 to 4.
        for (int i = 0; i < daysInMonth + firstDayOfWeek; i++) {
            int row = i / 7;
            int col = i % 7;
            int x = col * cellWidth + cellWidth / 2;
            // x and y are the centre of the cell, with rows starting 48dp from the top.
            int y = row * cellHeight + dpToPx(48) + cellHeight / 2;

            if (i < firstDayOfWeek) {
                textPaint.setColor(Color.LTGRAY);
                // Leading cells draw an empty string, so they stay blank.
                canvas.drawText("", x, y, textPaint);
                textPaint.setColor(Color.parseColor("#151515"));
            } else {
                int day = i - firstDayOfWeek + 1;

                // 设置颜色 - 选中日期优先于今天
                Calendar dayCalendar = (Calendar) currentCalendar.clone();
                dayCalendar.set(Calendar.DAY_OF_MONTH, day);
                // The comparison uses full instants: today's midnight is not after now, so today
                // stays selectable, and every later day is disabled.
                boolean isDisabled = dayCalendar.after(todayCal);

                // 选中日期优先于今天
                if (selectedDate != null && isSameDay(dayCalendar, selectedDate)) {
                    // 绘制圆圈背景
                    circlePaint.setColor(Color.parseColor("#2780FF"));
                    // A radius of 19dp is half the 38dp row height, so the circle spans the row.
                    canvas.drawCircle(x, y, dpToPx(19), circlePaint);
                    textPaint.setColor(Color.parseColor("#FFFEFE")); // 白色文字
                } else if (isToday(day)) {
                    // 今天使用蓝色
                    textPaint.setColor(Color.parseColor("#2780FF"));
                } else if (isDisabled) {
                    // 禁用日期使用#d6d6d6颜色
                    textPaint.setColor(Color.parseColor("#D6D6D6"));
                } else {
                    textPaint.setColor(Color.parseColor("#151515"));
                }

                // 简单调整基线
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                // top is negative and bottom is positive, so subtracting their mean centres the
                // glyphs vertically on y.
                float baseline = y - (fontMetrics.top + fontMetrics.bottom) / 2;

                // 绘制日期文字
                String text = isToday(day) ? StringsUtil.getString(R.string.today) : String.valueOf(day);
                canvas.drawText(text, x, baseline, textPaint);

                textPaint.setColor(Color.parseColor("#151515"));
            }
        }
    }

    /**
     * Compares only year, month and day, so the time of day in either Calendar does not matter.
     */
    private boolean isSameDay(Calendar cal1, Calendar cal2) {
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
                && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Builds the date from the shown month plus the day number, because the loop has only the day
     * number.
     */
    private boolean isToday(int day) {
        return currentCalendar.get(Calendar.YEAR) == todayCal.get(Calendar.YEAR)
                && currentCalendar.get(Calendar.MONTH) == todayCal.get(Calendar.MONTH)
                && day == todayCal.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = x;
                // Consuming DOWN is what lets this view receive the matching UP.
                return true;

            case MotionEvent.ACTION_UP:
                float deltaX = x - lastTouchX;
                // If the finger moves more than 100 px, a rightward swipe goes to the previous
                // month and a leftward swipe to the next month. Any smaller movement is treated as
                // a tap at the lift position.
                if (Math.abs(deltaX) > 100) {
                    if (deltaX > 0) {
                        currentCalendar.add(Calendar.MONTH, -1);
                    } else {
                        currentCalendar.add(Calendar.MONTH, 1);
                    }
                    invalidate();
                } else {
                    handleDateClick(x, y);
                }
                return true;
        }

        // MOVE, CANCEL and other actions go to the default handling.
        return super.onTouchEvent(event);
    }

    private void handleDateClick(float x, float y) {
        int col = (int) (x / cellWidth);
        // This reverses onDraw's y mapping; for example, at density 1, y = 150 gives (150 - 48) /
        // 38, truncated to row 2.
        int row = (int) ((y - dpToPx(48)) / cellHeight);

        if (row < 0 || row >= 6 || col < 0 || col >= 7) return;

        currentCalendar.set(Calendar.DAY_OF_MONTH, 1);
        int firstDayOfWeek = currentCalendar.get(Calendar.DAY_OF_WEEK) - 1;
        // For example, with 3 leading blanks, a tap at row 1, column 2 gives 7 + 2 - 3 + 1 = day
        // 7.
        int clickedDay = row * 7 + col - firstDayOfWeek + 1;

        // Blank leading cells give 0 or less, and cells past the month's end exceed the maximum,
        // so both are ignored.
        if (clickedDay > 0 && clickedDay <= currentCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            Calendar clickedDate = (Calendar) currentCalendar.clone();
            clickedDate.set(Calendar.DAY_OF_MONTH, clickedDay);

            todayCal = Calendar.getInstance();
            // A future day leaves the selection unchanged and does not notify the listener.
            if (clickedDate.after(todayCal)) {
                return;
            }

            selectedDate = clickedDate;

            if (listener != null) {
                listener.onDateSelected(selectedDate);
            }

            invalidate();
        }
    }

    // 设置选中的日期
    public void setSelectedDate(Calendar date) {
        // 确保时间为0点
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);

        // The caller's Calendar is kept, and its time fields are zeroed in place. The shown month
        // does not change, there is no future-date check, and the listener is not called.
        selectedDate = date;
        invalidate();
    }

    // 获取当前选中的日期
    public Calendar getSelectedDate() {
        // Null until a day is tapped or setSelectedDate is called.
        return selectedDate;
    }

    private int dpToPx(int dp) {
        // The cast truncates fractional pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }
}
