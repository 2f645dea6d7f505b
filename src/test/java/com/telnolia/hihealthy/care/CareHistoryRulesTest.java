package com.telnolia.hihealthy.care;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView;
import com.telnolia.hihealthy.sjjk.care.v.SJJKCareHomeActivity;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.testing.AppTestRunner;
import com.telnolia.hihealthy.testing.Screens;
import com.telnolia.hihealthy.testing.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The rules of the care one-day history: the trend of a touched reading (its change over six
 * minutes against 0.18 and 0.33 mmol/L, in either unit), HI/LO, time in range and the durations.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class CareHistoryRulesTest {

    /** From 10:00 (slot 200): changes over two slots of +0.4, +0.2, +0.1, -0.2, -0.4, then HI and LO. */
    private static final float[] DAY = {6.0f, 6.0f, 6.4f, 6.2f, 6.5f, 6.0f, 6.1f, 6.1f, 33.0f, 1.5f};

    @Test
    public void trendThresholdsInMmolPerLitre() {
        // Slot 202 holds the third DAY value, 6.4 mmol/L.
        assertTrends(touchedDay(false), "6.4");
    }

    @Test
    public void trendThresholdsInMgPerDecilitre() {
        // The same reading in mg/dL: 6.4 × 18 = 115.2.
        assertTrends(touchedDay(true), "115.2");
    }

    /** A day with only readings in range and above shows no low duration; the day before, with none, shows -.- and no durations. */
    @Test
    public void timeInRangeAndDurationsOfADayWithoutLows() {
        String phone = SignIn.newPhone();
        // The test expects 3 of these 4 readings in range ("75.0"), so 10.0 counts as in range and
        // 10.1 as above.
        Care.readings(phone, Care.today(6, 0), 5.0f, 8.0f, 10.0f, 10.1f);
        SJJKCareHomeActivity care = Care.signIn(phone);
        care.findViewById(R.id.btn_history).performClick();
        View history = care._list.get(1).requireView();
        // The ratio reaching 75.0 shows that the day has loaded. Reading the durations any earlier
        // could see old text.
        Screens.waitUntil(() -> "75.0".equals(Care.text(history, R.id.text_ratio_tir)), SignIn.WAIT_MS);

        // In range for 0 h 9 min, three readings of 3 minutes each, and above range for 3 minutes,
        // one reading.
        assertEquals(care.getString(R.string.hours_minutes_format, 0, 9), Care.text(history, R.id.text_duration_tir));
        assertEquals(care.getString(R.string.hyperglycemia_duration, 0, 3), Care.text(history, R.id.text_duration_tar));
        assertEquals(View.VISIBLE, history.findViewById(R.id.text_duration_tar).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.text_duration_tbr).getVisibility());

        Care.tap(history, "前一天");
        // A day with no readings shows -.- and hides the percent sign.
        Screens.waitUntil(() -> "-.-".equals(Care.text(history, R.id.text_ratio_tir)), SignIn.WAIT_MS);
        assertEquals(View.INVISIBLE, history.findViewById(R.id.text_symbol).getVisibility());
        assertEquals(care.getString(R.string.hours_minutes_format, 0, 0), Care.text(history, R.id.text_duration_tir));
        assertEquals(View.GONE, history.findViewById(R.id.text_duration_tar).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.text_duration_tbr).getVisibility());
        // Stepping back one day leaves a later day (today), so "next day" can be tapped.
        assertTrue(history.findViewById(R.id.btn_nextday).isEnabled());
    }

    /** Signs in with the day's readings in this unit and opens the history tab. */
    private static View touchedDay(boolean mg) {
        String phone = SignIn.newPhone();
        Care.readings(phone, Care.today(10, 0), DAY);
        // The unit is set both in the in-memory config and in the saved "isMg" flag before
        // sign-in, so both agree whichever one the screens read.
        SJJKConfig.getInstance().setMg(mg);
        Care.prefs().edit().putBoolean("isMg", mg).commit();
        SJJKCareHomeActivity care = Care.signIn(phone);
        care.findViewById(R.id.btn_history).performClick();
        View history = care._list.get(1).requireView();
        AAChartView chart = history.findViewById(R.id.chart);
        // Index 209 is the last of the ten DAY slots (200 to 209), so the wait ends only once the
        // whole day is in the chart.
        Screens.waitUntil(() -> chart.getOptions() != null && chart.getOptions().series[0].getData()[209] != null, SignIn.WAIT_MS);
        return history;
    }

    private static void assertTrends(View history, String value202) {
        String[] trends = {"快速上升", "缓慢上升", "平稳", "缓慢下降", "快速下降"};
        for (int i = 0; i < trends.length; i++) {
            // Each slot is compared with the one two slots back: 6.4−6.0 = +0.4 (fast rise),
            // 6.2−6.0 = +0.2 (slow rise), 6.5−6.4 = +0.1 (steady), 6.0−6.2 = −0.2 (slow fall),
            // 6.1−6.5 = −0.4 (fast fall).
            touch(history, 202 + i);
            // The label is "trend time". Slot 202 + i is at 10:06 + 3i, so slot 206 is 10:18.
            assertEquals("10:" + String.format("%02d", 6 + 3 * i), Care.text(history, R.id.text_selTime).split(" ")[1]);
            assertEquals(trends[i], Care.text(history, R.id.text_selTime).split(" ")[0]);
        }
        touch(history, 202);
        assertEquals(value202, Care.text(history, R.id.text_selGlu));
        touch(history, 208);
        // Slot 208 holds 33.0 and slot 209 holds 1.5. The test expects HI and LO there instead of
        // numbers.
        assertEquals("HI", Care.text(history, R.id.text_selGlu));
        touch(history, 209);
        assertEquals("LO", Care.text(history, R.id.text_selGlu));
    }

    private static void touch(View history, int index) {
        ((AAChartView) history.findViewById(R.id.chart)).moveOver(index);
        Screens.waitUntil(() -> true, 0);
    }
}
