/*
 * Robolectric tests for three rules on the "mine" screens: glucose alert limits shown in mg/dL but
 * saved in mmol/L, the reminder-method label when none is set, and the capped list of saved
 * logins. Each test signs in through SignIn and moves through screens with the Mine helpers:
 * tapping labelled rows, opening the activity just started, and answering dialogs, pickers and
 * rulers. It then checks shown text and what the server or local database holds. The alert test
 * reuses its assistant screen to open the alert screen a second time, so the later steps depend on
 * the earlier ones.
 */
package com.telnolia.hihealthy.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.mine.m.SJJKAccountModel;
import com.telnolia.hihealthy.sjjk.home.mine.notification.v.SJJKNoticeActivity;
import com.telnolia.hihealthy.sjjk.home.mine.v.SJJKAccountSwitchActivity;
import com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMyAssistantActivity;
import com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity;
import com.telnolia.hihealthy.testing.AppTestRunner;
import com.telnolia.hihealthy.testing.SignIn;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The rules the "mine" jobs rest on: unit conversion, alert threshold ranges, the five saved logins. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN-w411dp-h891dp")
public class MineRulesTest {

    /**
     * In mg/dL the high-alert limit runs from 140 to 250 (7.8 to 13.9 mmol/L) and the low-alert
     * limit from 54 to 70 (3.0 to 3.9 mmol/L); picked values are stored in mmol/L to one decimal.
     */
    @Test
    public void alertLimitsInMgPerDlStayInRangeAndAreStoredInMmol() {
        SJJKHomeActivity home = SignIn.home();
        Mine.tap(Mine.mineTab(home), "我的医生");
        ActivityController<SJJKMyAssistantActivity> assistant = Mine.open(SJJKMyAssistantActivity.class);
        Mine.tap(assistant.get().getWindow().getDecorView(), "血糖单位");
        // Index 1 of the unit dialog is the entry the assertions below read as mg/dL, and the
        // positive answer confirms it before the alerts screen is opened.
        Mine.pick(1);
        Mine.answer(DialogAction.POSITIVE);
        Mine.tap(assistant.get(), R.string.personalized_alerts);
        ActivityController<SJJKNoticeActivity> notice = Mine.open(SJJKNoticeActivity.class);
        View screen = notice.get().getWindow().getDecorView();
        // These are the starting limits once the unit is mg/dL, before any ruler is moved.
        assertEquals("180 mg/dL", Mine.text(notice.get(), R.id.text_max));
        assertEquals("70 mg/dL", Mine.text(notice.get(), R.id.text_min));

        Mine.tap(screen, "高血糖阈值");
        // Asking the ruler for 999 and then 0 checks that the screen clamps to each end of the
        // range, for example 999 becomes 250 for the high limit and 0 becomes 54 for the low
        // limit.
        Mine.ruler(999);
        assertEquals("250 mg/dL", Mine.text(notice.get(), R.id.text_max));
        Mine.tap(screen, "高血糖阈值");
        Mine.ruler(0);
        assertEquals("140 mg/dL", Mine.text(notice.get(), R.id.text_max));
        Mine.tap(screen, "低血糖阈值");
        Mine.ruler(999);
        assertEquals("70 mg/dL", Mine.text(notice.get(), R.id.text_min));
        Mine.tap(screen, "低血糖阈值");
        Mine.ruler(0);
        assertEquals("54 mg/dL", Mine.text(notice.get(), R.id.text_min));

        notice.get().findViewById(R.id.btn_save).performClick();
        // The last picks left the low limit at 54 mg/dL and the high limit at 140 mg/dL, which the
        // server should hold as 3.0 and 7.8 mmol/L. The save is asynchronous, so the test polls
        // until the low value appears before reading the high one.
        Mine.waitFor(() -> Mine.get("api/device/alarm/setting/list").getJSONObject("data").getFloatValue("glucoseValueLower") == 3.0f);
        JSONObject saved = Mine.get("api/device/alarm/setting/list").getJSONObject("data");
        assertEquals(7.8f, saved.getFloatValue("glucoseValueUpper"), 0.001f);

        // the low limit's range does not shrink to the saved limit
        Mine.tap(assistant.get(), R.string.personalized_alerts);
        // Reopening reads the stored 3.0 mmol/L back as 54 mg/dL. Pushing the ruler to its top
        // must still reach 70 and not stop at the saved value.
        ActivityController<SJJKNoticeActivity> again = Mine.open(SJJKNoticeActivity.class);
        assertEquals("54 mg/dL", Mine.text(again.get(), R.id.text_min));
        Mine.tap(again.get().getWindow().getDecorView(), "低血糖阈值");
        Mine.ruler(999);
        assertEquals("70 mg/dL", Mine.text(again.get(), R.id.text_min));
    }

