package com.telnolia.hihealthy.family;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyActivity;
import com.telnolia.hihealthy.testing.Screens;
import com.telnolia.hihealthy.testing.SignIn;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps the family tests share: the other user's side at the stand-in server (the API the app
 * calls), and finding and tapping what a person sees on the family screens.
 */
final class Family {

    static final long WAIT = SignIn.WAIT_MS;
    private Family() {
    }

    // ---- the server, as the other user ----

    /** "Bearer …" for this phone, by SMS code (a phone without an account gets one). */
    static String token(String phone) {
        return SignIn.token(phone);
    }

    /** The sharer offers their data to the account with this phone; returns the share id. */
    static String share(String sharerToken, String acceptPhone) {
        JSONObject body = new JSONObject();
        body.put("acceptUserPhone", acceptPhone);
        return call("POST", "system/share", sharerToken, body).getJSONObject("data").getString("id");
    }

    static void answer(String accepterToken, String id, int status) {
        JSONObject body = new JSONObject();
        body.put("id", id);
        body.put("shareStatus", status);
        call("PUT", "system/share", accepterToken, body);
    }

    /** Every share offered to this user, newest first. */
    static JSONArray offeredTo(String token) {
        JSONArray rows = call("GET", "system/share/list", token, null).getJSONArray("rows");
        return rows == null ? new JSONArray() : rows;
    }

    /** Uploads readings (mmol/L) 3 minutes apart, the last one at lastTime, after the warm-up hour. */
    static void readings(String token, long lastTime, float... values) {
        readings(token, 100, lastTime, values);
    }

    /** The same from sensor index firstIndex (indexes up to 19 are the sensor's warm-up hour). */
    static void readings(String token, int firstIndex, long lastTime, float... values) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < values.length; i++) {
            JSONObject g = new JSONObject();
            g.put("sensorNum", "FAM" + Math.abs(token.hashCode() % 100000));
            g.put("localIndex", firstIndex + i);
            g.put("gluValue", values[i]);
            g.put("indexTime", lastTime - (values.length - 1 - i) * 180_000L);
            list.add(g);
        }
        call("POST", "api/sensor/sensor", token, list);
    }

    /** The token of the user the app is signed in as. */
    static String appToken() {
        return SJJKConfig.getInstance().getToken();
    }

    static JSONObject call(String method, String path, String token, Object body) {
        return SignIn.call(method, path, token, body);
    }

    // ---- the app ----

    /** Mine tab, then the "family" row; returns the family screen the app opened. */
    static ActivityController<SJJKFamilyActivity> familyFromMine(Activity home) {
        home.findViewById(R.id.btn_mine).performClick();
        Screens.waitUntil(() -> true, 0);
        tapText(home.getWindow().getDecorView(), "家人关注");
        return open(SJJKFamilyActivity.class);
    }

    /** Builds and resumes the screen of this class that the app has just started. */
    static <T extends Activity> ActivityController<T> open(Class<T> screen) {
        Intent intent = SignIn.next(screen);
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        Screens.waitUntil(() -> true, 0);
        return c;
    }

    /** Back to an earlier screen, as after closing the one above it (onRestart runs). */
    static void back(ActivityController<?> c) {
        c.pause().stop().restart().resume();
        Screens.waitUntil(() -> true, 0);
    }

    /**
     * Taps where the visible text is: the nearest ancestor that takes clicks, or a clickable
     * overlay laid over it (the care-mode rows are a text under a transparent button).
     */
    static void tapText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" on screen:\n" + Screens.visibleTextJoined());
        }
        for (; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            View target = v.hasOnClickListeners() ? v : null;
            for (int i = 0; target == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                if (((ViewGroup) v).getChildAt(i).hasOnClickListeners()) {
                    target = ((ViewGroup) v).getChildAt(i);
                }
            }
            if (target != null) {
                target.performClick();
                Screens.waitUntil(() -> true, 0);
                return;
            }
        }
        throw new AssertionError("\"" + text + "\" takes no taps");
    }

    /** Taps the image button a person knows by its description (a screen reader reads it). */
    static void tapDescribed(Activity screen, String description) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        Screens.waitUntil(() -> true, 0);
    }

    /** Lets the app and the server work for this long (for checking that nothing happened). */
    static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        Screens.waitUntil(() -> System.currentTimeMillis() > end, ms + WAIT);
    }

    /** The row of a list whose text includes this (a phone number); null while there is none. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static List<View> rows(RecyclerView list) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(list.getChildAt(i));
        }
        return out;
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Leaves the signed-in account, as "log out" does, so the launcher asks for a login again. */
    static void logOut(Activity home) {
        SJJKConfig.clearUser(home);
        home.finish();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
