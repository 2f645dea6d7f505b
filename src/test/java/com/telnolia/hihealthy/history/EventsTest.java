/*
 * Robolectric tests of meal and exercise events added from the home screen's add overlay, run in a
 * zh-CN phone-sized setup. Each test fills in the add screen with the History helpers, which play
 * the part of the list and gallery screens by handing their results back. It then saves and reads
 * the user's events from the server to check what was stored. The meal test also checks the
 * history page's list and chart. The third test repeats the food pick over 18 rows, which takes it
 * past the sixteenth.
 */
package com.telnolia.hihealthy.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AADataElement;
import com.telnolia.hihealthy.sjjk.home.event.food.v.SJJKFoodAddActivity;
import com.telnolia.hihealthy.sjjk.home.event.sport.v.SJJKSportAddActivity;
import com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity;
import com.telnolia.hihealthy.testing.AppTestRunner;
import com.telnolia.hihealthy.testing.Screens;
import com.telnolia.hihealthy.testing.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Calendar;

/** Meal and exercise events added from the home screen's overlay (medication: OneDayTest). */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN-w411dp-h891dp")
public class EventsTest {

    @Test
    public void aMealOfAListedAndACustomFoodWithAPhotoIsSavedAndShownOnTheDay() throws Exception {
        SJJKHomeActivity home = History.home(History.HISTORY);
        // Rounds down to a whole minute, e.g. 10:17:42 becomes 10:17:00, so reading times fall on
        // whole minutes.
        long now = System.currentTimeMillis() / History.MINUTE * History.MINUTE;
        // 13 readings three minutes apart run from 30 minutes before to 6 minutes after now, so
        // the meal's marker has a curve to sit on.
        History.upload(now - 30 * History.MINUTE, 13, i -> 6f);     // readings around the meal
        home.findViewById(R.id.btn_add).performClick();
        // The add button must first open the overlay that holds the food and sport buttons.
        assertTrue(home.findViewById(R.id.layout_event).isShown());
        home.findViewById(R.id.btn_food).performClick();
        SJJKFoodAddActivity food = History.next(home, SJJKFoodAddActivity.class);

        History.pick(food, 0, "米饭");                                 // per 100 g: 25.9/2.6/0.3 g, 116 kcal
        assertEquals("116千卡|25.9|2.6|0.3", History.nutrients());
        History.keypad("150");
        // 150 g is 1.5 times the 100 g values: 116 → 174, 25.9 → 38.85 → 38.9, 2.6 → 3.9, 0.3 →
        // 0.45 → 0.5.
        assertEquals("174千卡|38.9|3.9|0.5", History.nutrients());
        History.tapTop(R.id.confirm_button);
        food.findViewById(R.id.btn_add).performClick();
        History.pick(food, 1, null);                                  // custom food
        ((TextView) History.top(R.id.edit_food_name)).setText("自制粥");
        ((TextView) History.top(R.id.edit_food_weight)).setText("12345.67");   // too many digits: the edit is undone
        assertEquals("", ((TextView) History.top(R.id.edit_food_weight)).getText().toString());
        ((TextView) History.top(R.id.edit_food_weight)).setText("200");
        History.tapTop(R.id.btn_save);
        // Choosing and confirming the meal slot gives the events their duration, which must come
        // out as 1 (breakfast) below.
        food.findViewById(R.id.btn_slot).performClick();
        History.tapTop(R.id.confirm_button);

        // The camera permission is granted up front so the picture tap can go on to the chooser
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        food.findViewById(R.id.upload_picture_con1).performClick();
        History.choose("从相册选择");
        // The gallery intent is kept so a result can be handed back for exactly that request.
        Intent gallery = shadowOf(food).getNextStartedActivityForResult().intent;
        File photo = new File(food.getCacheDir(), "meal.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A small 40×30 PNG in the cache directory gives the result a real file to load.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(food).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Screens.waitUntil(() -> food.findViewById(R.id.upload_con1).isShown(), SignIn.WAIT_MS);
        // Leaves out the empty row's placeholder text, if it is shown, so only the two filled rows
        // are compared.
        assertEquals("米饭|150|自制粥|200", History.shown(food.findViewById(R.id.tb)).replace("|选择食物", ""));

        food.findViewById(R.id.btn_save).performClick();
        Screens.waitUntil(food::isFinishing, SignIn.WAIT_MS);
        JSONObject rice = History.events().getJSONObject(0);
        JSONObject porridge = History.events().getJSONObject(1);
        assertEquals("米饭 150克 早餐", rice.getString("fsmName") + " " + rice.getString("execAmount") + rice.getString("fsmUnit")
                + " " + (rice.getIntValue("duration") == 1 ? "早餐" : "?"));
        assertEquals("自制粥 200", porridge.getString("fsmName") + " " + porridge.getString("execAmount"));
        assertEquals(1, rice.getJSONArray("images").size());
        // Both foods are saved as separate events of one meal, so they share one time.
        assertEquals(rice.getLongValue("execTime"), porridge.getLongValue("execTime"));

        // the day's list: the meal with its photo; one marker on the curve at its time
        View page = home._list.get(1).requireView();
        RecyclerView list = page.findViewById(R.id.tb);
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 2, SignIn.WAIT_MS);
        RecyclerView photos = History.row(page, R.id.tb, 0).findViewById(R.id.rv_images);
        assertEquals(1, photos.getAdapter().getItemCount());
        assertTrue(History.shown(History.row(page, R.id.tb, 0)).contains("米饭|150克|早餐"));
        // Two events at one time must still give a single marker on the curve.
        assertEquals(1, Arrays.stream(History.series(page, R.id.chart, 0)).filter(p -> p instanceof AADataElement).count());
    }

