/*
 * Receives glucose records from a Bluetooth sensor, keeps them per sensor as a JSON array in one
 * database row, lists them, and syncs them with a server. Each notification is decoded into
 * records that are merged into the stored array, copied into mGluData and posted to the server;
 * the server reply can trigger reposts of missing ids. When the last live id exceeds the number of
 * held records, getNetGluData pulls server records and calculateLack asks the device to resend a
 * range, whose replies onNotify counts until mRange is reached. mGluData, mLastId, isCompleting,
 * mRange and mCompletingIndex are shared by these callbacks, with static state in BLEConfig and
 * Config. Notifications only start after connectMessage has subscribed to them.
 */
package com.telnolia.hihealthy.test;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.DB.DBGluModel;
import com.telnolia.hihealthy.DB.DBGluModel_Table;
import com.telnolia.hihealthy.DB.DBTool;
import com.telnolia.hihealthy.DB.GluModel;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivityTestBinding;
import com.telnolia.hihealthy.message.ConnectMessage;
import com.telnolia.hihealthy.tools.BLEConfig;
import com.telnolia.hihealthy.tools.ClickTools;
import com.telnolia.hihealthy.tools.ClientManager;
import com.telnolia.hihealthy.tools.ExcelUtil;
import com.telnolia.hihealthy.tools.FileHelper;
import com.telnolia.hihealthy.tools.NetTool;
import com.telnolia.hihealthy.tools.Tools;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.response.BleMtuResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import static com.inuker.bluetooth.library.Constants.REQUEST_SUCCESS;
import static com.inuker.bluetooth.library.Constants.STATUS_CONNECTED;
import static com.inuker.bluetooth.library.Constants.STATUS_DISCONNECTED;

/**
 * mContext used throughout comes from BaseActivity, and init is called from onCreate rather than
 * by the base class in the shown code.
 */
public class TestActivity extends BaseActivity {
    ActivityTestBinding mBinding;
    CommonAdapter mAdpater;
    /**
     * Working copy of the sensor's records, kept ascending by id where possible because
     * calculateLack reads index i-1 as id i.
     */
    public List<GluModel> mGluData = new ArrayList<>();
    /**
     * Backs the adapter; resetData refills it on the main thread, reversed from
     * DBTool.getAllValues order.
     */
    List<GluModel> mData = new ArrayList<>();
    /**
     * Id of the latest record treated as live; compared with mGluData.size() to detect gaps and
     * used as the upper end of completion ranges.
     */
    int mLastId = 0;
    /**
     * True from requestToBLE until the expected number of resent records has arrived or the write
     * fails; while set, resetMGluData leaves mGluData untouched.
     */
    boolean isCompleting = false;
    /**
     * mRange is the record count requested from the device, and mCompletingIndex counts the
     * completion replies received so far.
     */
    int mRange = 0;
    int mCompletingIndex = 0;

    /**
     * nowValue holds the raw value of the latest live record and beforeValue the one before it.
     */
    String beforeValue;
    String nowValue;
    boolean isFound;
    boolean noHigh;
    boolean noLow;
    boolean noUrgent;

    Handler mHandler = new Handler();
    /**
     * Each resetData call replaces this with a new refresh task.
     */
    AsyncTask mAsyncTask;

    public static final int REQUEST_CODE_SCAN = 0X01;
    public static final int REQUEST_CODE_PHOTO = 0X02;
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_QR_CODE = "key_code";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    private String title;
    private boolean isContinuousScan;

    public static final int RC_CAMERA = 0X01;
    public static final int RC_READ_PHOTO = 0X02;

    private static String[] PERMISSIONS_STORAGE = {                              //读写权限
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Matched in onRequestPermissionsResult to pick out the storage request.
     */
    private static int REQUEST_PERMISSION_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init runs first so the layout and buttons exist even when the method returns early
        // below.
        super.onCreate(savedInstanceState);
        init();

        getPermission();
        // On API 30 and above without all-files access, the settings screen is opened and the
        // method returns, so the probe write and listing below run only when access is already
        // granted at creation.
        if (Build.VERSION.SDK_INT >= 30){
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
                return;
            }
        }

