/*
 * Shows one day's glucose curve full-screen in landscape. init requests landscape, hides the
 * system bars, rescales the app's display metrics so 375 units span the screen width, and then
 * calls initChart, which builds the chart from JSON passed in the launching Intent. The density
 * values that init captures are written back in onDestroy. The "data" extra feeds the curve and
 * the y-axis ticks, and the "times" extra feeds the tooltip.
 */
package com.telnolia.hihealthy.sjjk.home.single.v;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AALabels;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAOptions;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAYAxis;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartModel;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAOptionsConstructor;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AASeriesElement;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjksingleExpandBinding;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.tools.ChartTools;
import com.telnolia.hihealthy.tools.Tools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SJJKSingleExpandActivity extends BaseActivity{
    ActivitySjjksingleExpandBinding _binding;
    private float originalDensity;
    private float originalScaledDensity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // skipAutoSize is cleared before super.onCreate and set back to true in onStop, so its
        // false state lasts only while this screen is being created and shown.
        skipAutoSize.set(false);
        super.onCreate(savedInstanceState);
        //使用binding获取布局文件中的控件
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjksingle_expand);
        _binding.setConfig(SJJKConfig.getInstance());
        init();
    }

    /**
     * Empty override, so nothing here locks the screen to portrait; init requests landscape
     * instead.
     */
    @Override
    public void lockPortrait() {

    }

    @Override
    public void init() {
        _binding.btnFinish.setOnClickListener(v -> finish());
        // 设置横屏为默认方向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // 获取原始显示指标
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Captured before the same DisplayMetrics object is overwritten below; onDestroy writes
        // these values back.
        originalDensity = displayMetrics.density;
        originalScaledDensity = displayMetrics.scaledDensity;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 隐藏顶部和底部的状态栏和导航栏
            View decorView = getWindow().getDecorView();
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(flags);
        }
        //以宽度计算密度
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Chosen so that the display width equals 375 density-independent units, e.g. a display
        // 2340 pixels wide gives a density of 6.24.
        float targetDensity = display.getWidth() / 375f;
        // Keeps the user's font scale: if scaledDensity was 1.1 times density before, it stays 1.1
        // times the new density.
        float targetScaledDensity = targetDensity * (originalScaledDensity / originalDensity);
        // Truncated to an int, e.g. 160 × 6.24 gives 998.
        int targetDensityDpi = (int) (160 * targetDensity);
        // These writes change the metrics object returned by getResources(), which is why
        // onDestroy has to undo them.
        displayMetrics.density = targetDensity;
        displayMetrics.scaledDensity = targetScaledDensity;
        displayMetrics.densityDpi = targetDensityDpi;
        initChart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        skipAutoSize.set(true);
    }

    public void initChart(){
        // Expects the "data" extra to be a JSON array with one entry per x slot; without it the
        // method returns and nothing is drawn.
        Object[] splineData = JSON.parseObject(getIntent().getStringExtra("data"), Object[].class);
        if(splineData == null) return;
        // Stays null when "times" is absent; it is only handed to the tooltip builder below.
        Object[] splineTime = JSON.parseObject(getIntent().getStringExtra("times"), Object[].class);
        List<String> xAxis = new ArrayList<>(Arrays.asList("00:00", "04:00", "08:00", "12:00", "16:00", "20:00", "24:00"));
        // One category per slot, all blank except seven labels spaced 79 slots apart (480 / 6 -
        // 1). Slots 0, 79, 158, 237, 316, 395 and 474 map through i / 79 to the seven times 00:00
        // to 24:00.
        String[] categories = new String[480];
        for (int i = 0; i < categories.length; i++) {
            categories[i] = "";
            if(i % (480 / 6 - 1) == 0){
                // The label is HTML markup, which is rendered because the x-axis labels below are
                // set to useHTML(true).
                categories[i] = "<font color=\\\"#A4A4A7\\\">" + xAxis.get(i / (480 / 6 - 1)) + "<\\/font>";
            }
        }

        if(splineData != null){
            for(int i = 0; i < splineData.length; i++){
                // Only numeric points go through ChartTools.calChartDataValue; null gaps and any
                // other entries stay as they are.
                if(splineData[i] instanceof Number){
                    float glu = ((Number)splineData[i]).floatValue();
                    splineData[i] = ChartTools.calChartDataValue(glu);
                }
            }
        }

        //初始化options
        AAChartModel aaChartModel = ChartTools.getDefaultChartModel(mContext);
        // 绘制血糖曲线
        aaChartModel.categories(categories)
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .name("")
                                .type("spline")
                                .data(splineData)
                                .lineWidth(2f)
                                .zIndex(2)
                                .zones(ChartTools.getDefaultSeriesZones(mContext))
                });
        AAOptions options = AAOptionsConstructor.configureChartOptions(aaChartModel);
        // 绘制背景
        AAYAxis aayAxis = options.yAxis;
        aayAxis.plotBands(ChartTools.getDefaultPlotBands(mContext));
        aayAxis.plotLines(ChartTools.getDefaultPlotLines(mContext));
        // y轴坐标
        float yTopVal = Tools.getTop(splineData);
        // The y-axis tick positions come from the top value of the adjusted data, so this step
        // must follow the loop above.
        Object[] yObs = Tools.getYObs(yTopVal);
        options.yAxis.tickPositions(yObs);
        // The 79-slot tick interval matches the label spacing set up in categories.
        options.xAxis
                .tickInterval(480 / 6 - 1)
                .lineColor("#EDEEF5")
                .labels(new AALabels().rotation(0f).useHTML(true));
        options.chart.marginBottom(20f);

        options.tooltip(ChartTools.getDefaultTip(splineTime));
        _binding.chart.setIsClearBackgroundColor(true);
        _binding.chart.aa_drawChartWithChartOptions(options);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 在Activity销毁时恢复原始显示指标
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        displayMetrics.density = originalDensity;
        displayMetrics.scaledDensity = originalScaledDensity;
        // Rounded rather than truncated, e.g. an original density of 2.75 restores a densityDpi of
        // 440.
        int targetDensityDpi = Math.round(160 * originalDensity);
        displayMetrics.densityDpi = targetDensityDpi;
    }
}
