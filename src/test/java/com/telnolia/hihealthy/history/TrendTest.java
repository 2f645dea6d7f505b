/*
 * Robolectric tests of the multi-day trend page, which is fragment 2 of the home activity, and of
 * its landscape chart. Tests seed whole days with fiveDays(), choose a preset range through
 * preset(), and check the range label, the summary figures, the AGP series and the per-day curve
 * chart. drawn() counts the daily curves shown in colour, so tests can poll the page as days are
 * selected and deselected. DAY is shared with StatsTest for the same range and row labels.
 */
package com.telnolia.hihealthy.history;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView;
import com.telnolia.hihealthy.sjjk.home.many.v.SJJKManyExpandActivity;
import com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity;
import com.telnolia.hihealthy.testing.AppTestRunner;
import com.telnolia.hihealthy.testing.Screens;
import com.telnolia.hihealthy.testing.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;

/** The multi-day trend (tab 2) and its landscape chart. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN-w411dp-h891dp")
public class TrendTest {

    /**
     * Matches text_calendar and the day-row labels, for example "03/05"; Locale.ROOT keeps the
     * digits independent of the device locale.
     */
    static final SimpleDateFormat DAY = new SimpleDateFormat("MM/dd", Locale.ROOT);

    /** Full days 5..1 days ago; day k reads 2 + 2k mmol/L all day, so each 3-minute slot holds 4, 6, 8, 10, 12. */
    static void fiveDays() {
        for (int k = 1; k <= 5; k++) {
            float v = 2 + 2 * k;
            // 480 readings at 3-minute steps fill a whole day from midnight(k); k = 1..5 gives
            // values 4, 6, 8, 10 and 12.
            History.upload(History.midnight(k), 480, i -> v);
        }
    }

    /** Opens the range sheet, taps this preset ("近7天", …) and confirms. */
    static void preset(Fragment many, String name) {
        // Binding index 1 opens the range sheet.
        History.bound(many, 1).performClick();
        History.tapText(name);
        History.tapTop(R.id.confirm_button);
    }

    @Test
    public void aWeekShowsActiveShareMeanGmiCvRiskBandsAndDailyCurves() {
        SJJKHomeActivity home = History.home(History.TREND);
        Fragment many = home._list.get(2);
        View page = many.requireView();
        fiveDays();
        preset(many, "近7天");
        // The 7-day preset runs from midnight six days ago through today.
        String range = DAY.format(History.midnight(6)) + "-" + DAY.format(History.midnight(0));
        History.waitText(page, R.id.text_mg, "8.0");
        assertEquals(range, History.text(page, R.id.text_calendar));
        // Counts the 3-minute slots from the start of the range up to now. The active share is
        // then 2400 readings (5 × 480) over those slots, with a tolerance that leaves room for
        // one-decimal rounding.
        long slots = (System.currentTimeMillis() - History.midnight(6)) / (3 * History.MINUTE);
        assertEquals(2400f * 100 / slots, Float.parseFloat(History.text(page, R.id.text_cgm)), 0.11);
        // GMI 3.31 + 0.02392 × 144 mg/dL; CV sd √8 / 8
        assertEquals("8.0|6.8|35.4", History.texts(page, R.id.text_mg, R.id.text_gmi, R.id.text_cv));
        // Only the 12-mmol/L day exceeds 10, giving 20 %. The 4-mmol/L day is at or above 3.9, so
        // it counts as in range.
        assertEquals("0.0%|TAR 20.0%|TIR 80.0%|TBR 0.0%|0.0%", History.texts(page, R.id.text_risk_tar2,
                R.id.text_risk_tar, R.id.text_risk_tir, R.id.text_risk_tbr, R.id.text_risk_tbr2));

        // AGP: median, 25–75 % and 5–95 % bands of every slot
        assertEquals(8.0f, History.series(page, R.id.chart_agp, 0)[100]);
        // Percentiles interpolate over the sorted five values at position p × 4: 25 % lands on
        // index 1 (6), 75 % on index 3 (10).
        assertArrayEquals(new Object[]{6.0f, 10.0f}, (Object[]) History.series(page, R.id.chart_agp, 1)[100]);
        // 5 % lands at position 0.2: 4 + 0.2 × 2 = 4.4. 95 % lands at 3.8: 10 + 0.8 × 2 = 11.6.
        assertArrayEquals(new Object[]{4.4f, 11.6f}, (Object[]) History.series(page, R.id.chart_agp, 2)[100]);
        // Binding index 5 opens the AGP help, which is recognised by its title.
        History.bound(many, 5).performClick();
        SignIn.waitForText(home.getString(R.string.agp_title));

        // daily curves: one per day, drawn once the day is selected
        RecyclerView days = page.findViewById(R.id.tb);
        // One row for every day of the range, the empty ones included; row 0 is the oldest day.
        assertEquals(7, days.getAdapter().getItemCount());
        assertEquals(DAY.format(History.midnight(6)), History.text(History.row(page, R.id.tb, 0), R.id.btn));
        // Curves exist for every day but stay transparent until selected.
        assertEquals(0, drawn(page));
        // The select-all button colours every day's curve.
        page.findViewById(R.id.btn_sel).performClick();
        Screens.waitUntil(() -> drawn(page) == 7, SignIn.WAIT_MS);
        // A full day holds 480 points.
        assertEquals(480, History.points(History.series(page, R.id.chart_days, 2)));   // 5 days ago
        History.row(page, R.id.tb, 2).findViewById(R.id.btn).performClick();
        // Deselecting one row leaves six coloured curves and clears select-all.
        Screens.waitUntil(() -> drawn(page) == 6, SignIn.WAIT_MS);
        assertFalse(page.findViewById(R.id.btn_sel).isSelected());
    }

    /** Over 15 days: the bands and the overview of that range (not of the shorter range before), no daily curves. */
    @Test
    public void rangesOverFifteenDaysDrawOnlyTheBands() {
        SJJKHomeActivity home = History.home(History.TREND);
        Fragment many = home._list.get(2);
        View page = many.requireView();
        fiveDays();
        // A day 20 days back lies outside the 7-day range but inside 30 days, so it changes the
        // figures only after the switch.
        History.upload(History.midnight(20), 480, i -> 12f);
        preset(many, "近30天");
        String range = DAY.format(History.midnight(29)) + "-" + DAY.format(History.midnight(0));
        History.waitText(page, R.id.text_calendar, range);
        // Slot 100 now holds 4, 6, 8, 10, 12 and 12, whose median is (8 + 10) / 2 = 9.0. The test
        // polls until the AGP shows that value rather than the earlier one.
        Screens.waitUntil(() -> Float.valueOf(9.0f).equals(History.series(page, R.id.chart_agp, 0)[100]), SignIn.WAIT_MS);
        // The daily-curve chart is hidden for this range.
        assertFalse(page.findViewById(R.id.char_layout).isShown());
        // six days of 4, 6, 8, 10, 12, 12: mean 8.67, population sd 2.98
        History.waitText(page, R.id.text_mg, "8.7");
        // 8.67 × 18 = 156 mg/dL, so GMI is 3.31 + 3.73 = 7.04, shown as 7.0. The CV is 2.98 / 8.67
        // = 34.4 %.
        assertEquals("8.7|7.0|34.4", History.texts(page, R.id.text_mg, R.id.text_gmi, R.id.text_cv));
        // Two of the six days read 12, above 10: 33.3 %.
        assertEquals("0.0%|TAR 33.3%|TIR 66.7%|TBR 0.0%|0.0%", History.texts(page, R.id.text_risk_tar2,
                R.id.text_risk_tar, R.id.text_risk_tir, R.id.text_risk_tbr, R.id.text_risk_tbr2));
    }

    @Test
    public void theLandscapeChartShowsAndTogglesTheSelectedDays() {
        SJJKHomeActivity home = History.home(History.TREND);
        Fragment many = home._list.get(2);
        View page = many.requireView();
        fiveDays();
        preset(many, "近7天");
        History.waitText(page, R.id.text_mg, "8.0");
        page.findViewById(R.id.btn_sel).performClick();
        // All seven days are selected before the landscape chart opens, so it can be checked for
        // carrying the selection over.
        Screens.waitUntil(() -> drawn(page) == 7, SignIn.WAIT_MS);

        // Binding index 10 opens the landscape trend chart.
        History.bound(many, 10).performClick();
        SJJKManyExpandActivity wide = History.next(home, SJJKManyExpandActivity.class);
        // Runs the main looper for 300 ms so the new activity can apply its chart options.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View root = wide.getWindow().getDecorView();
        assertTrue(root.findViewById(R.id.btn_sel).isSelected());
        AAChartView chart = root.findViewById(R.id.chart);
        Screens.waitUntil(() -> chart.getOptions() != null, SignIn.WAIT_MS);
        // The landscape chart carries one series per day of the range.
        assertEquals(7, chart.getOptions().series.length);
        assertEquals(480, History.points(chart.getOptions().series[2].data));
        History.row(root, R.id.tb, 2).findViewById(R.id.btn).performClick();
        // Deselecting a day here drops its series, so the length falls to six, and select-all is
        // cleared.
        assertEquals(6, chart.getOptions().series.length);
        assertFalse(root.findViewById(R.id.btn_sel).isSelected());
    }

    /** Daily curves the trend page draws in colour (unselected days are transparent). */
    static long drawn(View page) {
        AAChartView chart = page.findViewById(R.id.chart_days);
        // Counts the chart series whose colour is not the fully transparent "#00000000".
        return Arrays.stream(chart.getOptions().series).filter(s -> !"#00000000".equals(s.color)).count();
    }
}
