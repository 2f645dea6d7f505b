/*
 * Drives a glucose-monitor screen whose concrete layout is supplied by a subclass through abstract
 * view getters, while this class owns every state switch between unbound, polarizing, unconnected,
 * reconnecting, completing and connected panels. After initBinding returns the root view,
 * initCommon registers for EventBus messages, obtains one fragment-scoped and two activity-scoped
 * view models, and subscribes to their LiveData results. Those observers, plus two EventBus
 * handlers, call the init*UI methods, reconnectBle, updateGluUI and initChart, which all write to
 * the same subclass views and to the shared fields below. Device state is read from the SJJKConfig
 * singleton and a "device" JSON string in the "data" SharedPreferences, and initChart rebuilds an
 * AAChart spline from the monitor view model's interval and chart data.
 */
package com.telnolia.hihealthy.sjjk.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.clj.fastble.BleManager;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AALabels;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAOptions;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAYAxis;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartModel;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAOptionsConstructor;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AASeriesElement;
import com.telnolia.hihealthy.base.BaseFragment;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.m.ReconnectMessage;
import com.telnolia.hihealthy.sjjk.home.m.SJJKGluModel;
import com.telnolia.hihealthy.sjjk.home.mine.m.SJJKDeviceModel;
import com.telnolia.hihealthy.sjjk.home.mine.m.StopMessage;
import com.telnolia.hihealthy.sjjk.home.monitor.v.SJJKMonitorExpandActivity;
import com.telnolia.hihealthy.sjjk.home.monitor.v.SJJKQuickGuideActivity;
import com.telnolia.hihealthy.sjjk.home.monitor.vm.SJJKMonitorViewModel;
import com.telnolia.hihealthy.sjjk.home.v.SJJKScanActivity;
import com.telnolia.hihealthy.sjjk.home.vm.SJJKBleViewModel;
import com.telnolia.hihealthy.sjjk.home.vm.SJJKHomeViewModel;
import com.telnolia.hihealthy.sjjk.tools.BleDeviceWrapper;
import com.telnolia.hihealthy.sjjk.tools.ChartTools;
import com.telnolia.hihealthy.sjjk.tools.TipDialogManager;
import com.telnolia.hihealthy.tools.BLEConfig;
import com.telnolia.hihealthy.tools.CircularProgressBar;
import com.telnolia.hihealthy.tools.ClientManager;
import com.telnolia.hihealthy.tools.Tools;
import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.WaitDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses must implement initBinding so that every abstract getter returns a live view before
 * initCommon runs, because initCommon and the observers it installs call those getters at once.
 */
public abstract class BaseMonitorFragment extends BaseFragment {
    /**
     * Scoped to this fragment in initCommon; it supplies the hour interval, the chart data and the
     * stored readings reloaded by dbGetGlu.
     */
    protected SJJKMonitorViewModel _viewModel;
    /**
     * Scoped to the host activity, so device, polarity-countdown and user results are shared with
     * other screens of the same activity.
     */
    protected SJJKHomeViewModel _homeViewModel;
    /**
     * Also activity-scoped; its LiveData results (connect, completion progress, current reading,
     * trend, alarm, reconnect) drive most of the panel switches here.
     */
    protected SJJKBleViewModel _bleViewModel;
    /**
     * Number of chart points between two labelled x-axis ticks, set by initChart to (interval * 20
     * + 1) / 6; for a 3-hour range that is 61 / 6 = 10.
     */
    protected Integer _interval;
    /**
     * One entry per chart point, mostly empty strings; only every _interval-th entry holds an HTML
     * time label.
     */
    protected String[] _chartCategories;
    protected Object[] _chartTimes;
    /**
     * Set to true when reconnectBle starts a scan and cleared again by the connect-device
     * observer.
     */
    protected boolean reconnect;
    /**
     * Gates the automatic reconnect during setup; reconnectBle, and a device still within its
     * first hour of polarization, set it to false so the automatic attempt is not repeated.
     */
    protected boolean isFirst = true;
    /**
     * Index 0 to 3 of the selected range in {3, 6, 12, 24} hours, derived from the button's view
     * tag minus 100; also passed to the expand screen.
     */
    private Integer tag = 0;

    /**
     * Once true, initChart keeps the drawn chart instead of redrawing it with empty data, and the
     * layout listener skips its first draw.
     */
    private boolean isInitChat = false; // 标记图表是否已完成初始化

    // 抽象初始化方法
    protected abstract View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * The getters below are called on every state change, so each must return the same bound view
     * for the fragment's view lifetime; only getBtnNoti is null-checked before use.
     */
    protected abstract TextView getTextGlu();
    protected abstract TextView getTextUnit();
    protected abstract TextView getTextStatus();
    protected abstract TextView getTextDays();
    protected abstract TextView getTextSensor();
    protected abstract TextView getTextBle();
    protected abstract TextView getTextLoading();
    protected abstract TextView getTextPoalrityTime();
    protected abstract TextView getTextPolarityTimeUnit();
    protected abstract CircularProgressBar getProgressBar();

    protected abstract View getLayoutConnect();
    protected abstract View getLayoutUnconnect();
    protected abstract View getLayoutUnconnecting();
    protected abstract View getLayoutUnbind();
    protected abstract View getLayoutPolarity();
    protected abstract View getQuickGuide();

    protected abstract View getLayoutOverlyChar();

    protected abstract View getLayoutOverly();

    protected abstract ImageView getBtnNoti();

    protected abstract ImageView getBgGlu();

    protected abstract ImageView getIconStatus();

    protected abstract ImageView getImgUnconnect();

    protected abstract ImageView getImgUnconnecting();

