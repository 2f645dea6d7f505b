/*
 * Shows a landscape, full-screen chart of several data series plotted across one day, above a grid
 * of colored toggle buttons built from the btnData extra and a select-all button. init rescales
 * the activity's DisplayMetrics so the screen is 375 units wide, then posts delayedTask 200 ms
 * later. That task loads the series and button data from the intent, or, when the passed series
 * list is empty, fetches data for the calendars extra through ManyViewModel, and then binds the
 * grid. Every toggle writes isSel into the button maps and calls initChart, which rebuilds the
 * chart from ManyExpandViewModel. onDestroy restores the original metrics and cancels the pending
 * task.
 */
package com.telnolia.hihealthy.sjjk.home.many.v;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AALabels;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAOptions;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAStyle;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AATooltip;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAYAxis;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartModel;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAOptionsConstructor;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AASeriesElement;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkmanyExpandBinding;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.many.vm.ManyExpandViewModel;
import com.telnolia.hihealthy.sjjk.home.many.vm.ManyViewModel;
import com.telnolia.hihealthy.sjjk.tools.ChartTools;
import com.telnolia.hihealthy.tools.LWJBaseBtn;
import com.telnolia.hihealthy.tools.Tools;
import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/*
 * @描述:  展开图表View类
 */
public class SJJKManyExpandActivity extends BaseActivity {
    ActivitySjjkmanyExpandBinding _binding;
    ManyExpandViewModel _viewModel;
    ManyViewModel _manyViewModel;
    /**
     * This is the grid adapter over the button maps; it stays null until delayedTask runs, which
     * is why selClick checks it before refreshing.
     */
    CommonAdapter<Map<String, Object>> _adapter;
    /**
     * These density values are captured in init before rescaling and written back in onDestroy.
     */
    private float originalDensity;
    private float originalScaledDensity;
    /**
     * Holds a deep copy of the view model's series made in initChart through a Gson round trip, so
     * rounding and value mapping leave the view model's data unchanged.
     */
    AASeriesElement[] tempSeries;
    /**
     * This main-thread handler is used only for the delayed setup, so onDestroy can cancel that
     * task through it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable delayedTask = new Runnable() {
        @Override
        public void run() {
            // 检查 Activity 是否仍然有效
            if (isFinishing() || isDestroyed()) {
                return; // 避免对已销毁的 Activity 进行操作
            }

            // btnData is a JSON list of maps that the adapter reads through the keys color, date
            // and isSel; when the extra is missing, the grid is empty.
            String stringExtra = getIntent().getStringExtra("btnData");
            List<Map<String, Object>> btnData1 =new ArrayList<>();
            if(stringExtra != null)
                btnData1 = JSON.parseObject(stringExtra, new TypeReference<List<Map<String, Object>>>() {});

            String seriesDatas = getIntent().getStringExtra("seriesDatas");
            List<Float[]> seriesData = new ArrayList<>();
            // There are three cases: with no seriesDatas extra, nothing is loaded here; a
            // non-empty list is charted directly; an empty list starts a network fetch for the
            // calendars extra.
            if(seriesDatas != null){
                seriesData = JSON.parseObject(seriesDatas, new  TypeReference<List<Float[]>>(){});
                if(!seriesData.isEmpty()) {
                    _viewModel.setData(seriesData,btnData1);
                    initChart();
                }
                else{
                    Calendar[] calendars = (Calendar[]) getIntent().getSerializableExtra("calendars");
                    if(calendars != null) {
                        _manyViewModel = ViewModelProviders.of(SJJKManyExpandActivity.this).get(ManyViewModel.class);
                        // Ranges more than 15 days apart, as Tools judges them, go through
                        // netGetGluFor15, and shorter ones go through netGetGlu.
                        if(!Tools.isDifferenceMoreThan15Days(calendars[0], calendars[1]))
                            _manyViewModel.netGetGlu(calendars[0], calendars[1]);
                        else
                            _manyViewModel.netGetGluFor15(calendars[0], calendars[1]);
                        final List<Map<String, Object>> btnData = btnData1;
                        // On each result update, whatever its flag, the view model's series are
                        // re-read through a JSON round trip into Float arrays and the chart is
                        // redrawn.
                        _manyViewModel.getNetGetResult().observe(SJJKManyExpandActivity.this, new Observer<Integer>() {
                            @Override
                            public void onChanged(Integer flag) {
                                List<Float[]>  seriesData = new ArrayList<>();
                                seriesData = JSON.parseObject(JSON.toJSONString(_manyViewModel.getSeriesDatas()),new TypeReference<List<Float[]>>(){});
                                _viewModel.setData(seriesData,btnData);
                                initChart();
                            }
                        });
                    }
                }
            }

            // The grid binds btnData1, and the click handler writes isSel into these maps, then
            // checks the select-all state against _viewModel.getBtnData().
            _adapter = new CommonAdapter<Map<String, Object>>(mContext, R.layout.adapter_sjjk_many_grid, btnData1) {
                @Override
                protected void convert(ViewHolder holder, Map<String, Object> data, int position) {
                    String color = (String) data.get("color");
                    String date = (String) data.get("date");
                    LWJBaseBtn btn = holder.getView(R.id.btn);
                    btn.setBorderColor(Color.parseColor(color));
                    btn.setNormalTextColor(Color.parseColor(color));
                    btn.setNormalBgColor(Color.parseColor("#ffffff"));
                    btn.setSelectedBgColor(Color.parseColor(color));
                    btn.setSelectedTextColor(Color.parseColor("#ffffff"));
                    btn.setText(date);
                    // Every map must hold a Boolean under isSel, or this cast fails.
                    btn.setSelected((boolean) data.get("isSel"));
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            btn.setSelected(!btn.isSelected());
                            data.put("isSel",btn.isSelected());
                            // Select-all is shown as on only when every entry in the view model's
                            // button list is selected; a single unselected entry turns it off.
                            _binding.btnSel.setSelected(true);
                            for(Map<String, Object> map: _viewModel.getBtnData()){
                                if(!(boolean) map.get("isSel")){
                                    _binding.btnSel.setSelected(false);
                                    break;}}
                            _binding.imgSel.setImageResource(_binding.btnSel.isSelected()?R.mipmap.icon_sjjk_sel:R.mipmap.check_no);
                            initChart();
                        }
                    });
                }
            };
            _binding.tb.setAdapter(_adapter);
            // The grid shows nine toggle buttons per row.
            _binding.tb.setLayoutManager(new GridLayoutManager(mContext, 9));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // skipAutoSize is cleared before super.onCreate runs and set again in onStop.
        skipAutoSize.set(false);
        super.onCreate(savedInstanceState);
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjkmany_expand);
        _binding.setPresenter(new ManyExpandPresenter());
        init();
    }

    @Override
    public void init() {
        // The select-all state starts from the isSelected extra, which defaults to false.
        _binding.btnSel.setSelected(getIntent().getBooleanExtra("isSelected", false));
        _binding.imgSel.setImageResource(_binding.btnSel.isSelected()?R.mipmap.icon_sjjk_sel:R.mipmap.check_no);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // 获取原始的 DisplayMetrics
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // 保存原始的密度和 scaledDensity
        originalDensity = displayMetrics.density;
        originalScaledDensity = displayMetrics.scaledDensity;
        // 全视口
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        // 沉浸式
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        // 横屏适配
        float screenWidth = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();
        // The density is rescaled so the screen width spans 375 units; for example, a
        // 2400-pixel-wide screen gives density 6.4 and densityDpi 1024, while scaledDensity keeps
        // the original font-to-density ratio.
        float newDensity = screenWidth / 375;
        float newScaledDensity = newDensity * (originalScaledDensity / originalDensity);
        int newDensityDpi = (int) (160 * newDensity);
        // 更新 DisplayMetrics
        displayMetrics.density = newDensity;
        // These writes change the activity's resource metrics for every view inflated afterwards,
        // until onDestroy restores them.
        displayMetrics.scaledDensity = newScaledDensity;
        displayMetrics.densityDpi = newDensityDpi;
        // The view model is obtained before the delayed task is posted, because that task calls
        // setData on it.
        _viewModel = ViewModelProviders.of(this).get(ManyExpandViewModel.class);
        // 延迟200毫秒执行Runnable任务
        handler.postDelayed(delayedTask, 200);
    }

    @Override
    protected void onStop() {
        super.onStop();
        skipAutoSize.set(true);
    }

    /**
     * These click handlers are attached to the layout through data binding.
     */
    public class ManyExpandPresenter {
        public void finishClick(View v) { finish(); }

