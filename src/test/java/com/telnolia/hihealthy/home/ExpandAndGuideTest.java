/*
 * Checks two screens opened from the monitor page: the full-screen chart and the quick-guide video
 * player. The full-screen chart must come up in landscape with a 3-hour window, and a button
 * widens that window to 6 hours. Both tests go through HomeSteps, which signs in, lets the looper
 * run while waiting, and builds the next started activity from its intent.
 */
package com.telnolia.hihealthy.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView;
import com.telnolia.hihealthy.sjjk.home.monitor.v.SJJKMonitorExpandActivity;
import com.telnolia.hihealthy.sjjk.home.monitor.v.SJJKQuickGuideActivity;
import com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity;
import com.telnolia.hihealthy.standin.sensor.SimulatedCgmSensor;
import com.telnolia.hihealthy.testing.AppTestRunner;
import com.telnolia.hihealthy.testing.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Job: the landscape monitor chart, and the quick-guide video. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class ExpandAndGuideTest {

    @Test
    public void theLandscapeChartShowsTheReadingsForTheChosenHours() {
        SimulatedCgmSensor sensor = HomeSteps.newSensor();
        SJJKHomeActivity home = HomeSteps.homeWithSensor(sensor, 2 * HomeSteps.HOUR).get();
        View monitor = home._list.get(0).requireView();
        // Waits until the monitor's own chart shows at least 21 readings before the full-screen
        // view is opened.
        HomeSteps.until(() -> HomeSteps.points(monitor.findViewById(R.id.chart)) >= 21, 30_000);

        // The button has no id, so it is found by the text it shows.
        HomeSteps.tap(monitor, "全屏");
        SJJKMonitorExpandActivity expand = HomeSteps.next(home, SJJKMonitorExpandActivity.class);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, expand.getRequestedOrientation());
        AAChartView chart = expand.findViewById(R.id.chart);
        HomeSteps.until(() -> HomeSteps.points(chart) >= 21, 10_000);
        assertEquals(61, chart.getOptions().series[0].data.length);   // 3 h of 3-minute slots

        expand.findViewById(R.id.btn_hour6).performClick();
        // 121 slots is 6 h at twenty 3-minute slots an hour plus one, the same count that gives 61
        // for 3 h (3 × 20 + 1).
        HomeSteps.until(() -> chart.getOptions().series[0].data.length == 121, 10_000);
        assertEquals("6h", ((TextView) expand.findViewById(R.id.text_slider)).getText().toString());
        assertTrue(HomeSteps.points(chart) >= 21);
    }

    @Test
    public void theQuickGuideOpensWithItsVideoPrepared() {
        SJJKHomeActivity home = SignIn.home();
        ViewGroup guide = home._list.get(0).requireView().findViewById(R.id.quick_guide);
        // The last child of the quick-guide row is the entry that opens the video.
        guide.getChildAt(guide.getChildCount() - 1).performClick();

        SJJKQuickGuideActivity video = HomeSteps.next(home, SJJKQuickGuideActivity.class);
        Player player = ((PlayerView) video.findViewById(R.id.playerView)).getPlayer();
        assertTrue(player.getPlayWhenReady());
        assertEquals("https://media.example/video/video-q2HEMnaM.mp4",
                player.getCurrentMediaItem().localConfiguration.uri.toString());
        video.finish();
    }
}
