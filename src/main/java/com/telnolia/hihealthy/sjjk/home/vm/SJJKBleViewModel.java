/*
 * Runs the phone side of a Bluetooth LE continuous glucose sensor: it scans by name, connects with
 * retries, binds and polarizes new sensors through the server, and subscribes to sensor
 * notifications. Each notification packet is decoded on one background thread into numbered
 * readings kept in gluData, which stays sorted by local index and is shared under
 * synchronized(gluData) with database and network callbacks. Readings are converted and filtered
 * by native routines, screened for out-of-range current, damage and rapid change, then saved
 * locally, uploaded, and published through LiveData fields. Gaps in the numbering trigger range
 * requests back to the sensor, whose replies re-enter the same decoding path as backfill. The
 * expected order is initScan, connectStart, notification setup, bleConnectSuc, then dbGetGlu and
 * getBLELastGlu.
 */
package com.telnolia.hihealthy.sjjk.home.vm;

import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.ValueFilter;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.DB.DBGluModel;
import com.telnolia.hihealthy.sjjk.home.vm.GluDao;
import com.telnolia.hihealthy.MyApplication;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.jni.GlucoseCalculate;
import com.telnolia.hihealthy.sjjk.config.BaseViewModel;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.m.DeviceCheckModel;
import com.telnolia.hihealthy.sjjk.home.m.DeviceNetApi;
import com.telnolia.hihealthy.sjjk.home.m.DeviceStatusNetApi;
import com.telnolia.hihealthy.sjjk.home.m.GluNetApi;
import com.telnolia.hihealthy.sjjk.home.m.HospitalAbnoramlSensorModel;
import com.telnolia.hihealthy.sjjk.home.m.HospitalAbnormalSensorApi;
import com.telnolia.hihealthy.sjjk.home.m.HospitalPatientApi;
import com.telnolia.hihealthy.sjjk.home.m.HospitalPatientModel;
import com.telnolia.hihealthy.sjjk.home.m.ParameterNetApi;
import com.telnolia.hihealthy.sjjk.home.m.SJJKGluModel;
import com.telnolia.hihealthy.sjjk.home.mine.m.StopMessage;
import com.telnolia.hihealthy.sjjk.tools.BleDeviceWrapper;
import com.telnolia.hihealthy.sjjk.tools.StringsUtil;
import com.telnolia.hihealthy.sjjk.tools.TipDialogManager;
import com.telnolia.hihealthy.tools.BLEConfig;
import com.telnolia.hihealthy.tools.BigDecimalTool;
import com.telnolia.hihealthy.tools.ClientManager;
import com.telnolia.hihealthy.tools.TimestampLiveData;
import com.telnolia.hihealthy.tools.Tools;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.EasyHttp;
import com.hjq.http.body.JsonRequestBody;
import com.hjq.http.listener.OnHttpListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.kongzue.dialogx.dialogs.WaitDialog;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.log4j.Logger;
import org.greenrobot.eventbus.EventBus;

/**
 * handlerBleGlu runs on bleHandlerExecutor, so every LiveData write inside it uses postValue; the
 * other callbacks use setValue, which LiveData accepts only on the main thread.
 */
public class SJJKBleViewModel extends BaseViewModel {
    private static final Logger log = Logger.getLogger(SJJKBleViewModel.class);
    // UI线程安全的Handler
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    // 重试次数限制
    private static final int MAX_RETRY_COUNT = 3;
    // 添加活动状态标志
    private boolean isActivityActive = true;
    // 添加一个标志来跟踪MTU是否已经成功设置
    private boolean isMtuRequested = false;
    // 异常血糖
    private final List<SJJKGluModel> abnormalDatas = new ArrayList<>();
    // 后台处理线程
    private final ExecutorService bleHandlerExecutor = Executors.newSingleThreadExecutor();

    /**
     * Receives the bleData index of each device found in a manual scan, but only while the field
     * exists and has observers.
     */
    MutableLiveData<Integer> scanResult;    //搜索蓝牙结果
    /**
     * 1 once notifications are running and bleConnectSuc has stored the device; 0 from
     * bleDisconnect.
     */
    MutableLiveData<Integer> connectResult = new MutableLiveData<>();  //连接结果
    /**
     * 1, 2 or 3 when a live reading, scaled by the unit ratio, is below tbr2, below the notice low
     * threshold, or at or above the notice high threshold.
     */
    TimestampLiveData<Integer> messageResult = new TimestampLiveData<>();  //发送短信结果
    /**
     * 9 signal lost on disconnect, 4 rapid change, 0 emergency low, 1 below and 2 above the user's
     * notice range within its effective hours.
     */
    TimestampLiveData<Integer> noticeResult = new TimestampLiveData<>();  //通知
    /**
     * 0 abnormal current trend or bad first point, 1 current out of range, 2 temperature outside
     * 25 to 40, 3 sensor damaged. Created lazily by its getter while handlerBleGlu posts to the
     * field directly, so the getter must have run before readings arrive.
     */
    MutableLiveData<Integer> alarmResult;  //报警
    /**
     * 0 below tbr2, 1 below and 2 above the notice glucose range, posted for live readings
     * alongside the notices.
     */
    MutableLiveData<Integer> bellRecord = new MutableLiveData<>();  //提醒
    /**
     * 1 asks the UI to reconnect: after a passive disconnect, when Bluetooth is switched on, or
     * when an auto scan for a stored device ends without finding it.
     */
    MutableLiveData<Integer> reConnectResult = new MutableLiveData<>();  //重新连接结果
    /**
     * 1 when the damage check trips; like alarmResult it is posted directly, so its getter must
     * have created it first.
     */
    MutableLiveData<Integer> damageResult;   //设备报损
    /**
     * Filled by netGetDeviceStatus; onConnectSuccess reads it to choose between binding,
     * polarizing and normal startup, and netPostPolarity resets it to null.
     */
    MutableLiveData<DeviceCheckModel> deviceCheckResult = new MutableLiveData<>();   //设备检测结果
    /**
     * 1 after polarization has been uploaded and the sensor disconnected, asking the UI to connect
     * again to the now-registered device.
     */
    MutableLiveData<Integer> requireDevice;  // 请求使用绑定过的设备
    /**
     * Trend code 0 to 4 computed for each live reading from the change since the previous one.
     */
    MutableLiveData<Integer> trendResult = new MutableLiveData<>();  //趋势
    /**
     * Latest reading for display; posted directly in handlerBleGlu, so its getter must have been
     * called first.
     */
    MutableLiveData<SJJKGluModel> currentGlu;  //当前血糖值
    /**
     * 1 after dbSaveGlu has inserted readings into the database; posted directly, so it depends on
     * the getter having created it.
     */
    MutableLiveData<Integer> newGluResult;  //新血糖值
    /**
     * True until checkGluComplete stores the first gap start into mCompleteStart; reset when no
     * gap remains or on disconnect, so progress across several backfill batches is measured from
     * the first gap found.
     */
    private boolean isFirst = true;
    private DBGluModel dbGluModel;
    /**
     * Backfill progress in percent, forced to 100 when a batch ends at mLastId or when a live
     * reading arrives while it is below 100.
     */
    MutableLiveData<Integer> completeProgress = new MutableLiveData<>();  //完成进度
    /**
     * 1 after a connection attempt finally fails or Bluetooth is switched off.
     */
    MutableLiveData<Integer> connectDevice = new MutableLiveData<>();  //断开连接

    /**
     * 1 when an upload fails because the device has expired, after the stored device has been
     * removed.
     */
    MutableLiveData<Integer> dueResult = new MutableLiveData<>();  //到期

    /**
     * Devices found in a manual scan; cleared at scan start and addressed by the indexes posted to
     * scanResult.
     */
    private final List<BleDeviceWrapper> bleData = new ArrayList<>();
    /**
     * Device to connect, either set by the UI or taken from an auto scan; bleDisconnect clears it.
     */
    private BleDeviceWrapper connectBle;   //准备连接的蓝牙实例
    /**
     * Device waiting for a server status check; netGetDeviceStatus clears it when the sensor is
     * bound by another user or disabled.
     */
    private BleDeviceWrapper checkBle;  //检测的蓝牙实例
    /**
     * Readings sorted by local index; with nothing missing, position i holds local index i + 1,
     * which safeGetModel, checkGluComplete and the algorithm windows depend on. Most access is
     * inside synchronized(gluData).
     */
    private final List<SJJKGluModel> gluData = new ArrayList<>();
    /**
     * One callback reused by every scan, holding the ViewModel only through a weak reference.
     */
    private final BleScanCallback mScanCB = new SafeBleScanCallback(this);
    /**
     * Runs database reads and inserts and upload-response handling off the main thread, one task
     * at a time.
     */
    private final ExecutorService mHandlerExecutor = Executors.newSingleThreadExecutor();
    /**
     * Auto mode connects to the first named device found instead of listing devices, and skips the
     * connecting dialog.
     */
    boolean isAuto;    //是否自动连接
    /**
     * Local index of the newest live reading; a reading whose index is not above it is handled as
     * backfill.
     */
    int mLastId = 0;   //最新血糖的id
    /**
     * Glucose of the previous and current live readings; their difference selects the trend code,
     * and 0 means no previous value yet.
     */
    float beforeValue;  //本组血糖的上一次血糖值
    float nowValue;    //本组血糖的当前血糖值
    /**
     * mRange is the record count of the last range request, mCompletingIndex counts replies to it,
     * and mCompletingStart is its first index; the batch counts as finished when the two counts
     * are equal.
     */
    int mRange = 0;
    int mCompletingIndex = 0;
    public int mCompletingStart = 0;
    private int notifyRetryCount = 0;  //通知注册重试计数
    private int connectRetryCount = 0;  //连接重试计数
    private int parameterRetryCount = 0;  //参数重试计数
    /**
     * First missing index recorded by checkGluComplete while isFirst was true; progress runs from
     * here up to mLastId.
     */
    private int mCompleteStart;     //进度补全起始值
    /**
     * These two bytes lead every range request built in requestToBLE.
     */
    public Byte OP_CODE_REPORT_STORED_RECORDS = 0x01;
    public Byte OPERATOR_WITHING_RANGE = 0x04;
    /**
     * Set when the link is rebuilt for a mode switch; notification success then only reloads
     * stored readings, and dbGetGlu clears the flag instead of requesting new data.
     */
    private boolean isModeChange;   //模式切换

    /**
     * Getters that null-check create their LiveData on first call; observers and later posts share
     * that single instance.
     */
    public MutableLiveData<Integer> getScanResult() {
        if (scanResult == null) {
            scanResult = new MutableLiveData<>();
        }
        return scanResult;
    }

    public MutableLiveData<Integer> getCompleteProgress() {
        return completeProgress;
    }

    public MutableLiveData<Integer> getBellRecord() {
        return bellRecord;
    }

    public MutableLiveData<Integer> getConnectDevice() {
        return connectDevice;
    }

    public MutableLiveData<Integer> getConnectResult() {
        if (connectResult == null) {
            connectResult = new MutableLiveData<>();
        }
        return connectResult;
    }

    public MutableLiveData<Integer> getAlarmResult() {
        if (alarmResult == null) {
            alarmResult = new MutableLiveData<>();
        }
        return alarmResult;
    }

