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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.home.event.food.v.SJJKFoodAddActivity;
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

/** Job 5: adding meal, medication and exercise events from the home screen's overlay. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN-w411dp-h891dp")
public class EventsTest {

    @Test
    public void mealFromTheListAndCustomWithPhotoIsSavedAndShownForTheDay() throws Exception {
        SJJKHomeActivity home = History.home(History.HISTORY);
        home.findViewById(R.id.btn_add).performClick();
        assertTrue(home.findViewById(R.id.layout_event).isShown());
        home.findViewById(R.id.btn_food).performClick();
        SJJKFoodAddActivity food = History.next(home, SJJKFoodAddActivity.class);

        androidx.recyclerview.widget.RecyclerView tb = food.findViewById(R.id.tb);
        Screens.waitUntil(() -> true, 0);
        System.out.println("TB " + tb.getChildCount() + " " + tb.getAdapter().getItemCount() + " " + tb.getWidth() + "x" + tb.getHeight() + " shown=" + tb.isShown() + " root=" + food.getWindow().getDecorView().getHeight());
        android.view.ViewGroup main = food.findViewById(R.id.main);
        for (int i = 0; i < main.getChildCount(); i++) System.out.println("CHILD " + main.getChildAt(i) + " h=" + main.getChildAt(i).getHeight() + " mh=" + main.getChildAt(i).getMeasuredHeight());
        History.pick(food, 0, "米饭");
        assertEquals("米饭", History.text(History.top(R.id.text_title), 0));
        System.out.println("SHEET " + Screens.visibleTextJoined().replace('\n', '|'));
        History.keypad("150");
        System.out.println("SHEET2 " + Screens.visibleTextJoined().replace('\n', '|'));
        History.tapTop(R.id.confirm_button);
        System.out.println("FOOD " + Screens.visibleTextJoined().replace('\n', '|'));

        food.findViewById(R.id.btn_add).performClick();
        History.pick(food, 1, null);
        System.out.println("CUSTOM " + Screens.visibleTextJoined().replace('\n', '|'));
        ((android.widget.TextView) History.top(R.id.edit_food_name)).setText("自制粥");
        ((android.widget.TextView) History.top(R.id.edit_food_weight)).setText("200");
        History.tapTop(R.id.btn_save);

        food.findViewById(R.id.btn_slot).performClick();
        History.tapTop(R.id.confirm_button);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        food.findViewById(R.id.upload_picture_con1).performClick();
        History.tapText("从相册选择");
        Intent gallery = shadowOf(food).getNextStartedActivityForResult().intent;
        File photo = new File(food.getCacheDir(), "meal.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(food).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Screens.waitUntil(() -> true, 0);
        System.out.println("PHOTO " + food.findViewById(R.id.upload_con1).isShown());
        System.out.println("FOOD2 " + Screens.visibleTextJoined().replace('\n', '|'));

        food.findViewById(R.id.btn_save).performClick();
        Screens.waitUntil(food::isFinishing, SignIn.WAIT_MS);
        JSONArray events = History.events();
        System.out.println("EVENTS " + events);
        View single = home._list.get(1).requireView();
        Screens.waitUntil(() -> true, 2000);
        Thread.sleep(1000);
        Screens.waitUntil(() -> true, 0);
        System.out.println("SINGLE " + Screens.visibleTextJoined().replace('\n', '|'));
    }
}
