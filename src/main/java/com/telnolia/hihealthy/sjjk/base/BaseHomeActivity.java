/*
 * Runs the shared home-screen setup in onCreate in a fixed order. It creates the two
 * activity-scoped view models, lets the subclass build its screen, attaches observers, and only
 * then starts the user, notice and device requests, so observers are in place before any result is
 * posted. Bluetooth view-model outputs become overlays, banners, system notifications and badge
 * counts, and lastNoticeTimes throttles repeats. Scan and photo results return through
 * onActivityResult; scanIsMine and scanSensorNum carry state from launching a scan, or sending a
 * status check, until its answer arrives. onDestroy undoes the two registrations made in onCreate.
 */
package com.telnolia.hihealthy.sjjk.base;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.clj.fastble.data.BleDevice;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.sjjk.config.NotificationManager;
import com.telnolia.hihealthy.sjjk.config.NotificationUtils;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.m.DeviceCheckModel;
import com.telnolia.hihealthy.sjjk.home.m.GetLastGluMessage;
import com.telnolia.hihealthy.sjjk.home.m.LocalNoticeTipMessage;
import com.telnolia.hihealthy.sjjk.home.m.LocalNoticeTipModel;
import com.telnolia.hihealthy.sjjk.home.m.MessageNotice;
import com.telnolia.hihealthy.sjjk.home.mine.notification.m.SJJKNoticeModel;
import com.telnolia.hihealthy.sjjk.home.vm.SJJKBleViewModel;
import com.telnolia.hihealthy.sjjk.home.vm.SJJKHomeViewModel;
import com.telnolia.hihealthy.sjjk.loginregister.vm.SJJKLoginViewModel;
import com.telnolia.hihealthy.sjjk.tools.BleDeviceWrapper;
import com.telnolia.hihealthy.tools.GetPathFromUri4kitkat;
import com.telnolia.hihealthy.tools.PhotoUtil;
import com.telnolia.hihealthy.tools.TimeZoneChangeReceiver;
import com.telnolia.hihealthy.tools.Tools;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 首页基类：专业模式 SJJKHomeActivity 与关怀模式 SJJKCareHomeActivity 共用。
 * 持有页面共享的 ViewModel（各 Fragment 通过 requireActivity() 取得同一实例）和页面列表；
 * 把蓝牙 ViewModel 的报警、提醒结果变成报警浮层、应用内横幅、系统通知和本地提醒角标，
 * 并处理扫码（101）与头像选择的结果。
 */
