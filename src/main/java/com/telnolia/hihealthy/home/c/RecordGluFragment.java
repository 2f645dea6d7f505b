/*
 * Shows the current day's glucose for the connected sensor: the latest value, a wave gauge colored
 * by the alarm thresholds, a 24-hour line chart and counts for three event types. loadData fetches
 * today's readings from the server, or falls back to the local database, and fills mModels.
 * initChart then places those readings into 481 three-minute slots and draws them with color
 * zones, bands and ticks taken from Config.alarmModel. EventBus messages keep the screen live: a
 * GluUpdateMessage refreshes the value, the wave and the chart, and an EventMessage reloads the
 * event counts. The fragment reads shared global state (Config.currentGlu, Config.alarmModel,
 * Config.chartMax, BLEConfig.sensorID) rather than holding its own.
 */
package com.telnolia.hihealthy.home.c;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.DB.DBTool;
import com.telnolia.hihealthy.DB.GluModel;
import com.telnolia.hihealthy.DB.GluUpdateMessage;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AALabels;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAOptions;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAPlotBandsElement;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAStyle;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AATooltip;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartModel;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAOptionsConstructor;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AASeriesElement;
import com.telnolia.hihealthy.base.BaseFragment;
import com.telnolia.hihealthy.event.v.EventActivity;
import com.telnolia.hihealthy.message.EventMessage;
import com.telnolia.hihealthy.tools.BLEConfig;
import com.telnolia.hihealthy.tools.NetTool;
import com.telnolia.hihealthy.tools.Tools;
import com.telnolia.hihealthy.tools.WaveFunctionView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * Description: 当日血糖
 * <p>
 */

public class RecordGluFragment extends BaseFragment {
    @BindView(R.id.chart)
    AAChartView mChart;

    @BindView(R.id.text_glu)
    TextView mTextGlu;
    @BindView(R.id.text_food)
    TextView mTextFood;
    @BindView(R.id.text_medicine)
    TextView mTextMedicine;
    @BindView(R.id.text_sport)
    TextView mTextSport;
    @BindView(R.id.wave)
    WaveFunctionView mWave;
    @BindView(R.id.wave_bg)
    View mWaveBg;

    /**
     * Chart source points. Each load clears the list and refills it.
     */
    List<GluModel> mModels = new ArrayList<>();
    AsyncTask mAsyncTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root view is inflated and bound only once and kept across view recreation, so init
        // runs only the first time.
        if (null == mRootLayout) {
            mRootLayout = inflater.inflate(R.layout.fragment_record_glu, container, false);
            unbinder = ButterKnife.bind(this, mRootLayout);
            init();
        }

        if (null == unbinder) {
            unbinder = ButterKnife.bind(this, mRootLayout);
        }

        // Registers so the @Subscribe handlers below get messages on the main thread.
        mEventBus = EventBus.getDefault();
        mEventBus.register(this);


