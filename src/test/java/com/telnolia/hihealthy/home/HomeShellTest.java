/*
 * Drives the home screen right after sign-in through SignIn.home(). It covers the tab buttons and
 * view pager, the add-event overlay with its date header and food entry, and the rebuild of the
 * pages on a time-zone broadcast. It also checks the permission request that must come before the
 * sensor scanner. Start-up data from the server is read through SJJKConfig, which the app fills
 * asynchronously, so the test waits for it first.
 */
package com.telnolia.hihealthy.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.event.food.v.SJJKFoodAddActivity;
import com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity;
import com.telnolia.hihealthy.testing.AppTestRunner;
import com.telnolia.hihealthy.testing.SignIn;
import com.telnolia.hihealthy.tools.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** Job: the home shell after sign-in: tabs, date header, the add-event overlay, the start-up fetches, the time-zone hook. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class HomeShellTest {

    @Test
    public void tabsHeaderAndAddEventOverlay() {
        SJJKHomeActivity home = SignIn.home();
        // User and notices arrive from the server on other threads, and both must be in before the
        // user name can be read.
        HomeSteps.until(() -> SJJKConfig.getInstance().getUser() != null && SJJKConfig.getInstance().getNotices() != null, 10_000);
        assertEquals(SignIn.NAME, SJJKConfig.getInstance().getUser().getUsername());

        ViewPager pages = home.findViewById(R.id.viewpager);
        int[] tabs = {R.id.btn_monitor, R.id.btn_history, R.id.btn_trend, R.id.btn_mine};
        // Page 0 is visited last, so every tab is clicked while another page is open; the open
        // tab's button is disabled, as the loop checks.
        for (int page : new int[]{1, 2, 3, 0}) {
            home.findViewById(tabs[page]).performClick();
            assertEquals(page, pages.getCurrentItem());
            assertFalse(home.findViewById(tabs[page]).isEnabled());   // the open tab
        }

        home.findViewById(R.id.btn_add).performClick();
        View overlay = home.findViewById(R.id.layout_event);
        assertTrue(overlay.isShown());
        // The header must equal Tools' current date with its weekday.
        assertEquals(Tools.getCurrentDateWithDayOfWeek(), ((TextView) home.findViewById(R.id.text_time)).getText().toString());
        home.findViewById(R.id.btn_close).performClick();
        assertFalse(overlay.isShown());
        home.findViewById(R.id.btn_add).performClick();
        home.findViewById(R.id.btn_food).performClick();
        assertEquals(SJJKFoodAddActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Picking an entry also closes the overlay.
        assertFalse(overlay.isShown());
    }

    @Test
    public void aTimeZoneChangeRedrawsThePages() {
        SJJKHomeActivity home = SignIn.home();
        home.findViewById(R.id.btn_history).performClick();
        View before = home._list.get(0).requireView();
        home.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra("time-zone", "Asia/Tokyo"));
        // The fragment's view must be a new instance, not merely present, which shows the page was
        // rebuilt.
        HomeSteps.until(() -> home._list.get(0).getView() != null && home._list.get(0).getView() != before, 5_000);
        // The pager stays on the history page chosen before the broadcast.
        assertEquals(1, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void connectingASensorFirstAsksForTheBluetoothPermissions() {
        SJJKHomeActivity home = SignIn.home();
        // allowBle is not called here, so the Bluetooth permissions are not granted when the
        // connect button is tapped.
        home._list.get(0).requireView().findViewById(R.id.btn_bind).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertNotNull(asked);
        assertEquals(1, asked.requestCode);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.BLUETOOTH_SCAN));
        // Drains every activity started for a result, so each one is checked and not just the
        // last.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(home).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals(101, started.requestCode);   // no scanner without them
        }
    }
}
