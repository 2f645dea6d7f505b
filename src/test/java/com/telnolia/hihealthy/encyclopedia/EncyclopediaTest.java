/*
 * Drives the encyclopedia hub and the screens it opens under Robolectric. Each test signs in
 * through SignIn, goes from the mine tab to the assistant and on to the hub, then taps views and
 * checks either the screen the app starts or the visibility and text of views. The static helpers
 * at the end are shared with FeedbackTest. assistant() and hub() chain the navigation, and open()
 * builds an activity from the intent that SignIn.next returns for the expected class. clickText()
 * and find() locate a view by its exact text and tap its nearest clickable ancestor. All tests run
 * in zh-rCN except the English one, which does its own e-mail sign-in.
 */
package com.telnolia.hihealthy.encyclopedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKAboutAppActivity;
import com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKAboutTesterActivity;
import com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKEncyclopediaActivity;
import com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKFeedbackActivity;
import com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKInterpretActivity;
import com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKOperateActivity;
import com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKSearchHelpActivity;
import com.telnolia.hihealthy.sjjk.home.mine.v.SJJKCustomerServiceActivity;
import com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMyAssistantActivity;
import com.telnolia.hihealthy.sjjk.home.monitor.v.SJJKQuickGuideActivity;
import com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity;
import com.telnolia.hihealthy.sjjk.loginregister.v.SJJKLoginActivity;
import com.telnolia.hihealthy.testing.AppTestRunner;
import com.telnolia.hihealthy.testing.Screens;
import com.telnolia.hihealthy.testing.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The encyclopedia hub reached from the mine tab's assistant, and the screens it
 * opens.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class EncyclopediaTest {

    @Test
    public void hubOpensEachScreen() {
        SJJKEncyclopediaActivity hub = hub();
        hub.findViewById(R.id.edit_search).performClick();
        // The started screen is only taken through SignIn.next and never built, so the hub stays
        // the activity under test for the next tap.
        SignIn.next(SJJKSearchHelpActivity.class);
        // entries and screens are parallel arrays: tapping entries[i] on the hub must start
        // screens[i], e.g. index 3 pairs button_base_view4 with SJJKInterpretActivity.
        int[] entries = {R.id.button_base_view1, R.id.button_base_view2, R.id.button_base_view3,
                R.id.button_base_view4, R.id.customer_con, R.id.opinion_con};
        Class<?>[] screens = {SJJKAboutTesterActivity.class, SJJKAboutAppActivity.class, SJJKOperateActivity.class,
                SJJKInterpretActivity.class, SJJKCustomerServiceActivity.class, SJJKFeedbackActivity.class};
        for (int i = 0; i < entries.length; i++) {
            hub.findViewById(entries[i]).performClick();
            SignIn.next(screens[i]);
        }
        // The video row's label lies over its card, which takes the tap.
        ((ViewGroup) find(hub.getWindow().getDecorView(), "视频教程").getParent()).getChildAt(0).performClick();
        SignIn.next(SJJKQuickGuideActivity.class);
    }

    @Test
    public void searchNarrowsTheQuestionsAndLinksToCustomerService() {
        SJJKEncyclopediaActivity hub = hub();
        hub.findViewById(R.id.edit_search).performClick();
        // open builds the search screen from the intent the hub started, so its edit box and
        // result list are live views.
        SJJKSearchHelpActivity search = open(SJJKSearchHelpActivity.class);
        TextView box = search.findViewById(R.id.edit_search);

        // Setting the text alone filters the list; nothing is submitted before the results layout
        // is read.
        box.setText("传感器");
        ViewGroup results = search.findViewById(R.id.layout_search);
        // Matches are ordered by where the word occurs (ties keep the list order), then renumbered
        // from 1.
        assertEquals(3, results.getChildCount());
        // getString with a prefix argument formats each question as the list shows it, e.g.
        // faq_waterproof with "1. ".
        assertEquals(search.getString(R.string.faq_waterproof, "1. "), questionOf(results.getChildAt(0)));
        assertEquals(search.getString(R.string.faq_sensor_abnormal, "2. "), questionOf(results.getChildAt(1)));
        assertEquals(search.getString(R.string.faq_wearing_tutorial, "3. "), questionOf(results.getChildAt(2)));

        // A word found in no question empties the layout and shows empty_title.
        box.setText("并不存在");
        assertEquals(0, results.getChildCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.empty_title).getVisibility());

        box.setText("异常");
        // Here 异常 leaves faq_sensor_abnormal as entry 1, so its text is looked up with the "1. "
        // prefix, and the tap makes water_proof_answer1 visible.
        clickText(search, search.getString(R.string.faq_sensor_abnormal, "1. "));
        TextView answer = search.findViewById(R.id.water_proof_answer1);
        assertEquals(View.VISIBLE, answer.getVisibility());
        Spanned text = (Spanned) answer.getText();
        // The answer must hold exactly one ClickableSpan; calling its onClick directly replaces a
        // tap on the link's characters.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(answer);
        SignIn.next(SJJKCustomerServiceActivity.class);
    }

    @Test
    public void interpretationExplainsTheRangeTerms() {
        SJJKEncyclopediaActivity hub = hub();
        hub.findViewById(R.id.button_base_view4).performClick();
        SJJKInterpretActivity interpret = open(SJJKInterpretActivity.class);
        View answer = interpret.findViewById(R.id.wear_answer2);
        // wear_answer2 starts hidden, wear_problem reveals it, and its text must begin with a
        // bullet followed by TIR.
        assertEquals(View.GONE, answer.getVisibility());
        interpret.findViewById(R.id.wear_problem).performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertTrue(((TextView) answer).getText().toString().startsWith("• TIR"));
    }

    @Test
    public void operationGuideDetailsAreNotAvailable() {
        SJJKEncyclopediaActivity hub = hub();
        hub.findViewById(R.id.button_base_view3).performClick();
        SJJKOperateActivity operate = open(SJJKOperateActivity.class);
        operate.findViewById(R.id.button_details2).performClick();
        // waitUntil polls for up to 2000 ms until the feature_not_available text appears anywhere
        // in Screens.visibleText.
        Screens.waitUntil(() -> Screens.visibleText().contains(operate.getString(R.string.feature_not_available)), 2000);
    }

    @Test
    public void aboutAppFoldsAndUnfoldsEachAnswer() {
        SJJKEncyclopediaActivity hub = hub();
        hub.findViewById(R.id.button_base_view2).performClick();
        SJJKAboutAppActivity about = open(SJJKAboutAppActivity.class);
        View wear = about.findViewById(R.id.wear_answer1);
        View water = about.findViewById(R.id.water_proof_answer);
        // After wear_problem is tapped, wear_answer1 is folded and water_proof_answer is shown.
        // Each image_up arrow then flips its own answer, so water folds and wear unfolds again.
        about.findViewById(R.id.wear_problem).performClick();
        assertEquals(View.GONE, wear.getVisibility());
        assertEquals(View.VISIBLE, water.getVisibility());
        about.findViewById(R.id.water_proof_image_up).performClick();
        assertEquals(View.GONE, water.getVisibility());
        about.findViewById(R.id.wear_image_up).performClick();
        assertEquals(View.VISIBLE, wear.getVisibility());
    }

    @Test
    public void aboutTheSensorShowsItsPageAndGoesBack() {
        SJJKEncyclopediaActivity hub = hub();
        hub.findViewById(R.id.button_base_view1).performClick();
        SJJKAboutTesterActivity tester = open(SJJKAboutTesterActivity.class);
        // The page is checked by its visible 测试信息 text; the back view must finish the activity.
        assertTrue(Screens.visibleText().contains("测试信息"));
        tester.findViewById(R.id.back).performClick();
        assertTrue(tester.isFinishing());
    }

    @Test
    public void customerServiceShowsItsPage() {
        SJJKMyAssistantActivity assistant = assistant();
        ViewGroup row = assistant.findViewById(R.id.layout5);
        // In zh-rCN the customer-service row layout5 is shown; as with layout3 in hub(), its last
        // child takes the tap.
        assertEquals(View.VISIBLE, row.getVisibility());
        row.getChildAt(row.getChildCount() - 1).performClick();
        SJJKCustomerServiceActivity service = open(SJJKCustomerServiceActivity.class);
        // The service page is loaded into the WebView with loadDataWithBaseURL; the shadow keeps
        // the last data, so the not_connect_backend text can be searched without rendering.
        String page = shadowOf((android.webkit.WebView) service.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        // Passing page as the message prints the whole page if the check fails.
        assertTrue(page, page.contains(service.getString(R.string.not_connect_backend)));
        service.findViewById(R.id.btn_back).performClick();
        assertTrue(service.isFinishing());
    }

    @Test
    @Config(qualifiers = "en")
    public void inEnglishCustomerServiceIsANotice() {
        // English accounts sign in by e-mail (SignIn's steps are the Chinese phone ones).
        String email = "encyclopedia" + SignIn.newPhone() + "@example.com";
        // The address embeds a number from SignIn.newPhone; SignIn.account sets it up with the
        // same password the form later types.
        SignIn.account(email, "abc12345");
        SJJKLoginActivity login = SignIn.launch();
        // Password mode comes first so edit_email and edit_password are the fields filled, then
        // btn_check, then btn_login.
        SignIn.click(login, R.id.btn_password);
        SignIn.type(login, R.id.edit_email, email);
        SignIn.type(login, R.id.edit_password, "abc12345");
        SignIn.click(login, R.id.btn_check);
        SignIn.click(login, R.id.btn_login);
        SJJKHomeActivity home = open(SJJKHomeActivity.class);
        home.findViewById(R.id.btn_mine).performClick();
        // Under the en qualifier the test still finds the assistant by the 我的医生 label.
        clickText(home, "我的医生");
        SJJKMyAssistantActivity assistant = open(SJJKMyAssistantActivity.class);
        // In English layout5 is hidden, so the customer_con entry on the hub is the route tried
        // instead.
        assertEquals(View.GONE, assistant.findViewById(R.id.layout5).getVisibility());

        ViewGroup row = assistant.findViewById(R.id.layout3);
        row.getChildAt(row.getChildCount() - 1).performClick();
        SJJKEncyclopediaActivity hub = open(SJJKEncyclopediaActivity.class);
        hub.findViewById(R.id.customer_con).performClick();
        Screens.waitUntil(() -> Screens.visibleText().contains(hub.getString(R.string.not_connect_backend)), 2000);
        // The tap shows a not_connect_backend notice and starts no activity, so
        // getNextStartedActivity returns null.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ---- steps shared with FeedbackTest ----

    /** Signs in, opens the mine tab and its assistant ("我的医生"). */
    static SJJKMyAssistantActivity assistant() {
        // The mine tab must be shown before 我的医生 can be found in the home screen's decor view.
        SJJKHomeActivity home = SignIn.home();
        home.findViewById(R.id.btn_mine).performClick();
        clickText(home, "我的医生");
        return open(SJJKMyAssistantActivity.class);
    }

    /** The encyclopedia hub, opened from the assistant's encyclopedia row. */
    static SJJKEncyclopediaActivity hub() {
        SJJKMyAssistantActivity assistant = assistant();
        // layout3 is the assistant's encyclopedia row, and its last child is the one that takes
        // the tap.
        ViewGroup row = assistant.findViewById(R.id.layout3);
        row.getChildAt(row.getChildCount() - 1).performClick();
        return open(SJJKEncyclopediaActivity.class);
    }

    /** Builds the screen the app has just started, with the intent it used. */
    static <T extends Activity> T open(Class<T> screen) {
        Intent intent = SignIn.next(screen);
        // The activity is built with the intent the app started, so it sees the same extras; setup
        // runs its lifecycle through to resume.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Screens.waitUntil(() -> true, 0);
        return activity;
    }

    /** Taps the nearest clickable view around the text shown. */
    static void clickText(Activity activity, String text) {
        // Walks up from the matched TextView through its parents until one has a click listener.
        // Reaching the root without one leaves null, and the assert fails naming the text; a text
        // that matches nothing fails the same way.
        View view = find(activity.getWindow().getDecorView(), text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertFalse("no clickable " + text, view == null);
        view.performClick();
        Screens.waitUntil(() -> true, 0);
    }

    private static View find(View view, String text) {
        // Depth-first in child order, so the first exact match wins. Unlike Family.find, hidden
        // views are searched too.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String questionOf(View container) {
        // The first TextView of an FAQ block is its question line.
        if (container instanceof TextView) {
            return ((TextView) container).getText().toString();
        }
        ViewGroup group = (ViewGroup) container;
        for (int i = 0; i < group.getChildCount(); i++) {
            String q = questionOf(group.getChildAt(i));
            if (q != null) {
                return q;
            }
        }
        return null;
    }
}
