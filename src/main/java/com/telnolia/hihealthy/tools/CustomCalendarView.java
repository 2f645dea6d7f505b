/*
 * Draws a title, a weekday row and up to six week rows from `currentCalendar`, which is kept on
 * day 1 of the shown month at midnight. `onMeasure` fixes the cell size that both `onDraw` and
 * `handleDateClick` use to map days to grid cells and back. `onTouchEvent` tells a swipe from a
 * tap by horizontal distance: swipes change the month, and taps go to `handleDateClick`, which
 * updates `startDate` and `endDate`, redraws and reports copies. `setStartDate` and `setEndDate`
 * let callers preset the range.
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

/**
 * Month calendar for picking a date range; the range version of SingleDateCalendarView. The first
 * tap sets the start and clears the end, the second sets the end (a day before the start restarts
 * the range there), a third starts over. Every tap reports {start, end}, end being null until it is
 * picked. Days are reported at 00:00. Future days cannot be picked.
 */
public class CustomCalendarView extends View {

    // 日期范围选择回调接口
    public interface OnDateSelectedListener {
        /**
         * `range[0]` is always set; `range[1]` is null while only the start is chosen, and can
         * equal the start when the same day is tapped twice.
         */
        void onDateSelected(Calendar[] range);
    }

    private Paint textPaint;
    private Paint circlePaint; // 用于绘制起止日期的圆形背景
    private Paint rangePaint;  // 用于绘制范围内的底色
    /**
     * Always day 1 of the shown month at 00:00. Day cells are cloned from it, which is why picked
     * dates carry no time of day.
     */
    private Calendar currentCalendar;
    private Calendar startDate;
    private Calendar endDate;
    private OnDateSelectedListener listener;
    /**
     * Stay 0 until `onMeasure` has run; `handleDateClick` ignores taps while they are 0.
     */
    private int cellWidth, cellHeight;
    private float lastTouchX;
    /**
     * Current time, not midnight, so a day at 00:00 is after it only when it is a later day. With
     * now at 15:00, today's 00:00 stays pickable and tomorrow's 00:00 is disabled.
     */
    private Calendar todayCal;

    public CustomCalendarView(Context context) {
        super(context);
        init();
    }

    public CustomCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setTouchListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    private void init() {
        // 初始化日历为当前月（光标停在 1 号 0 点）
        currentCalendar = Calendar.getInstance();
        moveCursorTo(currentCalendar);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#151515"));
        textPaint.setTextSize(spToPx(16));

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.parseColor("#2780FF"));
        circlePaint.setStyle(Paint.Style.FILL);

        rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rangePaint.setColor(Color.parseColor("#E6F0FF"));
        rangePaint.setStyle(Paint.Style.FILL);

        todayCal = Calendar.getInstance();

