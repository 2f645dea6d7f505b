/*
 * Stand-in for ZXingLite 1.x's CaptureActivity (com.king.zxing, not served at the 1.x API): a scan
 * screen. It shows the subclass's layout (getLayoutId(); 0 gives a built-in one with a ViewfinderView)
 * and hands each camera frame to its CaptureHelper, which decodes it with the ZXing core. There is no
 * camera here, so no frame comes by itself and the screen waits; getCaptureHelper().onPreviewFrame(...)
 * or decode(Bitmap) feed one. A decoded text goes to onResultCallback; when that returns false the
 * screen finishes with RESULT_OK and the text under RESULT_KEY ("SCAN_RESULT").
 */
package com.king.zxing;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

public class CaptureActivity extends AppCompatActivity {
    public static final String RESULT_KEY = "SCAN_RESULT";

    private CaptureHelper mCaptureHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            FrameLayout root = new FrameLayout(this);
            root.setBackgroundColor(0xFF000000);
            root.addView(new ViewfinderView(this), new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            setContentView(root);
        }
        mCaptureHelper = new CaptureHelper(this);
    }

    /** The screen's layout; 0 for the built-in one. */
    public int getLayoutId() {
        return 0;
    }

    public CaptureHelper getCaptureHelper() {
        return mCaptureHelper;
    }

    /** Called with each decoded text; return true when handled, false to finish with the result. */
    public boolean onResultCallback(String result) {
        return false;
    }

    @Override
    public void onDestroy() {
        if (mCaptureHelper != null) mCaptureHelper.onDestroy();
        super.onDestroy();
    }
}
