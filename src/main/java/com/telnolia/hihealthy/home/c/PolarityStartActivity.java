/*
 * Starts polarization on the connected glucose sensor, then reports the polarization time to the
 * server and records it locally. A tap reaches PolarityStartPresenter.startClick, which checks for
 * a sensor ID and a bonded pairing state and then calls polarityStart. polarityStart writes a
 * fixed command over BLE. A failed write is retried every 3 seconds inside a 60-second window. A
 * successful write sets _isSuc and calls netUpdateDevice, whose successful PUT updates the global
 * user, the database row and preferences, starts PolarityTool and closes the screen. The flags
 * _enable, _isSuc and _bondState are shared by the callbacks and the presenter, and the back key
 * is swallowed, so the screen closes only through finish().
 */
package com.telnolia.hihealthy.home.c;

import android.bluetooth.BluetoothDevice;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONObject;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.DB.DBUserModel;
import com.telnolia.hihealthy.DB.DBUserModel_Table;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivityPolarityStartBinding;
import com.telnolia.hihealthy.message.NotifyMessage;
import com.telnolia.hihealthy.tools.BLEConfig;
import com.telnolia.hihealthy.tools.ClientManager;
import com.telnolia.hihealthy.tools.MyHandler;
import com.telnolia.hihealthy.tools.NetTool;
import com.telnolia.hihealthy.tools.PolarityTool;
import com.telnolia.hihealthy.tools.Tools;
import com.inuker.bluetooth.library.receiver.listener.BluetoothBondListener;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * Description:传感器开始极化
 */

public class PolarityStartActivity extends BaseActivity {
    ActivityPolarityStartBinding mBinding;
    /**
     * Gate that lets only one write or upload run at a time: cleared when an attempt starts and
     * set back to true on each failure path.
     */
    boolean _enable = true;
    /**
     * Set once the BLE write succeeds; after that a tap repeats only the server upload, never the
     * write.
     */
    boolean _isSuc;
    /**
     * Starts as BOND_BONDED, so taps are allowed until the bond listener reports another state.
     */
    int _bondState = BluetoothDevice.BOND_BONDED;

