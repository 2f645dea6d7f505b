/*
 * Collects one exercise entry: a start and an end time, both in the "yyyy-MM-dd HH:mm" pattern,
 * plus an exercise type chosen on a separate picker screen. It posts the entry through
 * SJJKEventViewModel and closes once a post result arrives. Both times start at the current
 * minute. The presenter's handlers check each picked time before storing it and then refresh the
 * type label with the duration in minutes. onActivityResult stores the chosen type and selects
 * which view-model entry gets the duration, so a type must be picked before saving, and the save
 * check enforces this through the type label.
 */
package com.telnolia.hihealthy.sjjk.home.event.sport.v;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjksportAddBinding;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.event.m.SJJKEventModel;
import com.telnolia.hihealthy.sjjk.home.event.m.SJJKFSMModel;
import com.telnolia.hihealthy.sjjk.home.event.v.SJJKFSMActivity;
import com.telnolia.hihealthy.sjjk.home.event.vm.SJJKEventViewModel;
import com.telnolia.hihealthy.sjjk.tools.TipDialogManager;
import com.telnolia.hihealthy.tools.LWJDatePicker;
import com.telnolia.hihealthy.tools.Tools;
import com.kongzue.dialogx.dialogs.WaitDialog;

import java.util.Date;
import java.util.Locale;

