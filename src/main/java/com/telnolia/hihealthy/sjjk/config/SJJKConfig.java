package com.telnolia.hihealthy.sjjk.config;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;

import com.telnolia.hihealthy.MyApplication;
import com.telnolia.hihealthy.sjjk.home.m.LocalNoticeTipModel;
import com.telnolia.hihealthy.sjjk.home.m.SJJKGluModel;
import com.telnolia.hihealthy.sjjk.home.mine.m.SJJKDeviceModel;
import com.telnolia.hihealthy.sjjk.home.mine.m.SJJKUserModel;
import com.telnolia.hihealthy.sjjk.home.mine.notification.m.SJJKNoticeModel;
import com.telnolia.hihealthy.sjjk.tools.BleDeviceWrapper;
import com.telnolia.hihealthy.sjjk.tools.ChartTools;

/**
 * Session and settings of the running app: who is signed in (token, userId, user), the active
 * sensor and its BLE link, the latest reading, notice settings, the display unit, and the
 * glucose thresholds derived from it. Values live in memory; MyApplication restores the session
 * from the "data" preferences at start.
 */
public class SJJKConfig {

    /**
     * Name of the system property that points the app at its server, e.g.
     * -Dhihealthy.host=http://127.0.0.1:8089. It is read once, when this class loads.
     */
    public static final String HOST_PROPERTY = "hihealthy.host";
    public static final String DEFAULT_HOST = "http://127.0.0.1:8089";

    /**
     * Base URL of the API, without a trailing slash. Every base URL in the app (EasyHttp,
     * Retrofit uploads, the old NetTool/ApiConfig, the report page) derives from it.
     */
    public static String hostApi = readHost();
    /**
     * Web page of the sensor report; "en/" and the query are appended to it.
     */
    public static String reportUri = hostApi + "/report/";
    /**
     * Server environment: 1 test, 2 pre-production, 3 production, 4 international production.
     * A server chosen through HOST_PROPERTY counts as the test environment.
     */
    public static int serverType = 1;
    /**
     * Sent as the clientId header and in the login and registration bodies.
     */
    public static String clientId = "hihealthy-app";
    /**
     * Tencent IM SDK app id.
     */
    public static int appId = 0;
    /**
     * Bugly crash-report app id; empty, so no reports are uploaded.
     */
    public static String appIdTencent = "";

    private static String readHost() {
        String host = System.getProperty(HOST_PROPERTY);
        if (host == null || host.trim().isEmpty()) host = DEFAULT_HOST;
        host = host.trim();
        while (host.endsWith("/")) host = host.substring(0, host.length() - 1);
        return host;
    }

    private static volatile SJJKConfig instance;

    public static SJJKConfig getInstance() {
        if (instance == null) {
            synchronized (SJJKConfig.class) {
                if (instance == null) instance = new SJJKConfig();
            }
        }
        return instance;
    }

