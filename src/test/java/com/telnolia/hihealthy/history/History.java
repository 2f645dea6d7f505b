package com.telnolia.hihealthy.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.event.v.SJJKFSMActivity;
import com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity;
import com.telnolia.hihealthy.testing.Screens;
import com.telnolia.hihealthy.testing.SignIn;
import com.telnolia.hihealthy.testing.TestEnvironment;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.IntFunction;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Steps the history tests share: readings at the server, the history tabs, views the layouts give no id. */
final class History {

    static final long MINUTE = 60_000L;
    static final long DAY = 24 * 60 * MINUTE;
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final AtomicInteger SENSORS = new AtomicInteger();

    private History() {
    }

    /** A new user's home screen with this tab (R.id.btn_history / btn_trend) open. */
    static SJJKHomeActivity home(int tab) {
        SJJKHomeActivity home = SignIn.home();
        home.findViewById(tab).performClick();
        Screens.waitUntil(() -> true, 0);
        return home;
    }

    /** 00:00 of the day {@code daysAgo} days before today. */
    static long midnight(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return c.getTimeInMillis();
    }

    /**
     * Uploads {@code count} readings of a new sensor for the signed-in user, one every 3 minutes
     * from {@code start}, as the app's BLE side does (POST api/sensor/sensor); the sensor's first
     * 20 (warm-up) indexes come before them. Returns the sensor number.
     */
    static String upload(long start, int count, IntFunction<Float> mmol) {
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
        return sensor;
    }

    /** The signed-in user's events at the server. */
    static JSONArray events() {
        return api("GET", "api/device/event/list", null).getJSONArray("rows");
    }

    /** A call to the stand-in server as the signed-in user. */
    static JSONObject api(String method, String path, Object body) {
        Request.Builder b = new Request.Builder().url(TestEnvironment.server().baseUrl() + "/" + path)
                .header("Authorization", SJJKConfig.getInstance().getToken())
                .method(method, body == null ? null
                        : RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(body)));
        try (Response r = HTTP.newCall(b.build()).execute()) {
            JSONObject out = JSON.parseObject(r.body().string());
            assertEquals(out.toJSONString(), 200, out.getIntValue("code"));
            return out;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static String text(View v, int id) {
        return ((TextView) (id == 0 ? v : v.findViewById(id))).getText().toString();
    }

    static String textOld(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits until the view with this id shows this text. */
    static void waitText(View root, int id, String text) {
        try {
            Screens.waitUntil(() -> text.equals(text(root, id)), SignIn.WAIT_MS);
        } catch (AssertionError e) {
            throw new AssertionError("expected \"" + text + "\", shown \"" + text(root, id) + "\"");
        }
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

    /** The view with this id in the topmost window that has one (dialogs and bottom sheets). */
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

    /** Taps the view with this id in the topmost window that shows it, and lets the app run. */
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

    private static View find(View v, String text) {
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
    static View row(Activity screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        Screens.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null, SignIn.WAIT_MS);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * On an add-event screen: taps the name of this row, picks the entry with this title in the
     * list the app opens (SJJKFSMActivity), and hands its answer back.
     */
    static void pick(Activity screen, int position, String title) {
        row(screen, R.id.tb, position).findViewById(R.id.btn_title).performClick();
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        SJJKFSMActivity list = Robolectric.buildActivity(SJJKFSMActivity.class, started).setup().get();
        if (title == null) {
            list.findViewById(R.id.btn_save).performClick();          // "customize"
        } else {
            ((TextView) list.findViewById(R.id.edit_search)).setText(title);
            Screens.waitUntil(() -> true, 0);
            row(list, R.id.tb, 0).performClick();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        Screens.waitUntil(() -> true, 0);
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

    /** The glucose unit of the screens, as the user's choice in the assistant would set it. */
    static String unit() {
        return SJJKConfig.getInstance().getUnit();
    }

    static final int HISTORY = R.id.btn_history;
    static final int TREND = R.id.btn_trend;
}
