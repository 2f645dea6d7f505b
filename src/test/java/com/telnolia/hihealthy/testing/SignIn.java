package com.telnolia.hihealthy.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity;
import com.telnolia.hihealthy.sjjk.loginregister.v.SJJKLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.server.StandInServer;

/**
 * Signing in as a person does, for the tests of every area: the launcher (SJJKLoginActivity), the
 * privacy dialog accepted on first run, phone + SMS code (read from the stand-in server), and the
 * home screen the app then opens. Tests with {@code @Config(qualifiers = "zh-rCN")} take this
 * Chinese (phone) path. The stand-in server keeps its accounts for the whole run, so each test
 * takes a fresh number from {@link #newPhone()}.
 *
 * <pre>
 *   SJJKHomeActivity home = SignIn.home();                    // new account, profile saved
 *   SJJKHomeActivity home = SignIn.homeByPassword(phone, pw); // account with that password
 * </pre>
 */
public final class SignIn {

    /** Profile a new account gets (what the new-user wizard would save). */
    public static final String NAME = "测试用户";
    public static final long WAIT_MS = 10_000;

    private static final AtomicInteger PHONES = new AtomicInteger();

    private SignIn() {
    }

    /** A mainland mobile number that no earlier test of this run has used. */
    public static String newPhone() {
        return String.format(Locale.ROOT, "139%08d", PHONES.incrementAndGet());
    }

    /** A new account signed in with phone + SMS code; returns the home screen. */
    public static SJJKHomeActivity home() {
        return home(newPhone());
    }

    /**
     * Signs this phone in with an SMS code from the launcher and returns the home screen. A phone
     * without an account is first registered at the server (code login + saved profile), so the
     * app treats it as a returning user and skips the new-user wizard (tested on its own).
     */
    public static SJJKHomeActivity home(String phone) {
        account(phone, null);
        ActivityController<SJJKLoginActivity> c = launchController();
        codeLogin(c.get(), phone);
        return openHome(c);
    }

    /**
     * On the login screen: types the phone (an e-mail in English), ticks the agreement, asks for
     * a code, types the code the server sent and taps login.
     */
    public static void codeLogin(SJJKLoginActivity login, String phoneOrEmail) {
        View sms = login.findViewById(R.id.btn_sms);
        type(login, phoneOrEmail.contains("@") ? R.id.edit_email : R.id.edit_phone, phoneOrEmail);
        if (!login.findViewById(R.id.btn_check).isSelected()) {
            click(login, R.id.btn_check);
        }
        sms.performClick();
        Screens.waitUntil(() -> !sms.isClickable(), WAIT_MS);   // countdown: the code was sent
        type(login, R.id.edit_verification, StandInServer.lastCode(phoneOrEmail));
        click(login, R.id.btn_login);
    }

    /** Signs an account with this phone and password in by password (the account is made if missing). */
    public static SJJKHomeActivity homeByPassword(String phone, String password) {
        account(phone, password);
        ActivityController<SJJKLoginActivity> c = launchController();
        SJJKLoginActivity login = c.get();
        click(login, R.id.btn_password);
        type(login, R.id.edit_phone, phone);
        type(login, R.id.edit_password, password);
        click(login, R.id.btn_check);
        click(login, R.id.btn_login);
        return openHome(c);
    }

    /**
     * Starts the launcher as Android does, accepts the privacy dialog if it shows, and returns the
     * login screen.
     */
    public static SJJKLoginActivity launch() {
        return launchController().get();
    }

    private static ActivityController<SJJKLoginActivity> launchController() {
        ActivityController<SJJKLoginActivity> c = launcher();
        DialogFragment privacy = (DialogFragment) c.get().getSupportFragmentManager().findFragmentByTag("privacy");
        if (privacy != null) {
            privacy.getDialog().findViewById(R.id.btn_confirm).performClick();
            Screens.waitUntil(() -> c.get().findViewById(R.id.edit_phone) != null, WAIT_MS);  // recreated
        }
        return c;
    }

    /** The launcher built and resumed from the launch intent, before anything is tapped. */
    public static ActivityController<SJJKLoginActivity> launcher() {
        // DialogX keeps the last activity and tip of the previous test (one process for all
        // tests); a fresh process has neither.
        WaitDialog.dismiss();
        BaseDialog.cleanContext();
        Context context = ApplicationProvider.getApplicationContext();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<SJJKLoginActivity> c = Robolectric.buildActivity(SJJKLoginActivity.class, launch).setup();
        Screens.waitUntil(() -> true, 0);
        return c;
    }

