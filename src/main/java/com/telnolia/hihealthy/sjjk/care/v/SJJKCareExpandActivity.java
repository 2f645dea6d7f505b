/*
 * Shows a full-screen landscape chart built from the JSON extras sent by the monitor fragment, and
 * puts the touched reading and time into text views. init switches to landscape, enters immersive
 * mode and rescales the shared DisplayMetrics so the screen width equals 375 density units, then
 * calls initChart. initChart parses the extras, converts the numeric points and draws the chart
 * with this activity as the touch callback. onDestroy writes the saved density values back.
 */
package com.telnolia.hihealthy.sjjk.care.v;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AALabels;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAOptions;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAYAxis;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartModel;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAMoveOverEventMessageModel;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAOptionsConstructor;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AASeriesElement;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkcareExpandBinding;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.tools.ChartTools;
import com.telnolia.hihealthy.tools.Tools;

import java.util.Locale;

public class SJJKCareExpandActivity extends BaseActivity implements AAChartView.AAChartViewCallBack {

    ActivitySjjkcareExpandBinding _binding;
    /**
     * Density values captured in init before rescaling. onDestroy restores them.
     */
    private float originalDensity;
    private float originalScaledDensity;
    private String _gluValue;
    /**
     * Time strings from the times extra, looked up by the touched point's index in the chart
     * callback.
     */
    private Object[] _times;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set to false before super.onCreate so BaseActivity sees the cleared flag during its
        // creation. onStop sets it to true.
        skipAutoSize.set(false);
        super.onCreate(savedInstanceState);

        _binding = DataBindingUtil.setContentView(this,R.layout.activity_sjjkcare_expand);
        _binding.setPresenter(new ExpandPresenter());
        _binding.setConfig(SJJKConfig.getInstance());

        init();
    }

    @Override
    public void init() {
        //设置为横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        DisplayMetrics metrics = getResources().getDisplayMetrics();

        // 保存原始的density和scaledDensity
        originalDensity = metrics.density;
        originalScaledDensity = metrics.scaledDensity;

        // 对于API >= 28，允许内容延伸到刘海区域
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // 设置系统UI可见性标志
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏导航栏
                | View.SYSTEM_UI_FLAG_FULLSCREEN      // 隐藏状态栏
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The scale maps the current width to 375 units. A 2400 px wide window gives 6.4, so
        // densityDpi becomes 1024.
        float scale = windowManager.getDefaultDisplay().getWidth() / 375f;
        // Keeps the font scale ratio. With density 3.0 and scaledDensity 3.3 the ratio is 1.1,
        // which gives 7.04 at scale 6.4.
        float targetScaledDensity = scale * (originalScaledDensity / originalDensity);
        // These writes change the metrics object returned by getResources, so they affect later
        // layout and unit conversions until onDestroy restores them.
        metrics.density = scale;
        metrics.densityDpi = (int) (160 * scale);
        metrics.scaledDensity = targetScaledDensity;

        initChart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        skipAutoSize.set(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onDestroy 时恢复 density, densityDpi 和 scaledDensity 的值
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        displayMetrics.density = originalDensity;
        displayMetrics.scaledDensity = originalScaledDensity;
        // densityDpi was not saved, so it is rebuilt from density: a density of 2.75 gives 440.
        displayMetrics.densityDpi = (int) (originalDensity * 160);
    }
    @Override
    public void lockPortrait() {
    }

    public void initChart() {

        Object[] datas = JSON.parseObject(getIntent().getStringExtra("datas"),Object[].class);
        Object[] times = JSON.parseObject(getIntent().getStringExtra("times"),Object[].class);
        String[] categories = JSON.parseObject(getIntent().getStringExtra("categories"),String[].class);
        // 79 is used when the interval extra is absent.
        Integer interval = getIntent().getIntExtra("interval",79);
        _times = times;

        if (datas != null) {
            for (int i = 0; i < datas.length; i++) {
                // Only Number entries are converted by ChartTools.calChartDataValue. Null or other
                // entries are kept as they are.
                if (datas[i] instanceof Number) {
                    datas[i] = ChartTools.calChartDataValue(((Number) datas[i]).floatValue());
                }
            }
        }

        AAChartModel chartModel
                = ChartTools.getDefaultChartModel(mContext)
                .categories(categories)
                .touchEventEnabled(true)
                .tooltipEnabled(false)
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .type("spline")
                                .name("")
                                .data(datas)
                                .lineWidth(2f)
                                .zones(ChartTools.getDefaultSeriesZones(mContext))
                });

        AAOptions options = AAOptionsConstructor.configureChartOptions(chartModel);

        AAYAxis yAxis = options.yAxis;
        yAxis.plotBands(ChartTools.getDefaultPlotBands(mContext));
        yAxis.plotLines(ChartTools.getDefaultPlotLines(mContext));
        // Tick positions come from the top value of the converted data, so the conversion loop
        // must run first for the ticks to match the plotted points.
        Object[] ys = Tools.getYObs(Tools.getTop(datas));

        options.yAxis.tickPositions(ys);

        options.xAxis
                .tickInterval(interval)
                .lineColor("#EDEEF5")
                .labels(new AALabels().rotation(0f).useHTML(true));

        options.chart.marginBottom(20f);
        _binding.chart.setIsClearBackgroundColor(true);
        // The callback is set before drawing so touch events from the new chart reach this
        // activity.
        _binding.chart.callBack = this;
        _binding.chart.aa_drawChartWithChartOptions(options);
    }

    @Override
    public void chartViewDidFinishLoad(AAChartView aaChartView) {

    }

    @Override
    public void chartViewMoveOverEventMessage(
            AAChartView aaChartView, AAMoveOverEventMessageModel messageModel) {

        _gluValue = "";

        // Same rule as the monitor fragment: HI at or above the chart maximum, LO at or below
        // getLoThreshold, otherwise one decimal.
        if(messageModel.y >= SJJKConfig.getInstance().getChartMax()){
            _gluValue = "HI";
        } else if((float) messageModel.y.doubleValue() <= SJJKConfig.getInstance().getLoThreshold()){
            _gluValue = "LO";
        } else{
            _gluValue = String.format(Locale.CHINA,"%.1f",messageModel.y);
        }

        // Colour and text updates run on the main looper. Below Tbr is red, above Tar is yellow,
        // and anything else is blue.
        new Handler(Looper.getMainLooper()).post(()->{
            if (messageModel.y<SJJKConfig.getInstance().getTbr() ) {
                _binding.textGlu.setTextColor(getResources().getColor(R.color.textred));
            } else if (messageModel.y>SJJKConfig.getInstance().getTar()) {
                _binding.textGlu.setTextColor(getResources().getColor(R.color.textyellow));
            } else {
                _binding.textGlu.setTextColor(getResources().getColor(R.color.textblue));
            }

            _binding.textTip.setText("");
            _binding.textGlu.setText(_gluValue);
            // Same time cut as the monitor: the first five characters of the part after the first
            // space, read from _times at the touched index.
            _binding.textTime.setText(((String) _times[messageModel.index.intValue()]).split(" ")[1].substring(0,5));
        });
    }

    public class ExpandPresenter {
        /**
         * Closing the activity leads to onDestroy, which restores the display metrics.
         */
        public void finishClick(View view) {
            finish();
        }
    }
}
