/*
 * Robolectric UI tests of the one-day history page, which is fragment 1 of the home activity, and
 * of its landscape chart. Each test opens the home activity on the history tab and seeds readings
 * with History.upload. It then moves between days by clicking views found by their binding index,
 * and compares text fields and chart series with figures worked out from the seeded values. The
 * static yesterday() seed is shared with StatsTest, which reuses its mean, TIR, range and CV
 * figures in mg/dL.
 */
package com.telnolia.hihealthy.history;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.home.event.medicine.v.SJJKMedicineAddActivity;
import com.telnolia.hihealthy.sjjk.home.single.v.SJJKSingleExpandActivity;
import com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity;
import com.telnolia.hihealthy.testing.AppTestRunner;
import com.telnolia.hihealthy.testing.Screens;
import com.telnolia.hihealthy.testing.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.stream.Collectors;

/** The one-day history (tab 1) and its landscape chart. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN-w411dp-h891dp")
public class OneDayTest {

    /**
     * Expected text of text_date: month, day and the full weekday name in Chinese.
     */
    private static final SimpleDateFormat SHOWN = new SimpleDateFormat("M月d日 EEEE", Locale.CHINESE);

    /** Yesterday 01:00–05:57: 100 readings cycling through these (mean 7.8). */
    static final float[] CYCLE = {2.5f, 3.5f, 5, 6, 7, 8, 9, 10, 12, 15};

    static void yesterday() {
        // Starts at midnight(1) plus 60 minutes, which is 01:00 yesterday, and writes 100 readings
        // at 3-minute steps, so the last one lands at 05:57. The value CYCLE[i % 10] makes each of
        // the ten values occur exactly ten times, so the mean is 78 / 10 = 7.8.
        History.upload(History.midnight(1) + 60 * History.MINUTE, 100, i -> CYCLE[i % 10]);
    }

    @Test
    public void aPastDayShowsItsCurveStatisticsRiskBarsAndHelp() {
        SJJKHomeActivity home = History.home(History.HISTORY);
        Fragment single = home._list.get(1);
        View page = single.requireView();
        // The page opens on today, so the date shown must match midnight(0) before any navigation.
        History.waitText(page, R.id.text_date, SHOWN.format(History.midnight(0)));
        // Today is the newest day, so the next-day button starts disabled.
        assertFalse(page.findViewById(R.id.btn_nextday).isEnabled());
        // The readings are uploaded after the page has loaded, so yesterday's figures can only
        // come from the reload that the day change triggers.
        yesterday();

        History.bound(single, 2).performClick();                     // ◀ the day before
        // Waits for the asynchronous load; the mean is the first figure checked because it only
        // turns from "-.-" to 7.8 once yesterday's data has arrived.
        History.waitText(page, R.id.text_mg, "7.8");
        assertEquals(SHOWN.format(History.midnight(1)), History.text(page, R.id.text_date));
        assertTrue(page.findViewById(R.id.btn_nextday).isEnabled());
        // mean, TIR (5..10), range (15 − 2.5), CV (sd 3.66 / 7.8)
        assertEquals("7.8|60.0|12.5|46.9", History.texts(page, R.id.text_mg, R.id.text_tir, R.id.text_lage, R.id.text_cv));
        // above 13.9, above 10, in range, below 3.9, below 3.0
        assertEquals("10.0%|TAR 20.0%|TIR 60.0%|TBR 20.0%|10.0%", History.texts(page, R.id.text_risk_tar2,
                R.id.text_risk_tar, R.id.text_risk_tir, R.id.text_risk_tbr, R.id.text_risk_tbr2));
        Object[] curve = History.series(page, R.id.chart, 0);
        // All 100 uploaded readings appear as points on the curve.
        assertEquals(100, History.points(curve));
        assertEquals(2.5f, curve[20]);                               // 01:00 is slot 20

        History.bound(single, 8).performClick();                     // help: the risk assessment
        // The help opens as a dialog fragment tagged "CustomDialog"; the test polls for it for up
        // to 2000 ms.
        Screens.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("CustomDialog") != null, 2000);

        History.bound(single, 2).performClick();                     // the day before that: no readings
        // A day with no readings shows "-.-" in place of the mean.
        History.waitText(page, R.id.text_mg, "-.-");
        page.findViewById(R.id.text_date).performClick();            // calendar: back to yesterday
        // Picks yesterday in the calendar sheet, which is looked up among the top views, and
        // confirms to jump straight back over the empty day.
        History.tapDay(History.top(R.id.view_calendar), History.day(1));
        History.tapTop(R.id.confirm_button);
        History.waitText(page, R.id.text_mg, "7.8");
        page.findViewById(R.id.btn_nextday).performClick();          // ▶ today
        History.waitText(page, R.id.text_mg, "-.-");
        // Back on today, the next-day button is disabled again.
        assertFalse(page.findViewById(R.id.btn_nextday).isEnabled());
    }

    @Test
    public void medicationsTakenTogetherAreSavedListedAsOneGroupAndSwipedAway() {
        SJJKHomeActivity home = History.home(History.HISTORY);
        home.findViewById(R.id.btn_add).performClick();
        home.findViewById(R.id.btn_medicine).performClick();
        // Adding a medicine opens a separate activity, which History.next retrieves from the home
        // activity.
        SJJKMedicineAddActivity medicine = History.next(home, SJJKMedicineAddActivity.class);
        History.pick(medicine, 0, "二甲双胍片");                       // oral: mg, g, tablets, pills
        History.tapTop(R.id.btn_slice);
        History.keypad("2");
        History.tapTop(R.id.confirm_button);
        // A second medicine is added in the same entry, so both share one time and one slot.
        medicine.findViewById(R.id.btn_add).performClick();
        History.pick(medicine, 1, "门冬胰岛素注射液");                  // injection: starts at u
        History.keypad("8");
        History.tapTop(R.id.confirm_button);
        medicine.findViewById(R.id.btn_slot).performClick();        // first slot: before the meal
        History.tapTop(R.id.confirm_button);
        medicine.findViewById(R.id.btn_save).performClick();
        // Saving finishes the activity; the test waits for that before reading the stored events.
        Screens.waitUntil(medicine::isFinishing, SignIn.WAIT_MS);
        JSONArray saved = History.events();
        // Builds one "name amount+unit fsmType n" string per saved event, in stored order, and
        // appends "?" to any event that is not type 2 with duration 1. This checks the names,
        // amounts, units, fsmType values and the type/duration pair of both events in one
        // comparison.
        assertEquals("二甲双胍片 2片 fsmType 2|门冬胰岛素注射液 8u fsmType 1", saved.stream().map(o -> (JSONObject) o)
                .map(e -> e.getString("fsmName") + " " + e.getString("execAmount") + e.getString("fsmUnit") + " fsmType "
                        + e.getIntValue("fsmType") + (e.getIntValue("type") == 2 && e.getIntValue("duration") == 1 ? "" : "?"))
                .collect(Collectors.joining("|")));

        View page = home._list.get(1).requireView();
        View group = History.row(page, R.id.tb, 0);                 // same time and type: one row
        Screens.waitUntil(() -> History.find(group, "门冬胰岛素注射液") != null, SignIn.WAIT_MS);
        // Exactly one row in the list, so the two medicines were grouped rather than listed
        // separately.
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.tb)).getAdapter().getItemCount());
        // The row shows each medicine's name and amount together with the same before-meal slot.
        assertTrue(History.shown(group).contains("二甲双胍片|2片|餐前|门冬胰岛素注射液|8u|餐前"));

        ((View) History.find(group, "删除").getParent()).performClick();   // the swipe menu's item
        // Confirms the delete prompt.
        History.tapText("确定");
        // Waits first for the stored events to be gone, then for the list to empty, since the list
        // only refreshes after the deletion.
        Screens.waitUntil(() -> History.events().isEmpty(), SignIn.WAIT_MS);
        Screens.waitUntil(() -> ((RecyclerView) page.findViewById(R.id.tb)).getAdapter().getItemCount() == 0, SignIn.WAIT_MS);
    }

    @Test
    public void theLandscapeChartShowsTheSameDay() {
        SJJKHomeActivity home = History.home(History.HISTORY);
        Fragment single = home._list.get(1);
        View page = single.requireView();
        yesterday();
        History.bound(single, 2).performClick();
        // Yesterday must be loaded on the portrait page before the landscape chart is opened from
        // it.
        History.waitText(page, R.id.text_mg, "7.8");

        // Binding index 6 opens the landscape chart activity for the current day.
        History.bound(single, 6).performClick();
        SJJKSingleExpandActivity expand = History.next(home, SJJKSingleExpandActivity.class);
        View wide = expand.getWindow().getDecorView();
        Object[] curve = History.series(wide, R.id.chart, 0);
        // The landscape curve must equal the portrait curve point by point, nulls included.
        assertArrayEquals(History.series(page, R.id.chart, 0), curve);
        assertEquals(100, History.points(curve));
    }
}