    protected abstract Button getBtnHour3();
    protected abstract Button getBtnHour6();
    protected abstract Button getBtnHour12();
    protected abstract Button getBtnHour24();

    protected abstract TextView getTextSlider();
    protected abstract View getBtnSlider();

    /**
     * The chart view receives the touch listener, the one-shot layout listener and every redraw
     * from initChart.
     */
    protected abstract AAChartView getChartView();

    protected abstract TextView getTextBlueTitle();

    protected abstract ProgressBar getLoadingProgress();
    protected abstract ScrollView getScrollView();
    /**
     * Horizontal distance the slider moves per range step; the slider is placed at tag times this
     * value, so index 2 (12 h) sits two steps from the 3-hour position.
     */
    protected abstract int getHourButtonTranslationX();

    // 图表配置抽象方法
    protected abstract AAChartModel getChartModel();
    protected abstract ImageView getHomeLogo();
    protected abstract View getLayoutComplete();
    protected abstract TextView getTextComplete();
    protected abstract CircularProgressBar getProgressBarComplete();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The subclass binding must exist before initCommon, because initCommon immediately
        // touches views through the abstract getters.
        View view = initBinding(inflater, container, savedInstanceState);
        // Common wiring runs before initSubClass, so a subclass can rely on the view models and
        // observers already being in place.
        initCommon();
        initSubClass(); // 子类特定初始化
        return view;
    }

    protected void initCommon() {
        mEventBus = EventBus.getDefault();
        mEventBus.register(this);

        // ViewModelProviders.of(this) gives a model that lives with this fragment, while the two
        // calls after it use the activity, so their state survives fragment re-creation within
        // that activity.
        _viewModel = ViewModelProviders.of(this).get(SJJKMonitorViewModel.class);
        _homeViewModel = ViewModelProviders.of(requireActivity()).get(SJJKHomeViewModel.class);
        _bleViewModel = ViewModelProviders.of(requireActivity()).get(SJJKBleViewModel.class);

        // banReconnect is true here, so a device whose status is below 2 starts on the unconnected
        // panel even if a link is already up; the later observers decide the real state.
        if (SJJKConfig.getInstance().getDevice() != null && SJJKConfig.getInstance().getDevice().getStatus() < 2) {
            initUnconnectUI(true);
        }

        // Observers come before the touch listener and the BLE state listener, so results raised
        // by setStateListener already have subscribers.
        setupCommonObservers();
        setupChartTouchListener();

        _bleViewModel.setStateListener();
    }

    /**
     * The chart sits inside a ScrollView and is scrolled sideways, so a gesture must be routed to
     * one of the two before both start reacting.
     */
    protected void setupChartTouchListener() {
        // 解决 ScrollView 和横向滑动图表的滑动冲突
        getChartView().setOnTouchListener(new View.OnTouchListener() {
            // Per-gesture state kept inside the anonymous listener; reset on every ACTION_DOWN.
            private float startX, startY;
            private boolean isDirectionLocked = false;
            // System touch slop in pixels; smaller movements never lock a direction, so taps and
            // jitter leave the ScrollView in charge.
            private final int touchSlop = ViewConfiguration.get(requireActivity()).getScaledTouchSlop();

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

                        // The direction is decided once per gesture, on the first move whose
                        // straight-line distance passes the slop.
                        if (!isDirectionLocked && Math.hypot(dx, dy) > touchSlop) {
                            isDirectionLocked = true;
                            // Horizontal wins only when the sideways move is clearly larger, e.g.
                            // dx = 30, dy = 15 gives 30 > 22.5, so the ScrollView is told not to
                            // intercept; dx = 20, dy = 15 gives 20 < 22.5 and the ScrollView keeps
                            // the gesture.
                            boolean allowDisallow = Math.abs(dx) > Math.abs(dy) * 1.5f;
                            if (allowDisallow) {
                                getScrollView().requestDisallowInterceptTouchEvent(true);
                            } else {
                                // Vertical gestures return without blocking the parent, so the
                                // ScrollView can intercept and scroll.
                                return false;
                            }
                        }
                        break;

                    // Interception is allowed again at the end of every gesture; without this the
                    // ScrollView would stay locked after a horizontal drag.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        getScrollView().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning false in every case lets the chart view still handle each event
                // itself.
                return false;
            }
        });
    }

    /**
     * Applies the overlay and range-button state first, then registers all LiveData observers
     * bound to the view lifecycle, so they stop when the view is destroyed.
     */
    protected void setupCommonObservers() {
        updateHide();
        initHour();

        // 图表初始化逻辑
        getChartView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener waits until the chart has a real size, since drawing at 0 by 0
                // would lay out the chart wrongly; it then removes itself so it fires only once.
                if (getChartView().getWidth() > 0 && getChartView().getHeight() > 0) {
                    getChartView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Skipped when an observer has already drawn the chart before the first layout
                    // pass.
                    if (!isInitChat) {
                        initChart();
                    }
                }
            }
        });

        // Each monitor-model result gives the subclass hook the raw JSON first and then redraws
        // the chart from the current chart data.
        _viewModel.getNetResult().observe(getViewLifecycleOwner(), jsonObject -> {
            handleNetResult(jsonObject);
            initChart();
        });

        // The value is the seconds left in polarization: any value of 0 or more shows the
        // countdown, while a negative value ends it and picks the reconnect path or the connected
        // panel depending on whether a BLE device is known.
        _homeViewModel.getPolarityTimeRemainingResult().observe(getViewLifecycleOwner(), integer -> {
            if (SJJKConfig.getInstance().getDevice() == null) return;

            if (integer > -1) {
                initPolarityUI(integer);
            } else if (SJJKConfig.getInstance().getBleDevice() == null) {
                initUnconnectUI(false);
                reconnectBle();
            } else {
                initConnectUI();
            }
        });

        // The cached "device" JSON decides between two start-up paths: without it the device comes
        // from the home model's result, and with it the device is restored at once.
        SharedPreferences sp = requireActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        String deviceStr = sp.getString("device", null);

        if (deviceStr == null || deviceStr.isEmpty()) {
            _homeViewModel.getDeviceResult().observe(getViewLifecycleOwner(), s -> {
                // While a reconnect scan is showing, device results are ignored so the scanning
                // panel is not replaced.
                if (getLayoutUnconnecting().getVisibility() == View.VISIBLE) return;
                if (s != null && !s.isEmpty()) {
                    // For a device with status below 2, fetch its parameters by sensor number,
                    // then try a reconnect only when no BLE link is up.
                    if (SJJKConfig.getInstance().getDevice() != null && SJJKConfig.getInstance().getDevice().getStatus() < 2) {
                        initUnconnectUI(false);
                        _bleViewModel.netGetParamter(SJJKConfig.getInstance().getDevice().getSensorNum());
                        if (BLEConfig.device == null || !BleManager.getInstance().isConnected(BLEConfig.device) || SJJKConfig.getInstance().getBleDevice() == null) {
                            // A device polarized less than 3600 seconds ago with polarization
                            // status 1 is still in its first hour, so isFirst is cleared to skip
                            // the automatic reconnect; e.g. 1200 s elapsed gives 1200 < 3600.
                            long diff = new Date().getTime() - SJJKConfig.getInstance().getDevice().getPolarizationTime();
                            if (diff / 1000 < 3600 && SJJKConfig.getInstance().getDevice().getPolarizationStatus() == 1) {
                                isFirst = false;
                            }
                            if (isFirst) reconnectBle();
                        }
                    }
                }
                // Stored readings are reloaded on every device result, including null or empty
                // ones.
                _viewModel.dbGetGlu();
            });
        } else {
            // The cached device is applied only when no reconnect scan is showing; otherwise
            // SJJKConfig is left as it is.
            if (getLayoutUnconnecting().getVisibility() != View.VISIBLE) {
                SJJKDeviceModel deviceModel = new Gson().fromJson(deviceStr, SJJKDeviceModel.class);
                SJJKConfig.getInstance().setDevice(deviceModel);
                if (SJJKConfig.getInstance().getDevice() != null && SJJKConfig.getInstance().getDevice().getStatus() < 2) {
                    boolean bool = true;
                    // bool stays true unless the device is in polarization status 1 and less than
                    // 3600 seconds have passed, e.g. 4000 s gives 4000 >= 3600 and the reconnect
                    // path runs.
                    if (deviceModel.getPolarizationStatus() == 1) {
                        long diff = new Date().getTime() - deviceModel.getPolarizationTime();
                        bool = (diff / 1000) >= 3600;
                        // The countdown is started with the seconds already elapsed, and only when
                        // the home model's getTime returns null, so a running countdown is not
                        // started twice.
                        if (!bool && _homeViewModel.getTime() == null) {
                            _homeViewModel.polarityStart(diff / 1000);
                        }
                    }
                    if (bool) {
                        _bleViewModel.setParameter(SJJKConfig.getInstance().getDevice().getSensorNum());
                        initUnconnectUI(false);
                        // Reconnects only if no BLE link is up and the automatic attempt has not
                        // been used yet.
                        if ((BLEConfig.device == null || !BleManager.getInstance().isConnected(BLEConfig.device) || SJJKConfig.getInstance().getBleDevice() == null) && isFirst) {
                            reconnectBle();
                        }
                    }
                }
            }
            // In the cached-device path, device results only reload stored readings.
            _homeViewModel.getDeviceResult().observe(getViewLifecycleOwner(), s -> _viewModel.dbGetGlu());
        }

        // A positive notice result redraws the chart; zero or negative values are ignored.
        _homeViewModel.getNoticeResult().observe(getViewLifecycleOwner(), integer -> {
            if (integer > 0) initChart();
        });

        // A positive value means a connection: with no device yet the device is fetched from the
        // network, otherwise the notification setting is checked and the connected panel is shown.
        // Any other value shows the unbind or unconnected panel depending on whether a device
        // exists.
        _bleViewModel.getConnectResult().observe(getViewLifecycleOwner(), integer -> {
            if (integer > 0) {
                if (SJJKConfig.getInstance().getDevice() == null) {
                    _homeViewModel.netGetDevice();
                } else {
                    Tools.checkNoticeEnabled(requireActivity());
                    initConnectUI();
                }
            } else {
                if (SJJKConfig.getInstance().getDevice() == null) {
                    initUnbindUI();
                } else {
                    initUnconnectUI(false);
                }
            }
        });

        // Progress at 100 or above switches to the connected panel; below that the completion
        // panel shows the percentage.
        _bleViewModel.getCompleteProgress().observe(getViewLifecycleOwner(), integer -> {
            if (integer == null) return;
            if (integer >= 100) {
                initCompleteDone();
            } else {
                initComplete();
                // Multiplying by 36 maps 0 to 100 onto 0 to 3600, the same span the polarity
                // countdown uses, e.g. 50 percent gives 1800.
                getProgressBarComplete().setProgress(36 * integer);
                getTextComplete().setText(String.valueOf(integer));
            }
        });

        _bleViewModel.getCurrentGlu().observe(getViewLifecycleOwner(), sjjkGluModel -> {
            // Readings are ignored when a device is bound but no BLE device is known; with no
            // device at all they are still shown.
            if (SJJKConfig.getInstance().getDevice() != null && SJJKConfig.getInstance().getBleDevice() == null) return;
            updateGluUI(sjjkGluModel);
        });

        // The trend value indexes the five-entry arrays in updateTrendUI, so it must be 0 to 4.
        _bleViewModel.getTrendResult().observe(getViewLifecycleOwner(), this::updateTrendUI);
        _bleViewModel.getNewGluResult().observe(getViewLifecycleOwner(), integer -> _viewModel.dbGetGlu());
        // A connect-device event ends the reconnect flag and, outside polarization, falls back to
        // the unconnected panel.
        _bleViewModel.getConnectDevice().observe(getViewLifecycleOwner(), integer -> {
            if (reconnect) reconnect = false;
            if (!SJJKConfig.getInstance().isPolarity() && SJJKConfig.getInstance().getDevice() != null) {
                initUnconnectUI(false);
            }
        });
        _bleViewModel.getReConnectResult().observe(getViewLifecycleOwner(), integer -> reconnectBle());
        // Alarm 1 shows sensor abnormal and 3 shows sensor damaged with the value replaced by
        // "-.-"; alarm 0 only changes the status icon and text and keeps the shown value; other
        // values do nothing.
        _bleViewModel.getAlarmResult().observe(getViewLifecycleOwner(), integer -> {
            if (integer == 1 || integer == 3) {
                updateAbnormalUI(integer == 3);
            } else if (integer == 0) {
                getIconStatus().setImageResource(R.mipmap.sjjk_icon_notice_high);
                getTextStatus().setText(mContext.getString(R.string.sensor_abnormal));
                getTextStatus().setTextColor(getResources().getColor(R.color.textorange));
            }
        });

        // The overlay state is re-read from preferences whenever the user result changes.
        _homeViewModel.getUserResult().observe(getViewLifecycleOwner(), integer -> {
            updateHide();
        });

        // The logo follows the language reported by Tools.isEn.
        if (Tools.isEn()) {
            getHomeLogo().setImageResource(R.mipmap.home_logo_en);
        } else {
            getHomeLogo().setImageResource(R.mipmap.home_logo);
        }
    }

    // 子类可重写图表配置
    protected void configureChartSpecifics(AAOptions options) {
        // 默认空，子类可实现特定逻辑
    }

    // --- Lifecycle ---

    @Override
    public void onPause() {
        // The pause and resume calls are forwarded to the activity-scoped home model.
        super.onPause();
        _homeViewModel.onActivityPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        _homeViewModel.onActivityResume();
    }

    // --- UI Helpers ---

    private void updateHide() {
        // Returns early when the fragment is detached, because requireActivity would throw; any
        // other exception is printed and ignored.
        try {
            if(!isAdded() || getActivity() == null) return;
            SharedPreferences sp = requireActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
            String viewStatus = sp.getString("viewStatus", null);
            // A viewStatus of "0" shows the chart overlay and hides the notification button; any
            // other value, including none, hides both overlays and shows the button.
            if("0".equals(viewStatus)) {
                getLayoutOverlyChar().setVisibility(View.VISIBLE);
                if (getBtnNoti() != null)
                    getBtnNoti().setVisibility(View.GONE);
            } else {
                getLayoutOverly().setVisibility(View.GONE);
                getLayoutOverlyChar().setVisibility(View.GONE);
                if (getBtnNoti() != null)
                    getBtnNoti().setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the full overlay only for viewStatus "0"; it is called when the connected panel opens,
     * which is when that overlay applies.
     */
    private void showOverlayIfViewHidden() {
        SharedPreferences sp = requireActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        String viewStatus = sp.getString("viewStatus",null);
        if("0".equals(viewStatus)){
            getLayoutOverly().setVisibility(View.VISIBLE);
        }
    }

    /**
     * The three arrays are parallel: index 0 is smooth, 1 and 2 are slow and fast decline, 3 and 4
     * are slow and fast rise, so integer must be 0 to 4.
     */
    protected void updateTrendUI(Integer integer) {
        int[] colorResources = new int[] {
                getResources().getColor(R.color.textblue),
                getResources().getColor(R.color.textred3),
                getResources().getColor(R.color.textred3),
                getResources().getColor(R.color.textyellow),
                getResources().getColor(R.color.textyellow)
        };
        String[] trendStr = {
                mContext.getString(R.string.fluctuation_smooth),
                mContext.getString(R.string.trend_slow_decline),
                mContext.getString(R.string.trend_fast_decline),
                mContext.getString(R.string.trend_slow_rise),
                mContext.getString(R.string.trend_fast_rise)
        };
        int[] iconResources = new int[] {
                R.mipmap.sjjk_monitor_icon_glu_noraml,
                R.mipmap.sjjk_monitor_icon_glu_fall,
                R.mipmap.sjjk_monitor_icon_glu_toofall,
                R.mipmap.sjjk_monitor_icon_glu_rise,
                R.mipmap.sjjk_monitor_icon_glu_toorise
        };
        // An index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
        getIconStatus().setImageResource(iconResources[integer]);
        getTextStatus().setText(trendStr[integer]);
        getTextStatus().setTextColor(colorResources[integer]);
    }

    /**
     * Null readings are ignored, so the previous value stays on screen.
     */
    protected void updateGluUI(SJJKGluModel data) {
        if (data == null) return;
        // Rounds the stored value to one decimal in place, e.g. 6.46 becomes round(64.6) = 65,
        // then 6.5.
        data.setGluValue(Math.round(data.getGluValue() * 10) / 10f);
        // The display value is the rounded value times the configured unit ratio, rounded again to
        // one decimal; the HI, LO and colour thresholds below compare against this converted
        // value.
        float dataf = Math.round(data.getGluValue() * SJJKConfig.getInstance().getUnitRatio() * 10) / 10f;

        getLoadingProgress().setVisibility(View.GONE);
        getTextLoading().setVisibility(View.GONE);
        getTextGlu().setVisibility(View.VISIBLE);
        getTextUnit().setVisibility(View.VISIBLE);

        // Values at or above the chart maximum show "HI" and values at or below the low threshold
        // show "LO"; only values between them are printed with one decimal.
        if (dataf >= SJJKConfig.getInstance().getChartMax()) {
            getTextGlu().setText("HI");
        } else if (dataf <= SJJKConfig.getInstance().getLoThreshold()) {
            getTextGlu().setText("LO");
        } else {
            String str = String.format(Locale.CHINA, "%.1f", dataf);
            getTextGlu().setText(str);
        }

        // The background uses separate thresholds from the HI and LO text: at or above getTar is
        // high, at or below getTbr is low, anything between is normal.
        if (dataf >= SJJKConfig.getInstance().getTar()) {
            getBgGlu().setImageResource(R.mipmap.sjjk_monitor_bg_glu_high);
        } else if (dataf <= SJJKConfig.getInstance().getTbr()) {
            getBgGlu().setImageResource(R.mipmap.sjjk_monitor_bg_glu_low);
        } else {
            getBgGlu().setImageResource(R.mipmap.sjjk_monitor_bg_glu_normal);
        }

        // 传感器使用期限为极化开始后 15 天
        if (SJJKConfig.getInstance().getDevice() != null && SJJKConfig.getInstance().getDevice().getPolarizationTime() != 0) {
            // 1296000000 ms is 15 × 24 × 3600 × 1000, so the remaining time is counted from
            // polarization start plus that span, and only when a polarization time has been set.
            setTextDay(Tools.getDateDifferenceTimestamp(new Date().getTime(),
                    SJJKConfig.getInstance().getDevice().getPolarizationTime() + 1296000000L));
        }
    }

    /**
     * A damaged sensor first switches to the connected panel so the error text is visible.
     */
    protected void updateAbnormalUI(boolean isDamage) {
        if (isDamage) {
            initCompleteDone();
        }
        getLoadingProgress().setVisibility(View.GONE);
        getTextLoading().setVisibility(View.GONE);
        getTextGlu().setVisibility(View.VISIBLE);
        getTextUnit().setVisibility(View.VISIBLE);

        // Damaged uses the low-notice icon, red text and "sensor damaged"; otherwise the
        // high-notice icon, orange text and "sensor abnormal".
        getIconStatus().setImageResource(isDamage ? R.mipmap.sjjk_icon_notice_low : R.mipmap.sjjk_icon_notice_high);
        getTextStatus().setText(mContext.getString(isDamage ? R.string.sensor_damaged : R.string.sensor_abnormal));
        getTextStatus().setTextColor(isDamage ? getResources().getColor(R.color.textred3) : getResources().getColor(R.color.textorange));
        getTextGlu().setText("-.-");
    }

    /**
     * Expects a four-element array read as days, hours, minutes and seconds, and shows only the
     * largest non-zero unit; e.g. {0, 5, 30, 0} shows the hours text with 5.
     */
    protected void setTextDay(long[] duration) {
        String returnText = "";
        if (duration[0] != 0) {
            returnText = String.format(Locale.CHINA, mContext.getString(R.string.remaining_days), duration[0]);
        } else if (duration[1] != 0) {
            returnText = String.format(Locale.CHINA, mContext.getString(R.string.remaining_hours), duration[1]);
        } else if (duration[2] != 0) {
            returnText = String.format(Locale.CHINA, mContext.getString(R.string.remaining_minutes), duration[2]);
        } else {
            returnText = String.format(Locale.CHINA, mContext.getString(R.string.remaining_seconds), duration[3]);
        }

        // If any part is negative the end time has passed, so the text is forced to zero seconds.
        if (duration[3] < 0 || duration[2] < 0 || duration[1] < 0 || duration[0] < 0) {
            returnText = String.format(Locale.CHINA, mContext.getString(R.string.remaining_seconds), 0);
        }

        getTextDays().setText(returnText);
    }

    /**
     * Shows only the unbind panel and quick-guide entry, clears the sensor label to "..." and
     * hides the overlay.
     */
    protected void initUnbindUI() {
        getLayoutUnbind().setVisibility(View.VISIBLE);
        getQuickGuide().setVisibility(View.VISIBLE);
        getLayoutPolarity().setVisibility(View.GONE);
        getLayoutUnconnect().setVisibility(View.GONE);
        getLayoutUnconnecting().setVisibility(View.GONE);
        getLayoutConnect().setVisibility(View.GONE);
        getLayoutComplete().setVisibility(View.GONE);
        getTextBle().setText("...");
        getLayoutOverly().setVisibility(View.GONE);
    }

    /**
     * time is the remaining polarization time in seconds, at most 3600.
     */
    protected void initPolarityUI(int time) {
        getLayoutUnbind().setVisibility(View.GONE);
        getLayoutPolarity().setVisibility(View.VISIBLE);
        getQuickGuide().setVisibility(View.GONE);
        getLayoutUnconnect().setVisibility(View.GONE);
        getLayoutUnconnecting().setVisibility(View.GONE);
        getLayoutConnect().setVisibility(View.GONE);
        getLayoutComplete().setVisibility(View.GONE);

        if (SJJKConfig.getInstance().getDevice() != null) {
            getTextBle().setText(SJJKConfig.getInstance().getDevice().getSensorNum());
        } else {
            getTextBle().setText("...");
        }

        // The bar shows elapsed time, e.g. 900 seconds left gives progress 2700.
        getProgressBar().setProgress(3600 - time);
        // Whole minutes are shown while at least one remains; below a minute the remaining seconds
        // and the second unit are shown, e.g. 45 seconds left gives 0 minutes, so 45 with the
        // second unit.
        int first = time / 60;
        String last = mContext.getString(R.string.minute_unit);

        if (first == 0) {
            first = time % 60;
            last = mContext.getString(R.string.second_unit);
        }

        getTextPoalrityTime().setText(String.format(Locale.CHINA, "%d", first));
        getTextPolarityTimeUnit().setText(last);
        getLayoutOverly().setVisibility(View.GONE);
    }

    /**
     * When a link is up, a BLE device is known and banReconnect is false, the connected state is
     * restored instead of showing the unconnected panel; banReconnect forces the unconnected
     * panel.
     */
    protected void initUnconnectUI(boolean banReconnect) {
        // BLEConfig.device is checked for null before isConnected is asked about it.
        if (BLEConfig.device != null && BleManager.getInstance().isConnected(BLEConfig.device) && SJJKConfig.getInstance().getBleDevice() != null && !banReconnect) {
            _bleViewModel.setModeChange(true);
            initConnectUI();
            _bleViewModel.setConnectBle(new BleDeviceWrapper(BLEConfig.device));
            _bleViewModel.connectSuc(BLEConfig.device);
            updateGluUI(SJJKConfig.getInstance().getCurrentGlu());
            _viewModel.dbGetGlu();
            // A damaged flag of 1 takes priority; otherwise a current value below 1 or above 230
            // is shown as abnormal.
            if (SJJKConfig.getInstance().getDevice().getIsDamage() == 1) {
                updateAbnormalUI(true);
            } else if (SJJKConfig.getInstance().getCurrentGlu() != null && (SJJKConfig.getInstance().getCurrentGlu().getCurrent() < 1 || SJJKConfig.getInstance().getCurrentGlu().getCurrent() > 230)) {
                updateAbnormalUI(false);
            }
        } else {
            // Fallback path: only the unconnected panel stays visible, labelled with the sensor
            // number or "..." when no device is stored.
            getLayoutComplete().setVisibility(View.GONE);
            getLayoutUnbind().setVisibility(View.GONE);
            getLayoutPolarity().setVisibility(View.GONE);
            getQuickGuide().setVisibility(View.GONE);
            getLayoutUnconnect().setVisibility(View.VISIBLE);
            getLayoutUnconnecting().setVisibility(View.GONE);
            getLayoutConnect().setVisibility(View.GONE);
            if (SJJKConfig.getInstance().getDevice() != null) {
                getTextBle().setText(SJJKConfig.getInstance().getDevice().getSensorNum());
            } else {
                getTextBle().setText("...");
            }
            getLayoutOverly().setVisibility(View.GONE);
        }
    }

    /**
     * Checks Bluetooth, then location, then permissions; each failed check shows its prompt and
     * returns, and without permissions no scan starts but the overlay is still hidden.
     */
    protected void reconnectBle() {
        Log.d("STACK_TRACE", Log.getStackTraceString(new Exception("trace")));
        if (!ClientManager.getClient().isBluetoothOpened()) {
            Tools.showOpenBluetooth(requireActivity());
            return;
        }
        if (!Tools.isLocationEnabled(requireActivity())) {
            Tools.openLocal(requireActivity());
            return;
        }
        if (Tools.isHasPerms(requireActivity())) {
            // Clearing isFirst makes the automatic reconnect in setupCommonObservers a one-time
            // attempt.
            isFirst = false;
            reconnect = true;
            getLayoutUnconnect().setVisibility(View.GONE);
            getLayoutConnect().setVisibility(View.GONE);
            getLayoutUnconnecting().setVisibility(View.VISIBLE);
            // The scan is told whether a device is bound; the second argument is passed as null.
            _bleViewModel.initScan(SJJKConfig.getInstance().getDevice() != null, null);
            Glide.with(mContext).asGif().load(R.drawable.icon_sjjk_reconnect).into(getImgUnconnecting());
            getTextBlueTitle().setText(getString(R.string.bluetooth_disconnected1));
        }
        // Reached after the permission check whether or not a scan started.
        getLayoutOverly().setVisibility(View.GONE);
    }

    /**
     * Shows only the completion panel; the percentage itself is written by the progress observer.
     */
    protected void initComplete() {
        getLayoutUnbind().setVisibility(View.GONE);
        getLayoutPolarity().setVisibility(View.GONE);
        getLayoutUnconnect().setVisibility(View.GONE);
        getLayoutUnconnecting().setVisibility(View.GONE);
        getQuickGuide().setVisibility(View.GONE);
        getLayoutConnect().setVisibility(View.GONE);
        getLayoutComplete().setVisibility(View.VISIBLE);
    }

    /**
     * Despite the name, this shows the connected panel and hides the others without resetting the
     * value or status texts.
     */
    protected void initCompleteDone() {
        getLayoutUnbind().setVisibility(View.GONE);
        getLayoutPolarity().setVisibility(View.GONE);
        getLayoutUnconnect().setVisibility(View.GONE);
        getLayoutUnconnecting().setVisibility(View.GONE);
        getQuickGuide().setVisibility(View.GONE);
        getLayoutComplete().setVisibility(View.GONE);
        getLayoutConnect().setVisibility(View.VISIBLE);
    }

    /**
     * Resets the connected panel to placeholders ("--", normal background, smooth trend) until the
     * first reading arrives through updateGluUI.
     */
    protected void initConnectUI() {
        // Run first so the overlay decision uses the current preference before the panels change.
        showOverlayIfViewHidden();
        getLayoutUnbind().setVisibility(View.GONE);
        getLayoutPolarity().setVisibility(View.GONE);
        getLayoutUnconnect().setVisibility(View.GONE);
        getLayoutUnconnecting().setVisibility(View.GONE);
        getQuickGuide().setVisibility(View.GONE);
        getLayoutComplete().setVisibility(View.GONE);
        getLayoutConnect().setVisibility(View.VISIBLE);
        getTextGlu().setText("--");
        getBgGlu().setImageResource(R.mipmap.sjjk_monitor_bg_glu_normal);
        getIconStatus().setImageResource(R.mipmap.sjjk_monitor_icon_glu_noraml);
        getTextStatus().setTextColor(getResources().getColor(R.color.textblue));

        // The remaining-days text uses the same 15-day span from polarization start as
        // updateGluUI.
        if (SJJKConfig.getInstance().getDevice() != null && SJJKConfig.getInstance().getDevice().getPolarizationTime() != 0) {
            setTextDay(Tools.getDateDifferenceTimestamp(new Date().getTime(),
                    SJJKConfig.getInstance().getDevice().getPolarizationTime() + 1296000000L));
        }
        if (SJJKConfig.getInstance().getBleDevice() != null) {
            getTextSensor().setText(SJJKConfig.getInstance().getBleDevice().getName());
            getTextBle().setText(SJJKConfig.getInstance().getBleDevice().getName());
        }
        getTextStatus().setText(mContext.getString(R.string.fluctuation_smooth));
        getTextStatus().setTextColor(getResources().getColor(R.color.textblue));
        getIconStatus().setImageResource(R.mipmap.sjjk_monitor_icon_glu_noraml);
    }

    /**
     * Restores the range selector from the model's interval; any value other than 6, 12 or 24
     * selects the 3-hour button.
     */
    private void initHour() {
        getBtnHour3().setEnabled(true);
        getBtnHour6().setEnabled(true);
        getBtnHour12().setEnabled(true);
        getBtnHour24().setEnabled(true);

        Button preHour = getBtnHour3();
        if (_viewModel.getInterval() == 6) {
            preHour = getBtnHour6();
        } else if (_viewModel.getInterval() == 12) {
            preHour = getBtnHour12();
        } else if (_viewModel.getInterval() == 24) {
            preHour = getBtnHour24();
        }

        preHour.setEnabled(false);
        // Button tags are expected to be 100 to 103, so the result indexes {3, 6, 12, 24}; a tag
        // outside that range throws when the label is built.
        tag = Integer.parseInt(preHour.getTag().toString()) - 100;
        getBtnSlider().setTranslationX(tag * getHourButtonTranslationX());
        getTextSlider().setText(String.format(Locale.CHINA, "%dh", new int[]{3, 6, 12, 24}[tag]));
    }

    // --- Chart Data Logic ---

    protected void initChart() {
        // 1. 计算X轴数据
        int length = _viewModel.getInterval() * 20;
        // The chart holds 20 points per hour, one every 3 minutes, plus one so both ends are
        // included, e.g. 6 hours gives 121 points.
        int xlength = length + 1;

        // The axis ends at the next full hour, e.g. 14:25 becomes 15:00, so the last label is
        // always on the hour.
        Date date = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.HOUR_OF_DAY, 1);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        Date end = c.getTime();

        // Seven labels at equal sixths of the range back from the end, e.g. for 3 hours the step
        // is 180 / 6 = 30 minutes, giving 12:00 to 15:00 when the end is 15:00.
        List<String> array = new ArrayList<>(Arrays.asList(
                Tools.getOldDateStrByMin(end, -_viewModel.getInterval() * 60 / 6 * 6, "HH:mm"),
                Tools.getOldDateStrByMin(end, -_viewModel.getInterval() * 60 / 6 * 5, "HH:mm"),
                Tools.getOldDateStrByMin(end, -_viewModel.getInterval() * 60 / 6 * 4, "HH:mm"),
                Tools.getOldDateStrByMin(end, -_viewModel.getInterval() * 60 / 6 * 3, "HH:mm"),
                Tools.getOldDateStrByMin(end, -_viewModel.getInterval() * 60 / 6 * 2, "HH:mm"),
                Tools.getOldDateStrByMin(end, -_viewModel.getInterval() * 60 / 6 * 1, "HH:mm"),
                Tools.getDateStr(end, "HH:mm")
        ));

        // Integer division puts exactly seven labels on the points, e.g. 12 hours: 241 / 6 = 40,
        // labels at 0, 40, and so on up to 240, with i / 40 running 0 to 6 to index the seven
        // times.
        _interval = xlength / 6;
        _chartCategories = new String[xlength];
        for (int i = 0; i < _chartCategories.length; i++) {
            _chartCategories[i] = "";
            // Only labelled points get an HTML font tag in grey; the rest stay empty so the x axis
            // shows just seven times.
            if (i % _interval == 0) {
                _chartCategories[i] = "<font color=\\\"#A4A4A7\\\">" + array.get(i / _interval) + "<\\/font>";
            }
        }

        // Data is read after the axis is built; the first draw goes ahead even when it is null or
        // empty so an empty chart appears, while later empty results keep the existing chart.
        Object[] data = _viewModel.getChartDatas();

        // 2. 校验数据逻辑
        if (isInitChat && (data == null || data.length == 0)) {
            return;
        }

        // 3. 构建 Model
        AAChartModel chartModel = getChartModel(); // 获取子类配置好的 Model
        // A single spline series whose colour zones come from ChartTools, laid over the categories
        // built above.
        chartModel.categories(_chartCategories)
                .series(new AASeriesElement[] {
                        new AASeriesElement().type("spline").name("").data(data).lineWidth(2f)
                                .zones(ChartTools.getDefaultSeriesZones(mContext))
                });

        // 4. 生成 Options
        AAOptions options = AAOptionsConstructor.configureChartOptions(chartModel);

        // Plot bands and lines are added to the generated options, not the model, so they apply
        // after the constructor has run.
        AAYAxis yAxis = options.yAxis;
        yAxis.plotBands(ChartTools.getDefaultPlotBands(mContext));
        yAxis.plotLines(ChartTools.getDefaultPlotLines(mContext));

        // 5. 通用配置 (Y轴刻度、X轴样式、Chart Margin)
        Object[] top = Tools.getYObs(Tools.getTop(data));
        // The y-axis ticks are derived from the highest value in the data through Tools.getTop and
        // Tools.getYObs.
        options.yAxis.tickPositions(top);

        // Setting the tick interval to _interval keeps the grid ticks on the labelled points;
        // useHTML is needed for the font tags in the categories.
        options.xAxis.tickInterval(_interval)
                .lineColor("#EDEEF5")
                .labels(new AALabels().rotation(0f).useHTML(true));

        // Every setting above is applied before the subclass hook, so the hook can override any of
        // them.
        options.chart.marginBottom(20f);

        // 6. 子类差异化配置
        configureChartSpecifics(options);

        // 7. 绘图
        getChartView().setIsClearBackgroundColor(true);
        Log.d("数据", _viewModel.getChartDatas().length != 0 ? _viewModel.getChartDatas()[10] + "" : "");
        // The whole chart is redrawn from the options on each call.
        getChartView().aa_drawChartWithChartOptions(options);

        // Set only after a draw, so an early return for empty data leaves the flag as it was.
        isInitChat = true;
    }

    // --- Event Handlers ---

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopMessage(StopMessage msg) {
        // Runs on the main thread because it changes views; it ends the polarity countdown and
        // returns to the unbind panel.
        _homeViewModel.polarityEnd();
        initUnbindUI();
    }

    /**
     * Reconnect requests are dropped while a bound device (status below 2) is still in the first
     * 3600 seconds of polarization status 1; in every other case reconnectBle runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reconnectMessageHandelr(ReconnectMessage msg) {
        SJJKDeviceModel device = SJJKConfig.getInstance().getDevice();
        if (device != null && device.getPolarizationStatus() == 1 && device.getStatus() < 2) {
            long diff = System.currentTimeMillis() - device.getPolarizationTime();
            if (diff / 1000 < 3600) return;
        }
        reconnectBle();
    }

    /**
     * The pressed button is disabled to mark it as selected after the other three are enabled, and
     * its tag gives the index into the hour list.
     */
    protected void handleHourClick(View view) {
        getBtnHour3().setEnabled(true);
        getBtnHour6().setEnabled(true);
        getBtnHour12().setEnabled(true);
        getBtnHour24().setEnabled(true);
        ((Button) view).setEnabled(false);
        tag = Integer.parseInt(view.getTag().toString()) - 100;
        getBtnSlider().setTranslationX(tag * getHourButtonTranslationX());
        int[] hours = {3, 6, 12, 24};
        // The new interval is saved before stored readings are reloaded, so the following data
        // uses the new range.
        _viewModel.setInterval(hours[tag]);
        getTextSlider().setText(String.format(Locale.CHINA, "%dh", hours[tag]));
        _viewModel.dbGetGlu();
    }

    /**
     * Passes the range index, not the hour count, to the expanded chart screen.
     */
    protected void handleExpandClick() {
        Intent intent = new Intent(getActivity(), SJJKMonitorExpandActivity.class);
        intent.putExtra("tag", tag);
        requireActivity().startActivity(intent);
    }

    /**
     * Requires the host activity to be a BaseHomeActivity; on API levels below 23 the click does
     * nothing.
     */
    protected void handleBindClick(View view) {
        if (Build.VERSION.SDK_INT >= 23) {
            ((BaseHomeActivity) requireActivity()).requestBlePermissionFromUser();
            if (!ClientManager.getClient().isBluetoothOpened()) {
                Tools.showOpenBluetooth(requireActivity());
                return;
            }
            if (!Tools.isLocationEnabled(requireActivity())) {
                Tools.openLocal(requireActivity());
                return;
            }
            if (Tools.isHasPerms(requireActivity())) {
                // The scan screen is started by the activity, so its result arrives in the
                // activity under REQUEST_SCAN rather than in this fragment.
                requireActivity().startActivityForResult(new Intent(getActivity(), SJJKScanActivity.class), BaseHomeActivity.REQUEST_SCAN);
            }
        }
    }

    /**
     * Without a network connection only an auto-dismissing warning appears and the guide is not
     * opened.
     */
    protected void handleQuickGuideClick(View view) {
        if (!Tools.isNetworkConnected(requireActivity())) {
            TipDialogManager.getInstance()
                    .showAutoDismissDialog(mContext.getString(R.string.network_error), WaitDialog.TYPE.WARNING);
            return;
        }
        startActivity(new Intent(mContext, SJJKQuickGuideActivity.class));
    }

    /**
     * Asks for BLE permissions through the host activity, then runs the same Bluetooth, location
     * and permission checks inside reconnectBle.
     */
    protected void handleConnectClick(View view) {
        ((BaseHomeActivity) requireActivity()).requestBlePermissionFromUser();
        reconnectBle();
    }

    /**
     * Hook for subclasses; called with each monitor-model result before the chart is redrawn.
     */
    protected void handleNetResult(JSONObject jsonObject) {}

    /**
     * Runs last in onCreateView, after the common observers and touch handling are in place.
     */
    protected abstract void initSubClass();
}
