/*
 * Runs the older home screens under Robolectric against a freshly signed-in old-API account and a
 * simulated CGM sensor, and checks the rules the home jobs depend on. Each test starts from
 * OldSession.signIn and builds MainActivity or a data screen through the HomeJobsTest helpers. It
 * then polls with settle until the views reflect the sensor or server state. Scan results are fed
 * back to MainActivity with receiveResult, permission answers go straight to
 * onRequestPermissionsResult, and alarms are followed into the service the activity starts.
 * Config.valueLength is static app state, so the test that changes it puts it back in a finally
 * block.
 */
package com.telnolia.hihealthy.oldhome;

import static com.telnolia.hihealthy.oldhome.HomeJobsTest.MIN;
import static com.telnolia.hihealthy.oldhome.HomeJobsTest.find;
import static com.telnolia.hihealthy.oldhome.HomeJobsTest.mainWithReadings;
import static com.telnolia.hihealthy.oldhome.HomeJobsTest.next;
import static com.telnolia.hihealthy.oldhome.HomeJobsTest.openMain;
import static com.telnolia.hihealthy.oldhome.HomeJobsTest.settle;
import static com.telnolia.hihealthy.oldhome.HomeJobsTest.shows;
import static com.telnolia.hihealthy.oldhome.HomeJobsTest.stored;
import static com.telnolia.hihealthy.oldhome.HomeJobsTest.tap;
import static com.telnolia.hihealthy.oldhome.HomeJobsTest.text;
import static com.telnolia.hihealthy.oldhome.HomeJobsTest.wornSensor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.Config.MyForegroundService;
import com.telnolia.hihealthy.MainActivity;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAOptions;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView;
import com.telnolia.hihealthy.home.c.BleConnectActivity;
import com.telnolia.hihealthy.home.c.BleListActivity;
import com.telnolia.hihealthy.home.c.DataManageActivity;
import com.telnolia.hihealthy.home.c.ScanActivity;
import com.telnolia.hihealthy.home.c.TodayDataActivity;
import com.telnolia.hihealthy.polarity.PolarityHandler;
import com.telnolia.hihealthy.standin.sensor.SimulatedCgmSensor;
import com.telnolia.hihealthy.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Map;

/** The rules the home jobs rest on: results and permissions, readings, alarms, charts. */
@RunWith(AppTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "zh-rCN")
public class HomeRulesTest {

