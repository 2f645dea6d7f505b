/*
 * Loads one day of glucose readings and events, first from the local database and then from the
 * network. It turns them into a 480-slot curve, grouped event lists and summary statistics.
 * netGetGlu and both HTTP callbacks do their work on one single-thread executor, so cache loading,
 * response parsing and calChartData never overlap. dataLock guards the shared lists and arrays,
 * and most getters hand out copies taken under it. The callbacks use the netGetResult and
 * netDeleteResult fields directly, so their getters must be called before any result arrives.
 */
package com.telnolia.hihealthy.sjjk.home.single.vm;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.config.BaseViewModel;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.event.m.EventNetApi;
import com.telnolia.hihealthy.sjjk.home.event.m.SJJKEventModel;
import com.telnolia.hihealthy.sjjk.home.m.SJJKGluModel;
import com.telnolia.hihealthy.sjjk.home.monitor.m.GluRecentlyNetApi;
import com.telnolia.hihealthy.sjjk.tools.ChartTools;
import com.telnolia.hihealthy.sjjk.tools.StringsUtil;
import com.telnolia.hihealthy.sjjk.tools.TipDialogManager;
import com.telnolia.hihealthy.tools.Tools;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.kongzue.dialogx.dialogs.WaitDialog;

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

public class SingleViewModel extends BaseViewModel {
    /**
     * Readings for the requested day; filled from the cache and replaced by the network list only
     * when that list is longer.
     */
    List<SJJKGluModel> gluData = new ArrayList<>();
    /**
     * Events grouped by execution time and type; each inner list is one entry that removeEvent
     * indexes.
     */
    List<List<SJJKEventModel>> eventData = new ArrayList<>();
    List<SJJKEventModel> chartEventData = new ArrayList<>();
    /**
     * One slot per 3 minutes of the day (1440 / 480); slots without a reading stay null.
     */
    Object[] splineData = new Object[480];
    /**
     * Uses the same index as splineData and holds the formatted time of the reading placed there.
     */
    Object[] splineTime = new Object[480];
    private final Object dataLock = new Object();
    MutableLiveData<Integer> netGetResult;
    MutableLiveData<Integer> netDeleteResult;

    public MutableLiveData<Integer> getNetGetResult() {
        if(netGetResult == null){
            netGetResult = new MutableLiveData<>();
        }
        return netGetResult;
    }

    public MutableLiveData<Integer> getNetDeleteResult() {
        if(netDeleteResult == null){
            netDeleteResult = new MutableLiveData<>();
        }
        return netDeleteResult;
    }

    public List<List<SJJKEventModel>> getEventData() {
        return eventData;
    }

    public Object[] getSplineData() {
        synchronized (dataLock){
            return Arrays.copyOf(splineData, splineData.length).clone();
        }
    }

    public Object[] getSplineTime() {
        synchronized (dataLock){
            if(splineTime == null)
                return new Object[0];
            return Arrays.copyOf(splineTime, splineTime.length);
        }
    }

    public List<SJJKEventModel> getChartEventData() {
        synchronized (dataLock){
            return Collections.unmodifiableList(new ArrayList<>(chartEventData));
        }
    }

    float[] overViewData;
    public float[] getOverViewData() {
        synchronized (dataLock){
            if(overViewData == null)
                return new float[0];
            return Arrays.copyOf(overViewData, overViewData.length);
        }
    }

    float[] riskData;
    public float[] getRiskData() {
        synchronized (dataLock){
            if(riskData == null)
                return new float[0];
            return Arrays.copyOf(riskData, riskData.length);
        }
    }

    String[] careHistoryData;
    public String[] getCareHistoryData() {
        synchronized (dataLock){
            if(careHistoryData == null)
                return new String[0];
            return Arrays.copyOf(careHistoryData, careHistoryData.length);
        }
    }

