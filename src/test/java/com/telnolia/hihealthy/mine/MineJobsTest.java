/*
 * Drives each "mine" job end to end in Robolectric. Every test signs a phone in through
 * SignIn.home, walks the screens by tapping visible text with the Mine helpers, then checks what
 * the server, the "data" shared preferences, Room and the views hold. Screens the app starts are
 * taken in order with SignIn.next or Mine.open, so a test must open each screen it expects before
 * tapping on. Server state is seeded first through Mine.account, Mine.bindSensor and Mine.call
 * with a token, and read back through Mine.get and Mine.profile. Asynchronous results are polled
 * with Mine.waitFor, which idles the main looper in 16 ms steps up to SignIn.WAIT_MS.
 */
package com.telnolia.hihealthy.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.care.v.SJJKCareHomeActivity;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.mine.user.v.SJJKUserActivity;
import com.telnolia.hihealthy.sjjk.home.mine.v.SJJKAboutUsActivity;
import com.telnolia.hihealthy.sjjk.home.mine.mydoctor.v.SJJKAddDoctorActivity;
import com.telnolia.hihealthy.sjjk.home.mine.mydoctor.v.SJJKApplyDoctorActivity;
import com.telnolia.hihealthy.sjjk.home.mine.mydoctor.v.SJJKMyDoctorActivity;
import com.telnolia.hihealthy.sjjk.home.mine.notification.v.SJJKNoticeActivity;
import com.telnolia.hihealthy.sjjk.home.mine.v.SJJKAccountActivity;
import com.telnolia.hihealthy.sjjk.home.mine.v.SJJKAccountSwitchActivity;
import com.telnolia.hihealthy.sjjk.home.mine.v.SJJKAddAccountActivity;
import com.telnolia.hihealthy.sjjk.home.mine.v.SJJKDeviceActivity;
import com.telnolia.hihealthy.sjjk.home.mine.v.SJJKLogoffActivity;
import com.telnolia.hihealthy.sjjk.home.mine.v.SJJKLogoffSureActivity;
import com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMyReportActivity;
import com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMyReportListActivity;
import com.telnolia.hihealthy.sjjk.home.mine.v.SJJKUpdatePasswordActivity;
import com.telnolia.hihealthy.sjjk.home.mine.v.SJJKModeActivity;
import com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMyAssistantActivity;
import com.telnolia.hihealthy.sjjk.home.mine.notification.v.SJJKPromptActivity;
import com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity;
import com.telnolia.hihealthy.sjjk.home.v.SJJKScanActivity;
import com.telnolia.hihealthy.sjjk.loginregister.v.SJJKAgreementActivity;
import com.telnolia.hihealthy.sjjk.loginregister.v.SJJKLoginActivity;
import com.telnolia.hihealthy.testing.AppTestRunner;
import com.telnolia.hihealthy.testing.Screens;
import com.telnolia.hihealthy.testing.SignIn;
import com.telnolia.hihealthy.testing.TestEnvironment;
import com.telnolia.hihealthy.tools.PhotoUtil;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;


