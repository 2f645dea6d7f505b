package com.telnolia.hihealthy.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView;
import com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity;
import com.telnolia.hihealthy.sjjk.loginregister.v.SJJKLoginActivity;
import com.telnolia.hihealthy.standin.sensor.SimulatedCgmSensor;
import com.telnolia.hihealthy.testing.SignIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** Steps the home tests share: BLE allowed, waiting while time runs, a signed-in user with a running sensor. */
final class HomeSteps {

    static final long HOUR = 3_600_000L;
    private static final AtomicInteger SERIALS = new AtomicInteger();

    private HomeSteps() {
    }

    /** A new sensor that no account has bound yet (the server keeps its sensors for the whole run). */
    static SimulatedCgmSensor newSensor() {
        return SimulatedCgmSensor.add(String.format(Locale.ROOT, "CGMS8%07d", SERIALS.incrementAndGet()));
    }

    /** The user has granted the BLE permissions and location is on. */
    static void allowBle() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
    }

    /**
     * Lets the app run until the condition holds: main looper time keeps pace with the wall clock
     * (timers, BLE callbacks), the server answers on its own threads.
     */
    static void until(BooleanSupplier condition, long timeoutMs) {
        long last = System.currentTimeMillis();
        long end = last + timeoutMs;
        while (!condition.getAsBoolean()) {
            long now = System.currentTimeMillis();
            if (now > end) {
                throw new AssertionError("timed out after " + timeoutMs + " ms");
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

    /** Lets the app run for this long. */
    static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        until(() -> System.currentTimeMillis() > end, ms + 1_000);
    }

    /** Readings drawn on a chart. */
    static long points(AAChartView chart) {
        return chart.getOptions() == null ? 0 : Arrays.stream(chart.getOptions().series[0].data).filter(p -> p != null).count();
    }

    /** Taps the visible view under root that shows exactly this text (views the layout gives no id). */
    static void tap(View root, String text) {
        View hit = find(root, text);
        if (hit == null) {
            throw new AssertionError("nothing shows \"" + text + "\"");
        }
        hit.performClick();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = find(((ViewGroup) v).getChildAt(i), text);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    static boolean shown(View v) {
        return v != null && v.isShown();
    }

    /**
     * A user whose sensor (bound at the server, polarised {@code agoMs} ago) is on the body signs in:
     * the home screen the app opens.
     */
    static ActivityController<SJJKHomeActivity> homeWithSensor(SimulatedCgmSensor sensor, long agoMs) {
        allowBle();
        String phone = SignIn.newPhone();
        String token = accountWithSensor(phone, sensor);
        long polarised = System.currentTimeMillis() - agoMs;
        sensor.polariseAt(polarised);
        JSONObject polarity = new JSONObject();
        polarity.put("sensorNum", sensor.getName());
        polarity.put("polarizationTime", polarised);
        polarity.put("polarizationStatus", 1);
        call(token, "PUT", "api/device/device", polarity);
        return signIn(phone);
    }

    /**
     * SignIn.home(phone), keeping the home screen's controller (to send the app to the background):
     * the launcher, the privacy dialog accepted, the code login, the login screen gone.
     */
    static ActivityController<SJJKHomeActivity> signIn(String phone) {
        ActivityController<SJJKLoginActivity> login = SignIn.launcher();
        DialogFragment privacy = (DialogFragment) login.get().getSupportFragmentManager().findFragmentByTag("privacy");
        if (privacy != null) {
            privacy.getDialog().findViewById(R.id.btn_confirm).performClick();
            until(() -> login.get().findViewById(R.id.edit_phone) != null, 10_000);
        }
        SignIn.codeLogin(login.get(), phone);
        Intent intent = SignIn.next(SJJKHomeActivity.class);
        login.pause().stop().destroy();
        return Robolectric.buildActivity(SJJKHomeActivity.class, intent).setup();
    }

    /** An account (made at the server) that has bound this sensor; returns its token. */
    static String accountWithSensor(String phone, SimulatedCgmSensor sensor) {
        SignIn.account(phone, "pw123456");
        JSONObject login = new JSONObject();
        login.put("phonenumber", phone);
        login.put("password", "pw123456");
        String token = "Bearer " + call(null, "POST", "auth/login", login).getJSONObject("data").getString("access_token");
        JSONObject bind = new JSONObject();
        bind.put("sensorNum", sensor.getName());
        bind.put("sensorMac", sensor.getMac());
        call(token, "POST", "api/device/device", bind);
        return token;
    }

    /** The texts of the system notifications the app has posted. */
    static List<String> notifications() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications().stream()
                .map(n -> String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT))).collect(Collectors.toList());
    }

    /** The sensor's readings the server has received, by index. */
    static JSONArray readings(SimulatedCgmSensor sensor) {
        return api("GET", "api/sensor/sensor?sensorNum=" + sensor.getName(), null).getJSONArray("data");
    }

    /** A call to the stand-in server as the signed-in user. */
    static JSONObject api(String method, String path, Object body) {
        return call(SJJKConfig.getInstance().getToken(), method, path, body);
    }

    private static JSONObject call(String token, String method, String path, Object body) {
        return SignIn.call(method, path, token, body);
    }

    /** The next screen the activity started, brought up with that intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        until(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null, 10_000);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }
}
