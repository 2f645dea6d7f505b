/*
 * Shows glucose statistics for one date range and sensor passed in by intent. onCreate reads the
 * extras, and init wires the buttons and starts a single GET request. The response fills the two
 * rates and the per-hour slot counts, and initChart draws both charts from them. The high/low
 * buttons then redraw only the right chart from the cached counts, without another request. isHigh
 * is shared state that selects which count array the right chart and its caption use.
 */
package com.telnolia.hihealthy.home.c;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAOptions;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartModel;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAOptionsConstructor;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AASeriesElement;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivityDataManageMoreBinding;
import com.telnolia.hihealthy.tools.NetTool;
import com.telnolia.hihealthy.tools.Tools;

import java.util.Date;

import me.jessyan.autosize.internal.CancelAdapt;

import org.xutils.http.RequestParams;

/**
 * Details of the range DataManageActivity shows (extras dataStart, dataEnd and sensor): the share
 * of readings above the high and below the low threshold, drawn on the left, and on the right the
 * hours of the day in which the highs (btn_high) or the lows (btn_low) fall.
 */
public class DataManageMoreActivity extends BaseActivity implements CancelAdapt {

    ActivityDataManageMoreBinding mBinding;

    Date mDateStart;
    Date mDateEnd;
    String mSensor;

    /**
     * Fractions from the server's stats, multiplied by 100 and rounded for display, e.g. 0.126
     * becomes 13%.
     */
    float mHighRate;
    float mLowRate;
    // 每小时落在高/低血糖区间的3分钟时段数
    int[] mHighHours = new int[24];
    /**
     * Both arrays are indexed by hour of day, 0 to 23, so an hour outside that range cannot be
     * counted.
     */
    int[] mLowHours = new int[24];
    /**
     * Starts true, so the first drawing of the right chart shows highs.
     */
    boolean isHigh = true;

    @Override
    public void lockPortrait() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityDataManageMoreBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Fallbacks for missing extras: without a start date the range is today, and without an
        // end date it covers the start day only. Without a sensor the request uses "all".
        mDateStart = (Date) getIntent().getSerializableExtra("dataStart");
        mDateEnd = (Date) getIntent().getSerializableExtra("dataEnd");
        mSensor = getIntent().getStringExtra("sensor");
        if (mDateStart == null) mDateStart = new Date();
        if (mDateEnd == null) mDateEnd = mDateStart;
        if (mSensor == null) mSensor = "all";

