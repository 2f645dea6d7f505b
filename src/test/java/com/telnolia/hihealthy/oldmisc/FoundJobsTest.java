package com.telnolia.hihealthy.oldmisc;

import static com.telnolia.hihealthy.oldmisc.OldAccount.open;
import static com.telnolia.hihealthy.oldmisc.OldAccount.tap;
import static com.telnolia.hihealthy.oldmisc.OldAccount.tapRow;
import static com.telnolia.hihealthy.oldmisc.OldAccount.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.telnolia.hihealthy.MainActivity;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.found.v.CollectActivity;
import com.telnolia.hihealthy.found.v.FoundDetailActivity;
import com.telnolia.hihealthy.testing.AppTestRunner;
import com.telnolia.hihealthy.testing.Screens;
import com.telnolia.hihealthy.testing.TestEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The "Discover" tab: article feed, article page with its like / collect bridge, collected articles. */
@RunWith(AppTestRunner.class)
public class FoundJobsTest {

    @After
    public void forgetTheSession() {
        OldAccount.reset();
    }

    @Test
    public void tabsSearchAndALikeFromTheArticlePage() throws Exception {
        OldAccount account = OldAccount.signIn();
        MainActivity main = OldAccount.main();
        tap(main.findViewById(R.id.btn_tab3));
        tap(main.findViewById(R.id.btn_title2));
        waitText("饮食与血糖");
        tap(main.findViewById(R.id.btn_title1));
        waitText("认识持续葡萄糖监测");
        ((EditText) main.findViewById(R.id.edit_search)).setText("低血糖");
        waitText("低血糖怎么办");
        assertFalse(Screens.visibleText().contains("认识持续葡萄糖监测"));
        String before = shareText("低血糖怎么办");
        tapRow("低血糖怎么办");
        FoundDetailActivity page = open(FoundDetailActivity.class);
        WebView web = page.findViewById(R.id.webview);
        String url = TestEnvironment.server().baseUrl() + "/articlext/3/" + account.id + "/1";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        pressOnPage(web, url, 1, 1);          // the page's 赞 button
        int likes = Integer.parseInt(before.replaceAll(".*\\| (\\d+)赞", "$1"));
        Screens.waitUntil(() -> shareText("低血糖怎么办").endsWith("| " + (likes + 1) + "赞"), OldAccount.WAIT_MS);

        // pulled down, the feed clears the search and reloads the tab
        pullDown(main.findViewById(R.id.layout_refresh));
        waitText("认识持续葡萄糖监测");
        assertEquals("", ((EditText) main.findViewById(R.id.edit_search)).getText().toString());
    }

    /**
     * A finger dragging the view's content down past the refresh distance and letting go. The spinner then
     * settles by a view animation, and the reload starts when the spinner hears that it ended: Robolectric
     * runs the animation but does not tell the view, so this does, as a drawn frame would.
     */
    private static void pullDown(ViewGroup view) throws Exception {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        for (int step = 1; step <= 20; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 16, MotionEvent.ACTION_MOVE, x, 20 + step * 30, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, 620, 0));
        for (int i = 0; i < view.getChildCount(); i++) {
            View spinner = view.getChildAt(i);
            Animation settle = spinner.getAnimation();
            if (settle != null) {
                Screens.waitUntil(settle::hasEnded, OldAccount.WAIT_MS);
                Method ended = View.class.getDeclaredMethod("onAnimationEnd");
                ended.setAccessible(true);
                ended.invoke(spinner);
            }
        }
    }

    @Test
    public void collectedArticleIsListedAndLeavesWhenUncollected() {
        OldAccount account = OldAccount.signIn();
        account.api("POST", "article/collect", "article_id", 2, "increase", 1);
        MainActivity main = OldAccount.main();
        tap(main.findViewById(R.id.btn_tab3));
        tap(main.findViewById(R.id.btn_collect));
        CollectActivity collected = open(CollectActivity.class);
        waitText("传感器佩戴小贴士");
        tapRow("传感器佩戴小贴士");
        FoundDetailActivity page = open(FoundDetailActivity.class);
        String url = TestEnvironment.server().baseUrl() + "/articlext/2/" + account.id + "/1";
        pressOnPage(page.findViewById(R.id.webview), url, 2, 0);   // the page's 收藏 button, undone
        Screens.waitUntil(() -> collected.findViewById(R.id.empty).getVisibility() == View.VISIBLE, OldAccount.WAIT_MS);
        assertEquals(0, account.api("GET", "article/collect").getJSONArray("data").size());
    }

    /** What the article page's script does for a button: post the action, then tell the app through androidObj. */
    private static void pressOnPage(WebView web, String url, int type, int status) {
        String action = url.substring(0, url.lastIndexOf('/') + 1) + type + "?status=" + status;
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(action)
                .post(RequestBody.create(null, new byte[0])).build()).execute()) {
            assertEquals(200, r.code());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        ((FoundDetailActivity.CallByJS) shadowOf(web).getJavascriptInterface("androidObj")).callByJS(type, status);
    }

    /** The "n收藏| m赞" line of the feed row with this title. */
    private static String shareText(String title) {
        View row = OldAccount.byText(title);
        while (row.findViewById(R.id.text_share) == null) {
            row = (View) row.getParent();
        }
        return ((TextView) row.findViewById(R.id.text_share)).getText().toString();
    }

}