    public MutableLiveData<Integer> getDamageResult() {
        if (damageResult == null) {
            damageResult = new MutableLiveData<>();
        }
        return damageResult;
    }

    public TimestampLiveData<Integer> getMessageResult() {
        return messageResult;
    }

    public TimestampLiveData<Integer> getNoticeResult() {
        return noticeResult;
    }

    public MutableLiveData<Integer> getTrendResult() {
        if (trendResult == null) {
            trendResult = new MutableLiveData<>();
        }
        return trendResult;
    }

    public MutableLiveData<DeviceCheckModel> getDeviceCheckResult() {
        if (deviceCheckResult == null) {
            deviceCheckResult = new MutableLiveData<>();
        }
        return deviceCheckResult;
    }

    public MutableLiveData<Integer> getRequireDevice() {
        if (requireDevice == null) {
            requireDevice = new MutableLiveData<>();
        }
        return requireDevice;
    }

    public MutableLiveData<Integer> getDueResult() {
        return dueResult;
    }

    public MutableLiveData<SJJKGluModel> getCurrentGlu() {
        if (currentGlu == null) {
            currentGlu = new MutableLiveData<>();
        }
        return currentGlu;
    }

    public MutableLiveData<Integer> getNewGluResult() {
        if (newGluResult == null) {
            newGluResult = new MutableLiveData<>();
        }
        return newGluResult;
    }

    public MutableLiveData<Integer> getReConnectResult() {
        return reConnectResult;
    }

    public List<BleDeviceWrapper> getBleData() {
        return bleData;
    }

    public BleDeviceWrapper getConnectBle() {
        return connectBle;
    }

    public void setConnectBle(BleDeviceWrapper connectBle) {
        this.connectBle = connectBle;
    }

    public BleDeviceWrapper getCheckBle() {
        return checkBle;
    }

    public void setCheckBle(BleDeviceWrapper checkBle) {
        this.checkBle = checkBle;
    }

    /**
     * 获取血糖数据（线程安全）
     *
     * @return 返回血糖数据的只读副本
     */
    public List<SJJKGluModel> getGluData() {
        // Copies under the lock so callers can iterate the snapshot without holding it; readings
        // added afterwards do not appear in it.
        synchronized (gluData) {
            // 返回防御性副本，防止外部修改
            return Collections.unmodifiableList(new ArrayList<>(gluData));
        }
    }

    public void setModeChange(boolean isModeChange) {
        this.isModeChange = isModeChange;
    }

    public boolean getModeChange() {
        return isModeChange;
    }

    /**
     * 设置Activity活动状态
     */
    public void setActivityActive(boolean active) {
        this.isActivityActive = active;
    }

    /**
     * Disconnects everything first, then requires Bluetooth to be on, otherwise shows an error and
     * does not scan. Name filters: an explicit sensorNum wins, auto mode without one uses the
     * stored device's sensor number, so a stored device must exist, and otherwise the default
     * prefix list for the current language is used.
     */
    public void initScan(boolean isAuto, String sensorNum) {
        BleManager.getInstance().disconnectAllDevice();
        if (!(ClientManager.getClient().isBluetoothOpened())) {
            TipDialogManager.getInstance().showAutoDismissDialog(StringsUtil.getString(R.string.bluetooth_not_enabled), WaitDialog.TYPE.ERROR);
            return;
        }
        this.isAuto = isAuto;
        String[] device = {"CGMS", "ST0", "ST1"};
        String[] enDevice = {"CGMS", "STA", "STC"};
        String[] searchDevice = Tools.isEn() ? enDevice : device;
        if (sensorNum != null) {
            searchDevice = new String[]{sensorNum};
        } else if (isAuto) {
            searchDevice = new String[]{SJJKConfig.getInstance().getDevice().getSensorNum()};
        }
        // 如果isAuto 且本地存在设备记录，则无限搜索
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceName(true, searchDevice)   // 只扫描指定名称开头蓝牙
                .setScanTimeOut(this.isAuto && SJJKConfig.getInstance().getDevice() != null ? 999999999 : 20000)  // 扫描超时时间
                .build();
        // Auto mode with a stored device scans for 999999999 ms, about 11.6 days, in effect until
        // a match; every other case stops after 20 000 ms and ends in onScanFinished.
        BleManager.getInstance().initScanRule(scanRuleConfig);
        BleManager.getInstance().scan(mScanCB);
    }

    /**
     * Requires connectBle to be set; each call, including retries from onConnectFail, creates a
     * fresh weakly held GATT callback.
     */
    public void connectStart() {
        Log.d("血糖准备连接设备---", "设备名:" + connectBle.getName());
        BleManager.getInstance().connect(connectBle.getMac(), new SafeBleGattCallback(this));
    }

    public void connectSuc(BleDevice bleDevice) {
        // Starts notification setup with a fresh retry count; reached only after onConnectSuccess
        // has ruled out binding and polarization.
        initNotifyWithRetry();
    }

    /**
     * Registers the Bluetooth on/off listener; onCleared removes it.
     */
    public void setStateListener() {
        ClientManager.getClient().registerBluetoothStateListener(mBluetoothStateListener);
    }

    /**
     * 清理资源防止内存泄漏
     */
    @Override
    protected void onCleared() {
        // 标记Activity已销毁
        isActivityActive = false;
        // Pushing both counters to the limit makes any later failure callback give up instead of
        // scheduling another attempt; retries already posted to mMainHandler still run.
        notifyRetryCount = MAX_RETRY_COUNT;
        connectRetryCount = MAX_RETRY_COUNT;
        if (mBluetoothStateListener != null) {
            ClientManager.getClient().unregisterBluetoothStateListener(mBluetoothStateListener);
        }
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
        isAuto = false;
        // After shutdown, onCharacteristicChanged and dbGetGlu see isShutdown and return instead
        // of submitting work.
        bleHandlerExecutor.shutdown();
        mHandlerExecutor.shutdown();
        super.onCleared();
    }

    /**
     * 使用弱引用避免回调持有ViewModel导致泄漏
     */
    private static class SafeBleGattCallback extends BleGattCallback {
        /**
         * Every callback returns early once the ViewModel has been collected, so a pending
         * connection does not keep it alive.
         */
        private final WeakReference<SJJKBleViewModel> vmRef;

        SafeBleGattCallback(SJJKBleViewModel vm) {
            this.vmRef = new WeakReference<>(vm);
        }

