/*
 * Shows a monitoring screen whose views come from a data-bound layout and are handed one by one to
 * BaseMonitorFragment through the getter overrides, so the base class can drive them. Network
 * results arrive in handleNetResult, which fills the low, high and gap readings scaled by the
 * shared SJJKConfig unit ratio. EventBus messages either reload data through the view model or
 * toggle a tip view. A floating image button can be dragged inside a bounded area, snaps to the
 * nearer side edge when released, and opens a feedback screen when tapped briefly.
 */
package com.telnolia.hihealthy.sjjk.home.monitor.v;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAOptions;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartModel;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView;
import com.telnolia.hihealthy.databinding.FragmentSjjkmonitorBinding;
import com.telnolia.hihealthy.sjjk.base.BaseMonitorFragment;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKFeedbackActivity;
import com.telnolia.hihealthy.sjjk.home.event.m.SJJKEventMessage;
import com.telnolia.hihealthy.sjjk.home.m.LocalNoticeTipMessage;
import com.telnolia.hihealthy.sjjk.home.v.SJJKLocalNoticeActivity;
import com.telnolia.hihealthy.sjjk.tools.ChartTools;
import com.telnolia.hihealthy.tools.CircularProgressBar;
import com.telnolia.hihealthy.tools.Tools;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Supplies layout views, chart setup and result formatting to BaseMonitorFragment; the base class
 * uses _viewModel and mContext, which this class reads but does not set.
 */
public class SJJKMonitorFragment  extends BaseMonitorFragment {
    /**
     * Set in initBinding; every getter and handler below reads it, so none of them may run before
     * the layout is inflated.
     */
    private FragmentSjjkmonitorBinding _binding;
    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the root to the caller, which receives it as the return
        // value.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sjjkmonitor, container, false);
        // The layout's click bindings call MonitorPresenter methods, which forward to base-class
        // handlers or start activities.
        _binding.setPresenter(new MonitorPresenter());
        _binding.setConfig(SJJKConfig.getInstance());

