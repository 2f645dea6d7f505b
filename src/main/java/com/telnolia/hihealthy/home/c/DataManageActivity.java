/*
 * Shows a full-screen chart of glucose readings for a chosen date range and sensor, laid out as
 * 481 three-minute slots from 00:00 to 24:00. The range lives in mDateStart and mDateEnd, bounded
 * by mDateMin and mDateMax. The date pickers, preset duration chips and sensor dialog change these
 * fields and then call resetData, which relabels the buttons and calls loadData. loadData fills
 * the shared lists and summary fields from the server, then initChart shows the stats and
 * initChartUI rebuilds and draws the chart options. When the request fails and the range is today
 * alone, readings come from the local database instead; loadDevice separately fills the sensor
 * list and the earliest allowed start day.
 */
package com.telnolia.hihealthy.home.c;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.DB.DBTool;
import com.telnolia.hihealthy.DB.GluModel;
import com.telnolia.hihealthy.DB.GluUpdateMessage;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.tools.ChartTools;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AADataElement;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AALabels;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAMarker;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAOptions;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAPlotBandsElement;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAStyle;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AATooltip;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartModel;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAOptionsConstructor;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AASeriesElement;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.event.m.EventModel;
import com.telnolia.hihealthy.mine.device.m.DeviceModel;
import com.telnolia.hihealthy.tools.NetTool;
import com.telnolia.hihealthy.tools.Tools;
import com.xuexiang.xui.widget.dialog.materialdialog.GravityEnum;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.zhy.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * Implements CancelAdapt, the AndroidAutoSize marker that leaves this activity out of that
 * library's screen-size adaptation.
 */
public class DataManageActivity extends BaseActivity implements CancelAdapt {

    @BindView(R.id.btn_start)
    Button mBtnStart;
    @BindView(R.id.btn_end)
    Button mBtnEnd;
    @BindView(R.id.btn_more)
    Button mBtnMore;
    @BindView(R.id.text_high)
    TextView mTextHigh;
    @BindView(R.id.text_low)
    TextView mTextLow;
    @BindView(R.id.text_average)
    TextView mTextAverage;
    @BindView(R.id.text_hba1cLb)
    TextView mTextHba1cLb;
    @BindView(R.id.btn_sensor)
    Button mBtnSensor;

    View mPopView;
    RecyclerView mPopRV;
    CommonAdapter mPopAdapter;
    PopupWindow mPop;
    List<String> mPopData = new ArrayList<>();
    @BindView(R.id.chart)
    AAChartView mChart;
    @BindView(R.id.layout_duration)
    LinearLayout mLayoutDuration;
    @BindView(R.id.text_day1)
    TextView mTextDay1;
    @BindView(R.id.text_day30)
    TextView mTextDay30;
    @BindView(R.id.text_day90)
    TextView mTextDay90;

    /**
     * Inclusive ends of the shown range; they are sent to the server and compared only as calendar
     * days, so their time of day is ignored.
     */
    Date mDateStart;
    Date mDateEnd;
    /**
     * Earliest day the start picker accepts; begins at the epoch and is narrowed by loadDevice or
     * by a sensor choice.
     */
    Date mDateMin;
    /**
     * Wear time of the last device in the list, kept so that choosing all devices can restore
     * mDateMin.
     */
    Date mDateFirst;
    /**
     * Latest day the end picker accepts; today unless a sensor choice sets it from an upload time.
     */
    Date mDateMax;

    /**
     * Days back from mDateEnd for the last chosen preset chip; 0 means a single day.
     */
    int mDuration = 0;
    String mFormat = "yyyy-MM-dd";
    List<String> mDurationTextData = new ArrayList<>(Arrays.asList("日","7天","14天","30天","90天"));
    List<DeviceModel> mDeviceArr = new ArrayList<>();
    List<Integer> mDurationData = new ArrayList<>(Arrays.asList(0,6,13,29,89));
    /**
     * Sensor whose data is shown; null means all sensors and is sent as sensor_num all.
     */
    DeviceModel mDevice;
    /**
     * Average reading per slot, with time as HH:mm; mMinimums and mMaximums are parallel to it by
     * index and are filled only from a server reply.
     */
    List<GluModel> mModels = new ArrayList<>();
    List<String> mMinimums = new ArrayList<>();
    List<String> mMaximums = new ArrayList<>();
    /**
     * Events for the range, drawn as markers on the glucose line when a single day is shown.
     */
    List<EventModel> mDietData = new ArrayList<>();


    AsyncTask mAsyncTask;
    /**
     * Set from the single extra; when true the range and sensor controls are hidden or disabled.
     */
    boolean isSingle;

