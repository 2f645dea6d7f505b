/*
 * Shows the sensor passed in as the serializable model extra, and the stop button asks
 * DeviceStopVM to stop it by id. When netTag reports no error, the screen clears the local
 * pairing. That covers the BLE name and sensor id saved in the data preferences, Config.BLEName,
 * and the user's sensor number and polarization time in memory and in the stored user row. It then
 * disconnects the BLE device and ends polarity work when active, and brings MainActivity to the
 * front. An error is shown through the HUD and nothing is cleared.
 */
package com.telnolia.hihealthy.mine.device.v;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.fastjson.JSON;
import com.clj.fastble.BleManager;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.DB.DBUserModel;
import com.telnolia.hihealthy.DB.DBUserModel_Table;
import com.telnolia.hihealthy.MainActivity;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.base.NetModel;
import com.telnolia.hihealthy.databinding.ActivityDeviceStopBinding;
import com.telnolia.hihealthy.mine.device.m.DeviceModel;
import com.telnolia.hihealthy.mine.device.vm.DeviceStopVM;
import com.telnolia.hihealthy.tools.BLEConfig;
import com.telnolia.hihealthy.tools.ClickTools;
import com.telnolia.hihealthy.tools.PolarityTool;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

//设备停止
public class DeviceStopActivity extends BaseActivity {

    ActivityDeviceStopBinding mBinding;
    DeviceStopVM mVM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void init() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_device_stop);
        ((TextView) mBinding.nav.findViewById(R.id.title)).setText("停止传感器");
        mBinding.nav.findViewById(R.id.nav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The extra must be present: the text fields below read from it directly.
        DeviceModel model = (DeviceModel) getIntent().getSerializableExtra("model");
        mBinding.textSensor.setText(model.getSensor_num());
        mBinding.textStart.setText("佩戴开始时间：" + model.getWear_time());
        mBinding.textEnd.setText("佩戴结束时间：" + model.getUpload_time());

        mBinding.btnStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickTools.isFastDoubleClick()) return;
                // mVM is assigned later in init, but a click can only arrive after onCreate
                // returns, so it is set by then.
                mVM.netStop(model.getId());
            }
        });

        mVM = ViewModelProviders.of(this).get(DeviceStopVM.class);
        mVM.getNetTag().observe(this, new Observer<NetModel>() {
            @Override
            public void onChanged(NetModel netModel) {
                // A null error marks a successful stop, and only that case clears the pairing.
                if (netModel.error == null){
                    Config.noAlert = true;
                    //销毁配对信息
                    SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
                    editor.remove("BLEName");
                    editor.remove("sensorID");
                    Config.BLEName = null;
                    // apply writes the preference removals in the background. Config.BLEName is
                    // cleared alongside so the in-memory copy matches at once.
                    editor.apply();
                    //删除用户中的绑定信息
                    Config.user.sensor_num = null;
                    Config.user.polarization_time = null;
                    // sensor_num and polarization_time are cleared above first, so the stored row
                    // loses them too. The row is written only if one already exists for this user
                    // id, and its contents come from Config.user converted through JSON, keeping
                    // the row's token and save time, which Config.user does not hold.
                    List<DBUserModel> arr = SQLite.select().from(DBUserModel.class).where(DBUserModel_Table.id.eq(Config.user.id)).queryList();
                    if (arr.size() != 0) {
                        DBUserModel dbUserModel = arr.get(0);
                        DBUserModel model = JSON.toJavaObject(JSON.parseObject(JSON.toJSONString(Config.user)), DBUserModel.class);
                        model.token = dbUserModel.token;
                        model.timeMillis = dbUserModel.timeMillis;
                        model.update();
                    }
                    // The disconnect runs only when BLEConfig.sensorID is not empty.
                    if (!BLEConfig.sensorID.equals("")) {
                        BleManager.getInstance().disconnect(Config.BLEDevice);
                    }
                    if (Config.isPolarity) {
                        PolarityTool.getInstance().end();
                    }
                    Intent intent = new Intent(mContext, MainActivity.class);
                    // REORDER_TO_FRONT brings an existing MainActivity in the task forward instead
                    // of stacking a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                }else {
                    // On failure only the message is shown, and the preferences, user data and BLE
                    // connection stay as they were.
                    Config.hud.showErrorWithStatus(netModel.error);
                }
            }
        });
    }

}
