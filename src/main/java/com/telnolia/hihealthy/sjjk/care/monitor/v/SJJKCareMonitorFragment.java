/*
 * Shows the care monitor screen by inflating a data-binding layout and handing its views to
 * BaseMonitorFragment through the many getters. Chart touches write the touched reading, its
 * colour and its clock time into text views. The binding created in initBinding backs every getter
 * and the touch callback, so none of them work before initBinding has run. Touch events arrive
 * through the AAChartView callback registered in configureChartSpecifics. The expand button
 * serialises the current chart data to JSON and opens SJJKCareExpandActivity, which parses the
 * same four extras back.
 */
package com.telnolia.hihealthy.sjjk.care.monitor.v;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAOptions;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartModel;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAMoveOverEventMessageModel;
import com.telnolia.hihealthy.databinding.FragmentSjjkCareMonitorBinding;
import com.telnolia.hihealthy.sjjk.base.BaseMonitorFragment;
import com.telnolia.hihealthy.sjjk.care.v.SJJKCareExpandActivity;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.tools.ChartTools;
import com.telnolia.hihealthy.tools.CircularProgressBar;
import com.telnolia.hihealthy.tools.Tools;

import java.util.Locale;

public class SJJKCareMonitorFragment extends BaseMonitorFragment implements AAChartView.AAChartViewCallBack {

    /**
     * Set in initBinding and read by every getter and by the chart callback; it is null until
     * initBinding runs.
     */
    private FragmentSjjkCareMonitorBinding _binding;

    /**
     * Text for the last touched point. It is built before the UI post and read inside it.
     */
    private String _selValue;

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the root is returned to the caller rather than added to
        // container here.
        _binding = DataBindingUtil.inflate(inflater,R.layout.fragment_sjjk_care_monitor,container,false);
        // The layout's click bindings go through this presenter, and the config values in the
        // layout come from the SJJKConfig singleton.
        _binding.setPresenter(new MonitorPresenter());
        _binding.setConfig(SJJKConfig.getInstance());

        return _binding.getRoot();
    }

    @Override
    protected void initSubClass() {

    }

    @Override
    protected void configureChartSpecifics(AAOptions options) {
        // Registers this fragment for chart touch callbacks. The options themselves are left as
        // the base class built them.
        _binding.chart.callBack = this;
    }

    @Override
    public void chartViewDidFinishLoad(AAChartView aaChartView) {

    }

    @Override
    public void chartViewMoveOverEventMessage(
            AAChartView aaChartView, AAMoveOverEventMessageModel messageModel) {

        _selValue = "";

        // At or above the chart maximum the reading shows "HI", and at or below getLoThreshold it
        // shows "LO". Anything in between gets one decimal, so 5.26 shows as "5.3".
        if(messageModel.y >= SJJKConfig.getInstance().getChartMax()){
            _selValue = "HI";
        } else if((float) messageModel.y.doubleValue() <= SJJKConfig.getInstance().getLoThreshold()){
            _selValue = "LO";
        } else{
            // Locale.CHINA fixes the decimal separator to a dot whatever the device locale is.
            _selValue = String.format(Locale.CHINA,"%.1f",messageModel.y);
        }

        // The colour bands are below Tbr for red and above Tar for yellow. A value exactly equal
        // to either limit stays blue.
        // The colour and text updates are posted to the main looper so they run on the UI thread,
        // whichever thread delivers the touch event.
        new Handler(Looper.getMainLooper()).post(()->{
            if (messageModel.y<SJJKConfig.getInstance().getTbr() ) {
                _binding.textSelGlu.setTextColor(getResources().getColor(R.color.textred));
            } else if (messageModel.y>SJJKConfig.getInstance().getTar()) {
                _binding.textSelGlu.setTextColor(getResources().getColor(R.color.textyellow));
            } else {
                _binding.textSelGlu.setTextColor(getResources().getColor(R.color.textblue));
            }

            // Clears the hint text so only the selected reading and time are shown.
            _binding.textTip.setText("");
            _binding.textSelGlu.setText(_selValue);
            // Takes the chart time at the touched index, splits it on spaces and keeps the first
            // five characters of the second part, so a second part of 08:15:30 shows as 08:15. A
            // time string with no space, or with fewer than five characters there, throws.
            _binding.textSelTime.setText(((String) _viewModel.getChartTimes()[messageModel.index.intValue()]).split(" ")[1].substring(0,5));
        });
    }

    @Override
    protected AAChartView getChartView() {
        return _binding.chart;
    }

    @Override
    protected AAChartModel getChartModel(){

        // Touch events are on so chartViewMoveOverEventMessage fires. The built-in tooltip is off
        // because the touched reading is shown in the text views instead.
        return ChartTools.getDefaultChartModel(mContext)
                .touchEventEnabled(true)
                .tooltipEnabled(false);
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
    protected ImageView getBtnNoti() {
        // Returns null, so this layout hands no notification button to the base class.
        return null;
    }

    @Override
    protected View getLayoutUnconnect() {
        return _binding.layoutUnconnect;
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
    protected TextView getTextBlueTitle() {
        return _binding.textBlueTitle;
    }

    @Override
    protected TextView getTextGlu() {
        return _binding.textGlu;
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

    @Override
    protected View getBtnSlider() {
        return _binding.btnSlider;
    }

    @Override
    protected TextView getTextSlider() {
        return _binding.textSlider;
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
    protected ImageView getHomeLogo() { return _binding.imageHomeLogo; }

    @Override
    protected TextView getTextLoading() {
        return _binding.textLoading;
    }

    @Override
    protected  int getHourButtonTranslationX() {
        // A fixed offset of 82 dp, converted to pixels for the current screen by Tools.dpToPx.
        return Tools.dpToPx(mContext,82);
    }

    /**
     * Click target for the layout's data-binding expressions. The first four handlers forward to
     * the base class, and expandClick opens the landscape chart.
     */
    public class MonitorPresenter {
        public void bindClick(View view) {
            handleBindClick(view);
        }

        public void hourClick(View view) {
            handleHourClick(view);
        }

        public void connectClick(View view) {
            handleConnectClick(view);
        }
        public void quickGuideClick(View view) {
            handleQuickGuideClick(view);
        }
        public void expandClick(View view) {

            Intent intent=new Intent(getActivity(), SJJKCareExpandActivity.class);
            // The extra keys datas, times, categories and interval must match the keys read in
            // SJJKCareExpandActivity.initChart. The three arrays travel as JSON strings and
            // interval travels as an int.
            intent.putExtra("datas",JSON.toJSONString(_viewModel.getChartDatas()));
            intent.putExtra("times",JSON.toJSONString(_viewModel.getChartTimes()));
            intent.putExtra("categories",JSON.toJSONString(_chartCategories));
            intent.putExtra("interval",_interval);

            requireActivity().startActivity(intent);
        }
    }
}