    Pair<float[], int[]> tirData;
    private final ExecutorService mHandlerExecutor = Executors.newSingleThreadExecutor();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    public void netGetGlu(Calendar startTime) {
        // Queued on the single-thread executor, so an earlier call's work finishes before this one
        // starts.
        mHandlerExecutor.execute(() -> {
            // Mutates the caller's Calendar: it first becomes the start of the day and is then
            // left at 23:59:59.
            startTime.set(Calendar.HOUR_OF_DAY, 0);
            startTime.set(Calendar.MINUTE, 0);
            startTime.set(Calendar.SECOND, 0);
            Date date0 = startTime.getTime();
            startTime.set(Calendar.HOUR_OF_DAY, 23);
            startTime.set(Calendar.MINUTE, 59);
            startTime.set(Calendar.SECOND, 59);
            Date date1 = startTime.getTime();
            //清理旧数据
            synchronized (dataLock) {
                // Cleared before loading so that a previous day's data never mixes with this one.
                gluData.clear();
                eventData.clear();
                chartEventData.clear();
            }
            //先返回缓存数据
            if(SJJKConfig.getInstance().getDb() != null){
                List<SJJKGluModel> data = SJJKConfig.getInstance().getDb().gluDao()
                        .getGlusByDateRange(SJJKConfig.getInstance().getUserId(), date0.getTime(), date1.getTime(), 60 * 100 / 315, 2 * 60 * 60L);
                if(data != null && !data.isEmpty()){
                    for(SJJKGluModel d : data){
                        // Rounds to one decimal, e.g. 5.46 becomes Math.round(54.6) = 55, which
                        // gives 5.5.
                        d.setGluValue((float)Math.round(d.getGluValue() * 10) / 10);
                    }
                    synchronized (dataLock) {
                        gluData.addAll(data);
                    }
                }
            }
            // Cached readings are turned into chart data at once, so the getters reflect them
            // before the network reply; nothing is posted to netGetResult at this point.
            if(!gluData.isEmpty()){
                //计算时间线数据
                calChartData();
            }

            //网络请求
            GluRecentlyNetApi api = new GluRecentlyNetApi().setStartDate(date0.getTime()).setEndDate(date1.getTime());
            EasyHttp.get(this)
                    .api(api)
                    .request(new OnHttpListener<JSONObject>() {
                        @Override
                        public void onHttpSuccess(JSONObject result) {
                            // Once onCleared has shut the executor down, execute would throw
                            // RejectedExecutionException, so late responses are dropped.
                            if (mHandlerExecutor.isShutdown()) return;
                            // Parsing moves back onto the executor, which keeps it in sequence
                            // with the cache step and with other loads.
                            mHandlerExecutor.execute(() -> {
                                Log.d("单日分析", result.toJSONString());
                                List<SJJKGluModel> newGluData = new ArrayList<>();
                                List<List<SJJKEventModel>> newEventData = new ArrayList<>();
                                List<SJJKEventModel> newChartEventData = new ArrayList<>();

                                JSONObject data = result.getJSONObject("data");
                                if (data != null) {
                                    JSONArray records = data.getJSONArray("list");
                                    // Network readings replace the cache only when there are more
                                    // of them; otherwise gluData keeps the cached rows and
                                    // newGluData stays empty.
                                    if (records != null && !records.isEmpty() && gluData != null && gluData.size() < records.size()) {
                                        gluData.clear();
                                        //血糖数据
                                        for (int i = 0; i < records.size(); i++) {
                                            SJJKGluModel glu = JSON.parseObject(records.get(i).toString(), SJJKGluModel.class);
                                            // Only records whose localIndex is above 19 are kept,
                                            // rounded to one decimal like the cached rows.
                                            if (glu.getLocalIndex() > 19) {
                                                glu.setGluValue((float)Math.round(glu.getGluValue() * 10) / 10);
                                                newGluData.add(glu);
                                            }
                                        }
                                    }
                                    JSONArray events = data.getJSONArray("event");
                                    if (events != null && !events.isEmpty()) {
                                        //事件数据
                                        List<SJJKEventModel> eventlist = new ArrayList<>();
                                        for (int i = 0; i < events.size(); i++) {
                                            SJJKEventModel event = JSON.parseObject(events.get(i).toString(), SJJKEventModel.class);
                                            eventlist.add(event);
                                        }
                                        // 创建一个映射表来存储类型和优先级，数值越小优先级越高
                                        Map<Integer, Integer> typePriority = new HashMap<>();
                                        typePriority.put(1, 1); // 优先级最高
                                        typePriority.put(3, 2); // 优先级第二
                                        typePriority.put(2, 3); // 优先级第三
                                        // 使用 Comparator 实现多字段排序
                                        Collections.sort(eventlist, Comparator
                                                .comparing(SJJKEventModel::getExecTime) // 首先按时间升序
                                                .thenComparing(event -> typePriority.getOrDefault(event.getType(), 999))); // 然后按自定义优先级
                                        List<String> key = new ArrayList<>();
                                        for (int i = 0; i < eventlist.size(); i++) {
                                            SJJKEventModel event = eventlist.get(i);
                                            String k;
                                            // Events that carry images get the loop index in their
                                            // key, so each one forms its own group. Other events
                                            // with the same time and type share a group, e.g. two
                                            // image-less type-1 events at one time end up in one
                                            // inner list.
                                            if(event.getImages() != null && event.getImages().length > 0){
                                                k = event.getExecTime() + "_" + event.getType() + "_IMG_" + i;
                                            }else{
                                                k = event.getExecTime() + "_" + event.getType();
                                            }
                                            // key and newEventData grow together, so a key's
                                            // position is also the position of its group.
                                            int keyIndex = key.indexOf(k);
                                            if (keyIndex != -1) {
                                                newEventData.get(keyIndex).add(event);
                                            } else {
                                                key.add(k);
                                                List<SJJKEventModel> kvs = new ArrayList<>();
                                                kvs.add(event);
                                                newEventData.add(kvs);
                                            }
                                            newChartEventData.add(event);
                                        }
                                    }
                                }
                                // The new lists are swapped in under the lock in one step, so the
                                // getters never see a half-filled set.
                                synchronized (dataLock) {
                                    eventData.clear();
                                    chartEventData.clear();
                                    gluData.addAll(newGluData);
                                    eventData.addAll(newEventData);
                                    chartEventData.addAll(newChartEventData);
                                }
                                //不管有多少数据，都计算值
                                calChartData();
                                // postValue is used because this runs on the executor thread.
                                netGetResult.postValue(1);
                            });
                        }

                        @Override
                        public void onHttpFail(Throwable throwable) {
                            if (mHandlerExecutor.isShutdown()) return;
                            mHandlerExecutor.execute(() -> {
                                // On failure, any cached readings are still charted and the load
                                // is reported as finished, so observers are signalled either way.
                                calChartData();
                                netGetResult.postValue(1);
                            });
                        }
                    });
        });
    }

