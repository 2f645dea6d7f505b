/*
 * Exercises the event screens of the older home tab with a signed-in account. In the first test, a
 * food found by search is added and listed for today. In the second, a custom medicine is added,
 * then edited and deleted through a row's swipe menu. Each test taps a home counter found by its
 * view tag and follows the started activities with OldAccount.open. It checks the result both on
 * screen and through account.api on the server. The @After hook resets the OldAccount session
 * between tests.
 */
package com.telnolia.hihealthy.oldmisc;

import static com.telnolia.hihealthy.oldmisc.OldAccount.byText;
import static com.telnolia.hihealthy.oldmisc.OldAccount.open;
import static com.telnolia.hihealthy.oldmisc.OldAccount.tap;
import static com.telnolia.hihealthy.oldmisc.OldAccount.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.MainActivity;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.event.v.EventActivity;
import com.telnolia.hihealthy.event.v.EventAddActivity;
import com.telnolia.hihealthy.event.v.FMSActivity;
import com.telnolia.hihealthy.event.v.FSMAddActivity;
import com.telnolia.hihealthy.event.m.FSMModel;
import com.telnolia.hihealthy.testing.AppTestRunner;
import com.telnolia.hihealthy.testing.Screens;
import com.telnolia.hihealthy.testing.SignIn;
import com.telnolia.hihealthy.tools.BLEConfig;

import com.yanzhenjie.recyclerview.SwipeMenuLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

/** Food, medicine and sport events, from the counters of the older home tab. */
@RunWith(AppTestRunner.class)
public class EventJobsTest {

    /**
     * Runs after each test, whether it passed or failed, to drop the session that test signed in
     * with.
     */
    @After
    public void forgetTheSession() {
        OldAccount.reset();
    }

