/*
 * Scans for Bluetooth devices and lists them so the user can choose one. On API 23 and above the
 * scan waits for location permission. It reports only devices advertising cgmServiceUUID with a
 * CGMS name and stops after 15 seconds, after which all results fill the list at once. Tapping a
 * row stores the device in Config, brings MainActivity to the front, and after 500 ms posts
 * ConnectStartMessage and finishes. The screen also closes on a ConnectMessage. onDestroy cancels
 * the scan and clears the singleton scanner's hold on this activity's callback.
 */
package com.telnolia.hihealthy.home.c;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanPresenter;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.scan.BleScanner;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.MainActivity;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.message.ConnectMessage;
import com.telnolia.hihealthy.message.ConnectStartMessage;
import com.telnolia.hihealthy.tools.BLEConfig;
import com.telnolia.hihealthy.tools.ReflectHelper;
import com.inuker.bluetooth.library.search.SearchResult;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;

public class BleListActivity extends BaseActivity {
    public static final int RC_CAMERA = 1;

    @BindView(R.id.list)
    ListView mList;
    /**
     * Backing list of the adapter; it is cleared when a scan starts and filled in one batch when
     * the scan finishes.
     */
    List<BleDevice> mBleArr = new ArrayList<>();
    CommonAdapter mAdapter;
    /**
     * Position of the tapped row, set just before the adapter refresh; -1 means no row has been
     * chosen yet.
     */
    int mIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_list);
        ButterKnife.bind(this);
        initNav();
        init();
    }

    public void initNav() {
        LinearLayout nav = findViewById(R.id.nav);
        ((ImageView) nav.findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) nav.findViewById(R.id.title)).setText("连接蓝牙");
        // The scan starts here, before init creates the adapter, so mAdapter is still null at this
        // point; the scan callback uses it only in onScanFinished.
        BLESerach();
    }

    @Override
    public void init() {
        checkCameraPermissions();

        mAdapter = new CommonAdapter<BleDevice>(mContext, R.layout.adapter_ble_list, mBleArr) {
            @Override
            protected void convert(ViewHolder holder, final BleDevice model, final int position) {
                // Each row shows only the device name.
                holder.setText(R.id.text_title, model.getName());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        mIndex = position;
                        mAdapter.notifyDataSetChanged();
                        // The tapped device becomes the global Config.BLEDevice, and
                        // BleConnectActivity later reads its name and MAC from there.
                        Config.BLEDevice = model;
                        Config.BLEName = model.getName();
                        //跳转
                        Intent in = new Intent(BleListActivity.this, MainActivity.class);
                        in.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(in);
                        // The 500 ms delay lets MainActivity come to the front before
                        // ConnectStartMessage is posted and this screen closes.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                EventBus.getDefault().post(new ConnectStartMessage());
                                finish();
                            }
                        }, 500);
                    }
                });
            }
        };
        mList.setAdapter(mAdapter);
    }

    private BleScanCallback mScanCB = new BleScanCallback() {
        @Override
        public void onScanStarted(boolean success) {
            // If the scan failed to start, no progress dialog is shown and the list keeps its old
            // entries.
            if (!success) {
                return;
            }
            Config.hud.showWithStatus("正在寻找蓝牙");
            mBleArr.clear();
        }

        @Override
        public void onScanning(BleDevice bleDevice) {
            Log.d("扫描设备---", bleDevice.getName());

        }

        @Override
        public void onScanFinished(List<BleDevice> scanResultList) {
            Config.hud.dismiss();
            // Results arrive only when the scan ends, at most 15 seconds after it starts, so the
            // list stays empty while scanning.
            mBleArr.addAll(scanResultList);
            mAdapter.notifyDataSetChanged();
        }
    };

    private void BLESerach() {
        // Location permission is requested on API 23 and above. If it is not yet granted, the scan
        // waits for the answer and starts from onRequestPermissionsResult.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
                return;
            }
        }

        // Only devices advertising cgmServiceUUID and matching the name CGMS are reported, with
        // the true flag turning on fuzzy name matching, and scanning stops after 15000 ms.
        BleScanRuleConfig boldScanRuleConfig = new BleScanRuleConfig.Builder()
                .setServiceUuids(new UUID[]{BLEConfig.cgmServiceUUID})
                .setDeviceName(true,"CGMS")
                .setScanTimeOut(15000)
                .build();
        BleManager.getInstance().initScanRule(boldScanRuleConfig);
        BleManager.getInstance().scan(mScanCB);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 with a granted first result restarts the scan, so a denial leaves no
        // scan running.
        if (requestCode == 0 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            BLESerach();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void connectMessage(ConnectMessage msg) {
        // BleConnectActivity posts this after a successful connect, so the list closes once a
        // device is connected.
        finish();
    }

    @Override
    protected void onDestroy() {
        if (BleManager.getInstance() != null) {
            try {
                BleManager.getInstance().cancelScan();
                //清除扫描器持有的回调引用
                BleScanPresenter scannerInstance = (BleScanPresenter) ReflectHelper.getValueByFieldName(BleScanner.getInstance(), "mBleScanPresenter");
                if (scannerInstance != null) {
                    Field declaredField = ReflectHelper.getFieldByFieldName(scannerInstance, "mBleScanPresenterImp");
                    declaredField.setAccessible(true);
                    declaredField.set(scannerInstance, null);
                }
            } catch (Exception e) {
            }
        }
        // Any reflection error is swallowed above, so super.onDestroy is always reached.
        super.onDestroy();
    }

    @AfterPermissionGranted(RC_CAMERA)
    private void checkCameraPermissions() {
    }

    /**
     * Pairs a search result with a selection flag sel, both set through the constructor.
     */
    public static class BleModel {
        SearchResult device;
        public boolean sel;

        public BleModel(SearchResult device, boolean sel) {
            this.device = device;
            this.sel = sel;
        }
    }
}
