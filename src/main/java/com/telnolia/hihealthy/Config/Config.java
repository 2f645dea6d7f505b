/*
 * Keeps process-wide app state in public static fields: feature flags, calibration numbers, the
 * connected BLE device, the latest reading, user models and shared UI helpers, all readable and
 * writable from anywhere. initData fills two parallel lookup lists, which stay null until it runs.
 */
package com.telnolia.hihealthy.Config;

import android.content.Context;

import com.clj.fastble.data.BleDevice;
import com.telnolia.hihealthy.MainActivity;
import com.telnolia.hihealthy.mine.alarm.m.AlarmModel;
import com.telnolia.hihealthy.tools.HudTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Config {
    public static boolean isTest = false;
    public static boolean isCAl = true;
    public static boolean isVivo = true;
    public static float[] parameter;
    public static float correction_ratio_1;
    public static float correction_ratio_2;
    public static float correction_intercept_3;
    public static float sterilization_ratio;
    public static boolean isT1 = false;
    public static boolean isT2 = false;
    public static boolean isPolarity = false;
    public static boolean noAlert = false;
    public static float currentBase = 0;
    public static int exception_status = 0;
    public static Context applicationContext;
    public static BleDevice BLEDevice;
    public static boolean isRTC = true;
    public static boolean isTestLose = false;
    public static boolean canComplete;
    public static boolean needCod = true;
    public static int polarityTime = 60;
    public static int eventSelType;
    public static int valueLength = 10;
    public static int phoneSource;
    public static List<Integer> tempKeyList;
    public static List<String> tempValueList;
    public static final String clientId = "YOUR_CLIENT_ID";

    /// 血糖数据
    public static String currentGlu = "- -";
    /// 当前血糖温度
    public static float currentTemp = 0;
    /// 当前血糖时间
    public static String currentGluTime = "";
    public static int currentId = 0;

    public static AlarmModel alarmModel;
    public static RegisterModel registerModel;
    /**
     * Created when the class loads, so user starts non-null, unlike registerModel, alarmModel and
     * home, which start null until assigned.
     */
    public static RegisterModel user = new RegisterModel();
    public static MainActivity home;
    public static int channel = 2;
    public static String authorization;
    public static String userId;
    public static String BLEName = "";
    public static long cTimestamp = 0;
    public static int errorCount = 0;
    /// 是否是测试模式
    public static boolean isTestMode = false;
    /**
     * One HudTool instance is created at class load and shared by every caller.
     */
    public static HudTool hud = new HudTool();
    /**
     * Wrapping Arrays.asList in a new ArrayList makes this five-label list resizable rather than
     * fixed-size.
     */
    public static List<String> diabeteTypeArr = new ArrayList<>(Arrays.asList("1型糖尿病", "2型糖尿病", "妊娠糖尿病", "其他类型", "健康"));

    /**
     * Each call replaces both lists with new ones, so references taken before the call keep the
     * old contents.
     */
    public static void initData() {

        // 84 keys (21 rows of 4) in strictly ascending order.
        tempKeyList = new ArrayList<Integer>(Arrays.asList(
                486, 490, 495, 501,
                505, 510, 515, 519,
                524, 530, 534, 539,
                545, 549, 554, 559,
                563, 568, 574, 578,
                583, 589, 593, 598,
                603, 607, 612, 618,
                622, 627, 632, 636,
                641, 647, 651, 656,
                661, 665, 670, 675,
                679, 684, 689, 693,
                698, 703, 707, 712,
                717, 721, 726, 731,
                735, 740, 745, 749,
                753, 758, 762, 767,
                772, 776, 780, 785,
                789, 793, 798, 801,
                805, 810, 814, 818,
                823, 826, 830, 835,
                838, 842, 847, 850,
                854, 858, 862, 865
        ));
        // The loop covers 15 through 42, which is 28 numbers with three suffixes each, giving 84
        // strings to match the 84 keys by index. Index 0 pairs 486 with "15.3", index 3 pairs 501
        // with "16.3" and index 83 pairs 865 with "42.9".
        tempValueList = new ArrayList<String>();
        for (int i = 15; i <= 42; i++) {
            // This is string concatenation, so the entries are text such as "15.3", not floats.
            tempValueList.add(i + ".3");
            tempValueList.add(i + ".6");
            tempValueList.add(i + ".9");
        }

    }

    public static long httpHudTime = 0;
    public static float chartMax = 33f;
    public static float chartMin = 2f;
}
