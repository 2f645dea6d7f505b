/*
 * Runs a QR-code scanner screen on top of the base capture activity. It limits decoding to QR
 * formats, with a beep and vibration on a hit, and lets the user go back or open BleListActivity.
 * It closes itself when a ConnectMessage arrives on the default EventBus, where it stays
 * registered from onCreate until onDestroy.
 */
package com.telnolia.hihealthy.home.c;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.message.ConnectMessage;
import com.telnolia.hihealthy.tools.Tools;
import com.king.zxing.CaptureActivity;
import com.king.zxing.DecodeFormatManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanActivity extends CaptureActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The click bindings look up back and btn_next in the window. They therefore follow
        // super.onCreate, which is where the base capture screen sets up its layout.
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        Tools.setNavigationBarStatusBarTranslucent(this);
        getCaptureHelper().decodeFormats(DecodeFormatManager.QR_CODE_FORMATS)
                .playBeep(true)
                .vibrate(true);
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.back, R.id.btn_next})
    public void onClick(View btn) {
        if (btn.getId() == R.id.back) {
            finish();
        }else if (btn.getId() == R.id.btn_next) {
            startActivity(new Intent(this, BleListActivity.class));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    /**
     * Delivered on the main thread, so finish runs there whatever thread posted the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void connectMessage(ConnectMessage connectMessage) {
        finish();
    }

    @Override
    public boolean onResultCallback(String result) {
        return super.onResultCallback(result);
    }

    @Override
    public void onDestroy() {
        // The isRegistered check keeps unregister from running for an instance that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
