/*
 * Checks two ways the server's records steer the app. Readings outside the ward's glucose range
 * are posted as alert records. A device marked expired makes the app drop and forget the sensor.
 * Both tests start from HomeSteps.homeWithSensor, a sensor polarised two hours earlier, and read
 * server state either from the server's records or through the signed-in user's API calls.
 */
package com.telnolia.hihealthy.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity;
import com.telnolia.hihealthy.standin.sensor.SimulatedCgmSensor;
import com.telnolia.hihealthy.testing.AppTestRunner;
import com.telnolia.hihealthy.testing.SignIn;
import com.telnolia.hihealthy.testing.TestEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.stream.Collectors;

/** Job: the hospital's alert range and its alert records; the "expired" reply that retires the sensor. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class HospitalAlertTest {

    @Test
    public void readingsOutsideTheWardsRangeAreReportedToTheHospital() {
        SimulatedCgmSensor sensor = HomeSteps.newSensor();
        sensor.setGlucoseProfile(i -> 3.5);   // under the ward's 3.9
        // The sensor is out of range at sign-in, so no reading reaches the app before the ward
        // link is made below.
        sensor.setInRange(false);
        HomeSteps.homeWithSensor(sensor, 2 * HomeSteps.HOUR);
        HomeSteps.api("GET", "system/copy/userInfo/scan?id=WARD-201", null);   // the ward's QR code (SensorConnectTest)

        sensor.setInRange(true);   // the sensor comes back and the app connects
        // Twenty records are awaited, not one, so the test sees alerts keep coming as readings
        // arrive.
        HomeSteps.until(() -> alerts().size() >= 20, 30_000);
        for (JSONObject a : alerts()) {
            assertEquals(sensor.getName(), a.getString("sensorNum"));
            assertEquals(1, a.getIntValue("type"));
            assertEquals("3.9-10.0", a.getString("gluRange"));
        }
    }

    /** The alert records the server has received for the signed-in user. */
    private static List<JSONObject> alerts() {
        // Records are filtered by the signed-in user id, so those of other accounts are left out.
        return TestEnvironment.server().alertRecords().stream()
                .filter(a -> SJJKConfig.getInstance().getUserId().equals(a.getString("userId"))).collect(Collectors.toList());
    }

    @Test
    public void anExpiredReplyRetiresTheSensor() {
        SimulatedCgmSensor sensor = HomeSteps.newSensor();
        SJJKHomeActivity home = HomeSteps.homeWithSensor(sensor, 2 * HomeSteps.HOUR).get();
        // Two hours at one reading every 3 minutes gives 40 readings (120 / 3) before the status
        // changes.
        HomeSteps.until(() -> HomeSteps.readings(sensor).size() == 40, 30_000);
        JSONObject expired = new JSONObject();
        expired.put("sensorNum", sensor.getName());
        expired.put("status", 2);   // the server's sensor life is over
        HomeSteps.api("PUT", "api/device/device", expired);

        // Advancing 3 minutes yields reading 41, the first upload after the status change.
        sensor.advanceClock(3 * 60_000);   // the next upload is refused: "传感器已到期"
        SignIn.waitForText(home.getString(R.string.reached_effective_working_time));
        View monitor = home._list.get(0).requireView();
        // Retiring the sensor shows the unbind layout, clears the device from SJJKConfig and from
        // the "data" preferences, drops the link and resets the BLE text; each of these is
        // asserted below.
        HomeSteps.until(() -> HomeSteps.shown(monitor.findViewById(R.id.layout_unbind)), 10_000);
        assertNull(SJJKConfig.getInstance().getDevice());
        assertFalse(sensor.isConnected());
        assertNull(home.getSharedPreferences("data", 0).getString("device", null));
        assertEquals("...", ((TextView) monitor.findViewById(R.id.text_ble)).getText().toString());
    }
}
