package com.telnolia.hihealthy.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.mine.v.SJJKAccountActivity;
import com.telnolia.hihealthy.sjjk.home.mine.v.SJJKAccountSwitchActivity;
import com.telnolia.hihealthy.testing.Screens;
import com.telnolia.hihealthy.testing.SignIn;
import com.telnolia.hihealthy.tools.LWJRulerView;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Steps the "mine" tests share: finding and tapping what a person sees (rows, dialogs, pickers,
 * rulers) and asking the stand-in server, with the app's own token, what it stored.
 */
final class Mine {

    static final long WAIT = SignIn.WAIT_MS;
    private static final OkHttpClient HTTP = new OkHttpClient();

    private Mine() {
    }

    /** The "mine" tab of the home screen. */
    static View mineTab(Activity home) {
        home.findViewById(R.id.btn_mine).performClick();
        Screens.waitUntil(() -> true, 0);
        return home.getWindow().getDecorView();
    }

    /** Builds and resumes the screen of this class that the app has just started. */
    static <T extends Activity> ActivityController<T> open(Class<T> screen) {
        Intent intent = SignIn.next(screen);
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        Screens.waitUntil(() -> true, 0);
        return c;
    }

    /** Taps the text: its nearest ancestor that takes clicks, or a clickable overlay laid over it. */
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

    static void tap(Activity a, int text) {
        tap(a.getWindow().getDecorView(), a.getString(text));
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

    /** The row of a list that shows this text, or null. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps a button of the dialog on top (the app's confirmations). */
    static void answer(DialogAction which) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(which).performClick();
        Screens.waitUntil(() -> true, 0);
    }

    /** Turns the wheel of the picker on top to this row, as a swipe does, and confirms. */
    static void pick(int index) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        NumberPicker wheel = sheet.findViewById(R.id.content_picker);
        ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal",
                ClassParameter.from(int.class, index), ClassParameter.from(boolean.class, true));
        sheet.findViewById(R.id.confirm_button).performClick();
        Screens.waitUntil(() -> true, 0);
    }

    /** Drags the ruler on top to this value (it stops at its ends) and confirms. */
    static void ruler(float value) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((LWJRulerView) sheet.findViewById(R.id.ruler)).setSelectedValue(value);
        sheet.findViewById(R.id.confirm_button).performClick();
        Screens.waitUntil(() -> true, 0);
    }

    /** The app's own log out from the "mine" tab, back to the login screen. */
    static void logOut(Activity home) {
        tap(mineTab(home), "退出登录");
        answer(DialogAction.POSITIVE);
        SignIn.next(com.telnolia.hihealthy.sjjk.loginregister.v.SJJKLoginActivity.class);
    }

    /** Mine, "account and security", "switch account": the list of saved logins. */
    static ActivityController<SJJKAccountSwitchActivity> accountSwitch(Activity home) {
        tap(mineTab(home), "账号与安全");
        tap(open(SJJKAccountActivity.class).get().getWindow().getDecorView(), "切换账号");
        return open(SJJKAccountSwitchActivity.class);
    }

    /** How the switch list shows a phone number. */
    static String masked(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    static int savedLogins() {
        return db(() -> SJJKConfig.getInstance().getDb().accountDao().getAccounts().size());
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    /** A query of the app's local database (Room refuses the main thread). */
    static <T> T db(java.util.concurrent.Callable<T> query) {
        try {
            return java.util.concurrent.Executors.newSingleThreadExecutor().submit(query).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Taps "get code" and returns the code the server then sends to this phone. */
    static String code(View button, String phone) {
        String before = standin.server.StandInServer.lastCode(phone);
        button.performClick();
        waitFor(() -> standin.server.StandInServer.lastCode(phone) != null
                && !standin.server.StandInServer.lastCode(phone).equals(before));
        return standin.server.StandInServer.lastCode(phone);
    }

    /** A person's pause between taps (the app ignores a second start within half a second). */
    static void pause() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** Waits for the server's answers; each poll lets one frame pass, so new list rows are laid out. */
    static void waitFor(java.util.function.BooleanSupplier condition) {
        Screens.waitUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            return condition.getAsBoolean();
        }, WAIT);
    }

    // ---- the stand-in server, asked with the signed-in user's token ----

    static JSONObject get(String path) {
        return call("GET", path, SJJKConfig.getInstance().getToken(), null);
    }

    static JSONObject call(String method, String path, String token, JSONObject body) {
        return SignIn.answer(method, path, token, body);
    }

    /** A web page of the stand-in server, as the WebView would get it. */
    static String page(String url) {
        try (Response r = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
            return r.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The signed-in user's profile as the server keeps it. */
    static JSONObject profile() {
        return get("system/userInfo/" + SJJKConfig.getInstance().getUserId()).getJSONObject("data");
    }

    /** "Bearer …" for this phone by SMS code; a phone without an account gets one (no profile). */
    static String token(String phone) {
        return SignIn.token(phone);
    }

    /** An account with a saved profile (as after the new-user wizard); returns its token. */
    static String account(String phone) {
        String token = token(phone);
        JSONObject profile = new JSONObject();
        profile.put("username", SignIn.NAME);
        profile.put("sex", 1);
        profile.put("birthday", "1990-01-01");
        profile.put("diabetesType", 2);
        profile.put("diagnoseTime", "2020-01-01");
        call("PUT", "system/userInfo", token, profile);
        return token;
    }

    /** Binds a sensor to the signed-in user, polarised two days ago (as the connect screens do). */
    static void bindSensor(String token, String sensorNum) {
        JSONObject bind = new JSONObject();
        bind.put("sensorNum", sensorNum);
        call("POST", "api/device/device", token, bind);
        JSONObject polarised = new JSONObject();
        polarised.put("sensorNum", sensorNum);
        polarised.put("polarizationStatus", 2);
        polarised.put("polarizationTime", System.currentTimeMillis() - 47 * 3_600_000L);
        call("PUT", "api/device/device", token, polarised);
    }
}
