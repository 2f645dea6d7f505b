/*
 * Settings screen for alert preferences: it binds the view model's data model into a data-bound
 * layout, and every picker callback, time picker and switch writes straight into that same model
 * object. Nothing is sent until the save button calls netPost; when the view model's save-success
 * value emits, the screen closes two seconds later. Glucose limits are stored in the model in one
 * unit. In mg mode they are shown and picked after multiplying by the config's unit ratio and
 * rounding. The Presenter inner class gives the layout its click handlers, and one shared listener
 * routes all six switches by view identity.
 */
package com.telnolia.hihealthy.sjjk.home.mine.notification.v;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjknoticeBinding;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.mine.notification.m.SJJKNoticeListModel;
import com.telnolia.hihealthy.sjjk.home.mine.notification.vm.SJJKNoticeViewModel;
import com.telnolia.hihealthy.sjjk.tools.SelectRulerBottomView;
import com.telnolia.hihealthy.sjjk.tools.SwitchButton;
import com.telnolia.hihealthy.tools.LWJCustomPicker;
import com.telnolia.hihealthy.tools.LWJDatePicker;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class SJJKNoticeActivity extends BaseActivity {

    /**
     * Generated binding for activity_sjjknotice; it is set in onCreate before init runs, and every
     * later step reads it.
     */
    ActivitySjjknoticeBinding _binding;
    SJJKNoticeViewModel _viewModel;
    /**
     * Picker labels for the alert-method choice. The model stores a label's position in this list
     * plus one, so the order here fixes what each stored code means.
     */
    List<String> _methodArr;
    /**
     * Choices shared by both threshold pickers. They are kept as strings so a stored int can be
     * found by its text and a picked entry can be parsed back to an int.
     */
    List<String> _thresholdArr = Arrays.asList("5","15", "30", "45", "60");
    MultiItemTypeAdapter<SJJKNoticeListModel> _adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjknotice);
        _binding.setConfig(SJJKConfig.getInstance());
        // ViewModelProviders scopes the view model to this activity, so the same instance and the
        // model being edited survive configuration changes.
        _viewModel = ViewModelProviders.of(this).get(SJJKNoticeViewModel.class);
        // Built before init because init binds this list to the layout and the method pickers
        // index into it.
        _methodArr = Arrays.asList(mContext.getString(R.string.sound_and_vibration),
                mContext.getString(R.string.sound), mContext.getString(R.string.vibration));
        init();
    }

    @Override
    public void init() {
        _binding.nav.textTitle.setText(mContext.getString(R.string.personalized_alerts));
        _binding.nav.btnBack.setOnClickListener(v -> finish());
        _binding.nav.btnSave.setVisibility(View.VISIBLE);
        // Save only posts the model; the screen is closed later by the saveSuccess observer below.
        _binding.nav.btnSave.setOnClickListener(v -> _viewModel.netPost());
        _binding.setModel(_viewModel.getDataModel());
        _binding.setMethodArr(_methodArr);
        _binding.setPresenter(new Presenter());
        _binding.switchSignal.setOnCheckedChangeListener(onCheckedChangeListener);
        _binding.switchSensor.setOnCheckedChangeListener(onCheckedChangeListener);
        _binding.switchGlucose.setOnCheckedChangeListener(onCheckedChangeListener);
        _binding.switchRapid.setOnCheckedChangeListener(onCheckedChangeListener);
        _binding.switchEmergency.setOnCheckedChangeListener(onCheckedChangeListener);
        _binding.switchTemp.setOnCheckedChangeListener(onCheckedChangeListener);
        // On entry the current temperature is shown only when the saved temperature alert is on
        // and a current reading exists; a reading of 36.54 formats as "36.5℃".
        if (_viewModel.getDataModel() != null && _viewModel.getDataModel().getBodyTemperatureStatus() == 1) {
            if (SJJKConfig.getInstance().getCurrentGlu() != null) {
                _binding.textTemp.setText(String.format(Locale.CHINA, "%.1f℃", SJJKConfig.getInstance().getCurrentGlu().getTemperature()));
            }
        }
        // Any emitted value schedules finish after 2000 ms on the main thread, whatever the
        // Integer is.
        _viewModel.getSaveSuccess().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                },2000);
            }
        });
        // In mg mode the stored upper limit is multiplied by the unit ratio and rounded to a whole
        // number; otherwise it is shown as stored. Either way the config unit is appended, so a
        // ratio of 3 and a stored 6.5 read as "20" plus the unit.
        _binding.textMax.setText(SJJKConfig.getInstance().isMg() ? (Math.round(_viewModel.getDataModel().getGlucoseValueUpper() * SJJKConfig.getInstance().getUnitRatio()) + " " + SJJKConfig.getInstance().getUnit()) : (_viewModel.getDataModel().getGlucoseValueUpper() + " " + SJJKConfig.getInstance().getUnit()));
        // The lower limit uses the same display rule as the upper one.
        _binding.textMin.setText(SJJKConfig.getInstance().isMg() ? (Math.round(_viewModel.getDataModel().getGlucoseValueLower() * SJJKConfig.getInstance().getUnitRatio()) + " " + SJJKConfig.getInstance().getUnit()) : (_viewModel.getDataModel().getGlucoseValueLower() + " " + SJJKConfig.getInstance().getUnit()));
    }

    /**
     * Click handlers given to the layout through setPresenter. Each one opens a picker and writes
     * the pick into the shared data model.
     */
    public class Presenter{
        /**
         * 血糖提示上限 点击
         * @param view
         */
        public void upperClick(View view){
            float unitRatio = SJJKConfig.getInstance().getUnitRatio();
            float startValue = _viewModel.getDataModel().getGlucoseValueUpper();
            // The ruler opens on the displayed value. In mg mode that is the rounded, converted
            // number with steps of 1; otherwise it is the stored value with steps of 0.1.
            startValue = SJJKConfig.getInstance().isMg() ? Math.round(_viewModel.getDataModel().getGlucoseValueUpper() * unitRatio) : startValue;
            SelectRulerBottomView.showContentPicker(mContext, startValue, SJJKConfig.getInstance().isMg() ? 1.0f : 0.1f, Math.round(SJJKConfig.getInstance().getTar2()), Math.round(SJJKConfig.getInstance().getChartMid()), value -> {
                // The picked value is divided by the ratio and rounded to one decimal before it is
                // stored: a pick of 100 with ratio 3 gives 33.333…, stored as 33.3. The label is
                // then rebuilt with the display rule used in init.
                float temp = value / unitRatio;
                float result = Math.round(temp * 10) / (float)10;
                _viewModel.getDataModel().setGlucoseValueUpper(result);
                _binding.textMax.setText(SJJKConfig.getInstance().isMg() ? (Math.round(_viewModel.getDataModel().getGlucoseValueUpper() * SJJKConfig.getInstance().getUnitRatio()) + " " + SJJKConfig.getInstance().getUnit()) : (_viewModel.getDataModel().getGlucoseValueUpper() + " " + SJJKConfig.getInstance().getUnit()));
            });
        }

        /**
         * 血糖提示下限 点击
         * @param view
         */
        public void lowerClick(View view){
            float unitRatio = SJJKConfig.getInstance().getUnitRatio();
            float startValue = _viewModel.getDataModel().getGlucoseValueLower();
            startValue = SJJKConfig.getInstance().isMg() ? Math.round(_viewModel.getDataModel().getGlucoseValueLower() * unitRatio) : startValue;
            // Same flow as upperClick, with the rounded getNoticeTbr and getTbr2 values as the
            // picker's two other numeric arguments.
            SelectRulerBottomView.showContentPicker(mContext, startValue, SJJKConfig.getInstance().isMg() ? 1.0f : 0.1f, Math.round(SJJKConfig.getInstance().getNoticeTbr()), Math.round(SJJKConfig.getInstance().getTbr2()),value -> {
                float temp = value / unitRatio;
                float result = Math.round(temp * 10) / (float)10;
                _viewModel.getDataModel().setGlucoseValueLower(result);
                _binding.textMin.setText(SJJKConfig.getInstance().isMg() ? (Math.round(_viewModel.getDataModel().getGlucoseValueLower() * SJJKConfig.getInstance().getUnitRatio()) + " " + SJJKConfig.getInstance().getUnit()) : (_viewModel.getDataModel().getGlucoseValueLower() + " " + SJJKConfig.getInstance().getUnit()));
            });
        }

        /**
         * 点击选择方式上下限提醒
         * @param view
         */
        public void glucoseMethodClick(View view){
            // Stored method codes start at 1, so the code minus one is the picker's starting
            // index; a code of 1 opens on the first label.
            LWJCustomPicker.showContentPicker(mContext, _methodArr, _viewModel.getDataModel().getGlucoseMethod()-1, new LWJCustomPicker.OnContentSelectedListener() {
                @Override
                public void onContentSelected(String content) {
                    // indexOf maps the chosen label back to its position, and adding one restores
                    // the 1-based code.
                    _viewModel.getDataModel().setGlucoseMethod(_methodArr.indexOf(content) + 1);
                }
            });
        }

        /**
         * 点击显示通知时间间隔上下限
         * @param view
         */
        public void glucoseThresholdClick(View view){
            // The stored threshold is looked up by its text in _thresholdArr, and the index goes
            // through a string back to an int; a stored 30 opens the picker at index 2. A value
            // not in the list yields -1.
            String s = _thresholdArr.indexOf("" + _viewModel.getDataModel().getGlucoseThreshold()) + "";
            LWJCustomPicker.showContentPicker(mContext, _thresholdArr, Integer.parseInt(s), new LWJCustomPicker.OnContentSelectedListener() {
                @Override
                public void onContentSelected(String content) {
                    // The picked entry is a numeric string, so it is parsed and stored directly as
                    // the new threshold.
                    _viewModel.getDataModel().setGlucoseThreshold(Integer.parseInt(content));
                }
            });
        }

        /**
         * 点击显示快速血糖提醒选择方式
         * @param view
         */
        public void rapidMethodClick(View view){
            // Same 1-based mapping as glucoseMethodClick, applied to the rapid glucose method.
            LWJCustomPicker.showContentPicker(mContext, _methodArr, _viewModel.getDataModel().getRapidGlucoseMethod() - 1, new LWJCustomPicker.OnContentSelectedListener() {
                @Override
                public void onContentSelected(String content) {
                    _viewModel.getDataModel().setRapidGlucoseMethod(_methodArr.indexOf(content) + 1);
                }
            });
        }

        /**
         * 点击显示紧急事件选择方式
         * @param view
         */
        public void emergencyMethodClick(View view){
            // Same 1-based mapping as glucoseMethodClick, applied to the emergency method.
            LWJCustomPicker.showContentPicker(mContext, _methodArr, _viewModel.getDataModel().getEmergencyMethod() - 1, new LWJCustomPicker.OnContentSelectedListener() {
                @Override
                public void onContentSelected(String content) {
                    _viewModel.getDataModel().setEmergencyMethod(_methodArr.indexOf(content) + 1);
                }
            });
        }

        /**
         * 紧急事件通知间隔
         * @param view
         */
        public void emergencyThresholdClick(View view){
            // Same text lookup as glucoseThresholdClick, applied to the emergency threshold.
            String s = _thresholdArr.indexOf("" +_viewModel.getDataModel().getEmergencyThreshold()) + "";
            LWJCustomPicker.showContentPicker(mContext, _thresholdArr, Integer.parseInt(s), new LWJCustomPicker.OnContentSelectedListener() {
                @Override
                public void onContentSelected(String content) {
                    _viewModel.getDataModel().setEmergencyThreshold(Integer.parseInt(content));
                }
            });
        }

        /**
         * 血糖提醒生效时间
         * @param view
         */
        public void updateStartTimeClick(View view){
            // The picker opens on the label's current text as "HH:mm". The pick is zero-padded, so
            // hour 7 and minute 5 give "07:05", and it is written to both the label and the model
            // so they stay in step.
            LWJDatePicker.showDatePickerHHMM(mContext, _binding.textTimeStart.getText().toString(), "HH:mm", new LWJDatePicker.OnDateSelectedListener() {
                @Override
                public void onDateSelected(int year, int month, int day, int hour, int minute) {
                    String sx = String.format(Locale.CHINA, "%02d:%02d", hour, minute);
                    _binding.textTimeStart.setText(sx);
                    _viewModel.getDataModel().setGlucoseEffectiveStartTime(sx);
                }
            });
        }
        /**
         * 血糖提醒生效时间
         * @param view
         */
        public void updateEndTimeClick(View view){
            // Same flow as updateStartTimeClick, for the end label and the end time field.
            LWJDatePicker.showDatePickerHHMM(mContext, _binding.textTimeEnd.getText().toString(), "HH:mm", new LWJDatePicker.OnDateSelectedListener() {
                @Override
                public void onDateSelected(int year, int month, int day, int hour, int minute) {
                    String sx = String.format(Locale.CHINA, "%02d:%02d", hour, minute);
                    _binding.textTimeEnd.setText(sx);
                    _viewModel.getDataModel().setGlucoseEffectiveEndTime(sx);
                }
            });
        }
    }

    /**
     * One listener serves all six switches registered in init. It compares the event's view with
     * each binding field by reference and sets the matching model flag to 1 for checked or 0 for
     * unchecked.
     */
    SwitchButton.OnCheckedChangeListener onCheckedChangeListener = new SwitchButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(SwitchButton view, boolean isChecked) {
            if(view == _binding.switchSignal){
                _viewModel.getDataModel().setSignalLossStatus(isChecked ? 1 : 0);
            }
            else if(view == _binding.switchSensor){
                _viewModel.getDataModel().setSensorStatus(isChecked ? 1 : 0);
            }
            else if(view == _binding.switchGlucose){
                _viewModel.getDataModel().setGlucoseStatus(isChecked ? 1 : 0);
            }
            else if(view == _binding.switchRapid){
                _viewModel.getDataModel().setRapidGlucoseStatus(isChecked ? 1 : 0);
            }
            else if(view == _binding.switchEmergency){
                _viewModel.getDataModel().setEmergencyStatus(isChecked ? 1 : 0);
            }
            else if(view == _binding.switchTemp){
                _viewModel.getDataModel().setBodyTemperatureStatus(isChecked ? 1 : 0);
                // The temperature switch also shows or hides the temperature row. When switched
                // on, it refreshes the reading only if both a current reading and a device are
                // present; otherwise the row keeps its earlier text.
                _binding.layoutTemp.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if(isChecked){
                    if (SJJKConfig.getInstance().getCurrentGlu() != null && SJJKConfig.getInstance().getDevice() != null) {
                        _binding.textTemp.setText(String.format(Locale.CHINA, "%.1f℃",SJJKConfig.getInstance().getCurrentGlu().getTemperature()));
                    }
                }
            }
        }
    };
}
