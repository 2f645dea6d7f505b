package com.telnolia.hihealthy.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.event.v.SJJKFSMActivity;
import com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity;
import com.telnolia.hihealthy.testing.Screens;
import com.telnolia.hihealthy.testing.SignIn;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.IntFunction;

/** Steps the history tests share: readings at the server, the home tabs, lists, pickers, calendars. */
final class History {

    static final long MINUTE = 60_000L;
    static final int HISTORY = R.id.btn_history;
    static final int TREND = R.id.btn_trend;
    private static final AtomicInteger SENSORS = new AtomicInteger();

    private History() {
    }

    /** A new user's home screen with this tab open. */
    static SJJKHomeActivity home(int tab) {
        SJJKHomeActivity home = SignIn.home();
        home.findViewById(tab).performClick();
        Screens.waitUntil(() -> true, 0);
        return home;
    }

    /** 00:00 of the day {@code daysAgo} days before today. */
    static Calendar day(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return c;
    }

    static long midnight(int daysAgo) {
        return day(daysAgo).getTimeInMillis();
    }

    /**
     * Uploads {@code count} readings of a new sensor for the signed-in user, one every 3 minutes
     * from {@code start}, as the app's BLE side does (POST api/sensor/sensor); indexes from 20 on,
     * after the sensor's warm-up.
     */
    static void upload(long start, int count, IntFunction<Float> mmol) {
        String sensor = "CGMSH" + SENSORS.incrementAndGet();
        JSONArray list = new JSONArray();
        for (int i = 0; i < count; i++) {
            JSONObject g = new JSONObject();
            g.put("sensorNum", sensor);
            g.put("localIndex", 20 + i);
            g.put("gluValue", mmol.apply(i));
            g.put("indexTime", start + i * 3 * MINUTE);
            list.add(g);
        }
        api("POST", "api/sensor/sensor", list);
    }

    /** The signed-in user's events at the server. */
    static JSONArray events() {
        return api("GET", "api/device/event/list", null).getJSONArray("rows");
    }

    /** A call to the stand-in server as the signed-in user. */
    static JSONObject api(String method, String path, Object body) {
        return SignIn.call(method, path, SJJKConfig.getInstance().getToken(), body);
    }

    /** The text of the view with this id under v (0: v itself). */
    static String text(View v, int id) {
        return ((TextView) (id == 0 ? v : v.findViewById(id))).getText().toString();
    }

    /** Waits until the views with these ids show these texts (joined by "|"). */
    static void waitText(View root, String text, int... ids) {
        try {
            Screens.waitUntil(() -> text.equals(texts(root, ids)), SignIn.WAIT_MS);
        } catch (AssertionError e) {
            throw new AssertionError("expected \"" + text + "\", shown \"" + texts(root, ids) + "\"");
        }
    }

    static void waitText(View root, int id, String text) {
        waitText(root, text, id);
    }

