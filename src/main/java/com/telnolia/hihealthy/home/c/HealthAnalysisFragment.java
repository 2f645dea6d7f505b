/*
 * Shows today's blood glucose statistics for the current sensor. loadData fetches today's readings
 * from the server, rebuilds the models list from the response's data.average array and calls init.
 * init derives the minimum, maximum and average, the high and low percentages against the alarm
 * thresholds and an estimated HbA1c, then writes them to six bound TextViews. The root view is
 * built once and reused, and each GluUpdateMessage posted on the EventBus triggers a fresh
 * loadData so the figures follow new readings.
 */
package com.telnolia.hihealthy.home.c;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.DB.GluModel;
import com.telnolia.hihealthy.DB.GluUpdateMessage;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseFragment;
import com.telnolia.hihealthy.tools.BLEConfig;
import com.telnolia.hihealthy.tools.NetTool;
import com.telnolia.hihealthy.tools.Tools;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

public class HealthAnalysisFragment extends BaseFragment {
    @BindView(R.id.text_average)
    TextView mTextAverage;
    @BindView(R.id.text_high)
    TextView mTextHigh;
    @BindView(R.id.text_low)
    TextView mTextLow;
    @BindView(R.id.text_highratio)
    TextView mTextHighRatio;
    @BindView(R.id.text_lowratio)
    TextView mTextLowRatio;
    @BindView(R.id.text_hba1cLb)
    TextView mTextHba1cLb;

    /**
     * Readings from the last successful response, each holding time and value as strings; init
     * parses value as a float.
     */
    List<GluModel> models = new ArrayList<>();
    AsyncTask mAsyncTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root layout is kept across view recreations, so inflation and the first load happen
        // only once; later calls reuse the already populated views.
        if (mRootLayout == null) {
            mRootLayout = inflater.inflate(R.layout.fragment_health_analysis, container, false);
            unbinder = ButterKnife.bind(this, mRootLayout);
            loadData();
        }
        // Rebinds if the bindings were cleared while the root layout was kept, so that init finds
        // non-null views.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this, mRootLayout);
        }
        mEventBus = EventBus.getDefault();
        mEventBus.register(this);
        return mRootLayout;
    }

    @Override
    public void loadData() {
        RequestParams  params = new RequestParams(NetTool.API_SENSOR_TIMELIMIT);
        params.addParameter("sensor_num", BLEConfig.sensorID);
        // Start and end date are both today's date, so the query covers a single day.
        params.addParameter("startdate", Tools.getDateStr(new Date(), "yyyy-MM-dd"));
        params.addParameter("enddate", Tools.getDateStr(new Date(), "yyyy-MM-dd"));
        new NetTool().http(NetTool.NET_TYPE.GET, params, new NetTool.XHttp() {
            @Override
            public void onSuccess(String result) {
                // Clearing before parsing replaces the list rather than appending to it; an empty
                // or missing average array leaves the list empty, and init then shows "--".
                models.clear();
                JSONObject object = JSON.parseObject(result);
                JSONArray array = object.getJSONObject("data").getJSONArray("average");
                if (array != null && array.size() > 0){
                    for (Object o: array) {
                        JSONObject jsonObject = (JSONObject) o;
                        // Each entry's value array is read by position: index 0 is the time and
                        // index 1 the glucose value.
                        JSONArray value = jsonObject.getJSONArray("value");
                        GluModel model = new GluModel();
                        model.time = value.getString(0);
                        model.value = value.getString(1);
                        models.add(model);
                    }
                }
                init();
            }

            @Override
            public void onOther(String other) {

            }
        });
    }

    @Override
    public void init() {
        // "--" marks "no value yet" for min and max, and it is also what is shown for every figure
        // when the list is empty.
        String max = "--", min = "--", average = "--", highRatio = "--", lowRatio = "--", hba1c = "--";
        int highInt = 0;
        int lowInt = 0;
        float result  = 0;
        for (GluModel model: models) {
            if (min.equals("--")){
                min = model.value;
            }
            else{
                if (Float.valueOf(min) > Float.valueOf(model.value)){
                    min = model.value;
                }

            }
            if (max.equals("--")){
                max = model.value;
            }
            else {
                if (Float.valueOf(max) < Float.valueOf(model.value)){
                    max = model.value;
                }
            }

            // Comparisons are strict, so a reading equal to a threshold counts as neither high nor
            // low, but it still counts toward the total that the ratios divide by.
            if (Config.alarmModel == null) {
                // Without the alarm settings nothing counts as high or low.
            }
            else if (Float.valueOf(model.value) > Float.valueOf(Config.alarmModel.getHigh_glu().getValue())){
                highInt++;
            }
            else if (Float.valueOf(model.value) < Float.valueOf(Config.alarmModel.getLow_glu().getValue())){
                lowInt++;
            }

            result += Float.valueOf(model.value);
        }
        // Everything below needs at least one reading. The HbA1c line uses the already rounded
        // average; for example, 7.6 gives (7.6 + 0.582) / 1.198 ≈ 6.83, shown as "6.8%".
        if (models.size() > 0) {
            // Example: readings 5.6, 7.2 and 10.1 sum to 22.9, and dividing by 3 gives 7.633,
            // which rounds half up at one decimal to "7.6".
            average = String.valueOf(new BigDecimal((result / models.size())).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
            max = String.valueOf(new BigDecimal(Float.valueOf(max)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
            min = String.valueOf(new BigDecimal(Float.valueOf(min)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
            // Going through String.valueOf keeps the float's short decimal form before rounding;
            // for example, 3 high readings out of 8 give 300 / 8 = 37.5, shown as "37.5%".
            highRatio = String.valueOf(new BigDecimal(String.valueOf((float)(highInt * 100) / (float) models.size())).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
            lowRatio = String.valueOf(new BigDecimal(String.valueOf((float)(lowInt * 100) / (float) models.size())).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
            // estimated HbA1c derived from the average glucose
            hba1c = String.valueOf(new BigDecimal((Float.valueOf(average) + 0.582) / 1.198).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
        }
        // The bindings set and clear all six views together, so checking one is enough; once
        // unbound, the computed figures are discarded without being displayed.
        if (mTextAverage == null){
            return;
        }
        mTextAverage.setText(average);
        mTextHigh.setText(max);
        mTextLow.setText(min);
        mTextHighRatio.setText(highRatio + "%");
        mTextLowRatio.setText(lowRatio + "%");
        mTextHba1cLb.setText(hba1c + "%");
    }

    /**
     * Runs on the main thread, so loadData and the later view updates start there, and each
     * message starts a new request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gluUpdateMessage(GluUpdateMessage message){
        loadData();
    }

}