    /**
     * Retries are posted on this handler so that onDestroy can drop any that are still pending.
     */
    private final Handler mRetryHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_polarity_start);
        this.init();
    }

    @Override
    public void init() {
        // Sets the shared global flag; nothing in this class sets it back.
        Config.noAlert = true;
        mBinding.setPresenter(new PolarityStartPresenter());

        //注册监听
        ClientManager.getClient().registerBluetoothBondListener(mBluetoothBondListener);

        mBinding.textHint.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the user leaves only through the finish() calls below.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //防止返回
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Keeps _bondState current for the check in startClick; it is registered in init and removed
     * in onDestroy.
     */
    BluetoothBondListener mBluetoothBondListener = new BluetoothBondListener() {
        @Override
        public void onBondStateChanged(String mac, int bondState) {
            // bondState = BOND_NONE, BOND_BONDING, BOND_BONDED
            _bondState = bondState;
            Log.d("绑定信息", mac + "-----" + bondState);
        }
    };


    private void polarityToBLE() {
        Log.d("极化", "请求极化");
    }

    //开始极化
    long polarityClickTime = 0;

    /**
     * Does nothing while another attempt is running or after the write has already succeeded.
     */
    public void polarityStart() {
        if (_enable && !_isSuc) {
            _enable = false;

            //记录首次点击时间，用于限制重试时长
            if (polarityClickTime == 0) {
                // Only the first tap sets the start time, so all retries share one 60-second
                // window; it goes back to 0 only when that window runs out.
                polarityClickTime = System.currentTimeMillis();
            }
            // The network is checked before writing because a successful write goes straight to
            // the server upload; _enable is restored so the user can tap again.
            if (!Tools.isNetworkConnected(mContext)) {
                Toast.makeText(Config.applicationContext, "网络异常", Toast.LENGTH_SHORT).show();
                mHud.dismiss();
                _enable = true;
                return;
            }

            // Seven-byte command, sent unchanged to the polarity write characteristic.
            byte[] buf = {0x1D, 0x14, 0x18, 0x0B, 0x13, 0x10, 0x08};
            Log.d("血糖-极化", "请求极化");

            mHud.showWithStatus("初始化中");
            //开始极化
            BleManager.getInstance().write(
                    Config.BLEDevice,
                    BLEConfig.cgmServiceUUIDStr,
                    BLEConfig.cgmPolarityWUUIDStr,
                    buf,
                    new BleWriteCallback() {

                        @Override
                        public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                            //极化成功
                            Log.d("血糖-极化", "极化成功，通知服务器");
                            _isSuc = true;
                            netUpdateDevice();
                        }

                        @Override
                        public void onWriteFailure(final BleException exception) {
                            _enable = true;
                            //极化失败
                            Log.e("血糖-极化", "极化失败，等待重新极化" + exception.toString());
                            // Example: first tap at 0 s and a failure at 40 s give a retry at 43
                            // s, which passes the gate because _enable was set above. A failure at
                            // 61 s stops retrying and clears polarityClickTime, so the next tap
                            // opens a fresh window.
                            if (System.currentTimeMillis() - polarityClickTime < 60 * 1000) {
                                //错误重新极化
                                mRetryHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.e("血糖-极化", "极化失败，开始重新极化");
                                        polarityStart();
                                    }
                                }, 3000);
                            } else {
                                mHud.dismiss();
                                polarityClickTime = 0;
                                Config.hud.showErrorWithStatus("请再试一次");
                            }
                        }
                    });

        }
    }

    //上报极化时间
    private void netUpdateDevice() {
        // Formatted once so the server and the local copies get exactly the same timestamp string.
        final String dateNow = Tools.getDateStr(new Date(), "yyyy-MM-dd HH:mm:ss");
        // PUT to the device endpoint for Config.home._deviceId with a body such as
        // {"polarization_time":"<now>"}.
        RequestParams params = new RequestParams(NetTool.API_DEVICE + "/" + Config.home._deviceId);
        JSONObject object = new JSONObject();
        object.put("polarization_time", dateNow);
        params.setBodyContent(object.toString());
        new NetTool().http(NetTool.NET_TYPE.PUT, params, new NetTool.XHttp() {
            @Override
            public void onSuccess(String result) {
                //发送首页极化刷新界面
                EventBus.getDefault().post(new NotifyMessage());

                // The HUD shown in polarityStart or startClick is dismissed here on success.
                mHud.dismiss();
                //标记极化
                Config.user.polarization_time = dateNow;
                //更新数据库
                SQLite.select()
                        .from(DBUserModel.class)
                        .where(DBUserModel_Table.id.eq(String.valueOf(Config.userId)))
                        .async()
                        .queryListResultCallback(new QueryTransaction.QueryResultListCallback<DBUserModel>() {
                            @Override
                            public void onListQueryResult(QueryTransaction transaction, @NonNull List<DBUserModel> tResult) {
                                // If no row exists for the current user, nothing is stored in the
                                // database; the in-memory Config.user was already updated.
                                if (tResult.size() != 0) {
                                    DBUserModel model = tResult.get(0);
                                    model.polarization_time = dateNow;
                                    model.sensor_num = Config.BLEDevice.getName();
                                    model.async().update();
                                }
                            }
                        })
                        .execute();//执行查询

                //更新当前连接的蓝牙名称
                SharedPreferences defaultData = getSharedPreferences("data", MODE_PRIVATE);
                // The sensor's name is saved under "BLEName" in the "data" preferences file.
                SharedPreferences.Editor editor = defaultData.edit();
                editor.putString("BLEName", Config.BLEDevice.getName());
                editor.apply();//提交修改

                //开始定时器
                PolarityTool.getInstance().start();
                // The timer is started before the screen closes.
                finish();
            }

            @Override
            public void onOther(final String msg) {
                // _isSuc stays true, so the next tap retries only this upload, not the BLE write.
                mHud.dismiss();
                _enable = true;
                //错误提示
                new MyHandler(PolarityStartActivity.this).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHud.showErrorWithStatus(msg);
                    }
                }, 500);

            }
        });

    }


    @Override
    protected void onDestroy() {
        //注销监听
        ClientManager.getClient().unregisterBluetoothBondListener(mBluetoothBondListener);
        // Drops pending retries so polarityStart never runs after the activity is gone.
        mRetryHandler.removeCallbacksAndMessages(null);
        BleManager.getInstance().removeWriteCallback(Config.BLEDevice, BLEConfig.cgmPolarityWUUIDStr);
        super.onDestroy();
    }

    /**
     * Bound into the layout through setPresenter in init.
     */
    public class PolarityStartPresenter {
        //极化
        public void startClick(View view) {
            // With no sensor ID, the only way out is a dialog whose button closes the screen.
            if (BLEConfig.sensorID == null || BLEConfig.sensorID.isEmpty()) {
                new MaterialDialog.Builder(mContext)
                        .content("设备断开，请重新开始连接")
                        .positiveText("确定")
                        .positiveColorRes(R.color.textgreen)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                finish();
                            }
                        })
                        .show();
                return;
            }

            // While pairing is still in progress the dialog simply closes, so the user can accept
            // pairing and tap again. With BOND_NONE, confirming closes the screen.
            if (_bondState != BluetoothDevice.BOND_BONDED) {
                new MaterialDialog.Builder(mContext)
                        .content(_bondState == BluetoothDevice.BOND_BONDING ? "还未同意蓝牙配对申请，请先同意配对或稍后再试" : "未同意蓝牙配对申请，请重新连接")
                        .positiveText("确定")
                        .positiveColorRes(R.color.textgreen)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (_bondState == BluetoothDevice.BOND_NONE) {
                                    finish();
                                }
                            }
                        })
                        .show();
                return;
            }

            if (_enable) {
                // The write already succeeded, so the tap only repeats the upload, under the same
                // _enable gate.
                if (_isSuc) {
                    _enable = false;
                    mHud.showWithStatus("初始化中");
                    netUpdateDevice();
                    return;
                }
                polarityStart();
            }
        }
    }
}
