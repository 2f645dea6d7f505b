/*
 * Checks what Robolectric built from the app's manifest. It checks the set of launcher activities,
 * the screen that the package's own launch intent opens, and that the installed version name and
 * code equal the BuildConfig values.
 */
package com.telnolia.hihealthy;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.telnolia.hihealthy.testing.AppTestRunner;

import java.util.List;

/** The build hands Robolectric the app's manifest and compiled resources. */
@RunWith(AppTestRunner.class)
public class ManifestTest {

    @Test
    public void launcherIsTheLoginScreenAndVersionIsBuildConfigs() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // These are the activities in this package that answer MAIN with LAUNCHER. Comparing them
        // as a set ignores their order.
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(main, 0);
        // the current screens' login and the older screens' entry
        assertEquals(java.util.Set.of("com.telnolia.hihealthy.sjjk.loginregister.v.SJJKLoginActivity",
                        "com.telnolia.hihealthy.login.v.LoginOrRegisterActivity"),
                launchers.stream().map(r -> r.activityInfo.name).collect(java.util.stream.Collectors.toSet()));
        // the app's own launch intent (notification taps) opens the current screens' login
        assertEquals("com.telnolia.hihealthy.sjjk.loginregister.v.SJJKLoginActivity",
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
        // With flags 0 only the basic package info is asked for, and that is enough for the
        // version fields.
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        assertEquals(BuildConfig.VERSION_NAME, info.versionName);
        assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
    }
}
