/*
 * Submits feedback from the home screen's roast button and checks what the server holds in
 * TestEnvironment.server().feedback(). attachPhoto drives the picture dialog and returns a PNG as
 * a pick result, text sets or reads a TextView, and submit taps 提交 and waits until the server's
 * list grows. The first test sends text, phone and photo; the second covers refusals, the
 * 200-character cut, and a removed photo and empty phone leaving ossId and phonenumber out.
 */
package com.telnolia.hihealthy.encyclopedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKFeedbackActivity;
import com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity;
import com.telnolia.hihealthy.testing.AppTestRunner;
import com.telnolia.hihealthy.testing.Screens;
import com.telnolia.hihealthy.testing.SignIn;
import com.telnolia.hihealthy.testing.TestEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/** Feedback with a photo and a contact, from the monitor's feedback button. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class FeedbackTest {

    @Test
    public void feedbackWithPhotoAndPhoneIsStored() throws Exception {
        String phone = SignIn.newPhone();
        // Signing in as this number lets the stored userId be compared with the server's id for
        // the same phone.
        SJJKHomeActivity home = SignIn.home(phone);
        home.findViewById(R.id.roast).performClick();
        SJJKFeedbackActivity feedback = EncyclopediaTest.open(SJJKFeedbackActivity.class);

        attachPhoto(feedback);
        // The photo counts as attached once upload_con is visible within SignIn.WAIT_MS and the
        // upload_picture_con placeholder is gone.
        Screens.waitUntil(() -> feedback.findViewById(R.id.upload_con).getVisibility() == View.VISIBLE, SignIn.WAIT_MS);
        assertEquals(View.GONE, feedback.findViewById(R.id.upload_picture_con).getVisibility());

        text(feedback, R.id.input, "数据偶尔断开");
        // The counter reads length/200; 数据偶尔断开 is six characters, so it shows 6/200.
        assertEquals("6/200", text(feedback, R.id.count, null));
        // Typed with spaces, the number is stored without them, as 13800138000.
        text(feedback, R.id.edit_phone, "138 0013 8000");
        JSONObject stored = submit(feedback);
        // The screen closes shortly after the server has taken the feedback.
        Screens.waitUntil(() -> {
            // Each poll idles the main looper by 100 ms so the delayed close can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return feedback.isFinishing();
        }, SignIn.WAIT_MS);
        assertEquals(TestEnvironment.server().userId(phone), stored.getString("userId"));
        assertEquals("数据偶尔断开", stored.getString("content"));
        assertEquals("13800138000", stored.getString("phonenumber"));
        // ossId is present because a photo went with this feedback.
        assertNotNull(stored.getString("ossId"));
    }

    @Test
    public void incompleteFeedbackIsRefusedAndARemovedPhotoIsNotSent() throws Exception {
        SJJKHomeActivity home = SignIn.home();
        home.findViewById(R.id.roast).performClick();
        SJJKFeedbackActivity feedback = EncyclopediaTest.open(SJJKFeedbackActivity.class);
        // Counting first lets the end check prove that the two refused submits stored nothing and
        // the last one stored exactly one entry.
        int before = TestEnvironment.server().feedback().size();

        // Refused on the screen: no text, then a phone that is not a mainland mobile number.
        EncyclopediaTest.clickText(feedback, "提交");
        text(feedback, R.id.input, "建议");
        text(feedback, R.id.edit_phone, "12345");
        EncyclopediaTest.clickText(feedback, "提交");
        // Neither refusal closes the screen.
        assertFalse(feedback.isFinishing());

        // The text is cut at 200 characters.
        text(feedback, R.id.input, "字".repeat(250));
        assertEquals("200/200", text(feedback, R.id.count, null));

        // A photo removed again is not sent; the contact is optional.
        attachPhoto(feedback);
        Screens.waitUntil(() -> feedback.findViewById(R.id.upload_con).getVisibility() == View.VISIBLE, SignIn.WAIT_MS);
        ViewGroup shown = feedback.findViewById(R.id.upload_con);
        shown.getChildAt(1).performClick();   // the delete mark on the photo
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.upload_picture_con).getVisibility());
        // Clearing the phone shows that the contact is optional: phonenumber is left out of the
        // stored JSON.
        text(feedback, R.id.edit_phone, "");
        JSONObject stored = submit(feedback);
        assertEquals(before + 1, TestEnvironment.server().feedback().size());
        assertEquals(200, stored.getString("content").length());
        assertFalse(stored.containsKey("ossId"));
        assertFalse(stored.containsKey("phonenumber"));
    }

    /** Grants the camera, taps "+ 图片", picks "从相册选择" and hands back a PNG as the gallery would. */
    private static void attachPhoto(SJJKFeedbackActivity feedback) throws Exception {
        // The camera permission is granted before the tap; dialog item 1 must start an ACTION_PICK
        // for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        feedback.findViewById(R.id.upload_picture_con).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // An 8×8 ARGB PNG is written to a temp file, and its file Uri is delivered with RESULT_OK
        // for the pick intent.
        File png = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    /**
     * Sets the text only when value is non-null and always returns the current text, so passing
     * null just reads it.
     */
    private static String text(Activity activity, int id, String value) {
        TextView view = activity.findViewById(id);
        if (value != null) {
            view.setText(value);
        }
        return view.getText().toString();
    }

    /** Taps "提交" and returns what the server stored. */
    private static JSONObject submit(Activity feedback) {
        // The last list entry is taken as this submission, which holds only while nothing else
        // posts feedback during the wait of up to SignIn.WAIT_MS.
        int before = TestEnvironment.server().feedback().size();
        EncyclopediaTest.clickText(feedback, "提交");
        Screens.waitUntil(() -> TestEnvironment.server().feedback().size() > before, SignIn.WAIT_MS);
        List<JSONObject> all = TestEnvironment.server().feedback();
        return all.get(all.size() - 1);
    }
}
