/*
 * Covers two parts of test builds: the lab screen and the foreground service. The lab screen lists
 * readings from a SimulatedCgmSensor and exports them to an Excel file in external storage. The
 * service posts one notification and then stops itself. The lab test grants storage access, sets
 * up the sensor, and turns test mode on before the entry screen is built. It then connects through
 * the lab's connect screen, advances the sensor clock to produce readings, and reads the exported
 * workbook with Apache POI.
 */
package com.telnolia.hihealthy.oldmisc;

import static com.telnolia.hihealthy.oldmisc.OldAccount.open;
import static com.telnolia.hihealthy.oldmisc.OldAccount.tap;
import static com.telnolia.hihealthy.oldmisc.OldAccount.tapRow;
import static com.telnolia.hihealthy.oldmisc.OldAccount.waitText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.Config.MyForegroundService;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.login.v.LoginOrRegisterActivity;
import com.telnolia.hihealthy.standin.sensor.SimulatedCgmSensor;
import com.telnolia.hihealthy.test.TestActivity;
import com.telnolia.hihealthy.test.TestConnectActivity;
import com.telnolia.hihealthy.testing.AppTestRunner;
import com.telnolia.hihealthy.testing.Screens;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.time.Duration;

/** The lab screen of test builds (reached from the old entry screen) and the one-shot notification service. */
@RunWith(AppTestRunner.class)
public class LabScreenTest {

    @After
    public void forgetTheSession() {
        OldAccount.reset();
    }

    @Test
    public void labScreenRecordsASensorAndExportsItsReadingsToExcel() throws Exception {
        OldAccount.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted first, because the lab screen writes a file when it
        // starts and another on export.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Maps the app's own uid to its package name, so package lookups for the calling uid
        // resolve.
        shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), app.getPackageName());
        // Taken before the extra external dir is added. Both the text file and the workbook are
        // looked up under this root.
        File root = Environment.getExternalStorageDirectory();
        ShadowEnvironment.addExternalDir("emulated");
        SimulatedCgmSensor sensor = SimulatedCgmSensor.find(SimulatedCgmSensor.DEFAULT_SERIAL);
        // The sensor gets a record length of 8 and is polarised at its current time before any
        // connection.
        sensor.setRecordLength(8);
        sensor.polariseAt(sensor.now());
        Config.isTestMode = true;                       // set by a test build
        // With test mode on, building the entry screen leads to TestActivity, which must have
        // written Hello into text.txt under the storage root.
        Robolectric.buildActivity(LoginOrRegisterActivity.class).setup();
        TestActivity lab = open(TestActivity.class);
        assertEquals("Hello", new String(Files.readAllBytes(new File(root, "text.txt").toPath()), "UTF-8"));

        tap(lab.findViewById(R.id.btn_connect));
        open(TestConnectActivity.class);
        // Advances the paused clock 300 ms so the sensor's advertisement is delivered and its
        // serial listed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));     // the sensor's advertisement
        waitText(SimulatedCgmSensor.DEFAULT_SERIAL);
        tapRow(SimulatedCgmSensor.DEFAULT_SERIAL);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The same serial is awaited again because, once connected, it appears on the connect
        // button.
        waitText(SimulatedCgmSensor.DEFAULT_SERIAL);    // the connect button now names the sensor
        // Two record intervals give two readings. The list must then hold two items, and the
        // summary must show zero totals.
        sensor.advanceClock(2 * sensor.getRecordIntervalMillis());
        Screens.waitUntil(() -> Screens.visibleText().contains("总数：0 异常数：0 错误率：--")
                && lab.<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.list).getAdapter().getItemCount() == 2,
                OldAccount.WAIT_MS);

        tap(lab.findViewById(R.id.btn_export));
        // Export names the workbook after the sensor serial, inside a TelnoliaExcel folder.
        File xls = new File(root, "TelnoliaExcel/" + SimulatedCgmSensor.DEFAULT_SERIAL + ".xls");
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(xls))) {
            Sheet sheet = book.getSheetAt(0);
            assertEquals("时间", sheet.getRow(0).getCell(1).getStringCellValue());
            // Last row index 2 means a header row plus one row per reading.
            assertEquals(2, sheet.getLastRowNum());
            // Column 0 holds the reading's number, 1 for the first reading.
            assertEquals(1.0, sheet.getRow(1).getCell(0).getNumericCellValue(), 0);
            // Column 2 holds an 11-bit value from record 1: byte 2 gives the low eight bits and
            // the low three bits of byte 3 sit above them. For bytes 0x2C and 0x01, that is 44 +
            // 256 = 300.
            assertEquals(String.valueOf(sensor.recordBytes(1)[2] & 0xFF | (sensor.recordBytes(1)[3] & 0x07) << 8),
                    sheet.getRow(1).getCell(2).getStringCellValue());
        }
    }

    @Test
    public void serviceShowsOneNotificationAndStops() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MyForegroundService.class)
                .putExtra(MyForegroundService.EXTRA_TITLE, "血糖偏低").putExtra(MyForegroundService.EXTRA_TEXT, "3.5mmol/L");
        // Created and given one start command with start id 1, as the system does after a start
        // request.
        MyForegroundService service = Robolectric.buildService(MyForegroundService.class, start).create().startCommand(0, 1).get();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is read by its id, 1001, and must carry the title and text extras
        // passed in.
        Notification shown = shadowOf(nm).getNotification(1001);
        assertEquals("血糖偏低", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("3.5mmol/L", shown.extras.getString(Notification.EXTRA_TEXT));
        // After posting, the service must have stopped itself.
        assertEquals(true, shadowOf(service).isStoppedBySelf());
    }
}
