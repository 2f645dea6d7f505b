/*
 * Drives a home screen that shows sensor readings in mmol/L. It binds the layout, observes HomeVM
 * for the day's readings and event counts, and redraws a 24-hour spline chart whenever the
 * readings change. Sensor state arrives as EventBus messages handled on the main thread. These
 * switch between three mutually exclusive panels (empty, connected, polarity countdown), refresh
 * the current reading and the remaining sensor life, and ask the view model for fresh data. The
 * thresholds in Config.alarmModel are shared by the chart zones, axis ticks and reading
 * background, and the inner HomePresenter supplies the layout's click handlers.
 */
package com.telnolia.hihealthy.home.c;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.clj.fastble.BleManager;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.DB.GluModel;
import com.telnolia.hihealthy.DB.GluUpdateMessage;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.MainActivity;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AALabels;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAOptions;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAPlotBandsElement;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAPlotLinesElement;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAStyle;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AATooltip;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartModel;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAOptionsConstructor;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AASeriesElement;
import com.telnolia.hihealthy.base.BaseFragment;
import com.telnolia.hihealthy.databinding.FragmentHomeBinding;
import com.telnolia.hihealthy.event.v.EventActivity;
import com.telnolia.hihealthy.home.vm.HomeVM;
import com.telnolia.hihealthy.message.AlarmUpdateMessage;
import com.telnolia.hihealthy.message.ConnectMessage;
import com.telnolia.hihealthy.message.EventMessage;
import com.telnolia.hihealthy.message.PolarityMessage;
import com.telnolia.hihealthy.message.ReconnectMessage;
import com.telnolia.hihealthy.message.TrendMessage;
import com.telnolia.hihealthy.mine.alarm.m.AlarmModel;
import com.telnolia.hihealthy.tools.BLEConfig;
import com.telnolia.hihealthy.tools.BigDecimalTool;
import com.telnolia.hihealthy.tools.ClickTools;
import com.telnolia.hihealthy.tools.ClientManager;
import com.telnolia.hihealthy.tools.PolarityTool;
import com.telnolia.hihealthy.tools.Tools;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Every handler dereferences _mBinding without a check, so the fragment relies on onCreateView
 * having run before any observer or subscriber fires.
 */
public class HomeFragment extends BaseFragment{