        /**
         * Toggles select-all, copies its new state into isSel of every button map, restyles the
         * visible grid items directly, rebinds the rest with notifyDataSetChanged, and then
         * redraws the chart.
         */
        public void selClick(View v) {
            Button button = (Button) v;
            button.setSelected(!button.isSelected());
            _binding.imgSel.setImageResource(button.isSelected() ?
                    R.mipmap.icon_sjjk_sel : R.mipmap.check_no);
            // Only items whose views are currently laid out are restyled here; the rest bind from data.
            for(int i=0;i<_viewModel.getBtnData().size(); i++){
                Map<String, Object> data = _viewModel.getBtnData().get(i);
                data.put("isSel",button.isSelected());
                String color = (String) data.get("color");
                String date = (String) data.get("date");
                RecyclerView.ViewHolder holder = _binding.tb.findViewHolderForAdapterPosition(i);
                if (holder == null) continue;
                LWJBaseBtn btn = (LWJBaseBtn)  holder.itemView.findViewById(R.id.btn);
                btn.setBorderColor(Color.parseColor(color));
                btn.setNormalTextColor(Color.parseColor(color));
                btn.setNormalBgColor(Color.parseColor("#ffffff"));
                btn.setSelectedBgColor(Color.parseColor(color));
                btn.setSelectedTextColor(Color.parseColor("#ffffff"));
                btn.setText(date);
                btn.setSelected((boolean) data.get("isSel"));
            }
            if (_adapter != null) _adapter.notifyDataSetChanged();
            initChart();
        }
    }

