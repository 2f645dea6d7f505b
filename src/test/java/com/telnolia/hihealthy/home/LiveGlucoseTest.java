/*
 * Checks the path of live readings from a simulated sensor polarised two hours before sign-in. The
 * decoded values must reach the server in order. The monitor page must show the latest glucose,
 * days left, trend and range summary, and the chart must mark events. The tests wait on either the
 * monitor's views or the server's stored readings.
 */
package com.telnolia.hihealthy.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AADataElement;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView;
import com.telnolia.hihealthy.sjjk.home.monitor.vm.SJJKMonitorViewModel;
import com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity;
import com.telnolia.hihealthy.standin.sensor.SimulatedCgmSensor;
import com.telnolia.hihealthy.testing.AppTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** Job: live glucose from the sensor: decoded, calculated, stored, uploaded, shown with trend, days left, summary and chart. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class LiveGlucoseTest {

    /**
     * Replaced before each test, so every test binds a sensor that no account holds yet.
     */
    private SimulatedCgmSensor sensor;

    @Before
    public void newSensor() {
        sensor = HomeSteps.newSensor();
    }

    @Test
    public void runningSensorShowsGlucoseDaysLeftSummaryAndChart() {
        SJJKHomeActivity home = HomeSteps.homeWithSensor(sensor, 2 * HomeSteps.HOUR).get();
        View monitor = home._list.get(0).requireView();
        TextView glu = monitor.findViewById(R.id.text_glu);
        TextView high = monitor.findViewById(R.id.text_high);
        AAChartView chart = monitor.findViewById(R.id.chart);
        // Waits for a one-decimal glucose value and at least 21 drawn readings, so every view
        // checked below is filled in.
        HomeSteps.until(() -> glu.isShown() && glu.getText().toString().matches("\\d+\\.\\d") && HomeSteps.points(chart) >= 21, 30_000);

        // The shown glucose is compared with the sensor's value at its latest index, allowing 0.3
        // for the app's own calculation and rounding.
        assertEquals(sensor.glucoseAt(sensor.latestIndex()), Float.parseFloat(glu.getText().toString()), 0.3);
        // Two hours into wear, the days-left text must read 14.
        assertEquals(String.format(home.getString(R.string.remaining_days), 14),
                ((TextView) monitor.findViewById(R.id.text_days)).getText().toString());
        List<String> trends = Arrays.asList(home.getString(R.string.fluctuation_smooth), home.getString(R.string.trend_slow_rise),
                home.getString(R.string.trend_slow_decline));
        String status = ((TextView) monitor.findViewById(R.id.text_status)).getText().toString();
        assertTrue(status, trends.contains(status));
        float low = Float.parseFloat(((TextView) monitor.findViewById(R.id.text_low)).getText().toString());
        assertTrue(low > 3 && low <= Float.parseFloat(high.getText().toString()));
    }

    @Test
    public void recordsAreDecodedAndEveryGapIsFilledAndUploaded() {
        HomeSteps.homeWithSensor(sensor, 2 * HomeSteps.HOUR).get();
        JSONArray[] stored = new JSONArray[1];
        // The reading list is kept in the array, so the loop checks the same copy the wait saw
        // reach 40.
        HomeSteps.until(() -> (stored[0] = HomeSteps.readings(sensor)).size() == 40, 30_000);
        long polarised = sensor.getPolarisedAt();
        for (int i = 0; i < 40; i++) {
            JSONObject r = stored[0].getJSONObject(i);
            int index = r.getIntValue("localIndex");
            // Index i + 1 at position i means the list starts at 1 with no gap or duplicate.
            assertEquals(i + 1, index);
            assertEquals(sensor.currentAt(index), r.getFloatValue("current"), 0.11);
            assertEquals(sensor.temperatureAt(index), r.getFloatValue("temperature"), 0.15);
            // Each reading is stamped 3 minutes (180 000 ms) per index after polarisation: index 1
            // at polarised + 180 000, and index 40 at polarised + 7 200 000, two hours on.
            assertEquals(polarised + index * 180_000L, r.getLongValue("indexTime"), 1000);
        }
    }

    @Test
    public void eventsAreMarkedOnTheChartOnceEach() {
        SJJKHomeActivity home = HomeSteps.homeWithSensor(sensor, 2 * HomeSteps.HOUR).get();
        View monitor = home._list.get(0).requireView();
        HomeSteps.until(() -> HomeSteps.readings(sensor).size() == 40, 30_000);
        JSONObject meal = new JSONObject();
        meal.put("type", 1);
        meal.put("fsmName", "米饭");
        meal.put("duration", 1);   // breakfast
        // 30 × 180 000 ms puts the meal at reading 30, 90 minutes after polarisation, inside the
        // 6-hour window chosen below.
        meal.put("execTime", sensor.getPolarisedAt() + 30 * 180_000L);
        // Both copies go in one request, so the same event is saved twice.
        HomeSteps.api("POST", "api/device/event", Arrays.asList(meal, meal));   // saved twice

        monitor.findViewById(R.id.btn_hour6).performClick();
        AAChartView chart = monitor.findViewById(R.id.chart);
        SJJKMonitorViewModel chartData = new ViewModelProvider(home._list.get(0)).get(SJJKMonitorViewModel.class);
        HomeSteps.until(() -> markers(chart) > 0, 10_000);
        assertEquals(1, markers(chart));
        // One marker and one entry in the view model show the duplicate was folded into one.
        assertEquals(1, chartData.getEventData().size());
    }

    private static long markers(AAChartView chart) {
        // Counts the points of the first series that are AADataElement objects, the form the event
        // markers take here.
        return Arrays.stream(chart.getOptions().series[0].data).filter(p -> p instanceof AADataElement).count();
    }
}