/** The jobs of the "mine" tab, each from the launcher against the stand-in server. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN-w411dp-h891dp")
public class MineJobsTest {

    /** The header shows the user, and a family member's pending share lights the red dot. */
    @Test
    public void headerShowsTheUserAndThePendingFamilyDot() {
        // Mine.account gives this phone a saved profile with sex 1 and diabetesType 2, so the
        // header has a name, a gender and a diabetes type to show.
        String phone = SignIn.newPhone();
        Mine.account(phone);
        // A second fresh account posts a share naming this phone as acceptUserPhone, with its own
        // token, so the share is pending for this user when it signs in.
        JSONObject offer = new JSONObject();
        offer.put("acceptUserPhone", phone);
        Mine.call("POST", "system/share", Mine.account(SignIn.newPhone()), offer);

        SJJKHomeActivity home = SignIn.home(phone);
        Mine.mineTab(home);
        // The name comes from the server after the tab opens, so it is polled rather than read
        // once.
        Mine.waitFor(() -> SignIn.NAME.equals(Mine.text(home, R.id.text_name)));
        String info = Mine.text(home, R.id.text_info);
        // The header renders sex 1 as the female label, then " | ", and diabetesType 2 as the
        // type-2 label.
        assertTrue(info, info.startsWith(home.getString(R.string.gender_female) + " | "));
        assertTrue(info, info.contains(home.getString(R.string.diabetes_type_2)));
        Mine.waitFor(() -> home.findViewById(R.id.red_dot).getVisibility() == View.VISIBLE);
    }

    /**
     * Home signs in to the chat, so messages from the bound doctor show on the unread badges
     * before "my doctor" was ever opened, until that chat is opened.
     */
    @Test
    public void doctorMessagesShowOnTheUnreadBadges() {
        // The friend request names receiverId 9001, and the messages below come from conversation
        // "9001".
        SJJKHomeActivity home = SignIn.home();
        JSONObject request = new JSONObject();
        request.put("receiverId", 9001);
        Mine.call("POST", "system/friendRequests", SJJKConfig.getInstance().getToken(), request);
        String me = SJJKConfig.getInstance().getUserId();
        // Unread counts only arrive once the chat SDK's login user equals the app's userId, which
        // home starts on its own.
        Mine.waitFor(() -> me.equals(V2TIMManager.getInstance().getLoginUser()));   // chat sign-in at home's start
        // Two messages from that peer, so every badge below should read "2".
        V2TIMManager.getConversationManager().receiveC2CMessage("9001");
        V2TIMManager.getConversationManager().receiveC2CMessage("9001");
        TextView badge = home.findViewById(R.id.text_message_size);
        // Clicking the tab lays out the badge; isShown also needs all its parents visible.
        Mine.mineTab(home);
        Mine.waitFor(() -> badge.isShown() && "2".contentEquals(badge.getText()));

        Mine.tap(Mine.mineTab(home), "我的医生");
        // The assistant screen shows the same count before "my doctor" is opened.
        ActivityController<SJJKMyAssistantActivity> assistant = Mine.open(SJJKMyAssistantActivity.class);
        assertEquals("2", Mine.text(assistant.get(), R.id.text_message_size));
        Mine.tap(assistant.get().findViewById(R.id.layout4), "我的医生");
        Mine.open(SJJKMyDoctorActivity.class);
        // The chat intent is taken here but its activity is only built after the check, so
        // totalUnreadCount in prefs still reads 2 at this point.
        Intent chat = SignIn.next(TUIC2CChatActivity.class);
        assertEquals(2, Mine.prefs().getInt("totalUnreadCount", 0));
        // Building the chat screen is what clears the unread state; the home badge then turns
        // INVISIBLE, not GONE.
        Robolectric.buildActivity(TUIC2CChatActivity.class, chat).setup();
        Mine.waitFor(() -> badge.getVisibility() == View.INVISIBLE);
    }

    /** Nickname and height edited, saved to the server and Room, and the header follows. */
    @Test
    public void editedProfileIsSavedAndShown() {
        SJJKHomeActivity home = SignIn.home();
        Mine.mineTab(home);
        Mine.waitFor(() -> SignIn.NAME.equals(Mine.text(home, R.id.text_name)));
        home.findViewById(R.id.btn_info).performClick();
        // peekNextStartedActivity does not remove the intent, so Mine.open can still take it; the
        // peeked intent is kept to hand a result back to home at the end.
        Intent started = shadowOf(home).peekNextStartedActivity();
        ActivityController<SJJKUserActivity> user = Mine.open(SJJKUserActivity.class);

        Mine.tap(user.get(), R.string.nickname);
        // The nickname row opens a MaterialDialog with an input field; its text is set directly
        // and POSITIVE confirms it.
        MaterialDialog input = (MaterialDialog) ShadowDialog.getLatestDialog();
        input.getInputEditText().setText("小明");
        Mine.answer(DialogAction.POSITIVE);
        Mine.tap(user.get(), R.string.height_cm1);
        // The ruler is set to 175 and confirmed; the server later reports height 175 within 0.01.
        Mine.ruler(175);
        user.get().findViewById(R.id.btn_save).performClick();
        // Waiting until the screen finishes lets the save complete before the server profile is
        // read.
        Mine.waitFor(() -> user.get().isFinishing());

        assertEquals("小明", Mine.profile().getString("username"));
        assertEquals(175f, Mine.profile().getFloatValue("height"), 0.01f);
        // Room is read through Mine.db on another thread and polled, since the local write can
        // land later than the server's.
        Mine.waitFor(() -> "小明".equals(Mine.db(() -> SJJKConfig.getInstance().getDb().userDao()
                .getUser(SJJKConfig.getInstance().getUserId()).getUsername())));
        // The header is only expected to change after RESULT_OK for the peeked intent is
        // delivered, as returning from the user screen would.
        shadowOf(home).receiveResult(started, Activity.RESULT_OK, null);
        Mine.waitFor(() -> "小明".equals(Mine.text(home, R.id.text_name)));
    }

    /** The mode row switches to care mode, which the next start keeps. */
    @Test
    public void modeSwitchOpensCareHome() {
        SJJKHomeActivity home = SignIn.home();
        Mine.tap(Mine.mineTab(home), home.getString(R.string.switch_mode));
        ActivityController<SJJKModeActivity> mode = Mine.open(SJJKModeActivity.class);
        Mine.tap(mode.get(), R.string.care_mode);
        mode.get().findViewById(R.id.btn_submit).performClick();
        // Submitting care mode starts the care home, and isCare is set true in prefs.
        SignIn.next(SJJKCareHomeActivity.class);
        assertTrue(Mine.prefs().getBoolean("isCare", false));
    }

    /** mg/dL chosen in the assistant is kept for the next start and shown everywhere after. */
    @Test
    public void unitSwitchToMgPerDl() {
        SJJKHomeActivity home = SignIn.home();
        Mine.tap(Mine.mineTab(home), "我的医生");
        ActivityController<SJJKMyAssistantActivity> assistant = Mine.open(SJJKMyAssistantActivity.class);
        // mmol/L is the unit before any switch.
        assertEquals("mmol/L", Mine.text(assistant.get(), R.id.text_unit));
        Mine.tap(assistant.get().getWindow().getDecorView(), "血糖单位");
        // Picker row 1 gives mg/dL, as the assertions after confirming show.
        Mine.pick(1);
        Mine.answer(DialogAction.POSITIVE);

        assertEquals("mg/dL", Mine.text(assistant.get(), R.id.text_unit));
        assertTrue(SJJKConfig.getInstance().isMg());
        assertTrue(Mine.prefs().getBoolean("isMg", false));
        // The switch also sets the static needClickMine flag on home.
        assertTrue(SJJKHomeActivity.needClickMine);
        assistant.get().finish();
        // The assistant is finished, so the tap goes to home's own view tree, which still shows
        // the mine tab.
        Mine.tap(home.getWindow().getDecorView(), "消息提醒");
        ActivityController<SJJKPromptActivity> prompt = Mine.open(SJJKPromptActivity.class);
        // The thresholds on the prompt screen now read in mg/dL with one decimal.
        assertEquals("<54.0 mg/dL", Mine.text(prompt.get(), R.id.text_tbr2));
        assertEquals("≥180.0 mg/dL", Mine.text(prompt.get(), R.id.text_tar));
    }

    /** A photo picked from the gallery becomes the avatar at the server. */
    @Test
    public void avatarFromGallery() throws Exception {
        SJJKHomeActivity home = SignIn.home();
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Mine.mineTab(home);
        // The avatar is compared at the end with the session user, so that user must be loaded
        // before the head is tapped.
        Mine.waitFor(() -> SJJKConfig.getInstance().getUser() != null);
        home.findViewById(R.id.icon_head).performClick();
        // Chooser item 1 is the gallery; the REQUEST_PICK code checked next confirms it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(PhotoUtil.REQUEST_PICK, pick.requestCode);
        // A real 40 by 40 PNG is written to the cache, so the Uri returned as the pick result
        // points at a decodable file.
        File photo = new File(home.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The first wait ensures the server has an avatar at all, so the equals in the second wait
        // never runs on null.
        Mine.waitFor(() -> Mine.profile().getString("avatar") != null);
        Mine.waitFor(() -> Mine.profile().getString("avatar").equals(SJJKConfig.getInstance().getUser().getAvatar()));
    }

    /** The current sensor with its days left, stopped, then listed among past sensors. */
    @Test
    public void deviceShownThenStopped() {
        // The sensor number is a prefix plus the phone from index 5, so each fresh phone gets its
        // own; e.g. "13800001234" gives "MINE001234".
        String phone = SignIn.newPhone(), sensor = "MINE" + phone.substring(5);
        // bindSensor binds the sensor and marks it polarised 47 hours back, which the screen turns
        // into the days left checked below.
        Mine.bindSensor(Mine.account(phone), sensor);
        SJJKHomeActivity home = SignIn.home(phone);
        Mine.tap(Mine.mineTab(home), "我的设备");
        ActivityController<SJJKDeviceActivity> device = Mine.open(SJJKDeviceActivity.class);
        Mine.waitFor(() -> sensor.equals(Mine.text(device.get(), R.id.text_sensor)));
        assertEquals("剩余 13 天", Mine.text(device.get(), R.id.text_remain));

        // Stop asks for confirmation; POSITIVE answers it.
        device.get().findViewById(R.id.btn_stop).performClick();
        Mine.answer(DialogAction.POSITIVE);
        RecyclerView past = device.get().findViewById(R.id.tb);
        // The stopped sensor moves into the past list and the current-sensor text falls back to
        // not_connected.
        Mine.waitFor(() -> Mine.row(past, sensor) != null);
        assertEquals(device.get().getString(R.string.not_connected), Mine.text(device.get(), R.id.text_sensor));
        // The server keeps status 3 for the stopped sensor, in the first row of its list.
        assertEquals(3, Mine.get("api/device/device/list").getJSONArray("rows").getJSONObject(0).getIntValue("status"));
        Mine.row(past, sensor).findViewById(R.id.btn_report).performClick();
        // The report button starts the report screen with the sensor number as the sensorNum
        // extra.
        assertEquals(sensor, SignIn.next(SJJKMyReportActivity.class).getStringExtra("sensorNum"));
    }

    /** The report list of past sensors opens the back end's report page for one of them. */
    @Test
    public void reportOfAPastSensor() throws Exception {
        String phone = SignIn.newPhone(), sensor = "REP" + phone.substring(5);
        String token = Mine.account(phone);
        Mine.bindSensor(token, sensor);
        // Status 3 is set straight at the server, the value the stop button left in the previous
        // test, so this sensor is listed as past.
        JSONObject stop = new JSONObject();
        stop.put("sensorNum", sensor);
        stop.put("status", 3);
        Mine.call("PUT", "api/device/device", token, stop);
        SJJKHomeActivity home = SignIn.home(phone);
        Mine.tap(Mine.mineTab(home), "我的医生");
        ActivityController<SJJKMyAssistantActivity> assistant = Mine.open(SJJKMyAssistantActivity.class);
        Mine.tap(assistant.get(), R.string.my_reports);
        ActivityController<SJJKMyReportListActivity> list = Mine.open(SJJKMyReportListActivity.class);
        RecyclerView reports = list.get().findViewById(R.id.tb);
        Mine.waitFor(() -> Mine.row(reports, sensor) != null);
        Mine.row(reports, sensor).findViewById(R.id.btn_show).performClick();
        ActivityController<SJJKMyReportActivity> report = Mine.open(SJJKMyReportActivity.class);

        String userId = SJJKConfig.getInstance().getUserId();
        String url = shadowOf((WebView) report.get().findViewById(R.id.webview)).getLastLoadedUrl();
        // The URL carries userId, sensorNum, clientId and token in that order; only the prefix up
        // to "token=" is checked, not the token itself.
        assertTrue(url, url.startsWith(SJJKConfig.reportUri + "?userId=" + userId + "&sensorNum=" + sensor
                + "&clientId=" + SJJKConfig.clientId + "&token="));
        assertEquals(report.get().getString(R.string.view_report), Mine.text(report.get(), R.id.text_title));
        // The page is fetched over HTTP with OkHttp, as the WebView would load it, and must name
        // the sensor.
        assertTrue(Mine.page(url).contains(sensor));

        // the page hands the PDF over on the script bridge's own thread: it is saved, then opened
        SJJKMyReportActivity.WebAppInterface bridge = (SJJKMyReportActivity.WebAppInterface)
                shadowOf((WebView) report.get().findViewById(R.id.webview)).getJavascriptInterface("AndroidInterface");
        // The handler runs on its own thread and join waits for it to return; the one-second idle
        // then lets whatever reached the main looper run before the started activity is read.
        Thread script = new Thread(() -> bridge.blobDataHandler("data:application/pdf;base64,JVBERi0xLjQK"));
        script.start();
        script.join();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("application/pdf", shadowOf(report.get()).getNextStartedActivity().getType());
    }

    /** Own password changed with a code, then the account deleted with a code. */
    @Test
    public void changeOwnPasswordThenDeleteTheAccount() {
        String phone = SignIn.newPhone();
        SJJKHomeActivity home = SignIn.home(phone);
        Mine.tap(Mine.mineTab(home), "账号与安全");
        ActivityController<SJJKAccountActivity> account = Mine.open(SJJKAccountActivity.class);
        // The phone is masked as in Mine.masked: first three digits, four stars, then from index 7
        // on; e.g. "13800001234" becomes "138****1234".
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), Mine.text(account.get(), R.id.text_phone));
        Mine.tap(account.get().getWindow().getDecorView(), "修改密码");
        ActivityController<SJJKUpdatePasswordActivity> password = Mine.open(SJJKUpdatePasswordActivity.class);
        // Mine.code taps the send button and waits until the server holds a code for this phone
        // that differs from the one before, so an older code is never typed.
        Mine.type(password.get(), R.id.edit_verification, Mine.code(password.get().findViewById(R.id.btn_sms), phone));
        Mine.type(password.get(), R.id.edit_password1, "abc12345");
        Mine.type(password.get(), R.id.edit_password2, "abc12345");
        password.get().findViewById(R.id.btn_add).performClick();
        JSONObject login = new JSONObject();
        login.put("phonenumber", phone);
        login.put("password", "abc12345");
        // The new password is proven by a plain server login returning code 200, polled because
        // the change runs asynchronously.
        Mine.waitFor(() -> Mine.call("POST", "auth/login", null, login).getIntValue("code") == 200);

        Mine.tap(account.get().getWindow().getDecorView(), "注销账号");
        // The logoff screen's btn_add leads on to the confirming screen, which needs its own code.
        Mine.open(SJJKLogoffActivity.class).get().findViewById(R.id.btn_add).performClick();
        ActivityController<SJJKLogoffSureActivity> sure = Mine.open(SJJKLogoffSureActivity.class);
        Mine.type(sure.get(), R.id.edit_verification, Mine.code(sure.get().findViewById(R.id.btn_sms), phone));
        sure.get().findViewById(R.id.btn_add).performClick();
        // Deletion is seen at the server when the phone no longer maps to a userId.
        Mine.waitFor(() -> TestEnvironment.server().userId(phone) == null);
        // One second of main-looper time passes before the login screen is expected to have
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SignIn.next(SJJKLoginActivity.class);
        assertNull(Mine.prefs().getString("token", null));
    }

    /** Switch to another saved login, forget one, and add an account by code; the unit stays. */
    @Test
    public void switchForgetAndAddAccounts() {
        // a is signed in and logged out so its login stays saved, b is signed in now, and c only
        // gets an account later.
        String a = SignIn.newPhone(), b = SignIn.newPhone(), c = SignIn.newPhone();
        Mine.logOut(SignIn.home(a));
        SJJKHomeActivity home = SignIn.home(b);
        Mine.tap(Mine.mineTab(home), "我的医生");
        ActivityController<SJJKMyAssistantActivity> assistant = Mine.open(SJJKMyAssistantActivity.class);
        // mg/dL is chosen under b, so the later checks can show the unit survives a switch and an
        // added account.
        Mine.tap(assistant.get().getWindow().getDecorView(), "血糖单位");
        Mine.pick(1);
        Mine.answer(DialogAction.POSITIVE);
        assistant.get().finish();
        // Room then holds two saved logins, a and b.
        Mine.waitFor(() -> Mine.savedLogins() == 2);
        ActivityController<SJJKAccountSwitchActivity> sw = Mine.accountSwitch(home);
        RecyclerView rows = sw.get().findViewById(R.id.tb);
        Mine.waitFor(() -> rows.getChildCount() == 2);
        // The current login, b, shows the tip and hides its delete button; a shows no tip.
        assertEquals(View.VISIBLE, Mine.row(rows, Mine.masked(b)).findViewById(R.id.text_tip).getVisibility());
        assertFalse(Mine.row(rows, Mine.masked(b)).findViewById(R.id.btn_delete).isShown());
        assertFalse(Mine.row(rows, Mine.masked(a)).findViewById(R.id.text_tip).isShown());
        // Tapping a's row and confirming starts a new home, after which prefs hold a's server
        // userId.
        Mine.row(rows, Mine.masked(a)).performClick();
        Mine.answer(DialogAction.POSITIVE);
        SJJKHomeActivity homeA = Mine.open(SJJKHomeActivity.class).get();
        assertEquals(TestEnvironment.server().userId(a), Mine.prefs().getString("userId", null));
        assertTrue("the unit is kept", Mine.prefs().getBoolean("isMg", false));

        // From a's home, b is no longer current, so its row offers delete.
        ActivityController<SJJKAccountSwitchActivity> sw2 = Mine.accountSwitch(homeA);
        RecyclerView rows2 = sw2.get().findViewById(R.id.tb);
        Mine.waitFor(() -> Mine.row(rows2, Mine.masked(b)) != null);
        Mine.row(rows2, Mine.masked(b)).findViewById(R.id.btn_delete).performClick();
        Mine.answer(DialogAction.POSITIVE);
        // The row leaves the list at once, while the Room count is polled until it drops to 1.
        assertNull(Mine.row(rows2, Mine.masked(b)));
        Mine.waitFor(() -> Mine.savedLogins() == 1);

        // c gets a saved profile first; the add flow is then expected to end on home.
        Mine.account(c);
        sw2.get().findViewById(R.id.add_account).performClick();
        ActivityController<SJJKAddAccountActivity> add = Mine.open(SJJKAddAccountActivity.class);
        Mine.type(add.get(), R.id.edit_phone, c);
        Mine.type(add.get(), R.id.edit_verify, Mine.code(add.get().findViewById(R.id.btn_sms), c));
        // One second passes between the code tap and the login tap, past the half-second window in
        // which the app ignores a repeated start.
        Mine.pause();
        add.get().findViewById(R.id.btn_login).performClick();
        SignIn.next(SJJKHomeActivity.class);
        assertEquals(TestEnvironment.server().userId(c), Mine.prefs().getString("userId", null));
        // Prefs now hold c's phone and server userId, and isMg is still true.
        assertEquals(c, Mine.prefs().getString("phone", null));
        assertTrue("the unit is kept", Mine.prefs().getBoolean("isMg", false));
    }

    /** A QR code scanned from "mine" links the account to that ward at the server. */
    @Test
    public void scanFromMineCopiesTheUserToTheWard() {
        SJJKHomeActivity home = SignIn.home();
        // Both Bluetooth permissions are granted before layout_scan is clicked.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        Mine.mineTab(home).findViewById(R.id.layout_scan).performClick();
        Intent scan = SignIn.next(SJJKScanActivity.class);
        // The scan screen is started with isMine true.
        assertTrue(scan.getBooleanExtra("isMine", false));
        // "WARD-201" is returned as SCAN_RESULT, and the server then reports deptId 201 for this
        // user.
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "WARD-201"));
        Mine.waitFor(() -> Mine.get("system/patient/check/alarm").getJSONObject("data") != null);
        assertEquals(201, Mine.get("system/patient/check/alarm").getJSONObject("data").getIntValue("deptId"));
    }

    /** Personalised alerts edited and saved to the server, the session and Room. */
    @Test
    public void personalisedAlertsSaved() {
        SJJKHomeActivity home = SignIn.home();
        Mine.tap(Mine.mineTab(home), "我的医生");
        Mine.tap(Mine.open(SJJKMyAssistantActivity.class).get(), R.string.personalized_alerts);
        ActivityController<SJJKNoticeActivity> notice = Mine.open(SJJKNoticeActivity.class);
        // The default alerts read 10.0 and 3.9 mmol/L.
        assertEquals("10.0 mmol/L", Mine.text(notice.get(), R.id.text_max));
        assertEquals("3.9 mmol/L", Mine.text(notice.get(), R.id.text_min));
        Mine.tap(notice.get().getWindow().getDecorView(), "高血糖阈值");
        Mine.ruler(12f);
        assertEquals("12.0 mmol/L", Mine.text(notice.get(), R.id.text_max));
        // One click of the rapid switch leaves rapidGlucoseStatus 0 at the server.
        notice.get().findViewById(R.id.switch_rapid).performClick();
        Mine.tap(notice.get().getWindow().getDecorView(), "提醒频率");
        // Frequency picker row 2 is saved as glucoseThreshold 30.
        Mine.pick(2);
        notice.get().findViewById(R.id.btn_save).performClick();

        // Polls until the upper value reaches 12, then reads the rest of the same record once.
        Mine.waitFor(() -> Mine.get("api/device/alarm/setting/list").getJSONObject("data").getFloatValue("glucoseValueUpper") == 12f);
        JSONObject saved = Mine.get("api/device/alarm/setting/list").getJSONObject("data");
        assertEquals(0, saved.getIntValue("rapidGlucoseStatus"));
        assertEquals(30, saved.getIntValue("glucoseThreshold"));
        // The session notices already hold 12, while Room is polled.
        assertEquals(12f, SJJKConfig.getInstance().getNotices().getGlucoseValueUpper(), 0.01f);
        Mine.waitFor(() -> Mine.db(() -> SJJKConfig.getInstance().getDb().noticeDao()
                .getNotices(SJJKConfig.getInstance().getUserId()).getGlucoseValueUpper()) == 12f);
    }

    /** Province and hospital chosen, one request cancelled, one doctor bound, chat opened, unbound. */
    @Test
    public void applyToADoctorChatThenUnbind() {
        SJJKHomeActivity home = SignIn.home();
        Mine.tap(Mine.mineTab(home), "我的医生");
        ActivityController<SJJKMyAssistantActivity> assistant = Mine.open(SJJKMyAssistantActivity.class);
        Mine.tap(assistant.get().findViewById(R.id.layout4), "我的医生");
        ActivityController<SJJKMyDoctorActivity> myDoctor = Mine.open(SJJKMyDoctorActivity.class);
        // btn_save on the doctor screen opens the apply screen.
        myDoctor.get().findViewById(R.id.btn_save).performClick();
        ActivityController<SJJKApplyDoctorActivity> apply = Mine.open(SJJKApplyDoctorActivity.class);
        View screen = apply.get().getWindow().getDecorView();
        // Tapping the province field fills list tb with provinces; choosing one resets the city to
        // all_districts.
        Mine.tap(screen, "省份");
        assertTrue(Mine.find(apply.get().findViewById(R.id.tb), apply.get().getString(R.string.beijing_city)) != null);
        Mine.tap(apply.get().findViewById(R.id.tb), "河北省");
        assertEquals(apply.get().getString(R.string.all_districts), Mine.text(apply.get(), R.id.city));
        // Tapping the all_districts label reopens list tb, now with that province's cities.
        Mine.tap(screen, apply.get().getString(R.string.all_districts));
        Mine.tap(apply.get().findViewById(R.id.tb), "石家庄市");
        assertEquals("石家庄市", Mine.text(apply.get(), R.id.city));
        RecyclerView hospitals = apply.get().findViewById(R.id.tb2);
        // The hospital list in tb2 fills after a server answer, so its row is polled for.
        Mine.waitFor(() -> Mine.row(hospitals, "示例第一医院") != null);
        Mine.tap(hospitals, "示例第一医院");

        ActivityController<SJJKAddDoctorActivity> add = Mine.open(SJJKAddDoctorActivity.class);
        RecyclerView doctors = add.get().findViewById(R.id.tb);
        Mine.waitFor(() -> Mine.row(doctors, "王芳") != null);
        // Applying shows cancel, and cancelling shows apply again; each flip needs a server round,
        // so both are polled.
        Mine.row(doctors, "王芳").findViewById(R.id.btn_apply).performClick();
        Mine.waitFor(() -> Mine.row(doctors, "王芳").findViewById(R.id.btn_cancel).isShown());
        Mine.row(doctors, "王芳").findViewById(R.id.btn_cancel).performClick();
        Mine.waitFor(() -> Mine.row(doctors, "王芳").findViewById(R.id.btn_apply).isShown());
        // Applying to the second doctor binds at once: its tip reads unbind and the profile's
        // doctorId becomes "9001".
        Mine.row(doctors, "李华").findViewById(R.id.btn_apply).performClick();
        Mine.waitFor(() -> add.get().getString(R.string.unbind).contentEquals(
                ((TextView) Mine.row(doctors, "李华").findViewById(R.id.added_tip)).getText()));
        assertEquals("9001", Mine.profile().getString("doctorId"));

        // With a doctor bound, reopening "my doctor" starts the chat screen named after that
        // doctor.
        Mine.tap(assistant.get().findViewById(R.id.layout4), "我的医生");
        Mine.open(SJJKMyDoctorActivity.class);
        assertEquals("李华", SignIn.next(TUIC2CChatActivity.class).getStringExtra("chatName"));

        // The add-doctor screen is still held by its controller, so its row is reached after the
        // chat step; tapping the tip and confirming unbinds and clears doctorId.
        Mine.row(doctors, "李华").findViewById(R.id.added_tip).performClick();
        Mine.answer(DialogAction.POSITIVE);
        Mine.waitFor(() -> Mine.row(doctors, "李华").findViewById(R.id.btn_apply).isShown());
        assertNull(Mine.profile().getString("doctorId"));
    }

    /** About us shows the version, opens the agreement, and six taps show the environment. */
    @Test
    public void aboutUs() {
        SJJKHomeActivity home = SignIn.home();
        Mine.tap(Mine.mineTab(home), "关于我们");
        ActivityController<SJJKAboutUsActivity> about = Mine.open(SJJKAboutUsActivity.class);
        // The version text is full_version formatted with "1.1.1".
        assertEquals(about.get().getString(R.string.full_version, "1.1.1"), Mine.text(about.get(), R.id.full_version));
        Spanned links = (Spanned) ((TextView) about.get().findViewById(R.id.text_privacy)).getText();
        // The first clickable span is invoked directly on its own view; it opens the agreement
        // with type "1".
        links.getSpans(0, links.length(), ClickableSpan.class)[0].onClick(about.get().findViewById(R.id.text_privacy));
        assertEquals("1", SignIn.next(SJJKAgreementActivity.class).getStringExtra("type"));

        // Six clicks on the logo reveal the environment line among the visible text.
        for (int i = 0; i < 6; i++) {
            about.get().findViewById(R.id.img_logo).performClick();
        }
        assertTrue(Screens.visibleTextJoined(), Screens.visibleTextJoined().contains("环境：测试环境"));
    }

    /** Log out ends the session and returns to the login screen. */
    @Test
    public void logOut() {
        SJJKHomeActivity home = SignIn.home();
        Mine.tap(Mine.mineTab(home), "退出登录");
        Mine.answer(DialogAction.POSITIVE);
        Intent login = SignIn.next(SJJKLoginActivity.class);
        // The login screen starts with FLAG_ACTIVITY_CLEAR_TASK, the token is gone from the
        // session and prefs, and home is finishing.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(SJJKConfig.getInstance().getToken());
        assertNull(Mine.prefs().getString("token", null));
        assertTrue(home.isFinishing());
    }
}
