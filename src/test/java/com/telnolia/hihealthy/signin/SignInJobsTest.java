/*
 * Drives the Chinese-locale sign-in and registration screens end to end under Robolectric against
 * the local HTTP server that TestEnvironment supplies. Most tests start at the launcher login
 * activity and act through the SignIn helpers (launch, type, click, tap, next, open). They wait
 * with Screens.waitUntil, which pumps the main looper while network answers arrive on other
 * threads. Results are checked in three places: the next started Intent, the SJJKConfig
 * singleton's in-memory session, and the "data" SharedPreferences file. restart() rebuilds the
 * session from that file the way a new process would, so a test that needs a second start must
 * have saved its session first.
 */
package com.telnolia.hihealthy.signin;

import static com.telnolia.hihealthy.testing.SignIn.WAIT_MS;
import static com.telnolia.hihealthy.testing.SignIn.click;
import static com.telnolia.hihealthy.testing.SignIn.type;
import static com.telnolia.hihealthy.testing.SignIn.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.MyApplication;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.message.FoundMessage;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.mine.m.SJJKUserModel;
import com.telnolia.hihealthy.sjjk.home.mine.mydoctor.m.DoctorModel;
import com.telnolia.hihealthy.sjjk.home.mine.mydoctor.vm.SJJKMyHospitalViewModel;
import com.telnolia.hihealthy.sjjk.home.mine.v.SJJKUpdatePasswordActivity;
import com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity;
import com.telnolia.hihealthy.sjjk.loginregister.m.SJJKRegisterModel;
import com.telnolia.hihealthy.sjjk.loginregister.v.PrivacyManager;
import com.telnolia.hihealthy.sjjk.loginregister.v.SJJKAgreementActivity;
import com.telnolia.hihealthy.sjjk.loginregister.v.SJJKDiseaseActivity;
import com.telnolia.hihealthy.sjjk.loginregister.v.SJJKHeightActivity;
import com.telnolia.hihealthy.sjjk.loginregister.v.SJJKHospitalActivity;
import com.telnolia.hihealthy.sjjk.loginregister.v.SJJKLoginActivity;
import com.telnolia.hihealthy.sjjk.loginregister.v.SJJKLoginSucActivity;
import com.telnolia.hihealthy.sjjk.loginregister.v.SJJKNameActivity;
import com.telnolia.hihealthy.sjjk.loginregister.v.SJJKPasswordActivity;
import com.telnolia.hihealthy.sjjk.loginregister.vm.SJJKLoginViewModel;
import com.telnolia.hihealthy.testing.AppTestRunner;
import com.telnolia.hihealthy.testing.Screens;
import com.telnolia.hihealthy.testing.SignIn;
import com.telnolia.hihealthy.testing.TestEnvironment;
import com.telnolia.hihealthy.tools.Tools;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Objects;

import standin.server.StandInServer;

