/*
 * Lists a user's sensor reports and opens one in `SJJKMyReportActivity` when its button is tapped.
 * `init` picks the user (the current one, or an id passed in), and binds the adapter to the view
 * model's list. It then observes the view model's result and starts the request. Each row shows a
 * report date title, the sensor number and a date range. All three are formatted by `timeData` and
 * `timeTo` from timestamps turned into strings.
 */
package com.telnolia.hihealthy.sjjk.home.mine.v;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkmyreportlistBinding;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.mine.m.SJJKDeviceModel;
import com.telnolia.hihealthy.sjjk.home.mine.vm.SJJKMyReportListViewModel;
import com.telnolia.hihealthy.tools.Tools;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SJJKMyReportListActivity extends BaseActivity {
    ActivitySjjkmyreportlistBinding _binding;
    SJJKMyReportListViewModel _viewModel;
    CommonAdapter _adapter;
    /**
     * The id used for the request and passed on to the report screen. It is kept as a String
     * either way.
     */
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void init() {
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjkmyreportlist);
        _binding.btnBack.setOnClickListener(view -> finish());
        // The default of -1 means no id was passed, so the current user's own reports are shown.
        // Otherwise that user's history is shown, and for example 42 becomes "42".
        int pathUserId = getIntent().getIntExtra("userId", -1);
        if (pathUserId == -1) {
            userId = SJJKConfig.getInstance().getUserId();
            _binding.textTitle.setText(mContext.getString(R.string.my_reports));

        } else {
            userId = "" + pathUserId;
            _binding.textTitle.setText(mContext.getString(R.string.historical_reports));
        }


        _viewModel = ViewModelProviders.of(this).get(SJJKMyReportListViewModel.class);

        // The adapter holds the view model's list object itself. The view model must fill that
        // same list in place for `notifyDataSetChanged` to show new rows.
        _adapter = new CommonAdapter<SJJKDeviceModel>(mContext, R.layout.adapter_report_list, _viewModel.getData()) {
            @Override
            protected void convert(ViewHolder holder, SJJKDeviceModel deviceModel, int position) {
                // Rows with status 0 or 1 are shown with empty text and no click handler.
                if (deviceModel.getStatus() == 0 || deviceModel.getStatus() == 1){
                    holder.setText(R.id.title, "");
                    holder.setText(R.id.device, "");
                    holder.setText(R.id.detect, "");
                    // The listener is cleared because a recycled row view still carries the
                    // previous row's listener.
                    holder.getConvertView().findViewById(R.id.btn_show).setOnClickListener(null);
                    return;
                }

                // The title shows the stop date, and the detect text shows the range from
                // polarization time to stop time.
                holder.setText(R.id.title, timeData(Tools.timeStamp2Date(deviceModel.getStopTime(),null)));
                holder.setText(R.id.device, deviceModel.getSensorNum());
                holder.setText(R.id.detect, timeTo(Tools.timeStamp2Date(deviceModel.getPolarizationTime(), null), Tools.timeStamp2Date(deviceModel.getStopTime(),null)));
                final View view = holder.getConvertView();
                view.findViewById(R.id.btn_show).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SJJKMyReportListActivity.this, SJJKMyReportActivity.class);
                        intent.putExtra("sensorNum", deviceModel.getSensorNum());
                        // Sent as a String extra. The report screen reads it with `getStringExtra`
                        // and compares it with the stored id to choose its title.
                        intent.putExtra("userId", userId);
                        startActivity(intent);
                    }
                });
            }
        };

        // Runs on every posted result, whatever its value. Only the list's emptiness decides what
        // is shown.
        _viewModel.getNetGetResult().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer res) {
                if(!_viewModel.getData().isEmpty()){
                    _adapter.notifyDataSetChanged();
                    _binding.emptyImage.setVisibility(View.GONE);
                    _binding.emptyTitle.setVisibility(View.GONE);
                }else{
                    _binding.emptyImage.setVisibility(View.VISIBLE);
                    _binding.emptyTitle.setVisibility(View.VISIBLE);
                }
            }
        });
        _binding.tb.setLayoutManager(new LinearLayoutManager(mContext));
        _binding.tb.setAdapter(_adapter);
        // The request starts only after the observer and adapter are in place, so the first result
        // has somewhere to go.
        _viewModel.netGet(userId);
    }

    private String timeData(String stopTime) {
        try {
            // Expects "yyyy-MM-dd HH:mm:ss". A parse failure lands in the catch and returns "".
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = inputFormat.parse(stopTime);
            if (Tools.isEn()) {
                SimpleDateFormat outputFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
                String formattedDate = outputFormat.format(date);
                return SJJKMyReportListActivity.this.mContext.getString(R.string.report) + ": " + formattedDate;
            } else {
                // The label's position differs by language: English gives "<report>: MMM dd,
                // yyyy", while Chinese puts the report label after the date.
                SimpleDateFormat chineseFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
                String formattedDate = chineseFormat.format(date);
                return formattedDate + SJJKMyReportListActivity.this.mContext.getString(R.string.report);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * If either time fails to parse, the whole range comes back as "".
     */
    private String timeTo(String polarizationTime, String stopTime) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The time of day is dropped, so a report that starts and stops on the same day shows
            // the same date on both sides of "~".
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date polarDate = inputFormat.parse(polarizationTime);
            Date stopDate = inputFormat.parse(stopTime);

            String formattedPolarTime = outputFormat.format(polarDate);
            String formattedStopTime = outputFormat.format(stopDate);

            return formattedPolarTime + " ~ " + formattedStopTime;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
