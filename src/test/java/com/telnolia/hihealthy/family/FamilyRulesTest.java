/*
 * Robolectric tests, in a zh-CN locale, that drive the family screens by clicks and then check
 * what they show and what the server returns for each account. Each test makes fresh phone
 * numbers, so it does not rely on accounts made by another test. Where the screen flow is not
 * under test, it sets up shares and readings by direct calls through Family. Views are read only
 * after Screens.waitUntil has seen their asynchronous data arrive, because the screens are built
 * before that data loads.
 */
package com.telnolia.hihealthy.family;

import static com.telnolia.hihealthy.family.Family.WAIT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView;
import com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyActivity;
import com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyAddActivity;
import com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyApplyActivity;
import com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyDetailsActivity;
import com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyExpandActivity;
import com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity;
import com.telnolia.hihealthy.testing.AppTestRunner;
import com.telnolia.hihealthy.testing.Screens;
import com.telnolia.hihealthy.testing.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The rules the family jobs rest on: who may be invited, refusing, and what a member's day shows. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class FamilyRulesTest {

    /** An invitation goes out only for a well-formed number of a registered account; spaces don't count. */
    @Test
    public void inviteNeedsAValidNumberOfARegisteredAccount() {
        // The stranger number is never used to sign in, so no account should exist for it when the
        // invitation is tried.
        String stranger = SignIn.newPhone(), phoneB = SignIn.newPhone();
        String tokenB = Family.token(phoneB);
        // Signs in as a new user, whose family screen is the one that sends the invitations.
        SJJKFamilyActivity family = Family.familyFromMine(SignIn.home()).get();
        family.findViewById(R.id.btn_add).performClick();
        SJJKFamilyAddActivity add = Family.open(SJJKFamilyAddActivity.class).get();
        TextView phone = add.findViewById(R.id.edit_phone);
        // Neither entry may close the add screen: "1234567" has only seven digits, and the
        // stranger number has no account yet.
        for (String typed : new String[]{"1234567", stranger}) {
            phone.setText(typed);
            add.findViewById(R.id.btn_add).performClick();
            // A fixed pause rather than a condition, because the test is checking that nothing
            // happens: a late close or offer must have had time to appear.
            Family.settle(500);
            assertFalse(typed, add.isFinishing());
        }
        // Checks on the server side too, so a rejection that only shows on screen but still sends
        // the offer would fail here.
        assertEquals(0, Family.offeredTo(Family.token(stranger)).size());
        // Splits the number into digits 0–2, 3–6 and the rest, with spaces between them, so the
        // invitation must ignore the spaces to reach B.
        phone.setText(phoneB.substring(0, 3) + " " + phoneB.substring(3, 7) + " " + phoneB.substring(7));
        add.findViewById(R.id.btn_add).performClick();
        // A successful invitation is the only case that closes the add screen.
        Screens.waitUntil(add::isFinishing, WAIT);
        // Exactly one offer shows the spaced number was sent once, to B's account.
        assertEquals(1, Family.offeredTo(tokenB).size());
    }

    /** A refused request stays listed without "agree", and no longer marks the family screen. */
    @Test
    public void refusingARequest() {
        String phoneA = SignIn.newPhone(), phoneB = SignIn.newPhone();
        String tokenA = Family.token(phoneA);
        SJJKHomeActivity home = SignIn.home(phoneB);
        // A's request to B is made at the server after B's home screen is already up, so B's
        // family screen must fetch it when it opens.
        Family.share(tokenA, phoneB);
        ActivityController<SJJKFamilyActivity> family = Family.familyFromMine(home);
        View dot = family.get().findViewById(R.id.red_dot);
        // The red dot marks a request that is still waiting for an answer.
        Screens.waitUntil(() -> dot.getVisibility() == View.VISIBLE, WAIT);
        family.get().findViewById(R.id.btn_save).performClick();
        SJJKFamilyApplyActivity apply = Family.open(SJJKFamilyApplyActivity.class).get();
        RecyclerView requests = apply.findViewById(R.id.tb);
        Screens.waitUntil(() -> Family.row(requests, phoneA) != null, WAIT);

        // A long press on the row opens the choice that includes refusing, while a plain click on
        // the agree button would accept.
        Family.row(requests, phoneA).findViewById(R.id.phone_con).performLongClick();
        // The newest window is the dialog opened by the long press, so the refuse text is searched
        // there.
        Family.tapText(Screens.windows().get(Screens.windows().size() - 1), "拒绝");
        // Offer index 0 is the only one B has; status 2 is the refused state, against 0 for a
        // pending offer in FamilySharingTest.
        Screens.waitUntil(() -> Family.offeredTo(Family.appToken()).getJSONObject(0).getIntValue("shareStatus") == 2, WAIT);
        Screens.waitUntil(() -> Family.row(requests, phoneA).findViewById(R.id.btn_save).getVisibility() != View.VISIBLE, WAIT);
        // Refusing must not show the added tip that an accepted request gets.
        assertTrue(Family.row(requests, phoneA).findViewById(R.id.added_tip).getVisibility() != View.VISIBLE);
        apply.finish();
        // Returning must make the family screen reload, otherwise neither the dot nor the empty
        // list below would change.
        Family.back(family);
        Screens.waitUntil(() -> dot.getVisibility() == View.GONE, WAIT);
        // A refused request does not make A a member, so the member list stays empty.
        assertTrue(Family.rows(family.get().findViewById(R.id.tb)).isEmpty());
    }

    /**
     * The day view of an earlier day: its readings after the sensor's warm-up hour, the TIR they
     * give, the day's events, and the same day in the landscape chart.
     */
    @Test
    public void dayViewShowsAnEarlierDayWithItsEvents() {
        String phoneA = SignIn.newPhone(), phoneB = SignIn.newPhone();
        String tokenA = Family.token(phoneA);
        // Yesterday at 10:00 is an earlier day for the previous-day button and gives a known chart
        // slot.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -1);
        day.set(Calendar.HOUR_OF_DAY, 10);
        day.set(Calendar.MINUTE, 0);
        Family.readings(tokenA, 10, day.getTimeInMillis() - 3_600_000, 2.0f);   // warm-up: not shown
        // Of these four, 6 and 7 fall in range and 3.5 and 12 fall outside it; the 2.0 readings of
        // the hour before would lower the share if they were counted.
        Family.readings(tokenA, day.getTimeInMillis(), 3.5f, 6.0f, 7.0f, 12.0f);
        JSONObject meal = new JSONObject();
        meal.put("type", 1);
        meal.put("duration", 1);
        meal.put("execTime", day.getTimeInMillis());
        meal.put("fsmName", "米饭");
        meal.put("execAmount", "100");
        meal.put("fsmUnit", "克");
        JSONArray events = new JSONArray();
        events.add(meal);
        Family.call("POST", "api/device/event", tokenA, events);
        SJJKHomeActivity home = SignIn.home(phoneB);
        // Accepting at once with answer 1 makes A a member without going through the request
        // screen.
        Family.answer(Family.appToken(), Family.share(tokenA, phoneB), 1);
        SJJKFamilyActivity family = Family.familyFromMine(home).get();
        RecyclerView members = family.findViewById(R.id.tb);
        Screens.waitUntil(() -> Family.row(members, phoneA) != null, WAIT);
        Family.row(members, phoneA).findViewById(R.id.phone_con).performClick();
        SJJKFamilyDetailsActivity details = Family.open(SJJKFamilyDetailsActivity.class).get();

        details.findViewById(R.id.day_glucose).performClick();
        TextView todayTir = details.findViewById(R.id.text_tir);
        // Waiting for today's TIR to leave "--" first keeps the previous-day tap from racing
        // today's load.
        Screens.waitUntil(() -> !"--".contentEquals(todayTir.getText()), WAIT);   // today has loaded
        Family.tapDescribed(details, "前一天");
        TextView tir = details.findViewById(R.id.tir_text);
        // 2 of 4 readings in range gives 50.0%.
        Screens.waitUntil(() -> "50.0%".contentEquals(tir.getText()), WAIT);   // 6 and 7 of 3.5, 6, 7, 12
        Screens.waitUntil(() -> Family.find(details.findViewById(R.id.tb), "米饭") != null, WAIT);
        assertTrue(Screens.visibleText().contains("100克"));
        assertTrue(Screens.visibleText().contains(details.getString(R.string.breakfast)));

        Family.tapDescribed(details, "全屏");
        SJJKFamilyExpandActivity expand = Family.open(SJJKFamilyExpandActivity.class).get();
        AAChartView chart = expand.findViewById(R.id.chart);
        Screens.waitUntil(() -> chart.getDrawCount() > 0, WAIT);
        // 480 points is 24 h at 20 three-minute slots an hour.
        assertEquals(480, chart.getOptions().series[0].getData().length);
        // Slot 200 is 10:00 (10 × 20); two slots earlier, 198, is 09:54.
        assertEquals(6.0f, chart.getOptions().series[0].getData()[10 * 20 - 2]);   // 09:54, slot 198 of 3 minutes
        String date = new SimpleDateFormat(details.getString(R.string.date_format_month_day_week), Locale.CHINESE).format(day.getTime());
        assertEquals(date, ((TextView) expand.findViewById(R.id.text_date)).getText().toString());
        // The hour controls are hidden when a past day is shown.
        assertEquals(View.GONE, expand.findViewById(R.id.hour_re).getVisibility());
    }
}