/** Sign-in and registration, Chinese path: each job from the launcher against the stand-in server. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class SignInJobsTest {

    private final Context ctx = ApplicationProvider.getApplicationContext();
    private final StandInServer server = TestEnvironment.server();
    /**
     * Set by onFound when the agreement page's script bridge posts a FoundMessage, and stays null
     * unless this instance is registered on the default EventBus at that moment.
     */
    private FoundMessage found;

    /** The consent dialog on first run; a link opens the document, "exit" closes, "agree" is asked once. */
    @Test
    public void privacyConsentOnFirstRun() {
        // On a first run nothing has been accepted yet, so the launcher login adds the dialog
        // fragment tagged "privacy" that privacy() looks up.
        ActivityController<SJJKLoginActivity> first = SignIn.launcher();
        Dialog dialog = privacy(first.get()).getDialog();
        dialog.onBackPressed();                                 // back does not close it: a choice is needed
        // Idling lets any dismissal queued by the back press run before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        // Taps the ClickableSpan over the digital-agreement title; the agreement page it starts
        // must carry type "5".
        clickLink(dialog.findViewById(R.id.text_content), R.string.digital_agreement);
        assertEquals("5", SignIn.next(SJJKAgreementActivity.class).getStringExtra("type"));
        // Exit finishes the launcher activity and records no consent, so the next launch must ask
        // again.
        dialog.findViewById(R.id.btn_exit).performClick();
        assertTrue(first.get().isFinishing());
        assertFalse(PrivacyManager.hasAccepted(ctx));

        SignIn.launch();                                        // taps "agree": the form shows
        assertTrue(PrivacyManager.hasAccepted(ctx));
        // A second launcher start finds consent stored, so no privacy fragment is added and the
        // phone field is there at once.
        SJJKLoginActivity again = SignIn.launcher().get();
        assertNull(privacy(again));
        assertNotNull(again.findViewById(R.id.edit_phone));
    }

    /** The login's links open the documents in a web page whose script bridge posts FoundMessage. */
    @Test
    public void agreementPageAndItsScriptBridge() {
        // The privacy-policy link in the login's agreement line starts the agreement page, which
        // must show policy_text as its title and load a URL ending in type=2.
        clickLink(SignIn.launch().findViewById(R.id.tv_agreement), R.string.privacy_policy);
        SJJKAgreementActivity page = SignIn.open(SJJKAgreementActivity.class, SignIn.next(SJJKAgreementActivity.class));
        assertEquals(ctx.getString(R.string.policy_text), ((TextView) page.findViewById(R.id.text_title)).getText().toString());
        WebView web = page.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("?type=2"));

        // Registering only around the bridge call keeps onFound from catching other messages; a
        // @Subscribe method with the default thread mode runs on the posting thread, so found is
        // set before unregister returns.
        EventBus.getDefault().register(this);
        ((SJJKAgreementActivity.CallByJS) shadowOf(web).getJavascriptInterface("androidObj")).callByJS(2, 1);
        EventBus.getDefault().unregister(this);
        // callByJS(2, 1) must come out as type 2 and id 1, with value 1; these asserts pin which
        // argument lands in which field.
        assertEquals(1, found.id);
        assertEquals(2, found.type);
        assertEquals(1, found.value);
    }

    @Subscribe
    public void onFound(FoundMessage message) {
        found = message;
    }

    /** SMS-code login checks the phone, the agreement and the code, then opens home. */
    @Test
    public void codeLoginChecksPhoneAgreementAndCode() {
        String phone = SignIn.newPhone();
        // The account is made with a null password, and this test signs it in only by SMS code.
        SignIn.account(phone, null);
        SJJKLoginActivity login = SignIn.launch();
        // Seven digits fail the phone check, so the code button shows enter_right_phone instead of
        // asking for a code.
        type(login, R.id.edit_phone, "1391234");
        click(login, R.id.btn_sms);
        waitForText(ctx.getString(R.string.enter_right_phone));
        type(login, R.id.edit_phone, phone);
        click(login, R.id.btn_sms);
        // A valid phone is still refused until the terms box (btn_check) is ticked.
        waitForText(ctx.getString(R.string.agree_terms));
        click(login, R.id.btn_check);
        View sms = login.findViewById(R.id.btn_sms);
        // Clicked through a kept reference so the same view can be polled until it is no longer
        // clickable, the sign that the code request went out.
        sms.performClick();
        Screens.waitUntil(() -> !sms.isClickable(), WAIT_MS);

        // The last code the server issued for this phone; a wrong one is tried first.
        String code = StandInServer.lastCode(phone);
        // Picks a value that cannot match: if the issued code is "000000" it types "111111",
        // otherwise "000000".
        type(login, R.id.edit_verification, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.btn_login);
        // A bad code shows the server's message and stores no token.
        waitForText("验证码错误或已过期");
        assertNull(SJJKConfig.getInstance().getToken());
        type(login, R.id.edit_verification, code);
        click(login, R.id.btn_login);
        // The right code opens home, and the session's user id is the one the server holds for
        // this phone.
        SignIn.next(SJJKHomeActivity.class);
        assertEquals(server.userId(phone), SJJKConfig.getInstance().getUserId());
    }

    /** Password login; an empty field keeps login off, a wrong password shows the server's message; the user id comes from the token. */
    @Test
    public void passwordLoginTakesTheUserIdFromTheToken() {
        String phone = SignIn.newPhone();
        SignIn.account(phone, "abc12345");
        SJJKLoginActivity login = SignIn.launch();
        // btn_password switches the form to password mode.
        click(login, R.id.btn_password);
        type(login, R.id.edit_phone, phone);
        // With the password field still empty, the login button stays disabled.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        // A wrong password, with the terms ticked, reaches the server, whose error text is then
        // shown.
        type(login, R.id.edit_password, "abc12399");
        click(login, R.id.btn_check);
        click(login, R.id.btn_login);
        waitForText("账号或密码错误");
        type(login, R.id.edit_password, "abc12345");
        click(login, R.id.btn_login);
        SignIn.next(SJJKHomeActivity.class);

        String token = SJJKConfig.getInstance().getToken();
        assertTrue(token, token.startsWith("Bearer "));
        // Tools.decoded(token, 1) must yield text holding the userId as a quoted JSON string, the
        // same id SJJKConfig holds.
        assertTrue(Tools.decoded(token, 1).contains("\"userId\":\"" + server.userId(phone) + "\""));
        assertEquals(server.userId(phone), SJJKConfig.getInstance().getUserId());
        // The token, user id and phone are also written to the "data" preferences, which restart()
        // reads back.
        SharedPreferences data = prefs();
        assertEquals(token, data.getString("token", null));
        assertEquals(server.userId(phone), data.getString("userId", null));
        assertEquals(phone, data.getString("phone", null));
    }

    /** The saved session signs in at the next start; a 401 (stale token) forces a new login. */
    @Test
    public void savedSessionSignsInAtNextStartAndA401ForcesLogin() throws Exception {
        // SignIn.home leaves a signed-in session saved; restart() then drops the in-memory copy
        // and reloads it from the preferences.
        SignIn.home();
        restart();
        // With a restored session, the launcher login goes straight to home and finishes itself.
        SJJKLoginActivity start = SignIn.launcher().get();
        SignIn.next(SJJKHomeActivity.class);
        assertTrue(start.isFinishing());

        // Replaces the saved token with one the server refuses; commit is synchronous, so the
        // value is on disk before restart reads it.
        prefs().edit().putString("token", "Bearer x.e30.x").commit();
        restart();
        SignIn.launcher();
        SignIn.open(SJJKHomeActivity.class, SignIn.next(SJJKHomeActivity.class));   // its requests get 401
        // The 401 sends the user back to login flagged isOffline, and both the saved and the
        // in-memory tokens are cleared.
        Intent again = SignIn.next(SJJKLoginActivity.class);
        assertTrue(again.getBooleanExtra("isOffline", false));
        assertNull(prefs().getString("token", null));
        assertNull(SJJKConfig.getInstance().getToken());
        // Opening that login shows again_login.
        SignIn.open(SJJKLoginActivity.class, again);
        waitForText(ctx.getString(R.string.again_login));
    }

    /** Forgot password: a code and a new password, then a login with the new one. */
    @Test
    public void forgotPasswordThenLoginWithTheNewOne() {
        String phone = SignIn.newPhone();
        SignIn.account(phone, "old12345");
        SJJKLoginActivity login = SignIn.launch();
        click(login, R.id.btn_password);
        type(login, R.id.edit_phone, phone);
        // Forgot password opens the reset screen. The code issued before it is noted so that the
        // wait below can tell when a new one arrives.
        click(login, R.id.btn_forgot_password);
        SJJKUpdatePasswordActivity reset = SignIn.open(SJJKUpdatePasswordActivity.class, SignIn.next(SJJKUpdatePasswordActivity.class));
        String before = StandInServer.lastCode(phone);
        click(reset, R.id.btn_sms);
        // Objects.equals also covers before being null, when no code had been issued for the phone
        // yet.
        Screens.waitUntil(() -> !Objects.equals(before, StandInServer.lastCode(phone)), WAIT_MS);
        type(reset, R.id.edit_verification, StandInServer.lastCode(phone));
        type(reset, R.id.edit_password1, "new12345");
        type(reset, R.id.edit_password2, "new12345");
        // Both password fields hold the same value; btn_add sends the code with the new password.
        click(reset, R.id.btn_add);
        waitForText(ctx.getString(R.string.password_change_success));

        // The same login instance is still in password mode with the phone typed, so only the new
        // password and the terms tick are needed.
        type(login, R.id.edit_password, "new12345");
        click(login, R.id.btn_check);
        click(login, R.id.btn_login);
        SignIn.next(SJJKHomeActivity.class);
    }

    /** A new phone registers by code and goes through the wizard to home with its profile saved. */
    @Test
    public void newPhoneGoesThroughTheWizardToHome() {
        String phone = SignIn.newPhone();
        // Code login with an unknown phone registers it and starts the wizard at the password
        // step, with an SJJKRegisterModel extra named "model".
        SignIn.codeLogin(SignIn.launch(), phone);
        Intent step = SignIn.next(SJJKPasswordActivity.class);
        assertEquals(phone, ((SJJKRegisterModel) step.getSerializableExtra("model")).getPhonenumber());
        // The user id is already set here, before the wizard saves the profile.
        assertEquals(server.userId(phone), SJJKConfig.getInstance().getUserId());

        SJJKPasswordActivity password = SignIn.open(SJJKPasswordActivity.class, step);
        type(password, R.id.edit_password1, "abcdefgh");                   // no digit
        type(password, R.id.edit_password2, "abcdefgh");
        SignIn.tap(password, ctx.getString(R.string.confirm));
        // A password without a digit starts no activity, so the next started activity is null.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        type(password, R.id.edit_password1, "abcd1234");
        type(password, R.id.edit_password2, "abcd1234");
        SignIn.tap(password, ctx.getString(R.string.confirm));
        SJJKNameActivity name = SignIn.open(SJJKNameActivity.class, SignIn.next(SJJKNameActivity.class));
        // Next with an empty name shows complete_info_reminder and stays on the step.
        SignIn.tap(name, "下一步");
        waitForText(ctx.getString(R.string.complete_info_reminder));
        type(name, R.id.edit_name, "张三");
        // btn_woman is stored as sex 1, asserted at the end.
        click(name, R.id.btn_woman);
        SignIn.tap(name, "下一步");
        SJJKHeightActivity height = SignIn.open(SJJKHeightActivity.class, SignIn.next(SJJKHeightActivity.class));
        // The height step is passed with its defaults.
        SignIn.tap(height, "下一步");
        SJJKDiseaseActivity disease = SignIn.open(SJJKDiseaseActivity.class, SignIn.next(SJJKDiseaseActivity.class));
        // diabetes_type_2 is stored as diabetesType 2.
        SignIn.tap(disease, ctx.getString(R.string.diabetes_type_2));
        SignIn.tap(disease, "下一步");
        SJJKHospitalActivity hospital = SignIn.open(SJJKHospitalActivity.class, SignIn.next(SJJKHospitalActivity.class));
        SignIn.tap(hospital, "下一步");                                      // no doctor: straight on
        SignIn.open(SJJKLoginSucActivity.class, SignIn.next(SJJKLoginSucActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // saves after 1 s
        Intent home = SignIn.next(SJJKHomeActivity.class);
        assertTrue("login and the wizard are cleared", (home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(phone, prefs().getString("phone", null));

        SignIn.open(SJJKHomeActivity.class, home);                                 // reads the saved profile
        // Home loads the profile asynchronously, so the test waits until SJJKConfig has a user
        // before reading it.
        Screens.waitUntil(() -> SJJKConfig.getInstance().getUser() != null, WAIT_MS);
        SJJKUserModel user = SJJKConfig.getInstance().getUser();
        assertEquals("张三", user.getUsername());
        assertEquals(1, user.getSex());
        assertEquals(2, user.getDiabetesType());
    }

    /** The wizard's hospital step; a hospital and doctor chosen send a doctor request, then home. */
    @Test
    public void hospitalAndDoctorChoiceSendsADoctorRequest() {
        String phone = SignIn.newPhone();
        SJJKHospitalActivity page = hospitalStep(phone);
        AutoCompleteTextView hospital = page.findViewById(R.id.edit_hospital);
        AutoCompleteTextView doctor = page.findViewById(R.id.eidt_doctor);
        // The hospital drop-down gets its adapter only once the server's list arrives.
        Screens.waitUntil(() -> hospital.getAdapter() != null, WAIT_MS);
        assertEquals("示例第一医院", hospital.getAdapter().getItem(0));
        // Choosing hospital 0 loads its doctors. An adapter with two entries means the list has
        // arrived, and the doctor to pick sits at position 1.
        choose(hospital, "示例第一医院", 0);
        Screens.waitUntil(() -> doctor.getAdapter() != null && doctor.getAdapter().getCount() == 2, WAIT_MS);
        assertEquals("王芳", doctor.getAdapter().getItem(1));
        choose(doctor, "王芳", 1);
        SignIn.tap(page, "下一步");

        Intent next = SignIn.next(SJJKLoginSucActivity.class);
        assertEquals(phone, ((SJJKRegisterModel) next.getSerializableExtra("model")).getPhonenumber());
        SignIn.open(SJJKLoginSucActivity.class, next);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // saves after 1 s
        SignIn.next(SJJKHomeActivity.class);
        // ViewModelProviders.of(page) returns the view model scoped to the hospital activity, so
        // its doctor list can still be read after the wizard moves on.
        SJJKMyHospitalViewModel vm = ViewModelProviders.of(page).get(SJJKMyHospitalViewModel.class);
        Screens.waitUntil(() -> vm.getDoctorList().getValue().get(1).getStatus() == 1, WAIT_MS);  // pending at the server
        DoctorModel asked = vm.getDoctorList().getValue().get(1);
        // true from decideDoctorRequest confirms that the request id the app holds is one the
        // server knows and can decide.
        assertTrue(server.decideDoctorRequest(asked.getRequestId(), true));
    }

    /** A doctor picked at one hospital does not go with the next hospital picked: no request is sent for them. */
    @Test
    public void anotherHospitalDropsTheDoctorPickedBefore() {
        SJJKHospitalActivity page = hospitalStep(SignIn.newPhone());
        AutoCompleteTextView hospital = page.findViewById(R.id.edit_hospital);
        AutoCompleteTextView doctor = page.findViewById(R.id.eidt_doctor);
        SJJKMyHospitalViewModel vm = ViewModelProviders.of(page).get(SJJKMyHospitalViewModel.class);
        Screens.waitUntil(() -> hospital.getAdapter() != null, WAIT_MS);
        choose(hospital, "示例第一医院", 0);
        Screens.waitUntil(() -> doctor.getAdapter() != null && doctor.getAdapter().getCount() == 2, WAIT_MS);
        choose(doctor, "王芳", 1);
        // Picking a second hospital empties the doctor field and reloads the doctor list, which
        // drops to one entry.
        choose(hospital, "示例第二医院", 1);
        assertEquals("", doctor.getText().toString());
        Screens.waitUntil(() -> vm.getDoctorList().getValue().size() == 1, WAIT_MS);
        SignIn.tap(page, "下一步");

        SignIn.next(SJJKLoginSucActivity.class);
        // Refetching the doctor list for hospital "100001" shows entry 1 back at status 0, so no
        // request was sent for the doctor dropped earlier.
        vm.netGetDoctor("100001");
        Screens.waitUntil(() -> vm.getDoctorList().getValue().size() == 2, WAIT_MS);
        assertEquals(0, vm.getDoctorList().getValue().get(1).getStatus());
    }

    /** A new phone signed in by code, on through the disease step to the wizard's hospital step. */
    private SJJKHospitalActivity hospitalStep(String phone) {
        SignIn.codeLogin(SignIn.launch(), phone);
        Intent wizard = SignIn.next(SJJKPasswordActivity.class);
        // Skips the password, name and height steps by starting the disease step directly; only
        // the "model" extra is carried over.
        Intent intent = new Intent(ctx, SJJKDiseaseActivity.class).putExtra("model", wizard.getSerializableExtra("model"));
        SignIn.tap(SignIn.open(SJJKDiseaseActivity.class, intent), "下一步");
        return SignIn.open(SJJKHospitalActivity.class, SignIn.next(SJJKHospitalActivity.class));
    }

    /** Picks an entry of a drop-down as a tap on it would: the text, then the item listener. */
    private static void choose(AutoCompleteTextView field, String text, int position) {
        // setText with filter false puts the text in without running the drop-down's filtering.
        field.setText(text, false);
        // The listener is called directly, with null parent and view and the position as id, so it
        // must not read the parent or the view.
        field.getOnItemClickListener().onItemClick(null, null, position, position);
    }

    /**
     * Home checks the version; the stand-in server's release is the app's own, so nothing
     * shows. A newer release gets the dialog that cannot be cancelled; its download is not signed
     * like the app, so it is refused and the forced dialog asks again.
     */
    @Test
    public void versionCheckAndForcedUpdate() {
        // The flag is set so that its return to false marks home's check as finished.
        SJJKConfig.getInstance().setVersionUpdate(true);
        SJJKHomeActivity home = SignIn.home();
        Screens.waitUntil(() -> !SJJKConfig.getInstance().isVersionUpdate(), WAIT_MS);
        assertFalse(Screens.visibleText().contains("发现新版本"));

        // Two reads of the server's release: shipped is restored in finally, and newer gets a
        // versionCode one higher (40 would become 41) and a name that can be looked for on screen.
        JSONObject shipped = server.release(), newer = server.release();
        newer.put("versionCode", shipped.getLongValue("versionCode") + 1);
        newer.put("versionName", "9.9.9");
        server.setRelease(newer);
        try {
            // updateBuild reruns the check against the newer release without restarting home.
            ViewModelProviders.of(home).get(SJJKLoginViewModel.class).updateBuild(home);
            waitForText("9.9.9");
            assertTrue(SJJKConfig.getInstance().isVersionUpdate());
            Dialog update = ShadowDialog.getLatestDialog();
            assertFalse(shadowOf(update).isCancelable());
            update.findViewById(R.id.btn_update).performClick();
            // The failure toast must appear before the test looks for the second dialog.
            Screens.waitUntil(() -> ctx.getString(R.string.download_failed).equals(ShadowToast.getTextOfLatestToast()), WAIT_MS);
            // A different dialog that has btn_update is the forced prompt again; the button check
            // tells it apart from other dialogs, such as the progress one.
            Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != update
                    && ShadowDialog.getLatestDialog().findViewById(R.id.btn_update) != null, WAIT_MS);   // asked again
            Dialog again = ShadowDialog.getLatestDialog();
            assertTrue(again.isShowing());
            assertFalse(shadowOf(again).isCancelable());
            assertEquals("9.9.9", ((TextView) again.findViewById(R.id.text_versionName)).getText().toString());
            assertTrue("the download's progress closed", ShadowDialog.getShownDialogs().stream()
                    .noneMatch(d -> d instanceof android.app.AlertDialog && d.isShowing()));
        } finally {
            // Restoring the shipped release keeps later tests from seeing an update, even when an
            // assert above fails.
            server.setRelease(shipped);
        }
    }

    /** The checks the login, reset and wizard screens rest on. */
    @Test
    public void phoneEmailAndPasswordRules() {
        // Eleven digits pass and ten fail. Changing the second digit from 3 to 2 also fails.
        assertTrue(Tools.isPhoneNumber("13912345678"));
        assertFalse(Tools.isPhoneNumber("1391234567"));
        assertFalse(Tools.isPhoneNumber("12912345678"));
        // The strict check rejects a domain with no dot and a local part with two dots in a row.
        assertTrue(Tools.isEmailValidStrict("li.hua@example.com"));
        assertFalse(Tools.isEmailValidStrict("li.hua@example"));
        assertFalse(Tools.isEmailValidStrict("li..hua@example.com"));
        // Length 8 passes while 7 and 18 fail; all digits or a space also fail.
        assertTrue(Tools.isValidInput("abcd1234"));
        assertFalse(Tools.isValidInput("abc1234"));                // 7 characters
        assertFalse(Tools.isValidInput("abcd12345678901234"));     // 18 characters
        assertFalse(Tools.isValidInput("12345678"));
        assertFalse(Tools.isValidInput("abcd 1234"));
    }

    // ---- steps ----

    /** A new process: the session in memory is gone and MyApplication restores it from the saved preferences. */
    private static void restart() throws Exception {
        // Nulling SJJKConfig's private static instance makes the next getInstance start empty, as
        // in a new process.
        Field instance = SJJKConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // getInfo is private, so it is invoked reflectively on the running application object.
        Method getInfo = MyApplication.class.getDeclaredMethod("getInfo");
        getInfo.setAccessible(true);
        getInfo.invoke(RuntimeEnvironment.getApplication());
        Thread.sleep(600);                                          // the login's double-tap guard (500 ms)
    }

    /**
     * The "data" file in private mode, where the app saves token, userId and phone.
     */
    private SharedPreferences prefs() {
        return ctx.getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    /**
     * Null when no consent dialog was added, as on any launch after agreeing.
     */
    private static DialogFragment privacy(SJJKLoginActivity login) {
        return (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("privacy");
    }

    /** Taps the link showing this document title. */
    private void clickLink(TextView text, int title) {
        Spanned spanned = (Spanned) text.getText();
        // Exactly one ClickableSpan must cover the first character of the title's text.
        int at = spanned.toString().indexOf(ctx.getString(title));
        ClickableSpan[] spans = spanned.getSpans(at, at + 1, ClickableSpan.class);
        assertEquals(1, spans.length);
        // Passes the TextView as the widget, as a real tap would.
        spans[0].onClick(text);
    }



}