    /**
     * Only the server-side delete happens here; the local event lists change through removeEvent.
     */
    public void netDeleteEvent(String ids, int postion) {
        EventNetApi api = new EventNetApi().setId(ids);
        EasyHttp.delete(this)
                .api(api)
                .request(new OnHttpListener<JSONObject>() {
                    @Override
                    public void onHttpSuccess(JSONObject result) {
                        TipDialogManager.getInstance().showAutoDismissDialog(StringsUtil.getString(R.string.delete_success), WaitDialog.TYPE.SUCCESS);
                        // setValue, which LiveData allows only on the main thread, delivers the
                        // position passed in; a failure shows no dialog and sets no value.
                        netDeleteResult.setValue(postion);
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                    }
                });
    }

    /**
     * Rebuilds the curve under dataLock, then the statistics from a copy of the readings.
     */
    private void calChartData(){
        // 计算曲线
        calSplineData();
        //计算元素额外数据
        calData();
    }

    private void calSplineData() {
        synchronized (dataLock) {
            // Fresh arrays on each run, so slots from an earlier run don't linger.
            splineData = new Object[480];
            splineTime= new Object[480];
            //整理splineData
            for (int i = 0; i < gluData.size(); i++) {
                SJJKGluModel item = gluData.get(i);
                if(item == null || item.getIndexTime() == 0) continue;
                String time = Tools.timeStamp2Date(item.getIndexTime(), null);
                // Assumes the formatted time has the hour at characters 11–12 and the minutes at
                // 14–15, as in yyyy-MM-dd HH:mm. The divisor 60 * 6 / 100 is 3 in integer
                // arithmetic, so 08:15 gives (8 × 60 + 15) / 3 = 165 and 23:59 gives 479. A later
                // reading in the same slot overwrites an earlier one.
                int index = (Integer.parseInt(time.substring(11, 13)) * 60
                        + Integer.parseInt(time.substring(14, 16))) / (60 * 6 / 100);
                // Converted to the configured display unit with getUnitRatio and rounded to one
                // decimal.
                splineData[index] = (float)Math.round(item.getGluValue() * SJJKConfig.getInstance().getUnitRatio() * 10) / 10;
                splineTime[index] = Tools.timeStamp2Date(item.getIndexTime(), null);
            }

            //数据边界优化
            if(splineData != null){
                // Each numeric slot goes through ChartTools.calChartDataValue, and only then are
                // events positioned against the finished curve, with splineTime passed as a copy.
                for(int i = 0; i < splineData.length; i++){
                    if(splineData[i] instanceof Number){
                        float glu = ((Number)splineData[i]).floatValue();
                        splineData[i] = ChartTools.calChartDataValue(glu);
                    }
                }
            }

            // 计算binding事件数据
            if(chartEventData != null && !chartEventData.isEmpty())
                ChartTools.calChartEventData(chartEventData, splineData, Arrays.copyOf(splineTime, splineTime.length));
        }
    }

