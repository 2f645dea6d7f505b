package com.telnolia.hihealthy.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.v.SJJKBleListActivity;
import com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity;
import com.telnolia.hihealthy.sjjk.home.v.SJJKScanActivity;
import com.telnolia.hihealthy.standin.sensor.SimulatedCgmSensor;
import com.telnolia.hihealthy.testing.AppTestRunner;
import com.telnolia.hihealthy.testing.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Job: connect a new sensor (scan its QR code or pick it from the list), the server's check, bind, polarise;
 * and the other scan result home handles, a ward's QR code scanned from "mine" (job 7).
 * Graphics are native here (images are decoded); no glucose is computed, as the native library stays in
 * the other tests' sandbox.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SensorConnectTest {

    @Test
    public void qrImageOfANewSensorBindsAndPolarisesIt() throws Exception {
        SimulatedCgmSensor sensor = HomeSteps.newSensor();
        HomeSteps.allowBle();
        SJJKHomeActivity home = SignIn.home();
        SJJKScanActivity scanner = openScanner(home);
        scanner.findViewById(R.id.btn_local).performClick();   // a picture of the sensor's QR code
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(qrImage(scanner, sensor.getName())));

        assertPolarising(home, scanner, sensor);
    }

    @Test
    public void sensorPickedFromTheScannedListIsBoundAndPolarised() {
        SimulatedCgmSensor sensor = HomeSteps.newSensor();
        HomeSteps.allowBle();
        SJJKHomeActivity home = SignIn.home();
        SJJKScanActivity scanner = openScanner(home);
        SJJKBleListActivity list = pickFromList(scanner, sensor);
        HomeSteps.until(list::isFinishing, 10_000);
        shadowOf(scanner).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

        assertPolarising(home, scanner, sensor);
    }

    @Test
    public void aSensorBoundToAnotherAccountIsRefused() {
        SimulatedCgmSensor sensor = HomeSteps.newSensor();
        HomeSteps.allowBle();
        HomeSteps.accountWithSensor(SignIn.newPhone(), sensor);   // another account has it
        SJJKHomeActivity home = SignIn.home();
        SJJKBleListActivity list = pickFromList(openScanner(home), sensor);
        String refused = home.getString(R.string.device_bound_by_others);
        SignIn.waitForText(refused);
        assertFalse(list.isFinishing());
        assertTrue(HomeSteps.api("GET", "api/device/device/list?userId=" + SJJKConfig.getInstance().getUserId(), null)
                .getJSONArray("rows").isEmpty());
    }

    @Test
    public void aWardsQrCodeScannedFromMineLinksThePatientToThatWard() throws Exception {
        HomeSteps.allowBle();
        SJJKHomeActivity home = SignIn.home();
        home._list.get(3).requireView().findViewById(R.id.layout_scan).performClick();   // "mine": scan
        ShadowActivity.IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
        SJJKScanActivity scanner = Robolectric.buildActivity(SJJKScanActivity.class, scan.intent).setup().get();
        scanner.findViewById(R.id.btn_local).performClick();
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(qrImage(scanner, "WARD-201")));
        shadowOf(home).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        SignIn.waitForText(home.getString(R.string.upload_success));
        JSONObject ward = HomeSteps.api("GET", "system/patient/check/alarm", null).getJSONObject("data");
        assertEquals(201, ward.getIntValue("deptId"));
        assertEquals(3.9f, ward.getFloatValue("lowValue"), 0.01);
    }

    /** The monitor's "connect sensor": the scanner, started for request 101. */
    private static SJJKScanActivity openScanner(SJJKHomeActivity home) {
        home._list.get(0).requireView().findViewById(R.id.btn_bind).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(101, scan.requestCode);
        return Robolectric.buildActivity(SJJKScanActivity.class, scan.intent).setup().get();
    }

    /** "Manual Bluetooth connect": the list of scanned sensors, and a tap on this sensor's connect button. */
    private static SJJKBleListActivity pickFromList(SJJKScanActivity scanner, SimulatedCgmSensor sensor) {
        scanner.findViewById(R.id.btn_connect).performClick();
        SJJKBleListActivity list = Robolectric.buildActivity(SJJKBleListActivity.class,
                shadowOf(scanner).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.tb);
        View[] row = new View[1];
        HomeSteps.until(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                View r = rows.getChildAt(i);
                if (sensor.getName().contentEquals(((TextView) r.findViewById(R.id.text_title)).getText())) row[0] = r;
            }
            return row[0] != null;
        }, 10_000);
        row[0].findViewById(R.id.btn_connect).performClick();
        return list;
    }

    /** The scanner's result reaches home: bound at the server, polarised, the hour's countdown on the monitor. */
    private static void assertPolarising(SJJKHomeActivity home, SJJKScanActivity scanner, SimulatedCgmSensor sensor) {
        assertTrue(scanner.isFinishing());
        shadowOf(home).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        View monitor = home._list.get(0).requireView();
        HomeSteps.until(() -> HomeSteps.shown(monitor.findViewById(R.id.layout_polarity)), 20_000);
        String minutes = ((TextView) monitor.findViewById(R.id.text_poalrity_time)).getText().toString();
        assertTrue(minutes, minutes.matches("59|60"));
        assertEquals(home.getString(R.string.minute_unit),
                ((TextView) monitor.findViewById(R.id.text_polarity_time_unit)).getText().toString());
        assertEquals(0x1D, sensor.getReceivedCommands().get(0)[0]);
        JSONObject device = HomeSteps.api("GET", "api/device/device/list?userId=" + SJJKConfig.getInstance().getUserId(), null)
                .getJSONArray("rows").getJSONObject(0);
        assertEquals(sensor.getName(), device.getString("sensorNum"));
        assertEquals(1, device.getIntValue("polarizationStatus"));
    }

    /** A PNG of a QR code holding the text, as a gallery would hand it over. */
    static Uri qrImage(Activity activity, String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                bitmap.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = new File(activity.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
