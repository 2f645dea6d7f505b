package com.telnolia.hihealthy.oldlogin;

import static com.telnolia.hihealthy.oldlogin.Steps.click;
import static com.telnolia.hihealthy.oldlogin.Steps.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.MainActivity;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.login.v.LoginActivity;
import com.telnolia.hihealthy.login.v.LoginOrRegisterActivity;
import com.telnolia.hihealthy.login.v.PasswordActivity;
import com.telnolia.hihealthy.login.v.PhoneActivity;
import com.telnolia.hihealthy.mine.v.AccountManagerActivity;
import com.telnolia.hihealthy.mine.v.ControlActivity;
import com.telnolia.hihealthy.testing.AppTestRunner;
import com.telnolia.hihealthy.testing.TestEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;

/** Signing in on the older screens, the saved token, forgotten and changed passwords, the console. */
@RunWith(AppTestRunner.class)
public class OldLoginTest {

    /** From LoginOrRegister to the home screen with phone and password; the next start goes straight home. */
    static LoginActivity login(String phone, String password) {
        // The helper only submits the form and returns the login screen; the caller asserts where
        // it leads.
        LoginOrRegisterActivity start = Robolectric.buildActivity(LoginOrRegisterActivity.class).setup().get();
        click(start, R.id.login);
        LoginActivity login = next(start, LoginActivity.class);
        login.<EditText>findViewById(R.id.edit_phone).setText(phone);
        login.<EditText>findViewById(R.id.edit_password).setText(password);
        click(login, R.id.btn_next);
        return login;
    }

    @Test
    public void passwordLoginReachesHomeAndTheSavedTokenSkipsLoginNextTime() throws Exception {
        String phone = Steps.newPhone();
        Steps.account(phone, "Abcd1234");
        next(login(phone, "Abcd1234"), MainActivity.class);
        // The id the server gives this phone must be the one the app put in Config.userId.
        String id = TestEnvironment.server().userId(phone);
        assertEquals(id, Config.userId);

        // Clearing the static id and token means a new LoginOrRegisterActivity can only restore
        // them from what was saved, and it must still go straight to MainActivity.
        Config.userId = null;
        Config.authorization = null;
        LoginOrRegisterActivity restart = Robolectric.buildActivity(LoginOrRegisterActivity.class).setup().get();
        next(restart, MainActivity.class);
        assertEquals(id, Config.userId);
        assertTrue(Config.authorization.startsWith("Token "));
    }

    @Test
    public void forgottenPasswordIsResetAfterTheSmsCheck() throws Exception {
        String phone = Steps.newPhone();
        Steps.account(phone, "Old12345");
        LoginOrRegisterActivity start = Robolectric.buildActivity(LoginOrRegisterActivity.class).setup().get();
        click(start, R.id.login);
        LoginActivity login = next(start, LoginActivity.class);
        click(login, R.id.btn_forget);
        PhoneActivity phoneScreen = next(login, PhoneActivity.class);
        Steps.verifyPhone(phoneScreen, phone);
        PasswordActivity password = next(phoneScreen, PasswordActivity.class);
        password.<EditText>findViewById(R.id.edit_password1).setText("New12345");
        password.<EditText>findViewById(R.id.edit_password2).setText("New12345");
        click(password, R.id.btn_next);
        Steps.shows("密码设置成功,请重新登录");
        // Idling the main looper for 1300 ms lets the password screen's delayed step run, after
        // which LoginActivity must be the next start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));

        LoginActivity again = next(password, LoginActivity.class);
        again.<EditText>findViewById(R.id.edit_phone).setText(phone);
        again.<EditText>findViewById(R.id.edit_password).setText("New12345");
        click(again, R.id.btn_next);
        next(again, MainActivity.class);
    }

    @Test
    public void passwordIsChangedFromTheAccountScreen() throws Exception {
        String phone = Steps.newPhone();
        Steps.account(phone, "Old12345");
        next(login(phone, "Old12345"), MainActivity.class);
        // The token from this login is kept to prove that changing the password replaces it.
        String oldToken = Config.authorization;

        AccountManagerActivity account = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        ListView rows = account.findViewById(R.id.list);
        // The second row of the account list, child 1, must open the password screen.
        rows.getChildAt(1).performClick();
        PasswordActivity password = next(account, PasswordActivity.class);
        password.<EditText>findViewById(R.id.edit_password1).setText("New12345");
        password.<EditText>findViewById(R.id.edit_password2).setText("New12345");
        click(password, R.id.btn_next);
        next(password, AccountManagerActivity.class);

        Context app = ApplicationProvider.getApplicationContext();
        // The new token must differ from the old one and match the Authorization saved in the
        // "data" preferences. Steps.user then checks the account against the new password.
        assertNotEquals(oldToken, Config.authorization);
        assertEquals(Config.authorization, app.getSharedPreferences("data", 0).getString("Authorization", ""));
        Steps.user(phone, "New12345");
    }

    @Test
    public void fiveTapsOnTheAvatarOpenTheConsole() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Five clicks on the avatar must open ControlActivity.
        for (int i = 0; i < 5; i++) {
            click(login, R.id.icon_head);
        }
        next(login, ControlActivity.class);
    }

    @Test
    public void addAccountModeRefusesTheCurrentAccount() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LoginActivity.class);
        // The "key" extra carries the current account's phone. With it the screen shows a back
        // button, refuses a login to that same number, and finishes when back is clicked.
        intent.putExtra("key", "13900000000");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        assertTrue(login.findViewById(R.id.btn_back).isShown());
        login.<EditText>findViewById(R.id.edit_phone).setText("13900000000");
        login.<EditText>findViewById(R.id.edit_password).setText("Abcd1234");
        click(login, R.id.btn_next);
        Steps.shows("禁止登录当前账号");
        click(login, R.id.btn_back);
        assertTrue(login.isFinishing());
    }
}