    private void calData() {
        List<SJJKGluModel> dataCopy;
        synchronized (dataLock) {
            // Shallow copy: the clamping below writes back into the same model objects that
            // gluData holds.
            dataCopy = new ArrayList<>(gluData);
        }
        int len = dataCopy.size();
        //目标血糖数据
        float max = 0;
        float min = 0;
        int hyTime = 0;
        int heavyDur = 0;
        int lowTime = 0;
        int heavyDur2 = 0;
        int inTime = 0;
        //总血糖数据
        float avg = -1;
        // avg, d, ratio and cv start at -1 and the other ratios at 0; an empty day reports these
        // starting values.
        float d = -1;
        float ratio = -1;
        float cv = -1;
        float heavySum = 0;
        float lowRatio = 0;
        float heavyRatio2 = 0;
        float hyRatio = 0;
        float heavyRatio = 0;
        for(int i = 0; i < len; i++) {
            if(dataCopy.get(i) == null) continue;
            // Values are compared in the display unit, so the thresholds from SJJKConfig are
            // checked against converted values.
            float it = dataCopy.get(i).getGluValue() * SJJKConfig.getInstance().getUnitRatio();
            // Readings below 2 become 1.9 and readings above 30 become 30 (before unit
            // conversion), both here and in the stored model.
            if(it < 2 * SJJKConfig.getInstance().getUnitRatio()){
                it = 1.9f * SJJKConfig.getInstance().getUnitRatio();
                dataCopy.get(i).setGluValue(1.9f);
            }
            if(it > 30 * SJJKConfig.getInstance().getUnitRatio()){
                it = 30 * SJJKConfig.getInstance().getUnitRatio();
                dataCopy.get(i).setGluValue(30f);
            }
            if(i == 0){
                max = it;
                min = it;
            }
            //剩下的更新极值
            max = Math.max(it, max);
            min = Math.min(it, min);

            //目标血糖计算
            if(it < SJJKConfig.getInstance().getTbr()){
                // Below tbr counts as low, and also as severe low when below tbr2; above tar
                // counts as high, and also as severe high above tar2; anything else is in range.
                // The severe counts are subsets of low and high, not extra categories.
                lowTime ++;
                if(it < SJJKConfig.getInstance().getTbr2()){
                    heavyDur2 ++;
                }
            }
            else if(it > SJJKConfig.getInstance().getTar()){
                hyTime ++;
                if(it > SJJKConfig.getInstance().getTar2()){
                    heavyDur ++;
                }
            }
            else inTime ++;

            heavySum += it;
        }
        // Percentages of all readings, e.g. 10 readings with 7 in range, 2 high and 1 low give 70,
        // 20 and 10.
        if(len > 0){
            //目标血糖计算
            ratio = (inTime / (float)len) * 100;
            lowRatio = (lowTime / (float)len) * 100;
            heavyRatio2 = (heavyDur2 / (float)len) * 100;
            hyRatio = (hyTime / (float)len) * 100;
            heavyRatio = (heavyDur / (float)len) * 100;
            //总血糖数据
            avg = heavySum / len;
            d = max - min;
            double sum = 0;
            for (int i = 0; i < len; i++) {
                sum += Math.pow(dataCopy.get(i).getGluValue() * SJJKConfig.getInstance().getUnitRatio() - avg, 2);
            }
            // Population standard deviation divided by the mean, as a percentage rounded to one
            // decimal; e.g. a mean of 8 and a deviation of 2 give 25.0. getGluValue already holds
            // the clamped value here.
            cv = (float) Math.round(Math.sqrt(sum / len) / avg * 100 * 10) / 10;
        }

        // Mean, in-range percentage, max-minus-min spread and CV; all four are -1 for an empty
        // day.
        overViewData = new float[]{avg, ratio, d, cv};
        // Severe high, high, in range, low and severe low, in that order, each rounded to one
        // decimal; the in-range entry is -1.0 for an empty day.
        riskData = new float[]{
                (float) Math.round(heavyRatio * 10) / 10,
                (float) Math.round(hyRatio * 10) / 10,
                (float) Math.round(ratio * 10) / 10,
                (float) Math.round(lowRatio * 10) / 10,
                (float) Math.round(heavyRatio2 * 10) / 10
        };

        //调整总和
        int noZeroLen = 0;
        // Counts the categories that have no readings. When exactly two are empty, every reading
        // falls into the remaining one, and its count drops by one unless it is 480; e.g. 200
        // in-range readings are reported as 199.
        if (inTime == 0) noZeroLen++;
        if (hyTime == 0) noZeroLen++;
        if (lowTime == 0) noZeroLen++;
        if (noZeroLen == 2) {
            if (inTime != 0 && inTime != 480)
                inTime--;
            else if (hyTime != 0 && hyTime != 480)
                hyTime--;
            else if (lowTime != 0 && lowTime != 480)
                lowTime--;
        }
        // Each reading counts as one 3-minute slot, e.g. 130 readings give 390 minutes, shown as 6
        // hours 30 minutes.
        String inTimeDesc = String.format(Locale.CHINA, StringsUtil.getString(R.string.hours_minutes_format, inTime * 3 / 60, inTime * 3 % 60));
        String inHyDur = String.format(Locale.CHINA, StringsUtil.getString(R.string.hyperglycemia_duration, hyTime * 3 / 60, hyTime * 3 % 60));
        String inTbrDur = String.format(Locale.CHINA, StringsUtil.getString(R.string.hypoglycemia_duration, lowTime * 3 / 60, lowTime * 3 % 60));
        // The in-range percentage with one decimal, e.g. 70.0, followed by the three duration
        // texts.
        careHistoryData = new String[]{String.format(Locale.CHINA, "%.1f", ratio), inTimeDesc, inHyDur, inTbrDur};
    }

    /**
     * Removes one event group by its position and leaves chartEventData unchanged; an index
     * outside the list throws.
     */
    public void removeEvent(int index) {
        synchronized (dataLock) {
            eventData.remove(index);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // After shutdown, the HTTP callbacks' isShutdown checks drop any late responses.
        mHandlerExecutor.shutdown();
    }
}
