/*
 * Shows recent glucose readings as a full-screen landscape spline chart over a 3, 6, 12 or 24 hour
 * window. init rescales the shared DisplayMetrics so 375 dp fill the screen width, and onDestroy
 * restores the saved values. initHour picks the window from the "tag" extra and waits for layout,
 * then calls dbGetGlu on the view model. Each emission of the view model's netResult redraws the
 * chart through initChart, which places readings into 3-minute slots. hourClick in the presenter
 * repeats the selection when a button is tapped.
 */
package com.telnolia.hihealthy.sjjk.home.monitor.v;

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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AALabels;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAOptions;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAYAxis;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartModel;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAOptionsConstructor;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AASeriesElement;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkmonitorExpandBinding;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.m.SJJKGluModel;
import com.telnolia.hihealthy.sjjk.home.monitor.vm.SJJKMonitorViewModel;
import com.telnolia.hihealthy.sjjk.tools.ChartTools;
import com.telnolia.hihealthy.tools.Tools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SJJKMonitorExpandActivity extends BaseActivity {

    ActivitySjjkmonitorExpandBinding _binding;
    SJJKMonitorViewModel _viewModel;
    private float originalDensity;
    private float originalScaledDensity;
    private float targetDensity;

    /**
     * Empty body; init requests landscape orientation instead.
     */
    @Override
    public void lockPortrait() {

    }

    @Override
    public void init() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Saved before being overwritten below, so onDestroy can put them back.
        originalDensity = dm.density;
        originalScaledDensity = dm.scaledDensity;
        //添加刘海屏的支持
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        WindowManager service = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        // 375 dp span the current width: a 1080 px wide display gives density 2.88, and densityDpi
        // becomes (int) 460.8 = 460.
        targetDensity = (float) (service.getDefaultDisplay().getWidth()) / 375;

        // Keeps the user's font scale ratio: with scaledDensity 3.3 and density 3.0 the ratio 1.1
        // gives 1.1 × 2.88 = 3.168.
        float targetScaledDensity = originalScaledDensity / originalDensity * targetDensity;
        dm.density = targetDensity;
        dm.scaledDensity = targetScaledDensity;
        dm.densityDpi = (int) (targetDensity * 160);

        _viewModel = ViewModelProviders.of(this).get(SJJKMonitorViewModel.class);
        // The JSON payload is not read; every emission just rebuilds the chart from the view
        // model's data.
        _viewModel.getNetResult().observe(this, new Observer<JSONObject>() {
            @Override
            public void onChanged(JSONObject jsonObject) {
                initChart();
            }
        });
        initHour();
    }

    public void initChart()
    {
        // One slot per 3 minutes, with both ends included: a 3 h window gives 180 / 3 + 1 = 61
        // slots, and a 24 h window gives 481.
        int h24Length = _viewModel.getInterval() * 60 / 3 + 1;

        List<String> dateSource;

        Date nowTime = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(nowTime);//把当前时间赋给日历
        // The window ends at the next full hour, so 14:37 becomes 15:00.
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // Seven labels at sixths of the window, counted back from its end. For 3 h the offsets are
        // −180, −150 … −30 minutes and then the end itself, giving 12:00, 12:30 … 15:00.
        dateSource = new ArrayList<String>(Arrays.asList(Tools.getOldDateStrByMin(calendar.getTime(), -_viewModel.getInterval() * 60 / 6 * 6, "HH:mm"),
                Tools.getOldDateStrByMin(calendar.getTime(), -_viewModel.getInterval() * 60 / 6 * 5, "HH:mm"),
                Tools.getOldDateStrByMin(calendar.getTime(), -_viewModel.getInterval() * 60 / 6 * 4, "HH:mm"),
                Tools.getOldDateStrByMin(calendar.getTime(), -_viewModel.getInterval() * 60 / 6 * 3, "HH:mm"),
                Tools.getOldDateStrByMin(calendar.getTime(), -_viewModel.getInterval() * 60 / 6 * 2, "HH:mm"),
                Tools.getOldDateStrByMin(calendar.getTime(), -_viewModel.getInterval() * 60 / 6 * 1, "HH:mm"),
                Tools.getDateStr(calendar.getTime(), "HH:mm")));

        // 61 / 6 = 10 for 3 h, so labels fall at i = 0, 10 … 60, and i / step runs 0..6 across the
        // seven entries in dateSource.
        int step = h24Length / 6;

        String[] ex = new String[h24Length];
        Object[] vx = new Object[h24Length];
        Object[] ts = new Object[h24Length];
        for (int i = 0; i < h24Length; i++) {
            ex[i] = "";
            if (i % step == 0) {
                // The label keeps backslash-escaped quotes and slash, and the x axis renders
                // labels as HTML (useHTML below).
                ex[i] = "<font color=\\\"#A4A4A7\\\">" + dateSource.get(i / step) + "<\\/font>";
            }
            // A slot with no reading keeps a null value and an empty tooltip time.
            ts[i]="";
            vx[i]=null;
        }

        for (int i = 0; i < _viewModel.getGluData().size(); i++) {
            // The window start, one interval before the end hour. It is the same for every
            // reading.
            String startTime= Tools.getOldDateStrByMin(calendar.getTime(), -_viewModel.getInterval() * 60, null);
            SJJKGluModel model=_viewModel.getGluData().get(i);
            long secMin=Tools.getSecDifferenceNow(startTime,Tools.timeStamp2Date(model.getIndexTime(),null),null)/60;
            // Integer division turns minutes into a slot index, so 67 minutes after the start
            // falls into slot 22.
            int position= (int) (secMin/3);
            // Readings outside the window are skipped. A later reading in the same slot overwrites
            // an earlier one.
            if(position<0||position>=h24Length)continue;
            // The unit ratio is applied and the result rounded to one decimal: 5.55 becomes
            // Math.round(55.5) = 56, then 5.6.
            vx[position]= ChartTools.calChartDataValue(Math.round(model.getGluValue()* SJJKConfig.getInstance().getUnitRatio()*10)/10.0f);
            ts[position]=Tools.timeStamp2Date(model.getIndexTime(),null);
        }

        AAChartModel aaChartModel = ChartTools.getDefaultChartModel(mContext)
                .categories(ex)
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .type("spline")
                                .name("")
                                .data(_viewModel.getChartDatas())
                                .lineWidth(2f)
                                .zones(ChartTools.getDefaultSeriesZones(mContext)),
                });
        AAOptions options = AAOptionsConstructor.configureChartOptions(aaChartModel);
        AAYAxis yAxis = options.yAxis;
        yAxis.plotBands(ChartTools.getDefaultPlotBands(mContext));
        yAxis.plotLines(ChartTools.getDefaultPlotLines(mContext));
        // Tick positions are derived from the largest slot value.
        Object[] tickPositions=Tools.getYObs(Tools.getTop(vx));
        options.yAxis.tickPositions(tickPositions);
        options.xAxis
                .tickInterval(step)
                .lineColor("#EDEEF5")
                .labels(new AALabels().rotation(0f).useHTML(true));
        options.chart.marginBottom(20f);
        options.tooltip(ChartTools.getDefaultTip(ts));
        // Stops before drawing when the binding has no chart view.
        if(_binding.chart==null)return;
        _binding.chart.setIsClearBackgroundColor(true);
        _binding.chart.aa_drawChartWithChartOptions(options);
        }

    /**
     * Wraps each element's toString in single quotes and leaves a trailing comma, so {a, b}
     * becomes ['a','b',]. A null element throws.
     */
    private String javaScriptArrayStringWithJavaArray(Object[] array) {
        String arrayString = "";
        for (int i = 0; i < array.length; i++) {
            String value = array[i].toString();
            arrayString += "'" + value + "',";
        }
        return "[" + arrayString + "]";
    }

    public void initHour() {
        // The tag values 0–3 select the 3, 6, 12 and 24 hour buttons and the matching size entry.
        int btnId = getIntent().getIntExtra("tag", 0);
        _binding.btnHour3.setEnabled(true);
        _binding.btnHour6.setEnabled(true);
        _binding.btnHour12.setEnabled(true);
        _binding.btnHour24.setEnabled(true);
        Button btn;
        if (btnId == 0) {
            btn = _binding.btnHour3;
        } else if (btnId == 1) {
            btn = _binding.btnHour6;
        } else if (btnId == 2) {
            btn = _binding.btnHour12;
        } else {
            btn = _binding.btnHour24;
        }
        // The disabled button marks the current choice; the other three were re-enabled above.
        btn.setEnabled(false);

        int[] size = new int[]{3, 6, 12, 24};
        _viewModel.setInterval(size[btnId]);
        _binding.textSlider.setText(String.format(Locale.CHINA, "%dh", size[btnId]));
        // Button width is only known after layout, so the slider offset and the first data load
        // wait for it. The listener removes itself so this runs once.
        _binding.btnHour3.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                _binding.btnHour3.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = _binding.btnHour3.getWidth();
                _binding.btnSlider.setTranslationX(btnId * width);
                _viewModel.dbGetGlu();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Cleared before super.onCreate and set back to true in onStop.
        skipAutoSize.set(false);
        super.onCreate(savedInstanceState);
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjkmonitor_expand);
        _binding.setPresenter(new MonitorExpandPresenter());
        _binding.setConfig(SJJKConfig.getInstance());
        init();
    }

    @Override
    protected void onStop() {
        super.onStop();
        skipAutoSize.set(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //复原
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        displayMetrics.density = originalDensity;
        displayMetrics.scaledDensity = originalScaledDensity;
        displayMetrics.densityDpi = Math.round(160 * originalDensity);
    }

    public class MonitorExpandPresenter {
        public void finishClick(View view) {
            finish();
        }

        public void hourClick(View view) {
            _binding.btnHour3.setEnabled(true);
            _binding.btnHour6.setEnabled(true);
            _binding.btnHour12.setEnabled(true);
            _binding.btnHour24.setEnabled(true);
            Button btn = (Button) view;
            btn.setEnabled(false);
            // Button tags are expected to be 100–103. Tag "102" gives index 2, the 12 h window,
            // and moves the slider two button widths.
            int anInt = Integer.parseInt(view.getTag().toString()) - 100;
            _binding.btnSlider.setTranslationX(anInt * _binding.btnHour3.getWidth());
            int[] size = new int[]{3, 6, 12, 24};
            _viewModel.setInterval(size[anInt]);
            _binding.textSlider.setText(String.format(Locale.CHINA, "%dh", size[anInt]));
            // Reloads the data; the resulting netResult emission redraws the chart for the new
            // interval.
            _viewModel.dbGetGlu();
        }
    }
}
