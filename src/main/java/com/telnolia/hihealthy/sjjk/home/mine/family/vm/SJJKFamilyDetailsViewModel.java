/*
 * Loads a shared user's glucose readings and events, either for the last `interval` hours or for
 * one calendar day, and turns them into chart and summary data. Each netGetGlu overload requests
 * FamilyDetailNewNetApi through EasyHttp. On success it rebuilds gluData, eventData and
 * chartEventData, runs calChartData, and then sets a LiveData on the main looper. On failure a
 * background thread reads readings for the same range from the local database and rebuilds gluData
 * and the chart data on the main looper. Observers must call getNetResult or getNetGetResult
 * before loading, because the callbacks write to those fields directly. All lists and arrays are
 * shared state that each load overwrites.
 */
package com.telnolia.hihealthy.sjjk.home.mine.family.vm;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.sjjk.config.BaseViewModel;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.event.m.SJJKEventModel;
import com.telnolia.hihealthy.sjjk.home.m.SJJKGluModel;
import com.telnolia.hihealthy.sjjk.home.mine.family.m.FamilyDetailNewNetApi;
import com.telnolia.hihealthy.sjjk.tools.TipDialogManager;
import com.telnolia.hihealthy.tools.Tools;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.kongzue.dialogx.dialogs.WaitDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SJJKFamilyDetailsViewModel extends BaseViewModel {

    MutableLiveData<Integer> netGetResult;
    MutableLiveData<JSONObject> netResult;

    /**
     * Holds average, percent in target, range (max minus min) and coefficient of variation, in
     * that order. calData rebuilds it, and it is null until the first load finishes.
     */
    float[] overViewData;

    public float[] getOverViewData() {
        return overViewData;
    }

    public List<SJJKEventModel> getChartEventData() {
        return chartEventData;
    }

    /**
     * Five percentages, each rounded to one decimal, in the order very high, high, in target, low,
     * very low.
     */
    float[] riskData;

    public float[] getRiskData() {
        return riskData;
    }

    public List<List<SJJKEventModel>> getEventData() {
        return eventData;
    }

    /**
     * Events grouped by exec time and type after sorting. Each inner list shares one key, and each
     * event that has images gets a group of its own.
     */
    List<List<SJJKEventModel>> eventData = new ArrayList<>();

    // 图表
    List<SJJKEventModel> chartEventData = new ArrayList<>();

    public MutableLiveData<Integer> getNetGetResult() {
        if (netGetResult == null) {
            netGetResult = new MutableLiveData();
        }
        return netGetResult;
    }

    public MutableLiveData<JSONObject> getNetResult() {
        if (netResult == null) {
            netResult = new MutableLiveData();
        }
        return netResult;
    }

    /**
     * splineData has 480 slots, one per three minutes of a day (480 × 3 = 1440 minutes).
     * splineTime holds the date string for the same slot, and slots without a reading stay null.
     */
    Object[] splineData;
    Object[] splineTime;

    public Object[] getSplineData() {
        return splineData;
    }

    public Object[] getSplineTime() {
        return splineTime;
    }

    /**
     * Readings already multiplied by the unit ratio and rounded to one decimal.
     */
    private List<SJJKGluModel> gluData = new ArrayList<>();

    public List<SJJKGluModel> getGluData() {
        return gluData;
    }

    // 抓取数据的时间段
    private Integer interval = 3;

    /**
     * The value is in hours. Only netGetGlu(int) reads it, and only when it is called, so a change
     * affects later loads only.
     */
    public void setInterval(Integer interval) {
        this.interval = interval;
    }

    public Integer getInterval() {
        return interval;
    }


    // 最近 interval 小时
    public void netGetGlu(int sharerUserId) {
        // The window starts interval×60 minutes before Tools.getNextHourDate(now) and ends 2
        // minutes after it. With the default 3, the start is 180 minutes back.
        FamilyDetailNewNetApi familyDetailNewNetApi = new FamilyDetailNewNetApi();
        familyDetailNewNetApi.setStartDate(Tools.getOldDateLongByMin(Tools.getNextHourDate(new Date()), -interval * 60, null)).
                setEndDate(Tools.getOldDateLongByMin(Tools.getNextHourDate(new Date()), 2, null)).setUserId(sharerUserId);
        EasyHttp.get(this).api(familyDetailNewNetApi).request(new OnHttpListener<JSONObject>() {
            @Override
            public void onHttpSuccess(JSONObject result) {
                // All three lists are cleared before parsing, so a response replaces the previous
                // load instead of adding to it.
                gluData.clear();
                eventData.clear();
                chartEventData.clear();
                JSONObject data = result.getJSONObject("data");
                if (data != null) {
                    JSONArray glu = data.getJSONArray("list");
                    if (!glu.isEmpty()) {
                        for (int i = 0; i < glu.size(); i++) {
                            String jsonStr = glu.get(i).toString();
                            SJJKGluModel signDeviceModel = JSON.parseObject(jsonStr, SJJKGluModel.class);
                            // Only readings whose localIndex is above 19 are kept. Before being
                            // stored, each value is scaled by the unit ratio and rounded to one
                            // decimal: with ratio 1, 5.56 → 55.6 → 56 → 5.6.
                            if (signDeviceModel.getLocalIndex() > 19) {
                                signDeviceModel.setGluValue(Math.round(signDeviceModel.getGluValue() * SJJKConfig.getInstance().getUnitRatio() * 10.0f) / 10.0f);
                                gluData.add(signDeviceModel);
                            }
                        }

                    }
                    JSONArray event = data.getJSONArray("event");
                    if (event != null && !event.isEmpty()) {
                        List<SJJKEventModel> sjjkEventModelList = new ArrayList<>();
                        for (int i = 0; i < event.size(); i++) {
                            String jsonStr = event.get(i).toString();
                            SJJKEventModel sjjkEventModel = JSON.parseObject(jsonStr, SJJKEventModel.class);
                            sjjkEventModelList.add(sjjkEventModel);
                        }
                        // 有一个同时涵盖多个类型的优先级，所以我们要用一个映射表来给它们设置优先级：
                        Map<Integer, Integer> typePriority = new HashMap<>();
                        // Events at the same exec time are ordered type 1, then 3, then 2. Any
                        // other type gets 999 and sorts after those.
                        typePriority.put(1, 1);
                        typePriority.put(3, 2);
                        typePriority.put(2, 3);

                        // 现在我们按照时间和类型进行排序：
                        sjjkEventModelList.sort(
                                Comparator.comparing(SJJKEventModel::getExecTime)
                                        .thenComparing(sjjkEventModel -> typePriority.getOrDefault(sjjkEventModel.getType(), 999))  // 默认值可以根据需要进行调整
                        );

                        // 用来存储已经处理过的事件的时间和类型
                        List<String> timestampTypeList = new ArrayList<>();

                        // timestampTypeList and eventData grow together, so the index of a key
                        // equals the index of its group. Example after sorting: (t=100, type 1),
                        // (t=100, type 2), (t=100, type 2) without images give keys "100_1",
                        // "100_2", "100_2" and groups [[type1], [type2, type2]]. An event with
                        // images has the loop index i1 in its key, so it never joins another
                        // group.
                        for (int i1 = 0; i1 < sjjkEventModelList.size(); i1++) {
                            SJJKEventModel model = sjjkEventModelList.get(i1);
                            String exec_type;
                            if (model.getImages() != null && model.getImages().length > 0) {
                                exec_type = model.getExecTime() + "_" + model.getType() + "_IMG_" + i1;
                            } else {
                                exec_type = model.getExecTime() + "_" + model.getType();
                            }
                            int listIndex = timestampTypeList.indexOf(exec_type);
                            if (listIndex != -1) {
                                // 如果找到相应的时间和类型的列表，就将事件添加到那个列表中
                                eventData.get(listIndex).add(model);
                            } else {
                                // 否则，将事件添加到新的列表中，并将时间和类型添加到 timestampTypeList
                                timestampTypeList.add(exec_type);
                                List<SJJKEventModel> newModel = new ArrayList<>();
                                newModel.add(model);
                                eventData.add(newModel);
                            }
                            // chartEventData receives every event in sorted order, without
                            // grouping.
                            chartEventData.add(model);
                        }
                    }
                }
                // calChartData runs on the callback thread. The LiveData update and the dialog
                // dismissal are posted to the main looper because setValue must run on the main
                // thread.
                calChartData();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        WaitDialog.dismiss();
                        // Observers receive null when the response has no "data" object.
                        netResult.setValue(data);
                    }
                });
            }

            @Override
            public void onHttpFail(Throwable e) {
                // The database query runs on a new thread. Its bounds are the same window as the
                // request, computed through date strings. The arguments 19 and 7200L are passed
                // through as they stand.
                new Thread(() -> {
                    JSONObject jsonObject = new JSONObject();
                    List<SJJKGluModel> temp = SJJKConfig.getInstance().getDb().gluDao().getGlusByDateRange(
                            String.valueOf(sharerUserId), Tools.date2TimeStamp(Tools.getOldDateStrByMin(
                                    Tools.getNextHourDate(new Date()),
                                    -interval * 60, null), null),
                            Tools.date2TimeStamp(Tools.getOldDateStrByMin(
                                    Tools.getNextHourDate(new Date()),
                                    2, null), null), 19,
                            7200L);

                    // When there are no local readings, min, max and range all stay 0 and are
                    // reported as "0.0".
                    float maxGluValue = 0, minGluValue = 0, rangeGluValue = 0;
                    if (temp != null && !temp.isEmpty()) {
                        for (SJJKGluModel model : temp) {
                            model.setGluValue(Math.round(model.getGluValue() * SJJKConfig.getInstance().getUnitRatio() * 10.0f) / 10.0f);
                        }
                        // min starts at Float.MAX_VALUE so the first reading sets it. Both
                        // extremes are then clamped into [2, 30]: readings 1.5 and 35 give min 2,
                        // max 30 and range 28.
                        minGluValue = Float.MAX_VALUE;
                        for (SJJKGluModel model : temp) {
                            minGluValue = Math.min(model.getGluValue(), minGluValue);
                            maxGluValue = Math.max(model.getGluValue(), maxGluValue);
                        }
                        maxGluValue = Math.max(2, Math.min(maxGluValue, 30));
                        minGluValue = Math.max(2, Math.min(minGluValue, 30));
                        rangeGluValue = maxGluValue - minGluValue;
                    }
                    // The values are stored as one-decimal strings. Locale.CHINA uses '.' as the
                    // decimal separator.
                    jsonObject.put("min", String.format(Locale.CHINA, "%.1f", minGluValue));
                    jsonObject.put("max", String.format(Locale.CHINA, "%.1f", maxGluValue));
                    jsonObject.put("maxDifference", String.format(Locale.CHINA, "%.1f", rangeGluValue));

                    // The lists are changed and calChartData runs on the main looper. eventData
                    // and chartEventData are cleared because the local path yields no events.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        gluData.clear();
                        if (temp != null) {
                            gluData.addAll(temp);
                        }
                        calChartData();
                        // The wait dialog is left alone while a tip dialog is showing.
                        if (!TipDialogManager.getInstance().isDialogShowing()) WaitDialog.dismiss();
                        eventData.clear();
                        chartEventData.clear();
                        netResult.setValue(jsonObject);
                    });
                }).start();
            }
        });
    }

    /**
     * Sets the caller's Calendar to 00:00:00 and then 23:59:59 of its own day, which changes that
     * Calendar. Milliseconds keep whatever value the caller's Calendar held.
     */
    public void netGetGlu(Calendar calendar, int sharerUserId) {
        // Cleared at once, so any read of these lists before the response arrives sees them empty.
        // chartEventData is cleared only when a result arrives.
        gluData.clear();
        eventData.clear();
        // 设置时间为当天的00:00:00
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // 获取当天的00:00:00的Date对象
        Date startDate = calendar.getTime();

        // 设置时间为当天的23:59:59
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        // 获取当天的23:59:59的Date对象
        Date endDate = calendar.getTime();
        FamilyDetailNewNetApi familyDetailNetApi = new FamilyDetailNewNetApi();
        familyDetailNetApi.setUserId(sharerUserId).setStartDate(startDate.getTime()).setEndDate(endDate.getTime());
        EasyHttp.get(this).api(familyDetailNetApi).request(new OnHttpListener<JSONObject>() {
            @Override
            public void onHttpSuccess(JSONObject jsonObject) {
                gluData.clear();
                eventData.clear();
                chartEventData.clear();
                JSONObject data = jsonObject.getJSONObject("data");
                if (data != null) {
                    JSONArray glu = data.getJSONArray("list");
                    if (!glu.isEmpty()) {
                        for (int i = 0; i < glu.size(); i++) {
                            String jsonStr = glu.get(i).toString();
                            SJJKGluModel signDeviceModel = JSON.parseObject(jsonStr, SJJKGluModel.class);
                            if (signDeviceModel.getLocalIndex() > 19) {
                                signDeviceModel.setGluValue(Math.round(signDeviceModel.getGluValue() * SJJKConfig.getInstance().getUnitRatio() * 10.0f) / 10.0f);
                                gluData.add(signDeviceModel);
                            }
                        }

                    }
                    JSONArray event = data.getJSONArray("event");
                    if (event != null && !event.isEmpty()) {
                        List<SJJKEventModel> sjjkEventModelList = new ArrayList<>();
                        for (int i = 0; i < event.size(); i++) {
                            String jsonStr = event.get(i).toString();
                            SJJKEventModel sjjkEventModel = JSON.parseObject(jsonStr, SJJKEventModel.class);
                            sjjkEventModelList.add(sjjkEventModel);
                        }
                        // 有一个同时涵盖多个类型的优先级，所以我们要用一个映射表来给它们设置优先级：
                        Map<Integer, Integer> typePriority = new HashMap<>();
                        typePriority.put(1, 1);
                        typePriority.put(3, 2);
                        typePriority.put(2, 3);

                        // 现在我们按照时间和类型进行排序：
                        sjjkEventModelList.sort(
                                Comparator.comparing(SJJKEventModel::getExecTime)
                                        .thenComparing(sjjkEventModel -> typePriority.getOrDefault(sjjkEventModel.getType(), 999))  // 默认值可以根据需要进行调整
                        );

                        // 用来存储已经处理过的事件的时间和类型
                        List<String> timestampTypeList = new ArrayList<>();

                        for (int i1 = 0; i1 < sjjkEventModelList.size(); i1++) {
                            SJJKEventModel model = sjjkEventModelList.get(i1);
                            String exec_type;
                            if (model.getImages() != null && model.getImages().length > 0) {
                                exec_type = model.getExecTime() + "_" + model.getType() + "_IMG_" + i1;
                            } else {
                                exec_type = model.getExecTime() + "_" + model.getType();
                            }
                            int listIndex = timestampTypeList.indexOf(exec_type);
                            if (listIndex != -1) {
                                // 如果找到相应的时间和类型的列表，就将事件添加到那个列表中
                                eventData.get(listIndex).add(model);
                            } else {
                                // 否则，将事件添加到新的列表中，并将时间和类型添加到 timestampTypeList
                                timestampTypeList.add(exec_type);
                                List<SJJKEventModel> newModel = new ArrayList<>();
                                newModel.add(model);
                                eventData.add(newModel);
                            }
                            chartEventData.add(model);
                        }
                    }
                }
                calChartData();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        WaitDialog.dismiss();
                        // Signals completion with the constant 1; observers then read the getters.
                        netGetResult.setValue(1);
                    }
                });
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                new Thread(() -> {
                    // The fallback uses the same day bounds as the request. eventData was already
                    // cleared at the start of the call, so only chartEventData needs clearing
                    // here.
                    List<SJJKGluModel> temp = SJJKConfig.getInstance().getDb().gluDao().getGlusByDateRange(
                            String.valueOf(sharerUserId), startDate.getTime(),
                            endDate.getTime(), 19,
                            7200L);
                    if (temp != null && !temp.isEmpty()) {
                        for (SJJKGluModel model : temp) {
                            model.setGluValue(Math.round(model.getGluValue() * SJJKConfig.getInstance().getUnitRatio() * 10.0f) / 10.0f);
                        }
                    }
                    new Handler(Looper.getMainLooper()).post(() -> {
                        gluData.clear();
                        chartEventData.clear();
                        if (temp != null) {
                            gluData.addAll(temp);
                        }
                        calChartData();
                        if (!TipDialogManager.getInstance().isDialogShowing()) WaitDialog.dismiss();
                        netGetResult.setValue(1);
                    });
                }).start();
            }
        });
    }

    /**
     * Both steps read only gluData, so the order between them does not matter. They must run after
     * gluData is rebuilt.
     */
    private void calChartData() {
        calSplineData();
        calData();
    }


    // 计算表数据
    private void calSplineData() {
        // New arrays are created on every call, so readings from an earlier load never carry over.
        this.splineData = new Object[480];
        this.splineTime = new Object[480];
        for (SJJKGluModel model : gluData) {
            String temp = Tools.timeStamp2Date(model.getIndexTime(), null);
            // Reads HH from characters 11–13 and mm from 14–16 of the formatted date. Example:
            // 13:47 → 827 minutes → 827 / 3 = slot 275. A later reading in the same slot
            // overwrites an earlier one, and only the time of day counts, so readings from
            // different days can share a slot.
            int time = Integer.parseInt(temp.substring(11, 13)) * 60 + Integer.parseInt(temp.substring(14, 16));
            time = time / 3;
            splineData[time] = model.getGluValue();
            splineTime[time] = Tools.timeStamp2Date(model.getIndexTime(), null);
        }
    }

    /**
     * A reading below tbr counts as low, and also as very low when it is below tbr2. Above tar it
     * counts as high, and also as very high above tar2. Anything from tbr to tar inclusive is
     * normal. The low and high percentages therefore include the "very" ones: with 10 readings, 2
     * below tbr and 1 of them below tbr2, low is 20% and very low is 10%.
     */
    private void calData() {
        float veryLowLevel = 0, lowLevel = 0,
                inTargetLevel = 0, highLevel = 0,
                veryHighLevel = 0;
        int veryLow = 0, low = 0, normal = 0, high = 0, veryHigh = 0;
        int total = gluData.size();
        // 平均值
        float avg = 0;
        // 波动范围
        float range = 0;
        // 变异系数
        float cv = 0;
        float max = 0, min = Float.MAX_VALUE;
        float sum = 0;
        for (int i = 0; i < total; i++) {
            SJJKGluModel model = gluData.get(i);
            max = Math.max(model.getGluValue(), max);
            min = Math.min(model.getGluValue(), min);
            if (model.getGluValue() < SJJKConfig.getInstance().getTbr()) {
                // 低血糖
                low++;
                if (model.getGluValue() < SJJKConfig.getInstance().getTbr2()) {
                    // 非常低血糖
                    veryLow++;
                }
            } else if (model.getGluValue() > SJJKConfig.getInstance().getTar()) {
                // 高血糖
                high++;
                if (model.getGluValue() > SJJKConfig.getInstance().getTar2()) {
                    // 非常高血糖
                    veryHigh++;
                }
            } else {
                // 正常
                normal++;
            }
            sum += model.getGluValue();
        }
        // When there are no readings, every value stays 0. min keeps MAX_VALUE but is never used.
        if (total > 0) {
            veryLowLevel = (veryLow / (float) total) * 100;
            lowLevel = (low / (float) total) * 100;
            highLevel = (high / (float) total) * 100;
            veryHighLevel = (veryHigh / (float) total) * 100;
            inTargetLevel = (normal / (float) total) * 100;
            avg = sum / total;
            range = max - min;
            // 计算标准差
            double variance = 0;
            for (int i = 0; i < total; i++) {
                SJJKGluModel model = gluData.get(i);
                variance = variance + Math.pow(model.getGluValue() - avg, 2);
            }

            // The coefficient of variation is population standard deviation divided by the mean,
            // times 100, rounded to one decimal. Example: readings 4 and 6 give avg 5, variance 2
            // / 2 = 1, sd 1, cv 20.0.
            cv = Math.round(Math.sqrt(variance / total) / (double) avg * 100.0 * 10.0) / 10.0f;
        }

        // Only cv is rounded in the overview. The risk percentages are rounded to one decimal.
        overViewData = new float[]{avg, inTargetLevel, range, cv};
        riskData = new float[]{Math.round(veryHighLevel * 10f) / 10f, Math.round(highLevel * 10f) / 10f, Math.round(inTargetLevel * 10f) / 10f, Math.round(lowLevel * 10f) / 10f, Math.round(veryLowLevel * 10f) / 10f};
    }
}
