/*
 * Drives the rows of the older main screen's Me tab end to end under Robolectric. Each test signs
 * in a fresh account through OldAccount, builds the main screen and opens the tab, then taps a row
 * or button. It builds whichever screen the app started next and checks the result on the test
 * server, in the local DBFlow tables, in shared preferences or in Config. The OldAccount helpers
 * share the WAIT_MS budget and space taps apart so the screens' repeated-tap guard does not drop
 * them. The @After hook puts back process-wide values between tests.
 */
package com.telnolia.hihealthy.oldmisc;

import static com.telnolia.hihealthy.oldmisc.OldAccount.byText;
import static com.telnolia.hihealthy.oldmisc.OldAccount.clickRow;
import static com.telnolia.hihealthy.oldmisc.OldAccount.open;
import static com.telnolia.hihealthy.oldmisc.OldAccount.tap;
import static com.telnolia.hihealthy.oldmisc.OldAccount.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.DB.DBLogGluModel;
import com.telnolia.hihealthy.DB.DBUserModel;
import com.telnolia.hihealthy.DB.DBUserModel_Table;
import com.telnolia.hihealthy.MainActivity;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.login.v.LoginActivity;
import com.telnolia.hihealthy.login.v.PasswordActivity;
import com.telnolia.hihealthy.login.v.PhoneActivity;
import com.telnolia.hihealthy.mine.account.v.AccountSwitchActivity;
import com.telnolia.hihealthy.mine.alarm.v.AlarmActivity;
import com.telnolia.hihealthy.mine.alarm.v.AlarmSubActivity;
import com.telnolia.hihealthy.mine.contact.v.ContactAddActivity;
import com.telnolia.hihealthy.mine.contact.v.MineContactActivity;
import com.telnolia.hihealthy.mine.device.v.DeviceManageActivity;
import com.telnolia.hihealthy.mine.device.v.DeviceStopActivity;
import com.telnolia.hihealthy.mine.v.AboutMeActivity;
import com.telnolia.hihealthy.mine.v.AccountManagerActivity;
import com.telnolia.hihealthy.mine.v.ControlActivity;
import com.telnolia.hihealthy.mine.v.FAQActivity;
import com.telnolia.hihealthy.mine.v.FeedbackActivity;
import com.telnolia.hihealthy.mine.v.LogActivity;
import com.telnolia.hihealthy.mine.v.UserInfoActivity;
import com.telnolia.hihealthy.testing.AppTestRunner;
import com.telnolia.hihealthy.testing.Screens;
import com.telnolia.hihealthy.testing.SignIn;
import com.telnolia.hihealthy.testing.TestEnvironment;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

/** The "Me" tab of the older main screen and the screens its rows open. */
@RunWith(AppTestRunner.class)
public class MineJobsTest {

    /**
     * Runs after every test, pass or fail, because OldAccount.signIn writes static Config fields
     * that the runner does not reset and that would otherwise carry into the next test.
     */
    @After
    public void forgetTheSession() {
        OldAccount.reset();
    }