    @Test
    public void anExerciseNeedsItsTypeAndIsSavedWithItsLength() {
        SJJKHomeActivity home = History.home(History.HISTORY);
        home.findViewById(R.id.btn_add).performClick();
        home.findViewById(R.id.btn_sport).performClick();
        SJJKSportAddActivity sport = History.next(home, SJJKSportAddActivity.class);
        // Saving an empty form must stop at the missing end time before anything else is checked.
        sport.findViewById(R.id.btn_save).performClick();
        SignIn.waitForText("请选择运动结束时间");

        Calendar start = Calendar.getInstance();
        start.add(Calendar.MINUTE, -45);
        sport.findViewById(R.id.btn_date_start).performClick();
        History.turnTo(start);
        History.tapTop(R.id.confirm_button);
        // Confirming without turning the wheels keeps the end time at now, so the length is 45
        // minutes.
        sport.findViewById(R.id.btn_date_end).performClick();        // now
        History.tapTop(R.id.confirm_button);
        sport.findViewById(R.id.btn_save).performClick();
        // With both times set, the missing type is the next thing that blocks saving.
        SignIn.waitForText("请选择运动类型");
        History.pick(sport, sport.findViewById(R.id.btn_type), "慢跑");
        assertEquals("慢跑 45分钟", History.text(sport.getWindow().getDecorView(), R.id.text_type));

        sport.findViewById(R.id.btn_save).performClick();
        Screens.waitUntil(sport::isFinishing, SignIn.WAIT_MS);
        JSONObject saved = History.events().getJSONObject(0);
        // Type 3 marks an exercise, against type 1 for the meals posted in the family tests.
        assertEquals("3 慢跑 45分钟", saved.getIntValue("type") + " " + saved.getString("fsmName") + " "
                + saved.getString("execAmount") + saved.getString("fsmUnit"));
        // Compared in whole minutes because the picker sets only year through minute, while start
        // also carries seconds and milliseconds.
        assertEquals(start.getTimeInMillis() / History.MINUTE, saved.getLongValue("execTime") / History.MINUTE);
    }

    /** Slip: rows 16–19 used request codes 16–19, which the photo results take first. */
    @Test
    public void everyFoodRowTakesItsPickEvenPastTheSixteenth() {
        SJJKHomeActivity home = History.home(History.HISTORY);
        home.findViewById(R.id.btn_add).performClick();
        home.findViewById(R.id.btn_food).performClick();
        SJJKFoodAddActivity food = History.next(home, SJJKFoodAddActivity.class);
        // 18 rows reach rows 16 and 17, which lie past the sixteenth.
        for (int row = 0; row < 18; row++) {
            if (row > 0) {
                food.findViewById(R.id.btn_add).performClick();
            }
            // Each row is picked and confirmed before the next is added, so any result landing on
            // the wrong row shows up at once.
            History.pick(food, row, "鸡蛋");
            History.tapTop(R.id.confirm_button);
            // Without the keypad the amount stays at 100, so each row must read exactly the egg
            // and 100.
            assertEquals("row " + row, "鸡蛋|100", History.shown(History.row(food.getWindow().getDecorView(), R.id.tb, row)));
        }
    }}
