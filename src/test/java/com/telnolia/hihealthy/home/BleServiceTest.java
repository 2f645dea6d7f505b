/*
 * Checks that the BLE monitor service reconnects on its own to the last sensor the controller
 * used, runs in the foreground, and on a stop intent stops itself and drops the link. The test
 * first connects through BleController and then disconnects, so any later connection has to come
 * from the service. It then drives the service through Robolectric's ServiceController with start
 * and stop intents. Results are read from BleRepository's live values and from the simulated
 * sensor.
 */
package com.telnolia.hihealthy.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telnolia.hihealthy.sjjk.ble.BleController;
import com.telnolia.hihealthy.sjjk.ble.BleMonitorService;
import com.telnolia.hihealthy.sjjk.ble.BleRepository;
import com.telnolia.hihealthy.standin.sensor.SimulatedCgmSensor;
import com.telnolia.hihealthy.testing.AppTestRunner;
import com.telnolia.hihealthy.testing.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/** Job: the foreground BLE monitor service and the controller/repository behind it, started by an intent. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class BleServiceTest {

    @Test
    public void theServiceRunsInTheForegroundAndReconnectsTheLastSensor() {
        SimulatedCgmSensor sensor = HomeSteps.newSensor();
        HomeSteps.allowBle();
        SignIn.home();
        BleRepository repo = BleRepository.getInstance();
        // The sensor is not bound at the server here; the controller is asked for it by name
        // directly.
        BleController.getInstance().startScanAndConnect(false, sensor.getName());
        HomeSteps.until(() -> Integer.valueOf(1).equals(repo.getConnectionState().getValue()), 10_000);
        assertEquals(sensor.getName(), repo.getConnectedDeviceName().getValue());
        BleController.getInstance().disconnect();
        // The wait is on the sensor's side, not the repository's, so the link is really down
        // before the service starts.
        HomeSteps.until(() -> !sensor.isConnected(), 5_000);

        ServiceController<BleMonitorService> service = Robolectric.buildService(BleMonitorService.class,
                new Intent(BleMonitorService.ACTION_START)).create().startCommand(0, 1);
        assertEquals(1001, shadowOf(service.get()).getLastForegroundNotificationId());
        HomeSteps.until(sensor::isConnected, 10_000);

        // The same service instance gets the stop intent as a second start command, with start id
        // 2.
        service.withIntent(new Intent(BleMonitorService.ACTION_STOP)).startCommand(0, 2);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        HomeSteps.until(() -> Integer.valueOf(0).equals(repo.getConnectionState().getValue()), 5_000);
    }
}