        @Override
        public void onStartConnect() {
            SJJKBleViewModel vm = vmRef.get();
            if (vm == null) return;
            Log.d("血糖-----", "开始连接" + vm.connectBle.getName());
            // Manual connections show a waiting dialog; auto reconnects stay silent.
            if (!vm.isAuto) {
                WaitDialog.show(StringsUtil.getString(R.string.bluetooth_connecting));
            }
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            SJJKBleViewModel vm = vmRef.get();
            if (vm == null) return;
            // 递增延迟重试机制
            if (vm.connectRetryCount < MAX_RETRY_COUNT - 1) {
                // Two retries with growing delay: the first failure waits 2 s, the second 3 s, the
                // third gives up. The counter is read again inside the posted task, so the log
                // names the attempt about to run.
                vm.connectRetryCount++;
                vm.mMainHandler.postDelayed(() -> {
                    Log.d("血糖---连接失败", "准备第" + (vm.connectRetryCount + 1) + "次重试...");
                    vm.connectStart();
                }, (vm.connectRetryCount + 1) * 1000L);
                return;
            }
            // Reset so the next connection attempt again gets all its retries.
            vm.connectRetryCount = 0;
            Log.e("血糖-----", "连接失败" + exception.toString());
            if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
                BleManager.getInstance().cancelScan();
            }
            if (vm.isActivityActive) {
                TipDialogManager.getInstance().showAutoDismissDialog(StringsUtil.getString(R.string.bluetooth_connection_failed), WaitDialog.TYPE.ERROR);
            }
            // Drops every link and posts connectDevice 1 so observers learn the attempt has ended.
            BleManager.getInstance().disconnectAllDevice();
            vm.connectDevice.setValue(1);
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            Log.d("血糖设备-----", "设备连接成功" + bleDevice.getName());
            SJJKBleViewModel vm = vmRef.get();
            if (vm == null) return;
            // Stored globally before any branch below; bleDisconnect clears it.
            BLEConfig.device = bleDevice;
            // A check result exists only after netGetDeviceStatus: an unbound sensor is bound,
            // which then polarizes, and a bound but unpolarized one is polarized. Without a check,
            // a stored device with polarization status 0 is polarized. These branches return
            // before notifications start, and the polarization upload ends by disconnecting.
            if (vm.deviceCheckResult != null && vm.deviceCheckResult.getValue() != null) {
                if (Objects.requireNonNull(vm.deviceCheckResult.getValue()).getBind_user() == 0) {
                    vm.bindDevice();
                    return;
                } else if (vm.deviceCheckResult.getValue().getPolarization_status() == 0) {
                    vm.polarityBle();
                    return;
                }
            } else if (SJJKConfig.getInstance().getDevice() != null && SJJKConfig.getInstance().getDevice().getPolarizationStatus() == 0) {
                vm.polarityBle();
                return;
            }
            // Normal startup: stop any running scan, then subscribe to glucose notifications.
            if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
                BleManager.getInstance().cancelScan();
            }
            vm.connectSuc(bleDevice);
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
            Log.d("血糖-----", "蓝牙断开" + isActiveDisConnected);
            SJJKBleViewModel vm = vmRef.get();
            if (vm == null) return;
            // 公共断开处理
            vm.bleDisconnect();
            // 被动断开
            if (!isActiveDisConnected) {
                // The shared cleanup above runs for every disconnect; only one the library reports
                // as not active also asks the UI to reconnect.
                vm.reConnectResult.setValue(1);
            }
        }
    }

    /**
     * 蓝牙开关状态监听
     */
    private final BluetoothStateListener mBluetoothStateListener = new BluetoothStateListener() {
        @Override
        public void onBluetoothStateChanged(boolean openOrClosed) {
            // Ignored when there is neither a stored nor a chosen device, or while the polarity
            // flag in SJJKConfig is set.
            if ((SJJKConfig.getInstance().getDevice() == null && connectBle == null)
                    || SJJKConfig.getInstance().isPolarity()) {
                return;
            } else if (!openOrClosed) {
                Log.d("蓝牙-----", "关闭蓝牙");
                // Switched off: warns only if the chosen device was connected; a running scan is
                // cancelled and its warning shown 200 ms later; a stored connection is dropped and
                // cleared; connectDevice 1 is posted in every off case that gets this far.
                if (connectBle != null && BleManager.getInstance().isConnected(connectBle.getBleDevice())) {
                    TipDialogManager.getInstance().showAutoDismissDialog(StringsUtil.getString(R.string.bluetooth_turned_off), WaitDialog.TYPE.ERROR);
                }
                if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
                    BleManager.getInstance().cancelScan();
                    new Handler().postDelayed(() -> {
                        TipDialogManager.getInstance().showAutoDismissDialog(StringsUtil.getString(R.string.bluetooth_turned_off), WaitDialog.TYPE.ERROR);
                    }, 200);
                }
                if (SJJKConfig.getInstance().getBleDevice() != null) {
                    BleManager.getInstance().disconnectAllDevice();
                    bleDisconnect();
                }
                connectDevice.setValue(1);
            } else {
                // Switched on: ask the UI to reconnect.
                Log.d("蓝牙-----", "打开蓝牙");
                reConnectResult.setValue(1);
            }
        }
    };

    /**
     * 初始化MTU值
     */
    private void initMTU(BleDevice bleDevice){
        // Asks for a 512-byte MTU; a failure is only logged, leaving isMtuRequested false so the
        // next notification success asks again.
        BleManager.getInstance().setMtu(bleDevice, 512, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                Log.e("血糖-----", "MTU设置失败"+exception.toString());
            }

            @Override
            public void onMtuChanged(int mtu) {
                isMtuRequested = true;
                Log.d("血糖-----", "MTU设置成功");
            }
        });
    }

    /**
     * 开启通知并配置重试机制
     */
    private void initNotifyWithRetry() {
        // Resets the count before the first attempt so a new connection gets all three
        // notification attempts.
        notifyRetryCount = 0;
        startNotify();
    }

    /**
     * 核心通知注册方法
     */
    private void startNotify() {
        // Does nothing without a chosen device; the device reference is captured now, before the
        // delay.
        if (connectBle == null) {
            return;
        }
        BleDevice bleDevice = connectBle.getBleDevice();
        if (bleDevice == null) {
            Log.e("开启通知", "设备为空，无法开启通知");
            return;
        }
        // Subscribes to the glucose characteristic of the sensor service after 300 ms; every
        // attempt registers the same mNotiftCallback.
        new Handler().postDelayed(() -> {
            BleManager.getInstance().notify(bleDevice, BLEConfig.cgmServiceUUIDStr, BLEConfig.cgmGluUUIDStr, mNotiftCallback);
            Log.d("血糖", "尝试开启通知（" + (notifyRetryCount + 1) + "/3）");
        }, 300);
    }

    /**
     * One callback shared by all notification attempts; the counters and flags it touches belong
     * to the ViewModel.
     */
    private final BleNotifyCallback mNotiftCallback = new BleNotifyCallback() {
        @Override
        public void onNotifySuccess() {
            // Reset so any later notification setup starts its retries from zero.
            notifyRetryCount = 0;
            Log.d("血糖打开notify", "成功");
            // MTU尚未设置时先设置MTU
            if (!isMtuRequested){
                initMTU(connectBle.getBleDevice());
            }
            // After another 300 ms, a normal connection shows success and runs bleConnectSuc,
            // while a mode switch only reloads stored readings; nothing happens once
            // isActivityActive is false.
            new Handler().postDelayed(() -> {
                if (isActivityActive) {
                    if (!isModeChange) {
                        TipDialogManager.getInstance().showAutoDismissDialog(StringsUtil.getString(R.string.connection_successful), WaitDialog.TYPE.SUCCESS);
                        bleConnectSuc();
                    } else dbGetGlu();
                } else {
                    Log.w("SJJKBleViewModel", "Activity not active, skip UI operations");
                }
            }, 300);
        }

        @Override
        public void onNotifyFailure(BleException exception) {
            Log.e("血糖打开notify", "失败 " + exception.toString() + "（" + (notifyRetryCount + 1) + "/" + MAX_RETRY_COUNT + "）");
            // Same schedule as connection retries: wait 2 s, then 3 s, and after the third failure
            // show an error, drop every link and run the shared cleanup.
            if (notifyRetryCount < MAX_RETRY_COUNT - 1) {
                notifyRetryCount++;
                mMainHandler.postDelayed(() -> {
                    Log.d("血糖打开notify", "准备第" + (notifyRetryCount + 1) + "次重试...");
                    startNotify();
                }, (notifyRetryCount + 1) * 1000L); // 递增式延迟
            } else {
                Log.e("血糖打开notify", "已达到最大重试次数，开启通知失败");
                TipDialogManager.getInstance().showAutoDismissDialog(StringsUtil.getString(R.string.bluetooth_comm_failed), WaitDialog.TYPE.ERROR);
                BleManager.getInstance().disconnectAllDevice();
                bleDisconnect();
            }
        }

        @Override
        public void onCharacteristicChanged(byte[] data) {
            // Packets that arrive after onCleared are dropped, since execute on a shut-down
            // executor throws RejectedExecutionException.
            if (bleHandlerExecutor.isShutdown()) return;
            bleHandlerExecutor.execute(() -> handlerBleGlu(data));
        }
    };

    private void bleConnectSuc() {
        // Publishes the connection and clears old readings, then starts three independent loads
        // for the device: sensor parameters, hospital limits and the local history, which in turn
        // asks the sensor for its latest data.
        SJJKConfig.getInstance().setBleDevice(connectBle);
        connectResult.setValue(1);
        gluData.clear();
        // connectBle may be null here, in which case the loads are skipped.
        if (SJJKConfig.getInstance().getBleDevice() == null) return;
        // 去获取血糖信息
        netGetParamter(SJJKConfig.getInstance().getBleDevice().getName());
        netCheckHospital(SJJKConfig.getInstance().getBleDevice().getName());
        dbGetGlu();
    }

    public void bleDisconnect() {
        // Clears all per-connection state so the next connection rebuilds readings, backfill
        // counters and held abnormal readings from the database.
        SJJKConfig.getInstance().setBleDevice(null);
        SJJKConfig.getInstance().setCurrentGlu(null);
        BLEConfig.device = null;
        this.connectBle = null;
        isAuto = false;
        isMtuRequested = false;  //重置MTU设置标志
        connectResult.setValue(0);
        hospitalPatientModel = null;
        if (SJJKConfig.getInstance().getNotices() != null && SJJKConfig.getInstance().getNotices().getSignalLossStatus() == 1) {
            // The signal-loss notice fires on every disconnect, active or passive, while that
            // notice is enabled.
            noticeResult.setValue(9);
        }
        //清空本地缓存数据的id
        nowValue = 0;
        beforeValue = 0;
        mLastId = 0;
        mRange = 0;
        mCompletingIndex = 0;
        this.mCompletingStart = 0;
        isFirst = true;
        abnormalDatas.clear();
    }

    private void polarityBle() {
        // Writes a fixed seven-byte command to the polarization characteristic. Success sets the
        // polarity flag, which makes the Bluetooth listener and handlerBleGlu ignore events, and
        // reports the polarization to the server; a failed write only shows an error.
        byte[] command = {0x1D, 0x14, 0x18, 0x0B, 0x13, 0x10, 0x08};
        Log.d("血糖-极化", "请求极化");
        BleManager.getInstance().write(connectBle.getBleDevice(), BLEConfig.cgmServiceUUIDStr, BLEConfig.cgmPolarityWUUIDStr, command, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                Log.d("血糖-极化", "极化成功，通知服务器");
                SJJKConfig.getInstance().setPolarity(true);
                netPostPolarity();
            }

            @Override
            public void onWriteFailure(BleException exception) {
                TipDialogManager.getInstance().showAutoDismissDialog(StringsUtil.getString(R.string.initialization_failed), WaitDialog.TYPE.ERROR);
            }
        });
    }

    /**
     * Decodes every record in a notification packet, stores it in gluData, runs the conversion and
     * filter routines, classifies it as damaged, out of range or normal, and then saves, uploads
     * and publishes it. Runs on bleHandlerExecutor.
     */
    private void handlerBleGlu(byte[] data) {
        // Records have the fixed length Config.valueLength: 8, or at least 10 for the other
        // layout. A packet holds data.length / length records and trailing bytes are ignored, e.g.
        // 20 bytes with length 8 gives two records and drops the last 4.
        int length = Config.valueLength;//判断血糖瓶子还是小饼蓝牙数据格式
        int size = data.length / length;
        int[] mData;
        for(int i = 0 ;i<size; i++){
            mData = new int[length];
            for(int j = 0; j< length;j++){
                // Masks to 0..255 so the arithmetic below treats each byte as unsigned.
                mData[j] = data[(i * length) + j] & 0xFF;
            }
            // is upDate    跳出
            if (SJJKConfig.getInstance().isVersionUpdate()) {
                // Returning rather than continuing drops the rest of the packet as well.
                return;
            }
            int id, raw;
            float value, temperature;
            // 8-byte layout: bytes 4..7 are the little-endian index and bytes 2..3 a word whose
            // low 11 bits scale to 0..60 and top 5 bits give temperature in 0.3 steps. Example:
            // low bits 1023 and top bits 10 give 1023*60/2047 ≈ 29.99 and (10+1)*0.3+31.4 = 34.7.
            if(length == 8){
                id = mData[7] * 16777216 + mData[6] * 65536 + mData[5] * 256 + mData[4];
                raw = mData[2] + mData[3] * 256; //Bit11-Bit15 表示温度
                value = (raw & 0x07FF) * 60 / 2047.0f; //Bit0-Bit10
                temperature = (((raw & 0xF800) >> 11) + 1) * 0.3f + 31.4f;
            }else {
                // Other layout: bytes 6..9 are the index and bytes 2..5 the raw word; its low 12
                // bits are scaled by 120/2047 and bits 12..23 give temperature. Example: bits
                // 12..23 = 512 gives 512/1024*1200 = 600 through the decimal helper, then
                // 600*0.0719-20 = 23.14.
                id = mData[9] * 16777216 + mData[8] * 65536 + mData[7] * 256 + mData[6];
                raw = mData[2] + mData[3] * 256 + mData[4] * 256*256 +mData[5] * 256 *256 * 256;
                value = (raw & 0xFFF) * 120 / 2047.0f; // Bit0-Bit11
                float x = ((float)((raw & 0xFFF000) >> 12)); // Bit12-Bit23
                float y = (float) BigDecimalTool.mul(String.valueOf(BigDecimalTool.div(String.valueOf(x), "1024")), "1200");
                temperature = y * 0.0719f - 20.0f;
            }
            Log.d("初始数据",id+"---"+raw+"------"+value+"------"+temperature);

            // A stopped device ends processing of the whole packet.
            if (SJJKConfig.getInstance().getDevice() == null) {
                return; // 处理设备被停用的情况
            }

            // Without a connected device the record is only logged and the loop moves on.
            if (SJJKConfig.getInstance().getBleDevice() == null) {
                Log.e("血糖", "连接设备不存在");
            } else {
                // Current, original and glucose all start as the decoded value; the steps below
                // replace original and glucose and may replace current.
                SJJKGluModel model = new SJJKGluModel();
                model.setUserId(SJJKConfig.getInstance().getUserId());
                model.setSensorNum(SJJKConfig.getInstance().getBleDevice().getName());
                model.setLocalIndex(id);
                model.setCurrent(value);//显示血糖过滤前的值
                model.setOriginalValue(value);//显示血糖过滤前的值
                model.setGluValue(value);
                model.setTemperature(temperature);
                // 判断设备是否报损
                if (SJJKConfig.getInstance().getDevice().getIsDamage() == 1) {
                    // A damaged sensor's records are not stored. Each one instead re-posts alarm 3
                    // and uploads a single stored reading: the newest, or when abnormal readings
                    // are held, the newest one not among them.
                    Log.e("血糖", "不接收,传感器已报损");
                    alarmResult.postValue(3);
                    List<SJJKGluModel> gluModels = new ArrayList<>();
                    if (!gluData.isEmpty()) {
                        synchronized (gluData) {
                            if (abnormalDatas.isEmpty()) {
                                gluModels.add(gluData.get(gluData.size()-1));
                            } else {
                                for (int o = gluData.size() - 1; o >= 0; o--) {
                                    SJJKGluModel item = gluData.get(o);
                                    if (!abnormalDatas.contains(item)) {
                                        gluModels.add( gluData.get(o));
                                        o = -1;
                                    }
                                }
                            }
                        }
                        if(!gluModels.isEmpty()){
                            netPostGlu(gluModels);
                        }
                    }
                } else if (!(model.getLocalIndex() <= 0 || SJJKConfig.getInstance().isPolarity() || SJJKConfig.getInstance().getDevice() == null || SJJKConfig.getInstance().getDevice().getPolarizationTime() == 0)) {
                    //计算当前血糖的记录时间
                    model.setIndexTime(
                            SJJKConfig.getInstance().getDevice().getPolarizationTime()
                                    + model.getLocalIndex() * 3L * 60000L //当前血糖时间
                    );
                    // 把数据放到集合中
                    int [] dateState = dataIsExist(model.getLocalIndex());
                    synchronized (gluData) {
                        // dataIsExist keeps the list sorted: an unseen index larger than all is
                        // appended, otherwise inserted before the first larger one, and a known
                        // index replaces the stored reading. Example: stored 1, 2, 4 and incoming
                        // 3 give {0, 3}, so it goes in at position 2.
                        if (dateState[0] == 0) {
                            if (dateState[1] == 0) {
                                gluData.add(model);
                            } else {
                                gluData.add(dateState[1] - 1, model);
                            }
                        } else {
                            // 替换该数据到集合
                            Log.d("替换血糖---", "id为:" + model.getLocalIndex());
                            gluData.set(dateState[1] - 1, model);
                        }
                    }
                    // GLu处理
                    if (Config.parameter != null) {
                        //异常算法处理
                        if(Config.exception_status == 1){
                            // Exception mode 1 replaces the current with exceptionHandler's value
                            // for the minute of day and a day number counted in 480-reading days;
                            // this needs timeStamp2Date to return a date and an H:M time separated
                            // by a space. Example: 08:30 gives 510 minutes, and index 500 gives
                            // day 500/480+1 = 2.
                            String s = Tools.timeStamp2Date(model.getIndexTime(), null);
                            String[] str = s.split(" ");
                            String[] hourMinute = str[1].split(":");
                            int h = Integer.parseInt(hourMinute[0]) * 60 + Integer.parseInt(hourMinute[1]);
                            model.setCurrent(exceptionHandler(Config.currentBase, h, (model.getLocalIndex() / (24 * 60 / 3))+1));
                            Log.d("血糖异常算法",model.getLocalIndex()+"------"+model.getCurrent());
                        }
                        // Everything from here runs only when Config.parameter is set; otherwise
                        // the decoded value stays the reading. When the index fits in the list,
                        // the temperature window is up to three readings at positions
                        // index-range..index-1, in a gap-free list this reading and those before
                        // it; index 10 uses positions 7, 8, 9. isTestLose forces each temperature
                        // to 30.
                        if (model.getLocalIndex() <= gluData.size()) {//id值小于当前数组个数则表示执行补全操作，则需要替换集合中该值再最终计算
                            int range = Math.min(model.getLocalIndex(), 3); // 计算实际可用的窗口长度
                            float[] temperatureArray = new float[range];
                            synchronized (gluData) { // 确保线程安全
                                for (int b = 0; b < range; b++) {
                                    int sourceIndex = (model.getLocalIndex() - range) + b; // 计算数据源索引
                                    temperatureArray[b] = gluData.get(sourceIndex).getTemperature();
                                    if(Config.isTestLose){
                                        temperatureArray[b] = 30.0f;
                                    }
                                }
                            }
                            // Both branches pass hours since polarization, index*3/60, e.g. 2.0 at
                            // index 40. Up to index 19 the first routine's result is the reading.
                            if (model.getLocalIndex() <= 19) {
                                float glu = GlucoseCalculate.glucoseCalculateEntryFromJNI1(
                                        model.getCurrent(),temperatureArray, range,
                                        Config.parameter[5],
                                        Config.parameter[10],
                                        Config.parameter[15],
                                        model.getLocalIndex() * 3 / 60.0f,
                                        Config.sterilization_ratio,
                                        Config.correction_ratio_1,
                                        Config.correction_ratio_2,
                                        Config.correction_intercept_3);
                                model.setOriginalValue(glu);
                                model.setGluValue(glu);
                            } else {
                                float glu = GlucoseCalculate.glucoseCalculateEntryFromJNI1(
                                        model.getCurrent(),temperatureArray, range,
                                        Config.parameter[5],
                                        Config.parameter[10],
                                        Config.parameter[15],
                                        model.getLocalIndex() * 3 / 60.0f,
                                        Config.sterilization_ratio,
                                        Config.correction_ratio_1,
                                        Config.correction_ratio_2,
                                        Config.correction_intercept_3);
                                model.setOriginalValue(glu);
                                model.setGluValue(glu);
                                Log.d("血糖算法参数", model.getCurrent() + "----" + temperatureArray[1] + "----" + range
                                        + "----" + Config.parameter[5] + "----" + Config.parameter[10] + "----" + Config.parameter[15] + "----" + (model.getLocalIndex() * 3 / 60.0f) + "    结果----" + model.getOriginalValue());
                                // From index 20 the original values at positions 0..index-1 go to
                                // the second routine with the diabetes type. The model itself sits
                                // in gluData, so in a gap-free list its new original value is in
                                // the array. A result above 100 while the current is 0 becomes 0.
                                int length2 = model.getLocalIndex();
                                float[] x = new float[length2];
                                synchronized (gluData) { // 确保线程安全
                                    for (int i1 = 0; i1 < model.getLocalIndex(); i1++) {
                                        x[i1] = gluData.get(i1).getOriginalValue();
                                    }
                                }
                                float[] value1 = GlucoseCalculate.glucoseCalculateEntryFromJNI2(
                                        x,length2,
                                        SJJKConfig.getInstance().getUser().getDiabetesType());
                                if(value1[0] > 100 && model.getCurrent() == 0){
                                    model.setGluValue(0);
                                }else {
                                    model.setGluValue(value1[0]);
                                }
                                Log.d("血糖过滤算法", value1[0] + "------" + value1[1]);
                                Log.d("血糖参数", model.getOriginalValue() + "----" + model.getGluValue());
                            }
                        } else {// 如果id值大于当前数组个数则只需要计算当前值
                            // An index beyond the list size means earlier readings are missing, so
                            // only this reading's own temperature is used and no filter runs.
                            float[] temperatureArray = {model.getTemperature()};
                            float glu = GlucoseCalculate.glucoseCalculateEntryFromJNI1(
                                    model.getCurrent(),temperatureArray, 1,
                                    Config.parameter[5],
                                    Config.parameter[10],
                                    Config.parameter[15],
                                    model.getLocalIndex() * 3 / 60.0f,
                                    Config.sterilization_ratio,
                                    Config.correction_ratio_1,
                                    Config.correction_ratio_2,
                                    Config.correction_intercept_3);
                            model.setOriginalValue(glu);
                            model.setGluValue(glu);
                        }
                        synchronized (gluData) { // 确保线程安全
                            for (int i1 = 0; i1 < gluData.size(); i1++) {
                                SJJKGluModel m = gluData.get(i1);
                                if (m.getLocalIndex() == model.getLocalIndex()) {
                                    gluData.set(i1, m);
                                    i1 = 100000;
                                }
                            }
                        }
                    }
                    //debug
                    Log.d("血糖------", "id:" + model.getLocalIndex() + " originValue:" + model.getCurrent() + " temp:" + model.getTemperature()
                            +" originGlu:"+ model.getOriginalValue()+" value:" + model.getGluValue() +" time:" + Tools.timeStamp2Date(model.getIndexTime(), null));
                    // Caps the displayed glucose at 30 before rounding.
                    if (model.getGluValue() > 30) {
                        Log.e("血糖", "血糖值超出上限，数值为----" + model.getGluValue());
                        model.setGluValue(30f);
                    }

                    if (Config.exception_status == 2){
                    }

                    //算法结束后数值精度设置
                    model.setCurrent(Math.round(model.getCurrent() * 10) / 10.0f);
                    model.setGluValue(Math.round(model.getGluValue() * 10) / 10.0f);
                    model.setOriginalValue(Math.round(model.getOriginalValue() * 10) / 10.0f);
                    model.setTemperature(Math.round(model.getTemperature() * 10) / 10.0f);
                    boolean isCurrentOutOfBounds = false;
                    boolean isSyntenyReading = false;
                    // The first 19 readings skip both checks; from index 20 a current below 1 or
                    // above 230 flags this reading alone.
                    if (model.getLocalIndex() > 19) { // 前19个无需判定
                        final int currentLocalIndex = model.getLocalIndex();
                        // 范围判定
                        isCurrentOutOfBounds = (model.getCurrent() < 1 || model.getCurrent() > 230);

                        // Needs index 40 or more, a list at least that long, and the reading 19
                        // steps back at its expected position. Damage then means all 19 preceding
                        // currents below 1, or all above 230; a missing reading cancels that test,
                        // but a decoded temperature at or below 0 still flags damage. Example:
                        // index 40 with readings 21..39 all at 0.5.
                        if (currentLocalIndex >= 40 && gluData.size() >= model.getLocalIndex()) {
                            SJJKGluModel referenceModel = safeGetModel(currentLocalIndex, 19);
                            if (referenceModel == null || referenceModel.getLocalIndex() != (currentLocalIndex - 19)) {
                                isSyntenyReading = false; // 数据缺失或不连续时重置
                            }else {
                                // 不创建临时集合，直接比较
                                boolean allBelow1 = true;
                                boolean allAbove230 = true;
                                for (int x = 19; x >= 1; x--) {
                                    SJJKGluModel xModel = safeGetModel(currentLocalIndex, x);
                                    if (xModel == null) {// 当发现任一数据缺失时立即终止
                                        allBelow1 = allAbove230 = false; // 标记无效数据集
                                        break;
                                    }
                                    final float currentValue = xModel.getCurrent();
                                    allBelow1 &= (currentValue < 1);
                                    allAbove230 &= (currentValue > 230);
                                    if (!allBelow1 && !allAbove230) break; // 提前终止无效循环
                                }
                                isSyntenyReading = allBelow1 || allAbove230 || temperature <= 0;
                            }
                        }
                    }

                    // 检测到异常则有效值到当前值全部存数据库 设备报损
                    if (isSyntenyReading) {
                        // During backfill every stored reading not held as abnormal is saved and
                        // uploaded first. The device is then marked damaged locally, so later
                        // records take the damaged branch above, and the server, alarm 3 and
                        // damageResult are told.
                        Log.e("血糖", "传感器损坏");
                        abnormalDatas.add(model);
                        if (model.getLocalIndex() <= mLastId) {
                            List<SJJKGluModel> newGluData = new ArrayList<>();
                            synchronized (gluData) {
                                for (int h = 0; h < gluData.size(); h++) {
                                    SJJKGluModel m = gluData.get(h);
                                    if (!abnormalDatas.contains(m) && m != model) {
                                        newGluData.add(gluData.get(h));
                                    }
                                }
                            }
                            if (!newGluData.isEmpty()) {
                                dbSaveGlu(newGluData);
                            }

                        }
                        SJJKConfig.getInstance().getDevice().setIsDamage(1);
                        netPutDamage();
                        alarmResult.postValue(3);
                        damageResult.postValue(1);
                        // 电流超出范围
                    } else if (isCurrentOutOfBounds) {
                        // The reading is held in abnormalDatas. As backfill it still counts toward
                        // the batch, and the last reply saves all unflagged readings and looks for
                        // further gaps; as a live reading it becomes mLastId and the current
                        // reading with alarm 1, without being saved.
                        abnormalDatas.add(model);
                        if (model.getLocalIndex() <= mLastId) {
                            mCompletingIndex++;
                            int totalNeedCompleting = mLastId - mCompleteStart + 1;
                            int completeCount = model.getLocalIndex() - mCompleteStart + 1;
                            // With mCompleteStart 5 and mLastId 104 the span is 100; a reply for
                            // index 54 counts 50 and posts 50. The clamp keeps the result within
                            // 0..100 when replies fall outside the span.
                            int progress = (int) (Math.max(0, Math.min(completeCount,totalNeedCompleting)) * 100 / (float) totalNeedCompleting);
                            completeProgress.postValue(progress);
                            Log.e("血糖", "异常补全数据：" + mRange + "-----" + mCompletingIndex);
                            if (mCompletingIndex == mRange) {
                                Config.canComplete = true;
                                List<SJJKGluModel> newGluData = new ArrayList<>();
                                synchronized (gluData) {
                                    for (int k = 0; k < gluData.size(); k++) {
                                        SJJKGluModel m = gluData.get(k);
                                        if (!abnormalDatas.contains(m)) {
                                            newGluData.add(gluData.get(k));
                                        }
                                    }
                                }
                                dbSaveGlu(newGluData);
                                checkGluComplete();
                            }
                        } else {
                            mLastId = model.getLocalIndex();
                            SJJKConfig.getInstance().setCurrentGlu(model);
                            alarmResult.postValue(1);
                            checkGluComplete();//只检测不提醒
                        }
                    } else {
                        // A normal reading releases held readings with smaller indexes: they are
                        // saved and uploaded together and dropped from the held list, so a flagged
                        // run is stored once a normal reading follows it.
                        if (!abnormalDatas.isEmpty()) {
                            List<SJJKGluModel> goodGluData = new ArrayList<>();
                            // 新建临时列表来存储 abnormalData 的副本，避免并发修改
                            List<SJJKGluModel> abnormalDatasCopy = new ArrayList<>(abnormalDatas);
                            for (int r = 0; r < abnormalDatasCopy.size(); r++) {
                                SJJKGluModel m = abnormalDatasCopy.get(r);
                                if (m.getLocalIndex() < model.getLocalIndex()) {
                                    goodGluData.add(m);
                                    abnormalDatas.remove(m);
                                }
                            }
                            if(!goodGluData.isEmpty()){
                                dbSaveGlu(goodGluData);
                            }
                        }
                        // Backfill reply. The last reply of a batch saves exactly the indexes in
                        // [mCompletingStart, mCompletingStart + mRange), e.g. start 50 and range
                        // 20 saves 50..69, then checks for more gaps.
                        if (model.getLocalIndex() <= mLastId) {
                            mCompletingIndex++;
                            int totalRange = mLastId - mCompleteStart + 1;
                            int completeIndex = model.getLocalIndex() - mCompleteStart + 1;
                            int progress = (int) (Math.max(0, Math.min(completeIndex, totalRange)) * 100 / (float) totalRange);//血糖补全进度
                            completeProgress.postValue(progress);
                            Log.d("补全血糖--", mRange + "-----" + mCompletingIndex);
                            if (mCompletingIndex == mRange) {
                                Log.d("补全血糖--", "补全完成");
                                Config.canComplete = true;
                                List<SJJKGluModel> newGluData = new ArrayList<>();
                                synchronized (gluData) {
                                    for (int k = 0; k < gluData.size(); k++) {
                                        SJJKGluModel m = gluData.get(k);
                                        if (m.getLocalIndex() >= mCompletingStart && m.getLocalIndex() < mCompletingStart + mRange) {
                                            newGluData.add(gluData.get(k));
                                        }
                                    }
                                }
                                dbSaveGlu(newGluData);
                                checkGluComplete();
                                // When the batch ends on the newest index, that reading becomes
                                // current, raises the trend alarm if needed, and sets progress to
                                // 100.
                                if (model.getLocalIndex() == mLastId) {
                                    if(isGluAbnormal(model)){
                                        alarmResult.postValue(0);
                                    }
                                    beforeValue = nowValue;
                                    currentGlu.postValue(model);
                                    completeProgress.postValue(100);
                                    SJJKConfig.getInstance().setCurrentGlu(model);
                                }
                            }else if (model.getLocalIndex() == mLastId) {
                                // A reply for the newest index in an unfinished batch only
                                // triggers another gap check.
                                List<SJJKGluModel> newGluData = new ArrayList<>();
                                newGluData.add(model);

                                checkGluComplete();
                            }
                        } else {
                            // Live reading: any progress left below 100 is closed out, then the
                            // reading becomes mLastId and the trend base.
                            Integer progress = completeProgress.getValue();
                            if (progress != null && progress < 100) {
                                completeProgress.postValue(100);
                            }
                            mLastId = model.getLocalIndex();
                            nowValue = model.getGluValue();
                            // A first live reading has no predecessor, so it is compared with
                            // itself and gives trend 0.
                            if (beforeValue == 0) {
                                beforeValue = nowValue;
                            }
                            boolean isGluAbnormal = isGluAbnormal(model);
                            // The first reading after initialization, index 20, is flagged when
                            // its current is under 2.
                            if (model.getLocalIndex() == 20 && model.getCurrent() < 2){
                                Log.e("血糖", "初始化后第一个点数据异常");
                                isGluAbnormal = true;
                            }
                            float range = nowValue - beforeValue;
                            Log.d("血糖趋势", "差距-----" + range + " 当前数据--" + nowValue + " 此前数据--" + beforeValue);
                            int trend;
                            // Rises use ≥ and falls use <: +0.4 gives 4, +0.2 gives 3, -0.4 gives
                            // 2, -0.25 gives 1, and changes from -0.18 up to just under 0.18 give
                            // 0.
                            if (range >= 0.33) trend = 4;
                            else if (range >= 0.18) trend = 3;
                            else if (range < -0.33) trend = 2;
                            else if (range < -0.18) trend = 1;
                            else trend = 0;
                            trendResult.postValue(trend);
                            SJJKConfig config = SJJKConfig.getInstance();
                            SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences("data", Context.MODE_PRIVATE);
                            // A stored viewStatus of "0" silences SMS, notices and bells; a
                            // missing value does not. Alerts also require the index to be within
                            // the list length. tbr2, noticeTbr and noticeTar are compared after
                            // applying the unit ratio, while the notice range limits use the plain
                            // glucose value.
                            String state = sharedPreferences.getString("viewStatus", null);
                            //血糖值处于正常范围内短信不提醒
                            if (model.getLocalIndex() <= gluData.size() && !"0".equals(state)) {
                                if (model.getGluValue()*config.getUnitRatio() < SJJKConfig.getInstance().getTbr2())
                                    messageResult.postValue(1);
                                else if (model.getGluValue()*config.getUnitRatio() < SJJKConfig.getInstance().getNoticeTbr())
                                    messageResult.postValue(2);
                                else if (model.getGluValue()*config.getUnitRatio() >= SJJKConfig.getInstance().getNoticeTar())
                                    messageResult.postValue(3);
                                if (SJJKConfig.getInstance().getNotices() != null) {
                                    // Needs index above 30 and position index-10 holding the
                                    // reading 9 steps, 27 minutes, earlier; for index 50, position
                                    // 40 must hold index 41. A change above 3.3 posts notice 4.
                                    if (gluData.size() >= model.getLocalIndex() - 1 && model.getLocalIndex() > 30 && gluData.get(model.getLocalIndex() - 10).getLocalIndex() == model.getLocalIndex() - 9 && SJJKConfig.getInstance().getNotices().getRapidGlucoseStatus() == 1 && Math.abs(model.getGluValue() - gluData.get(model.getLocalIndex() - 10).getGluValue()) > 3.3f) {
                                        noticeResult.postValue(4);
                                    }
                                    // An emergency low takes precedence; the low and high range
                                    // notices fire only inside the configured time window.
                                    if (model.getGluValue()*config.getUnitRatio() < SJJKConfig.getInstance().getTbr2() && SJJKConfig.getInstance().getNotices().getEmergencyStatus() == 1) {
                                        noticeResult.postValue(0);
                                    } else if (Tools.isCurrentTimeInRange(SJJKConfig.getInstance().getNotices().getGlucoseEffectiveStartTime(), SJJKConfig.getInstance().getNotices().getGlucoseEffectiveEndTime())) {
                                        if (model.getGluValue() < SJJKConfig.getInstance().getNotices().getGlucoseValueLower() && SJJKConfig.getInstance().getNotices().getGlucoseStatus() == 1) {
                                            noticeResult.postValue(1);
                                        } else if (model.getGluValue() > SJJKConfig.getInstance().getNotices().getGlucoseValueUpper() && SJJKConfig.getInstance().getNotices().getGlucoseStatus() == 1) {
                                            noticeResult.postValue(2);
                                        }
                                    }
                                }
                                if (SJJKConfig.getInstance().getNotices() != null) {
                                    if (model.getGluValue()*config.getUnitRatio() < SJJKConfig.getInstance().getTbr2()) {
                                        bellRecord.postValue(0);
                                    } else if (model.getGluValue() < SJJKConfig.getInstance().getNotices().getGlucoseValueLower()) {
                                        bellRecord.postValue(1);
                                    } else if (model.getGluValue() > SJJKConfig.getInstance().getNotices().getGlucoseValueUpper()) {
                                        bellRecord.postValue(2);
                                    }
                                }

                            }
                            // The live reading is saved and uploaded on its own; the gap check
                            // before it may schedule a range request for older missing readings.
                            beforeValue = nowValue;
                            List<SJJKGluModel> newGluData = new ArrayList<>();
                            newGluData.add(model);
                            checkGluComplete();
                            dbSaveGlu(newGluData);
                            currentGlu.postValue(model);
                            if (isGluAbnormal) {
                                alarmResult.postValue(0);
                            }
                            // Uses this record's decoded temperature before rounding; outside
                            // 25..40 raises alarm 2 in addition to any other alarm.
                            if (temperature < 25 || temperature > 40) {
                                alarmResult.postValue(2);
                                Log.e("温度异常-----", String.valueOf(temperature));
                            }
                            SJJKConfig.getInstance().setCurrentGlu(model);
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds the reading offset steps before currentLocalIndex by position (index n at position
     * n-1) and accepts it only if its index matches, so gaps give null instead of a wrong
     * neighbour. Example: current 25, offset 3 checks position 21 for index 22. Offsets or targets
     * at or below 0 give null.
     */
    private SJJKGluModel safeGetModel(int currentLocalIndex, int offset) {
        if (offset <= 0) return null;
        // 添加计算索引有效性检查
        final int targetIndex = currentLocalIndex - offset;
        if (targetIndex <= 0) return null; // 提前拦截无效索引

        // 边界校验增强
        final int indexInList = targetIndex - 1;
        if (indexInList >= gluData.size()) return null;

        // 获取候选对象
        final SJJKGluModel candidate = gluData.get(indexInList);

        // 使用 getLocalIndex 二次校验数据一致性
        return (candidate.getLocalIndex() == targetIndex) ? candidate : null;
    }

    /**
     * Compares the currents, not glucose, of this reading and the three before it, all of which
     * must be present. Three successive steps all above 5 or all below -5 flag it; currents 10,
     * 16, 22, 28 from oldest to newest give steps 6, 6, 6 and true.
     */
    private boolean isGluAbnormal(SJJKGluModel latest) {
        boolean isGluAbnormal = false;
        int localIndex = latest.getLocalIndex();
        SJJKGluModel m1 = safeGetModel(localIndex, 1);
        SJJKGluModel m2 = safeGetModel(localIndex, 2);
        SJJKGluModel m3 = safeGetModel(localIndex, 3);
        if (m1!=null && m2 !=null && m3!=null) {
            float val = latest.getCurrent();
            float val1 = m1.getCurrent();
            float val2 = m2.getCurrent();
            float val3 = m3.getCurrent();
            float diff10 = val - val1;
            float diff21 = val1 - val2;
            float diff32 = val2 - val3;
            if (diff10 > 5 && diff21 > 5 && diff32 > 5) {
                Log.e("血糖", "异常下降");
                isGluAbnormal = true;
            } else if (diff10 < -5 && diff21 < -5 && diff32 < -5) {
                Log.e("血糖", "异常上升");
                isGluAbnormal = true;
            }
        }
        return isGluAbnormal;
    }

    /**
     * Turns minute of day h into a 3-minute slot clamped to 1..480, scales currentBase by that
     * slot's table entry, and adds (day - 8)/15. Example: h 510 gives slot 170, so factors[169];
     * day 2 adds -6/15 = -0.4. Midnight, h 0, falls back to slot 1.
     */
    private float exceptionHandler(float currentBase,int h,int day){
        float[] factors = {1.01f,1.01f,1.03f,1.04f,1.11f,1.12f,1.13f,1.13f,1.09f,0.98f,1.01f,1.01f,1.03f,0.99f,0.95f,0.94f,0.94f,0.93f,0.93f,0.96f,0.96f,0.93f,0.93f,0.96f,1.02f,1.00f,0.98f,0.95f,0.96f,0.96f,0.99f,1.00f,0.99f,1.00f,1.06f,1.03f,0.98f,0.96f,0.96f,0.95f,0.93f,0.95f,0.95f,0.95f,1.03f,0.98f,0.96f,0.94f,0.91f,0.94f,0.96f,0.91f,0.87f,0.85f,0.85f,0.86f,0.85f,0.85f,0.84f,0.87f,0.88f,0.86f,0.85f,0.84f,0.85f,0.85f,0.85f,0.84f,0.83f,0.82f,0.82f,0.87f,0.87f,0.86f,0.85f,0.83f,0.86f,0.88f,0.87f,0.87f,0.86f,0.83f,0.83f,0.84f,0.85f,0.83f,0.83f,0.83f,0.81f,0.80f,0.80f,0.80f,0.83f,0.83f,0.82f,0.86f,0.84f,0.86f,0.82f,0.82f,0.80f,0.79f,0.80f,0.87f,0.84f,0.83f,0.81f,0.80f,0.80f,0.85f,0.86f,0.81f,0.80f,0.84f,0.82f,0.83f,0.83f,0.85f,0.94f,0.95f,0.83f,0.84f,0.85f,0.87f,0.85f,0.82f,0.83f,0.83f,0.83f,0.84f,0.83f,0.83f,0.84f,0.85f,0.84f,0.85f,0.84f,0.85f,0.83f,0.84f,0.85f,0.85f,0.86f,0.87f,0.85f,0.85f,0.86f,0.87f,0.89f,0.86f,0.86f,0.85f,0.86f,0.88f,0.90f,0.88f,0.87f,0.84f,0.88f,0.89f,0.89f,0.88f,0.88f,0.86f,0.86f,0.88f,0.91f,0.97f,1.03f,1.11f,1.15f,1.22f,1.26f,1.29f,1.27f,1.20f,1.20f,1.20f,1.18f,1.16f,1.18f,1.21f,1.17f,1.16f,1.17f,1.18f,1.18f,1.17f,1.12f,1.08f,1.01f,1.04f,1.05f,1.01f,1.05f,1.07f,1.08f,1.07f,1.06f,1.05f,1.04f,1.07f,1.07f,1.07f,1.09f,1.09f,1.05f,1.03f,1.00f,1.01f,1.03f,1.03f,1.00f,1.08f,1.14f,1.00f,0.96f,0.95f,0.98f,0.98f,1.02f,1.01f,0.97f,0.93f,0.95f,0.97f,1.00f,1.00f,1.02f,1.03f,1.04f,1.04f,1.01f,1.02f,1.00f,1.00f,1.03f,1.01f,1.01f,1.04f,1.01f,1.00f,1.03f,1.02f,1.03f,1.03f,1.04f,1.06f,1.06f,1.05f,1.07f,1.04f,0.98f,0.96f,0.96f,1.01f,1.10f,1.17f,1.24f,1.32f,1.41f,1.48f,1.52f,1.53f,1.52f,1.51f,1.46f,1.44f,1.40f,1.38f,1.36f,1.33f,1.35f,1.37f,1.41f,1.48f,1.56f,1.58f,1.56f,1.55f,1.52f,1.56f,1.58f,1.61f,1.50f,1.42f,1.32f,1.25f,1.23f,1.20f,1.20f,1.32f,1.41f,1.42f,1.34f,1.28f,1.31f,1.31f,1.28f,1.25f,1.27f,1.27f,1.33f,1.30f,1.26f,1.25f,1.27f,1.21f,1.21f,1.15f,1.11f,1.10f,1.09f,1.08f,1.07f,1.10f,1.09f,1.14f,1.21f,1.23f,1.20f,1.24f,1.31f,1.30f,1.33f,1.32f,1.26f,1.26f,1.23f,1.25f,1.23f,1.18f,1.15f,1.08f,1.04f,1.04f,1.03f,1.02f,1.03f,1.03f,1.03f,1.02f,1.02f,1.04f,1.06f,1.07f,1.07f,1.05f,1.00f,0.99f,1.01f,1.00f,1.00f,1.01f,1.03f,1.04f,1.10f,1.11f,1.19f,1.18f,1.13f,1.10f,1.09f,1.03f,1.05f,1.05f,1.05f,1.01f,0.98f,0.98f,0.98f,0.99f,1.00f,1.06f,1.05f,1.07f,1.09f,1.10f,1.11f,1.07f,1.04f,1.04f,1.08f,1.13f,1.20f,1.24f,1.27f,1.29f,1.30f,1.36f,1.35f,1.32f,1.33f,1.26f,1.19f,1.17f,1.17f,1.15f,1.14f,1.15f,1.10f,1.07f,1.05f,1.03f,1.03f,1.04f,1.07f,1.11f,1.17f,1.14f,1.12f,1.12f,1.11f,1.10f,1.04f,1.09f,1.08f,1.08f,1.10f,1.13f,1.14f,1.20f,1.25f,1.29f,1.34f,1.36f,1.35f,1.34f,1.27f,1.20f,1.12f,1.07f,1.07f,1.05f,1.07f,1.07f,1.08f,1.08f,1.10f,1.10f,1.10f,1.12f,1.08f,1.05f,1.02f,1.00f,1.03f,1.02f,0.99f,0.97f,0.98f,0.99f,1.01f,0.98f,0.96f,0.92f,0.90f,0.90f,0.89f,0.89f,0.88f,0.88f,0.90f,0.91f,0.93f,0.95f,0.96f,0.91f,0.93f,0.93f,0.95f,0.93f,0.92f,0.91f,0.90f,0.92f,0.87f,0.90f,0.92f,0.92f};
        h = h/3;
        if(h<1)h=1;
        else if(h>480)h=480;
        return factors[h-1] * currentBase + (float) (day - 8) / 15;
    }

    /**
     * Linear scan of the sorted list returning {found, position} with positions counted from 1, so
     * {0, 0} means append, {1, p} means id is at p-1, and {0, p} means it belongs at p-1.
     */
    private int [] dataIsExist(int id){
        synchronized (gluData) {
            for (int o = 1; o < gluData.size() + 1; o++) {
                // 遍历血糖集合,如果找到数据则直接把下标传送出去
                SJJKGluModel m = gluData.get(o-1);
                if (m.getLocalIndex() == id) {
                    return new int[]{1,o};
                } else if(m.getLocalIndex()>id){
                    //如果后集合中序列的中某个数值大于传进来的id值则跳出遍历，并传递结果已经下标信息
                    return new int[]{0,o};
                }
            }
        }
        return new int[]{0,0};
    }

    /**
     * Builds a ten-byte range request: the two opcode bytes, then start index and record count,
     * each as four little-endian bytes; start 300 and count 100 give 0x2C 0x01 0x00 0x00 and 0x64
     * 0x00 0x00 0x00. The batch counters are reset before writing so replies are counted against
     * this request.
     */
    private void requestToBLE(int startIndex, int range) {
        if (SJJKConfig.getInstance().getBleDevice() == null) {
            Log.e("血糖补全命令", "连接蓝牙被清空，停止操作");
            return;
        }
        Log.d("血糖补全命令", startIndex + "--" + range);
        byte[] data = new byte[]{
                OP_CODE_REPORT_STORED_RECORDS,
                OPERATOR_WITHING_RANGE,
                (byte) (startIndex & 0xFF),
                (byte) ((startIndex >> 8) & 0xFF),
                (byte) ((startIndex >> 16) & 0xFF),
                (byte) ((startIndex >> 24) & 0xFF),
                (byte) (range & 0xFF),
                (byte) ((range >> 8) & 0xFF),
                (byte) ((range >> 16) & 0xFF),
                (byte) ((range >> 24) & 0xFF),
        };
        mCompletingIndex = 0;
        mCompletingStart = startIndex;
        mRange = range;
        BleManager.getInstance().write(SJJKConfig.getInstance().getBleDevice().getBleDevice(), BLEConfig.cgmServiceUUIDStr, BLEConfig.cgmWriteUUIDStr, data, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                Log.d("血糖补全命令", "送达-----" + SJJKConfig.getInstance().getBleDevice().getName() + "血糖补全范围" + mCompletingStart + "-----" + mRange);
            }

            @Override
            public void onWriteFailure(BleException exception) {
                Log.d("血糖补全命令", "失败");
            }
        });
    }


    // 添加重试机制
    public void getBLELastGlu() {
        // Starts the latest-data request with no retries used.
        getBLELastGluWithRetry(0);
    }

    /**
     * Writes a one-byte request to the polarization characteristic, checking the connection before
     * each attempt. Failed writes are retried after 1 s, 2 s and 4 s, so at most four writes; a
     * disconnect ends the chain with only a log line.
     */
    private void getBLELastGluWithRetry(int retryCount) {
        byte[] data = new byte[]{0x1E};
        // 1. 安全获取设备对象（避免null指针）
        if (SJJKConfig.getInstance().getBleDevice() == null) {
            Log.e("血糖请求数据", "设备未连接，终止重试");
            return;
        }

        // 2. 使用局部变量缓存BLE设备，避免多次访问
        BleDevice bleDevice = SJJKConfig.getInstance().getBleDevice().getBleDevice();

        // 校验设备连接状态
        if (bleDevice == null ||
                !BleManager.getInstance().isConnected(bleDevice)) {
            Log.e("血糖请求数据", "设备未连接，终止重试");
            return;
        }
        BleManager.getInstance()
                .write(bleDevice, BLEConfig.cgmServiceUUIDStr, BLEConfig.cgmPolarityWUUIDStr, data, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.d("血糖连接成功请求数据---", "成功，重试次数：" + retryCount);
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.e("血糖连接成功请求数据---", "失败（" + retryCount + "/" + MAX_RETRY_COUNT + "）：" + exception.toString());
                        if (retryCount < MAX_RETRY_COUNT) {
                            // 指数退避延迟降低系统负载
                            long delay = (long) Math.pow(2, retryCount) * 1000;

                            mMainHandler.postDelayed(() ->
                                            getBLELastGluWithRetry(retryCount + 1),
                                    delay
                            );
                        } else {
                            Log.e("血糖请求数据", "达到最大重试次数，请求失败");
                        }
                    }
                });
    }

    /**
     * Checks a manually chosen sensor with the server: bind_user 2 rejects it as bound elsewhere,
     * a status above 1 as disabled or expired, otherwise polarization and binding state go to
     * deviceCheckResult for onConnectSuccess. A reply without data only closes the wait dialog.
     */
    public void netGetDeviceStatus(String sensorNum) {
        WaitDialog.show(StringsUtil.getString(R.string.bluetooth_verifying));
        EasyHttp.get(this).api(new DeviceStatusNetApi()
                .setSensorNum(sensorNum)
                .setUserId(SJJKConfig.getInstance().getUserId())
        ).request(new OnHttpListener<JSONObject>() {
            @Override
            public void onHttpSuccess(JSONObject data) {
                WaitDialog.dismiss();
                JSONObject result = data.getJSONObject("data");
                if (result != null) {
                    if (result.getInteger("bind_user") == 2) {
                        TipDialogManager.getInstance().showAutoDismissDialog(StringsUtil.getString(R.string.device_bound_by_others), WaitDialog.TYPE.ERROR);
                        checkBle = null;
                        deviceCheckResult.setValue(null);
                    } else if (result.getInteger("status") != null && result.getInteger("status") > 1) {
                        TipDialogManager.getInstance().showAutoDismissDialog(StringsUtil.getString(R.string.device_disabled_or_expired), WaitDialog.TYPE.ERROR);
                        checkBle = null;
                    } else {
                        deviceCheckResult.setValue(new DeviceCheckModel(result.getInteger("polarization_status"), result.getInteger("bind_user")));
                    }
                }
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                // Closes the wait dialog unless a tip dialog is showing; only network failures get
                // a message, others are silent.
                if (!TipDialogManager.getInstance().isDialogShowing()) WaitDialog.dismiss();
                boolean needShowDialog = false;

                // 校验Throwable是否为网络异常
                if (throwable instanceof UnknownHostException ||
                        throwable instanceof ConnectException ||
                        throwable instanceof SocketTimeoutException ||
                        (throwable.getMessage() != null && throwable.getMessage().contains("Network is unreachable"))) {
                    needShowDialog = true;
                }
                if (needShowDialog) {
                    TipDialogManager.getInstance().showAutoDismissDialog(StringsUtil.getString(R.string.connect_non_current_device_requires_network), WaitDialog.TYPE.ERROR);
                }

            }
        });
    }

    /**
     * Registers connectBle's name and MAC under the user's department; success goes on to
     * polarization, failure shows an error and disconnects.
     */
    public void bindDevice() {
        EasyHttp.post(this).api(new DeviceNetApi()
                .setSensorNum(connectBle.getName())
                .setSensorMac(connectBle.getMac())
                .setDeptId(SJJKConfig.getInstance().getUser().getDeptId())
        ).request(new OnHttpListener<JSONObject>() {
            @Override
            public void onHttpSuccess(JSONObject data) {
                polarityBle();
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                TipDialogManager.getInstance().showAutoDismissDialog(StringsUtil.getString(R.string.add_bluetooth_failed), WaitDialog.TYPE.ERROR);
                BleManager.getInstance().disconnectAllDevice();
            }
        });
    }

    /**
     * Reports polarization with the current time. Success disconnects, asks the UI to reconnect
     * through requireDevice, and clears deviceCheckResult so the next onConnectSuccess takes the
     * stored-device path; the success dialog follows 500 ms later.
     */
    public void netPostPolarity() {
        long time = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sensorNum", connectBle.getName());
        jsonObject.put("polarizationTime", time);
        jsonObject.put("polarizationStatus", 1);
        EasyHttp.put(this).api(new DeviceNetApi()
        ).body(new JsonRequestBody(JSON.toJSONString(jsonObject))).request(new OnHttpListener<JSONObject>() {
            @Override
            public void onHttpSuccess(JSONObject data) {
                Log.d("血糖-上传极化", "上传极化成功");
                BleManager.getInstance().disconnectAllDevice();
                requireDevice.setValue(1);
                deviceCheckResult.setValue(null);
                new Handler().postDelayed(() -> TipDialogManager.getInstance().showAutoDismissDialog(StringsUtil.getString(R.string.connection_successful), WaitDialog.TYPE.SUCCESS), 500);
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                TipDialogManager.getInstance().showAutoDismissDialog(StringsUtil.getString(R.string.upload_initialization_failed), WaitDialog.TYPE.ERROR);
            }
        });
    }

    /**
     * Applies parameters cached under the sensor number in the "data" preferences; nothing happens
     * when none are cached.
     */
    public void setParameter(String sensorNum) {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences("data", Context.MODE_PRIVATE);
        if (!sharedPreferences.getString(sensorNum, "").isEmpty()) {
            JSONObject data = JSON.parseObject(sharedPreferences.getString(sensorNum, ""));
            handleParamter(data);
        }
    }

    /**
     * The first row is cached by sensor number and applied; an empty reply clears
     * Config.parameter, which turns the conversion in handlerBleGlu off. On failure a cached copy
     * is used if present, otherwise the request repeats at once, at most three times for the whole
     * ViewModel since parameterRetryCount is not reset here.
     */
    public void netGetParamter(String sensorNum) {
        ParameterNetApi api = new ParameterNetApi();
        EasyHttp.get(this).api(api.setSensorNum(sensorNum)
        ).request(new OnHttpListener<JSONObject>() {
            @Override
            public void onHttpSuccess(JSONObject data) {
                Log.d("血糖----", "传感器参数" + data.toString());
                JSONArray result = data.getJSONArray("rows");
                if (result != null && !result.isEmpty()) {
                    JSONObject parameter = result.getJSONObject(0);
                    SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences("data", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString(sensorNum, parameter.toJSONString());
                    editor.apply();
                    handleParamter(parameter);
                } else {
                    Config.parameter = null;
                }
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                Log.e("血糖----", "传感器参数失败");
                SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences("data", Context.MODE_PRIVATE);
                if (!sharedPreferences.getString(sensorNum, "").isEmpty()) {
                    JSONObject data = JSON.parseObject(sharedPreferences.getString(sensorNum, ""));
                    handleParamter(data);
                } else if (parameterRetryCount < 3) {
                    parameterRetryCount++;
                    netGetParamter(sensorNum);
                }
            }
        });
    }

    /**
     * Patient alert limits; null until netCheckHospital succeeds and again after a disconnect, in
     * which case netPostGlu skips the hospital upload.
     */
    private HospitalPatientModel hospitalPatientModel;

    /**
     * Loads those limits; a failed request leaves the previous value.
     */
    private void netCheckHospital(String sensorNum) {
        HospitalPatientApi hospitalPatientApi = new HospitalPatientApi();
        EasyHttp.get(this).api(hospitalPatientApi
                .setUserId(SJJKConfig.getInstance().getUserId())
                .setSensorNum(sensorNum)
        ).request(new OnHttpListener<JSONObject>() {
            @Override
            public void onHttpSuccess(JSONObject jsonObject) {
                Log.d("获取警戒值", jsonObject.toJSONString());
                JSONObject data = jsonObject.getJSONObject("data");
                if (data != null) {
                    hospitalPatientModel = JSON.toJavaObject(data, HospitalPatientModel.class);
                }
            }

            @Override
            public void onHttpFail(Throwable throwable) {

            }
        });
    }

    /**
     * Reports the damage flag for connectBle's sensor; the reply is only logged.
     */
    private void netPutDamage() {
        EasyHttp.put(this).api(new DeviceNetApi()
                .setSensorNum(connectBle.getName())
                .setIsDamage(1)
        ).request(new OnHttpListener<JSONObject>() {
            @Override
            public void onHttpSuccess(JSONObject data) {
                Log.d("血糖-上传报损", "上传报损成功");
            }

            @Override
            public void onHttpFail(Throwable throwable) {

            }
        });
    }

    /**
     * Copies sensor parameters into the global Config read by handlerBleGlu. The parameter string
     * is split on commas into at most 20 floats; blank entries stay 0 and extras are ignored, so
     * "1.5,,2" fills slots 0 and 2. A non-numeric entry throws NumberFormatException. This class
     * reads slots 5, 10 and 15.
     */
    private void handleParamter(JSONObject data) {
        Config.correction_ratio_1 = data.getFloat("correctionRatio1");
        Config.correction_ratio_2 = data.getFloat("correctionRatio2");
        Config.correction_intercept_3 = data.getFloat("correctionIntercept3");
        Config.sterilization_ratio = data.getFloat("sterilizationRatio");
        Config.exception_status = data.getInteger("exceptionStatus");
        Config.currentBase = data.getFloat("currentBase");
        Config.parameter = new float[20];
        String[] split = data.getString("parameter").split(",");
        for (int i = 0; i < split.length && i < Config.parameter.length; i++) {
            if (split[i].trim().length() > 0) {
                Config.parameter[i] = Float.valueOf(split[i].trim());
            }
        }
    }

    /**
     * On mHandlerExecutor, replaces gluData with the stored device's saved readings. A mode switch
     * stops there after clearing its flag, an empty history is fetched from the server, and
     * otherwise the latest data is requested from the sensor on the main thread. A stopped device
     * leaves gluData untouched.
     */
    public void dbGetGlu() {
        if (mHandlerExecutor.isShutdown()) return;
        mHandlerExecutor.execute(() -> {
            GluDao gluDao = SJJKConfig.getInstance().getDb().gluDao();
            if (SJJKConfig.getInstance().getDevice() == null)
                return;//判断设备是否停用
            List<SJJKGluModel> glu = gluDao.getAllGlu(SJJKConfig.getInstance().getDevice().getSensorNum());
            synchronized (gluData) {
                gluData.clear();
                gluData.addAll(glu);
            }
            Log.d("数据库-血糖", glu.toString());
            if (isModeChange) {
                isModeChange = false;
            } else if (gluData.isEmpty()) {
                netGetGlu();
            } else
                mMainHandler.post(this::getBLELastGlu);
        });
    }

    /**
     * Replaces gluData with the server's readings in reply order, inserts them into the database
     * on mHandlerExecutor, then asks the sensor for its latest data; a failed request goes
     * straight to that last step.
     */
    private void netGetGlu() {
        EasyHttp.get(this).api(new GluNetApi()
                .setUserId(SJJKConfig.getInstance().getUserId())
                .setSensorNum(SJJKConfig.getInstance().getBleDevice().getName())
                .setIsAllDate(1)
        ).request(new OnHttpListener<JSONObject>() {
            @Override
            public void onHttpSuccess(JSONObject data) {
                Log.d("血糖配成功----", "");
                JSONArray result = data.getJSONArray("data");
                synchronized (gluData) {
                    gluData.clear();
                    if (result != null && !result.isEmpty()) {
                        for (int i = 0; i < result.size(); i++) {
                            JSONObject object = result.getJSONObject(i);
                            gluData.add(JSON.parseObject(object.toJSONString(), SJJKGluModel.class));
                        }
                    }
                }
                mHandlerExecutor.execute(() -> {
                    synchronized (gluData) {
                        Log.d("插入服务器血糖", SJJKConfig.getInstance().getDb().gluDao().insertGlu(gluData) + "");
                    }
                });
                getBLELastGlu();
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                getBLELastGlu();
            }
        });
    }

    /**
     * Finds the first position whose reading is not index position+1. Example: stored 1, 2, 3, 6,
     * 7 gives a gap at 4 and a request for min(7-4+1, 100) = 4 records from 4. The count is
     * recomputed after 500 ms from the list as it is then, and is capped at 100. Only the first
     * gap is handled; with none, isFirst is reset.
     */
    private void checkGluComplete() {
        synchronized (gluData) {
            boolean hasGap = false;
            for (int i = 0; i < gluData.size(); i++) {
                int num = i + 1;
                if (gluData.get(i).getLocalIndex() != num) {
                    hasGap = true;
                    if (isFirst) {
                        mCompleteStart = num;
                        isFirst = false;
                    }
                    int finalMCompleteStart = num;
                    Log.d("缺失血糖计算", "起始：" + num + "数量：" + Math.min((gluData.get(gluData.size() - 1).getLocalIndex() - num + 1), 100));
                    mMainHandler.postDelayed(() -> {
                        int size;
                        synchronized (gluData) {
                            if (gluData.isEmpty()) return;
                            size = Math.min((gluData.get(gluData.size() - 1).getLocalIndex() - finalMCompleteStart + 1), 100);
                        }
                        requestToBLE(finalMCompleteStart, size);
                    }, 500);
                    break;
                }
            }
            if (!hasGap) {
                isFirst = true;
            }
        }
    }

    /**
     * Readings outside the hospital limits also go to the hospital endpoint, tagged 1 for low and
     * 2 for high, with range text such as "3.9-10.0"; then every given reading is uploaded.
     */
    public void netPostGlu(List<SJJKGluModel> uploadGlu) {
        if (hospitalPatientModel != null) {
            List<HospitalAbnoramlSensorModel> hospitalAbnoramlSensorModel = new ArrayList<>();
            for (SJJKGluModel g : uploadGlu) {
                if (g.getGluValue() < hospitalPatientModel.getLowValue() || g.getGluValue() > hospitalPatientModel.getHighValue()) {
                    HospitalAbnoramlSensorModel m = new HospitalAbnoramlSensorModel();
                    m.setUserId(SJJKConfig.getInstance().getUserId());
                    m.setSensorNum(g.getSensorNum());
                    m.setGluValue(Math.round(g.getGluValue() * 10) / 10.0f);
                    m.setLocalIndex(g.getLocalIndex());
                    m.setIndexTime(g.getIndexTime());
                    m.setGluRange(String.format(Locale.CHINA, "%.1f-%.1f", hospitalPatientModel.getLowValue(), hospitalPatientModel.getHighValue()));
                    m.setDeptId(hospitalPatientModel.getDeptId());
                    m.setPatientId(hospitalPatientModel.getPatientId());
                    m.setType(g.getGluValue() < hospitalPatientModel.getLowValue() ? 1 : 2);
                    hospitalAbnoramlSensorModel.add(m);
                }
            }
            if (!hospitalAbnoramlSensorModel.isEmpty()) {
                netPostHospitalAbnoramlSensor(hospitalAbnoramlSensorModel);
            }
        }

        EasyHttp.post(this).api(new GluNetApi()
        ).body(new JsonRequestBody(JSON.toJSONString(uploadGlu))
        ).request(new OnHttpListener<JSONObject>() {
            @Override
            public void onHttpSuccess(JSONObject data) {
                Log.d("上传血糖----", data.toString());
                // Acts only when mLastId equals the list size, i.e. the list is complete up to the
                // newest reading. A "less" reply of [start, count] is re-sent: [120, 30] uploads
                // indexes 120..149, but only if all 30 are present. Counts above 100 are capped.
                mHandlerExecutor.execute(() -> {
                    if (mLastId != gluData.size()) return;
                    JSONObject result = data.getJSONObject("data");
                    if (result != null) {
                        JSONArray less = result.getJSONArray("less");
                        if (less != null && !less.isEmpty()) {
                            List<SJJKGluModel> list = new ArrayList<>();
                            synchronized (gluData) {
                                for (int k = 0; k < gluData.size(); k++) {
                                    SJJKGluModel m = gluData.get(k);
                                    if (m.getLocalIndex() >= less.getIntValue(0) && m.getLocalIndex() < less.getIntValue(0) + Math.min(less.getIntValue(1), 100)) {
                                        list.add(gluData.get(k));
                                    }
                                }
                            }
                            if (list.size() == Math.min(less.getIntValue(1), 100)) {
                                netPostGlu(list);
                            }
                        }
                    }
                });
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                // An expiry failure disconnects, forgets the device in memory and in preferences,
                // broadcasts StopMessage and posts dueResult 1; other failures are ignored.
                if (throwable.getMessage() != null && throwable.getMessage().contains("已到期")) {
                    BleManager.getInstance().disconnectAllDevice();
                    SJJKConfig.getInstance().setDevice(null);
                    EventBus.getDefault().post(new StopMessage());
                    dueResult.postValue(1);
                    SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences("data", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.remove("device");
                    editor.apply();
                }
            }
        });
    }

    private void netPostHospitalAbnoramlSensor(List<HospitalAbnoramlSensorModel> hospitalAbnoramlSensorModel) {
        EasyHttp.post(this).api(new HospitalAbnormalSensorApi()
        ).body(new JsonRequestBody(JSON.toJSONString(hospitalAbnoramlSensorModel))).request(new OnHttpListener<JSONObject>() {
            @Override
            public void onHttpSuccess(JSONObject jsonObject) {
                Log.d("医院端异常血糖数据上传", "成功");
            }

            @Override
            public void onHttpFail(Throwable throwable) {

            }
        });
    }


    /**
     * Serializes with fastjson, turning the indexTime long of either model type into local
     * "yyyy-MM-dd HH:mm:ss" text; other fields pass through unchanged.
     */
    public String toJsonWithFormattedTime(List object) {
        // 创建本地时区格式化器
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getDefault());

        // 使用序列化过滤器
        return JSON.toJSONString(object, new ValueFilter() {
            @Override
            public Object process(Object object, String name, Object value) {
                if ((object instanceof SJJKGluModel || object instanceof HospitalAbnoramlSensorModel) && "indexTime".equals(name) && value instanceof Long) {
                    long timestamp = (long) value;
                    return sdf.format(new Date(timestamp));
                }
                return value;
            }
        });
    }

    /**
     * The parameter hides the gluData field. A Gson round trip makes detached copies, so later
     * changes to live models do not alter what is uploaded or stored. Non-empty lists are always
     * uploaded; they are inserted and newGluResult posted only when the first copy has a sensor
     * number.
     */
    private void dbSaveGlu(List<SJJKGluModel> gluData) {
        if (gluData == null || gluData.isEmpty()) return;
        Gson gson = new Gson();
        List<SJJKGluModel> savedGlu = gson.fromJson(gson.toJson(gluData), new TypeToken<List<SJJKGluModel>>() {
        }.getType());
        SJJKGluModel g = savedGlu.get(savedGlu.size() - 1);
        netPostGlu(savedGlu);
        if (savedGlu.get(0).getSensorNum() == null) return;
        SJJKConfig.getInstance().getDb().gluDao().insertGlu(savedGlu);
        newGluResult.postValue(1);
    }

    /**
     * Scan callback that holds the ViewModel through a weak reference and does nothing once it is
     * collected.
     */
    private static class SafeBleScanCallback extends BleScanCallback {
        private final WeakReference<SJJKBleViewModel> vmRef;

        SafeBleScanCallback(SJJKBleViewModel vm) {
            this.vmRef = new WeakReference<>(vm);
        }

        @Override
        public void onScanStarted(boolean success) {
            SJJKBleViewModel vm = vmRef.get();
            if (vm == null) return;
            vm.bleData.clear();
        }

        @Override
        public void onScanning(BleDevice bleDevice) {
            SJJKBleViewModel vm = vmRef.get();
            if (vm == null) return;
            Log.d("血糖扫描设备---", "设备名:" + bleDevice.getName());

            // Auto mode takes the first device with a name and cancels the scan; manual mode lists
            // every device and posts its index.
            if (vm.isAuto) {
                if (bleDevice.getName() == null) return;
                vm.connectBle = new BleDeviceWrapper(bleDevice);
                BleManager.getInstance().cancelScan();
            } else {
                vm.bleData.add(new BleDeviceWrapper(bleDevice));
                // 检查 scanResult 是否为 null
                if (vm.scanResult != null && vm.scanResult.hasObservers()) {
                    vm.scanResult.setValue(vm.bleData.size() - 1);
                }
            }

        }

        @Override
        public void onScanFinished(List<BleDevice> scanResultList) {
            SJJKBleViewModel vm = vmRef.get();
            if (vm == null) return;

            Log.d("血糖设备", "蓝牙扫描结束" + scanResultList.size());
            // A chosen device, from auto mode or set earlier through setConnectBle, is connected.
            // Without one, an auto scan for a stored device asks the UI to retry, and a manual
            // scan with no results shows a not-found error.
            if (vm.connectBle == null) {
                if (vm.isAuto && SJJKConfig.getInstance().getDevice() != null) {
                    vm.reConnectResult.setValue(1);
                } else if (scanResultList.isEmpty()) {
                    TipDialogManager.getInstance().showAutoDismissDialog(StringsUtil.getString(R.string.bluetooth_not_found), WaitDialog.TYPE.ERROR);
                }
            } else {
                vm.connectStart();
            }
        }
    }
}
