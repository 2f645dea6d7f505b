package com.telnolia.hihealthy.oldlogin;

import static com.telnolia.hihealthy.oldlogin.Steps.click;
import static com.telnolia.hihealthy.oldlogin.Steps.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;

import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.Config.RegisterModel;
import com.telnolia.hihealthy.MainActivity;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.login.v.ComplicationActivity;
import com.telnolia.hihealthy.login.v.DiseaseActivity;
import com.telnolia.hihealthy.login.v.GenderActivity;
import com.telnolia.hihealthy.login.v.HeadPortraitActivity;
import com.telnolia.hihealthy.login.v.LeadActivity;
import com.telnolia.hihealthy.login.v.LoginActivity;
import com.telnolia.hihealthy.login.v.NameActivity;
import com.telnolia.hihealthy.login.v.PasswordActivity;
import com.telnolia.hihealthy.login.v.PhoneActivity;
import com.telnolia.hihealthy.testing.AppTestRunner;
import com.telnolia.hihealthy.testing.Screens;
import com.telnolia.hihealthy.tools.RC4Encryptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import standin.server.StandInServer;

/** The checks and branches the older login and registration screens rest on. */
@RunWith(AppTestRunner.class)
public class OldLoginRulesTest {

    @Test
    public void phoneScreenChecksNumberClauseAndCode() {
        PhoneActivity screen = Robolectric.buildActivity(PhoneActivity.class).setup().get();
        EditText phone = screen.findViewById(R.id.edit_phone);
        // A 7-digit number must fail the number check before anything else is looked at.
        phone.setText("1234567");
        click(screen, R.id.btn_next);
        Steps.shows("请输入正确的手机号");
        // A valid fresh number is still refused while the agreement is not ticked, and no code may
        // have been sent for it.
        String number = Steps.newPhone();
        phone.setText(number);
        click(screen, R.id.btn_next);
        Steps.shows("请阅读并同意用户协议");
        assertNull(StandInServer.lastCode(number));

        // btn_sel ticks the agreement. The code field only exists after the request, so the test
        // waits up to 10 seconds for it to appear.
        click(screen, R.id.btn_sel);
        click(screen, R.id.btn_next);
        Screens.waitUntil(() -> screen.findViewById(R.id.et_code) != null, 10000);
        // The test picks whichever of 0000 and 1111 differs from the code the server sent, so the
        // entry is always wrong. Setting the text alone triggers the check.
        String wrong = StandInServer.lastCode(number).equals("0000") ? "1111" : "0000";
        screen.<EditText>findViewById(R.id.et_code).setText(wrong);
        Steps.shows("验证码错误或已过期");
        // A wrong code must clear the field and must not move on to another screen.
        assertEquals("", screen.<EditText>findViewById(R.id.et_code).getText().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void passwordsMustMatchAndBeStrong() {
        PasswordActivity screen = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        screen.<EditText>findViewById(R.id.edit_password1).setText("Abcd1234");
        screen.<EditText>findViewById(R.id.edit_password2).setText("Abcd12345");
        click(screen, R.id.btn_next);
        Steps.shows("两次输入密码不一致");
        // The two entries match but are all lowercase letters, so only the strength rule can
        // reject them.
        screen.<EditText>findViewById(R.id.edit_password1).setText("abcdefgh");
        screen.<EditText>findViewById(R.id.edit_password2).setText("abcdefgh");
        click(screen, R.id.btn_next);
        Steps.shows("密码必须达到8位且含有至少一位大写字母、小写字母和数字");
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersAnswer() throws Exception {
        String phone = Steps.newPhone();
        // The account's password is Abcd1234, and the login uses Abcd12345, so the server refuses
        // it and its message must be shown.
        Steps.account(phone, "Abcd1234");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.<EditText>findViewById(R.id.edit_phone).setText(phone);
        login.<EditText>findViewById(R.id.edit_password).setText("Abcd12345");
        click(login, R.id.btn_next);
        Steps.shows("手机号或密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registeringATakenPhoneShowsTheErrorAndLeavesNoSpinner() throws Exception {
        String phone = Steps.newPhone();
        Steps.account(phone, "Abcd1234");
        // The SMS check is done on the server and the model is filled directly, so clicking next
        // on the disease screen submits a registration for a phone that is already registered.
        Steps.smsCheck(phone);
        Config.registerModel = new RegisterModel();
        Config.registerModel.phone = phone;
        Config.registerModel.password = new RC4Encryptor("telnolia").encrypt("Abcd1234");
        DiseaseActivity disease = Robolectric.buildActivity(DiseaseActivity.class).setup().get();
        disease.<EditText>findViewById(R.id.edit_input).setText("无");
        click(disease, R.id.btn_next);
        Steps.shows("该手机号已注册");
        // After the error the latest dialog must be closed, not left spinning.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(disease).getNextStartedActivity());
    }

    @Test
    public void nameGoesToTheModelAndOnToGender() {
        // NameActivity writes into Config.registerModel, so a fresh model must exist before the
        // screen is built.
        Config.registerModel = new RegisterModel();
        NameActivity name = Robolectric.buildActivity(NameActivity.class).setup().get();
        name.<EditText>findViewById(R.id.edit_name).setText("王小明");
        click(name, R.id.btn_next);
        next(name, GenderActivity.class);
        assertEquals("王小明", Config.registerModel.realname);
    }

    @Test
    public void avatarFromTheGalleryReplacesTheDefault() throws Exception {
        Config.registerModel = new RegisterModel();
        HeadPortraitActivity head = Robolectric.buildActivity(HeadPortraitActivity.class).setup().get();
        click(head, R.id.btn_photo);
        // The photo button must send an ACTION_PICK intent, and its result is then supplied with a
        // file URI.
        Intent pick = shadowOf(head).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File png = File.createTempFile("avatar", ".png");
        // A 600 by 400 red PNG is written to a temp file and returned as the picked image.
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(head).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        click(head, R.id.btn_next);
        next(head, ComplicationActivity.class);
        assertNotNull(Config.registerModel.icon);
        // Once an image has been picked, the model must hold an icon and default_icon must be 0.
        assertEquals(0, Config.registerModel.default_icon);
    }

    @Test
    public void onboardingCanBeSkipped() {
        LeadActivity lead = Robolectric.buildActivity(LeadActivity.class).setup().get();
        // Skipping on the first onboarding page must lead straight to MainActivity.
        click(lead, R.id.btn_skip1);
        next(lead, MainActivity.class);
    }
}
