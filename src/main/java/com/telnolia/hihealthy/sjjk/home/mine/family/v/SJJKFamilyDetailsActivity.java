/*
 * Shows a shared family member's glucose: the latest reading, time-in-range percentages, a spline
 * chart and a timeline of grouped events. The chart has two modes: a rolling window of 3, 6, 12 or
 * 24 hours ending at the next whole hour, or one calendar day picked by the user. The presenter's
 * click handlers change the view model's interval or the shared _calendar and then call netGetGlu.
 * Two LiveData observers redraw: one calls initChart for the rolling window, the other calls
 * initChartToDay and refreshes the event list. Whether realTimeCurve is enabled tells which mode
 * is on screen. A broadcast receiver registered in onResume and removed in onPause reloads the
 * current mode when the time zone changes.
 */
package com.telnolia.hihealthy.sjjk.home.mine.family.v;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.MyApplication;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AALabels;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAOptions;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAYAxis;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartModel;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAOptionsConstructor;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AASeriesElement;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkfamilydetailsBinding;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.event.m.SJJKEventModel;
import com.telnolia.hihealthy.sjjk.home.m.SJJKGluModel;
import com.telnolia.hihealthy.sjjk.home.many.v.CalendarLayoutSingleView;
import com.telnolia.hihealthy.sjjk.home.mine.family.vm.SJJKFamilyDetailsViewModel;
import com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMyReportListActivity;
import com.telnolia.hihealthy.sjjk.home.single.v.EventImageAdapter;
import com.telnolia.hihealthy.sjjk.tools.ChartTools;
import com.telnolia.hihealthy.sjjk.tools.StringsUtil;
import com.telnolia.hihealthy.tools.LanguageUtils;
import com.telnolia.hihealthy.tools.TimeZoneChangeReceiver;
import com.telnolia.hihealthy.tools.Tools;
import com.squareup.picasso.Picasso;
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

/**
 * The enabled state of realTimeCurve is the mode flag that several methods read. Disabled means
 * the rolling window is shown, and enabled means the single-day view is shown.
 */
public class SJJKFamilyDetailsActivity extends BaseActivity {

    /**
     * Set as the layout's presenter in onCreate. Its methods run from the layout's click bindings
     * and read the activity's fields directly.
     */
    public class FamilyDetailsPresenter {

        /**
         * Opens the report list for the same shared user, passed as the "userId" extra.
         */
        public void historicalClick(View view) {
            Intent intent = new Intent(SJJKFamilyDetailsActivity.this, SJJKMyReportListActivity.class);
            intent.putExtra("userId", sharerUserId);
            startActivity(intent);
        }

        /**
         * Passes the current mode to the expanded chart. Interval and day are only sent for the
         * day view, because the rolling window has no chosen day.
         */
        public void expandClick(View view) {
            Intent intent = new Intent(SJJKFamilyDetailsActivity.this, SJJKFamilyExpandActivity.class);
            // An enabled realTimeCurve button means the day view is showing.
            if (_binding.realTimeCurve.isEnabled()) {
                intent.putExtra("isRealTime", false);
                intent.putExtra("interval", _viewModel.getInterval());
                intent.putExtra("calendar_time", _calendar.getTimeInMillis());
            } else {
                intent.putExtra("isRealTime", true);
            }
            intent.putExtra("sharerUserId", sharerUserId);
            intent.putExtra("tag", tag);
            startActivity(intent);
        }

        /**
         * The clicked view's tag picks the mode: "1" switches to the rolling window and "0"
         * switches to the day view. Any other tag does nothing.
         */
        public void selectClick(View view) {
            // Returning to the rolling window restores the interval that was saved when the day
            // view was entered, so the hour slider's choice survives the switch.
            if ("1".equals(view.getTag().toString())) {
                _binding.realTimeCurve.setTextColor(getResources().getColor(R.color.textblack2));
                _binding.realTimeCurve.setEnabled(false);

                _binding.dayGlucose.setTextColor(getResources().getColor(R.color.textgray3));
                _binding.dayGlucose.setEnabled(true);
                _binding.hourRe.setVisibility(View.VISIBLE);
                _binding.todayRe.setVisibility(View.GONE);
                _binding.singleDayLin.setVisibility(View.GONE);
                _viewModel.setInterval(lastInterval);
                initRealTime();
            } else if ("0".equals(view.getTag().toString())) {
                // The rolling interval is saved before it is forced to 24, because the day view
                // always covers 24 hours.
                lastInterval = _viewModel.getInterval();
                _viewModel.setInterval(24);
                _binding.realTimeCurve.setTextColor(getResources().getColor(R.color.textgray3));
                _binding.realTimeCurve.setEnabled(true);

                _binding.dayGlucose.setTextColor(getResources().getColor(R.color.textblack2));
                _binding.dayGlucose.setEnabled(false);
                _binding.hourRe.setVisibility(View.GONE);
                _binding.todayRe.setVisibility(View.VISIBLE);
                _binding.singleDayLin.setVisibility(View.VISIBLE);
                initDay();
            }
        }

