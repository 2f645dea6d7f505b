/*
 * Keeps the blood-glucose monitor screen's data for the last `interval` hours and turns it into a
 * summary and chart arrays. dbGetGlu reads readings from the local database on a single background
 * thread and rounds them. It then calls calData and netGetEvent. The event request's success
 * callback returns to the same thread, rebuilds the sorted, de-duplicated event list and calls
 * calData again, so each refresh posts a summary twice. The lists and chart arrays are shared
 * between that thread and the UI and are only touched under dataLock. getNetResult must have run
 * before calData, which posts to the field directly.
 */
package com.telnolia.hihealthy.sjjk.home.monitor.vm;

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
import com.telnolia.hihealthy.sjjk.home.monitor.m.GluRecentlyNetApi;
import com.telnolia.hihealthy.sjjk.tools.ChartTools;
import com.telnolia.hihealthy.tools.Tools;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SJJKMonitorViewModel extends BaseViewModel {
    /**
     * Created lazily by getNetResult. calData posts each summary here as a JSONObject with the
     * string fields min, minTime, max, maxTime and maxDifference.
     */
    MutableLiveData<JSONObject> netResult;
    //全部当前用户的血糖数据列表(从db表读过来)
    private List<SJJKGluModel> allGluData = new ArrayList<>();
    //界面显示当前用户的血糖数据列表
    private List<SJJKGluModel> gluData = new ArrayList<>();
    //事件记录列表
    private List<SJJKEventModel> eventData = new ArrayList<>();
    //血糖图表的数据
    private Object[] chartDatas;
    //血糖图表的时间（作为X轴）
    private Object[] chartTimes;
    //要显示图表的时间段选择(小时)
    private Integer interval = 3;

    // 异步操作执行器
    private final ExecutorService mHandlerExecutor = Executors.newSingleThreadExecutor();
    // 主线程Handler
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    // 线程安全锁对象
    private final Object dataLock = new Object();

    /**
     * Creates the LiveData on first call; calData assumes this has already happened.
     */
    public MutableLiveData<JSONObject> getNetResult() {
        if (netResult == null) {
            netResult = new MutableLiveData<>();
        }
        return netResult;
    }

    // 线程安全的getter：返回只读列表（防止外部修改）
    public List<SJJKGluModel> getAllGluData() {
        // The copy is made under the lock, so callers get a snapshot that later background updates
        // cannot change.
        synchronized (dataLock) {
            return Collections.unmodifiableList(new ArrayList<>(allGluData));
        }
    }

    public List<SJJKGluModel> getGluData() {
        synchronized (dataLock) {
            return Collections.unmodifiableList(new ArrayList<>(gluData));
        }
    }

    public List<SJJKEventModel> getEventData() {
        synchronized (dataLock) {
            return Collections.unmodifiableList(new ArrayList<>(eventData));
        }
    }

    public Object[] getChartDatas() {
        synchronized (dataLock) {
            // 防止返回null，返回空数组替代
            return chartDatas == null ? new Object[0] : Arrays.copyOf(chartDatas, chartDatas.length);
        }
    }

    public Object[] getChartTimes() {
        synchronized (dataLock) {
            return chartTimes == null ? new Object[0] : chartTimes;
        }
    }

    public void setInterval(Integer interval) {
        this.interval = interval;
    }

    public Integer getInterval() {
        return interval;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Interrupts a running task and drops queued ones. netGetEvent's callback checks
        // isShutdown so it does not submit to a closed executor, which would throw
        // RejectedExecutionException.
        mHandlerExecutor.shutdownNow();
    }

    public void dbGetGlu() {
        // 7200 seconds, passed as the last argument of the range query.
        long TWOHOUR = 60 * 60 * 2L;

        // 异步执行查询，避免阻塞主线程
        mHandlerExecutor.execute(() -> {
            // 在子线程中查询数据库
            if (SJJKConfig.getInstance().getDb() == null) return;

            // The range runs from interval hours before Tools.getNextHourDate(now) to two minutes
            // past it. This matches the millisecond bounds netGetEvent sends. If the database is
            // not ready, the task returns before this point and nothing is posted.
            List<SJJKGluModel> dbResult = SJJKConfig.getInstance().getDb().gluDao()
                    .getGlusByDateRange(
                            SJJKConfig.getInstance().getUserId(), // uid
                            Tools.date2TimeStamp(
                                    Tools.getOldDateStrByMin(Tools.getNextHourDate(new Date()), -interval * 60, null),
                                    null
                            ), // startTimestamp: 起始时间
                            Tools.date2TimeStamp(
                                    Tools.getOldDateStrByMin(Tools.getNextHourDate(new Date()), 2, null),
                                    null
                            ), // endTimestamp: 结束时间
                            19,
                            TWOHOUR
                    );

            // 线程安全地更新数据
            synchronized (dataLock) {
                // Cleared even when the query returns nothing, so an empty window makes calData
                // report no readings.
                allGluData.clear(); // 清空旧数据
                if (dbResult != null && !dbResult.isEmpty()) {
                    for (SJJKGluModel m : dbResult) {
                        float value = m.getGluValue();
                        // Rounds in place on the returned models. For example, 6.47 becomes 64.7,
                        // rounds to 65 and is stored as 6.5.
                        value = Math.round(value * 10) / 10.0f; // 保留1位小数
                        m.setGluValue(value);
                    }
                    allGluData.addAll(dbResult); // 添加新数据
                }
            }

            // 触发数据处理
            calData();

            // 触发网络请求
            netGetEvent();
        });
    }

    /**
     * Asks the server for events in epoch milliseconds. The start is interval hours before
     * Tools.getNextHourDate(now) and the end is two minutes after it. The response is handled
     * asynchronously; on failure nothing changes and the previous events stay in place.
     */
    private void netGetEvent() {
        long s, e;
        s = Tools.getNextHourDate(new Date()).getTime() - interval * 60 * 60 * 1000;
        e = Tools.getNextHourDate(new Date()).getTime() + 120 * 1000L;

        GluRecentlyNetApi gluRecentlyNetApi = new GluRecentlyNetApi().setStartDate(s).setEndDate(e);
        EasyHttp.get(this).api(gluRecentlyNetApi).request(new OnHttpListener<JSONObject>() {
            @Override
            public void onHttpSuccess(JSONObject result) {
                // After onCleared, the result is dropped.
                if (mHandlerExecutor.isShutdown()) return;
                // 异步处理网络结果
                mHandlerExecutor.execute(() -> {
                    // 清空事件数据（线程安全）
                    synchronized (dataLock) {
                        // Cleared before parsing, so a response without data or with an empty
                        // event array leaves no events.
                        eventData.clear();
                    }

                    // The expected shape is {"data":{"event":[...]}}. Each element is
                    // re-serialized and parsed into an SJJKEventModel.
                    JSONObject rst = result.getJSONObject("data");
                    if (rst != null) {
                        JSONArray event = rst.getJSONArray("event");
                        if (event != null && !event.isEmpty()) {
                            // 解析数据
                            List<SJJKEventModel> tempList = new ArrayList<>();
                            for (int i = 0; i < event.size(); i++) {
                                SJJKEventModel model = JSON.parseObject(event.get(i).toString(), SJJKEventModel.class);
                                tempList.add(model);
                            }

                            // 定义类型优先级
                            Map<Integer, Integer> typePriority = new HashMap<>();
                            typePriority.put(1, 1);
                            typePriority.put(3, 2);
                            typePriority.put(2, 3);

                            // 按执行时间和类型优先级排序
                            tempList.sort(Comparator
                                    .comparing(SJJKEventModel::getExecTime)
                                    .thenComparing(event1 -> typePriority.getOrDefault(event1.getType(), 999))
                            );

                            // 去重键列表
                            List<String> uniqueBloodGlucoseTimeList = new ArrayList<>();
                            // List.sort is stable and the list is ordered by time, then type. So
                            // among several same-time, same-type events, the one earliest in
                            // server order is kept.
                            for (int i = 0; i < tempList.size(); i++) {
                                SJJKEventModel thisModel = tempList.get(i);

                                // 生成去重键
                                String deduplicationKey;
                                boolean hasImages = thisModel.getImages() != null && thisModel.getImages().length > 0;
                                if (hasImages) {
                                    // Events with images get their loop index in the key, so they
                                    // are never merged with anything. An event without images at
                                    // exec time T with type 3 gets the key T_3.
                                    deduplicationKey = thisModel.getExecTime() + "_" + thisModel.getType() + "_IMG_" + i;
                                } else {
                                    deduplicationKey = thisModel.getExecTime() + "_" + thisModel.getType();
                                }
                                // A linear search over the keys seen so far; -1 means the key is
                                // new.
                                int sameTimeSameTypeIndex = uniqueBloodGlucoseTimeList.indexOf(deduplicationKey);

                                // 线程安全地添加事件数据
                                synchronized (dataLock) {
                                    if (sameTimeSameTypeIndex == -1) {
                                        uniqueBloodGlucoseTimeList.add(deduplicationKey);
                                        eventData.add(thisModel);
                                    }
                                }
                            }
                        }

                        // Orders eventData by time, then type priority, under the lock. This is
                        // the order ChartTools.calChartEventData receives it in.
                        Map<Integer, Integer> typePriority = new HashMap<>();
                        typePriority.put(1, 1);
                        typePriority.put(3, 2);
                        typePriority.put(2, 3);

                        synchronized (dataLock) {
                            eventData.sort(Comparator
                                    .comparing(SJJKEventModel::getExecTime)
                                    .thenComparing(event1 -> typePriority.getOrDefault(event1.getType(), 999))
                            );
                        }
                    }

                    // 触发数据处理
                    calData();
                });
            }

            @Override
            public void onHttpFail(Throwable throwable) {
            }
        });
    }

    /**
     * Builds the summary and chart from allGluData and eventData on the executor thread. Readings
     * are filtered against the window start and the lowest and highest are picked. Each kept
     * reading is placed in a 3-minute chart slot and events are overlaid by ChartTools. The arrays
     * are stored under the lock and the summary is posted to netResult.
     */
    public void calData() {
        String format = "%.1f";

        JSONObject reVal = new JSONObject();

        // 1. 血糖存在值
        // （1）取出“最高血糖”和“最低血糖”，以及其各自对应的“时间”
        float bloodGlucose = 999;
        float bloodGlucoseMin = 999;
        float bloodGlucoseMax = -2;
        String atTimeMin = "";
        String atTimeMax = "";

        // The window start as a date string, the same start as dbGetGlu's query.
        String currentGlu = Tools.getOldDateStrByMin(Tools.getNextHourDate(new Date()), -interval * 60, null);
        synchronized (dataLock) {
            gluData.clear(); // 清空旧的血糖数据
            List<SJJKGluModel> tempAllGlu = new ArrayList<>(allGluData); // 复制数据，避免遍历时被修改

            // 计算最高/最低血糖
            SJJKGluModel bloodGlucoseMinModel = null;
            SJJKGluModel bloodGlucoseMaxModel = null;

            for (int i = 0; i < tempAllGlu.size(); i++) { // 遍历所有血糖数据
                SJJKGluModel thisGlu = tempAllGlu.get(i);
                if (thisGlu == null) continue;
                // 满足条件：当前血糖模型 时间大于 currentGlu 时间  timeCompare()第三个参数为时间格式
                int compareResult = Tools.timeCompare(currentGlu, Tools.timeStamp2Date(thisGlu.getIndexTime(), null), "yyyy-MM-dd HH:mm:ss");
                // Only readings whose Tools.timeCompare result against the window start is greater
                // than 1 are shown and counted.
                if (compareResult > 1) {
                    gluData.add(thisGlu);
                    float currentValue = thisGlu.getGluValue();

                    // 更新最低血糖
                    if (bloodGlucoseMinModel == null || currentValue <= bloodGlucoseMinModel.getGluValue() || currentValue <= 2.0f) {
                        bloodGlucoseMinModel = thisGlu;
                    }

                    // 更新最高血糖
                    if (bloodGlucoseMaxModel == null || currentValue >= bloodGlucoseMaxModel.getGluValue() || currentValue >= 30.0f) {
                        bloodGlucoseMaxModel = thisGlu;
                    }
                }
            }

            if (bloodGlucoseMinModel != null && bloodGlucoseMaxModel != null) {
                bloodGlucoseMin = bloodGlucoseMinModel.getGluValue();
                bloodGlucoseMax = bloodGlucoseMaxModel.getGluValue();
                atTimeMin = Tools.timeStamp2Date(bloodGlucoseMinModel.getIndexTime(), "HH:mm");
                atTimeMax = Tools.timeStamp2Date(bloodGlucoseMaxModel.getIndexTime(), "HH:mm");
                // Clamps both values to [2, 30]; a 1.6 reading shows 2.0 and a 33.3 reading shows
                // 30.0.
                bloodGlucoseMin = Math.min(bloodGlucoseMin, 30);
                bloodGlucoseMin = Math.max(bloodGlucoseMin, 2);
                bloodGlucoseMax = Math.min(bloodGlucoseMax, 30);
                bloodGlucoseMax = Math.max(bloodGlucoseMax, 2);
            }
        }
        // With no readings, min stays 999 and becomes -1, while max stays -2. The difference is
        // then -1.0 and both times are empty strings.
        if (bloodGlucoseMin == bloodGlucose) bloodGlucoseMin = -1;

        // （2）计算波动值:血糖最高值-血糖最低值
        bloodGlucose = bloodGlucoseMax - bloodGlucoseMin;

        // Locale.CHINA fixes the decimal point, so 6.5 formats as "6.5".
        reVal.put("min", String.format(Locale.CHINA, format, bloodGlucoseMin));
        reVal.put("minTime", String.format(atTimeMin));
        reVal.put("max", String.format(Locale.CHINA, format, bloodGlucoseMax));
        reVal.put("maxTime", String.format(atTimeMax));
        reVal.put("maxDifference", String.format(Locale.CHINA, format, bloodGlucose));

        // 2. 计算图表数据
        // （1）计算原始数据
        int valuelen = 20 * interval + 1;
        // Computes the next whole hour; slot 0 lies interval hours before it.
        Date date = new Date(); //创建当前时间的Date对象
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);// 将Calendar的时间设置为date
        calendar.add(Calendar.HOUR_OF_DAY, 1);// 增加1小时
        calendar.set(Calendar.MINUTE, 0);    // 将分钟设为0
        calendar.set(Calendar.SECOND, 0);    // 将秒设为0
        calendar.set(Calendar.MILLISECOND, 0);//将毫秒设为0
        Date dateNext = calendar.getTime();

        Object[] valueChart = new Object[valuelen];
        Object[] dataChart = new Object[valuelen];
        // Empty strings and nulls mark slots that have no reading.
        for (int i = 0; i < valuelen; i++) {
            dataChart[i] = "";
            valueChart[i] = null;
        }

        // （2）复制显示用血糖数据（避免遍历时数据被修改）
        List<SJJKGluModel> tempGluData;
        synchronized (dataLock) {
            tempGluData = new ArrayList<>(gluData);
        }

        for (int i = 0; i < tempGluData.size(); i++) {
            String lastDate = Tools.getOldDateStrByMin(dateNext, -interval * 60, null);
            SJJKGluModel thisGlu = tempGluData.get(i);
            // Turns the seconds between the window start and the reading into 3-minute slots; 2700
            // seconds gives slot 15. Results out of range are skipped.
            long order = Tools.getSecDifferenceNow(lastDate, Tools.timeStamp2Date(thisGlu.getIndexTime(), null), null);
            // 每3分钟一个数据点
            order = order / 60 / 3;
            if (order < 0 || order >= valuelen) continue;

            // Converts by the configured unit ratio, rounds to one decimal, then maps through
            // ChartTools.calChartDataValue. A later reading in the same slot overwrites an earlier
            // one.
            float value = ChartTools.calChartDataValue(Math.round(thisGlu.getGluValue() * SJJKConfig.getInstance().getUnitRatio() * 10) / 10.0f);
            valueChart[(int) order] = value;
            dataChart[(int) order] = Tools.timeStamp2Date(thisGlu.getIndexTime(), null);
        }

        // （3）叠加事件数据
        ChartTools.calChartEventData(eventData, valueChart, dataChart);

        // （4）更新图表数据（线程安全）
        synchronized (dataLock) {
            // Both arrays are replaced together, so getters never pair values from one run with
            // times from another.
            chartDatas = valueChart;
            chartTimes = dataChart;
        }

        // （5）发布结果
        netResult.postValue(reVal);

    }

}
