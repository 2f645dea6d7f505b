/*
 * Drives one full registration through the older screens under Robolectric, then checks the result
 * on the server. Each screen is reached by Steps.next, which waits for the intent the previous
 * screen started, checks its class and builds that activity, so the steps must run in the order
 * the app navigates. Steps.click idles the main looper before each tap. Each pick acts on the most
 * recent dialog, so it must follow the tap that opens that dialog. The final assertions read the
 * account back through the older API, logging in with the password chosen here.
 */
package com.telnolia.hihealthy.oldlogin;

import static com.telnolia.hihealthy.oldlogin.Steps.click;
import static com.telnolia.hihealthy.oldlogin.Steps.next;
import static com.telnolia.hihealthy.oldlogin.Steps.pick;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.MainActivity;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.login.v.BirthActivity;
import com.telnolia.hihealthy.login.v.CityActivity;
import com.telnolia.hihealthy.login.v.ComplicationActivity;
import com.telnolia.hihealthy.login.v.ConfirmTimeActivity;
import com.telnolia.hihealthy.login.v.DiabeticTypeActivity;
import com.telnolia.hihealthy.login.v.DiseaseActivity;
import com.telnolia.hihealthy.login.v.GenderActivity;
import com.telnolia.hihealthy.login.v.HeadPortraitActivity;
import com.telnolia.hihealthy.login.v.LeadActivity;
import com.telnolia.hihealthy.login.v.LoginOrRegisterActivity;
import com.telnolia.hihealthy.login.v.LoginSucActivity;
import com.telnolia.hihealthy.login.v.NameActivity;
import com.telnolia.hihealthy.login.v.PasswordActivity;
import com.telnolia.hihealthy.login.v.PhoneActivity;
import com.telnolia.hihealthy.testing.AppTestRunner;
import com.telnolia.hihealthy.testing.TestEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Registration on the older screens: phone and SMS code, password, the wizard, login, onboarding, the Mine tab. */
@RunWith(AppTestRunner.class)
public class OldRegisterTest {

    @Test
    public void registrationWizardCreatesTheAccountAndLogsIn() throws Exception {
        // A number no earlier test has used, so registration starts from a phone the server has
        // not seen.
        String phone = Steps.newPhone();
        LoginOrRegisterActivity start = Robolectric.buildActivity(LoginOrRegisterActivity.class).setup().get();
        click(start, R.id.register);
        PhoneActivity phoneScreen = next(start, PhoneActivity.class);
        // Types the phone and accepts the clause if it is shown. It then requests the SMS code and
        // types the code the server last issued for this phone.
        Steps.verifyPhone(phoneScreen, phone);

        PasswordActivity password = next(phoneScreen, PasswordActivity.class);
        // Both fields get the same value. The same password is used below to log in to the older
        // API, which shows it was saved.
        password.<EditText>findViewById(R.id.edit_password1).setText("Abcd1234");
        password.<EditText>findViewById(R.id.edit_password2).setText("Abcd1234");
        click(password, R.id.btn_next);
        NameActivity name = next(password, NameActivity.class);
        name.<EditText>findViewById(R.id.edit_name).setText("小明");
        click(name, R.id.btn_next);

        GenderActivity gender = next(name, GenderActivity.class);
        // Expected back from the server as gender 2.
        click(gender, R.id.btn_womman);
        BirthActivity birth = next(gender, BirthActivity.class);
        click(birth, R.id.btn_birth);
        // Sets the first wheel of the date dialog to index 80 and presses OK. The assertion below
        // expects the stored birthday to begin with 1980.
        pick(80); // 1980
        click(birth, R.id.btn_next);
        CityActivity city = next(birth, CityActivity.class);
        click(city, R.id.btn_city);
        // -1 leaves every wheel where the dialog opened it, so the saved address is the dialog's
        // default, checked below as a three-part address.
        pick(-1);
        click(city, R.id.btn_next);
        DiabeticTypeActivity type = next(city, DiabeticTypeActivity.class);
        // Expected back as diabetes_type 2.
        click(type, R.id.btn_2);
        ConfirmTimeActivity time = next(type, ConfirmTimeActivity.class);
        click(time, R.id.btn_confirm);
        // Index 3 on the first wheel, which the server keeps as the string "3" in diagnose_time.
        pick(3);
        click(time, R.id.btn_next);
        HeadPortraitActivity head = next(time, HeadPortraitActivity.class);
        // No portrait is chosen here, and the account is expected to end up with default_icon 1.
        click(head, R.id.btn_next);
        ComplicationActivity complication = next(head, ComplicationActivity.class);
        complication.<EditText>findViewById(R.id.edit_input).setText("视网膜病变");
        click(complication, R.id.btn_next);
        DiseaseActivity disease = next(complication, DiseaseActivity.class);
        disease.<EditText>findViewById(R.id.edit_input).setText("高血压");
        click(disease, R.id.btn_next);

        LoginSucActivity suc = next(disease, LoginSucActivity.class);
        click(suc, R.id.btn_next);
        LeadActivity lead = next(suc, LeadActivity.class);
        // The five onboarding buttons are tapped in order before MainActivity is started.
        for (int id : new int[]{R.id.btn_sure1, R.id.btn_sure2, R.id.btn_sure3, R.id.btn_sure4, R.id.btn_sure5}) {
            click(lead, id);
        }
        MainActivity main = next(lead, MainActivity.class);
        // Opens the fourth tab, where the typed name must appear within ten seconds.
        click(main, R.id.btn_tab4);
        Steps.shows("小明");

        // The user id the app stores after login must match the id the server holds for this
        // phone.
        assertEquals(TestEnvironment.server().userId(phone), Config.userId);
        JSONObject user = Steps.user(phone, "Abcd1234");
        assertEquals("小明", user.getString("realname"));
        assertEquals(2, user.getIntValue("gender"));
        assertEquals("1980", user.getString("birthday").substring(0, 4));
        assertEquals("北京市 市辖区 东城区", user.getString("addr"));
        assertEquals(2, user.getIntValue("diabetes_type"));
        assertEquals("3", user.getString("diagnose_time"));
        assertEquals(1, user.getIntValue("default_icon"));
        assertEquals("视网膜病变", user.getString("complication"));
        assertEquals("高血压", user.getString("disease"));
    }
}