public abstract class BaseHomeActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * 扫码请求码：监测页连接传感器，以及“我的”页扫码（intent 带 isMine）。
     */
    public static final int REQUEST_SCAN = 101;
    /**
     * 蓝牙权限请求码，SJJKHomeActivity.onRequestPermissionsResult 的 case 1。
     */
    private static final int REQUEST_BLE_PERMISSION = 1;
    /**
     * 应用内血糖横幅的显示时长（毫秒）。
     */
    private static final long NOTICE_DURATION = 5000;

    /**
     * Public so fragments and subclasses can reach the same instances. They are created before
     * initBinding, so subclass setup may already use them.
     */
    public SJJKHomeViewModel _viewModel;
    public SJJKBleViewModel _bleViewModel;
    public List<Fragment> _list = new ArrayList<>();

    /**
     * Kept so onDestroy can unregister exactly the receiver registered in onCreate; onDestroy
     * checks it for null.
     */
    private TimeZoneChangeReceiver timeZoneReceiver;
    /**
     * 聊天未读总数：存入 "totalUnreadCount" 并发本地广播 ACTION_UPDATE_UNREAD，“我的”页和助手页的角标据此刷新。
     */
    private final V2TIMConversationListener unreadListener = new V2TIMConversationListener() {
        @Override
        public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
            // The long count is cast to int. apply() writes to disk asynchronously, but
            // SharedPreferences updates its in-memory value at once, so a listener reacting to the
            // broadcast already reads the new count.
            getSharedPreferences("data", MODE_PRIVATE).edit().putInt("totalUnreadCount", (int) totalUnreadCount).apply();
            LocalBroadcastManager.getInstance(BaseHomeActivity.this).sendBroadcast(new Intent("ACTION_UPDATE_UNREAD"));
        }
    };
    /**
     * 当前这次扫码是否来自“我的”页（结果里只有二维码文字，靠发起时的 intent 区分）。
     */
    private boolean scanIsMine;
    /**
     * 扫到的传感器号，等服务器检测结果回来后再去搜索连接。
     */
    private String scanSensorNum;
    /**
     * 每种系统通知上次发出的时间，按提醒设置里的间隔（分钟）限制重复提醒。
     */
    private final Map<Integer, Long> lastNoticeTimes = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _viewModel = ViewModelProviders.of(this).get(SJJKHomeViewModel.class);
        _bleViewModel = ViewModelProviders.of(this).get(SJJKBleViewModel.class);
        initBinding();
        initSubClass();
        // Observers are attached before the requests below are started.
        initObservers();

        // 启动时拉取用户、提醒设置和当前设备，各页面只观察结果
        _viewModel.netGetUser();
        _viewModel.netGetNotice();
        _viewModel.netGetDevice();
        // Both calls get the same activity-scoped SJJKLoginViewModel instance.
        ViewModelProviders.of(this).get(SJJKLoginViewModel.class).updateBuild(this);
        ViewModelProviders.of(this).get(SJJKLoginViewModel.class).loginQq(this);   // 聊天登录，未读数由 unreadListener 记下

        // Passes the new zone id to the onTimeZoneChanged hook, which does nothing unless a
        // subclass overrides it.
        timeZoneReceiver = new TimeZoneChangeReceiver(this::onTimeZoneChanged);
        registerReceiver(timeZoneReceiver, new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED));
        // Registered here and removed in onDestroy; the listener refers to this activity through
        // BaseHomeActivity.this.
        V2TIMManager.getConversationManager().addConversationListener(unreadListener);
    }

    private void initObservers() {
        _viewModel.getUserResult().observe(this, this::onUserResultChanged);
        // 头像上传成功：先有 url 再有 ossId
        _viewModel.getDataResult().observe(this, ossId -> {
            String userId = SJJKConfig.getInstance().getUserId();
            _viewModel.updateHead(userId, ossId);
            // The chat profile image is updated only when Tools.isEn() is false; the server-side
            // avatar is updated in both cases.
            if (!Tools.isEn()) {
                Map<String, String> profile = new HashMap<>();
                // One profile entry: the tag names the chat avatar field, and value is the URL
                // read from getUrlResult at this moment.
                profile.put("tag", "Tag_Profile_IM_Image");
                profile.put("value", _viewModel.getUrlResult().getValue());
                List<Map<String, String>> profileList = new ArrayList<>();
                profileList.add(profile);
                _viewModel.updateTencentHead(userId, profileList);
            }
        });

        _bleViewModel.getAlarmResult().observe(this, this::showAlarm);
        _bleViewModel.getMessageResult().observe(this, type -> {
            // 横幅类型 1 极低、2 偏低、3 偏高；重新观察时收到的旧值不再显示
            if (type != null && _bleViewModel.getMessageResult().isRecentlySet(1000)) {
                NotificationManager.getInstance().publishNotification(new MessageNotice(type), NOTICE_DURATION);
            }
        });
        _bleViewModel.getNoticeResult().observe(this, type -> {
            // Uses the same one-second filter; sendNotice then applies its own interval for each
            // notice type.
            if (type != null && _bleViewModel.getNoticeResult().isRecentlySet(1000)) {
                sendNotice(type);
            }
        });
        // Each bell record updates the badge counts; countNoticeTip ignores nulls and unknown
        // types.
        _bleViewModel.getBellRecord().observe(this, this::countNoticeTip);
        _bleViewModel.getDamageResult().observe(this, integer -> {
            SJJKNoticeModel notices = SJJKConfig.getInstance().getNotices();
            // Missing notice settings count as enabled, so a damage notification still goes out
            // before settings load. The two trues request both sound and vibration, matching
            // method 1 in sendNotice.
            if (notices == null || notices.getSensorStatus() == 1) {
                NotificationUtils.sendNotification(this, getString(R.string.app_name), getString(R.string.sensor_damaged), true, true);
            }
        });
        // 绑定并极化后重新取设备，开始极化倒计时
        _bleViewModel.getRequireDevice().observe(this, integer -> _viewModel.netGetDevice());
        // 扫码得到的传感器检测通过后，按传感器号搜索并连接
        _bleViewModel.getDeviceCheckResult().observe(this, check -> {
            // The manual-selection path in handleScanResult also sets this LiveData but leaves
            // scanSensorNum null, so it returns here and connects on its own.
            if (scanSensorNum == null) return;
            String sensorNum = scanSensorNum;
            // Cleared before the result is tested, so a failed (null) check also ends this scan,
            // and a later value cannot start a second search.
            scanSensorNum = null;
            if (check != null) {
                _bleViewModel.initScan(true, sensorNum);
            }
        });
    }

    /**
     * 报警浮层：0/1 传感器异常，2 温度超出范围，3 传感器损坏；提醒设置关闭时不显示。
     */
    private void showAlarm(Integer type) {
        // Null or any type outside 0–3 shows nothing.
        if (type == null || type < 0 || type > 3) return;
        SJJKNoticeModel notices = SJJKConfig.getInstance().getNotices();
        // Type 2 is gated by the body-temperature switch and the others by the sensor switch. With
        // no settings loaded, the overlay always shows.
        if (notices != null && (type == 2 ? notices.getBodyTemperatureStatus() : notices.getSensorStatus()) != 1) {
            return;
        }
        int text = type == 2 ? R.string.temperature_out_of_range
                : type == 3 ? R.string.sensor_damaged : R.string.sensor_abnormal;
        getTextAlarmDesc().setText(getString(text));
        getLayoutAlarm().setVisibility(View.VISIBLE);
    }

    /**
     * 系统通知：0 紧急低血糖，1 低于下限，2 高于上限，4 血糖快速变化，9 信号丢失。
     * 提醒方式 1 声音和震动、2 声音、3 震动；间隔内同类提醒只发一次。
     */
    private void sendNotice(int type) {
        SJJKNoticeModel notices = SJJKConfig.getInstance().getNotices();
        // Without loaded settings no system notice is sent at all, unlike the alarm and damage
        // paths, which default to showing.
        if (notices == null) return;
        int method;
        int threshold;
        String content;
        switch (type) {
            case 0:
                method = notices.getEmergencyMethod();
                threshold = notices.getEmergencyThreshold();
                content = getString(R.string.blood_sugar_very_low);
                break;
            case 1:
            case 2:
                method = notices.getGlucoseMethod();
                threshold = notices.getGlucoseThreshold();
                content = getString(type == 1 ? R.string.blood_sugar_low : R.string.blood_sugar_high);
                break;
            case 4:
                method = notices.getRapidGlucoseMethod();
                threshold = notices.getRapidGlucoseThreshold();
                Integer trend = _bleViewModel.getTrendResult().getValue();
                // Trend values 1 and 2 count as falling; any other value, or no trend yet, reports
                // a fast rise.
                boolean falling = trend != null && (trend == 1 || trend == 2);
                content = getString(falling ? R.string.trend_fast_decline : R.string.trend_fast_rise);
                break;
            case 9:
                // Signal loss always uses sound and vibration with no interval, so every
                // occurrence that passes the one-second filter notifies.
                method = 1;
                threshold = 0;
                content = getString(R.string.bluetooth_disconnected1);
                break;
            default:
                return;
        }
        long now = System.currentTimeMillis();
        Long last = lastNoticeTimes.get(type);
        // Example: with threshold 15, a second low notice is allowed only 900,000 ms after the
        // first. Types 1 and 2 share settings but keep separate timestamps. The 60_000L makes the
        // product a long. The time is stored only when a notice is sent, so suppressed ones do not
        // extend the wait.
        if (last != null && now - last < threshold * 60_000L) return;
        lastNoticeTimes.put(type, now);
        // Any method value other than 2 or 3 turns on both sound and vibration.
        NotificationUtils.sendNotification(this, getString(R.string.app_name), content, method != 3, method != 2);
    }

    /**
     * 本地提醒角标：0 极低、1 偏低、2 偏高各记一条未读，并保存。
     */
    private void countNoticeTip(Integer type) {
        LocalNoticeTipModel tip = SJJKConfig.getInstance().getNoticeTip();
        if (type == null || tip == null) return;
        if (type == 0) {
            tip.setTbr2Num(tip.getTbr2Num() + 1);
        } else if (type == 1) {
            tip.setTbrNum(tip.getTbrNum() + 1);
        } else if (type == 2) {
            tip.setTarNum(tip.getTarNum() + 1);
        } else {
            return;
        }
        // The home total is recomputed from the three counts rather than incremented, so it always
        // equals their sum.
        tip.setHomeNum(tip.getTbr2Num() + tip.getTbrNum() + tip.getTarNum());
        // Posted as sticky, so a page that subscribes later still receives the latest change.
        EventBus.getDefault().postSticky(new LocalNoticeTipMessage(true));
        // The in-memory model is already updated before this background write, so screens reading
        // it see the new counts even before the save finishes.
        new Thread(() -> SJJKConfig.getInstance().getDb().localNoticeTipDao().updateTipModel(tip)).start();
    }

    /**
     * App 回到前台且蓝牙仍连接时，取传感器最新一条血糖。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLastGluMessage(GetLastGluMessage msg) {
        // Delivered on the main thread; the message carries no data and only triggers the read.
        _bleViewModel.getBLELastGlu();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // Activity's two-argument startActivityForResult delegates to this overload, so launches
        // with code 101 are seen here before their result can return.
        if (requestCode == REQUEST_SCAN) {
            // A missing extra means a scan started from the monitoring page.
            scanIsMine = intent.getBooleanExtra("isMine", false);
        }
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped for every request code.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_SCAN:
                if (data != null) handleScanResult(data);
                break;
            case PhotoUtil.REQUEST_CAMERA:
                // The camera writes to PhotoUtil.photoPath, so no data Intent is needed for this
                // case.
                uploadHead(PhotoUtil.photoPath);
                break;
            case PhotoUtil.REQUEST_PICK:
            case PhotoUtil.REQUEST_PICK_DOCUMENT:
                if (data != null && data.getData() != null) {
                    // The content URI is turned into a file path; uploadHead ignores a null path
                    // or a file that does not exist.
                    uploadHead(GetPathFromUri4kitkat.getPath(this, data.getData()));
                }
                break;
        }
    }

    /**
     * 扫码结果：“我的”页扫码上传用户信息；传感器二维码先检测再搜索连接；
     * 手动从列表选的传感器（check + ble）已检测过，直接连接。
     */
    private void handleScanResult(Intent data) {
        // A SCAN_RESULT string means a QR scan; without it, the result comes from the manual list
        // and carries Parcelable extras.
        String text = data.getStringExtra("SCAN_RESULT");
        if (text != null) {
            text = text.trim();
            // The mine-page branch forwards the trimmed text even when it is empty; the sensor
            // branch requires non-empty text.
            if (scanIsMine) {
                _viewModel.netGetUploadUser(text);
            } else if (!text.isEmpty()) {
                // Remembered so the check observer knows which number to search for once
                // netGetDeviceStatus answers.
                scanSensorNum = text;
                _bleViewModel.netGetDeviceStatus(text);
            }
            return;
        }
        DeviceCheckModel check = data.getParcelableExtra("check");
        BleDevice ble = data.getParcelableExtra("ble");
        // Both extras are required; with either one missing the result is ignored.
        if (check != null && ble != null) {
            _bleViewModel.setConnectBle(new BleDeviceWrapper(ble));
            _bleViewModel.getDeviceCheckResult().setValue(check);
            // The device and its check result are set before connectStart, so the connection
            // starts with both in place.
            _bleViewModel.connectStart();
        }
    }

    private void uploadHead(String path) {
        if (path == null || !new File(path).exists()) return;
        // Uploads with the session's current token; a successful upload is handled by the
        // getDataResult observer in initObservers.
        _viewModel.uploadImage(new File(path), SJJKConfig.getInstance().getToken());
    }

    /**
     * Called in onCreate after the view models exist and before the observers are attached;
     * subclasses set up their screen here.
     */
    protected abstract void initBinding();

    protected abstract void initSubClass();

    /**
     * showAlarm uses both returned views without null checks, so they must exist by the time an
     * alarm can arrive.
     */
    protected abstract RelativeLayout getLayoutAlarm();

    protected abstract TextView getTextAlarmDesc();

    /**
     * Optional hooks; the base versions do nothing.
     */
    protected void onTimeZoneChanged(String newTimeZoneId) {
    }

    protected void onUserResultChanged(Integer result) {
    }

    /**
     * 扫描、连接传感器前申请蓝牙（Android 12 以下为定位）权限。
     */
    public void requestBlePermissionFromUser() {
        // Android 12 (API level S) and later use the Bluetooth scan and connect permissions; older
        // versions need fine location for BLE scanning.
        String[] perms = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}
                : new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        // Does nothing if the permissions are already granted; otherwise the answer comes back
        // through onPermissionsGranted or onPermissionsDenied.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_reminder), REQUEST_BLE_PERMISSION, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // 选了“不再询问”时只能去设置里开启
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes both registrations from onCreate before the superclass tears down; a receiver
        // left registered would leak this activity.
        V2TIMManager.getConversationManager().removeConversationListener(unreadListener);
        if (timeZoneReceiver != null) {
            unregisterReceiver(timeZoneReceiver);
        }
        super.onDestroy();
    }
}
