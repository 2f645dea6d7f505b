/*
 * Shows one day of data for a single person: a spline chart, four overview figures, a stacked risk
 * bar and a swipeable list of event groups, with a date bar to step between days. A new calendar
 * set to today arrives with each notice result from the home view model. setDate then asks
 * SingleViewModel for that day, and the fetch result observer redraws the chart, overview, risk
 * bar and list. The BLE view model's new-result signal and any SJJKEventMessage on the EventBus
 * re-fetch the same day. A confirmed delete removes the group locally and posts that message, so a
 * delete also leads to a fresh fetch.
 */
package com.telnolia.hihealthy.sjjk.home.single.v;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.telnolia.hihealthy.MyApplication;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AALabels;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAOptions;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAYAxis;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartModel;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAOptionsConstructor;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AASeriesElement;
import com.telnolia.hihealthy.base.BaseFragment;
import com.telnolia.hihealthy.databinding.FragmentSJJKSingleBinding;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.event.m.SJJKEventMessage;
import com.telnolia.hihealthy.sjjk.home.event.m.SJJKEventModel;
import com.telnolia.hihealthy.sjjk.home.many.v.CalendarLayoutSingleView;
import com.telnolia.hihealthy.sjjk.home.single.vm.SingleViewModel;
import com.telnolia.hihealthy.sjjk.home.vm.SJJKBleViewModel;
import com.telnolia.hihealthy.sjjk.home.vm.SJJKHomeViewModel;
import com.telnolia.hihealthy.sjjk.tools.ChartTools;
import com.telnolia.hihealthy.sjjk.tools.StringsUtil;
import com.telnolia.hihealthy.tools.CustomDialogFragment;
import com.telnolia.hihealthy.tools.LanguageUtils;
import com.telnolia.hihealthy.tools.Tools;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单人视图
 */
public class SJJKSingleFragment extends BaseFragment {

    /**
     * Taps on the calendar button that come sooner than this after the last accepted tap are
     * ignored, e.g. a second tap 300 ms after the first does nothing.
     */
    private static final long MIN_CLICK_INTERVAL = 500; // 最小点击间隔（毫秒）
    private long lastClickTime = 0; // 上次点击时间

    FragmentSJJKSingleBinding _binding;
    CommonAdapter<List<SJJKEventModel>> _adapter;
    SingleViewModel _viewModel;
    SJJKHomeViewModel _homeViewModel;
    SJJKBleViewModel _bleViewModel;

    /**
     * Selected day; stays null until the first notice result from the home view model. The date
     * buttons, calendar picker and every fetch read and shift this same instance.
     */
    Calendar _calendar;

    private boolean isChartInitialized = false;

    /**
     * Set just before a delete request is sent and cleared by the first delete result. A LiveData
     * observer is handed the latest stored value when it starts observing, so this flag keeps that
     * stale value from removing a row.
     */
    private boolean deletePending = false;

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The binding has to exist before init(), because init() writes to its list, overlay and
        // image views.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_s_j_j_k_single, container, false);
        _binding.setPrensenter(new SinglePresenter());
        _binding.setConfig(SJJKConfig.getInstance());

        init();

        // Registration comes after init(), so messageEvent can rely on _viewModel being set.
        mEventBus = EventBus.getDefault();
        mEventBus.register(this);

        //mg、Assessment图片
        if (SJJKConfig.getInstance().isMg()) {
            _binding.imgAssessment.setImageResource(Tools.isEn() ? R.mipmap.icon_assessment_mg_en : R.mipmap.icon_assessment_mg);
        }else{
            _binding.imgAssessment.setImageResource(Tools.isEn() ? R.mipmap.icon_assessment_en : R.mipmap.icon_assessment);
        }

        setupChartTouchListener();

