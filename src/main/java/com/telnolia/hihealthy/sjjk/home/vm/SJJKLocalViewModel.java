/*
 * Sorts abnormal glucose readings from the local database into emergency, low and high groups,
 * each keyed by day, and publishes one group as a read-only list of (date, readings) pairs.
 * dbGetData fills the three maps on a worker thread from thresholds held in SJJKConfig, then
 * publishes the emergency group. updateCurrentData switches the published group. expandStatusMap
 * holds each date's expanded flag, built once from whichever list is published at first access.
 */
package com.telnolia.hihealthy.sjjk.home.vm;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.telnolia.hihealthy.sjjk.config.BaseViewModel;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.m.SJJKGluModel;
import com.telnolia.hihealthy.tools.Tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SJJKLocalViewModel extends BaseViewModel {

    private MutableLiveData<Integer> getResult;

    /**
     * Starts as an empty list, so observers never receive null before the first load.
     */
    private final MutableLiveData<List<Pair<String, List<SJJKGluModel>>>> dataList = new MutableLiveData<>(new ArrayList<>());

    /**
     * LinkedHashMap keeps dates in the order the DAO returned their first reading.
     */
    private Map<String, List<SJJKGluModel>> emergencyData = new LinkedHashMap<>();
    private Map<String, List<SJJKGluModel>> lowData = new LinkedHashMap<>();
    private Map<String, List<SJJKGluModel>> highData = new LinkedHashMap<>();

    private Map<String, Boolean> expandStatusMap;

    public SJJKLocalViewModel() {
    }

    public MutableLiveData<Integer> getGetResult() {
        if (getResult == null) {
            getResult = new MutableLiveData<>();
        }
        return getResult;
    }

    public MutableLiveData<List<Pair<String, List<SJJKGluModel>>>> getDataList() {
        return dataList;
    }

    public Map<String, Boolean> getExpandStatusMap() {
        if (expandStatusMap == null) {
            // The map is built only on the first call. Dates that appear in later lists are absent
            // until the caller adds them.
            expandStatusMap = new HashMap<>();
            List<Pair<String, List<SJJKGluModel>>> value = dataList.getValue();
            if (value != null) {
                for (Pair<String, List<SJJKGluModel>> pair : value) {
                    String key = pair.first;
                    expandStatusMap.put(key, false);
                }
            }
        }
        return expandStatusMap;
    }

    /**
     * 更新当前展示数据
     *
     * @param alertType 1紧急 3高 其他为低
     */
    public void updateCurrentData(int alertType) {
        Map<String, List<SJJKGluModel>> data;
        if (alertType == 1) {
            data = emergencyData;
        } else if (alertType == 3) {
            data = highData;
        } else {
            data = lowData;
        }
        //浅拷贝当前数据
        LinkedHashMap<String, List<SJJKGluModel>> temp = new LinkedHashMap<>(data);
        List<Pair<String, List<SJJKGluModel>>> pairs = new ArrayList<>();
        for (Map.Entry<String, List<SJJKGluModel>> entry : temp.entrySet()) {
            pairs.add(new Pair<>(entry.getKey(), entry.getValue()));
        }
        List<Pair<String, List<SJJKGluModel>>> unmodifiableList = Collections.unmodifiableList(pairs);
        // postValue is used because dbGetData calls this from a worker thread.
        dataList.postValue(unmodifiableList);
    }

    public Map<String, List<SJJKGluModel>> getEmergencyData() {
        return emergencyData;
    }

    public Map<String, List<SJJKGluModel>> getHighData() {
        return highData;
    }

    public Map<String, List<SJJKGluModel>> getLowData() {
        return lowData;
    }


    public void dbGetData() {
        new Thread(() -> {
            // Without notice settings there are no thresholds, so nothing is cleared or published.
            if (SJJKConfig.getInstance().getNotices() == null) {
                return;
            }
            emergencyData.clear();
            lowData.clear();
            highData.clear();
            // tbr2 and the scaled bounds are in display units, while the DAO receives the unscaled
            // bounds. The last two DAO arguments are passed exactly as written.
            float glucose = SJJKConfig.getInstance().getTbr2();
            float low = SJJKConfig.getInstance().getNotices().getGlucoseValueLower() * SJJKConfig.getInstance().getUnitRatio();
            float high = SJJKConfig.getInstance().getNotices().getGlucoseValueUpper() * SJJKConfig.getInstance().getUnitRatio();
            List<SJJKGluModel> abnormalGlus = SJJKConfig.getInstance().getDb().gluDao().queryAbnormalGlus(
                    SJJKConfig.getInstance().getUserId(),
                    SJJKConfig.getInstance().getNotices().getGlucoseValueLower(),
                    SJJKConfig.getInstance().getNotices().getGlucoseValueUpper(),
                    19, 2 * 60 * 60L);
            for (SJJKGluModel abnormalGlu : abnormalGlus) {
                float gluValue = SJJKConfig.getInstance().getUnitRatio() * abnormalGlu.getGluValue();
                String s = Tools.timeStamp2Date(abnormalGlu.getIndexTime(), null);
                // The key is the formatted time's text before the first space, followed by " 0".
                String date = s.split(" ")[0] + " 0";
                // Readings are rewritten in display units, so every value stored in the maps is
                // already scaled.
                abnormalGlu.setGluValue(gluValue);
                // Emergency is checked first. For example, with tbr2 3.0 and low 3.9, a reading of
                // 2.8 goes to emergency and 3.5 goes to low, while a value between low and high
                // joins no group.
                if (gluValue < glucose) {
                    emergencyData.computeIfAbsent(date, k -> new ArrayList<>()).add(abnormalGlu);
                } else if (gluValue < low) {
                    lowData.computeIfAbsent(date, k -> new ArrayList<>()).add(abnormalGlu);
                } else if (gluValue > high) {
                    highData.computeIfAbsent(date, k -> new ArrayList<>()).add(abnormalGlu);
                }
            }
            // Each reload publishes the emergency group, whichever group was shown before.
            updateCurrentData(1);
        }).start();
    }

}