        /**
         * The picker's result replaces _calendar itself rather than copying its fields. setDate
         * then relabels the day and reloads it.
         */
        public void calendarClick(View view) {
            CalendarLayoutSingleView.showCalendar(_calendar, mContext, new CalendarLayoutSingleView.OnContentSelectedListener() {
                @Override
                public void onContentSelected(Calendar calendars) {
                    _calendar = calendars;
                    setDate();
                }
            });
        }

        /**
         * Steps the shown day back one day. Calendar.add rolls across month and year boundaries.
         */
        public void leftDateClick(View view) {
            _calendar.add(Calendar.DATE, -1);
            setDate();
        }

        /**
         * Steps forward one day. setDate disables this button once the shown day formats the same
         * as today.
         */
        public void rightDateClick(View view) {
            _calendar.add(Calendar.DATE, +1);
            setDate();
        }

        /**
         * All four hour buttons are re-enabled first, then only the pressed one is disabled, so
         * exactly one shows as selected.
         */
        public void hourClick(View view) {
            _binding.btnHour3.setEnabled(true);
            _binding.btnHour6.setEnabled(true);
            _binding.btnHour12.setEnabled(true);
            _binding.btnHour24.setEnabled(true);
            ((Button) view).setEnabled(false);
            // The button tags are expected to be "100" to "103". Subtracting 100 gives the slider
            // index 0 to 3, and any other tag would index past the interval array below.
            tag = Integer.parseInt(view.getTag().toString()) - 100;
            // The slider moves 64 dp per index. For example, tag "102" gives index 2, so it moves
            // 128 dp and picks 12 hours.
            _binding.btnSlider.setTranslationX(tag * Tools.dpToPx(mContext, 64f));
            int[] arrays = {3, 6, 12, 24};
            _binding.textSlider.setText(String.format(Locale.CHINA, "%dh", arrays[tag]));
            _viewModel.setInterval(arrays[tag]);
            // Only the rolling-window data is requested here. The result reaches initChart through
            // the getNetResult observer.
            _viewModel.netGetGlu(sharerUserId);
        }

    }

    /**
     * The binding and view model are assigned in onCreate and init, so every handler and observer
     * assumes those have run.
     */
    ActivitySjjkfamilydetailsBinding _binding;
    SJJKFamilyDetailsViewModel _viewModel;
    String phone, email, remark, avatar;

