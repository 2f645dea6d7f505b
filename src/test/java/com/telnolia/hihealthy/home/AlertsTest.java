/*
 * Robolectric tests that drive the home activity with a SimulatedCgmSensor whose glucose profile
 * returns a fixed value. Each test builds a sensor, sets its profile and, where needed, the mg/dL
 * unit. It then opens the home activity with two hours of sensor history and waits until the
 * monitor shows that history. The alert tests then advance the sensor clock by 3 minutes to
 * produce one fresh reading. They check the alert it raises in the monitor, the in-app banner, the
 * system notifications, the stored notice counts and, for the first test, the list of readings.
 * The damage test needs no fresh reading and checks the alarm overlay and the device list from the
 * API.
 */
package com.telnolia.hihealthy.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import android.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.m.SJJKGluModel;
import com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity;
import com.telnolia.hihealthy.sjjk.home.v.SJJKLocalNoticeActivity;
import com.telnolia.hihealthy.standin.sensor.SimulatedCgmSensor;
import com.telnolia.hihealthy.testing.AppTestRunner;
import com.telnolia.hihealthy.testing.Screens;
import com.zhy.adapter.recyclerview.CommonAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Thresholds, unit ratio and damage detection on live readings: the monitor's value, the in-app banner,
 * the system notification, the alarm overlay, and the list of low/high readings with its badges.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class AlertsTest {

    @Test
    public void veryLowReadingsShowLoAlertAndAreListedWithABadge() {
        SimulatedCgmSensor sensor = HomeSteps.newSensor();
        // 1.6 mmol/L is low enough that the monitor shows "LO" instead of a number.
        sensor.setGlucoseProfile(i -> 1.6);
        // Two hours of history at 3-minute steps is the 40 readings awaited below.
        SJJKHomeActivity home = HomeSteps.homeWithSensor(sensor, 2 * HomeSteps.HOUR).get();
        View monitor = home._list.get(0).requireView();
        TextView glu = monitor.findViewById(R.id.text_glu);
        // Polls for up to 30 s until the monitor is visible and shows "LO".
        HomeSteps.until(() -> glu.isShown() && "LO".contentEquals(glu.getText()), 30_000);

        HomeSteps.until(() -> HomeSteps.readings(sensor).size() == 40, 30_000);
        sensor.advanceClock(3 * 60_000);   // a new reading after the history is complete
        // The banner joins the very-low message with its threshold in mmol/L.
        String banner = home.getString(R.string.blood_sugar_very_low) + "(<3.0mmol/L)";
        HomeSteps.until(() -> Screens.visibleText().contains(banner), 10_000);
        assertTrue(HomeSteps.notifications().contains(home.getString(R.string.blood_sugar_very_low)));
        assertTrue(monitor.findViewById(R.id.view_tip).isShown());
        // Exactly one very-low notice is counted after the single fresh reading.
        assertEquals(1, SJJKConfig.getInstance().getNoticeTip().getTbr2Num());

        monitor.findViewById(R.id.btn_noti).performClick();
        SJJKLocalNoticeActivity list = HomeSteps.next(home, SJJKLocalNoticeActivity.class);
        assertTrue(list.findViewById(R.id.view_tip_tbr2).isShown());
        @SuppressWarnings("unchecked")
        CommonAdapter<Pair<String, List<SJJKGluModel>>> days =
                (CommonAdapter<Pair<String, List<SJJKGluModel>>>) ((RecyclerView) list.findViewById(R.id.tb)).getAdapter();
        HomeSteps.until(() -> !days.getDatas().isEmpty(), 10_000);
        // Sums the readings across all day groups of the list: 41 readings, counting the fresh
        // one, minus 19.
        assertEquals(41 - 19, days.getDatas().stream().mapToInt(d -> d.second.size()).sum());   // the first hour is not listed
        // Opening the list clears its very-low badge, and the home notice count returns to zero.
        HomeSteps.until(() -> !list.findViewById(R.id.view_tip_tbr2).isShown(), 5_000);
        assertEquals(0, SJJKConfig.getInstance().getNoticeTip().getHomeNum());
    }

    @Test
    public void highReadingsInMgPerDlShowHiAndTheHighBanner() {
        SimulatedCgmSensor sensor = HomeSteps.newSensor();
        // 31 mmol/L is high enough that the monitor shows "HI".
        sensor.setGlucoseProfile(i -> 31);
        // Set before the home activity opens, so the monitor, banner and thresholds use mg/dL.
        SJJKConfig.getInstance().setMg(true);
        SJJKHomeActivity home = HomeSteps.homeWithSensor(sensor, 2 * HomeSteps.HOUR).get();
        View monitor = home._list.get(0).requireView();
        TextView glu = monitor.findViewById(R.id.text_glu);
        HomeSteps.until(() -> glu.isShown() && "HI".contentEquals(glu.getText()), 30_000);
        assertEquals("mg/dL", ((TextView) monitor.findViewById(R.id.text_unit)).getText().toString());

        HomeSteps.until(() -> HomeSteps.readings(sensor).size() == 40, 30_000);
        sensor.advanceClock(3 * 60_000);
        // The high threshold is 10 mmol/L × 18 = 180.0 mg/dL.
        String banner = home.getString(R.string.blood_sugar_high) + "(≥180.0mg/dL)";
        HomeSteps.until(() -> Screens.visibleText().contains(banner), 10_000);
        assertTrue(HomeSteps.notifications().contains(home.getString(R.string.blood_sugar_high)));
        assertEquals(1, SJJKConfig.getInstance().getNoticeTip().getTarNum());
    }

    @Test
    public void aSensorReadingNoCurrentIsReportedDamaged() {
        SimulatedCgmSensor sensor = HomeSteps.newSensor();
        sensor.setGlucoseProfile(i -> 0.5);   // under 1 nA for the whole last hour
        SJJKHomeActivity home = HomeSteps.homeWithSensor(sensor, 2 * HomeSteps.HOUR).get();
        View alarm = home.findViewById(R.id.layout_alarm);
        TextView alarmText = home.findViewById(R.id.text_alarm_desc);
        String damaged = home.getString(R.string.sensor_damaged);
        HomeSteps.until(() -> alarm.isShown() && damaged.contentEquals(alarmText.getText()), 30_000);

        // The monitor's status text shows the same damaged message.
        assertEquals(damaged, ((TextView) home._list.get(0).requireView().findViewById(R.id.text_status)).getText().toString());
        assertTrue(HomeSteps.notifications().contains(damaged));
        // Polls the device-list API for this user until its first device reports isDamage = 1.
        HomeSteps.until(() -> HomeSteps.api("GET", "api/device/device/list?userId=" + SJJKConfig.getInstance().getUserId(), null)
                .getJSONArray("rows").getJSONObject(0).getIntValue("isDamage") == 1, 10_000);
        home.findViewById(R.id.btn_sure).performClick();
        // The sure button dismisses the alarm overlay.
        assertFalse(alarm.isShown());
    }
}
