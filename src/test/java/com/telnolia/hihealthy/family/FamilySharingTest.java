/*
 * End-to-end Robolectric tests of family sharing: inviting and accepting between two fresh
 * accounts, listing and deleting a member in care mode, a member's landscape chart, and the block
 * for a blinded account. Tests switch accounts by signing in and out in turn. Each one checks both
 * the screens and the offers the server reports, where shareStatus is 0 while an invitation waits.
 * Screens are read only after Screens.waitUntil sees their asynchronous data, because it arrives
 * after the views are built.
 */
package com.telnolia.hihealthy.family;

import static com.telnolia.hihealthy.family.Family.WAIT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.telnolia.hihealthy.MyApplication;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView;
import com.telnolia.hihealthy.sjjk.care.v.SJJKCareHomeActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;


/** The family-sharing jobs, each from the launcher with two accounts on the stand-in server. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class FamilySharingTest {

    /** A invites B, B accepts, and B then sees A's glucose. */
    @Test
    public void oneInvitesTheOtherAcceptsAndSeesTheReadings() {
        String phoneA = SignIn.newPhone(), phoneB = SignIn.newPhone();
        // B's account is created first and then signed out, so that A's invitation goes to a
        // number that already has an account.
        Family.logOut(SignIn.home(phoneB));
        SJJKHomeActivity homeA = SignIn.home(phoneA);
        // Four readings start six minutes back; the last, 7.2, is the value the details screen
        // must later show as current.
        Family.readings(Family.appToken(), System.currentTimeMillis() - 6 * 60_000, 5.0f, 6.0f, 11.0f, 7.2f);

        ActivityController<SJJKFamilyActivity> familyA = Family.familyFromMine(homeA);
        familyA.get().findViewById(R.id.btn_add).performClick();
        ActivityController<SJJKFamilyAddActivity> add = Family.open(SJJKFamilyAddActivity.class);
        ((TextView) add.get().findViewById(R.id.edit_phone)).setText(phoneB);
        add.get().findViewById(R.id.btn_add).performClick();
        Screens.waitUntil(() -> add.get().isFinishing(), WAIT);
        // RESULT_OK tells the family screen that called the add screen that an invitation went
        // out.
        assertEquals(Activity.RESULT_OK, shadowOf(add.get()).getResultCode());
        JSONArray offered = Family.offeredTo(Family.token(phoneB));
        assertEquals(1, offered.size());
        // Status 0 is the invitation still waiting for B's answer.
        assertEquals(0, offered.getJSONObject(0).getIntValue("shareStatus"));

        Family.logOut(homeA);
        ActivityController<SJJKFamilyActivity> familyB = Family.familyFromMine(SignIn.home(phoneB));
        View dot = familyB.get().findViewById(R.id.red_dot);
        // The dot shows only while a request is pending, so it must appear for B before the
        // request screen opens.
        Screens.waitUntil(() -> dot.getVisibility() == View.VISIBLE, WAIT);
        familyB.get().findViewById(R.id.btn_save).performClick();
        ActivityController<SJJKFamilyApplyActivity> apply = Family.open(SJJKFamilyApplyActivity.class);
        RecyclerView requests = apply.get().findViewById(R.id.tb);
        Screens.waitUntil(() -> Family.row(requests, phoneA) != null, WAIT);
        // Agreeing on the row accepts A's share; the added tip then replaces the agree button.
        Family.row(requests, phoneA).findViewById(R.id.btn_save).performClick();
        Screens.waitUntil(() -> Family.row(requests, phoneA).findViewById(R.id.added_tip).getVisibility() == View.VISIBLE, WAIT);

        apply.get().finish();
        // Back on the family screen, A must now be a member and the dot must clear.
        Family.back(familyB);
        RecyclerView members = familyB.get().findViewById(R.id.tb);
        Screens.waitUntil(() -> Family.row(members, phoneA) != null, WAIT);
        Screens.waitUntil(() -> dot.getVisibility() == View.GONE, WAIT);   // no request waits any more
        Family.row(members, phoneA).findViewById(R.id.phone_con).performClick();
        SJJKFamilyDetailsActivity details = Family.open(SJJKFamilyDetailsActivity.class).get();
        TextView glucose = details.findViewById(R.id.tv_real_time_glucose);
        // Reading the current value checks that B really sees A's data and not its own.
        Screens.waitUntil(() -> "7.2".contentEquals(glucose.getText()), WAIT);
        assertEquals(phoneA, ((TextView) details.findViewById(R.id.text_phone)).getText().toString());
    }

    /** From care mode's "mine": the member who shares with me is listed, and deleting ends the share. */
    @Test
    public void careModeListsTheFamilyAndDeletesAMember() throws Exception {
        String phoneA = SignIn.newPhone(), phoneB = SignIn.newPhone();
        String tokenA = Family.token(phoneA);
        SignIn.home(phoneB);
        // Sets up an accepted share directly, so the test covers only care mode's listing and
        // deleting.
        Family.answer(Family.appToken(), Family.share(tokenA, phoneB), 1);
        // commit writes synchronously, so the flag is stored before the launcher below reads it to
        // choose the care home.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("isCare", true).commit();
        Thread.sleep(600);                                       // the launcher's double-tap guard
        SignIn.launcher();
        ActivityController<SJJKCareHomeActivity> care = Family.open(SJJKCareHomeActivity.class);
        care.get().findViewById(R.id.btn_mine).performClick();
        // A zero-length wait gives the tab switch's queued work a turn before its text is
        // searched.
        Screens.waitUntil(() -> true, 0);
        Family.tapText(care.get().getWindow().getDecorView(), "我的家人");
        SJJKFamilyActivity family = Family.open(SJJKFamilyActivity.class).get();
        RecyclerView members = family.findViewById(R.id.tb);
        Screens.waitUntil(() -> Family.row(members, phoneA) != null, WAIT);

        Family.row(members, phoneA).findViewById(R.id.delete_bg).performClick();
        // The newest window is the confirm dialog of the delete.
        Family.tapText(Screens.windows().get(Screens.windows().size() - 1), family.getString(R.string.confirm));
        Screens.waitUntil(() -> Family.rows(members).isEmpty(), WAIT);
        // Once the last member is gone the empty title replaces the list.
        assertTrue(family.findViewById(R.id.empty_title).getVisibility() == View.VISIBLE);
        // Deleting must end the share on the server too, not just remove the row.
        assertEquals(0, Family.offeredTo(Family.appToken()).size());
    }

    /** The member's landscape chart, real-time window from the details screen, then 24 h. */
    @Test
    public void expandShowsTheMembersLandscapeChart() {
        String phoneA = SignIn.newPhone(), phoneB = SignIn.newPhone();
        String tokenA = Family.token(phoneA);
        // Three readings within the last few minutes fall inside the three-hour real-time window.
        Family.readings(tokenA, System.currentTimeMillis() - 3 * 60_000, 6.1f, 6.4f, 6.8f);
        SJJKHomeActivity home = SignIn.home(phoneB);
        Family.answer(Family.appToken(), Family.share(tokenA, phoneB), 1);
        SJJKFamilyActivity family = Family.familyFromMine(home).get();
        RecyclerView members = family.findViewById(R.id.tb);
        Screens.waitUntil(() -> Family.row(members, phoneA) != null, WAIT);
        Family.row(members, phoneA).findViewById(R.id.phone_con).performClick();
        SJJKFamilyDetailsActivity details = Family.open(SJJKFamilyDetailsActivity.class).get();
        Family.tapDescribed(details, "全屏");

        SJJKFamilyExpandActivity expand = Family.open(SJJKFamilyExpandActivity.class).get();
        AAChartView chart = expand.findViewById(R.id.chart);
        Screens.waitUntil(() -> chart.getDrawCount() > 0, WAIT);
        Object[] points = chart.getOptions().series[0].getData();
        // 3 h is 60 three-minute steps, and the window has 61 points because both ends count.
        assertEquals(61, points.length);                         // 3 h, one point per 3 minutes
        assertTrue(java.util.Arrays.asList(points).contains(6.8f));
        expand.findViewById(R.id.btn_hour24).performClick();
        Screens.waitUntil(() -> chart.getDrawCount() > 1, WAIT);
        // 24 h gives 480 steps plus the end point, 481, one more than the 480 of a whole past day
        // in FamilyRulesTest.
        assertEquals(481, chart.getOptions().series[0].getData().length);
        assertEquals("24h", ((TextView) expand.findViewById(R.id.text_slider)).getText().toString());
        Family.tapDescribed(expand, "关闭");
        assertTrue(expand.isFinishing());
    }

    /** A "blinded" account (viewStatus "0") gets the instructions instead of the family screen. */
    @Test
    public void blindedUserGetsTheDialogInsteadOfTheFamily() {
        SJJKHomeActivity home = SignIn.home();
        android.content.SharedPreferences data = MyApplication.getInstance().getSharedPreferences("data", Context.MODE_PRIVATE);
        // Waiting until the profile has set viewStatus keeps its later load from writing over the
        // "0" set next.
        Screens.waitUntil(() -> data.getString("viewStatus", null) != null, WAIT);   // the profile has loaded
        data.edit().putString("viewStatus", "0").commit();
        home.findViewById(R.id.btn_mine).performClick();
        Screens.waitUntil(() -> true, 0);
        Family.tapText(home.getWindow().getDecorView(), "家人关注");
        // The instruction text on screen means the dialog opened.
        assertTrue(Screens.visibleText().contains(home.getString(R.string.glucose_chart_instruction1)));
        // Drains every start request the app recorded, so any attempt to open the family screen
        // fails the test.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(SJJKFamilyActivity.class.getName(), i.getComponent().getClassName());
        }
    }
}