        // Writes a small probe file at the storage root, then logs every root entry as folder or
        // file.
        String path = FileHelper.combinePath(Environment.getExternalStorageDirectory().getPath(),"text.txt");
        FileHelper.writeFile(path, "Hello", false);

        File[] files=Environment.getExternalStorageDirectory().listFiles();
        if (files!=null){
            for(int i=0;i<files.length;i++){
                if (files[i].isDirectory()){
                    Log.e("文件夹2",files[i].toString());
                }
                if (files[i].isFile()){
                    Log.e("文件2",files[i].toString());
                }
            }
        }
    }

    //检查sd卡是否可读可写
    public boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }
    /**
     * Unlike the writable check, a read-only mount also counts as readable.
     */
    public boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state) ||
                Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * Only on versions above Lollipop; checks the write permission alone but requests both storage
     * permissions, with the outcome delivered to onRequestPermissionsResult. When already granted,
     * it logs the mount state and the root folders.
     */
    private void getPermission() {
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP){
            //检查权限（NEED_PERMISSION）是否被授予
            if (ActivityCompat.checkSelfPermission(TestActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                //没有权限，则去申请权限
                ActivityCompat.requestPermissions(TestActivity.this, PERMISSIONS_STORAGE,REQUEST_PERMISSION_CODE);
            } else {
                Log.e("外部存储读写","写："+isExternalStorageWritable()+"-读："+isExternalStorageReadable());
                //有权限，则执行相应操作（可不写）
                File[] files=Environment.getExternalStorageDirectory().listFiles();
                if (files!=null){
                    for(int i=0;i<files.length;i++){
                        if (files[i].isDirectory()){
                            Log.e("文件夹",files[i].toString());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CODE){
            for (int i = 0; i < permissions.length; i++) {
                Log.i("MainActivity", "申请的权限为：" + permissions[i] +
                        ",申请结果：" + grantResults[i]);
            }
        }
    }

    @Override
    public void init() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_test);
        mBinding.btnConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, TestConnectActivity.class));
            }
        });

        // Shows each raw value scaled by 120/2047 and rounded half-up to two decimals; raw 1024
        // gives 122880/2047 = 60.029, shown as 60.03, and raw 2047 gives 120.0.
        mAdpater = new CommonAdapter<GluModel>(mContext, R.layout.adapter_test_list, mData) {
            @Override
            protected void convert(ViewHolder holder, GluModel item, int position) {
                holder.setText(R.id.text_id, item.id + "");
                holder.setText(R.id.text_time, item.time + "");
                holder.setText(R.id.text_value, String.valueOf(new BigDecimal((Float.valueOf(item.value) * 120) / 2047 )
                        .setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()));
            }
        };

        mBinding.list.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.list.setAdapter(mAdpater);

        mBinding.btnSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (ClickTools.isFastDoubleClick()) {
                    return;
                }
                // Nothing happens when the input text equals the current "监测:" label string.
                if (mBinding.editInput.getText().toString().equals("监测:"+TestConfig.num)) {
                    return;
                }
                // A non-empty input becomes the target value and triggers a recount; an empty
                // input clears the target, so resetData shows "--" as the error rate.
                if (mBinding.editInput.getText().length() > 0) {
                    TestConfig.num = mBinding.editInput.getText().toString();
                    mBinding.btnSure.setText("监测:"+TestConfig.num);
                    resetData();
                } else {
                    TestConfig.num = "";
                    mBinding.btnSure.setText("确定");
                }

            }
        });

        mBinding.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion only runs when isFastDoubleClick reports true, the reverse of the guard
                // on the confirm button, and removes only rows for the current sensorID.
                if (ClickTools.isFastDoubleClick()) {
                    SQLite.delete(DBGluModel.class).where(DBGluModel_Table.sensorId.eq(BLEConfig.sensorID)).execute();
                    resetData();
                }
            }
        });

        mBinding.btnExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<GluModel> a = DBTool.getAllValues();
                // An empty store writes no file. The export goes to TelnoliaExcel/<sensorID>.xls
                // under the storage root.
                if (!a.isEmpty()) {
                    String filePath = Environment.getExternalStorageDirectory() + "/TelnoliaExcel";
                    File file = new File(filePath);
                    if (!file.exists()) {
                        //文件不存在
                        file.mkdirs();//创建文件目录
                    }
                    // The name comes from the current sensorID, which the disconnect listener sets
                    // to empty.
                    String fileName = "/"+BLEConfig.sensorID + ".xls";
                    String[] titles = {"id", "时间", "数值"};
                    filePath = filePath + fileName;
                    // The sheet is created with its three headers before the records are written
                    // into it.
                    ExcelUtil.initExcel(filePath,titles);
                    ExcelUtil.writeObjListToExcel(a, filePath, mContext);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key means this screen cannot be left with it.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Rebuilds mGluData in array order, keeping the first record of each id. Elements can be
     * GluModel objects added in onNotify or JSONObjects parsed from storage. Rebuilding is skipped
     * during completion so records inserted there are not overwritten.
     */
    private void resetMGluData(JSONArray array) {
        if (isCompleting) {
            return;
        }
        mGluData.clear();
        for (Object item : array) {
            GluModel model;
            if (item.getClass() == GluModel.class) {
                model = (GluModel)item;
            } else {
                model = JSON.toJavaObject((JSONObject)item, GluModel.class);
            }

            boolean isNew = true;
            for (GluModel oldItem:mGluData) {
                if (oldItem.id == model.id) {
                    isNew = false;
                    break;
                }
            }
            if (isNew) {
                mGluData.add(model);
            }
        }
    }

    private void postNetGluData(String bodyContent) {
        // The same endpoint serves uploads here and downloads in getNetGluData.
        RequestParams params = new RequestParams(NetTool.BASE_URL + "api/test/sensor");

        params.setBodyContent(bodyContent);
        new NetTool().http(NetTool.NET_TYPE.POST, params, new NetTool.XHttp() {
            @Override
            public void onSuccess(String str) {
                JSONObject json = JSON.parseObject(str);
                JSONArray missIds = json.getJSONArray("miss_ids");
                //初始化监测时间
                if (json.getString("first_time") != null) {
                    // A server start time replaces the local one, and every record's time is
                    // recomputed as first_time plus (id-1)*10 seconds; id 7 becomes 60 seconds
                    // after first_time. The result is saved back to the sensor's row.
                    BLEConfig.firstTime = json.getString("first_time");
                    // queryList().get(0) requires a stored row for this sensor.
                    DBGluModel dbgluModel = SQLite.select().from(DBGluModel.class).where(DBGluModel_Table.sensorId.eq(BLEConfig.sensorID)).queryList().get(0);
                    for (GluModel gluModel : mGluData) {
                        gluModel.time = Tools.getOldDateStrBySec(Tools.dateStr2Date(BLEConfig.firstTime, "yyyy-MM-dd HH:mm:ss"), (gluModel.id - 1) * 10, "yyyy-MM-dd HH:mm:ss");
                    }
                    dbgluModel.setValues(JSON.toJSONString(mGluData));
                    dbgluModel.update();
                }

                if (missIds.size() > 0) {
                    JSONObject sendJson = new JSONObject();
                    JSONObject valueJson = new JSONObject();
                    int resetCount = 0;
                    // miss_ids is read as [first id, count], and the window covers first id up to
                    // first id plus min(count, 100), exclusive; [5, 250] selects ids 5 to 104.
                    for (GluModel gluModel : mGluData) {
                        if (gluModel.id >= missIds.getIntValue(0)
                                && gluModel.id < (missIds.getIntValue(0) + (missIds.getIntValue(1) > 100 ? 100 : missIds.getIntValue(1)))
                        ) {
                            resetCount++;
                            JSONObject singleGlu = new JSONObject();
                            singleGlu.put(gluModel.time, gluModel.value);
                            valueJson.put(String.valueOf(gluModel.id), singleGlu);
                        }
                    }
                    sendJson.put("value", valueJson);
                    sendJson.put("sensor_num", BLEConfig.sensorID);
                    // Each successful post may trigger another one. This repeats until the server
                    // reports no missing ids, or until local data covers fewer of them than are
                    // selected, at most 100.
                    if (resetCount >= Math.min(missIds.getIntValue(1), 100)) {
                        postNetGluData(sendJson.toJSONString());
                    }
                }
            }

            @Override
            public void onOther(String msg) {

            }
        });
    }

    private void getNetGluData() {
        // Asks for every stored record of this sensor, with the channel and the is_all_date flag.
        RequestParams params = new RequestParams(NetTool.BASE_URL + "api/test/sensor");
        params.addParameter("channel", Config.channel);
        params.addParameter("sensor_num", BLEConfig.sensorID);
        params.addParameter("is_all_date", 1);

        new NetTool().http(NetTool.NET_TYPE.GET, params, new NetTool.XHttp() {
            @Override
            public void onSuccess(String str) {
                JSONObject json = JSON.parseObject(str);
                JSONArray data = json.getJSONArray("data");
                if (data.size() > 0) {
                    for (Object item : data) {
                        JSONObject jsonObject = (JSONObject)item;
                        GluModel model = JSON.toJavaObject(jsonObject, GluModel.class);
                        boolean isNew = true;
                        // A server record whose id is already held only updates that record's
                        // time.
                        for (int i = 0; i < mGluData.size(); i++) {
                            GluModel oldItem = mGluData.get(i);
                            if (model.id == oldItem.id) {
                                oldItem.time = model.time;
                                isNew = false;
                                break;
                            }
                        }
                        if (isNew) {
                            // Inserting before the first larger id keeps the list ascending, which
                            // calculateLack relies on. Ids beyond the largest one are appended.
                            int pos = 0;
                            while (pos < mGluData.size() && mGluData.get(pos).id < model.id) {
                                pos++;
                            }
                            mGluData.add(pos, model);
                        }
                    }

                    DBGluModel model = SQLite.select().from(DBGluModel.class).where(DBGluModel_Table.sensorId.eq(BLEConfig.sensorID)).queryList().get(0);
                    model.setValues(JSON.toJSONString(mGluData));
                    model.update();

                    // After saving, completion from the device is only requested when ids are
                    // still missing and the post-connect delay has passed.
                    if (mLastId > mGluData.size() && Config.canComplete) {
                        calculateLack();
                    }
                } else {
                    if (Config.canComplete) {
                        calculateLack();
                    }
                }
            }

            @Override
            public void onOther(String msg) {
                // On a failed request, completion is attempted without checking canComplete.
                calculateLack();
            }
        });
    }

    /**
     * Finds the first position where the id differs from its 1-based index and requests from that
     * id up to mLastId, at most 100 records; setting i to a large value ends the loop after one
     * request. With ids 1,2,4,5 and mLastId 9, index 3 holds 4, so requestToBLE(3, 6) is sent. If
     * the held ids run 1 to n without a break, nothing is requested even when mLastId is larger.
     */
    private void calculateLack() {
        for (int i = 1; i <= mGluData.size(); i++) {
            if (mGluData.get(i - 1).id != i) {
                requestToBLE(i, (mLastId - i) > 100 ? 100 : (mLastId - i));
                i = 10000000;
            }
        }
    }

    /**
     * Linear scan by id over mGluData.
     */
    private boolean dataIsExist(int id) {
        for (GluModel gluModel : mGluData) {
            if (gluModel.id == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a 10-byte command: operation code, operator, then startId and range each as four
     * little-endian bytes; startId 3 and range 6 give 01 04 03 00 00 00 06 00 00 00.
     */
    private void requestToBLE(int startId, int range) {
        byte[] value = { OP_CODE_REPORT_STORED_RECORDS, OPERATOR_WITHING_RANGE,
                (byte)( (startId ) & 0xFF),
                (byte)( (startId >> 8 ) & 0xFF),
                (byte)( (startId >> 16 ) & 0xFF),
                (byte)( (startId >> 24) & 0xFF),
                (byte)( (range ) & 0xFF),
                (byte)( (range >> 8 ) & 0xFF),
                (byte)( (range >> 16 ) & 0xFF),
                (byte)( (range >> 24) & 0xFF) };

        // The counters are set before the write so replies arriving soon after are counted against
        // the new range.
        mCompletingIndex = 0;
        mRange = range;
        isCompleting = true;


        ClientManager.getClient().write(Config.BLEDevice.getMac(), BLEConfig.cgmServiceUUID, BLEConfig.cgmWriteUUID, value, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                // Only a failed write clears the completion flag; on success it stays set until
                // onNotify counts mRange replies.
                if (code != REQUEST_SUCCESS) {
                    isCompleting = false;
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void connectMessage(ConnectMessage msg) {
        resetData();
        //绑定按钮
        mBinding.btnConnect.setText(Config.BLEDevice.getName());

        //监听血糖值
        ClientManager.getClient().notify(Config.BLEDevice.getMac(), BLEConfig.cgmServiceUUID, BLEConfig.cgmGluUUID, mNotifyRsp);
        //监听连接状态
        ClientManager.getClient().registerConnectStatusListener(Config.BLEDevice.getMac(), mBleConnectStatusListener);

        ClientManager.getClient().requestMtu(Config.BLEDevice.getMac(),
                512, bleMtuResponse);

        // Gap completion is blocked for 30 seconds after each connect message.
        Config.canComplete = false;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Config.canComplete = true;
            }
        }, 30000);
    }

    /**
     * These boxed values are unboxed into the command array in requestToBLE, where the first byte
     * selects the operation and the second the operator.
     */
    public Byte OP_CODE_REPORT_STORED_RECORDS = ((byte) 0x01);
    public Byte OP_CODE_DELETE_STORED_RECORDS = ((byte) 0x02);
    public Byte OP_CODE_ABORT_OPERATION = ((byte) 0x03);
    public Byte OP_CODE_REPORT_NUMBER_OF_RECORDS = ((byte) 0x04);
    public Byte OP_CODE_NUMBER_OF_STORED_RECORDS_RESPONSE = ((byte) 0x05);
    public Byte OP_CODE_RESPONSE_CODE = ((byte) 0x06);
    public Byte OPERATOR_NULL = ((byte) 0x00);
    public Byte OPERATOR_ALL_RECORDS = ((byte) 0x01);
    public Byte OPERATOR_LESS_THEN_OR_EQUAL = ((byte) 0x02);
    public Byte OPERATOR_GREATER_THEN_OR_EQUAL = ((byte) 0x03);
    public Byte OPERATOR_WITHING_RANGE = ((byte) 0x04);
    public Byte OPERATOR_FIRST_RECORD = ((byte) 0x05);
    public Byte OPERATOR_LAST_RECORD = ((byte) 0x06);

    private void resetData() {
        // Filled only when a target value is set, so the total shows 0 otherwise.
        List<GluModel> datas = new ArrayList<>();
        //使用异步方式刷新
        mAsyncTask = new AsyncTask() {

            @Override
            protected Object doInBackground(Object[] objects) {
                // Loading runs off the main thread; the list and label are only touched in
                // onPostExecute.
                List<GluModel> d =  DBTool.getAllValues();
                Collections.reverse(d);

                return d;
            }

            @Override
            protected void onPostExecute(Object o) {
                mData.clear();
                mData.addAll((List<GluModel>) o);
                int count = 0;
                String error = "--";
                // The rate is the share of records whose displayed value string differs exactly
                // from the target; 3 of 200 gives 1.5%. The target must match the float
                // formatting, so 60.0 matches where 60 does not.
                if (TestConfig.num.length() != 0 && mData.size() > 0) {
                    datas.addAll(mData);
                    for (GluModel item : datas) {
                        if (!String.valueOf(new BigDecimal((Float.valueOf(item.value) * 120) / 2047 )
                                            .setScale(2, BigDecimal.ROUND_HALF_UP).floatValue())
                            .equals(TestConfig.num)) {
                            count++;
                        }
                    }
                    float result = new BigDecimal((count * 100.0 / datas.size())).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                    error = String.valueOf(result) + "%";
                }

                mBinding.textTotal.setText("总数：" + datas.size() + " 异常数：" + count + " 错误率：" + error);
                mAdpater.notifyDataSetChanged();
                super.onPostExecute(o);
            }
        };
        mAsyncTask.execute();
    }

    private final BleConnectStatusListener mBleConnectStatusListener = new BleConnectStatusListener() {

        @Override
        public void onConnectStatusChanged(String mac, int status) {
            // Connecting needs no action here; setup is done in connectMessage.
            if (status == STATUS_CONNECTED) {

            } else if (status == STATUS_DISCONNECTED) {
                // The sensor id is cleared at once, while unregistering, the event post and the
                // label reset wait one second.
                BLEConfig.sensorID = "";
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ClientManager.getClient().unregisterConnectStatusListener(Config.BLEDevice.getMac(),mBleConnectStatusListener);
                        EventBus.getDefault().post(new ConnectMessage(0));
                        mBinding.btnConnect.setText("未连接");
                    }
                }, 1000);
            }
        }
    };

    /**
     * 监听血糖值
     */
    private final BleNotifyResponse mNotifyRsp = new BleNotifyResponse() {

        /**
         * 有新消息 解析
         */
        @Override
        public void onNotify(UUID service, UUID character, byte[] value) {
            if (service.equals(BLEConfig.cgmServiceUUID)
                    &&
                character.equals(BLEConfig.cgmGluUUID)
            ) {
                // Each notification carries whole 8-byte records; with 20 bytes, two records are
                // read and the last 4 bytes are ignored.
                int total = value.length / 8;
                for (int x = 0 ; x < total ; x++) {
                    int[] data = new int[8];
                    for (int y = 0; y< 8; y++) {
                        data[y] = (int) value[x * 8 + y] & 0xFF;
                        int i = y % 8;
                    }
                    GluModel item = new GluModel();
                    // Bytes 4-7 hold the record id little-endian; bits 0-10 of bytes 2-3 the raw value.
                    item.id = data[7] * 16777216 + data[6] * 65536 + data[5] * 256 + data[4];
                    // data[2]=0x10 and data[3]=0x0A give 0x0A10 = 2576, masked to 528.
                    item.value = String.valueOf((data[2] + data[3] * 256) & 0x07FF);

                    // Without a start time, the first decoded record anchors it by its id; the
                    // offset -(id-1)*10 is the opposite of the (id-1)*10 used below, so both
                    // branches place id 1 at firstTime with 10 seconds per id.
                    if (BLEConfig.firstTime.length() == 0) {
                        Date now = new Date();
                        BLEConfig.firstTime = Tools.getOldDateStrBySec(now, -(item.id - 1) * 10, "yyyy-MM-dd HH:mm:ss");
                        item.time = Tools.getDateStr(now, "yyyy-MM-dd HH:mm:ss");
                    } else {
                        item.time = Tools.getOldDateStrBySec(Tools.dateStr2Date(BLEConfig.firstTime, "yyyy-MM-dd HH:mm:ss"), (item.id - 1) * 10, "yyyy-MM-dd HH:mm:ss");
                    }

                    Log.d("血糖------", "id:" + item.id + " value:" + item.value + " time:" + item.time);
                    //补全数据
                    if (isCompleting && item.id < mLastId) {
                        mCompletingIndex++;

                        // The record is inserted before the first larger id; if none is larger it
                        // is not added, though it still counts toward mRange.
                        if (!dataIsExist(item.id)) {
                            for (int i = 0; i < mGluData.size(); i++) {
                                GluModel temp = mGluData.get(i);
                                if (item.id < temp.id) {
                                    mGluData.add(i, item);
                                    i = 100000;
                                }
                            }

                        }
                        Log.d("补全血糖--", mRange + "-----" + mCompletingIndex);

                        // Once all requested records have arrived, completion is blocked for one
                        // second, the flag is cleared, the merged list is saved, and the whole
                        // list is posted as one body.
                        if (mCompletingIndex == (mRange)) {
                            Config.canComplete = false;
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    Config.canComplete = true;
                                }
                            }, 1000);

                            isCompleting = false;
                            DBGluModel model = SQLite.select().from(DBGluModel.class).where(DBGluModel_Table.sensorId.eq(BLEConfig.sensorID)).queryList().get(0);
                            model.setValues(JSON.toJSONString(mGluData));
                            model.update();

                            resetData();
                            JSONObject json = new JSONObject();
                            JSONObject values = new JSONObject();
                            for (GluModel gluItem : mGluData) {
                                JSONObject vItem = new JSONObject();
                                vItem.put(gluItem.time, gluItem.value);
                                values.put(String.valueOf(gluItem.id), vItem);
                            }
                            json.put("value", values);
                            json.put("sensor_num", BLEConfig.sensorID);
                            postNetGluData(json.toJSONString());
                        }
                    } else {
                        // A live record becomes the new last id even when it is lower than the
                        // previous one.
                        mLastId = item.id;

                        // During completion resetMGluData does nothing, so the live record is
                        // appended to mGluData directly.
                        if (isCompleting) {
                            mGluData.add(item);
                        }

                        if (nowValue != null) {
                            beforeValue = nowValue;
                        }
                        nowValue = item.value;

                        // Records are merged into the stored array by id, so a resent id is not
                        // stored twice, and mGluData is then rebuilt from that array.
                        List<DBGluModel> modelSource = SQLite.select().from(DBGluModel.class).where(DBGluModel_Table.sensorId.eq(BLEConfig.sensorID)).queryList();
                        if (modelSource.size() != 0) {
                            DBGluModel model = modelSource.get(0);
                            JSONArray array = JSON.parseArray(model.getValues());
                            //使用增量算法新增保存数值
                            Boolean hasDuplicate = false;
                            for (Object o : array) {
                                JSONObject json = (JSONObject) o;
                                if (json.getIntValue("id") == item.id) {
                                    hasDuplicate = true;
                                }
                            }
                            if (!hasDuplicate) {
                                array.add(item);
                            }

                            resetMGluData(array);
                            model.setValues(JSON.toJSONString(array));
                            model.update();
                        } else {
                            // The first record for a sensor creates its row.
                            DBGluModel model = new DBGluModel();
                            model.setSensorId(BLEConfig.sensorID);
                            JSONArray array = new JSONArray();
                            array.add(item);
                            resetMGluData(array);
                            model.setValues(JSON.toJSONString(array));
                            model.save();
                        }

                        Config.currentGlu = item.value;
                        resetData();
                        // The body is {"value":{"<id>":{"<time>":"<raw
                        // value>"}},"sensor_num":"<sensor id>"}, here with the single new record.
                        JSONObject json = new JSONObject();
                        JSONObject values = new JSONObject();
                        JSONObject vItem = new JSONObject();
                        vItem.put(item.time, item.value);
                        values.put(String.valueOf(item.id), vItem);
                        json.put("value", values);
                        json.put("sensor_num", BLEConfig.sensorID);
                        postNetGluData(json.toJSONString());

                        // Ids are expected to run from 1 with no gaps, so mLastId 50 with 47 held
                        // records means three are missing and a server fetch starts.
                        if (((mLastId) > (mGluData.size()))
                                &&
                                !isCompleting
                        ) {
                            getNetGluData();
                        }
                    }
                }
            }
        }

        @Override
        public void onResponse(int code) {}
    };

    /**
     * The MTU result is not checked.
     */
    BleMtuResponse bleMtuResponse = new BleMtuResponse() {
        @Override
        public void onResponse(int code, Integer data) {

        }
    };

}
