/*
 * Builds year, month, day, hour and minute scroll wheels in a bottom sheet and reports the chosen
 * values through a callback. A constructor picks the starting moment, either now or a parsed
 * default string, and setYear fills every wheel from it. The year and month handlers call
 * updateDayPicker so the day wheel always matches the month's length. The selected fields are
 * updated by each wheel's handler and read by the confirm button, while the static show methods
 * build the dialog, choose which wheels are visible and wire the buttons.
 */
package com.telnolia.hihealthy.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.tools.StringsUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LWJDatePicker extends LinearLayout {
    private NumberPicker yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;
    private Button cancelButton, confirmButton;

    /**
     * Label formats are read once when the class loads and shared by every instance. Each is given
     * one int: the full year, the 1-based month or day, or the 0-based hour or minute.
     */
    private static final String YEAR_FORMAT = StringsUtil.getString(R.string.year_format);
    private static final String MONTH_FORMAT = StringsUtil.getString(R.string.month_format);
    private static final String DAY_FORMAT = StringsUtil.getString(R.string.day_format);
    private static final String HOUR_FORMAT = StringsUtil.getString(R.string.hour_format);
    private static final String MINUTE_FORMAT = StringsUtil.getString(R.string.minute_format);

    /**
     * Month and day are stored 1-based, hour as 0-23 and minute as 0-59, matching the callback's
     * arguments, while the wheels themselves hold 0-based indices.
     */
    private int selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute;
    /**
     * Read and flipped only by toggleMode. It starts false, so the first toggle shows the time
     * wheels.
     */
    private boolean isTimeMode = false; // 标记当前是否是时间模式


    // 监听器变量
    private NumberPicker.OnValueChangeListener yearListener;
    private NumberPicker.OnValueChangeListener monthListener;
    private NumberPicker.OnValueChangeListener dayListener;

    public LWJDatePicker(Context context) {
        super(context);
        init(context);
    }


    public LWJDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LWJDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LWJDatePicker(Context context, String defaultDate, String format) {
        super(context);
        init(context, defaultDate, format);
    }

    private void init(Context context) {
        inflate(context, R.layout.lwj_date_picker, this);
        setYear(Calendar.getInstance());
    }

    /**
     * format defaults to yyyy-MM-dd. An unparsable defaultDate is logged and the current moment is
     * used instead. SimpleDateFormat is lenient by default, so day 30 in month 2 rolls into the
     * next month rather than failing.
     */
    private void init(Context context, String defaultDate, String format) {
        try {
            if (format == null) format = "yyyy-MM-dd";
            inflate(context, R.layout.lwj_date_picker, this);

            Calendar calendar = Calendar.getInstance();
            if (defaultDate != null && !defaultDate.trim().isEmpty()) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
                    Date date = sdf.parse(defaultDate);
                    if (date != null) {
                        calendar.setTime(date);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            setYear(calendar);
        } catch (Exception e) {
            e.printStackTrace();
            // Falls back to the current moment for anything thrown above, including by the first
            // setYear call.
            setYear(Calendar.getInstance());
        }
    }


    // 设置 NumberPicker 不可编辑的方法
    private void setNumberPickerNonEditable(NumberPicker numberPicker) {
        numberPicker.setFocusable(false);
        numberPicker.setFocusableInTouchMode(false);
        numberPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setClickable(true);

    }

    /**
     * Looks up every child view, then sets up all five wheels, their handlers and the selected
     * fields from the given Calendar. The layout must already be inflated, since the findViewById
     * results are used without null checks.
     */
    private void setYear(Calendar currentCalendar) {
        yearPicker = findViewById(R.id.year_picker);
        monthPicker = findViewById(R.id.month_picker);
        dayPicker = findViewById(R.id.day_picker);
        hourPicker = findViewById(R.id.hour_picker);
        minutePicker = findViewById(R.id.minute_picker);
        cancelButton = findViewById(R.id.cancel_button);
        confirmButton = findViewById(R.id.confirm_button);

        setNumberPickerNonEditable(yearPicker);
        setNumberPickerNonEditable(monthPicker);
        setNumberPickerNonEditable(dayPicker);
        setNumberPickerNonEditable(hourPicker);
        setNumberPickerNonEditable(minutePicker);

        // 从 Calendar 获取当前的年、月、日、时、分
        int currentYear = currentCalendar.get(Calendar.YEAR);
        int currentMonth = currentCalendar.get(Calendar.MONTH); // 月份从0开始
        int currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
        int currentHour = currentCalendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = currentCalendar.get(Calendar.MINUTE);

        // 初始化年份选择器
        int yearStart = 1900; // 起始年份
        int yearEnd = 2100;  // 结束年份
        String[] yearValues = new String[yearEnd - yearStart + 1];
        for (int i = yearStart; i <= yearEnd; i++) {
            // The wheel index is the year minus 1900, so 1990 is index 90, and 201 labels cover
            // 1900 through 2100.
            yearValues[i - yearStart] = String.format(Locale.CHINA, YEAR_FORMAT, i);
        }
        yearPicker.setMinValue(0);
        yearPicker.setMaxValue(yearValues.length - 1);
        yearPicker.setDisplayedValues(yearValues);
        // 设置当前年份
        yearPicker.setValue(currentYear - yearStart);

        // 初始化月份选择器
        String[] monthValues = new String[12];
        for (int i = 1; i <= 12; i++) {
            monthValues[i - 1] = String.format(Locale.CHINA, MONTH_FORMAT, i);
        }
        // Calendar months are 0-based, so the month read above is already the wheel index, while
        // the labels show 1 to 12.
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(monthValues.length - 1);
        monthPicker.setDisplayedValues(monthValues);
        // 设置当前月份（月份从0开始）
        monthPicker.setValue(currentMonth);

        // 禁用监听器防止触发更新
        disableListeners();

        // 初始化日期选择器
        int currentMonthValue = currentMonth + 1; // 月份需要加1
        // updateDayPicker clamps whatever value the day wheel held before, and the real day is set
        // just below.
        updateDayPicker(currentYear, currentMonthValue);
        // 确保日期不超过当月最大值
        int maxDay = currentCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // A valid Calendar's day never exceeds its month's maximum, so this is simply the day
        // minus 1: day 15 gives index 14 and finalCurrentDay 15.
        int day = Math.min(currentDay - 1, maxDay - 1); // 注意day-1是因为数组从0开始
        dayPicker.setValue(day);
        int finalCurrentDay = day + 1; // 记录最终使用的日期值

        // 重新启用监听器
        enableListeners();

        // 初始化小时选择器
        String[] hourValues = new String[24];
        for (int i = 0; i < 24; i++) {
            hourValues[i] = String.format(Locale.CHINA, HOUR_FORMAT, i);
        }
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(hourValues.length - 1);
        hourPicker.setDisplayedValues(hourValues);
        // 设置当前小时
        hourPicker.setValue(currentHour);


        // 初始化分钟选择器
        String[] minuteValues = new String[60];
        for (int i = 0; i < 60; i++) {
            minuteValues[i] = String.format(Locale.CHINA, MINUTE_FORMAT, i);
        }
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(minuteValues.length - 1);
        minutePicker.setDisplayedValues(minuteValues);
        // 设置当前分钟
        minutePicker.setValue(currentMinute);


        // 定义监听器
        yearListener = (picker, oldVal, newVal) -> {
            // Rebuilds the day wheel for the new year with the chosen month. This matters for
            // month 2: moving from a common year to a leap year turns 28 days into 29.
            // updateDayPicker also updates selectedDay.
            selectedYear = newVal + yearStart;
            updateDayPicker(selectedYear, selectedMonth);
        };

        monthListener = (picker, oldVal, newVal) -> {
            // Wheel index 0..11 becomes month 1..12, which updateDayPicker turns back into
            // Calendar's 0-based month.
            selectedMonth = newVal + 1; // 月份从1开始
            updateDayPicker(selectedYear, selectedMonth);
        };

        dayListener = (picker, oldVal, newVal) -> {
            selectedDay = newVal + 1; // 日期从1开始
        };

        // 设置监听器
        hourPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selectedHour = newVal; // 更新小时
        });

        minutePicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selectedMinute = newVal; // 更新分钟
        });
        // Handlers are attached only now, after every wheel's initial setValue; the earlier
        // enableListeners call ran while these fields could still be null.
        yearPicker.setOnValueChangedListener(yearListener);
        monthPicker.setOnValueChangedListener(monthListener);
        dayPicker.setOnValueChangedListener(dayListener);

        // 初始化后赋值给成员变量
        selectedYear = currentYear;
        selectedMonth = currentMonthValue;
        selectedDay = finalCurrentDay;
        selectedHour = currentHour;
        selectedMinute = currentMinute;
    }

    /**
     * Rebuilds the day wheel to hold exactly the days of the given year and 1-based month. The
     * chosen day is kept where it still exists, moved to the last day otherwise, and written into
     * selectedDay.
     */
    private void updateDayPicker(int year, int month) {
        // 创建 Calendar 对象并设置年份和月份
        Calendar calendar = Calendar.getInstance();
        // Day 1 is set before year and month so the lenient Calendar cannot roll over. Without it,
        // when today is day 31, asking for month 2 would resolve into month 3 and report 31 days.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1); // Calendar 的月份从0开始，所以减1

        // 获取该月的最大天数
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        Log.d("DatePicker", "更新日期选择器：年=" + year + ", 月=" + month + ", 最大天数=" + maxDay);

        // 更新日期选择器的显示值
        String[] dayValues = new String[maxDay];
        for (int i = 1; i <= maxDay; i++) {
            dayValues[i - 1] = String.format(Locale.CHINA, DAY_FORMAT, i);
        }

        // 保存当前值并安全更新选择器
        int currentValue = dayPicker.getValue();
        Log.d("DatePicker", "更新前：当前值=" + (currentValue + 1) + ", 新最大天数=" + maxDay);

        // 禁用监听器防止递归触发
        disableListeners();

        // 更新选择器范围和显示值
        dayPicker.setDisplayedValues(null); // 清空原有的值
        dayPicker.setMinValue(0);
        // The old labels are cleared first because changing the maximum makes the wheel format its
        // values through the label array. Growing from 28 to 31 days with 28 old labels still
        // attached could index past their end.
        dayPicker.setMaxValue(maxDay - 1);
        dayPicker.setDisplayedValues(dayValues);

        // 设置安全的值
        int safeValue = Math.min(currentValue, maxDay - 1);
        // Keeps the same index when that day exists. Day 31 (index 30) moving into a 30-day month
        // becomes index 29, so selectedDay is 30.
        dayPicker.setValue(safeValue);
        selectedDay = safeValue + 1; // 更新成员变量

        Log.d("DatePicker", "更新后：安全值=" + selectedDay);

        // 重新启用监听器
        enableListeners();
    }

    /**
     * enableListeners restores whatever the fields hold, so a handler that calls updateDayPicker
     * is detached and reattached during its own run.
     */
    private void disableListeners() {
        yearPicker.setOnValueChangedListener(null);
        monthPicker.setOnValueChangedListener(null);
        dayPicker.setOnValueChangedListener(null);
    }

    private void enableListeners() {
        yearPicker.setOnValueChangedListener(yearListener);
        monthPicker.setOnValueChangedListener(monthListener);
        dayPicker.setOnValueChangedListener(dayListener);
    }


    // 公共方法：供外部调用以获取当前日期和时间
    public int getSelectedYear() {
        return selectedYear;
    }

    /**
     * Returns 1 to 12, unlike Calendar.MONTH; subtract 1 before passing it to Calendar.
     */
    public int getSelectedMonth() {
        return selectedMonth;
    }

    public int getSelectedDay() {
        return selectedDay;
    }

    public int getSelectedHour() {
        return selectedHour;
    }

    public int getSelectedMinute() {
        return selectedMinute;
    }


    /**
     * Opens at defaultDate parsed with format, or now, and with isTime true switches the hour and
     * minute wheels on through toggleMode.
     */
    public static void showDatePicker(Context context, String defaultDate, String format, OnDateSelectedListener listener, boolean isTime) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.CustomBottomSheetDialog);
        LWJDatePicker datePickerView = new LWJDatePicker(context, defaultDate, format);
        bottomSheetDialog.setContentView(datePickerView);
        showDialog(datePickerView, bottomSheetDialog, listener, isTime);
    }

    public static void showDatePickerHHMM(Context context, String defaultDate, String format, OnDateSelectedListener listener) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.CustomBottomSheetDialog);
        LWJDatePicker datePickerView = new LWJDatePicker(context, defaultDate, format);
        bottomSheetDialog.setContentView(datePickerView);
        showDialogHHMM(datePickerView, bottomSheetDialog, listener);
    }

    /**
     * Hides the three date wheels, yet confirm still reports year, month and day, which stay at
     * the starting date's values.
     */
    private static void showDialogHHMM(LWJDatePicker datePickerView, BottomSheetDialog bottomSheetDialog, OnDateSelectedListener listener) {
        datePickerView.toggleModeHHMM();
        // 取消按钮监听器
        datePickerView.cancelButton.setOnClickListener(v -> bottomSheetDialog.dismiss());

        // 确认按钮监听器
        datePickerView.confirmButton.setOnClickListener(v -> {
            // 使用当前选择的日期和时间触发回调
            int year = datePickerView.getSelectedYear();
            int month = datePickerView.getSelectedMonth();
            int day = datePickerView.getSelectedDay();
            int hour = datePickerView.getSelectedHour();
            int minute = datePickerView.getSelectedMinute();
            listener.onDateSelected(year, month, day, hour, minute);
            bottomSheetDialog.dismiss();
        });

        bottomSheetDialog.show();
    }

    /**
     * With isTime false, the hour and minute wheels keep the visibility the layout gives them, and
     * confirm reports all five values either way.
     */
    private static void showDialog(LWJDatePicker datePickerView, BottomSheetDialog bottomSheetDialog, OnDateSelectedListener listener, boolean isTime) {
        if (isTime) {
            datePickerView.toggleMode();
        }
        // 取消按钮监听器
        datePickerView.cancelButton.setOnClickListener(v -> bottomSheetDialog.dismiss());

        // 确认按钮监听器
        datePickerView.confirmButton.setOnClickListener(v -> {
            // 使用当前选择的日期和时间触发回调
            int year = datePickerView.getSelectedYear();
            int month = datePickerView.getSelectedMonth();
            int day = datePickerView.getSelectedDay();
            int hour = datePickerView.getSelectedHour();
            int minute = datePickerView.getSelectedMinute();
            listener.onDateSelected(year, month, day, hour, minute);
            bottomSheetDialog.dismiss();
        });

        bottomSheetDialog.show();
    }

    public static void showDatePicker(Context context, OnDateSelectedListener listener, boolean isTime) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.CustomBottomSheetDialog);
        LWJDatePicker datePickerView = new LWJDatePicker(context);
        bottomSheetDialog.setContentView(datePickerView);
        showDialog(datePickerView, bottomSheetDialog, listener, isTime);

    }

    // 用于切换 hour 和 minute 的显示模式
    public void toggleMode() {
        // Flips rather than sets, so a second call hides the time wheels again; showDialog calls
        // it at most once, on a fresh view.
        isTimeMode = !isTimeMode;
        hourPicker.setVisibility(isTimeMode ? VISIBLE : GONE);
        minutePicker.setVisibility(isTimeMode ? VISIBLE : GONE);
    }

    public void toggleModeHHMM() {
        yearPicker.setVisibility(GONE);
        monthPicker.setVisibility(GONE);
        dayPicker.setVisibility(GONE);
        hourPicker.setVisibility(VISIBLE);
        minutePicker.setVisibility(VISIBLE);
    }

    // 定义回调接口
    public interface OnDateSelectedListener {
        /**
         * month and day are 1-based; hour is 0-23.
         */
        void onDateSelected(int year, int month, int day, int hour, int minute);
    }

}
