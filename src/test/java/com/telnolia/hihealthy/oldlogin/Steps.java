package com.telnolia.hihealthy.oldlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.login.v.PhoneActivity;
import com.telnolia.hihealthy.testing.OldApi;
import com.telnolia.hihealthy.testing.Screens;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/** Steps the tests of the older login screens share. */
final class Steps {

    private static int serial = (int) (System.nanoTime() % 100000);

    private Steps() {
    }

    /** A phone number no test has used yet. */
    static String newPhone() {
        return String.format("139%08d", serial++ * 7 % 100000000);
    }

    /** Waits for the next activity the app starts, checks its class and brings it up with that intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        Screens.waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null, 10000);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /**
     * Waits until the text is on screen. Runs the main looper one task at a time (letting the fake
     * clock move at most two seconds), so a message that closes itself is seen while it is shown.
     */
    static void shows(String text) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        long limit = SystemClock.uptimeMillis() + 2000;
        while (!Screens.visibleText().contains(text)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("\"" + text + "\" not shown: " + Screens.visibleText());
            }
            long next = main.getNextScheduledTaskTime().toMillis();
            if (next > 0 && next <= Math.max(SystemClock.uptimeMillis(), limit)) {
                main.runOneTask();
            } else {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    /** Clicks a view; idles the main looper first, where ButterKnife re-arms its debounced clicks. */
    static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(id).performClick());
    }

    /** The OK of the picker dialog on screen, with the first wheel at index first (or as it is, if negative). */
    static void pick(int first) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        all(dialog.getWindow().getDecorView(), views);
        Button ok = null;
        for (View v : views) {
            if (v instanceof NumberPicker && first >= 0) {
                ((NumberPicker) v).setValue(first);
                first = -1;
            }
            if (v instanceof Button && ((Button) v).getText().toString().equals(dialog.getContext().getString(android.R.string.ok))) {
                ok = (Button) v;
            }
        }
        ok.performClick();
    }

    private static void all(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                all(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** On PhoneActivity: types the phone, accepts the clause if shown, gets the code and types it. */
    static void verifyPhone(PhoneActivity screen, String phone) {
        screen.<android.widget.EditText>findViewById(R.id.edit_phone).setText(phone);
        if (screen.findViewById(R.id.layout_clause).getVisibility() == View.VISIBLE) {
            click(screen, R.id.btn_sel);
        }
        click(screen, R.id.btn_next);
        Screens.waitUntil(() -> screen.findViewById(R.id.et_code) != null, 10000);
        screen.<android.widget.EditText>findViewById(R.id.et_code).setText(StandInServer.lastCode(phone));
    }

    /** An account made straight on the stand-in server's older API (SMS check, then registration). */
    static void account(String phone, String password) {
        OldApi.register(phone, password, null);
    }

    /** Verifies the phone on the server (the SMS code round trip), as PhoneActivity does. */
    static void smsCheck(String phone) {
        OldApi.smsCheck(phone);
    }

    /** The older API's view of the account, read with its own login. */
    static JSONObject user(String phone, String password) {
        OldApi.Account a = OldApi.login(phone, password);
        return OldApi.ok("GET", "api/cgm/user/" + a.id, null, a.authorization()).getJSONObject("data");
    }
}
