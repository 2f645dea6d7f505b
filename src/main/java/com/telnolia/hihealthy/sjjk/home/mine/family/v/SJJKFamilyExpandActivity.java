/*
 * Draws a full-screen landscape chart of a shared user's glucose readings. init reads the mode
 * from the intent extras, forces landscape and full screen, and rescales the display metrics. It
 * then asks SJJKFamilyDetailsViewModel for either the recent window or a whole day. Each answer
 * arrives on one of two LiveData, which call initChart or initChartToDay. Both build a category
 * array labelled every rowCount slots, plus a value array and a time array, and pass them to
 * drawChart. The hour buttons change the interval and fetch again, and onDestroy puts back the
 * original display metrics.
 */
package com.telnolia.hihealthy.sjjk.home.mine.family.v;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.telnolia.hihealthy.MyApplication;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AALabels;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAOptions;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAYAxis;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartModel;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAOptionsConstructor;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AASeriesElement;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkfamilyExpandBinding;
import com.telnolia.hihealthy.sjjk.home.m.SJJKGluModel;
import com.telnolia.hihealthy.sjjk.home.mine.family.vm.SJJKFamilyDetailsViewModel;
import com.telnolia.hihealthy.sjjk.tools.ChartTools;
import com.telnolia.hihealthy.sjjk.tools.StringsUtil;
import com.telnolia.hihealthy.tools.LanguageUtils;
import com.telnolia.hihealthy.tools.Tools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Landscape chart of a family member's glucose, opened from SJJKFamilyDetailsActivity: the
 * real-time window (3, 6, 12 or 24 hours, starting at the "tag" index) or the day of
 * "calendar_time". Like SJJKMonitorExpandActivity it rescales the shared display density while
 * open and restores it in onDestroy.
 */
public class SJJKFamilyExpandActivity extends BaseActivity {

    ActivitySjjkfamilyExpandBinding _binding;
    SJJKFamilyDetailsViewModel _viewModel;
    private float originalDensity;
    private float originalScaledDensity;