    /**
     * Summary texts that initChart shows; -- stands for no data and is restored on empty or failed
     * loads.
     */
    String max = "--";
    String min = "--";
    String avg = "--";
    String HbA1c = "--";

    @Override
    public void lockPortrait() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_manage);
        ButterKnife.bind(this);

        // Hides the status bar first; init later adds immersive sticky flags so the navigation bar
        // is hidden too.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        init();
    }

    @Override
    public void init() {
        // Both ends start at now, so the first load covers today only; mDateMin stays at the epoch
        // until loadDevice narrows it.
        mDateEnd = new Date(System.currentTimeMillis());
        mDateStart = new Date(System.currentTimeMillis());
        mDateMin = Tools.dateStr2Date("19700101","yyyyMMdd");
        mDateMax = new Date(System.currentTimeMillis());

        // Opened full screen from today's data (extra single): today's chart only, with no other
        // range or sensor to choose.
        isSingle = getIntent().getBooleanExtra("single", false);
        if (isSingle) {
            mLayoutDuration.setVisibility(View.GONE);
            mBtnSensor.setVisibility(View.GONE);
            mBtnStart.setEnabled(false);
            mBtnEnd.setEnabled(false);
        }

        // Draws once with empty data and -- stats so the chart is not blank while the first
        // request runs.
        initChart();


        // resetData starts loadData while loadDevice runs at the same time, so mDateMin can change
        // after the first data load has begun.
        resetData();
        loadDevice();

        loadData();


        // Immersive sticky hides both system bars; a swipe shows them briefly and they hide again.
        int flag = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(flag);
        ActionBar actionBar = getActionBar();
        if(actionBar!=null){
            actionBar.hide();
        }
    }

    /**
     * Requests up to 999 device records for the current user and channel with status 1 and
     * rebuilds mDeviceArr from the data array.
     */
    private void loadDevice(){
        RequestParams params = new RequestParams(NetTool.API_DEVICE);
        params.addParameter("size",999);
        params.addParameter("consumer_id", Config.userId);
        params.addParameter("channel", Config.channel);
        params.addParameter("status",1);

        new NetTool().http(NetTool.NET_TYPE.GET, params, new NetTool.XHttp() {
            @Override
            public void onSuccess(String result) {
                //获取器械列表
                mDeviceArr.clear();

                // The double cast lets the fastjson array, whose elements are typed as Object, be
                // iterated as JSONObjects; each element must be a JSON object.
                for(JSONObject jsonObject: (Iterable<JSONObject>) (Iterable) JSON.parseObject(result).getJSONArray("data")){
                    DeviceModel model = JSON.toJavaObject(jsonObject, DeviceModel.class);

                    mDeviceArr.add(model);
                }

                // The code treats the last entry as the earliest worn device, so its wear time
                // becomes the start picker's lower limit; with an empty list mDateMin stays at the
                // epoch.
                if(mDeviceArr.size()>0) {
                    DeviceModel model = mDeviceArr.get(mDeviceArr.size() - 1);
                    mDateFirst = Tools.dateStr2Date(model.getWear_time(), "yyyy-MM-dd HH:mm");

                    mDateMin = mDateFirst;

                }
            }

            // A failed request leaves the previous device list and date limits as they were.
            @Override
            public void onOther(String msg) {
            }
        });
    }

    /**
     * Fetches readings for mDateStart through mDateEnd, sent as yyyy-MM-dd days, for the chosen
     * sensor or all. It refills the shared lists and stat fields and then redraws through
     * initChart. The progress HUD shown here is dismissed in both callbacks.
     */
    private void loadData(){
        mHud.show();

        RequestParams params = new RequestParams(NetTool.API_SENSOR_TIMELIMIT);
        params.addParameter("sensor_num",mDevice==null?"all":mDevice.getSensor_num());
        params.addParameter("startdate", Tools.getDateStr(mDateStart,"yyyy-MM-dd"));
        params.addParameter("enddate",Tools.getDateStr(mDateEnd,"yyyy-MM-dd"));

        new NetTool().http(NetTool.NET_TYPE.GET, params, new NetTool.XHttp() {
            @Override
            public void onSuccess(String result) {
                mHud.dismiss();

                // Every list is cleared before parsing, so each reply replaces the previous range
                // rather than adding to it.
                mModels.clear();
                mMinimums.clear();;
                mMaximums.clear();
                mDietData.clear();

                JSONObject jsonObject = JSON.parseObject(result).getJSONObject("data");
                JSONArray averageJSONArray = jsonObject.getJSONArray("average");
                // A missing or empty average array means no readings: stats fall back to -- and
                // the chart is drawn empty, though events are still read below.
                if (averageJSONArray!=null && averageJSONArray.size()>0) {
                    for (Object object : averageJSONArray) {
                        JSONObject jsonObjectGluModel = (JSONObject) object;
                        JSONArray jsonArrayGluModel = jsonObjectGluModel.getJSONArray("value");
                        GluModel gluModel = new GluModel();
                        // Each value is a pair, time then reading; index 0 is the HH:mm text later
                        // used to find the slot, index 1 the reading text.
                        gluModel.time = jsonArrayGluModel.getString(0);
                        gluModel.value = jsonArrayGluModel.getString(1);

                        mModels.add(gluModel);
                    }

                    // minimum and maximum are read with the same index as average, so the server
                    // must send them in the same order and at least as long; each pair feeds that
                    // slot's range band.
                    JSONArray minimum = jsonObject.getJSONArray("minimum");
                    JSONArray maximum = jsonObject.getJSONArray("maximum");
                    for (int i=0;i<averageJSONArray.size();i++) {
                        // These locals shadow the min and max fields; the fields are set from
                        // stats after the loop.
                        String min = minimum.getJSONObject(i).getJSONArray("value").getString(1);
                        String max = maximum.getJSONObject(i).getJSONArray("value").getString(1);
                        mMinimums.add(min);
                        mMaximums.add(max);
                    }

                    max = jsonObject.getJSONObject("stats").getString("max");
                    min = jsonObject.getJSONObject("stats").getString("min");
                    avg = jsonObject.getJSONObject("stats").getString("avg");
                    // HbA1c is shown only with exactly 480 average points, one per three-minute
                    // slot of 24 hours (24 x 20); any gap shows --.
                    HbA1c = mModels.size()==480?jsonObject.getJSONObject("stats").getString("HbA1c"):"--";
                } else {
                    max = "--";
                    min = "--";
                    avg = "--";
                    HbA1c = "--";
                }

                // Events are read whether or not readings came back.
                JSONArray eventJSONArray = jsonObject.getJSONArray("event");
                if(eventJSONArray != null) {
                    for (JSONObject eventJsonObject: (Iterable<JSONObject>) (Iterable) eventJSONArray) {
                        EventModel eventModel = JSON.toJavaObject(eventJsonObject,EventModel.class);
                        mDietData.add(eventModel);
                    }
                }
                // Redraws only after every list and stat field is refilled, since initChartUI
                // reads all of them.
                initChart();

            }

            // On failure the screen is reset to no data, and only a range of today alone is then
            // filled from the local database.
            @Override
            public void onOther(String msg) {
                mHud.dismiss();

                mModels.clear();
                mMinimums.clear();;
                mMaximums.clear();
                mDietData.clear();

                max = "--";
                min = "--";
                avg = "--";
                HbA1c = "--";

                // Compares yyyy-MM-dd strings, so two ends on the same calendar day count as one
                // day even when their times differ.
                if (Tools.getDateStr(mDateStart,"yyyy-MM-dd").equals(Tools.getDateStr(mDateEnd,"yyyy-MM-dd"))){
                    // 单天
                    if (Tools.getDateStr(mDateStart,"yyyy-MM-dd").equals(Tools.getDateStr(new Date(),"yyyy-MM-dd"))){
                        // 当天
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The database read runs off the main thread, and the copy is
                                // swapped into mModels on the UI thread so the list only changes
                                // there. mMinimums and mMaximums stay empty; initChartUI reads
                                // them only when the range is not today alone.
                                final List<GluModel> today = new ArrayList<>(DBTool.getDataToday());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mModels.clear();
                                        mModels.addAll(today);
                                        initChart();

                                    }
                                });

                            }
                        }).start();


                    } else {
                        // 非当天
                        initChart();
                    }

                } else {
                    // 多天
                    initChart();
                }
            }
        });
    }


    /**
     * Shows the four summary texts and redraws; does nothing while Config.alarmModel is null,
     * because colors, bands and ticks need its low and high thresholds.
     */
    private void initChart(){
        if (Config.alarmModel==null) return;
        mTextHigh.setText(max);
        mTextLow.setText(min);
        mTextAverage.setText(avg);
        mTextHba1cLb.setText(HbA1c);


        initChartUI();

    }


    private void initChartUI(){

        if (Config.alarmModel==null) return;
        // Line and band colors by value: red below the low threshold, blue from low up to high,
        // and orange above; the last zone has no value so it covers the rest.
        Map<String,Object> zone1 = new HashMap<>();
        zone1.put("value", Float.valueOf(Config.alarmModel.getLow_glu().getValue()));
        zone1.put("color", "#FF0000");

        Map<String,Object> zone2 = new HashMap<>();
        zone2.put("value", Float.valueOf(Config.alarmModel.getHigh_glu().getValue()));
        zone2.put("color", "#007AFF");

        Map<String,Object> zone3 = new HashMap<>();
        zone3.put("color", "#FF8502");

        Map<String,Object>[] zones = new Map[] { zone1, zone2, zone3 };

        List<String> categories = new ArrayList<>(Arrays.asList("00:00","03:00","06:00","09:00","12:00","15:00","18:00","21:00","24:00"));
        // 每3分钟一个点，8段每段60个点
        String[] dataDescs = new String[60*8+1];
        // 481 entries so both 00:00 and 24:00 have a slot; every array here is indexed by the same
        // slot number.
        Object[] datas = new Object[60*8+1];
        Object[] times = new Object[60*8+1];
        Object[] maxes = new Object[60*8+1];
        Object[] mines = new Object[60*8+1];
        Object[] range = new Object[60*8+1];
        Object[] avgs = new Object[60*8+1];

        // 为日期分类放值
        for(int i=0; i<dataDescs.length;i++) {
            // Only every 60th slot gets a category label, the others empty text; for example slot
            // 120 gets 06:00 and slot 480 gets 24:00.
            dataDescs[i] = "";
            if(i%60==0) {
                dataDescs[i] = categories.get(i/60);
            }
            // Tooltip arrays start as empty strings, since javaScriptArrayStringWithJavaArray
            // calls toString on every element; chart arrays start as null so slots without data
            // leave gaps in the line and band.
            times[i] = "";
            maxes[i]="";
            mines[i]="";
            avgs[i]="";
            datas[i] = null;
            range[i] = null;

        }




        for (int i=0;i<mModels.size();i++) {
            GluModel model = mModels.get(i);
            String[] timeParts = model.time.split(":");
            int one = Integer.valueOf(timeParts[0]);
            int two = Integer.valueOf(timeParts[1])/3;
            // Slot is hour x 20 plus minute / 3 with integer division; 13:07 gives 13 x 20 + 2 =
            // 262. Readings in the same three minutes share a slot, and the later one in the list
            // wins.
            int count = one*20+two;
            // The range band and the high and low tooltip values are filled only for multi-day or
            // past ranges; today's chart shows the line alone.
            if (!Tools.getDateStr(mDateStart,"yyyy-MM-dd").equals(Tools.getDateStr(mDateEnd,"yyyy-MM-dd")) ||
                    !Tools.getDateStr(mDateStart,"yyyy-MM-dd").equals(Tools.getDateStr(new Date(),"yyyy-MM-dd"))){
                // 多天或非当天
                range[count] = new Object[]{Float.valueOf(mMinimums.get(i)), Float.valueOf(mMaximums.get(i))};
                mines[count] = Float.valueOf(mMinimums.get(i));
                maxes[count] = Float.valueOf(mMaximums.get(i));
            }

            // Plotted values are clamped to stay on the axis: below 2 becomes 2.0, and chartMax or
            // above becomes chartMax minus 0.1. avgs keeps the raw reading for the tooltip.
            datas[count] = Float.valueOf(model.value);
            if ((float)datas[count]<2) {
                datas[count] = 2.0;
            } else if ((float)datas[count] >= Config.chartMax) {
                datas[count] = Config.chartMax-0.1;
            }

            avgs[count] = Float.valueOf(model.value);
            times[count] = model.time;

        }

        // Compares the button labels that resetData sets, so event markers appear only when start
        // and end show the same day.
        if (mBtnStart.getText().equals(mBtnEnd.getText())) {
            String[] qtData = ChartTools.EVENT_MARKERS;
            for (int i=0;i<mDietData.size();i++) {
                EventModel eventModel = mDietData.get(i);
                // exec_time is split as a date, a space, then HH:mm, and the time maps to a slot
                // the same way as a reading does.
                String timeOfDay = eventModel.getExec_time().split(" ")[1];
                String[] timeParts = timeOfDay.split(":");
                int one = Integer.valueOf(timeParts[0]);
                int two = Integer.valueOf(timeParts[1])/3;
                int count = one*20+two;


                // A marker is added only where a reading exists, and the first event in a slot
                // wins; getType is 1-based into ChartTools.EVENT_MARKERS. y is reparsed from text
                // because the slot may hold a Float or the Double 2.0.
                if (datas[count]!=null && !(datas[count] instanceof AADataElement)) {
                    datas[count] = new AADataElement().marker(new AAMarker().symbol(qtData[eventModel.getType()-1])).y(Float.valueOf(""+datas[count]));
                }
            }
        }



        // Both series share the zones: the spline line at zIndex 1 sits over the min-max band at
        // zIndex 0.
        AAChartModel aaChartModel= new AAChartModel()
                .dataLabelsEnabled(false)
                .markerRadius(0f)
                .title("")
                .legendEnabled(false)
                .yAxisTitle("")
                .yAxisGridLineWidth(0f)
                .categories(dataDescs)
                .series(new AASeriesElement[] {
                        new AASeriesElement()
                                .name("")
                                .type("spline")
                                .data(datas)
                                .lineWidth(1f)
                                .zones(zones)
                                .zIndex(1),
                        new AASeriesElement()
                                .name("")
                                .type("areasplinerange")
                                .data(range)
                                .lineWidth(0f)
                                .zones(zones)
                                .zIndex(0)
                });
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);


        // Background bands follow the zone thresholds: 0 to low, low to high, high to 100.
        AAPlotBandsElement[] bandsElements = new AAPlotBandsElement[] {
                new AAPlotBandsElement()
                        .from(0f)
                        .to(Float.valueOf(Config.alarmModel.getLow_glu().getValue()))
                        .color("#FFD8D5"),
                new AAPlotBandsElement()
                        .from(Float.valueOf(Config.alarmModel.getLow_glu().getValue()))
                        .to(Float.valueOf(Config.alarmModel.getHigh_glu().getValue()))
                        .color("#DBF1FF"),
                new AAPlotBandsElement()
                        .from(Float.valueOf(Config.alarmModel.getHigh_glu().getValue()))
                        .to(100f)
                        .color("#FFDFC4")
        };



        // 自定义坐标轴labels
        AALabels yAxisLabels = new AALabels()
                .formatter("function () {\n"
                        + "        let yValue = this.value;\n"
                        + "        if (yValue == 2) {\n"
                        + "            return \"2\";\n"
                        + "        } else if (yValue == " + Config.alarmModel.getLow_glu().getValue() + ") {\n"
                        + "            return \"" + Config.alarmModel.getLow_glu().getValue() + "\";\n"
                        + "        } else if (yValue == " + Config.alarmModel.getHigh_glu().getValue() + ") {\n"
                        + "            return \"" + Config.alarmModel.getHigh_glu().getValue() + "\";\n"
                        + "        } else if (yValue == " + Config.chartMax + ") {\n"
                        + "            return \"" + Config.chartMax + "\";\n"
                        + "        }\n"
                        + "    }");

        // The tooltip script is built as text with placeholders such as (times), then each replace
        // call below swaps in an array literal; a placeholder and its replace call must keep the
        // same name. Multi-day shows time, high, average and low; a single day shows time and
        // reading.
        String formatter;
        // Days are compared as yyyyMMdd integers, so only the calendar day decides which tooltip
        // is used.
        if (!(Integer.valueOf(Tools.getDateStr(mDateStart,"yyyyMMdd")).intValue()==Integer.valueOf(Tools.getDateStr(mDateEnd,"yyyyMMdd")).intValue())) {
            // 多天
             formatter= " function () {\n"
                    + "        let times = (times);\n"
                     + "        let time = times[this.point.index];\n"
                     + "        let avgs = (avgs);\n"
                     + "        let avg = avgs[this.point.index];\n"

                    + "        let highs = (highs);\n"
                    + "        let high = highs[this.point.index];\n"
                    + "        let lows = (lows);\n"
                    + "        let low = lows[this.point.index];\n"
                    + "        return ''      "
                    + "  + time\n"
                    + "        + ' <br/> '\n"
                    + "        + '最高值:'       "      + "  + high\n"
                    + "        + '  mmol/L'\n"
                    + "        + ' <br/> '\n"
                    + "        + '平均值:'       "  + "  +  avg\n"
                    + "        + '  mmol/L'\n"
                    + "        + ' <br/> '\n"
                    + "        + '最低值:'       "      + "  + low\n"
                    + "        + '  mmol/L'\n"
                    + "        }";

            // Each replace embeds the whole 481-entry array, which the script indexes by
            // this.point.index, the same number as the slot.
            formatter = formatter.replace("(times)", javaScriptArrayStringWithJavaArray(times));
            formatter = formatter.replace("(avgs)", javaScriptArrayStringWithJavaArray(avgs));
            formatter = formatter.replace("(highs)", javaScriptArrayStringWithJavaArray(maxes));
            formatter = formatter.replace("(lows)", javaScriptArrayStringWithJavaArray(mines));

        } else {
            // 单天
            formatter = " function () {\n"
                    + "        let times = (times);\n"
                    + "        let time = times[this.point.index];\n"
                    + "        let avgs = (avgs);\n"
                    + "        let avg = avgs[this.point.index];\n"
                    + "        return ''      "
                    + "  + time\n"
                    + "        + ' <br/> '\n"
                    + "        + '血糖值:'       "  + "  +  avg\n"
                    + "        + '  mmol/L'\n"
                    + "        }";


            formatter = formatter.replace("(times)", javaScriptArrayStringWithJavaArray(times));
            formatter = formatter.replace("(avgs)", javaScriptArrayStringWithJavaArray(avgs));

        }



        // shared false makes each tooltip cover only the hovered point of one series.
        AATooltip tooltip = new AATooltip()
                .useHTML(true)
                .shared(false)
                .formatter(formatter)
                .valueDecimals(1)
                .backgroundColor("#ffffff")
                .borderColor("#ffffff")
                .style(new AAStyle()
                        .color("#323232")
                        .fontSize(12f));

        // Ticks fall only at 2, the low and high thresholds, and chartMax; the label formatter
        // above returns text for exactly those values.
        aaOptions.yAxis.plotBands(bandsElements);
        aaOptions.yAxis
                .tickPositions(new Object[]{2, Float.valueOf(Config.alarmModel.getLow_glu().getValue()),
                        Float.valueOf(Config.alarmModel.getHigh_glu().getValue()), Config.chartMax})
                .labels(yAxisLabels);

        // A tick every 60 slots, three hours apart, in line with the labelled categories.
        aaOptions.xAxis.tickInterval(60);



        aaOptions.tooltip(tooltip);

        mChart.aa_drawChartWithChartOptions(aaOptions);





    }

    /**
     * Builds a JavaScript array literal of single-quoted strings with a trailing comma; the values
     * 12:03 and 5.6f give ['12:03','5.6',]. A Float above Config.chartMax becomes HI and one below
     * 2 becomes LO; anything else is escaped text. No element may be null.
     */
    private String javaScriptArrayStringWithJavaArray(Object[] javaArray){
        String result = "";
        for (int i=0;i<javaArray.length;i++){
            Object value = javaArray[i];
            if (value instanceof Float && (float)value>Config.chartMax){
                result = result+"'HI',";
            } else if (value instanceof Float && (float)value<2){
                result = result+"'LO',";
            } else {
                result = result+"'"+javaScriptStringContent(value.toString())+"',";
            }

        }

        return "["+ result + "]";
    }

    private static String javaScriptStringContent(String text) {
        String html = TextUtils.htmlEncode(text);
        StringBuilder builder = new StringBuilder(html.length());
        for (int i = 0; i < html.length(); i++) {
            char c = html.charAt(i);
            if (c == '\'' || c == '"' || c == '\\' || c == '<' || c == '>' || c < 0x20 || c == 0x2028 || c == 0x2029) {
                builder.append(String.format("\\u%04x", (int) c));
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * Runs on the main thread for each posted GluUpdateMessage and reloads the current range with
     * the same dates and sensor.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gluUpdateMessage(GluUpdateMessage message){
        resetData();
    }

    /**
     * Close finishes the screen; more checks the network first, then opens DataManageMoreActivity
     * with the current range and sensor, all when none is chosen.
     */
    @OnClick({R.id.btn_close,R.id.btn_more})
    public void btnClick(View btnView){
        if (btnView.getId()==R.id.btn_close){
            finish();
        } else if (btnView.getId()==R.id.btn_more) {
            if (!Tools.isNetworkConnected(DataManageActivity.this)) {
                Config.hud.showErrorWithStatus( "网络异常");
                return;
            }
            Intent intent = new Intent(this, DataManageMoreActivity.class);
            intent.putExtra("dataStart",mDateStart);
            intent.putExtra("dataEnd", mDateEnd);

            intent.putExtra("sensor", mDevice==null?"all":mDevice.getSensor_num());

            // SINGLE_TOP reuses that activity when it is already on top instead of stacking
            // another.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    @OnClick({R.id.btn_start,R.id.btn_end,R.id.btn_sensor})
    public void dateClick(View dateView){
        // Start must fall between mDateMin and the current end, and end between the current start
        // and mDateMax; both checks compare yyyyMMdd integers so the time of day is ignored.
        if (dateView.getId()==R.id.btn_start) {
            // 选择开始时间
            new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    int toDate = Integer.valueOf(Tools.getDateStr(date, "yyyyMMdd"));
                    int toDateEnd = Integer.valueOf(Tools.getDateStr(mDateEnd, "yyyyMMdd"));
                    int toDateMin = Integer.valueOf(Tools.getDateStr(mDateMin, "yyyyMMdd"));
                    // An invalid choice shows an error and keeps the old range; either way the
                    // preset chips below lose their highlight.
                    if (!(toDate<=toDateEnd && toDate>=toDateMin)) {
                        Config.hud.showErrorWithStatus( "请选择有效的时间");
                    } else {
                        mDateStart = date;
                        resetData();


                    }

                    // Every chip goes back to the unselected look, because a hand-picked date no
                    // longer matches a preset.
                    for (int i=0;i<mLayoutDuration.getChildCount();i++) {
                        View view = mLayoutDuration.getChildAt(i);
                        if (view instanceof TextView) {
                            TextView textView = (TextView)view;
                            textView.setTextColor(getResources().getColor(R.color.textgray));
                            textView.setBackgroundResource(R.drawable.text_bg2);
                        }
                    }

                }
            }).build().show();

        } else if (dateView.getId()==R.id.btn_end) {
            // 选择结束时间

            new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    int toDate = Integer.valueOf(Tools.getDateStr(date, "yyyyMMdd"));
                    int toDateStart = Integer.valueOf(Tools.getDateStr(mDateStart, "yyyyMMdd"));
                    int toDateEnd = Integer.valueOf(Tools.getDateStr(mDateEnd, "yyyyMMdd"));
                    int toDateMin = Integer.valueOf(Tools.getDateStr(mDateMin, "yyyyMMdd"));
                    int toDateMax = Integer.valueOf(Tools.getDateStr(mDateMax, "yyyyMMdd"));
                    // An end before the current start or after mDateMax is refused.
                    if (!(toDate>=toDateStart && toDate<=toDateMax)) {
                        Config.hud.showErrorWithStatus( "请选择有效的时间");
                    } else {
                        mDateEnd = date;
                        resetData();

                    }

                    for (int i=0;i<mLayoutDuration.getChildCount();i++) {
                        View view = mLayoutDuration.getChildAt(i);
                        if (view instanceof TextView) {
                            TextView textView = (TextView)view;
                            textView.setTextColor(getResources().getColor(R.color.textgray));
                            textView.setBackgroundResource(R.drawable.text_bg2);
                        }
                    }

                }
            }).build().show();
        } else if (dateView.getId() == R.id.btn_sensor) {
            if (!Tools.isNetworkConnected(DataManageActivity.this)) {
                Config.hud.showErrorWithStatus( "网络异常");
                return;
            }
            // The list is empty when no device was returned or loadDevice has not returned yet;
            // either way no dialog opens.
            if (mDeviceArr.size()==0) {
                Config.hud.showErrorWithStatus( "您暂未佩戴任何设备");
                return;
            }


            // Item 0 is all devices, so item n maps to mDeviceArr index n - 1.
            List<String> str = new ArrayList<>();
            str.add("全部");
            for(DeviceModel model: mDeviceArr){
                str.add(model.getSensor_num());
            }

            new MaterialDialog.Builder(mContext)
                    .items(str)
                    .itemsGravity(GravityEnum.CENTER)
                    .itemsColorRes(R.color.textblack)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            if (position == 0) {
                                mDevice = null;
                                mBtnSensor.setText("全部设备");

                                // All devices: start from now, and when devices are known, span
                                // from the last entry's wear time to the first entry's upload
                                // time, using now for the end and its limit when that upload time
                                // gives null.
                                mDateStart = new Date(System.currentTimeMillis());
                                mDateEnd = new Date(System.currentTimeMillis());
                                mDateMin = mDateFirst;

                                mDateEnd = new Date(System.currentTimeMillis());
                                mDateMax = new Date(System.currentTimeMillis());

                                //重置日期范围
                                if (mDeviceArr.size()>0){
                                    mDateMin = Tools.dateStr2Date(mDeviceArr.get(mDeviceArr.size() - 1).getWear_time(), "yyyy-MM-dd HH:mm");
                                    mDateMax = Tools.dateStr2Date(mDeviceArr.get(0).getUpload_time(),"yyyy-MM-dd HH:mm");

                                    mDateStart = Tools.dateStr2Date(mDeviceArr.get(mDeviceArr.size() - 1).getWear_time(), "yyyy-MM-dd HH:mm");
                                    mDateEnd = Tools.dateStr2Date(mDeviceArr.get(0).getUpload_time(),"yyyy-MM-dd HH:mm");
                                    if (mDateMax == null) mDateMax = new Date();
                                    if (mDateEnd == null) mDateEnd = mDateMax;
                                }

                                resetData();
                                // Day, 30-day and 90-day chips are shown for all devices and
                                // hidden for one sensor; INVISIBLE keeps their space in the row.
                                mTextDay1.setVisibility(View.VISIBLE);
                                mTextDay30.setVisibility(View.VISIBLE);
                                mTextDay90.setVisibility(View.VISIBLE);
                                for (int j=0;j<mLayoutDuration.getChildCount();j++) {
                                    View view = mLayoutDuration.getChildAt(j);
                                    if (view instanceof TextView) {
                                        TextView textView = (TextView)view;
                                        textView.setTextColor(getResources().getColor(R.color.textgray));
                                        textView.setBackgroundResource(R.drawable.text_bg2);
                                    }
                                }


                            } else {
                                mDevice = mDeviceArr.get(position-1);
                                mBtnSensor.setText(mDevice.getSensor_num());


                                // One sensor: range and limits run from its wear time to its
                                // upload time; with no upload time, end and max use the wear time,
                                // giving a single day.
                                mDateStart = Tools.dateStr2Date(mDevice.getWear_time(), "yyyy-MM-dd HH:mm");
                                mDateEnd = Tools.dateStr2Date(mDevice.getUpload_time(),"yyyy-MM-dd HH:mm");


                                mDateMin = Tools.dateStr2Date(mDevice.getWear_time(), "yyyy-MM-dd HH:mm");
                                mDateEnd = Tools.dateStr2Date(mDevice.getUpload_time(),"yyyy-MM-dd HH:mm");
                                mDateMax = Tools.dateStr2Date(mDevice.getUpload_time(),"yyyy-MM-dd HH:mm");
                                if (mDevice.getUpload_time() == null) {
                                    mDateEnd = Tools.dateStr2Date(mDevice.getWear_time(),"yyyy-MM-dd HH:mm");
                                    mDateMax = Tools.dateStr2Date(mDevice.getWear_time(),"yyyy-MM-dd HH:mm");
                                }




                                resetData();
                                mTextDay1.setVisibility(View.INVISIBLE);
                                mTextDay30.setVisibility(View.INVISIBLE);
                                mTextDay90.setVisibility(View.INVISIBLE);
                                for (int j=0;j<mLayoutDuration.getChildCount();j++) {
                                    View view = mLayoutDuration.getChildAt(j);
                                    if (view instanceof TextView) {
                                        TextView textView = (TextView)view;
                                        textView.setTextColor(getResources().getColor(R.color.textgray));
                                        textView.setBackgroundResource(R.drawable.text_bg2);
                                    }
                                }
                            }
                        }
                    })
                    .show();

        }
    }


    /**
     * Highlights the clicked chip and takes its tag minus 100 as days back; a tag of 129 gives 29,
     * so the range covers the end day and the 29 days before it.
     */
    @OnClick({R.id.text_day1,R.id.text_day7,R.id.text_day14,R.id.text_day30,R.id.text_day90})
    public void durationClick(TextView view) {

        for (int i=0;i<mLayoutDuration.getChildCount();i++) {
            View textView = mLayoutDuration.getChildAt(i);
            if (textView instanceof TextView) {
                TextView textView1 = (TextView)textView;
                textView1.setTextColor(getResources().getColor(R.color.textgray));
                textView1.setBackgroundResource(R.drawable.text_bg2);
            }
        }
        view.setTextColor(Color.WHITE);
        view.setBackgroundResource(R.drawable.text_bg3);

        mDuration = Integer.parseInt(view.getTag().toString())-100;

        // The end is now for all devices, or the chosen sensor's upload time.
        if (mDevice == null) {
            mDateEnd = new Date(System.currentTimeMillis());
        } else {
            mDateEnd = Tools.dateStr2Date(mDevice.getUpload_time(),"yyyy-MM-dd HH:mm");
        }

        // Uses the old start when the upload time gives null; the new start is then clamped so it
        // is never before mDateMin.
        if (mDateEnd == null) mDateEnd = mDateStart;
        mDateStart = Tools.getOldDateByDay(mDateEnd,-mDuration,null);

        if (Integer.valueOf(Tools.getDateStr(mDateStart,"yyyyMMdd")) < Integer.valueOf(Tools.getDateStr(mDateMin,"yyyyMMdd"))) {
            mDateStart = mDateMin;
        }

        resetData();

    }

    /**
     * Every range change reaches the screen here: a null end is filled from the start, the buttons
     * are relabelled (initChartUI also reads these labels to decide on event markers), and the
     * data is reloaded.
     */
    public void resetData() {
        if (mDateEnd == null) mDateEnd = mDateStart;
        mBtnStart.setText(Tools.getDateStr(mDateStart, "yyyy.MM.dd"));
        mBtnEnd.setText(Tools.getDateStr(mDateEnd,"yyyy.MM.dd"));
        loadData();
    }


}