    /**
     * Assigned in onCreateView; every view update in this class goes through it, including the
     * presenter set in init.
     */
    FragmentHomeBinding _mBinding;
    /**
     * Scoped to this fragment through ViewModelProviders, and the source of both LiveData streams
     * observed in init.
     */
    HomeVM _mVM;
    /**
     * Created anew each time initPolarity runs and cancelled when the countdown finishes.
     */
    RotateAnimation _mRotate;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        _mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);

        // init runs before EventBus registration, so the view model and observers exist before any
        // subscriber method can be called.
        init();

        mEventBus = EventBus.getDefault();
        // The subscribers below all use ThreadMode.MAIN, so they update views directly.
        mEventBus.register(this);

        return _mBinding.getRoot();
    }

    @Override
    public void init() {
        _mVM = ViewModelProviders.of(this).get(HomeVM.class);
        _mBinding.setPresenter(new HomePresenter());

        // Each emission rebuilds the chart from scratch; initChart reads the list straight from
        // the LiveData rather than from this callback's argument.
        _mVM.getGluData().observe(this, new Observer<List<GluModel>>() {
            @Override
            public void onChanged(List<GluModel> gluModels) {
                initChart();

                // Max and min are treated as a pair: a null max means no data, and otherwise both
                // must be numeric strings, because the BigDecimal constructor throws
                // NumberFormatException on anything else.
                if (_mVM.getMax() != null) {
                    _mBinding.textMax.setText(_mVM.getMax());
                    _mBinding.textMin.setText(_mVM.getMin());

                    BigDecimal bdMax = new BigDecimal(_mVM.getMax());
                    BigDecimal bdMin = new BigDecimal(_mVM.getMin());
                    // BigDecimal keeps the spread exact, e.g. max "10.2" and min "3.1" give "7.1"
                    // with no binary float rounding.
                    String sub = bdMax.subtract(bdMin).toString();

                    _mBinding.textGap.setText(sub);
                } else {
                    _mBinding.textMax.setText("--");
                    _mBinding.textMin.setText("--");
                    _mBinding.textGap.setText("--");
                }

                // Without a summary model, all five summary fields fall back to the placeholder.
                if (_mVM.getHealthyModel() == null) {
                    _mBinding.textAverage.setText("--");
                    _mBinding.textHigh.setText("--");
                    _mBinding.textLow.setText("--");

                    _mBinding.textHighratio.setText("--");
                    _mBinding.textLowratio.setText("--");
                } else {
                    _mBinding.textAverage.setText(_mVM.getHealthyModel().avg);
                    _mBinding.textHigh.setText(_mVM.getHealthyModel().max);
                    _mBinding.textLow.setText(_mVM.getHealthyModel().min);

                    // Rates are multiplied by 100 with BigDecimalTool.mul, so a rate of 0.25 is
                    // shown as 25; no percent sign is appended here.
                    _mBinding.textHighratio.setText(BigDecimalTool.mul(String.valueOf(_mVM.getHealthyModel().high_rate),"100") + "");
                    _mBinding.textLowratio.setText(BigDecimalTool.mul(String.valueOf(_mVM.getHealthyModel().low_rate),"100") + "");
                }
            }
        });

        _mVM.getEventNum().observe(this, new Observer<int[]>() {
            @Override
            public void onChanged(int[] ints) {
                // The array is positional: index 0 feeds the diet count, 1 the medicate count and
                // 2 the sport count, so it needs at least three entries.
                _mBinding.textDietNum.setText("x" + ints[0]);
                _mBinding.textMedicateNum.setText("x" + ints[1]);
                _mBinding.textSportNum.setText("x" + ints[2]);
            }
        });

        // Both requests run on every init, and their results come back through the two observers
        // above.
        _mVM.netGetEventNum();
        _mVM.netGetGlu();

        // A device already held in Config means a sensor was connected before this view existed,
        // so the connected panel is shown at once.
        if (Config.BLEDevice != null) {
            resetConnectUI();
        }

    }

    /**
     * Reached only from a PolarityMessage with status 1. It shows the countdown panel, starts the
     * spinner and installs the tick listener on the PolarityTool singleton.
     */
    private void initPolarity() {
        _mBinding.layoutPolarity.setVisibility(View.VISIBLE);
        _mBinding.layoutConnect.setVisibility(View.GONE);
        _mBinding.layoutEmpty.setVisibility(View.GONE);

        // Both pivots are at 0.5 of the view's own size, so the image spins about its centre.
        _mRotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();

        _mRotate.setInterpolator(lin);
        _mRotate.setDuration(3000);//设置动画持续周
        // -1 is Animation.INFINITE, so the spin lasts until onFinish cancels it.
        _mRotate.setRepeatCount(-1);//设置重复次数
        _mRotate.setFillAfter(true);//动画执行完后是否停留在执行完的状
        _mRotate.setStartOffset(10);//执行前的等待时间
        _mBinding.imgPolarity.setAnimation(_mRotate);

        // The singleton outlives this fragment, which is why onDestroy sets this listener back to
        // null.
        PolarityTool.getInstance().polarityInterface = new PolarityTool.PolarityInterface() {
            @Override
            public void onTick(int time) {
                // The countdown target is polarization_time offset by PolarityTool.polarityTime
                // minutes, parsed and formatted with seconds.
                String sTime = Tools.getOldDateStrByMin(Tools.getDateFromStr(Config.user.polarization_time,"yyyy-MM-dd HH:mm:ss"), PolarityTool.polarityTime, "yyyy-MM-dd HH:mm:ss");
                String[] rs = Tools.getDateDifference(Tools.getDateStr(new Date(), "yyyy-MM-dd HH:mm:ss"), sTime, "yyyy-MM-dd HH:mm:ss");
                // The difference array is read as [1] hours, [2] minutes, [3] seconds, and only
                // the largest non-zero unit is shown, e.g. 0 h 12 min 40 s displays 12 with the
                // minute label.
                if (Integer.parseInt(rs[1]) > 0) {
                    _mBinding.textPolarity.setText(rs[1]);
                    _mBinding.textUnit.setText("小时");
                } else if (Integer.parseInt(rs[2]) > 0) {
                    _mBinding.textPolarity.setText(rs[2]);
                    _mBinding.textUnit.setText("分钟");
                } else {
                    _mBinding.textPolarity.setText(rs[3]);
                    _mBinding.textUnit.setText("秒");
                }
            }

            @Override
            public void onFinish() {

                _mRotate.cancel();

                // A non-empty sensor ID means a sensor is paired, so the connected panel replaces
                // the countdown; otherwise the empty panel returns.
                if (BLEConfig.sensorID.length() > 0) {
                    resetConnectUI();
                } else {
                    resetEmptyUI();
                }
            }
        };
    }

    /**
     * Builds the full option set from the current readings and Config thresholds, then redraws. It
     * is called on every data emission and when the alarm thresholds change.
     */
    public void initChart() {
        // Supplies default high and low thresholds when none were loaded, so the code below, and
        // later gluUpdateMessage, finds a model to read.
        if (Config.alarmModel == null) {
            Config.alarmModel = new AlarmModel();
            AlarmModel.HighGluBean high = new AlarmModel.HighGluBean("7.8", 30, 1);
            AlarmModel.LowGluBean low = new AlarmModel.LowGluBean("3.9", 30, 1);
            Config.alarmModel.setHigh_glu(high);
            Config.alarmModel.setLow_glu(low);
        }

        float chartMax = Config.chartMax;

        // Zones colour the line by value in order: segments below the low threshold take the first
        // colour, those below the high threshold the second, and the rest the last colour, which
        // has no bound.
        Map<String, Object> zones = new HashMap<String, Object>();
        zones.put("value",Float.valueOf(Config.alarmModel.getLow_glu().getValue()));
        zones.put("color", "#FF0006");

        Map<String, Object> zones1 = new HashMap<String, Object>();
        zones1.put("value",Float.valueOf(Config.alarmModel.getHigh_glu().getValue()));
        zones1.put("color", "#2780FF");

        Map<String, Object> zones2 = new HashMap<String, Object>();
        zones2.put("color", "#FF9C00");

        // There are seven labels four hours apart; slot i uses entry i/80, so slots 0, 80, …, 480
        // get 00:00 through 24:00.
        String[] dataArray = {"00:00","04:00","08:00","12:00","16:00","20:00","24:00"};
        List<String> dataArrayList = new ArrayList<String>(Arrays.asList(dataArray));

        // One slot every 3 minutes over 24 hours
        String[] _categories = new String[481];
        Object[] _data = new Object[481];
        Object[] times = new Object[481];

        // Every slot starts with a blank label, a blank time and a null value, so the spline
        // leaves gaps where no reading falls.
        for (int i = 0; i < 481; i++) {
            _categories[i] = "";

            // Labels carry inline HTML font tags, which the x-axis renders because its labels
            // enable useHTML below.
            if (i % 80 == 0) {
                _categories[i] = "<font color=\\\"#A4A4A7\\\">" + dataArrayList.get(i/80) + "<\\/font>";
            }
            times[i] = "";
            _data[i] = null;
        }

        // Requires the LiveData to hold a non-null list, with each reading's time in "HH:mm" form.
        for (int i = 0; i < _mVM.getGluData().getValue().size(); i++) {
            GluModel gm = _mVM.getGluData().getValue().get(i);
            String[] sTimes = gm.time.split(":");
            // Slot = hour*20 + minute/3 using integer division, e.g. "13:47" gives 260 + 15 = 275.
            // Two readings in the same 3-minute window land in one slot, and the later one in list
            // order wins.
            int index = Integer.valueOf(sTimes[0]) * 20 + Integer.valueOf(sTimes[1]) / 3;

            _data[index] = Float.valueOf(gm.value);

            times[index] = gm.time;

            // Values are clamped into the drawable range. Below 2 they become 2.0, and at or above
            // chartMax they become chartMax - 0.1, e.g. 25 with a chartMax of 20 plots at 19.9.
            if ((float)_data[index] < 2) {
                _data[index] = 2.0;
            } else if ((float)_data[index] >= chartMax) {
                _data[index] = chartMax - 0.1;
            }
        }

        /* 获取模型对象 */
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("spline")
                .dataLabelsEnabled(false)
                .markerRadius(0.0f)
                .marginRight((float) Tools.dpToPx(mContext, 7))
                .axesTextColor("#A4A4A7")
                .title("")
                .legendEnabled(false)
                .yAxisTitle("")
                .yAxisGridLineWidth(0.0f)
                .categories(_categories)
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .name("")
                                .data(_data)
                                .lineWidth(1f)
                                .zones(new Map[]{zones, zones1, zones2})
                });

        /* 设置yAxis */
        AAPlotBandsElement[] plotBandsArr = new AAPlotBandsElement[]{
                new AAPlotBandsElement()
                        .from(Float.valueOf(Config.alarmModel.getLow_glu().getValue()))
                        .to(Float.valueOf(Config.alarmModel.getHigh_glu().getValue()))
                        .color("#fbfcfd")
        };

        // The y-axis formatter prints text only for 2, the two thresholds and chartMax, and
        // returns nothing for other values. The thresholds are spliced in as float literals so
        // they compare equal to the tick positions set below.
        AALabels aaLabels = new AALabels()
                .formatter("function () {\n" +
                        "        let yValue = this.value;\n" +
                        "        if (yValue == 2) {\n" +
                        "            return \"2\";\n" +
                        "        } else if (yValue == " + Float.valueOf(Config.alarmModel.getLow_glu().getValue()) + ") {\n" +
                        "            return \"" + Float.valueOf(Config.alarmModel.getLow_glu().getValue()) + "\";\n" +
                        "        } else if (yValue == " + Float.valueOf(Config.alarmModel.getHigh_glu().getValue()) + ") {\n" +
                        "            return \"" + Float.valueOf(Config.alarmModel.getHigh_glu().getValue()) + "\";\n" +
                        "        } else if (yValue == " + chartMax + ") {\n" +
                        "            return \"" + chartMax + "\";\n" +
                        "        }\n" +
                        "    }");

        // "(times)" is a placeholder that is replaced with a JavaScript array literal, so the
        // tooltip can look up each point's clock time by its slot index and show it above the
        // value.
        final String toolTipFormatter = " function () {\n" +
                "        let times = (times);\n" +
                "        let time = times[this.point.index];\n" +
                "        return ''" +
                "        + time\n" +
                "        + ' <br/> '\n" +
                "        +  this.y\n" +
                "        + '  mmol/L'\n" +
                "        }";

        // times has one entry per slot, blank where there is no reading, so its indices line up
        // with the chart's point indices.
        String timesStr = javaScriptArrayStringWithJavaArray(times);

        final String finalToolTipFormatter = toolTipFormatter.replace("(times)", timesStr);

        AATooltip aaTooltip = new AATooltip()
                .shared(false)
                .useHTML(true)
                .formatter(finalToolTipFormatter)
                .valueDecimals(1)
                .backgroundColor("#ffffff")
                .borderColor("#ffffff")
                .style(new AAStyle()
                        .color("#323232")
                        .fontSize(12f)
                );

        // Three horizontal rules mark the top of the range and the two thresholds, drawn with
        // zIndex 1.
        AAPlotLinesElement[] plotLinesArr = new AAPlotLinesElement[]{
                new AAPlotLinesElement()
                        .color("#EDEEF5")
                        .dashStyle("Solid")
                        .width(1f)
                        .value(chartMax)
                        .zIndex(1),
                new AAPlotLinesElement()
                        .color("#EDEEF5")
                        .dashStyle("Solid")
                        .width(1f)
                        .value(Float.valueOf(Config.alarmModel.getHigh_glu().getValue()))
                        .zIndex(1),
                new AAPlotLinesElement()
                        .color("#EDEEF5")
                        .dashStyle("Solid")
                        .width(1f)
                        .value(Float.valueOf(Config.alarmModel.getLow_glu().getValue()))
                        .zIndex(1),
        };

        // Band and line settings are applied to the generated options because the chart model
        // itself has no fields for them.
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);
        aaOptions.yAxis.plotBands(plotBandsArr);
        aaOptions.yAxis.plotLines(plotLinesArr);

        // The ticks are 2, low, high and chartMax, matching the values the label formatter prints.
        Object[] tickPositions =  {2, Float.valueOf(Config.alarmModel.getLow_glu().getValue()), Float.valueOf(Config.alarmModel.getHigh_glu().getValue()), chartMax};
        // If chartMax sits within 2 of the high threshold, its tick is dropped, e.g. chartMax 9
        // and high 7.8 give a gap of 1.2, leaving ticks 2, low and high.
        if ((chartMax - Float.parseFloat(Config.alarmModel.getHigh_glu().getValue())) < 2) {
            Object[] _tickPositions =  {2, Float.valueOf(Config.alarmModel.getLow_glu().getValue()), Float.valueOf(Config.alarmModel.getHigh_glu().getValue())};
            tickPositions = _tickPositions;
        }
        aaOptions.yAxis.tickPositions(tickPositions);

        // An interval of 80 slots equals four hours and matches the labelled categories.
        aaOptions.xAxis
                .tickInterval(80)
                .lineColor("#EDEEF5")
                .labels(new AALabels()
                        .rotation(0f)
                        .useHTML(true)
                );

        aaOptions.chart
                .marginBottom(20f);

        aaOptions.tooltip(aaTooltip);
        // Drawing is skipped if the binding has no chart view.
        if(_mBinding.chart == null){
            return;
        }
        _mBinding.chart.aa_drawChartWithChartOptions(aaOptions);

    }

    /**
     * Wraps every element in single quotes with a trailing comma, e.g. {"00:03", ""} becomes
     * ['00:03','',]. Elements go in verbatim and must be non-null because toString is called on
     * each.
     */
    private String javaScriptArrayStringWithJavaArray(Object[] array) {
        String javaScriptArrayString = "";
        for (int i = 0; i < array.length; i++) {
            String aPhrase = "'" + array[i].toString() + "',";
            javaScriptArrayString += aPhrase;
        }
        javaScriptArrayString = "[" + javaScriptArrayString + "]";
        return javaScriptArrayString;
    }

    /**
     * Shows the empty panel and hides the other two.
     */
    private void resetEmptyUI() {
        _mBinding.layoutEmpty.setVisibility(View.VISIBLE);
        _mBinding.layoutConnect.setVisibility(View.GONE);
        _mBinding.layoutPolarity.setVisibility(View.GONE);
    }

    /**
     * Shows the connected panel with placeholder texts, then fills in the remaining days and
     * requests fresh readings.
     */
    private void resetConnectUI() {
        _mBinding.layoutConnect.setVisibility(View.VISIBLE);
        _mBinding.layoutEmpty.setVisibility(View.GONE);
        _mBinding.layoutPolarity.setVisibility(View.GONE);

        _mBinding.textTemp.setText("接收数据中");
        _mBinding.textDay.setText("传感器剩余可用--天");
        _mBinding.iconTrend.setImageResource(R.mipmap.icon_trend_normal);

        updateDays();

        _mVM.netGetGlu();
    }

    /**
     * Remaining life is polarization_time offset by store_days worth of minutes, compared with the
     * current time at minute precision; without a polarization time the text is left as it was.
     */
    private void updateDays() {
        //传感器剩余天数
        if (Config.user.polarization_time == null) return;
        // Days are converted to minutes, e.g. 14 days gives 14*24*60 = 20160.
        int storeMin = Config.user.store_days * 24 * 60;
        String sTime = Tools.getOldDateStrByMin(Tools.getDateFromStr(Config.user.polarization_time,"yyyy-MM-dd HH:mm"), storeMin, "yyyy-MM-dd HH:mm");
        String[] rs = Tools.getDateDifference(Tools.getDateStr(new Date(), "yyyy-MM-dd HH:mm"), sTime, "yyyy-MM-dd HH:mm");
        // The difference array is read as [0] days, [1] hours, [2] minutes.
        int n1 = Integer.parseInt(rs[0]);
        int n2 = Integer.parseInt(rs[1]);
        int n3 = Integer.parseInt(rs[2]);

        // Only the minute count is clamped at zero before display.
        if (n3 < 0) n3 = 0;
        String sDay = "<font color='#ffa4a4a7'>传感器剩余可用</font> " + String.format("<font color='#006CFF'>%s</font>",n1) + "<font color='#ffa4a4a7'>天</font>";

        // Above 2 days the count uses the first colour; at 2 or fewer it switches colour and steps
        // down to hours when under a day, and to minutes when under an hour.
        if (n1 <= 2) {
            sDay = "<font color='#ffa4a4a7'>传感器剩余可用</font> " + String.format("<font color='#FF9C00'>%s</font>",n1) + "<font color='#ffa4a4a7'>天</font>";

            if (n1 <  1) {
                sDay = "<font color='#ffa4a4a7'>传感器剩余可用</font> " + String.format("<font color='#FF9C00'>%s</font>",n2) + "<font color='#ffa4a4a7'>小时</font>";

                if (n2 < 1) {
                    sDay = "<font color='#ffa4a4a7'>传感器剩余可用</font> " + String.format("<font color='#FF9C00'>%s</font>",n3) + "<font color='#ffa4a4a7'>分钟</font>";
                }
            }
        }
        // Html.fromHtml renders the font tags into coloured spans.
        _mBinding.textDay.setText(Html.fromHtml(sDay));
    }

    /**
     * Each trend value maps to one icon; any other value, including null, shows the normal icon.
     */
    public void resetTrendUI(TrendMessage.TrendEnum trend) {
        if (trend == TrendMessage.TrendEnum.RISE) {
            _mBinding.iconTrend.setImageResource(R.mipmap.icon_trend_rise);
        } else if (trend == TrendMessage.TrendEnum.TOORISE) {
            _mBinding.iconTrend.setImageResource(R.mipmap.icon_trend_rise2);
        } else if (trend == TrendMessage.TrendEnum.FALL) {
            _mBinding.iconTrend.setImageResource(R.mipmap.icon_trend_fall);
        } else if (trend == TrendMessage.TrendEnum.TOOFALL) {
            _mBinding.iconTrend.setImageResource(R.mipmap.icon_trend_fall2);
        } else {
            _mBinding.iconTrend.setImageResource(R.mipmap.icon_trend_normal);
        }
    }

    /**
     * Status 1 shows the connected panel, and any other status shows the empty panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void connectMessage(ConnectMessage message) {
        // When Config.isRTC is set, the title text is replaced.
        if (Config.isRTC) {
            _mBinding.textAppName.setText("示例应用");
        }

        if (message.status == 1) {
            resetConnectUI();
        } else {
            // While polarity is in progress the countdown panel stays up, and its own onFinish
            // decides the next panel.
            if (Config.isPolarity) return;
            resetEmptyUI();
        }
    }

    /**
     * Each new reading refreshes the remaining life, both data requests, the displayed value, its
     * background and the temperature.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gluUpdateMessage(GluUpdateMessage msg) {
        if (Config.isRTC) {
            _mBinding.textAppName.setText("示例应用");
        }

        updateDays();

        _mVM.netGetGlu();

        // The raw value is shown first, then overwritten with "HI" above chartMax or "LO" below
        // chartMin. Config.currentGlu must parse as a float, or parseFloat throws.
        _mBinding.textGlu.setText(Config.currentGlu);
        if (Float.parseFloat(Config.currentGlu) > Config.chartMax) {
            _mBinding.textGlu.setText("HI");
        }

        if (Float.parseFloat(Config.currentGlu) < Config.chartMin) {
            _mBinding.textGlu.setText("LO");
        }

        _mVM.netGetEventNum();

        // The background compares the reading with the alarm thresholds, which assumes
        // Config.alarmModel has already been set.
        if (Float.parseFloat(Config.currentGlu) < Float.parseFloat(Config.alarmModel.getLow_glu().getValue())) {
            _mBinding.bgGlu.setImageResource(R.mipmap.bg_home_low);
        } else if (Float.parseFloat(Config.currentGlu) > Float.parseFloat(Config.alarmModel.getHigh_glu().getValue())) {
            _mBinding.bgGlu.setImageResource(R.mipmap.bg_home_high);
        } else {
            _mBinding.bgGlu.setImageResource(R.mipmap.bg_home_normal);
        }

        // Locale.CHINA fixes the decimal point, and the temperature is shown to one decimal place.
        _mBinding.textTemp.setText("体表温度 " + String.format(Locale.CHINA, "%.1f", Float.valueOf(Config.currentTemp)) + "\u00b0C");

    }

    /**
     * Only status 1 starts the countdown; other statuses are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void polarityMessage(PolarityMessage msg) {
        if (msg.status == 1) {
            initPolarity();
        }
    }

    /**
     * Any event change refreshes the three counters through the eventNum observer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(EventMessage msg) {
        _mVM.netGetEventNum();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageTrend(TrendMessage msg) {
        resetTrendUI(msg.getValue());
    }

    /**
     * Only type 0 triggers a redraw, which picks up the new thresholds in Config.alarmModel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageAlarm(AlarmUpdateMessage msg) {
        if (msg.type == 0) {
            initChart();
        }
    }

    /**
     * The singleton listener is cleared first so a late tick cannot reach this fragment's views,
     * and then the chart view is destroyed.
     */
    @Override
    public void onDestroy() {
        PolarityTool.getInstance().polarityInterface = null;
        _mBinding.chart.destroy();
        super.onDestroy();
    }

    /**
     * Set on the binding in init; its public methods take the clicked View, as data-binding click
     * handlers do.
     */
    public class HomePresenter {
        /**
         * Both tab buttons are dimmed, and only the clicked one is brightened; any view other than
         * btnRecord selects the healthy tab.
         */
        public void titleClick(View v) {
            _mBinding.btnRecord.setAlpha(0.5f);
            _mBinding.btnHealth.setAlpha(0.5f);
            v.setAlpha(1.0f);

            if (v == _mBinding.btnRecord) {
                _mBinding.layoutRecord.setVisibility(View.VISIBLE);
                _mBinding.layoutHealthy.setVisibility(View.GONE);
            } else {
                _mBinding.layoutHealthy.setVisibility(View.VISIBLE);
                _mBinding.layoutRecord.setVisibility(View.GONE);
            }
        }

        /**
         * All existing BLE connections are dropped before checking permissions.
         */
        public void connectBLE(View v) {
            BleManager.getInstance().disconnectAllDevice();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Runtime permissions exist only from API 23, so older versions go straight to
                // connectBLECal. The request code 1999 identifies this request in the permission
                // result.
                String[] perms = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH};
                if (EasyPermissions.hasPermissions(requireActivity(), perms)) {
                    // Already have permission, do the thing
                    connectBLECal();
                } else {
                    // Do not have permissions, request them now
                    EasyPermissions.requestPermissions(requireActivity(), "app需要权限", 1999, perms);
                }
            } else {
                connectBLECal();
            }

        }

        /**
         * Both Bluetooth and location must be on before scanning or reconnecting; otherwise the
         * user is sent to whichever is off, Bluetooth first.
         */
        private void connectBLECal() {
            if (ClientManager.getClient().isBluetoothOpened() && Tools.isLocationEnable(requireActivity())) {
                // A stored polarization time means a sensor was already started, so a reconnect is
                // requested through EventBus instead of opening a new scan.
                if (Config.user.polarization_time != null) {
                    EventBus.getDefault().post(new ReconnectMessage());
                } else {
                    Intent intent = new Intent(getActivity(), ScanActivity.class);
                    // The scan is started from the activity with MainActivity.REQUEST_SCAN, so the
                    // result goes to the activity, and fast double clicks are ignored.
                    if (!ClickTools.isFastDoubleClick()) {
                        requireActivity().startActivityForResult(intent, MainActivity.REQUEST_SCAN);
                    }
                }
            } else {
                // The enable prompts use request codes 111 and 222 and are started from the
                // fragment itself.
                if (!ClientManager.getClient().isBluetoothOpened()) {
                    Intent mIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(mIntent, 111);
                } else {
                    Intent mIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(mIntent, 222);
                }
            }
        }

        /**
         * Opens DataManageActivity, ignoring fast double clicks.
         */
        public void expandClick(View v) {
            Intent intent = new Intent(getActivity(), DataManageActivity.class);
            if (!ClickTools.isFastDoubleClick()) {
                requireActivity().startActivity(intent);
            }
        }

        public void eventClick(View v) {
            if (!ClickTools.isFastDoubleClick()) {
                // The view tag encodes the event type offset by 100, e.g. tag "101" gives type 1;
                // it must be a numeric string or parseInt throws.
                Config.eventSelType = Integer.parseInt(v.getTag().toString()) - 100;
                Intent intent = new Intent(mContext, EventActivity.class);
                requireActivity().startActivity(intent);
            }
        }

    }

}
