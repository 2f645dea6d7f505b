/*
 * Lets the user enter a sensor ID, registers it with the server, and then opens a Bluetooth
 * connection to the device chosen earlier in Config.BLEDevice. The field starts with the sensor ID
 * saved in the "data" preferences. Pressing next posts the user, device name and sensor ID to
 * API_DEVICE and stores wear_time and status. Only then does connectStart connect to the device
 * MAC. On success it saves the sensor ID and device name, posts ConnectMessage(1), and opens
 * PolarityStartActivity when status is 1 or returns to MainActivity otherwise. The shared
 * Config.hud progress dialog spans both asynchronous steps.
 */
package com.telnolia.hihealthy.home.c;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.MainActivity;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.message.ConnectMessage;
import com.telnolia.hihealthy.tools.BLEConfig;
import com.telnolia.hihealthy.tools.ClickTools;
import com.telnolia.hihealthy.tools.ClientManager;
import com.telnolia.hihealthy.tools.NetTool;
import com.telnolia.hihealthy.tools.Tools;
import com.inuker.bluetooth.library.Constants;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * 蓝牙连接 页面文件 下次进入时输入框显示上次输入过的传感器ID
 * 监听输入框长度不为零，按钮可点击 收起键盘 输入框长度不是零，发送POST请求到后台，API_DEVICE，json格式的bodycontent数据 回传wear_time
 * ，status
 */

public class BleConnectActivity extends BaseActivity {
    SVProgressHUD mHud;
    @BindView(R.id.edit_input)
    EditText mEditInput;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    /**
     * Set from the device POST response before connectStart runs, and read in the connect callback
     * to choose the next screen; 1 leads to PolarityStartActivity.
     */
    int mStatus; //后台返回的status

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_connect);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void init() {
        mHud = new SVProgressHUD(mContext);
        //取储存的传感器ID
        SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);
        String sensorID = sp.getString("sensorID", "");
        // ButterKnife.bind has already attached the text watcher, so filling the field here also
        // enables the next button; an empty stored value, as on a first visit, leaves the button
        // state to the layout.
        if (sensorID.length() > 0) {
            //非空，输入框显示该数据
            mEditInput.setText(sensorID);
        }

    }

    /**
     * Bound to the same two views as backClick, and the binding calls this one first: for back it
     * finishes the activity, and for next it does nothing, leaving the request to backClick.
     */
    @OnClick({R.id.back, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_next:
                break;
        }
    }

    /**
     * 监听输入框长度的变化，长度不为零，激活按钮
     */
    @OnTextChanged(R.id.edit_input)
    public void onTextChanged() {
        // Any non-empty text enables the button at full opacity; clearing the field disables it
        // and dims it to half.
        if (mEditInput.length() > 0) {
            mBtnNext.setEnabled(true);
            mBtnNext.setAlpha(1);
        } else {
            mBtnNext.setEnabled(false);
            mBtnNext.setAlpha(0.5f);
        }
    }

    @OnClick({R.id.back, R.id.btn_next})
    public void backClick(View v) {
        // For back this runs after onClick has already called finish.
        if (v.getId() == R.id.back) {
            //返回上一个页面
            getFragmentManager().popBackStack();
        } else if (v.getId() == R.id.btn_next) {
            // A tap that ClickTools reports as a fast repeat is dropped, so one press sends one
            // device request.
            if (ClickTools.isFastDoubleClick()) {
                return;
            }

            Tools.hiddenKeyboard(this);//收起键盘

            // Repeats the button's enabled rule, so a click that arrives while the field is empty
            // sends nothing.
            if (mEditInput.getText().length() == 0) {
                return;
            }
            /**
             * 输入框长度不是零，发送POST请求到后台，API_DEVICE
             */
            JSONObject json = new JSONObject();
            // The same user ID fills both operator_id and consumer_id, and launcher_num is the
            // selected device's name, so Config.BLEDevice must be set before this button is
            // pressed.
            json.put("operator_id", Config.userId);
            json.put("consumer_id", Config.userId);
            json.put("launcher_num", Config.BLEDevice.getName());
            json.put("sensor_num", mEditInput.getText().toString());
            RequestParams params = new RequestParams(NetTool.API_DEVICE);
            params.setBodyContent(json.toString()); //json数据

            // The progress dialog stays up through both the HTTP call and the Bluetooth connect;
            // it is dismissed either in the failure callback below or in the connect response.
            Config.hud.show(); //进度符显示

            new NetTool().http(NetTool.NET_TYPE.POST, params, new NetTool.XHttp() {
                @Override
                public void onSuccess(String result) {
                    // connectStart is called only after the server accepts the sensor, so a failed
                    // request never opens a Bluetooth connection.
                    BLEConfig.wear_time = JSON.parseObject(result).getJSONObject("data").getString("wear_time"); //回传数据
                    mStatus = JSON.parseObject(result).getJSONObject("data").getIntValue("status");
                    connectStart();
                }

                @Override
                public void onOther(String msg) {
                    Config.hud.dismiss();
                    // The error is shown one second after dismiss, which lets the progress dialog
                    // close first; the connect failure path uses the same delay.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Config.hud.showErrorWithStatus(msg);
                        }
                    }, 1000);
                }
            });
        }
    }

    /**
     * Connects to the MAC of Config.BLEDevice through the shared client; it runs only after a
     * successful device request, so mStatus is already set.
     */
    private void connectStart() {
        Log.d("血糖", "开始连接" + Config.BLEDevice.getName() + "--" + Config.BLEDevice.getMac());
        ClientManager.getClient().connect(Config.BLEDevice.getMac(), new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile data) {
                //连接完成后关闭进度框
                Config.hud.dismiss();
                Log.d("血糖", "收到反馈");
                if (code == Constants.REQUEST_SUCCESS) { //连接成功
                    // The sensor ID is read from the field at connect time and saved only on
                    // success, and init reads this saved value back on the next visit.
                    BLEConfig.sensorID = mEditInput.getText().toString();
                    //储存数据
                    SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp.edit();//获取编辑器
                    edit.putString("sensorID", BLEConfig.sensorID);
                    edit.putString("BLEName", Config.BLEDevice.getName());
                    edit.apply(); //提交修改
                    // BleListActivity subscribes to ConnectMessage and finishes, so the device
                    // list closes once a connection succeeds.
                    EventBus.getDefault().post(new ConnectMessage(1));
                    if (mStatus == 1) {
                        startActivity(new Intent(BleConnectActivity.this, PolarityStartActivity.class));
                    } else {
                        Intent in = new Intent(BleConnectActivity.this, MainActivity.class);
                        // REORDER_TO_FRONT brings an existing MainActivity forward instead of
                        // stacking a new one, and this screen then finishes; with status 1 it
                        // stays open under PolarityStartActivity.
                        in.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(in);
                        finish();
                    }
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Config.hud.showErrorWithStatus("蓝牙连接失败");
                        }
                    }, 1000);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽返回键
        if (keyCode == event.KEYCODE_BACK) {
            // Consuming the back key means hardware back never leaves this screen; only the
            // on-screen back view does.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