    /**
     * Builds 480 x-axis slots with a time label every 79 slots, so indexes 0, 79, …, 474 get 00:00
     * through 24:00 (474 / 79 = 6), matching tickInterval(79).
     */
    public void initChart() {
        int unitScale = SJJKConfig.getInstance().getUnitRatio(); // 缩放倍数
        // This is the value passed to Tools.getYObs for the y-axis tick positions; it starts at 15
        // units and is raised by the data below.
        float distance = unitScale * 15f;
        // 所有日期X轴显示内容
        List<String>   dates = new ArrayList<>(Arrays.asList("00:00","04:00","08:00","12:00","16:00","20:00","24:00"));
        String[] categories = new String[480];
        Object[] times = new Object[480];
        for(int i=0;i<480;i++){
            categories[i]="";
            if((i)%79 == 0){ categories[i] = "<font color=\\\"#A4A4A7\\\">"+dates.get(i/79)+"<\\/font>";}
            times[i] = "";
        }

        _viewModel.updateSeries();
        Gson gson = new Gson();
        tempSeries =  gson.fromJson(gson.toJson(_viewModel.getSeriesElements()),AASeriesElement[].class);
        //对每一个系列数据数组进行特殊处理
        for(int i=0; i<tempSeries.length; i++){
            AASeriesElement chartSeries = tempSeries[i];
            if(chartSeries == null ) continue;
            Object[] seriesData = chartSeries.getData();
            if(seriesData == null )continue;
            Object[] tempSerieElementData = Arrays.copyOf(seriesData, seriesData.length);
            for (int j = 0; j < tempSerieElementData.length; j++) {
                Object dataElement = tempSerieElementData[j];
                if(!(dataElement instanceof Number)) continue;
                Number dataNumber = (Number)dataElement;
                float dataFloat = dataNumber.floatValue();
                // Any value above 20 units sets the spacing to 30, while a value in (13, 20)
                // raises 15 to 25 only if nothing has raised it yet, so a later mid-range value
                // never lowers 30; for example, with unit ratio 1, data 14 then 22 gives 25, then
                // 30.
                if(dataFloat>unitScale*13f && dataFloat<unitScale*20f &&  distance==unitScale*15f)  distance = unitScale*25f;
                else if(dataFloat>unitScale*20f) distance = unitScale*30f;
                // Each value is rounded to one decimal first, for example 7.46 → 74.6 → 75 → 7.5,
                // and then mapped through ChartTools.calChartDataValue; elements that are not
                // numbers are kept unchanged.
                tempSerieElementData[j] = ChartTools.calChartDataValue(Math.round(dataFloat*10)/10f);
            }
            tempSeries[i].setData(tempSerieElementData);
        }

        AAChartModel aaChartModel = ChartTools.getDefaultChartModel(mContext);
        aaChartModel.categories(categories).series(tempSeries); // 添加data数组数据

        AAOptions options = AAOptionsConstructor.configureChartOptions(aaChartModel);
        // The (times) placeholder in the ChartTools tooltip script is replaced with a JavaScript
        // array of 480 empty strings.
        String dateTimeLabelFormats = ChartTools.getJs2().replace("(times)", javaScriptArrayStringWithJavaArray(times));
        AATooltip tooltip = new AATooltip()
                .shared(false)
                .useHTML(true)
                .formatter(dateTimeLabelFormats)
                .valueDecimals(1)
                .backgroundColor("#ffffff")
                .borderColor("#ffffff")
                .style(new AAStyle()
                        .color("#323232")
                        .fontSize(12f));

        AAYAxis yAxis = options.yAxis;
        yAxis.plotBands(ChartTools.getDefaultPlotBands(mContext));
        yAxis.plotLines(ChartTools.getDefaultPlotLines(mContext));
        // The y-axis ticks come from the distance chosen by scanning the data above.
        options.yAxis.tickPositions(Tools.getYObs(distance));

        options.xAxis.tickInterval(79).lineColor("#EDEEF5")
                .labels(new AALabels().rotation(0f).useHTML(true));

        options.chart.marginBottom(20f);
        options.tooltip(tooltip);

        _binding.chart.setIsClearBackgroundColor(true);
        _binding.chart.aa_drawChartWithChartOptions(options);
    }

    /**
     * 强制横屏
     */
    @Override
    public void lockPortrait() { }

    /**
     * Wraps each element in single quotes and appends a comma, so ["a","b"] becomes ['a','b',],
     * trailing comma included.
     */
    private String javaScriptArrayStringWithJavaArray(Object[] times) {
        String arrayStr = "";
        for (Object time : times) {
            arrayStr += "'" + time.toString() + "',";
        }
        arrayStr = "[" + arrayStr + "]";
        return arrayStr;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The density values saved in init are restored, and densityDpi is recomputed as 160 ×
        // density rather than saved.
        displayMetrics.density = originalDensity;
        displayMetrics.scaledDensity = originalScaledDensity;
        displayMetrics.densityDpi = Math.round(160 * originalDensity);
        // 移除延迟任务，防止内存泄漏
        handler.removeCallbacks(delayedTask);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The chart is redrawn only on the first gain of focus, using whatever data the view model
        // holds at that point.
        if (hasFocus && isFirstFocus) {
            isFirstFocus = false;
            initChart();
        }
    }
}
