/*
 * Checks rules and refusals of the older screens: a healthy user's profile that offers no
 * diagnosis years, the avatar's permission request with a denial and with a grant, tab listeners
 * that survive a rebuild of their views, an event save refused while inputs are missing, and empty
 * feedback that is not sent. Each test signs in a fresh account through OldAccount, and the @After
 * hook puts back the process-wide values these tests change.
 */
package com.telnolia.hihealthy.oldmisc;

import static com.telnolia.hihealthy.oldmisc.OldAccount.clickRow;
import static com.telnolia.hihealthy.oldmisc.OldAccount.open;
import static com.telnolia.hihealthy.oldmisc.OldAccount.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.telnolia.hihealthy.MainActivity;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.event.m.EventModel;
import com.telnolia.hihealthy.event.v.EventAddActivity;
import com.telnolia.hihealthy.message.ConnectMessage;
import com.telnolia.hihealthy.mine.v.FeedbackActivity;
import com.telnolia.hihealthy.mine.v.UserInfoActivity;
import com.telnolia.hihealthy.testing.AppTestRunner;
import com.telnolia.hihealthy.testing.Screens;
import com.telnolia.hihealthy.testing.TestEnvironment;
import com.telnolia.hihealthy.tools.BLEConfig;
import com.telnolia.hihealthy.tools.PhotoUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Rules and refusals the older screens rest on. */
@RunWith(AppTestRunner.class)
public class OldScreenRulesTest {

    @After
    public void forgetTheSession() {
        OldAccount.reset();
    }

    @Test
    public void profileOfAHealthyUserHasNoDiagnosisYearsToEdit() {
        OldAccount account = OldAccount.signIn();
        // diabetes_type is set to 5 on the server before the profile opens. Row 8 must then hide
        // its next arrow and read 无, while row 6 keeps its arrow, which shows the change is
        // limited to row 8.
        account.api("PUT", "user/" + account.id, "diabetes_type", 5);
        clickRow(OldAccount.mineTab(OldAccount.main()), 1);
        UserInfoActivity info = open(UserInfoActivity.class);
        ListView rows = info.findViewById(R.id.list);
        assertEquals(View.GONE, rows.getAdapter().getView(8, null, rows).findViewById(R.id.icon_next).getVisibility());
        assertEquals(View.VISIBLE, rows.getAdapter().getView(6, null, rows).findViewById(R.id.icon_next).getVisibility());
        assertEquals("无", ((android.widget.TextView) rows.getAdapter().getView(8, null, rows).findViewById(R.id.text_unit)).getText().toString());
    }

    @Test
    public void avatarAsksForStorageAndADenialIsTold() {
        OldAccount.signIn();
        clickRow(OldAccount.mineTab(OldAccount.main()), 1);
        UserInfoActivity info = open(UserInfoActivity.class);
        // Row 0 of the profile asks for permissions. The test answers the recorded request with
        // the same request code and PERMISSION_DENIED for every permission, and expects the denial
        // toast.
        clickRow(info.findViewById(R.id.list), 0);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(info).getLastRequestedPermission();
        int[] denied = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        info.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        assertEquals("请求权限被拒绝", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void avatarIsTakenWithTheCameraOnceItIsAllowed() throws Exception {
        OldAccount.signIn();
        clickRow(OldAccount.mineTab(OldAccount.main()), 1);
        UserInfoActivity info = open(UserInfoActivity.class);
        clickRow(info.findViewById(R.id.list), 0);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(info).getLastRequestedPermission();
        // The permissions are granted in the shadow application, and the result array is all
        // zeros, which is PERMISSION_GRANTED. The screen must then start an image-capture activity
        // for a result.
        shadowOf(info.getApplication()).grantPermissions(asked.requestedPermissions);
        info.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // No camera runs, so a 40 by 30 PNG is written where PhotoUtil.photoPath points, with its
        // folder created first. Returning RESULT_OK with no data must then change
        // Config.user.icon.
        File photo = new File(PhotoUtil.photoPath);
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String before = com.telnolia.hihealthy.Config.Config.user.icon;
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        assertNotEquals(before, com.telnolia.hihealthy.Config.Config.user.icon);
    }

    @Test
    public void tabsKeepListeningAfterTheirViewsAreRebuilt() {
        OldAccount.signIn();
        MainActivity main = OldAccount.main();
        OldAccount.mineTab(main);
        // Detaching and then attaching each fragment with commitNow rebuilds its views at once.
        // Afterwards, a posted ConnectMessage(1) with a sensor id set must still update the
        // visible sensor text.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            main.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
            main.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        }
        BLEConfig.sensorID = "CGMS00000042";
        EventBus.getDefault().post(new ConnectMessage(1));
        Screens.waitUntil(() -> Screens.visibleText().contains("传感器号：CGMS00000042"), OldAccount.WAIT_MS);
    }

    @Test
    public void eventIsRefusedWithoutAnAmountATimeOrAMood() {
        OldAccount account = OldAccount.signIn();
        // Event type 3 with a minute-based activity. Save is tapped with no amount, with 0, with
        // 30 but no time, and once more after a time is picked with wear_time set; no mood is ever
        // chosen.
        com.telnolia.hihealthy.Config.Config.eventSelType = 3;
        EventModel walk = new EventModel();
        walk.setFsm_name("散步");
        walk.fsm_unit = "分钟";
        EventAddActivity add = Robolectric.buildActivity(EventAddActivity.class,
                new android.content.Intent().putExtra("model", walk)).setup().get();
        View save = add.findViewById(R.id.nav).findViewById(R.id.right);
        tap(save);
        ((EditText) add.findViewById(R.id.edit_unit)).setText("0");
        tap(save);
        ((EditText) add.findViewById(R.id.edit_unit)).setText("30");
        tap(save);
        BLEConfig.wear_time = "2020-01-01 00:00:00";
        tap(add.findViewById(R.id.layout_time));
        tap(OldAccount.byText("确定"));
        tap(save);
        Screens.waitUntil(() -> true, 0);
        // The screen must stay open, and the server must hold no type 3 event for this account.
        assertFalse(add.isFinishing());
        assertEquals(0, account.api("GET", "event?type=3").getJSONArray("data").size());
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        OldAccount.signIn();
        // The server's feedback count is taken first, so the check ignores entries sent by earlier
        // tests. Submitting with no text must leave the screen open and the count unchanged.
        int before = TestEnvironment.server().feedback().size();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        tap(OldAccount.byText("提交"));
        Screens.waitUntil(() -> true, 0);
        assertFalse(feedback.isFinishing());
        assertEquals(before, TestEnvironment.server().feedback().size());
    }
}