    /** A saved setting with no reminder method (0) opens with that label empty, the others named. */
    @Test
    public void alertsWithoutAReminderMethodOpen() {
        // A fresh phone number gives an account whose alert setting is written on the server
        // before the app signs in, so the app loads it on sign-in.
        String phone = SignIn.newPhone();
        JSONObject none = new JSONObject();
        none.put("glucoseMethod", 0);
        Mine.call("POST", "api/device/alarm/setting", Mine.account(phone), none);
        SJJKHomeActivity home = SignIn.home(phone);
        // The alert screen reads the notices cached in SJJKConfig, so they must be loaded before
        // it opens.
        Mine.waitFor(() -> SJJKConfig.getInstance().getNotices() != null);
        Mine.tap(Mine.mineTab(home), "我的医生");
        Mine.tap(Mine.open(SJJKMyAssistantActivity.class).get(), R.string.personalized_alerts);
        ActivityController<SJJKNoticeActivity> notice = Mine.open(SJJKNoticeActivity.class);
        // A glucoseMethod of 0 leaves the range-mode label empty, while the rapid-change row keeps
        // its sound-and-vibration name.
        assertEquals("", Mine.text(notice.get(), R.id.text_range_mode));
        assertEquals(notice.get().getString(R.string.sound_and_vibration), Mine.text(notice.get(), R.id.text_rapid_mode));
        // its picker confirmed as it opens gives the row the wheel shows
        Mine.tap(notice.get().getWindow().getDecorView(), "提醒方式");
        Dialog sheet = ShadowDialog.getLatestDialog();
        NumberPicker wheel = sheet.findViewById(R.id.content_picker);
        // The wheel's current row is captured before confirming, because confirming without
        // scrolling must write exactly that text into the empty label.
        String shown = wheel.getDisplayedValues()[wheel.getValue()];
        sheet.findViewById(R.id.confirm_button).performClick();
        Mine.waitFor(() -> shown.equals(Mine.text(notice.get(), R.id.text_range_mode)));
    }

    /** The switch list holds the five newest saved logins, the signed-in one marked and not deletable. */
    @Test
    public void accountSwitchListsTheFiveNewestLogins() {
        String phone = SignIn.newPhone();
        SJJKHomeActivity home = SignIn.home(phone);
        // The signed-in account is itself saved as a login, so the count starts at one before the
        // older logins are added.
        Mine.waitFor(() -> Mine.savedLogins() == 1);
        long now = System.currentTimeMillis();
        // Six older logins are stored with dates 1 to 6 hours before now, so their newest-first
        // order is 1..6. With the current login that makes seven, and a list capped at five keeps
        // the current one plus 旧账号1 to 旧账号4.
        for (int i = 1; i <= 6; i++) {
            SJJKAccountModel saved = new SJJKAccountModel();
            saved.setUserId("90" + i);
            saved.setName("旧账号" + i);
            saved.setPhone("1370000000" + i);
            saved.setToken("Bearer old" + i);
            saved.setDate(now - i * 3_600_000L);
            Mine.db(() -> SJJKConfig.getInstance().getDb().accountDao().insertAccount(saved));
        }

        ActivityController<SJJKAccountSwitchActivity> sw = Mine.accountSwitch(home);
        RecyclerView rows = sw.get().findViewById(R.id.tb);
        Mine.waitFor(() -> rows.getChildCount() == 5);
        // The current row is found by its masked phone number. It shows the tip and hides its
        // delete button, while older rows hide the tip.
        View current = Mine.row(rows, Mine.masked(phone));
        assertEquals(View.VISIBLE, current.findViewById(R.id.text_tip).getVisibility());
        assertEquals(View.GONE, current.findViewById(R.id.btn_delete).getVisibility());
        for (int i = 1; i <= 4; i++) {
            assertEquals(View.GONE, Mine.row(rows, "旧账号" + i).findViewById(R.id.text_tip).getVisibility());
        }
        assertNotNull(Mine.row(rows, "旧账号4"));
        // The two oldest logins, five and six hours back, fall past the five-row cap.
        assertNull(Mine.row(rows, "旧账号5"));
        assertNull(Mine.row(rows, "旧账号6"));
    }
}
