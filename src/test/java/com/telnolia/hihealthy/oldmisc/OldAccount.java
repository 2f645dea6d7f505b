package com.telnolia.hihealthy.oldmisc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.MainActivity;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.testing.OldApi;
import com.telnolia.hihealthy.testing.Screens;
import com.telnolia.hihealthy.testing.SignIn;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * An account of the server's older API (api/cgm/): registered and logged in over HTTP, its token
 * and id saved in the "data" prefs as login/v/LoginActivity saves them, so the older screens start
 * signed in.
 */
final class OldAccount {
    static final long WAIT_MS = 10_000;
    private static final AtomicInteger PHONES = new AtomicInteger();

    final String phone;
    final String id;
    final String authorization;

    private OldAccount(String phone, String id, String authorization) {
        this.phone = phone;
        this.id = id;
        this.authorization = authorization;
    }

    /** Puts back the process-wide values these tests change, which the runner does not reset. */
    static void reset() {
        OldApi.resetOldState();
    }

    /** A sensor number no other account has bound. */
    String sensor() {
        return "CGMS6" + phone.substring(4);
    }

    /** A new account, signed in. */
    static OldAccount signIn() {
        OldApi.Account a = OldApi.signIn(String.format(Locale.ROOT, "136%08d", PHONES.incrementAndGet()), "老用户");
        Config.authorization = a.authorization();
        Config.userId = a.id;
        return new OldAccount(a.phone, a.id, a.authorization());
    }

    /** The old main screen, with its server answers in. */
    static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.waitUntil(() -> true, 0);
        return main;
    }

    /** Opens the "Me" tab and returns its row list once the user has loaded. */
    static ListView mineTab(MainActivity main) {
        main.findViewById(R.id.btn_tab4).performClick();
        View mine = main.findViewById(R.id.layout_contact).getRootView();
        Screens.waitUntil(() -> Screens.visibleText().contains("老用户"), WAIT_MS);
        return mine.findViewById(R.id.list);
    }

    /** Builds the screen of this class that the app has just started, with the intent it used. */
    static <T extends Activity> T open(Class<T> screen) {
        T a = Robolectric.buildActivity(screen, SignIn.next(screen)).setup().get();
        Screens.waitUntil(() -> true, 0);
        return a;
    }

    /** Waits until some window shows a text that contains this one. */
    static void waitText(String text) {
        Screens.waitUntil(() -> Screens.visibleText().stream().anyMatch(t -> t.contains(text)), WAIT_MS);
    }

    /** Clicks row i of a list as a finger would. */
    static void clickRow(ListView list, int i) {
        tap(list.getAdapter().getView(i, null, list));
    }

    /** A tap some time after the last one (the screens ignore taps within 500 ms of each other). */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        SystemClock.sleep(0);
        try {
            Thread.sleep(510);                       // ClickTools reads the wall clock
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        v.performClick();
    }

    /** Taps the row (the nearest view with a click listener) that shows this text. */
    static void tapRow(String text) {
        View v = byText(text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** The visible view in the windows on screen whose text or hint is this text. */
    static View byText(String text) {
        for (View root : Screens.windows()) {
            View v = find(root, text);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("no view shows \"" + text + "\": " + Screens.visibleText());
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && (text.contentEquals(((TextView) v).getText())
                || (((TextView) v).getHint() != null && text.contentEquals(((TextView) v).getHint())))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A call of the older API with this account's token; fails unless stat is 0. */
    JSONObject api(String method, String path, Object... body) {
        return call(method, path, authorization, body);
    }

    static JSONObject call(String method, String path, String token, Object... body) {
        JSONObject json = new JSONObject();
        for (int i = 0; i + 1 < body.length; i += 2) {
            json.put((String) body[i], body[i + 1]);
        }
        return OldApi.ok(method, "api/cgm/" + path, method.equals("GET") ? null : json, token);
    }
}
