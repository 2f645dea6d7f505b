/*
 * Checks that the app restores a lost BLE link and catches up on what it missed. After a drop, the
 * readings made in the meantime must reach the server with no gaps. On return to the foreground,
 * the app either asks the still-connected sensor for its latest record or reconnects. The
 * ActivityController from HomeSteps.homeWithSensor lets the second test send the app to the
 * background and back.
 */
package com.telnolia.hihealthy.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity;
import com.telnolia.hihealthy.standin.sensor.SimulatedCgmSensor;
import com.telnolia.hihealthy.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Job: reconnect when the link drops, and when the app comes back to the foreground. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class ReconnectTest {

    @Test
    public void aDroppedLinkIsReconnectedAndTheMissedReadingsFilledIn() {
        SimulatedCgmSensor sensor = HomeSteps.newSensor();
        SJJKHomeActivity home = HomeSteps.homeWithSensor(sensor, 2 * HomeSteps.HOUR).get();
        // 40 readings: two hours since polarisation at one every 3 minutes.
        HomeSteps.until(() -> HomeSteps.readings(sensor).size() == 40, 30_000);

        sensor.dropConnection();
        sensor.advanceClock(15 * 60_000);   // five readings made while out of touch
        // 15 minutes at 3 minutes a reading adds 5, so the server must reach 45.
        HomeSteps.until(() -> HomeSteps.readings(sensor).size() == 45, 30_000);
        assertTrue(sensor.isConnected());
        JSONArray stored = HomeSteps.readings(sensor);
        // Indexes 1 to 45 in order show the five missed readings were fetched, not skipped.
        for (int i = 0; i < 45; i++) {
            assertEquals(i + 1, stored.getJSONObject(i).getIntValue("localIndex"));
        }
        assertTrue(HomeSteps.notifications().contains(home.getString(R.string.bluetooth_disconnected1)));
    }

    @Test
    public void onReturnToTheForegroundTheLatestReadingIsFetchedOrTheLinkRestored() {
        SimulatedCgmSensor sensor = HomeSteps.newSensor();
        ActivityController<SJJKHomeActivity> home = HomeSteps.homeWithSensor(sensor, 2 * HomeSteps.HOUR);
        HomeSteps.until(() -> HomeSteps.readings(sensor).size() == 40, 30_000);
        long asked = latestRequests(sensor);
        home.pause().stop();   // to the background and back, the link still up
        home.restart().start().resume();
        // Exactly one more latest-record request is expected for one return with the link up.
        HomeSteps.until(() -> latestRequests(sensor) == asked + 1, 10_000);

        home.pause().stop();
        sensor.dropConnection();   // lost while in the background
        // The link is checked to stay down for three seconds in the background before the app
        // comes back.
        HomeSteps.idle(3_000);
        assertFalse(sensor.isConnected());
        home.restart().start().resume();
        HomeSteps.until(sensor::isConnected, 20_000);
    }

    /** How often the app asked the sensor for its latest record (0x1E). */
    private static long latestRequests(SimulatedCgmSensor sensor) {
        return sensor.getReceivedCommands().stream().filter(c -> c[0] == 0x1E).count();
    }
}