        return _binding.getRoot();
    }

    @Override
    public void init() {

        isChartInitialized = false;
        //根据 viewStatus 更新遮罩层显示
        updateHide();

        // All three view models are scoped to the activity, so their data and results are shared
        // with the activity's other fragments.
        _viewModel = ViewModelProviders.of(requireActivity()).get(SingleViewModel.class);
        _viewModel.getNetGetResult().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Every fetch ends here, which closes the wait dialog opened by the date buttons
                // and the calendar picker, then redraws each section from the view model's new
                // data.
                WaitDialog.dismiss();
                initChart();
                setOverViewData();
                setRiskData();
                _adapter.notifyDataSetChanged();
            }
        });

        _viewModel.getNetDeleteResult().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer index) {
                if (!deletePending)
                    return;
                deletePending = false;
                // The index is the row position passed to netDeleteEvent. It is checked against
                // the current list because the list may have changed while the request was
                // running.
                if (index != null && _viewModel.getEventData() != null &&
                        index >= 0 && index < _viewModel.getEventData().size()){
                    _viewModel.removeEvent(index);
                    // This fragment is itself subscribed, so the post also makes messageEvent
                    // fetch the day again.
                    EventBus.getDefault().post(new SJJKEventMessage());

                    _adapter.notifyDataSetChanged();
                }
            }
        });

        _homeViewModel = ViewModelProviders.of(requireActivity()).get(SJJKHomeViewModel.class);
        _homeViewModel.getNoticeResult().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Each notice result resets the view to today and fetches it through setDate.
                _calendar = Calendar.getInstance();
                setDate();
            }
        });
        _bleViewModel = ViewModelProviders.of(requireActivity()).get(SJJKBleViewModel.class);
        _bleViewModel.getNewGluResult().observe(getViewLifecycleOwner(), result -> {
            _viewModel.netGetGlu(_calendar);
        });

        // Each row is a group of events and draws from its first element. The list object comes
        // from the view model, so removeEvent and the fetch change what the adapter shows before
        // notifyDataSetChanged.
        _adapter = new CommonAdapter<List<SJJKEventModel>>(requireActivity(), R.layout.adapter_sjjk_single_event_list, _viewModel.getEventData()) {

            @Override
            protected void convert(ViewHolder holder, List<SJJKEventModel> data, int position) {

                // The type is used as a 1-based index into three icons: 1 gives the first, 2 the
                // second, 3 the third.
                holder.setImageResource(R.id.img_type, new int[]{R.mipmap.sjjk_icon_chart_food, R.mipmap.sjjk_icon_chart_medicine, R.mipmap.sjjk_icon_chart_sport}[data.get(0).getType() - 1]);
                // The connector above is hidden on the first row and the connector below on the
                // last, so the lines join only between rows.
                holder.setVisible(R.id.line1, position != 0);
                holder.setVisible(R.id.line2, position != _viewModel.getEventData().size() - 1);

                String time = Tools.timeStamp2Date(data.get(0).getExecTime(), null);
                // Only the first five characters of the time part and characters 5 to 9 of the
                // date part are shown; this relies on the layout of the string from
                // Tools.timeStamp2Date.
                holder.setText(R.id.text_time, time.split(" ")[1].substring(0, 5));
                holder.setText(R.id.text_date, time.split(" ")[0].substring(5, 10));
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {

                // Rows outside the current list are skipped, since the list can shrink after a
                // delete before the view catches up.
                if (position < 0 || position >= _viewModel.getEventData().size())
                    return;

                final List<SJJKEventModel> eventData = _viewModel.getEventData().get(position);

                RecyclerView tb = holder.getView(R.id.tb);
                // A new inner adapter is built on every bind, so a recycled row never shows events
                // from the group it showed before.
                tb.setAdapter(new CommonAdapter<SJJKEventModel>(mContext, R.layout.adapter_sjjk_single_event_sub_list, eventData) {
                    @Override
                    protected void convert(ViewHolder holder, SJJKEventModel data, int position) {

                        List<String> mealNames = Arrays.asList(mContext.getString(R.string.breakfast), mContext.getString(R.string.lunch), mContext.getString(R.string.dinner), mContext.getString(R.string.snack));
                        List<String> mealTimings = Arrays.asList(mContext.getString(R.string.before_meal), mContext.getString(R.string.with_meal), mContext.getString(R.string.after_meal), mContext.getString(R.string.before_sleep));
                        holder.setText(R.id.text_title, data.getFsmName());
                        holder.setText(R.id.text_amount, data.getExecAmount() + data.getFsmUnit());
                        // The duration is a 1-based index: for type 1 it chooses from the four
                        // names in mealNames, for type 2 from the four in mealTimings. Other types
                        // leave the duration text unchanged.
                        if (data.getType() == 1)
                            holder.setText(R.id.text_duration, mealNames.get(data.getDuration() - 1));
                        if (data.getType() == 2)
                            holder.setText(R.id.text_duration, mealTimings.get(data.getDuration() - 1));
                    }
                });
                tb.setLayoutManager(new LinearLayoutManager(mContext));

                RecyclerView rvImages = holder.getView(R.id.rv_images);

                // The image adapter is made once per row view and then reused. Groups without
                // images submit an empty array, so a recycled row drops the images of its last
                // group and the strip is hidden.
                EventImageAdapter adapter = (EventImageAdapter) rvImages.getAdapter();
                if (adapter == null) {
                    adapter = new EventImageAdapter();
                    rvImages.setAdapter(adapter);
                }
                String[] images = eventData == null || eventData.isEmpty() ? null : eventData.get(0).getImages();
                if (images == null || images.length == 0) {
                    adapter.submit(new String[0]);
                } else {
                    adapter.submit(images);
                }
                rvImages.setVisibility(adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                // Called last, so the base adapter's convert still fills in the icon, connectors
                // and time.
                super.onBindViewHolder(holder, position);
            }
        };

        _binding.tb.setLayoutManager(new LinearLayoutManager(mContext));
        _binding.tb.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {

                // Positions outside the list get no menu at all, so no delete can be offered for a
                // row that is gone.
                List<List<SJJKEventModel>> eventModels = _viewModel.getEventData();
                if (eventModels == null || position < 0 || position >= eventModels.size())
                    return;
                List<SJJKEventModel> eventModel = _viewModel.getEventData().get(position);

                SwipeMenuItem editItem = new SwipeMenuItem(mContext);
                // The delete button's height grows with the group: 50 dp for each event, so a
                // group of three gets a 150 dp button.
                editItem.setBackgroundColor(Color.parseColor("#FF3D39"))
                        .setText(mContext.getString(R.string.delete))
                        .setTextColor(Color.WHITE)
                        .setBackground(R.drawable.bg_style2)
                        .setWidth(170)
                        .setHeight(Tools.dpToPx(mContext, 50 * eventModel.size()));
                rightMenu.addMenuItem(editItem);
            }


        });
        _binding.tb.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {

                // The group is read when the menu item is tapped, and the dialog callback later
                // uses that same reference.
                List<SJJKEventModel> eventGroup = _viewModel.getEventData().get(position);
                MaterialDialog materialDialog = new MaterialDialog.Builder(mContext)
                        .content(mContext.getString(R.string.confirm_delete))
                        .positiveText(mContext.getString(R.string.confirm))
                        .positiveColorRes(R.color.textred)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                // Joins the ids of every event in the group with commas, e.g. ids
                                // 12, 15 and 20 give "12,15,20". The fixed locale keeps the digits
                                // the same on any device locale.
                                StringBuffer ids = new StringBuffer();
                                ids.append(eventGroup.get(0).getId());
                                for (int i = 1; i < eventGroup.size(); i++) {
                                    ids.append(String.format(Locale.CHINA, ",%d", eventGroup.get(i).getId()));
                                }
                                // The flag is set before the request, so the matching result is
                                // not dropped by the delete observer.
                                deletePending = true;
                                _viewModel.netDeleteEvent(ids.toString(), position);
                                menuBridge.closeMenu();
                            }
                        })
                        .negativeText(mContext.getString(R.string.cancel))
                        .negativeColorRes(R.color.textgreen)
                        .show();
                materialDialog.getActionButton(DialogAction.POSITIVE).setAllCaps(false);
                materialDialog.getActionButton(DialogAction.NEGATIVE).setAllCaps(false);
            }
        });
        _binding.tb.setAdapter(_adapter);

        if (Tools.isEn()) {
            _binding.imageBloodSugar.setImageResource(R.mipmap.bg_bloodsugar_risk_en);
        } else {
            _binding.imageBloodSugar.setImageResource(R.mipmap.bg_bloodsugar_risk);
        }

        // Every user result reads the stored view status again, so the overlay follows changes
        // made elsewhere.
        _homeViewModel.getUserResult().observe(getViewLifecycleOwner(), new Observer<Integer>() {

            @Override
            public void onChanged(Integer result) {
                updateHide();
            }
        });
    }

    //获取是否隐藏
    private void updateHide() {
        try {
            // Returns when the fragment is not attached, because requireActivity() would throw
            // there.
            if (!this.isAdded() || getActivity() == null) {
                return;
            }
            SharedPreferences prefs = requireActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
            String viewStatus;
            viewStatus = prefs.getString("viewStatus", null);
            // Only the stored value "0" shows the overlay; any other value, or no value, hides it.
            if ("0".equals(viewStatus)) {
                _binding.layoutOverlay.setVisibility(View.VISIBLE);
            } else {
                _binding.layoutOverlay.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the date label and next-day button when the fragment comes back, without
        // fetching again. It is skipped before the first notice result has set a day.
        if (_calendar != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.date_format_month_day_week), new Locale(LanguageUtils.getAppLanguage(MyApplication.getInstance())));
            _binding.textDate.setText(sdf.format(_calendar.getTime()));
            // The next-day button is disabled when the label for the selected day equals the label
            // for today, so the user cannot step past today.
            _binding.btnNextday.setEnabled(!sdf.format(_calendar.getTime()).equals(sdf.format(new Date())));
            _binding.btnNextday.setImageResource(!sdf.format(_calendar.getTime()).equals(sdf.format(new Date())) ? R.mipmap.icon_sjjk_right : R.mipmap.icon_sjjk_right_no);
        }
    }

    /**
     * Needs _calendar to be set. It updates the label and next-day button first, then starts the
     * fetch whose result observer redraws the rest of the screen.
     */
    private void setDate() {

        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.date_format_month_day_week), new Locale(LanguageUtils.getAppLanguage(MyApplication.getInstance())));
        _binding.textDate.setText(sdf.format(_calendar.getTime()));
        _binding.btnNextday.setEnabled(!sdf.format(_calendar.getTime()).equals(sdf.format(new Date())));
        _binding.btnNextday.setImageResource(!sdf.format(_calendar.getTime()).equals(sdf.format(new Date())) ? R.mipmap.icon_sjjk_right : R.mipmap.icon_sjjk_right_no);

        _viewModel.netGetGlu(_calendar);
    }

    private void setOverViewData() {

        // Each of the four figures uses a negative value to mean no data and shows "-.-";
        // otherwise it shows one decimal, e.g. 5.67 becomes "5.7".
        _binding.textMg.setText(_viewModel.getOverViewData()[0] < 0 ? "-.-" : String.format(Locale.CHINA, "%.1f", _viewModel.getOverViewData()[0]));
        _binding.textTir.setText(_viewModel.getOverViewData()[1] < 0 ? "-.-" : String.format(Locale.CHINA, "%.1f", _viewModel.getOverViewData()[1]));
        _binding.textLage.setText(_viewModel.getOverViewData()[2] < 0 ? "-.-" : String.format(Locale.CHINA, "%.1f", _viewModel.getOverViewData()[2]));
        _binding.textCv.setText(_viewModel.getOverViewData()[3] < 0 ? "-.-" : String.format(Locale.CHINA, "%.1f", _viewModel.getOverViewData()[3]));
    }

    private void setRiskData() {

        // The parent's measured height is used to place the bottom labels. It is 0 if the view has
        // not been laid out yet.
        int height = ((RelativeLayout) _binding.viewTar2.getParent()).getHeight();
        float bottomPadding = Tools.dpToPx(mContext, 14.5f);
        float topPadding = Tools.dpToPx(mContext, 38.0f);

        // A bar at 100% fills the whole column, so it gets the rounded top corners; any other
        // value leaves them square.
        if (_viewModel.getRiskData()[3] == 100.0f) {
            _binding.viewTbr.setTopLeftRadius(Tools.dpToPx(mContext, 6.0f));
            _binding.viewTbr.setTopRightRadius(Tools.dpToPx(mContext, 6.0f));
        } else {
            _binding.viewTbr.setTopLeftRadius(0.0f);
            _binding.viewTbr.setTopRightRadius(0.0f);
        }
        if (_viewModel.getRiskData()[4] == 100.0f) {
            _binding.viewTbr2.setTopLeftRadius(Tools.dpToPx(mContext, 6.0f));
            _binding.viewTbr2.setTopRightRadius(Tools.dpToPx(mContext, 6.0f));
        } else {
            _binding.viewTbr2.setTopLeftRadius(0.0f);
            _binding.viewTbr2.setTopRightRadius(0.0f);
        }

        ViewGroup.LayoutParams params = _binding.viewTar2.getLayoutParams();
        // Each percentage becomes a bar height of twice that many dp, so 100% gives 200 dp and
        // 12.5% gives 25 dp.
        params.height = Tools.dpToPx(mContext, _viewModel.getRiskData()[0] * 2);
        _binding.viewTar2.setLayoutParams(params);
        final ViewGroup.LayoutParams params5 = _binding.lineIndicatorTar2.getLayoutParams();
        // A zero-height bar still gets a 1 dp indicator line, so its label has something to point
        // at.
        if (params.height != 0) {
            params5.height = Tools.dpToPx(mContext, _viewModel.getRiskData()[0] * 2);
        } else {
            params5.height = Tools.dpToPx(mContext, 1.0f);
        }
        _binding.lineIndicatorTar2.setLayoutParams(params5);

        // Centres the label on its bar, below the top padding. For example, 10% gives a 20 dp bar,
        // so the label's centre sits 10 dp plus 38 dp from the top.
        _binding.textRiskTar2.setY(params.height / 2.0f + topPadding - _binding.textRiskTar2.getHeight() / 2.0f);

        ViewGroup.LayoutParams params2 = _binding.viewTar.getLayoutParams();
        params2.height = Tools.dpToPx(mContext, _viewModel.getRiskData()[1] * 2);
        _binding.viewTar.setLayoutParams(params2);
        final ViewGroup.LayoutParams params6 = _binding.lineIndicatorTar.getLayoutParams();
        if (params2.height != 0) {
            params6.height = Tools.dpToPx(mContext, _viewModel.getRiskData()[1] * 2);
        } else {
            params6.height = Tools.dpToPx(mContext, 1.0f);
        }
        _binding.lineIndicatorTar.setLayoutParams(params6);

        // tarTop is where the TAR bar ends, measured from the top of the column including the
        // padding; the TIR label is placed from it.
        float tarTop = params2.height + topPadding;
        _binding.textRiskTar.setY(params2.height / 2.0f + topPadding - _binding.textRiskTar.getHeight() / 2.0f);

        ViewGroup.LayoutParams params3 = _binding.viewTbr.getLayoutParams();
        params3.height = Tools.dpToPx(mContext, _viewModel.getRiskData()[3] * 2);
        _binding.viewTbr.setLayoutParams(params3);
        final ViewGroup.LayoutParams params7 = _binding.lineIndicatorTbr.getLayoutParams();
        if (params3.height != 0) {
            params7.height = Tools.dpToPx(mContext, _viewModel.getRiskData()[3] * 2);
        } else {
            params7.height = Tools.dpToPx(mContext, 1.0f);
        }
        _binding.lineIndicatorTbr.setLayoutParams(params7);

        // tbrY is where the TBR bar starts, measured up from the parent's bottom minus the bottom
        // padding.
        float tbrY = height - params3.height - bottomPadding;
        // 布局完成后，让 TBR 文本与指示线垂直居中对齐
        _binding.lineIndicatorTbr.post(() -> {
            float paddingTop = _binding.lineIndicatorTbr.getY() + _binding.lineIndicatorTbr.getHeight() / 2.0f - _binding.textRiskTbr.getHeight() / 2.0f;
            _binding.textRiskTbr.setY(paddingTop);
        });

        ViewGroup.LayoutParams params4 = _binding.viewTbr2.getLayoutParams();
        params4.height = Tools.dpToPx(mContext, _viewModel.getRiskData()[4] * 2);
        _binding.viewTbr2.setLayoutParams(params4);
        final ViewGroup.LayoutParams params8 = _binding.lineIndicatorTbr2.getLayoutParams();
        if (params4.height != 0) {
            params8.height = Tools.dpToPx(mContext, _viewModel.getRiskData()[4] * 2);
        } else {
            params8.height = Tools.dpToPx(mContext, 1.0f);
        }
        _binding.lineIndicatorTbr2.setLayoutParams(params8);

        float tbr2Y = height - params4.height - bottomPadding;
        // Places the TBR2 label at the vertical centre of its bar, which sits on the bottom
        // padding.
        _binding.textRiskTbr2.setY(tbr2Y + params4.height / 2.0f - _binding.textRiskTbr2.getHeight() / 2.0f);

        // The TIR label is centred in the space between the end of the TAR bar and the start of
        // the TBR bar.
        _binding.textRiskTir.setY(tarTop + (tbrY - tarTop) / 2.0f - _binding.textRiskTir.getHeight() / 2.0f);
        final ViewGroup.LayoutParams params9 = _binding.lineIndicatorTir.getLayoutParams();
        // The TIR indicator takes what is left of the TIR view after the TAR and TBR bar heights
        // are subtracted, and starts just below the TAR bar.
        float a = _binding.viewTir.getHeight() - Tools.dpToPx(mContext, _viewModel.getRiskData()[1] * 2) - Tools.dpToPx(mContext, _viewModel.getRiskData()[3] * 2);
        params9.height = (int) a;
        if (_viewModel.getRiskData()[1] != 0.0f) {
            _binding.lineIndicatorTir.setY(Tools.dpToPx(mContext, _viewModel.getRiskData()[1] * 2) + topPadding);
        } else {
            _binding.lineIndicatorTir.setY(topPadding);
        }
        _binding.lineIndicatorTir.setLayoutParams(params9);

        _binding.textRiskTar2.setText(String.format(Locale.CHINA, "%.1f%%", _viewModel.getRiskData()[0]));
        _binding.textRiskTar.setText(setTextRisk("TAR", _viewModel.getRiskData()[1]));
        // When TAR and TBR are both 0 and TIR is 0 or -1, the TIR label shows 100% instead of the
        // stored value.
        if (_viewModel.getRiskData()[1] == 0.0f && (_viewModel.getRiskData()[2] == 0.0f || _viewModel.getRiskData()[2] == -1.0f) && _viewModel.getRiskData()[3] == 0.0f) {
            _binding.textRiskTir.setText(setTextRisk("TIR", 100.0f));
        } else {
            _binding.textRiskTir.setText(setTextRisk("TIR", _viewModel.getRiskData()[2]));
        }
        _binding.textRiskTbr.setText(setTextRisk("TBR", _viewModel.getRiskData()[3]));
        _binding.textRiskTbr2.setText(String.format(Locale.CHINA, "%.1f%%", _viewModel.getRiskData()[4]));
    }

    /**
     * 监听 图表的手势事件
     */
    public void setupChartTouchListener() {

        // Decides once per gesture whether a drag is horizontal. Only a horizontal drag stops the
        // enclosing ScrollView from taking the touch, so the chart gets sideways swipes and the
        // page still scrolls vertically.
        _binding.chart.setOnTouchListener(new View.OnTouchListener() {
            private float startX, startY;
            private boolean isDirectionLocked = false;
            private final int touchSlop = ViewConfiguration.get(requireActivity()).getScaledTouchSlop();

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();
                        // Each new touch clears the lock, so the direction is judged again for
                        // every gesture.
                        isDirectionLocked = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        final float moveX = event.getX() - startX;
                        final float moveY = event.getY() - startY;

                        if (!isDirectionLocked) {
                            double dist = Math.hypot(moveX, moveY);
                            // The direction is fixed the first time the finger moves past the
                            // system touch slop, and is not checked again during that gesture.
                            if (dist > touchSlop) {
                                isDirectionLocked = true;
                                // 水平滑动时禁止 ScrollView 拦截，垂直滑动交给 ScrollView
                                boolean isHorizontal = Math.abs(moveX) > Math.abs(moveY) * 1.5f;
                                if (isHorizontal) {
                                    _binding.scrollView.requestDisallowInterceptTouchEvent(true);
                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Handing control back on release or cancel lets the ScrollView take the
                        // next gesture again.
                        _binding.scrollView.requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // 返回 false，让事件继续下传给 Chart
                return false;
            }
        });
    }

    public SpannableString setTextRisk(String text1, Float text2) {
        // Builds the label, a newline and the value with one decimal and a percent sign. For "TAR"
        // and 12.5 the text is "TAR\n12.5%": characters 0 to 3 get the small grey style, the
        // newline at index 3 is skipped, and 4 to 9 get the larger dark style.
        String all = text1 + "\n" + String.format(Locale.CHINA, "%.1f%%", text2);
        SpannableString spannableString = new SpannableString(all);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#8E909F")), 0, text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(10, true), 0, text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#151515")), text1.length() + 1, all.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), text1.length() + 1, all.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public void initChart() {

        // The seven axis labels split the 480 categories below into six equal spans.
        List<String> xtime = new ArrayList<>(Arrays.asList("00:00", "04:00", "08:00", "12:00", "16:00", "20:00", "24:00"));

        String[] xs = new String[480];
        // The tooltip gets a copy of the time array, so it does not hold the view model's array
        // itself.
        Object[] tips = Arrays.copyOf(_viewModel.getSplineTime(), _viewModel.getSplineTime().length);
        Object[] data = _viewModel.getSplineData();

        // Only every 79th category has a label: indexes 0, 79, 158, 237, 316, 395 and 474 show
        // 00:00 to 24:00 (474 / 79 = 6). The other 473 are empty strings.
        for (int i = 0; i < 480; i++) {
            xs[i] = "";
            if (i % 79 == 0)
                xs[i] = "<font color=\\\"#A4A4A7\\\">" + xtime.get(i / 79) + "<\\/font>";
        }
        AAChartModel aaChartModel = ChartTools.getDefaultChartModel(mContext);
        aaChartModel
                .categories(xs)
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .name("")
                                .type("spline")
                                .data(data)
                                .lineWidth(2f)
                                .zIndex(2)
                                .zones(ChartTools.getDefaultSeriesZones(mContext))
                });

        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);

        AAYAxis aaYAxis = aaOptions.yAxis;
        aaYAxis.plotBands(ChartTools.getDefaultPlotBands(mContext));
        aaYAxis.plotLines(ChartTools.getDefaultPlotLines(mContext));

        // The y-axis ticks are fixed from Tools.getTop(data) through Tools.getYObs, so the scale
        // follows each day's data instead of being chosen by the chart.
        Object[] ys = Tools.getYObs(Tools.getTop(data));

        aaOptions.yAxis.tickPositions(ys);

        // A tick interval of 79 lines the x ticks up with the labelled categories above.
        aaOptions.xAxis.tickInterval(79)
                .lineColor("#EDEEF5")
                .labels(new AALabels()
                        .rotation(0f)
                        .useHTML(true)
                );

        aaOptions.chart
                .marginBottom(20f);

        aaOptions.tooltip(ChartTools.getDefaultTip(tips));

        _binding.chart.setIsClearBackgroundColor(true);
        _binding.chart.aa_drawChartWithChartOptions(aaOptions);
    }

    /**
     * Click handlers called from the layout's data binding. Each one reads or replaces the
     * fragment's _calendar.
     */
    public class SinglePresenter {


        public void leftDateClick(View view) {

            // The wait dialog opened here is closed by the fetch result observer that setDate's
            // request eventually triggers.
            WaitDialog.show(StringsUtil.getString(R.string.loading));
            // The time zone is reset to the device default before the day is shifted, so the date
            // arithmetic and the label use the same zone.
            _calendar.setTimeZone(TimeZone.getDefault());
            _calendar.add(Calendar.DATE, -1);
            setDate();
        }

        public void rightDateClick(View view) {
            WaitDialog.show(StringsUtil.getString(R.string.loading));
            _calendar.setTimeZone(TimeZone.getDefault());
            _calendar.add(Calendar.DATE, 1);
            setDate();
        }

        public void expandClick(View view) {

            Intent intent = new Intent(requireActivity(), SJJKSingleExpandActivity.class);
            // The chart data and times are handed to the expanded view as JSON strings.
            intent.putExtra("data", JSON.toJSONString(_viewModel.getSplineData()));
            intent.putExtra("times", JSON.toJSONString(_viewModel.getSplineTime()));
            requireActivity().startActivity(intent);
        }

        public void calendarClick(View view) {
            long currentTime = System.currentTimeMillis();
            // Taps within MIN_CLICK_INTERVAL of the last accepted tap return early, so fast
            // repeated taps open only one calendar.
            if (currentTime - lastClickTime < MIN_CLICK_INTERVAL)
                return;
            lastClickTime = currentTime;

            CalendarLayoutSingleView.showCalendar(_calendar, mContext, new CalendarLayoutSingleView.OnContentSelectedListener() {
                @Override
                public void onContentSelected(Calendar calendar) {
                    WaitDialog.show(StringsUtil.getString(R.string.loading));
                    // The picked calendar replaces _calendar itself, so later day steps start from
                    // the picked day.
                    _calendar = calendar;
                    setDate();
                }
            });
        }

        public void showDialog(View view) {
            CustomDialogFragment customDialogFragment = new CustomDialogFragment();
            customDialogFragment.show(requireActivity().getSupportFragmentManager(), "CustomDialog");
        }
    }

    //region eventbus

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(SJJKEventMessage event) {

        // Runs on the main thread and fetches the current day again. The fragment also gets the
        // message it posts itself after a delete.
        _viewModel.netGetGlu(_calendar);
    }
    //endregion
}