    @Test
    public void foodFoundBySearchIsEatenAndListedForToday() {
        OldAccount account = OldAccount.signIn();
        BLEConfig.wear_time = "2020-01-01 00:00:00";    // as BleConnectActivity leaves it once a sensor is on
        // The counter tagged 101 opens the event list used by this test.
        EventActivity events = eventsOfType(OldAccount.main(), "101");
        tap(events.findViewById(R.id.btn_event));
        FMSActivity library = open(FMSActivity.class);
        // Waits for the food library to load. The unfiltered list holds an item that the search
        // below must remove.
        waitText("苹果");
        ((EditText) library.findViewById(R.id.edit_search)).setText("米");
        RecyclerView rows = library.findViewById(R.id.tb);
        // Typing filters the list, and exactly one match must remain before the row is tapped.
        Screens.waitUntil(() -> rows.getAdapter().getItemCount() == 1, OldAccount.WAIT_MS);
        assertFalse(Screens.visibleText().contains("苹果"));
        OldAccount.tapRow("米饭");
        EventAddActivity add = open(EventAddActivity.class);
        ((EditText) add.findViewById(R.id.edit_unit)).setText("150");
        // Opens the time picker and accepts its preset value.
        tap(add.findViewById(R.id.layout_time));
        tap(byText("确定"));
        // The first mood face, which the server copy is expected to hold as mood 1.
        tap(add.findViewById(R.id.layout_emoji1));
        tap(byText("保存"));
        // Waits for the EventActivity that saving starts.
        SignIn.next(EventActivity.class);               // back to the day's list, which reloads
        RecyclerView list = events.findViewById(R.id.list);
        // Two adapter items together with the visible amount mean the saved food is listed for
        // today.
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 2 && Screens.visibleText().contains("150克"), OldAccount.WAIT_MS);
        // The previous day has no events, so its list empties. Going forward again must label the
        // date as today and bring the two items back.
        tap(events.findViewById(R.id.btn_before));
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 0, OldAccount.WAIT_MS);
        tap(events.findViewById(R.id.btn_after));
        assertEquals("今天", ((TextView) events.findViewById(R.id.text_date)).getText().toString());
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 2, OldAccount.WAIT_MS);
        // The first day group of type=1 events; its first value must be the food just saved.
        JSONObject day = account.api("GET", "event?type=1").getJSONArray("data").getJSONObject(0);
        JSONObject eaten = day.getJSONArray("value").getJSONObject(0);
        assertEquals("米饭", eaten.getString("fsm_name"));
        assertEquals(1, eaten.getIntValue("mood"));
    }

    @Test
    public void insulinListAndACustomMedicine() {
        OldAccount account = OldAccount.signIn();
        EventActivity events = eventsOfType(OldAccount.main(), "102");
        tap(events.findViewById(R.id.btn_event));
        // Switches the library to insulin, after which an oral medicine name must be absent from
        // the list.
        tap(byText("胰岛素"));
        FMSActivity library = open(FMSActivity.class);
        waitText("门冬胰岛素");
        assertFalse(Screens.visibleText().contains("二甲双胍"));
        // Chooses a tab of the library, then opens the form for a custom item.
        tap(library.findViewById(R.id.btn_medicine4));
        tap(library.findViewById(R.id.btn_add));
        FSMAddActivity add = open(FSMAddActivity.class);
        ((EditText) add.findViewById(R.id.edit_input)).setText("甘精");
        // Opens the unit picker and accepts its preset, which the server stores as the unit
        // checked below.
        tap(add.findViewById(R.id.text_hint2));
        tap(byText("确定"));
        tap(byText("保存"));
        // The form finishes after saving, and then the library must list the new name.
        Screens.waitUntil(add::isFinishing, OldAccount.WAIT_MS);
        waitText("甘精");
        // The account's own medicines of category 0 and type 1. The first entry is the item just
        // added.
        JSONObject own = account.api("GET", "medicine?category=0&type=1").getJSONArray("data").getJSONObject(0);
        assertEquals("甘精", own.getString("name"));
        assertEquals("片", own.getString("unit"));

        // swiped open, the row's menu edits the item, then deletes it
        RecyclerView list = library.findViewById(R.id.tb);
        // Menu item 0 edits: the form opens with the row's FSMModel passed in the model extra.
        swipeOpen(list, 0);
        tap(menuItem(list, 0, 0));
        assertEquals("甘精", ((FSMModel) open(FSMAddActivity.class).getIntent().getSerializableExtra("model")).getName());
        // Menu item 1 deletes. The wait ends when the server's list of own medicines is empty.
        swipeOpen(list, 0);
        tap(menuItem(list, 0, 1));
        Screens.waitUntil(() -> account.api("GET", "medicine?category=0&type=1").getJSONArray("data").isEmpty(), OldAccount.WAIT_MS);
    }

    /** Drags row i of the list to the left, as a finger opens its swipe menu. */
    private static void swipeOpen(RecyclerView list, int i) {
        // The row must be laid out before its position can be read.
        Screens.waitUntil(() -> list.getChildCount() > i, OldAccount.WAIT_MS);
        View row = list.getChildAt(i);
        // Presses at the row's vertical centre, 10 px inside the list's right edge.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 40 px, 16 ms apart, drag the finger 400 px to the left. The up event lands
        // at that same x, 200 ms after the press.
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 16, MotionEvent.ACTION_MOVE, x - step * 40, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x - 400, y, 0));
        // Lets the menu's opening run for 600 ms of main-looper time before the menu is inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Item k of the open swipe menu of row i. */
    private static View menuItem(RecyclerView list, int i, int k) {
        // The cast fails if row i is not a swipe row. Item k is the k-th child of the row's
        // right-hand menu.
        SwipeMenuLayout row = (SwipeMenuLayout) list.getChildAt(i);
        assertTrue("menu open", row.isMenuOpen());
        return ((ViewGroup) row.findViewById(R.id.swipe_right)).getChildAt(k);
    }

    /** Taps the event counter of the home tab with this tag and returns the event list it opens. */
    private static EventActivity eventsOfType(MainActivity main, String tag) {
        // Searches the whole window's view tree for the tag. The tapped counter is expected to
        // start EventActivity.
        tap(main.getWindow().getDecorView().findViewWithTag(tag));
        return open(EventActivity.class);
    }
}
