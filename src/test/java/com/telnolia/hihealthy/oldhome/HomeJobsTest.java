/*
 * End-to-end Robolectric tests for the older main screen and the screens it leads to: tabs, sensor
 * scan and binding, live readings, today's data, history and the polarization countdown. Each test
 * signs in with OldSession, opens MainActivity the way the login screen forwards to it, or hosts a
 * fragment in Host. It follows each started intent into the next activity with next(). A
 * SimulatedCgmSensor supplies the Bluetooth readings, and what the screens show is compared with
 * what the server returns. Answers arrive on other threads, so settle() polls the main looper
 * against a wall-clock deadline. tap() clears ClickTools' static click time before each click so
 * consecutive taps are not treated as too close together.
 */
package com.telnolia.hihealthy.oldhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.MainActivity;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.home.c.BleConnectActivity;
import com.telnolia.hihealthy.home.c.BleListActivity;
import com.telnolia.hihealthy.home.c.DataManageActivity;
import com.telnolia.hihealthy.home.c.DataManageMoreActivity;
import com.telnolia.hihealthy.home.c.GuideActivity;
import com.telnolia.hihealthy.home.c.OldHomeFragment;
import com.telnolia.hihealthy.home.c.PolarityActivity;
import com.telnolia.hihealthy.home.c.PolarityFragment;
import com.telnolia.hihealthy.home.c.PolarityStartActivity;
import com.telnolia.hihealthy.home.c.ScanActivity;
import com.telnolia.hihealthy.home.c.TodayDataActivity;
import com.telnolia.hihealthy.login.v.LoginOrRegisterActivity;
import com.telnolia.hihealthy.mine.v.LogActivity;
import com.telnolia.hihealthy.standin.sensor.SimulatedCgmSensor;
import com.telnolia.hihealthy.testing.AppTestRunner;
import com.telnolia.hihealthy.testing.Screens;
import com.telnolia.hihealthy.tools.ClickTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/** The jobs of the older home screens, each from its entry screen. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class HomeJobsTest {
    /**
     * The serial is seeded from nanoTime modulo 100000 so sensor names differ between runs,
     * because the server keeps sensors from earlier tests. Each newSensor() increments it, so a
     * seed of 4321 gives "CGMS00004322".
     */
    private static int serial = (int) (System.nanoTime() % 100000);
    /**
     * One minute in milliseconds, as a long so that products such as minutesAgo * MIN are computed
     * in long arithmetic.
     */
    static final long MIN = 60_000L;

    // ---- what a user does ----

    /** Opens the old main screen the way the old launcher does with a saved token. */
    static MainActivity openMain() {
        // With a saved token, setting up the login screen starts MainActivity at once. The test
        // checks that and builds MainActivity from the same intent so its extras carry over.
        LoginOrRegisterActivity entry = Robolectric.buildActivity(LoginOrRegisterActivity.class).setup().get();
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Runs the main looper (and its clock) until the condition holds; answers come on other threads. */
    static void settle(BooleanSupplier condition) {
        // The deadline uses real time because idleFor only advances the looper's simulated clock.
        // Each round advances that clock by 50 ms and sleeps 5 ms of real time so results from
        // other threads can be posted.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A tap, as far apart from the last one as a person's taps are. */
    static void tap(View view) throws Exception {
        // lastClickTime is a static field, hence the null target. Setting it to 0 makes this tap
        // look far from the previous one.
        Field last = ClickTools.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        // performClick returns false when the view has no click listener, so the assertion catches
        // taps on views that do nothing.
        assertTrue(view.performClick());
        // 600 ms of looper time lets work posted by the click, such as starting a screen or a
        // short animation, run before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The view showing this text (or described so) under root. */
    static View find(View root, String text) {
        List<View> out = new ArrayList<>();
        // findViewsWithText matches text that merely contains the query, so the loop keeps only a
        // TextView whose whole text equals it, or another view whose content description equals
        // it.
        root.findViewsWithText((ArrayList<View>) out, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View v : out) {
            if (v instanceof TextView ? text.contentEquals(((TextView) v).getText()) : text.contentEquals(v.getContentDescription())) return v;
        }
        throw new AssertionError("no view shows " + text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The shadow's queue of started intents is consumed one per call, so successive next() calls
     * on the same activity take its started screens in order. Each is asserted to be the expected
     * class and built with full setup.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The one sensor in range, new (the server outlives a test). */
    static SimulatedCgmSensor newSensor() {
        // Removing all simulated sensors first ensures a scan finds only this one.
        SimulatedCgmSensor.removeAll();
        return SimulatedCgmSensor.add(String.format(Locale.ROOT, "CGMS%08d", ++serial));
    }

    /** A new sensor the server and the simulation share, polarized minutesAgo minutes ago. */
    static SimulatedCgmSensor wornSensor(OldSession s, int minutesAgo) throws Exception {
        SimulatedCgmSensor sensor = newSensor();
        // The polarization time is taken from the sensor's own clock and given to both the
        // simulation and the server binding, so app and server agree. With 120 minutes the sensor
        // has been worn for two hours.
        long at = sensor.now() - minutesAgo * MIN;
        sensor.polariseAt(at);
        s.bindSensor(sensor.getName(), at);
        return sensor;
    }

    /** The main screen, reconnected to the worn sensor and showing its latest reading. */
    static MainActivity mainWithReadings() {
        MainActivity main = openMain();
        // "- -" is the glucose placeholder until the first reading arrives from the reconnected
        // sensor.
        settle(() -> !com.telnolia.hihealthy.Config.Config.currentGlu.equals("- -"));
        return main;
    }

    /** Whether the shown glucose is the sensor's record index (within the calibration's rounding). */
    static boolean shows(String shown, SimulatedCgmSensor sensor, int index) {
        // Both the record index and the value must match. The 0.2 tolerance absorbs the
        // calibration rounding between the sensor's raw value and the shown text.
        return com.telnolia.hihealthy.Config.Config.currentId == index && Math.abs(Float.parseFloat(shown) - sensor.glucoseAt(index)) < 0.2;
    }

    /** A plain screen that shows one fragment (the old home page has no screen of its own). */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setTheme(R.style.AppTheme);
            FrameLayout root = new FrameLayout(this);
            // The frame reuses R.id.viewpager so that a fragment can be added to it and tests can
            // look up the same root id as in MainActivity.
            root.setId(R.id.viewpager);
            setContentView(root);
        }

        static Host show(Fragment fragment) {
            Host host = Robolectric.buildActivity(Host.class).setup().get();
            // commitNow creates the fragment's views at once, and idling then runs whatever they
            // posted.
            host.getSupportFragmentManager().beginTransaction().add(R.id.viewpager, fragment).commitNow();
            shadowOf(Looper.getMainLooper()).idle();
            return host;
        }
    }

    // ---- the jobs ----

    @Test
    public void tabsSwitchBetweenHomeShopFoundAndMine() throws Exception {
        OldSession.signIn();
        MainActivity main = openMain();
        ViewGroup pager = main.findViewById(R.id.viewpager);
        // The home tab shows the account name once the signed-in profile has loaded.
        settle(() -> Screens.visibleText().contains("老王"));

        // Tab buttons are numbered from 1 and pager pages from 0, so btn_tab3 selects page 2. The
        // img_tab icons show only for the selected tab.
        tap(main.findViewById(R.id.btn_tab3));
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) pager).getCurrentItem());
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_tab3).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.img_tab1).getVisibility());
        tap(main.findViewById(R.id.btn_tab4));
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) pager).getCurrentItem());
        tap(main.findViewById(R.id.btn_tab1));
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) pager).getCurrentItem());
        assertEquals(main, com.telnolia.hihealthy.Config.Config.home);
    }

    @Test
    public void connectScansBindsAndPolarizesANewSensor() throws Exception {
        OldSession s = OldSession.signIn();
        SimulatedCgmSensor sensor = newSensor();
        Application app = ApplicationProvider.getApplicationContext();
        // Camera, location and Bluetooth permissions plus location services are all granted up
        // front so that the scan and Bluetooth screens proceed without asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        MainActivity main = openMain();
        View home = main.findViewById(R.id.viewpager);

        tap(find(home, "扫一扫"));
        // The scanner is started for a result, so its intent is taken from the for-result queue
        // and not through next().
        Intent scanIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), scanIntent.getComponent().getClassName());
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, scanIntent).setup().get();
        tap(scan.findViewById(R.id.btn_next));

        BleListActivity list = next(scan, BleListActivity.class);
        // The list screen is given 16 seconds of looper time to scan before its first row is read
        // through the adapter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        ListView rows = list.findViewById(R.id.list);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals(sensor.getName(), text(row, R.id.text_title));
        tap(row);
        // Choosing a row finishes the list, and the connect screen is then started from
        // MainActivity, not from the list.
        assertTrue(list.isFinishing());

        BleConnectActivity connect = next(main, BleConnectActivity.class);
        ((TextView) connect.findViewById(R.id.edit_input)).setText(sensor.getName());
        tap(connect.findViewById(R.id.btn_next));
        // MainActivity records the device id once the connection succeeds, and only then is the
        // polarization start screen launched.
        settle(() -> main._deviceId != null);
        PolarityStartActivity start = next(connect, PolarityStartActivity.class);
        // find() throws when the text is absent, so this line works as an assertion.
        find(start.getWindow().getDecorView(), "新传感器需要约1小时极化");   // as long as the countdown below
        tap(find(start.getWindow().getDecorView(), "开始极化"));
        settle(start::isFinishing);

        assertTrue(sensor.isPolarised());
        JSONObject device = s.get("api/cgm/device?status=1").getJSONArray("data").getJSONObject(0);
        assertEquals(sensor.getName(), device.getString("sensor_num"));
        assertNotNull(device.getString("polarization_time"));
        settle(() -> home.findViewById(R.id.layout_polarity).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String left = text(home, R.id.text_polarity) + text(home, R.id.text_unit);
        // Two seconds into a one-hour countdown the label shows either 1小时 or 58 or 59 minutes,
        // depending on how the screen rounds.
        assertTrue(left, left.matches("1小时|5[89]分钟"));
    }

    @Test
    public void readingsFromTheWornSensorReachHomeAndTheServer() throws Exception {
        OldSession s = OldSession.signIn();
        // The sensor was worn 120 minutes ago. At one record every 3 minutes (see advanceClock
        // below) that makes record 40 the latest and 40 records stored, for example 120 / 3 = 40.
        SimulatedCgmSensor sensor = wornSensor(s, 120);
        MainActivity main = mainWithReadings();
        View home = main.findViewById(R.id.viewpager);

        settle(() -> shows(text(home, R.id.text_glu), sensor, 40));
        String shown40 = text(home, R.id.text_glu);
        assertTrue(text(home, R.id.text_temp).startsWith("体表温度 36."));
        assertTrue(text(home, R.id.text_day).contains("传感器剩余可用 14天"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_connect).getVisibility());
        // the gap before the latest record is asked of the sensor and uploaded too
        settle(() -> stored(s, sensor) == 40);
        // the wear time, before which no event may be entered, is known after a restart too
        assertEquals(s.get("api/cgm/device?status=1").getJSONArray("data").getJSONObject(0).getString("wear_time"),
                com.telnolia.hihealthy.tools.BLEConfig.wear_time);
        // Advancing the sensor's clock by one 3-minute interval produces record 41, which must
        // reach both the screen and the server.
        sensor.advanceClock(3 * MIN);
        settle(() -> shows(text(home, R.id.text_glu), sensor, 41));
        settle(() -> stored(s, sensor) == 41);
        settle(() -> !text(home, R.id.text_max).equals("--"));

        // five taps on the Mine tab's avatar open the hidden log, one row per reading kept here
        tap(main.findViewById(R.id.btn_tab4));
        // The five clicks go straight to performClick without idling between them, so they land
        // together as the hidden-log gesture.
        for (int i = 0; i < 5; i++) main.findViewById(R.id.icon_head).performClick();
        LogActivity log = next(main, LogActivity.class);
        androidx.recyclerview.widget.RecyclerView rows = log.findViewById(R.id.tb);
        // The log lists one item per reading kept on the device, here 41.
        settle(() -> rows.getAdapter().getItemCount() == 41);
        // A log row's text begins with the record index and ends with the glucose value that was
        // shown, for example "40 ... 6.2".
        assertTrue(Screens.visibleText().stream().anyMatch(t -> t.startsWith("40 ") && t.endsWith(" " + shown40)));
    }

    /** How many of the sensor's readings the server holds. */
    static int stored(OldSession s, SimulatedCgmSensor sensor) {
        try {
            // The count is the size of the server's data array for this sensor name. Checked
            // exceptions are rethrown as assertion failures so the helper can be used inside
            // settle lambdas.
            return s.get("api/cgm/sensor?sensor_num=" + sensor.getName()).getJSONArray("data").size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void oldHomeShortcutsOpenGuideDataAndTodaysData() throws Exception {
        OldSession.signIn();
        // With no sensor bound, the hosted old home page shows its connect button. Each shortcut
        // below starts a screen from the host, and next() consumes them in order.
        Host host = Host.show(new OldHomeFragment());
        View root = host.findViewById(R.id.viewpager);
        assertEquals(View.VISIBLE, root.findViewById(R.id.btn_connect).getVisibility());

        tap(root.findViewById(R.id.layout_guide));
        GuideActivity guide = next(host, GuideActivity.class);
        assertNotNull(find(guide.getWindow().getDecorView(), "欢迎使用"));
        tap(root.findViewById(R.id.btn_datamanage));
        next(host, DataManageActivity.class);
        tap(root.findViewById(R.id.tap_toTodayData));
        next(host, TodayDataActivity.class);
    }

    @Test
    public void todaysDataShowsTheReadingsAndTheirAnalysis() throws Exception {
        OldSession s = OldSession.signIn();
        SimulatedCgmSensor sensor = wornSensor(s, 120);
        MainActivity main = mainWithReadings();
        settle(() -> stored(s, sensor) == 40);

        // Today's data is built without an intent, the same as opening it from the old home page.
        TodayDataActivity today = Robolectric.buildActivity(TodayDataActivity.class).setup().get();
        View root = today.getWindow().getDecorView();
        settle(() -> shows(text(root, R.id.text_glu), sensor, 40));
        tap(find(root, "健康分析"));
        settle(() -> !text(root, R.id.text_average).equals("--"));
        // Both date bounds are today, so the server's statistics cover the same readings the
        // screen analysed. Its max and min are compared as text.
        JSONObject stats = s.get("api/cgm/sensor/timelimit?sensor_num=" + sensor.getName() + "&startdate=" + day(0) + "&enddate=" + day(0))
                .getJSONObject("data").getJSONObject("stats");
        assertEquals(stats.getString("max"), text(root, R.id.text_high));
        assertEquals(stats.getString("min"), text(root, R.id.text_low));
        assertEquals("0.0%", text(root, R.id.text_lowratio));
    }

    @Test
    public void historyShowsARangeAndItsDetails() throws Exception {
        OldSession s = OldSession.signIn();
        SimulatedCgmSensor sensor = wornSensor(s, 120);
        MainActivity main = mainWithReadings();
        settle(() -> stored(s, sensor) == 40);
        View home = main.findViewById(R.id.viewpager);

        tap(find(home, "展开"));
        DataManageActivity history = next(main, DataManageActivity.class);
        View root = history.getWindow().getDecorView();
        // the readings, and the devices whose wear time bounds the range
        settle(() -> !text(root, R.id.text_average).equals("--") && wearBoundKnown(history));
        // The start button shows the day in yyyy-MM-dd form with dots in place of hyphens.
        assertEquals(day(0).replace('-', '.'), text(root, R.id.btn_start));

        // seven days back, but not before the sensor was put on (two hours ago)
        tap(find(root, "7天"));
        // White text marks the selected range button.
        assertEquals(0xFFFFFFFF, ((TextView) find(root, "7天")).getCurrentTextColor());
        // Seven days back would precede the sensor, so the start is clamped to the wear time two
        // hours ago, which is yesterday's date when the test runs shortly after midnight.
        assertEquals(dayBefore(0, 120).replace('-', '.'), text(root, R.id.btn_start));
        settle(() -> !text(root, R.id.text_average).equals("--"));

        tap(find(root, "更多"));
        DataManageMoreActivity more = next(history, DataManageMoreActivity.class);
        View detail = more.getWindow().getDecorView();
        settle(() -> text(detail, R.id.text_high).startsWith("高血糖 "));
        assertEquals("低血糖 0%", text(detail, R.id.text_low));
        assertEquals("高血糖时长 0 分钟", text(detail, R.id.text_tip_right));
        tap(detail.findViewById(R.id.btn_low));
        assertEquals("低血糖时长 0 分钟", text(detail, R.id.text_tip_right));
    }

    @Test
    public void polarizationScreenCountsDownTheSetMinutesAndReturnsHome() throws Exception {
        OldSession s = OldSession.signIn();
        // the hidden console's polarization minutes
        ApplicationProvider.getApplicationContext().getSharedPreferences("control", 0).edit().putInt("polarityTime", 30).commit();
        // Polarized 10 minutes ago with a 30-minute setting, the sensor has 20 minutes left, so
        // the screens below show 19 or 20 depending on rounding.
        wornSensor(s, 10);
        MainActivity main = openMain();
        // The flag is set once the app has learned from the sensor and server that polarization is
        // still running.
        settle(() -> com.telnolia.hihealthy.Config.Config.isPolarity);

        Host host = Host.show(new OldHomeFragment());
        View root = host.findViewById(R.id.viewpager);
        assertEquals("极化中...", text(root, R.id.text_hint));
        tap(root.findViewById(R.id.tap_toTodayData));
        PolarityActivity polarity = next(host, PolarityActivity.class);
        View screen = polarity.getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(text(screen, R.id.text_remain_time), text(screen, R.id.text_remain_time).matches("剩余\n(19|20)分"));
        // The embedded fragment in its own host must show the same remaining time as the full
        // polarization screen.
        View embedded = Host.show(new PolarityFragment()).findViewById(R.id.viewpager);
        assertTrue(text(embedded, R.id.text_remain_time).matches("剩余\n(19|20)分"));

        // 21 minutes of looper time passes the remaining 20. The screen then finishes and starts
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(21));
        assertTrue(polarity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(polarity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Whether the history screen has its devices, whose earliest wear date bounds a range. */
    private static boolean wearBoundKnown(DataManageActivity history) {
        try {
            // mDateMin is private and read by reflection. A time above zero is taken to mean the
            // devices, and with them the earliest wear date, have loaded.
            Field min = DataManageActivity.class.getDeclaredField("mDateMin");
            min.setAccessible(true);
            return ((java.util.Date) min.get(history)).getTime() > 0;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A positive offset is a day in the future, for example day(1) is tomorrow and day(0) is
     * today.
     */
    static String day(int offset) {
        return dayBefore(-offset);
    }

    static String dayBefore(int days) {
        return dayBefore(days, 0);
    }

    static String dayBefore(int days, int minutes) {
        // The date is the current time minus whole days plus extra minutes, formatted in the
        // default time zone. For example days 0 and minutes 120 subtract 7,200,000 ms.
        return new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new java.util.Date(System.currentTimeMillis() - (days * 24 * 60 + minutes) * MIN));
    }
}