    /** Waits for the app to start the screen of this class, and returns the intent it used. */
    public static Intent next(Class<?> screen) {
        Intent[] found = new Intent[1];
        Screens.waitUntil(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                found[0] = i;
            }
            return found[0] != null;
        }, WAIT_MS);
        return found[0];
    }

    /** Builds and resumes the screen the app started with this intent (see {@link #next}). */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Screens.waitUntil(() -> true, 0);
        return activity;
    }

    /** Builds the home screen the login started, once the login screen (finished) is gone. */
    private static SJJKHomeActivity openHome(ActivityController<SJJKLoginActivity> login) {
        Intent intent = next(SJJKHomeActivity.class);
        login.pause().stop().destroy();
        return open(SJJKHomeActivity.class, intent);
    }

    /**
     * Waits until this text is on screen, running the main looper one due task at a time while
     * its clock follows real time. The app's tips (TipDialogManager, DialogX) close after 3 s of
     * the looper's clock, and idling while an animation runs moves that clock on to the end of
     * the animation, so Screens.waitUntil (or idleFor) would miss them.
     */
    public static void waitForText(String text) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + WAIT_MS;
        while (!Screens.visibleTextJoined().contains(text)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("\"" + text + "\" not shown; on screen:\n" + Screens.visibleTextJoined());
            }
            if (!main.isIdle()) {
                main.runOneTask();
            } else {
                SystemClock.sleep(5);                               // the looper's clock follows
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    /** Types into the field with this id (replacing its text). */
    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps the view with this id. */
    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Taps the visible view showing exactly this text (for buttons the layout gives no id). */
    public static void tap(Activity a, CharSequence text) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !v.isShown() || !text.toString().contentEquals(((TextView) v).getText()));
        if (found.isEmpty()) {
            throw new AssertionError("nothing shows \"" + text + "\" on " + a.getClass().getSimpleName());
        }
        found.get(0).performClick();
    }

    // ---- registration straight at the stand-in server (the API the app itself calls) ----

    private static final OkHttpClient HTTP = new OkHttpClient();

    /**
     * Makes an account for this phone or e-mail at the server if it has none, as the app's own
     * requests would: code login, the profile of {@link #NAME}, and the password unless null.
     */
    public static void account(String phoneOrEmail, String password) {
        StandInServer server = TestEnvironment.server();
        if (server.userId(phoneOrEmail) != null) {
            return;
        }
        boolean email = phoneOrEmail.contains("@");
        call("GET", (email ? "resource/email/code?type=login&email=" : "auth/sendMsg?type=login&phonenumber=") + phoneOrEmail, null, null);
        JSONObject login = new JSONObject();
        login.put("grantType", "app");
        login.put(email ? "email" : "phonenumber", phoneOrEmail);
        login.put(email ? "emailCode" : "smsCode", StandInServer.lastCode(phoneOrEmail));
        String path = email ? "auth/new-register" : "auth/register";
        String token = "Bearer " + call("POST", path, null, login).getJSONObject("data").getString("access_token");
        JSONObject profile = new JSONObject();
        profile.put("userId", server.userId(phoneOrEmail));
        profile.put("username", NAME);
        profile.put("realname", NAME);
        profile.put("sex", 1);
        profile.put("birthday", "1990-1-1");
        profile.put("height", 170.0);
        profile.put("weight", 60.0);
        profile.put("diabetesType", 2);
        profile.put("diagnoseTime", "2020-1-1");
        call("PUT", "system/userInfo", token, profile);
        if (password != null) {
            JSONObject pw = new JSONObject();
            pw.put("userId", server.userId(phoneOrEmail));
            pw.put("newPassword", password);
            pw.put("type", "1");
            call("PUT", "system/user/setPassword", token, pw);
        }
    }

    /** "Bearer …" for this phone by SMS code (a phone without an account gets one, with no profile). */
    public static String token(String phone) {
        call("GET", "auth/sendMsg?phonenumber=" + phone, null, null);
        JSONObject login = new JSONObject();
        login.put("phonenumber", phone);
        login.put("smsCode", StandInServer.lastCode(phone));
        return "Bearer " + call("POST", "auth/register", null, login).getJSONObject("data").getString("access_token");
    }

    /** A request to the stand-in server (path without the leading slash) that must succeed (code 200). */
    public static JSONObject call(String method, String path, String token, Object body) {
        JSONObject out = answer(method, path, token, body);
        if (out.getIntValue("code") != 200) {
            throw new AssertionError(method + " " + path + ": " + out);
        }
        return out;
    }

    /** A request to the stand-in server; its answer whatever its code. */
    public static JSONObject answer(String method, String path, String token, Object body) {
        Request.Builder b = new Request.Builder().url(TestEnvironment.server().baseUrl() + "/" + path)
                .method(method, body == null ? null : RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(body)));
        if (token != null) {
            b.header("Authorization", token);
        }
        try (Response r = HTTP.newCall(b.build()).execute()) {
            return JSONObject.parseObject(r.body().string());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