        init();
    }

    @Override
    public void init() {
        // Back and close share one listener, and both just finish the screen.
        View.OnClickListener close = v -> finish();
        mBinding.btnBack.setOnClickListener(close);
        mBinding.btnClose.setOnClickListener(close);
        // Switching only flips isHigh and redraws from the counts already held; the data is not
        // loaded again.
        mBinding.btnHigh.setOnClickListener(v -> {
            isHigh = true;
            initRightChart();
        });
        mBinding.btnLow.setOnClickListener(v -> {
            isHigh = false;
            initRightChart();
        });

        loadData();
    }

    /**
     * Same request as DataManageActivity.loadData(): the stats give the two rates, and the
     * per-slot maximum and minimum tell which hours went above or below the thresholds.
     */
    private void loadData() {
        // The progress HUD is dismissed in both callbacks, so each outcome clears it.
        mHud.show();

        RequestParams params = new RequestParams(NetTool.API_SENSOR_TIMELIMIT);
        params.addParameter("sensor_num", mSensor);
        params.addParameter("startdate", Tools.getDateStr(mDateStart, "yyyy-MM-dd"));
        params.addParameter("enddate", Tools.getDateStr(mDateEnd, "yyyy-MM-dd"));

        new NetTool().http(NetTool.NET_TYPE.GET, params, new NetTool.XHttp() {
            @Override
            public void onSuccess(String result) {
                mHud.dismiss();
                // Fresh arrays before counting, so a response never adds to counts left over from
                // an earlier one.
                mHighHours = new int[24];
                mLowHours = new int[24];

                JSONObject data = JSON.parseObject(result).getJSONObject("data");
                JSONObject stats = data.getJSONObject("stats");
                // A response without stats yields 0 for both rates rather than an error.
                mHighRate = stats == null ? 0 : stats.getFloatValue("high_rate");
                mLowRate = stats == null ? 0 : stats.getFloatValue("low_rate");

                // Without alarm thresholds no slot is counted, and the right chart shows 24 zero
                // columns and a total of 0 minutes.
                if (Config.alarmModel != null) {
                    // Float.valueOf throws if a threshold value is not numeric text.
                    float high = Float.valueOf(Config.alarmModel.getHigh_glu().getValue());
                    float low = Float.valueOf(Config.alarmModel.getLow_glu().getValue());
                    // A slot counts as high when its maximum exceeds the high threshold, and as
                    // low when its minimum falls below the low one, so one slot can count as both.
                    countHours(data.getJSONArray("maximum"), high, true);
                    countHours(data.getJSONArray("minimum"), low, false);
                }

                initChart();
            }

            @Override
            public void onOther(String msg) {
                mHud.dismiss();
                // On failure everything resets to zero, so both charts are drawn empty instead of
                // keeping stale values.
                mHighRate = 0;
                mLowRate = 0;
                mHighHours = new int[24];
                mLowHours = new int[24];
                initChart();
            }
        });
    }

    /**
     * Counts, per hour, the slots ("HH:mm", glucose) whose value is above (high) or below the
     * threshold.
     */
    private void countHours(JSONArray slots, float threshold, boolean high) {
        // A missing array counts nothing and leaves that hour array at zero.
        if (slots == null) return;
        for (Object object : slots) {
            JSONArray value = ((JSONObject) object).getJSONArray("value");
            // The hour is the part of "HH:mm" before the colon, e.g. "07:30" gives index 7.
            int hour = Integer.valueOf(value.getString(0).split(":")[0]);
            float glu = value.getFloatValue(1);
            // The comparisons are strict, so a value exactly equal to the threshold is not
            // counted.
            if (high && glu > threshold) {
                mHighHours[hour]++;
            } else if (!high && glu < threshold) {
                mLowHours[hour]++;
            }
        }
    }

    private void initChart() {
        mBinding.textHigh.setText("高血糖 " + Math.round(mHighRate * 100) + "%");
        mBinding.textLow.setText("低血糖 " + Math.round(mLowRate * 100) + "%");

        // The middle column is derived from the other two: with low 0.05 and high 0.126 the
        // columns are 5, 100 - 5 - 13 = 82 and 13.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("column")
                .dataLabelsEnabled(true)
                .title("")
                .legendEnabled(false)
                .yAxisTitle("")
                .categories(new String[]{"低血糖", "正常", "高血糖"})
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .name("")
                                .type("column")
                                .data(new Object[]{Math.round(mLowRate * 100),
                                        100 - Math.round(mLowRate * 100) - Math.round(mHighRate * 100),
                                        Math.round(mHighRate * 100)})
                });
        mBinding.chartLeft.aa_drawChartWithChartOptions(AAOptionsConstructor.configureChartOptions(aaChartModel));

        initRightChart();
    }

    private void initRightChart() {
        // Chooses the array by isHigh, and every value below, including the caption, comes from
        // that array alone.
        int[] hours = isHigh ? mHighHours : mLowHours;
        String[] categories = new String[24];
        Object[] datas = new Object[24];
        int total = 0;
        for (int i = 0; i < 24; i++) {
            // Labels run from "00:00" to "23:00", one per hour index.
            categories[i] = String.format("%02d:00", i);
            // 每个时段3分钟
            datas[i] = hours[i] * 3;
            // Each slot stands for three minutes: four slots in hour 7 and two in hour 8 give 12 +
            // 6 = 18 minutes in all.
            total += hours[i] * 3;
        }
        mBinding.textTipRight.setText((isHigh ? "高血糖" : "低血糖") + "时长 " + total + " 分钟");
        // Only the button for the view not on screen stays enabled; while highs are shown,
        // btn_high is disabled.
        mBinding.btnHigh.setEnabled(!isHigh);
        mBinding.btnLow.setEnabled(isHigh);

        // Data labels are off here, unlike the left chart, since this one has 24 columns; the
        // series colour follows isHigh.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("column")
                .dataLabelsEnabled(false)
                .title("")
                .legendEnabled(false)
                .yAxisTitle("")
                .categories(categories)
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .name("")
                                .type("column")
                                .color(isHigh ? "#FF8502" : "#FF0000")
                                .data(datas)
                });
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);
        mBinding.chartRight.aa_drawChartWithChartOptions(aaOptions);
    }
}
