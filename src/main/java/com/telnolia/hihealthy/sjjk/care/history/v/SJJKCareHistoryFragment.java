/*
 * Shows one day of glucose readings as a spline chart with time-in-range summary text, buttons to
 * step between days, and a button that opens an expanded chart. In init, observers are registered
 * on three activity-scoped view models. A notice result resets the day to now and requests data. A
 * new-glucose event requests the shown day again. Each data result dismisses the wait dialog,
 * redraws the chart and fills the summary. Touching the chart reports a point back through the
 * chart callback, which shows that point's value, colour and trend. A stored preference decides
 * whether an overlay covers the content.
 */
package com.telnolia.hihealthy.sjjk.care.history.v;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.fastjson.JSON;
import com.telnolia.hihealthy.MyApplication;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AALabels;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAOptions;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAYAxis;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartModel;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAMoveOverEventMessageModel;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAOptionsConstructor;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AASeriesElement;
import com.telnolia.hihealthy.base.BaseFragment;
import com.telnolia.hihealthy.databinding.FragmentSjjkCareHistoryBinding;
import com.telnolia.hihealthy.sjjk.care.v.SJJKCareExpandActivity;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.event.m.SJJKEventModel;
import com.telnolia.hihealthy.sjjk.home.single.vm.SingleViewModel;
import com.telnolia.hihealthy.sjjk.home.vm.SJJKBleViewModel;
import com.telnolia.hihealthy.sjjk.home.vm.SJJKHomeViewModel;
import com.telnolia.hihealthy.sjjk.tools.ChartTools;
import com.telnolia.hihealthy.sjjk.tools.StringsUtil;
import com.telnolia.hihealthy.tools.LanguageUtils;
import com.telnolia.hihealthy.tools.Tools;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SJJKCareHistoryFragment extends BaseFragment implements AAChartView.AAChartViewCallBack {
    FragmentSjjkCareHistoryBinding _binding;
    SingleViewModel _viewModel;
    SJJKHomeViewModel _homeViewModel;
    SJJKBleViewModel _bleViewModel;
    /**
     * The day being shown. It is set only by the notice observer, and then moved by the day
     * buttons. The BLE observer and the presenter's day clicks read it, so they rely on a notice
     * result having arrived first.
     */
    Calendar _calendar;
    /**
     * Spacing in category slots between x-axis labels. It is reused as the tick interval and
     * passed to the expanded view.
     */
    Integer _chartInterval;
    String[] _chartCategories;
    /**
     * Chart values after conversion by ChartTools. The move-over callback reads earlier points
     * from it to compute the trend.
     */
    Object[] data;
    CommonAdapter<SJJKEventModel> _adapter;
    /**
     * Text of the touched point, built in the chart callback and read inside the posted UI update.
     */
    private String _selValue;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The presenter and config must be set on the binding before init, because the layout's
        // click handlers and bindings use them.
        _binding = (FragmentSjjkCareHistoryBinding) DataBindingUtil.inflate(layoutInflater,
                R.layout.fragment_sjjk_care_history, viewGroup, false);

        _binding.setPresenter(new HistoryPresenter());
        _binding.setConfig(SJJKConfig.getInstance());

        init();
        return _binding.getRoot();
    }

    @Override
    public void init() {
        updateHide();

        _viewModel = ViewModelProviders.of(requireActivity()).get(SingleViewModel.class);
        _viewModel.getNetGetResult().observe(getViewLifecycleOwner(), integer -> {
            WaitDialog.dismiss();
            initChart();

            // Element 0 is parsed as a number. A negative value means there is no ratio: "-.-" is
            // shown and the symbol is hidden. A null or empty element leaves both views unchanged.
            if (_viewModel.getCareHistoryData()[0] != null && !_viewModel.getCareHistoryData()[0].isEmpty()) {
                float tir = Float.parseFloat(_viewModel.getCareHistoryData()[0]);
                _binding.textRatioTir.setText(tir < 0 ? "-.-" : _viewModel.getCareHistoryData()[0]);
                _binding.textSymbol.setVisibility(tir < 0 ? View.INVISIBLE : View.VISIBLE);
            }
            _binding.textDurationTir.setText(_viewModel.getCareHistoryData()[1]);
            _binding.textDurationTar.setText(_viewModel.getCareHistoryData()[2]);
            // The high-glucose duration is hidden when its text equals the string produced with
            // both arguments zero. The low-glucose line below follows the same rule.
            _binding.textDurationTar.setVisibility(
                    String.format(Locale.CHINA, StringsUtil.getString(R.string.hyperglycemia_duration, 0, 0)).equals(_viewModel.getCareHistoryData()[2]) ?
                            View.GONE : View.VISIBLE);
            _binding.textDurationTbr.setText(_viewModel.getCareHistoryData()[3]);
            _binding.textDurationTbr.setVisibility(
                    String.format(Locale.CHINA, StringsUtil.getString(R.string.hypoglycemia_duration, 0, 0)).equals(_viewModel.getCareHistoryData()[3]) ?
                            View.GONE : View.VISIBLE);
        });

        _homeViewModel = ViewModelProviders.of(requireActivity()).get(SJJKHomeViewModel.class);
        // Each notice result jumps back to the current moment and triggers a fresh request through
        // setDate.
        _homeViewModel.getNoticeResult().observe(getViewLifecycleOwner(), integer -> {
            // 更新时间
            _calendar = Calendar.getInstance();
            setDate();
        });

        _bleViewModel = ViewModelProviders.of(requireActivity()).get(SJJKBleViewModel.class);
        // A newly received reading causes a refetch for whichever day is currently shown, so the
        // chart picks it up.
        _bleViewModel.getNewGluResult().observe(getViewLifecycleOwner(), integer -> _viewModel.netGetGlu(_calendar));

        // 拦截scrollView和图表的滑动事件
        _binding.chart.setOnTouchListener(new View.OnTouchListener() {
            private float startX, startY;
            // Minimum travel, in pixels, before a gesture counts as a drag and its direction is
            // decided.
            private final int touchSlop = ViewConfiguration.get(SJJKCareHistoryFragment.this.requireActivity()).getScaledTouchSlop();
            // Once set, the direction stays fixed until the next ACTION_DOWN, so later moves in
            // the same gesture are not re-evaluated.
            private boolean isDirectionLocked = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // 记录初次接触事件的坐标
                        startX = event.getX();
                        startY = event.getY();
                        // 重置方向锁定状态
                        isDirectionLocked = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 计算移动的距离
                        float moveX = event.getX() - startX;
                        float moveY = event.getY() - startY;
                        // 如果移动距离大于一定阈值，且尚未锁定方向
                        if (!isDirectionLocked && Math.hypot(moveX, moveY) > touchSlop) {
                            isDirectionLocked = true;
                            // 如果水平方向移动量大于垂直方向移动量
                            if (Math.abs(moveX) > Math.abs(moveY)) {
                                // 锁定为水平方向滑动，请求父视图不处理触摸事件
                                _binding.scrollView.requestDisallowInterceptTouchEvent(true);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // 解除对父视图触摸事件处理权的请求
                        _binding.scrollView.requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning false leaves the event unconsumed, so the chart still gets every touch
                // for its own panning and point selection.
                return false;
            }
        });

        _homeViewModel.getUserResult().observe(getViewLifecycleOwner(), integer -> updateHide());
    }

    /**
     * 根据 viewStatus 显示或隐藏遮罩层
     */
    private void updateHide() {
        try {
            // This is also called from an observer, so it must do nothing once the fragment is
            // detached.
            if (isAdded() && getActivity() != null) {
                SharedPreferences preferences = requireActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
                String viewStatus = preferences.getString("viewStatus", null);
                // Only a stored value of exactly "0" shows the overlay. A missing key or any other
                // value hides it.
                if ("0".equals(viewStatus)) {
                    _binding.layoutOverlay.setVisibility(View.VISIBLE);
                } else {
                    _binding.layoutOverlay.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setDate() {
        SimpleDateFormat dateSdf = new SimpleDateFormat(StringsUtil.getString(R.string.date_format_month_day_week),
                new Locale(LanguageUtils.getAppLanguage(MyApplication.getInstance())));

        _binding.textDate.setText(dateSdf.format(_calendar.getTime()));
        // The next-day button is disabled when the shown day formats to the same text as today.
        // This stops navigation past the current day.
        _binding.btnNextday.setEnabled(!dateSdf.format(_calendar.getTime()).equals(dateSdf.format(new Date())));

        // 网络请求获取数据
        _viewModel.netGetGlu(_calendar);
    }

    /**
     * Only the date label and the next-day button are refreshed here, because the shown day may
     * have become today while paused. No data is requested, and nothing happens before the first
     * notice result sets _calendar.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (_calendar != null) {
            SimpleDateFormat dateSdf = new SimpleDateFormat(StringsUtil.getString(R.string.date_format_month_day_week),
                    new Locale(LanguageUtils.getAppLanguage(MyApplication.getInstance())));
            _binding.textDate.setText(dateSdf.format(_calendar.getTime()));
            _binding.btnNextday.setEnabled(!dateSdf.format(_calendar.getTime()).equals(dateSdf.format(new Date())));
        }
    }

    public void initChart() {
        List<String> timeInt = new ArrayList<>(Arrays.asList("00:00", "04:00", "08:00", "12:00", "16:00", "20:00", "24:00"));

        _chartInterval = 79;  //这个数字用来控制X轴分类的文本对齐的比较准确
        // 480 slots, one per three minutes of a day.
        int categoriesSum = 60 * 24 / 3;
        _chartCategories = new String[categoriesSum];
        for (int i = 0; i < _chartCategories.length; i++) {
            _chartCategories[i] = "";
            // With an interval of 79, labels land at indices 0, 79, 158, 237, 316, 395 and 474.
            // Each index divided by 79 gives 0 to 6, one per entry in timeInt. All other slots
            // stay empty so only these seven labels appear. The label markup is rendered because
            // useHTML is enabled below.
            if (i % _chartInterval == 0) {
                _chartCategories[i] = "<font color=\\\"#A4A4A7\\\">" + timeInt.get(i / _chartInterval) + "<\\/font>";
            }
        }
        // 获取真实时间
        Object[] realTimes = _viewModel.getSplineTime();

        // 获取真实数据
        data = _viewModel.getSplineData();
        if (data != null) {
            for (int i = 0; i < data.length; i++) {
                // Only numeric entries are converted. Non-numeric entries, such as gaps, stay as
                // they are.
                if (data[i] instanceof Number) {
                    float originalValue = ((Number) data[i]).floatValue();
                    data[i] = ChartTools.calChartDataValue(originalValue);
                }
            }
        }
        // 筛选事件数据
        ChartTools.calChartEventData(_viewModel.getChartEventData(), data, realTimes);

        AAChartModel aaChartModel = ChartTools.getDefaultChartModel(mContext)
                .categories(_chartCategories)
                .touchEventEnabled(true)
                .tooltipEnabled(false)
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .type("spline")
                                .name("")
                                .data(data)
                                .lineWidth(2f)
                                .zones(ChartTools.getDefaultSeriesZones(mContext))
                });
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);

        AAYAxis aaYAxis = aaOptions.yAxis;
        aaYAxis.plotBands(ChartTools.getDefaultPlotBands(mContext));
        aaYAxis.plotLines(ChartTools.getDefaultPlotLines(mContext));

        // 通过计算获取刻度
        Object[] yObjs = Tools.getYObs(Tools.getTop(_viewModel.getSplineData()));
        aaOptions.yAxis.tickPositions(yObjs);
        aaOptions.xAxis
                .tickInterval(_chartInterval)
                .lineColor("#EDEEF5")
                .labels(new AALabels()
                        .rotation(0.0f)
                        .useHTML(true)
                );

        // 底部留白
        aaOptions.chart.marginBottom(20f);
        _binding.chart.setIsClearBackgroundColor(true);
        // Registering this fragment as callback routes touched-point events to
        // chartViewMoveOverEventMessage.
        _binding.chart.callBack = this;
        _binding.chart.aa_drawChartWithChartOptions(aaOptions);
    }

    @Override
    public void chartViewDidFinishLoad(AAChartView aaChartView) {
    }

    @Override
    public void chartViewMoveOverEventMessage(AAChartView aaChartView, final AAMoveOverEventMessageModel messageModel) {
        _selValue = "";
        // Values at or above the chart maximum show HI, and values at or below getLoThreshold show
        // LO. Otherwise the value shows with one decimal.
        if (messageModel.y >= SJJKConfig.getInstance().getChartMax()) {
            _selValue = "HI";
        } else if ((float) messageModel.y.doubleValue() <= SJJKConfig.getInstance().getLoThreshold()) {
            _selValue = "LO";
        } else {
            _selValue = String.format(Locale.CHINA, "%.1f", messageModel.y);
        }
        double rate = 0;
        String rateStr;
        // The trend is this value minus the point two indices earlier. At index 1 it uses index 0.
        // At index 0 the rate stays 0 and the text reads as smooth. A non-numeric earlier point
        // also leaves the rate at 0.
        if (messageModel.index > 1) {
            if (data[messageModel.index - 2] instanceof Number) {
                rate = messageModel.y - ((Number) data[messageModel.index - 2]).floatValue();
            }
        } else if (messageModel.index == 1) {
            if (data[0] instanceof Number) {
                rate = messageModel.y - ((Number) data[0]).floatValue();
            }
        }
        // The chart is in the display unit and the thresholds below are in mmol/L.
        rate /= SJJKConfig.getInstance().getUnitRatio();
        // Example: y of 8.0 with the earlier point at 7.5 and a ratio of 1 gives 0.5, which is a
        // fast rise. Rises use >= and declines use <, so exactly -0.18 counts as smooth.
        if (rate >= 0.33) {
            // 快速上升
            rateStr = mContext.getString(R.string.trend_fast_rise);
        } else if (rate >= 0.18) {
            // 缓慢上升
            rateStr = mContext.getString(R.string.trend_slow_rise);
        } else if (rate < -0.33) {
            // 快速下降
            rateStr = mContext.getString(R.string.trend_fast_decline);
        } else if (rate < -0.18) {
            // 缓慢下降
            rateStr = mContext.getString(R.string.trend_slow_decline);
        } else {
            rateStr = mContext.getString(R.string.fluctuation_smooth);
        }

        // The colour and text updates are posted to the main looper.
        new Handler(Looper.getMainLooper()).post(() -> {
            // Below the TBR limit is red, above the TAR limit is yellow, and everything in between
            // is blue.
            if (messageModel.y < SJJKConfig.getInstance().getTbr()) {
                _binding.textSelGlu.setTextColor(getResources().getColor(R.color.textred));
            } else if (messageModel.y > SJJKConfig.getInstance().getTar()) {
                _binding.textSelGlu.setTextColor(getResources().getColor(R.color.textyellow));
            } else {
                _binding.textSelGlu.setTextColor(getResources().getColor(R.color.textblue));
            }
            _binding.textTip.setText("");
            _binding.textSelGlu.setText(_selValue);
            // The time comes from the text after the first space of the matching time entry, cut
            // to five characters. For example, a time part of "08:15:00" shows as "08:15".
            _binding.textSelTime.setText(rateStr + " " + ((String) _viewModel.getSplineTime()[messageModel.index]).split(" ")[1].substring(0, 5));
        });
    }

    /**
     * Restores the slide prompt and clears the selected value and time. A day change redraws the
     * chart, so the old selection no longer applies.
     */
    private void resetTip() {
        _binding.textTip.setText(getResources().getString(R.string.slide_to_view_data));
        _binding.textSelGlu.setText("");
        _binding.textSelTime.setText("");
    }

    /**
     * Set on the binding in onCreateView, so the layout's click attributes call these methods.
     */
    public class HistoryPresenter {
        public void leftDateClick(View view) {
            // The dialog stays up until the next data result arrives in the observer, which
            // dismisses it.
            WaitDialog.show(StringsUtil.getString(R.string.loading));
            // setDate then relabels the day and requests that day's data.
            _calendar.add(Calendar.DATE, -1);
            setDate();
            resetTip();
        }

        public void rightDateClick(View view) {
            WaitDialog.show(StringsUtil.getString(R.string.loading));
            _calendar.add(Calendar.DATE, 1);
            setDate();
            resetTip();
        }

        public void expandClick(View view) {
            // 传递图表数据
            Intent intent = new Intent(getActivity(), SJJKCareExpandActivity.class);
            // The raw spline data, times, label categories and label interval are handed over so
            // the expanded view can rebuild the same chart. The first three travel as JSON strings
            // and the interval as an int extra.
            intent.putExtra("datas", JSON.toJSONString(_viewModel.getSplineData()));
            intent.putExtra("times", JSON.toJSONString(_viewModel.getSplineTime()));
            intent.putExtra("categories", JSON.toJSONString(_chartCategories));
            intent.putExtra("interval", _chartInterval);
            requireActivity().startActivity(intent);
        }

    }
}
