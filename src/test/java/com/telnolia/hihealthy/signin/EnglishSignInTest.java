/*
 * Exercises sign-in under the English locale, where the login screen asks for an e-mail address.
 * It covers registration by e-mailed code, login by password and password reset by code. Tests
 * drive SJJKLoginActivity through the SignIn helpers and read codes and user ids from the test
 * server. Afterwards they check SJJKConfig and the data prefs. Addresses come from a counter, so
 * each test's account is new on the server.
 */
package com.telnolia.hihealthy.signin;

import static com.telnolia.hihealthy.testing.SignIn.WAIT_MS;
import static com.telnolia.hihealthy.testing.SignIn.click;
import static com.telnolia.hihealthy.testing.SignIn.type;
import static com.telnolia.hihealthy.testing.SignIn.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.mine.v.SJJKUpdatePasswordActivity;
import com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity;
import com.telnolia.hihealthy.sjjk.loginregister.m.SJJKRegisterModel;
import com.telnolia.hihealthy.sjjk.loginregister.v.SJJKAgreementActivity;
import com.telnolia.hihealthy.sjjk.loginregister.v.SJJKLoginActivity;
import com.telnolia.hihealthy.sjjk.loginregister.v.SJJKPasswordActivity;
import com.telnolia.hihealthy.testing.AppTestRunner;
import com.telnolia.hihealthy.testing.Screens;
import com.telnolia.hihealthy.testing.SignIn;
import com.telnolia.hihealthy.testing.TestEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import standin.server.StandInServer;

/** Sign-in in English (Tools.isEn(), Robolectric's default locale): e-mail instead of phone. */
@RunWith(AppTestRunner.class)
public class EnglishSignInTest {

    /**
     * Numbers the addresses so that each call of newEmail gives one not used before in this run:
     * user1, then user2, and so on.
     */
    private static final AtomicInteger EMAILS = new AtomicInteger();

    private final Context ctx = ApplicationProvider.getApplicationContext();
    private final StandInServer server = TestEnvironment.server();

    /**
     * No consent dialog and no phone field; the one agreement link asks for the English page
     * (type 8); an unknown e-mail signs in by code and goes on to the wizard with no phone.
     */
    @Test
    public void emailCodeRegistersANewAccount() {
        SJJKLoginActivity login = SignIn.launcher().get();
        assertNull(login.getSupportFragmentManager().findFragmentByTag("privacy"));
        assertEquals(View.GONE, login.findViewById(R.id.edit_phone).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.edit_email).getVisibility());

        // The agreement text must hold exactly one clickable span. Calling its onClick directly
        // plays the part of a tap and must open the agreement page, whose WebView loads a URL
        // ending in ?type=8.
        TextView links = login.findViewById(R.id.tv_agreement);
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(links);
        SJJKAgreementActivity page = SignIn.open(SJJKAgreementActivity.class, SignIn.next(SJJKAgreementActivity.class));
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("?type=8"));

        // A malformed address is typed, the agreement box is checked and a code is requested. The
        // screen must show the enter_right_phone message instead of going on.
        type(login, R.id.edit_email, "li.hua@example");
        click(login, R.id.btn_check);
        click(login, R.id.btn_sms);
        waitForText(ctx.getString(R.string.enter_right_phone));
        String email = newEmail();
        // Code login with a fresh address must lead to the password step with no phone number in
        // its model. It must also store both the server's id for that address and the address
        // itself.
        SignIn.codeLogin(login, email);
        Intent step = SignIn.next(SJJKPasswordActivity.class);
        assertNull(((SJJKRegisterModel) step.getSerializableExtra("model")).getPhonenumber());
        assertEquals(server.userId(email), SJJKConfig.getInstance().getUserId());
        assertEquals(email, ctx.getSharedPreferences("data", Context.MODE_PRIVATE).getString("email", null));
    }

    /** E-mail + password login opens home and remembers the e-mail. */
    @Test
    public void emailPasswordLogin() {
        String email = newEmail();
        // The account is created with this password before the login screen starts, and
        // btn_password switches the screen to password mode.
        SignIn.account(email, "abc12345");
        SJJKLoginActivity login = SignIn.launch();
        click(login, R.id.btn_password);
        type(login, R.id.edit_email, email);
        type(login, R.id.edit_password, "abc12345");
        click(login, R.id.btn_check);
        click(login, R.id.btn_login);
        SignIn.next(SJJKHomeActivity.class);
        assertEquals(server.userId(email), SJJKConfig.getInstance().getUserId());
        assertEquals(email, ctx.getSharedPreferences("data", Context.MODE_PRIVATE).getString("email", null));
    }

    /** Forgot password by e-mail: the hidden phone field no longer refuses the reset (sjjk-map §3). */
    @Test
    public void forgotPasswordByEmail() {
        String email = newEmail();
        SignIn.account(email, "old12345");
        SJJKLoginActivity login = SignIn.launch();
        click(login, R.id.btn_password);
        type(login, R.id.edit_email, email);
        click(login, R.id.btn_forgot_password);
        SJJKUpdatePasswordActivity reset = SignIn.open(SJJKUpdatePasswordActivity.class, SignIn.next(SJJKUpdatePasswordActivity.class));
        // The last code for the address is recorded before the request, and the test waits until
        // it changes. That way the code typed is the one sent for this reset, not an earlier one.
        String before = StandInServer.lastCode(email);
        click(reset, R.id.btn_sms);
        Screens.waitUntil(() -> !Objects.equals(before, StandInServer.lastCode(email)), WAIT_MS);
        type(reset, R.id.edit_verification, StandInServer.lastCode(email));
        type(reset, R.id.edit_password1, "new12345");
        type(reset, R.id.edit_password2, "new12345");
        click(reset, R.id.btn_add);
        // Both password fields hold the same value, so the success message is the expected
        // outcome.
        waitForText(ctx.getString(R.string.password_change_success));
    }

    private static String newEmail() {
        return "user" + EMAILS.incrementAndGet() + "@example.com";
    }
}
