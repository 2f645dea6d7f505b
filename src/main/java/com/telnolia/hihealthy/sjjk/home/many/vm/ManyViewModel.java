/*
 * Loads glucose readings for a date range and turns them into an AGP percentile chart, one line
 * per day, and overview and risk figures. Each load runs as one task on a single-thread executor.
 * It may rebuild the per-day buttons, then reads cached readings from the local database and asks
 * the server. On success or failure it recomputes all derived data before posting 1 to
 * netGetResult on the main thread. Shared state sits behind dataLock. getNetGetResult and
 * getBtnUpdateResult must be called before a load or updateBtnSel, because those tasks use the
 * fields directly.
 */
package com.telnolia.hihealthy.sjjk.home.many.vm;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AASeriesElement;
import com.telnolia.hihealthy.sjjk.config.BaseViewModel;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.m.SJJKGluModel;
import com.telnolia.hihealthy.sjjk.home.monitor.m.GluRecentlyNetApi;
import com.telnolia.hihealthy.sjjk.tools.ChartTools;
import com.telnolia.hihealthy.sjjk.tools.StringsUtil;
import com.telnolia.hihealthy.tools.Tools;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.kongzue.dialogx.dialogs.WaitDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ManyViewModel extends BaseViewModel {

    /**
     * Created lazily by its getter. A load sets it to 1 when it ends, whether the data came from
     * the server, from the cache, or from neither.
     */
    MutableLiveData<Integer> netGetResult;
    /**
     * Set to 1 after updateBtnSel has recoloured the lines.
     */
    MutableLiveData<Integer> btnUpdateResult;

    private final List<SJJKGluModel> gluData = new ArrayList<>();// 血糖值数据
    private final List<Object[]> agpData = new ArrayList<>();// 平台数据
    /**
     * One map per day in the range with keys date, color and isSel. Entry i matches entry i of
     * seriesElements and seriesDatas.
     */
    private List<Map<String, Object>> btnData = new ArrayList<>();// 按钮数据
    private AASeriesElement[] seriesElements;// 图表线条
    private List<Object[]> seriesDatas = new ArrayList<>();// 存储图表数据
    float[] overViewData;// 概览数据
    float[] riskData;// 风险评估数据
    /**
     * Top of the glucose axis in display units. calDaysData resets it to 15, 25 or 30 times the
     * unit ratio.
     */
    private float seriesTop = SJJKConfig.getInstance().getUnitRatio() * 15f;// 血糖轴最高值

    /**
     * Loads, recomputation and recolouring all run here one task at a time, so derived data is
     * rebuilt in order.
     */
    private final ExecutorService mHandlerExecutor = Executors.newSingleThreadExecutor();//子线程线程池
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());//主线程Handler
    /**
     * Guards gluData, agpData, btnData, seriesElements, seriesDatas, overViewData and riskData,
     * but not seriesTop.
     */
    private final Object dataLock = new Object();

    public MutableLiveData<Integer> getNetGetResult() {
        if (netGetResult == null) {
            netGetResult = new MutableLiveData<>();
        }
        return netGetResult;
    }

    public MutableLiveData<Integer> getBtnUpdateResult() {
        if (btnUpdateResult == null) {
            btnUpdateResult = new MutableLiveData<>();
        }
        return btnUpdateResult;
    }

    public List<SJJKGluModel> getGluData() {
        synchronized (dataLock) {
            // Returns a snapshot that later loads do not change, though the reading objects inside
            // are shared.
            return Collections.unmodifiableList(new ArrayList<>(gluData));
        }
    }

    public List<Object[]> getAgpData() {
        synchronized (dataLock) {
            return Collections.unmodifiableList(new ArrayList<>(agpData));
        }
    }

    public List<Map<String, Object>> getBtnData() {
        synchronized (dataLock) {
            // Unlike the other getters, this wraps the live list rather than a copy. The view
            // therefore shows later rebuilds, and its maps are the same objects updateBtnSel reads
            // isSel from.
            return Collections.unmodifiableList(btnData);
        }
    }

    public AASeriesElement[] getSeriesElements() {
        synchronized (dataLock) {
            // Only the array is copied; its elements are the ones updateBtnSel recolours.
            return seriesElements == null ? new AASeriesElement[0] : Arrays.copyOf(seriesElements, seriesElements.length);
        }
    }

    public List<Object[]> getSeriesDatas() {
        synchronized (dataLock) {
            return Collections.unmodifiableList(new ArrayList<>(seriesDatas));
        }
    }

    public float[] getOverViewData() {
        synchronized (dataLock) {
            // Empty before the first calData run; after that it holds percent, avg, gmi and cv, in
            // that order.
            return overViewData == null ? new float[0] : Arrays.copyOf(overViewData, overViewData.length);
        }
    }

    public float[] getRiskData() {
        synchronized (dataLock) {
            // Order is: above tar2, above tar, in range, below tbr, below tbr2.
            return riskData == null ? new float[0] : Arrays.copyOf(riskData, riskData.length);
        }
    }

    public float getSeriesTop() {
        return seriesTop;
    }

    //网络请求获取血糖值
    public void netGetGlu(Calendar calendarStart, Calendar calendarEnd) {
        // Also rebuilds the day buttons for the range, keeping the selection of any date that was
        // already shown.
        netGetGluInternal(calendarStart, calendarEnd, true);
    }

    /**
     * Keeps the current buttons. It reloads readings and redraws the AGP and daily charts and the
     * overview.
     */
    public void netGetGluFor15(Calendar calendarStart, Calendar calendarEnd) {
        netGetGluInternal(calendarStart, calendarEnd, false);
    }

    private void netGetGluInternal(Calendar calendarStart, Calendar calendarEnd, boolean updateButtons) {
        // The database read runs here too, off the main thread.
        mHandlerExecutor.execute(() -> {
            if (updateButtons) {
                // The +1 counts both end days of the range.
                int intervalDays = Tools.getTimeDistance(calendarStart.getTime(), calendarEnd.getTime()) + 1;
                String[] colors = new String[]{"#677CF8", "#997EF5", "#EBA612", "#5FD1B0", "#E074FF", "#FF7C89", "#849873",
                        "#7490B8", "#BAC94A", "#6F6192", "#59A7A7", "#EA730F", "#B66F97", "#22ACAD", "#94B447"};
                List<Map<String, Object>> oldBtnData;
                synchronized (dataLock) {
                    oldBtnData = new ArrayList<>(btnData);
                }

                // Remembers each date label's old isSel so that a rebuilt range keeps the days
                // already picked.
                Map<String, Boolean> selectedDateMap = new HashMap<>();
                for (int i = 0; i < oldBtnData.size(); ++i) {
                    String date = (String) oldBtnData.get(i).get("date");
                    Boolean isSel = (Boolean) oldBtnData.get(i).get("isSel");
                    if (date != null && isSel != null) {
                        selectedDateMap.put(date, isSel);
                    }
                }

                // oldBtnData is already a private copy, so it is cleared and reused as the new
                // list.
                List<Map<String, Object>> newBtnData = oldBtnData;
                newBtnData.clear();
                for (int i = 0; i < intervalDays; i++) {
                    final String date = Tools.getOldDateStrByDay(calendarStart.getTime(), i, StringsUtil.getString(R.string.date_format_month_day));
                    Map<String, Object> item = new HashMap<>();
                    item.put("date", date);
                    // Colours repeat every 15 days: the 16th day takes the first colour again.
                    item.put("color", colors[i % 15]);
                    item.put("isSel", Boolean.TRUE.equals(selectedDateMap.getOrDefault(date, false)));
                    newBtnData.add(item);
                }

                // The same list object is refilled, so the view returned by getBtnData stays
                // current.
                synchronized (dataLock) {
                    btnData.clear();
                    btnData.addAll(newBtnData);
                }
            }

            Date startTime = calendarStart.getTime();
            // Cloned so the caller's Calendar is not moved to 23:59:59.
            Calendar calendarEnd_ = (Calendar) calendarEnd.clone();
            calendarEnd_.set(Calendar.HOUR_OF_DAY, 23);
            calendarEnd_.set(Calendar.MINUTE, 59);
            calendarEnd_.set(Calendar.SECOND, 59);
            Date endTime = calendarEnd_.getTime();

            SJJKConfig config = SJJKConfig.getInstance();
            // Without a database the task stops here. It keeps the previous derived data but still
            // dismisses the wait dialog.
            if (config.getDb() == null) {
                mMainHandler.post(() -> {
                    WaitDialog.dismiss();
                    netGetResult.setValue(1);
                });
                return;
            }

            List<SJJKGluModel> cacheGlu = config.getDb().gluDao().getGlusByDateRange(
                        config.getUserId(),
                        startTime.getTime(),
                        endTime.getTime(),
                        19,
                        7200L
            );

            synchronized (dataLock) {
                gluData.clear();
                if (cacheGlu != null && !cacheGlu.isEmpty()) {
                    for (SJJKGluModel item : cacheGlu) {
                        // Rounds to one decimal: 6.47 becomes 64.7, rounds to 65, then 6.5.
                        item.setGluValue((float) Math.round(item.getGluValue() * 10) / 10);
                    }
                    gluData.addAll(cacheGlu);
                }
            }

            GluRecentlyNetApi gluRecentlyNetApi = new GluRecentlyNetApi()
                    .setStartDate(startTime.getTime())
                    .setEndDate(endTime.getTime());

            (EasyHttp.get(this).api(gluRecentlyNetApi))
                    .request(new OnHttpListener<JSONObject>() {
                    @Override
                    public void onHttpSuccess(JSONObject result) {
                        // Hops back onto the executor, so parsing and recomputation run in turn
                        // with other queued tasks instead of on the callback thread.
                        mHandlerExecutor.execute(() -> {
                            synchronized (dataLock) {
                                JSONObject data = result.getJSONObject("data");
                                if (data != null) {
                                    JSONArray jsonArray = data.getJSONArray("list");
                                    if (jsonArray != null && !jsonArray.isEmpty()) {
                                        // The server list replaces the cached readings only when
                                        // it has more entries than the cache; otherwise the cache
                                        // stays.
                                        if (gluData.size() < jsonArray.size()) {
                                            gluData.clear();
                                            for (int i = 0; i < jsonArray.size(); ++i) {
                                                SJJKGluModel gluValue = JSON.parseObject(jsonArray.get(i).toString(), SJJKGluModel.class);
                                                // Only entries whose localIndex is above 19 are
                                                // kept.
                                                if (gluValue.getLocalIndex() > 19) {
                                                    gluValue.setGluValue((float) Math.round(gluValue.getGluValue() * 10) / 10);
                                                    gluData.add(gluValue);
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // 计算AGP图表数据
                            calAgpGluData();
                            // 计算每日图表数据
                            calDaysData();

                            // 计算概览数据
                            calData(calendarStart, calendarEnd);

                            // Posted to the main thread because LiveData.setValue must be called
                            // there.
                            mMainHandler.post(() -> {
                                WaitDialog.dismiss();
                                netGetResult.setValue(1);
                            });
                        });
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // On failure, every load still recalculates from the cached readings.
                        mHandlerExecutor.execute(() -> {
                            calAgpGluData();
                            calDaysData();
                            calData(calendarStart, calendarEnd);
                            mMainHandler.post(() -> {
                                WaitDialog.dismiss();
                                netGetResult.setValue(1);
                            });
                        });
                    }
                });
        });
    }

    //计算概览数据
    private void calData(Calendar start, Calendar end) {
        List<SJJKGluModel> gluDataCopy;
        synchronized (dataLock) {
            gluDataCopy = new ArrayList<>(gluData);
            if (gluDataCopy.isEmpty()) {
                // With no readings, the four overview values are -1 and the five risk values are
                // 0.
                overViewData = new float[4];
                Arrays.fill(overViewData, -1f);
                riskData = new float[5];
                return;
            }
        }

        //按照数据点数占时间段的比例
        long startTime = start.getTimeInMillis();
        // The range takes in the whole end day (the query runs to its 23:59:59), but no reading
        // can be later than now.
        Calendar dayAfterEnd = (Calendar) end.clone();
        dayAfterEnd.add(Calendar.DAY_OF_MONTH, 1);
        long endTime = Math.min(dayAfterEnd.getTimeInMillis(), System.currentTimeMillis());
        // A zero span becomes 1 to avoid dividing by zero. Otherwise the span is counted in
        // 3-minute slots, so 14 full days give 14 × 480 = 6720.
        long timeDis = Math.abs(endTime - startTime);
        if (timeDis == 0) {
            timeDis = 1;
        } else {
            timeDis = timeDis / (1000 * 60 * 3); //一定的天数内 3分钟取值一次
        }
        float percent;

        SJJKConfig config = SJJKConfig.getInstance();
        // Readings in display units are tested in this order: below tbr2, below tbr, above tar2,
        // above tar. The buckets nest only when tbr2 ≤ tbr and tar ≤ tar2.
        float maxHigh = config.getTbr();
        float maxLow = config.getTbr2();

        float waning_high = config.getTar();
        float waning_low = config.getTar2();

        long size_add = gluDataCopy.size();

        //计算总数的一系列参数数据
        float sumValue = 0;
        float maxValue = Float.MIN_VALUE;
        float minValue = Float.MAX_VALUE;

        int otherNum = 0;
        int averageNum1High = 0; //低于tbr2的个数
        int averageNum1Low = 0; //高于tar2的个数

        int averageNum2High = 0;
        int averageNum2Low = 0;
        float avg; //平均值
        double avgAll_dev2 = 0;
        double dev;//方差
        float cv;//变异系数

        for (SJJKGluModel item : gluDataCopy) {
            // The copy is shallow, so this clamp to 1.9 and 30 also rewrites the readings held in
            // gluData.
            if (item.getGluValue() < 2f) {
                item.setGluValue(1.9f);
            }
            if (item.getGluValue() > 30f) {
                item.setGluValue(30f);
            }

            float gluValueRate = item.getGluValue() * config.getUnitRatio();
            maxValue = Math.max(gluValueRate, maxValue);
            minValue = Math.min(gluValueRate, minValue);

            sumValue = sumValue + gluValueRate; //所有的值加在一起求出平均值

            // The "2" counters are cumulative. A value below tbr2 also counts in averageNum2Low,
            // and one above tar2 also counts in averageNum2High.
            if (gluValueRate < maxLow) {
                averageNum1High++;
                averageNum2Low++;
            } else if (gluValueRate < maxHigh) {
                averageNum2Low++;
            } else if (gluValueRate > waning_low) {
                averageNum1Low++;
                averageNum2High++;
            } else if (gluValueRate > waning_high) {
                averageNum2High++;
            } else {
                otherNum = otherNum + 1;
            }

            // Sum of squares for the one-pass variance below.
            avgAll_dev2 = avgAll_dev2 + Math.pow(gluValueRate, 2);
        }
        avg = (sumValue / (float) size_add);
        // Population variance is (Σx² − (Σx)²/n) / n. Readings 5 and 7 give (74 − 72) / 2 = 1, so
        // cv = 1 / 6 × 100 = 16.7.
        if (avg != 0) {
            //求出方差
            dev = (avgAll_dev2 - sumValue * sumValue / (float) size_add) / size_add;
            //由标准差求出cv
            cv = (float) (Math.round(Math.sqrt(dev) / avg * 100 * 10) / 10.0);
        } else {
            cv = 0;
        }

        //求出概率
        float averageNum1High_ = Math.round((averageNum1High / (float) size_add * 100) * 10) / 10f;
        // Each share is a percentage of all readings, rounded to one decimal: 37 of 800 gives
        // 4.625, which becomes 4.6.
        float averageNum2High_ = Math.round((averageNum2High / (float) size_add * 100) * 10) / 10f;

        float averageNum1Low_ = Math.round((averageNum1Low / (float) size_add * 100) * 10) / 10f;
        float averageNum2Low_ = Math.round((averageNum2Low / (float) size_add * 100) * 10) / 10f;

        float otherNum_ = Math.round((otherNum / (float) size_add * 100) * 10) / 10f;
        // timeDis is 0 when the span is under three minutes, and then coverage is 0.
        if (timeDis != 0) {
            // Coverage is readings per 3-minute slot: 6048 readings over 6720 slots give 90.0, and
            // the result is capped at 100 below.
            percent = Math.round(((float) size_add * 100) / (float) (timeDis) * 10) / 10f;
        } else {
            percent = 0;
        }

        if (percent > 100) {
            percent = 100;
        }

        // Computes 3.31 + 0.02392 × mean in mg/dL. avg / unitRatio × 18 takes the mean back from
        // display units to mmol/L and then to mg/dL: a mean of 7 gives 126, which yields 6.3.
        float gmiF = Math.round((0.02392f * avg / SJJKConfig.getInstance().getUnitRatio() * 18 + 3.31f) * 10) / 10f;
        // Risk order is: above tar2, above tar, in range, below tbr, below tbr2.
        synchronized (dataLock) {
            overViewData = new float[]{percent, avg, gmiF, cv};
            riskData = new float[]{averageNum1Low_, averageNum2High_, otherNum_, averageNum2Low_, averageNum1High_};
        }
    }

    //计算AGP图表数据
    private void calAgpGluData() {
        //初始化3分钟分隔区间, 240 * 2  0-479
        List<List<Float>> agps = new java.util.ArrayList<>();
        // One bucket per 3-minute slot of the day: 24 × 60 / 3 = 480.
        for (int i = 0; i < 240 * 2; i++) {
            agps.add(new java.util.ArrayList<>());
        }
        //组装1天的数据,平台数据
        List<SJJKGluModel> gluDataForAgp;
        synchronized (dataLock) {
            gluDataForAgp = new ArrayList<>(gluData);
            for (SJJKGluModel item : gluDataForAgp) {
                String time = Tools.timeStamp2Date(item.getIndexTime(), null);
                // Needs the timestamp string's hour at characters 11–12 and its minute at 14–15. A
                // reading at 13:07 lands in slot (13 × 60 + 7) / 3 = 262.
                int index = (Integer.parseInt(time.substring(11, 13)) * 60 + Integer.parseInt(time.substring(14, 16))) / 3;
                agps.get(index).add(item.getGluValue());
                // Sorting after every add keeps each bucket ordered, which the median and
                // percentile steps rely on.
                Collections.sort(agps.get(index));
            }
        }
        int size = agps.size();
        Object[] P50Data = new Object[size];
        Object[] P25Data = new Object[size];
        Object[] P75Data = new Object[size];
        Object[] P5Data = new Object[size];
        Object[] P95Data = new Object[size];
        // 数据量达到2400条以上才计算
        if (gluDataForAgp.size() >= 30 * 80) {
            // With fewer than 2400 readings this loop is skipped, so every slot stays null and the
            // AGP lines are empty.
            for (int i = 0; i < agps.size(); i++) {
                List<Float> dts = agps.get(i);
                // 数值限制在2到30之间
                for (int a = 0; a < dts.size(); a++) {
                    // Clamps to 2..30. Clamping keeps the sorted order intact.
                    if (dts.get(a) < 2f) {
                        dts.set(a, 2f);
                    } else if (dts.get(a) > 30f) {
                        dts.set(a, 30f);
                    }
                }
                // 该区间没有数据时不计算
                if (dts.isEmpty()) {
                    continue;
                }
                // 中位数
                // P50Data
                int index = dts.size();
                float P50F;
                // An even count takes the mean of the two middle values: 4, 5, 7, 9 give 6.
                if (index % 2 == 0) {
                    P50F = (dts.get((index / 2) - 1) + dts.get(index / 2)) / 2;
                } else {
                    P50F = dts.get(index / 2);
                }
                // The median is converted to display units and rounded to one decimal, like the
                // other percentiles.
                P50F = Math.round(P50F * SJJKConfig.getInstance().getUnitRatio() * 10f) / 10f;
                P50Data[i] = P50F;
                // P25Data
                float P25 = calAgpPositionValue(1 + (index - 1) * 0.25f, dts);
                // Percentiles use the 1-based position 1 + (n − 1) × p. With 5 values, P25 is the
                // 2nd value and P95 lies 80% of the way from the 4th to the 5th.
                P25Data[i] = P25;
                // P75Data
                float P75 = calAgpPositionValue(1 + (index - 1) * 0.75f, dts);
                P75Data[i] = P75;
                // P5Data
                float P5 = calAgpPositionValue(1 + (index - 1) * 0.05f, dts);
                P5Data[i] = P5;
                // P95Data
                float P95 = calAgpPositionValue(1 + (index - 1) * 0.95f, dts);
                P95Data[i] = P95;
            }
        }

        // 底线数据, 样式用
        Object[] baseData = new Object[480];
        Object[] P50DataF = new Object[480];
        Object[] P25DataF = new Object[480];
        Object[] P5DataF = new Object[480];
        for (int i = 0; i < 480; i++) {
            baseData[i] = "";// 底线数据, 样式用
            P50DataF[i] = null;
            P25DataF[i] = null;
            P5DataF[i] = null;
        }

        for (int i = 0; i < 480; i++) {
            // P50
            if (!(P50Data[i] instanceof Number)) {
                // Empty slots stay null; only numbers go through ChartTools.calChartDataValue.
                P50DataF[i] = P50Data[i];
            } else {
                P50DataF[i] = ChartTools.calChartDataValue(((Number) P50Data[i]).floatValue());
            }

            // Bands are [low, high] pairs, P25–P75 and P5–P95, and become [null, null] for an
            // empty slot.
            P25DataF[i] = new Object[]{P25Data[i], P75Data[i]};
            P5DataF[i] = new Object[]{P5Data[i], P95Data[i]};
        }
        synchronized (dataLock) {
            agpData.clear();
            // agpData order is base line, median, inner band, outer band.
            agpData.addAll(Arrays.asList(baseData, P50DataF, P25DataF, P5DataF));
        }
    }

    //按位置插值计算百分位值
    private float calAgpPositionValue(float index, List<Float> dts) {
        float num;
        // mod is the fractional part of the position. With 4 values and p = 0.25, position 1.75
        // gives 0.25 × 1st + 0.75 × 2nd.
        float mod = index % 1;
        if (mod == 0) {
            num = dts.get((int) index - 1);
        } else {
            // p is at most 0.95 here, so ceil(index) never passes the last element.
            num = dts.get((int) Math.floor(index) - 1) * (1 - mod) + dts.get((int) Math.ceil(index) - 1) * (mod);
        }
        // The result is in display units, rounded to one decimal.
        num = Math.round(num * SJJKConfig.getInstance().getUnitRatio() * 10f) / 10f;
        return num;
    }

    //计算每日图表数据
    private void calDaysData() {
        long startNs = System.nanoTime();
        int unitRatio = SJJKConfig.getInstance().getUnitRatio();

        // 计算数据最高点与线图顶部对齐
        List<SJJKGluModel> gluDataForDays;
        synchronized (dataLock) {
            gluDataForDays = new ArrayList<>(gluData);
        }
        float maxGluValue = 0;
        for (SJJKGluModel datum : gluDataForDays) {
            if (datum.getGluValue() > maxGluValue) {
                maxGluValue = datum.getGluValue();
            }
        }
        // The thresholds test raw values before unit scaling. Above 20 the top is 30, above 13 it
        // is 25, otherwise 15, each times unitRatio.
        seriesTop = 15 * unitRatio;
        if (maxGluValue > 20) {
            seriesTop = 30 * unitRatio;
        } else if (maxGluValue > 13) {
            seriesTop = 25 * unitRatio;
        }

        // 索引加速
        Map<String, List<SJJKGluModel>> gluByDay = new HashMap<>();
        // Groups readings by yyyy-MM-dd day and maps each display-format date to that day. A
        // button's date label then finds its readings with two lookups instead of a scan.
        Map<String, String> dateMap = new HashMap<>();
        for (SJJKGluModel gluDatum : gluDataForDays) {
            String time1 = Tools.timeStamp2Date1(gluDatum.getIndexTime(), null);
            String day11 = Tools.timeStamp2Date(gluDatum.getIndexTime(), "yyyy-MM-dd");

            gluByDay.computeIfAbsent(day11, key -> new ArrayList<>()).add(gluDatum);
            // Button dates are matched against formatIsoToDisplay output, so both must use the
            // same format.
            dateMap.put(Tools.formatIsoToDisplay(time1), day11);
        }

        // 计算每日图表数据
        List<Map<String, Object>> btnDataCopy;
        synchronized (dataLock) {
            btnDataCopy = new ArrayList<>(btnData);
        }
        // One element and one data row per button, selected or not, so the indexes line up with
        // btnData for updateBtnSel.
        AASeriesElement[] tempElements = new AASeriesElement[btnDataCopy.size()];

        List<Object[]> tempDatas = new ArrayList<>(btnDataCopy.size());
        for (int i = 0; i < btnDataCopy.size(); i++) {
            // 当天的图表数据
            Object[] datas = new Object[480];

            // 填充值到指定位置
            String scanLocalTime1 = dateMap.get((String) btnDataCopy.get(i).get("date"));

            // Shadows the gluData field and holds only that day's readings.
            List<SJJKGluModel> gluData = null;
            if (scanLocalTime1 != null) {
                gluData = gluByDay.get(scanLocalTime1);
            }
            if (gluData != null) {
                for (SJJKGluModel gluDatum1 : gluData) {
                    // 由时间的时分算出所在的3分钟区间
                    String time1 = Tools.timeStamp2Date(gluDatum1.getIndexTime(), null);
                    // Uses the same 3-minute slot as the AGP. When two readings share a slot, only
                    // the later one in the list remains.
                    int timeIndex = ((time1.charAt(11) - '0') * 10 + (time1.charAt(12) - '0')) * 60 + ((time1.charAt(14) - '0') * 10 + (time1.charAt(15) - '0'));
                    timeIndex = timeIndex / 3;
                    float gluDatum = Math.round((gluDatum1.getGluValue() * unitRatio) * 10) / 10f;
                    // Values under 2 × unitRatio are drawn at that floor.
                    if (gluDatum < unitRatio * 2) {
                        datas[timeIndex] = Math.round((unitRatio * 2f) * 10) / 10f;
                    } else {
                        datas[timeIndex] = gluDatum;
                    }
                }
            }

            String sColor;
            // isSel is unboxed directly; buttons built by netGetGluInternal always carry it.
            // Unselected days get a fully transparent colour rather than being dropped.
            if ((Boolean) btnDataCopy.get(i).get("isSel")) {
                sColor = (String) btnDataCopy.get(i).get("color");
            } else {
                sColor = "#00000000";
            }
            tempElements[i] = new AASeriesElement()
                    .name("")
                    .type("spline")
                    .data(datas)
                    .lineWidth(2f)
                    .zIndex(0)
                    .color(sColor);
            tempDatas.add(datas);
        }
        // Both fields are swapped in together, so elements and data rows stay paired.
        synchronized (dataLock) {
            seriesElements = tempElements;
            seriesDatas = tempDatas;
        }
        long durationMs = (System.nanoTime() - startNs) / 1_000_000;
        Log.d("CalCost", "优化后耗时：" + durationMs + "ms");
    }

    //按钮显示更新
    public void updateBtnSel() {
        // Only recolours existing lines. The shallow copy shares the elements, so color() changes
        // what getSeriesElements returns. Buttons without a line yet are skipped.
        mHandlerExecutor.execute(() -> {
            List<Map<String, Object>> btnDataCopy;
            AASeriesElement[] seriesElementsCopy;
            synchronized (dataLock) {
                btnDataCopy = new ArrayList<>(btnData);
                seriesElementsCopy = seriesElements == null ? new AASeriesElement[0] : Arrays.copyOf(seriesElements, seriesElements.length);
            }

            for (int i = 0; i < Math.min(btnDataCopy.size(), seriesElementsCopy.length); i++) {
                String sColor;
                // isSel is unboxed directly, as in calDaysData.
                if ((Boolean) btnDataCopy.get(i).get("isSel")) {
                    sColor = (String) btnDataCopy.get(i).get("color");
                } else {
                    sColor = "#00000000";
                }
                seriesElementsCopy[i].color(sColor);
            }

            // postValue, not setValue, because this runs on the executor thread.
            btnUpdateResult.postValue(1);
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // shutdownNow interrupts a running task and drops queued loads.
        mHandlerExecutor.shutdownNow();
    }
}
