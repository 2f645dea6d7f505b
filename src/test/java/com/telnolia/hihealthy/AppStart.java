package com.telnolia.hihealthy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/**
 * Starts the app as Android does (MyApplication from the manifest, then the launcher activity),
 * prints the visible text of the screen it reaches and saves a screenshot to target/start-screen.png.
 * README: the start command runs {@link #main}; `mvn test` runs it as a test.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-mdpi")
public class AppStart {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(AppStart.class, "startShowsTheLoginScreen"));
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void startShowsTheLoginScreen() throws Exception {
        assertTrue("MyApplication ran", RuntimeEnvironment.getApplication() instanceof MyApplication);
        Context context = ApplicationProvider.getApplicationContext();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(launch, 0);
        assertEquals(1, launchers.size());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launchers.get(0).activityInfo.name);

        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        Screens.waitUntil(() -> true, 0);

        String text = Screens.visibleTextJoined();
        System.out.println("=== " + launcher.getSimpleName() + " ===");
        System.out.println(text);
        File png = Screens.screenshot(activity, new File("target/start-screen.png"));
        System.out.println("screenshot: " + png.getAbsolutePath());

        // First run in Chinese: the privacy dialog over the login form
        assertTrue(text, text.contains(context.getString(R.string.privacy_policy)));
    }
}
