/*
 * Checks each way a new sensor gets connected and bound from the monitor page's scanner: a gallery
 * picture of its QR code, a camera frame fed to CameraX's image analysis, or a pick from the list
 * of scanned sensors. It also checks that a sensor another account holds is refused, and covers a
 * ward's QR code scanned from the "mine" page. The shared helpers open the scanner, pass each
 * activity's result back to the activity that started it, and check the outcome on the monitor
 * page, the simulated sensor and the server. QR images and the camera are built here with ZXing
 * and Robolectric shadows.
 */
package com.telnolia.hihealthy.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.Image;
import android.net.Uri;
import android.util.Size;
import android.view.View;
import android.widget.TextView;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.TagBundle;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;

/**
 * Job: connect a new sensor (scan its QR code with the camera or from a picture, or pick it from the list), the server's check, bind, polarise;
 * and the other scan result home handles, a ward's QR code scanned from "mine".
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
        // btn_local starts a picker for a result; its intent is taken and answered with the QR
        // image's file Uri, as a gallery would return it.
        scanner.findViewById(R.id.btn_local).performClick();   // a picture of the sensor's QR code
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(qrImage(scanner, sensor.getName())));

        assertPolarising(home, scanner, sensor);
    }

    /**
     * No camera stream runs here: one frame is pushed straight into the analysis use case once
     * CameraX has bound the camera.
     */
    @Test
    public void cameraFrameOfTheSensorsQrCodeBindsAndPolarisesIt() throws Exception {
        SimulatedCgmSensor sensor = HomeSteps.newSensor();
        HomeSteps.allowBle();
        // backCamera registers the camera and grants the camera permission before the scanner is
        // built.
        backCamera();
        SJJKHomeActivity home = SignIn.home();
        SJJKScanActivity scanner = openScanner(home);
        HomeSteps.until(() -> field(scanner, "cameraControl") != null, 10_000);   // CameraX bound the back camera
        // The camera's image reader hands the analysis use case one frame: the sensor's QR code.
        Object analyzer = field(field(scanner, "imageAnalysis"), "mImageAnalysisAbstractAnalyzer");
        // onImageAvailable is not public, so it is looked up by class name and made accessible.
        Method onImage = Class.forName("androidx.camera.core.ImageAnalysisAbstractAnalyzer")
                .getDeclaredMethod("onImageAvailable", ImageReaderProxy.class);
        onImage.setAccessible(true);
        // The reader answers any acquire call with the one QR frame.
        onImage.invoke(analyzer, frameReader(qrFrame(sensor.getName())));
        // Finishing is awaited because assertPolarising requires the scanner to be finishing
        // before it hands the result to home.
        HomeSteps.until(scanner::isFinishing, 10_000);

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
        // Activities built apart by Robolectric do not pass results to each other, so the list's
        // result is delivered to the scanner with receiveResult.
        shadowOf(scanner).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

        assertPolarising(home, scanner, sensor);
    }

    @Test
    public void aSensorBoundToAnotherAccountIsRefused() {
        SimulatedCgmSensor sensor = HomeSteps.newSensor();
        HomeSteps.allowBle();
        // accountWithSensor logs that account in and binds the sensor at the server; the token it
        // returns is not needed here.
        HomeSteps.accountWithSensor(SignIn.newPhone(), sensor);   // another account has it
        SJJKHomeActivity home = SignIn.home();
        SJJKBleListActivity list = pickFromList(openScanner(home), sensor);
        String refused = home.getString(R.string.device_bound_by_others);
        SignIn.waitForText(refused);
        // On refusal the list stays open, unlike the bind path, where it finishes.
        assertFalse(list.isFinishing());
        // The server lists no device for this user, so nothing was bound.
        assertTrue(HomeSteps.api("GET", "api/device/device/list?userId=" + SJJKConfig.getInstance().getUserId(), null)
                .getJSONArray("rows").isEmpty());
    }

    @Test
    public void aWardsQrCodeScannedFromMineLinksThePatientToThatWard() throws Exception {
        HomeSteps.allowBle();
        SJJKHomeActivity home = SignIn.home();
        // The scanner comes from the "mine" page rather than the monitor, and its request code is
        // not checked here.
        home._list.get(3).requireView().findViewById(R.id.layout_scan).performClick();   // "mine": scan
        ShadowActivity.IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
        SJJKScanActivity scanner = Robolectric.buildActivity(SJJKScanActivity.class, scan.intent).setup().get();
        scanner.findViewById(R.id.btn_local).performClick();
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(qrImage(scanner, "WARD-201")));
        // Two results are delivered in turn: the picture to the scanner, then the scanner's result
        // to home.
        shadowOf(home).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        SignIn.waitForText(home.getString(R.string.upload_success));
        // The ward comes back from the server under the signed-in user, which shows the link was
        // saved there.
        JSONObject ward = HomeSteps.api("GET", "system/patient/check/alarm", null).getJSONObject("data");
        // Ward id 201 and its low bound of 3.9 are the values HospitalAlertTest relies on.
        assertEquals(201, ward.getIntValue("deptId"));
        assertEquals(3.9f, ward.getFloatValue("lowValue"), 0.01);
    }

    /** The monitor's "connect sensor": the scanner, started for request 101. */
    private static SJJKScanActivity openScanner(SJJKHomeActivity home) {
        // Tapping connect opens the scanner only when the Bluetooth permissions are granted, so
        // every caller runs allowBle first; without them, HomeShellTest sees a permission request
        // instead.
        home._list.get(0).requireView().findViewById(R.id.btn_bind).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
        // Request 101 ties the scanner to the monitor's connect button; HomeShellTest checks it is
        // not used before the permissions are given.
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
        // Rows appear as the BLE scan finds sensors, so the search is repeated while the looper
        // runs until this sensor's row shows up.
        HomeSteps.until(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                View r = rows.getChildAt(i);
                // If more than one row carries the sensor's name, the last one found is kept.
                if (sensor.getName().contentEquals(((TextView) r.findViewById(R.id.text_title)).getText())) row[0] = r;
            }
            return row[0] != null;
        }, 10_000);
        row[0].findViewById(R.id.btn_connect).performClick();
        return list;
    }

    /** The scanner's result reaches home: bound at the server, polarised, the hour's countdown on the monitor. */
    private static void assertPolarising(SJJKHomeActivity home, SJJKScanActivity scanner, SimulatedCgmSensor sensor) {
        // Each path must have finished the scanner before home gets its result.
        assertTrue(scanner.isFinishing());
        // scanner.getIntent() is the intent home started it with, which receiveResult matches to
        // the pending request.
        shadowOf(home).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        View monitor = home._list.get(0).requireView();
        // Lets the looper run until the polarity layout is visible, failing after 20 s.
        HomeSteps.until(() -> HomeSteps.shown(monitor.findViewById(R.id.layout_polarity)), 20_000);
        String minutes = ((TextView) monitor.findViewById(R.id.text_poalrity_time)).getText().toString();
        // Both 60 and 59 are accepted, depending on whether the countdown has ticked down once
        // before it is read.
        assertTrue(minutes, minutes.matches("59|60"));
        assertEquals(home.getString(R.string.minute_unit),
                ((TextView) monitor.findViewById(R.id.text_polarity_time_unit)).getText().toString());
        // Only the first byte of the first command the sensor received is checked.
        assertEquals(0x1D, sensor.getReceivedCommands().get(0)[0]);
        JSONObject device = HomeSteps.api("GET", "api/device/device/list?userId=" + SJJKConfig.getInstance().getUserId(), null)
                .getJSONArray("rows").getJSONObject(0);
        assertEquals(sensor.getName(), device.getString("sensorNum"));
        // The server's first device row for this user must be this sensor with polarizationStatus
        // 1, the value homeWithSensor also sets.
        assertEquals(1, device.getIntValue("polarizationStatus"));
    }

    /** A back camera as CameraX needs to see it: facing, level, and YUV/JPEG/preview sizes no larger than the screen. */
    private static void backCamera() {
        // Each key below is filled in on a blank characteristics object from Robolectric.
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(c).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(c).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        shadowOf(c).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadowOf(c).set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                new int[]{CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        // The 1280 × 720 active array matches the largest output size below.
        shadowOf(c).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 1280, 720));
        StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
        // 320 × 240 is also the size of the frames qrFrame builds.
        for (Size size : new Size[]{new Size(1280, 720), new Size(320, 180), new Size(320, 240)}) {
            for (int internalFormat : new int[]{0x21, 0x22, 0x23}) sizes.addOutputSize(internalFormat, size);   // BLOB, PRIVATE, YUV
        }
        shadowOf(c).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
        // Registered under id "0" with the shadow CameraManager, so CameraX can find it when it
        // lists cameras.
        shadowOf((CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE)).addCamera("0", c);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** A YUV_420_888 camera frame whose luminance plane shows a QR code holding the text. */
    private static Image qrFrame(String text) throws Exception {
        // ZXing renders the code into a 320 × 240 pixel matrix (larger only if the code needs
        // more), and that matrix sets the frame size.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 320, 240);
        // One byte per pixel: 320 × 240 = 76 800 bytes for the luminance plane.
        ByteBuffer y = ByteBuffer.allocate(m.getWidth() * m.getHeight());
        for (int row = 0; row < m.getHeight(); row++) {
            // Set pixels become 0 and clear ones 255, so the code shows dark on light in
            // luminance.
            for (int col = 0; col < m.getWidth(); col++) y.put((byte) (m.get(col, row) ? 0 : 255));
        }
        // put moved the position to the end; rewind lets readers start at byte 0.
        y.rewind();
        // Row stride equals the width and pixel stride is 1, so pixel (col, row) sits at byte row
        // × width + col; for example, (5, 2) is at 645.
        Image.Plane plane = new Image.Plane() {
            @Override public int getRowStride() { return m.getWidth(); }
            @Override public int getPixelStride() { return 1; }
            @Override public ByteBuffer getBuffer() { return y; }
        };
        // Only the luminance plane is supplied, and the frame's other methods return fixed values.
        return new Image() {
            @Override public int getFormat() { return ImageFormat.YUV_420_888; }
            @Override public int getWidth() { return m.getWidth(); }
            @Override public int getHeight() { return m.getHeight(); }
            @Override public long getTimestamp() { return 1L; }
            @Override public int getTransform() { return 0; }
            @Override public int getScalingMode() { return 0; }
            @Override public Plane[] getPlanes() { return new Plane[]{plane}; }
            @Override public void close() { }
        };
    }

    /** The image reader CameraX's analysis listens to, holding one frame. */
    private static ImageReaderProxy frameReader(Image frame) {
        // Dynamic proxies implement ImageInfo, ImageProxy and ImageReaderProxy. ImageInfo gives an
        // empty tag bundle and an identity matrix, and any method not named returns defaultOf's
        // value.
        ImageInfo info = (ImageInfo) java.lang.reflect.Proxy.newProxyInstance(ImageInfo.class.getClassLoader(),
                new Class<?>[]{ImageInfo.class}, (p, m, a) -> m.getName().equals("getTagBundle") ? TagBundle.emptyBundle()
                        : m.getName().equals("getSensorToBufferTransformMatrix") ? new Matrix() : defaultOf(m));
        ImageProxy image = (ImageProxy) java.lang.reflect.Proxy.newProxyInstance(ImageProxy.class.getClassLoader(),
                new Class<?>[]{ImageProxy.class}, (p, m, a) -> {
                    switch (m.getName()) {
                        case "getImage": return frame;
                        case "getImageInfo": return info;
                        case "getWidth": return frame.getWidth();
                        case "getHeight": return frame.getHeight();
                        case "getFormat": return frame.getFormat();
                        // The crop rect covers the whole frame, for example 0,0 to 320,240.
                        case "getCropRect": return new Rect(0, 0, frame.getWidth(), frame.getHeight());
                        default: return defaultOf(m);
                    }
                });
        // Any method whose name starts with "acquire" returns the same ImageProxy, so whichever
        // acquire call the analyzer uses gets the QR frame.
        return (ImageReaderProxy) java.lang.reflect.Proxy.newProxyInstance(ImageReaderProxy.class.getClassLoader(),
                new Class<?>[]{ImageReaderProxy.class}, (p, m, a) -> m.getName().startsWith("acquire") ? image
                        : m.getName().equals("getWidth") ? frame.getWidth() : m.getName().equals("getHeight") ? frame.getHeight()
                        : m.getName().equals("getImageFormat") ? frame.getFormat() : defaultOf(m));
    }

    /**
     * A proxy handler that returns null for a primitive return type makes the call throw
     * NullPointerException. For that reason int, long and boolean get 0, 0L and false, and every
     * other type gets null.
     */
    private static Object defaultOf(Method m) {
        Class<?> t = m.getReturnType();
        return t == int.class ? (Object) 0 : t == long.class ? (Object) 0L : t == boolean.class ? (Object) false : null;
    }

    /**
     * Reads a private field by name, trying the object's class first and then each superclass up
     * to Object, and fails the test if none declares it.
     */
    private static Object field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                // the superclass may hold it
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** A PNG of a QR code holding the text, as a gallery would hand it over. */
    static Uri qrImage(Activity activity, String text) throws Exception {
        // The 300 × 300 matrix from ZXing is copied pixel for pixel into an ARGB bitmap, with set
        // bits black and clear bits white.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                bitmap.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // The file name is fixed, so each call overwrites the last picture in the activity's cache
        // directory.
        File file = new File(activity.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect and the pixels stay
            // exactly black and white.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A file Uri is what the picker result's data carries to the scanner.
        return Uri.fromFile(file);
    }
}
