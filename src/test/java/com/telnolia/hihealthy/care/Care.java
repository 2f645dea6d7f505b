package com.telnolia.hihealthy.care;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.sjjk.care.v.SJJKCareHomeActivity;
import com.telnolia.hihealthy.standin.sensor.SimulatedCgmSensor;
import com.telnolia.hihealthy.testing.Screens;
import com.telnolia.hihealthy.testing.SignIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

/**
 * Steps the care-mode tests share: signing in with care mode chosen, the user's data put at the
 * stand-in server through its API (readings, a bound sensor), and tapping what a person sees.
 */
final class Care {

    static final long MINUTE = 60_000L;
    private Care() {
    }

    /** Signs this phone in from the launcher with care mode saved (as SJJKModeActivity leaves it). */
    static SJJKCareHomeActivity signIn(String phone) {
        SignIn.account(phone, null);
        prefs().edit().putBoolean("isCare", true).commit();
        SignIn.codeLogin(SignIn.launch(), phone);
        return open(SJJKCareHomeActivity.class);
    }

    /** Builds and resumes the screen of this class that the app has just started. */
    static <T extends Activity> T open(Class<T> screen) {
        Intent intent = SignIn.next(screen);
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        Screens.waitUntil(() -> true, 0);
        return a;
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    /** Runs the app (main looper clock following the wall clock) until the condition holds. */
    static void until(BooleanSupplier condition, long timeoutMs) {
        long last = System.currentTimeMillis();
        long end = last + timeoutMs;
        while (!condition.getAsBoolean()) {
            long now = System.currentTimeMillis();
            if (now > end) {
                throw new AssertionError("timed out after " + timeoutMs + " ms; on screen:\n" + Screens.visibleTextJoined());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(10, now - last)));
            last = now;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the text: its nearest ancestor that takes clicks, or a clickable overlay beside it. */
    static void tap(View root, String text) {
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

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // ---- the user's data at the stand-in server ----

    /** Today at this hour and minute. */
    static long today(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Readings (mmol/L) 3 minutes apart from firstTime, uploaded for this phone's account. */
    static void readings(String phone, long firstTime, float... values) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < values.length; i++) {
            JSONObject g = new JSONObject();
            g.put("sensorNum", "CARE" + phone.substring(3));
            g.put("localIndex", 100 + i);                   // after the warm-up hour
            g.put("gluValue", values[i]);
            g.put("indexTime", firstTime + i * 3 * MINUTE);
            list.add(g);
        }
        call("POST", "api/sensor/sensor", token(phone), list);
    }

    /** The sensor, on the body and polarised at that time, bound to this phone's account; BLE allowed. */
    static void wearSensor(String phone, SimulatedCgmSensor sensor, long polarisedAt) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        sensor.polariseAt(polarisedAt);
        String token = token(phone);
        JSONObject bind = new JSONObject();
        bind.put("sensorNum", sensor.getName());
        bind.put("sensorMac", sensor.getMac());
        call("POST", "api/device/device", token, bind);
        JSONObject polarity = new JSONObject();
        polarity.put("sensorNum", sensor.getName());
        polarity.put("polarizationTime", polarisedAt);
        polarity.put("polarizationStatus", 1);
        call("PUT", "api/device/device", token, polarity);
    }

    /** "Bearer …" for this phone by SMS code; the account gets the profile of SignIn.account. */
    private static String token(String phone) {
        SignIn.account(phone, null);
        return SignIn.token(phone);
    }

    static JSONObject call(String method, String path, String token, Object body) {
        return SignIn.call(method, path, token, body);
    }
}
