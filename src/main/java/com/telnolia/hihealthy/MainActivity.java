/*
 * Activity that builds the four-page tab pager and drives the sensor link through a chain of
 * steps. A granted permission request leads either to a reconnect or to a QR scan.
 * reconnectMessage or reconnect connects and posts ConnectMessage(1), which makes connectMessage
 * subscribe to notifications. Each notification then goes through handlerGlu into saveGlu, postGlu
 * and updateCurrent, and updateCurrent ends in showAlarm. State is shared through the static
 * Config and BLEConfig fields and the "data" prefs. BLEConfig.sensorID must be set before
 * ConnectMessage(1) is posted, because loadDevice, saveGlu, postGlu and the guard in handlerGlu
 * all key on it.
 */
package com.telnolia.hihealthy;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.inuker.bluetooth.library.Constants;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.king.zxing.CaptureActivity;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.Config.MyForegroundService;
import com.telnolia.hihealthy.DB.DBGluModel;
import com.telnolia.hihealthy.DB.DBGluModel_Table;
import com.telnolia.hihealthy.DB.DBLogGluModel;
import com.telnolia.hihealthy.DB.GluModel;
import com.telnolia.hihealthy.DB.GluUpdateMessage;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.base.BaseViewpager;
import com.telnolia.hihealthy.databinding.FragmentShopBinding;
import com.telnolia.hihealthy.found.v.FoundFragment;
import com.telnolia.hihealthy.home.c.BleConnectActivity;
import com.telnolia.hihealthy.home.c.BleListActivity;
import com.telnolia.hihealthy.home.c.HomeFragment;
import com.telnolia.hihealthy.home.c.ScanActivity;
import com.telnolia.hihealthy.jni.GlucoseCalculate;
import com.telnolia.hihealthy.message.ConnectMessage;
import com.telnolia.hihealthy.message.ConnectStartMessage;
import com.telnolia.hihealthy.message.ReconnectMessage;
import com.telnolia.hihealthy.message.TrendMessage;
import com.telnolia.hihealthy.mine.alarm.m.AlarmModel;
import com.telnolia.hihealthy.mine.v.MineFragment;
import com.telnolia.hihealthy.tools.BLEConfig;
import com.telnolia.hihealthy.tools.ClientManager;
import com.telnolia.hihealthy.tools.NetApi;
import com.telnolia.hihealthy.tools.NetTool;
import com.telnolia.hihealthy.tools.Tools;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import pub.devrel.easypermissions.EasyPermissions;

import static com.inuker.bluetooth.library.Constants.STATUS_DISCONNECTED;

/**
 * 旧版主页：底部四个标签切换首页、商城、发现、我的。
 * It also keeps the sensor link of the older screens: it connects again on ReconnectMessage,
 * hands BleConnectActivity the device picked in BleListActivity, turns each glucose record the
 * sensor notifies into a reading (stored, uploaded, posted as GluUpdateMessage and TrendMessage)
 * and shows the alarm pop-up and notification when a reading crosses the low or high threshold.
 */