    /**
     * Rows are groups of events, not single events. Each row's icon and images come from the
     * group's first event.
     */
    CommonAdapter<List<SJJKEventModel>> _adapter;
    /**
     * Shared by the day arrows, the calendar picker, setDate and expandClick. It starts at the
     * current moment in init.
     */
    Calendar _calendar;
    /**
     * Makes the first day-data result fill textTir once. Later results only update tirText.
     */
    boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjkfamilydetails);
        _binding.setPresenter(new FamilyDetailsPresenter());
        _binding.setConfig(SJJKConfig.getInstance());
        // The extras must be read before init, which shows remark, phone and avatar and requests
        // data for sharerUserId. A missing user id becomes -1.
        sharerUserId = getIntent().getIntExtra("sharerUserId", -1);
        phone = getIntent().getStringExtra("phone");
        email = getIntent().getStringExtra("email");
        remark = getIntent().getStringExtra("remark");
        avatar = getIntent().getStringExtra("avatar");
        init();
        setupChartTouchListener();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The receiver is removed while paused, so a zone change made in that time is caught by
        // comparing with the zone seen on the last resume. On the first resume lastTimeZone is
        // null and nothing reloads.
        String currentTimeZone = TimeZone.getDefault().getID();
        if (lastTimeZone != null && !lastTimeZone.equals(currentTimeZone)) {
            onTimeZoneChanged(currentTimeZone);
        }
        lastTimeZone = currentTimeZone;

        // One receiver instance is kept and registered on every resume. It must be the same object
        // unregistered in onPause.
        if (timeZoneReceiver == null) {
            timeZoneReceiver = new TimeZoneChangeReceiver(this::onTimeZoneChanged);
        }

        IntentFilter filter = new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED);
        registerReceiver(timeZoneReceiver, filter);
    }

    /**
     * Reloads the shown view so times and charts follow the new zone.
     */
    protected void onTimeZoneChanged(String newTimeZoneId) {
        // The enabled realTimeCurve button means the day view is showing, so that day is
        // reformatted and refetched. Otherwise the rolling window is fetched again.
        if (_binding.realTimeCurve.isEnabled()) {
            setDate();
        } else {
            initRealTime();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in each onResume.
        if (timeZoneReceiver != null) {
            unregisterReceiver(timeZoneReceiver);
        }
    }

    /**
     * Lets horizontal drags on the chart reach the chart instead of the enclosing scroll view,
     * while vertical drags still scroll the page.
     */
    protected void setupChartTouchListener() {
        _binding.chart.setOnTouchListener(new View.OnTouchListener() {
            // The system touch slop is the distance a finger must move before a drag counts. The
            // direction is judged only once per gesture, then locked until the next ACTION_DOWN.
            private final int touchSlop = ViewConfiguration.get(SJJKFamilyDetailsActivity.this).getScaledTouchSlop();
            private boolean isDirectionLocked = false;
            private float startX, startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();
                        isDirectionLocked = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getX() - startX;
                        float dy = event.getY() - startY;
                        if (!isDirectionLocked && Math.hypot(dx, dy) > touchSlop) {
                            isDirectionLocked = true;
                            // A move counts as horizontal only when dx is more than 1.5 times dy.
                            // For example, dx 30 and dy 15 is horizontal because 30 > 22.5. But dx
                            // 20 and dy 15 is not, so the scroll view keeps scrolling.
                            boolean isHorizontal = Math.abs(dx) > Math.abs(dy) * 1.5f;
                            if (isHorizontal) {
                                // Stops the scroll view from taking over the gesture, so the chart
                                // keeps receiving the horizontal drag.
                                _binding.scrollView.requestDisallowInterceptTouchEvent(true);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Interception is re-enabled when the gesture ends, so the next gesture
                        // starts with normal scrolling.
                        _binding.scrollView.requestDisallowInterceptTouchEvent(false);
                        break;
                }

                // Returning false leaves the event unconsumed, so the chart's own touch handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    public void init() {
        super.init();
        _binding.btnBack.setOnClickListener(v -> finish());
        _binding.textName.setText(remark);
        // Falls back to the email when the phone is null or empty.
        if (phone == null || phone.isEmpty()) {
            _binding.textPhone.setText(email);
        } else {
            _binding.textPhone.setText(phone);
        }
        _viewModel = ViewModelProviders.of(this).get(SJJKFamilyDetailsViewModel.class);

        // A null or empty avatar URL shows the bundled default head image instead.
        if (avatar != null && !avatar.isEmpty()) {
            Picasso.with(mContext).load(avatar).into(_binding.iconHead);
        } else {
            _binding.iconHead.setImageResource(R.mipmap.icon_sjjk_family_head);
        }
        // Redraws the rolling-window chart. The headline value comes from the last element of
        // gluData. It shows HI at or above the chart maximum, LO at or below the low threshold,
        // and otherwise the value to one decimal place.
        _viewModel.getNetResult().observe(this, new Observer<JSONObject>() {
            @Override
            public void onChanged(JSONObject jsonObject) {
                // With no readings, the previous headline text is left unchanged, but TIR and the
                // chart are still refreshed.
                if (!_viewModel.getGluData().isEmpty()) {
                    float val = _viewModel.getGluData().get(_viewModel.getGluData().size() - 1).getGluValue();
                    if (val >= SJJKConfig.getInstance().getChartMax()) {
                        _binding.tvRealTimeGlucose.setText("HI");
                    } else if (val <= SJJKConfig.getInstance().getLoThreshold()) {
                        _binding.tvRealTimeGlucose.setText("LO");
                    } else {
                        String src = String.format(Locale.CHINA, "%.1f", val);
                        _binding.tvRealTimeGlucose.setText(src);
                    }
                }
                // Index 1 of the overview data is shown as the time-in-range percentage.
                _binding.tirText.setText(String.format(Locale.CHINA, "%.1f", _viewModel.getOverViewData()[1]) + "%");
                initChart();
            }
        });
        // The outer adapter renders one row per event group, and its backing list is the view
        // model's event data. onBindViewHolder below fills the nested list and images before
        // convert runs through super.
        _adapter = new CommonAdapter<List<SJJKEventModel>>(this, R.layout.adapter_sjjk_single_event_list, _viewModel.getEventData()) {
            @Override
            protected void convert(ViewHolder holder, List<SJJKEventModel> o, int position) {
                // Type 1, 2 and 3 pick the food, medicine and sport icons. A type outside 1 to 3
                // would index past the array.
                int type = o.get(0).getType();
                holder.setImageResource(R.id.img_type,
                        new int[]{
                                R.mipmap.sjjk_icon_chart_food,
                                R.mipmap.sjjk_icon_chart_medicine,
                                R.mipmap.sjjk_icon_chart_sport
                        }[type - 1]
                );
                // Hides the top connector on the first row and the bottom one on the last row, so
                // the timeline line does not run past its ends.
                holder.setVisible(R.id.line1, position != 0);
                holder.setVisible(R.id.line2, position != _viewModel.getEventData().size() - 1);

                String x;
                // timeStamp2Date is called with a null format. For a result shaped like yyyy-MM-dd
                // HH:mm:ss, the next lines show HH:mm as the time and MM-dd as the date.
                x = Tools.timeStamp2Date(o.get(0).getExecTime(), null);
                holder.setText(R.id.text_time, x.split(" ")[1].substring(0, 5));
                holder.setText(R.id.text_date, x.split(" ")[0].substring(5, 10));

            }

            // A new inner adapter is built on every bind for that group's events. The image
            // adapter is instead reused from the recycled view.
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                List<SJJKEventModel> eventModels = _viewModel.getEventData().get(position);
                RecyclerView rv = holder.getView(R.id.tb);
                CommonAdapter<SJJKEventModel> adapter = new CommonAdapter<SJJKEventModel>(
                        mContext,
                        R.layout.adapter_sjjk_single_event_sub_list,
                        eventModels
                ) {
                    @Override
                    protected void convert(ViewHolder holder, SJJKEventModel o, int position) {
                        List<String> typeList = Arrays.asList(mContext.getString(R.string.breakfast), mContext.getString(R.string.lunch),
                                mContext.getString(R.string.dinner), mContext.getString(R.string.snack));// type 类型
                        List<String> durationList = Arrays.asList(mContext.getString(R.string.before_meal), mContext.getString(R.string.with_meal),
                                mContext.getString(R.string.after_meal), mContext.getString(R.string.before_sleep));// 餐前餐后
                        holder.setText(R.id.text_title, o.getFsmName());
                        holder.setText(R.id.text_amount, o.getExecAmount() + o.getFsmUnit());
                        // The duration code is 1-based. For food it picks a meal name, for example
                        // 2 gives lunch. For medicine it picks the timing relative to a meal, and
                        // a duration of 0 sets no label.
                        if (o.getType() == 1 && o.getDuration() > 0) { // 饮食显示type 类别
                            holder.setText(R.id.text_duration, typeList.get(o.getDuration() - 1));
                        }
                        if (o.getType() == 2 && o.getDuration() > 0) { // 用药显示餐前餐后等
                            holder.setText(R.id.text_duration, durationList.get(o.getDuration() - 1));
                        }
                    }
                };

                RecyclerView rvImages = holder.getView(R.id.rv_images);
                // A recycled row already holds its EventImageAdapter, so a new one is created only
                // the first time the view is bound.
                EventImageAdapter imageAdapter = (EventImageAdapter) rvImages.getAdapter();
                if (imageAdapter == null) {
                    imageAdapter = new EventImageAdapter();
                    rvImages.setAdapter(imageAdapter);
                }
                // Images come only from the group's first event. A null list or null images
                // becomes an empty array, so submit always receives an array.
                String[] imgs = null;
                if (eventModels != null && !eventModels.isEmpty()) {
                    imgs = eventModels.get(0).getImages();
                }
                if (imgs == null || imgs.length == 0) {
                    imageAdapter.submit(new String[0]);
                } else {
                    imageAdapter.submit(imgs);
                }
                // Visibility follows the adapter's count after submit, so a row without images
                // takes no space.
                rvImages.setVisibility(imageAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);

                rv.setAdapter(adapter);
                rv.setLayoutManager(new LinearLayoutManager(mContext));
                // The super call binds the row through convert, after the nested list is attached.
                super.onBindViewHolder(holder, position);
            }
        };
        // Starts at the current moment, so the first day view opens on today.
        _calendar = Calendar.getInstance();
        // Redraws the day chart and refreshes the event list from the view model's event data.
        _viewModel.getNetGetResult().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The first result's TIR is kept in tir and shown in textTir once. Later day
                // changes update only tirText.
                if (isFirst) {
                    isFirst = false;
                    tir = _viewModel.getOverViewData()[1];
                    _binding.textTir.setText(String.format(Locale.CHINA, "%.1f", tir) + "%");
                }
                _binding.tirText.setText(String.format(Locale.CHINA, "%.1f", _viewModel.getOverViewData()[1]) + "%");
                initChartToDay();
                _adapter.notifyDataSetChanged();
            }
        });
        _binding.tb.setLayoutManager(new LinearLayoutManager(mContext));
        _binding.tb.setAdapter(_adapter);
        // The screen opens in rolling-window mode. The first data request uses the view model's
        // current interval.
        initRealTime();
    }

    private void initRealTime() {
        _viewModel.netGetGlu(sharerUserId);
    }

    private void initDay() {
        setDate();
    }

    /**
     * The date text uses the app's chosen language, not the system locale.
     */
    private void setDate() {
        SimpleDateFormat sdf = new SimpleDateFormat(StringsUtil.getString(R.string.date_format_month_day_week), new Locale(LanguageUtils.getAppLanguage(MyApplication.getInstance())));
        _binding.textDate.setText(sdf.format(_calendar.getTime()));
        // Today is detected by comparing the formatted strings of the shown day and now. When they
        // match, the next-day button is disabled and gets the inactive icon.
        _binding.btnNextday.setEnabled(!sdf.format(_calendar.getTime()).equals(sdf.format(new Date())));
        _binding.btnNextday.setImageResource(!sdf.format(_calendar.getTime()).equals(sdf.format(new Date())) ? R.mipmap.icon_sjjk_right : R.mipmap.icon_sjjk_right_no);
        // Requests one day's data for the shown day. The result reaches initChartToDay through the
        // getNetGetResult observer.
        _viewModel.netGetGlu(_calendar, sharerUserId);
    }

    /**
     * Rolling interval remembered while the day view forces 24 hours. It starts at 3 hours.
     */
    int lastInterval = 3;

    /**
     * Draws one calendar day at 3-minute resolution. There are 86400 / 180 = 480 points, with no
     * extra point for the closing midnight.
     */
    public void initChartToDay() {
        int chartDuration = 60 * 60 * 24;
        int chartPointCount = chartDuration / (60 * 3);//从零点到零点之间的刻度个数
        //
        List<String> htmlEnabledXAxisCategories = new ArrayList<>(Arrays.asList(
                "00:00"
                , "04:00"
                , "08:00"
                , "12:00"
                , "16:00"
                , "20:00"
                , "24:00"
        ));
        // 480 / 6 = 80, so labels fall on points 0, 80, ..., 400, each on its hour; "24:00" would
        // be point 480, past the last point.
        int rowCount = chartPointCount / (htmlEnabledXAxisCategories.size() - 1);//每一行得刻度个数
        // Every point gets a category. Only points on a label boundary get visible HTML text, and
        // the rest stay empty so the axis shows only the hour marks.
        String[] categories = new String[chartPointCount];
        for (int i = 0; i < chartPointCount; i++) {
            categories[i] = "";
            if (i % rowCount == 0) {
                categories[i] = "<font color=\\\"#A4A4A7\\\">" + htmlEnabledXAxisCategories.get(i / rowCount) + "<\\/font>";
            }
        }

        Object[] plotLineData = _viewModel.getSplineData();
        Object[] plotLineTime = _viewModel.getSplineTime();
        // Only numeric entries are scaled to chart values. Nulls and other non-numeric entries
        // pass through unchanged, so gaps stay gaps in the line.
        if (plotLineData != null) {
            for (int i = 0; i < plotLineData.length; i++) {
                if (plotLineData[i] instanceof Number) {
                    float val = ((Number) plotLineData[i]).floatValue();
                    plotLineData[i] = ChartTools.calChartDataValue(val);//把值转换为图标的值
                }
            }
        }
        // Event markers are merged into the point and time arrays before the series is built, so
        // they are drawn with the line.
        ChartTools.calChartEventData(_viewModel.getChartEventData(), plotLineData, plotLineTime);

        // The series keeps zIndex 2 so the line is drawn above the plot bands and reference lines.
        AAChartModel aaChartModel = ChartTools.getDefaultChartModel(mContext);//生成默认的样式
        aaChartModel.categories(categories)
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .name("")
                                .type("spline")
                                .data(plotLineData)
                                .lineWidth(2f)
                                .zIndex(2)
                                .zones(ChartTools.getDefaultSeriesZones(mContext))//设置样式

                });
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);
        AAYAxis aaYAxis = aaOptions.yAxis;

        aaYAxis.plotBands(ChartTools.getDefaultPlotBands(mContext));

        aaYAxis.plotLines(ChartTools.getDefaultPlotLines(mContext));//设置参考线


        // Y tick positions are derived from the spline data through Tools.getTop and
        // Tools.getYObs, not from the converted points.
        Object[] yCats = Tools.getYObs(Tools.getTop(_viewModel.getSplineData()));
        aaOptions.yAxis.tickPositions(yCats);
        // A tick interval of rowCount matches the spacing of the labelled categories.
        aaOptions.xAxis
                .tickInterval(rowCount)//坐标轴刻度间隔的个数
                .lineColor("#EDEEF5")
                .labels(new AALabels()
                                .rotation(0f) //Set the x-axis horizontal display
                                .useHTML(true) //Use HTML to render the axis data labels
                );
        aaOptions.chart.marginBottom(20f);//设置下方的空白大小
        aaOptions.tooltip(ChartTools.getDefaultTip(plotLineTime));
        _binding.chart.setIsClearBackgroundColor(true);
        _binding.chart.aa_drawChartWithChartOptions(aaOptions);

    }


    /**
     * Draws the rolling window that ends at the next whole hour, at 3-minute resolution.
     */
    public void initChart() {
        int chartDuration = 60 * 60 * _viewModel.getInterval();
        // The +1 adds a point for the window's end. For 3 hours that is 10800 / 180 + 1 = 61
        // points, and rowCount 61 / 6 = 10 puts labels on points 0 to 60. For 24 hours it is 481
        // points and rowCount 80, so the seventh label lands on point 480, the last one.
        int chartPointCount = chartDuration / (60 * 3) + 1; //图表的刻度个数

        Date nowDate = new Date();
        Calendar calendars = Calendar.getInstance();//获取日期对象
        calendars.setTime(nowDate);//设置日历时间
        // Adding an hour and then zeroing minutes rounds up to the next whole hour. For example,
        // 14:20 becomes 15:00, and 14:00 exactly also becomes 15:00.
        calendars.add(Calendar.HOUR_OF_DAY, 1);//在小时上加1
        calendars.set(Calendar.MINUTE, 0);
        calendars.set(Calendar.SECOND, 0);
        calendars.set(Calendar.MILLISECOND, 0);
        nowDate = calendars.getTime();//获取下一个整点时间

        // The seven labels split the interval into sixths, counted back from the rounded end. For
        // 3 hours the step is 30 minutes, so the labels run from 12:00 to 15:00 when the end is
        // 15:00.
        List<String> htmlEnabledXAxisCategories = new ArrayList<>(Arrays.asList(
                Tools.getOldDateStrByMin(nowDate, -(60 * _viewModel.getInterval() / 6) * 6, "HH:mm")//value: 刻度的位置：分钟：
                , Tools.getOldDateStrByMin(nowDate, -(60 * _viewModel.getInterval() / 6) * 5, "HH:mm")
                , Tools.getOldDateStrByMin(nowDate, -(60 * _viewModel.getInterval() / 6) * 4, "HH:mm")
                , Tools.getOldDateStrByMin(nowDate, -(60 * _viewModel.getInterval() / 6) * 3, "HH:mm")
                , Tools.getOldDateStrByMin(nowDate, -(60 * _viewModel.getInterval() / 6) * 2, "HH:mm")
                , Tools.getOldDateStrByMin(nowDate, -(60 * _viewModel.getInterval() / 6), "HH:mm")
                , Tools.getDateStr(nowDate, "HH:mm")
        ));
        int rowCount = chartPointCount / (htmlEnabledXAxisCategories.size() - 1);//每一行的刻度个数
        String[] categories = new String[chartPointCount];
        for (int i = 0; i < chartPointCount; i++) {
            categories[i] = "";
            if (i % rowCount == 0) {
                categories[i] = "<font color=\\\"#A4A4A7\\\">" + htmlEnabledXAxisCategories.get(i / rowCount) + "<\\/font>";
            }
        }

        /* 设置默认数据*/
        Object[] plotLineData = new Object[chartPointCount];
        // Every point starts as a null value with an empty time, so slots without a reading show
        // as gaps.
        Object[] plotLineTime = new Object[chartPointCount];
        for (int i = 0; i < chartPointCount; i++) {
            plotLineTime[i] = "";
            plotLineData[i] = null;
        }
        /* 将获取到的数据塞入默认数据中*/
        for (int i = 0; i < _viewModel.getGluData().size(); i++) {
            // mTime is the window start, the rounded end minus the interval. It does not depend on
            // the loop index.
            String mTime = Tools.getOldDateStrByMin(nowDate, -_viewModel.getInterval() * 60, null);//减去interval小时后的时间
            SJJKGluModel item = _viewModel.getGluData().get(i);
            long difSeconds = Tools.getSecDifferenceNow(mTime, Tools.timeStamp2Date(item.getIndexTime(), null), null);//给的时间和当前时间的时间差 单位秒
            // Integer division maps the time difference to a 3-minute slot. For example, 4020
            // seconds gives 4020 / 60 / 3 = 22.
            int pointIndex = (int) (difSeconds / 60 / 3);//当前时间应该出现在轴的哪个点的位置上
            // When two readings fall in the same slot, the later one in the list overwrites the
            // earlier one.
            if (pointIndex >= 0 && pointIndex < chartPointCount) {
                plotLineData[pointIndex] = ChartTools.calChartDataValue(item.getGluValue());
                plotLineTime[pointIndex] = Tools.timeStamp2Date(item.getIndexTime(), null);
            } else {
                // A reading outside the window is skipped; the others are still drawn.
                continue;
            }
        }

        // Event markers are merged into the arrays after the readings are placed.
        ChartTools.calChartEventData(_viewModel.getChartEventData(), plotLineData, plotLineTime);

        AAChartModel aaChartModel = ChartTools.getDefaultChartModel(mContext);//生成默认的样式
        aaChartModel.categories(categories)
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .type("spline")
                                .name("")
                                .data(plotLineData)
                                .lineWidth(2f)
                                .zones(ChartTools.getDefaultSeriesZones(mContext))//设置样式

                });
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);
        AAYAxis aaYAxis = aaOptions.yAxis;
        aaYAxis.plotBands(ChartTools.getDefaultPlotBands(mContext));

        aaYAxis.plotLines(ChartTools.getDefaultPlotLines(mContext));//设置参考线


        // As in the day chart, the y ticks come from the view model's spline data, not from
        // gluData.
        Object[] yCats = Tools.getYObs(Tools.getTop(_viewModel.getSplineData()));
        aaOptions.yAxis.tickPositions(yCats);
        aaOptions.xAxis
                .tickInterval(rowCount)
                .lineColor("#EDEEF5")
                .labels(new AALabels()
                                .rotation(0f) //Set the x-axis horizontal display
                                .useHTML(true) //Use HTML to render the axis data labels
                );
        aaOptions.chart.marginBottom(20f);//设置下方的空白大小
        aaOptions.tooltip(ChartTools.getDefaultTip(plotLineTime));

        // Drawing is skipped when the binding holds no chart view, after the options are already
        // built.
        if (_binding.chart == null) {
            return;
        }
        _binding.chart.setIsClearBackgroundColor(true);
        _binding.chart.aa_drawChartWithChartOptions(aaOptions);
    }

    /**
     * Slider index 0 to 3 set by hourClick. It is also sent to the expanded chart.
     */
    private Integer tag = 0;
    /**
     * Zone id seen on the last resume. It is null until the first onResume.
     */
    private String lastTimeZone;
    /**
     * Created lazily in onResume and reused across pause and resume cycles.
     */
    private TimeZoneChangeReceiver timeZoneReceiver;
    /**
     * Set from the intent in onCreate. It is -1 when the extra is missing and is used in every
     * data request.
     */
    int sharerUserId;
    /**
     * TIR from the first day-data result, kept for the textTir label.
     */
    float tir;
}