    boolean isRealTime;
    int sharerUserId;
    int tag;
    Calendar _calendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Cleared before the base onCreate runs; onStop sets it back to true.
        skipAutoSize.set(false);
        super.onCreate(savedInstanceState);
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjkfamily_expand);
        _binding.setPresenter(new MonitorExpandPresenter());
        // Missing extras default to real-time mode, sharerUserId -1, tag 0 (3 hours), and the
        // current time as the day.
        isRealTime = getIntent().getBooleanExtra("isRealTime", true);
        sharerUserId = getIntent().getIntExtra("sharerUserId", -1);
        tag = getIntent().getIntExtra("tag", 0);
        _calendar = Calendar.getInstance();
        _calendar.setTimeInMillis(getIntent().getLongExtra("calendar_time", System.currentTimeMillis()));
        init();
    }

    /**
     * Left empty, so this screen is not locked to portrait; init asks for landscape instead.
     */
    @Override
    public void lockPortrait() {

    }

    @Override
    public void init() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏
        // The original values are saved before they are overwritten below, because onDestroy puts
        // them back.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        originalDensity = dm.density;
        originalScaledDensity = dm.scaledDensity;
        //添加刘海屏的支持
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        WindowManager service = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // 375 dp span the display width; the font scale is kept.
        float targetDensity = (float) (service.getDefaultDisplay().getWidth()) / 375;
        dm.density = targetDensity;
        // Keeps the font-to-layout ratio: for a width of 1080 px, targetDensity is 2.88; with
        // density 3.0 and scaledDensity 3.3, scaledDensity becomes 3.3 / 3.0 * 2.88 = 3.168, and
        // densityDpi becomes (int) 460.8 = 460.
        dm.scaledDensity = originalScaledDensity / originalDensity * targetDensity;
        dm.densityDpi = (int) (targetDensity * 160);

        _viewModel = ViewModelProviders.of(this).get(SJJKFamilyDetailsViewModel.class);
        // Real-time answers come through netResult, day answers through netGetResult.
        _viewModel.getNetResult().observe(this, jsonObject -> initChart());
        _viewModel.getNetGetResult().observe(this, integer -> initChartToDay());
        if (isRealTime) {
            _binding.hourRe.setVisibility(View.VISIBLE);
            _binding.todayRe.setVisibility(View.INVISIBLE);
            initHour();
        } else {
            _binding.hourRe.setVisibility(View.GONE);
            _binding.todayRe.setVisibility(View.VISIBLE);
            // Day mode formats the date with a pattern from the string resources, in the app's
            // language; the interval extra defaults to 24 hours.
            SimpleDateFormat sdf = new SimpleDateFormat(StringsUtil.getString(R.string.date_format_month_day_week), new Locale(LanguageUtils.getAppLanguage(MyApplication.getInstance())));
            _binding.textDate.setText(sdf.format(_calendar.getTime()));
            _viewModel.setInterval(getIntent().getIntExtra("interval", 24));
            _viewModel.netGetGlu(_calendar, sharerUserId);
        }
    }

    public void initHour() {
        // Tag 0 to 3 selects 3, 6, 12 or 24 hours, as on the details screen.
        int btnId = Math.max(0, Math.min(tag, 3));
        _binding.btnHour3.setEnabled(true);
        _binding.btnHour6.setEnabled(true);
        _binding.btnHour12.setEnabled(true);
        _binding.btnHour24.setEnabled(true);
        Button[] buttons = {_binding.btnHour3, _binding.btnHour6, _binding.btnHour12, _binding.btnHour24};
        // All four buttons are enabled first, so only the selected one ends up disabled.
        buttons[btnId].setEnabled(false);
        int[] size = new int[]{3, 6, 12, 24};
        _viewModel.setInterval(size[btnId]);
        _binding.textSlider.setText(String.format(Locale.CHINA, "%dh", size[btnId]));
        // The slider offset needs the button width, which is known only after layout.
        _binding.btnHour3.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                _binding.btnHour3.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // With tag 2, the slider moves two button widths to sit under the 12 h button;
                // this relies on the buttons having equal widths.
                _binding.btnSlider.setTranslationX(btnId * _binding.btnHour3.getWidth());
            }
        });
        _viewModel.netGetGlu(sharerUserId);
    }

    /**
     * The real-time window: one slot per 3 minutes plus the end point, ending at the next full
     * hour, as on the details screen.
     */
    public void initChart() {
        // For 6 hours this gives 6 * 60 / 3 + 1 = 121 slots.
        int chartPointCount = _viewModel.getInterval() * 60 / 3 + 1;
        Calendar calendar = Calendar.getInstance();
        // The window end is rounded up to the next hour: 14:20 gives 15:00, and 14:00 exactly also
        // gives 15:00, because the hour is added before the minutes are cleared.
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date nowDate = calendar.getTime();

        List<String> labels = new ArrayList<>();
        // Six labels, each interval/6 hours apart, followed by the end label below, make seven:
        // for 6 hours ending 15:00 they run from 09:00 to 15:00 in steps of 60 minutes.
        for (int i = 6; i > 0; i--) {
            labels.add(Tools.getOldDateStrByMin(nowDate, -_viewModel.getInterval() * 60 / 6 * i, "HH:mm"));
        }
        labels.add(Tools.getDateStr(nowDate, "HH:mm"));
        // For each of the four intervals the last slot falls exactly on the seventh label: for 6
        // hours, rowCount is 121 / 6 = 20, so slot 120 shows label 6.
        int rowCount = chartPointCount / (labels.size() - 1);
        String[] categories = new String[chartPointCount];
        Object[] plotLineData = new Object[chartPointCount];
        Object[] plotLineTime = new Object[chartPointCount];
        for (int i = 0; i < chartPointCount; i++) {
            // Label slots carry grey HTML text and every other slot is empty, so a time appears
            // only every rowCount slots.
            categories[i] = i % rowCount == 0 ? "<font color=\\\"#A4A4A7\\\">" + labels.get(i / rowCount) + "<\\/font>" : "";
            // Every index starts as an empty string rather than null, so slots with no reading
            // still have a time entry.
            plotLineTime[i] = "";
        }
        // The window's left edge, interval hours before nowDate; slot indexes are counted from it.
        String startTime = Tools.getOldDateStrByMin(nowDate, -_viewModel.getInterval() * 60, null);
        for (SJJKGluModel item : _viewModel.getGluData()) {
            // The difference is divided by 60 and then by 3 in integer steps: 420 gives slot 2.
            // When two readings share a slot, the later one in the list overwrites the earlier.
            int pointIndex = (int) (Tools.getSecDifferenceNow(startTime, Tools.timeStamp2Date(item.getIndexTime(), null), null) / 60 / 3);
            // A reading outside the window is skipped; the others are still drawn.
            if (pointIndex < 0 || pointIndex >= chartPointCount) {
                continue;
            }
            plotLineData[pointIndex] = ChartTools.calChartDataValue(item.getGluValue());
            plotLineTime[pointIndex] = Tools.timeStamp2Date(item.getIndexTime(), null);
        }
        ChartTools.calChartEventData(_viewModel.getChartEventData(), plotLineData, plotLineTime);
        drawChart(categories, plotLineData, plotLineTime, rowCount, Tools.getTop(_viewModel.getSplineData()));
    }

    /**
     * The chosen day: 480 slots of 3 minutes from the view model's spline arrays.
     */
    public void initChartToDay() {
        // Each label sits 80 slots (4 hours) apart, because rowCount is 480 / 6.
        List<String> labels = new ArrayList<>(Arrays.asList("00:00", "04:00", "08:00", "12:00", "16:00", "20:00", "24:00"));
        int chartPointCount = 480;
        int rowCount = chartPointCount / (labels.size() - 1);
        String[] categories = new String[chartPointCount];
        for (int i = 0; i < chartPointCount; i++) {
            categories[i] = i % rowCount == 0 ? "<font color=\\\"#A4A4A7\\\">" + labels.get(i / rowCount) + "<\\/font>" : "";
        }
        // Cloned so that converting the values below leaves the view model's arrays unchanged for
        // getTop and later redraws; entries that are not numbers, such as empty slots, are copied
        // as they are.
        Object[] plotLineData = _viewModel.getSplineData().clone();
        Object[] plotLineTime = _viewModel.getSplineTime().clone();
        for (int i = 0; i < plotLineData.length; i++) {
            if (plotLineData[i] instanceof Number) {
                plotLineData[i] = ChartTools.calChartDataValue(((Number) plotLineData[i]).floatValue());
            }
        }
        ChartTools.calChartEventData(_viewModel.getChartEventData(), plotLineData, plotLineTime);
        drawChart(categories, plotLineData, plotLineTime, rowCount, Tools.getTop(_viewModel.getSplineData()));
    }

    /**
     * Builds a single spline series coloured by the default zones, adds the y-axis bands and
     * lines, and sets the ticks from top; x ticks every rowCount slots keep the gridlines on the
     * labelled categories.
     */
    private void drawChart(String[] categories, Object[] plotLineData, Object[] plotLineTime, int rowCount, float top) {
        AAChartModel aaChartModel = ChartTools.getDefaultChartModel(mContext)
                .categories(categories)
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .type("spline")
                                .name("")
                                .data(plotLineData)
                                .lineWidth(2f)
                                .zIndex(2)
                                .zones(ChartTools.getDefaultSeriesZones(mContext))
                });
        AAOptions options = AAOptionsConstructor.configureChartOptions(aaChartModel);
        AAYAxis yAxis = options.yAxis;
        yAxis.plotBands(ChartTools.getDefaultPlotBands(mContext));
        yAxis.plotLines(ChartTools.getDefaultPlotLines(mContext));
        options.yAxis.tickPositions(Tools.getYObs(top));
        options.xAxis
                .tickInterval(rowCount)
                .lineColor("#EDEEF5")
                .labels(new AALabels().rotation(0f).useHTML(true));
        options.chart.marginBottom(20f);
        options.tooltip(ChartTools.getDefaultTip(plotLineTime));
        _binding.chart.setIsClearBackgroundColor(true);
        _binding.chart.aa_drawChartWithChartOptions(options);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Undoes the false set in onCreate once the screen is no longer visible.
        skipAutoSize.set(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //复原
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        displayMetrics.density = originalDensity;
        displayMetrics.scaledDensity = originalScaledDensity;
        // densityDpi was not saved, so it is derived from the original density: 2.75 gives 440.
        displayMetrics.densityDpi = Math.round(160 * originalDensity);
    }

    public class MonitorExpandPresenter {
        public void finishClick(View view) {
            finish();
        }

        /**
         * The hour buttons carry tags 100 to 103.
         */
        public void hourClick(View view) {
            _binding.btnHour3.setEnabled(true);
            _binding.btnHour6.setEnabled(true);
            _binding.btnHour12.setEnabled(true);
            _binding.btnHour24.setEnabled(true);
            view.setEnabled(false);
            // Tag "102" gives index 2, which means 12 hours and a slider shift of two button
            // widths; the width is known here because a button can be clicked only after layout.
            int anInt = Integer.parseInt(view.getTag().toString()) - 100;
            _binding.btnSlider.setTranslationX(anInt * _binding.btnHour3.getWidth());
            int[] size = new int[]{3, 6, 12, 24};
            _viewModel.setInterval(size[anInt]);
            _binding.textSlider.setText(String.format(Locale.CHINA, "%dh", size[anInt]));
            // Fetches again with the new interval; the answer arrives through netResult and
            // redraws the chart through initChart.
            _viewModel.netGetGlu(sharerUserId);
        }
    }
}
