/*
 * Robolectric tests of the figures the history pages compute, at edge cases. The cases are an
 * empty history, a single reading, the mg/dL unit, a partly covered day, a range crossing a month
 * boundary, and the food-amount keypad with the nutrients it scales. Each test opens the home
 * activity on a tab, uploads readings or enters an amount, then compares the joined text of a
 * fixed list of views. ONE_DAY, TREND and RISK fix the order in which History.texts joins the
 * views with "|". The mmol/L to mg/dL factor checked here is 18, for example 7.8 becomes 140.4.
 */
package com.telnolia.hihealthy.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.event.food.v.SJJKFoodAddActivity;
import com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity;
import com.telnolia.hihealthy.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.Calendar;

/** The figures the history screens compute, at their edges: no readings, one, mg/dL, partial and cross-month ranges. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN-w411dp-h891dp")
public class StatsTest {

    /**
     * One-day page figures: mean, TIR, range, CV.
     */
    private static final int[] ONE_DAY = {R.id.text_mg, R.id.text_tir, R.id.text_lage, R.id.text_cv};
    /**
     * Trend page figures: active share, mean, GMI, CV.
     */
    private static final int[] TREND = {R.id.text_cgm, R.id.text_mg, R.id.text_gmi, R.id.text_cv};
    /**
     * Risk bars from highest to lowest: above 13.9, above 10, in range, below 3.9, below 3.0.
     */
    private static final int[] RISK = {R.id.text_risk_tar2, R.id.text_risk_tar, R.id.text_risk_tir, R.id.text_risk_tbr,
            R.id.text_risk_tbr2};

    @Test
    public void withoutReadingsEveryFigureIsADash() {
        SJJKHomeActivity home = History.home(History.HISTORY);
        View single = home._list.get(1).requireView();
        View many = home._list.get(2).requireView();
        History.waitText(single, "-.-|-.-|-.-|-.-", ONE_DAY);
        History.waitText(many, "-.-|-.-|-.-|-.-", TREND);
        // With no readings, every risk band reads 0 % except in-range, which reads 100 %.
        assertEquals("0.0%|TAR 0.0%|TIR 100.0%|TBR 0.0%|0.0%", History.texts(single, RISK));
    }

    @Test
    public void oneReadingIsItsOwnMeanWithNoSpreadAndNoBands() {
        SJJKHomeActivity home = History.home(History.TREND);
        Fragment single = home._list.get(1);
        Fragment many = home._list.get(2);
        // A single 7.0 reading at 12:00 yesterday: midnight(1) plus 720 minutes.
        History.upload(History.midnight(1) + 12 * 60 * History.MINUTE, 1, i -> 7f);
        History.bound(single, 2).performClick();
        History.waitText(single.requireView(), R.id.text_mg, "7.0");
        // One value gives mean 7.0, TIR 100 %, range 0 and CV 0.
        assertEquals("7.0|100.0|0.0|0.0", History.texts(single.requireView(), ONE_DAY));

        // A range that covers only yesterday on the trend page.
        History.range(many, History.day(1), History.day(1));
        History.waitText(many.requireView(), R.id.text_mg, "7.0");
        // 1 of the day's 480 readings; GMI 3.31 + 0.02392 × 126 mg/dL
        assertEquals("0.2|7.0|6.3|0.0", History.texts(many.requireView(), TREND));
        // Index 240 is the 12:00 slot (720 / 3), the only slot with a reading, yet its band is
        // still null.
        assertNull(History.series(many.requireView(), R.id.chart_agp, 0)[240]);       // bands need 2400 readings
    }

    /** Slip: the CV took mmol/L readings against a mean in mg/dL. */
    @Test
    public void inMgPerDlTheCvIsUnchanged() {
        // Set before the home activity opens, so the page computes in mg/dL from the start.
        SJJKConfig.getInstance().setMg(true);                 // the unit chosen in the assistant
        SJJKHomeActivity home = History.home(History.HISTORY);
        Fragment single = home._list.get(1);
        OneDayTest.yesterday();
        History.bound(single, 2).performClick();
        History.waitText(single.requireView(), R.id.text_mg, "140.4");
        // The mean and range scale by 18 (7.8 becomes 140.4, 12.5 becomes 225.0), while TIR and CV
        // are ratios and keep 60.0 and 46.9.
        assertEquals("140.4|60.0|225.0|46.9", History.texts(single.requireView(), ONE_DAY));
    }

    /** Slip: the active share was measured to 00:00 of the last day, so a one-day range always read 100 %. */
    @Test
    public void theActiveShareCountsTheWholeLastDay() {
        SJJKHomeActivity home = History.home(History.TREND);
        Fragment many = home._list.get(2);
        // 240 readings at 3-minute steps cover 12 h, half of the day's 480 slots, so the expected
        // share is 50.0 %.
        History.upload(History.midnight(1), 240, i -> 6f);                  // 00:00–11:57
        History.range(many, History.day(1), History.day(1));
        History.waitText(many.requireView(), R.id.text_cgm, "50.0");
    }

    @Test
    public void aRangeAcrossTwoMonthsCountsEveryDayAndItsRisks() {
        SJJKHomeActivity home = History.home(History.TREND);
        Fragment many = home._list.get(2);
        View page = many.requireView();
        Calendar first = History.day(1);                                     // the 1st of a past month
        first.set(Calendar.DAY_OF_MONTH, 1);
        float[] mmol = {2.5f, 3.5f, 15f};                                    // very low, low, very high
        for (int k = 0; k < 3; k++) {
            float v = mmol[k];
            // k = 0, 1, 2 offsets the start by −2, −1 and 0 days from the 1st. The first two days
            // therefore fall in the previous month, and each day is filled with 480 readings of a
            // single value.
            History.upload(first.getTimeInMillis() + (k - 2) * 24 * 60 * History.MINUTE, 480, i -> v);
        }
        Calendar from = (Calendar) first.clone();
        from.add(Calendar.DAY_OF_MONTH, -2);
        History.range(many, from, first);
        // The three full days weigh equally, so the mean is (2.5 + 3.5 + 15) / 3 = 7.0.
        History.waitText(page, R.id.text_mg, "7.0");
        assertEquals(TrendTest.DAY.format(from.getTime()) + "-" + TrendTest.DAY.format(first.getTime()),
                History.text(page, R.id.text_calendar));
        // GMI uses 126 mg/dL, as above. CV: deviations −4.5, −3.5 and 8 give a population variance
        // of 96.5 / 3 = 32.17 and an sd of 5.67, and 5.67 / 7.0 = 81.0 %.
        assertEquals("100.0|7.0|6.3|81.0", History.texts(page, TREND));
        // 2.5 falls below both 3.0 and 3.9, and 3.5 only below 3.9, giving 33.3 % and 66.7 %. 15
        // is above both 13.9 and 10, giving 33.3 % twice. No day is in range.
        assertEquals("33.3%|TAR 33.3%|TIR 0.0%|TBR 66.7%|33.3%", History.texts(page, RISK));
        // One row per day of the range; the last row, index 2, is the 1st of the month.
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.tb)).getAdapter().getItemCount());
        assertEquals(TrendTest.DAY.format(first.getTime()), History.text(History.row(page, R.id.tb, 2), R.id.btn));
    }

    @Test
    public void theAmountKeypadAndTheNutrientsItScales() {
        SJJKHomeActivity home = History.home(History.HISTORY);
        home.findViewById(R.id.btn_add).performClick();
        home.findViewById(R.id.btn_food).performClick();
        SJJKFoodAddActivity food = History.next(home, SJJKFoodAddActivity.class);
        History.pick(food, 0, "鸡蛋");                                      // per 100 g: 2.8/13.3/8.8 g, 144 kcal
        History.keypad("1234.56");                                           // four digits, one decimal
        // Entry is capped at four integer digits and one decimal, so the trailing 6 is dropped.
        assertEquals("1234.5", History.text(History.top(R.id.text_result), 0));
        // The amount is 1234.5 g, or 12.345 × 100 g. That gives 144 × 12.345 = 1777.68 kcal, shown
        // as 1777.7, and 2.8, 13.3 and 8.8 × 12.345 = 34.6, 164.2 and 108.6.
        assertEquals("1777.7千卡|34.6|164.2|108.6", History.nutrients());
        History.keypad(".5");
        // The entry ".5" reads back with a leading zero.
        assertEquals("0.5", History.text(History.top(R.id.text_result), 0));
        // At 0.005 × 100 g: 144 × 0.005 = 0.72 → 0.7, 2.8 × 0.005 = 0.014 → 0, 13.3 × 0.005 =
        // 0.0665 → 0.1, 8.8 × 0.005 = 0.044 → 0. Values that round to zero are shown as a bare
        // "0".
        assertEquals("0.7千卡|0|0.1|0", History.nutrients());
        History.tapTop(R.id.confirm_button);
        // The confirmed food is listed with the last amount entered.
        assertEquals("鸡蛋|0.5", History.shown(History.row(food.getWindow().getDecorView(), R.id.tb, 0)));
    }}