    /** The texts of these views, joined by "|". */
    static String texts(View root, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            out.append(out.length() == 0 ? "" : "|").append(text(root, id).replace('\n', ' '));
        }
        return out.toString();
    }

    /** A view of a fragment's layout that has a click handler but no id (the binding's mboundViewN). */
    static View bound(Fragment fragment, int n) {
        ViewDataBinding binding = DataBindingUtil.getBinding(fragment.requireView());
        try {
            Field f = binding.getClass().getDeclaredField("mboundView" + n);
            f.setAccessible(true);
            return (View) f.get(binding);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The next screen the activity started, brought up with that intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        Screens.waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null, SignIn.WAIT_MS);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** The points of a chart's series (null where it has none). */
    static Object[] series(View root, int chart, int index) {
        return ((AAChartView) root.findViewById(chart)).getOptions().series[index].data;
    }

    static long points(Object[] data) {
        return Arrays.stream(data).filter(p -> p != null && !"".equals(p)).count();
    }

    /** The view with this id in the topmost window that shows one (dialogs and bottom sheets). */
    static View top(int id) {
        List<View> roots = Screens.windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        throw new AssertionError("no window shows view " + id + "; on screen:\n" + Screens.visibleTextJoined());
    }

    /** Taps the view with this id in the topmost window that shows it. */
    static void tapTop(int id) {
        top(id).performClick();
        Screens.waitUntil(() -> true, 0);
    }

    /** Taps the visible view showing exactly this text in the topmost window that has one. */
    static void tapText(String text) {
        List<View> roots = Screens.windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), text);
            if (v != null) {
                v.performClick();
                Screens.waitUntil(() -> true, 0);
                return;
            }
        }
        throw new AssertionError("nothing shows \"" + text + "\"; on screen:\n" + Screens.visibleTextJoined());
    }

    /** The visible texts under this view, joined by "|". */
    static String shown(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(out.length() == 0 ? "" : "|").append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** The row view at this adapter position of a list. */
    static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        Screens.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null, SignIn.WAIT_MS);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * On an add-event screen: taps the name of this row (or {@code nameButton}), picks the entry with
     * this title in the list the app opens (SJJKFSMActivity; null: "customize"), and hands the
     * answer back.
     */
    static void pick(Activity screen, View nameButton, String title) {
        nameButton.performClick();
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        ActivityController<SJJKFSMActivity> c = Robolectric.buildActivity(SJJKFSMActivity.class, started).setup();
        SJJKFSMActivity list = c.get();
        if (title == null) {
            list.findViewById(R.id.btn_save).performClick();
        } else {
            ((TextView) list.findViewById(R.id.edit_search)).setText(title);
            Screens.waitUntil(() -> true, 0);
            row(list.getWindow().getDecorView(), R.id.tb, 0).performClick();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        c.pause().stop().destroy();
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        Screens.waitUntil(() -> true, 0);
    }

    static void pick(Activity screen, int row, String title) {
        pick(screen, row(screen.getWindow().getDecorView(), R.id.tb, row).findViewById(R.id.btn_title), title);
    }

    /** Picks the entry with this text in the open list dialog (AlertDialog items). */
    static void choose(String item) {
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                items.performItemClick(null, i, i);
                Screens.waitUntil(() -> true, 0);
                return;
            }
        }
        throw new AssertionError("no item \"" + item + "\"");
    }

    /** Types this amount on the keypad of the open bottom sheet (NumberView), after clearing it. */
    static void keypad(String amount) {
        for (int i = 0; i < 6; i++) {
            tapTop(R.id.buttonDelete);
        }
        int[] keys = {R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5,
                R.id.button6, R.id.button7, R.id.button8, R.id.button9};
        for (char c : amount.toCharArray()) {
            tapTop(c == '.' ? R.id.buttonDot : keys[c - '0']);
        }
    }

    /**
     * Turns the wheels of the open date-time picker (LWJDatePicker) to this time, one step at a
     * time as a finger would, each step reported to the picker's listener.
     */
    static void turnTo(Calendar time) {
        turn(R.id.year_picker, time.get(Calendar.YEAR) - 1900);
        turn(R.id.month_picker, time.get(Calendar.MONTH));
        turn(R.id.day_picker, time.get(Calendar.DAY_OF_MONTH) - 1);
        turn(R.id.hour_picker, time.get(Calendar.HOUR_OF_DAY));
        turn(R.id.minute_picker, time.get(Calendar.MINUTE));
    }

    private static void turn(int id, int value) {
        NumberPicker wheel = (NumberPicker) top(id);
        try {
            Method step = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            step.setAccessible(true);
            while (wheel.getValue() != value) {
                step.invoke(wheel, wheel.getValue() + (value > wheel.getValue() ? 1 : -1), true);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps this day on the open month calendar (CustomCalendarView / SingleDateCalendarView). */
    static void tapDay(View calendar, Calendar day) {
        Screens.waitUntil(() -> calendar.getWidth() > 0, SignIn.WAIT_MS);
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + day.get(Calendar.DAY_OF_MONTH) - 1;
        float dp = calendar.getResources().getDisplayMetrics().density;
        float x = (cell % 7 + 0.5f) * (calendar.getWidth() / 7);
        float y = 48 * dp + (cell / 7 + 0.5f) * 38 * dp;
        touch(calendar, x, y, x);
    }

    /** Swipes the open month calendar by this many months (negative: back) to show this day's month. */
    static void showMonth(View calendar, Calendar shown, Calendar day) {
        Screens.waitUntil(() -> calendar.getWidth() > 0, SignIn.WAIT_MS);
        int months = day.get(Calendar.YEAR) * 12 + day.get(Calendar.MONTH) - shown.get(Calendar.YEAR) * 12 - shown.get(Calendar.MONTH);
        for (int i = 0; i < Math.abs(months); i++) {
            touch(calendar, 210, 100, months < 0 ? 410 : 10);
        }
    }

    /** On the trend page: opens the range sheet and picks the days from..to on its calendar. */
    static void range(Fragment many, Calendar from, Calendar to) {
        bound(many, 1).performClick();
        View calendar = top(R.id.view_calendar);
        showMonth(calendar, day(0), from);
        tapDay(calendar, from);
        showMonth(calendar, from, to);
        tapDay(calendar, to);
        tapTop(R.id.confirm_button);
    }

    private static void touch(View v, float x, float y, float upX) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, upX, y, 0));
        Screens.waitUntil(() -> true, 0);
    }

    /** The nutrients on the open amount sheet: calories, carbohydrate, protein, fat. */
    static String nutrients() {
        return text(top(R.id.text_calorie), 0) + "|" + text(top(R.id.text_carbohydrate), 0) + "|"
                + text(top(R.id.text_protein), 0) + "|" + text(top(R.id.text_fat), 0);
    }
}