        return mRootLayout;
    }

    @OnClick({R.id.btn_full,
            R.id.layout_food,
            R.id.layout_medicine,
            R.id.layout_sport
    })
    public void onClick(View view) {
        if (view.getId() == R.id.btn_full) {
            Intent intent = new Intent(getActivity(), DataManageActivity.class);
            // The "single" flag is passed as true to DataManageActivity.
            intent.putExtra("single", true);
            startActivity(intent);
        } else if (view.getId() == R.id.layout_food) {
            // A label of "X0" means no events, so nothing opens. Types 1, 2 and 3 match the keys
            // "1", "2" and "3" read in loadEventData.
            if (!mTextFood.getText().toString().equals("X0")) {
                Config.eventSelType = 1;
                startActivity(new Intent(getActivity(), EventActivity.class));
            }
        } else if (view.getId() == R.id.layout_medicine) {
            if (!mTextMedicine.getText().toString().equals("X0")) {
                Config.eventSelType = 2;
                startActivity(new Intent(getActivity(), EventActivity.class));
            }
        } else if (view.getId() == R.id.layout_sport) {
            if (!mTextSport.getText().toString().equals("X0")) {
                Config.eventSelType = 3;
                startActivity(new Intent(getActivity(), EventActivity.class));
            }
        }
    }

    //初始化入口
    @Override
    public void init() {
        // loadData is asynchronous, so the initChart call below first draws whatever mModels
        // already holds (empty on the first run). loadData redraws when its answer arrives.
        loadData();
        initChart();

        //当前血糖
        if (!Config.currentGlu.equals("0")) {
            mTextGlu.setText(Config.currentGlu);
        } else {
            mTextGlu.setText("- -");
        }
        // With no sensor ID, event counts and the wave are skipped; only the chart and the value
        // text are set.
        if (BLEConfig.sensorID.length() == 0) {
            return;
        }

        loadEventData();
        //延迟刷新波形
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setWaveValue();
            }
        }, 100);
    }

    @Override
    public void loadData() {
        //加载当日血糖数据，失败时读取本地数据
        RequestParams params = new RequestParams(NetTool.API_SENSOR_TIMELIMIT);
        // Start and end date are both today's date, so only today's readings are requested.
        params.addParameter("sensor_num", BLEConfig.sensorID);
        params.addParameter("startdate", Tools.getDateStr(new Date(), "yyyy-MM-dd"));
        params.addParameter("enddate", Tools.getDateStr(new Date(), "yyyy-MM-dd"));
        new NetTool().http(NetTool.NET_TYPE.GET, params, new NetTool.XHttp() {
            @Override
            public void onSuccess(String result) {
                mModels.clear();
                // Expects data.average to be a list of objects whose "value" is a [time, reading]
                // pair, for example {"value":["08:15","6.2"]}. A missing or empty list leaves the
                // chart empty.
                JSONObject dataObject = JSON.parseObject(result).getJSONObject("data");
                JSONArray jsonArray = dataObject.getJSONArray("average");
                if (jsonArray != null && jsonArray.size() > 0) {
                    for (Object item : jsonArray) {
                        JSONObject object = (JSONObject) item;
                        JSONArray array = object.getJSONArray("value");
                        GluModel model = new GluModel();
                        model.time = array.getString(0);
                        model.value = array.getString(1);
                        mModels.add(model);
                    }
                }
                initChart();
            }

            @Override
            public void onOther(String msg) {
                // If the request fails, today's readings come from the local database instead.
                mModels.clear();
                mModels.addAll(DBTool.getDataToday());
                initChart();
            }
        });
    }

    //初始化事件统计
    public void loadEventData() {
        RequestParams params = new RequestParams(NetTool.API_EVENT_STATISTICS);
        params.addParameter("sensor_num", BLEConfig.sensorID);
        new NetTool().http(NetTool.NET_TYPE.GET, params, new NetTool.XHttp() {
            @Override
            public void onSuccess(String result) {
                // Keys "1", "2" and "3" of the data object fill the food, medicine and sport
                // counts, each prefixed with "X". A failed request leaves the labels as they were.
                mTextFood.setText("X" + JSON.parseObject(result).getJSONObject("data").getString("1"));
                mTextMedicine.setText("X" + JSON.parseObject(result).getJSONObject("data").getString("2"));
                mTextSport.setText("X" + JSON.parseObject(result).getJSONObject("data").getString("3"));
            }

            @Override
            public void onOther(String msg) {

            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gluUpdateMessage(GluUpdateMessage message) {
        mTextGlu.setText(Config.currentGlu);
        setWaveValue();

        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(EventMessage message) {
        loadEventData();
    }

    //初始化图表
    private void initChart() {
        // Without alarm thresholds nothing can be colored or ticked, so the chart is not drawn.
        if (Config.alarmModel == null) {
            return;
        }

        //血糖数据,自由变换高低数据
        Map<String, Object> map_low = new HashMap<>();
        map_low.put("value", Float.valueOf(Config.alarmModel.getLow_glu().getValue()));
        map_low.put("color", "#FF0000");

        Map<String, Object> map_high = new HashMap<>();
        map_high.put("value", Float.valueOf(Config.alarmModel.getHigh_glu().getValue()));
        map_high.put("color", "#007AFF");

        Map<String, Object> map_hhigh = new HashMap<>();
        map_hhigh.put("color", "#FF8502");

        Map[] maps = new Map[]{
                map_low, map_high,
                map_hhigh
        };

        // Nine labels, one every 60 slots, that is every 3 hours.
        List<String> time_list = new ArrayList<>(Arrays.asList(
                "00:00",
                "03:00",
                "06:00",
                "09:00",
                "12:00",
                "15:00",
                "18:00",
                "21:00",
                "24:00"));

        //定义x轴数据
        String[] times = new String[481];
        //定义血糖数据
        Object[] gluValues = new Object[481];
        //加载时间
        Object[] glu_times = new Object[481];

        // There are 481 slots because 24 h × 20 slots per hour = 480, plus one for 24:00. Labels
        // fall on z = 0, 60, …, 480, which are indexes 0 to 8 of time_list. Slots with no reading
        // stay null, which leaves a gap in the line.
        for (int z = 0; z < 481; z++) {
            //生成time str
            times[z] = "";
            if (z % 60 == 0) {
                times[z] = time_list.get(z / 60);
            }
            glu_times[z] = "";
            //加载空数据
            gluValues[z] = null;
        }

        //加载数据，每3分钟一个点
        for (int i = 0; i < mModels.size(); i++) {
            GluModel model = mModels.get(i);
            String[] times_arr = model.time.split(":");
            // Only hours and minutes are used, and integer division drops partial slots. "08:15"
            // gives (28800 + 900) / 180 = 165, and "08:16" also gives 165, so the later model in
            // the list overwrites the earlier one.
            int index = (Integer.valueOf(times_arr[0]) * 3600 + Integer.valueOf(times_arr[1]) * 60) / 180;
            gluValues[index] = Float.valueOf(model.value);
            glu_times[index] = model.time;

            // Values are clamped into the drawn range: below 2 becomes 2.0, chartMax or more
            // becomes chartMax - 0.1, so points stay between the 2 and chartMax ticks.
            if ((float) gluValues[index] < 2) {
                gluValues[index] = 2.0;
            } else if ((float) gluValues[index] >= Config.chartMax) {
                gluValues[index] = Config.chartMax - 0.1;
            }

        }

        //图表配置
        AASeriesElement element_glu = new AASeriesElement()
                .name("")
                .data(gluValues)
                .lineWidth(1f)
                .zones(maps);

        AAChartModel chartModel = new AAChartModel()
                .chartType("spline")
                .dataLabelsEnabled(false)
                //折线点
                .markerRadius(0f)
                .title("")
                .legendEnabled(false)
                .yAxisTitle("")
                .yAxisGridLineWidth(0f)
                .categories(times)
                .series(new AASeriesElement[]{element_glu});

        // Options are built from the model first and then adjusted below.
        AAOptions options = AAOptionsConstructor.configureChartOptions(chartModel);

        //图区色带
        AAPlotBandsElement plotBandsGreen = new AAPlotBandsElement()
                .from(0f)
                .to(Float.valueOf(Config.alarmModel.getLow_glu().getValue()))
                .color("#FFD8D5");
        //图区色带
        AAPlotBandsElement plotBandsBule = new AAPlotBandsElement()
                .from(Float.valueOf(Config.alarmModel.getLow_glu().getValue()))
                .to(Float.valueOf(Config.alarmModel.getHigh_glu().getValue()))
                .color("#DBF1FF");
        //图区色带
        AAPlotBandsElement plotBandsRed = new AAPlotBandsElement()
                .from(Float.valueOf(Config.alarmModel.getHigh_glu().getValue()))
                .to(100f)
                .color("#FFDFC4");

        //js 定义
        String js_formatter = "function () {\n" +
                "        let yValue = this.value;\n" +
                "        if (yValue == 2) {\n" +
                "            return \"2\";\n" +
                "        } else if (yValue == " + Float.valueOf(Config.alarmModel.getLow_glu().getValue()) + ") {\n" +
                "            return \"" + Float.valueOf(Config.alarmModel.getLow_glu().getValue()) + "\";\n" +
                "        } else if (yValue == " + Float.valueOf(Config.alarmModel.getHigh_glu().getValue()) + ") {\n" +
                "            return \"" + Float.valueOf(Config.alarmModel.getHigh_glu().getValue()) + "\";\n" +
                "        } else if (yValue == " + Config.chartMax + ") {\n" +
                "            return \"" + Config.chartMax + "\";\n" +
                "        }\n" +
                "    }";
        AALabels labels = new AALabels()
                .formatter(js_formatter);

        // The "(times)" placeholder is replaced with a JavaScript array of glu_times, so the
        // tooltip shows the reading's own time string at that point's index, then the value in
        // mmol/L.
        String js_tip_formatter = (" function () {\n" +
                "        let times = (times);\n" +
                "        let time = times[this.point.index];\n" +
                "        return ''        + time\n" +
                "        + ' <br/> '\n" +
                "        +  this.y\n" +
                "        + '  mmol/L'\n" +
                "        }").replace("(times)", javaScriptArrayStringWithJavaArray(glu_times));
        AATooltip tooltip = new AATooltip()
                .shared(false)
                .useHTML(true)
                .formatter(js_tip_formatter)
                .valueDecimals(1)
                .backgroundColor("#ffffff")
                .borderColor("#ffffff")
                .style(new AAStyle()
                        .color("#323232")
                        .fontSize(12f));
        options.yAxis
                .plotBands(new AAPlotBandsElement[]{
                        plotBandsGreen, plotBandsBule,
                        plotBandsRed});

        // Fixed ticks at 2, low, high and chartMax, matching the label formatter above.
        options.yAxis
                //指定图刻度线显示的位置
                .tickPositions(new Object[]{
                        2,
                        Float.valueOf(Config.alarmModel.getLow_glu().getValue()),
                        Float.valueOf(Config.alarmModel.getHigh_glu().getValue()),
                        Config.chartMax})
                .labels(labels);
        // 60 slots between ticks puts the x-axis ticks on the 3-hour labels in times.
        options.xAxis
                .tickInterval(60);
        options.tooltip(tooltip);

        // If the view is not bound, the options are built but not drawn.
        if (mChart == null) {
            return;
        }
        mChart.aa_drawChartWithChartOptions(options);
    }

    /**
     * Quotes each element's toString() and adds a trailing comma: {"", "08:15"} becomes
     * "['','08:15',]". Every glu_times slot holds at least "", so each element has a value to
     * print.
     */
    private String javaScriptArrayStringWithJavaArray(Object[] javaArray) {
        String javaScriptArray = "";
        for (int i = 0; i < javaArray.length; i++) {
            String tempStr = javaArray[i].toString();
            javaScriptArray += ("'" + tempStr + "',");
        }
        return ("[" + javaScriptArray + "]");
    }

    //波动刷新
    public void setWaveValue() {

        // Skipped while the placeholder is shown or before the thresholds are loaded.
        if (Config.currentGlu.equals("- -") || Config.alarmModel == null) {
            return;
        }

        // The reading is scaled by 33.9 to get the wave level, for example 6.78 gives 0.2.
        float value = Float.valueOf(Config.currentGlu) / 33.9f;
        mWave.ChangeWaveLevel(value);
        //切换颜色
        if (Float.valueOf(Config.currentGlu) < Float.valueOf(Config.alarmModel.getLow_glu().getValue()) && Float.valueOf(Config.currentGlu) > 0) {
            //低
            mWave.setMainWaveColor(0xFFD10423);
            mWave.setSecondaryWaveColor(0xFFF24E5C);
            mTextGlu.setTextColor(0xFFEF0C0C);
            mWaveBg.setBackgroundResource(R.drawable.wavebg_style2);
        } else if (Float.valueOf(Config.currentGlu) > Float.valueOf(Config.alarmModel.getHigh_glu().getValue())) {
            //高
            mWave.setMainWaveColor(0xFFF76B1C);
            mWave.setSecondaryWaveColor(0xFFFAAC61);
            mTextGlu.setTextColor(0xFFFF8C37);
            mWaveBg.setBackgroundResource(R.drawable.wavebg_style3);
        } else {
            //常态
            mWave.setMainWaveColor(0xFF00FFCF);
            mWave.setSecondaryWaveColor(0xFF29BB9F);
            mTextGlu.setTextColor(0xFF03B795);
            mWaveBg.setBackgroundResource(R.drawable.wavebg_style);
        }
    }
}