        return _binding.getRoot();
    }

    @Override
    protected void initSubClass(){
        setupRoastTouchListener();
    }
    private void setupRoastTouchListener() {
        // Picks the English or the default icon variant from the current language.
        _binding.roast.setImageResource(Tools.isEn() ? R.mipmap.icon_roast_en : R.mipmap.icon_roast);
        _binding.roast.setOnTouchListener(new View.OnTouchListener() {
            // These fields belong to the listener instance, so state saved on ACTION_DOWN is still
            // there when MOVE and UP arrive.
            float dX, dY;
            float downRawX, downRawY;
            long downTime;
            final int CLICK_THRESHOLD = 10; // max movement (px) still treated as a click
            final int CLICK_TIME_THRESHOLD = 200; // max duration (ms) still treated as a click

            // Screen size is read once, when the listener is created, not on every touch.
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            // The drag may not go higher than 200dp from the top or lower than 50dp above the
            // bottom edge.
            int topLimit = Tools.dpToPx(mContext,200);
            int bottomLimit = Tools.dpToPx(mContext,50);

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                _binding.scrollView.requestDisallowInterceptTouchEvent(true); // keep the ScrollView from intercepting the drag

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // remember the starting pointer and view positions
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        // dX and dY hold the offset from the finger to the view corner: view x 40
                        // with finger at 100 gives dX -60, so a finger at 150 later puts the view
                        // at 90.
                        dX = v.getX() - downRawX;
                        dY = v.getY() - downRawY;
                        downTime = System.currentTimeMillis();
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        // compute the new position
                        float newX = event.getRawX() + dX;
                        float newY = event.getRawY() + dY;

                        // clamp to the allowed area
                        newX = Math.max(0, Math.min(newX, screenWidth - v.getWidth()));
                        // Vertically the corner is held between topLimit and screenHeight minus
                        // view height minus bottomLimit.
                        newY = Math.max(topLimit, Math.min(newY, screenHeight - v.getHeight() - bottomLimit));

                        // move the view
                        v.setX(newX);
                        v.setY(newY);
                        return true;

                    case MotionEvent.ACTION_UP:
                        float upRawX = event.getRawX();
                        float upRawY = event.getRawY();
                        // Elapsed time is measured from the ACTION_DOWN timestamp.
                        long timeDelta = System.currentTimeMillis() - downTime;
                        float deltaX = Math.abs(upRawX - downRawX);
                        float deltaY = Math.abs(upRawY - downRawY);

                        // a short, small movement counts as a click
                        if (deltaX < CLICK_THRESHOLD && deltaY < CLICK_THRESHOLD && timeDelta < CLICK_TIME_THRESHOLD) {
                            v.performClick(); // fires the onClick listener
                        } else {
                            // snap to the nearest side after dragging
                            if (v.getX() + v.getWidth() / 2 <= screenWidth / 2) {
                                v.animate().x(0).setDuration(300).start(); // snap left
                            } else {
                                v.animate().x(screenWidth - v.getWidth()).setDuration(300).start(); // snap right
                            }

                        }
                        _binding.scrollView.requestDisallowInterceptTouchEvent(false); // let the ScrollView intercept again
                        return true;

                }
                // Actions other than DOWN, MOVE and UP are not consumed.
                return false;
            }
        });
    }






    // BaseMonitorFragment abstract method implementations
    @Override
    protected void handleNetResult(JSONObject result) {

        // Each of min, max and maxDifference shows "-.-" when negative; otherwise it is multiplied
        // by the unit ratio and printed with one decimal, so 5.5 with a ratio of 2 becomes "11.0".
        SJJKConfig config = SJJKConfig.getInstance();

        _binding.textLow.setText(result.getFloat("min") < 0 ? "-.-" : String.format(Locale.CHINA, "%.1f", result.getFloat("min") * config.getUnitRatio()));
        // The time strings are shown exactly as received, without formatting.
        _binding.textHighTime.setText(result.getString("maxTime"));
        _binding.textLowTime.setText(result.getString("minTime"));
        _binding.textHigh.setText(result.getFloat("max") < 0 ? "-.-" : String.format(Locale.CHINA, "%.1f", result.getFloat("max") * config.getUnitRatio()));
        _binding.textGap.setText(result.getFloat("maxDifference") < 0 ? "-.-" : String.format(Locale.CHINA, "%.1f", result.getFloat("maxDifference") * config.getUnitRatio()));
    }
    @Override
    protected void configureChartSpecifics(AAOptions aaOptions) {
        // The tooltip is built from the view model's chart time list, so it follows whatever times
        // are currently loaded.
        aaOptions.tooltip(ChartTools.getDefaultTip(_viewModel.getChartTimes()));
    }

    // EventBus event handling
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(SJJKEventMessage event) {
        // Any SJJKEventMessage, whatever it contains, triggers a reload through the view model on
        // the main thread.
        _viewModel.dbGetGlu();
    }

    /**
     * Sticky delivery means a message posted before this fragment registered is still received
     * once it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void messageLocalNoticeTip(LocalNoticeTipMessage event){
        // INVISIBLE rather than GONE keeps the tip's space in the layout when it is hidden.
        _binding.viewTip.setVisibility(event.isShow ? View.VISIBLE : View.INVISIBLE);
    }


    @Override
    protected AAChartView getChartView() {
        // Each getter returns a view from the binding so the base class can update it without
        // knowing this layout.
        return _binding.chart;
    }

    @Override
    protected AAChartModel getChartModel() {
        return ChartTools.getDefaultChartModel(mContext);
    }

    @Override
    protected ScrollView getScrollView() {
        return _binding.scrollView;
    }

    @Override
    protected View getLayoutUnbind() {
        return _binding.layoutUnbind;
    }

    @Override
    protected View getLayoutOverly() {
        return _binding.layoutOverlay;
    }

    @Override
    protected View getLayoutOverlyChar() {
        return _binding.layoutOverlayChar;
    }

    @Override
    protected View getQuickGuide() {
        return _binding.quickGuide;
    }

    @Override
    protected View getLayoutPolarity() {
        return _binding.layoutPolarity;
    }

    @Override
    protected View getLayoutUnconnect() {
        return _binding.layoutUnconnect;
    }

    @Override
    protected TextView getTextBlueTitle() {
        return _binding.textBlueTitle;
    }

    @Override
    protected View getLayoutUnconnecting() {
        return _binding.layoutUnconnecting;
    }

    @Override
    protected View getLayoutConnect() {
        return _binding.layoutConnect;
    }

    @Override
    protected View getLayoutComplete() {
        return _binding.layoutComplete;
    }

    @Override
    protected CircularProgressBar getProgressBarComplete() {
        return _binding.progressBarComplete;
    }

    @Override
    protected TextView getTextComplete() {
        return _binding.textComplete;
    }

    @Override
    protected TextView getTextBle() {
        return _binding.textBle;
    }

    @Override
    protected CircularProgressBar getProgressBar() {
        return _binding.progressBar;
    }

    @Override
    protected TextView getTextPoalrityTime() {
        return _binding.textPoalrityTime;
    }

    @Override
    protected TextView getTextPolarityTimeUnit() {
        return _binding.textPolarityTimeUnit;
    }

    @Override
    protected ImageView getImgUnconnect() {
        return _binding.imgUnconnect;
    }

    @Override
    protected ImageView getImgUnconnecting() {
        return _binding.imgUnconnecting;
    }

    @Override
    protected TextView getTextGlu() {
        return _binding.textGlu;
    }

    @Override
    protected ProgressBar getLoadingProgress() {
        return _binding.loadingProgress;
    }

    @Override
    protected TextView getTextUnit() {
        return _binding.textUnit;
    }

    @Override
    protected ImageView getBtnNoti() {
        return _binding.btnNoti;
    }

    @Override
    protected ImageView getHomeLogo() {
        return _binding.imageHomeLogo;
    }

    @Override
    protected TextView getTextLoading() {
        return _binding.textLoading;
    }

    @Override
    protected ImageView getBgGlu() {
        return _binding.bgGlu;
    }

    @Override
    protected ImageView getIconStatus() {
        return _binding.iconStatus;
    }

    @Override
    protected TextView getTextStatus() {
        return _binding.textStatus;
    }

    @Override
    protected TextView getTextDays() {
        return _binding.textDays;
    }

    @Override
    protected TextView getTextSensor() {
        return _binding.textSensor;
    }

    // hour range buttons
    @Override
    protected Button getBtnHour3() {
        return _binding.btnHour3;
    }

    @Override
    protected Button getBtnHour6() {
        return _binding.btnHour6;
    }

    @Override
    protected Button getBtnHour12() {
        return _binding.btnHour12;
    }

    @Override
    protected Button getBtnHour24() {
        return _binding.btnHour24;
    }

    // slider view (SJJK specific)
    @Override
    protected View getBtnSlider() {
        return _binding.btnSlider;
    }

    // slider text (SJJK specific)
    @Override
    protected TextView getTextSlider() {
        return _binding.textSlider;
    }

    // horizontal offset for the SJJK hour buttons
    @Override
    protected int getHourButtonTranslationX() {
      // The offset is converted from 64dp into pixels for the current display density.
      return Tools.dpToPx(mContext,64);
    }

    // UI event handling
    public class MonitorPresenter {
        public void bindClick(View view) {
            // The click handlers here forward to BaseMonitorFragment methods that hold the actual
            // behaviour.
            handleBindClick(view);
        }

        public void connectClick(View view) {
            handleConnectClick(view);
        }

        public void expandClick(View view) {
            handleExpandClick();
        }

        public void hourClick(View view) {
            handleHourClick(view);
        }

        public void roastClick(View view) {
            // Reached through performClick when the touch listener classifies a release as a tap;
            // requireActivity throws if the fragment is not attached.
            requireActivity().startActivity(new Intent(requireActivity(), SJJKFeedbackActivity.class));
        }

        public void localNoticeClick(View view) {
            // Opens the local notice screen from the fragment's own context.
            startActivity(new Intent(mContext, SJJKLocalNoticeActivity.class));
        }

        public void quickGuideClick(View view) {
            handleQuickGuideClick(view);
        }
    }
}