    /**
     * Row 5 of the Me tab leads to FeedbackActivity. The text goes into the field found by its
     * hint, and submitting must both finish the screen and reach the server. The newest entry of
     * the server's feedback list is taken as this submission, and its userId must match the
     * signed-in account.
     */
    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        OldAccount account = OldAccount.signIn();
        clickRow(OldAccount.mineTab(OldAccount.main()), 5);
        FeedbackActivity feedback = open(FeedbackActivity.class);
        ((EditText) byText("请输入反馈内容")).setText("曲线太小");
        tap(byText("提交"));
        Screens.waitUntil(feedback::isFinishing, OldAccount.WAIT_MS);
        List<JSONObject> sent = TestEnvironment.server().feedback();
        JSONObject last = sent.get(sent.size() - 1);
        assertEquals(account.id, last.getString("userId"));
        assertEquals("曲线太小", last.getString("feedback"));
    }

    /**
     * Row 1 opens the profile, and its own row 1 opens a nickname dialog whose edit_input is
     * looked up from the root of the window that shows the hint. The name is only expected on the
     * server after onBackPressed, so the check polls the user record's realname until it matches
     * or WAIT_MS runs out.
     */
    @Test
    public void nicknameIsSavedWhenLeavingTheProfile() {
        OldAccount account = OldAccount.signIn();
        clickRow(OldAccount.mineTab(OldAccount.main()), 1);
        UserInfoActivity info = open(UserInfoActivity.class);
        clickRow(info.findViewById(R.id.list), 1);
        ((EditText) byText("请输入昵称").getRootView().findViewById(R.id.edit_input)).setText("新名字");
        tap(byText("确定"));
        info.onBackPressed();
        Screens.waitUntil(() -> "新名字".equals(account.api("GET", "user/" + account.id).getJSONObject("data").getString("realname")),
                OldAccount.WAIT_MS);
    }

    /**
     * Row 3 opens alarm settings, layout3 opens the sub-screen, and its layout2 opens a dialog of
     * number wheels read by wheels(). After confirming, the screen must show 10.5, and leaving
     * with back must store the string 10.5 as the high_glu value of the server's alarm settings.
     */
    @Test
    public void highAlarmThresholdIsPickedAndSaved() {
        OldAccount account = OldAccount.signIn();
        clickRow(OldAccount.mineTab(OldAccount.main()), 3);
        AlarmActivity alarm = open(AlarmActivity.class);
        tap(alarm.findViewById(R.id.layout3));
        AlarmSubActivity sub = open(AlarmSubActivity.class);
        tap(sub.findViewById(R.id.layout2));
        NumberPicker[] wheels = wheels();
        wheels[0].setValue(3);          // "10."
        wheels[1].setValue(5);          // "5"
        tap(byText("确定"));
        waitText("10.5");
        sub.onBackPressed();
        Screens.waitUntil(() -> "10.5".equals(account.api("GET", "alarm/setting").getJSONObject("data")
                .getJSONObject("high_glu").getString("value")), OldAccount.WAIT_MS);
    }

    /**
     * The contacts screen is reached through the layout_contact view on the main screen rather
     * than through a list row.
     */
    @Test
    public void contactIsAddedAndListed() {
        OldAccount account = OldAccount.signIn();
        MainActivity main = OldAccount.main();
        OldAccount.mineTab(main);
        tap(main.findViewById(R.id.layout_contact));
        MineContactActivity contacts = open(MineContactActivity.class);
        tap(contacts.findViewById(R.id.btn_add));
        ContactAddActivity add = open(ContactAddActivity.class);
        ((EditText) add.findViewById(R.id.edit_content)).setText("父亲");
        ((EditText) add.findViewById(R.id.text_phone)).setText("13800138000");
        tap(byText("保存"));
        // After saving, the add screen must finish and the list must show the name. Reading index
        // 0 of the server's contacts assumes the fresh account has only this one.
        Screens.waitUntil(add::isFinishing, OldAccount.WAIT_MS);
        waitText("父亲");
        JSONObject saved = account.api("GET", "contact").getJSONArray("data").getJSONObject(0);
        assertEquals("13800138000", saved.getString("phone"));
    }

    /** A notice switch the server refuses (the contact is gone) says why and shows the stored state again. */
    @Test
    public void refusedContactNoticeSwitchShowsTheStoredState() {
        OldAccount account = OldAccount.signIn();
        // The contact is created on the server with notice 1 before the screen opens, so the
        // stored state the switch must return to is on.
        account.api("POST", "contact", "name", "父亲", "phone", "13800138000", "notice", 1);
        MainActivity main = OldAccount.main();
        OldAccount.mineTab(main);
        tap(main.findViewById(R.id.layout_contact));
        MineContactActivity contacts = open(MineContactActivity.class);
        waitText("父亲");
        // Deleting the contact after the list has shown it leaves the screen holding a record the
        // server no longer has. That makes the update sent by the toggle come back refused.
        account.api("DELETE", "contact/" + account.api("GET", "contact").getJSONArray("data").getJSONObject(0).getString("id"));
        SwitchButton notice = contacts.findViewById(R.id.switch_notice);
        notice.toggle();                    // what a finger's tap does
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the slide ends
        // The server's refusal text must appear, and then the switch must settle back to checked,
        // matching the stored notice 1 rather than the toggled value.
        SignIn.waitForText("记录不存在");
        Screens.waitUntil(notice::isChecked, OldAccount.WAIT_MS);
    }

    @Test
    public void stoppingTheSensorEndsItAndKeepsTheSavedToken() {
        OldAccount account = OldAccount.signIn();
        // Binds the sensor number built from the account's phone, so no other account in the run
        // holds it, and keeps the server's device id for the final check.
        int deviceId = account.api("POST", "device", "sensor_num", account.sensor()).getJSONObject("data").getIntValue("id");
        MainActivity main = OldAccount.main();
        OldAccount.mineTab(main);
        // Waits until exactly one local DBUserModel row exists for this account before opening
        // device management. The last assertions read token and sensor_num from that row, so it
        // must be in place first.
        Screens.waitUntil(() -> SQLite.select().from(DBUserModel.class).where(DBUserModel_Table.id.eq(account.id)).queryList().size() == 1, OldAccount.WAIT_MS);
        tap(main.findViewById(R.id.layout_device));
        DeviceManageActivity manage = open(DeviceManageActivity.class);
        waitText(account.sensor());
        // Stopping takes two taps: btn_stop on the management screen opens DeviceStopActivity, and
        // its own btn_stop confirms. The app must then go back to MainActivity.
        tap(manage.findViewById(R.id.btn_stop));
        DeviceStopActivity stop = open(DeviceStopActivity.class);
        tap(stop.findViewById(R.id.btn_stop));
        SignIn.next(MainActivity.class);
        // The same device must remain on the server with status 3, while the local user row keeps
        // the account's token and has its sensor number cleared to null.
        JSONObject device = account.api("GET", "device").getJSONArray("data").getJSONObject(0);
        assertEquals(deviceId, device.getIntValue("id"));
        assertEquals(3, device.getIntValue("status"));
        DBUserModel row = SQLite.select().from(DBUserModel.class).where(DBUserModel_Table.id.eq(account.id)).queryList().get(0);
        assertEquals(account.authorization, row.token);
        assertEquals(null, row.sensor_num);
    }

    @Test
    public void reportOpensTheDownloadPageOfThisUser() throws Exception {
        OldAccount account = OldAccount.signIn();
        // Posts three readings of 5.0, 6.5 and 9.5 under this account's sensor, so the report has
        // known figures: count 3, mean (5.0 + 6.5 + 9.5) / 3 = 21.0 / 3 = 7.0, lowest 5.0 and
        // highest 9.5.
        account.api("POST", "sensor", "sensor_num", account.sensor(), "value", JSONObject.parseObject(
                "{\"1\":{\"2025-01-01 08:00:00\":5.0},\"2\":{\"2025-01-01 08:03:00\":6.5},\"3\":{\"2025-01-01 08:06:00\":9.5}}"));
        // Row 7 must start a view intent rather than a screen of the app, so it is read from the
        // application's shadow instead of through open().
        clickRow(OldAccount.mineTab(OldAccount.main()), 7);
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The link carries the user id and the bare token, which is the authorization value with
        // its Token prefix cut off; Token abc123 would go out as token=abc123.
        assertEquals(TestEnvironment.server().baseUrl() + "/download?userId=" + account.id + "&token="
                + account.authorization.substring("Token ".length()), view.getDataString());
        // the page the browser opens: count, mean, lowest and highest of the readings; another token is refused
        String page = new String(new URL(view.getDataString()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        for (String cell : new String[]{"<td>数据条数</td><td>3</td>", "<td>平均值 (mmol/L)</td><td>7.0</td>", "<td>最低</td><td>5.0</td>", "<td>最高</td><td>9.5</td>"}) {
            assertTrue(page, page.contains(cell));
        }
        // Putting x in front of the token gives one the server never issued, and the page must
        // answer 401 instead of the report.
        URL wrong = new URL(view.getDataString().replace("&token=", "&token=x"));
        assertEquals(401, ((HttpURLConnection) wrong.openConnection()).getResponseCode());
    }

    @Test
    public void logoutClearsTheTokenAndOpensLogin() {
        OldAccount.signIn();
        // Row 9 asks for confirmation. The app must then start LoginActivity with
        // FLAG_ACTIVITY_CLEAR_TASK set, and the Authorization entry must be gone from the data
        // prefs; reading it with a null default makes a missing entry compare equal to null.
        clickRow(OldAccount.mineTab(OldAccount.main()), 9);
        tap(byText("确定"));
        Intent login = SignIn.next(LoginActivity.class);
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(null, ApplicationProvider.getApplicationContext().getSharedPreferences("data", 0).getString("Authorization", null));
    }

    @Test
    public void switchingAccountsSignsInTheOtherOne() {
        // Two accounts are signed in one after the other, both named 老用户 by OldAccount.signIn. The
        // first opens the Me tab while it is still the active session.
        OldAccount first = OldAccount.signIn();
        OldAccount.mineTab(OldAccount.main());
        OldAccount second = OldAccount.signIn();
        clickRow(OldAccount.mineTab(OldAccount.main()), 8);
        AccountSwitchActivity chooser = open(AccountSwitchActivity.class);
        // The chooser counts as loaded once that shared name shows at least twice. The item at
        // position 1 is tapped and confirmed, and the assertions expect the first account to
        // become active.
        Screens.waitUntil(() -> Screens.visibleText().stream().filter("老用户"::equals).count() >= 2, OldAccount.WAIT_MS);
        androidx.recyclerview.widget.RecyclerView rv = chooser.findViewById(R.id.rv);
        tap(rv.getChildAt(1));
        tap(byText("确定"));
        SignIn.next(MainActivity.class);
        // Switching must put the first account's token into Config and its id into the data prefs.
        // The last line checks that the two ids really differ, since otherwise the id check would
        // prove nothing.
        assertEquals(first.authorization, Config.authorization);
        assertEquals(first.id, ApplicationProvider.getApplicationContext().getSharedPreferences("data", 0).getString("id", null));
        assertTrue(!first.id.equals(second.id));
    }

    @Test
    public void accountRowsOpenPhoneBindingAndPasswordChange() {
        OldAccount account = OldAccount.signIn();
        // Row 0 of the Me tab opens account management, whose row 0 shows the phone in text_unit.
        // getView builds a fresh row from the adapter, so it reflects the adapter's current data.
        clickRow(OldAccount.mineTab(OldAccount.main()), 0);
        AccountManagerActivity manager = open(AccountManagerActivity.class);
        ListView rows = manager.findViewById(R.id.list);
        assertEquals(account.phone, ((android.widget.TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.text_unit)).getText().toString());
        // Row 1 must open the password screen and leave Config.phoneSource at 3.
        clickRow(rows, 1);
        SignIn.next(PasswordActivity.class);
        assertEquals(3, Config.phoneSource);

        // binding a new phone: its SMS code, then the account's record and the row
        clickRow(rows, 0);
        PhoneActivity phone = open(PhoneActivity.class);
        // The new number replaces the first three digits with 137, so a phone 13600000004 would
        // become 13700000004, a number signIn never hands out.
        String newPhone = "137" + account.phone.substring(3);
        phone.<EditText>findViewById(R.id.edit_phone).setText(newPhone);
        tap(phone.findViewById(R.id.btn_next));
        // The code field appears only after next is tapped, so the test polls for et_code before
        // typing the server's latest code for the new number.
        Screens.waitUntil(() -> phone.findViewById(R.id.et_code) != null, OldAccount.WAIT_MS);
        phone.<EditText>findViewById(R.id.et_code).setText(standin.server.StandInServer.lastCode(newPhone));
        Screens.waitUntil(phone::isFinishing, OldAccount.WAIT_MS);
        // The server record is read with the static call and the account's token. Then the list
        // row is polled until the adapter shows the new number.
        assertEquals(newPhone, OldAccount.call("GET", "user/" + account.id, account.authorization)
                .getJSONObject("data").getString("phone"));
        Screens.waitUntil(() -> newPhone.contentEquals(((android.widget.TextView) rows.getAdapter()
                .getView(0, null, rows).findViewById(R.id.text_unit)).getText()), OldAccount.WAIT_MS);
    }

    @Test
    public void helpAndAboutShowTheirText() {
        OldAccount.signIn();
        // Both rows are clicked on the same Me tab list: row 4 must show the FAQ question text,
        // and row 6 the about screen's version string.
        ListView rows = OldAccount.mineTab(OldAccount.main());
        clickRow(rows, 4);
        open(FAQActivity.class);
        waitText("如何移除传感器?");
        clickRow(rows, 6);
        open(AboutMeActivity.class);
        waitText("Version 1.1.1");
    }

    @Test
    public void fiveTapsOnTheAvatarShowTheSensorLog() {
        OldAccount account = OldAccount.signIn();
        // A device is bound, and one local DBLogGluModel row is saved with gluId 7, the account's
        // sensor, value 6.2 and both time fields, all before the main screen is built.
        account.api("POST", "device", "sensor_num", account.sensor());
        DBLogGluModel log = new DBLogGluModel();
        log.setGluId(7);
        log.setSensorNum(account.sensor());
        log.setValues("6.2");
        log.setTime("08:00");
        log.setRealTime("2025-01-01 08:00:00");
        log.save();
        MainActivity main = OldAccount.main();
        OldAccount.mineTab(main);
        // The five avatar clicks go straight to performClick rather than through tap, so they come
        // back to back with no wait between them. They must open LogActivity.
        for (int i = 0; i < 5; i++) {
            main.findViewById(R.id.icon_head).performClick();
        }
        open(LogActivity.class);
        // The expected log line joins gluId, real time, time and value with single spaces, in that
        // order.
        waitText("7 2025-01-01 08:00:00 08:00 6.2");
    }

    @Test
    public void hiddenConsoleSetsThePolarizationTime() {
        // No account is signed in here; the hidden console is reached from the login screen's
        // avatar by five direct clicks.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        for (int i = 0; i < 5; i++) {
            login.findViewById(R.id.icon_head).performClick();
        }
        ControlActivity console = open(ControlActivity.class);
        androidx.recyclerview.widget.RecyclerView rows = console.findViewById(R.id.tb);
        // The item at adapter position 2 opens a dialog whose input has the 单位分钟 hint. Confirming
        // 5 must set Config.polarityTime, save polarityTime in the control prefs and show 5 on
        // screen.
        tap(rows.findViewHolderForAdapterPosition(2).itemView);
        ((EditText) byText("单位分钟")).setText("5");
        tap(byText("确定"));
        assertEquals(5, Config.polarityTime);
        assertEquals(5, console.getSharedPreferences("control", 0).getInt("polarityTime", 0));
        waitText("5");
    }

    /**
     * Returns the NumberPickers of the latest dialog in child order. It relies on a fixed layout:
     * the content view's first child is a row whose second child holds only the wheels. Any other
     * shape ends in a cast or null error.
     */
    private static NumberPicker[] wheels() {
        android.view.ViewGroup row = (android.view.ViewGroup) ((android.view.ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        android.view.ViewGroup wheels = (android.view.ViewGroup) row.getChildAt(1);
        NumberPicker[] out = new NumberPicker[wheels.getChildCount()];
        for (int i = 0; i < out.length; i++) {
            out[i] = (NumberPicker) wheels.getChildAt(i);
        }
        return out;
    }
}
