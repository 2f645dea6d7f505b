package com.telnolia.hihealthy.care;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView;
import com.telnolia.hihealthy.sjjk.care.v.SJJKCareExpandActivity;
import com.telnolia.hihealthy.sjjk.care.v.SJJKCareHomeActivity;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyActivity;
import com.telnolia.hihealthy.sjjk.home.mine.user.v.SJJKUserActivity;
import com.telnolia.hihealthy.sjjk.home.mine.v.SJJKModeActivity;
import com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMyAssistantActivity;
import com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity;
import com.telnolia.hihealthy.sjjk.loginregister.v.SJJKLoginActivity;
import com.telnolia.hihealthy.standin.sensor.SimulatedCgmSensor;
import com.telnolia.hihealthy.testing.AppTestRunner;
import com.telnolia.hihealthy.testing.Screens;
import com.telnolia.hihealthy.testing.SignIn;
import com.telnolia.hihealthy.tools.PhotoUtil;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/** The jobs of care mode, each from the launcher with care mode chosen. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class CareJobsTest {

    private static final long WAIT = SignIn.WAIT_MS;

    /** Three tabs; the mode button is dragged within its bounds, and a tap on it goes back to professional mode. */
    @Test
    public void shellTabsAndModeButtonBackToProfessional() throws Exception {
        SJJKCareHomeActivity care = Care.signIn(SignIn.newPhone());
        ViewPager pager = care.findViewById(R.id.viewpager);
        care.findViewById(R.id.btn_history).performClick();
        // The tab buttons move the pager: history goes to page 1 and mine to page 2.
        assertEquals(1, pager.getCurrentItem());
        care.findViewById(R.id.btn_mine).performClick();
        assertEquals(2, pager.getCurrentItem());
        // The chosen tab's label turns textblack2 and the others turn textgray2.
        assertEquals(care.getColor(R.color.textblack2), ((TextView) care.findViewById(R.id.text_mine)).getCurrentTextColor());
        assertEquals(care.getColor(R.color.textgray2), ((TextView) care.findViewById(R.id.text_monitor)).getCurrentTextColor());

        View button = care.findViewById(R.id.btn_mode_switch);
        // This is the x at which the button touches the right edge: screen width minus button
        // width.
        float edge = care.getResources().getDisplayMetrics().widthPixels - button.getWidth();
        assertTrue(button.isShown());
        assertEquals(edge, button.getX(), 1);                          // at the right edge
        touch(button, MotionEvent.ACTION_DOWN, button.getX() + 5, button.getY() + 5);
        // Drags far beyond the top-left. After release the button is expected to spring back to
        // the right edge and stop no higher than 200 dp, which is 200 px at density 1.
        touch(button, MotionEvent.ACTION_MOVE, -5000, -5000);
        touch(button, MotionEvent.ACTION_UP, -5000, -5000);
        Care.until(() -> button.getX() == edge, WAIT);                // snaps to the right edge
        assertEquals(200 * care.getResources().getDisplayMetrics().density, button.getY(), 1);   // not above 200 dp
        // A drag is not a tap, so the mode-switch question does not appear.
        assertFalse(Screens.visibleText().contains(care.getString(R.string.mode_switch_tex)));

        // Down and up at the same point count as a tap and bring up the dialog.
        touch(button, MotionEvent.ACTION_DOWN, button.getX() + 5, button.getY() + 5);
        touch(button, MotionEvent.ACTION_UP, button.getX() + 5, button.getY() + 5);
        assertTrue(Screens.visibleText().contains(care.getString(R.string.mode_switch_tex)));
        Thread.sleep(600);                                            // the app's double-tap guard
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Takes the screen that the confirm started, which is expected to be the professional
        // home.
        SignIn.next(SJJKHomeActivity.class);
        // The default is true, so the test passes only if the app saved an explicit false.
        assertFalse(Care.prefs().getBoolean("isCare", true));
        assertTrue(care.isFinishing());
    }

    /** The live value from the sensor, and a touch on the chart reads that reading and its time. */
    @Test
    public void monitorShowsLiveGlucoseAndTheTouchedReading() {
        String phone = SignIn.newPhone();
        SimulatedCgmSensor sensor = SimulatedCgmSensor.add("CGMS9" + phone.substring(4));
        // two hours and a minute ago, on the half minute: reading 40 is the latest for a while
        long polarised = (System.currentTimeMillis() - 121 * Care.MINUTE) / Care.MINUTE * Care.MINUTE + 30_000;
        Care.wearSensor(phone, sensor, polarised);
        SJJKCareHomeActivity care = Care.signIn(phone);
        View monitor = care._list.get(0).requireView();
        TextView glu = monitor.findViewById(R.id.text_glu);
        AAChartView chart = monitor.findViewById(R.id.chart);
        // Readings are 3 minutes apart, so reading 40 is at polarised + 120 min. This is its HH:mm
        // label.
        String latestTime = new SimpleDateFormat("HH:mm", Locale.ROOT).format(new Date(polarised + 40 * 3 * Care.MINUTE));
        Care.until(() -> {
            // Each poll touches the rightmost point that has a reading, so the touched label
            // follows new data as it arrives.
            chart.moveOver(lastPoint(chart));
            return glu.isShown() && glu.getText().toString().matches("\\d+\\.\\d")
                    && latestTime.equals(Care.text(monitor, R.id.text_selTime));
        }, 40_000);

        // The shown value must be within 0.3 of the sensor's value for reading 40.
        assertEquals(sensor.glucoseAt(40), Float.parseFloat(glu.getText().toString()), 0.3);
        assertEquals(glu.getText().toString(), Care.text(monitor, R.id.text_selGlu));
    }

    /** The day's time in range, durations, and a touch on the chart reads value, trend and time. */
    @Test
    public void historyShowsTimeInRangeDurationsAndTheTouchedReading() {
        String phone = SignIn.newPhone();
        // From 08:00: three readings in range, 12.0 above and 3.5 below. That makes 3/5 = 60.0%, 9
        // minutes in range and 3 minutes each above and below.
        Care.readings(phone, Care.today(8, 0), 5.0f, 5.0f, 5.6f, 12.0f, 3.5f);
        SJJKCareHomeActivity care = Care.signIn(phone);
        care.findViewById(R.id.btn_history).performClick();
        View history = care._list.get(1).requireView();
        Screens.waitUntil(() -> "60.0".equals(Care.text(history, R.id.text_ratio_tir)), WAIT);

        assertEquals(care.getString(R.string.hours_minutes_format, 0, 9), Care.text(history, R.id.text_duration_tir));
        assertEquals(care.getString(R.string.hyperglycemia_duration, 0, 3), Care.text(history, R.id.text_duration_tar));
        assertEquals(care.getString(R.string.hypoglycemia_duration, 0, 3), Care.text(history, R.id.text_duration_tbr));
        ((AAChartView) history.findViewById(R.id.chart)).moveOver(162);   // 08:06
        Screens.waitUntil(() -> true, 0);
        assertEquals("5.6", Care.text(history, R.id.text_selGlu));
        assertEquals(care.getString(R.string.trend_fast_rise) + " 08:06", Care.text(history, R.id.text_selTime));
    }

    /** "Expand" on the history opens the landscape chart of the same day, which reads a touch and closes. */
    @Test
    public void expandShowsTheDayInLandscape() {
        String phone = SignIn.newPhone();
        // Two of the three readings are in range: 2/3 shows as 66.7 to one decimal.
        Care.readings(phone, Care.today(9, 0), 6.0f, 7.5f, 13.0f);
        SJJKCareHomeActivity care = Care.signIn(phone);
        care.findViewById(R.id.btn_history).performClick();
        View history = care._list.get(1).requireView();
        Screens.waitUntil(() -> "66.7".equals(Care.text(history, R.id.text_ratio_tir)), WAIT);
        Care.tap(history, "展开");

        SJJKCareExpandActivity expand = Care.open(SJJKCareExpandActivity.class);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, expand.getRequestedOrientation());
        assertTrue(Screens.visibleText().contains("mmol/L"));
        AAChartView chart = expand.findViewById(R.id.chart);
        // One point per 3-minute slot of the day: 24 × 20 = 480.
        assertEquals(480, chart.getOptions().series[0].getData().length);
        // Slot 9 × 20 + 2 = 182 holds the third reading, 13.0, which is above range and so
        // expected in textyellow.
        chart.moveOver(182);                                            // 09:06
        Screens.waitUntil(() -> true, 0);
        assertEquals("13.0", Care.text(expand.getWindow().getDecorView(), R.id.text_glu));
        assertEquals("09:06", Care.text(expand.getWindow().getDecorView(), R.id.text_time));
        assertEquals(expand.getColor(R.color.textyellow), ((TextView) expand.findViewById(R.id.text_glu)).getCurrentTextColor());
        ArrayList<View> close = new ArrayList<>();
        // The close control has no text and is found by its content description.
        expand.getWindow().getDecorView().findViewsWithText(close, "关闭", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        close.get(0).performClick();
        assertTrue(expand.isFinishing());
    }

    /** "Mine" shows the user and reaches avatar, profile, family, assistant and mode; log out ends the session. */
    @Test
    public void mineReachesTheAccountScreensAndLogsOut() throws Exception {
        SJJKCareHomeActivity care = Care.signIn(SignIn.newPhone());
        shadowOf(care.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        care.findViewById(R.id.btn_mine).performClick();
        View mine = care._list.get(2).requireView();
        Screens.waitUntil(() -> SignIn.NAME.equals(Care.text(mine, R.id.text_name)), WAIT);

        mine.findViewById(R.id.icon_head).performClick();
        // Item 1 of the avatar dialog is expected to start a pick-for-result with
        // PhotoUtil.REQUEST_PICK.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult pick = shadowOf(care).getNextStartedActivityForResult();
        assertEquals(PhotoUtil.REQUEST_PICK, pick.requestCode);
        // A 40×40 PNG in the cache stands as the picked photo, and its file URI is returned as the
        // result.
        File photo = new File(care.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(care).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Polls the server's user info until an avatar is set, so the test passes only when the
        // upload reaches the server.
        Screens.waitUntil(() -> Care.call("GET", "system/userInfo/" + SJJKConfig.getInstance().getUserId(),
                SJJKConfig.getInstance().getToken(), null).getJSONObject("data").getString("avatar") != null, WAIT);

        // Each tap is expected to start the named screen. The mode entry passes isCare = true to
        // the mode screen.
        Care.tap(mine, SignIn.NAME);
        SignIn.next(SJJKUserActivity.class);
        Care.tap(mine, "我的家人");
        SignIn.next(SJJKFamilyActivity.class);
        Care.tap(mine, "我的助手");
        SignIn.next(SJJKMyAssistantActivity.class);
        Care.tap(mine, care.getString(R.string.mode_switch));
        assertTrue(SignIn.next(SJJKModeActivity.class).getBooleanExtra("isCare", false));

        Care.tap(mine, "退出登录");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        SignIn.next(SJJKLoginActivity.class);
        // Logout must clear the token both in memory and in the saved preferences.
        assertNull(SJJKConfig.getInstance().getToken());
        assertNull(Care.prefs().getString("token", null));
        assertTrue(care.isFinishing());
    }

    static void touch(View v, int action, float rawX, float rawY) {
        long now = SystemClock.uptimeMillis();
        // obtain puts these x and y into the event as given. The event goes straight to this view
        // and is then recycled.
        MotionEvent e = MotionEvent.obtain(now, now, action, rawX, rawY, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** The index of the rightmost point with a reading. */
    static int lastPoint(AAChartView chart) {
        // With no chart options yet the array is empty, so the method returns −1.
        Object[] data = chart.getOptions() == null ? new Object[0] : chart.getOptions().series[0].getData();
        int last = data.length - 1;
        // Skips the empty slots at the end of the series, the times that have no reading.
        while (last >= 0 && data[last] == null) {
            last--;
        }
        return last;
    }
}