    /**
     * Ends the session: forgets the signed-in user, sensor, readings and notice state held in
     * memory and removes the session keys from the "data" preferences. Settings (isMg, isCare),
     * the last login name (phone/email) and the local database are kept.
     */
    public static void clearUser(Activity activity) {
        SJJKConfig config = getInstance();
        synchronized (config) {
            config.token = null;
            config.userId = null;
            config.device = null;
            config.bleDevice = null;
            config.currentGlu = null;
            config.user = null;
            config.notices = null;
            config.noticeTip = null;
            config.polarity = false;
        }
        Context context = activity != null ? activity : MyApplication.getInstance();
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
            editor.remove("token");
            editor.remove("userId");
            editor.remove("device");
            editor.remove("doctorId");
            editor.remove("viewStatus");
            editor.remove("tenUserId");
            editor.remove("totalUnreadCount");
            editor.apply();
        }
    }

    private String token;
    private String userId;
    private SJJKDeviceModel device;
    private BleDeviceWrapper bleDevice;
    private SJJKGluModel currentGlu;
    private SJJKUserModel user;
    private SJJKNoticeModel notices;
    private LocalNoticeTipModel noticeTip;
    private boolean mg;
    private boolean polarity;
    private boolean versionUpdate;
    private volatile AppRoomDatabase db;

    private SJJKConfig() {
    }

    /**
     * "Bearer …" as sent in the Authorization header.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The active sensor, or null when none is bound.
     */
    public SJJKDeviceModel getDevice() {
        return device;
    }

    public void setDevice(SJJKDeviceModel device) {
        this.device = device;
    }

    /**
     * The connected BLE device, or null when not connected.
     */
    public BleDeviceWrapper getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDeviceWrapper bleDevice) {
        this.bleDevice = bleDevice;
    }

    public SJJKGluModel getCurrentGlu() {
        return currentGlu;
    }

    public void setCurrentGlu(SJJKGluModel currentGlu) {
        this.currentGlu = currentGlu;
    }

    public SJJKUserModel getUser() {
        return user;
    }

    public void setUser(SJJKUserModel user) {
        this.user = user;
    }

    public SJJKNoticeModel getNotices() {
        return notices;
    }

    public void setNotices(SJJKNoticeModel notices) {
        this.notices = notices;
    }

    public LocalNoticeTipModel getNoticeTip() {
        return noticeTip;
    }

    public void setNoticeTip(LocalNoticeTipModel noticeTip) {
        this.noticeTip = noticeTip;
    }

    /**
     * True when values are shown in mg/dL instead of mmol/L.
     */
    public boolean isMg() {
        return mg;
    }

    public void setMg(boolean mg) {
        this.mg = mg;
    }

    /**
     * True while the sensor's polarisation countdown runs.
     */
    public boolean isPolarity() {
        return polarity;
    }

    public void setPolarity(boolean polarity) {
        this.polarity = polarity;
    }

    /**
     * True once a forced update is pending; BLE readings are dropped until then.
     */
    public boolean isVersionUpdate() {
        return versionUpdate;
    }

    public void setVersionUpdate(boolean versionUpdate) {
        this.versionUpdate = versionUpdate;
    }

    /**
     * The local database, opened on first use; null before the application exists.
     */
    public AppRoomDatabase getDb() {
        if (db == null) {
            synchronized (this) {
                if (db == null) {
                    Context context = MyApplication.getInstance();
                    if (context == null) return null;
                    db = Room.databaseBuilder(context.getApplicationContext(), AppRoomDatabase.class, AppRoomDatabase.NAME)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return db;
    }

    // ------------------------------------------------------------------ unit and thresholds

    public String getUnit() {
        return mg ? "mg/dL" : "mmol/L";
    }

    /**
     * Factor from stored mmol/L to the display unit: 18 for mg/dL, 1 for mmol/L.
     */
    public int getUnitRatio() {
        return mg ? 18 : 1;
    }

    /**
     * A mmol/L value in the display unit, to one decimal.
     */
    private float display(float mmol) {
        return Math.round(mmol * getUnitRatio() * 10) / 10f;
    }

    /**
     * Lower bound of the target range (3.9 mmol/L).
     */
    public float getTbr() {
        return display(3.9f);
    }

    /**
     * Upper bound of the target range (10 mmol/L).
     */
    public float getTar() {
        return display(10f);
    }

    /**
     * Very low (3.0 mmol/L).
     */
    public float getTbr2() {
        return display(3.0f);
    }

    /**
     * Very high (13.9 mmol/L).
     */
    public float getTar2() {
        return display(13.9f);
    }

    /**
     * Chart ceiling and HI threshold (30 mmol/L).
     */
    public float getChartMax() {
        return display(30f);
    }

    /**
     * Lowest value a chart shows and LO threshold (2 mmol/L).
     */
    public float getLoThreshold() {
        return display(2f);
    }

    /**
     * Bottom of the y axis.
     */
    public float getChartMin() {
        return 0f;
    }

    /**
     * Dashed middle line of the charts (7.8 mmol/L), also the lowest high-alert limit.
     */
    public float getChartMid() {
        return display(7.8f);
    }

    /**
     * Low threshold of the glucose messages, the banner's legend and the read-only alarm screen (TBR);
     * also the top of the user's low-alert picker. The user's own limits are in {@link #getNotices()}.
     */
    public float getNoticeTbr() {
        return getTbr();
    }

    /**
     * High threshold of the glucose messages, the banner's legend and the read-only alarm screen (TAR).
     */
    public float getNoticeTar() {
        return getTar();
    }

    /**
     * Chart marker images for event types 1 food, 2 medicine, 3 sport.
     */
    public String[] getBase64Events() {
        return ChartTools.EVENT_MARKERS;
    }
}