        startDate = null;
        endDate = null;
        lastTouchX = 0;
    }

    /**
     * Shows the month of the given date, keeping the cursor on day 1 at midnight.
     */
    private void moveCursorTo(Calendar date) {
        // Works on a new instance, so the caller's `Calendar` is left unchanged.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date.getTimeInMillis());
        c.set(Calendar.DAY_OF_MONTH, 1);
        currentCalendar = startOfDay(c);
    }

    private static Calendar startOfDay(Calendar date) {
        Calendar c = (Calendar) date.clone();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // 标题和星期行 48dp，加 6 行日期，每行 38dp
        int desiredHeight = dpToPx(10) + dpToPx(38) * 7;
        // Raw pixels, not dp; it is used only when the parent does not set an exact width.
        int desiredWidth = 800;

        int width;
        int height;

        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(desiredWidth, widthSize);
        } else {
            width = desiredWidth;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(desiredHeight, heightSize);
        } else {
            height = desiredHeight;
        }

        // Integer division; a 1080 px width gives 154 px cells, leaving 2 px unused on the right.
        cellWidth = width / 7;
        // Fixed at 38dp whatever height was measured, so a taller view leaves empty space below
        // the grid.
        cellHeight = dpToPx(38);

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Refreshed on each draw, so a view left open past midnight moves "today" and the disabled
        // days.
        todayCal = Calendar.getInstance();

        // 绘制当前月
        String monthTitle = new SimpleDateFormat(StringsUtil.getString(R.string.month_title_format), new Locale(LanguageUtils.getAppLanguage(MyApplication.getInstance()))).format(currentCalendar.getTime());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#151515"));
        textPaint.setTextSize(spToPx(16));
        canvas.drawText(monthTitle, getWidth() / 2, dpToPx(14), textPaint);

        // 绘制星期标题
        String[] weekdays = getResources().getStringArray(R.array.weekday_abbr);
        textPaint.setColor(Color.parseColor("#D6D6D6"));
        textPaint.setTextSize(spToPx(13));
        for (int i = 0; i < 7; i++) {
            // Column i takes entry i of the array, so the array needs at least 7 entries, in the
            // same Sunday-first order as the grid.
            canvas.drawText(weekdays[i], i * cellWidth + cellWidth / 2, dpToPx(38), textPaint);
        }

        // 绘制日期
        textPaint.setTextSize(spToPx(16));
        // Keeps the cursor on day 1, so the weekday read next is that of the month's first day.
        currentCalendar.set(Calendar.DAY_OF_MONTH, 1);
        // 周日在第 0 列
        int firstDayOfWeek = currentCalendar.get(Calendar.DAY_OF_WEEK) - 1;
        int daysInMonth = currentCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // A start and end on the same day count as no range, so only the circle is drawn.
        boolean hasRange = startDate != null && endDate != null && !isSameDay(startDate, endDate);
        int radius = dpToPx(19);

        for (int day = 1; day <= daysInMonth; day++) {
            // The first day's column offsets every day. For a month starting on Wednesday (offset
            // 3), day 1 is row 0, column 3, and day 5 is index 7, which is row 1, column 0.
            int i = day - 1 + firstDayOfWeek;
            int row = i / 7;
            int col = i % 7;
            int x = col * cellWidth + cellWidth / 2;
            // Row centre: 48dp for the header, plus whole rows, plus half a 38dp row.
            int y = row * cellHeight + dpToPx(48) + cellHeight / 2;

            Calendar dayCalendar = (Calendar) currentCalendar.clone();
            dayCalendar.set(Calendar.DAY_OF_MONTH, day);
            boolean isDisabled = dayCalendar.after(todayCal);
            boolean isStart = startDate != null && isSameDay(dayCalendar, startDate);
            boolean isEnd = endDate != null && isSameDay(dayCalendar, endDate);

            // 范围底色：起点画右半格，终点画左半格，中间整格
            if (hasRange) {
                // The band is as tall as the 38dp circle, so it fills the row and joins the
                // circles of the two ends.
                float top = y - radius;
                float bottom = y + radius;
                float cellLeft = col * cellWidth;
                float cellRight = cellLeft + cellWidth;
                if (isStart) {
                    canvas.drawRect(x, top, cellRight, bottom, rangePaint);
                } else if (isEnd) {
                    canvas.drawRect(cellLeft, top, x, bottom, rangePaint);
                } else if (dayCalendar.after(startDate) && dayCalendar.before(endDate)) {
                    canvas.drawRect(cellLeft, top, cellRight, bottom, rangePaint);
                }
            }

            // 起止日期优先于今天
            if (isStart || isEnd) {
                canvas.drawCircle(x, y, radius, circlePaint);
                textPaint.setColor(Color.parseColor("#FFFEFE"));
            } else if (isToday(day)) {
                textPaint.setColor(Color.parseColor("#2780FF"));
            } else if (isDisabled) {
                textPaint.setColor(Color.parseColor("#D6D6D6"));
            } else {
                textPaint.setColor(Color.parseColor("#151515"));
            }

            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // Offsets the baseline by the middle of the font's top and bottom, so the text is
            // centred vertically on y.
            float baseline = y - (fontMetrics.top + fontMetrics.bottom) / 2;
            // Today shows a word instead of its number, whatever its selection state.
            String text = isToday(day) ? StringsUtil.getString(R.string.today) : String.valueOf(day);
            canvas.drawText(text, x, baseline, textPaint);
        }
        // Leaves the paint on the default text colour for the next draw.
        textPaint.setColor(Color.parseColor("#151515"));
    }

    /**
     * Compares only year, month and day, so the time of day does not matter.
     */
    private boolean isSameDay(Calendar cal1, Calendar cal2) {
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
                && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Matches the day number within the shown month against today.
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
                // Returning true on down is what makes the view receive the matching up event.
                lastTouchX = x;
                return true;

            case MotionEvent.ACTION_UP:
                // The distance is measured between down and up only. For example, down at 400 and
                // up at 250 gives −150 and shows the next month; up at 460 gives 60 and counts as
                // a tap.
                float deltaX = x - lastTouchX;
                // 横向滑动超过 100px 切换月份，右滑为上一月；否则视为点击
                if (Math.abs(deltaX) > 100) {
                    // Adding months keeps the cursor on day 1 at midnight, so the grid stays
                    // correct.
                    currentCalendar.add(Calendar.MONTH, deltaX > 0 ? -1 : 1);
                    invalidate();
                } else {
                    handleDateClick(x, y);
                }
                return true;
        }

        // Other actions, such as moves, go to the default `View` handling.
        return super.onTouchEvent(event);
    }

    private void handleDateClick(float x, float y) {
        if (cellWidth <= 0 || cellHeight <= 0) return;
        int col = (int) (x / cellWidth);
        int row = (int) ((y - dpToPx(48)) / cellHeight);
        // The `y` check is needed because a point just above the grid gives a small negative value
        // that truncation turns into row 0; `col < 0` catches negative x in the same way.
        if (y < dpToPx(48) || row >= 6 || col < 0 || col >= 7) return;

        currentCalendar.set(Calendar.DAY_OF_MONTH, 1);
        int firstDayOfWeek = currentCalendar.get(Calendar.DAY_OF_WEEK) - 1;
        // For a month with offset 3, row 0 column 2 gives 0 and is rejected, and row 1 column 0
        // gives 7 − 3 + 1 = 5.
        int clickedDay = row * 7 + col - firstDayOfWeek + 1;
        if (clickedDay <= 0 || clickedDay > currentCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)) return;

        Calendar clickedDate = (Calendar) currentCalendar.clone();
        clickedDate.set(Calendar.DAY_OF_MONTH, clickedDay);
        // 未来日期不可选
        todayCal = Calendar.getInstance();
        if (clickedDate.after(todayCal)) return;

        // A tap starts a new range when none is begun, when a range is already complete, or when
        // it falls before the start; otherwise it ends the range, including on the start day
        // itself.
        if (startDate == null || endDate != null || clickedDate.before(startDate)) {
            // 重新开始选择
            startDate = clickedDate;
            endDate = null;
        } else {
            endDate = clickedDate;
        }
        invalidate();

        if (listener != null) {
            // Copies, so the caller's range does not change with later taps.
            listener.onDateSelected(new Calendar[]{
                    (Calendar) startDate.clone(),
                    endDate == null ? null : (Calendar) endDate.clone()});
        }
    }

    /**
     * Sets the range start (the time of day is dropped), clears the end and shows that month. The
     * given Calendar is not changed.
     */
    public void setStartDate(Calendar date) {
        // Null is ignored and leaves the current range as it was.
        if (date == null) return;
        startDate = startOfDay(date);
        endDate = null;
        // The shown month jumps to the start, so it is visible.
        moveCursorTo(startDate);
        invalidate();
    }

    /**
     * Sets the range end (the time of day is dropped) and shows that month. The given Calendar is
     * not changed.
     */
    public void setEndDate(Calendar date) {
        if (date == null) return;
        // The current start is kept as it is; only the end and the shown month change.
        endDate = startOfDay(date);
        moveCursorTo(endDate);
        invalidate();
    }

    private int dpToPx(int dp) {
        // Truncated to whole pixels, which is why layout values here are ints.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }
}
