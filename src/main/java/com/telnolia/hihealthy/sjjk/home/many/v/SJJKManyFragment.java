/*
 * Shows a multi-day glucose summary for a chosen date range: a range label, four overview figures,
 * a stacked bar of five risk percentages, a percentile (AGP) chart, and an overlay chart whose
 * per-day series are toggled from a grid of colored buttons. init sets the range to end at today's
 * midnight and subscribes to activity-scoped view models. A notice or a new BLE reading reloads
 * the same range. When the load result arrives, the label, both charts, overview, risk bar and
 * button grid are rebuilt from ManyViewModel. The calendar picker in ManyPresenter replaces _tag
 * and _calendars and starts a new load, and button toggles write isSel into the view model's maps
 * before calling updateBtnSel. Long ranges, judged by a 15-day test, load through netGetGluFor15
 * instead of netGetGlu.
 */
package com.telnolia.hihealthy.sjjk.home.many.v;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AALabels;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAOptions;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAPlotBandsElement;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAStyle;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AATooltip;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAYAxis;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartModel;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAOptionsConstructor;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AASeriesElement;
import com.telnolia.hihealthy.base.BaseFragment;
import com.telnolia.hihealthy.databinding.FragmentSJJKManyBinding;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.many.vm.ManyViewModel;
import com.telnolia.hihealthy.sjjk.home.vm.SJJKBleViewModel;
import com.telnolia.hihealthy.sjjk.home.vm.SJJKHomeViewModel;
import com.telnolia.hihealthy.sjjk.tools.ChartTools;
import com.telnolia.hihealthy.sjjk.tools.StringsUtil;
import com.telnolia.hihealthy.tools.CustomDialogFragment;
import com.telnolia.hihealthy.tools.LWJBaseBtn;
import com.telnolia.hihealthy.tools.Tools;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SJJKManyFragment extends BaseFragment
{
    FragmentSJJKManyBinding _binding;  // 绑定视图
    ManyViewModel _viewModel;

    /**
     * Number of days the start lies before the end. The default 6 puts the start six midnights
     * before today's, which the picker's inclusive count treats as 7 days. It is passed to
     * CalendarLayoutView and replaced by the tag that comes back.
     */
    Integer _tag = 6;

    /**
     * Two-element range read everywhere as [start, end]. The picker replaces the whole array
     * rather than editing it.
     */
    Calendar[] _calendars;

    SJJKHomeViewModel _homeViewModel;
    SJJKBleViewModel _bleViewModel;
    AASeriesElement[] tempSeries;

    /**
     * Debounce window for calendarClick, in milliseconds.
     */
    private static final long MIN_CLICK_INTERVAL = 500;
    private long lastClickTime = 0;
    /**
     * True once chartAgp has had a full draw; after that, initChartAGP only refreshes it with new
     * options.
     */
    private boolean isAgpChartInitialized = false;
    private boolean isDaysChartInitialized = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // 绑定布局文件
        _binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_s_j_j_k_many, container, false);
        // 关联presenter
        _binding.setPresenter(new ManyPresenter());
        _binding.setConfig(SJJKConfig.getInstance());
        init();
        return _binding.getRoot();
    }

    @Override
    public void init() {
        // Cleared here because onCreateView inflates a fresh binding each time, so the new chart
        // view needs a full draw before any refresh.
        this.isDaysChartInitialized=false;
        this.isAgpChartInitialized=false;

        // Applies the stored overlay state at once; the user-result observer below runs it again
        // each time that result emits.
        updateHide();
        // 初始化ViewModel
        _viewModel = ViewModelProviders.of(requireActivity()).get(ManyViewModel.class);
        // Midnight today is the range end, so both ends fall on whole-day boundaries.
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(Calendar.HOUR_OF_DAY, 0);
        endCalendar.set(Calendar.MINUTE, 0);
        endCalendar.set(Calendar.SECOND, 0);
        endCalendar.set(Calendar.MILLISECOND, 0);

        // 复制日期，并向前推移_tag天
        Calendar startCalendar = (Calendar) endCalendar.clone();
        startCalendar.add(Calendar.DAY_OF_MONTH, -_tag);

        _calendars = new Calendar[]{ startCalendar, endCalendar };
        // Picks the assessment image by the unit flag and by language.
        if(SJJKConfig.getInstance().isMg()){
            _binding.imgAssessment.setImageResource(Tools.isEn()?R.mipmap.icon_assessment_mg_en:R.mipmap.icon_assessment_mg);
        }else{
            _binding.imgAssessment.setImageResource(Tools.isEn()?R.mipmap.icon_assessment_en:R.mipmap.icon_assessment);
        }
        // Runs when a load finishes. setDate draws both charts first, then the overview and risk
        // bar read the new arrays. Last, the grid takes a fresh copy of the view model's buttons,
        // on the main thread where LiveData delivers.
        _viewModel.getNetGetResult().observe(getViewLifecycleOwner(), (Observer<Integer>) integer ->
        {  // 更新UI
            setDate();
            setOverViewData();
            setRiskData();
            _btnData.clear();
            _btnData.addAll(_viewModel.getBtnData());
            _adapter.notifyDataSetChanged();
        });
        // This result redraws only the overlay chart from the view model's current series; the AGP
        // chart, figures and grid are left as they are.
        _viewModel.getBtnUpdateResult().observe(getViewLifecycleOwner(), integer -> {

            initChartDays();

        });
        _homeViewModel = ViewModelProviders.of(requireActivity()).get(SJJKHomeViewModel.class);
        // Tied to the view lifecycle, so this observer is removed when the fragment's view is
        // gone.
        _homeViewModel.getNoticeResult().observe(getViewLifecycleOwner(), integer -> {
            // Reloads the current range. The 15-day test picks netGetGlu or netGetGluFor15.
            if(!Tools.isDifferenceMoreThan15Days(_calendars[0],_calendars[1])){
                _viewModel.netGetGlu(_calendars[0],_calendars[1]);
            }else{
                _viewModel.netGetGluFor15(_calendars[0],_calendars[1]);
            }
            // Repaints the existing rows right away; the row data itself is replaced only when the
            // load result arrives.
            _adapter.notifyDataSetChanged();
        });
        _bleViewModel = ViewModelProviders.of(requireActivity()).get(SJJKBleViewModel.class);
        // A new BLE glucose value reloads the current range the same way as a notice, but without
        // the immediate grid repaint.
        _bleViewModel.getNewGluResult().observe(getViewLifecycleOwner(), integer -> {
            if(!Tools.isDifferenceMoreThan15Days(_calendars[0],_calendars[1])){
                _viewModel.netGetGlu(_calendars[0],_calendars[1]);
            }else{
                _viewModel.netGetGluFor15(_calendars[0],_calendars[1]);
            }
        });
        // The select-all button starts cleared; it is recomputed after each row toggle and each
        // calendar pick.
        _binding.btnSel.setSelected(false);
        // The observers above fire only once the view lifecycle is started, which is after
        // onCreateView returns, so _adapter is assigned before they use it. Each row map carries a
        // color string, a date label and an isSel flag.
        _adapter = new CommonAdapter<Map<String, Object>>(mContext, R.layout.adapter_sjjk_many_grid, _btnData) {
            @Override
            protected void convert(ViewHolder holder, final Map<String, Object> s, final int i) {
                // color must be a string Color.parseColor accepts, such as "#RRGGBB". It colors
                // the border and the unselected text, and fills the background when the row is
                // selected, with white text.
                String color = (String)s.get("color");
                String date = (String)s.get("date");
                LWJBaseBtn btn = holder.getView(R.id.btn);
                btn.setBorderColor(Color.parseColor(color));
                btn.setNormalTextColor(Color.parseColor(color));
                btn.setNormalBgColor(Color.parseColor("#ffffff"));
                btn.setSelectedBgColor(Color.parseColor(color));
                btn.setSelectedTextColor(Color.parseColor("#ffffff"));

                btn.setText(date);
                // isSel must be present as a Boolean; unboxing an absent value throws.
                btn.setSelected((Boolean) s.get("isSel"));
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles the row, then writes the new state into both the row copy and
                        // the view model's map at the same index. This relies on the view model's
                        // list keeping the same order as _btnData.
                        btn.setSelected(!btn.isSelected());
                        s.put("isSel",btn.isSelected());
                        _viewModel.getBtnData().get(i).put("isSel",btn.isSelected());
                        // Select-all is set only when every row is selected: it starts true and is
                        // cleared at the first row whose isSel is false. For example, rows true,
                        // false, true leave it cleared.
                        _binding.btnSel.setSelected(true);
                        for (Map<String, Object> map:_viewModel.getBtnData()) {
                            if(!(boolean) map.get("isSel")){
                                _binding.btnSel.setSelected(false);
                                break;
                            }
                        }
                        _binding.imgSel.setImageResource(_binding.btnSel.isSelected()?R.mipmap.icon_sjjk_sel:R.mipmap.check_no);
                        // Called after the maps are updated, so the view model acts on the new
                        // isSel values.
                        _viewModel.updateBtnSel();
                    }
                });
            }
        };
        _binding.tb.setAdapter(_adapter);
        // Four buttons per grid row.
        _binding.tb.setLayoutManager(new GridLayoutManager(mContext,4));
        if(Tools.isEn()){
            _binding.imageBloodSugar.setImageResource(R.mipmap.bg_bloodsugar_risk_en);
        }else{
            _binding.imageBloodSugar.setImageResource(R.mipmap.bg_bloodsugar_risk);
        }
        // The user result only re-evaluates the overlay visibility.
        _homeViewModel.getUserResult().observe(getViewLifecycleOwner(), integer -> {
            updateHide();
        });
        // In English, the three text labels are hidden and a tip icon is shown instead.
        _binding.textAverageBlood.setVisibility(Tools.isEn()?View.GONE:View.VISIBLE);
        _binding.textGlucoseManagement.setVisibility(Tools.isEn()?View.GONE:View.VISIBLE);
        _binding.textGlucoseVariability.setVisibility(Tools.isEn()?View.GONE:View.VISIBLE);
        _binding.imageTipIcon.setVisibility(Tools.isEn()?View.VISIBLE:View.GONE);
    }

    /**
     * Shows the overlay only when the "data" preferences hold viewStatus "0"; any other value,
     * including none, hides it. It does nothing while the fragment is not attached, and any
     * exception is printed and not passed on to the caller.
     */
    private void updateHide() {
        try{
            // Check if the fragment is attached to a context
            if (isAdded() && getActivity() != null) {
                SharedPreferences sp = requireActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
                String viewStatus = sp.getString("viewStatus", null);

                if ("0".equals(viewStatus)) {
                    _binding.layoutOverlay.setVisibility(View.VISIBLE);
                } else {
                    _binding.layoutOverlay.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Grid adapter over _btnData, created in init.
     */
    CommonAdapter<Map<String, Object>> _adapter;
    /**
     * The grid's rows: a copy of the view model's buttons, taken on the main thread when a load
     * ends, since the view model replaces its list on its worker thread while the grid may lay out.
     */
    final List<Map<String, Object>> _btnData = new ArrayList<>();
    /**
     * The range label is both ends in the localized month-day pattern, joined by a hyphen. Both
     * charts are redrawn here, so every finished load rebuilds them.
     */
    private void setDate() {
        String pattern = getString(R.string.date_format_month_day);
        _binding.textCalendar.setText(String.format(Locale.getDefault(),"%s-%s",
                Tools.getDateStr(_calendars[0].getTime(),pattern),
                Tools.getDateStr(_calendars[1].getTime(),pattern)));
        initChartAGP();
        initChartDays();
    }

    /**
     * Indexes 0 to 3 feed textCgm, textMg, textGmi and textCv. A negative value shows "-.-";
     * otherwise it shows one decimal, so 6.84 shows "6.8". Locale.CHINA keeps a dot as the
     * separator whatever the device locale. A null or empty array leaves the previous text.
     */
    private void setOverViewData() {
        if(_viewModel.getOverViewData() == null || _viewModel.getOverViewData().length == 0){
            return;
        }
        _binding.textCgm.setText(_viewModel.getOverViewData()[0] < 0?"-.-":String.format(Locale.CHINA,"%.1f",_viewModel.getOverViewData()[0]));
        _binding.textMg.setText(_viewModel.getOverViewData()[1] < 0?"-.-":String.format(Locale.CHINA,"%.1f",_viewModel.getOverViewData()[1]));
        _binding.textGmi.setText(_viewModel.getOverViewData()[2] < 0?"-.-":String.format(Locale.CHINA,"%.1f",_viewModel.getOverViewData()[2]));
        _binding.textCv.setText(_viewModel.getOverViewData()[3] < 0?"-.-":String.format(Locale.CHINA,"%.1f",_viewModel.getOverViewData()[3]));
    }

    /**
     * Lays out stacked bars from the percentages in getRiskData. Going by the views they drive,
     * index 0 is TAR2, 1 TAR, 3 TBR and 4 TBR2, while index 2 appears only as the TIR text. Each
     * bar is the percentage times 2 dp high, so 100% is 200 dp and 12.5% is 25 dp. Labels are
     * centred on their band, with Y in px relative to the parent.
     */
    private void setRiskData() {
        if (_viewModel.getRiskData() == null || _viewModel.getRiskData().length < 4) {
            return;
        }

        // 调整 "TBR" 顶部圆角
        if (_viewModel.getRiskData()[3] == 100) {
            _binding.viewTbr.setTopLeftRadius(Tools.dpToPx(mContext,6));
            _binding.viewTbr.setTopRightRadius(Tools.dpToPx(mContext,6));
        } else {
            _binding.viewTbr.setTopLeftRadius(0);
            _binding.viewTbr.setTopRightRadius(0);
        }

        // 调整 "TBR2" 顶部圆角
        if (_viewModel.getRiskData()[4] == 100) {
            _binding.viewTbr2.setTopLeftRadius(Tools.dpToPx(mContext,6));
            _binding.viewTbr2.setTopRightRadius(Tools.dpToPx(mContext,6));
        } else {
            _binding.viewTbr2.setTopLeftRadius(0);
            _binding.viewTbr2.setTopRightRadius(0);
        }

        // Parent height in px from the last layout; it is 0 before the first layout pass.
        int height = ((RelativeLayout) _binding.viewTar2.getParent()).getHeight();
        // 14.5 dp is the gap kept below the TBR and TBR2 bands at the parent's bottom. 38 dp is
        // the top offset from which the TAR2 and TAR labels and the TIR line are placed.
        float lineTbr2Y = Tools.dpToPx(mContext,14.5f);
        float lineTir = Tools.dpToPx(mContext,38);
        // 设置 TAR2 view 的高度和线段 indicator 的位置
        ViewGroup.LayoutParams tar2Params = _binding.viewTar2.getLayoutParams();
        tar2Params.height = Tools.dpToPx(mContext,_viewModel.getRiskData()[0]*2);
        _binding.viewTar2.setLayoutParams(tar2Params);

        ViewGroup.LayoutParams line2Params = _binding.lineIndicatorTar2.getLayoutParams();
        // A zero-height bar still gets a 1 dp indicator line, so its line stays visible.
        if(tar2Params.height != 0)
            line2Params.height = Tools.dpToPx(mContext,_viewModel.getRiskData()[0]*2);
        else
            line2Params.height = Tools.dpToPx(mContext,1);
        _binding.lineIndicatorTar2.setLayoutParams(line2Params);

        // Centres the label on a band of the bar's height that starts 38 dp from the top. For
        // example, a 20 dp bar and a 12 dp label give 38 + 10 − 6 = 42 dp, converted to px.
        _binding.textRiskTar2.setY(lineTir + tar2Params.height / 2F - _binding.textRiskTar2.getHeight() / 2F);

        // 设置 TAR view 的高度和线段 indicator 的位置
        ViewGroup.LayoutParams tarParams = _binding.viewTar.getLayoutParams();
        tarParams.height = Tools.dpToPx(mContext,_viewModel.getRiskData()[1]*2);
        _binding.viewTar.setLayoutParams(tarParams);

        ViewGroup.LayoutParams lineTarParams = _binding.lineIndicatorTar.getLayoutParams();
        if(tarParams.height != 0)
            lineTarParams.height = Tools.dpToPx(mContext,_viewModel.getRiskData()[1]*2);
        else
            lineTarParams.height = Tools.dpToPx(mContext,1);
        _binding.lineIndicatorTar.setLayoutParams(lineTarParams);

        // Bottom of the TAR band, used later to centre the TIR label.
        float lineTarY = lineTir + tarParams.height;

        _binding.textRiskTar.setY(lineTir + tarParams.height / 2F - _binding.textRiskTar.getHeight() / 2F);

        // 设置 TBR view 的高度和线段 indicator 的位置
        ViewGroup.LayoutParams tbrParams = _binding.viewTbr.getLayoutParams();
        tbrParams.height = Tools.dpToPx(mContext,_viewModel.getRiskData()[3]*2);
        _binding.viewTbr.setLayoutParams(tbrParams);

        ViewGroup.LayoutParams lineTbrParams = _binding.lineIndicatorTbr.getLayoutParams();
        if(tbrParams.height != 0)
            lineTbrParams.height = Tools.dpToPx(mContext,_viewModel.getRiskData()[3]*2);
        else
            lineTbrParams.height = Tools.dpToPx(mContext,1);
        _binding.lineIndicatorTbr.setLayoutParams(lineTbrParams);

        // Top of the TBR band, measured up from the parent's bottom after the 14.5 dp gap.
        float lineTbrY = height - tbrParams.height - lineTbr2Y;

        // Posted so the label is placed from the indicator's Y and height as read later on the UI
        // thread, instead of now, before the new params are laid out.
        _binding.lineIndicatorTbr.post(() -> {
            // 设置 textRiskTbr 的 Y 位置
            float textY = _binding.lineIndicatorTbr.getY() + _binding.lineIndicatorTbr.getHeight() / 2F - _binding.textRiskTbr.getHeight() / 2F;
            _binding.textRiskTbr.setY(textY);
        });
        // 设置 TBR2 view 的高度和线段 indicator 的位置
        ViewGroup.LayoutParams tbr2Params = _binding.viewTbr2.getLayoutParams();
        tbr2Params.height = Tools.dpToPx(mContext,_viewModel.getRiskData()[4]*2);
        _binding.viewTbr2.setLayoutParams(tbr2Params);

        ViewGroup.LayoutParams lineTbr2Params = _binding.lineIndicatorTbr2.getLayoutParams();
        if(tbr2Params.height != 0)
            lineTbr2Params.height = Tools.dpToPx(mContext,_viewModel.getRiskData()[4]*2);
        else
            lineTbr2Params.height = Tools.dpToPx(mContext,1);
        _binding.lineIndicatorTbr2.setLayoutParams(lineTbr2Params);

        // Same centring for TBR2, measured from the parent's bottom: its band top is height − TBR2
        // bar − 14.5 dp.
        float lineTbr2Y2 = height - tbr2Params.height - lineTbr2Y;
        _binding.textRiskTbr2.setY(lineTbr2Y2 + tbr2Params.height / 2F - _binding.textRiskTbr2.getHeight() / 2F);

        // The TIR label sits midway between the bottom of TAR and the top of TBR. For example,
        // with those at 58 dp and 158 dp, it is centred at 108 dp.
        _binding.textRiskTir.setY(lineTarY + (lineTbrY - lineTarY) / 2F - _binding.textRiskTir.getHeight() / 2F);

        // 设置 TIR 的线段高度
        ViewGroup.LayoutParams lineTirParams = _binding.lineIndicatorTir.getLayoutParams();
        // The TIR line spans viewTir's height minus the TAR and TBR bars. It starts below the TAR
        // bar, or at 38 dp when TAR is 0.
        lineTirParams.height = _binding.viewTir.getHeight() - Tools.dpToPx(mContext,_viewModel.getRiskData()[1]*2) - Tools.dpToPx(mContext,_viewModel.getRiskData()[3]*2);
        if(_viewModel.getRiskData()[1] != 0F)
            _binding.lineIndicatorTir.setY(lineTir+Tools.dpToPx(mContext,_viewModel.getRiskData()[1]*2));
        else
            _binding.lineIndicatorTir.setY(lineTir);
        _binding.lineIndicatorTir.setLayoutParams(lineTirParams);
        // 设置风险数据文本
        _binding.textRiskTar2.setText(String.format(Locale.CHINA, "%.1f%%", _viewModel.getRiskData()[0]));
        _binding.textRiskTar.setText(setTextRisk("TAR", _viewModel.getRiskData()[1]));
        // When TAR, TIR and TBR are all 0, TIR is shown as 100% instead of 0%.
        if(_viewModel.getRiskData()[1] == 0F && _viewModel.getRiskData()[2] == 0F && _viewModel.getRiskData()[3] == 0F){
            _binding.textRiskTir.setText(setTextRisk("TIR", 100.0f));
        }else {
            _binding.textRiskTir.setText(setTextRisk("TIR", _viewModel.getRiskData()[2]));
        }
        _binding.textRiskTbr.setText(setTextRisk("TBR", _viewModel.getRiskData()[3]));
        _binding.textRiskTbr2.setText(String.format(Locale.CHINA, "%.1f%%", _viewModel.getRiskData()[4]));
    }

    /**
     * Builds a two-line label: the title in grey at 10 dp, then the value to one decimal with a
     * percent sign in near-black at 12 dp. The value spans start at title.length() + 1 to skip the
     * newline. For "TAR" and 12.5, the text is "TAR\n12.5%", with the title at 0–3 and the value
     * at 4–9.
     */
    public SpannableString setTextRisk(String title,Float data){
        String s = title + "\n" + String.format(Locale.CHINA, "%.1f%%",data);
        SpannableString spannableString = new SpannableString(s);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#8E909F")),0,title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(10,true),0,title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#151515")),title.length()+1,s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(12,true),title.length()+1,s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Draws the AGP chart over 480 x points spanning 00:00 to 24:00. Without at least four lists
     * from getAgpData, it keeps placeholders: empty strings for the tooltip list and nulls for the
     * three drawn series.
     */
    public void initChartAGP() {
        // Unit ratio from the config; it scales the fixed thresholds below that decide whether and
        // where the side labels move.
        int ratio = SJJKConfig.getInstance().getUnitRatio();

        List<String> categories = new ArrayList<>(Arrays.asList("00:00", "04:00", "08:00", "12:00", "16:00","20:00", "24:00"));

        String[] categoriesArray = new String[480];
        Object[] objectsP10 = new Object[480]; // 创建一个 Object 类型的数组
        Object[] objectsP25 = new Object[480]; // 创建一个 Object 类型的数组
        Object[] objectsP75 = new Object[480]; // 创建一个 Object 类型的数组
        Object[] objectsP90 = new Object[480]; // 创建一个 Object 类型的数组
        for (int i = 0; i < 480; i++) {
            // 数据填充
            categoriesArray[i] = "";
            // Every 79th point gets a label: i = 0, 79, …, 474 map to i/79 = 0 to 6, the seven
            // entries of categories, and tickInterval 79 below puts the ticks on those points. The
            // labels carry HTML markup, which is rendered because the x-axis labels use useHTML.
            if(i % 79 == 0){
                categoriesArray[i] = "<font color=\\\"#A4A4A7\\\">"+categories.get(i/79)+"<\\/font>";
            }
            objectsP10[i] = "";
            objectsP25[i] = null;
            objectsP75[i] = null;
            objectsP90[i] = null;
        }

        // The first four lists replace the placeholders in order. List 0 only feeds the tooltip,
        // list 1 is the line, and lists 2 and 3 are the ranges.
        if((_viewModel.getAgpData() != null && _viewModel.getAgpData().size() >= 4)){
            objectsP10 = _viewModel.getAgpData().get(0);
            objectsP25 = _viewModel.getAgpData().get(1);
            objectsP75 = _viewModel.getAgpData().get(2);
            objectsP90 = _viewModel.getAgpData().get(3);
        }
        // zIndex puts the list-1 spline on top, then the list-2 range, then the list-3 range at
        // the back.
        AASeriesElement[] seriesArrayP50 = {
                new AASeriesElement()
                        .name("")
                        .type("spline")
                        .data(objectsP25)
                        .lineWidth(2f)
                        .zIndex(2)
                        .color("#0044A5"),
                new AASeriesElement()
                        .name("")
                        .type("areasplinerange")
                        .data(objectsP75)
                        .lineWidth(0f)
                        .color("#6BAAFF")
                        .zIndex(1),
                new AASeriesElement()
                        .name("")
                        .type("areasplinerange")
                        .data(objectsP90)
                        .lineWidth(0f)
                        .color("#BED9FE")
                        .zIndex(0)
        };

        AAChartModel aaChartModelP50 = ChartTools.getDefaultChartModel(mContext)
                .categories(categoriesArray)
                .series(seriesArrayP50);

        AAOptions chartOptionsP50 = AAOptionsConstructor.configureChartOptions(aaChartModelP50);

        // A light band on the y-axis between the config's TBR and TAR thresholds.
        AAPlotBandsElement[] plotBandsArray = new AAPlotBandsElement[] {
                (new AAPlotBandsElement())
                        .from(SJJKConfig.getInstance().getTbr())
                        .to(SJJKConfig.getInstance().getTar())
                        .color("#fbfcfd")
        };

        // The "(times)" placeholder in the tooltip script from ChartTools is replaced with list 0
        // as a JavaScript array literal, one string per x point.
        String js = ChartTools.getJs2().replace("(times)",javaScriptArrayStringWithJavaArray(objectsP10));
        // 创建AATooltip对象
        AATooltip tooltip = new AATooltip()
                .shared(false)
                .useHTML(true)
                .formatter(js)
                .valueDecimals(1)
                .backgroundColor("#ffffff")
                .borderColor("#ffffff")
                .style(new AAStyle()
                        .color("#323232")
                        .fontSize(12f)
                );
        // Side labels assume the plot starts 84 dp below the label parent and is 160 dp tall, with
        // y, the highest value across the line and ranges, as the axis top. A value v then sits at
        // 84 + 160·(y − v)/y dp. For example, with ratio 1 and y = 20, v = 10 gives 84 + 80 = 164
        // dp, and the TAR label goes 6 dp above that.
        float viewGroupHeight = Tools.dpToPx(mContext,84);
        float plotHeigh = Tools.dpToPx(mContext,160);
        float y = Math.max(Tools.getTop(objectsP25),Math.max(Tools.getRangeTop(objectsP75),Tools.getRangeTop(objectsP90)));
        // The labels move only when the top reaches 15 × ratio; below that, they keep their
        // previous position.
        if(y >= ratio*15){
            _binding.textTar2.setY((float) ((y - ratio * 13.9) * plotHeigh / y) + viewGroupHeight);
            _binding.textTar.setY((viewGroupHeight + plotHeigh * (y - ratio * 10) / y) - Tools.dpToPx(mContext,6));
            _binding.textTbr2.setY((viewGroupHeight + plotHeigh * (y - ratio * 3) / y));
            _binding.textTbr.setY((float) (plotHeigh * (y - ratio * 3.9) / y) + viewGroupHeight - Tools.dpToPx(mContext,6));
        }
        AAYAxis yAxis = chartOptionsP50.yAxis;
        yAxis.plotBands(plotBandsArray);
        yAxis.plotLines(ChartTools.getAGPPlotLines(mContext));
        chartOptionsP50.yAxis.tickPositions(Tools.getYObsAgp(y));
        chartOptionsP50.xAxis.tickInterval(79)
                .lineColor("#EDEEF5")
                .labels(new AALabels()
                        .rotation(0f)
                        .useHTML(true)
                );
        chartOptionsP50.chart.marginBottom(20f);
        chartOptionsP50.tooltip(tooltip);
        // 绘制图表
        if(isAgpChartInitialized){
            _binding.chartAgp.aa_refreshChartWithChartOptions(chartOptionsP50);
        }else{
            _binding.chartAgp.setIsClearBackgroundColor(true);
            _binding.chartAgp.aa_drawChartWithChartOptions(chartOptionsP50);
            isAgpChartInitialized=true;
        }
    }

    /**
     * Draws the overlay chart with the series from getSeriesElements on the same 480-point axis,
     * using default bands and lines and y ticks from getSeriesTop. Its tooltip time list is all
     * empty strings, and it always does a full draw.
     */
    public void initChartDays() {
        List<String> categories = new ArrayList<>(Arrays.asList("00:00", "04:00", "08:00", "12:00", "16:00","20:00", "24:00"));
        String[] categoriesArray = new String[480];
        Object[] obs = new Object[480]; // 创建一个 Object 类型的数组

        for (int i = 0; i < 480; i++) {
            // 数据填充
            categoriesArray[i] = "";
            if(i % 79 == 0){
                categoriesArray[i] = "<font color=\\\"#A4A4A7\\\">"+categories.get(i/79)+"<\\/font>";
            }
            obs[i] = "";
        }
        AAChartModel aaChartModel = ChartTools.getDefaultChartModel(mContext)
                .categories(categoriesArray)
                .series(_viewModel.getSeriesElements());

        AAOptions chartOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);


        String js = ChartTools.getJs2().replace("(times)",javaScriptArrayStringWithJavaArray(obs));
        // 创建AATooltip对象
        AATooltip tooltip = new AATooltip()
                .shared(false)
                .useHTML(true)
                .formatter(js)
                .valueDecimals(1)
                .backgroundColor("#ffffff")
                .borderColor("#ffffff")
                .style(new AAStyle()
                        .color("#323232")
                        .fontSize(12f)
                );

        AAYAxis yAxis = chartOptions.yAxis;
        yAxis.plotBands(ChartTools.getDefaultPlotBands(mContext));
        yAxis.plotLines(ChartTools.getDefaultPlotLines(mContext));
        chartOptions.yAxis.tickPositions(Tools.getYObs(_viewModel.getSeriesTop()));
        chartOptions.xAxis.tickInterval(79)
                .lineColor("#EDEEF5")
                .labels(new AALabels()
                        .rotation(0f)
                        .useHTML(true)
                );
        chartOptions.chart.marginBottom(20f);
        chartOptions.tooltip(tooltip);
        // 绘制图表
        _binding.chartDays.setIsClearBackgroundColor(true);
        _binding.chartDays.aa_drawChartWithChartOptions(chartOptions);
    }

    /**
     * Turns the array into a JavaScript array literal of single-quoted toString values, keeping a
     * trailing comma. For example, {"a", "b"} gives "['a','b',]", and an empty array gives "[]".
     */
    private String javaScriptArrayStringWithJavaArray(Object[] javaArray) {
        String javaScriptString2 = "";

        for (int i = 0; i < javaArray.length; i++) {
            javaScriptString2 = javaScriptString2 + "'" + javaArray[i].toString() + "',";
        }
        return "[" + javaScriptString2 + "]";
    }

    /**
     * Click handlers bound in the layout through setPresenter. As an inner class, the presenter
     * reads and replaces the fragment's fields.
     */
    public class ManyPresenter{
        /**
         * Ignores clicks within 500 ms of the last accepted one, because lastClickTime changes
         * only on accepted clicks. After an accepted click at 1000 ms, one at 1300 ms is dropped
         * and one at 1600 ms is accepted.
         */
        public void calendarClick(View view){

            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime < MIN_CLICK_INTERVAL) {
                return; // 如果点击间隔时间小于设定的时间间隔，则不响应点击事件
            }
            lastClickTime = currentTime; // 更新上一次点击事件的时间

            // The picker starts from the current tag and range, and its selection becomes the new
            // range.
            CalendarLayoutView.showCalendar(_tag, _calendars, mContext, new CalendarLayoutView.OnContentSelectedListener() {
                @Override
                public void onContentSelected(Integer tag, Calendar[] calendars) {
                    _tag = tag;
                    _calendars = calendars;
                    long differenceInMillis = _calendars[1].getTimeInMillis() - _calendars[0].getTimeInMillis();

                    // The day count includes both ends: midnights six days apart give 6 + 1 = 7.
                    // Above 15 days, the chart area is hidden and the long-range load runs without
                    // the wait dialog. Otherwise, the area is shown, a wait dialog opens and the
                    // usual 15-day test picks the load.
                    long differenceInDays = (differenceInMillis / (1000 * 60 * 60 * 24)) + 1;

                    if (differenceInDays > 15) {
                        _binding.charLayout.setVisibility(View.GONE);
                        _viewModel.netGetGluFor15(_calendars[0],_calendars[1]);
                    } else {
                        _binding.charLayout.setVisibility(View.VISIBLE);
                        WaitDialog.show(StringsUtil.getString(R.string.loading));
                        if(!Tools.isDifferenceMoreThan15Days(_calendars[0],_calendars[1])){
                            _viewModel.netGetGlu(_calendars[0],_calendars[1]);
                        }else{
                            _viewModel.netGetGluFor15(_calendars[0],_calendars[1]);
                        }
                        // Select-all is recomputed from whatever button data the view model holds
                        // at this moment.
                        _binding.btnSel.setSelected(true);
                        for (Map<String, Object> map:_viewModel.getBtnData()) {
                            if(!(Boolean) map.get("isSel")){
                                _binding.btnSel.setSelected(false);
                                break;
                            }
                        }
                        _binding.imgSel.setImageResource(_binding.btnSel.isSelected()?R.mipmap.icon_sjjk_sel:R.mipmap.check_no);
                        _adapter.notifyDataSetChanged();
                    }
                }
            });
        }

        public void expandClick(View view){

            // Sends the button list and series data as fastjson strings, the two-element Calendar
            // array as a Serializable extra, and the select-all state to SJJKManyExpandActivity.
            Intent intent = new Intent(requireActivity(), SJJKManyExpandActivity.class);
            intent.putExtra("btnData",JSON.toJSONString(_viewModel.getBtnData()));
            intent.putExtra("seriesDatas",JSON.toJSONString(_viewModel.getSeriesDatas()));
            intent.putExtra("calendars", _calendars);
            intent.putExtra("isSelected", _binding.btnSel.isSelected());
            requireActivity().startActivity(intent);

        }
        /**
         * Select-all toggle: flips the button, sets every view-model row's isSel to match,
         * repaints the grid and hands the selection to the view model.
         */
        public void selClick(View view){
            Button btn = (Button) view;
            btn.setSelected(!btn.isSelected());
            _binding.imgSel.setImageResource(btn.isSelected()?R.mipmap.icon_sjjk_sel:R.mipmap.check_no);
            for (Map<String, Object> map:_viewModel.getBtnData()) {
                map.put("isSel",btn.isSelected());
            }
            _adapter.notifyDataSetChanged();
            _viewModel.updateBtnSel();
        }

        /**
         * Picks the dialog by the view's tag. "101" shows the AGP title and description. "102"
         * calls setVis and shows the R.string.mg_gmi_cv text with an empty title. Any other tag
         * shows the dialog without setting any text.
         */
        public void showDialog(View view){
            if ("101".equals(view.getTag().toString())) {
                CustomDialogFragment newFragment = new CustomDialogFragment();

                // 显示CustomDialogFragment
                newFragment.show(requireActivity().getSupportFragmentManager(), "CustomDialog");
                newFragment.setMessageText(mContext.getString(R.string.agp_title),mContext.getString(R.string.agp_description));
            }
            else if ("102".equals(view.getTag().toString())) {
                CustomDialogFragment newFragment = new CustomDialogFragment();
                newFragment.setVis();
                // 显示CustomDialogFragment
                newFragment.show(requireActivity().getSupportFragmentManager(), "CustomDialog");
                newFragment.setMessageText("", mContext.getString(R.string.mg_gmi_cv));
            } else {
                CustomDialogFragment newFragment = new CustomDialogFragment();

                newFragment.show(requireActivity().getSupportFragmentManager(), "CustomDialog");
            }
        }
    }
}
