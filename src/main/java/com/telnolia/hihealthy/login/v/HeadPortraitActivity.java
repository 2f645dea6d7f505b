/*
 * Lets the user pick an avatar during registration and stores it in the shared registration model
 * before moving on. Tapping the avatar image or the photo button launches the same gallery pick.
 * onActivityResult decodes the returned image, shrinks it, encodes it and shows it. The next
 * button sets default_icon from whether icon was ever set, so only a pick that decoded
 * successfully counts as a custom picture.
 */
package com.telnolia.hihealthy.login.v;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.tools.PhotoUtil;
import com.telnolia.hihealthy.tools.Tools;

import java.io.InputStream;

/**
 * Registration step for the avatar. A picture from the gallery goes to Config.registerModel.icon
 * as base64; without one the default avatar is used (default_icon 1). Next opens
 * ComplicationActivity.
 */
public class HeadPortraitActivity extends BaseActivity {
    /**
     * Shows the chosen picture; it is assigned in initUI, which onCreate runs before any pick
     * result can arrive.
     */
    ImageView mIconHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_head_portrait);
        initNav();
        initUI();
    }

    public void initNav() {
        LinearLayout mNav = findViewById(R.id.nav);
        Button mBtn = mNav.findViewById(R.id.back);
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView mTextTitle = mNav.findViewById(R.id.title);
        mTextTitle.getPaint().setFakeBoldText(true);
        mTextTitle.setText("头像");
    }

    public void initUI() {
        mIconHead = findViewById(R.id.icon_head);
        // One listener is shared by the image and the photo button, so both open the gallery with
        // the request code that onActivityResult checks.
        View.OnClickListener pick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, PhotoUtil.REQUEST_PICK);
            }
        };
        mIconHead.setOnClickListener(pick);
        findViewById(R.id.btn_photo).setOnClickListener(pick);
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a successful decode sets icon, so default_icon is 0 only when a picture was
                // stored. Nothing here clears icon, so coming back to this page keeps an earlier
                // pick.
                Config.registerModel.default_icon = Config.registerModel.icon == null ? 1 : 0;
                startActivity(new Intent(mContext, ComplicationActivity.class));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Ignores other request codes, a cancelled pick, and results that carry no content URI.
        if (requestCode != PhotoUtil.REQUEST_PICK || resultCode != Activity.RESULT_OK || intent == null || intent.getData() == null) {
            return;
        }
        // try-with-resources closes the stream whether decoding returns or throws. Any failure,
        // such as an unreadable URI or running out of memory, shows the same error as an
        // undecodable image.
        try (InputStream in = getContentResolver().openInputStream(intent.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                Config.hud.showErrorWithStatus("图片读取失败");
                return;
            }
            // 头像缩到 300px 以内再上传
            float scale = Math.min(1f, 300f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            // Example: a 1200x900 picture gives scale 300/1200 = 0.25 and becomes 300x225, while a
            // 200x150 one keeps scale 1 and its size. Math.max(1, …) stops a very thin image from
            // rounding a side to 0, which createScaledBitmap rejects.
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // The scaled bitmap, not the original, is encoded, so the stored string matches the
            // picture shown.
            Config.registerModel.icon = Tools.bitmapToBase64(bitmap);
            mIconHead.setImageBitmap(bitmap);
        } catch (Exception e) {
            Config.hud.showErrorWithStatus("图片读取失败");
        }
    }
}