public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.viewpager)
    BaseViewpager mViewpager;
    @BindView(R.id.img_tab1)
    ImageView mImgTab1;
    @BindView(R.id.img_tabno1)
    ImageView mImgTabno1;
    @BindView(R.id.btn_tab1)
    Button mBtnTab1;
    @BindView(R.id.text_tab1)
    TextView mTextTab1;
    @BindView(R.id.img_tab2)
    ImageView mImgTab2;
    @BindView(R.id.img_tabno2)
    ImageView mImgTabno2;
    @BindView(R.id.btn_tab2)
    Button mBtnTab2;
    @BindView(R.id.text_tab2)
    TextView mTextTab2;
    @BindView(R.id.img_tab3)
    ImageView mImgTab3;
    @BindView(R.id.img_tabno3)
    ImageView mImgTabno3;
    @BindView(R.id.btn_tab3)
    Button mBtnTab3;
    @BindView(R.id.text_tab3)
    TextView mTextTab3;
    @BindView(R.id.img_tab4)
    ImageView mImgTab4;
    @BindView(R.id.img_tabno4)
    ImageView mImgTabno4;
    @BindView(R.id.btn_tab4)
    Button mBtnTab4;
    @BindView(R.id.text_tab4)
    TextView mTextTab4;
    /**
     * The alarm pop-up. showAlarm makes it visible and closeClick hides it again.
     */
    @BindView(R.id.layout_alarm)
    RelativeLayout mLyoutAlarm;
    /**
     * showAlarm sets its background to the low or the high image, depending on which threshold was
     * crossed.
     */
    @BindView(R.id.bg_alarm)
    RelativeLayout mBgAlarm;
    @BindView(R.id.btn_close)
    Button mBtnClose;

    /** 扫码结果的请求码 */
    public static final int REQUEST_SCAN = 333;
    /** 首页连接按钮申请权限的请求码 */
    public static final int REQUEST_PERMISSION = 1999;

    /** 最近一次权限申请所请求的全部权限 */
    private String[] mRequestedPermissions = new String[0];

    /** 当前设备在服务器上的 id，极化时更新设备状态用 */
    public String _deviceId;

    /**
     * Page order here fixes the tab indexes used by onClick and resetTabUI: 0 home, 1 shop, 2
     * found, 3 mine.
     */
    List<Fragment> mFragmentArr;

    /** 最新一条血糖的记录号和数值，算趋势用 */
    int mLastId;
    float mLastGlu;
    /** 已向传感器补要到的最大记录号 */
    int mRequestedTo;
    /** 上次提醒的类型（1 低，2 高）和时间 */
    int mAlarmType;
    long mAlarmTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run after setContentView and before init, because init uses
        // mViewpager and the tab views.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Publishes this activity in Config.home before init runs.
        Config.home = this;
        init();
    }

    @Override
    public void init() {
        // The old login screens save the token and the user id in the "data" prefs.
        SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);
        Config.userId = sp.getString("id", "");
        // A token already in memory is kept; the saved one is read only when Config.authorization
        // is null or empty.
        if (Config.authorization == null || Config.authorization.length() == 0) {
            Config.authorization = sp.getString("Authorization", "");
        }

        mFragmentArr = new ArrayList<>();
        mFragmentArr.add(new HomeFragment());
        mFragmentArr.add(new ShopFragment());
        mFragmentArr.add(new FoundFragment());
        mFragmentArr.add(new MineFragment());

        // getItem hands back the same fragment instances each time, so each page keeps its state.
        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentArr.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentArr.size();
            }
        });
        // All pages stay alive: the Mine page loads the user and the alarm settings the other
        // pages read, and the pages register with EventBus only when their view is created.
        mViewpager.setOffscreenPageLimit(mFragmentArr.size());
        // Keeps the tab icons and colours in step when the user swipes instead of tapping a tab.
        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                resetTabUI(position);
            }
        });
        // Paints the first tab as selected at start, because no page-change callback fires for the
        // initial page.
        resetTabUI(0);
    }

    @OnClick({R.id.btn_tab1, R.id.btn_tab2, R.id.btn_tab3, R.id.btn_tab4})
    public void onClick(Button view) {
        int index = 0;
        if (view == mBtnTab2) {
            index = 1;
        } else if (view == mBtnTab3) {
            index = 2;
        } else if (view == mBtnTab4) {
            index = 3;
        }
        // The page switches without animation. resetTabUI is also called directly, which covers a
        // tap on the tab that is already shown, where the pager reports no page change.
        mViewpager.setCurrentItem(index, false);
        resetTabUI(index);
    }

    /**
     * For the selected index, the tab shows its img_tab icon, hides img_tabno and has green text;
     * every other tab gets the reverse and gray text. An index outside 0 to 3 leaves all four tabs
     * unselected.
     */
    private void resetTabUI(int index) {
        ImageView[] imgs = {mImgTab1, mImgTab2, mImgTab3, mImgTab4};
        ImageView[] imgNos = {mImgTabno1, mImgTabno2, mImgTabno3, mImgTabno4};
        TextView[] texts = {mTextTab1, mTextTab2, mTextTab3, mTextTab4};
        for (int i = 0; i < imgs.length; i++) {
            imgs[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
            imgNos[i].setVisibility(i == index ? View.GONE : View.VISIBLE);
            texts[i].setTextColor(getResources().getColor(i == index ? R.color.textgreen : R.color.textgray));
        }
    }

    @OnClick({R.id.btn_close, R.id.btn_close2})
    public void closeClick() {
        // Both close buttons only hide the pop-up. mAlarmType and mAlarmTime are kept, so the same
        // alarm stays quiet for the rest of its interval.
        mLyoutAlarm.setVisibility(View.GONE);
    }

    /**
     * Request 333 is the QR scan started by the home page: the code is the sensor number, kept
     * where BleConnectActivity fills its field from, then the transmitter is chosen in the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans, missing data and other request codes fall through unhandled.
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK && data != null) {
            String result = data.getStringExtra(CaptureActivity.RESULT_KEY);
            if (result == null || result.trim().length() == 0) {
                Config.hud.showErrorWithStatus("无效的二维码");
                return;
            }
            // The trimmed code is stored under "sensorID", the key reconnect also falls back to.
            // For example, " S123 " is stored as "S123".
            getSharedPreferences("data", MODE_PRIVATE).edit().putString("sensorID", result.trim()).apply();
            startActivity(new Intent(this, BleListActivity.class));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Remembers the whole request, because EasyPermissions may call onPermissionsGranted with
        // only the granted subset. onPermissionsGranted checks this full list instead.
        mRequestedPermissions = permissions;
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The home page asks for all of them at once; the connection goes on once none is missing.
        if (requestCode != REQUEST_PERMISSION || !EasyPermissions.hasPermissions(this, mRequestedPermissions)) {
            return;
        }
        // A polarization time means the user has already started a sensor, so it is reconnected;
        // otherwise the QR scan starts, and its result returns to onActivityResult as
        // REQUEST_SCAN.
        if (Config.user.polarization_time != null) {
            EventBus.getDefault().post(new ReconnectMessage());
        } else {
            startActivityForResult(new Intent(this, ScanActivity.class), REQUEST_SCAN);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == REQUEST_PERMISSION) {
            Config.hud.showErrorWithStatus("需要相机、定位和蓝牙权限才能连接传感器");
        }
    }

    /**
     * BleListActivity has put the chosen transmitter in Config.BLEDevice; the sensor number is
     * entered (or taken from the scan) and bound in BleConnectActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void connectStartMessage(ConnectStartMessage message) {
        // A start message with no chosen device is ignored.
        if (Config.BLEDevice == null) return;
        startActivity(new Intent(this, BleConnectActivity.class));
    }

    /**
     * Connects again to the sensor last used: the known device, or the one advertising the saved
     * name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reconnectMessage(ReconnectMessage message) {
        // With Bluetooth off, nothing is attempted and no message is shown.
        if (!ClientManager.getClient().isBluetoothOpened()) return;
        if (Config.BLEDevice != null) {
            reconnect(Config.BLEDevice);
            return;
        }
        SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);
        String name = sp.getString("BLEName", "");
        // The saved "BLEName" comes first. The server's sensor_num is used as the name only when
        // none was saved.
        if (name.length() == 0 && Config.user.sensor_num != null) name = Config.user.sensor_num;
        if (name.length() == 0) return;
        final String bleName = name;
        // The scan is filtered by the CGM service UUID and the exact name (the false argument
        // turns off fuzzy matching), and it stops after 15000 ms.
        BleManager.getInstance().initScanRule(new BleScanRuleConfig.Builder()
                .setServiceUuids(new UUID[]{BLEConfig.cgmServiceUUID})
                .setDeviceName(false, bleName)
                .setScanTimeOut(15000)
                .build());
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                // reconnect sets Config.BLEDevice, so this check lets only the first matching
                // result cancel the scan and connect.
                if (bleName.equals(bleDevice.getName()) && Config.BLEDevice == null) {
                    BleManager.getInstance().cancelScan();
                    reconnect(bleDevice);
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
            }
        });
    }

    private void reconnect(final BleDevice device) {
        // The device and its name go into Config before the connect call, so the shared state
        // already names this device while the connection is being made.
        Config.BLEDevice = device;
        Config.BLEName = device.getName();
        ClientManager.getClient().connect(device.getMac(), new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile data) {
                // A failed connect ends here without a message, and no ConnectMessage is posted.
                if (code != Constants.REQUEST_SUCCESS) return;
                // The server's current sensor, or the one last connected here.
                BLEConfig.sensorID = Config.user.sensor_num != null ? Config.user.sensor_num
                        : getSharedPreferences("data", MODE_PRIVATE).getString("sensorID", "");
                // Handled by connectMessage below, on the main thread.
                EventBus.getDefault().post(new ConnectMessage(1));
            }
        });
    }

    /**
     * Once a sensor is connected (here or in BleConnectActivity): its server id and calibration
     * are fetched, its records are listened to, and the latest record is asked for at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void connectMessage(ConnectMessage message) {
        // ConnectMessage(0), which the disconnect listener posts, is ignored here.
        if (message.status != 1 || Config.BLEDevice == null) return;
        String mac = Config.BLEDevice.getMac();
        // A new sensor restarts its record numbers, so the gap tracking and the trend baseline
        // restart too. Otherwise the first new record would be compared with the old sensor's last
        // one.
        mRequestedTo = 0;
        // Record numbers start again with each sensor.
        Config.currentId = 0;
        mLastId = 0;
        // loadDevice runs asynchronously; _deviceId and wear_time are filled in only when the
        // reply arrives.
        loadDevice();
        if (BLEConfig.sensorID.length() > 0) {
            // Calibration is fetched only when the sensor number is known. Until Config.parameter
            // is set, handlerGlu uses the raw current as the glucose value.
            NetApi.getParameter(BLEConfig.sensorID);
        }
        ClientManager.getClient().registerConnectStatusListener(mac, mConnectStatusListener);
        // Asks for an MTU of 512 with no callback, so several records can fit in one notification.
        ClientManager.getClient().requestMtu(mac, 512, null);
        ClientManager.getClient().notify(mac, BLEConfig.cgmServiceUUID, BLEConfig.cgmGluUUID, mNotifyRsp);
        // A single byte written to the polarity characteristic with no callback, so a failed write
        // is not reported.
        ClientManager.getClient().write(mac, BLEConfig.cgmServiceUUID, UUID.fromString(BLEConfig.cgmPolarityWUUIDStr),
                new byte[]{0x1E}, null);
    }

    /**
     * Finds the bound sensor among the user's active devices, for PolarityStartActivity, and its wear
     * time, before which EventAddActivity refuses event times (after a restart BleConnectActivity,
     * which sets it on binding, is not passed).
     */
    private void loadDevice() {
        RequestParams params = new RequestParams(NetTool.API_DEVICE);
        // status 1 limits the list to active devices, and size 999 fetches them all in one page.
        params.addParameter("size", 999);
        params.addParameter("consumer_id", Config.userId);
        params.addParameter("channel", Config.channel);
        params.addParameter("status", 1);
        new NetTool().http(NetTool.NET_TYPE.GET, params, new NetTool.XHttp() {
            @Override
            public void onSuccess(String result) {
                JSONArray data = JSON.parseObject(result).getJSONArray("data");
                for (int i = 0; data != null && i < data.size(); i++) {
                    // Matched by sensor number. If several rows match, the last one wins.
                    if (BLEConfig.sensorID.equals(data.getJSONObject(i).getString("sensor_num"))) {
                        _deviceId = data.getJSONObject(i).getString("id");
                        BLEConfig.wear_time = data.getJSONObject(i).getString("wear_time");
                    }
                }
            }

            @Override
            public void onOther(String msg) {
            }
        });
    }

    private final BleConnectStatusListener mConnectStatusListener = new BleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String mac, int status) {
            // On disconnect the listener removes itself and clears BLEConfig.sensorID, so
            // handlerGlu ignores any notification that arrives later. ConnectMessage(0) tells the
            // screens.
            if (status == STATUS_DISCONNECTED) {
                ClientManager.getClient().unregisterConnectStatusListener(mac, this);
                BLEConfig.sensorID = "";
                EventBus.getDefault().post(new ConnectMessage(0));
            }
        }
    };

    private final BleNotifyResponse mNotifyRsp = new BleNotifyResponse() {
        @Override
        public void onNotify(UUID service, UUID character, byte[] value) {
            // Only the glucose characteristic of the CGM service is decoded; other notifications
            // are dropped.
            if (service.equals(BLEConfig.cgmServiceUUID) && character.equals(BLEConfig.cgmGluUUID)) {
                handlerGlu(value);
            }
        }

        @Override
        public void onResponse(int code) {
        }
    };

    /**
     * Decodes the records of one notification (Config.valueLength bytes each), works out each
     * glucose, stores and uploads them, and makes the newest one the current reading. Records
     * made while polarizing carry no usable value and are skipped.
     */
    void handlerGlu(byte[] data) {
        // Records are skipped while polarizing. They are also skipped without a polarization time,
        // since timestamps are counted from it, and without a sensor number, since rows and
        // uploads are keyed on it.
        if (Config.isPolarity || Config.user.polarization_time == null || BLEConfig.sensorID.length() == 0) return;
        int length = Config.valueLength;
        List<GluModel> models = new ArrayList<>();
        // Whole records only: for example, 20 bytes with 8-byte records give two records, and the
        // last 4 bytes are ignored.
        for (int i = 0; i < data.length / length; i++) {
            int[] d = new int[length];
            for (int j = 0; j < length; j++) {
                // Masks each byte to 0 to 255, since Java bytes are signed.
                d[j] = data[i * length + j] & 0xFF;
            }
            int id, raw;
            float current, temperature;
            // An 8-byte record holds the value in bytes 2 and 3 and the id in bytes 4 to 7. Any
            // other length uses the wider layout below, which reads up to d[9], so that layout
            // needs at least 10 bytes.
            if (length == 8) {
                // Little-endian: bytes 4 to 7 of 0x2C 0x01 0x00 0x00 give 44 + 1×256 = 300.
                id = d[7] * 16777216 + d[6] * 65536 + d[5] * 256 + d[4];
                raw = d[2] + d[3] * 256;
                // The low 11 bits are scaled by 60/2047. For example, raw 0x0400 (1024) gives 1024
                // × 60 / 2047 ≈ 30.01.
                current = (raw & 0x07FF) * 60 / 2047.0f;
                // The top 5 bits give a temperature step. For example, raw 0x0800 gives ((0x0800
                // >> 11) + 1) × 0.3 + 31.4 = 2 × 0.3 + 31.4 = 32.0.
                temperature = (((raw & 0xF800) >> 11) + 1) * 0.3f + 31.4f;
            } else {
                // The wide layout puts the id in bytes 6 to 9 and a 4-byte value in bytes 2 to 5.
                // The current is its low 12 bits scaled by 120/2047, and the temperature comes
                // from bits 12 to 23.
                id = d[9] * 16777216 + d[8] * 65536 + d[7] * 256 + d[6];
                raw = d[2] + d[3] * 256 + d[4] * 65536 + d[5] * 16777216;
                current = (raw & 0xFFF) * 120 / 2047.0f;
                temperature = ((raw & 0xFFF000) >> 12) / 1024f * 1200 * 0.0719f - 20.0f;
            }
            // Id 0 is skipped. An id whose top byte is 0x80 or more comes out negative in int
            // arithmetic and is skipped too.
            if (id <= 0) continue;

            float glu = current;
            if (Config.parameter != null) {
                // The time argument is the elapsed hours, id × 3 minutes / 60. For example, id 40
                // gives 2.0.
                glu = GlucoseCalculate.glucoseCalculateEntryFromJNI1(current, new float[]{temperature}, 1,
                        Config.parameter[5], Config.parameter[10], Config.parameter[15], id * 3 / 60.0f,
                        Config.sterilization_ratio, Config.correction_ratio_1, Config.correction_ratio_2,
                        Config.correction_intercept_3);
            }
            // 每条记录间隔3分钟，从极化时间算起
            String time = Tools.getOldDateStrByMin(Tools.getDateFromStr(Config.user.polarization_time, "yyyy-MM-dd HH:mm:ss"),
                    id * 3, "yyyy-MM-dd HH:mm:ss");
            // The glucose is rounded to one decimal, so 6.46 becomes "6.5", and the temperature
            // too. The current is stored unrounded.
            GluModel model = new GluModel(id, String.valueOf(Math.round(glu * 10) / 10.0f), String.valueOf(current),
                    Math.round(temperature * 10) / 10.0f);
            model.time = time;
            models.add(model);
        }
        // A notification with no usable record changes nothing and uploads nothing.
        if (models.isEmpty()) return;

        saveGlu(models);
        postGlu(models);

        // Picked by the largest id, not by position. Records fetched back for a gap may arrive
        // after newer ones, and when a batch holds only old ids, the check below leaves the
        // current reading as it is.
        GluModel newest = models.get(models.size() - 1);
        for (GluModel model : models) {
            if (model.id > newest.id) newest = model;
        }
        if (newest.id > Config.currentId) {
            updateCurrent(newest);
        }
    }

    private void updateCurrent(GluModel model) {
        float glu = Float.parseFloat(model.value);
        TrendMessage.TrendEnum trend = TrendMessage.TrendEnum.NORMAL;
        // 趋势按每分钟变化量计算，只比较相隔15分钟以内的两条
        if (mLastId > 0 && model.id > mLastId && model.id - mLastId <= 5) {
            // The change per minute. For example, last id 10 at 6.0 and new id 12 at 6.5 give 0.5
            // / (2 × 3) ≈ 0.083, which is RISE.
            float rate = (glu - mLastGlu) / ((model.id - mLastId) * 3);
            if (rate >= 0.11f) {
                trend = TrendMessage.TrendEnum.TOORISE;
            } else if (rate >= 0.06f) {
                trend = TrendMessage.TrendEnum.RISE;
            } else if (rate <= -0.11f) {
                trend = TrendMessage.TrendEnum.TOOFALL;
            } else if (rate <= -0.06f) {
                trend = TrendMessage.TrendEnum.FALL;
            }
        }
        // The baseline moves on every update, including when the gap was too large to give a
        // trend.
        mLastId = model.id;
        mLastGlu = glu;

        // Other screens read these Config fields after the GluUpdateMessage below.
        Config.currentId = model.id;
        Config.currentGlu = model.value;
        Config.currentTemp = model.temp;
        Config.currentGluTime = model.time;

        EventBus.getDefault().post(new GluUpdateMessage());
        EventBus.getDefault().post(new TrendMessage(trend));
        showAlarm(glu);
    }

    /**
     * The pop-up and a notification with sound and vibration (MyForegroundService) for a reading
     * below the low or above the high threshold, once per alarm interval.
     */
    private void showAlarm(float glu) {
        // No alarms until the alarm settings have been loaded into Config.alarmModel.
        if (Config.alarmModel == null) return;
        AlarmModel.LowGluBean low = Config.alarmModel.getLow_glu();
        AlarmModel.HighGluBean high = Config.alarmModel.getHigh_glu();
        int type = 0;
        int interval = 0;
        // The low threshold is checked first, and only enabled thresholds (status 1) count. The
        // values are stored as strings and parsed each time.
        if (low != null && low.getStatus() == 1 && glu < Float.parseFloat(low.getValue())) {
            type = 1;
            interval = low.getInterval();
        } else if (high != null && high.getStatus() == 1 && glu > Float.parseFloat(high.getValue())) {
            type = 2;
            interval = high.getInterval();
        }
        if (type == 0) return;
        long now = System.currentTimeMillis();
        // The same type within its interval is suppressed. For example, with interval 30, a second
        // low within 1,800,000 ms stays quiet, but a high right after a low shows at once.
        if (type == mAlarmType && now - mAlarmTime < interval * 60 * 1000L) return;
        mAlarmType = type;
        mAlarmTime = now;
        mBgAlarm.setBackgroundResource(type == 1 ? R.mipmap.bg_home_low : R.mipmap.bg_home_high);
        mLyoutAlarm.setVisibility(View.VISIBLE);
        startService(new Intent(this, MyForegroundService.class)
                .putExtra(MyForegroundService.EXTRA_TITLE, "血糖提醒")
                .putExtra(MyForegroundService.EXTRA_TEXT, getString(type == 1 ? R.string.blood_sugar_low : R.string.blood_sugar_high))
                .putExtra(MyForegroundService.EXTRA_ENABLE_SOUND, true)
                .putExtra(MyForegroundService.EXTRA_ENABLE_VIBRATION, true));
    }

    /**
     * Keeps the readings in the sensor's local row, which the screens read when offline, and each
     * new one as a row of the hidden log (LogActivity).
     */
    private void saveGlu(List<GluModel> models) {
        // One row per sensor holds all of that sensor's readings as a JSON array. Only the first
        // matching row is used.
        List<DBGluModel> rows = SQLite.select().from(DBGluModel.class)
                .where(DBGluModel_Table.sensorId.eq(BLEConfig.sensorID)).queryList();
        DBGluModel row;
        JSONArray values;
        if (rows.size() != 0) {
            row = rows.get(0);
            values = JSON.parseArray(row.getValues());
            // A row with empty or null values starts a fresh array.
            if (values == null) values = new JSONArray();
        } else {
            row = new DBGluModel();
            row.setSensorId(BLEConfig.sensorID);
            row.setPatientId(Config.userId);
            values = new JSONArray();
        }
        for (GluModel model : models) {
            boolean exists = false;
            for (int i = 0; i < values.size(); i++) {
                // Duplicates are found by record id, so records the sensor resends are neither
                // stored twice nor logged twice.
                if (values.getJSONObject(i).getIntValue("id") == model.id) {
                    exists = true;
                }
            }
            if (!exists) {
                JSONObject item = (JSONObject) JSON.toJSON(model);
                // The stored time keeps the first 16 characters of "yyyy-MM-dd HH:mm:ss", which
                // drops the seconds.
                item.put("time", model.time.substring(0, 16));
                values.add(item);
                DBLogGluModel log = new DBLogGluModel();
                log.setGluId(model.id);
                log.setSensorNum(BLEConfig.sensorID);
                log.setValues(model.value);
                log.setTime(model.time);
                log.setRealTime(Tools.timeStamp2Date(System.currentTimeMillis(), null));
                // A log row is written only for ids new to this sensor's array. Its realTime is
                // the moment of receipt, not the record time.
                log.save();
            }
        }
        row.setValues(values.toJSONString());
        // An existing row is updated and a new one is inserted.
        if (rows.size() != 0) {
            row.update();
        } else {
            row.save();
        }
    }

    /**
     * Uploads readings as {sensor_num, value: {"<id>": {"<time>": glucose}}}. The answer names
     * the first gap (miss_ids: [start, count]); up to 100 of those records are asked of the
     * sensor once.
     */
    private void postGlu(List<GluModel> models) {
        // Builds the nested value object, for example {"300": {"<time>": "6.5"}}.
        JSONObject values = new JSONObject();
        for (GluModel model : models) {
            JSONObject item = new JSONObject();
            item.put(model.time, model.value);
            values.put(String.valueOf(model.id), item);
        }
        JSONObject json = new JSONObject();
        json.put("sensor_num", BLEConfig.sensorID);
        json.put("value", values);
        RequestParams params = new RequestParams(NetTool.API_SENSOR);
        params.setBodyContent(json.toJSONString());
        new NetTool().http(NetTool.NET_TYPE.POST, params, new NetTool.XHttp() {
            @Override
            public void onSuccess(String result) {
                JSONArray miss = JSON.parseObject(result).getJSONArray("miss_ids");
                // Nothing is asked for when there is no gap, when the reply is short, or when the
                // sensor has gone.
                if (miss == null || miss.size() < 2 || Config.BLEDevice == null) return;
                int start = miss.getIntValue(0);
                int count = Math.min(miss.getIntValue(1), 100);
                // A gap starting inside the range already asked for is not asked again. For
                // example, miss_ids [120, 250] asks for 100 records and sets mRequestedTo to 219;
                // a later [150, 80] is then ignored.
                if (count <= 0 || start <= mRequestedTo) return;
                mRequestedTo = start + count - 1;
                // After two fixed bytes come start and count, each as 4 bytes little-endian. For
                // example, start 120 is sent as 0x78 0x00 0x00 0x00.
                byte[] value = {0x01, 0x04,
                        (byte) (start & 0xFF), (byte) ((start >> 8) & 0xFF), (byte) ((start >> 16) & 0xFF), (byte) ((start >> 24) & 0xFF),
                        (byte) (count & 0xFF), (byte) ((count >> 8) & 0xFF), (byte) ((count >> 16) & 0xFF), (byte) ((count >> 24) & 0xFF)};
                ClientManager.getClient().write(Config.BLEDevice.getMac(), BLEConfig.cgmServiceUUID, BLEConfig.cgmWriteUUID, value, null);
            }

            @Override
            public void onOther(String msg) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removes the disconnect listener so it does not outlive this activity.
        if (Config.BLEDevice != null) {
            ClientManager.getClient().unregisterConnectStatusListener(Config.BLEDevice.getMac(), mConnectStatusListener);
        }
        super.onDestroy();
    }

    /**
     * The shop page (layout fragment_shop).
     */
    public static class ShopFragment extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflated without attaching to the container, because the pager adds the returned
            // root itself.
            return FragmentShopBinding.inflate(inflater, container, false).getRoot();
        }
    }
}
