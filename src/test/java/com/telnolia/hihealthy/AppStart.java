package com.telnolia.hihealthy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.telnolia.hihealthy.testing.AppTestRunner;
import com.telnolia.hihealthy.testing.Screens;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/**
 * Starts the app as Android does (MyApplication from the manifest, then the launcher activity),
 * prints the visible text of the screen it reaches and saves a screenshot to target/start-screen.png:
 * on first run the privacy dialog; once agreed, the login form. With the argument "old" it starts the
 * older screens' launcher instead: their register / log-in entry.
 * README: the start commands run {@link #main}; `mvn test` runs both as tests.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-mdpi")
public class AppStart {

    public static void main(String[] args) {
        String test = args.length > 0 && args[0].equals("old") ? "startShowsTheOlderEntry" : "startShowsTheLoginScreen";
        Result result = new JUnitCore().run(Request.method(AppStart.class, test));
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void startShowsTheLoginScreen() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        ActivityController<? extends Activity> controller = start("com.telnolia.hihealthy.sjjk.loginregister.v.SJJKLoginActivity");
        Activity activity = controller.get();
        String text = Screens.visibleTextJoined();

        // First run in Chinese: the privacy dialog, with its links and its two ways out
        DialogFragment privacy = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("privacy");
        assertNotNull("privacy dialog on first run", privacy);
        TextView tips = privacy.getDialog().findViewById(R.id.text_content);
        assertEquals(3, links(tips).length);
        assertTrue(text, text.contains(context.getString(R.string.digital_agreement)));

        // Agreeing draws the login form of activity_sjjklogin: phone, code or password, agreement links
        privacy.getDialog().findViewById(R.id.btn_confirm).performClick();
        Screens.waitUntil(() -> controller.get().findViewById(R.id.edit_phone) != null, 5000);
        Activity login = controller.get();
        text = Screens.visibleTextJoined();
        System.out.println("=== after agreeing ===");
        System.out.println(text);
        for (int hint : new int[]{R.string.input_phone_number, R.string.input_verification_code, R.string.get_verification_code}) {
            assertTrue(text, text.contains(context.getString(hint)));
        }
        login.findViewById(R.id.btn_password).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.edit_password).getVisibility());
        assertEquals(3, links(login.findViewById(R.id.tv_agreement)).length);
    }

    @Test
    public void startShowsTheOlderEntry() throws Exception {
        Activity entry = start("com.telnolia.hihealthy.login.v.LoginOrRegisterActivity").get();
        assertEquals("HiHealthy 旧版", entry.getTitle().toString());
        assertTrue(Screens.visibleTextJoined(), Screens.visibleText().containsAll(List.of("登录", "注册")));
        assertTrue(entry.findViewById(R.id.register).isShown() && entry.findViewById(R.id.login).isShown());
    }

    /** Starts the launcher of this name as Android does, then prints its screen and saves a screenshot. */
    private static ActivityController<? extends Activity> start(String name) throws Exception {
        assertTrue("MyApplication ran", RuntimeEnvironment.getApplication() instanceof MyApplication);
        Context context = ApplicationProvider.getApplicationContext();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(main, 0);
        assertEquals(2, launchers.size());
        ResolveInfo found = launchers.stream().filter(r -> r.activityInfo.name.equals(name)).findFirst().get();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(found.activityInfo.name);
        Intent launch = new Intent(main).setClassName(context, name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
        Screens.waitUntil(() -> true, 0);
        System.out.println("=== " + launcher.getSimpleName() + " ===");
        System.out.println(Screens.visibleTextJoined());
        File png = Screens.screenshot(controller.get(), new File("target/start-screen.png"));
        System.out.println("screenshot: " + png.getAbsolutePath());
        return controller;
    }

    private static ClickableSpan[] links(TextView text) {
        return ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
    }
}