public class SJJKSportAddActivity extends BaseActivity {
    ActivitySjjksportAddBinding _binding;
    /**
     * Start and end times are kept as text in the "yyyy-MM-dd HH:mm" pattern, and every comparison
     * and difference parses them with that pattern.
     */
    String _dateStart;
    String _dateEnd;
    /**
     * Type returned by the picker screen; it is null until one is picked, and the duration label
     * is refreshed only once it is set.
     */
    SJJKFSMModel _model;
    /**
     * Entry taken from the view model's data at the picker's request code index. Only this entry
     * gets the name, duration and unit, so it must be set before save writes the duration.
     */
    SJJKEventModel _eventModel;
    SJJKEventViewModel _eventViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjksport_add);
        _eventViewModel = ViewModelProviders.of(this).get(SJJKEventViewModel.class);
        // The presenter supplies the date and type click handlers to the binding.
        _binding.setPresenter(new SJJKSportPresenter());
        init();
    }

    @Override
    public void init() {
        _binding.nav.textTitle.setText(mContext.getString(R.string.add_exercise));
        _binding.nav.btnBack.setOnClickListener(view -> finish());
        _binding.nav.btnSave.setVisibility(View.VISIBLE);
        // The end defaults to the start, giving a zero-minute duration until an end is picked. The
        // end row is not filled here, and save refuses to go on while it still reads the
        // please-select text.
        _dateStart = Tools.getDateStr(new Date(), "yyyy-MM-dd HH:mm");
        _dateEnd = _dateStart;
        _binding.textDateStart.setText(_dateStart);
        _binding.nav.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation stops at the first missing field and shows a self-dismissing error.
                // The end and type rows count as unset while they still show the please-select
                // text.
                if(_binding.textDateStart.getText().length() == 0) {
                    TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.select_exercise_start_time), WaitDialog.TYPE.ERROR);
                    return;
                }
                if(mContext.getString(R.string.please_select).equals(_binding.textDateEnd.getText().toString())) {
                    TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.select_exercise_end_time), WaitDialog.TYPE.ERROR);
                    return;
                }
                if(mContext.getString(R.string.please_select).equals(_binding.textType.getText().toString())) {
                    TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.select_exercise_type), WaitDialog.TYPE.ERROR);
                    return;
                }

                // Every entry in the view model gets the same start timestamp, the current user id
                // and type 3. Only the chosen entry below also gets the duration and unit.
                for(SJJKEventModel model : _eventViewModel.getData()) {
                    model.setExecTime(Tools.date2TimeStamp(_binding.textDateStart.getText().toString(), "yyyy-MM-dd HH:mm"));
                    model.setUserId(SJJKConfig.getInstance().getUserId());
                    model.setType(3);
                }
                // The difference between the stored start and end is divided by 60 with long
                // division, so 2700 gives 45 and 119 gives 1. The result is sent as text with the
                // minute unit.
                long differ = Tools.getSecDifferenceNow(_dateStart, _dateEnd, "yyyy-MM-dd HH:mm") / 60;
                _eventModel.setExecAmount(differ + "");
                _eventModel.setFsmUnit(mContext.getString(R.string.minute_unit));
                _eventViewModel.netPost();
            }
        });
        // Any value posted to the result, whatever the integer, closes the screen.
        _eventViewModel.getNetPostResult().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                finish();
            }
        });

        // The type is chosen on the picker screen rather than typed, so the text input is hidden.
        _binding.textType.setVisibility(View.VISIBLE);
        _binding.imageNext.setVisibility(View.VISIBLE);
        _binding.btnType.setVisibility(View.VISIBLE);
        _binding.inputEdit.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with a non-null "model" extra changes state; a cancelled picker
        // leaves the previous type in place.
        if (resultCode == RESULT_OK) {
            _model = data.getParcelableExtra("model");
            if(_model != null) {
                long differ = Tools.getSecDifferenceNow(_dateStart, _dateEnd, "yyyy-MM-dd HH:mm") / 60;
                _binding.textType.setText(_model.getTitle() + " "  + differ + mContext.getString(R.string.minute_unit));
                // The request code doubles as the index into the view model's data. titleClick
                // uses 0, so the first entry receives the name now and the duration on save.
                _eventModel = _eventViewModel.getData().get(requestCode);
                _eventModel.setFsmName(_model.getTitle());
            }
        }
    }

    public class SJJKSportPresenter {
        String format = "yyyy-MM-dd HH:mm";

        public void dateStartClick(View view) {
            LWJDatePicker.showDatePicker(mContext, _dateStart, "yyyy-MM-dd HH:mm", new LWJDatePicker.OnDateSelectedListener() {
                @Override
                public void onDateSelected(int year, int month, int day, int hour, int minute) {
                    // Zero-padding turns month 3, hour 9 and minute 5 into "03", "09" and "05",
                    // which matches the stored pattern. The fixed locale keeps the digits
                    // independent of the device locale.
                    String time = String.format(Locale.CHINA, "%d-%02d-%02d %02d:%02d", year, month, day, hour, minute);

                    String timeNow = Tools.getDateStr(new Date(), format);
                    // When now is compared with the pick, a result of 3 is treated as a future
                    // time and rejected. The next check applies the same test to the end time and
                    // rejects a start later than the end.
                    if (Tools.timeCompare(timeNow, time, format) == 3) {
                        Toast.makeText(mContext, mContext.getString(R.string.future_date_warning), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (_dateEnd != null && Tools.timeCompare(_dateEnd, time, format) == 3) {
                        Toast.makeText(mContext, mContext.getString(R.string.start_time_after_end_error), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    _dateStart = time;
                    _binding.textDateStart.setText(time);
                    // The label is refreshed only once a type is chosen; until then the row keeps
                    // the please-select text that the save check relies on.
                    if(_dateStart != null && _dateEnd != null && _model != null) {
                        long differ = Tools.getSecDifferenceNow(_dateStart, _dateEnd, "yyyy-MM-dd HH:mm") / 60;
                        _binding.textType.setText(_model.getTitle() + " "  + differ + mContext.getString(R.string.minute_unit));
                    }
                }
            }, true);
        }

        public void dateEndClick(View view) {
            LWJDatePicker.showDatePicker(mContext, _dateEnd, "yyyy-MM-dd HH:mm", new LWJDatePicker.OnDateSelectedListener() {
                @Override
                public void onDateSelected(int year, int month, int day, int hour, int minute) {
                    String time = String.format(Locale.CHINA, "%d-%02d-%02d %02d:%02d", year, month, day, hour, minute);
                    // Only the order against the start is checked here; unlike the start picker,
                    // an end later than now is not rejected.
                    if (_dateEnd != null && Tools.timeCompare(time, _dateStart, format) == 3) {
                        Toast.makeText(mContext, mContext.getString(R.string.start_time_after_end_error), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    _dateEnd = time;
                    _binding.textDateEnd.setText(_dateEnd);
                    if(_dateStart != null && _dateEnd != null && _model != null) {
                        long differ = Tools.getSecDifferenceNow(_dateStart, _dateEnd, "yyyy-MM-dd HH:mm") / 60;
                        _binding.textType.setText(_model.getTitle() + " "  + differ + mContext.getString(R.string.minute_unit));
                    }
                }
            }, true);
        }

        public void titleClick(View view) {
            Intent intent = new Intent(mContext, SJJKFSMActivity.class);
            intent.putExtra("type", SJJKFSMActivity.SPORT);
            // Request code 0 is read back in onActivityResult as the data index.
            startActivityForResult(intent, 0);
        }
    }
}