    @Test
    public void aScannedSensorNumberIsKeptForTheConnectScreen() throws Exception {
        OldSession.signIn();
        MainActivity main = openMain();
        Intent scanIntent = new Intent(main, ScanActivity.class);
        // Starting the scan for result from main records request code 333 against this intent,
        // which is what lets receiveResult on the same intent reach main's result handling later.
        main.startActivityForResult(scanIntent, 333);
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, scanIntent).setup().get();
        // The sensor number is encoded as a 200 by 200 QR code and painted pixel by pixel into a
        // bitmap, so the capture helper decodes a real image.
        BitMatrix code = new QRCodeWriter().encode("CGMS77770001", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        // A valid code must both come back as text and make the scan screen finish with a result
        // intent.
        assertEquals("CGMS77770001", scan.getCaptureHelper().decode(picture));
        assertTrue(scan.isFinishing());

        // Feeding the scan screen's own result intent back to main must lead to the device list,
        // and the connect screen's input field must then hold the scanned number.
        shadowOf(main).receiveResult(scanIntent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        next(main, BleListActivity.class);
        BleConnectActivity connect = Robolectric.buildActivity(BleConnectActivity.class).setup().get();
        assertEquals("CGMS77770001", ((EditText) connect.findViewById(R.id.edit_input)).getText().toString());

        // a cancelled scan leads nowhere
        shadowOf(main).clearNextStartedActivities();
        // The queue is cleared first so no earlier start can satisfy the assertNull; a cancel with
        // no data must start nothing.
        shadowOf(main).receiveResult(scanIntent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void connectingAsksForPermissionsFirst() throws Exception {
        OldSession.signIn();
        MainActivity main = openMain();
        shadowOf(main).clearNextStartedActivities();
        // Tapping the scan entry must start an activity for result and request permissions, both
        // with code 1999; reading the started activity here consumes it, so later checks only see
        // starts caused by the permission answers.
        tap(find(main.findViewById(R.id.viewpager), "扫一扫"));
        assertEquals(1999, shadowOf(main).getNextStartedActivityForResult().requestCode);
        assertEquals(1999, shadowOf(main).getLastRequestedPermission().requestCode);
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH};
        int[] denied = new int[3];
        // All three permissions are refused, so the callback must not start the scan.
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(1999, perms, denied);
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        // camera and Bluetooth granted, location still denied: no scan either
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH);
        // The app now holds camera and Bluetooth, but the answer array still marks location as
        // denied, and no scan may follow.
        main.onRequestPermissionsResult(1999, perms, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        shadowOf(main.getApplication()).grantPermissions(perms);
        // new int[3] is zero-filled and PERMISSION_GRANTED is 0, so this reports all three as
        // granted and the scan screen must be the next start.
        main.onRequestPermissionsResult(1999, perms, new int[3]);
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
    }

    @Test
    public void fallingLowReadingsTurnTheArrowDownAndPopUpOncePerInterval() throws Exception {
        OldSession s = OldSession.signIn();
        SimulatedCgmSensor sensor = wornSensor(s, 120);
        // Reading i is 3.6 at i = 40 and drops 0.5 per step, for example 3.1 at i = 41, so the
        // latest readings are low and falling.
        sensor.setGlucoseProfile(i -> 3.6 - (i - 40) * 0.5);
        MainActivity main = mainWithReadings();
        View home = main.findViewById(R.id.viewpager);
        View alarm = main.findViewById(R.id.layout_alarm);
        settle(() -> alarm.getVisibility() == View.VISIBLE);
        // with it, the alarm's notification: the app starts the service, as Android would run it here
        Intent notice = shadowOf(main.getApplication()).getNextStartedService();
        // Building the service from the recorded start intent and calling startCommand is what
        // posts notification 1001, which is read back below.
        Robolectric.buildService(MyForegroundService.class, notice).create().startCommand(0, 1);
        Notification shown = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1001);
        assertEquals("血糖提醒", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("低血糖", shown.extras.getString(Notification.EXTRA_TEXT));
        // Both the sound flag and the vibration flag must be set on the intent that started the
        // service.
        assertTrue(notice.getBooleanExtra(MyForegroundService.EXTRA_ENABLE_SOUND, false) && notice.getBooleanExtra(MyForegroundService.EXTRA_ENABLE_VIBRATION, false));
        // Dismissing the alarm must hide its layout, so the checks after the next reading start
        // from a hidden alarm.
        tap(find(alarm, "知道了"));
        assertEquals(View.GONE, alarm.getVisibility());

        // Readings after 40 are now a flat 3.0, still low. After three minutes reading 41 must
        // show with the falling trend icon, yet within the same alert interval neither the alarm
        // layout nor a new service start may appear.
        sensor.setGlucoseProfile(i -> i <= 40 ? 3.6 : 3.0);
        sensor.advanceClock(3 * MIN);
        settle(() -> shows(text(home, R.id.text_glu), sensor, 41));
        assertEquals(R.mipmap.icon_trend_fall2, shadowOf(((ImageView) home.findViewById(R.id.icon_trend)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, alarm.getVisibility());
        assertNull(shadowOf(main.getApplication()).getNextStartedService());
    }

    @Test
    public void aLostSensorShowsDisconnectedAndConnectLinksItAgain() throws Exception {
        OldSession s = OldSession.signIn();
        SimulatedCgmSensor sensor = wornSensor(s, 120);
        MainActivity main = mainWithReadings();
        View home = main.findViewById(R.id.viewpager);

        // Taking the sensor out of range must bring up the empty layout and leave
        // BLEConfig.sensorID as an empty string.
        sensor.setInRange(false);
        settle(() -> home.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertEquals("", com.telnolia.hihealthy.tools.BLEConfig.sensorID);

        sensor.setInRange(true);
        // With permissions granted and location enabled, tapping scan must end with the connect
        // layout visible and sensorID set to the sensor's name.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH);
        shadowOf((android.location.LocationManager) main.getSystemService(android.content.Context.LOCATION_SERVICE)).setLocationEnabled(true);
        tap(find(home, "扫一扫"));
        settle(() -> home.findViewById(R.id.layout_connect).getVisibility() == View.VISIBLE);
        assertEquals(sensor.getName(), com.telnolia.hihealthy.tools.BLEConfig.sensorID);
    }

    @Test
    public void eightByteRecordsAreReadToo() throws Exception {
        OldSession s = OldSession.signIn();
        SimulatedCgmSensor sensor = wornSensor(s, 120);
        // The sensor's record length and Config.valueLength are both set to 8 so that the app
        // reads the shorter records the sensor sends.
        sensor.setRecordLength(8);
        Config.valueLength = 8;
        try {
            MainActivity main = mainWithReadings();
            settle(() -> shows(text(main.findViewById(R.id.viewpager), R.id.text_glu), sensor, 40));
        } finally {
            // valueLength is static, so it is reset to 10 even when the wait fails; otherwise
            // later tests in the same run would read with length 8.
            Config.valueLength = 10;
        }
    }

    @Test
    public void todaysChartsScaleToTheChartMaximumAndTheFullViewIsTodayOnly() throws Exception {
        OldSession s = OldSession.signIn();
        SimulatedCgmSensor sensor = wornSensor(s, 120);
        // A flat 28.0 lets the check for values above 27.5 tell real readings apart from values
        // held under 25.
        sensor.setGlucoseProfile(i -> 28.0);
        mainWithReadings();
        // Waiting for all 40 readings to be stored on the server before building TodayDataActivity
        // means the chart has a full set to load.
        settle(() -> stored(s, sensor) == 40);

        TodayDataActivity today = Robolectric.buildActivity(TodayDataActivity.class).setup().get();
        View root = today.getWindow().getDecorView();
        AAChartView chart = root.findViewById(R.id.chart);
        // the readings reach the chart as they are uploaded, not held under 25 any more
        settle(() -> chart.getOptions() != null
                && Arrays.stream(chart.getOptions().series[0].data).anyMatch(v -> v != null && ((Number) v).floatValue() > 27.5f));
        AAOptions options = chart.getOptions();
        // The y axis's fourth tick, at index 3, must equal Config.chartMax.
        assertEquals(Config.chartMax, options.yAxis.tickPositions[3]);

        // The full-screen button must open DataManageActivity with the duration picker and the
        // sensor button hidden.
        tap(find(root, "全屏"));
        DataManageActivity full = next(today, DataManageActivity.class);
        View screen = full.getWindow().getDecorView();
        assertEquals(View.GONE, screen.findViewById(R.id.layout_duration).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_sensor).getVisibility());
        AAChartView history = screen.findViewById(R.id.chart);
        settle(() -> history.getOptions() != null);
        // The first zone of the history chart's first series must have its value at 3.9, compared
        // as a float.
        Map<?, ?> lowZone = history.getOptions().series[0].zones[0];
        assertEquals(3.9f, lowZone.get("value"));
    }

    @Test
    public void todaysAnalysisNeedsNoAlarmSettings() throws Exception {
        OldSession s = OldSession.signIn();
        // Two readings are posted straight to the server under the current timestamp, and no alarm
        // settings are made anywhere in this test.
        JSONObject body = new JSONObject();
        body.put("sensor_num", "CGMS55550001");
        JSONObject values = new JSONObject();
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date());
        values.put("20", new JSONObject(Map.of(now, "6.0")));
        values.put("21", new JSONObject(Map.of(now, "8.0")));
        body.put("value", values);
        OldSession.call("POST", "api/cgm/sensor", body, s.token);
        // The screen talks to the server through Config.authorization, so the test sets it by hand
        // because no login screen runs here.
        Config.authorization = "Token " + s.token;

        TodayDataActivity today = Robolectric.buildActivity(TodayDataActivity.class).setup().get();
        View root = today.getWindow().getDecorView();
        tap(find(root, "健康分析"));
        settle(() -> !text(root, R.id.text_average).equals("--"));
        // Readings of 6.0 and 8.0 give an average of (6.0 + 8.0) / 2 = 7.0, and the high share
        // must show as 0.0%.
        assertEquals("7.0", text(root, R.id.text_average));
        assertEquals("0.0%", text(root, R.id.text_highratio));
    }

    @Test
    public void polarityHandlerPolarizesTheConnectedSensorAndReportsFailures() throws Exception {
        OldSession s = OldSession.signIn();
        SimulatedCgmSensor sensor = wornSensor(s, 120);
        MainActivity main = mainWithReadings();
        // The handler is only started once main has a _deviceId.
        settle(() -> main._deviceId != null);
        // One-element arrays let the listener lambda write the status and the message, which
        // settle then polls; -1 means no callback has come yet.
        int[] status = {-1};
        String[] message = {null};
        PolarityHandler handler = new PolarityHandler().setListener(main, (st, msg) -> {
            status[0] = st;
            message[0] = msg;
        });
        handler.polarityStart();
        // Status 1 is success: the sensor's polarization time must lie within the last minute of
        // its own clock, and the server's polarization_time must equal the one held in
        // Config.user.
        settle(() -> status[0] == 1);
        long polarized = sensor.getPolarisedAt();
        assertTrue(sensor.now() - polarized < MIN);
        String stored = s.get("api/cgm/device?status=1").getJSONArray("data").getJSONObject(0).getString("polarization_time");
        assertEquals(Config.user.polarization_time, stored);

        status[0] = -1;
        // With the sensor out of range, the same handler must report status 0 and the failure
        // message.
        sensor.setInRange(false);
        handler.polarityStart();
        settle(() -> status[0] == 0);
        assertEquals("初始化失败", message[0]);
    }
}
